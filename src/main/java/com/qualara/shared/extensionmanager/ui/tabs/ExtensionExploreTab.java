/*
 * Builds the explore tab: a refine panel down the left side, a control panel on top and an
 * extension explore panel beneath it. The refine and control panels both report to the explore
 * panel's list panel and counters listener, so filtering, sorting and selection made in either one
 * land in the same list. Construction runs the base setup, creates and wires the panels, lays them
 * out and then fixes the keyboard focus order. The OK button is enabled from the shared action
 * counters.
 */
package com.qualara.shared.extensionmanager.ui.tabs;

import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionControlPanel;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionExplorePanel;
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
public class ExtensionExploreTab extends BaseTab {
    private RefinePanel mRefPanel;

    public ExtensionExploreTab(ExtensionsManageDialog parent, boolean initNow) {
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
        // The order matters: the panels must exist before setupPanel places them and before the
        // focus order reads their components.
        initVariables();
        setupPanel();
        setFocusTraversalPolicy();
    }

    private void setFocusTraversalPolicy() {
        Vector<Object> compOrder = new Vector<Object>();
        
        // Focus moves through the refine panel, then the control panel, then the extension list,
        // then the dialog's command buttons.
        compOrder.addAll(mRefPanel.getTraversalComponents());        
        compOrder.addAll(mCtrlPanel.getTraversalComponents());
        compOrder.addAll(mExplorePanel.getTraversalComponents());
        compOrder.addAll(Arrays.asList(mParent.getCmdButtonPanel().getComponents()));
        addAllToComponentOrder(compOrder);
    }
    
    public void setDefaults() {
        setInitialized(true);
    }

    //this means uncheckall
    @Override
    public void unCheckSelectAll() {
        mCtrlPanel.setSelectionStatus(false);
    }
    
    public ExtensionMgr.SORT_BY_KEYWORD getSortOption() {
        return mCtrlPanel.getSortOption();
    }
  
    @Override
    public boolean canOkEnabled(){
        // True when action counters 0 and 1 add up to more than zero; counters starting {0, 2} sum
        // to 2 and enable OK.
        return ((ExtensionMgr.getExtensionMgr().getActionCounter()[0] +
                 ExtensionMgr.getExtensionMgr().getActionCounter()[1]) > 0 );
    }

    @Override
    public void reset() {
        super.reset();
        // The base reset runs first, and then the tab is marked as initialized again.
        setDefaults();
    }
    
    public ExtensionExplorePanel getExplorePanel() {
        return mExplorePanel;
    }
    
    public RefinePanel getRefinePanel() {
        return mRefPanel;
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

        // Only the explore row has a vertical weight, so it takes all spare height below the
        // control row.
        gbc.weighty = 10;
        gbc.fill = GridBagConstraints.BOTH;

        // Explore Panel
        DialogUtil.addUsingGBL(this, mExplorePanel, gbc, 1, 1, gw, gh, anchor, new Insets(10, 10, 2, 0));

        // Refine Panel
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        
        gh = 2;
        // Spanning rows 0 and 1 of column 0 puts the refine panel beside both the control and
        // explore panels. weightx 0 keeps it at its preferred width while column 1 takes the extra
        // width.
        DialogUtil.addUsingGBL(this, mRefPanel, gbc, 0, 0, gw, gh, anchor, new Insets(8, 0, 2, 0));
    }
    
    private void initVariables() {
        // Created first because the refine and control panels below are wired to its list panel
        // and counters listener. This tab passes 0 and false where the installed tab passes 1 and
        // true.
        mExplorePanel = new ExtensionExplorePanel((ExtensionsManageDialog)mParent, 0);
        
        mRefPanel = new RefinePanel((ExtensionsManageDialog)mParent, false);
        // Both side panels share one list panel as their list and selection listener, so a filter
        // from either one reaches ExtensionListPanel.updateExtensionList.
        mRefPanel.setICountersListener(mExplorePanel.getICountersListener());
        mRefPanel.setIExtensionListListener(mExplorePanel.getExtensionListPanel());
        mRefPanel.setIExtensionSelectionListener(mExplorePanel.getExtensionListPanel());
        
        mCtrlPanel = new ExtensionControlPanel((ExtensionsManageDialog)mParent, false);
        mCtrlPanel.setICountersListener(mExplorePanel.getICountersListener());
        mCtrlPanel.setIExtensionListListener(mExplorePanel.getExtensionListPanel());
        mCtrlPanel.setIExtensionSelectionListener(mExplorePanel.getExtensionListPanel());
        
        if (ExtensionManageUtil.isDebugMode()) {        
            this.setBorder(BorderFactory.createLineBorder(Color.RED));
            mExplorePanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mRefPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mCtrlPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
        }
    }    
}
