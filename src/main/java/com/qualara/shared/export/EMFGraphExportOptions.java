/*
 * EMF graph settings: constructor sets type EMF, color inversion off, then image size 100.
 */
package com.qualara.shared.export;

public class EMFGraphExportOptions extends GraphExportOptions {
	public EMFGraphExportOptions() {
		setGraphType(ExportGraphicType.EMF);
		setGraphInvertColors(false);
		setDefaults();
	}
	
	public void setDefaults() {
		setGraphImageSize(100);
	}
}
