package org.talterix.Bukkitmanager.Swing.Local;

/**
 * A part of the local Swing window that shows its figures anew on update.
 */
public interface GuiObject {
	public void update();
}
