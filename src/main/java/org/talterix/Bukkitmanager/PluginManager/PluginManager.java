/*
 * Lists every plug-in that the server's plug-in manager has loaded, this one included.
 */
package org.talterix.Bukkitmanager.PluginManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class PluginManager
{
	public static Plugin[] getPlugins()
	{
		return Bukkit.getPluginManager().getPlugins();
	}
}
