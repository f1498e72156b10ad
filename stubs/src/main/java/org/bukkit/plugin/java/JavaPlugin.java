// Stand-in for Bukkit's JavaPlugin: description, data folder, config.yml, logger and the
// enable/disable calls that the stand-in PluginManager makes.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private Logger logger;
	private YamlConfiguration config;
	private boolean enabled;

	public final void init(PluginDescriptionFile description, File dataFolder, Logger logger) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.logger = logger;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final String getName() {
		return description.getName();
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public final Logger getLogger() {
		return logger;
	}

	/** Copies the config.yml in the plug-in's jar into its data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	/**
	 * Unlike Bukkit, no defaults from the jar's config.yml are attached, so a key missing from the
	 * data folder's file reads as null, 0 or false.
	 */
	public YamlConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			try {
				config.load(new File(dataFolder, "config.yml"));
			} catch (Exception e) {
				logger.severe("Could not load config.yml: " + e);
			}
		}
		return config;
	}
}
