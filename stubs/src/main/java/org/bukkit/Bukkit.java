// Stand-in for the Bukkit API's static server access. Its main runs a bare stand-in server (no
// Minecraft server): it loads and enables the plug-ins in ./plugins, reads console lines until
// "stop" or the end of input, then disables them.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		pluginManager.loadPlugins(new File("plugins"));
		for (JavaPlugin plugin : pluginManager.getJavaPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
		System.out.println("Done. Type \"stop\" to stop the server.");
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = console.readLine()) != null && !line.trim().equalsIgnoreCase("stop")) {
			System.out.println("Unknown command. Type \"stop\" to stop the server.");
		}
		for (JavaPlugin plugin : pluginManager.getJavaPlugins()) {
			pluginManager.disablePlugin(plugin);
		}
		System.exit(0);
	}
}
