/*
 * Builds the text of an OUTPUT EXPORT command from export settings that callers store through the
 * setters before calling generateSyntax. generateSyntax writes a comment header and the CONTENTS
 * subcommand, then follows one of two paths chosen by mExportDocument. The document path reads
 * mDocOption, and getDocumentSyntax sends each document type to its own helper. The graphic path
 * reads mGraphOption and goes through getGraphicSyntax. mFileSpec is shared by both paths: it
 * becomes DOCUMENTFILE for a document and IMAGEROOT for a single graphic. mGraphOption also feeds
 * the image keywords of HTML and text documents.
 */
package com.qualara.shared.export;

import com.qualara.shared.export.IExportOptions.ExcelLocationOptions;
import com.qualara.shared.export.IExportOptions.ExcelOperationOptions;
import com.qualara.shared.export.IExportOptions.ExportDocumentType;
import com.qualara.shared.export.IExportOptions.ExportGraphicType;
import com.qualara.shared.export.IExportOptions.ImageSizeUnits;
import com.qualara.shared.export.IExportOptions.ModelViewOptions;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.IExportOptions.PNGColorDepth;
import com.qualara.shared.export.IExportOptions.PivotTableOptions;
import com.qualara.shared.export.IExportOptions.TextOptions;
import com.qualara.shared.export.IExportOptions.WideTablesOptions;
import com.qualara.uitools.util.CharacterUtil;
import com.qualara.vis.specification.Length;
import com.qualara.vis.specification.UnitType;

import java.text.NumberFormat;
import java.util.Locale;

/** 
* <p/com.qualara.shared.export ExportOutputData
*  </br></br> 
*  <b> Description: </b> A class used to hold the export output command settings and to place them
*  in a syntax string as OUTPUT EXPORT command syntax. </br> 
* <b> Note:</b> This class is used by classes in the export package.</br>
*/

public class ExportOutputData
{
    /** Viewer document name */
    private String mViewerDocName;
	/** Document Export Options */
	private DocumentExportOptions mDocOption = null;
	/** Graphic Export Options */
	private GraphExportOptions mGraphOption = null;
	/** Is document being exported */
	private boolean mExportDocument;
	/** String containing fully qualified filespec */
    private String mFileSpec = "";   
    /** Indentation constant */
	private final static String mIndent2 = "\n  ";
	/** Indentation constant */
	private final static String mIndent5 = "\n     ";
	/** What objects to export */
	private ObjectToExport mContents;
	
	/** Generate the syntax for the OUTPUT EXPORT command from these settings.
	 *  @param source Identifier string for source of command
	 *  @return String containing the syntax for the OUTPUT EXPORT command.
	 */
    public String generateSyntax(String source)
    {
        // The output opens with a comment line built from the source, so "Export" gives "*
        // Export." and then "OUTPUT EXPORT" on the next line.
        StringBuffer cmd = new StringBuffer();        
        cmd.append("* ").append(source).append(".");
        cmd.append("\nOUTPUT EXPORT");
        
        // NAME is written only for a non-null, non-empty name; otherwise the command has no NAME
        // keyword.
        if(mViewerDocName != null && mViewerDocName.length() > 0)
        	cmd.append("  NAME=" + mViewerDocName);
        
        // the contents
        cmd.append(mIndent2 + "/CONTENTS  EXPORT=");
        // Any value other than All, including an unset null, produces VISIBLE.
        if (mContents == ObjectToExport.All)
            cmd.append("ALL");
        else
            cmd.append("VISIBLE");
        
        // The flag decides which options object is read. mDocOption must be set for a document
        // export, and mGraphOption for a graphic export.
        if(mExportDocument) // document export options
        {
            cmd.append("  LAYERS=");
            PivotTableOptions ptOptions = mDocOption.getPivotTableOption();
            // PRINTSETTING is the fallback for any other layer option, including null; MODELVIEWS
            // below uses the same fallback.
            if (ptOptions == PivotTableOptions.PTExportAllLayers)
                cmd.append("ALL");
            else if (ptOptions == PivotTableOptions.PTExportVisibleLayer)
                cmd.append("VISIBLE");
            else
                cmd.append("PRINTSETTING");
            cmd.append("  MODELVIEWS=");
            ModelViewOptions mvOptions = mDocOption.getModelViewOption();
            if (mvOptions == ModelViewOptions.MVExportAll)
                cmd.append("ALL");
            else if (mvOptions == ModelViewOptions.MVExportVisible)
                cmd.append("VISIBLE");
            else
                cmd.append("PRINTSETTING");
            // Format-specific subcommands are appended after the LAYERS and MODELVIEWS keywords on
            // the CONTENTS line.
            cmd.append(getDocumentSyntax());
        }
        else // single graphic options
        {
            cmd.append("  MODELVIEWS=");
            // mGraphOption is dereferenced here, before getGraphicSyntax checks it for null, so a
            // graphic export needs it set.
            ModelViewOptions mvOptions = mGraphOption.getModelViewOption();
            if (mvOptions == ModelViewOptions.MVExportAll)
                cmd.append("ALL");
            else if ( mvOptions == ModelViewOptions.MVExportVisible)
                cmd.append("VISIBLE");
            else
                cmd.append("PRINTSETTING");            

            cmd.append(getGraphicSyntax());
        }
        // The final period ends the command, and the newline separates it from any syntax that
        // follows.
        cmd.append(".\n");
        
        return cmd.toString();
    }
    
