// Stand-in for the analytic server's client library: a piece of ASL text.
package com.qualara.ae.aslhelpers;

public interface AslFragment {
	String toASLText();
}
