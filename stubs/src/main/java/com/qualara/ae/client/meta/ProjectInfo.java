// Stand-in for the analytic server's client library: the description of a server project.
package com.qualara.ae.client.meta;

public class ProjectInfo {
	protected String name;
	protected String description;
	private boolean temp;

	public void setTemp() {
		temp = true;
	}
}
