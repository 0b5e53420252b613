// Stand-in for the data-mining host's extension framework: a group of fields.
package com.pasw.framework.common.data;

public interface FieldGroup {
}