    /**
     * Get the document syntax
     * @return The syntax
     */
    private StringBuffer getDocumentSyntax()
    {
    	// If the document type matches none of the branches below, for example null, the buffer
    	// stays empty and only CONTENTS is emitted.
    	StringBuffer buffer = new StringBuffer();
    	
        ExportDocumentType format = mDocOption.getDocumentType();
		// The quoted file keyword is built once and passed to every format helper, so each
		// subcommand names the same mFileSpec.
		String fileOption = "  DOCUMENTFILE=" + quoteString(mFileSpec);
		
        if (format == ExportDocumentType.HTML)
        {
            // HTML writes its own keywords and then appends the image format and graphic
            // subcommand. In document mode that graphic subcommand carries no IMAGEROOT.
            buffer.append(mIndent2 + "/HTML");
			buffer.append(fileOption);
			buffer.append(mIndent5).append("NOTESCAPTIONS=");
			if (mDocOption.isIncludeFootnotesAndCaptions())
			    buffer.append("YES");
	        else
	            buffer.append("NO");
	        buffer.append(" STYLING=");
			if (mDocOption.isHtmlWithStyle())
			    buffer.append("YES");
	        else
	            buffer.append("NO");
			
			buffer.append("  ");
			// getImageformatSyntax dereferences mGraphOption, so HTML export needs graphic options
			// set.
			buffer.append(getImageformatSyntax());
	        buffer.append(getGraphicSyntax());
        }
        else if (format == ExportDocumentType.PDF)
        {
            // PDF emits only the bookmark and font flags; it adds no image or page-setup keywords.
            buffer.append(mIndent2 + "/PDF");
			buffer.append(fileOption);
			buffer.append(mIndent5);
			
			buffer.append("EMBEDBOOKMARKS=");
			if (mDocOption.embedBookmarksPDF())
			    buffer.append("YES");
	        else
	            buffer.append("NO");
	        
			buffer.append("  EMBEDFONTS=");
			if (mDocOption.embedFontsPDF())
			    buffer.append("YES");
	        else
	            buffer.append("NO");
        }
        else if (format == ExportDocumentType.Text ||
        		format == ExportDocumentType.UTF8 ||
        		format == ExportDocumentType.UTF16) {
        	// All three text types share one helper, which uses the type to pick the ENCODING
        	// value.
        	addTextSyntax(buffer, fileOption, format);
        }

        else if (format == ExportDocumentType.Excel ||
        		format == ExportDocumentType.Excelx ||
        		format == ExportDocumentType.Excelm) {
        	// The three Excel types share one helper, which uses the type to pick the subcommand
        	// name.
        	addExcelSyntax(buffer, fileOption, format);
        }
		else if (format == ExportDocumentType.WordRTF)
        {
			addWordRtfSyntax(buffer, fileOption);			
        }
        else if (format == ExportDocumentType.PPT)
        {
            addPptSyntax(buffer, fileOption);
        }
        // The returned buffer holds one subcommand, or is empty for an unmatched type.
        return buffer;
    }
    
