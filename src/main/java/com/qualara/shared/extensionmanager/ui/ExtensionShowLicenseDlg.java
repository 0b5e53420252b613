package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogFocusTraversalPolicy;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.uitools.dialogs.BaseDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;

/**
 *  Extension show license agreements dialog.
 */
@SuppressWarnings("serial")
public class ExtensionShowLicenseDlg extends BaseDialog implements ActionListener {

    /// Below lists should sync together

    // list of license agreement files
    private ArrayList<File> mLicenseFileList;
    // list of extension set, which each set contains the extension package names that shared the same license agreement
    private ArrayList<Set<String>> mExtensionNameSetList;
    // list of extension label set, which each set contains the extension package label that shared the same license agreement
    private ArrayList<Set<String>> mExtensionLabelSetList;
    // list of accept or not, which each boolean represents the whole set is accepted or not together
    private ArrayList<Boolean> mAcceptedOrNotList;

    // the focus traversal order of components
    private Vector<Object> mComponentOrder;
    // the total number of license files
    private int mTotalLicenseFileNum;
    // current step number
    private int mStepNum;

    // the main dialog panel
    private JPanel mMainPanel;

    // the introduction note
    private JTextArea mTextAreaIntroduction;

    // the extension list table label
    private JLabel mLabelExtensionList;

    // the scroll pane of table list extension name
    private JScrollPane mScrollPaneExtensionList;

    // the table showing the extension name list
    private JTable mTableListExtensionName;

    // the extension license table label
    private JLabel mLabelLicenseAgreement;

    // the text area that shows the license agreement content
    private JTextArea mTextAreaLicenseContent;

    // the scroll pane of extension license content
    private JScrollPane mScrollPaneTermsOfUse;

    // the description of the dialog
    private JTextArea mTextAreaDescription;

    // the radio button for accept option
    private JRadioButton mRadioButtonAccept;

    // the radio button for not accept option
    private JRadioButton mRadioButtonNotAccept;

    // the label showing the step number
    private JLabel mLabelStepOfTotalLicenseNum;

    // the group for the radio button
    private ButtonGroup mButtongrp;

    // the back button
    private JButton mButtonBack;

    // the next button
    private JButton mButtonNext;

    // the finish button
    private JButton mButtonFinish;

    // the cancel button
    private JButton mButtonCancel;

    /**
     * Constructor of extension show license dialog.
     */
    public ExtensionShowLicenseDlg(final ExtensionsManageDialog parentDialog) throws HeadlessException
    {
        super(parentDialog, parentDialog.getResString("IDS_LICENSE_AGREEMENT_TITLE"), true, parentDialog.getResourceBundle(), parentDialog.getImageFilePath());
        // Disposing on close works like Cancel without the confirmation. The answers stay as they
        // were when the window is closed.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle(parentDialog.getResString("IDS_LICENSE_AGREEMENT_TITLE"));
        pack();
        setLocationRelativeTo(getParent());
    }


