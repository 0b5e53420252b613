package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.app.PrefsMgr;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.StatsHelp;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * appPane to display informative, warning or error messages
 * <p>
 * Utility for building info, warning, error or query dialogs.
 */
public class BuilderAlertPane extends JComponent {

    /** String to indicate hide popup version error dialog in one month */
    private static final String HIDE_VERSION_MISMATCH_IN_MONTH  = "hide_version_mismatch_for_one_month";

    /** User preference key for hide version mismatch start time */
    private static final String HIDE_VERSION_MISMATCH_START_DATE = "hide_version_mismatch_start_date";

    /** String for track date format */
    private static final String DATE_TRACK_FORMAT = "yyyy-MM-dd";

    /**
     * Flag specifying the user has pressed the Cancel button or else closed
     * the dialog without pressing OK, Yes or No (dependent on editor).
     */
    public static final int CLOSED_OPTION = -1;

    /**
     * Flag specifying the user has pressed the OK button.
     */
    public static final int OK_OPTION = 0;

    /**
     * Flag specifying the user has pressed the Yes button.
     */
    public static final int YES_OPTION = 1;

    /**
     * Flag specifying the user has pressed the No button.
     */
    public static final int NO_OPTION = 2;

    /**
     * Flag specifying the user has pressed the Cancel button.
     */
    public static final int CANCEL_OPTION = 3;

    /** icon types supported by the AppPane */
    public static enum IconType {
        eError,
        eInformation,
        eWarning,
        eQuestion,
        eCustom,
        eNone
    }

    /** option types supported by the AppPane */
    public static enum OptionType {
        YES_NO_OPTION,
        YES_NO_CANCEL_OPTION,
        OK_CANCEL_OPTION
    }


    /**
     * Dialog that has the capability of displaying an optional "Don't show this message again"
     * extra checkbox that will persist the value in preferences.
     */
    private static class ErrorAlertWithCheckDlg extends BuilderAlertDialog
    {
        /** check to hide error message for one version */
        private JCheckBox mHideMsgCheck;


        public ErrorAlertWithCheckDlg( JFrame inFrame, ResourceBundle inResourceBundle,
                                       String inTitle, String inMessage )
        {
            // by default, add a "don't show this message again" check
            super( inFrame, inResourceBundle, inTitle, inMessage, IconType.eError );

            // The dialog positions and shows itself from the constructor, so the caller gets
            // control back only after it is dismissed, if the base dialog is modal.
            setLocationRelativeTo( getParent() );
            setVisible(true);
        }

        /**
         * Initialize member variables.
         */
        @Override
        protected void initVars()
        {
            super.initVars();

            // Version mismatch checkbox
            ToggleButtonAction action = new ToggleButtonAction(this, "IDS_ALERT_HIDE_MSG_CHECK");
            mHideMsgCheck= new JCheckBox( action );
            // The checkbox starts from the stored flag, so a user who hid the message once sees it
            // pre-ticked next time.
            Boolean hideMsg = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("dialog_settings")
                    .getBoolean(HIDE_VERSION_MISMATCH_IN_MONTH, false);
            mHideMsgCheck.setSelected( hideMsg);
        }

        /**
         * Adds and positions components.
         */
        @Override
        protected void addComponents(boolean inHideCancel)
        {
            // true is always passed, whatever the caller asked, so this dialog never shows a
            // Cancel button.
            super.addComponents(true);

            GridBagConstraints constraints = new GridBagConstraints();
            constraints.weightx = 1.0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.weighty = 1.0;

            // Example with a gap of 5 and margin of 4: 10 above, 12 on the left and 5 below the
            // checkbox, with nothing on the right.
            Insets insets = new Insets(
                    2 * DialogUtil.getComponentGroupGap(), //top
                    3 * DialogUtil.getGroupBoxInnerMargin(), //left
                    DialogUtil.getComponentGroupGap(), //bottom
                    0); //right

            DialogUtil.addUsingGBL(mViewPanel,
                    mHideMsgCheck,
                    constraints, 1, 1, 1, 1,
                    GridBagConstraints.FIRST_LINE_START,
                    insets);

            // Packing again is needed because the checkbox was added after the base layout was
            // sized.
            pack();
        }

        @Override
        protected void setTabTraversal()
        {
            // The checkbox comes first in tab order, followed by the command buttons in their
            // panel order.
            Vector<Component> newOrder = new Vector<Component>();
            newOrder.add( mHideMsgCheck );

            for ( int i = 0; i < mCmdButtonPanel.getComponentCount(); i++ ) {
                 newOrder.add( mCmdButtonPanel.getComponent( i ) );
            }
            setFocusTraversalPolicy( new DialogFocusTraversalPolicy(newOrder, false) );
        }


