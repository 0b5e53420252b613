/*
 * Modal dialog for browsing, installing, downloading and removing extensions, built from an
 * Explore, an Installed and a Settings tab, of which only Installed exists when ExtensionMgr
 * reports no internet access. init builds the tabs, and every tab switch goes through
 * stateChanged, which rebuilds the focus order and re-evaluates the OK button from each tab's
 * canOkEnabled. OK reads the pending get and remove names from the ExtensionMgr singleton and asks
 * for any confirmations and license acceptance. It then hides this dialog and runs an
 * ExtensionUpdater thread while a progress dialog is shown, and finally reports counts and
 * messages. Disposing the dialog resets the ExtensionMgr and ExtensionInfoMgr singletons, so
 * pending selections last only for one dialog session.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.panels.ExtensionListPanel;
import com.qualara.shared.extensionmanager.ui.tabs.ExtensionExploreTab;
import com.qualara.shared.extensionmanager.ui.tabs.ExtensionInstalledTab;
import com.qualara.shared.extensionmanager.ui.tabs.ExtensionSettingTab;
import com.qualara.shared.extensionmanager.ui.util.BaseTab;
import com.qualara.shared.extensionmanager.ui.util.DialogFocusTraversalPolicy;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.ui.util.ExtensionMgrAlertPane;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionInfoMgr;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Registered as the change listener of the tabbed pane, so stateChanged runs on every tab
 * selection change.
 */
public class ExtensionsManageDialog extends BaseDialog implements ChangeListener{    
	private JButton 		   mOkButton;
    private JButton            mCancelButton;
    private JButton            mHelpButton;
    private JTabbedPane        mTabbedPane;
    private ExtensionExploreTab   mExploreTab;
    private ExtensionInstalledTab mInstalledTab;
    private ExtensionSettingTab   mSettingTab;
    
    /**
     * Used to show help topics and to record the download folder chosen in download-only mode.
     */
    private ExtensionHubAppInfo mAppInfo;
    
    /**
     * Created anew for each OK run and shared with the ExtensionUpdater thread, which updates its
     * message and disposes it when the work ends.
     */
    private ExtensionProgressDlg mProgressDlg;  

	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private boolean mShowMacNativeFileDialogs = false;

