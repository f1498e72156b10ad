package org.talterix.Bukkitmanager;

/**
 * Writes to the server console through the plugin's logger. The Dev messages appear only when
 * Debug is on.
 */
public class IOManager
{
	public void sendConsole(String message)
	{
		Bukkitmanager.getInstance().getLogger().info(message);
	}

	public void sendConsoleDev(String message)
	{
		// A new Configuration per call reads the Debug flag each time a message comes.
		if (new Configuration().getDebug()) sendConsole(message);
	}

	public void sendConsoleDevError(String message)
	{
		if (new Configuration().getDebug()) Bukkitmanager.getInstance().getLogger().severe(message);
	}
}
