/*
 * Scans the plugin's "spout" folder for .screen, .item and .block files. For each kind, it builds
 * one object per file only when the matching Spout config flag is set. The results go into static
 * lists that initialize replaces on each call.
 */
package org.talterix.Bukkitmanager.Spout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.talterix.Bukkitmanager.Bukkitmanager;
import org.talterix.Bukkitmanager.Configuration;
import org.talterix.Bukkitmanager.Spout.Gui.Screen;
import org.talterix.Bukkitmanager.Util.FileFilter;

public class SpoutManager
{
	private static Configuration	config;
	private static List<Screen>		screens;
	private static List<Item>		items;
	private static List<Block>		blocks;

	public void initialize()
	{
		config = new Configuration();
		screens = new ArrayList<Screen>();
		// The folder is listed for each file kind even when that feature is disabled; the flag
		// only decides whether the files are turned into objects.
		File[] files = new File(Bukkitmanager.getPluginFolder(), "spout").listFiles(new FileFilter(".screen"));
		if (config.getBoolean("Spout.CustomGuis")) for (int i = 0; i < files.length; i++)
		{
			screens.add(new Screen(files[i]));
		}
		items = new ArrayList<Item>();
		files = new File(Bukkitmanager.getPluginFolder(), "spout").listFiles(new FileFilter(".item"));
		if (config.getBoolean("Spout.CustomItems")) for (int i = 0; i < files.length; i++)
		{
			items.add(new Item(files[i]));
		}
		blocks = new ArrayList<Block>();
		files = new File(Bukkitmanager.getPluginFolder(), "spout").listFiles(new FileFilter(".block"));
		if (config.getBoolean("Spout.CustomBlocks")) for (int i = 0; i < files.length; i++)
		{
			// Block settings are parsed here first because Block must pass name, texture and size
			// to its super constructor before it can load the file itself.
			blocks.add(new Block(files[i], parseBlockFile(files[i])));
		}
	}

	/**
	 * Returns a map with the keys Name, Texture and TextureSize, read from the General section of
	 * the file.
	 */
	public HashMap<String, Object> parseBlockFile(File file)
	{
		HashMap<String, Object> settings = new HashMap<String, Object>();
		YamlConfiguration fileConfig = new YamlConfiguration();
		try
		{
			// If loading fails, the settings hold no name or texture and a texture size of 0.
			fileConfig.load(file);
		}
		catch (IOException | InvalidConfigurationException e)
		{
			if (config.getDebug()) e.printStackTrace();
		}
		settings.put("Name", fileConfig.getString("General.Name"));
		settings.put("Texture", fileConfig.getString("General.Texture"));
		// getInt gives 0 when the key is missing; getString above gives null, so a file without
		// General.Texture yields a null texture.
		settings.put("TextureSize", fileConfig.getInt("General.TextureSize"));
		return settings;
	}
}
