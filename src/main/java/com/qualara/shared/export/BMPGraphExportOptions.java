/*
 * BMP graph export settings: constructor sets type BMP, then image size 100 and compression off.
 */
package com.qualara.shared.export;

public class BMPGraphExportOptions extends GraphExportOptions {
	
	public BMPGraphExportOptions() {
		setGraphType(ExportGraphicType.BMP);
		setDefaults();
	}

	public void setDefaults() {
		setGraphImageSize(100);
		setBMPCompressImage(false);
	}
	
}
