package com.qualara.uitools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import com.qualara.uitools.res.UIToolResUtil;

/**
 * The standard dialog: a view panel that subclasses fill, and the command-button panel they
 * build in setupCmdButtonPanel(), below or beside it. The constructor calls init(), so a
 * subclass's init() override runs before the subclass's own constructor body. Escape closes the
 * dialog when canDispose() allows it, F1 calls doHelp(). Strings and mnemonics come from the
 * bundle the dialog is given.
 */
@SuppressWarnings("serial")
public abstract class BaseDialog extends JDialog {

    protected JPanel mViewPanel;
    protected JPanel mCmdButtonPanel;
    protected DlgKeyAdapter mKeyAdapter;

    private ResourceBundle mLabels;
    private String mImageFolder;

    public BaseDialog(Frame owner, String title, boolean modal, ResourceBundle labels, String imageFolder) {
        super(owner, title, modal);
        mLabels = labels;
        mImageFolder = imageFolder;
        init();
    }

    public BaseDialog(Dialog owner, String title, boolean modal, ResourceBundle labels, String imageFolder) {
        super(owner, title, modal);
        mLabels = labels;
        mImageFolder = imageFolder;
        init();
    }

    public BaseDialog(Frame owner, boolean modal, ResourceBundle labels, String imageFolder) {
        this(owner, "", modal, labels, imageFolder);
    }

    /**
     * Builds the view panel (GridBagLayout), places the command buttons and sets up the keys.
     */
    protected void init() {
        JPanel mainPanel = new JPanel(new BorderLayout(), true);
        mainPanel.setBorder(new EmptyBorder(UIToolDialogUtil.getStandardDialogInsets()));
        mViewPanel = new JPanel(new GridBagLayout(), true);
        mainPanel.add(mViewPanel, BorderLayout.CENTER);
        setContentPane(mainPanel);

        mCmdButtonPanel = setupCmdButtonPanel();
        if (mCmdButtonPanel != null) {
            UIToolDialogUtil.normalizeButtonWidths(mCmdButtonPanel);
            mainPanel.add(mCmdButtonPanel, UIToolDialogUtil.areCommandButtonsBelow() ? BorderLayout.SOUTH : BorderLayout.EAST);
        }
        addDlgKeyAdapter();
    }

    /**
     * @return the panel of command buttons, or null when the dialog places its own
     */
    protected abstract JPanel setupCmdButtonPanel();

    /**
     * Sets mKeyAdapter; it is put on every component when the dialog becomes displayable.
     */
    protected void addDlgKeyAdapter() {
        mKeyAdapter = new DlgKeyAdapter(this);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        if (mKeyAdapter != null) {
            addKeyAdapter(getContentPane());
        }
    }

    private void addKeyAdapter(Component c) {
        c.removeKeyListener(mKeyAdapter);
        c.addKeyListener(mKeyAdapter);
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                addKeyAdapter(child);
            }
        }
    }

    /**
     * Shows the dialog's help; the base dialog has none.
     */
    public void doHelp() {
    }

    /**
     * @return true when the dialog may close now (Escape, Cancel)
     */
    protected boolean canDispose() {
        return true;
    }

    protected JPanel getViewPanel() {
        return mViewPanel;
    }

    public JPanel getCmdButtonPanel() {
        return mCmdButtonPanel;
    }

    /**
     * @return a Cancel action that closes the dialog when canDispose() allows it
     */
    protected Action createCancelAction() {
        return new AbstractAction(getResString("IDS_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                if (canDispose()) {
                    dispose();
                }
            }
        };
    }

    /**
     * @return a Help action that calls doHelp()
     */
    protected Action createHelpAction() {
        return new AbstractAction(getResString("IDS_HELP")) {
            public void actionPerformed(ActionEvent e) {
                doHelp();
            }
        };
    }

    /**
     * @return the string for key in the dialog's bundle, else in the toolkit's bundle, else null
     */
    public String getResString(String key) {
        Object obj = mLabels == null ? null : UIToolResUtil.getObject(key, mLabels);
        return obj instanceof String ? (String) obj : UIToolResUtil.getString(key);
    }

    /**
     * @return the mnemonic key code stored under key (an IDK_..._KEY name), or null
     */
    public Integer getDlgAccessKey(String key) {
        Object obj = mLabels == null ? null : UIToolResUtil.getObject(key, mLabels);
        return obj instanceof Integer ? (Integer) obj : null;
    }

    public ResourceBundle getResourceBundle() {
        return mLabels;
    }

    public String getImageFilePath() {
        return mImageFolder;
    }
}
