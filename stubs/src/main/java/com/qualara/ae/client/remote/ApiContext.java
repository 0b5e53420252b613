// Stand-in for the analytic server's client library: the connection settings of a client.
package com.qualara.ae.client.remote;

import java.util.Locale;
import java.util.Properties;

public class ApiContext {
	private final Properties connectInfo;

	public ApiContext(Properties connectInfo, Locale locale) {
		this.connectInfo = connectInfo;
	}

	public Properties getConnectInfo() {
		return connectInfo;
	}
}
