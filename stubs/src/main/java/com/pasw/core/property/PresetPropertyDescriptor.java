// Stand-in for the data-mining host's extension framework: the description of preset property values.
package com.pasw.core.property;

public interface PresetPropertyDescriptor {
}
