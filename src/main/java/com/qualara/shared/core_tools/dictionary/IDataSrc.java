package com.qualara.shared.core_tools.dictionary;

/**
 * A source of data values (a data set) as the data values see it.
 */
public interface IDataSrc {

	/**
	 * @return the value that stands for a missing number in this source
	 */
	double getSystemMissing();
}