    public ExtensionsManageDialog(JFrame owner, ExtensionHubAppInfo appInfo, ResourceBundle resBundle, String helpID) {
    	
        super(owner, false, resBundle, helpID);
        setModal(true);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setTitle(EmResUtil.getString("IDS_MANAGE_EXTENSION"));
        
        if(owner != null && owner.getIconImage() != null)
        	setIconImage(owner.getIconImage());
        
        mAppInfo = appInfo;
        
        // Size captured at this point of construction becomes the minimum the resize listener
        // enforces: if these are 600 by 400 and the user drags to 500 by 450, the bounds are reset
        // to 600 by 450.
        final int height = this.getHeight();
        final int width = this.getWidth();
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                Rectangle bounds = ExtensionsManageDialog.this.getBounds();
                if(bounds.width < width) {
                    bounds.width = width;
                }
                if(bounds.height < height) {
                    bounds.height = height;
                }
                ExtensionsManageDialog.this.setBounds(bounds);
                super.componentResized(e);
            }
        });
        
        // OK enablement is recomputed whenever the dialog regains focus, so state changed while
        // another window held focus is reflected in the button.
        addWindowFocusListener(new WindowFocusListener() {
			@Override
			public void windowGainedFocus(WindowEvent arg0) {
				updateOkButton();
			}

			@Override
			public void windowLostFocus(WindowEvent arg0) {
			}        	
        });
    }
    
    /**
     * Opens with the Explore tab filtered to one extension name; fromInstalledTab first turns on
     * the refine panel's installed check.
     */
    public ExtensionsManageDialog(JFrame owner, ExtensionHubAppInfo appInfo, ResourceBundle resBundle, String helpID, 
    		final String filteredExtensionName, final boolean fromInstalledTab) {
    	this(owner, appInfo, resBundle, helpID);
    	addWindowListener(new WindowAdapter() {
    		public void windowOpened(WindowEvent e) {
    			super.windowOpened(e);
    			// mExploreTab is only created when online, so offline this listener does nothing
    			// and OK keeps its state from updateOkButton.
    			if(mExploreTab != null) {
	    			if(fromInstalledTab) {
	    				mExploreTab.getRefinePanel().setInstalledCheck();
	    			}
    				mExploreTab.getRefinePanel().doFilterOutExtension(filteredExtensionName);
    				mExploreTab.getExplorePanel().getExtensionListPanel().updateSelection(true);
    				// Enables OK directly instead of going through updateOkButton, so the filtered
    				// selection can be confirmed at once.
    				mOkButton.setEnabled(true);
    			}
    		}
    	});
    }
    
    /**
     * With false this relies on the Explore tab, which exists only when online; the same holds for
     * scrollToTop and getExtListPanel.
     */
    public void unCheckSelectAll(boolean fromInstalledTab){
    	if(fromInstalledTab){
    		mInstalledTab.unCheckSelectAll();
    	}
    	else{
    		mExploreTab.unCheckSelectAll();
    	}
    }
    
    public void scrollToTop(boolean fromInstalledTab){
    	if(fromInstalledTab){
    		mInstalledTab.getExplorePanel().scrollToTop();
    	}
    	else{
    		mExploreTab.getExplorePanel().scrollToTop();
    	}
    }
    
    /**
     * Online, OK is enabled when the Explore or the Installed tab has work and the Settings tab
     * also allows it; for example Explore ready but Settings not gives a disabled button. Offline
     * only the Installed tab decides, because it is the only tab built.
     */
    public void updateOkButton(){
    	if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
	    	if( mExploreTab.canOkEnabled() || mInstalledTab.canOkEnabled()){
	    		if(mSettingTab.canOkEnabled()){
		        	mOkButton.setEnabled(true);
		        }
	    		else{
	        		mOkButton.setEnabled(false);        		
	        	}
	    	}   
	    	else{
	    		mOkButton.setEnabled(false);
	    	}
    	}
    	else{
    		if(mInstalledTab.canOkEnabled()){
	        	mOkButton.setEnabled(true);
	        }
    		else{
        		mOkButton.setEnabled(false);        		
        	}
    	}
    }

    public void disableOkButton(){
    	mOkButton.setEnabled(false);
    }
    
    /**
     * Without a Settings tab, which is the offline case, download-only mode can never be on.
     */
    public boolean isDownloadOnly(){
    	if(mSettingTab != null){
    		return mSettingTab.isDownloadOnly();
    	}
    	else{
    		return false;
    	}
    }
    
    /**
     * Runs the inherited setup, then adds the tabbed pane to the view panel before the tabs are
     * visited and the dialog is packed.
     */
    protected void init() {
        super.init();
        setupTabbedPane(getViewPanel());
        
        // Visit every tab once, then go back to the first one.
        for(int i = 0; i < mTabbedPane.getTabCount(); i++) {
            // Each selection change fires stateChanged, so every tab gets its list panel updated
            // and its focus order extended before the dialog is shown.
            mTabbedPane.setSelectedIndex(i);
        }
        mTabbedPane.setSelectedIndex(0);
        
        setResizable(true);
        
        // Packing comes after the tabs are filled, so the dialog size fits the largest tab
        // content.
        this.pack();
    }
    
    /**
     * Resets both singletons before the window is released, so the next dialog starts with no
     * pending get or remove names.
     */
    public void dispose() {
    	ExtensionMgr.cleanInstance();
    	ExtensionInfoMgr.cleanInstance();
        super.dispose();
    }
    
    public void doHelp() {
	    mAppInfo.showHelp("");
    }
    
    /**
     * The casts rest on the online tab order set in setupTabbedPane: Explore at 0 and Installed at
     * 1. Offline the single tab is Installed at 0, which is why offline returns sort by name
     * before any cast.
     */
    public ExtensionMgr.SORT_BY_KEYWORD getSortOption(int tabIndex){
        
    	if(!ExtensionMgr.getExtensionMgr().getInternetStatus())	{
    		return ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_NAME;
    	}
    	
    	if(0 == tabIndex)
    		return ((ExtensionExploreTab)mTabbedPane.getComponentAt(tabIndex)).getSortOption();
    	else if(1 == tabIndex)
    		return ((ExtensionInstalledTab)mTabbedPane.getComponentAt(tabIndex)).getSortOption();
    	else
    		return ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_NAME;   	
    }
    
    public boolean isShowPrivateExtensions(){
    	if(mInstalledTab != null){
    		return mInstalledTab.isShowPrivateExtensions();
    	}
    	
    	return false;
    }
    
    public boolean getShowMacNativeFileDialogs() {
    	return mShowMacNativeFileDialogs;
    }
    
    public void setShowMacNativeFileDialogs(boolean showMacNativeFileDialogs) {
    	mShowMacNativeFileDialogs = showMacNativeFileDialogs;
    }

	@Override
	public void stateChanged(ChangeEvent changeEvent) {
		// The selected tab is cast to BaseTab to reach its component order list and list panel
		// refresh.
		BaseTab curTab = (BaseTab)(mTabbedPane.getSelectedComponent());
		curTab.setEnabled(true);
		curTab.setFocusable(true);	
		Vector mComponentOrder = curTab.mComponentOrder;
		// The contains check keeps repeated switches to the same tab from adding the tabbed pane
		// to its order more than once.
		if(!mComponentOrder.contains(mTabbedPane)){
			mComponentOrder.add(mTabbedPane);
		}
		// A new traversal policy is installed per switch, so Tab key order follows only the
		// visible tab's components plus the tabbed pane.
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(curTab.mComponentOrder, false));
		curTab.updateExtenionListPanel();
		// Runs after the list panel update, so OK reflects the newly shown tab's selections.
		updateOkButton();
	}
	
	protected JPanel setupCmdButtonPanel() {
        JPanel panel = new JPanel(true);
        
        Insets insets = new Insets(1, 2, 1, 2);
        
        mOkButton = new JButton(new OkAction());
        
    	// OK starts disabled until updateOkButton finds something to do.
    	mOkButton.setEnabled(false);
        mCancelButton = new JButton(new CancelAction());
        mHelpButton = new JButton(new HelpAction());
        
        if (UIToolDialogUtil.areCommandButtonsBelow()) {
            panel.setBorder(new EmptyBorder(
            		8, 0, 0, 0));
            // Horizontal gap between buttons: 2 + 2 = 4 pixels.
            int vGlue = insets.left + insets.right;
            // On a Mac, Help sits at column 0 on the left, and Cancel at column 2 with weightx 1
            // takes the spare width; its FIRST_LINE_END anchor pushes Cancel and then OK to the
            // right edge.
            if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                DialogUtil.setupMacHelpButton(mHelpButton);
                panel.setLayout(new GridBagLayout());

                GridBagConstraints constraints = new GridBagConstraints();
                Insets buttonInsets = new Insets(0, vGlue, 0, 0);
 
                int anchor = GridBagConstraints.FIRST_LINE_START;
                constraints.weightx = 0d;
                constraints.weighty = 1d;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                DialogUtil.addUsingGBL(panel, mHelpButton, constraints, 0, 0, 1, 1, anchor, null);

                anchor = GridBagConstraints.FIRST_LINE_END;
                constraints.weightx = 1d;
                constraints.fill = GridBagConstraints.NONE;
                DialogUtil.addUsingGBL(panel, mCancelButton, constraints, 2, 0, 1, 1, anchor, buttonInsets);

                constraints.fill = GridBagConstraints.HORIZONTAL;
                constraints.weightx = 0d;
                DialogUtil.addUsingGBL(panel, mOkButton, constraints, 3, 0, 1, 1, anchor, buttonInsets);
            } else {            
	            // Other systems center OK, Cancel and Help in that order, with the 4 pixel gap.
	            panel.setLayout(new FlowLayout(FlowLayout.CENTER, vGlue, 0));
	            panel.add(mOkButton);
	            panel.add(mCancelButton);
	            panel.add(mHelpButton);
            }
        } else {
            panel.setBorder(new EmptyBorder(0,
            		DialogUtil.getMainButtonGap(), 0, 0));
            // With buttons beside the content, they are stacked vertically with 1 + 1 = 2 pixel
            // struts, and a double strut of 4 at the top.
            int vStrut = insets.top + insets.bottom;
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            panel.add(Box.createVerticalStrut(2 * vStrut));
            panel.add(mOkButton);
            panel.add(Box.createVerticalStrut(vStrut));
            panel.add(mCancelButton);
            panel.add(Box.createVerticalStrut(vStrut));
            panel.add(mHelpButton);
            panel.add(Box.createVerticalStrut(vStrut));
        }
        
 
        // Make OK the default button.
        this.getRootPane().setDefaultButton(mOkButton);
        
        DialogUtil.createCmdButtonGroup(panel);
        return panel;
    }    
    
    public ExtensionListPanel getExtListPanel(boolean fromInstalled){
    	if(fromInstalled){
    		return mInstalledTab.getExplorePanel().getExtensionListPanel();
    	}
    	else{
    		return mExploreTab.getExplorePanel().getExtensionListPanel();
    	}
    }
    
    /**
     * Tab order differs by connectivity: online it is Explore 0, Installed 1, Settings 2, and
     * offline Installed alone at 0; getSortOption and HelpAction depend on these indices.
     */
    private void setupTabbedPane(JPanel panel) {
    	mTabbedPane = new JTabbedPane();
    	mTabbedPane.setFocusable(true);
    	mTabbedPane.addChangeListener(this);
    	// Repainting on focus loss updates the tab focus highlight.
    	mTabbedPane.addFocusListener(new FocusAdapter() {
    		public void focusLost(FocusEvent e) {
    			mTabbedPane.repaint();
    		}
    	});
    	// A mouse click moves keyboard focus to the tabbed pane, so the keyboard then works on the
    	// clicked tab strip.
    	mTabbedPane.addMouseListener(new MouseAdapter() {
    		public void mouseClicked(MouseEvent e) {
    			mTabbedPane.requestFocusInWindow();
    		}
    	});
    	mTabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
    	
    	// Explore and settings tabs are only available with internet access
    	if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
    		// The Settings tab is seeded with the download path held by ExtensionManageUtil.
    		String downloadPath = ExtensionManageUtil.getInstance().getExtensionDownloadPath();
    		mSettingTab = new ExtensionSettingTab(this, false, downloadPath);
    		mSettingTab.setDefaults();
    		mExploreTab = new ExtensionExploreTab(this, false);
    		mExploreTab.setDefaults();
    	}
    	// The Installed tab is always built, whatever the internet status.
    	mInstalledTab = new ExtensionInstalledTab(this, false);
    	mInstalledTab.setDefaults();
    	
    	if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
    		mTabbedPane.addTab(EmResUtil.getString("IDS_EXPLORE"), mExploreTab);
    	}
    	mTabbedPane.addTab(EmResUtil.getString("IDS_INSTALLED"), mInstalledTab);
    	if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
    		mTabbedPane.addTab(EmResUtil.getString("IDS_SETTINGS"), mSettingTab);
    	}
    	
    	GridBagConstraints constraints = new GridBagConstraints();
    	constraints.weightx = 1d;
    	constraints.weighty = 1d;
    	constraints.fill = GridBagConstraints.BOTH;
    	Insets insets = new Insets(0, 0, 0, 0);
    	// The tabbed pane fills the view panel in both directions and takes all spare space, with
    	// no insets.
    	DialogUtil.addUsingGBL(panel, mTabbedPane, constraints, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, insets);
    }
    
    class HelpAction extends AbstractAction {

        HelpAction() {
            this.putValue(Action.NAME, EmResUtil.getString("IDS_HELP"));
        }

        public void actionPerformed(ActionEvent actionEvent) {
        	// Online the help topic follows the selected tab index; offline only the Installed
        	// topic is used, matching the single tab.
        	if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
        		if(mTabbedPane.getSelectedIndex() == 0){
        			mAppInfo.showHelp("idh_extension_hub_explore");
        		}
        		else if(mTabbedPane.getSelectedIndex() == 1){
        			mAppInfo.showHelp("idh_extension_hub_installed");
        		}
        		else if(mTabbedPane.getSelectedIndex() == 2){
        			mAppInfo.showHelp("idh_extension_hub_settings");
        		}
        		else if(mTabbedPane.getSelectedIndex() == 3){
        			mAppInfo.showHelp("idh_extension_hub_private");
        		}
        	}
        	else{
        			mAppInfo.showHelp("idh_extension_hub_installed");
        		}
        }
    }
    
    class CancelAction extends AbstractAction {
        CancelAction() {
            this.putValue(Action.NAME, EmResUtil.getString("IDS_BTN_CANCEL"));
        }

        public void actionPerformed(ActionEvent actionEvent) {
        	// The dialog is hidden before disposing, and dispose already resets the ExtensionMgr
        	// singletons for the next session.
        	ExtensionsManageDialog.this.setVisible(false);
        	ExtensionsManageDialog.this.dispose();
        	ExtensionMgr.cleanInstance();
        }
    }
    
    class OkAction extends AbstractAction {
        OkAction() {
            this.putValue(Action.NAME, EmResUtil.getString("IDS_BTN_OK"));
        }

        public void actionPerformed(ActionEvent actionEvent) {
        	
        	// In download-only mode, if the Settings tab does not accept its state, OK is turned
        	// off and nothing runs.
        	if(isDownloadOnly() && !mSettingTab.canOkEnabled()){
        		mOkButton.setEnabled(false);
        		return;
        	}
        	
            Window parentWindow = ExtensionsManageDialog.this.getOwner();
            
            if(ExtensionMgr.getExtensionMgr().getInternetStatus())            	
            {
            	actionPerformedWithInternet(parentWindow);
            }
            else{
            	actionPerformedWithoutInternet(parentWindow);
            }          
        }
        
        /**
         * Offline only removals can happen, so the updater is given an empty get list. When
         * nothing is pending, the method goes straight to cleanup and closes the dialog.
         */
        private void actionPerformedWithoutInternet(Window parentWindow){
        	ArrayList<String> removeList = ExtensionMgr.getExtensionMgr().getRemovePendingExtensionNames();
        	
        	if(removeList.size() > 0){
        		mProgressDlg = new ExtensionProgressDlg(parentWindow,
        				getResString("IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE"));
        		mProgressDlg.setLocationRelativeTo(parentWindow);                      
             
        		ExtensionsManageDialog.ExtensionUpdater updater = new ExtensionUpdater(new ArrayList<String>(), removeList);
        		mProgressDlg.setInterruptThread(updater);
             
        		// The manage dialog is hidden and the worker started before the progress dialog is
        		// shown. The isCancel check right after setVisible depends on that call returning
        		// only once the progress dialog closes, by cancel or by the updater disposing it.
        		ExtensionsManageDialog.this.setVisible(false);
             
        		updater.start();
              
        		mProgressDlg.setVisible(true);
              
        		if(mProgressDlg.isCancel()){
        			// Interrupting the updater also clears its lists, which ends its loops, and
        			// the dialog then closes without any result message.
        			updater.interrupt();
        			ExtensionsManageDialog.this.dispose();
        			return;
        		}
              
        		if(removeList.size() > 0) {
    				// Passes null for the accepted list because the offline branch of
    				// getResultString only uses the remove counter and the error count.
    				ExtensionMgrAlertPane.showInformationMessageDialog(parentWindow,
    						getResultString(null, updater.getErrorCount()),
    						ExtensionManageUtil.getInstance().getAppNameString());
        		}
              
        		// The backend command list is refreshed after the work finishes and before the
        		// collected result message is shown.
        		refreshBackendXtensionCommandList();
                String resultMsg = ExtensionManageUtil.getInstance().getResultMsg();
              
              //--------- Show result------------------
        		ExtensionManageUtil.getInstance().showResultMessages(resultMsg);
        	}

      	  // Message history and the ExtensionMgr singleton are reset on every path that reaches
      	  // here, including when nothing was pending.
      	  ExtensionManageUtil.getInstance().cleanMessageHistory();
          ExtensionMgr.cleanInstance();
          ExtensionsManageDialog.this.dispose();
        }

        private void actionPerformedWithInternet(Window parentWindow) {
        	// getList holds extension names and is used for the existing file check, while
        	// licenses and the later install work use repository names from
        	// getGetPendingExtensionRepos.
        	ArrayList<String> getList = ExtensionMgr.getExtensionMgr().getGetPendingExtensionNames();
        	ArrayList<String> removeList = ExtensionMgr.getExtensionMgr().getRemovePendingExtensionNames();             	

        	if(isDownloadOnly()) {
        		// The chosen download folder is stored in the app info before any check, so it is
        		// kept even if the user then stops at the overwrite question.
        		mAppInfo.setExtensionDownloadPath(mSettingTab.getDownloadFolder());
              
        		if(hasExistingFile(getList)) {
        			int result;    				
        			String resMsg = EmResUtil.getString("IDS_FILE_EXIST_WARNING_MESSAGE");
        			result = ExtensionMgrAlertPane.showConfirmDialog(parentWindow, resMsg, 
        					ExtensionManageUtil.getInstance().getAppNameString(), ExtensionMgrAlertPane.IconType.eQuestion, 
        					ExtensionMgrAlertPane.OptionType.YES_NO_OPTION);
	              
        			// Only a result of 1 continues; any other answer returns with the manage
        			// dialog still open and nothing changed.
        			if(result != 1){
        				return;
        			}              	
        		}
        	}

        	// Removing any private extension needs an extra confirmation, with the same rule that
        	// only a result of 1 continues.
        	if(hasPrivateExtension(removeList)) {
        		int result;    				
        		String resMsg = EmResUtil.getString("IDS_PRIVATE_ALERT");
        		result = ExtensionMgrAlertPane.showConfirmDialog(parentWindow, resMsg, 
        				ExtensionManageUtil.getInstance().getAppNameString(), ExtensionMgrAlertPane.IconType.eQuestion, 
        				ExtensionMgrAlertPane.OptionType.YES_NO_OPTION);

        		if(result != 1) {
        			return;
        		}
        	}
              
        	// conditionally popup license dialog
        	ArrayList<String> acceptedList = new ArrayList<String>();
        	if(getList.size() > 0) {
        		ArrayList<String> getRepoList = ExtensionMgr.getExtensionMgr().getGetPendingExtensionRepos();
              
        		// license dialogs needs to be showed ?
        		HashMap<String, String> licenseMap = ExtensionMgr.getExtensionMgr().getLicenseMapNeedToBeShown(getRepoList);

        		// A non-empty license map brings up the license dialog, and only the repositories
        		// accepted there go on to be installed; with no licenses to show, every pending
        		// repository is accepted.
        		if(licenseMap != null && !licenseMap.isEmpty()) {
        			final ExtensionShowLicenseDlg licenseDlg = new ExtensionShowLicenseDlg(ExtensionsManageDialog.this);
        			// This helper polls every 100 ms until the license dialog is visible, scrolls
        			// it to the top once and exits. It is started before setVisible so it can act
        			// once the dialog is on screen, and an interrupt ends it silently.
        			Thread scrollThread = new Thread(new Runnable() {
        				public void run() {
        					try
        					{
        						while(true) {
        							Thread.sleep(100);
        							if(licenseDlg.isVisible()) {
        								licenseDlg.scrollToTop();
        								return;
        							}
        						}
        					}
        					catch(InterruptedException e) {  }
        				}
        			});
        			scrollThread.start();
              
        			licenseDlg.setVisible(true);         	  
        			acceptedList = licenseDlg.getAcceptedExtensionList(); 
        		}
        		else{
        			acceptedList = getRepoList;
        		}
        	}
              
        	// If every license was declined and nothing is to be removed, the method returns and
        	// the manage dialog stays open.
        	if((acceptedList.size() + removeList.size()) <= 0)
        		return;              

        	if((acceptedList.size() + removeList.size()) > 0) {
        		if(isDownloadOnly()) {
        			File file = new File(mSettingTab.getDownloadFolder());
              
        			// A download folder that is not an existing directory stops the run with a
        			// message whose error count is the number of accepted items, for example 3 for
        			// three accepted repositories.
        			if(!file.isDirectory() || !file.exists()) {
        				ExtensionMgrAlertPane.showInformationMessageDialog(parentWindow,
        						getResultString(acceptedList, acceptedList.size()),
        						ExtensionManageUtil.getInstance().getAppNameString());
        				return;
        			}
        		}

        		ArrayList<String> extNameList = new ArrayList<String>(); 
        		ArrayList<String> disNameList = new ArrayList<String>();  

        		// Each accepted repository name is turned into the extension name the updater
        		// installs and the display name used to decide on the summary message.
        		for(String repoName : acceptedList) {
        			extNameList.add(ExtensionMgr.getExtensionMgr().repoNameToExtName(repoName));
        			disNameList.add(ExtensionMgr.getExtensionMgr().repoNameToDisplayName(repoName));
        		}
        		mProgressDlg = new ExtensionProgressDlg(parentWindow, 
        				getResString("IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE"));
        		mProgressDlg.setLocationRelativeTo(parentWindow);                      
              
        		// From here on the same hide, start, show and cancel sequence as in the offline
        		// path is used, now with the extension names to get as well.
        		ExtensionsManageDialog.ExtensionUpdater updater = new ExtensionUpdater(extNameList, removeList);
        		mProgressDlg.setInterruptThread(updater);
              
        		ExtensionsManageDialog.this.setVisible(false);
              
        		updater.start();
              
        		mProgressDlg.setVisible(true);
              
        		if(mProgressDlg.isCancel()){
        			updater.interrupt();
        			ExtensionsManageDialog.this.dispose();
        			return;
        		}
              
        		if(disNameList.size() > 0 || removeList.size() > 0) {
        			if(isDownloadOnly()) {
        				ExtensionMgrAlertPane.showInformationMessageDialog(parentWindow,
        						getResultString(acceptedList, updater.getErrorCount()),
        						ExtensionManageUtil.getInstance().getAppNameString());
        			}
        			else {
        				ExtensionMgrAlertPane.showInformationMessageDialog(parentWindow,
        						getResultString(acceptedList, updater.getErrorCount()),
        						ExtensionManageUtil.getInstance().getAppNameString());
        			}
        		}
              
                String resultMsg = ExtensionManageUtil.getInstance().getResultMsg();
              
                // Only when something was installed are the target folders of extension files and
                // dialog files appended to the result message, each indented by two spaces.
                if(extNameList.size() > 0) {
              
                	String filesPath = ExtensionManageUtil.getInstance().getInstalledExtensionFilesPath();
                	if(filesPath != ""){
                		String installedExtensionFilesPath = "  " + filesPath;
                		String tmpMsg = BuilderResUtil.getString("IDS_EXTENSION_FILES_INSTALLED_TO");
                		String spssExtensionsPathMsg = MessageFormat.format(tmpMsg, installedExtensionFilesPath);                			
                		resultMsg = resultMsg + "\n" + spssExtensionsPathMsg;
                	}
              
                	String dialogFilesPath = ExtensionManageUtil.getInstance().getInstalledCDBFilesPath();
                	if(dialogFilesPath != ""){
                		String installedDialogFilesPath = "  " + dialogFilesPath;
                		String tmpMsg = BuilderResUtil.getString("IDS_DIALOG_FILES_INSTALLED_TO");
                		String spssDialogsPathMsg = MessageFormat.format(tmpMsg, installedDialogFilesPath);
                		resultMsg = resultMsg + "\n\n" + spssDialogsPathMsg;
                	}
                }
              
                refreshBackendXtensionCommandList();
              //--------- Show result------------------
        		ExtensionManageUtil.getInstance().showResultMessages(resultMsg);
        	}

        	ExtensionManageUtil.getInstance().cleanMessageHistory();
        	ExtensionMgr.cleanInstance();
        	ExtensionsManageDialog.this.dispose();
        }
        
        /**
         * Runs the EXTENSION. syntax command through BuilderUtil, only for the STATS app type and
         * when ExtensionMgr counts at least one spxt item.
         */
        private void refreshBackendXtensionCommandList() {
        	if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS
        			&& ExtensionMgr.getExtensionMgr().getSpxtCount() > 0) {
        		BuilderUtil.getInstance().executeSyntax("EXTENSION.");
        	}
        }
        
        /**
         * Builds each expected file as folder plus separator plus name plus a suffix chosen by app
         * type; for example folder /tmp/ext and name foo under STATS give /tmp/ext/foo.spe.
         * Returns true at the first file that exists.
         */
        private boolean hasExistingFile(ArrayList<String> getList) {
        	String folderPath = mSettingTab.getDownloadFolder();
        	
        	// Appending the separator only when it is missing avoids a doubled separator between
        	// folder and file name.
        	if(!folderPath.endsWith(File.separator)) {
        		folderPath += File.separator;
        	}

        	for(String extName : getList) {
        		String type = ".spe";
        		if (ExtensionManageUtil.getInstance().getAppType() != AppType.STATS) {
        			type = ".mpe";
        		}
        		String fileName = folderPath + extName + type;
        		
        		File file = new File(fileName);            
        		if(file.exists()){
        			return true;
        		}
        	}
        	
        	return false;
        }
        
        /**
         * The full info list is passed to filterStatus with the PRIVATE property, and any name in
         * the remove list matching an entry left in that list returns true.
         */
        private boolean hasPrivateExtension(ArrayList<String> removeList) {
            ArrayList<ExtensionGeneralInfo>infoList = ExtensionMgr.getExtensionMgr().getExtensionGeneralInfos();
            Set<ExtensionGeneralInfo.ExtensionProperty> filterProperties = new HashSet<ExtensionGeneralInfo.ExtensionProperty>();
            filterProperties.add(ExtensionGeneralInfo.ExtensionProperty.PRIVATE);
            ExtensionMgr.getExtensionMgr().filterStatus(infoList, filterProperties);

             for(String extName : removeList)	{
            	for(ExtensionGeneralInfo extInfo : infoList) {
                   if(extName.equals(extInfo.getName()))	{
                       return true;
                   }
                }
             }

            return false;
        }
        
        /**
         * Chooses one of three templates. Online installs fill four slots from getActionCounter of
         * the accepted list plus the error count. Download-only reports counters 0 and 1 summed as
         * the get count, for example {2, 1, 4} gives 3 got and 4 removed. Offline reports counter
         * 2 as the removed count.
         */
        private String getResultString(ArrayList<String> acceptedList, int errCnt){
           String resultString;
           if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
             if(!isDownloadOnly()){
                int[] actionCounter = ExtensionMgr.getExtensionMgr().getActionCounter(acceptedList);
                String tmpMsg = EmResUtil.getString("IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE");
                // The three counts go in as Integer, so MessageFormat formats them as numbers with
                // locale grouping, while the error count goes in as a String and is shown
                // unchanged.
                resultString = MessageFormat.format(tmpMsg, Integer.valueOf(actionCounter[0]), Integer.valueOf(actionCounter[1]),
                      Integer.valueOf(actionCounter[2]), String.valueOf(errCnt));
                // A single successful action of the first kind, with nothing else and no errors,
                // has the success messages appended after a blank line.
                if(1 == actionCounter[0] && 0 == errCnt && 0 == actionCounter[1] && 0 == actionCounter[2]){
                   StringBuilder strbuild = new StringBuilder(resultString);
                   strbuild.append("\n\n");
                   strbuild.append(ExtensionManageUtil.getInstance().getSuccessMessages());
                   resultString = strbuild.toString();
                }
             }
             else{
         	   int getCnt = ExtensionMgr.getExtensionMgr().getActionCounter()[0] + ExtensionMgr.getExtensionMgr().getActionCounter()[1];
         	   String getStr = String.valueOf(getCnt);
         	   String remStr = String.valueOf(ExtensionMgr.getExtensionMgr().getActionCounter()[2]);                	   
         	   String tmpMsg = EmResUtil.getString("IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE");                
         	   resultString = MessageFormat.format(tmpMsg, getStr, remStr, String.valueOf(errCnt));                   
             }
           }
           else{
         	  String remCnt = String.valueOf(ExtensionMgr.getExtensionMgr().getActionCounter()[2]);
         	  String tmpMsg = EmResUtil.getString("IDS_EXTENSION_BUNDLE_REMOVE");
         	  resultString = MessageFormat.format(tmpMsg, remCnt, String.valueOf(errCnt));            	  
           }             	   
           return resultString;
       }
    }
    
    /**
     * Worker thread that installs or downloads each name in mGetList and then uninstalls each name
     * in mRemoveList, counting failures in mErrCount. At the end it marks the progress dialog done
     * and disposes it, which lets the waiting OK handler read the result.
     */
    class ExtensionUpdater extends Thread implements Runnable{
 	   ArrayList<String> mGetList;
 	   ArrayList<String> mRemoveList;
 	   int mErrCount;
     
 	   public ExtensionUpdater(ArrayList<String> getList, ArrayList<String> removeList){
           mGetList = getList;
           mRemoveList = removeList;
           mErrCount = 0;
 	   }
     
 	   /**
 	    * Besides interrupting, this clears both lists and resets the error count; clearing during
 	    * iteration makes the running loop fail, which run catches at its end.
 	    */
 	   public void interrupt(){
  	      super.interrupt();
  	      mGetList.clear();
  	      mRemoveList.clear();
  	      mErrCount = 0;
 	   }
     
 	   public int getErrorCount(){
 		   return mErrCount;
 	   }
     
 	   public void run(){
 		   try{
 	          //########################################## For STATS ###############################	
	          if(ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
	          {
		         String bundleDialogMgrMsg;
		         
		         // STATS labels each item through extensionNameToLabel in the progress message,
		         // while the MODELER branch below shows the raw name.
		         for(String extName : mGetList){
			         try{
				        // The message key depends on download-only mode, which is read again for
				        // each extension.
				        if(isDownloadOnly()){
				        	bundleDialogMgrMsg = "IDS_EXTENSION_BUNDLES_DOWNLOADING";
				        }
				        else{
				           bundleDialogMgrMsg = "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING";
				        }
				        String tmpMsgString = EmResUtil.getString(bundleDialogMgrMsg);
				        String message = MessageFormat.format(tmpMsgString, ExtensionMgr.getExtensionMgr().extensionNameToLabel(extName));
				        mProgressDlg.setMessage(message);	
				
				        // A false return from the install call and any exception from it both add
				        // one to the error count, so one bad item does not stop the rest.
				        if(!ExtensionManageUtil.getInstance().installExtensionBundle(extName, isDownloadOnly())){
			               mErrCount++;
				        }
			         }
			         catch(Exception ex){
			        	mErrCount++;
			         }
		         }
		         
		         // Removals run after all gets, and each false return from the uninstall call
		         // counts as one error.
		         for(String extName : mRemoveList){
		              String remMsg = EmResUtil.getString("IDS_EXTENSION_BUNDLES_REMOVING");
		              String message = MessageFormat.format(remMsg, extName);
		              mProgressDlg.setMessage(message);	
		          
		              if(!ExtensionManageUtil.getInstance().unInstallExtensionBundle(extName)){
			              mErrCount++;
		              }		                   
		         }
		         // Marking the work done before disposing lets the progress dialog close without
		         // reporting a cancel, which the OK handler checks right after setVisible returns.
		         mProgressDlg.setWorkDone(true);
		         mProgressDlg.dispose();
	          }
	          //########################################## For MODELER ###############################
	          else if(ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER) 
	          {
	        	  // Same sequence as the STATS branch: gets with per-item error counting, then
	        	  // removals, then the progress dialog is closed.
	        	  for(String extName : mGetList) {
	        		  try{
	        			  String bundleDialogMgrMsg = "IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING";
	        			  if(isDownloadOnly()){
	        				  bundleDialogMgrMsg = "IDS_EXTENSION_BUNDLES_DOWNLOADING";
	        			  }

	        			  String tmpMsgString = EmResUtil.getString(bundleDialogMgrMsg);
	        			  String message = MessageFormat.format(tmpMsgString, extName);
	        			  mProgressDlg.setMessage(message);	

	        			  if(!ExtensionManageUtil.getInstance().installExtensionBundle(extName, isDownloadOnly())){
	        				  mErrCount++;
	        			  }
	        		  }
	        		  catch(Exception ex) {
	        			  mErrCount++;
	        		  }
	              }	            
	              
	              for(String extName : mRemoveList) {
	            	  String remMsg = EmResUtil.getString("IDS_EXTENSION_BUNDLES_REMOVING");
	            	  String message = MessageFormat.format(remMsg, extName);
	            	  mProgressDlg.setMessage(message);	
	            	    
	            	  if(!ExtensionManageUtil.getInstance().unInstallExtensionBundle(extName)){
	            		  mErrCount++;
	            	  }
	              }	            
	              
	              mProgressDlg.setWorkDone(true);
	              mProgressDlg.dispose();
	          }
 		   }
 		   catch(ConcurrentModificationException ex){
           // interrupt() may clear the lists while they are being iterated
 		   }
 	   }
    }    
}
