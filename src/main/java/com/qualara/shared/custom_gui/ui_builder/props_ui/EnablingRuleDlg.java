/*
 * Lets the user pick, in a modal dialog, at most one other control whose state enables the edited
 * panel element, and stores the choice as a single ControlCondition on that element. The
 * constructor's loadData fills the left list with the candidates that the frame's dialog
 * definition offers, and setDefault preselects any existing rule. The arrow button moves one
 * identifier between the two lists, and each move rebuilds the view panel through
 * updateEnableCondition. fillComboModel fills the condition and value combos for the chosen
 * control type, and getBooleanComboboxIndex maps a stored rule back to combo positions. OkAction
 * does the reverse: it turns the combo indexes into operator and value strings, rejects a chain
 * that loops back to the element, and marks the frame modified.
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
import java.util.Iterator;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

/**
 * Dialog for specifying the enabling rule for a UI component.
 */

public class EnablingRuleDlg extends BaseDialog implements ActionListener {
    /**
     * Owning builder frame; gives the dialog definition used to list candidates and to walk rules,
     * and is flagged modified when OK succeeds.
     */
    private BuilderFrame mFrame;
    private static String sCondition = "IDS_ENABLING_RULE_ENABLE_CONDITION";
    private static String sValue = "IDS_ENABLING_RULE_ENABLE_VALUE";

    // individual dialog components
    private Vector<Component> mPanelComps;
    /**
     * Candidate controlling elements, in the same order as the left list model; findIndex
     * positions and OkAction lookups depend on that shared order.
     */
    private Vector<PanelElementDefinition> mControlListDef;
    /**
     * Element whose enabling rule is being edited; its condition list is read in setDefault and
     * enableOKButton and rewritten in OkAction.
     */
    private PanelElementDefinition mCurrentDef;
    /**
     * Information text with an icon, shown across the top row of the view panel.
     */
    private AccessibleTextAreaPanel mInfoText;
    /**
     * List items of the currently selected combo box or list box, in value-combo order, so
     * OkAction can turn a value index into an item identifier.
     */
    private Vector<ListDefinition.ListItem> mListItems;
    /**
     * Radio items of the currently selected radio group, in value-combo order, so OkAction can
     * turn a value index into a radio item control ID.
     */
    private Vector<RadioItemDefinition> mRadioItems;

    /**
     * Left side: every candidate identifier not currently chosen.
     */
    private JLabel mSelectorListLabel;
    private PlainList mSelectorList;
    private DefaultListModel mSelectorListModel;
    private JScrollPane mSelectorPane;

    /**
     * Right side: holds the chosen identifier; the arrow button and actionPerformed keep it at
     * zero or one entries.
     */
    private JLabel mSelectedSelectorListLabel;
    private PlainList mSelectedSelectorList;
    private DefaultListModel mSelectedSelectorListModel;
    private JScrollPane mSelectedSelectorPane;
    /**
     * Single arrow button shared by both lists; its orientation tells actionPerformed which way to
     * move an identifier.
     */
    private TargetArrowButton mSelectorArrowButton;
    /**
     * Condition combo; its entries come from resource string arrays picked by the selected
     * control's type.
     */
    private JLabel mCondiLabel;
    private JComboBox mCondiCombo;
    private DefaultComboBoxModel mCondiModel;

    /**
     * Value combo; used only for combo boxes, list boxes and radio groups, and filled with their
     * item titles.
     */
    private JLabel mValueLabel;
    private JComboBox mValueCombo;
    private DefaultComboBoxModel mValueModel;
    private JButton mOkButton;

    /**
     * id of the enabling radio button in the radio group for
     * validation purpose
     */
    private String mRadioGroupEnableID;

    /**
     * Creates a modal dialog to set enabling rule for a component.
     *
     * @param builderframe The parent frame
     * @param def     the component element definition.
     */
    public EnablingRuleDlg(BuilderFrame builderframe, PanelElementDefinition def) {
        // An empty enabling ID means no candidate is excluded in loadData.
        this(builderframe, def, "");
    }

    /**
     * Creates a modal dialog to set enabling rule for a component.
     *
     * @param frame The parent frame
     * @param def The component element definition.
     * @param enablingID The ID of the root enabling radio item, blank for non-radio enabling
     * @throws HeadlessException
     */
    public EnablingRuleDlg(BuilderFrame frame, PanelElementDefinition def, String enablingID)
            throws HeadlessException {
        // The dialog is modal, and its strings and images come from the builder's bundle for the
        // application locale.
        super(frame, BuilderResUtil.getString("IDS_ENABLING_RULE_TITLE"), true, BuilderResUtil
                .getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil
                        .getInstance().getAppLocale()), BuilderResBundle.getImageFolder());

        this.mFrame = frame;
        this.mCurrentDef = def;
        // Must be set before loadData, which compares it against candidate IDs.
        this.mRadioGroupEnableID = enablingID;
        mListItems = new Vector<ListDefinition.ListItem>();
        mRadioItems = new Vector<RadioItemDefinition>();

