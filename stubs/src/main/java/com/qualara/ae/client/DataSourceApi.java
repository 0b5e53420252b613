// Stand-in for the analytic server's client library: the data-source calls of the server.
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;

public interface DataSourceApi {
	String getDataModelXml(String dataSourceId) throws ApiException;
}