    /**
     * Add the syntax for the text format options
     * @param aBuffer The syntax
     * @param aFileOption The file option
     * @param aType The text document type, which selects the encoding
     */
    private void addTextSyntax(StringBuffer aBuffer, String aFileOption, ExportDocumentType aType)
    {
        aBuffer.append(mIndent2 + "/TEXT");
        aBuffer.append(aFileOption);
        aBuffer.append(mIndent5);
        
        aBuffer.append("ENCODING=");

		// Text maps to LOCALE and UTF8 to UTF8; every other value reaching here is written as
		// UTF16.
		if (aType == ExportDocumentType.Text)
		    aBuffer.append("LOCALE");
		else if (aType == ExportDocumentType.UTF8)
		    aBuffer.append("UTF8");
		else
		    aBuffer.append("UTF16");
		
		aBuffer.append("  NOTESCAPTIONS=");
		if (mDocOption.isIncludeFootnotesAndCaptions())
		    aBuffer.append("YES");
        else
            aBuffer.append("NO");
        
		aBuffer.append("  SEPARATOR=");
		// With tabs no width or border keywords are written; COLUMNWIDTH, ROWBORDER and
		// COLUMNBORDER appear only for space separation.
		if (mDocOption.getTextDocOption() == TextOptions.TxtUseTabs)
		    aBuffer.append("TAB");
		else
        {
		    aBuffer.append("SPACE");
    		aBuffer.append(mIndent5);
    		aBuffer.append("COLUMNWIDTH=");

    		// AUTOFIT takes precedence, so the stored numeric width is ignored when autofit is on.
    		// Otherwise a width of 12 gives "COLUMNWIDTH=12".
    		if(mDocOption.isTextWidthAutofit())
                aBuffer.append("AUTOFIT");
    		else
    		    aBuffer.append(Integer.toString(mDocOption.getTxtColumnWidth()));
        
    		aBuffer.append("  ROWBORDER=");
    		// Each border character goes through quoteChar, so it is quoted the same way as
    		// strings.
    		aBuffer.append(quoteChar(mDocOption.getRowTxtBorderCharacter()));
    	
    		aBuffer.append("  COLUMNBORDER=");
    		aBuffer.append(quoteChar(mDocOption.getColTxtBorderCharacter()));
        }
			
		// The image keywords start on their own indented line beneath the text options.
		aBuffer.append(mIndent5);
		
		// Like HTML, text export requires mGraphOption to be non-null for the image format
		// keyword.
		aBuffer.append(getImageformatSyntax());
		aBuffer.append(getGraphicSyntax());
    }
    
