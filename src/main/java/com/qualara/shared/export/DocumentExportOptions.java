/*
 * Holds the settings for exporting a document, a bag of fields each read and written through its
 * own getter and setter, with no checks on what is stored. Three fields start with set values: the
 * model view option at print setting, break-point preservation on and styled HTML tables on; the
 * rest keep Java defaults of null, false or 0 until set. isExportAllLayers is the only method that
 * works out a result, combining the pivot table option with a layer flag passed in by the caller.
 */
package com.qualara.shared.export;

public class DocumentExportOptions implements IExportOptions {
	
	private ExportDocumentType mDocumentType; 
	private PivotTableOptions mPivotTableOption;
	/**
	 * Starts at the print-setting mode, so reads before any set never see null for this option.
	 */
	private ModelViewOptions mModelViewOption = ModelViewOptions.MVPrintSetting;
	private WideTablesOptions mWideTablesOption;
	private boolean mAddFootnotes;
	/**
	 * Break points are preserved unless a caller turns this off.
	 */
	private boolean mPreserveBreakPoints = true;
	private boolean mExportHTMLHeaders;
	private String mFileLocation;
	private char mColTxtBorderCharacter;
	private char mRowTxtBorderCharacter;
	/**
	 * Stays 0 until set; the setter accepts any int, negative included, without checks.
	 */
	private int mTxtColumnWidth;
	private TextOptions mTextOption;
	private boolean mTextWidthAutofit;
	private boolean mInsertPageBreakBetweenTable;
	private boolean mPPTUseViewerOutlines;
	private boolean mPDFEmbedBookmarks;
	private boolean mPDFEmbedFonts;
	private String mExcelSheetname;
	private ExcelOperationOptions mExcelOperationOption;
	private ExcelLocationOptions mExcelLocationOption;
	private String mExcelStartingCellRef;
	/**
	 * Holds the caller's object itself, not a copy, so later changes to that object show up here.
	 */
	private PageSetupExportOptions mPageSetup;
	private String mViewerDocName;
	/**
	 * HTML tables are styled by default; read and written via isHtmlWithStyle and
	 * setHtmlWithStyle.
	 */
	private boolean mExportHtmlTableWithStyle = true;
	
	public void setDocumentType(ExportDocumentType doc) {
		mDocumentType = doc;
	}
	
	public ExportDocumentType getDocumentType() {
		return mDocumentType;
	}
	
	public void setPivotTableOption(PivotTableOptions option) {
		mPivotTableOption = option;
	}
	
	public PivotTableOptions getPivotTableOption() {
		return mPivotTableOption;
	}
	
    public void setModelViewOption(ModelViewOptions option) {
		mModelViewOption = option;
	}
	
	public ModelViewOptions getModelViewOption() {
		return mModelViewOption;
	}
	
	public void setWideTablesOption(WideTablesOptions option) {
		mWideTablesOption = option;
	}

	public WideTablesOptions getWideTablesOption() {
		return mWideTablesOption;
	}
	
	/**
	 * get this options for export all layers
	 * @param useLayerSetting
	 * the print layer setting, used when the pivot table option defers to it
	 * @return true = do all layers; false = do current layer
	 */
	public boolean isExportAllLayers(boolean useLayerSetting) {
		// Begins false so every pivot option other than the two below, null included, yields
		// current layer only.
		boolean exportAllLayers = false;
		
		// Enum identity check: with PTUsePrintLayerSetting the caller's flag decides, e.g.
		// useLayerSetting=false gives false; with PTExportAllLayers the flag is ignored and the
		// result is true.
		if (mPivotTableOption == PivotTableOptions.PTUsePrintLayerSetting)
			exportAllLayers = useLayerSetting; 
		else if (mPivotTableOption == PivotTableOptions.PTExportAllLayers)
			exportAllLayers = true;
		
		return exportAllLayers;
	}
	
	/**
	 * One flag, mAddFootnotes, backs both footnotes and captions; there is no separate caption
	 * setting.
	 */
	public void setIncludeFootnotesAndCaptions(boolean addFootnotes) {
		mAddFootnotes = addFootnotes;
    }
	
	public boolean isIncludeFootnotesAndCaptions() {
		return mAddFootnotes;
	}
	
    public boolean getExportHTMLHeaders() {
    	return mExportHTMLHeaders;
    }
    
    public void setExportHTMLHeaders(boolean bExport) {
    	mExportHTMLHeaders = bExport;
    }
	
