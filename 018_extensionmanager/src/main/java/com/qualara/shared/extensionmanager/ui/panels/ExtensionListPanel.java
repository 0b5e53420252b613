/*
 * Shows a scrollable column of extension entries, one panel per extension, above a counters panel,
 * and rebuilds that column whenever a new list arrives. The list is sorted once while the panel is
 * built, and lists passed to updateExtensionList later are shown in the order given. Each
 * extension's panel is created on first use and cached by extension name, so hiding an extension
 * with a filter and showing it again reuses the same panel object. Selection changes, status
 * refreshes and the focus order all walk the current list and look up each cached panel, skipping
 * names that have no panel.
 */
package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

@SuppressWarnings("serial")
public class ExtensionListPanel extends JPanel implements IExtensionListListener, IExtensionSelectionListener{
    private ExtensionsManageDialog mParent;
    /**
     * Picks between the installed and explore variants. It chooses the sort rule and is passed on
     * to the counters panel and to every extension panel.
     */
    private boolean mIsInstalled;
    
    /**
     * Current list in display order. setExtensionList refills this same object in place, so any
     * reference taken from getExtensionList sees each change.
     */
    private ArrayList<ExtensionGeneralInfo> mExtensionList;
    
    /**
     * Keyed by extension name and never pruned, so panels for filtered-out extensions stay cached,
     * and two list entries with the same name share one panel.
     */
    private HashMap<String, ExtensionPanel> mExtensionPanelMap;
    
    private JPanel mContentsPanel;
    private JScrollPane mScrollPane;
    
    private ExtensionCountersPanel mCountersPanel;
    /**
     * Shown when a filtered update leaves the list empty.
     */
    private JLabel mEmptyLabel;
    /**
     * Shown only when the list is already empty as the panel is first built.
     */
    private JLabel mNoExtLabel;
    
    private final static String EMPTY_CONTENTS = "<html><h2>%s</h2></html>";

    /**
     * init sorts the list, builds the entries and creates the scroll pane and counters panel;
     * setupPanel runs after it because it places those two components.
     */
    public ExtensionListPanel(ExtensionsManageDialog parent, boolean isInstalled, ArrayList<ExtensionGeneralInfo> extensionGeneralInfo) {
        super(new GridBagLayout(), true);
        mParent = parent;
        mIsInstalled = isInstalled;
        mExtensionList = extensionGeneralInfo;
        mExtensionPanelMap = new HashMap<String, ExtensionPanel>();
        init();
        setupPanel();
    }
    
    private void init() {
        mCountersPanel = new ExtensionCountersPanel(mParent, mIsInstalled);
        
        mContentsPanel = new JPanel(true);
        mContentsPanel.setLayout(new GridBagLayout());
        
        mEmptyLabel = new JLabel(String.format(EMPTY_CONTENTS, EmResUtil.getString("IDS_NO_EXTENSION_MATCH")));
        mNoExtLabel = new JLabel(String.format(EMPTY_CONTENTS, EmResUtil.getString("IDS_NO_EXTENSION_INSTALLED")));
        
        // for installed tab, sort by name when there is no internet and the index is expired
        if (mIsInstalled == true) {
            // The list is sorted by date when online or when the index is still fresh, and it
            // falls back to name order only when offline with an expired index.
            // ExtensionInstalledTab disables its refine and control panels under that same
            // condition.
            if (ExtensionMgr.getExtensionMgr().getInternetStatus() || ExtensionMgr.isIndexExpired() == false) {
                mExtensionList = ExtensionMgr.getExtensionMgr().sortExtensions(mExtensionList, ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_DATE);
            } else {
                mExtensionList = ExtensionMgr.getExtensionMgr().sortExtensions(mExtensionList, ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_NAME);
            }
        } else {
            mExtensionList = ExtensionMgr.getExtensionMgr().sortExtensions(mExtensionList, ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_DATE);
        }
        // Passing true makes an empty list show the no-extensions-installed label rather than the
        // no-match label.
        setupContentsPanel(true);
        
        mScrollPane = new JScrollPane(mContentsPanel);
        mScrollPane.setPreferredSize(new Dimension(740, 500));
        mScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // Each click on a scroll arrow moves the view by 20 pixels.
        mScrollPane.getVerticalScrollBar().setUnitIncrement(20);
        
        // In debug mode, red line borders outline the bounds of each part.
        if (ExtensionManageUtil.isDebugMode()) {
            mCountersPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mContentsPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
            mScrollPane.setBorder(BorderFactory.createLineBorder(Color.RED));
        }
    }
    
    public Vector<Object> getTraversalComponents() {
        Vector<Object> tmpV = new Vector<Object>();
        
        if (mExtensionList.size() > 0) {
            for (ExtensionGeneralInfo eg : mExtensionList) {
                // Follows display order, so keyboard focus moves from top to bottom through the
                // entries.
                ExtensionPanel ep = mExtensionPanelMap.get(eg.getName());
                if (null != ep) {
                    tmpV.addAll(ep.getTraversalComponents());
                }
            }
        }
        
        return tmpV;
    }
    
