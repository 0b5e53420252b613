// Stand-in for the data-mining host's extension framework: the kinds of session callback.
package com.pasw.framework.common.session;

public enum SessionCallbackType {
	invoke_native_help, invoke_file_chooser, application_condition, validate_control_value, get_attribute
}
