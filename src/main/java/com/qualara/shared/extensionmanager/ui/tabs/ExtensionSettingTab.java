/*
 * Builds a settings tab with two radio buttons that choose between installing the selected
 * extensions and only downloading them, plus a target-folder field and a browse button that are
 * enabled only in download-only mode. The constructor stores the default folder and builds the
 * controls, and it applies the defaults right away only when initNow is set; otherwise reset()
 * applies them later. A mode change refreshes the folder controls, both extension list panels of
 * the parent dialog, and the OK button. Folder edits re-check OK only while the tab is showing.
 * canOkEnabled allows OK in install mode, and in download-only mode only when the folder names an
 * existing directory.
 */
package com.qualara.shared.extensionmanager.ui.tabs;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.util.BaseTab;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Settings tab: download and install (default), or only download the selected extensions into a
 * target folder.
 */
@SuppressWarnings("serial")
public class ExtensionSettingTab extends BaseTab {
    private final String mDefaultDownloadDir;
    private JRadioButton mInstallRadio;
    private JRadioButton mDownloadOnlyRadio;
    private JLabel mFolderLabel;
    private JTextField mFolderText;
    private JButton mBrowseButton;

    public ExtensionSettingTab(ExtensionsManageDialog parent, boolean initNow, String downloadDir) {
        super(parent, initNow);
        // A null directory becomes "", so in download-only mode OK stays disabled until a folder
        // is typed or browsed.
        mDefaultDownloadDir = (null == downloadDir) ? "" : downloadDir;
        // The controls are built whether or not initNow is set, so setDefaults and the getters
        // always have components to work on.
        initPanel();
        if (initNow) {
            setDefaults();
        }
    }

