// Stand-in for the data-mining host's extension framework: the special valid values of a field.
package com.pasw.framework.common.data;

public enum ValidValueType {
	flagFalse, flagTrue, partitionTraining, partitionTesting, partitionValidation
}
