/*
 * Writes sample spout files into the data folder, enables the plug-in and reads SpoutManager's
 * static item, screen and block lists by reflection, once with all three kinds on and once with
 * the default config.
 */
package org.talterix.Bukkitmanager.Spout;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;
import org.talterix.Bukkitmanager.StandInServer;

public class SpoutManagerTest
{
	@Test
	public void loadsEachKindThatIsOn() throws Exception
	{
		JavaPlugin plugin = enableWithFiles(StandInServer.load("Spout.CustomGuis", true, "Spout.CustomItems", true, "Spout.CustomBlocks", true));
		Set<String> items = new TreeSet<String>();
		// The lists are static fields, so the owner passed to get is null.
		for (Object item : (List<?>) get(null, SpoutManager.class, "items"))
			items.add(((Item) item).getName());
		// The TreeSet sorts the names, so the order in which the files are listed does not matter;
		// notes.txt adds nothing.
		assertEquals("[Shield, Sword]", items.toString());
		List<?> screens = (List<?>) get(null, SpoutManager.class, "screens");
		assertEquals("Menu", get(screens.get(0), screens.get(0).getClass(), "name"));
		List<?> blocks = (List<?>) get(null, SpoutManager.class, "blocks");
		Block block = (Block) blocks.get(0);
		assertEquals("[1, 1, Stone, stone.png, 16]", List.of(screens.size(), blocks.size(), block.name, block.getTexture(), block.getTextureSize()).toString());
		Bukkit.getPluginManager().disablePlugin(plugin);

		enableWithFiles(StandInServer.load());
		// With the default config no kind is loaded, so all three lists are empty even though the
		// files are still there.
		assertEquals("[[], [], []]", List.of(get(null, SpoutManager.class, "items"), get(null, SpoutManager.class, "screens"), get(null, SpoutManager.class, "blocks")).toString());
	}

	private static JavaPlugin enableWithFiles(JavaPlugin plugin) throws Exception
	{
		File spout = new File(plugin.getDataFolder(), "spout");
		spout.mkdirs();
		// The second entry follows "Name: " in the file, so stone.block holds General with Name
		// Stone, Texture stone.png and TextureSize 16.
		String[][] files = { { "sword.item", "Sword" }, { "shield.item", "Shield" }, { "menu.screen", "Menu" }, { "notes.txt", "Notes" }, { "stone.block", "Stone\n  Texture: stone.png\n  TextureSize: 16" } };
		for (String[] file : files)
			Files.writeString(new File(spout, file[0]).toPath(), "General:\n  Name: " + file[1] + "\n");
		Bukkit.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	private static Object get(Object owner, Class<?> type, String name) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
