// Stand-in for Bukkit's Plugin interface: the members the plug-in calls.
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	PluginDescriptionFile getDescription();

	boolean isEnabled();
}
