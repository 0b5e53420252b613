/*
 * Lets the user pick where a field chooser gets its fields (another target list or chooser,
 * included or excluded) or which dataset selector feeds a dialog, and writes the choice back to
 * the definition on OK. Each constructor sets one of mVarListDef and mDlgDef and nulls the other,
 * and that choice picks the layout, the help topic and how OK stores the result. Construction runs
 * createPanel, then loadData, which walks the frame's panels to fill the available lists and
 * preselects the stored source. Arrow buttons then move one id at a time between an available list
 * and a one-slot selected list.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ComponentsArrowButton;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.PlainList;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssArrowButton;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssArrowButton.ButtonOrientation;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssButtonGroup;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.DatasetSelectorDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * FieldSourceSelectDlg is the dialog for choosing the field source of a field chooser
 * or the data source of a dialog.
 *
 */

public class FieldSourceSelectDlg extends BaseDialog implements ActionListener, ItemListener  {

	/**
	 * Supplies the dialog definition whose panels are scanned, and is marked modified when OK
	 * completes.
	 */
	private BuilderFrame mFrame;
	/**
	 * Set only by the field-chooser constructor; when non-null the dialog edits this control's
	 * field source and include flag.
	 */
	private VarListDefinition mVarListDef;
	/**
	 * Set only by the dialog constructor; a non-null value switches to data-source mode, which
	 * decides the help topic, the checks in loadData and the branch taken in OkAction.
	 */
	private DialogDefinition mDlgDef;
	private JRadioButton mActiveDataset ;

	// multiple target list field selector
	private JRadioButton mTargetListRadio ;
	private JRadioButton mSelectors;
	private JLabel mTargetListLabel;
	private PlainList mTargetList;
	private DefaultListModel mTargetListModel;
	/**
	 * Ids offered as field sources, in the order handleOnePanel found them; mTargetListModel
	 * mirrors this order minus the entry currently in the selected list, which lets a moved-back
	 * id return to its old position.
	 */
	private Vector<String> mTargetIDs;

	/**
	 * Every other field chooser seen while walking the panels, including those not offered because
	 * they already read from this control; checkCircular searches this list.
	 */
	private Vector<FieldChooserDefinition> mFieldChooserDef;
	
	private JLabel mSelectedTargetListLabel;
	private PlainList mSelectedTargetList;
	/**
	 * Holds at most one id, because the arrow only moves an entry right while this model is empty;
	 * element 0 is what OkAction stores.
	 */
	private DefaultListModel mSelectedTargetListModel;
	private TargetArrowButton mTargetArrowButton;

	private	JRadioButton mInSpecifiedRadio;
	private	JRadioButton mNotInRadio;
	private JLabel mSelectorListLabel;
	private PlainList mSelectorList;
	private DefaultListModel mSelectorListModel;
	/**
	 * Dataset selector ids in discovery order, playing the same role for mSelectorListModel that
	 * mTargetIDs plays for the target list.
	 */
	private Vector<String> mDatasetSelectorIDs;

	private JLabel mSelectedSelectorListLabel;
	private PlainList mSelectedSelectorList;
	private DefaultListModel mSelectedSelectorListModel;
	private TargetArrowButton mSelectorArrowButton;
	
	private JButton mOkButton;
	/**
	 * Becomes true only when OkAction completes; Cancel and a circular-source warning leave it
	 * false.
	 */
	private boolean mIsOKPressed;
	
	/**
	 * Creates a new <code>FieldSourceSelectDlg</code> instance.
	 *
	 * @param frame a <code>BuilderFrame</code> value
	 * @param vardef a <code>VarListDefinition</code> value
	 * @exception HeadlessException if an error occurs
	 */

