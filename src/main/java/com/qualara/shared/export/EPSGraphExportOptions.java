/*
 * Graph export settings for EPS, adding image sizing, font handling and a TIFF image option to the
 * inherited graph options. The constructor sets the graphic type, then setDefaults picks
 * percentage sizing at 100, the TIFF image included and font references; width in points and size
 * units stay 0 and null until set. getGraphType answers EPS no matter what the inherited type
 * holds.
 */
package com.qualara.shared.export;

public class EPSGraphExportOptions extends GraphExportOptions {
	
    public static enum EPSImageSizeType {
      Percentage,
      PhysicalSize
  };
  
  public static enum EPSFonts {
	  UseFontRef,
	  UseCurve
  };
  
  private EPSImageSizeType mImageSizeType;
  private EPSFonts mEPSFonts;
  private boolean  mIncludeTIFFImage;
  /**
   * Already 100 before setDefaults runs, which sets the same value again.
   */
  private int      mSizePercent = 100;
  private int      mWidthPoints;
  private ImageSizeUnits mSizeUnits;
  
  public EPSGraphExportOptions() { 
	  setGraphType(ExportGraphicType.EPS);
	  setDefaults();
  }
  
  public void setDefaults() {
      setImageSizeType(EPSImageSizeType.Percentage);
      setSizePercentage(100);
      setIncludeTIFFIamge(true);
      setEPSFonts(EPSFonts.UseFontRef);
  }
  
  @Override
  public ExportGraphicType getGraphType() {
      return ExportGraphicType.EPS;
  }
  
  public void setImageSizeType(EPSImageSizeType type) {
	  mImageSizeType = type;
  }
  
  public EPSGraphExportOptions.EPSImageSizeType getImageSizeType() {
	  return mImageSizeType;
  }
	
  public void setEPSFonts(EPSFonts eFonts) {
	  mEPSFonts = eFonts;
  }
	
  public EPSFonts getEPSFonts(){
	  return mEPSFonts;
  }
	
  public void setIncludeTIFFIamge(boolean include) {
	  mIncludeTIFFImage = include;
  }
	
  public boolean getIncludeTIFFIamge() {
	  return mIncludeTIFFImage;
  }
	
  public void setSizePercentage(int percent) {
	  mSizePercent = percent;
  }
	
  public int getSizePercentage() {
	  return mSizePercent;
  }
	
  public void setWidthPoints(int width) {
	  mWidthPoints = width;
  }

  public int getWidthPoints() {
	  return mWidthPoints;
  }

  public void setSizeUnits(ImageSizeUnits units) {
      mSizeUnits = units;
  }
  
  public IExportOptions.ImageSizeUnits getSizeUnits() {
      return mSizeUnits;
  }
  
}
