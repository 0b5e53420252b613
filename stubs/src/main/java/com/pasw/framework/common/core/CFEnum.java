// Stand-in for the data-mining host's extension framework: the base of the framework's enumerated values.
package com.pasw.framework.common.core;

public class CFEnum {
}
