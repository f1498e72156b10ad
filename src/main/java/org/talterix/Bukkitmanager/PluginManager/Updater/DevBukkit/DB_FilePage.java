/*
 * Fetches the given URL with Jsoup and keeps the parsed document and its body in fields inherited
 * from FilePage.
 */
package org.talterix.Bukkitmanager.PluginManager.Updater.DevBukkit;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.talterix.Bukkitmanager.PluginManager.Updater.FilePage;

/**
 * A file's page on DevBukkit, downloaded and parsed during construction.
 */
public class DB_FilePage extends FilePage
{
    public DB_FilePage(String url)
    {
        this.url = url;

        try
        {
            doc = Jsoup.connect(this.url).get();
            body = doc.body();
        }
        catch (IOException e)
        {
            // A failed fetch leaves doc and body unset by this constructor, and its trace shows
            // only when Debug is on.
            if(config.getDebug())
                e.printStackTrace();
        }
    }
}
