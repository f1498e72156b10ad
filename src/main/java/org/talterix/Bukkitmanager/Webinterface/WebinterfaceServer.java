/*
 * Listens on the configured port and starts a connection thread for each accepted socket. The
 * server socket is static so shutdown can reach it through getServerSocket.
 */
package org.talterix.Bukkitmanager.Webinterface;

import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;

import org.talterix.Bukkitmanager.Configuration;
import org.talterix.Bukkitmanager.IOManager;

public class WebinterfaceServer extends Thread{
	private static Configuration config;
	private static IOManager io;
	private static ServerSocket sSocket;
	public volatile boolean listening = true;
	
	public WebinterfaceServer(){
		config = new Configuration();
		io = new IOManager();
	}
	
	@Override
	public void run(){
		try {
			sSocket = new ServerSocket(config.getInt("Webinterface.Port"));
			io.sendConsoleDev("Webinterface Server started! Listening on Port: " + sSocket.getLocalPort());
			// listening is checked only between accepts; when shutdown closes the socket, accept
			// throws an IOException, which ends the loop.
			while(listening){
				new WebinterfaceConnection(sSocket.accept()).start();
			}
		}catch (BindException e){
			io.sendConsoleDevError("Failed to Bind to Port " + config.getInt("Webinterface.Port") + ". Maybe another service is using it.");
			if(config.getDebug()){
				e.printStackTrace();
			}
		} catch (IOException e) {
			if(config.getDebug()){
				e.printStackTrace();
			}
		} finally{
			// Closing the socket here frees the port on every exit, including a failed bind.
			if(sSocket != null){
				try {
					sSocket.close();
				} catch (IOException e) {
					if(config.getDebug()){
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public static ServerSocket getServerSocket(){
		return sSocket;
	}
}