        // loadData uses the list models and the OK button, so initVars (through init) and
        // setupCmdButtonPanel must already have run at this point.
        loadData();

        // Sizes the dialog to the layout that setDefault may already have widened with condition
        // and value panels.
        pack();
        setLocationRelativeTo(frame);
    }

    public void doHelp () {
        // Shows the help topic for this dialog; also reached through the Help button's HelpAction.
        BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_enablingrule");
    }

    @Override
    protected void init() {
        // initVars must come before fillPanel, because fillPanel places the components it creates;
        // the first layout shows no condition or value panel.
        super.init();
        initVars();
        fillPanel(getViewPanel(), false, false);
    }


    /**
     * Lays out a grid: the info text spans three columns in row 0, the candidate list sits in
     * column 0 from row 1, the arrow button in column 1, and the chosen list, condition and value
     * panels stack in column 2 from row 1 down. The candidate list spans as many rows as the
     * column 2 stack, so both columns line up.
     */
    private void fillPanel(JPanel panel, boolean bShowEnableCondition, boolean bShowEnableValue) {
        GridBagConstraints gbc = new GridBagConstraints();
        Insets insets;

        // add description text
        int anchor = GridBagConstraints.FIRST_LINE_START;
        insets = (Insets) DialogUtil.getStandardControlInsets().clone();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        // Spans all three grid columns, with a larger bottom inset to separate it from the lists.
        DialogUtil.addUsingGBL(panel, mInfoText, gbc, 0, 0, 3, 1, anchor, new Insets(2, 2, 10, 2));

        // add identifier list
        DialogUtil.addUsingGBL(panel, createIdentifierListPanel(bShowEnableCondition, bShowEnableValue), gbc, 0, 1, 1, calculateListHeight(bShowEnableCondition, bShowEnableValue), anchor, insets);

        // add direction arrow button
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        // The top inset equals the label's font height, so the arrow lines up with the list under
        // its label rather than with the label.
        DialogUtil.addUsingGBL(panel, mSelectorArrowButton, gbc, 1, 1, 1, 1, anchor, new Insets(mSelectorListLabel.getFontMetrics(mSelectorListLabel.getFont()).getHeight(), 8, 8, 8));

        // add selected identifier list
        DialogUtil.addUsingGBL(panel, createSelectedSelectorPanel(bShowEnableCondition), gbc, 2, 1, 1, 1, anchor, insets);
        // The value panel is only added when the condition panel is, which matches
        // calculateListHeight counting rows.
        if (bShowEnableCondition) {
            DialogUtil.addUsingGBL(panel, createConditionPanel(bShowEnableValue), gbc, 2, 2, 1, 1, anchor, insets);
            if (bShowEnableValue) {
                DialogUtil.addUsingGBL(panel, createEnablingPanel(), gbc, 2, 3, 1, 1, anchor, insets);
            }
        }
        // Needed because updateEnableCondition calls this again on a live panel after removeAll.
        panel.validate();
        panel.repaint();
    }

    /**
     * Counts the rows that the column 2 stack uses: 1 for the chosen list, plus 1 for the
     * condition panel and 1 for the value panel. For example, a combo box selection gives 3, a
     * check box selection gives 2, and no selection gives 1.
     */
    private int calculateListHeight(boolean bShowEnableCondition, boolean bShowEnableValue) {
        int height = 1;
        if (bShowEnableCondition) {
            height++;
        }
        if (bShowEnableValue) {
            height++;
        }
        return height;
    }

    /**
     * Builds the left column: label above the scrolling candidate list, with the list taking all
     * spare vertical space.
     */
    private JPanel createIdentifierListPanel(boolean bShowEnableCondition, boolean bShowEnableValue) {
        JPanel panel = new JPanel(new GridBagLayout());

        int pad = 2;
        GridBagConstraints gbc = new GridBagConstraints();
        int anchor = GridBagConstraints.FIRST_LINE_START;
        Insets insets = new Insets(1, pad, pad, pad);
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        insets.set(1, pad, 1, pad);
        DialogUtil.addUsingGBL(panel, mSelectorListLabel, gbc, 0, 1, 1, 1, anchor, insets);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        insets.set(1, pad, 10, pad);
        DialogUtil.addUsingGBL(panel, mSelectorPane, gbc, 0, 2, 1, 1, anchor, insets);

        return panel;
    }

    /**
     * Builds the chosen-identifier block. When no condition panel follows, the list fills
     * horizontally and takes the vertical weight; otherwise the condition panels below take it.
     */
    private JPanel createSelectedSelectorPanel(boolean bShowEnableCondition) {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        int anchor = GridBagConstraints.FIRST_LINE_START;

        Insets insets = new Insets(1, 2, 2, 2);
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        insets.set(1, 2, 1, 2);
        DialogUtil.addUsingGBL(panel, mSelectedSelectorListLabel, gbc, 0, 0, 1, 1, anchor, insets);
        gbc.fill = bShowEnableCondition ? GridBagConstraints.NONE : GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = bShowEnableCondition ? 0.0 : 1.0;
        insets.set(1, 2, 4, 2);
        DialogUtil.addUsingGBL(panel, mSelectedSelectorPane, gbc, 0, 1, 1, 1, anchor, insets);

        return panel;
    }

    /**
     * Builds the condition block; the combo fills horizontally and takes the vertical weight only
     * when no value panel follows it.
     */
    private JPanel createConditionPanel(boolean bShowEnableValue) {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        int anchor = GridBagConstraints.FIRST_LINE_START;
        Insets insets = new Insets(1, 2, 2, 2);

        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        DialogUtil.addUsingGBL(panel, mCondiLabel, gbc, 0, 0, 1, 1, anchor, insets);
        gbc.fill = bShowEnableValue ? GridBagConstraints.NONE : GridBagConstraints.HORIZONTAL;
        gbc.weightx = 0.0;
        gbc.weighty = bShowEnableValue ? 0.0 : 1.0;
        insets.set(1, 2, 4, 2);
        DialogUtil.addUsingGBL(panel, mCondiCombo, gbc, 0, 1, 1, 1, anchor, insets);

        return panel;
    }

    /**
     * Builds the value block: label over the value combo, with neither stretching.
     */
    private JPanel createEnablingPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        int anchor = GridBagConstraints.FIRST_LINE_START;

        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        Insets insets = new Insets(1, 2, 2, 2);
        DialogUtil.addUsingGBL(panel, mValueLabel, gbc, 0, 0, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(panel, mValueCombo, gbc, 0, 1, 1, 1, anchor, insets);

        return panel;
    }

    /**
     * Restores an existing rule into the dialog. Only the first stored condition is read. If its
     * control is still a candidate, the control moves to the right list and the combos are filled
     * from the stored operator and value. If it is no longer a candidate, every condition on the
     * element is dropped.
     */
    private void setDefault() {
        Vector vCtrlCondis = mCurrentDef.getCtrlConditions();

        if (vCtrlCondis != null && vCtrlCondis.size() > 0) {
            ControlCondition ctrlCondi = (ControlCondition) vCtrlCondis.get(0);
            String controlName = ctrlCondi.getControlName();
            // The index in mControlListDef equals the index in the left list, because loadData
            // filled the list in the same order and nothing has been removed yet.
            int index = findIndex(controlName);
            if (index >= 0) {
                mSelectedSelectorListModel.addElement(controlName);
                mSelectorListModel.remove(index);
                // fillComboModel returns whether a value combo is needed, and that decides whether
                // updateEnableCondition shows the value panel.
                updateEnableCondition(true, fillComboModel(controlName, ctrlCondi));
                // Pointing left means the next arrow press moves the identifier back out.
                mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.left);
            } else {
                mCurrentDef.removeAllControlConditions();
            }
        }

        // Runs even with no stored rule, so the OK button starts disabled when nothing is chosen
        // and nothing is stored.
        enableOKButton();
    }

    /**
     * Creates every component the layout uses and wires the arrow button to both lists; fillPanel
     * and loadData need these objects to exist.
     */
    private void initVars() {
        mPanelComps = new Vector<Component>();
        URL imageUrl = BuilderResUtil.getImageResource("infodot.png");
        AccessibleTextAreaPanel infoText_ = new AccessibleTextAreaPanel(BuilderResUtil.getString("IDS_ENABLING_RULE_MESG"),
                new ImageIcon(imageUrl), null, true);
        mInfoText = infoText_;

        mSelectorListLabel = DialogUtil.createLabel(this, "IDS_ENABLING_RULE_IDENTIFIER_LIST");
        mSelectorList = new PlainList("IDS_ENABLING_RULE_IDENTIFIER_LIST");
        mSelectorListLabel.setLabelFor(mSelectorList);
        mSelectorListModel = new DefaultListModel();
        mSelectorList.setModel(mSelectorListModel);
        mSelectorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mSelectorPane = new JScrollPane(mSelectorList);
        mSelectorPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        mSelectorPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Candidate pane is 150 pixels wide and six fixed cell heights tall.
        mSelectorPane.setPreferredSize(new Dimension(150, mSelectorList.getFixedCellHeight() * 6));

        mPanelComps.add(mSelectorListLabel);
        mPanelComps.add(mSelectorPane);

        mSelectedSelectorListLabel = DialogUtil.createLabel(this, "IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST");
        mSelectedSelectorList = new PlainList("IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST");
        // Chosen list is sized to one row (cell height plus 4 pixels) and has no scroll bars,
        // since it holds at most one identifier.
        Dimension selectorListDim = new Dimension(180, mSelectedSelectorList.getFixedCellHeight() + 4);
        mSelectedSelectorList.setMinimumSize(selectorListDim);
        mSelectedSelectorList.setPreferredSize(selectorListDim);
        mSelectedSelectorListLabel.setLabelFor(mSelectedSelectorList);
        mSelectedSelectorListModel = new DefaultListModel();
        mSelectedSelectorList.setModel(mSelectedSelectorListModel);
        mSelectedSelectorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mSelectedSelectorPane = new JScrollPane(mSelectedSelectorList);
        mSelectedSelectorPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        mSelectedSelectorPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        mSelectedSelectorPane.setPreferredSize(selectorListDim);
        mPanelComps.add(mSelectedSelectorListLabel);
        mPanelComps.add(mSelectedSelectorPane);

        mSelectorArrowButton = new TargetArrowButton();
        // Registering both lists with their orientations links each list to the arrow direction
        // that moves items out of it.
        mSelectorArrowButton.registerComponents(mSelectorList,
                SpssArrowButton.ButtonOrientation.right);
        mSelectorArrowButton.registerComponents(mSelectedSelectorList,
                SpssArrowButton.ButtonOrientation.left);
        mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
        // Arrow presses go to actionPerformed, which moves identifiers and rebuilds the layout.
        mSelectorArrowButton.addActionListener(this);
        mPanelComps.add(mSelectorArrowButton);

        mCondiLabel = DialogUtil.createLabel(this, "IDS_ENABLING_RULE_ENABLE_CONDITION");
        mCondiModel = new DefaultComboBoxModel();
        mCondiCombo = new JComboBox();
        mCondiCombo.setModel(mCondiModel);
        mPanelComps.add(mCondiLabel);
        mPanelComps.add(mCondiCombo);

        mValueLabel = DialogUtil.createLabel(this, "IDS_ENABLING_RULE_ENABLE_VALUE");
        mValueModel = new DefaultComboBoxModel();
        mValueCombo = new JComboBox(mValueModel);
        mPanelComps.add(mValueLabel);
        mPanelComps.add(mValueCombo);
    }

    /**
     * Builds OK, Cancel and Help buttons. When command buttons sit below the content they form a
     * row: on Mac, Help is on the left and Cancel then OK on the right, and elsewhere OK, Cancel
     * and Help are centered. Otherwise they stack vertically beside the content, separated by
     * struts twice the button insets.
     */
    protected JPanel setupCmdButtonPanel() {
        JPanel panel = new JPanel(true);
        Insets buttonInsets = DialogUtil.getStandardButtonInsets();
        boolean zeroMainButtonGap = DialogUtil.areCommandButtonsBelow();
        // Kept in a field because enableOKButton toggles it as the selection changes.
        mOkButton = new JButton(new OkAction());
        JButton cancel = new JButton(new CancelAction());
        JButton help = new JButton(new HelpAction());
        DialogUtil.setupMacHelpButton(help);

        if (zeroMainButtonGap) {
            panel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
            int pad = buttonInsets.left + buttonInsets.right;
            // On Mac the OK button goes last at the right edge, and the weighted Cancel cell
            // pushes both buttons away from Help.
            if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                panel.setLayout(new GridBagLayout());
                GridBagConstraints gbc = new GridBagConstraints();
                Insets insets = new Insets(0, pad, 0, 0);
                // add the help button on the left
                int anchor = GridBagConstraints.FIRST_LINE_START;
                gbc.weightx = 0.0;
                gbc.weighty = 1.0;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(panel, help, gbc, 0, 0, 1, 1, anchor, null);

                // add the cancel button on the right
                anchor = GridBagConstraints.FIRST_LINE_END;
                gbc.weightx = 1.0;
                gbc.fill = GridBagConstraints.NONE;
                DialogUtil.addUsingGBL(panel, cancel, gbc, 1, 0, 1, 1, anchor, insets);
                gbc.weightx = 0.0;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(panel, mOkButton, gbc, 2, 0, 1, 1, anchor, insets);
            } else {
                panel.setLayout(new FlowLayout(FlowLayout.CENTER, pad, 0));
                panel.add(mOkButton);
                panel.add(cancel);
                panel.add(help);
            }
        } else {
            panel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
            int strut = buttonInsets.top + buttonInsets.bottom;
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panel.add(Box.createVerticalStrut(strut * 2));
            panel.add(mOkButton);
            panel.add(Box.createVerticalStrut(strut));
            panel.add(cancel);
            panel.add(Box.createVerticalStrut(strut));
            panel.add(help);
            panel.add(Box.createVerticalStrut(strut));
        }

        // Enter triggers OK whenever the button is enabled.
        getRootPane().setDefaultButton(mOkButton);

        return panel;
    }

    /**
     * Loads the candidate controls for the edited element into the left list, then restores any
     * existing rule through setDefault.
     */
    private void loadData() {
        mControlListDef = mFrame.getDialogDefinition().getAllEnableControls(mCurrentDef);
        mSelectorListModel.removeAllElements();

        // remove radio item which contains this radio group for
        // checking purposes
        int groupIndex = -1;
        // For a radio item, the candidate with the enabling ID is found so it can be taken out; if
        // several match, the last one is removed.
        if (mControlListDef.size() > 0) {
            for (int i = 0; i < mControlListDef.size(); i++) {
                String cID = mControlListDef.get(i).getControlId();
                if ((mCurrentDef instanceof RadioItemDefinition) && cID.equals(mRadioGroupEnableID)) {
                    groupIndex = i;
                }
            }
        }
        if (groupIndex >= 0) {
            // Removes it from mControlListDef itself, so later index lookups stay aligned with the
            // list model.
            mControlListDef.remove(groupIndex);
        }

        if (mControlListDef.size() > 0) {
            for (int i = 0; i < mControlListDef.size(); i++) {
                String csID = mControlListDef.get(i).getControlId();
                mSelectorListModel.addElement(csID);
            }
            mSelectorList.setModel(mSelectorListModel);
        }

        // Must run after the list model is filled, since it looks up and removes the stored
        // control by index.
        setDefault();
    }

    /*
     * Determines if the simple scenario of a component being enabled by its
     * parent and the parent being enabled by the same component is happening.
     */
    private boolean isCircularReference(String ctrName, String csName) {
        // Follows the chain of first conditions starting at csName. It returns true when an
        // element along the chain names ctrName as its controller. For example, when editing A
        // with B chosen, if B's first condition names C and C's names A, the second call returns
        // true. An element with no conditions, or a name found in no panel, ends the chain with
        // false.
        boolean bIsSame = false;
        LinkedList panes = mFrame.getDialogDefinition().getPanels();
        for (int i = 0; i < panes.size(); i++) {
            PanelDefinition pane = (PanelDefinition) panes.get(i);
            PanelElementDefinition pthis = pane.getPanelElement(csName);
            // Each panel is searched; an element found in any of them decides the result for this
            // step.
            if (pthis != null) {
                Vector vCndi = pthis.getCtrlConditions();
                if (vCndi != null) {
                    // only the first condition is examined
                    Iterator iter = vCndi.iterator();
                    if (iter.hasNext()) {
                        ControlCondition c = (ControlCondition) iter.next();
                        String ccn = c.getControlName();
                        if (ccn.equals(ctrName)) {
                            bIsSame = true;
                        } else {
                            // Recurses into the next controller in the chain, and that result is
                            // returned directly without checking later panels.
                            return isCircularReference(ctrName, ccn);
                        }
                    }
                }
            }
        }
        return bIsSame;
    }

    /**
     * OK is enabled when an identifier is chosen, or when none is chosen but the element already
     * has conditions, so that OK clears them. With no stored conditions and nothing chosen, OK
     * stays disabled.
     */
    private void enableOKButton() {
        boolean enable = (mSelectedSelectorListModel.getSize() > 0)
                || ((mCurrentDef.getCtrlConditions().size() > 0) && (mSelectedSelectorListModel.getSize() == 0));
        mOkButton.setEnabled(enable);
    }

    /*
     * (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        String selControlName = null;
        // Only arrow button events are handled; the OK button state is refreshed either way.
        if (e.getSource() instanceof ComponentsArrowButton) {
            if (mSelectorArrowButton.getArrowOrientation() == SpssArrowButton.ButtonOrientation.right) {
                int selIndex = mSelectorList.getSelectedIndex();
                // An identifier only moves right while the chosen list is empty, which keeps the
                // rule to one controlling control.
                if (selIndex >= 0 && (mSelectedSelectorList.getModel().getSize() == 0)) {
                    selControlName = mSelectorListModel.getElementAt(selIndex).toString();
                    mSelectedSelectorListModel.addElement(mSelectorListModel.getElementAt(selIndex));
                    mSelectorListModel.remove(selIndex);
                    // Fills the combos for the new control and rebuilds the layout, with the value
                    // panel only for types that need a value.
                    updateEnableCondition(true, fillComboModel(selControlName));
                    mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.left);
                }
            } else {
                int selIndex = mSelectedSelectorList.getSelectedIndex();
                if (selIndex >= 0) {
                    selControlName = mSelectedSelectorListModel.getElementAt(selIndex).toString();
                    // Puts the identifier back at its original position in candidate order. Only
                    // one identifier is ever out of the left list, so that position is still
                    // valid.
                    int insertAt = findIndex(selControlName);
                    mSelectorListModel.insertElementAt(selControlName, insertAt);
                    mSelectorList.setSelectedIndex(insertAt);
                    mSelectedSelectorListModel.remove(selIndex);

                    // remove all elements
                    mCondiModel.removeAllElements();
                    // The combos get fresh empty models; fillComboModel reattaches the shared
                    // models on the next selection.
                    mCondiCombo.setModel(new DefaultComboBoxModel());
                    mValueModel.removeAllElements();
                    mValueCombo.setModel(new DefaultComboBoxModel());

                    // Collapses the layout to the lists alone, since nothing is chosen any more.
                    updateEnableCondition(false, false);
                }
                // Resets to pointing right even when nothing was selected in the chosen list.
                mSelectorArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
            }
        }

        enableOKButton();
    }

    // find the index for the given control name
    private int findIndex(String cName) {
        // Returns the position of cName among the candidates, or -1 when it is absent; the first
        // match wins.
        int num = -1;
        for (int i = 0; i < mControlListDef.size(); i++) {
            if (cName.equals(mControlListDef.get(i).getControlId())) {
                num = i;
                break;
            }
        }
        return num;
    }

    private boolean fillComboModel(String ctrlName) {
        // Fills the combos for a fresh selection with no stored rule to restore.
        return fillComboModel(ctrlName, null);
    }

    /**
     * Fills the condition combo, and the value combo when one is needed, for the candidate named
     * ctrlName, and selects entries from ctrlCndi when one is given. It returns true only for
     * combo boxes, list boxes and radio groups, which need a value. It returns false for the four
     * boolean-style types, and also when the name matches no candidate, in which case the combos
     * are left untouched.
     */
    private boolean fillComboModel(String ctrlName, ControlCondition ctrlCndi) {
        // fill mCondiCombo and mValueModel based on the ctrl type
        PanelElementDefinition ped = null;
        boolean bRet = false;
        // Cleared on every call so that stale radio items cannot be indexed by OkAction after the
        // user switches controls.
        mRadioItems.clear();

        for (int i = 0; i < mControlListDef.size(); i++) {
            if (ctrlName.equals(mControlListDef.get(i).getControlId())) {
                ped = mControlListDef.get(i);
                break;
            }
        }

        int index = -1;
        int index2 = -1;
        if (ped != null) {
            // Target lists, field choosers, check boxes and check box groups need only a
            // condition, with no value.
            if ((ped instanceof TargetListDefinition)
                    || (ped instanceof FieldChooserDefinition)
                    || (ped instanceof CheckBoxDefinition)
                    || (ped instanceof CheckBoxGroupDefinition)) {
                bRet = false;
                mCondiModel.removeAllElements();
                String[] condiMesgs = null;
                if (!(ped instanceof TargetListDefinition)
                        && !(ped instanceof FieldChooserDefinition)) {
                    condiMesgs = BuilderResUtil
                            .getStringArray("IDS_ENABLING_RULE_CHECKBOX_CONDITION");
                } else {
                    condiMesgs = BuilderResUtil
                            .getStringArray("IDS_ENABLING_RULE_FILED_LIST_CONDITION");
                    // initially not empty
                    index = 1;
                }

                if (condiMesgs != null) {
                    for (String mssg : condiMesgs) {
                        mCondiModel.addElement(mssg);
                    }
                }
                mCondiCombo.setModel(mCondiModel);

                if (ctrlCndi != null) {
                    // A stored rule overrides the default index.
                    index = getBooleanComboboxIndex(ped, ctrlCndi);
                    mCondiCombo.setSelectedIndex(index);
                } else if (index >= 0) {
                    mCondiCombo.setSelectedIndex(index);
                }

            } else {
                // Every type not handled above needs both a condition and a value.
                bRet = true;
                mCondiModel.removeAllElements();
                mValueModel.removeAllElements();
                // get value and condition index
                if (ctrlCndi != null) {
                    index = getBooleanComboboxIndex(ped, ctrlCndi);
                }

                String[] condiMesgs = null;
                String[] valueMesgs = null;
                // The stored value is compared with item identifiers for lists and with radio item
                // control IDs for radio groups, and the first match gives the value index. For
                // example, items with identifiers a, b and c and a stored value of b give index2 =
                // 1.
                String selValue = ctrlCndi == null ? "" : ctrlCndi.getControlValue();
                if ((ped instanceof ComboBoxDefinition)
                        || (ped instanceof ListBoxDefinition)) {
                    // Multi-select list boxes use their own set of condition texts.
                    if ((ped instanceof ListBoxDefinition)
                            && ((ListBoxDefinition) ped).getSelectionType() == ListBoxDefinition.SelectionType.multi_select) {
                        condiMesgs = BuilderResUtil
                                .getStringArray("IDS_ENABLING_RULE_MULTI_LISTBOX_CONDITION");
                    } else {
                        condiMesgs = BuilderResUtil
                                .getStringArray("IDS_ENABLING_RULE_LISTBOX_CONDITION");
                    }
                    if (ped instanceof ComboBoxDefinition) {
                        // Kept in the field so OkAction can map the chosen value index back to an
                        // identifier.
                        mListItems = ((ComboBoxDefinition) ped).getListItems();
                    } else {
                        mListItems = ((ListBoxDefinition) ped).getListItems();
                    }
                    valueMesgs = new String[mListItems.size()];
                    for (int i = 0; i < mListItems.size(); i++) {
                        valueMesgs[i] = mListItems.get(i).getTitle();

                        if (ctrlCndi != null && index2 == -1
                                && selValue.equals(mListItems.get(i).getIdentifier())) {
                            index2 = i;
                        }
                    }
                } else {
                    // Every type other than combo box and list box reaches here and is read as a
                    // RadioGroupDefinition.
                    condiMesgs = BuilderResUtil
                            .getStringArray("IDS_ENABLING_RULE_RADIO_CONDITION");
                    int nums = ((RadioGroupDefinition) ped).radioItemCount();
                    valueMesgs = new String[nums];
                    for (int i = 0; i < nums; i++) {
                        RadioItemDefinition rid = ((RadioGroupDefinition) ped).getRadioItem(i);
                        // Kept in the field, in the same order as the value titles, for OkAction's
                        // lookup.
                        mRadioItems.add(rid);

                        valueMesgs[i] = rid.getTitle();
                        if (ctrlCndi != null && index2 == -1 && selValue.equals(rid.getControlId())) {
                            index2 = i;
                        }
                    }
                }

                if (condiMesgs != null) {
                    for (String mssg : condiMesgs) {
                        mCondiModel.addElement(mssg);
                    }
                }
                if (valueMesgs != null) {
                    for (String valueMesg : valueMesgs) {
                        mValueModel.addElement(valueMesg);
                    }
                }

                mCondiCombo.setModel(mCondiModel);
                mValueCombo.setModel(mValueModel);

                // Selections are only applied when a stored rule matched; otherwise the combos
                // keep their default selection.
                if (index2 >= 0) {
                    mValueCombo.setSelectedIndex(index2);
                }
                if (index >= 0) {
                    mCondiCombo.setSelectedIndex(index);
                }
            }
        }

        return bRet;
    }

    /**
     * Rebuilds the whole view panel for the current selection state and repacks the dialog, so it
     * grows or shrinks as the condition and value panels appear or vanish.
     */
    private void updateEnableCondition(boolean exist, boolean bShowEnableValue) {
        JPanel ctPanel = getViewPanel();
        ctPanel.removeAll();
        fillPanel(ctPanel, exist, bShowEnableValue);
        pack();
    }

    /**
     * Turns a stored condition into a condition combo index: 0 for isEmpty, for a check box value
     * of true, or for equals, and 1 for anything else. Types not listed return -1, which callers
     * treat as no selection.
     */
    private int getBooleanComboboxIndex(PanelElementDefinition ped, ControlCondition ctrlCndi) {
        int index = -1;
        String condiName = ctrlCndi.getOperatorName();
        if ((ped instanceof TargetListDefinition)
                || (ped instanceof FieldChooserDefinition)) {
            // 0 = Is empty
            // 1 = Is not empty
            index = condiName.equals("isEmpty") ? 0 : 1;
        } else if ((ped instanceof CheckBoxDefinition)
                || (ped instanceof CheckBoxGroupDefinition)) {
            String selValue = ctrlCndi.getControlValue();
            // true -> is checked
            // false -> is not checked
            index = (selValue.equals("true")) ? 0 : 1;
        } else if ((ped instanceof ComboBoxDefinition)
                || (ped instanceof ListBoxDefinition)) {
            // 0 = is selected
            // 1 = is not selected
            index = condiName.equals("equals") ? 0 : 1;
        } else if (ped instanceof RadioGroupDefinition) {
            // 0 = is selected
            // 1 = is not selected
            index = condiName.equals("equals") ? 0 : 1;
        }
        return index;
    }


    /**
     * Closes the dialog without touching the element's conditions or the frame's modified flag.
     */
    class CancelAction extends AbstractAction {
        CancelAction() {
            putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
        }

        public void actionPerformed(ActionEvent e) {
            dispose();
        }
    };

    /**
     * Commits the dialog. With an identifier chosen, it rejects circular chains, maps the combo
     * indexes back into one ControlCondition, and replaces the element's conditions with it. With
     * none chosen, it clears the rule. It only disposes and marks the frame modified when it does
     * not return early and the check passed.
     */
    class OkAction extends AbstractAction {

        OkAction() {
            putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
        }

        public void actionPerformed(ActionEvent e) {
            boolean bValidCondi = true;
            if (mSelectedSelectorList.getModel().getSize() > 0) {
                String csName = mSelectedSelectorList.getModel().getElementAt(0).toString();
                // The edited element's ID is checked against the chain of rules that starts at the
                // chosen control.
                if (isCircularReference(mCurrentDef.getControlId(), csName)) {
                    bValidCondi = false;
                    // After the warning, bValidCondi stays false, so the dialog stays open
                    // whichever button the user presses.
                    BuilderAlertPane.showConfirmDialog(EnablingRuleDlg.this,
                            BuilderResUtil.getString("ERR_ENABLING_CIRCULAR_REF"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.OK_CANCEL_OPTION);
                } else {
                    int index = findIndex(csName);
                    String condiName = "";
                    String value = "";
                    PanelElementDefinition csDef = mControlListDef.get(index);

                    condiName = mCondiCombo.getSelectedItem().toString();
                    int condiIndex = mCondiCombo.getSelectedIndex();
                    // Value-bearing types with no value chosen leave the dialog open, so the value
                    // lookups below always get a valid index.
                    if (((csDef instanceof ComboBoxDefinition)
                            || (csDef instanceof ListBoxDefinition)
                            || (csDef instanceof RadioGroupDefinition))
                            && mValueCombo.getSelectedIndex() < 0) {
                        // no value chosen: keep the dialog open
                        return;
                    }
                    if (condiIndex >= 0) {
                        // clear all control conditions first
                        mCurrentDef.removeAllControlConditions();

                        if ((csDef instanceof TargetListDefinition)
                                || (csDef instanceof FieldChooserDefinition)) {
                            // Index 0 maps to isEmpty and 1 to isNotEmpty, mirroring
                            // getBooleanComboboxIndex; the value is fixed at true.
                            condiName = (condiIndex == 0) ? "isEmpty"
                                    : "isNotEmpty";
                            ControlCondition cc = new ControlCondition(csDef.getControlId(),
                                    condiName, "true");
                            mCurrentDef.addCtrlCondition(cc);
                        } else if ((csDef instanceof CheckBoxDefinition)
                                || (csDef instanceof CheckBoxGroupDefinition)) {
                            condiName = "equals";
                            // Index 0 (checked) stores equals true, and index 1 stores equals
                            // false.
                            value = (condiIndex == 0) ? "true" : "false";

                            ControlCondition cc =
                                new ControlCondition(csDef.getControlId(),
                                    condiName, value);
                            if (csDef instanceof CheckBoxGroupDefinition) {
                                String controllerId =
                                    ((CheckBoxGroupDefinition) csDef).getControllerCheckBox()
                                        .getControlId();
                                // For a check box group, the condition also names the group's
                                // controller check box as its child control.
                                cc.setChildControlName(controllerId);
                            }
                            mCurrentDef.addCtrlCondition(cc);
                        } else if ((csDef instanceof ComboBoxDefinition)
                                || (csDef instanceof ListBoxDefinition)) {
                            // EQUALS & NOT_EQUALS
                            condiName = (condiIndex == 0) ? "equals"
                                    : "notEquals";
                            int valueIndex = mValueCombo.getSelectedIndex();
                            // valueIndex was checked above, so it is never -1 here.
                            value = mListItems.get(valueIndex).getIdentifier();

                            ControlCondition cc = new ControlCondition(csDef.getControlId(), condiName, value);
                            mCurrentDef.addCtrlCondition(cc);
                        } else if (csDef instanceof RadioGroupDefinition) {
                            // EQUALS & NOT_EQUALS
                            condiName = (condiIndex == 0) ? "equals"
                                    : "notEquals";
                            int valueIndex = mValueCombo.getSelectedIndex();
                            // Relies on mRadioItems being in value-combo order, as fillComboModel
                            // built it.
                            RadioItemDefinition rdef = mRadioItems.get(valueIndex);
                            value = rdef.getControlId();

                            ControlCondition cc = new ControlCondition(csDef
                                    .getControlId(), condiName, value);
                            mCurrentDef.addCtrlCondition(cc);
                        }
                    } else {
                        // no condition chosen: keep the dialog open
                        return;
                    }
                }
            } else {
                // clear all enabling rules
                mCurrentDef.removeAllControlConditions();
            }

            // A circular reference skips both steps, leaving the dialog open and the frame
            // unmodified.
            if (bValidCondi) {
                mFrame.setModified(true);
                dispose();
            }
        }
    };

    /**
     * Opens this dialog's help topic.
     */
    class HelpAction extends AbstractAction {
        HelpAction() {
            putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
        }

        public void actionPerformed(ActionEvent e) {
            doHelp();
        }
    };

    /**
     * Customized button to enable/disable member components correctly.
     */

    class TargetArrowButton extends ComponentsArrowButton {
        /**
         * Decides the arrow's enabled state: a null holder leaves it unchanged. Otherwise the
         * arrow is enabled, except when it points right and the chosen list already holds its one
         * identifier, since a second controlling control cannot be added.
         */
        protected void updateEnable(SpssArrowButton.SrcDestHolder holder) {
            if (holder == null) {
                return;
            }
            setEnabled(true);

            if (getArrowOrientation() == SpssArrowButton.ButtonOrientation.right) {
                if (mSelectedSelectorListModel.getSize() == 1) {
                    setEnabled(false);
                }
            }
        }
    }
}
