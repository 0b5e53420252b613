// Stand-in for the analytic server's client library: the progress of an execution.
package com.qualara.ae.client.meta;

public interface Progress {
}
