// Stand-in for the analytic server's client library: a data record.
package com.qualara.datarecord;

public interface Record {
	DataVal getField(int index);

	int getNumFields();
}