    /**
     * Builds four lists that run in parallel. Index i in each one refers to the same license file,
     * so they must always be added to and read together. Each list gets exactly one element per
     * license file.
     */
    private void initLicenseAndExtensionList() {
        mLicenseFileList = new ArrayList<>();
        mExtensionNameSetList = new ArrayList<>();
        mExtensionLabelSetList = new ArrayList<>();
        mAcceptedOrNotList = new ArrayList<>();

        // get all pending extension repos
        final ArrayList pendingExtensionRepos = ExtensionMgr.getExtensionMgr().getGetPendingExtensionRepos();
        // get all distinct "has license but has not been shown" repos
        HashMap<File, Set<String>> licenseMapNeedToBeShown = ExtensionMgr.getExtensionMgr().getLicenseMapNeedToBeShown(pendingExtensionRepos);

        //initialize the list to be stored to members
        if (licenseMapNeedToBeShown != null && !licenseMapNeedToBeShown.isEmpty()) {
            // Step order follows the HashMap's iteration order, so the order in which licenses are
            // shown is not defined by the file or repo names.
            for (Map.Entry<File, Set<String>> licenseEntry : licenseMapNeedToBeShown.entrySet()) {
                final File licenseFile = licenseEntry.getKey();

                // transform the repo names to repo display names
                final Set<String> extensionNameSet = new HashSet<>();
                final Set<String> extensionLabelSet = new HashSet<>();
                for (final String repoName : licenseEntry.getValue()) {
                    extensionLabelSet.add(ExtensionMgr.getExtensionMgr().repoNameToDisplayName(repoName));
                }
                // Repo names are kept for getAcceptedExtensionList. The display labels are kept
                // only for the table, so two repos with the same display name collapse into one
                // row.
                extensionNameSet.addAll(licenseEntry.getValue());
                mLicenseFileList.add(licenseFile);
                mExtensionNameSetList.add(extensionNameSet);
                mExtensionLabelSetList.add(extensionLabelSet);
                // Every license starts as not accepted, so Finish stays disabled until the user
                // accepts at least one.
                mAcceptedOrNotList.add(false);


            }
            // The total is set only when the map is non-empty. Otherwise it stays 0 and the lists
            // stay empty.
            mTotalLicenseFileNum = mLicenseFileList.size();
            mStepNum = 0;
        }
    }


    /**
     * helper function for doHelp.
     */
    public void doHelp() {
    }

    /**
     * helper function for button panel.
     */
    protected JPanel setupCmdButtonPanel() {
        return null;
    }

    /**
     * initialize all components
     */
    public void initVariables() {
        mComponentOrder = new Vector<>();

        mTextAreaIntroduction = new JTextArea(getResString("IDS_LICENSE_AGREEMENT_TOP_NOTE"));
        mTextAreaIntroduction.setEditable(false);
        mTextAreaIntroduction.setOpaque(false);
        mTextAreaIntroduction.setFocusable(false);
        mTextAreaIntroduction.setWrapStyleWord(true);
        mTextAreaIntroduction.setLineWrap(true);

        mLabelExtensionList = new JLabel(getResString("IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL"));

        mLabelLicenseAgreement = new JLabel(getResString("IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL"));

        mTableListExtensionName = new JTable();
        mTableListExtensionName.setOpaque(true);
        mTableListExtensionName.setMinimumSize(new Dimension(300, 400));
        mTableListExtensionName.setRowHeight(30);

        mScrollPaneExtensionList = new JScrollPane(mTableListExtensionName);
        // The scroll panes take the minimum sizes set above as their preferred sizes, so pack()
        // sizes the dialog around the list and the license text.
        mScrollPaneExtensionList.setPreferredSize(mTableListExtensionName.getMinimumSize());
        mScrollPaneExtensionList.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        mScrollPaneExtensionList.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        refreshExtensionList();
        
        mTextAreaLicenseContent = new JTextArea();
        mTextAreaLicenseContent.setOpaque(true);
        mTextAreaLicenseContent.setEditable(false);
        mTextAreaLicenseContent.setMinimumSize(new Dimension(800, 400));
        // The white background is applied only outside high-contrast mode, so the system colours
        // stay in effect there.
        if(!ExtensionManageUtil.isHighContrastMode()) {
            mTextAreaLicenseContent.setBackground(Color.white);
        }
        mScrollPaneTermsOfUse = new JScrollPane(mTextAreaLicenseContent);
        mScrollPaneTermsOfUse.setPreferredSize(mTextAreaLicenseContent.getMinimumSize());
        mScrollPaneTermsOfUse.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        mScrollPaneTermsOfUse.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        refreshLicenseContent();

        mTextAreaDescription = new JTextArea(getResString("IDS_LICENSE_AGREEMENT_BOTTOM_NOTE"));
        mTextAreaDescription.setEditable(false);
        mTextAreaDescription.setFocusable(false);
        mTextAreaDescription.setOpaque(false);
        mTextAreaDescription.setLineWrap(true);
        mTextAreaDescription.setWrapStyleWord(true);

        mRadioButtonAccept = new JRadioButton(getResString("IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON"));
        mRadioButtonNotAccept = new JRadioButton(getResString("IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON"));
        mRadioButtonAccept.addActionListener(this);
        mRadioButtonNotAccept.addActionListener(this);
        mButtongrp = new ButtonGroup();
        mButtongrp.add(mRadioButtonAccept);
        mButtongrp.add(mRadioButtonNotAccept);
        refreshRadioButtonGroup();

        mLabelStepOfTotalLicenseNum = new JLabel();
        refreshStepOfTotalLabel();

        mButtonBack = new JButton(new BackAction());
        mButtonNext = new JButton(new NextAction());
        mButtonFinish = new JButton(new FinishAction());
        mButtonCancel = new JButton(new CancelAction());
        // The dialog opens on step 0 with nothing accepted, so Back and Finish start disabled.
        mButtonBack.setEnabled(false);
        mButtonFinish.setEnabled(false);
        mButtonCancel.setEnabled(true);
        // With a single license, that license is both the first and the last step, so only the
        // radio buttons and Finish or Cancel are usable.
        if(mTotalLicenseFileNum == 1)
            mButtonNext.setEnabled(false);
        else
            mButtonNext.setEnabled(true);
    }


