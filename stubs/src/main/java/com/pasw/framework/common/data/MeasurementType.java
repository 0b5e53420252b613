// Stand-in for the data-mining host's extension framework: the measurement levels of a field.
package com.pasw.framework.common.data;

public enum MeasurementType {
	nominal, ordinal, flag, continuous, discrete
}
