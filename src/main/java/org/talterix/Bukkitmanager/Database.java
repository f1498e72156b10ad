package org.talterix.Bukkitmanager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Remote users of the web interface, kept in database.yml in the plugin folder under
 * Remote.<user>. Every change is saved at once.
 */
public class Database
{
	private static Configuration	config;
	private File					file;
	private YamlConfiguration		db;

	public Database()
	{
		// config is static, so each new Database replaces the one all instances share.
		config = new Configuration();
		file = new File(Bukkitmanager.getPluginFolder(), "database.yml");
		db = new YamlConfiguration();
		try
		{
			// A missing file is an empty database.
			if (file.exists()) db.load(file);
		}
		catch (IOException | InvalidConfigurationException e)
		{
			if (config.getDebug()) e.printStackTrace();
		}
	}

	public boolean getRemote(String user)
	{
		// True when the user has any entry under Remote.<user>, whatever its keys.
		return db.get("Remote." + user) != null;
	}

	public Object getRemote(String user, String key)
	{
		return db.get("Remote." + user + "." + key);
	}

	public void setRemote(String user, String key, Object value)
	{
		// The whole file is saved on every set; if the save fails, the change stays only in
		// memory.
		db.set("Remote." + user + "." + key, value);
		try
		{
			db.save(file);
		}
		catch (IOException e)
		{
			if (config.getDebug()) e.printStackTrace();
		}
	}
}
