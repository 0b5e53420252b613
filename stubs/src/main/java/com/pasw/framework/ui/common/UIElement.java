// Stand-in for the data-mining host's extension framework: an element of a node dialog.
package com.pasw.framework.ui.common;

public interface UIElement {
}
