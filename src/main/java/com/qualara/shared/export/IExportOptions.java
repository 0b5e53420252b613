package com.qualara.shared.export;

/**
 * Shared option constants and enums for every export type; interface fields are implicitly public
 * static final.
 */
public interface IExportOptions {

    /**
     * Result codes returned by an export. Zero is success, positive values
     * are errors.
     */
    static final short  RESULT_SUCCESS = 0;
    static final short  RESULT_ERR_GENERAL_FALURE = 1;
    static final short  RESULT_ERR_NO_OUTPUT_OPEN = 2;
    static final short  RESULT_ERR_NO_NAMED_OUTPUT_OPEN = 3;
    static final short  RESULT_ERR_VIEWER_EMPTY = 4;
    static final short  RESULT_ERR_NO_VISIBLE_ITEMS = 5;
    static final short  RESULT_ERR_NO_IMAGES = 6;
    static final short  RESULT_ERR_EMF_NOT_SUPPORTED = 7;
    static final short  RESULT_ERR_PPT_NOT_SUPPORTED = 8;
    static final short  RESULT_ERR_PPT_NOT_INSTALLED = 9;
    static final short  RESULT_ERR_FILE_INVALID = 10;
    static final short  RESULT_ERR_ROOT_INVALID = 11;
    static final short  RESULT_WARN_XLS_MAX_SHEETNAME_CHARACTER_LIMIT_EXCEEDED = 12;

    /* Warning codes below are negative. */
    static final short  RESULT_WARN_XLS_MAX_COLUMNS_LIMIT_EXCEEDED = -1;
    /**
     * The short type lets a caller test the sign: zero is success, above zero an error, below zero
     * a warning.
     */
    static final short  RESULT_WARN_XLS_MAX_CELL_CHARACTER_LIMIT_EXCEEDED = -2;
    static final short  RESULT_WARN_RTF_LONG_ROWLABEL_NO_WRAP = -3;
    static final short  RESULT_WARN_XLSX_MAX_COLUMNS_LIMIT_EXCEEDED = -4;

    /**
     * Enum constants keep declaration order, so inserting one shifts ordinal() of every later
     * constant in that enum.
     */
    enum ObjectToExport
    {
	    // All outputs available in the open file
	    All,
	    // All outputs visible available in the open file
	    AllVisible,
	    // Selected Output in the output window of the open file
	    Selected
    };

    enum ExportDocumentType
    {
	    WordRTF,
	    Excel,
        Excelx,
        Excelm,
	    HTML,
	    PDF,
	    PPT,
	    Text,
	    UTF8,
	    UTF16,
	    SPW,
	    /**
	     * None is the last constant and stands for no document type.
	     */
	    None
    };

	//
	// Enumeration for image type.
	//
    enum ExportGraphicType
    {
		// BMP - Windows Bitmap format
		BMP,
		// EMF - Enhanced Metafile format
		EMF,
		// EPS - Encapsulated Postscript format
		EPS,
		// JPEG - JPEG File format
		JPG,
		// PNG - Portable Network Graphics format
		PNG,
		// TIFF - Tag Image File format
		TIF
    };

    enum PivotTableOptions
    {
        PTUsePrintLayerSetting,
        PTExportAllLayers,
        PTExportVisibleLayer
    };

    enum ModelViewOptions
    {
        MVPrintSetting,
        MVExportAll,
        MVExportVisible
    };

    enum WideTablesOptions
   {
        WT_Wrap,
        WT_Shrink,
        WT_Extend
    };

    enum TextOptions
    {
        TxtUseTabs,
        TxtUseSpaces
    };

	//! <summary>
	//! enum for Excel operation options
	//! </summary>
    enum ExcelOperationOptions
    {
        CreateWorkbook,
        CreateWorksheet,
        ModifyWorksheet
	};

	//! <summary>
	//! enum for Excel location options
	//! </summary>
    enum ExcelLocationOptions
    {
        AddColumns,
        AddRows,
        OverwriteAtCellRef
    };

    //! <summary>
    //! enum for measurement units
    //! </summary>
    enum MeasurementUnits
    {
       /**
        * PageSetupExportOptions.setPage and loadPageFormat handle exactly these four constants; a
        * new one would need a branch in each.
        */
       Inches,
       Millimeters,
       Centimeters,
       PrintPoints
    };

	//! <summary>
	//! enum for Image Size Units
	//! </summary>
     enum ImageSizeUnits
     {
         /**
          * Distinct from MeasurementUnits: Points here is not interchangeable with
          * MeasurementUnits.PrintPoints.
          */
         Points,
         Inches,
         Centimeters
     };

	//! <summary>
	//! enum for EPS Image Size Type
	//! </summary>
     enum EPSImageSizeType
     {
                Percentage,
                PhysicalSize
      };

	//! <summary>
	//! enum for EPS Fonts
	//! </summary>
     enum EPSFonts
     {
                UseFontRef,
                UseCurve
     };

    //! <summary>
    //! enum for PNG Color Depth
    //! </summary>
    enum PNGColorDepth
    {
        Current,
        BlackWhite,
        Grays,
        SixteenColors,
        TwoFiftySixColors,
        TrueColor24,
        TrueColor36
    };

    //! <summary>
    //! enum for TIFF Color Space
    //! </summary>
    enum TIFFColorSpace
    {
        /**
         * TIFFColorSpace.RGB and EMFColorSpace.RGB are different types, so they never compare
         * equal.
         */
        RGB,
        CMYK
    };

    //! <summary>
    //! enum for EMF Color Space
    //! </summary>
    enum EMFColorSpace
    {
        RGB,
        CMYK
    };

}
