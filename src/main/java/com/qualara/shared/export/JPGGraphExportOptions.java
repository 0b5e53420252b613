/*
 * Holds JPEG graph export settings on top of the shared graph options: four boolean flags with
 * plain getters and setters. The constructor fixes the graphic type to JPG and then applies
 * defaults.
 */
package com.qualara.shared.export;

public class JPGGraphExportOptions extends GraphExportOptions {

   private boolean     mJPEGConvertToGrayscale;
   private boolean     mJPEGUseEncoding;
   private boolean     mJPEGIncreaseCompression;
   private boolean     mJEPGReduceColorSubsampling;

   public JPGGraphExportOptions() {
	   super();
	   // The type is set before setDefaults runs, and setDefaults resets only the grayscale flag
	   // and the image size (to 100), so the other three flags keep Java's false default.
	   setGraphType(IExportOptions.ExportGraphicType.JPG);
	   setDefaults();
   }

   public void setDefaults() {
	   mJPEGConvertToGrayscale = false;
	   setGraphImageSize(100);
   }

	/**
	 * Always returns JPG, whatever setGraphType was given, so a later setGraphType call does not
	 * change what this reports.
	 */
	@Override public IExportOptions.ExportGraphicType getGraphType() {
		return IExportOptions.ExportGraphicType.JPG;
	}

    public void setJPEGConvertToGrayscale(boolean jPEGConvertToGrayscale) {
		mJPEGConvertToGrayscale = jPEGConvertToGrayscale;
	}

	public boolean isJPEGConvertToGrayscale() {
		return mJPEGConvertToGrayscale;
	}

	public void setJPEGUseEncoding(boolean jPEGUseEncoding) {
		mJPEGUseEncoding = jPEGUseEncoding;
	}

	public boolean isJPEGUseEncoding() {
		return mJPEGUseEncoding;
	}

	public void setJPEGIncreaseCompression(boolean jPEGIncreaseCompression) {
		mJPEGIncreaseCompression = jPEGIncreaseCompression;
	}

	public boolean isJPEGIncreaseCompression(){
		return mJPEGIncreaseCompression;
	}


	public void setJEPGReduceColorSubsampling(boolean jEPGReduceColorSubsampling) {
		mJEPGReduceColorSubsampling = jEPGReduceColorSubsampling;
	}

	public boolean getJEPGReduceColorSubsampling() {
		return mJEPGReduceColorSubsampling;
	}
}
