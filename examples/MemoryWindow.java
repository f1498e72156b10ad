// Shows the memory status-bar item in a window and updates it every second.
import javax.swing.JFrame;
import javax.swing.Timer;

import org.talterix.Bukkitmanager.Swing.Local.StatusBar.MemoryStatusBarItem;

public class MemoryWindow {
	public static void main(String[] args) {
		MemoryStatusBarItem item = new MemoryStatusBarItem();
		JFrame frame = new JFrame("Memory");
		frame.add(item);
		frame.setSize(300, 60);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		// Swing's Timer fires on the event dispatch thread, so update may change the label
		// directly.
		new Timer(1000, e -> item.update()).start();
	}
}
