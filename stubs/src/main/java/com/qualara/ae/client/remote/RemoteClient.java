// Stand-in for the analytic server's client library: a client of the server. Its login opens a connection to the configured server and port; this stand-in has no server protocol, so it refuses every connection (an unreachable server fails to connect, a reachable one is refused).
package com.qualara.ae.client.remote;

import com.qualara.ae.client.AnalyticApi;
import com.qualara.ae.client.DataSourceApi;
import com.qualara.ae.client.ProjectApi;
import com.qualara.ae.client.exception.ApiException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class RemoteClient {
	private final ApiContext context;

	public RemoteClient(ApiContext context) {
		this.context = context;
	}

	public void login() throws ApiException {
		String server = context.getConnectInfo().getProperty("server");
		String port = context.getConnectInfo().getProperty("port");
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(server, Integer.parseInt(port)), 2000);
		} catch (IOException | RuntimeException e) {
			throw new ApiException("Cannot connect to the analytic server " + server + ":" + port, e);
		}
		throw new ApiException("The analytic server " + server + ":" + port + " refused the login", null);
	}

	public void logout() {
	}

	public String getContext() {
		return null;
	}

	public ProjectApi getProjectApi() {
		return null;
	}

	public AnalyticApi getAnalyticApi() {
		return null;
	}

	public DataSourceApi getDataSourceApi() {
		return null;
	}
}
