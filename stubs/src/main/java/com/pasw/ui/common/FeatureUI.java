// Stand-in for the data-mining host's extension framework: the dialog of a node, as the host shows it.
package com.pasw.ui.common;

public interface FeatureUI {
}
