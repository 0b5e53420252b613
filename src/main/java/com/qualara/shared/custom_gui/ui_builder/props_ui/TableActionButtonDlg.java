/*
 * Runs a modal dialog that links a table definition to one multiple-selection field chooser in the
 * current panel, and picks which variable-name column of the table holds the key attribute. The
 * constructor stores the frame and table, then loadData fills the source list with chooser IDs
 * gathered recursively through panels and radio items. It also moves a still-valid existing link
 * into the one-row target list and fills the column dropdown. The arrow button moves the chosen ID
 * between the two lists, and enableLinkDropdown enables the column controls only when both a link
 * and a column exist. OK writes the result back to the table definition.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ComponentsArrowButton;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.PlainList;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssArrowButton.ButtonOrientation;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.TableColItem;
import com.qualara.uitools.ui_builder.definition.TableDefinition;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

/**
 * Listens to its own arrow button, so clicks that move an ID between the lists arrive in
 * actionPerformed.
 */
public class TableActionButtonDlg extends BaseDialog implements ActionListener {
	
	/*************************************************************
	 * member fields
	 *************************************************************/
	private BuilderFrame mFrame = null;
	/**
	 * Edited in place: OK writes the key provider name and key attribute here, and loadData may
	 * clear a provider name that no longer matches any chooser.
	 */
	private TableDefinition mTableDef = null;
	
	/**
	 * Control IDs of the multiple-selection choosers, in depth-first document order. findIndex
	 * uses positions in this list to put a returned ID back where it came from.
	 */
	private Vector <String> mChooserControlIDs;
	
	private JLabel mChooserListLabel;
	private PlainList mFieldChooserList;
	private DefaultListModel mFieldChooserListModel;
			
	private JLabel mTargetListLabel; 
	/**
	 * Holds zero or one chooser ID; the first element, when present, is the link that OK saves.
	 */
	private PlainList mTargetList;
	private DefaultListModel mTargetListModel;
	private TableLinkArrowButton mArrowButton;
			
	private JLabel mLinkedColLabel;
	/**
	 * Offers only the column IDs of table columns whose content type is VarName.
	 */
	private JComboBox mLinkedColumn; 
	private DefaultComboBoxModel mLinkedColModel;
	
