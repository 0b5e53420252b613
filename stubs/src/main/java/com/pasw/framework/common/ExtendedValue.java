// Stand-in for the data-mining host's extension framework: the key of an extra value.
package com.pasw.framework.common;

public class ExtendedValue {
}
