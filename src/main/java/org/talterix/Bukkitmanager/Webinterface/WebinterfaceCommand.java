/*
 * Base for named web interface commands, which reply through the connection's own writer.
 */
package org.talterix.Bukkitmanager.Webinterface;

import java.io.BufferedReader;
import java.io.PrintWriter;

public abstract class WebinterfaceCommand {
	
	public abstract void handle(String[] args, PrintWriter out, BufferedReader in) throws Exception;
	
}
