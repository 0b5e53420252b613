// Stand-in for the data-mining host's extension framework: a change of a control.
package com.pasw.ui.common.control;

public interface ControlEvent {
	String getPropertyName();
}
