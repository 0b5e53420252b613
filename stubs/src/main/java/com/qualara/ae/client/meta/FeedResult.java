// Stand-in for the analytic server's client library: the answer to data fed to an execution.
package com.qualara.ae.client.meta;

import com.qualara.datamodel.DataModel;

public interface FeedResult {
	DataModel getDataModel();
}
