/*
 * Holds PowerPoint document export options, built either with defaults or from another document
 * options object.
 */
package com.qualara.shared.export;

public class PPTDocumentExportOptions extends DocumentExportOptions {
  public PPTDocumentExportOptions() {
    super();
  }

    /**
     * Constructor to convert other DocumentExportOptions objects to a PPT format.
     */
    public PPTDocumentExportOptions(DocumentExportOptions options) {
       // Copies only the wide-table, page setup and model view options; a null model view falls
       // back to MVPrintSetting.
       setWideTablesOption(options.getWideTablesOption());
       setPageSetup(options.getPageSetup());
       if (null == options.getModelViewOption()) {
        setModelViewOption(IExportOptions.ModelViewOptions.MVPrintSetting); // default
       } else {
         setModelViewOption(options.getModelViewOption());
       }
    }

}
