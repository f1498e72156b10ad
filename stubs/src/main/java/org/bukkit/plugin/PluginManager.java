// Stand-in for Bukkit's plug-in manager: loads plug-ins the way a server does (plugin.yml, main
// class, data folder plugins/<name>), enables and disables them, and lists them.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}

	public List<JavaPlugin> getJavaPlugins() {
		return new ArrayList<JavaPlugin>(plugins);
	}

	public void loadPlugins(File folder) throws Exception {
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) {
			return;
		}
		for (File jar : jars) {
			loadPlugin(jar, folder);
		}
	}

	/** Loads the plug-in in a jar or a class folder; its data folder is pluginsFolder/<name>. */
	public JavaPlugin loadPlugin(File file, File pluginsFolder) throws Exception {
		// Bukkit loads only jars; this stub also takes a class folder.
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()), Logger.getLogger(description.getName()));
		plugins.add(plugin);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.getLogger().info("Disabling " + plugin.getName());
		plugin.setEnabled(false);
	}
}
