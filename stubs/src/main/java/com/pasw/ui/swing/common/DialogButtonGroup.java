// Stand-in for the data-mining host's extension framework: a group of mutually exclusive buttons.
package com.pasw.ui.swing.common;

import javax.swing.ButtonGroup;

public class DialogButtonGroup extends ButtonGroup {
}
