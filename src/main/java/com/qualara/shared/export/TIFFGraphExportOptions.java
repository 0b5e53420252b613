/*
 * Holds TIFF graph export settings: the constructor sets the TIF type and a default image size of
 * 100.
 */
package com.qualara.shared.export;

public class TIFFGraphExportOptions extends GraphExportOptions {

   public TIFFGraphExportOptions() {
	   super();
	   setGraphType(IExportOptions.ExportGraphicType.TIF);
	   setDefaults();
  }

   public void setDefaults() {
	   	  setGraphImageSize(100);
   }

}