	public void setColTxtBorderCharacter(char colTxtBorderCharacter) {
		mColTxtBorderCharacter = colTxtBorderCharacter;
	}
	
	public char getColTxtBorderCharacter() {
		return mColTxtBorderCharacter;
	}
	
	public void setRowTxtBorderCharacter(char rowTxtBorderCharacter) {
		mRowTxtBorderCharacter = rowTxtBorderCharacter;
	}
	
	public char getRowTxtBorderCharacter() {
		return mRowTxtBorderCharacter;
	}
	
	public void setTxtColumnWidth(int width) {
		mTxtColumnWidth = width;
	}
	
	public int getTxtColumnWidth() {
		return mTxtColumnWidth;
	}
	
	/**
	 * Backs mTextOption; the TextDoc naming appears only on the accessors.
	 */
	public void setTextDocOption(TextOptions option) {
		mTextOption = option;
	}
	
	public TextOptions getTextDocOption() {
		return mTextOption;
	}
	
	public void setTextWidthAutofit(boolean autofit) {
		mTextWidthAutofit = autofit;
	}
	
	public boolean isTextWidthAutofit() {
		return mTextWidthAutofit;
	}
	
	/**
	 * Paired getter is insertPageBreakBetweenTable, not an is- or get- form.
	 */
	public void setPageBreakBetweenTable(boolean addPagebreak) {
		mInsertPageBreakBetweenTable = addPagebreak;
	}
	
	public boolean insertPageBreakBetweenTable() {
		return mInsertPageBreakBetweenTable;
	}
	
	public void setPPTUseViewerOutlines(boolean useViewerOulines) {
		mPPTUseViewerOutlines = useViewerOulines;
	}
	
	public boolean getPPTUseViewerOutlines() {
		return mPPTUseViewerOutlines;
	}
	
	public void setPDFEmbedBookmarks(boolean embedBookmarks) {
		mPDFEmbedBookmarks = embedBookmarks;
	}
	
	/**
	 * Read side of setPDFEmbedBookmarks; embedFontsPDF below pairs with setPDFEmbedFonts the same
	 * way.
	 */
	public boolean embedBookmarksPDF() {
		return mPDFEmbedBookmarks;
	}
	
	public void setPDFEmbedFonts(boolean embedFonts) {
		mPDFEmbedFonts = embedFonts;
	}
	
	public boolean embedFontsPDF() {
		return mPDFEmbedFonts;
	}
	
	public String getExcelSheetname() {
		return mExcelSheetname;
	}
	
	public void setExcelSheetname(String sheetname) {
		mExcelSheetname = sheetname;
	}
	
	public void setExcelOperationOption(ExcelOperationOptions option) {
		mExcelOperationOption = option;
	}
	
	public ExcelOperationOptions getExcelOperationOption() {
		return mExcelOperationOption;
	}
	
	public void setExcelLocationOption(ExcelLocationOptions option) {
        mExcelLocationOption = option;
	}
	
	public ExcelLocationOptions getExcelLocationOption() {
		return mExcelLocationOption;
	}
	
	public String getExcelStartingCellRef() {
		return mExcelStartingCellRef;
	}
	
	/**
	 * Stored as given; no check that the string is a valid cell reference.
	 */
	public void setExcelStartingCellRef(String startingCellRef) {
		mExcelStartingCellRef = startingCellRef;
	}
	
	public void setPageSetup(PageSetupExportOptions pageSetup) {
		mPageSetup = pageSetup;
	}
	
	public PageSetupExportOptions getPageSetup() {
		return mPageSetup;
	}
	
	public String getFileLocation() {
		return mFileLocation;
	}
	
	/**
	 * Raw string with no path checks; null until set.
	 */
	public void setFileLocation(String fileLocation) {
		mFileLocation = fileLocation;
	}
	
	public String getViewerDocName() {
		return mViewerDocName;
	}
	
	public void setViewerDocName(String viewerDocName) {
		mViewerDocName = viewerDocName;
	}
	
	public boolean isHtmlWithStyle() {
		return mExportHtmlTableWithStyle;
	}
	
	public void setHtmlWithStyle(boolean htmlWithStyle) {
		mExportHtmlTableWithStyle = htmlWithStyle;
	}
	
	public boolean isPreserveBreakPoints() {
		return mPreserveBreakPoints;
	}
	
	public void setPreserveBreakPoints(boolean bPreserveBreakPoints)
	{
		mPreserveBreakPoints = bPreserveBreakPoints;
	}
}