    /**
    * Initializes the dialog.
     */
    protected void init() {
        super.init();
        // The lists must be filled before initVariables runs. Every refresh helper it calls
        // indexes the parallel lists at mStepNum, which starts at 0, so at least one license entry
        // is needed by then.
        initLicenseAndExtensionList();
        initVariables();
        setupMainPanel(getViewPanel());
        pack();
    }


    /**
     * helper function handling events from buttons.
     * @param actionEvent the event from the radio buttons
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        // isSelected is checked because only the newly selected button changes the stored answer
        // for the current step.
        if (actionEvent.getSource() == mRadioButtonAccept && mRadioButtonAccept.isSelected()) {
            mAcceptedOrNotList.set(mStepNum, true);
            // if choosing to accept on last license agreement, then enable the finish button
            if (mStepNum + 1 == mTotalLicenseFileNum)
                mButtonFinish.setEnabled(true);
        }
        // On the last step, declining one license still leaves Finish enabled if any other license
        // was accepted. For example, with answers [true, false, false], Finish stays enabled.
        if (actionEvent.getSource() == mRadioButtonNotAccept && mRadioButtonNotAccept.isSelected()) {
            mAcceptedOrNotList.set(mStepNum, false);
            // if choosing not to accept on last license agreement
            if (mStepNum + 1 == mTotalLicenseFileNum){
                // if not accept the last one, check the list, if we can finish, then finish button should enable
                mButtonFinish.setEnabled(false);
                // Scans every step rather than only the current one, because Finish only needs at
                // least one accepted license overall.
                for (Boolean i : mAcceptedOrNotList) {
                    if (i) {
                        mButtonFinish.setEnabled(true);
                    }
                }
            }
        }
    }


    /**
     * create outline of the dialog.
     */
    private void setupMainPanel(JPanel parent) {
        mMainPanel = new JPanel();
        mMainPanel.setFocusable(true);
        mMainPanel.setLayout(new GridBagLayout());

        Insets standardControlInsets = DialogUtil.getStandardControlInsets();
        // work on a copy so the shared insets are not modified
        Insets standardControlInsetsCopy = (Insets)standardControlInsets.clone();
        // Set up a GridBagConstraints for adding the included components to the panel
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        // Add the Introduction text, at x=0, y=0, width=remainder, and height=1.
        DialogUtil.addUsingGBL(mMainPanel, mTextAreaIntroduction,
                gbc, 0,0, 0,1, GridBagConstraints.NORTHWEST,
                new Insets(standardControlInsetsCopy.top+20, standardControlInsetsCopy.left,
                standardControlInsetsCopy.bottom+20, standardControlInsetsCopy.right));

        // Add the listbox title, at x=0, y=1, width=1, and height=1.
        // Add the license content title, at x=2, y=1, width=remainder, and height=1.
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        DialogUtil.addUsingGBL(mMainPanel, mLabelExtensionList,
                gbc, 0,1, 1,1, GridBagConstraints.NORTHWEST, standardControlInsetsCopy);

        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        DialogUtil.addUsingGBL(mMainPanel, mLabelLicenseAgreement,
                gbc, 2,1, 0,1, GridBagConstraints.NORTHWEST, standardControlInsetsCopy);


        // Add the listbox, at x=0, y=2, width=2, and height=1.
        // Add the license content area, at x=2, y=2, width=remainder, and height=1.
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        DialogUtil.addUsingGBL(mMainPanel, mScrollPaneExtensionList,
                gbc, 0,2, 2,1, GridBagConstraints.NORTHWEST, standardControlInsetsCopy);
        // mComponentOrder is filled in the order components are added, and this order becomes the
        // Tab order of the DialogFocusTraversalPolicy.
        mComponentOrder.add(mTableListExtensionName);

        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        DialogUtil.addUsingGBL(mMainPanel, mScrollPaneTermsOfUse,
                gbc, 2,2, 0,1, GridBagConstraints.NORTHWEST, standardControlInsetsCopy);
        mComponentOrder.add(mTextAreaLicenseContent);

        // Add the LicenseDescription text, at x=0, y=3, width=remainder, and height=1.
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(mMainPanel, mTextAreaDescription,
                gbc, 0,3, 0,1, GridBagConstraints.NORTHWEST,
                new Insets(standardControlInsetsCopy.top+20, standardControlInsetsCopy.left,
                        standardControlInsetsCopy.bottom+20, standardControlInsetsCopy.right));

        // radio button group add
        // Add the accept button, at x=0, y=4, width=remainder, and height=1.
        // Add the not accept button, at x=0, y=5, width=remainder, and height=1.
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        DialogUtil.addUsingGBL(mMainPanel, mRadioButtonAccept,
                gbc, 0,4, 0,1, GridBagConstraints.NORTHWEST,
                new Insets(standardControlInsetsCopy.top, standardControlInsetsCopy.left+20,
                        standardControlInsetsCopy.bottom, standardControlInsetsCopy.right));

        DialogUtil.addUsingGBL(mMainPanel, mRadioButtonNotAccept,
                gbc, 0,5, 0,1, GridBagConstraints.NORTHWEST,
                new Insets(standardControlInsetsCopy.top, standardControlInsetsCopy.left+20,
                        standardControlInsetsCopy.bottom+20, standardControlInsetsCopy.right));
        // The button group is entered as one item in the focus order, not as two separate radio
        // buttons.
        mComponentOrder.add(mButtongrp);

        // button panel
        // Add the back button, at x=5, y=6, width=1, and height=1.
        // Add the next button, at x=6, y=6, width=1, and height=1.
        // Add the finish button, at x=7, y=6, width=1, and height=1.
        // Add the cancel button, at x=8, y=6, width=1, and height=1.
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;

        Insets standardButtonInsets = DialogUtil.getStandardButtonInsets();
        // work on a copy so the shared insets are not modified
        Insets standardButtonInsetsCopy = (Insets)standardButtonInsets.clone();
        // The extra right inset of 200 pushes the navigation buttons, which start at column 5,
        // away from the step counter.
        DialogUtil.addUsingGBL(mMainPanel, mLabelStepOfTotalLicenseNum,
                gbc, 0,6, 3,1, GridBagConstraints.NORTHWEST,
                new Insets(standardButtonInsetsCopy.top, standardButtonInsetsCopy.left,
                        standardButtonInsetsCopy.bottom, standardButtonInsetsCopy.right+200));

        DialogUtil.addUsingGBL(mMainPanel, mButtonBack,
                gbc, 5,6, 1,1, GridBagConstraints.NORTHWEST,  standardButtonInsetsCopy);
        DialogUtil.addUsingGBL(mMainPanel, mButtonNext,
                gbc, 6,6, 1,1, GridBagConstraints.NORTHWEST,  standardButtonInsetsCopy);
        DialogUtil.addUsingGBL(mMainPanel, mButtonFinish,
                gbc, 7,6, 1,1, GridBagConstraints.NORTHWEST,  standardButtonInsetsCopy);
        DialogUtil.addUsingGBL(mMainPanel, mButtonCancel,
                gbc, 8,6, 1,1, GridBagConstraints.NORTHWEST,  standardButtonInsetsCopy);

        mComponentOrder.add(mButtonBack);
        mComponentOrder.add(mButtonNext);
        mComponentOrder.add(mButtonFinish);
        mComponentOrder.add(mButtonCancel);

        // Add the whole main panel to the parent panel at x=0, y=0, width=1, and height=1.
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;

        // The main panel fills the parent with no margin, because its children carry their own
        // insets.
        Insets zeroInsets = new Insets(0,0,0,0);
        DialogUtil.addUsingGBL(parent, mMainPanel,
                gbc, 0,0, 1,1, GridBagConstraints.FIRST_LINE_START, zeroInsets);
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(mComponentOrder, false));
    }

    /**
     * provide the list of accepted extension names.
     * @return an arrayList that contains the repo names of all extensions whose license was accepted
     */
    public ArrayList<String> getAcceptedExtensionList() {
        // Collects repo names, not display labels, from every set whose license was accepted. All
        // names sharing one license are accepted or rejected together.
        ArrayList<String> acceptedList = new ArrayList<>();

        // Loops to mTotalLicenseFileNum, which equals the size of every parallel list once they
        // are filled.
        for (int i = 0; i < mTotalLicenseFileNum; ++i) {
            if (mAcceptedOrNotList.get(i))
                for (String j : mExtensionNameSetList.get(i))
                    acceptedList.add(j);
        }

        return acceptedList;
    }

    /**
     * refresh all variables.
     */
    private void refreshVariables() {
        // Guards the index so the refresh helpers never call get() outside
        // 0..mTotalLicenseFileNum-1.
        if(mStepNum >= mTotalLicenseFileNum || mStepNum < 0)
            return;
        refreshExtensionList();
        refreshLicenseContent();
        refreshRadioButtonGroup();
        refreshStepOfTotalLabel();
    }


    /**
     * refresh the extension name list with the current license information
     */
    private void refreshExtensionList() {
        // convert set to vector
        final Set<String> extensionNameSet = new HashSet<>();
        // Reads the labels for the current step. The copy keeps the stored set untouched while it
        // is turned into table rows.
        extensionNameSet.addAll(mExtensionLabelSetList.get(mStepNum));
        Vector<Vector> extensionNameVector = new Vector<>();
        for (String i : extensionNameSet) {
            Vector<String> iStringVector = new Vector<>();
            iStringVector.add(i);
            extensionNameVector.add(iStringVector);
        }

        Vector<String>  vectorTitle = new Vector<>();
        // A single column with an empty title, since the table only lists names.
        vectorTitle.add("");

        // create the model
        DefaultTableModel table = new DefaultTableModel(extensionNameVector, vectorTitle) {
            // Cells are read-only because the table only displays which extensions share the
            // current license.
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };

        // set the model
        mTableListExtensionName.setModel(table);

    }

    /**
     * refresh the license content text area
     */
    private void refreshLicenseContent() {
        // read the file
        try {
            File licenseFileName = mLicenseFileList.get(mStepNum);
            FileInputStream fis = new FileInputStream(licenseFileName);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line endings, and each line is re-appended with "\n". For example,
            // "a\r\nb" becomes "a\nb\n".
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            // The view is scrolled back to the top after each load, so a new license is not shown
            // at the previous scroll offset.
            mTextAreaLicenseContent.setText(sb.toString());
            scrollToTop();

            bufferedReader.close();
            fis.close();
            isr.close();
        }catch (FileNotFoundException fnFoundException){
            // fail and nothing happen if file not found
        }catch (IOException ioException){
            // fail and nothing happen if io exception happens
        }
    }

    /**
     * scroll the text area scrollBar to top
     */
    public void scrollToTop(){
        int leftTopX = 0;
        int leftTopY = 0;
        // first set it to startup any way
        mScrollPaneTermsOfUse.getViewport().setViewPosition(new Point(leftTopX, leftTopY+2));
        // second reset it to left top corner
        mScrollPaneTermsOfUse.getViewport().setViewPosition(new Point(leftTopX, leftTopY));
    }

    /**
     * refresh the radio button group
     */
    private void refreshRadioButtonGroup() {
        // setSelected does not fire an ActionEvent, so restoring the buttons for a step leaves
        // mAcceptedOrNotList unchanged. Inside the ButtonGroup, the second call decides the final
        // selection.
        mRadioButtonNotAccept.setSelected(!mAcceptedOrNotList.get(mStepNum));
        mRadioButtonAccept.setSelected(mAcceptedOrNotList.get(mStepNum));
    }

    /**
     * refresh the step of total label
     */
    private void refreshStepOfTotalLabel() {
        // The step counter is shown 1-based. For example, mStepNum 0 with 3 files gives the
        // arguments 1 and 3.
        mLabelStepOfTotalLicenseNum.setText(MessageFormat.format(
                getResString("IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL"),
                mStepNum + 1,
                mTotalLicenseFileNum));
    }

    /**
     * action: next button action
     */
    class NextAction extends AbstractAction {
        NextAction() {
            putValue(NAME, EmResUtil.getString("IDS_LICENSE_AGREEMENT_NEXT_BUTTON"));
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // Increments before refreshing, so refreshVariables shows the new step.
            ++mStepNum;
            // show finish button on last step number
            if (mStepNum == mTotalLicenseFileNum-1) {
                mButtonNext.setEnabled(false);
                mButtonBack.setEnabled(true);
                // if there is at least one accepted extension, the button should be enabled
                for (Boolean i : mAcceptedOrNotList) {
                    if (i)
                        mButtonFinish.setEnabled(true);
                }
            }

            refreshVariables();
        }
    }

    /**
     * action: finish button action
     */
    class FinishAction extends AbstractAction {
        FinishAction() {
            putValue(NAME, EmResUtil.getString("IDS_LICENSE_AGREEMENT_FINISH_BUTTON"));
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // Finish only closes the dialog. The caller reads the answers through
            // getAcceptedExtensionList.
            dispose();
        }
    }

    /**
     * action: back button action
     */
    class BackAction extends AbstractAction {
        BackAction() {
            putValue(NAME, EmResUtil.getString("IDS_LICENSE_AGREEMENT_BACK_BUTTON"));
        }

        public void actionPerformed(ActionEvent actionEvent) {
            --mStepNum;
            // Back is disabled at step 0, the first license.
            if (mStepNum <= 0)
                mButtonBack.setEnabled(false);
            // Leaving the last step disables Finish, because it is only offered on the last step.
            if (mStepNum < mTotalLicenseFileNum - 1) {
                mButtonNext.setEnabled(true);
                mButtonFinish.setEnabled(false);
            }
            refreshVariables();
        }
    }

    /**
     * action: cancel button action
     */
    class CancelAction extends AbstractAction {
        CancelAction() {
            putValue(NAME, EmResUtil.getString("IDS_LICENSE_AGREEMENT_CANCEL_BUTTON"));
        }

        public void actionPerformed(ActionEvent actionEvent) {
            int optionChoice = JOptionPane.showConfirmDialog(null,
                    getResString("IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG"),
                    getResString("IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE"),
                    JOptionPane.YES_NO_OPTION);
            // Answering no keeps the dialog open and leaves all answers unchanged.
            if (optionChoice == JOptionPane.YES_OPTION) {
                // reset the accepted list
                for (int i = 0; i < mAcceptedOrNotList.size(); ++i) {
                    // Clearing every answer before disposing makes getAcceptedExtensionList return
                    // an empty list after a cancel.
                    mAcceptedOrNotList.set(i, false);
                }
                dispose();
            }
        }
    }

}
