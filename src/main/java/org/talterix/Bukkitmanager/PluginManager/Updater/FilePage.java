package org.talterix.Bukkitmanager.PluginManager.Updater;

import org.bukkit.plugin.Plugin;
import org.talterix.Bukkitmanager.Configuration;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class FilePage
{
	
    /**
     * Shared by all pages and read by subclasses for Debug; null until the first FilePage is
     * built.
     */
    public static Configuration config;

    protected String    pluginName;
    protected String    url;
    protected Plugin    plugin;
    protected Document  doc;
    protected Element   body;

    public FilePage()
    {
    	// Each new instance replaces the static config that all FilePage instances share.
    	config = new Configuration();
    }
}
