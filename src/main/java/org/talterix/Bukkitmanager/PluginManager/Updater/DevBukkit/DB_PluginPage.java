package org.talterix.Bukkitmanager.PluginManager.Updater.DevBukkit;

import org.talterix.Bukkitmanager.PluginManager.Updater.FilePage;
import org.talterix.Bukkitmanager.PluginManager.Updater.PluginPage;

public class DB_PluginPage extends PluginPage
{
    public DB_PluginPage(String pluginName)
    {
        super(pluginName, "https://dev.bukkit.org/server-mods/" + pluginName);
    }

    @Override
    public FilePage getNewestFile()
    {
        // The first result is cached, so later calls skip parsing the page again. A page that
        // wasn't downloaded or has no download link gives null.
        if (newestFile != null || !exists() || body.select("li.user-action-download a[href]").isEmpty())
            return newestFile;

        // The download link's href is a path on the site, so the host is put in front to form a
        // full URL.
        newestFile = new DB_FilePage("https://dev.bukkit.org" + body.select("li.user-action-download").first().select("a[href]").first().attributes().get("href"));

        return newestFile;
    }
}
