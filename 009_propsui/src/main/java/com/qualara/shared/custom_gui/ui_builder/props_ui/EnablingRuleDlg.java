/*
 * Lets the user give a panel element one enabling condition based on another control. The
 * candidate controls come from the dialog definition and fill a source list, and an arrow button
 * moves at most one of them into a one-slot target list. Choosing a control rebuilds the condition
 * combo. For combo boxes, list boxes and radio groups it also rebuilds a value combo, and the view
 * panel is laid out again with only the rows that control needs. The source list stays
 * index-aligned with mControlListDef, and the value combo with mListItems or mRadioItems, so
 * positions can be mapped back to definitions. On open, a saved first condition is restored; OK
 * replaces all of the element's conditions with one new ControlCondition, or clears them when
 * nothing is selected.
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
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ControlCondition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import com.qualara.uitools.util.AccessibleTextAreaPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

/**
 * The dialog handles clicks on its own arrow button; the OK, Cancel and Help buttons use the inner
 * Action classes instead.
 */
public class EnablingRuleDlg extends BaseDialog implements ActionListener {
	
	/**
	 * Owner frame that supplies the dialog definition searched for controls and panels, and that
	 * is marked modified when OK commits.
	 */
	private BuilderFrame mFrame;
	/**
	 * Resource keys for the condition and value labels, resolved by DialogUtil.createLabel in
	 * initVars.
	 */
	private static String sCondition = "IDS_ENABLING_RULE_ENABLE_CONDITION"; //$NON-NLS-1$
	private static String sValue = "IDS_ENABLING_RULE_ENABLE_VALUE"; //$NON-NLS-1$
	
	//panel vars
	private Vector<Component> mPanelComps;
	/**
	 * Candidate controls in the order shown in the source list; findIndex and fillComboModel look
	 * identifiers up here, and its positions are where identifiers return when moved back from the
	 * target list.
	 */
	private Vector<PanelElementDefinition> mControlListDef;
	/**
	 * The element whose conditions are edited; both setDefault and OkAction may remove its
	 * conditions.
	 */
	private PanelElementDefinition mCurrentDef;
	private AccessibleTextAreaPanel mInfoText;
	/**
	 * Items of the chosen combo or list box, in value-combo order, so OkAction can turn the
	 * selected value index into an item identifier.
	 */
	private Vector<ListDefinition.ListItem> mListItems;
	/**
	 * Radio items of the chosen radio group, added by fillComboModel in value-combo order and read
	 * by index in OkAction.
	 */
	private Vector<RadioItemDefinition> mRadioItems;
	
	private JLabel mSelectorListLabel;
	private PlainList mSelectorList;
	private DefaultListModel mSelectorListModel; //will contain identifiers
	private JScrollPane mSelectorPane;
	
	private JLabel mSelectedSelectorListLabel; //allow for single select & single controls
	private PlainList mSelectedSelectorList;
	private DefaultListModel mSelectedSelectorListModel;  //will contain one identifier
	private JScrollPane mSelectedSelectorPane;
	
	private TargetArrowButton mSelectorArrowButton;   // arrow buttons for identifiers
	
	private JLabel mCondiLabel;
	private JComboBox mCondiCombo;
	private DefaultComboBoxModel mCondiModel;
	
	private JLabel mValueLabel;
	private JComboBox mValueCombo;
	private DefaultComboBoxModel mValueModel;
	
	private JButton mOkButton;
	
	//for radio buttons
	private String mRadioGroupEnableID;
	
	/**
	 * Delegates with an empty enable ID; loadData compares that ID only when the current element
	 * is a radio item.
	 */
	public EnablingRuleDlg(BuilderFrame container, PanelElementDefinition currentDef )
	{
		this(container, currentDef, "");
	}
	
	/**
	 * Stores the owner, element and enable ID, then loadData fills the lists and restores any
	 * saved condition; pack and centring come last so the size reflects that state. loadData uses
	 * the list models from initVars and the OK button from setupCmdButtonPanel, so both must exist
	 * by the time it runs.
	 */
	public EnablingRuleDlg(BuilderFrame container, PanelElementDefinition currentDef, String enableID) throws HeadlessException
	{
		 super(container, BuilderResUtil.getString("IDS_ENABLING_RULE_TITLE"), true, //$NON-NLS-1$
				 BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()),
				 BuilderResBundle.getImageFolder());
		 mFrame = container;
		 mCurrentDef = currentDef;
		 mRadioGroupEnableID = enableID;
		 // Start empty so OkAction and fillComboModel have vectors to read and clear before any
		 // value-bearing control has been chosen.
		 mListItems = new Vector<ListDefinition.ListItem>();
		 mRadioItems = new Vector<RadioItemDefinition>();
		 loadData();
		 