    private void setupContentsPanel(boolean reset) {
        // If no extension(s)
        if (mExtensionList.size() == 0) {
            // Add/show empty panel
            GridBagConstraints gc = new GridBagConstraints();
            gc.weightx = 1;
            gc.weighty = 0;
            int gridWidth=1,gridHeight=1, anchor = GridBagConstraints.CENTER; 
            // The label sits in column 0, row 0, centred, and weightx 1 gives it the full width so
            // the message appears in the middle.
            gc.fill = GridBagConstraints.VERTICAL;
            
            if (reset == true) {
                DialogUtil.addUsingGBL(mContentsPanel, mNoExtLabel, gc, 0, 0, gridWidth, gridHeight, anchor, new Insets(0, 0, 0, 0));
            } else {
                DialogUtil.addUsingGBL(mContentsPanel, mEmptyLabel, gc, 0, 0, gridWidth, gridHeight, anchor, new Insets(0, 0, 0, 0));
            }
        } else {
            // Add/show contents
            for (int i = 0; i < mExtensionList.size(); i++) {
                ExtensionGeneralInfo egInfo =  mExtensionList.get(i);
                // Reuses the cached panel for this name, or creates and caches one when the name
                // is first seen.
                ExtensionPanel extensionPanel = mExtensionPanelMap.get(egInfo.getName());
                
                if (null == extensionPanel) {
                    extensionPanel = new ExtensionPanel(mParent, egInfo, mIsInstalled);
                    mExtensionPanelMap.put(egInfo.getName(), extensionPanel);
                }
                
                // Set again on every rebuild, so every entry reports to the same counters panel.
                extensionPanel.setICountersListener(getICountersListener());
                
                // Add extensionPanel
                GridBagConstraints c = new GridBagConstraints();
        
                c.weightx = 1;
                c.weighty = 0;
                int gridWidth=1,gridHeight=1, anchor = GridBagConstraints.FIRST_LINE_START; 
                c.fill = GridBagConstraints.BOTH;
                
                // Entry i goes to row i of column 0, so the rows follow list order. weightx 1 with
                // fill BOTH stretches each entry to the full width.
                DialogUtil.addUsingGBL(mContentsPanel, extensionPanel, c, 0, i, gridWidth, gridHeight, anchor, new Insets (0, 0, 0, 0));
            }
        }
    }
    
    private void setupPanel() {
        GridBagConstraints gc = new GridBagConstraints();
        gc.weightx = 1;
        // The scroll pane spans four columns of row 0 and gets weighty 10 against the counters
        // row's 1, so of 110 spare pixels of height about 100 go to the list.
        gc.weighty = 10;
        int gridWidth=4,gridHeight=1, anchor = GridBagConstraints.FIRST_LINE_START; 
        Insets insets = new Insets(0, 0, 0, 0);
        gc.fill = GridBagConstraints.BOTH;
        
        //add scrollpane
        DialogUtil.addUsingGBL(this, mScrollPane, gc, 0 , 0, gridWidth, gridHeight, anchor, insets);
        
        gc.weighty = 1;
        //add count panel
        DialogUtil.addUsingGBL(this, mCountersPanel, gc, 0 , 1, 1, gridHeight, anchor, insets);
    }
    
    public void updateInfoPanel() {
        mCountersPanel.updateCounters();
    }
    
    public void scrollToTop() {
        // Moving to y=2 first means the final move to the origin is always a real change of
        // position, even when the view is already at the top.
        mScrollPane.getViewport().setViewPosition(new Point(0, 2));
        mScrollPane.getViewport().setViewPosition(new Point(0,0));
    }
    
    @Override
    public void updateSelection(boolean isSelected) {
        // Only entries in the current, possibly filtered, list change. Cached panels for hidden
        // extensions keep their previous selection.
        for (ExtensionGeneralInfo eg : mExtensionList) {
            ExtensionPanel ep = mExtensionPanelMap.get(eg.getName());
            
            if (null != ep) {
                ep.setSelected(isSelected);
            }
        }
    }
    
    /**
     * Update the Extension List
     * @param filteredList - The new list to show, or null to keep the current one
     */
    @Override
    public void updateExtensionList(ArrayList<ExtensionGeneralInfo> filteredList) {
        if (null != filteredList) {
            setExtensionList(filteredList);
        }
        // Rebuilds even when no new list is given, which re-lays out the entries already shown.
        updateExtensionList();
    }
    
    public void updateExtensionListPanelStatus() {
        for (ExtensionGeneralInfo eg : mExtensionList) {
            ExtensionPanel ep = mExtensionPanelMap.get(eg.getName());
            
            if (null != ep) {
                ep.updateStatus();
            }
        }
    }
    
    private void updateExtensionList() {
        mContentsPanel.removeAll();
        // A fresh GridBagLayout replaces the one that held constraints for the removed children.
        // The false passed below makes an empty result show the no-match label.
        mContentsPanel.setLayout(new GridBagLayout());
        setupContentsPanel(false);
        
        // revalidate lays out the newly added children, and then both this panel and the parent
        // dialog are repainted.
        mContentsPanel.revalidate();
        repaint();
        mParent.repaint();
    }
    
    public ICountersListener getICountersListener() {
        return mCountersPanel;
    }
    
    public ArrayList<ExtensionGeneralInfo> getExtensionList() {
        return mExtensionList;
    }
    
    public void setExtensionList(ArrayList<ExtensionGeneralInfo> filteredList) {
        // The elements are copied into the existing list and filteredList itself is not kept, so a
        // later change to the caller's list does not reach this panel.
        mExtensionList.clear();
        mExtensionList.addAll(filteredList);
    }
}
