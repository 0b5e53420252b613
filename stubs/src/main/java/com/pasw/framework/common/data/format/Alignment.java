// Stand-in for the data-mining host's extension framework: the alignments of a format.
package com.pasw.framework.common.data.format;

public enum Alignment {
	auto, left, right, center
}
