/*
 * Base for a plugin's project page, fetched with Jsoup when the object is built; subclasses read
 * the parsed body to find the newest file.
 */
package org.talterix.Bukkitmanager.PluginManager.Updater;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.talterix.Bukkitmanager.Configuration;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public abstract class PluginPage
{
    public static Configuration config;

    protected Category      category;
    protected DevelopmentStage  stage;
    protected String        url;
    protected String        pluginName;
    protected Document      doc;
    protected Element       body;
    /**
     * Starts null; subclasses fill it on the first lookup and return the cached value afterwards.
     */
    protected FilePage      newestFile;
    protected List<FilePage>    files;

    public PluginPage(String pluginName, String url)
    {
    	// Each new page replaces the static config that every PluginPage shares.
    	config = new Configuration();
        this.newestFile = null;
        this.files = new ArrayList<FilePage>();
        this.pluginName = pluginName;
        this.url = url;

        try
        {
            // Blocking network fetch in the constructor; on IOException doc stays null, so
            // exists() reports false.
            doc = Jsoup.connect(this.url).get();
            body = doc.body();
        }
        catch (IOException e)
        {
        	if(config.getDebug())
        		e.printStackTrace();
        }
    }

    public abstract FilePage getNewestFile();

    public boolean exists()
    {
        return doc != null;
    }
}
