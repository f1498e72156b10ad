/*
 * Keeps a static name-to-command table and starts or stops the listening server thread. initialize
 * must run first, because addCommand and handleCommand use the table it creates. Each connection
 * thread sends its command lines to handleCommand, which replies through that connection's writer.
 */
package org.talterix.Bukkitmanager.Webinterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import org.talterix.Bukkitmanager.Configuration;
import org.talterix.Bukkitmanager.IOManager;
import org.talterix.Bukkitmanager.Webinterface.Commands.PluginList;

public class WebinterfaceManager{
	private static Configuration config;
	private static IOManager io;
	private static WebinterfaceServer wserver = null;
	private static HashMap<String, WebinterfaceCommand> cmds;
	
	public WebinterfaceManager(){
	}
	
	public void initialize(){
		config = new Configuration();
		io = new IOManager();
		cmds = new HashMap<String, WebinterfaceCommand>();
		addCommand("pluginlist", new PluginList());
		if(config.getBoolean("Webinterface.Enabled")){
			io.sendConsole("Starting Webinterface Server...");
			wserver = new WebinterfaceServer();
			wserver.start();
		}
	}
	
	public void shutdown(){
		if(!(wserver == null)){
			// The flag alone cannot stop a thread blocked in accept, so the server socket is also
			// closed, and join waits until that thread has ended.
			wserver.listening = false;
			// Closing the socket ends the server thread's blocking accept(); the port is free
			// once that thread has ended.
			try {
				if(WebinterfaceServer.getServerSocket() != null){
					WebinterfaceServer.getServerSocket().close();
				}
				wserver.join();
			} catch (IOException | InterruptedException e) {
				if(config.getDebug()){
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void addCommand(String name, WebinterfaceCommand cmd){
		cmds.put(name, cmd);
	}
	
	public static void handleCommand(String inputLine, PrintWriter out,	BufferedReader in){
		// For "pluginlist a b", the name is pluginlist and args are "", "a", "b", because the rest
		// still starts with its space; plain "pluginlist" gives the single argument "".
		String name = inputLine.split(" ")[0];
		if(cmds.containsKey(name)){
			String[] args = inputLine.substring(inputLine.split(" ")[0].length()).split(" ");
			try{
				cmds.get(name).handle(args, out, in);
			}catch(Exception e){
				if(config.getDebug()){
					e.printStackTrace();
				}
				out.println("Error on Command Execution");
			}
		}else{
			out.println("Unknown Command");
		}
	}
	
}
