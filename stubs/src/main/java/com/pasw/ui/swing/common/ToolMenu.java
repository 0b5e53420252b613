// Stand-in for the data-mining host's extension framework: a menu of a node dialog.
package com.pasw.ui.swing.common;

import javax.swing.JMenu;

public class ToolMenu extends JMenu {
}