    /**
     * Add the syntax for Excel
     * @param aBuffer The syntax
     * @param aFileOption The file option
     * @param aType The type
     */
    private void addExcelSyntax(StringBuffer aBuffer, String aFileOption, ExportDocumentType aType)
    {
        aBuffer.append(mIndent2);
        // Excelx gives /XLSX and Excelm gives /XLSM; the plain Excel type falls through to /XLS.
        if (aType == ExportDocumentType.Excelx)
        	aBuffer.append("/XLSX");
        else if (aType == ExportDocumentType.Excelm)
        	aBuffer.append("/XLSM");
        else
        	aBuffer.append("/XLS");
        aBuffer.append(aFileOption);
		aBuffer.append(mIndent5);
		aBuffer.append("OPERATION=");
		ExcelOperationOptions opOption = mDocOption.getExcelOperationOption();
	        
		// CREATEFILE is the fallback when the option is neither create-sheet nor modify-sheet.
		if (opOption == ExcelOperationOptions.CreateWorksheet)
		    aBuffer.append("CREATESHEET");
		else if (opOption == ExcelOperationOptions.ModifyWorksheet)
		    aBuffer.append("MODIFYSHEET");
		else
		    aBuffer.append("CREATEFILE");
		
		String sheetName = mDocOption.getExcelSheetname();
	        
		// The sheet name must not be null. An empty name omits SHEET entirely, so no empty quoted
		// value is written.
		if (sheetName.length() > 0)
		{
		    aBuffer.append("  SHEET=");
		    aBuffer.append(quoteString(sheetName));
		}
		
		aBuffer.append(mIndent5).append("LOCATION=");
		ExcelLocationOptions location = mDocOption.getExcelLocationOption();
		// Add-columns maps to LASTCOLUMN and add-rows to LASTROW. Anything else writes STARTCELL
		// with the quoted starting cell reference in parentheses.
		if (location == ExcelLocationOptions.AddColumns)
		    aBuffer.append("LASTCOLUMN");
	    else if (location == ExcelLocationOptions.AddRows)
	        aBuffer.append("LASTROW");
		else
		{
		    aBuffer.append("STARTCELL(");
		    aBuffer.append(quoteString(mDocOption.getExcelStartingCellRef()));
		    aBuffer.append(")");
		}
		
		aBuffer.append("  NOTESCAPTIONS=");
		if (mDocOption.isIncludeFootnotesAndCaptions())
		    aBuffer.append("YES");
		else
		    aBuffer.append("NO");
    }

    
    /**
     * Add the syntax for the RTF
     * @param aBuffer The syntax
     * @param aFileOption The file
     */
    private void addWordRtfSyntax(StringBuffer aBuffer, String aFileOption)
    {
        // The Word/RTF subcommand is /DOC, followed by the shared file keyword.
        aBuffer.append(mIndent2).append("/DOC");
		aBuffer.append(aFileOption);
		aBuffer.append(mIndent5);
		aBuffer.append("NOTESCAPTIONS=");
		if (mDocOption.isIncludeFootnotesAndCaptions())
		    aBuffer.append("YES");
		else
		    aBuffer.append("NO");
		
		aBuffer.append("  WIDETABLES=");
		WideTablesOptions wideOption = mDocOption.getWideTablesOption();
		// ASIS is the fallback for any wide-table option other than wrap or shrink; the same
		// mapping is used for PPT.
		if (wideOption == WideTablesOptions.WT_Wrap)
		    aBuffer.append("WRAP");
        else if (wideOption == WideTablesOptions.WT_Shrink)
            aBuffer.append("SHRINK");
		else
		    aBuffer.append("ASIS");
		
		aBuffer.append(" PAGEBREAKS=");
		if (mDocOption.isPreserveBreakPoints())
		    aBuffer.append("YES");
		else
		    aBuffer.append("NO");
		
		// Passing true makes the page setup start with PAGESIZE, whereas PPT passes false to get
		// SLIDESIZE.
		addPageSetupSyntax(aBuffer, true);
    }
    
    /**
     * Add the syntax for the PPT format
     * @param aBuffer The syntax
     * @param aFileOption The file option
     */
    private void addPptSyntax(StringBuffer aBuffer, String aFileOption)
    {
        aBuffer.append(mIndent2).append("/PPT");
		aBuffer.append(aFileOption);
		aBuffer.append(mIndent5);
		aBuffer.append("NOTESCAPTIONS=");
		if (mDocOption.isIncludeFootnotesAndCaptions())
		    aBuffer.append("YES");
		else
		    aBuffer.append("NO");
		
		aBuffer.append("  SLIDETITLES=");
		// SLIDETITLES comes from the viewer-outline flag of the document options.
		if (mDocOption.getPPTUseViewerOutlines())
		    aBuffer.append("YES");
		else
		    aBuffer.append("NO");
       
		aBuffer.append("  WIDETABLES=");
		WideTablesOptions wideOption = mDocOption.getWideTablesOption();
		if (wideOption == WideTablesOptions.WT_Wrap)
		    aBuffer.append("WRAP");
        else if (wideOption == WideTablesOptions.WT_Shrink)
            aBuffer.append("SHRINK");
		else
		    aBuffer.append("ASIS");

		// PPT shares the page setup keywords with Word/RTF; only the size keyword differs.
		addPageSetupSyntax(aBuffer, false);
    }
    
