package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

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
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        Insets insets = new Insets(2 * DialogUtil.getComponentGroupGap(), 3 * DialogUtil.getGroupBoxInnerMargin(),
                DialogUtil.getComponentGroupGap(), 0);
        DialogUtil.addUsingGBL(mViewPanel, mDontShowCheck, constraints, 1, 1, 1, 1,
                GridBagConstraints.FIRST_LINE_START, insets);
    }

    @Override
    protected void setTabTraversal() {
        Vector<Component> order = new Vector<Component>();
        order.add(mDontShowCheck);
        for (int i = 0; i < mCmdButtonPanel.getComponentCount(); i++) {
            order.add(mCmdButtonPanel.getComponent(i));
        }
        setFocusTraversalPolicy(new DialogFocusTraversalPolicy(order, false));
    }

    @Override
    protected void yesOKActionPerformed() {
        if (mDontShowCheck.isSelected() && getOwner() instanceof BuilderFrame) {
            ((BuilderFrame) getOwner()).saveConvertDontShow(true);
        }
        super.yesOKActionPerformed();
    }
}
