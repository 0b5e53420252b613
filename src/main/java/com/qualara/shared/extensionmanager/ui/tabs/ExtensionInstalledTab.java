/*
 * Builds the installed tab with the same layout and wiring as the explore tab: a refine panel on
 * the left, a control panel on top and an explore panel for installed extensions below. It differs
 * in three ways. The OK button follows a different action counter, the control panel drops out of
 * the focus order while offline, and the refine and control panels are disabled when nothing is
 * installed or when the tab is offline with an expired index. It also reports whether private
 * extensions are shown and exposes the underlying list panel.
 */
package com.qualara.shared.extensionmanager.ui.tabs;

import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionControlPanel;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionExplorePanel;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionListPanel;
import com.qualara.shared.extensionmanager.ui.panels.RefinePanel;
import com.qualara.shared.extensionmanager.ui.util.BaseTab;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.BorderFactory;

@SuppressWarnings("serial")
public class ExtensionInstalledTab extends BaseTab {
    private RefinePanel mRefPanel;

    public ExtensionInstalledTab(ExtensionsManageDialog parent, boolean initNow) {
        super(parent, initNow);
        mParent = parent;
        initPanel();
        if (initNow) {
            setDefaults();
        }
    }
    
    @Override
    protected void initPanel() {
        super.initPanel();
        // The panels must be created before they are laid out and before their components are
        // collected for the focus order.
        initVariables();
        setupPanel();
        setFocusTraversalPolicy();
    }
    
    private void setFocusTraversalPolicy() {
        Vector<Object> compOrder = new Vector<Object>();
        
        compOrder.addAll(mRefPanel.getTraversalComponents());
        
        // Internet status is read only once, while the tab is built. When offline, the control
        // panel stays in the layout but is skipped by keyboard focus.
        if (ExtensionMgr.getExtensionMgr().getInternetStatus()) {
            compOrder.addAll(mCtrlPanel.getTraversalComponents());
        }
        compOrder.addAll(mExplorePanel.getTraversalComponents());
        compOrder.addAll(Arrays.asList(mParent.getCmdButtonPanel().getComponents()));
        addAllToComponentOrder(compOrder);
    }

    @Override
    public boolean canOkEnabled() {
        // Only counter 2 counts on this tab, so counters {3, 0, 0} leave OK disabled here even
        // though they would enable it on the explore tab.
        return (ExtensionMgr.getExtensionMgr().getActionCounter()[2] > 0);
    }
    
    public ExtensionExplorePanel getExplorePanel() {
        return mExplorePanel;
    }
    
    public ExtensionMgr.SORT_BY_KEYWORD getSortOption() {
        return mCtrlPanel.getSortOption();
    }
    
    public boolean isShowPrivateExtensions() {
        // The setting lives in the refine panel; this tab only passes it on.
        return mRefPanel.isShowPrivateExtensions();
    }
    
    public void setDefaults() {
        setInitialized(true);
    }
    
    @Override
    public void reset() {
        super.reset();
        setDefaults();
    }

    private void setupPanel() {
        setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1;
        gbc.weighty = 0;
        int gw = 1, gh = 1;
        // FIRST_LINE_START == The upper left corner of the display area
        int anchor = GridBagConstraints.FIRST_LINE_START;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        // Control Panel
        DialogUtil.addUsingGBL(this, mCtrlPanel, gbc, 1, 0, gw, gh, anchor, new Insets(12, 10, 0, 0));

        gbc.weighty = 10;
        gbc.fill = GridBagConstraints.BOTH;

        // Explore Panel
        DialogUtil.addUsingGBL(this, mExplorePanel, gbc, 1, 1, gw, gh, anchor, new Insets(10, 10, 2, 0));
        
        // Refine Panel
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gh = 2;
        // The refine panel spans both rows of column 0, beside the control and explore panels, at
        // its preferred width.
        DialogUtil.addUsingGBL(this, mRefPanel, gbc, 0, 0, gw, gh, anchor, new Insets(8, 0, 2, 0));
    }

    private void initVariables() {
        // Passes 1 where the explore tab passes 0. The list panel it owns is read below to decide
        // whether any extension is installed.
        mExplorePanel = new ExtensionExplorePanel((ExtensionsManageDialog)mParent, 1);
        
        mRefPanel = new RefinePanel((ExtensionsManageDialog)mParent, true);
        mRefPanel.setICountersListener(mExplorePanel.getICountersListener());
        mRefPanel.setIExtensionListListener(mExplorePanel.getExtensionListPanel());
        mRefPanel.setIExtensionSelectionListener(mExplorePanel.getExtensionListPanel());

        // Built for the installed variant. Below, both this panel and the refine panel are
        // disabled when the list is empty or when the tab is offline with an expired index. That
        // second case is the same one in which the list panel sorts by name.
        mCtrlPanel = new ExtensionControlPanel((ExtensionsManageDialog)mParent, true);
        mCtrlPanel.setICountersListener(mExplorePanel.getICountersListener());
        mCtrlPanel.setIExtensionListListener(mExplorePanel.getExtensionListPanel());
        mCtrlPanel.setIExtensionSelectionListener(mExplorePanel.getExtensionListPanel());
        
        //if there is no extensions installed
        if (mExplorePanel.getExtensionListPanel().getExtensionList().size() == 0) {
            //disable refine panel controls
            mRefPanel.setControlsEnabled(false);
            //disable ctrl panel controls
            mCtrlPanel.setControlsEnabled(false);
        }
        
        //if internet is turned off and catalog expired
        else if ((!ExtensionMgr.getExtensionMgr().getInternetStatus()) && ExtensionMgr.isIndexExpired()) {
            //disable refine panel controls
            mRefPanel.setControlsEnabled(false);
            //disable ctrl panel controls
            mCtrlPanel.setControlsEnabled(false);
        }
        
        if (ExtensionManageUtil.isDebugMode()) {        
            this.setBorder(BorderFactory.createLineBorder(Color.RED));
            mExplorePanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mRefPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mCtrlPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
        }
    }

    public RefinePanel getRefPanel(){
        return this.mRefPanel;
    }
    
    public ExtensionListPanel getExtensionListPanel() {
        // Hands back the list panel that both side panels already use as their list and selection
        // listener.
        return mExplorePanel.getExtensionListPanel();
    }
}