        /**
         * Performs actions associated with the Yes button's click.
         */
        @Override
        protected void yesOKActionPerformed()
        {
            // in case of Yes or OK, save the users personal settings to preferences
            Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("dialog_settings");

            // The flag is written on OK even when unticked, which clears an earlier hide; the
            // start date is only refreshed when ticked.
            prefs.putBoolean( HIDE_VERSION_MISMATCH_IN_MONTH, mHideMsgCheck.isSelected());
            if (mHideMsgCheck.isSelected()) {
                Calendar cal = Calendar.getInstance();
                // Only the day is stored, so the thirty-day window in needPopupVersionErrorDialog
                // counts from midnight of that day.
                prefs.put(HIDE_VERSION_MISMATCH_START_DATE, new SimpleDateFormat(DATE_TRACK_FORMAT).
                        format(cal.getTime()));
            }

            // Preferences are saved before the base action runs, so they are in place once the
            // dialog closes.
            super.yesOKActionPerformed();
        }
    }

    /**
     * Information dialog with an additional help button.
     */
    private static class InfoAlertWithHelpDlg extends BuilderAlertDialog
    {
        private String mHelpId;

        public InfoAlertWithHelpDlg( JFrame inFrame, ResourceBundle inResourceBundle,
                                       String inTitle, String inMessage, String helpId )
        {
            super(inFrame, inResourceBundle, inTitle, inMessage, IconType.eInformation);
            mHelpId = helpId;
            // Unlike the error dialog, this one is not made visible here; showInfoAlertWithHelp
            // shows it.
            setLocationRelativeTo( inFrame);
        }

        @Override
        protected JPanel setupCmdButtons()
        {
            JPanel retPanel = super.setupCmdButtons();
            final Insets btnLayout = DialogUtil.getStandardButtonInsets();
            JButton helpBtn = new JButton( createHelpAction() );
            // The gap before Help equals the standard left plus right button inset, laid out
            // horizontally or vertically to match the button placement.
            int strutSize = btnLayout.left + btnLayout.right;
           retPanel.add( DialogUtil.areCommandButtonsBelow() ? Box.createHorizontalStrut( strutSize ) : Box.createVerticalStrut( strutSize ) );
            retPanel.add( helpBtn );
            // The button group is rebuilt after Help is added so that it is treated like the other
            // command buttons.
            DialogUtil.createCmdButtonGroup( retPanel);
            return retPanel;
        }

        @Override
        public void doHelp()
        {
           StatsHelp.getStatsHelp().showHelp( StatsHelp.Book.BASE, mHelpId );
        }

    }

    /**
     * Shows an error dialog box that only has an OK button.
     *
     * @param inOwner The Window for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     */
    public static void showErrorMessageDialog( Window inOwner, String inDialogTitle,
                                               String inMessage )
    {
        createDialog(inOwner, inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eError, null);
    }

    /**
     * Shows an error dialog box that only has an OK button.
     *
     * @param inParentComponent The component for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     */
    public static void showErrorMessageDialog( JComponent inParentComponent,
        String inDialogTitle, String inMessage )
    {
        // The component must already be in a window hierarchy; with no top-level ancestor,
        // createDialog gets null and returns CANCEL_OPTION without showing anything.
        createDialog(inParentComponent.getTopLevelAncestor(), inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eError, null);
    }

    /**
     * Shows an information dialog box that only has an OK button.
     *
     * @param inOwner The Window for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     */
    public static void showInformationMessageDialog( Window inOwner,
            String inDialogTitle, String inMessage )
    {
        createDialog(inOwner, inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eInformation, null);
    }

    /**
     * Shows an information dialog box that only has an OK button.
     *
     * @param inParentComponent The component for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     */
    public static void showInformationMessageDialog( JComponent inParentComponent,
            String inDialogTitle, String inMessage )
    {
        createDialog(inParentComponent.getTopLevelAncestor(),
                inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eInformation, null);
    }


    public static void showWarningMessageDialog( Window inOwner,
            String inDialogTitle, String inMessage )
    {
        createDialog(inOwner, inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eWarning, null);
    }

    public static void showWarningMessageDialog( JComponent inParentComponent,
            String inDialogTitle, String inMessage )
    {
        createDialog(inParentComponent.getTopLevelAncestor(),
                inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eWarning, null);
    }

