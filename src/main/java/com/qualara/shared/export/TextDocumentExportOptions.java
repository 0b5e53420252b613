/*
 * Marks a text document export and adds nothing to the inherited document options.
 */
package com.qualara.shared.export;

public class TextDocumentExportOptions extends DocumentExportOptions {
  public TextDocumentExportOptions() {
  }

}