    @Override
    protected void initPanel() {
        // Clears the focus order, so calling initPanel again does not add duplicate entries.
        super.initPanel();
        mInstallRadio = new JRadioButton(new ModeAction("IDS_DOWNLOAD_INSTALL"));
        mDownloadOnlyRadio = new JRadioButton(new ModeAction("IDS_DOWNLOAD_NOT_INSTALL"));
        // The group keeps the two modes exclusive. Neither button is selected until setDefaults
        // runs.
        ButtonGroup group = new ButtonGroup();
        group.add(mInstallRadio);
        group.add(mDownloadOnlyRadio);
        mFolderLabel = new JLabel(EmResUtil.getString("IDS_TARGET_FOLDER"));
        mFolderText = new JTextField(30);
        mFolderLabel.setLabelFor(mFolderText);
        // Every text change, including setText from setDefaults and from browsing, goes through
        // folderChanged.
        mFolderText.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { folderChanged(); }
            public void removeUpdate(DocumentEvent e) { folderChanged(); }
            public void changedUpdate(DocumentEvent e) { folderChanged(); }
        });
        mBrowseButton = new JButton(new BrowseAction());
        setupPanel();

        Vector<Object> compOrder = new Vector<Object>();
        // Tab order is the two radios, the folder field, the browse button, and then the dialog's
        // command buttons. addAllToComponentOrder keeps only the Component entries.
        compOrder.addAll(Arrays.asList(mInstallRadio, mDownloadOnlyRadio, mFolderText, mBrowseButton));
        compOrder.addAll(Arrays.asList(mParent.getCmdButtonPanel().getComponents()));
        addAllToComponentOrder(compOrder);
    }

    private void setupPanel() {
        setLayout(new GridBagLayout());
        JPanel groupPanel = new JPanel(new GridBagLayout());
        groupPanel.setBorder(BorderFactory.createTitledBorder(EmResUtil.getString("IDS_SETTING_DOWNLOADS")));
        GridBagConstraints gbc = new GridBagConstraints();
        int anchor = GridBagConstraints.FIRST_LINE_START;
        int margin = DialogUtil.getGroupBoxInnerMargin();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        DialogUtil.addUsingGBL(groupPanel, mInstallRadio, gbc, 0, 0, 3, 1, anchor, new Insets(margin, margin, 0, margin));
        DialogUtil.addUsingGBL(groupPanel, mDownloadOnlyRadio, gbc, 0, 1, 3, 1, anchor, new Insets(0, margin, 0, margin));
        // The left inset of 24 indents the folder row under the radio buttons.
        DialogUtil.addUsingGBL(groupPanel, mFolderLabel, gbc, 0, 2, 1, 1, anchor, new Insets(margin, 24, margin, 4));
        // The same constraints object is reused. weightx 1 gives the spare width to the text
        // field, and it is reset to 0 so the browse button keeps its preferred width.
        gbc.weightx = 1;
        DialogUtil.addUsingGBL(groupPanel, mFolderText, gbc, 1, 2, 1, 1, anchor, new Insets(margin, 0, margin, 4));
        gbc.weightx = 0;
        DialogUtil.addUsingGBL(groupPanel, mBrowseButton, gbc, 2, 2, 1, 1, anchor, new Insets(margin, 0, margin, margin));

        gbc.weightx = 1;
        DialogUtil.addUsingGBL(this, groupPanel, gbc, 0, 0, 1, 1, anchor, new Insets(12, 10, 0, 10));
        // weighty 1 on the notice label takes up the spare height, which keeps the group box at
        // the top.
        gbc.weighty = 1;
        DialogUtil.addUsingGBL(this, new JLabel(EmResUtil.getString("IDS_R_PACKAGE_NOTICE")), gbc, 0, 1, 1, 1, anchor, new Insets(12, 10, 0, 10));
    }

    public void setDefaults() {
        // setSelected fires no ActionEvent, so ModeAction does not run here; updateFolderControls
        // is called directly instead.
        mInstallRadio.setSelected(true);
        mFolderText.setText(mDefaultDownloadDir);
        updateFolderControls();
        setInitialized(true);
    }

    @Override
    public void reset() {
        super.reset();
        setDefaults();
    }

    /**
     * OK needs an existing target folder when only downloading.
     */
    @Override
    public boolean canOkEnabled() {
        if (!isDownloadOnly()) {
            return true;
        }
        String folder = getDownloadFolder();
        // The folder is trimmed first, so "  /tmp/x " is checked as "/tmp/x". A path to a plain
        // file fails isDirectory.
        return !folder.isEmpty() && new File(folder).isDirectory();
    }

    public boolean isDownloadOnly() {
        return mDownloadOnlyRadio.isSelected();
    }

    public String getDownloadFolder() {
        return mFolderText.getText().trim();
    }

    /** Only user edits re-check OK; setDefaults runs before the other tabs exist. */
    private void folderChanged() {
        // isShowing is false while the tab is being constructed and defaulted.
        if (isShowing()) {
            ((ExtensionsManageDialog) mParent).updateOkButton();
        }
    }

    private void updateFolderControls() {
        boolean downloadOnly = isDownloadOnly();
        mFolderLabel.setEnabled(downloadOnly);
        mFolderText.setEnabled(downloadOnly);
        mBrowseButton.setEnabled(downloadOnly);
    }

    class ModeAction extends AbstractAction {
        ModeAction(String key) {
            putValue(NAME, EmResUtil.getString(key));
        }

        public void actionPerformed(ActionEvent e) {
            updateFolderControls();
            // The rows' Get boxes depend on the mode (requirements are not checked for downloads).
            ExtensionsManageDialog parent = (ExtensionsManageDialog) mParent;
            // Both list panels are refreshed, the one for false and the one for true.
            parent.getExtListPanel(false).updateExtensionListPanelStatus();
            parent.getExtListPanel(true).updateExtensionListPanelStatus();
            parent.updateOkButton();
        }
    }

    class BrowseAction extends AbstractAction {
        BrowseAction() {
            putValue(NAME, EmResUtil.getString("IDS_BROWSE"));
        }

        public void actionPerformed(ActionEvent e) {
            String chosen = null;
            if (((ExtensionsManageDialog) mParent).getShowMacNativeFileDialogs()) {
                // The property switches the native dialog to choosing folders. It is set to true
                // before the modal dialog opens and set back to false once it closes.
                System.setProperty("apple.awt.fileDialogForDirectories", "true");
                FileDialog dialog = new FileDialog(mParent, EmResUtil.getString("IDS_TARGET_FOLDER"));
                dialog.setDirectory(getDownloadFolder());
                dialog.setVisible(true);
                System.setProperty("apple.awt.fileDialogForDirectories", "false");
                // getFile is null when the dialog is cancelled.
                if (null != dialog.getFile()) {
                    chosen = new File(dialog.getDirectory(), dialog.getFile()).getAbsolutePath();
                }
            } else {
                // The chooser opens at the folder currently typed in the field.
                JFileChooser chooser = new JFileChooser(getDownloadFolder());
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                if (chooser.showOpenDialog(mParent) == JFileChooser.APPROVE_OPTION) {
                    chosen = chooser.getSelectedFile().getAbsolutePath();
                }
            }
            if (null != chosen) {
                // setText fires the document listener, which re-checks the OK button.
                mFolderText.setText(chosen);
            }
        }
    }
}
