// Stand-in for the data-mining host's extension framework: the geospatial settings of a field.
package com.pasw.framework.common.data;

public interface Geo {
}