	public FieldSourceSelectDlg(BuilderFrame frame, VarListDefinition vardef) throws HeadlessException  {
		// Order matters: createPanel places controls built by initVars, loadData fills their
		// models and may preselect a stored source, and only then does pack size the dialog to the
		// filled content.
		super(frame, BuilderResUtil.getString("IDS_FIELD_SOURCE_TITLE"), true,
		BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()), BuilderResBundle.getImageFolder());
		mFrame = frame;
		mVarListDef = vardef;
		mDlgDef = null;
		mIsOKPressed = false;
		createPanel();		
		loadData();
		pack();
		setLocationRelativeTo(frame);
	}


	/**
	 * Creates a new <code>FieldSourceSelectDlg</code> instance.
	 *
	 * @param frame a <code>BuilderFrame</code> value
	 * @param dlgDef a <code>DialogDefinition</code> value
	 * @exception HeadlessException if an error occurs
	 */
	public FieldSourceSelectDlg(BuilderFrame frame, DialogDefinition dlgDef) throws HeadlessException  {
		// Same sequence as the chooser constructor; mIsOKPressed keeps its default false here.
		super(frame, BuilderResUtil.getString("IDS_FIELD_SOURCE_TITLE"), true,
		BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()), BuilderResBundle.getImageFolder());
		mFrame = frame;
		mVarListDef = null;
		mDlgDef = dlgDef;		
		createPanel();
		loadData();
		pack();
		setLocationRelativeTo(frame);
	}	
	
	/**
	 * Chooses the help topic by mode: the data-source topic whenever a dialog definition was
	 * given, the field-source topic otherwise.
	 */
	public void doHelp() {
		if (mDlgDef != null) {
			BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_datasource");			
		} else {
			BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_fieldsource");
		}
	}

	/**
	 * init also creates the controls of this dialog
	 */		
	protected void init() {
		// Calling super.init first lets the base dialog set itself up before initVars creates the
		// radios, lists and arrow buttons that createPanel and loadData later rely on.
		super.init();
		initVars();
	}
	
	private void createPanel() {
		JPanel panel = getViewPanel();
				
		// Chooser layout is used whenever a var list definition exists or no dialog definition was
		// given; only a dialog definition alone yields the dataset selector layout.
		if (mVarListDef != null || mDlgDef == null) {
			createChooserSource(panel);
		} else {
			createDlgDatasource(panel);
		}
		setDefault();
	}	
	
	/**
	 * Lets the caller, after the modal dialog returns, tell whether the definition was written by
	 * OK.
	 */
	public boolean isOKPressed() {
		return mIsOKPressed;
	}

	/**
	 * Lays out a three-column grid: the available target list in column 0 (label in row 0, list
	 * spanning rows 1 and 2), the arrow in column 1, and in column 2 the one-entry selected list
	 * above the include and exclude group. The radios that choose the source kind are not placed
	 * in this layout.
	 */
	private void createChooserSource(JPanel panel ) {
		GridBagConstraints gbc = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;
		// Cloned so the insets.set calls below change only this copy.
		Insets insets = (Insets) DialogUtil.getStandardControlInsets().clone();		
				
		//add target List components			
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		insets.set(1, 16, 1, 2);
		DialogUtil.addUsingGBL(panel, mTargetListLabel, gbc, 0, 0, 1, 1, anchor, insets);		
		
		JScrollPane scroll = new JScrollPane(mTargetList);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);		
		// Room for four rows at 150 pixels wide; the list scrolls beyond that.
		scroll.setPreferredSize(new Dimension(150, mTargetList.getFixedCellHeight() * 4));		

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		insets.set(1, 16, 10, 2);
		DialogUtil.addUsingGBL(panel, scroll, gbc, 0, 1, 1, 2, anchor, insets);		
	
		//add right arrow button
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		insets.set(1, 8, 8, 8);
		DialogUtil.addUsingGBL(panel, mTargetArrowButton, gbc, 1, 1, 1, 2, anchor, insets);		
		
		
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;		
		insets.set(1, 2, 1, 2);		
		DialogUtil.addUsingGBL(panel, mSelectedTargetListLabel, gbc, 2, 0, 1, 1, anchor, insets);
		
		// Worked size: with a 16-pixel cell the selected list is 120 by 22, one row plus border
		// room, so both scroll bars are turned off.
		int add = 6;
		Dimension d = new Dimension();
		d.width = 120;
		d.height =	mSelectedTargetList.getFixedCellHeight() + add;
		mSelectedTargetList.setMaximumSize(d);
		
		scroll = new JScrollPane(mSelectedTargetList);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setPreferredSize(d);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		insets.set(1, 2, 6, 2);		
		DialogUtil.addUsingGBL(panel, scroll, gbc, 2, 1, 1, 1, anchor, insets);

		
		// Groups the include and exclude radios under a titled border in row 2 of column 2, below
		// the selected list.
		JPanel includePanel = new JPanel();
		includePanel.setLayout(new GridBagLayout());
		String title = BuilderResUtil.getString("IDS_FS_INCLUDE_PANEL_TITLE");
		includePanel.setBorder(new TitledBorder(title));

		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;		
		insets.set(1, 2, 1, 2);		
		DialogUtil.addUsingGBL(includePanel, mInSpecifiedRadio, gbc, 0, 0, 1, 1, anchor, insets);

		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;		
		insets.set(1, 2, 1, 2);		
		DialogUtil.addUsingGBL(includePanel, mNotInRadio, gbc, 0, 1, 1, 1, anchor, insets);
		
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		insets.set(1, 2, 10, 2);		
		DialogUtil.addUsingGBL(panel, includePanel, gbc, 2, 2, 1, 1, anchor, insets);	
	}



	/**
	 * Stacks the active-dataset radio and the selector radio across all three columns in rows 0
	 * and 1, then repeats the chooser's available, arrow and selected pattern for dataset
	 * selectors in rows 2 and 3, with the available list sized for six rows.
	 */
	private void createDlgDatasource(JPanel panel) {
		GridBagConstraints gbc = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets insets = (Insets) DialogUtil.getStandardControlInsets().clone();		
		
		//add data source components			
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		insets.set(1, 2, 6, 2);
		DialogUtil.addUsingGBL(panel, mActiveDataset, gbc, 0, 0, 3, 1, anchor, insets);


		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		insets.set(12, 2, 1, 2);
		DialogUtil.addUsingGBL(panel, mSelectors, gbc, 0, 1, 3, 1, anchor, insets);

		insets.set(1, 16, 1, 2);
		DialogUtil.addUsingGBL(panel, mSelectorListLabel, gbc, 0, 2, 1, 1, anchor, insets);		
		
		JScrollPane scroll = new JScrollPane(mSelectorList);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);		
		scroll.setPreferredSize(new Dimension(120, mSelectorList.getFixedCellHeight() * 6));		

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		insets.set(1, 16, 10, 2);
		DialogUtil.addUsingGBL(panel, scroll, gbc, 0, 3, 1, 1, anchor, insets);		
	
		//add right arrow button
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		insets.set(1, 8, 8, 8);
		DialogUtil.addUsingGBL(panel, mSelectorArrowButton, gbc, 1, 3, 1, 1, anchor, insets);		

					
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;		
		insets.set(1, 2, 1, 2);		
		DialogUtil.addUsingGBL(panel, mSelectedSelectorListLabel, gbc, 2, 2, 1, 1, anchor, insets);
		
		// Sized from mSelectorList's cell height plus 6 pixels, one row for the single selected
		// selector.
		Dimension d = new Dimension(120, mSelectorList.getFixedCellHeight() + 6);
		
		scroll = new JScrollPane(mSelectedSelectorList);
		scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setPreferredSize(d);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		insets.set(1, 2, 10, 2);		
		DialogUtil.addUsingGBL(panel, scroll, gbc, 2, 3, 1, 1, anchor, insets);
	}


	/**
	 * Selecting a radio here fires itemStateChanged through the listeners added in initVars, which
	 * reaches enableOKButton, so mOkButton must already exist. The two enable calls afterwards
	 * override what that listener set: the selector controls end up disabled, while
	 * enableTargetListControls leaves the target controls enabled whatever it is passed.
	 */
	private void setDefault() {
		if (mDlgDef != null) {
			mActiveDataset.setSelected(true);		
		} else {
			mTargetListRadio.setSelected(true);
		}
	
		enableTargetListControls(false);
		enableSelectorListControls(false);		
	}

	/**
	 * Builds every control for both layouts, even though each mode places only some of them.
	 */
	private void initVars() {
		
		//field list control
		mActiveDataset = new JRadioButton(BuilderResUtil.getString("IDS_FS_ACTIVE_DATASET"));
		mActiveDataset.setMnemonic(BuilderResUtil.getAccessKey("IDK_FS_ACTIVE_DATASET").intValue());
		mActiveDataset.addItemListener(this);
		
		mTargetListRadio = new JRadioButton(BuilderResUtil.getString("IDS_FS_TARGET_LIST"));
		mTargetListRadio.setMnemonic(BuilderResUtil.getAccessKey("IDK_FS_TARGET_LIST").intValue());
		mTargetListRadio.addItemListener(this);

		
		mSelectors = new JRadioButton(BuilderResUtil.getString("IDS_FS_SELECTOR"));
		mSelectors.setMnemonic(BuilderResUtil.getAccessKey("IDK_FS_SELECTOR").intValue());
		mSelectors.addItemListener(this);		

		// One group for all three source-kind radios, so selecting one deselects the others.
		SpssButtonGroup radioButtonGroup = new SpssButtonGroup();
		radioButtonGroup.add(mActiveDataset);		
		radioButtonGroup.add(mTargetListRadio);
		radioButtonGroup.add(mSelectors);				

		mTargetListLabel = DialogUtil.createLabel(this, "IDS_FS_TARGET_LIST_LABEL");
		mTargetList = new PlainList("IDS_FS_TARGET_LIST");
		mTargetListLabel.setLabelFor(mTargetList);
		mTargetListModel = new DefaultListModel();
		mTargetList.setModel(mTargetListModel);
		mTargetList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		mSelectedTargetListLabel = DialogUtil.createLabel(this, "IDS_FS_SELECTED_TARGET_LIST_LABEL");
		mSelectedTargetList = new PlainList("IDS_FS_TARGET_SELECTED_LIST");
		mSelectedTargetListLabel.setLabelFor(mSelectedTargetList);
		mSelectedTargetListModel = new DefaultListModel();
		mSelectedTargetList.setModel(mSelectedTargetListModel);
		mSelectedTargetList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		


		// Bound to both lists: the available list as its right-pointing source and the selected
		// list as its left-pointing source; it starts pointing right, meaning move into the
		// selected list.
		mTargetArrowButton = new TargetArrowButton();
		mTargetArrowButton.registerComponents(mTargetList, SpssArrowButton.ButtonOrientation.right);
		mTargetArrowButton.registerComponents(mSelectedTargetList, SpssArrowButton.ButtonOrientation.left);
		mTargetArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
		mTargetArrowButton.addActionListener(this);
		
		mInSpecifiedRadio = new JRadioButton(BuilderResUtil.getString("IDS_FS_INCLUDE_RADIO"));
		mInSpecifiedRadio.setMnemonic(BuilderResUtil.getAccessKey("IDK_FS_INCLUDE_RADIO").intValue());
		// Include stays the default unless fillSelectedTargetList copies the chooser's stored
		// flag.
		mInSpecifiedRadio.setSelected(true);

		mNotInRadio = new JRadioButton(BuilderResUtil.getString("IDS_FS_NOT_INCLUDE_RADIO"));
		mNotInRadio.setMnemonic(BuilderResUtil.getAccessKey("IDK_FS_NOT_INCLUDE_RADIO").intValue());

		SpssButtonGroup inRanioGroup = new SpssButtonGroup();
		inRanioGroup.add(mInSpecifiedRadio);		
		inRanioGroup.add(mNotInRadio);		

		mSelectorListLabel = DialogUtil.createLabel(this, "IDS_FS_SELECTOR_LIST_LABEL");
		mSelectorList = new PlainList("IDS_FS_SELECTOR_LIST");
		mSelectorListLabel.setLabelFor(mSelectorList);
		mSelectorListModel = new DefaultListModel();
		mSelectorList.setModel(mSelectorListModel);
		mSelectorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		mSelectedSelectorListLabel = DialogUtil.createLabel(this, "IDS_FS_SELECTED_SELECTOR_LIST_LABEL");
		mSelectedSelectorList = new PlainList("IDS_FS_SELECTOR_SELECTED_LIST");
		mSelectedSelectorListLabel.setLabelFor(mSelectedSelectorList);
		mSelectedSelectorListModel = new DefaultListModel();
		mSelectedSelectorList.setModel(mSelectedSelectorListModel);
		mSelectedSelectorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	

		mSelectorArrowButton = new TargetArrowButton();
		mSelectorArrowButton.registerComponents(mSelectorList, SpssArrowButton.ButtonOrientation.right);
		mSelectorArrowButton.registerComponents(mSelectedSelectorList, SpssArrowButton.ButtonOrientation.left);
		mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);			
		mSelectorArrowButton.addActionListener(this);	
	}		

	
	/**
	 * Builds OK, Cancel and Help and lays them out by platform convention; it creates mOkButton,
	 * which enableOKButton depends on, and makes OK the default button so Enter triggers it.
	 */
	protected JPanel setupCmdButtonPanel() {
		
		JPanel panel = new JPanel(true);
		Insets standardBtnInsets = DialogUtil.getStandardButtonInsets();
		boolean belowButtons = DialogUtil.areCommandButtonsBelow();
		mOkButton = new JButton(new OkAction());
		JButton cancelButton = new JButton(new CancelAction());
		JButton helpButton = new JButton(new HelpAction());
		DialogUtil.setupMacHelpButton(helpButton);

		if (belowButtons) {
			// Buttons are below the contents of the dialog				
			panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));				
			// gap between buttons from the standard button insets				
			int gap = standardBtnInsets.left + standardBtnInsets.right;				
			// for Mac we want the Help button on the left so have to use GridbagLayout				
			if (OSInfo.getOSType() == OSInfo.OSType.MAC) {					
				panel.setLayout(new GridBagLayout());					
				GridBagConstraints gc = new GridBagConstraints();					
				Insets insets = new Insets(0, gap, 0, 0);					
				int anchor = GridBagConstraints.FIRST_LINE_START;					
				gc.weightx = 0.0;					
				gc.weighty = 1.0;					
				gc.fill = GridBagConstraints.HORIZONTAL;					
				DialogUtil.addUsingGBL(panel, helpButton, gc, 0, 0, 1, 1, anchor, null);					
				anchor = GridBagConstraints.FIRST_LINE_END;					
				// Cancel's weightx of 1 with an end anchor absorbs the spare width, so Help sits
				// alone at the left and Cancel then OK sit at the right edge.
				gc.weightx = 1.0;					
				gc.fill = GridBagConstraints.NONE;					
				DialogUtil.addUsingGBL(panel, cancelButton, gc, 1, 0, 1, 1, anchor, insets);					
				gc.weightx = 0.0;
				gc.fill = GridBagConstraints.HORIZONTAL;					
				DialogUtil.addUsingGBL(panel, mOkButton, gc, 2, 0, 1, 1, anchor, insets);				
			} else {					
				// For all non-MAC platforms we can use FlowLayout					
				panel.setLayout(new FlowLayout(FlowLayout.CENTER, gap, 0));					
				// Order here is OK, Cancel, Help, centered with the inset-derived gap between
				// buttons.
				panel.add(mOkButton);
				panel.add(cancelButton);
				panel.add(helpButton);				
			}			
		} else {// Buttons are positioned to the right				
			panel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));				
			// gap between buttons from the standard button insets				
			int gap = standardBtnInsets.top + standardBtnInsets.bottom;				
			panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));				
			// A double gap above OK sets the column of buttons lower than the spacing between
			// them.
			panel.add(Box.createVerticalStrut(    gap * 2));
			panel.add(mOkButton);
			panel.add(Box.createVerticalStrut(    gap));
			panel.add(cancelButton);
			panel.add(Box.createVerticalStrut(    gap));
			panel.add(helpButton);
			panel.add(Box.createVerticalStrut(    gap));
		}			
		getRootPane().setDefaultButton(mOkButton);
		return panel;		
	}
	
	/**
	 * Rebuilds both id lists from scratch by walking every top-level panel of the frame's dialog
	 * definition, then copies them into the list models in discovery order. Source kinds with no
	 * candidates get their radio disabled, and the selector radio is always disabled in chooser
	 * mode. Finally the stored source id is looked up; one that matches no candidate is cleared on
	 * the definition at once, before OK or Cancel.
	 */
	private void loadData(){
		
		mTargetIDs= new Vector<String>();
		mDatasetSelectorIDs=new Vector<String>();
		mSelectorListModel.removeAllElements();
		mTargetListModel.removeAllElements();
		
		mFieldChooserDef = new Vector<FieldChooserDefinition>();
		
		LinkedList panelList = mFrame.getDialogDefinition().getPanels();
		boolean isChooser = false;
		// Only a FieldChooserDefinition collects target and chooser candidates; any other var list
		// definition, or the dialog mode, gathers dataset selectors instead.
		if (mVarListDef != null && mVarListDef instanceof FieldChooserDefinition) {
			isChooser = true;
		}		
		for (Iterator i = panelList.iterator(); i.hasNext(); ) {
			PanelDefinition panel = (PanelDefinition)i.next();
			handleOnePanel(panel, isChooser);				
		}
			
		Iterator iter = mTargetIDs.iterator();
		while (iter.hasNext()) {
			mTargetListModel.addElement((String)iter.next());
		}
		mTargetList.setModel(mTargetListModel);
		
		iter = mDatasetSelectorIDs.iterator();
		while (iter.hasNext()) {
			mSelectorListModel.addElement((String)iter.next());
		}
		mSelectorList.setModel(mSelectorListModel);
		
		if (mTargetListModel.getSize() == 0) {
			mTargetListRadio.setSelected(false);
			mTargetListRadio.setEnabled(false);
		}
		
		if (mSelectorListModel.getSize() == 0 || mDlgDef == null) {
			mSelectors.setSelected(false);
			mSelectors.setEnabled(false);
		}
				
		String fieldSourceID;
		if (mVarListDef != null) {
			fieldSourceID = mVarListDef.getFieldSourceID();
		} else {
			
			// Dialog mode reads the selector id from the definition passed in, which OkAction
			// later writes alongside the frame's own definition.
			fieldSourceID = mDlgDef.getDatasetSeletorId();
		}
		boolean bRet = true;
		// An empty stored id means no source is set, so nothing is preselected.
		if (fieldSourceID.length() > 0) {
			if (mDlgDef != null) {
				bRet = fillSelectedSelectorList(fieldSourceID);
			} else {
				// Chooser mode tries the selector list first and falls back to the target list.
				bRet = fillSelectedSelectorList(fieldSourceID);
				if (bRet == false) {
					bRet = fillSelectedTargetList(fieldSourceID);
				}
			}
			// Example: a chooser whose stored source names a target list that no longer exists
			// finds it in neither list, so its field source becomes empty.
			if (bRet == false) {
				if (mVarListDef != null) {
					mVarListDef.setFieldSourceID("");
				} else {					
					mDlgDef.setDatasetSeletorId("");
				}
			}
			
		}
	}
	
	/**
	 * In chooser mode every element except this control itself is considered: target lists are
	 * offered, other choosers are recorded for the cycle check and offered unless their own source
	 * is this control, and nested panels are walked recursively. Otherwise only dataset selectors
	 * are collected, and nested panels are not entered.
	 */
	private void handleOnePanel(PanelDefinition panel, boolean isChooser ) {
		for (int i = 0; i < panel.getElementCount(); i ++) {
			PanelElementDefinition elementDef = panel.getPanelElement(i);
			String controlID = elementDef.getControlId();
			if (isChooser && !controlID.equals(mVarListDef.getControlId())) {				
				if (elementDef instanceof TargetListDefinition) {
					mTargetIDs.add(controlID);
				} else if (elementDef instanceof FieldChooserDefinition) {
					mFieldChooserDef.add((FieldChooserDefinition)elementDef);
					// skip choosers that already take their fields from this control
					if (!mVarListDef.getControlId().equals(((FieldChooserDefinition)elementDef).getFieldSourceID())) {
						mTargetIDs.add(controlID);
					}
				} else if (elementDef instanceof PanelDefinition) { //handle nested panels
					handleOnePanel((PanelDefinition)elementDef, isChooser );					
				}
			} else {
				if (elementDef instanceof DatasetSelectorDefinition) {
					mDatasetSelectorIDs.add(controlID);
				}
			}			
		}
	}
	
	/**
	 * Moves a stored selector id from the available list into the one-slot selected list and
	 * selects the selector radio. The vector index is valid for the model because loadData has
	 * just filled the model in the same order. Returns false when the id is not a known selector.
	 */
	private boolean  fillSelectedSelectorList(String selectorID) {
		int index = mDatasetSelectorIDs.indexOf(selectorID);
		boolean bRet = false;
		if (index >= 0) {	
			mSelectors.setSelected(true);
			mSelectedSelectorListModel.addElement(selectorID);
			mSelectorListModel.remove(index);
			mSelectorArrowButton.setArrowOrientation(ButtonOrientation.left);
			enableOKButton();
			bRet = true;
		}
		return bRet;
	}
	
	/**
	 * Same move for a target id, also restoring the stored include or exclude choice. The cast is
	 * reached only when the id is found, and target ids exist only in chooser mode, where
	 * mVarListDef is a FieldChooserDefinition.
	 */
	private boolean fillSelectedTargetList(String targetID) {
		int index = mTargetIDs.indexOf(targetID);
		boolean bRet = false;
		if (index >= 0) {
			mTargetListRadio.setSelected(true);
			mSelectedTargetListModel.addElement(targetID);
			mTargetListModel.remove(index);	
			mTargetArrowButton.setArrowOrientation(ButtonOrientation.left);
			enableOKButton();
			bRet = true;
			boolean isInclude = ((FieldChooserDefinition)mVarListDef).isFieldSourceInclude();
			if (isInclude) {
				mInSpecifiedRadio.setSelected(true);
			} else {
				mNotInRadio.setSelected(true);
			}
		}
		return bRet;
	}
	
	private void enableOKButton(){
		mOkButton.setEnabled(true);
	}

	/**
	 * Stores the chosen source on the definition, marks the frame modified and closes.
	 */
	class OkAction extends AbstractAction {
		OkAction() {
			putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
		}
			
		public void actionPerformed(ActionEvent e) {			
			String dlgFieldSourceID = "";			
			// Chooser mode: an empty selected list stores an empty source id; a selection that
			// leads back to this control through other choosers' sources shows a warning and keeps
			// the dialog open without writing anything.
			if (mDlgDef == null) {
				if (mSelectedTargetListModel.getSize() > 0) {
					dlgFieldSourceID = mSelectedTargetListModel.getElementAt(0).toString();
					boolean bCircular = checkCircular(dlgFieldSourceID);
					if (bCircular) {
						BuilderAlertPane.showWarningMessageDialog(FieldSourceSelectDlg.this, BuilderResUtil.getString("IDS_FIELD_CHOOSER_CIRCULAR"),BuilderUtil.getInstance().getAppVersionString());
						return;
					}
				}
				((FieldChooserDefinition) mVarListDef).setFieldSourceInclude(mInSpecifiedRadio.isSelected());
				mVarListDef.setFieldSourceID(dlgFieldSourceID);
			} else {				
				// Dialog mode: a selector counts only while the selector radio is on, so leaving
				// the active-dataset radio selected stores an empty id even if the selected list
				// holds an entry.
				if (mSelectors.isSelected() && mSelectedSelectorListModel.getSize() > 0) {
					dlgFieldSourceID = mSelectedSelectorListModel.getElementAt(0).toString();
				}
				// Written to both the frame's definition and the one given to the constructor, so
				// both hold the same id if they are different objects.
				mFrame.getDialogDefinition().setDatasetSeletorId(dlgFieldSourceID);
				mDlgDef.setDatasetSeletorId(dlgFieldSourceID);

			}
			mFrame.setModified(true);
			mIsOKPressed = true;
			dispose();
		}
	}
	
	/**
	 * Closes without writing; mIsOKPressed stays false, although loadData may already have cleared
	 * a stale source id.
	 */
	class CancelAction extends AbstractAction {
		 CancelAction() {
			putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
		 }
		public void actionPerformed(ActionEvent e) {
			dispose();
		}		 		 
	}
	
	class HelpAction extends AbstractAction {
		HelpAction() {
			putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
		 }

		public void actionPerformed(ActionEvent e) {
			doHelp();
		}		 		 		
	}
	
	/**
	 * Handles both arrow buttons; the arrow's current orientation decides the direction. Pointing
	 * right moves the highlighted available id into the empty selected list and flips the arrow
	 * left; pointing left moves the highlighted selected id back and flips the arrow right even
	 * when nothing was highlighted. Only the lists whose radio is selected react.
	 */
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource() instanceof ComponentsArrowButton) {
			
			if (mTargetListRadio.isSelected()) {
				
				if (mTargetArrowButton.getArrowOrientation() == ButtonOrientation.right) {					
					int selecindex = mTargetList.getSelectedIndex();
					// The selected list holds one id, so a second move right is ignored until it
					// is emptied.
					if ( selecindex >= 0 && mSelectedTargetList.getModel().getSize() == 0) {
						String id = mTargetListModel.getElementAt(selecindex).toString();
						mSelectedTargetListModel.addElement(mTargetListModel.getElementAt(selecindex));
						mTargetListModel.remove(selecindex);
						mTargetArrowButton.setArrowOrientation(ButtonOrientation.left);
					}
				} else {
					int selecindex = mSelectedTargetList.getSelectedIndex();
					if (selecindex >= 0) {
						String id = mSelectedTargetListModel.getElementAt(selecindex).toString();
						// Example: with mTargetIDs a, b, c and b moved out, the model is a, c;
						// moving b back inserts it at index 1, restoring a, b, c. This works
						// because at most one id is ever out of the model.
						int destIndex = mTargetIDs.indexOf(id);
						mTargetListModel.insertElementAt(id, destIndex);
						mTargetList.setSelectedIndex(destIndex);
						mSelectedTargetListModel.remove(selecindex);
					}
					mTargetArrowButton.setArrowOrientation(ButtonOrientation.right);
				}				
			} else if (mSelectors.isSelected()) {
								
				if (mSelectorArrowButton.getArrowOrientation() == ButtonOrientation.right) {
					int selecindex = mSelectorList.getSelectedIndex();
					if ( selecindex >= 0 && mSelectedSelectorList.getModel().getSize() == 0) {
						String id = mSelectorListModel.getElementAt(selecindex).toString();
						mSelectedSelectorListModel.addElement(mSelectorListModel.getElementAt(selecindex));
						mSelectorListModel.remove(selecindex);
						mSelectorArrowButton.setArrowOrientation(ButtonOrientation.left);
					}
				} else {
					int selecindex = mSelectedSelectorList.getSelectedIndex();
					if (selecindex >= 0) {
						String id = mSelectedSelectorListModel.getElementAt(selecindex).toString();
						int destIndex = mDatasetSelectorIDs.indexOf(id);
						mSelectorListModel.insertElementAt(id, destIndex);
						mSelectorList.setSelectedIndex(destIndex);
						mSelectedSelectorListModel.remove(selecindex);
					}
					mSelectorArrowButton.setArrowOrientation(ButtonOrientation.right);
				}				
			}
			
		}
		// Reached for every action event, whether or not anything moved.
		enableOKButton();
	}


	/**
	 * Enforces the one-slot rule: the button is disabled while pointing right if the matching
	 * selected list already holds its entry.
	 */
	class TargetArrowButton  extends ComponentsArrowButton {

    	protected void updateEnable(SpssArrowButton.SrcDestHolder selectedHolder) {
    		// A null holder leaves the enabled state as it is.
    		if ( selectedHolder == null) {
    			return;
    		}
    		setEnabled(true);
    		// The source component tells which pair of lists this button serves, since both arrow
    		// buttons share this class.
    		if (getSrcHolderComponent() == mTargetList) {
    			if (getArrowOrientation() == ButtonOrientation.right &&
    				mSelectedTargetListModel.getSize() == 1) {
    				setEnabled(false);
    			}
    		} else if (getSrcHolderComponent() == mSelectorList) {
    			if (getArrowOrientation() == ButtonOrientation.right &&
    				mSelectedSelectorListModel.getSize() == 1) {
    				setEnabled(false);
    			}
    		}
    	}

    }

	/**
	 * Enables the list group matching the radio that is now selected, reading current state rather
	 * than the event, so the deselect and select events of one switch give the same result. In
	 * this class only the three source-kind radios register this listener, and each event also
	 * enables OK.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() instanceof JRadioButton) {
			if (mActiveDataset.isSelected()) {				
				enableTargetListControls(false);
				enableSelectorListControls(false);								
			} else if (mTargetListRadio.isSelected()) {
				enableTargetListControls(true);
				enableSelectorListControls(false);
			} else if (mSelectors.isSelected()) {
				enableTargetListControls(false);
				enableSelectorListControls(true);
			}			
		}
		enableOKButton();
	}
	
	/**
	 * Covers the target lists, their labels, the arrow and the include and exclude radios.
	 */
	private void enableTargetListControls(boolean enable)
	
	{
		// the target list controls always stay enabled
		enable = true;
		mTargetListLabel.setEnabled(enable);
		mTargetList.setEnabled(enable);
		mSelectedTargetListLabel.setEnabled(enable);
		mSelectedTargetList.setEnabled(enable);
		mTargetArrowButton.setEnabled(enable);
		mInSpecifiedRadio.setEnabled(enable);
		mNotInRadio.setEnabled(enable);		
	}
	
	private void enableSelectorListControls(boolean enable)
	{
		mSelectorListLabel.setEnabled(enable);
		mSelectorList.setEnabled(enable);
		mSelectedSelectorListLabel.setEnabled(enable);
		mSelectedSelectorList.setEnabled(enable);
		mSelectorArrowButton.setEnabled(enable);		
	}
	// follows the chain of field sources and reports whether it leads back to this control
	private boolean checkCircular(String fieldID) {
		boolean isCircular = false;
		String curFieldID = "";
		curFieldID = fieldID;
		// Example: this control C1, candidate C2 whose source is C3, and C3 whose source is C1:
		// the walk reads C3, then C1, matches and returns true. An empty source returns false, and
		// so does reaching an id that is not a recorded chooser, such as a target list, because
		// the lookup returns null and the loop ends.
		FieldChooserDefinition chooserDef = getChooserCtrl(fieldID);
		while (chooserDef != null && curFieldID.length() > 0) {
			curFieldID = chooserDef.getFieldSourceID();
			if (curFieldID.length() == 0) {
				return false;
			} else if (curFieldID.equals(mVarListDef.getControlId())) {
				isCircular = true;
				break;
			}
			chooserDef = getChooserCtrl(curFieldID);
		}
		return isCircular;
	}
	
	/**
	 * Linear search by control id among the recorded choosers; returns null for a target list or
	 * an unknown id, which ends the walk in checkCircular.
	 */
	private FieldChooserDefinition getChooserCtrl(String fieldID) {
		for (int i = 0; i < mFieldChooserDef.size(); i ++) {
			if (fieldID.equals(mFieldChooserDef.get(i).getControlId())) {
				return mFieldChooserDef.get(i);
			}
		}
		return null;
	}
}
