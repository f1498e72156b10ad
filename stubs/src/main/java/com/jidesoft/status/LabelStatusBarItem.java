// Stand-in for JIDE's commercial LabelStatusBarItem: a status-bar label.
package com.jidesoft.status;

import javax.swing.JLabel;

public class LabelStatusBarItem extends JLabel {
	private static final long serialVersionUID = 1L;
}
