// Stand-in for the analytic server's client library: the project calls of the server.
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ProjectInfo;

public interface ProjectApi {
	void createProject(ProjectInfo project);

	void lockProject(String name, String lockId) throws ApiException;

	void unlockProject(String name);

	void deleteProject(String name);
}
