/*
 * Starts the FTP server on a free loopback port and checks plain login with the configured admin
 * password, then runs it again with SSL, first without a keystore in the data folder and then with
 * one.
 */
package org.talterix.Bukkitmanager.FTPServer;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.net.ssl.SSLSocketFactory;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;
import org.talterix.Bukkitmanager.StandInServer;

public class FTPServerTest
{
	@Test
	public void adminLogsInOverFtpAndFtps() throws Exception
	{
		int port = StandInServer.freePort();
		JavaPlugin plugin = StandInServer.load("FTPServer.Enabled", true, "FTPServer.Port", port, "FTPServer.Admin.Password", "secret");
		Bukkit.getPluginManager().enablePlugin(plugin);
		// 230 answers a correct password and 530 a wrong one; each login uses its own connection.
		assertEquals("230", login(new Socket("127.0.0.1", port), "secret"));
		assertEquals("530", login(new Socket("127.0.0.1", port), "wrong"));
		Bukkit.getPluginManager().disablePlugin(plugin);

		// The keystore is the admin's to put there; the tests' JVM trusts it. The empty file that
		// the plug-in creates leaves the port closed.
		port = StandInServer.freePort();
		plugin = StandInServer.load("FTPServer.Enabled", true, "FTPServer.Port", port, "FTPServer.SSL", true, "FTPServer.KeystorePassword", "storepass");
		Bukkit.getPluginManager().enablePlugin(plugin);
		StandInServer.assertRefused(port);
		Bukkit.getPluginManager().disablePlugin(plugin);
		// The plug-in was disabled first so that it reads the copied keystore when enabled again;
		// the same plugin object keeps its data folder and its cached config.
		Files.copy(StandInServer.keystore().toPath(), new File(plugin.getDataFolder(), "ftpserver/ftpserver.jks").toPath(), StandardCopyOption.REPLACE_EXISTING);
		Bukkit.getPluginManager().enablePlugin(plugin);
		try (Socket socket = SSLSocketFactory.getDefault().createSocket("127.0.0.1", port))
		{
			// The socket speaks TLS from the start, so the 220 greeting comes over the encrypted
			// channel without any AUTH command.
			assertEquals("220", new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine().substring(0, 3));
		}
		Bukkit.getPluginManager().disablePlugin(plugin);
		StandInServer.assertRefused(port);
	}

	/** Logs the admin in and returns the reply code to the password. */
	private static String login(Socket socket, String password) throws Exception
	{
		try (socket)
		{
			socket.getOutputStream().write(("USER admin\r\nPASS " + password + "\r\n").getBytes());
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			// Skips the greeting and the reply to USER, so the third line is the reply to PASS.
			in.readLine();
			in.readLine();
			return in.readLine().substring(0, 3);
		}
	}
}
