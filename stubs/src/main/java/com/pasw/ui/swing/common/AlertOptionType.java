// Stand-in for the data-mining host's extension framework: the button sets of the host's sub-dialog.
package com.pasw.ui.swing.common;

public enum AlertOptionType {
	OK_CANCEL_OPTION
}
