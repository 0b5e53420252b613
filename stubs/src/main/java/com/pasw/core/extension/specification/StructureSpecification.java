// Stand-in for the data-mining host's extension framework: a structure in an extension specification.
package com.pasw.core.extension.specification;

import com.pasw.framework.common.extension.XMLElement;

public interface StructureSpecification extends XMLElement {
}