    /**
     * Add the syntax for the page setup information
     * @param aBuffer The syntax
     * @param aAddPageSize Flag value indicating to add the page size parameter
     */
    private void addPageSetupSyntax(StringBuffer aBuffer, boolean aAddPageSize)
    {
        PageSetupExportOptions pageinfo = mDocOption.getPageSetup();
               		
		// Millimeters are the default unit and are replaced only for Inches. The same unit prefix
		// wraps all six values written below.
		String unitString = "MM(";
		if (pageinfo.getUnits() == IExportOptions.MeasurementUnits.Inches)
		    unitString = "INCHES(";
		
		aBuffer.append(mIndent5);
        if (aAddPageSize)
		    aBuffer.append("PAGESIZE=");
		else
		    aBuffer.append("SLIDESIZE=");
		// For example, inches with width 8.5 and height 11 give "PAGESIZE=INCHES(8.5, 11.0)",
		// because Double.toString always writes a fraction digit and a "." separator.
		aBuffer.append(unitString);
		aBuffer.append(Double.toString(pageinfo.getWidth()) + ", ");
		aBuffer.append(Double.toString(pageinfo.getHeight()) + ")");
		
		// Each margin is wrapped in its own unit call, for example "TOPMARGIN=MM(20.0)".
		aBuffer.append("  TOPMARGIN=" + unitString);
		aBuffer.append(Double.toString(pageinfo.getTopMargin()) + ")");
		
		aBuffer.append("  BOTTOMMARGIN=" + unitString);
		aBuffer.append(Double.toString(pageinfo.getBottomMargin()) + ")");
				
		
		// Left and right margins go on a new indented line to keep lines short.
		aBuffer.append(mIndent5);
		aBuffer.append("LEFTMARGIN=" + unitString);
		aBuffer.append(Double.toString(pageinfo.getLeftMargin()) + ")");
		
		aBuffer.append("  RIGHTMARGIN=" + unitString);
		aBuffer.append(Double.toString(pageinfo.getRightMargin()) + ")");

    }
    
