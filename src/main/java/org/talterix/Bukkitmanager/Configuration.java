/*
 * Each instance takes the config that the running plug-in instance has already loaded, so
 * Bukkitmanager.onEnable must set that instance first; getDebug is the flag that gates stack
 * traces and dev messages.
 */
package org.talterix.Bukkitmanager;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads the plugin's config.yml by dotted path.
 */
public class Configuration
{
	private YamlConfiguration	config;

	public Configuration()
	{
		config = Bukkitmanager.getInstance().getConfig();
	}

	public boolean getBoolean(String path)
	{
		return config.getBoolean(path);
	}

	public int getInt(String path)
	{
		return config.getInt(path);
	}

	public String getString(String path)
	{
		return config.getString(path);
	}

	public boolean getDebug()
	{
		return getBoolean("Debug");
	}
}
