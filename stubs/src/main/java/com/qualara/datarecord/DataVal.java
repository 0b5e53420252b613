// Stand-in for the analytic server's client library: a value of a data record.
package com.qualara.datarecord;

public interface DataVal {
}
