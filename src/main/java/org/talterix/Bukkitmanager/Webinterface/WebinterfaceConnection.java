/*
 * Serves one accepted client socket on its own thread using a line-based text protocol. The first
 * line picks the mode. For webinterface, the next line is either login, which checks the user and
 * password against the database and stores a session id sent by the client, or loggedin, which is
 * accepted only when the sent id matches the stored one. Once connected, each later line is quit,
 * session_destroy or a command passed to WebinterfaceManager.handleCommand. The database,
 * configuration and logger are static, so each new connection replaces them for all threads.
 */
package org.talterix.Bukkitmanager.Webinterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.logging.Logger;

import org.talterix.Bukkitmanager.Configuration;
import org.talterix.Bukkitmanager.Database;

public class WebinterfaceConnection extends Thread{
	private Socket socket;
	private static Database db;
	private static Configuration config;
	
	public WebinterfaceConnection(Socket socket){
		this.socket = socket;
		db = new Database();
		config = new Configuration();
		// The static logger is set here, so run must not execute before a connection has been
		// constructed.
		log = Logger.getLogger("BmWebinterfaceConnectionLogger");
		log.setUseParentHandlers(true);
	}
	
	@Override
	public void run(){
		if(config.getBoolean("Webinterface.ConnectionLogging")){
			log.info("Connection from IP: " + socket.getInetAddress());
		}
		PrintWriter out = null;
		BufferedReader in = null;
		String user = null, pass = null, sid = null;
		try {
			out = new PrintWriter(
					socket.getOutputStream(), true);
			in = new BufferedReader(
					new InputStreamReader(socket.getInputStream()));
			String inputLine = in.readLine();
			// An empty line answers each client line that carries no reply of its own, so the
			// client can wait for it before sending the next line.
			out.println();
			System.out.println(inputLine);
			if(inputLine == null){
				return;
			}
			if(inputLine.equalsIgnoreCase("webinterface")){
				if((inputLine = in.readLine()) == null){
					return;
				}
				if(config.getBoolean("Webinterface.ConnectionLogging")){
					log.info("Webinterface Connection from IP: " + socket.getInetAddress());
				}
				System.out.println(inputLine);
				out.println();
				boolean connected = false;
				// A second line that is neither login nor loggedin leaves connected false, so the
				// loop is skipped and the socket is closed.
				if(inputLine.equalsIgnoreCase("login")){
					user = in.readLine();
					System.out.print("Username: ");
					System.out.println(user);
					// The one-argument lookup tells whether the user exists, and the answer
					// existent or inexistent is sent before any password is read.
					if(!(db.getRemote(user))){
						out.println("inexistent");
						System.out.println("inexistent");
						return;
					}else{
						out.println("existent");
						System.out.println("existent");
						pass = in.readLine();
						System.out.print("password: ");
						System.out.println("******");
						if(db.getRemote(user, "Password") == null){
							out.println("unset");
							System.out.println("unset");
							return;
						}
						// The stored value is compared as plain text with the line the client
						// sent.
						if(!db.getRemote(user, "Password").toString().equals(pass)){
							out.println("false");
							System.out.println("false");
							return;
						}
						out.println("true");
						System.out.println("true");
						sid = in.readLine();
						out.println();
						System.out.print("Session ID: ");
						System.out.println("******");
						// The session id comes from the client and is stored as is, which lets a
						// later loggedin connection resume with it.
						db.setRemote(user, "sid", sid);
						connected = true;
					}
				}else if(inputLine.equalsIgnoreCase("loggedin")){
					user = in.readLine();
					out.println();
					sid = in.readLine();
					// An empty session id is a destroyed session, and an unknown user has none.
					if(sid == null || sid.isEmpty() || !(sid.equals(db.getRemote(user, "sid")))){
						out.println("false");
						System.out.println("false");
						return;
					}
					out.println("true");
					System.out.println("true");
					connected = true;
				}
				while(connected){
					inputLine = in.readLine();
					System.out.println(inputLine);
					// end of stream: the client has gone away
					if(inputLine == null){
						connected = false;
						continue;
					}
					if(inputLine.equalsIgnoreCase("quit")){
						connected = false;
						continue;
					}
					if(inputLine.equalsIgnoreCase("session_destroy")){
						// The stored id is cleared but this connection stays open, so commands
						// still work here while a new loggedin attempt fails.
						db.setRemote(user, "sid", "");
						continue;
					}
					WebinterfaceManager.handleCommand(inputLine, out, in);
				}
				if(config.getBoolean("Webinterface.ConnectionLogging")){
					log.info("Webinterface Connection from IP " + socket.getInetAddress() + " closed!");
				}
				socket.close();
				return;
			}
			if(inputLine.equalsIgnoreCase("remoteswing")){
				log.warning("Remote Swing Connection from IP: " + socket.getInetAddress());
				socket.close();
				return;
			}
			log.warning("Unknown Connection from IP: " + socket.getInetAddress());
			socket.close();
		} catch (IOException e) {
			if(config.getDebug()){
				e.printStackTrace();
			}
		} finally {
			// The socket is closed again here so that early returns and IOExceptions also release
			// it; closing a socket that is already closed has no effect.
			if(socket != null){
				try {
					socket.close();
				} catch (IOException e) {
					if(config.getDebug()){
						e.printStackTrace();
					}
				}
			}
		}
		
	}
	
	private static Logger log;
}
