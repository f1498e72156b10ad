/*
 * Starts the web interface on a free port with one remote user in database.yml and talks its line
 * protocol over raw sockets: login, plug-in list, unknown command, session check and shutdown.
 */
package org.talterix.Bukkitmanager.Webinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;
import org.talterix.Bukkitmanager.StandInServer;

public class WebinterfaceTest {

	@Test
	public void loginSessionPluginListAndShutdown() throws Exception {
		int port = StandInServer.freePort();
		JavaPlugin plugin = StandInServer.load("Webinterface.Enabled", true, "Webinterface.Port", port);
		// Written before enabling, so the server knows the user from its first request.
		Files.writeString(new File(plugin.getDataFolder(), "database.yml").toPath(), "Remote:\n  alice:\n    Password: 1234\n");
		Bukkit.getPluginManager().enablePlugin(plugin);

		assertEquals(List.of("", "", "existent", "false"), talk(port, "webinterface", "login", "alice", "wrong"));
		// An unknown user gets inexistent at once, and the test sends no password line.
		assertEquals(List.of("", "", "inexistent"), talk(port, "webinterface", "login", "bob"));
		// pluginlist waits for one reply line after each plug-in it sends
		int count = Bukkit.getPluginManager().getPlugins().length;
		List<String> lines = new ArrayList<String>(List.of("webinterface", "login", "alice", "1234", "sid1", "pluginlist all"));
		lines.addAll(Collections.nCopies(count, "ok"));
		lines.addAll(List.of("nonsense", "quit"));
		List<String> answers = talk(port, lines.toArray(new String[0]));
		// The list opens with "Array: " and the number of plug-ins, which here is the count taken
		// from the plug-in manager.
		assertEquals(List.of("", "", "existent", "true", "", "Array: " + count), answers.subList(0, 6));
		// Each plug-in line joins name, version, description, authors, commands and state with
		// ///.
		assertTrue(answers.toString(), answers.contains("Bukkitmanager///1.0///" + plugin.getDescription().getDescription() + "///[talterix]///{}///enabled"));
		assertEquals("Unknown Command", answers.get(answers.size() - 1));
		// The session id sent at login is recognised, and session_destroy then ends it before
		// quit.
		assertEquals(List.of("", "", "", "true"), talk(port, "webinterface", "loggedin", "alice", "sid1", "session_destroy", "quit"));
		// An empty session id counts as not logged in.
		assertEquals(List.of("", "", "", "false"), talk(port, "webinterface", "loggedin", "alice", ""));

		Bukkit.getPluginManager().disablePlugin(plugin);
		StandInServer.assertRefused(port);
	}

	/** Sends the lines on a new connection and returns all that comes back until it closes. */
	private static List<String> talk(int port, String... lines) throws Exception {
		Socket socket = null;
		// the server thread may still be binding its port
		for (int i = 0; socket == null; i++) {
			try {
				socket = new Socket("127.0.0.1", port);
			} catch (ConnectException e) {
				if (i == 50) throw e;
				Thread.sleep(100);
			}
		}
		try (Socket connection = socket) {
			connection.getOutputStream().write((String.join("\n", lines) + "\n").getBytes());
			// Closing the output side gives the server the end of input, and reading stops once
			// the server closes the connection.
			connection.shutdownOutput();
			return new BufferedReader(new InputStreamReader(connection.getInputStream())).lines().collect(Collectors.toList());
		}
	}
}