    /**
     * Get the string for the Graphic output options
     * @return The syntax
     */
    private StringBuffer getGraphicSyntax()
    {
    	StringBuffer buffer = new StringBuffer();
        
        // With no graphic options the result is empty, so a document export without graph options
        // appends nothing here.
        if (mGraphOption == null)
            return buffer;
        
        // In document mode the keywords follow the subcommand name after two spaces on the same
        // line.
        String fileOption = "  ";
        
        ExportGraphicType gFormat = mGraphOption.getGraphType();
        
        // For a single graphic, mFileSpec becomes the quoted IMAGEROOT, and the remaining keywords
        // move to the next indented line.
        if(mExportDocument == false) // only a single graphic export names an IMAGEROOT
        	fileOption = "  IMAGEROOT=" + quoteString(mFileSpec) + mIndent5;

        if (gFormat == ExportGraphicType.BMP)
        {
            buffer.append(mIndent2).append("/BMP");
            buffer.append(fileOption);
			
		    buffer.append("PERCENTSIZE=");
		    // The percentage is appended as an int, so 75 gives "PERCENTSIZE=75".
		    buffer.append(mGraphOption.getGraphImageSize());
			    
			buffer.append("  COMPRESS=");
			if (mGraphOption.getBMPCompressImage())
			    buffer.append("YES");
            else
                buffer.append("NO");
        }
        else if (gFormat == ExportGraphicType.EMF)
        {
            buffer.append(mIndent2).append("/EMF");
    		buffer.append(fileOption);
    		buffer.append("PERCENTSIZE=");
    		buffer.append(mGraphOption.getGraphImageSize());
        }
        else if(gFormat == ExportGraphicType.EPS)
        {
            buffer.append(mIndent2).append("/EPS");
            buffer.append(fileOption);
            
            // The cast requires that EPS exports are configured with an EPSGraphExportOptions
            // instance; any other subclass throws ClassCastException here.
            EPSGraphExportOptions graphEPS = (EPSGraphExportOptions)mGraphOption;
            
            buffer.append("WIDTH=");
            
            if (graphEPS.getImageSizeType() == EPSGraphExportOptions.EPSImageSizeType.Percentage)
            {
                buffer.append("PERCENT(");
                buffer.append(graphEPS.getSizePercentage()).append(")");
            }
            else
            {
                // The formatter uses the US locale with at most 2 decimals, so the syntax always has
                // a "." decimal separator. For example, 72 points in inches gives "1".
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                nf.setMaximumFractionDigits(2);
                
                ImageSizeUnits measurement = graphEPS.getSizeUnits();
                // The width is stored in points and converted only for centimeter or inch output.
                int width = graphEPS.getWidthPoints();
            
                if (measurement == ImageSizeUnits.Centimeters)
                {
                    buffer.append("CENTIMETERS(");
                        
                    Length len = new Length(width, UnitType.PT);
                        
                    buffer.append(nf.format(len.getValueInUnits(UnitType.CM,width))).append(")");
                } 
                else if (measurement == ImageSizeUnits.Inches)
                {
                    buffer.append("INCHES(");
                    
                    Length len = new Length(width, UnitType.PT);
                        
                    buffer.append(nf.format(len.getValueInUnits(UnitType.IN,width))).append(")");
                }
                else
                {
                    // The points branch writes the stored int as is, so 144 gives "POINTS(144)".
                    buffer.append("POINTS(");
                    buffer.append(width).append(")");
                }
            }
            
            buffer.append("  PREVIEW=");
            
            if (graphEPS.getIncludeTIFFIamge())
                buffer.append("YES");
            else
                buffer.append("NO");
            
            buffer.append("  FONTHANDLING=");
            
            // Only UseCurve maps to CURVES; every other font setting is written as REFERENCES.
            if (graphEPS.getEPSFonts() == EPSGraphExportOptions.EPSFonts.UseCurve)
                buffer.append("CURVES");
            else
                buffer.append("REFERENCES");
        }
        else if(gFormat == ExportGraphicType.JPG)
        {
            buffer.append(mIndent2).append("/JPG");
            buffer.append(fileOption);
			buffer.append("PERCENTSIZE=");
			buffer.append(mGraphOption.getGraphImageSize());
			buffer.append("  GRAYSCALE=");
			// The grayscale flag is read through a cast, so JPG exports need a
			// JPGGraphExportOptions instance.
			if (((JPGGraphExportOptions)mGraphOption).isJPEGConvertToGrayscale())
			    buffer.append("YES");
			else
			    buffer.append("NO");
        }
        else if (gFormat == ExportGraphicType.PNG)
        {
            buffer.append(mIndent2).append("/PNG");
            buffer.append(fileOption);
			buffer.append("PERCENTSIZE=");
			buffer.append(mGraphOption.getGraphImageSize());
			
			buffer.append("  DEPTH=");
			
	        // Each known color depth maps to its own DEPTH keyword, for example Grays to GRAYS256.
	        PNGColorDepth colorDepth = mGraphOption.getPNGColorDepth();
	        if (colorDepth == PNGColorDepth.Current)
	            buffer.append("SCREEN");
	        else if (colorDepth == PNGColorDepth.BlackWhite)
	            buffer.append("BLACKWHITE");
	        else if (colorDepth == PNGColorDepth.Grays)
	            buffer.append("GRAYS256");
	        else if (colorDepth == PNGColorDepth.SixteenColors)
	            buffer.append("COLORS16");
	        else if (colorDepth == PNGColorDepth.TwoFiftySixColors)
	            buffer.append("COLORS256");
			else if (colorDepth == PNGColorDepth.TrueColor24)
                buffer.append("TRUE24BIT");
			else if (colorDepth == PNGColorDepth.TrueColor36)
                buffer.append("TRUE32BIT");
        }
        else if (gFormat == ExportGraphicType.TIF)
        {
            // TIF writes only the percent size; the TIFF compression and color-space settings in
            // GraphExportOptions are not written to the syntax.
            buffer.append(mIndent2).append("/TIF");
            buffer.append(fileOption);
            buffer.append("PERCENTSIZE=");
            buffer.append(mGraphOption.getGraphImageSize());
        }
        
        return buffer;
    }
    
