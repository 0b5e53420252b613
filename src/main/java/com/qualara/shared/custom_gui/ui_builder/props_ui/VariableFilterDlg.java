/*
 * Shows a modal dialog that edits the variable filter of a VarListDefinition through check boxes
 * grouped by storage type, measurement level and special variables. The check boxes are created in
 * init, the constructor fills them from the definition's bits in loadData, and every box reports
 * clicks to actionPerformed, which re-checks whether OK may be pressed. Only OkAction writes the
 * boxes back into the definition and marks the frame modified, so Cancel leaves the definition
 * unchanged. The Modeler app type adds three measurement boxes that are null in every other app
 * type, and each use of them is guarded by the same app-type check.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class VariableFilterDlg extends BaseDialog implements ActionListener
{
    /**
     * Builds the dialog as modal with a localized title and bundle. loadData reads the check box
     * fields, so they must already exist when it runs; those fields have no initializers, so
     * values assigned to them before this body runs are not cleared.
     */
    public VariableFilterDlg(BuilderFrame frame, VarListDefinition varListDef) throws HeadlessException
    {
        super(frame, BuilderResUtil.getString("IDS_FILTER_DLG_TITLE"), true,
                BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), 
                                         BuilderUtil.getInstance().getAppLocale()),
                BuilderResBundle.getImageFolder());
        
        // These fields are set only after the super call, and init does not read either of them.
        mFrame = frame;
        mVarListDef = varListDef;
        
        loadData();
        
        // Sizing happens after loadData so the layout reflects the fully built panels.
        pack();

        setLocationRelativeTo(frame);
    }
    
    /**
     * Opens the help topic for this dialog through the shared BuilderUtil instance; it is reached
     * from HelpAction.
     */
    public void doHelp()
    {
        BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_varfilter");
    }

    /**
     * Lays out three titled group panels stacked in one column, then fills each with check boxes,
     * reusing one GridBagConstraints object whose fields are changed between adds.
     */
    protected void init()
    {
        super.init();
        
        JPanel parentPanel = getViewPanel();
        GridBagConstraints gbcCommon = new GridBagConstraints();
        gbcCommon.gridx = 0;
        gbcCommon.gridy = 0;
        gbcCommon.weightx = 1;
        gbcCommon.weighty = 0;
        gbcCommon.fill = GridBagConstraints.HORIZONTAL;
        gbcCommon.anchor = GridBagConstraints.FIRST_LINE_START;

        JPanel pnlType = new JPanel(new GridBagLayout(), true);
        pnlType.setBorder(BorderFactory.createTitledBorder(BuilderResUtil.getString("IDS_VAR_TYPE")));
        parentPanel.add(pnlType, gbcCommon);

        gbcCommon.gridy = 1;
        JPanel pnlMeas = new JPanel(new GridBagLayout(), true);
        pnlMeas.setBorder(BorderFactory.createTitledBorder(BuilderResUtil.getString("IDS_VAR_MEAS")));
        parentPanel.add(pnlMeas, gbcCommon);

        gbcCommon.gridy = 2;
        // Only the last group panel takes extra vertical space, so the type and measurement panels
        // stay at their preferred height when the dialog grows.
        gbcCommon.weighty = 1;
        JPanel pnlSpecial = new JPanel(new GridBagLayout(), true);
        pnlSpecial.setBorder(BorderFactory.createTitledBorder(BuilderResUtil.getString("IDS_VAR_SPECIAL")));
        parentPanel.add(pnlSpecial, gbcCommon);

        // The standard insets are cloned before being stored in the constraints so the shared
        // object from DialogUtil is never changed through them.
        gbcCommon.insets =  (Insets)DialogUtil.getStandardControlInsets().clone();
        gbcCommon.weighty = 0;
        gbcCommon.gridy = 0;

        mStringCheck = new JCheckBox(BuilderResUtil.getString("IDS_STRING"), true);
        mStringCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_STRING").intValue());
        pnlType.add(mStringCheck, gbcCommon);

        gbcCommon.gridy = 1;
        mNumericCheck = new JCheckBox(BuilderResUtil.getString("IDS_NUMERIC"), true);
        mNumericCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_NUMERIC").intValue());
        pnlType.add(mNumericCheck, gbcCommon);

        gbcCommon.gridy = 2;
        // In each panel the last check box gets weighty 1, which pushes the boxes above it to the
        // top instead of spreading them out.
        gbcCommon.weighty = 1;
        mDateTimeCheck = new JCheckBox(BuilderResUtil.getString("IDS_DATETIME"), true);
        mDateTimeCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_DATETIME").intValue());
        pnlType.add(mDateTimeCheck, gbcCommon);

        // Modeler shows six measurement boxes (categorical, flag, nominal, ordinal, scale,
        // typeless); other app types show only nominal, ordinal and scale, leaving mCategoryCheck,
        // mFlagCheck and mTypelessCheck null.
        if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
        {
            gbcCommon.weighty = 0;
            gbcCommon.gridy = 0;
            mCategoryCheck = new JCheckBox(BuilderResUtil.getString("IDS_CATEGORICAL"), true);
            mCategoryCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_CATEGORICAL").intValue());
            pnlMeas.add(mCategoryCheck, gbcCommon);

            gbcCommon.gridy = 1;
            mFlagCheck = new JCheckBox(BuilderResUtil.getString("IDS_FLAG"), true);
            mFlagCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_FLAG").intValue());
            pnlMeas.add(mFlagCheck, gbcCommon);

            gbcCommon.gridy = 2;
            mNominalCheck = new JCheckBox(BuilderResUtil.getString("IDS_NOMINAL"), true);
            mNominalCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_NOMINAL").intValue());
            pnlMeas.add(mNominalCheck, gbcCommon);

            gbcCommon.gridy = 3;
            mOrdinalCheck = new JCheckBox(BuilderResUtil.getString("IDS_ORDINAL"), true);
            mOrdinalCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_ORDINAL").intValue());
            pnlMeas.add(mOrdinalCheck, gbcCommon);

            gbcCommon.gridy = 4;
            mScaleCheck = new JCheckBox(BuilderResUtil.getString("IDS_SCALE"), true);
            mScaleCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_SCALE").intValue());
            pnlMeas.add(mScaleCheck, gbcCommon);

            gbcCommon.gridy = 5;
            gbcCommon.weighty = 1;
            mTypelessCheck = new JCheckBox(BuilderResUtil.getString("IDS_TYPELESS"), true);
            mTypelessCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_TYPELESS").intValue());
            pnlMeas.add(mTypelessCheck, gbcCommon);

            gbcCommon.weighty = 1;
            gbcCommon.gridy = 0;
            // The multiple-response box starts unchecked while all others start checked; loadData
            // replaces these defaults with the definition's values.
            mMRVarCheck = new JCheckBox(BuilderResUtil.getString("IDS_MRVARS"), false);
            mMRVarCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_MRVARS").intValue());
            pnlSpecial.add(mMRVarCheck, gbcCommon);
        }
        else
        {
            gbcCommon.weighty = 0;
            gbcCommon.gridy = 0;
            mNominalCheck = new JCheckBox(BuilderResUtil.getString("IDS_NOMINAL"), true);
            mNominalCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_NOMINAL").intValue());
            pnlMeas.add(mNominalCheck, gbcCommon);

            gbcCommon.gridy = 1;
            mOrdinalCheck = new JCheckBox(BuilderResUtil.getString("IDS_ORDINAL"), true);
            mOrdinalCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_ORDINAL").intValue());
            pnlMeas.add(mOrdinalCheck, gbcCommon);

            gbcCommon.gridy = 2;
            gbcCommon.weighty = 1;
            mScaleCheck = new JCheckBox(BuilderResUtil.getString("IDS_SCALE"), true);
            mScaleCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_SCALE").intValue());
            pnlMeas.add(mScaleCheck, gbcCommon);

            gbcCommon.weighty = 1;
            gbcCommon.gridy = 0;
            mMRVarCheck = new JCheckBox(BuilderResUtil.getString("IDS_MRVARS"), false);
            mMRVarCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_MRVARS").intValue());
            pnlSpecial.add(mMRVarCheck, gbcCommon);

        }
    }
    
    /**
     * Builds the OK, Cancel and Help buttons and arranges them in one of three layouts depending
     * on whether command buttons go below the view and on the operating system.
     */
    protected JPanel setupCmdButtonPanel()
    {
        JPanel buttonPanel = new JPanel(true);
        Insets buttonInsets = DialogUtil.getStandardButtonInsets();
        boolean buttonsBelow = DialogUtil.areCommandButtonsBelow();
        mOkButton = new JButton(new OkAction());
        
        JButton cancelButton = new JButton(new CancelAction());
        
        JButton helpButton = new JButton(new HelpAction());
        DialogUtil.setupMacHelpButton(helpButton);
        
        if(buttonsBelow) 
        {
            buttonPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
            // The gap between buttons is the sum of the left and right standard insets; for
            // example insets of 5 and 5 give a 10-pixel gap.
            int lftRgt = buttonInsets.left + buttonInsets.right;
            if (OSInfo.getOSType() == OSInfo.OSType.MAC)
            {
                // Should show in reverse order
                buttonPanel.setLayout(new GridBagLayout());
                // On Mac the order is Help at the left, then Cancel and OK at the right; Cancel's
                // weightx of 1 with an end anchor absorbs the spare width and pushes Cancel and OK
                // to the right edge.
                GridBagConstraints gbcCommon = new GridBagConstraints();
                Insets stdInsets = new Insets(0, lftRgt, 0, 0);
                int anchor = GridBagConstraints.FIRST_LINE_START; 
                gbcCommon.weightx = 0;
                gbcCommon.weighty = 1;
                gbcCommon.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(buttonPanel, helpButton, gbcCommon, 0, 0, 1, 1, anchor, null);
                anchor = GridBagConstraints.FIRST_LINE_END;
                gbcCommon.weightx = 1;
                gbcCommon.fill = GridBagConstraints.NONE;
                DialogUtil.addUsingGBL(buttonPanel, cancelButton, gbcCommon, 1, 0, 1, 1, anchor, stdInsets);
                gbcCommon.weightx = 0;
                gbcCommon.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(buttonPanel, mOkButton, gbcCommon, 2, 0, 1, 1, anchor, stdInsets);
            }
            else
            {
                // Elsewhere the three buttons sit centered in the order OK, Cancel, Help.
                buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, lftRgt, 0));

                buttonPanel.add(mOkButton);
                buttonPanel.add(cancelButton);
                buttonPanel.add(helpButton);
            }
        }
        else
        {
            // With buttons beside the view they stack vertically, separated by struts of the
            // summed top and bottom insets, with a double-height strut above OK.
            buttonPanel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
            int topBotm = buttonInsets.top + buttonInsets.bottom;
            buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
            buttonPanel.add(Box.createVerticalStrut(topBotm*2));
            buttonPanel.add(mOkButton);
            buttonPanel.add(Box.createVerticalStrut(topBotm));
            buttonPanel.add(cancelButton);
            buttonPanel.add(Box.createVerticalStrut(topBotm));
            buttonPanel.add(helpButton);
            buttonPanel.add(Box.createVerticalStrut(topBotm));
        }

        // Making OK the default button lets Enter trigger OkAction whenever OK is enabled.
        getRootPane().setDefaultButton(mOkButton);
        
        return buttonPanel;
    }
    
    /**
     * Copies each filter bit from the definition into its check box, then registers this dialog as
     * the action listener of every box.
     */
    private void loadData()
    {
        mNumericCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.NUMERIC_BIT));
        mDateTimeCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.DATETIME_BIT));
        mStringCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.STRING_BIT));
        mNominalCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.NOMINAL_BIT));
        mOrdinalCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.ORDINAL_BIT));
        mScaleCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.SCALE_BIT));
        mMRVarCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.MRVARS_BIT));
        // The Modeler-only boxes exist only under this app type, so reading them elsewhere would
        // throw NullPointerException.
        if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
        {
            mCategoryCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.CATEGORICAL_BIT));
            mFlagCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.FLAG_BIT));
            mTypelessCheck.setSelected(mVarListDef.isIncluded(VarListDefinition.TYPELESS_BIT));
        }
        
        // Listeners are added after the boxes are filled; enableOKButton runs only from
        // actionPerformed, so the OK button's enabled state is first recomputed on the first click
        // of a box.
        mNumericCheck.addActionListener(this);
        mDateTimeCheck.addActionListener(this);
        mStringCheck.addActionListener(this);
        mNominalCheck.addActionListener(this);
        mOrdinalCheck.addActionListener(this);
        mScaleCheck.addActionListener(this);
        mMRVarCheck.addActionListener(this);
        
        if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
        {
            mCategoryCheck.addActionListener(this);
            mFlagCheck.addActionListener(this);
            mTypelessCheck.addActionListener(this);
        }
    }
    
    /**
     * Enables OK only if the filter still admits something: at least one storage type together
     * with at least one of nominal, ordinal or scale, or in Modeler any of categorical, flag or
     * typeless, or the multiple-response box.
     */
    private void enableOKButton()
    {
        // For example String checked with nominal, ordinal and scale all cleared gives false; in
        // Modeler, also checking Flag turns it true.
        boolean validTypeValue = (mNumericCheck.isSelected() || mDateTimeCheck.isSelected() || mStringCheck.isSelected()) &&
                                 (mNominalCheck.isSelected() || mOrdinalCheck.isSelected() || mScaleCheck.isSelected());

        if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
        {
            validTypeValue |= (mCategoryCheck.isSelected() || mFlagCheck.isSelected() || mTypelessCheck.isSelected());
        }
        
        // The multiple-response box alone is enough, so clearing every other box still leaves OK
        // enabled while it is checked.
        mOkButton.setEnabled(validTypeValue || mMRVarCheck.isSelected());
    }
    
    /**
     * All check boxes share this one handler, so any click re-evaluates the whole rule.
     */
    @Override
    public void actionPerformed(ActionEvent ae) 
    {
        enableOKButton();
    }
    
    /**
     * Button action whose label comes from the resource bundle and which delegates to doHelp.
     */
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
    
    /**
     * Closes the dialog without touching the definition, since values are written back only by
     * OkAction.
     */
    class CancelAction extends AbstractAction
    {   
        CancelAction()
        {  
            putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
        }
        
        public void actionPerformed(ActionEvent e)
        {
            dispose();
        }
    }
    
    /**
     * Writes every check box back into the definition, marks the frame modified and closes the
     * dialog.
     */
    class OkAction extends AbstractAction
    {   
        OkAction()
        {  
            putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
        }
        
        public void actionPerformed(ActionEvent e)
        {
            mVarListDef.includeFilterType(VarListDefinition.NUMERIC_BIT, mNumericCheck.isSelected());
            mVarListDef.includeFilterType(VarListDefinition.DATETIME_BIT, mDateTimeCheck.isSelected());
            mVarListDef.includeFilterType(VarListDefinition.STRING_BIT, mStringCheck.isSelected());
            mVarListDef.includeFilterType(VarListDefinition.MRVARS_BIT, mMRVarCheck.isSelected());
            mVarListDef.includeFilterType(VarListDefinition.NOMINAL_BIT, mNominalCheck.isSelected());
            mVarListDef.includeFilterType(VarListDefinition.ORDINAL_BIT, mOrdinalCheck.isSelected());
            mVarListDef.includeFilterType(VarListDefinition.SCALE_BIT, mScaleCheck.isSelected());
            // Modeler copies its three extra boxes; Stats clears those three bits because the
            // boxes are absent there; under any other app type those bits are left as they were.
            if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
            {
                mVarListDef.includeFilterType(VarListDefinition.CATEGORICAL_BIT, mCategoryCheck.isSelected());
                mVarListDef.includeFilterType(VarListDefinition.FLAG_BIT, mFlagCheck.isSelected());
                mVarListDef.includeFilterType(VarListDefinition.TYPELESS_BIT, mTypelessCheck.isSelected());
            }
            else if(BuilderUtil.getInstance().getAppType() == AppType.STATS)
            {
                mVarListDef.includeFilterType(VarListDefinition.CATEGORICAL_BIT, false);
                mVarListDef.includeFilterType(VarListDefinition.FLAG_BIT, false);
                mVarListDef.includeFilterType(VarListDefinition.TYPELESS_BIT, false);
            }
            // Marking the frame modified happens on every OK, even when no box was changed.
            mFrame.setModified(true);
            dispose();
            
        }
    }
    
    /**
     * Owner frame, used for positioning and to flag unsaved changes on OK.
     */
    private BuilderFrame mFrame;
    /**
     * Definition edited in place; its bits are read in loadData and written only in OkAction.
     */
    private VarListDefinition mVarListDef;
    private JCheckBox mNumericCheck;
    private JCheckBox mDateTimeCheck;
    private JCheckBox mStringCheck;
    private JCheckBox mNominalCheck;
    private JCheckBox mOrdinalCheck;
    private JCheckBox mScaleCheck;
    private JCheckBox mMRVarCheck;
    /**
     * Present only in the Modeler app type, like mFlagCheck and mTypelessCheck; null otherwise.
     */
    private JCheckBox mCategoryCheck;
    private JCheckBox mFlagCheck;
    private JCheckBox mTypelessCheck;
    /**
     * Kept as a field so enableOKButton can toggle it and it can serve as the default button.
     */
    private JButton mOkButton;
}
