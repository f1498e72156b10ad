package org.talterix.Bukkitmanager;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;
import org.talterix.Bukkitmanager.FTPServer.FTPServer;
import org.talterix.Bukkitmanager.Spout.SpoutManager;
import org.talterix.Bukkitmanager.Webinterface.WebinterfaceManager;

/**
 * The plugin's main class. Enabling it starts the web interface, the FTP server and the Spout
 * loader, as the config says; disabling it stops the two servers.
 */
public class Bukkitmanager extends JavaPlugin
{
	private static Bukkitmanager	instance;
	private WebinterfaceManager		webinterface;
	private FTPServer				ftpServer;

	public static Bukkitmanager getInstance()
	{
		return instance;
	}

	public static File getPluginFolder()
	{
		return instance.getDataFolder();
	}

	@Override
	public void onEnable()
	{
		// Set first, because getPluginFolder and every Configuration go through instance, so the
		// managers built below can use them.
		instance = this;
		// Copies config.yml before any manager reads it; a config.yml already there is kept.
		saveDefaultConfig();
		webinterface = new WebinterfaceManager();
		webinterface.initialize();
		ftpServer = new FTPServer();
		ftpServer.initialize();
		new SpoutManager().initialize();
	}

	@Override
	public void onDisable()
	{
		webinterface.shutdown();
		ftpServer.shutdown();
	}
}
