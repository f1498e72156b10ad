/*
 * Runs a local HTTPS server with three canned pages and checks how DB_PluginPage finds the
 * download link and follows it, keeps the result, and handles a missing page and a page with no
 * files.
 */
package org.talterix.Bukkitmanager.PluginManager.Updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bukkit.Bukkit;
import org.junit.Test;
import org.talterix.Bukkitmanager.StandInServer;
import org.talterix.Bukkitmanager.PluginManager.Updater.DevBukkit.DB_PluginPage;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Serves dev.bukkit.org on 127.0.0.1:443; the tests' JVM resolves that host there and trusts the
 * test keystore (see pom.xml).
 */
public class DB_PluginPageTest
{
    @Test
    public void findsTheNewestFile() throws Exception
    {
        // The pages read the plug-in's config.
        Bukkit.getPluginManager().enablePlugin(StandInServer.load());
        // The server's key comes from the test keystore; the null trust managers and random source
        // passed to init leave the JDK defaults in place.
        KeyStore keys = KeyStore.getInstance("JKS");
        keys.load(new FileInputStream(StandInServer.keystore()), "storepass".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, "storepass".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        // The demo page links its newest file by a site-relative href inside
        // li.user-action-download; the nofiles page has no such link.
        Map<String, String> pages = Map.of("/server-mods/demo", "<ul><li class=user-action-download><a href=/server-mods/demo/files/2-demo-1-1/>Download</a></li></ul>",
                "/server-mods/demo/files/2-demo-1-1/", "<p>demo-1.1.jar</p>", "/server-mods/nofiles", "<p>No files</p>");
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Any path not in the map gets a 404 with the text Not Found.
        server.createContext("/", exchange -> {
            String page = pages.get(exchange.getRequestURI().getPath());
            byte[] body = (page == null ? "Not Found" : page).getBytes();
            exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try
        {
            DB_PluginPage page = new DB_PluginPage("demo");
            assertTrue(page.exists());
            FilePage file = page.getNewestFile();
            assertEquals("https://dev.bukkit.org/server-mods/demo/files/2-demo-1-1/", file.url);
            assertEquals("demo-1.1.jar", file.body.text());
            // A second call returns the very same FilePage object rather than a new one.
            assertSame(file, page.getNewestFile());
            // The 404 for /server-mods/missing makes exists false and getNewestFile null.
            assertFalse(new DB_PluginPage("missing").exists());
            assertNull(new DB_PluginPage("missing").getNewestFile());
            assertNull(new DB_PluginPage("nofiles").getNewestFile());
        }
        finally
        {
            // In finally so that the port is freed even when an assertion fails; 0 means no wait
            // for open exchanges.
            server.stop(0);
        }
    }
}
