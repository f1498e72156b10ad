/*
 * Builds and runs an embedded Apache FTP server from the plugin's configuration. initialize first
 * creates an "ftpserver" folder under the plugin folder along with its user and keystore files. It
 * then adds a plain or implicit-SSL listener and writes the configured admin account into a
 * properties-file user manager. Finally it creates the server and starts it only when
 * FTPServer.Enabled is set. All state sits in static fields, so shutdown stops whichever server
 * the last initialize created.
 */
package org.talterix.Bukkitmanager.FTPServer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerConfigurationException;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.SaltedPasswordEncryptor;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.talterix.Bukkitmanager.Bukkitmanager;
import org.talterix.Bukkitmanager.Configuration;

public class FTPServer
{

	private static File								ftpConfigFolder;
	private static File								keystoreFile;
	private static File								userFile;
	private static FtpServerFactory					serverFactory;
	private static FtpServer						server;
	private static PropertiesUserManagerFactory		userManagerFactory;
	private static UserManager						userManager;
	/**
	 * Filled by initDefault or initSSL under the key "default" and handed to the server factory as
	 * its whole listener set.
	 */
	private static HashMap<String, Listener>		listeners;
	private static Configuration					config;

	public void initialize()
	{
		ftpConfigFolder = new File(Bukkitmanager.getPluginFolder(), "ftpserver");
		ftpConfigFolder.mkdirs();
		userFile = new File(ftpConfigFolder, "users.properties");
		keystoreFile = new File(ftpConfigFolder, "ftpserver.jks");
		try
		{
			// createNewFile leaves an existing file untouched and returns false, so stored users
			// and keystore contents survive restarts.
			keystoreFile.createNewFile();
			userFile.createNewFile();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		config = new Configuration();
		listeners = new HashMap<String, Listener>();
		serverFactory = new FtpServerFactory();

		// Both branches register their listener under the key "default", so there is one listener,
		// or none when the keystore can't be used. It must be in the map before setListeners runs.
		if (config.getBoolean("FTPServer.SSL")) initSSL();
		else initDefault();

		userManagerFactory = new PropertiesUserManagerFactory();
		userManagerFactory.setFile(userFile);
		userManagerFactory.setPasswordEncryptor(new SaltedPasswordEncryptor());
		// The admin name given to the factory is the same configured name as the user saved below,
		// so that account is the admin.
		userManagerFactory.setAdminName(config.getString("FTPServer.Admin.Username"));
		userManager = userManagerFactory.createUserManager();
		try
		{
			BaseUser user = new BaseUser();
			user.setName(config.getString("FTPServer.Admin.Username"));
			user.setPassword(config.getString("FTPServer.Admin.Password"));
			user.setHomeDirectory(config.getString("FTPServer.Admin.HomeDirectory"));
			// The admin entry is written on every initialize, so the username, password and home
			// directory from the config replace what the file held for that name.
			userManager.save(user);
		}
		catch (FtpException e)
		{
			e.printStackTrace();
		}

		serverFactory.setUserManager(userManager);
		serverFactory.setListeners(listeners);
		server = serverFactory.createServer();
		// When disabled, the server is still created but never started.
		if (config.getBoolean("FTPServer.Enabled"))
		{
			try
			{
				server.start();
			}
			catch (FtpException e)
			{
				// A start failure, such as an occupied port, is printed only in debug mode, and
				// the server stays unstarted.
				if (config.getDebug()) e.printStackTrace();
			}
		}
	}

	public void shutdown()
	{
		// The null check covers shutdown being called before initialize.
		if (server != null && !server.isStopped()) server.stop();
	}

	/**
	 * Plain listener on the configured port with no encryption.
	 */
	private void initDefault()
	{
		ListenerFactory factory = new ListenerFactory();
		factory.setPort(config.getInt("FTPServer.Port"));
		listeners.put("default", factory.createListener());
	}

	private void initSSL()
	{
		ListenerFactory factory = new ListenerFactory();
		factory.setPort(config.getInt("FTPServer.Port"));
		SslConfigurationFactory ssl = new SslConfigurationFactory();
		try
		{
			ssl.setKeystoreFile(keystoreFile);
			ssl.setKeystorePassword(config.getString("FTPServer.KeystorePassword"));
			factory.setSslConfiguration(ssl.createSslConfiguration());
		}
		catch (FtpServerConfigurationException e)
		{
			// Without a usable keystore no listener is added, so the server serves nothing.
			e.printStackTrace();
			return;
		}
		// With implicit SSL, clients must begin TLS as soon as they connect, with no plaintext
		// AUTH step first.
		factory.setImplicitSsl(true);
		listeners.put("default", factory.createListener());
	}
}
