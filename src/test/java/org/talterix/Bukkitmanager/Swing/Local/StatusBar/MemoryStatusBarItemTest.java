/*
 * Checks that the label reads used/available in whole numbers, with used below available and
 * available no more than the JVM's total memory.
 */
package org.talterix.Bukkitmanager.Swing.Local.StatusBar;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MemoryStatusBarItemTest {

	@Test
	public void showsUsedBelowAvailableAndUpdates() {
		MemoryStatusBarItem item = new MemoryStatusBarItem();
		assertUsedBelowAvailable(item.getText());
		// Clearing the text first shows that update writes it anew.
		item.setText("");
		item.update();
		assertUsedBelowAvailable(item.getText());
	}

	private static void assertUsedBelowAvailable(String text) {
		String[] figures = text.split("/");
		long used = Long.parseLong(figures[0]), available = Long.parseLong(figures[1]);
		assertTrue(text, used > 0 && used < available && available <= Runtime.getRuntime().totalMemory());
	}
}
