/*
 * Sends the server's plugins to a web-interface client: first a count line, then one
 * "///"-separated line per plugin, waiting for a client reply after each line before sending the
 * next.
 */
package org.talterix.Bukkitmanager.Webinterface.Commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.talterix.Bukkitmanager.PluginManager.PluginManager;
import org.talterix.Bukkitmanager.Webinterface.WebinterfaceCommand;

public class PluginList extends WebinterfaceCommand{

	@Override
	public void handle(String[] args, PrintWriter out, BufferedReader in) throws IOException{
		Plugin[] plugins = PluginManager.getPlugins();
		// The count comes first so the client knows how many entry lines follow, for example
		// "Array: 3" then three lines.
		out.println("Array: " + plugins.length);
		for(int i = 0; i < plugins.length; i++){
			Plugin plugin = plugins[i];
			PluginDescriptionFile pdf = plugin.getDescription();
			StringBuilder pluginStr = new StringBuilder();
			pluginStr.append(plugin.getName());
			pluginStr.append("///");
			pluginStr.append(pdf.getVersion());
			pluginStr.append("///");
			pluginStr.append(pdf.getDescription());
			pluginStr.append("///");
			// The authors list and the commands map are written in their toString form.
			pluginStr.append(pdf.getAuthors());
			pluginStr.append("///");
			pluginStr.append(pdf.getCommands());
			pluginStr.append("///");
			if(plugin.isEnabled())
				pluginStr.append("enabled");
			else
				pluginStr.append("disabled");
			// Each entry is also echoed to the server console.
			System.out.println(pluginStr.toString());
			out.println(pluginStr.toString());
			// Wait for the client's reply before sending the next entry
			in.readLine();
		}
	}
}
