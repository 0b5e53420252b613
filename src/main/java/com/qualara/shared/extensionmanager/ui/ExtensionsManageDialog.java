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

import java.awt.Component;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Extension Manager dialog.
 * Lets the user explore, install, download and remove extension bundles
 * through the Explore, Installed and Settings tabs.
 */
public class ExtensionsManageDialog extends BaseDialog implements ChangeListener {
	
	private JButton mOkButton;
	private JButton mCancelButton;
	private JButton mHelpButton;
	private JTabbedPane mTabbedPane;
	private ExtensionExploreTab mExploreTab;
	private ExtensionInstalledTab mInstalledTab;
	private ExtensionSettingTab mSettingTab;

	private final ExtensionHubAppInfo mAppInfo;
	
	/** Whether Mac native file dialogs should be shown. */
	private boolean mShowMacNativeFileDialogs = false;
	
	private boolean mOkPressed = false;
	
	/** Set when OK hands work to the background updater, which then owns the shared state. */
	private boolean mJobStarted = false;
	
	public ExtensionsManageDialog(JFrame parent, ExtensionHubAppInfo appInfo, ResourceBundle rb, String dialogName) {
		super(parent,false,rb, dialogName);
		setModal(true);

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		setTitle(EmResUtil.getString("IDS_MANAGE_EXTENSION"));
		
        // Set the icon...
        if (parent != null && parent.getIconImage() != null) {
            setIconImage(parent.getIconImage());
        }

        mAppInfo = appInfo;
        
		// Save the default size
		final int height = this.getHeight();
		final int width = this.getWidth();
		// Set the Resize listener
		this.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent e){
				
				// Prevent the user from reducing this dialog below the original
				// default size.
				Rectangle bounds = getBounds();
				if (bounds.width < width){
					bounds.width = width;
				}
				if (bounds.height < height){
					bounds.height = height;
				}
				setBounds(bounds);
				// call super
				super.componentResized(e);
			}
		});
		
		// Add Window focus listener
		addWindowFocusListener(new WindowFocusListener(){
			// OK depends on state that can change while the dialog is in the background, so its
			// enabled state is recomputed whenever focus returns.
			public void windowGainedFocus(WindowEvent e){
				// Update the Ok button state
				updateOkButton();
			}
			public void windowLostFocus(WindowEvent e){}
		});
	}
	
	
	/**
	 * Opens the dialog with the Explore list filtered to a single extension.
	 * 
	 * @param parent
	 * @param appInfo
	 * @param rb
	 * @param dialogName
	 * @param uninstallExtensionName the name of the extension to filter the list by.
	 * @param bSelectiveUninstall whether to check the "installed" refine option.
	 */
	public ExtensionsManageDialog(JFrame parent, ExtensionHubAppInfo appInfo, ResourceBundle rb,
			String dialogName, final String uninstallExtensionName, final boolean bSelectiveUninstall) {
		this(parent, appInfo, rb, dialogName);
		
		// Prepare the list for this extension only
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened( WindowEvent e ) {
				super.windowOpened(e);
				if (null != mExploreTab){
					// Use the extension name as a filter, to
					// only show the extension in the list anyway.
					if (bSelectiveUninstall){
						mExploreTab.getRefinePanel().setInstalledCheck();
					}
					mExploreTab.getRefinePanel().doFilterOutExtension(uninstallExtensionName);
					mExploreTab.getExplorePanel().getExtensionListPanel().updateSelection(true);
					// The OK button is initially disabled, enable it
					mOkButton.setEnabled(true);
				}
			}
		});
	}
		
	/**
	 * @return whether the user selected OK before closing the dialog.
	 */
	public boolean wasOkSelected(){
		return mOkPressed;
	}
	
	/**
	 * Show License Agreement Dialog.
	 * 
	 * @param installList: list of extension whose status is GET_PENDING and not installed
	 * @return ArrayList: List of extensions that have been accepted.
	 */
	private ArrayList<String> showLicenseDialog(ArrayList<String> installList){
		ArrayList<String> acceptList = new ArrayList<String>();
		// An empty install list returns an empty list without looking at licenses.
		if (installList.size() > 0){
			ArrayList<String>getPendingList = ExtensionMgr.getExtensionMgr().getGetPendingExtensionRepos();
			HashMap<?, ?> licenseMap = ExtensionMgr.getExtensionMgr().getLicenseMapNeedToBeShown(getPendingList);
			if (null != licenseMap && !licenseMap.isEmpty()){
				final ExtensionShowLicenseDlg licenseDlg = new ExtensionShowLicenseDlg(this);
				
				// Scroll the license text to the top from a separate thread once
				// the modal dialog has become visible.
				new Thread(() -> {
					// Wait for the dialog to become visible, and then scroll to the top.
					boolean dialogVisible = false;
					while (!dialogVisible) {
						try {
							Thread.sleep(100);
							dialogVisible = licenseDlg.isVisible();
							if(dialogVisible) {
								licenseDlg.scrollToTop();
							}
						} catch (InterruptedException ex) {
							dialogVisible = true;
						}
					}
				}).start();
				
				licenseDlg.setVisible(true);
				acceptList = licenseDlg.getAcceptedExtensionList();
				// Pending extensions that have no license go along with the accepted ones, unless
				// the dialog was cancelled or closed (Finish needs at least one accepted license).
				if (!acceptList.isEmpty()) {
					Set<Object> licensedRepos = new HashSet<Object>();
					for (Object repos : licenseMap.values()) {
						licensedRepos.addAll((Set<?>) repos);
					}
					for (String repo : getPendingList) {
						if (!licensedRepos.contains(repo)) {
							acceptList.add(repo);
						}
					}
				}
			} else {
				// With no licenses to show, every requested extension counts as accepted (as
				// repository names, like the license dialog's list).
				acceptList = getPendingList;
			}
		}
		return acceptList;
	}
	
	private void showInstallationStartedMessage(ArrayList<String> installList, ArrayList<String> removedList){
    	// If any extension bundles will be installed or removed, then report it.
    	StringBuilder aggregateMessage = new StringBuilder();
    	final String EXTENSION_NAMES = EmResUtil.getString("IDS_EXTENSION_NAMES");
    	
    	// First, the part about installation
    	if (installList.size() > 0) {
    		String messageFormat;
    		if (isDownloadOnly()){
    			messageFormat = EmResUtil.getString("IDS_EXTENSION_BUNDLES_DOWNLOADING");
    		} else{
    			messageFormat = EmResUtil.getString("IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING");
    		}
    		aggregateMessage.append(MessageFormat.format(messageFormat, installList.size()));
    		aggregateMessage.append("\n\n");
    		aggregateMessage.append(EXTENSION_NAMES).append(" (").append(installList.size()).append("):").append("\n");
    		for (String key : installList) {
    			aggregateMessage.append("  - ").append(key).append("\n");
    		}
    	}
    	// Second, the part about removal
    	if (removedList.size() > 0) {
    		if (aggregateMessage.length() > 0) {
    			aggregateMessage.append("\n");
    		}
    		aggregateMessage.append(MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLES_REMOVING"), removedList.size())).append("\n\n");
    		aggregateMessage.append(EXTENSION_NAMES).append(" (").append(removedList.size()).append("):").append("\n");;
    		for (String key : removedList) {
    			aggregateMessage.append("  - ").append(key).append("\n");
    		}
    	}
    	aggregateMessage.append("\n");
    	
    	// Third, the generic concluding message
    	EmResUtil.getString("IDS_EXTENSION_NAMES");
    	if(installList.size()>0 && removedList.size()>0){
    		aggregateMessage.append(EmResUtil.getString("IDS_EXTENSION_SUCCESS_MSG1"));
    	}else if(installList.size()>0){
    		aggregateMessage.append(EmResUtil.getString("IDS_EXTENSION_SUCCESS_MSG2"));
    	}else{
    		aggregateMessage.append(EmResUtil.getString("IDS_EXTENSION_SUCCESS_MSG3"));
    	}

        // Pop up an information dialog
        JOptionPane.showMessageDialog(null, aggregateMessage.toString(), ExtensionManageUtil.getInstance().getAppNameString(), JOptionPane.INFORMATION_MESSAGE);
	}
	
	private void showInstallationCompleteMessage(ArrayList<String> installList, int errCount, String resultMsg){
		// Inform the user about the installation completion
		int[] counter = ExtensionMgr.getExtensionMgr().getActionCounter(installList);
		boolean hasResult = false;
		// The completion popup is shown only if something was counted or an error occurred; result
		// messages are shown separately whenever non-empty.
		if(counter[0] > 0 || counter[1] > 0 || counter[2] > 0 || errCount > 0){
			hasResult = true;
		}
		if(hasResult){
            JOptionPane.showMessageDialog(null,getResultString(installList,errCount), ExtensionManageUtil.getInstance().getAppNameString(), JOptionPane.INFORMATION_MESSAGE);
		}
		if(null != resultMsg && !resultMsg.isEmpty()){
            ExtensionManageUtil.getInstance().showResultMessages(resultMsg);
		}
	}

	/**
	 * Repeatedly check for missing extension dependencies and install those
	 * the user accepts, until no more are found.
	 * @param ownerWindow the dialog to which messages and popups will point
	 * @param acceptancelist the accepted repo names; accepted dependencies are added to it.
	 * @return true if the last check returned a non-negative count.
	 */
	private boolean installExtensionDependencies(Window ownerWindow, List<String> acceptancelist) {
		// The idea is to comprehensively check for missing dependencies...
		int depCount = 1;
		// Each pass may reveal new dependencies of the just-accepted ones, so the check repeats
		// while the last pass accepted at least one. checkExtensionDependencies never returns a
		// negative value, so the result is always true.
		while (depCount > 0) {
			depCount = checkExtensionDependencies(ownerWindow, acceptancelist);
		}
		return depCount > -1;
	}

	/**
	 * Check the recorded extension dependencies for ones that are neither installed
	 * nor already GET_PENDING.
	 * 
	 * <p>If there are none, or the user declines to install them, return 0.
	 * 
	 * <p>Otherwise show the license dialog for them, start installing the accepted
	 * ones in a background thread, add them to the acceptance list and return
	 * their number.
	 * 
	 * @param ownerWindow the dialog to which messages and popups will point
	 * @param acceptancelist the accepted repo names; accepted dependencies are added to it.
	 * @return 0 if nothing more to install, otherwise the number of accepted dependencies. 
	 */
	private int checkExtensionDependencies(Window ownerWindow, List<String> acceptancelist) {
		int OK_COUNT = 0;

		String messageText;
		Set<String> extensionDependencies = ExtensionManageUtil.getInstance().getExtensionDependencies();
		Set<String> missingDependencies = new HashSet<String>();
		ArrayList<ExtensionGeneralInfo> currentExtensions = ExtensionInfoMgr.getExtensionInfoManager().getExtensionGeneralInfos();
		for (String extensionDependency : extensionDependencies) {
			ExtensionGeneralInfo exi = findInfo(extensionDependency, currentExtensions);
			// Unknown dependencies count as missing, so they are reported below
			if (null != exi
			&&	(!exi.getProperty().equals(ExtensionGeneralInfo.ExtensionProperty.NOT_INSTALLED)
			||	exi.getActionStatus().equals(ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING))) {
				continue;
			}
			missingDependencies.add(extensionDependency);
		}

		if (0 == missingDependencies.size()) {
			// No missing dependencies
			return OK_COUNT;
		}

		int mdc = 0;
		StringBuilder builder = new StringBuilder();
		for (String missingDependency : missingDependencies) {
			builder.append(ExtensionMgr.getExtensionMgr().extensionNameToLabel(missingDependency));
			// Newline only between entries, so three labels give "a\nb\nc" with no trailing
			// newline.
			if (++mdc < missingDependencies.size()) {
				builder.append("\n");
			}
		}

		// Verify with the user whether missing dependencies should be installed
		messageText = isDownloadOnly() ? EmResUtil.getString("IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY")
				: EmResUtil.getString("IDS_EXTENSION_DEPENDENCIES_QUERY");
		String showText = messageText.replace("{0}", builder.toString());
		// Only YES_OPTION proceeds; any other answer, including closing the prompt, skips
		// the install and returns 0.
		if (ExtensionMgrAlertPane.showConfirmDialog(ownerWindow, showText, ExtensionManageUtil.getInstance().getAppNameString(),
				ExtensionMgrAlertPane.IconType.eQuestion, ExtensionMgrAlertPane.OptionType.YES_NO_OPTION) != ExtensionMgrAlertPane.YES_OPTION) {
	        return OK_COUNT;
		}

		// Split the missing dependencies into known extensions and unknown ones.
		ArrayList<String> dependenciesToInstall = new ArrayList<String>();
		ArrayList<String> dependencyConflict = new ArrayList<String>();
		ArrayList<String> extensionsToBeUninstalled = new ArrayList<String>();
		for (String missingDependency : missingDependencies) {
			ExtensionGeneralInfo exi = findInfo(missingDependency, currentExtensions);
			if (null != exi) {
				dependenciesToInstall.add(missingDependency);
			} else {
				dependencyConflict.add(missingDependency);
			}
		}

		if (dependencyConflict.size() > 0) {
			// Some dependencies are not in the extension list.  Tell the user.
			builder = new StringBuilder();
			mdc = 0;
			for (String conflict : dependencyConflict) {
				builder.append(conflict);
				if (++mdc < dependencyConflict.size()) {
					builder.append(", ");
				}
			}
	        JOptionPane.showMessageDialog(null, EmResUtil.getString("IDS_EXTENSION_DEPENDENCIES_NOT_FOUND").replace("{0}", builder),
	                ExtensionManageUtil.getInstance().getAppNameString(), JOptionPane.INFORMATION_MESSAGE);
		}
		if (0 == dependenciesToInstall.size()) {
			return OK_COUNT;
		}

		// Temporarily reset each pending extension to NONE in the main data structure
		ArrayList<String> getPendingList = ExtensionMgr.getExtensionMgr().getGetPendingExtensionRepos();
		for (String pendingRepoName : getPendingList) {
			ExtensionGeneralInfo p = findInfo(ExtensionMgr.getExtensionMgr().repoNameToExtName(pendingRepoName), currentExtensions);
			if (null != p) {
				p.setExtensionActionStatus(ExtensionGeneralInfo.ExtensionActionStatus.NONE);
			}
		}
		// Set each dependency that is going to be installed to GET_PENDING in the main data structure
		prepareForDependentExtensions(dependenciesToInstall, currentExtensions);

		// We are about to repeat a license/eula agreement dialog, so clear dependencies
		ExtensionManageUtil.getInstance().clearExtensionDependencies();
		
		// Get the list of extensions for which license was agreed (or univeral license agreed)
        ArrayList<String> acceptanceList = showLicenseDialog(dependenciesToInstall);

        // Convert repositories to extension names, and restore the pending extensions as GET_PENDING in main data structure
        ArrayList<String> dependentExtensionsToInstall = new ArrayList<String>();
        for (String getPendingRepoName : acceptanceList) {
        	dependentExtensionsToInstall.add(ExtensionMgr.getExtensionMgr().repoNameToExtName(getPendingRepoName));
        }
        // Back to GET_PENDING, there is no SET ACTION "undo" operation
        for (String pendingRepoName : getPendingList) {
        	ExtensionGeneralInfo p = findInfo(ExtensionMgr.getExtensionMgr().repoNameToExtName(pendingRepoName), currentExtensions);
        	if (null != p) {
        		p.setExtensionActionStatus(ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING);
        	}
        }

		if (0 == dependentExtensionsToInstall.size()) {
			return OK_COUNT;
		}

		// Only the accepted dependencies are installed; nothing is removed.
        ExtensionUpdater bundleInstaller = new ExtensionUpdater(dependentExtensionsToInstall, extensionsToBeUninstalled, ownerWindow, acceptanceList);
        
        // A single daemon thread runs the install so the dialog is not blocked and the thread
        // never keeps the JVM alive; shutdown lets the submitted task finish but accepts no new
        // ones.
        ExecutorService executorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
        	@Override
        	public Thread newThread(Runnable r) {
        		Thread t = new Thread(r, "ExtensionDependencyInstaller-Thread");
        		t.setDaemon(true);
        		return t;
        	}
        });

        executorService.submit(bundleInstaller);
        // This does not wait for the function to complete, but says "finish what you've started":
        executorService.shutdown();

		// Not enough: continue checking whether further extension bundle iterations are required.
		acceptancelist.addAll(acceptanceList);

		// New missing dependencies might have been revealed in this pass...
		return acceptanceList.size();
	}

	/**
	 * Refresh the backend extension command list by running the EXTENSION command.
	 */
	private void refreshBackendXtensionCommandList(){
		// Refresh backend extension command list if necessary
		if (AppType.STATS == ExtensionManageUtil.getInstance().getAppType() && ExtensionMgr.getExtensionMgr().getSpxtCount() > 0){
			BuilderUtil.getInstance().executeSyntax("EXTENSION.");
		}
	}
	
	private String getResultString(ArrayList<String> installList, int errCount){
		String resultStr = "";
		
		if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
        	if(!isDownloadOnly()){
                int[] counter = ExtensionMgr.getExtensionMgr().getActionCounter(installList);
                resultStr = MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE"),
                		counter[0],
                		counter[1],
                		counter[2],
                		String.valueOf(errCount));
                // The product success messages are appended only when exactly one extension was
                // installed with no updates, removals or errors.
                if(1==counter[0] && 0==errCount && 0==counter[1] && 0==counter[2]){
                	resultStr += "\n\n" + ExtensionManageUtil.getInstance().getSuccessMessages();
                }
        	}else{
                // Download mode reports the first two counters together as downloaded bundles, for
                // example 2 and 1 give "3".
                String downloadBundles = String.valueOf(ExtensionMgr.getExtensionMgr().getActionCounter()[0] + ExtensionMgr.getExtensionMgr().getActionCounter()[1]);
                String remove = String.valueOf(ExtensionMgr.getExtensionMgr().getActionCounter()[2]);
                resultStr = MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE"),downloadBundles,remove,String.valueOf(errCount));
        	}
		}else{
            String remove = String.valueOf(ExtensionMgr.getExtensionMgr().getActionCounter()[2]); 			
            resultStr = MessageFormat.format(EmResUtil.getString("IDS_EXTENSION_BUNDLE_REMOVE"), remove, String.valueOf(errCount));
		}
		
		return resultStr;
	}
	

	private void prepareForDependentExtensions(ArrayList<String> pending, ArrayList<ExtensionGeneralInfo> currentExtensions) {
		for (String dependentName : pending) {
			ExtensionGeneralInfo p = findInfo(dependentName, currentExtensions);
			if (null != p) {
				p.setExtensionActionStatus(ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING);
			}
		}
	}
	
	ExtensionGeneralInfo findInfo(String name, ArrayList<ExtensionGeneralInfo> currentExtensions) {
		for (ExtensionGeneralInfo exi : currentExtensions){
			if (exi.getName().equals(name)) {
				return exi;
			}
		}
		return null;
	}
	
    class ExtensionUpdater implements Runnable{
    	
    	private final ArrayList<String> mGetList;
    	private final ArrayList<String> mRemoveList;
    	private final Window mOwnerWindow;
    	private final ArrayList<String> mAcceptedList;
    	private int mErrCount;

    	/**
		 * Given a list of extensions to install, and a list of extensions to
		 * remove, and a component from which message dialogs can be anchored
		 * @param getList extension names to install (names, not repositories)
		 * @param removeList extension names to remove 
		 * @param ownerWindow the component for messages and user interaction.
		 * @param installList the list of extension repositories to install
		 */
		public ExtensionUpdater(ArrayList<String> getList, ArrayList<String> removeList,
				Window ownerWindow, ArrayList<String> installList) {
			// The lists are copied so later changes to the caller's lists do not affect the
			// background run.
			mGetList = new ArrayList<String>(getList);
			mRemoveList = new ArrayList<String>(removeList);
			mOwnerWindow = ownerWindow;
			mAcceptedList = new ArrayList<String>(installList); 
			mErrCount = 0;
		}
		
		public int getErrorCount() {
			return mErrCount;
		}

    	// Background thread
		@Override
        public void run() {
            try {
                final int totalExtensionCount = mGetList.size() + mRemoveList.size();
                int processedExtensionCount = 0;

                // Install extension: Download repo and install into product
                for (String extName : mGetList) {
                	// One counter covers installs and removals, for example the second removal
                	// after three installs of a 5-item job shows "(5/5)".
                	processedExtensionCount++;
                	final String baseMessageText = EmResUtil.getString("IDS_EXTENSION_INSTALL_MSG");
                	final String PROGRESS_MESSAGE_TEXT = baseMessageText + " (" + processedExtensionCount + "/" + totalExtensionCount + "): " + extName;
                    
                    // Update the extension install pane in the main frame
                    updateMainFrameStatusBar(PROGRESS_MESSAGE_TEXT);

                    try {
		                // A false return or an exception counts as one error and the loop goes on
		                // with the next extension.
		                if (!ExtensionManageUtil.getInstance().installExtensionBundle(extName, isDownloadOnly())) {
		                	mErrCount++;
		                }
                    } catch (Exception e) {
                    	mErrCount++;
                        System.err.println("Error installing extension " + extName + ": " + e.getMessage());
		            }
                }

                // Uninstall extensions
                for (String extName : mRemoveList) {
                	processedExtensionCount++;
                	final String baseMessageText = EmResUtil.getString("IDS_EXTENSION_UNINSTALL_MSG");
                	final String PROGRESS_MESSAGE_TEXT = baseMessageText + " (" + processedExtensionCount + "/" + totalExtensionCount + "): " + extName;
                    
                    // Update the extension install pane in the main frame
                    updateMainFrameStatusBar(PROGRESS_MESSAGE_TEXT);

                    try {
		                if (!ExtensionManageUtil.getInstance().unInstallExtensionBundle(extName)) {
		                	mErrCount++;
		                }
                    } catch (Exception e) {
                    	mErrCount++;
                        System.err.println("Error removing extension " + extName + ": " + e.getMessage());
                    }
                }

                // Swing friendly completion handling
                SwingUtilities.invokeLater(() -> {
                    handleInstallationComplete();
                });

            } catch (Exception e) {
                System.err.println("Error during extension installation: " + e.getMessage());
                e.printStackTrace();
                
                // Swing friendly error handling
                SwingUtilities.invokeLater(() -> {
                    handleInstallationError(e);
                });
            }
        }
		
        /**
         * Update the extension install status pane in the main frame status bar using reflection.
         * This method accesses SpssFrameMgr and StatusBar via reflection to update only
         * the extension install pane, preserving other status information.
         */
        private void updateMainFrameStatusBar(final String message) {
            // Use reflection to access com.qualara.java_client.ui.SpssFrameMgr
            SwingUtilities.invokeLater(() -> {
                try {
                    // The main frame classes are reached by name through reflection; any failure
                    // is printed and the status update is skipped.
                    Class<?> spssFrameMgrClass = Class.forName("com.qualara.java_client.ui.SpssFrameMgr");
                    Object frameMgr = spssFrameMgrClass.getMethod("getSpssFrameMgr").invoke(null);

                    if (frameMgr != null) {
                        // Get array of open documents
                        Object[] openDocuments = (Object[]) spssFrameMgrClass.getMethod("getOpenDocuments").invoke(frameMgr);

                        // Get StatusBar.StatusPane class and extensionInstallPane enum value
                        Class<?> statusBarClass = Class.forName("com.qualara.java_client.ui.doc_types.StatusBar");
                        Class<?> statusPaneClass = Class.forName("com.qualara.java_client.ui.doc_types.StatusBar$StatusPane");
                        Object extensionInstallPane = Enum.valueOf((Class<Enum>) statusPaneClass, "extensionInstallPane");

                        // Update only the extension install pane of each document's status bar
                        for (Object document : openDocuments) {
                            Object statusBar = document.getClass().getMethod("getStatusBar").invoke(document);
                            if (statusBar != null) {
                                // Call putPaneMessage(StatusPane, String) to update only the extension install pane
                                statusBarClass.getMethod("putPaneMessage", statusPaneClass, String.class)
                                    .invoke(statusBar, extensionInstallPane, message);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Log the exception but don't fail - this is just a UI update
                    System.err.println("Could not update status bar: " + e.getMessage());
                }
            });
        }

        /**
         * Clear the extension install pane in the main frame status bar.
         */
        private void clearMainFrameStatusBar() {
            updateMainFrameStatusBar("");
        }

        /**
         * Restore the main frame status bar to its default state.
         */
        private void restoreDefaultStatusBar() {
            // Use reflection to access com.qualara.java_client.ui.SpssFrameMgr
            SwingUtilities.invokeLater(() -> {
                try {
                    Class<?> spssFrameMgrClass = Class.forName("com.qualara.java_client.ui.SpssFrameMgr");
                    Object frameMgr = spssFrameMgrClass.getMethod("getSpssFrameMgr").invoke(null);

                    if (frameMgr != null) {
                        // First, clear the extension install pane
                        clearExtensionInstallPane();

                        // Then call putDefaultStatusMsg() to restore the default status
                        spssFrameMgrClass.getMethod("putDefaultStatusMsg").invoke(frameMgr);
                    }
                } catch (Exception e) {
                    // Log the exception but don't fail - this is just a UI update
                    System.err.println("Could not restore default status bar: " + e.getMessage());
                }
            });
        }

        /**
         * Clear the extension install status pane by setting its text to two spaces.
         */
        private void clearExtensionInstallPane() {
            // Two spaces are written rather than an empty string to blank the pane.
            SwingUtilities.invokeLater(() -> {
                try {
                    Class<?> spssFrameMgrClass = Class.forName("com.qualara.java_client.ui.SpssFrameMgr");
                    Object frameMgr = spssFrameMgrClass.getMethod("getSpssFrameMgr").invoke(null);

                    if (frameMgr != null) {
                        // Get array of open documents
                        Object[] openDocuments = (Object[]) spssFrameMgrClass.getMethod("getOpenDocuments").invoke(frameMgr);

                        // Get StatusBar.StatusPane class and extensionInstallPane enum value
                        Class<?> statusBarClass = Class.forName("com.qualara.java_client.ui.doc_types.StatusBar");
                        Class<?> statusPaneClass = Class.forName("com.qualara.java_client.ui.doc_types.StatusBar$StatusPane");
                        Object extensionInstallPane = Enum.valueOf((Class<Enum>) statusPaneClass, "extensionInstallPane");

                        // Set extension install pane to two spaces for each document
                        for (Object document : openDocuments) {
                            Object statusBar = document.getClass().getMethod("getStatusBar").invoke(document);
                            if (statusBar != null) {
                                statusBarClass.getMethod("putPaneMessage", statusPaneClass, String.class)
                                    .invoke(statusBar, extensionInstallPane, "  ");
                            }
                        }
                    }
                } catch (Exception e) {
                    System.err.println("Could not clear extension install pane: " + e.getMessage());
                }
            });
        }

        /**
         * Rebuild frame menus after extension installation.
         */
        private void rebuildFrameMenus() {
            SwingUtilities.invokeLater(() -> {
                try {
                    // Use reflection to access com.qualara.java_client.ui.SpssFrameMgr
                    Class<?> spssFrameMgrClass = Class.forName("com.qualara.java_client.ui.SpssFrameMgr");
                    Object frameMgr = spssFrameMgrClass.getMethod("getSpssFrameMgr").invoke(null);

                    if (frameMgr != null) {
                        // Call rebuildFrameMenus()
                        spssFrameMgrClass.getMethod("rebuildFrameMenus").invoke(frameMgr);
                    }
                } catch (Exception e) {
                    // Log the exception but don't fail - this is just a UI update
                    System.err.println("Could not rebuild frame menus: " + e.getMessage());
                }
            });
        }

        /**
         * Handle the completion of extension installation - updates status bar message.
         */
        private void handleInstallationComplete() {
            try {
                // Restore the default status bar message
                restoreDefaultStatusBar();

                // Rebuild menus
                rebuildFrameMenus();

				// Install any missing dependencies of the accepted extensions
				installExtensionDependencies(mOwnerWindow, mAcceptedList);

                // Collect the result messages
                String resultMsg = ExtensionManageUtil.getInstance().getResultMsg();
                
                // Retrieve info on where the extension files were installed.
                if (0 < mGetList.size()) {
	                String installedExtensionFilesPath = ExtensionManageUtil.getInstance().getInstalledExtensionFilesPath();
	                if (!installedExtensionFilesPath.equals("")) {
	                	String newResultMsg = MessageFormat.format(BuilderResUtil.getString("IDS_EXTENSION_FILES_INSTALLED_TO"), "  " + installedExtensionFilesPath);
	                	resultMsg += "\n" + newResultMsg;
	                }
                
	                // Retrieve info on where extension dialogs were installed.
	                String installedProcedureFilesPath = ExtensionManageUtil.getInstance().getInstalledCDBFilesPath();
	                if (!installedProcedureFilesPath.equals("")) {
	                	String newResultMsg = MessageFormat.format(BuilderResUtil.getString("IDS_DIALOG_FILES_INSTALLED_TO"), "  " + installedProcedureFilesPath); 
	                	resultMsg += "\n\n" + newResultMsg;
	                }
                }

                // Inform the user about the installation completion
                showInstallationCompleteMessage(mAcceptedList, mErrCount, resultMsg);
                
                // Dynamically refresh the backend command list if necessary.
                refreshBackendXtensionCommandList();
                
                // clean extension install data
                ExtensionManageUtil.getInstance().clearExtensionInstallData();
                ExtensionManageUtil.getInstance().cleanMessageHistory();
                
                // free memory
                ExtensionMgr.cleanInstance();
            } catch (Exception e) {
                System.err.println("Error in handleInstallationComplete: " + e.getMessage());
                e.printStackTrace();
            }
        }
        
        
        /**
         * Handle errors during extension installation - updates status bar message.
         */
        private void handleInstallationError(Exception e) {
            try {
                // Restore the default status bar message
                restoreDefaultStatusBar();
                
                String errorMessage = EmResUtil.getString("IDS_EXTENSION_FAILED_MSG") + e.getMessage();
                ExtensionMgrAlertPane.showErrorMessageDialog(mOwnerWindow, errorMessage, ExtensionManageUtil.getInstance().getAppNameString());
                
                // clean extension install data
                ExtensionManageUtil.getInstance().clearExtensionInstallData();
                ExtensionManageUtil.getInstance().cleanMessageHistory();
                
                // free memory
                ExtensionMgr.cleanInstance();
            } catch (Exception ex) {
                System.err.println("Error in handleInstallationError: " + ex.getMessage());
            }
        }
    }

    class OkAction extends AbstractAction {
        OkAction() {
            super();
            putValue(Action.NAME, EmResUtil.getString("IDS_BTN_OK"));
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {

        	// If in download only mode,  Settings->"Download only" is checked,
        	// disable the Ok button when the settings tab does not allow OK
            if(isDownloadOnly()&&!mSettingTab.canOkEnabled()){
            	mOkButton.setEnabled(false);
            	return;
            }
            
            Window ownerWindow = getOwner();
        	// mOkPressed is set where the dialog closes; an abandoned action leaves it open and unset.
        	if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
        		actionPerformedWithInternet(ownerWindow);
        	}else{
        		actionPerformedWithoutInternet(ownerWindow);
        	}
        }
        
        private void actionPerformedWithoutInternet(Window ownerWindow){
        	
        	ArrayList<String> removeNames = ExtensionMgr.getExtensionMgr().getRemovePendingExtensionNames();
        	if(removeNames.size()>0){
            	// Without internet only removals are possible; the dialog is closed before the
            	// background removal starts.
            	showInstallationStartedMessage(new ArrayList<String>(), removeNames);
            	// Dispose this dialog immediately, keeping the state the removal reads
            	mOkPressed = true;
            	mJobStarted = true;
            	setVisible(false);
                dispose();

                // Remove the extensions in a separate thread
            	ExtensionUpdater removingThread = new ExtensionUpdater(new ArrayList<String>(), removeNames, ownerWindow, new ArrayList<String>());
                
                ExecutorService executorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
                	@Override
                	public Thread newThread(Runnable r) {
                		Thread t = new Thread(r, "ExtensionRemover-Thread");
                		t.setDaemon(true);
                		return t;
                	}
                });

                executorService.submit(removingThread);
                // This does not wait for the function to complete, but says "finish what you've started":
                executorService.shutdown();
                
        	}else{
        		// If no extension will be removed,  just dispose this dialog
            	mOkPressed = true;
            	dispose();
        	}
        }
        
        
        private void actionPerformedWithInternet(Window ownerWindow){
        	// Get the list of names for each: removed and installed
        	ArrayList<String> getList = ExtensionMgr.getExtensionMgr().getGetPendingExtensionNames();
        	ArrayList<String> removeList = ExtensionMgr.getExtensionMgr().getRemovePendingExtensionNames();
            
            if (isDownloadOnly()) {
				// The chosen download folder is stored before any prompt, so it stays stored even
				// if the user then declines.
				mAppInfo.setExtensionDownloadPath(mSettingTab.getDownloadFolder());
                // Query if user wants to overwrite existing spe/mpe files...
                if(hasExistingFile(getList)){
                	String tempMsgText = EmResUtil.getString("IDS_FILE_EXIST_WARNING_MESSAGE");
                    if (ExtensionMgrAlertPane.showConfirmDialog(ownerWindow, 
                    		tempMsgText, ExtensionManageUtil.getInstance().getAppNameString(), ExtensionMgrAlertPane.IconType.eQuestion,
                    		ExtensionMgrAlertPane.OptionType.YES_NO_OPTION) != ExtensionMgrAlertPane.YES_OPTION) {
                        return;
                    }
                }
            }
            
            // Confirm before removing private extensions.
            if(hasPrivateExtension(removeList)){
            	String tempMsgText = EmResUtil.getString("IDS_PRIVATE_ALERT");
                if (ExtensionMgrAlertPane.showConfirmDialog(ownerWindow, tempMsgText, 
                		ExtensionManageUtil.getInstance().getAppNameString(), ExtensionMgrAlertPane.IconType.eQuestion,
                		ExtensionMgrAlertPane.OptionType.YES_NO_OPTION) != ExtensionMgrAlertPane.YES_OPTION) {
                    return;
                }
            }

            // Get the list of extensions for which license was agreed (or univeral license agreed)
            ArrayList<String> acceptanceList = showLicenseDialog(getList);
            // Nothing is done when no license was accepted and nothing is to be removed; the
            // dialog stays open.
            if (acceptanceList.size() + removeList.size() == 0)
                return;
	        
            if (isDownloadOnly()) {
	        	File dlf = new File (mSettingTab.getDownloadFolder());
	        	// A missing download folder reports every accepted extension as an error, using
	        	// the list size as the error count.
	        	if (!dlf.isDirectory() || !dlf.exists()) {
	        		JOptionPane.showMessageDialog(null, getResultString(acceptanceList,acceptanceList.size()), ExtensionManageUtil.getInstance().getAppNameString(), JOptionPane.INFORMATION_MESSAGE);
	        		return;
	        	}
	        }

	        // Convert the name of each repository that has been accepted into an extension name
            ArrayList<String> getInstallList = new ArrayList<String>();
            for (String repo : acceptanceList) {
            	getInstallList.add(ExtensionMgr.getExtensionMgr().repoNameToExtName(repo));
            }

            String PROGRESS_MESSAGE_TEXT;
            if(getInstallList.size()>0&&removeList.size()>0){
            	// These progress texts are built but not used further here.
            	PROGRESS_MESSAGE_TEXT = "Installing " + (getInstallList.size()+removeList.size()) + " extension(s)...";
            }else if(getInstallList.size()>0){
            	PROGRESS_MESSAGE_TEXT = "Installing " + getInstallList.size() + " extension(s)...";
            }else{
            	PROGRESS_MESSAGE_TEXT = "Uninstalling " + removeList.size() + " extension(s)...";
            }
            
            // Inform the user about the installation task
            showInstallationStartedMessage(getInstallList, removeList);
            
            // Dispose this dialog immediately, keeping the state the updater reads
            mOkPressed = true;
            mJobStarted = true;
            setVisible(false);
            dispose();
            
            // Perform the installation & removal in a separate thread in order to prevent UI from hanging
            ExtensionUpdater installingThread = new ExtensionUpdater(getInstallList, removeList, ownerWindow, acceptanceList);
            
            ExecutorService executorService = Executors.newSingleThreadExecutor(new ThreadFactory() {
            	@Override
            	public Thread newThread(Runnable r) {
            		Thread t = new Thread(r, "ExtensionInstaller-Thread");
            		t.setDaemon(true);
            		return t;
            	}
            });

            executorService.submit(installingThread);
            // This does not wait for the function to complete, but says "finish what you've started":
            executorService.shutdown();
        }
        
        
        private boolean hasExistingFile(ArrayList<String> getList){
        	
        	boolean bHasExisting = false;
        	
            // Obtain the search path as supplied by the UI
            String searchPath = mSettingTab.getDownloadFolder();
            // A separator is added if needed so the file name is joined to the folder correctly.
            if (!searchPath.endsWith(File.separator)) {
                searchPath += File.separator;
            }
            // For each extension being installed, search for a matching .spe/.mpe file
            for (String extensionName : getList) {
            	String appExtension;
            	// Statistics uses .spe bundles, other applications .mpe
                if (AppType.STATS == ExtensionManageUtil.getInstance().getAppType()) {
                	appExtension = ".spe";
                } else {
                	appExtension = ".mpe";
                }
                String extensionPath = searchPath + extensionName + appExtension;
                File extensionFile = new File(extensionPath);

                if (extensionFile.exists()) {
                	bHasExisting = true;
                	break;
                }
            }
            
            return bHasExisting;
        }
        
        private boolean hasPrivateExtension(ArrayList<String> removeList){
        	boolean bHasPrivate = false;

    		ArrayList<ExtensionGeneralInfo> extList = ExtensionMgr.getExtensionMgr().getExtensionGeneralInfos();
    		Set<ExtensionGeneralInfo.ExtensionProperty> propSet = new HashSet<ExtensionGeneralInfo.ExtensionProperty>();
    		propSet.add(ExtensionGeneralInfo.ExtensionProperty.PRIVATE);
    		// Filter the list by the private property
    		ExtensionMgr.getExtensionMgr().filterStatus(extList, propSet);
            
            for (String remove : removeList) {
            	// Stops at the first private match in the inner loop only; the outer loop still
            	// scans the rest of the list.
            	for (ExtensionGeneralInfo info : extList){
            		if (remove.equals(info.getName())) {
            			bHasPrivate = true;
            			break;
            		}
            	}
            }
            
            return bHasPrivate;
        }
        
    }
    
	
    class CancelAction extends AbstractAction {
        CancelAction() {
            super();
            putValue(Action.NAME, EmResUtil.getString("IDS_BTN_CANCEL"));
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
            // Cancel this dialog
            setVisible(false);
            dispose();
            
            ExtensionMgr.cleanInstance();
        }
    }

    class HelpAction extends AbstractAction {
        HelpAction() {
            super();
            putValue(Action.NAME, EmResUtil.getString("IDS_HELP"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
        	if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
	        	// Tab indexes match the online layout Explore, Installed, Settings; offline only
	        	// Installed exists, so its help is always used.
	        	if(mTabbedPane.getSelectedIndex()==0){
	        		mAppInfo.showHelp("idh_extension_hub_explore");
	        	}else if(mTabbedPane.getSelectedIndex()==1){
	        		mAppInfo.showHelp("idh_extension_hub_installed");
	        	}else if(mTabbedPane.getSelectedIndex()==2){
	        		mAppInfo.showHelp("idh_extension_hub_settings");
	        	}else if(mTabbedPane.getSelectedIndex()==3){
	        		mAppInfo.showHelp("idh_extension_hub_private");
	        	}
        	}else{
        		mAppInfo.showHelp("idh_extension_hub_installed");
        	}
        }
    }
    
    
    public void updateOkButton(){
       	// Online, OK needs a pending action in Explore or Installed and valid settings; offline
       	// only the Installed tab decides.
       	if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
               mOkButton.setEnabled((mExploreTab.canOkEnabled() || mInstalledTab.canOkEnabled())
            		   && mSettingTab.canOkEnabled());
        }else{
        	   mOkButton.setEnabled(mInstalledTab.canOkEnabled());
        }
    }


    /**
     * Disables the OK button in the manage extensions dialog.
     */
    public void disableOkButton(){

        mOkButton.setEnabled(false);
    }
    
    public boolean isDownloadOnly(){
    	if(null != mSettingTab){
    		return mSettingTab.isDownloadOnly();
    	}else{
    		return false;
    	}
    }
        
    @Override
	protected void init() {

		super.init();

		setupTabbedPane(getViewPanel());
		
		// Each tab is selected once so that stateChanged sets up every tab before the first tab is
		// shown again.
		for(int i=0; i<mTabbedPane.getTabCount(); i++){
			mTabbedPane.setSelectedIndex(i);				
		}
		mTabbedPane.setSelectedIndex(0);

		setResizable(true);
		pack();
	}
    
	@Override
	public void dispose() {
		// A started job still needs the pending actions; the updater cleans up when it ends. A
		// repeated dispose of a closed dialog (its owner closing) must not clean a later hub's state.
		if (!mJobStarted && isDisplayable()) {
	    	ExtensionMgr.cleanInstance();
			ExtensionInfoMgr.cleanInstance();
		}
		super.dispose();
	}

	/**
     * Implement the common help method for all platforms. 
     */
	public void doHelp(){
		mAppInfo.showHelp("");
	}
    
    public ExtensionMgr.SORT_BY_KEYWORD getSortOption(int activeTabIndex){
    	if(!ExtensionMgr.getExtensionMgr().getInternetStatus()){
    		return ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_NAME;
    	}else{
	    	if(0==activeTabIndex){
	    		// The casts rely on Explore at index 0 and Installed at 1, which only holds
	    		// online; offline the method returns before them.
	    		return ((ExtensionExploreTab)mTabbedPane.getComponentAt(activeTabIndex)).getSortOption();
	    	}else if(1==activeTabIndex){
	    		return ((ExtensionInstalledTab)mTabbedPane.getComponentAt(activeTabIndex)).getSortOption();
	    	}else{
	    		return ExtensionMgr.SORT_BY_KEYWORD.SORT_BY_NAME;
	    	}   	
    	}
    }

    /**
     * Determine if the extension manager should show private extensions.
     * @return the Installed tab's setting, or false if there is no Installed tab.
     */
    public boolean isShowPrivateExtensions(){
    	if(null != mInstalledTab){
    		return mInstalledTab.isShowPrivateExtensions();
    	}
    	return false;
    }
    
    /**
     * @return whether Mac native file dialogs should be shown.
	 */
	public boolean getShowMacNativeFileDialogs() {
		return mShowMacNativeFileDialogs;
	}
	public void setShowMacNativeFileDialogs(boolean showMacNativeFileDialogs) {
		this.mShowMacNativeFileDialogs = showMacNativeFileDialogs;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		BaseTab baseTab = (BaseTab)mTabbedPane.getSelectedComponent();
		baseTab.setEnabled(true);
		baseTab.setFocusable(true);
		// The tabbed pane is added to the tab's focus order once so keyboard focus can go back to
		// the tabs.
		Vector<Component> componentOrder = baseTab.mComponentOrder;
		if( !componentOrder.contains( mTabbedPane ) ) {
			componentOrder.add( mTabbedPane );
		}
		setFocusTraversalPolicy( new DialogFocusTraversalPolicy( baseTab.mComponentOrder, false ) );
		baseTab.updateExtenionListPanel();
		updateOkButton();
	}

	protected JPanel setupCmdButtonPanel() {
		int iTemp;
		JPanel pnlAnswer = new JPanel(true);
		Insets insets = new Insets(1, 2, 1, 2);

		mOkButton = new JButton( new OkAction() );
        // Disabled until the OK button state is updated
        mOkButton.setEnabled(false);
		mCancelButton = new JButton( new CancelAction() );
		mHelpButton = new JButton( new HelpAction() );
		
		if ( UIToolDialogUtil.areCommandButtonsBelow() ) {
			
	        // Set the border for the command button panel
	        pnlAnswer.setBorder(new EmptyBorder(8, 0, 0, 0));

			iTemp = insets.left + insets.right;
			// On the Mac, the help button goes on the left.
			if ( OSInfo.getOSType() == OSInfo.OSType.MAC ) {
				DialogUtil.setupMacHelpButton( mHelpButton );
				pnlAnswer.setLayout( new GridBagLayout() );
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				Insets insGap = new Insets( 0, iTemp, 0, 0 );

				gridBagConstraints.weightx = 0.0;
				gridBagConstraints.weighty = 1.0;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				DialogUtil.addUsingGBL( pnlAnswer, mHelpButton, gridBagConstraints, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, null );

				gridBagConstraints.weightx = 1.0;
				gridBagConstraints.fill = GridBagConstraints.NONE;
				DialogUtil.addUsingGBL( pnlAnswer, mCancelButton, gridBagConstraints, 2, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, insGap );
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.weightx = 0.0;
				DialogUtil.addUsingGBL( pnlAnswer, mOkButton, gridBagConstraints, 3, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, insGap );
			} else {
				pnlAnswer.setLayout(new FlowLayout(FlowLayout.CENTER, iTemp, 0));
				pnlAnswer.add( mOkButton );
				pnlAnswer.add( mCancelButton );
				pnlAnswer.add( mHelpButton );
			}
		} else {
	        // Set the border for the command button panel
	        pnlAnswer.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
			iTemp = insets.top + insets.bottom;

			pnlAnswer.setLayout(new BoxLayout( pnlAnswer, BoxLayout.Y_AXIS) );

			pnlAnswer.add(Box.createVerticalStrut(iTemp*2));
			pnlAnswer.add( mOkButton );
			pnlAnswer.add(Box.createVerticalStrut(iTemp));
			pnlAnswer.add( mCancelButton );
			pnlAnswer.add(Box.createVerticalStrut(iTemp));
			pnlAnswer.add( mHelpButton );
			pnlAnswer.add(Box.createVerticalStrut(iTemp));
		}

		getRootPane().setDefaultButton( mOkButton );
		
		DialogUtil.createCmdButtonGroup(pnlAnswer);
		return pnlAnswer;
	}
	
	public ExtensionListPanel getExtListPanel(boolean bInstalledTab){
		if(bInstalledTab){
			return mInstalledTab.getExplorePanel().getExtensionListPanel();
		}else{
			return mExploreTab.getExplorePanel().getExtensionListPanel();
		}			
	}

	// Scroll the installed or explore list panel to the top
	public void scrollToTop(boolean bInstalledTab){
		if(bInstalledTab){
			mInstalledTab.getExplorePanel().scrollToTop();
		}else{
			mExploreTab.getExplorePanel().scrollToTop();
		}			
	}
	
	/**
	 * @param installTab whether to act on the Installed tab rather than the Explore tab
	 * Uncheck select-all checkbox and reset line action if some extensions are unselected
	 */
	public void unCheckSelectAll(boolean installTab){
		if(installTab){
			mInstalledTab.unCheckSelectAll();
		}else{
			mExploreTab.unCheckSelectAll();
		}
	}
	
	private void setupTabbedPane(JPanel tbPnl){
		mTabbedPane = new JTabbedPane();  
		mTabbedPane.setFocusable(true);
		mTabbedPane.addChangeListener(this);
		mTabbedPane.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				mTabbedPane.repaint();
			}
		 });
		mTabbedPane.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				mTabbedPane.requestFocusInWindow( );
			}
		});
		mTabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
		
		// The Settings and Explore tabs exist only online, so mSettingTab and mExploreTab stay
		// null offline; isDownloadOnly and the windowOpened handler check for that.
		if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
			String downloadDir = ExtensionManageUtil.getInstance().getExtensionDownloadPath();
			mSettingTab = new ExtensionSettingTab(this, false, downloadDir);
			mSettingTab.setDefaults();
		
			mExploreTab = new ExtensionExploreTab(this, false);
			mExploreTab.setDefaults();
		}
		
		mInstalledTab = new ExtensionInstalledTab(this, false);
		mInstalledTab.setDefaults();

		if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
			mTabbedPane.addTab(EmResUtil.getString("IDS_EXPLORE"), mExploreTab);
		}
		mTabbedPane.addTab(EmResUtil.getString("IDS_INSTALLED"), mInstalledTab);
		if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
			mTabbedPane.addTab(EmResUtil.getString("IDS_SETTINGS"), mSettingTab);
		}
		
		// Add the tabbed pane to the view panel
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;

		final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);

		DialogUtil.addUsingGBL(tbPnl, mTabbedPane, gridBagConstraints, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, ZERO_INSETS );
	}

}