	private JButton mOkButton;
	
	
	/*************************************************************
	 * ctor
	 *************************************************************/
	public TableActionButtonDlg(BuilderFrame frame, TableDefinition tblDef)
			throws HeadlessException {
		// Modal dialog titled from the resource bundle, which is loaded for the application
		// locale.
		super(
				frame, 
				BuilderResUtil.getString("IDS_TABLE_ACTION_BUTTON_DLG_TITLE"), 
				true,
				BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), 
						BuilderUtil.getInstance().getAppLocale()), 
				BuilderResBundle.getImageFolder());  
		
		mFrame = frame;
		mTableDef = tblDef;										
		// loadData fills the list and combo models and sets the arrow orientation, so the
		// components that init creates must already exist at this point.
		this.loadData();

		// Packing after the data is loaded lets the preferred sizes take in the loaded lists.
		this.pack();

		this.setLocationRelativeTo(frame);

	}

	/*************************************************************
	 * public methods
	 *************************************************************/
	/**
	 * Provide help for the SpssDialog.
	 */
	public void doHelp()
	{
		BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_linkto");
	}
	
	/**
	 * Initialize the GUI.
	 */
	@Override
	protected void init() {
		super.init();

		// important values for layout 
		
		final int alignWest = GridBagConstraints.FIRST_LINE_START;
		int gapTakeUpByMainAction = 12;
		
		JPanel mainPane = getViewPanel();	
		
		// Three columns: source list, arrow button, and the target list
		// with the linked column label and dropdown below it

		GridBagConstraints gridCon = new GridBagConstraints();
		// Cloned because the insets are changed with set for each control below, and only this
		// copy should change.
		Insets insets = (Insets) DialogUtil.getStandardControlInsets().clone();
		gridCon.fill = GridBagConstraints.NONE;		
		gridCon.weightx = 0.0;
		gridCon.weighty = 0.0;

		mChooserListLabel = DialogUtil.createLabel(this, "IDS_FIELD_CHOOSER_LIST");			
		insets.set(1, 2, 1, 2);
		// Grid plan: column 0 holds the source list, column 1 the arrow button, and column 2 the
		// target list, linked column label and dropdown; row 0 holds the list labels.
		DialogUtil.addUsingGBL(mainPane, mChooserListLabel, gridCon, 0, 0, 1, 1, alignWest, insets);
		
		mFieldChooserList = new PlainList("IDS_FIELD_CHOOSER_LIST");
		mChooserListLabel.setLabelFor(mFieldChooserList);
		mFieldChooserListModel = new DefaultListModel();
		mFieldChooserList.setModel(mFieldChooserListModel);
		mFieldChooserList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JScrollPane fieldListScroller = new JScrollPane(mFieldChooserList);
		fieldListScroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		fieldListScroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		int dataVisibleRows = 6; 
		// Preferred height is six rows, e.g. a fixed cell height of 18 gives a 150 by 108 pixel
		// scroller.
		int prefHeightNarrowList=mFieldChooserList.getFixedCellHeight() * dataVisibleRows;
		int prefWidthNarrowList=150;
		
		fieldListScroller.setPreferredSize(new Dimension(prefWidthNarrowList, prefHeightNarrowList));
		
		gridCon.fill = GridBagConstraints.BOTH;		
		gridCon.weightx = 0.0;
		int numRows = 3;
		gridCon.weighty = 0.0;
		int numCols = 1;
		final int portNarrowPlaceHolder = 0;
		
		final int westMarginNarrow = 2;
		final int eastMarginNarrow = westMarginNarrow;
		
		insets.set(1, westMarginNarrow, 10, eastMarginNarrow);
		// The source scroller spans rows 1 to 3, so it sits beside the target list, the linked
		// column label and the dropdown in column 2.
		DialogUtil.addUsingGBL(mainPane, fieldListScroller, gridCon, portNarrowPlaceHolder, 1, numCols, numRows, alignWest, insets);     				
		
		mTargetListLabel = DialogUtil.createLabel(this, "IDS_SELECTED_LIST");
		mTargetList = new PlainList("IDS_SELECTED_LIST");
		mTargetListLabel.setLabelFor(mTargetList);
		mTargetListModel = new DefaultListModel();
		mTargetList.setModel(mTargetListModel);
		mTargetList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// target list is always 1 row, and just as wide as primary list
		prefHeightNarrowList=mTargetList.getFixedCellHeight() + 6;
		Dimension singleRowDataDim = new Dimension(prefWidthNarrowList, prefHeightNarrowList); 
		mTargetList.setMaximumSize(singleRowDataDim);
		// we need to wrap the 1-row data list in a scroller if we want it to look right
		JScrollPane targetListScroller = new JScrollPane(mTargetList);
		// With room for exactly one item, scrollbars would only cover it, so both are turned off.
		targetListScroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		targetListScroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		targetListScroller.setPreferredSize(singleRowDataDim);

		// setup an arrow button to do our moves
		mArrowButton = new TableLinkArrowButton();
		// The source list goes with the right-pointing state and the target list with the
		// left-pointing state, matching the move directions used in actionPerformed.
		mArrowButton.registerComponents(mFieldChooserList, ButtonOrientation.right);
		mArrowButton.registerComponents(mTargetList, ButtonOrientation.left);
		mArrowButton.setArrowOrientation(ButtonOrientation.right);
		mArrowButton.addActionListener(this);
				
		// lay out list headers and their target lists
		
		
		gridCon.fill = GridBagConstraints.NONE;		
		gridCon.weightx = 0.0;
		gridCon.weighty = 0.0;
		
		final int westMarginWideCol = 8;
		final int eastMarginWideCol = westMarginWideCol;
		
		insets.set(1, westMarginWideCol, 8, eastMarginWideCol);
		// The arrow spans four rows of column 1, between the two lists.
		DialogUtil.addUsingGBL(mainPane, mArrowButton, gridCon, 1, 1, 1, 4, alignWest, insets);
		
		gridCon.weighty = 0.0;
		final int targetPort = 2;

		insets.set(1, 2, 1, 2);
		DialogUtil.addUsingGBL(mainPane, mTargetListLabel, gridCon, targetPort, 0, 1, 1, alignWest, insets);
		
		gridCon.fill = GridBagConstraints.HORIZONTAL;		
		// Weight 1.0 gives column 2 any extra width, so the target list and dropdown widen with
		// the dialog while the source list keeps its width.
		gridCon.weightx = 1.0;
		gridCon.weighty = 0.0;
		final int westMarginTargetHoldersTall = westMarginNarrow;
		final int eastMarginTargetHoldersTall = eastMarginNarrow;
		
		insets.set(1, westMarginTargetHoldersTall, 8, eastMarginTargetHoldersTall);

		final int rowTargetList = 1;
		
		DialogUtil.addUsingGBL(mainPane, targetListScroller, gridCon, targetPort, rowTargetList, 1, 1, alignWest, insets);
		
		mLinkedColLabel = DialogUtil.createLabel(this, "IDS_LINKED_COLUMN");
		mLinkedColumn = new JComboBox();
 		mLinkedColLabel.setLabelFor(mLinkedColumn);
 		mLinkedColModel = new DefaultComboBoxModel();
		mLinkedColumn.setModel(mLinkedColModel);

		final int rowLinkedColLabel = 2;
		// The label and dropdown sit below the target list, in rows 2 and 3 of column 2.
		final int rowLinkedColTarget = rowLinkedColLabel + 1;

		gridCon.fill = GridBagConstraints.NONE;		
		gridCon.weightx = 1.0;
		gridCon.weighty = 0.0;
		final int westMarginToTargetColHolder = 2;		
		final int eastMarginToTargetColHolder = 2;		
		insets.set(4, westMarginToTargetColHolder, 1, eastMarginToTargetColHolder);
		
		DialogUtil.addUsingGBL(mainPane, mLinkedColLabel, gridCon, targetPort, rowLinkedColLabel, 1, 1, alignWest, insets);
		
		gridCon.fill = GridBagConstraints.HORIZONTAL;		
		gridCon.weightx = 1.0;
		// Only the dropdown takes vertical weight, so extra height collects in the last row and
		// the controls above stay packed at the top.
		gridCon.weighty = 1.0;
		insets.set(1, westMarginToTargetColHolder, 10, eastMarginToTargetColHolder);
		DialogUtil.addUsingGBL(mainPane, mLinkedColumn, gridCon, targetPort, rowLinkedColTarget, 1, 1, alignWest, insets);

	}

	/**
	 * setupCmdButtonPanel - modifying for table dialog to add Help button to the panel
	 * @return the panel holding the OK, Cancel and Help buttons
	 */	
	protected JPanel setupCmdButtonPanel()
	{						
		// Double-buffered panel holding OK, Cancel and Help.
		JPanel jCmdButtonHolder = new JPanel(true);
		final  Insets insets = DialogUtil.getStandardButtonInsets();
		// Chooses between a horizontal row of buttons below the view and a vertical stack beside
		// it.
		boolean cmdBelow = DialogUtil.areCommandButtonsBelow();
		mOkButton = new JButton(new OkAction());
		JButton cancelButton = new JButton(new CancelAction());			
		JButton helpButton = new JButton(new HelpAction());
		DialogUtil.setupMacHelpButton(helpButton);
		if(cmdBelow)
		{
			jCmdButtonHolder.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
			// Horizontal spacing between buttons is the sum of the standard left and right button
			// insets.
			int sideBySideGap = insets.left + insets.right; 
			
			// On Mac, Help sits at the far left and Cancel then OK at the right; Cancel's weight
			// of 1.0 takes the spare width and pushes both of them east.
			if(OSInfo.getOSType() == OSInfo.OSType.MAC)
			{		
				jCmdButtonHolder.setLayout(new GridBagLayout());
				GridBagConstraints gridCon = new GridBagConstraints();
				Insets macRestOfRows = new Insets(0, sideBySideGap, 0, 0);
				
				int alignWest = GridBagConstraints.FIRST_LINE_START;								
				gridCon.weightx = 0.0;
				gridCon.weighty = 1.0;
				gridCon.fill = GridBagConstraints.HORIZONTAL;			
				DialogUtil.addUsingGBL(jCmdButtonHolder, helpButton, gridCon, 0, 0, 1, 1, alignWest, null);
				
				//Add OK and Cancel at end of first row
				int alignEast = GridBagConstraints.FIRST_LINE_END;
				gridCon.weightx = 1.0;
				gridCon.fill = GridBagConstraints.NONE;			
				DialogUtil.addUsingGBL(jCmdButtonHolder, cancelButton, gridCon, 1, 0, 1, 1, alignEast, macRestOfRows);
				
				gridCon.weightx = 0.0;
				gridCon.fill = GridBagConstraints.HORIZONTAL;			
				DialogUtil.addUsingGBL(jCmdButtonHolder, mOkButton, gridCon, 2, 0, 1, 1, alignEast, macRestOfRows);
			}
			else
			{ 
				// On other systems the three buttons are centered in the order OK, Cancel, Help.
				jCmdButtonHolder.setLayout(new FlowLayout(FlowLayout.CENTER, sideBySideGap, 0));
				jCmdButtonHolder.add(mOkButton);
				jCmdButtonHolder.add(cancelButton);
				jCmdButtonHolder.add(helpButton);			
			}
		}
		else
		{
			jCmdButtonHolder.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
			// Vertical spacing is the sum of the top and bottom insets; the first strut is doubled
			// to set the stack below the top edge.
			int stackedGap = insets.top + insets.bottom; 		
						
	        jCmdButtonHolder.setLayout(new javax.swing.BoxLayout(jCmdButtonHolder, BoxLayout.Y_AXIS));
	        
	        jCmdButtonHolder.add(Box.createVerticalStrut(stackedGap * 2));			
			jCmdButtonHolder.add(mOkButton);
			jCmdButtonHolder.add(Box.createVerticalStrut(stackedGap));
			jCmdButtonHolder.add(cancelButton);
			jCmdButtonHolder.add(Box.createVerticalStrut(stackedGap));
			jCmdButtonHolder.add(helpButton);
			jCmdButtonHolder.add(Box.createVerticalStrut(stackedGap));			
		}
			
		// Makes Enter trigger OK.
		getRootPane().setDefaultButton(mOkButton);
		
		return(jCmdButtonHolder);
	}

	
	/*
	 * Load initial field chooser data into ui components
	 */
	private void loadData(){
		mFieldChooserListModel.removeAllElements();
		
		// Rebuilds mChooserControlIDs from the current panel before the source list is filled.
		getComboItems();
		for(String nthChooserId : mChooserControlIDs)
			mFieldChooserListModel.addElement(nthChooserId);
		
		String linkedKeyProvider = mTableDef.getKeyProviderName();
		// An existing link is restored only if its chooser still exists. For example, with IDs [a,
		// b, c] and provider b, b moves to the target list, the source list becomes [a, c] and the
		// arrow points left.
		if((mChooserControlIDs.size() > 0) && (linkedKeyProvider.length() > 0)) {
			int selectedRowInSourceList = findIndex(linkedKeyProvider);
			if(selectedRowInSourceList >= 0) { // a real link
				mTargetListModel.addElement(linkedKeyProvider);
				mFieldChooserListModel.remove(selectedRowInSourceList);
				mArrowButton.setArrowOrientation(ButtonOrientation.left);
				enableLinkDropdown();
			}
			else{ // no longer viable
				// The stale name is cleared on the table definition at once, so Cancel does not
				// bring it back.
				mTableDef.setKeyProviderName("");
			}
		}
		
		// fill the linked column dropdown with the variable name columns
		mLinkedColModel.removeAllElements();
		
		// Only VarName columns are offered as key attributes.
		Vector<TableColItem> colItems = mTableDef.getColumns();
		int colCount = colItems.size();
		for(int nthCol = 0; nthCol < colCount; ++nthCol){
			TableColItem nthColItem= colItems.get(nthCol);
			TableColItem.ColContentType colType =  nthColItem.getContentType();
			if(colType ==  TableColItem.ColContentType.VarName){
				mLinkedColModel.addElement(nthColItem.getColId());
			}
			
		}

		if(mLinkedColModel.getSize() == 0){
			mLinkedColumn.setEnabled(false); // becomes empty, can't do anything with
		}
		else{
			String linkedColName = mTableDef.getKeyAttribute();
			// The stored key attribute is preselected only if it is still among the offered
			// columns. Otherwise the combo model keeps its default selection, which is the first
			// element added after the clear.
			if((linkedColName.length() > 0) && (mLinkedColModel.getIndexOf(linkedColName) >= 0))
				mLinkedColModel.setSelectedItem(linkedColName);
		}
			
		// The earlier call ran before the column model was refilled, so the enable state is worked
		// out again with the final column count.
		enableLinkDropdown(); // update enable state of the link controls

	}	
	
	/**
	 * Collects from the current panel of the canvas's dialog definition.
	 */
	private void getComboItems(){
		mChooserControlIDs = new Vector<String>();
		loadFieldChooserIds(mFrame.getCanvas().getDialogDefinition().getCurrentPanel(), mChooserControlIDs);
	}
	
	/**
	 * This method attempts to find the inputed string in the mChooserControlIDs list
	 * @param aString -- the string to search for
	 * @return the location of the string in the list.  If not found, returns -1.
	 */
	private int findIndex(String aString) {
	    // Returns the position in the full mChooserControlIDs list, not in the source list model;
	    // with duplicate IDs the first match wins.
	    int idx = -1;
	    for (String cid : mChooserControlIDs) {
	    	idx++;
	        if (aString.equals(cid))
	      	    return idx;
	    }
	    return -1;
	}
	
	/**
	 * Walks depth-first. Only PanelDefinition and RadioItemDefinition act as containers, and any
	 * other element ends the call. Nested panels and every item of each radio group are searched,
	 * so IDs come out in document order.
	 */
	private void loadFieldChooserIds(PanelElementDefinition aContainer, Vector <String> aFieldChooserIds){
		
		int childCount = 0;
		if(aContainer instanceof PanelDefinition){
			childCount = ((PanelDefinition)aContainer).getElementCount();
		}
		else if(aContainer instanceof RadioItemDefinition){
			childCount = ((RadioItemDefinition)aContainer).getElementCount();
		}
		else{ 
			return;
		}
		
		for(int nthChild = 0; nthChild < childCount; ++nthChild){
			PanelElementDefinition nthChildDef = null; 
			if(aContainer instanceof PanelDefinition)
				nthChildDef = ((PanelDefinition)aContainer).getPanelElement(nthChild);
			else
				nthChildDef = ((RadioItemDefinition)aContainer).getPanelElement(nthChild);
						
			// Only multiple-type choosers are collected; a child is then checked separately in
			// case it is itself a container to descend into.
			if(nthChildDef instanceof FieldChooserDefinition){
				FieldChooserDefinition nthFldChsrDef = (FieldChooserDefinition)nthChildDef;
				if(nthFldChsrDef.getChooserType() == FieldChooserDefinition.ChooserType.multiple){
					aFieldChooserIds.add(nthFldChsrDef.getControlId());
				}
			}
			
			if(nthChildDef instanceof PanelDefinition){
				loadFieldChooserIds(nthChildDef, aFieldChooserIds);
			}
			else if(nthChildDef instanceof RadioGroupDefinition){
				RadioGroupDefinition radioGrp = (RadioGroupDefinition)nthChildDef;
				int nthRdoItem = 0;
				int itemCnt = radioGrp.radioItemCount();
				while(nthRdoItem < itemCnt){
					RadioItemDefinition rdoItmDef = radioGrp.getRadioItem(nthRdoItem);
					loadFieldChooserIds(rdoItmDef, aFieldChooserIds);
					++nthRdoItem;
				}
			}
		}
	}
	
	/*************************************************************
	 * Interface methods
	 *************************************************************/
	public void actionPerformed(ActionEvent e){

		/* if a button source, then we have a call to an arrow button */
		if(e.getSource() instanceof ComponentsArrowButton) {
			// In the right-pointing state a click moves the selected source ID to the target. The
			// arrow turns left whether or not anything moved.
			if(mArrowButton.getArrowOrientation() == ButtonOrientation.right) {
				int selectedRowInSourceList = mFieldChooserList.getSelectedIndex();

				// The target list accepts at most one ID, so a second move is refused while it is
				// full.
				if( (selectedRowInSourceList >= 0) && (mTargetList.getModel().getSize() == 0)) {
					// a real selection - and selection is one-way
					mTargetListModel.addElement(mFieldChooserListModel.getElementAt(selectedRowInSourceList));
					mFieldChooserListModel.remove(selectedRowInSourceList);
					enableLinkDropdown();
				}
				mArrowButton.setArrowOrientation(ButtonOrientation.left); 
			}
			else { 
				// In the left-pointing state a click returns the selected target ID to the source
				// list, and the arrow then turns right.
				int selectedTgtIndex = mTargetList.getSelectedIndex();
				if( selectedTgtIndex >= 0 ) {
					String linkedKeyProvider = mTargetListModel.getElementAt(selectedTgtIndex).toString();
					int locInSrcLst = findIndex(linkedKeyProvider);
					// Because the source list lacks only this one ID, its index in the full list
					// is also its original slot. For example, with IDs [a, b, c] and source [a,
					// c], findIndex(b) is 1, and inserting there gives [a, b, c].
					mFieldChooserListModel.insertElementAt(linkedKeyProvider, locInSrcLst);
					mTargetListModel.remove(selectedTgtIndex);
					enableLinkDropdown();
				}
				mArrowButton.setArrowOrientation(ButtonOrientation.right);
			}
		}
	}

	/**
	 * helper routine to adjust controls for link column
	 */
	private void enableLinkDropdown() {
		// The column controls are enabled only when a link is present and at least one VarName
		// column exists.
		boolean keyColEligible = false;
		if((mTargetListModel.getSize() > 0 ) && (mLinkedColModel.getSize() > 0) )
			keyColEligible = true;
		
		mLinkedColLabel.setEnabled(keyColEligible);
		mLinkedColumn.setEnabled(keyColEligible);
	}
	
	/* ok */
	class OkAction extends AbstractAction
	{
		OkAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
		}

		public void actionPerformed(ActionEvent e)
		{
			// An empty target list means no link: both the provider name and the key attribute are
			// cleared, and the frame is marked modified only when an existing link is removed.
			if(mTargetListModel.getSize() > 0){
				// The only target entry becomes the key provider.
				mTableDef.setKeyProviderName(mTargetListModel.getElementAt(0).toString());
				// If no column is available or none is selected, the key attribute is saved empty.
				if((mLinkedColModel.getSize() > 0) && (mLinkedColModel.getSelectedItem() != null))
						mTableDef.setKeyAttribute(mLinkedColModel.getSelectedItem().toString());
				else
						mTableDef.setKeyAttribute("");
				// The frame is marked modified whenever a link is saved, even if it matches the
				// stored one.
				mFrame.setModified(true);
			}
			else{
				if(mTableDef.getKeyProviderName().length() > 0)
					mFrame.setModified(true);
				mTableDef.setKeyProviderName("");
				mTableDef.setKeyAttribute("");
			}
			
			// Closes the dialog after the table definition has been updated.
			dispose();
		}
	}

	/* cancel */	
	class CancelAction extends AbstractAction
	{
		CancelAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
		}

		public void actionPerformed(ActionEvent e)
		{
			// Closes without writing the list or dropdown choices to the table definition.
			dispose();	//Close 
		}
	}
	
	/* help */
	class HelpAction extends AbstractAction
	{
		HelpAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
		}

		public void actionPerformed(ActionEvent e)
		{
			doHelp();
		}
	}

	class TableLinkArrowButton extends ComponentsArrowButton{
		
		/*************************************************************
		 * ctor
		 *************************************************************/
		public TableLinkArrowButton(){
			super();
		}
		
		/**
		 * Keeps the arrow enabled, except in the right-pointing state when the target already
		 * holds its one allowed ID. A null holder leaves the enable state unchanged.
		 */
		protected void updateEnable(SrcDestHolder linkTgtList){
			
			if(linkTgtList ==  null) return;
						
			setEnabled(true);
			if(getArrowOrientation() == ButtonOrientation.right){ 
				if( mTargetListModel.getSize() == 1 )
					setEnabled(false); // only 1 at a time
				return;
			}
		}
	}
}
