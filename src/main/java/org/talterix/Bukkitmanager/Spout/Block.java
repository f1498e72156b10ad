/*
 * Custom Spout cube block whose name, texture and texture size come from a settings map parsed by
 * the caller. After the super constructor runs, it loads its own YAML file again to read
 * General.Name.
 */
package org.talterix.Bukkitmanager.Spout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.talterix.Bukkitmanager.Bukkitmanager;
import org.talterix.Bukkitmanager.Configuration;
import org.getspout.spoutapi.material.block.GenericCubeCustomBlock;

public class Block extends GenericCubeCustomBlock
{
	private static Configuration	config;
	File							file;
	YamlConfiguration				fileConfig;
	String							name	= null;

	public Block(File file, HashMap<String, Object> settings)
	{
		// The map values are cast directly, so TextureSize must hold an Integer and Name and
		// Texture must hold Strings.
		super(Bukkitmanager.getInstance(), (String) settings.get("Name"), (String) settings.get("Texture"), (Integer) settings.get("TextureSize"));
		config = new Configuration();
		fileConfig = new YamlConfiguration();
		this.file = file;
		try
		{
			fileConfig.load(file);
			// If loading fails, name stays null and the error is printed only in debug mode.
			name = fileConfig.getString("General.Name");
		}
		catch (FileNotFoundException e)
		{
			if (config.getDebug()) e.printStackTrace();
		}
		catch (IOException e)
		{
			if (config.getDebug()) e.printStackTrace();
		}
		catch (InvalidConfigurationException e)
		{
			if (config.getDebug()) e.printStackTrace();
		}
	}

}
