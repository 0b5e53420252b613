/*
 * Builds an OK/Cancel alert with a single-selection list of names below the message. initVars
 * creates the list and its label, and addComponents places them. After the superclass constructor
 * returns, the constructor fills the list from the map's keys, selects the first row and packs the
 * dialog.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.TreeMap;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * OK/Cancel alert that lets the user pick one of the dialogs (.cfe files) of an extension bundle.
 * The list shows the keys of the given map; getCfeFilePath returns the value of the chosen key.
 * getButtonPressedValue gives 0 for OK (or a double-click on an item) and 3 for Cancel.
 */
public class ExtensionSelectDlgAlert extends BuilderAlertDialog {

    /**
     * A TreeMap, so the keys, and therefore the list rows, come out in ascending String order.
     */
    private TreeMap<String, String> mCfeNames;
    private DefaultListModel mListModel;
    private JList mDialogList;
    private JLabel mListLabel;

    public ExtensionSelectDlgAlert(JFrame frame, String message, String title, ImageIcon icon,
                                   TreeMap<String, String> cfeNames) {
        // A non-null icon selects the custom icon type. Without one, the information icon is used.
        super(frame,
              BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()),
              message,
              title,
              icon != null ? BuilderAlertPane.IconType.eCustom : BuilderAlertPane.IconType.eInformation,
              BuilderAlertPane.OptionType.OK_CANCEL_OPTION,
              null,
              null,
              icon);
        // mListModel and mDialogList are used here but created in initVars. These fields have no
        // initializers, so values set during the superclass constructor are not reset afterwards.
        mCfeNames = cfeNames;
        for (String name : cfeNames.keySet()) {
            mListModel.addElement(name);
        }
        // With an empty map, index 0 is out of range and JList leaves the selection empty, so
        // getCfeFilePath then returns "".
        mDialogList.setSelectedIndex(0);
        pack();
        setLocationRelativeTo(frame);
    }

    @Override
    protected void initVars() {
        super.initVars();
        mListModel = new DefaultListModel();
        mDialogList = new JList(mListModel);
        mDialogList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mDialogList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a double-click made while a row is selected confirms the dialog.
                if (e.getClickCount() == 2 && mDialogList.getSelectedIndex() >= 0) {
                    yesOKActionPerformed();
                }
            }
        });
        mListLabel = DialogUtil.createLabel(this, "IDS_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL");
        // Ties the label to the list, so the label's mnemonic moves focus to the list.
        mListLabel.setLabelFor(mDialogList);
    }

    @Override
    protected void addComponents(boolean sectionDivider) {
        super.addComponents(sectionDivider);
        addBelowMessage(mListLabel, 1, GridBagConstraints.HORIZONTAL, 2 * DialogUtil.getComponentGroupGap(), 0);
        JScrollPane scrollPane = new JScrollPane(mDialogList);
        // Sets the list area's preferred size to 250 by 120, so pack sizes the dialog from it and
        // longer lists scroll.
        scrollPane.setPreferredSize(new Dimension(250, 120));
        addBelowMessage(scrollPane, 2, GridBagConstraints.BOTH, DialogUtil.getComponentGroupGap(),
                DialogUtil.getComponentGroupGap());
    }

    @Override
    protected void setTabTraversal() {
        setTabTraversal(mDialogList);
    }

    /**
     * The file path of the chosen dialog, or "" when none is chosen.
     */
    public String getCfeFilePath() {
        Object selected = mDialogList.getSelectedValue();
        // The selected row is one of the map's keys, so its path is looked up directly.
        return selected == null ? "" : mCfeNames.get(selected);
    }
}