		 pack();
		 setLocationRelativeTo(container);
	}
	
	
    /**
     * Opens this dialog's help topic through BuilderUtil; HelpAction calls it.
     */
    public void doHelp()
	{
		BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_enablingrule");
	}
	
	/**
	 * Builds every component first; the first layout shows only the two lists and the arrow
	 * button, since no control is selected yet.
	 */
	@Override
    protected void init()
	{
		super.init();
		initVars();
		fillPanel(getViewPanel(), false, false);
	}
	
	/**
	 * Lays out a three-column grid: column 0 holds the candidate list, column 1 the arrow button,
	 * column 2 the selected identifier and, on request, the condition rows 3 and 4 and the value
	 * rows 5 and 6. fillValue only counts when fillCondition is true. updateEnableCondition
	 * empties the panel before calling this again.
	 */
	private void fillPanel(JPanel panel, boolean fillCondition, boolean fillValue)
	{
		GridBagConstraints gbc = new GridBagConstraints();
        int anchor = GridBagConstraints.FIRST_LINE_START;
        Insets standardInsets = DialogUtil.getStandardControlInsets();
        // Cloned so the insets.set calls below change a private copy rather than the object
        // DialogUtil returned.
        Insets insets = (Insets)standardInsets.clone();
        
        int leftInset = 2;
        
        // info
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        insets.set(2, leftInset, 10, 2);
        // The info text spans all three columns of row 0.
        DialogUtil.addUsingGBL(panel , mInfoText, gbc, 0, 0, 3, 1, anchor, insets);
        
        // labels
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        insets.set(1, leftInset, 1, 2);
        DialogUtil.addUsingGBL(panel , mSelectorListLabel, gbc, 0, 1, 1, 1, anchor, insets);
        
        int layerCount;
        
        if(fillCondition && fillValue)
        	layerCount = 5;
        else if(fillCondition)
        	layerCount = 3;
        else
        	layerCount = 1;
        
        // The source pane always spans rows 2 to 6, so it runs alongside every row column 2 can
        // show.
        layerCount = 5;
        
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 0.0;
        // A vertical weight of 1 lets the candidate list take extra dialog height.
        gbc.weighty = 1.0;
        insets.set(1, leftInset, 10, 2);
        DialogUtil.addUsingGBL(panel , mSelectorPane, gbc, 0, 2, 1, layerCount, anchor, insets);
        
      //for arrow button
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        insets.set(1, 8, 8, 8);
        // The arrow button sits in row 2, beside the top of both lists.
        DialogUtil.addUsingGBL(panel , mSelectorArrowButton, gbc, 1, 2, 1, 1, anchor, insets);
        
        //for selected list label
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        insets.set(1, 2, 1, 2);
        DialogUtil.addUsingGBL(panel , mSelectedSelectorListLabel, gbc, 2, 1, 1, 1, anchor, insets);
        
      //for selected list
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        
        // Only the lowest filled row of column 2 gets weighty 1, which puts spare height below it
        // and keeps the right-hand rows packed at the top. That row is the selected pane when no
        // condition is shown, the condition combo when there is no value row, and otherwise the
        // value combo.
        if(fillCondition)
        	gbc.weighty = 0.0;
        else
        	gbc.weighty = 1.0;
        insets.set(1, 2, 4, 2);
        DialogUtil.addUsingGBL(panel , mSelectedSelectorPane, gbc, 2, 2, 1, 1, anchor, insets);
        
        if(fillCondition)
        {
        	// labels
            gbc.fill = GridBagConstraints.NONE;
            gbc.weightx = 0.0;
            gbc.weighty = 0.0;
            insets.set(1, 2, 2, 2);
            DialogUtil.addUsingGBL(panel , mCondiLabel, gbc, 2, 3, 1, 1, anchor, insets);
            
          //for condition combo
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 0.0;
            
            if(fillValue)
            	gbc.weighty = 0.0;
            else
            	gbc.weighty = 1.0;
            
            insets.set(1, 2, 4, 2);
            DialogUtil.addUsingGBL(panel , mCondiCombo, gbc, 2, 4, 1, 1, anchor, insets);
            
            if(fillValue)
            {
	            gbc.fill = GridBagConstraints.NONE;
	            gbc.weightx = 1.0;
	            gbc.weighty = 0.0;
	            insets.set(1, 2, 2, 2);
	            DialogUtil.addUsingGBL(panel , mValueLabel, gbc, 2, 5, 1, 1, anchor, insets);
	        	
	            gbc.fill = GridBagConstraints.HORIZONTAL;
	            gbc.weightx = 0.0;
	            gbc.weighty = 1.0;	            
	            insets.set(1, 2, 10, 2);
	            DialogUtil.addUsingGBL(panel , mValueCombo, gbc, 2, 6, 1, 1, anchor, insets);
            }
        }
        
       // A fixed 450 by 230 size makes the panel report the same size whatever rows are shown.
       panel.setPreferredSize(new Dimension(450, 230));
       panel.setMinimumSize(new Dimension(450, 230));
       
        
        // Needed because this also runs on a showing dialog after its components were removed and
        // re-added.
        panel.validate();
        panel.repaint();
	}
	
	/**
	 * Restores the element's first saved condition, if any: its control moves to the target list
	 * and the combos are rebuilt with the saved operator and value preselected. Only the first
	 * condition is read, matching OkAction, which writes a single one.
	 */
	private void setDefault()
	{
		Vector<ControlCondition> conditions = mCurrentDef.getCtrlConditions();
		
		if(conditions != null && conditions.size() > 0)
		{
			ControlCondition condi = conditions.get(0);
			String name = condi.getControlName();
			
			int index = findIndex(name);
			
			if(index >= 0)
			{
				mSelectedSelectorListModel.addElement(name);
				// index is valid in the source model because at this point the model holds exactly
				// the identifiers of mControlListDef, in the same order.
				mSelectorListModel.remove(index);
				
				// fillComboModel's result says whether the value row is needed, and that decides
				// the layout.
				updateEnableCondition(true, fillComboModel(name, condi));
				mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.left);
				
			}
			else
			{
				// The saved control is no longer a candidate, so the conditions are dropped from
				// the element here, before the user presses OK or Cancel.
				mCurrentDef.removeAllControlConditions();
			}
		}
		
		// OK must reflect the restored selection or the removed conditions.
		enableOKButton();
	}
	
	/**
	 * Creates all controls and models; no data is loaded here.
	 */
	private void initVars()
	{
		mPanelComps = new Vector<Component>();
		
		URL url = BuilderResUtil.getImageResource("infodot.png");
		mInfoText = new AccessibleTextAreaPanel(BuilderResUtil.getString("IDS_ENABLING_RULE_MESG"), //$NON-NLS-1$
					new ImageIcon(url), null , true);
		
		mSelectorListLabel = DialogUtil.createLabel(this, "IDS_ENABLING_RULE_IDENTIFIER_LIST"); //$NON-NLS-1$
		mSelectorList = new PlainList("IDS_ENABLING_RULE_IDENTIFIER_LIST"); //$NON-NLS-1$
		mSelectorListLabel.setLabelFor(mSelectorList);
		mSelectorListModel = new DefaultListModel<String>();
		mSelectorList.setModel(mSelectorListModel);
		mSelectorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		mSelectorPane = new JScrollPane(mSelectorList);
		mSelectorPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		mSelectorPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The source list is six fixed cell heights tall before it scrolls.
		mSelectorPane.setPreferredSize(new Dimension(150, mSelectorList.getFixedCellHeight() * 6));
		
		mPanelComps.add(mSelectorListLabel);
		mPanelComps.add(mSelectorPane);
		
		mSelectedSelectorListLabel = DialogUtil.createLabel(this, "IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST"); //$NON-NLS-1$
		mSelectedSelectorList = new PlainList("IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST"); //$NON-NLS-1$
		// The target list is one row high plus a few pixels and has no scroll bars, matching the
		// single identifier it may hold.
		Dimension d = new Dimension(180, mSelectedSelectorList.getFixedCellHeight() + 4);
		mSelectedSelectorList.setMinimumSize(d);
		mSelectedSelectorList.setPreferredSize(d);
		
		mSelectedSelectorListLabel.setLabelFor(mSelectedSelectorList);
		mSelectedSelectorListModel = new DefaultListModel<String>();
		mSelectedSelectorList.setModel(mSelectedSelectorListModel);
		mSelectedSelectorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		mSelectedSelectorPane = new JScrollPane(mSelectedSelectorList);
		mSelectedSelectorPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		mSelectedSelectorPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		mSelectedSelectorPane.setPreferredSize(d);
		
		mPanelComps.add(mSelectedSelectorListLabel);
		mPanelComps.add(mSelectedSelectorPane);
		
		mSelectorArrowButton = new TargetArrowButton();
		// The source list is registered with the right orientation and the target list with the
		// left one; actionPerformed reads the current orientation to decide which way a click
		// moves an identifier.
		mSelectorArrowButton.registerComponents(mSelectorList, SpssArrowButton.ButtonOrientation.right);
		mSelectorArrowButton.registerComponents(mSelectedSelectorList, SpssArrowButton.ButtonOrientation.left);
		mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
		mSelectorArrowButton.addActionListener(this);
		mPanelComps.add(mSelectorArrowButton);
		
		mCondiLabel = DialogUtil.createLabel(this, sCondition);
		mCondiModel = new DefaultComboBoxModel<String>();
		mCondiCombo = new JComboBox<String>();
		mCondiCombo.setModel(mCondiModel);
		mPanelComps.add(mCondiLabel);
		mPanelComps.add(mCondiCombo);
		
		mValueLabel = DialogUtil.createLabel(this, sValue);
		mValueModel = new DefaultComboBoxModel<String>();
		mValueCombo = new JComboBox<String>(mValueModel);
		mPanelComps.add(mValueLabel);
		mPanelComps.add(mValueCombo);
		
	}

    /**
     * Creates OK, Cancel and Help and places them either below the content or in a column on its
     * right, as DialogUtil reports. This also creates mOkButton, which enableOKButton needs, and
     * makes OK the root pane's default button.
     */
    protected JPanel setupCmdButtonPanel()
	{
		JPanel buttonPanel = new JPanel(true);
        
        // Setup the buttons.
        Insets buttonInsets = DialogUtil.getStandardButtonInsets();
        boolean commandButtonsBelow = DialogUtil.areCommandButtonsBelow ();

        mOkButton = new JButton(new OkAction());
        JButton cancelButton = new JButton(new CancelAction());
        JButton helpButton = new JButton(new HelpAction());

        DialogUtil.setupMacHelpButton(helpButton);

        // Setup the button panel.  The buttons are placed either below
        // the dialog or in a column on its right side.
        if (commandButtonsBelow)
        {
        	buttonPanel.setBorder (new EmptyBorder (DialogUtil.getMainButtonGap(), 0, 0, 0));
            int horizontalSpace = buttonInsets.left + buttonInsets.right;

            if (OSInfo.getOSType () == OSInfo.OSType.MAC)
            {
               //layout is spec'd below:
               // | <helpbtn>  <horizfiller>  <cancel>  <ok>|
               buttonPanel.setLayout (new GridBagLayout ());
               GridBagConstraints gbc = new GridBagConstraints ();

               Insets aButtonInsets = new Insets (0, horizontalSpace, 0, 0);
               int anchor;

               gbc.weightx = 0.0;   //help button doesn't grow
               gbc.weighty = 1.0;
               gbc.fill = GridBagConstraints.HORIZONTAL;
               anchor = GridBagConstraints.FIRST_LINE_START;
               DialogUtil.addUsingGBL (buttonPanel, helpButton, gbc, 0, 0,
                                       1, 1, anchor, null);

               anchor = GridBagConstraints.FIRST_LINE_END;
               gbc.weightx = 1.0;   //filler grows
               gbc.fill = GridBagConstraints.NONE;
               DialogUtil.addUsingGBL (buttonPanel, cancelButton, gbc, 1, 0, 
                                       1, 1, anchor, aButtonInsets);

               gbc.weightx = 0.0;
               gbc.fill = GridBagConstraints.HORIZONTAL;
               DialogUtil.addUsingGBL (buttonPanel, mOkButton, gbc, 2, 0, 
                                       1, 1, anchor, aButtonInsets);
            }
            else
            {
            	// Other platforms centre OK, Cancel and Help in that order, spaced by the
            	// horizontal button insets.
            	buttonPanel.setLayout (new FlowLayout (FlowLayout.CENTER, horizontalSpace, 0));
                buttonPanel.add (mOkButton);
                buttonPanel.add (cancelButton);
                buttonPanel.add (helpButton);
            }
        }
        else
        {
        	buttonPanel.setBorder (new EmptyBorder (0, DialogUtil.getMainButtonGap(),0,0));
            int verticalSpace = buttonInsets.top + buttonInsets.bottom;
            buttonPanel.setLayout (new BoxLayout (buttonPanel, BoxLayout.Y_AXIS));

            // Add in the Box struts.
            buttonPanel.add (Box.createVerticalStrut (verticalSpace * 2));
            buttonPanel.add (mOkButton);
            buttonPanel.add (Box.createVerticalStrut (verticalSpace));
            buttonPanel.add (cancelButton);
            buttonPanel.add (Box.createVerticalStrut (verticalSpace));
            buttonPanel.add (helpButton);
            buttonPanel.add (Box.createVerticalStrut (verticalSpace));
        }

        getRootPane().setDefaultButton (mOkButton);
        return buttonPanel;
	}
	
	/**
	 * Fetches the element's candidate controls, drops the enable control for a radio item, fills
	 * the source list with the remaining identifiers in order and then restores any saved
	 * condition. mControlListDef and the source model are index-aligned when setDefault runs,
	 * which it relies on.
	 */
	private void loadData()
	{
		mControlListDef = mFrame.getDialogDefinition().getAllEnableControls(mCurrentDef);
		mSelectorListModel.removeAllElements();
		
		int index = -1;
		
		if(mControlListDef.size() > 0)
		{
			for ( int m=0; m<mControlListDef.size(); m++)
	        {
	            PanelElementDefinition elementDefinition = mControlListDef.get(m);
	            String name = elementDefinition.getControlId();
	            // For a radio item, the candidate whose ID equals the given enable ID is excluded;
	            // if several match, index ends on the last one.
	            if(mCurrentDef instanceof RadioItemDefinition && name.equals(mRadioGroupEnableID))
	            	index = m;
	        }
		}
		
		// Removing after the scan keeps the loop's indices stable while it runs.
		if(index >= 0)
			mControlListDef.remove(index);
		
		if(mControlListDef.size() > 0)
		{
			for ( int m=0; m<mControlListDef.size(); m++)
	        {
	            PanelElementDefinition elementDefinition = mControlListDef.get(m);
	            String name = elementDefinition.getControlId();
	            mSelectorListModel.addElement(name);
	        }
			mSelectorList.setModel(mSelectorListModel);
		}
		
		setDefault();
	}
	
	
	/**
	 * Follows the chain of first conditions that starts at targetID. On each panel holding
	 * targetID, a first condition naming another control continues the search from that control,
	 * and one naming thisID marks a cycle. Example: thisID A and targetID B; B's first condition
	 * names C and C's names A, so the nested call returns true and OK is refused. An element with
	 * null or empty conditions ends the chain on that panel.
	 */
	private boolean isCircularReference(String thisID, String targetID)
	{
		boolean hasCircularRef = false;
		//Follow the first enabling condition of the target through the panels:
		LinkedList<PanelDefinition> panelDefStorage = mFrame.getDialogDefinition().getPanels();
		for ( int j=0; j<panelDefStorage.size(); j++ )
        {
            PanelDefinition panelDef = panelDefStorage.get(j);
            PanelElementDefinition controlDef = panelDef.getPanelElement(targetID);

            if(controlDef == null)
            	continue;
            else
            {
            	Vector<ControlCondition> conditions = controlDef.getCtrlConditions();
        		
        		if(conditions == null)
        			continue;
        		
        		for(ControlCondition condi : conditions)
            	{
            		String name = condi.getControlName();
            		if(!name.equals(thisID))
            		{
            			// Returns at once, so panels after this one are not searched for targetID.
            			return isCircularReference(thisID, name);
            		}
            		else
            			hasCircularRef = true;
            		
            		break;
            	}
            }
		}
		
		return hasCircularRef;
	}
	
	/**
	 * OK is enabled when a control is selected, or when none is but the element still has
	 * conditions, so that OK then clears them. With neither, OK stays disabled because pressing it
	 * would change nothing.
	 */
	private void enableOKButton()
	{
		boolean doEnable = false;
		
		if(mSelectedSelectorListModel.getSize() > 0)
			doEnable = true;
		else if(mCurrentDef.getCtrlConditions().size() > 0 && mSelectedSelectorListModel.getSize() == 0)
			doEnable = true;
		
		mOkButton.setEnabled(doEnable);
        
	}
	
	/**
	 * Moves one identifier between the lists according to the arrow's orientation, then refreshes
	 * OK.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() instanceof ComponentsArrowButton)
        {
            if(mSelectorArrowButton.getArrowOrientation()==SpssArrowButton.ButtonOrientation.right)
            {
                int selectedIndex = mSelectorList.getSelectedIndex();
                // A move to the right needs a source selection and an empty target list, so at
                // most one control is ever chosen.
                if (selectedIndex >= 0 && mSelectedSelectorList.getModel().getSize() == 0)
                {
                	String name = mSelectorListModel.getElementAt(selectedIndex).toString();
                	mSelectedSelectorListModel.addElement(mSelectorListModel.getElementAt(selectedIndex));
                    mSelectorListModel.remove(selectedIndex);
                    
                    updateEnableCondition(true, fillComboModel(name));
                    // After a move the arrow points back, ready to return the chosen identifier.
                    mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.left);
                }
            }
            else
            {
                int selectedIndex = mSelectedSelectorList.getSelectedIndex();
                if (selectedIndex >= 0)
                {
                    String name = mSelectedSelectorListModel.getElementAt(selectedIndex).toString();
                    // findIndex gives the identifier's home position in mControlListDef; since
                    // only this identifier is missing from the source model, inserting there
                    // restores the original order. Example: candidates A, B, C with B chosen leave
                    // A, C, and B goes back at index 1.
                    int index = findIndex(name);
                    
                    mSelectorListModel.insertElementAt(name, index);
                    mSelectorList.setSelectedIndex(index);
                    mSelectedSelectorListModel.remove(selectedIndex);
                    
                    // Both combos are emptied and given fresh empty models, and the layout drops
                    // the condition and value rows; fillComboModel reinstalls the shared models on
                    // the next choice.
                    mCondiModel.removeAllElements();
                    mCondiCombo.setModel(new DefaultComboBoxModel<String>());
                    
                    mValueModel.removeAllElements();
        		    mValueCombo.setModel(new DefaultComboBoxModel<String>());
                    
                    updateEnableCondition(false, false);
                }
                // Points right even when nothing in the target list was selected, so the next
                // click tries a move from the source list.
                mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
            }
        }
		
		enableOKButton();
	}
	
	/**
	 * Linear search of mControlListDef for the first element whose identifier equals name,
	 * returning -1 when none does; name must not be null.
	 */
	private int findIndex(String name)
	{
		int index = -1;
		
		for (int i=0; i<mControlListDef.size(); i++){
            
			//retrieve a panel element, and check its identifier
            String identifier = mControlListDef.get(i).getControlId();

            if (name.equals(identifier)){
                index = i;
                break;
            }

        }
		
		return index;
	}
	
	/**
	 * Used for a freshly chosen control, so there is no saved condition to preselect.
	 */
	private boolean fillComboModel(String id)
	{
		return fillComboModel(id, null);
		
	}
	
	/**
	 * Finds id in mControlListDef and fills the condition combo, and for value-bearing controls
	 * the value combo too, from string-array resources and the control's own items. It returns
	 * true only when the value row should be shown; an unknown id fills nothing and returns false.
	 * When condi is given, getComboboxIndex picks the condition entry and the saved value picks
	 * the value entry.
	 */
	private boolean fillComboModel(String id, ControlCondition condi)
	{
		boolean doShowValue = false;
		PanelElementDefinition def = null;
		//retrieve the definition of the selected id
		
		mRadioItems.clear();
		
        for (int i=0; i<mControlListDef.size(); i++){
       
        	//retrieve a panel element, and check its identifier
            String identifier = mControlListDef.get(i).getControlId();
            
            if (id.equals(identifier)){
                //this is the selected control
                def = mControlListDef.get(i);
                break;
            }

        }
        
        int index1 = -1;
        int index2 = -1;
        
        if(def != null)
        {
        	// Field lists and check boxes are tested by a condition alone, so no value row is
        	// shown.
        	if (def instanceof TargetListDefinition || def instanceof FieldChooserDefinition ||
        		def instanceof CheckBoxDefinition || def instanceof CheckBoxGroupDefinition)
        	{
        		doShowValue = false;
        		
        		mCondiModel.removeAllElements();
        		String [] items = null;
        		
        		if (def instanceof TargetListDefinition || def instanceof FieldChooserDefinition)
        		{
        			items = BuilderResUtil.getStringArray("IDS_ENABLING_RULE_FILED_LIST_CONDITION");
        			// Without a saved condition a field list defaults to the second entry, which
        			// OkAction turns into isNotEmpty; check boxes keep the model's own default.
        			index1 = 1;
        		}
        		else
        			items = BuilderResUtil.getStringArray("IDS_ENABLING_RULE_CHECKBOX_CONDITION");
        		
        		if(items != null)
        		{
	        		for (String str : items)
		    	        mCondiModel.addElement(str);
        		}
	        	
		        mCondiCombo.setModel(mCondiModel);
		        
		        if(condi != null)
		        {
		        	// getComboboxIndex maps the saved operator or value back to a combo position.
		        	int CIndex = getComboboxIndex(def, condi);
		        	mCondiCombo.setSelectedIndex(CIndex);
		        }
		        else if(index1 >= 0)
		        	mCondiCombo.setSelectedIndex(index1);
		    }
        	else
        	{
        		// Combo boxes, list boxes and radio groups also need the option being compared
        		// against.
        		doShowValue = true;
        		
        		mCondiModel.removeAllElements();
        		mValueModel.removeAllElements();
        		
        		if(condi != null)
        			index1 = getComboboxIndex(def, condi);
        		
        		String [] items = null;
        		String [] items2 = null;
        		
        		if (def instanceof ComboBoxDefinition || def instanceof ListBoxDefinition)
        		{
        			// Multi-select list boxes get their own condition array.
        			if(def instanceof ListBoxDefinition && ((ListBoxDefinition)def).getSelectionType() == ListBoxDefinition.SelectionType.multi_select)
        				items = BuilderResUtil.getStringArray("IDS_ENABLING_RULE_MULTI_LISTBOX_CONDITION");
        			else
        				items = BuilderResUtil.getStringArray("IDS_ENABLING_RULE_LISTBOX_CONDITION");
        			
        			// mListItems now refers to the vector the definition returns, keeping the
        			// value combo and OkAction's lookup aligned.
        			if(def instanceof ComboBoxDefinition)
        				mListItems = ((ComboBoxDefinition)def).getListItems();
        			else
        				mListItems = ((ListBoxDefinition)def).getListItems();
	        		
	        		items2 = new String[mListItems.size()];
	        		
	        		for(int m=0; m<mListItems.size(); m++)
	        		{
	        			ListDefinition.ListItem item = mListItems.get(m);
	        			items2[m] = item.getTitle();
	        			
	        			// Only the first item whose identifier equals the saved value is preselected.
	        			// -1 leaves the combo's own default.
	        			if(condi != null && index2 == -1)
	        			{
	        				// Only the first item whose identifier equals the saved value is
	        				// selected; later matches are skipped because index2 is no longer -1.
	        				if(condi.getControlValue().equals(item.getIdentifier()))
	        					index2 = m;
	        			}
	        		}
        		}
        		else
        		{
        			// The remaining case is a radio group: each radio item goes into mRadioItems
        			// in the same order as its title goes into the value list.
        			items = BuilderResUtil.getStringArray("IDS_ENABLING_RULE_RADIO_CONDITION");
        			int radioCount = ((RadioGroupDefinition)def).radioItemCount();
        			items2 = new String[radioCount];
        			
        			for(int m=0; m<radioCount; m++)
        			{
        				mRadioItems.add(((RadioGroupDefinition)def).getRadioItem(m));
        				items2[m] = ((RadioGroupDefinition)def).getRadioItem(m).getTitle();
        				
        				if(condi != null && index2 == -1)
	        			{
	        				// Radio values are matched by the item's control ID, whereas list
	        				// values are matched by item identifier.
	        				if(condi.getControlValue().equals(((RadioGroupDefinition)def).getRadioItem(m).getControlId()))
	        					index2 = m;
	        			}
        			}
        		}
        		
        		if(items != null)
        		{
	        		for (String str : items)
		    	        mCondiModel.addElement(str);
	        	}
	        	
	        	if(items2 != null)
	        	{
	        		for (String str : items2)
		    	        mValueModel.addElement(str);
	        	}
		        // Models are installed before setSelectedIndex, which works against the combo's
		        // current model.
		        mCondiCombo.setModel(mCondiModel);
		        mValueCombo.setModel(mValueModel);
		        
		        // An index of -1 leaves that combo at its model's default selection.
		        if(index2>= 0)
		        	mValueCombo.setSelectedIndex(index2);
		        
		        if(index1 >= 0)
		        	mCondiCombo.setSelectedIndex(index1);
	        	        	
        	}
        }
        

        return doShowValue;		
	}

	/**
	 * Rebuilds the view panel from scratch with only the requested rows; removeAll first, so rows
	 * from the previous layout disappear.
	 */
	private void updateEnableCondition(boolean fillCondi, boolean fillValue)
	{
		JPanel panel = getViewPanel();
		panel.removeAll();
		
		fillPanel(panel, fillCondi, fillValue);
	}
	
	/**
	 * Reverses OkAction's mapping: index 0 means isEmpty for field lists, value true for check
	 * boxes and equals for combo, list and radio controls, and anything else gives 1. For example,
	 * a list-box condition with operator notEquals gives 1. Other control types give -1.
	 */
	private int getComboboxIndex(PanelElementDefinition target, ControlCondition condi)
	{
		int index = -1;
		
		if (target instanceof TargetListDefinition || target instanceof FieldChooserDefinition)
		{
			String operID = condi.getOperatorName();
			
			if(operID.equals("isEmpty"))//$NON-NLS-1$
				index = 0;
			else
				index = 1;
		}
		else if (target instanceof CheckBoxDefinition || target instanceof CheckBoxGroupDefinition)
		{
			String value = condi.getControlValue();
			
			if(value.equals("true"))//$NON-NLS-1$
				index = 0;
			else
				index = 1;
		}
		else if (target instanceof ComboBoxDefinition || target instanceof ListBoxDefinition)
		{
			String operID = condi.getOperatorName();
			
			if(operID.equals("equals"))//$NON-NLS-1$
				index = 0;
			else
				index = 1;
		}
		else if (target instanceof RadioGroupDefinition)
		{
			String operID = condi.getOperatorName();
			
			if(operID.equals("equals"))//$NON-NLS-1$
				index = 0;
			else
				index = 1;
		}
		
		return index;
	}
		
	/**
	 * Help button action with a resource label; runs doHelp.
	 */
	class HelpAction extends AbstractAction {
	
		HelpAction() {
		putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP")); //$NON-NLS-1$
		}
	
		public void actionPerformed(ActionEvent event) {
		    doHelp ();
		}
	}
	
	/**
	 * Closes the dialog; this path neither writes a condition nor marks the frame modified.
	 */
	class CancelAction extends AbstractAction {
        
		CancelAction() {
            putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL")); //$NON-NLS-1$
        }

        public void actionPerformed(ActionEvent event) {
            dispose ();
        }
    }
	
	class OkAction extends AbstractAction {
        
		OkAction() 
        {
            putValue(Action.NAME, BuilderResUtil.getString("IDS_OK")); //$NON-NLS-1$
        }

        /**
         * With a control selected, refuses a cycle, checks that the combos have a choice, then
         * replaces every condition on the element with one built from the control type and combo
         * indices. With none selected, removes all conditions. Either way the frame is marked
         * modified and the dialog closes; the early returns leave it open and the element
         * untouched.
         */
        public void actionPerformed(ActionEvent event) 
        {
        	if(mSelectedSelectorList.getModel().getSize() > 0)
        	{
        		String name = mSelectedSelectorList.getModel().getElementAt(0).toString();
        		// Checks whether the chosen control's chain of first conditions leads back to this
        		// element.
        		if(isCircularReference(mCurrentDef.getControlId(), name))
        		{
        			BuilderAlertPane.showConfirmDialog(EnablingRuleDlg.this,
	            	BuilderResUtil.getString("ERR_ENABLING_CIRCULAR_REF"),BuilderUtil.getInstance().getAppVersionString(), //$NON-NLS-1$
	            	BuilderAlertPane.OptionType.OK_CANCEL_OPTION);
        			// The alert's answer is not used; the dialog stays open for another choice.
        			return;
        		}
        		
        		int index = findIndex(name);
        		
        		Object type = null;
				// index is valid because the selected identifier reached the target list from
				// mControlListDef by way of the source list.
				PanelElementDefinition def = mControlListDef.get(index);
				
	        	String comboVal = mCondiCombo.getSelectedItem().toString();
	        	int comboIndex = mCondiCombo.getSelectedIndex();
	        	
	        	// No condition chosen, so nothing is committed.
	        	if(comboIndex < 0)
	        		return;
	        	
	        	// A combo box, list box or radio group with no items offers no value to choose.
	        	if((def instanceof ComboBoxDefinition || def instanceof ListBoxDefinition || def instanceof RadioGroupDefinition)
	        			&& mValueCombo.getSelectedIndex() < 0)
	        		return;
	        	
	        	//remove existing condition
	        	mCurrentDef.removeAllControlConditions();
	        	
	        	// Index 0 becomes isEmpty and 1 isNotEmpty, each stored with the fixed value true.
	        	if (def instanceof TargetListDefinition || def instanceof FieldChooserDefinition)
	        	{
		        	String oper = null;
		        	
		        	if(comboIndex == 0)
		        		oper = "isEmpty";//$NON-NLS-1$
		        	else
		        		oper = "isNotEmpty";//$NON-NLS-1$
		        	
		        	ControlCondition condition = new ControlCondition(def.getControlId(), oper, "true");//$NON-NLS-1$
		        	
		        	mCurrentDef.addCtrlCondition(condition);
		        }
		        else if (def instanceof CheckBoxDefinition || def instanceof CheckBoxGroupDefinition)
		        {
		        	String value = "";
		        	String oper = "equals";//$NON-NLS-1$
		        	
		        	// Check boxes always use equals, with index 0 meaning true and 1 false.
		        	if(comboIndex == 0)
		        		value = "true";//$NON-NLS-1$
		        	else
		        		value = "false";//$NON-NLS-1$		        	
		        		
		        	ControlCondition condition = new ControlCondition(def.getControlId(), oper, value);
		        	
		        	// For a check box group, the condition also names the group's controller check
		        	// box as its child control.
		        	if(def instanceof CheckBoxGroupDefinition)
		        	{
		        		CheckBoxDefinition childDef = ((CheckBoxGroupDefinition)def).getControllerCheckBox();
		        		String childID = childDef.getControlId();
		        		
		        		condition.setChildControlName(childID);
		        	}
		        	
		        	mCurrentDef.addCtrlCondition(condition);
		        }
		        else if (def instanceof ComboBoxDefinition || def instanceof ListBoxDefinition)
		        {
		        	String optValue = null;
		        	String oper = null;
		        	
		        	if(comboIndex == 0)
		        		oper = "equals";//$NON-NLS-1$
		        	else
		        		oper = "notEquals";//$NON-NLS-1$
		        	
		        	// The value index picks the matching list item, whose identifier rather than
		        	// its displayed title is stored.
		        	optValue = mListItems.get(mValueCombo.getSelectedIndex()).getIdentifier();
		        	
		        	ControlCondition condition = new ControlCondition(def.getControlId(), oper, optValue);
		        	
		        	mCurrentDef.addCtrlCondition(condition);
		        }
		        else if (def instanceof RadioGroupDefinition)
		        {
		        	String optValue = null;
		        	String oper = null;
		        	
		        	
		        	if(comboIndex == 0)
		        		oper = "equals";//$NON-NLS-1$
		        	else
		        		oper = "notEquals";//$NON-NLS-1$
		        	
		        	// For a radio group the stored value is the chosen radio item's control ID.
		        	optValue = mRadioItems.get(mValueCombo.getSelectedIndex()).getControlId();
		        	
		        	ControlCondition condition = new ControlCondition(def.getControlId(), oper, optValue);
		        	
		        	mCurrentDef.addCtrlCondition(condition);
		        }
        		
        	}
        	else
        	{
        		// No control selected: OK could only be enabled because conditions existed, and
        		// this clears them.
        		mCurrentDef.removeAllControlConditions();
        	}
        	
        	// Tells the frame the definition changed, whichever branch ran.
        	mFrame.setModified(true);
        	
        	
        	EnablingRuleDlg.this.dispose();        	
        }
    }
	
    /**
     * Arrow button that is disabled while pointing right if the target list already holds an
     * identifier, enforcing single selection alongside actionPerformed's own check.
     */
    class TargetArrowButton extends ComponentsArrowButton
    {

        @Override
        protected void updateEnable(SpssArrowButton.SrcDestHolder holder)
        {
            // With no holder, the button's enabled state is left unchanged.
            if(holder == null) {
                return;
            }
            setEnabled(true);
            if(getArrowOrientation()==SpssArrowButton.ButtonOrientation.right && mSelectedSelectorListModel.getSize() == 1)
            	setEnabled(false);

        }
    }

}
