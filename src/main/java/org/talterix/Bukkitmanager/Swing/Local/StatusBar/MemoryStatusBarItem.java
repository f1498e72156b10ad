/*
 * Shows the JVM's current heap use in a status bar label as used bytes slash allocated bytes, and
 * recomputes both figures on each update call.
 */
package org.talterix.Bukkitmanager.Swing.Local.StatusBar;

import com.jidesoft.status.LabelStatusBarItem;

import org.talterix.Bukkitmanager.Swing.Local.GuiObject;

public class MemoryStatusBarItem extends LabelStatusBarItem implements GuiObject {
	private static final long serialVersionUID = -1261755089687117642L;

	public MemoryStatusBarItem(){
		// Used is allocated minus free, so 256 MB allocated with 56 MB free shows 200 MB; the
		// total is the heap allocated now, not the maximum it may grow to.
		long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	    long availableMemory = Runtime.getRuntime().totalMemory();
	    this.setText(usedMemory + "/" + availableMemory);
	}

	@Override
	public void update() {	
		long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	    long availableMemory = Runtime.getRuntime().totalMemory();
		this.setText(usedMemory + "/" + availableMemory);
	}

}
