package com.qualara.shared.export;

/** 
* <p/com.qualara.shared.export GraphExportOptions
*  </br></br> 
*  <b> Description: </b> This class contains the options for single and multiple graphics exporting
*  </br> 
* </p>
* @boh.canchange
*/

public abstract class GraphExportOptions implements IExportOptions
{
	// Things that the base class, GraphExportOptions, must keep track of:
	
	/** Graphic type for export */
	private ExportGraphicType mGraphType;
    /** % of graph being exported */
	private int mGraphImageSize;
    /** Flag for whether to invert the colors for the export */
	private boolean mGraphInvertColors;
    /** Flag for whether to compress the BMP file */
	private boolean mBMPCompressImage;
    /** Color depth for the PNG file */
	private PNGColorDepth mPNGColorDepth;
	/** Flag for whether to compress the TIFF file */
	private boolean mTIFFCompressImage;
	/** Color space for saving TIFF format */
	private IExportOptions.TIFFColorSpace mTIFFColorSpace;
	/** Model view export option */
	private ModelViewOptions  mModelViewOption;
	
	/**
	 * Set the graphic type for export
	 * @param aGraphType
	 */
	public void setGraphType(ExportGraphicType aGraphType) {
		// The graph type selects the graphic subcommand. A null type produces no graphic
		// subcommand but still writes IMAGEFORMAT=JPG.
		mGraphType = aGraphType;
	}
	
	/**
	 * @return the graphic type for export
	 */
	public ExportGraphicType getGraphType() {
		return mGraphType;
	}
	
	/**
	 * Set the percentage of the graph to export
	 * @param aGraphImageSize
	 */
	public void setGraphImageSize(int aGraphImageSize) {
		// The value is written directly as PERCENTSIZE; no range is enforced here.
		mGraphImageSize = aGraphImageSize;
	}
	
	/**
	 * @return the percentage of the graph to export
	 */
	public int getGraphImageSize() {
		return mGraphImageSize;
	}
    /**
     * Set the flag value indicating whether to use invert colors
     * @param aGraphInvertColors
     */
    public void setGraphInvertColors(boolean aGraphInvertColors) {
        mGraphInvertColors = aGraphInvertColors;
    }
    
    /**
     * @return flag value indicating whether to invert colors
     */
    public boolean isGraphInvertColors() {
        return mGraphInvertColors;
    }
    /**
     * Set the flag value indicating whether to compress the BMP image
     * @param aBMPCompressImage
     */
    public void setBMPCompressImage(boolean aBMPCompressImage) {
        mBMPCompressImage = aBMPCompressImage;
    }
    
    /**
     * @return flag value for compressing the BMP image
     */
    public boolean getBMPCompressImage() {
        return mBMPCompressImage;
    }
    
    /**
     * Set the color depth in the PNG image
     * @param aPNGColorDepth
     */
    public void setPNGColorDepth(PNGColorDepth aPNGColorDepth) {
        // The PNG depth is used only when the graph type is PNG; null leaves DEPTH without a
        // value.
        mPNGColorDepth = aPNGColorDepth;
    }
    
    /**
     * @return the color depth for the PNG file
     */
    public PNGColorDepth getPNGColorDepth() {
        return mPNGColorDepth;
    }
	/**
	 * Set the flag value indicating whether to compress the TIFF image
	 * @param aTIFFCompressImage
	 */
	public void setTIFFCompressImage(boolean aTIFFCompressImage) {
		mTIFFCompressImage = aTIFFCompressImage;
	}
	
	/**
	 * Get the flag value indicating whether to compress the TIFF image
	 * @return flag value for compressing the TIFF image
	 */
	public boolean getTIFFCompressImage() {
		return mTIFFCompressImage;
	}
	/**
	 * Set the color space for saving TIFF format
	 * @param aTIFFColorSpace
	 */
	public void setTIFFColorSpace(IExportOptions.TIFFColorSpace aTIFFColorSpace) {
		mTIFFColorSpace = aTIFFColorSpace;
	}
	
	/**
	 * Get the color space for TIFF format
	 * @return the color space for TIFF format
	 */
	public IExportOptions.TIFFColorSpace getTIFFColorSpace() {
		return mTIFFColorSpace;
	}
    /**
     * Set the model view option for this export
     * @param aOption
     */
    public void setModelViewOption(ModelViewOptions aOption)
    {
    	// This model view option is read for the MODELVIEWS clause only when a single graphic is
    	// exported, not when a document is exported.
    	mModelViewOption = aOption;
    }
    
    /**
     * Get the model view option for this export
     * @return the model view option
     */
    public ModelViewOptions getModelViewOption()
    {
    	return mModelViewOption;
    }
}