    /**
     * Shows a question dialog box that only has an OK button.
     *
     * @param inOwner The Window for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     */
    public static void showQuestionMessageDialog( Window inOwner,
            String inDialogTitle, String inMessage )
    {
        createDialog(inOwner, inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eQuestion, null);
    }

    /**
     * Shows a question dialog box that only has an OK button.
     *
     * @param inParentComponent The component for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     */
    public static void showQuestionMessageDialog( JComponent inParentComponent,
            String inDialogTitle, String inMessage )
    {
        createDialog(inParentComponent.getTopLevelAncestor(),
                inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eQuestion, null);
    }

    /**
     * Shows a plain message dialog box that only has an OK button and no icon.
     *
     * @param inOwner The Window for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     */
    public static void showPlainMessageDialog( Window inOwner,
            String inDialogTitle, String inMessage )
    {
        createDialog(inOwner, inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eNone, null);
    }

    /**
     * Shows a plain message dialog box that only has an OK button and no icon.
     *
     * @param inParentComponent The component for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     */
    public static void showPlainMessageDialog( JComponent inParentComponent,
            String inDialogTitle, String inMessage )
    {
        createDialog(inParentComponent.getTopLevelAncestor(),
                inDialogTitle, inMessage,
                BuilderAlertPane.IconType.eNone, null);
    }

    /**
     * Shows a confirm dialog box with a question icon.
     *
     * @param inOwner The Window for which the dialog should be positioned.
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     * @param inOptionType Options displayed in the dialog, like "Yes", "No" or "Cancel".
     * @return the value indicating which button the user pressed.
     */
    public static int showConfirmDialog( Window inOwner, String inDialogTitle,
            String inMessage, OptionType inOptionType )
    {
        return showConfirmDialog( inOwner, inDialogTitle, inMessage,
                IconType.eQuestion, inOptionType );
    }

    /**
     * Shows a confirm dialog box with a question icon.
     *
     * @param inParentComponent The component for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     * @param inOptionType Options displayed in the dialog, like "Yes", "No" or "Cancel".
     * @return the value indicating which button the user pressed.
     */
    public static int showConfirmDialog( JComponent inParentComponent,
            String inDialogTitle, String inMessage, OptionType inOptionType )
    {
        return createDialog(inParentComponent.getTopLevelAncestor(),
                inDialogTitle, inMessage, IconType.eQuestion, inOptionType);
    }

    /**
     * Shows a confirm dialog box.
     *
     * @param inOwner The Window for which the dialog should be positioned.
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     * @param inIconType The icon type, like {@link IconType#eQuestion} or {@link IconType#eWarning}.
     * @param inOptionType Options displayed in the dialog, like "Yes", "No" or "Cancel".
     * @return the value indicating which button the user pressed.
     */
    public static int showConfirmDialog( Window inOwner, String inDialogTitle,
            String inMessage, IconType inIconType, OptionType inOptionType )
    {
        return createDialog(inOwner, inDialogTitle, inMessage, inIconType, inOptionType);
    }

    /**
     * Shows a confirm dialog box.
     *
     * @param inParentComponent The component for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     * @param inIconType The icon type, like {@link IconType#eQuestion} or {@link IconType#eWarning}.
     * @param inOptionType Options displayed in the dialog, like "Yes", "No" or "Cancel".
     * @return the value indicating which button the user pressed.
     */
    public static int showConfirmDialog( JComponent inParentComponent,
            String inDialogTitle, String inMessage, IconType inIconType, OptionType inOptionType )
    {
        return createDialog(inParentComponent.getTopLevelAncestor(), inDialogTitle, inMessage,
                inIconType, inOptionType);
    }

    /**
     * Shows an alert dialog box with custom buttons.
     *
     * @param inOwner The Window for which the dialog should be positioned.
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     * @param inIconType The icon type, like {@link IconType#eQuestion} or {@link IconType#eWarning}.
     * @param inOptions Array of button text to be displayed in the dialog.
     * @param inDefaultOption Default button text, like OK, Cancel, Yes, etc.
     * @return the value indicating which button the user pressed.
     */
    public static int showOptionDialog( Window inOwner, String inDialogTitle,
            String inMessage, IconType inIconType, Object[] inOptions, Object inDefaultOption )
    {
        return createDialog(inOwner, inDialogTitle, inMessage,
                inIconType, null, inOptions, inDefaultOption);
    }

