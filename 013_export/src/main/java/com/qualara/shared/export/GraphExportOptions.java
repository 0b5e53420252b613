package com.qualara.shared.export;

/**
 * Plain holder for graph export settings; nothing is validated, so every getter returns whatever
 * was last set, or null, 0 or false if never set.
 */
public abstract class GraphExportOptions implements IExportOptions
{
	
	/**
	 * Export graphic type for the current export job
	 */
	private ExportGraphicType mGraphType;
	
	/**
	 * The image size for graphics in percents (percentage of the graphic size)
	 */
	private int mGraphImageSize;
	
	/**
	 * Whether or not the picture should be with inverted colors
	 */
	private boolean mGraphInvertColors;
	
	private PNGColorDepth mPNGColorDepth;
	
	private boolean mTIFFCompressImage;
	
	private TIFFColorSpace mTIFFColorSpace;

	private ModelViewOptions mModelViewOption;

	private String mRootFile;

	@Override
	public void setGraphType(ExportGraphicType aGraphicType) 
	{
		this.mGraphType =  aGraphicType;
	}

	@Override
	public ExportGraphicType getGraphType() 
	{
		return mGraphType;
	}

	@Override
	public void setGraphImageSize(int aGraphImageSize) 
	{
		// Not range checked; 0 or a negative value reaches the exporter's resize and yields a 0 or
		// negative target size.
		this.mGraphImageSize = aGraphImageSize;
	}

	@Override
	public int getGraphImageSize() 
	{
		return mGraphImageSize;
	}

	/**
	 * Set if the export picture should contain inverted colors or not
	 * @param aGraphInvertColors
	 */
	public void setGraphInvertColors(boolean aGraphInvertColors) 
	{
		this.mGraphInvertColors = aGraphInvertColors;
	}

	/**
	 * Check if the export picture should contain inverted colors or not
	 * @return - true to contain inverted colors or false if it should not
	 */
	public boolean isGraphInvertColors() 
	{
		return mGraphInvertColors;
	}
	
	/**
	 * Sets the colour depth of the exported PNG
	 */
	@Override
	public void setPNGColorDepth(PNGColorDepth anOption) 
	{
		mPNGColorDepth = anOption;
	}

	/**
	 * Get the color depth of the exported PNG
	 */
	public PNGColorDepth getPNGColorDepth() 
	{
		return mPNGColorDepth;
	}
	
	/**
	 * Sets if the exported TIFF is compressed
	 */
	@Override
	public void setTIFFCompressImage(boolean isCompressed) 
	{
		mTIFFCompressImage = isCompressed;
	}

	/**
	 * Gets if the exported TIFF is compressed
	 */
	public boolean getTIFFCompressImage() 
	{
		return mTIFFCompressImage;
	}
	
	/**
	 * Sets the TIFF color space
	 */
	@Override
	public void setTIFFColorSpace(TIFFColorSpace aColorSpace) 
	{
		mTIFFColorSpace = aColorSpace;
	}

	/**
	 * Gets the TIFF color space
	 */
	public TIFFColorSpace getTIFFColorSpace() 
	{
		return mTIFFColorSpace;
	}


	/**
	 * Stored and returned only; the image exporter never reads it.
	 */
	public void setModelViewOption(ModelViewOptions anOption) 
	{
		mModelViewOption = anOption;
	}

	public ModelViewOptions getModelViewOption() 
	{
		return mModelViewOption;
	}

	@Override
	public void setRootFilePath(String aRootFile) 
	{
		// Stored as given; no path is checked or normalised here.
		mRootFile = aRootFile;
	}

	@Override
	public String getRootFilePath() 
	{
		return mRootFile;
	}
}
