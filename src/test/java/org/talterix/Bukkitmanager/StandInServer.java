package org.talterix.Bukkitmanager;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Test helper: loads the built plug-in through the stand-in server's loading code.
 */
public class StandInServer
{
	/**
	 * Loads the plug-in into a fresh plugins folder. Path/value pairs, if any, are set in a copy of
	 * the default config that is saved in its data folder.
	 */
	public static JavaPlugin load(Object... settings) throws Exception
	{
		File plugins = Files.createTempDirectory("plugins").toFile();
		// target/classes is loaded like a jar, so the classes must be built first.
		JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin(new File("target/classes"), plugins);
		// With no settings, no config.yml is written and onEnable copies the default.
		if (settings.length == 0) return plugin;
		YamlConfiguration config = new YamlConfiguration();
		config.load(new File("target/classes/config.yml"));
		// Settings come in path, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < settings.length; i += 2)
			config.set((String) settings[i], settings[i + 1]);
		plugin.getDataFolder().mkdirs();
		// Written before enabling, so saveDefaultConfig keeps it.
		config.save(new File(plugin.getDataFolder(), "config.yml"));
		return plugin;
	}

	public static int freePort() throws IOException
	{
		// Port 0 asks the system for a free loopback port; the socket closes before the method
		// returns.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			return socket.getLocalPort();
		}
	}

	public static void assertRefused(int port) throws IOException
	{
		try
		{
			// Only a refused connection passes; any other IOException goes to the caller.
			new Socket("127.0.0.1", port).close();
			throw new AssertionError("the port is still open");
		}
		catch (ConnectException expected)
		{
		}
	}

	/**
	 * A keystore, password "storepass", with a key for dev.bukkit.org, localhost and 127.0.0.1. The
	 * tests' JVM trusts it (see pom.xml).
	 */
	public static File keystore() throws Exception
	{
		File file = new File("target/test.jks");
		// Made once per build folder and reused by later tests.
		if (!file.exists())
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", file.getPath(), "-storetype", "JKS", "-storepass", "storepass", "-keypass", "storepass", "-alias", "test", "-keyalg", "RSA", "-dname", "CN=dev.bukkit.org", "-ext", "SAN=dns:dev.bukkit.org,dns:localhost,ip:127.0.0.1").inheritIO().start().waitFor();
		return file;
	}
}
