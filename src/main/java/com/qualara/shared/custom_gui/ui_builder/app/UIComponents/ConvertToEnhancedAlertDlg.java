package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.GridBagConstraints;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

/**
 * Yes/No warning shown before a dialog is converted to enhanced, with a "Do not show this alert
 * again" box. getButtonPressedValue gives 1 for Yes and 2 for No (also for Escape). When Yes is
 * pressed with the box ticked, the setting goes to the owning BuilderFrame.
 */
public class ConvertToEnhancedAlertDlg extends BuilderAlertDialog {

    private JCheckBox mDontShowCheck;

    public ConvertToEnhancedAlertDlg(JFrame frame, String message, String title) {
        super(frame,
              BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()),
              message,
              title,
              BuilderAlertPane.IconType.eWarning,
              BuilderAlertPane.OptionType.YES_NO_OPTION,
              null,
              null);
        setLocationRelativeTo(frame);
    }

    @Override
    protected void initVars() {
        super.initVars();
        mDontShowCheck = new JCheckBox(new ToggleButtonAction(this, "IDS_DONOT_SHOW_ENHANCED"));
    }

    @Override
    protected void addComponents(boolean sectionDivider) {
        super.addComponents(sectionDivider);
        addBelowMessage(mDontShowCheck, 1, GridBagConstraints.HORIZONTAL, 2 * DialogUtil.getComponentGroupGap(),
                DialogUtil.getComponentGroupGap());
    }

    @Override
    protected void setTabTraversal() {
        setTabTraversal(mDontShowCheck);
    }

    @Override
    protected void yesOKActionPerformed() {
        if (mDontShowCheck.isSelected() && getOwner() instanceof BuilderFrame) {
            ((BuilderFrame) getOwner()).saveConvertDontShow(true);
        }
        super.yesOKActionPerformed();
    }
}
