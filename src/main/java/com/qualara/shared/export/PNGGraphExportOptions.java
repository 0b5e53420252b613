/*
 * Holds PNG graph export settings: the constructor sets the PNG type, then defaults to an image
 * size of 100 and the current color depth.
 */
package com.qualara.shared.export;

public class PNGGraphExportOptions extends GraphExportOptions{

    public PNGGraphExportOptions() {
       super();
       setGraphType(IExportOptions.ExportGraphicType.PNG);
       setDefaults();
   }

   public void setDefaults() {
	   setGraphImageSize(100);
	   setPNGColorDepth(IExportOptions.PNGColorDepth.Current);
   }

}
