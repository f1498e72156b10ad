/*
 * Spout custom item backed by a YAML file, from which only General.Name is read. Most interface
 * methods return fixed values: 0 for ids and counters, null for texture and full name, false for
 * stacking and interaction. setName only changes the in-memory name.
 */
package org.talterix.Bukkitmanager.Spout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.block.BlockFace;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.talterix.Bukkitmanager.Bukkitmanager;
import org.talterix.Bukkitmanager.Configuration;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.material.CustomItem;
import org.getspout.spoutapi.player.SpoutPlayer;

public class Item implements CustomItem
{

	private static Configuration	config;
	File							file;
	YamlConfiguration				fileConfig;
	String							name	= null;

	public Item(File file)
	{
		// Each new item replaces the static config that all Item instances share.
		config = new Configuration();
		this.file = file;
		fileConfig = new YamlConfiguration();
		try
		{
			fileConfig.load(file);
			// Any load failure leaves name null, so getName returns null for that item.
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

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getNotchianName()
	{
		return null;
	}

	@Override
	public int getRawData()
	{
		return 0;
	}

	@Override
	public int getRawId()
	{
		// Every item reports raw id 0, so the id alone cannot tell two items apart.
		return 0;
	}

	@Override
	public boolean hasSubtypes()
	{
		return false;
	}

	@Override
	public void setName(String name)
	{
		// Only the field changes; the YAML file is not rewritten.
		this.name = name;

	}

	@Override
	public short getCounter()
	{
		return 0;
	}

	@Override
	public int getCustomId()
	{
		return 0;
	}

	@Override
	public String getFullName()
	{
		return null;
	}

	@Override
	public Plugin getPlugin()
	{
		// Every item reports the main plugin instance as its owner.
		return Bukkitmanager.getInstance();
	}

	@Override
	public String getTexture()
	{
		return null;
	}

	@Override
	public boolean isStackable()
	{
		return false;
	}

	@Override
	public boolean onItemInteract(SpoutPlayer player, SpoutBlock block, BlockFace face)
	{
		return false;
	}

	@Override
	public CustomItem setStackable(boolean stackable)
	{
		// The argument is ignored, so isStackable keeps returning false.
		return null;
	}

	@Override
	public CustomItem setTexture(String texture)
	{
		return null;
	}

}
