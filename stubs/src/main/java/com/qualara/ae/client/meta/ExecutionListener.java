// Stand-in for the analytic server's client library: a listener to an execution.
package com.qualara.ae.client.meta;

public interface ExecutionListener {
	void onSuccess(ExecutionResults results);

	void onProgress(Progress progress);

	void onMessage(String message);

	void onInit(String executionId);

	void onError(String type, String module, String message);

	void onCancel();
}
