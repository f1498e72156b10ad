/*
 * Loads the built plug-in with no config of its own, enables it, checks the files that enabling
 * writes to its data folder, then checks that disabling goes through.
 */
package org.talterix.Bukkitmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class BukkitmanagerTest
{
	@Test
	public void enablesWithDefaultConfigAndDisables() throws Exception
	{
		JavaPlugin plugin = StandInServer.load();
		Bukkit.getPluginManager().enablePlugin(plugin);
		// saveDefaultConfig copied the jar's config.yml, since the fresh data folder had none.
		assertTrue(new File(plugin.getDataFolder(), "config.yml").isFile());
		String users = Files.readString(new File(plugin.getDataFolder(), "ftpserver/users.properties").toPath());
		// The FTP server's users file must hold an admin password entry; on failure the message
		// shows the file's text.
		assertTrue(users, users.contains("ftpserver.user.admin.userpassword="));
		Bukkit.getPluginManager().disablePlugin(plugin);
		assertFalse(plugin.isEnabled());
	}
}
