// Stand-in for the analytic server's client library: the execution calls of the server.
package com.qualara.ae.client;

import com.qualara.ae.client.exception.ApiException;
import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.FeedResult;
import com.qualara.ae.client.meta.RealTimeExecutionInfo;
import com.qualara.datarecord.Record;

import java.util.Iterator;

public interface AnalyticApi {
	void submitExecution(RealTimeExecutionInfo info, ExecutionListener listener) throws ApiException;

	FeedResult feedRealTimeData(String executionId, Iterator<Record> records) throws ApiException;
}
