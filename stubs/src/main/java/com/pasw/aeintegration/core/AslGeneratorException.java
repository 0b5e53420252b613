// Stand-in for the data-mining host's extension framework: a failure to generate ASL for a node.
package com.pasw.aeintegration.core;

public class AslGeneratorException extends Exception {
}