    /**
     * Gets the syntax option for the type of image type
     * @return The syntax
     */
    private StringBuffer getImageformatSyntax()
    {
        StringBuffer buffer = new StringBuffer();

        // image format
        buffer.append("IMAGEFORMAT=");
        ExportGraphicType gFormat = mGraphOption.getGraphType();
        // An unset graphic type is written as JPG. mGraphOption itself must be non-null, because
        // it is dereferenced without a check.
        if (gFormat == null || gFormat == ExportGraphicType.JPG)
            buffer.append("JPG");
        else if (gFormat == ExportGraphicType.BMP)
            buffer.append("BMP");
        else if (gFormat == ExportGraphicType.EMF)
            buffer.append("EMF");
        else if (gFormat == ExportGraphicType.EPS)
            buffer.append("EPS");
        else if (gFormat == ExportGraphicType.PNG)
            buffer.append("PNG");
    	else if (gFormat == ExportGraphicType.TIF)
            buffer.append("TIF");
        return buffer;
    }
    
    /**
     * Quote a character for the command syntax
     * @param aChar The character needing to be quoted
     * @return The quoted character
     */
    private String quoteChar(char aChar)
    {
        // The char is turned into a one-character string so it passes through the same smartQuote
        // call as strings.
        return CharacterUtil.smartQuote(aChar +"");
    }
    
    /**
     * Quote a string
     * @param aName Name to quote
     * @return The quoted string
     */
    private String quoteString(String aName)
    {
        // Every file name, sheet name and cell reference in the command goes through this single
        // quoting call.
        return CharacterUtil.smartQuote(aName);
    }

	/**
	 * @return the viewer document name
	 */
	public String getViewerDocName() {
		return mViewerDocName;
	}

	/**
	 * Set the viewer document name
	 * @param aViewerDocName
	 */
	public void setViewerDocName(String aViewerDocName) {
		// Used as given by generateSyntax; null or empty suppresses the NAME keyword.
		mViewerDocName = aViewerDocName;
	}

	/**
	 * @return Document options
	 */
	public DocumentExportOptions getDocOption() {
		return mDocOption;
	}

	/**
	 * Set the document option
	 * @param aDocOption
	 */
	public void setDocOption(DocumentExportOptions aDocOption) {
		// Read by every document helper; it must be set before generateSyntax when the
		// export-document flag is true.
		mDocOption = aDocOption;
	}

	/**
	 * @return Graphic options
	 */
	public GraphExportOptions getGraphOption() {
		return mGraphOption;
	}

	/**
	 * Set the graphics options
	 * @param aGraphOption
	 */
	public void setGraphOption(GraphExportOptions aGraphOption) {
		// Read by the graphic path and by the HTML and text image keywords; a null value leaves
		// the graphic subcommand empty.
		mGraphOption = aGraphOption;
	}

	/**
	 * @return Returns whether a document is being exported
	 */
	public boolean isExportDocument() {
		return mExportDocument;
	}

	/**
	 * Set the flag value indicating whether a document is being exported
	 * @param aExportDocument
	 */
	public void setExportDocument(boolean aExportDocument) {
		// Chooses between the document and graphic paths, and whether mFileSpec is written as
		// DOCUMENTFILE or IMAGEROOT.
		mExportDocument = aExportDocument;
	}

	/**
	 * @return the file specification
	 */
	public String getFileSpec() {
		return mFileSpec;
	}

	/**
	 * Set the file specification
	 * @param aFileSpec
	 */
	public void setFileSpec(String aFileSpec) {
		// mFileSpec starts as an empty string and is always passed through smartQuote before it is
		// written.
		mFileSpec = aFileSpec;
	}
	
	/**
	 * @return what objects to export
	 */
	public ObjectToExport getContents() {
		return mContents;
	}

	/**
	 * Set the objects to export
	 * @param aContents
	 */
	public void setContents(ObjectToExport aContents) {
		// Only All yields EXPORT=ALL; any other value, including null, yields VISIBLE.
		mContents = aContents;
	}
    
}
