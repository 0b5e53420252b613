// Stand-in for the analytic server's client library: an execution to submit.
package com.qualara.ae.client.meta;

import com.qualara.datamodel.DataModel;

import java.util.Locale;

public interface RealTimeExecutionInfo {
	String getProgram();

	String getProject();

	String getDescription();

	Locale getLocale();

	boolean isAsynchronous();

	boolean coreDump();

	DataModel getInputDataModel();
}
