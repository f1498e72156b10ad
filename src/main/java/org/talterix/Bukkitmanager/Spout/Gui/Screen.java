/*
 * Loads one screen file when it is built and keeps only its name from it.
 */
package org.talterix.Bukkitmanager.Spout.Gui;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.talterix.Bukkitmanager.Configuration;

/**
 * Custom screen backed by a YAML file; General.Name is read from it.
 */
public class Screen
{
	/**
	 * Static, so each new Screen replaces the one shared instance.
	 */
	private static Configuration	config;
	File							file;
	YamlConfiguration				fileConfig;
	String							name	= null;

	public Screen(File file)
	{
		config = new Configuration();
		this.file = file;
		fileConfig = new YamlConfiguration();
		try
		{
			fileConfig.load(file);
			// name stays null when the file can't be read or parsed, or has no General.Name.
			name = fileConfig.getString("General.Name");
		}
		catch (IOException | InvalidConfigurationException e)
		{
			if (config.getDebug()) e.printStackTrace();
		}
	}
}