    /**
     * Shows an alert dialog box with custom buttons.
     *
     * @param inParentComponent The component for which the dialog should be positioned
     * @param inDialogTitle The dialog title.
     * @param inMessage The message displayed in the dialog.
     * @param inIconType The icon type, like {@link IconType#eQuestion} or {@link IconType#eWarning}.
     * @param inOptions Array of button text to be displayed in the dialog.
     * @param inDefaultOption Default button text, like OK, Cancel, Yes, etc.
     * @return the value indicating which button the user pressed.
     */
    public static int showOptionDialog( JComponent inParentComponent,
            String inDialogTitle, String inMessage, IconType inIconType,
            Object[] inOptions, Object inDefaultOption )
    {
        return createDialog(inParentComponent.getTopLevelAncestor(),
                inDialogTitle, inMessage, inIconType, null,
                inOptions, inDefaultOption);
    }

    /**
     * Shows an information alert dialog box with an additional help button.
     *
     * @param inFrame The parent frame.
     * @param inResourceBundle The resource bundle for the dialog.
     * @param inTitle The dialog title.
     * @param inMsg The dialog message.
     * @param inHelpId A String representing the help key id that was registered with the help system.
     *
     * @see InfoAlertWithHelpDlg
     */
    public static void showInfoAlertWithHelp( JFrame inFrame, ResourceBundle inResourceBundle,
                                              String inTitle, String inMsg, String inHelpId )
    {
        JDialog dlg = new InfoAlertWithHelpDlg( inFrame, inResourceBundle, inTitle, inMsg, inHelpId );
        dlg.setVisible( true );
    }

    /**
     * Without custom options, the buttons come from optionType alone, or from the base dialog's
     * default when that is null.
     */
    private static int createDialog(Container containerDialog, String dialogTitle,
            String message, IconType iconType, OptionType optionType){
        return createDialog(containerDialog, dialogTitle, message, iconType, optionType ,
                null, null);
    }

    private static int createDialog(Container containerDialog, String dialogTitle,
            String message, IconType iconType, OptionType optionType, Object inOptions[],
                                    Object inDefaultOption ){

        // Button text comes from the default builder bundle in the application locale, not from
        // the caller.
        ResourceBundle resourceBundle = BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(),
                BuilderUtil.getInstance().getAppLocale());
        BuilderAlertDialog alertDlg = null;

        // BaseDialog is tested before JDialog so the more specific constructor is chosen; the
        // order matters if BaseDialog extends JDialog.
        if( containerDialog instanceof JFrame){
            alertDlg = new BuilderAlertDialog((JFrame)containerDialog, resourceBundle,
                    dialogTitle, message, iconType, optionType, inOptions, inDefaultOption);
        } else if(containerDialog instanceof BaseDialog){
            alertDlg = new BuilderAlertDialog((BaseDialog)containerDialog, resourceBundle,
                    dialogTitle, message, iconType, optionType, inOptions, inDefaultOption);
        } else if(containerDialog instanceof JDialog){
            alertDlg = new BuilderAlertDialog((JDialog)containerDialog, resourceBundle,
                    dialogTitle, message, iconType, optionType, inOptions, inDefaultOption);
        } else {
            // Any other owner, including null or a plain Window, shows no dialog and reports
            // Cancel.
            return BuilderAlertPane.CANCEL_OPTION;
        }

        alertDlg.setLocationRelativeTo(containerDialog);
        alertDlg.setVisible(true);
        // The returned value is read only after setVisible returns, which relies on the dialog
        // being modal.
        return alertDlg.getButtonPressedValue();

    }

    /**
     * Return boolean value indicate if need to pop up version error dialog
     * @return boolean indicating if need to pop up version error dialog
     */
    public static boolean needPopupVersionErrorDialog() {
        boolean bNeedPopup = true;
        Preferences prefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("dialog_settings");
        boolean hideMsgForMonth = prefs.getBoolean(HIDE_VERSION_MISMATCH_IN_MONTH, false);
        if (hideMsgForMonth) {
            String startDateStr = prefs.get(HIDE_VERSION_MISMATCH_START_DATE, null);
            // If the flag is set but no date is stored, the popup is shown.
            if (startDateStr != null) {
                try {
                    Date startDate = new SimpleDateFormat(DATE_TRACK_FORMAT).parse(startDateStr);
                    Date now = new Date();
                    // Whole days since the stored date; for example, stored 2 days ago at midnight
                    // and now at noon gives 2 (integer division truncates).
                    long diff = (now.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24);
                    // The message stays hidden through day 30 inclusive, and shows again from day
                    // 31.
                    if (diff <= 30) {
                        bNeedPopup = false;
                    }
                }catch (ParseException e) {
                    // An unreadable stored date suppresses the popup rather than showing it.
                    return false;
                }
            }
        }
        return bNeedPopup;
    }
}
