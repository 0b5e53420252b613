/*
 * Dispatches the actions of a PySpark extension object's Swing UI and keeps its menus in step with
 * the displayed output. handleAction sends known action names to local handlers and passes any
 * other name to the framework as a UI callback. Save, print and unknown actions report a null
 * callback response with the same error message, read once in the constructor. Text export reads
 * the out or err console panel, asks for a path through either the application's file chooser or a
 * plain JFileChooser, and writes UTF-8. The Print View dialog and handlePrint share the printScope
 * field, and onSwingUIEvent enables File menu items using the same container checks the export
 * relies on.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.core.FrameworkApplicationSupportImpl;
import com.pasw.core.application.callback.FileSystemChooserRequest;
import com.pasw.core.application.callback.FileSystemChooserResponse;
import com.pasw.framework.common.container.Container;
import com.pasw.framework.ui.common.SystemPanelType;
import com.pasw.framework.ui.common.UICallbackRequest;
import com.pasw.framework.ui.common.UIElement;
import com.pasw.framework.ui.common.UISession;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;
import com.pasw.framework.ui.swing.FrameworkSwingSupport;
import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.SwingUIEvent;
import com.pasw.framework.ui.swing.component.DisplayPanel;
import com.pasw.ui.common.control.ControlManager;
import com.pasw.ui.swing.common.AlertOptionPane;
import com.pasw.ui.swing.common.AlertOptionType;
import com.pasw.ui.swing.common.DialogButtonGroup;
import com.pasw.ui.swing.common.DialogUtil;
import com.pasw.ui.swing.common.SwingFeatureUI;
import com.pasw.ui.swing.common.ToolMenu;
import com.pasw.ui.swing.common.actions.ExtensionAction;
import com.pasw.ui.swing.control.CFAnnotationsPanel;
import com.pasw.ui.swing.control.ModelViewerPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.event.MenuEvent;

@Copyright( "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Modeler Common\r\n\r\n\u00A9 Copyright Example Corp. 2012, 2013\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ActionHandler {

	/** Extension object UI */
	private ExtensionObjectSwingUI 	extensionObjectSwingUI = null;
	
	/** member variables for print views (scope 1 = all, 3 = visible only) */
	private boolean bPrintAll = false;
	/**
	 * Starts at visible-only. handlePrintView changes it only when its dialog is confirmed, and
	 * handlePrint sends it as the callback's scope property.
	 */
	private int printScope = 3;
	
	/**
	 * Localized prefix for the error dialogs shown after a failed callback or file write; the
	 * action name or exception message is appended after a space.
	 */
	String actionErrorMessage;
	
	/**
	 * Managed panel names for the output and error consoles. getTextContainerData and
	 * handleUpdateContainer map the IDs "out" and "err" onto them.
	 */
	private static final String OUT_CONSOLE_OUTPUT_PANEL	= "out_console_output_panel";
	private static final String ERR_CONSOLE_OUTPUT_PANEL	= "err_console_output_panel";
	
	/**
	 * Action handler for an extension object Swing UI
	 * 
	 * @param extensionObjectSwingUI the extension object UI
	 */
	public ActionHandler(ExtensionObjectSwingUI extensionObjectSwingUI) {
		this.extensionObjectSwingUI = extensionObjectSwingUI;
		// The label is read once here, so the resource provider must already be available when the
		// handler is built; a null UI argument throws NullPointerException on the previous line.
		actionErrorMessage = extensionObjectSwingUI.getSwingResourceProvider().getLabel("ErrorCompletingAction");
	}

	/**
	 * Handle actions
	 * 
	 * @param actionName the action name
	 * @param targetID the targetID of the action controller.  The meaning or purpose of 
	 *                  this value is action dependent.
	 */
	public void handleAction(String actionName, String targetID) {
		
		// The chain calls actionName.equals, so a null action name throws NullPointerException.
		// Both save groups go to the same handler, which forwards the action name unchanged in its
		// callback.
		if (actionName.equals("saveNode") || actionName.equals("storeNode")) {
			handleSaveNode(actionName);
		}
		else if (actionName.equals("save") || actionName.equals("store") || actionName.equals("saveAs")) {
			handleSaveNode(actionName);
		}
		else if (actionName.equals("printView")) {
			handlePrintView();
		}
		else if (actionName.equals("printPreview") || actionName.equals("print")) {
			handlePrint(actionName, targetID);
		}
		else if (actionName.equals("exportText")) {
			// exportText and exportConsole share one handler; the targetID decides which console's
			// text is exported.
			handleExportText(targetID);
		}
		else if (actionName.equals("refresh")) {
			handleRefresh();
		}
		else if (actionName.equals("exportConsole")) {
			handleExportText(targetID);
		}
		else if (actionName.equals("helpButton")) {
			handleHelpButton();
		}
		else if( actionName.equals( "updateContainer")) {
			handleUpdateContainer( targetID);
		}
		else {
			// Any action not listed above goes to the framework as a callback with no extra data.
			// A null response counts as failure and is shown as the error label followed by the
			// action name.
			UICallbackRequest callback = extensionObjectSwingUI.newUICallbackRequest(actionName, null);
			Object response = extensionObjectSwingUI.invokeUICallback(callback);
			if (response == null) {
				JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage+" "+callback.getActionName());
			}
		}
    }

	public void handleRefresh() {
		
		((PySparkPeer)this.extensionObjectSwingUI.getExtensionObject().getExtensionObjectPeer()).resetDataModelCache();
		// The peer's cache is cleared first so that the tab switch in forceToComputeDataModel
		// recomputes the data model instead of reusing the cached one.
		forceToComputeDataModel();
    }
    
    /** This does not seem to be a correct behavior but it will trigger to compute data model. */
    private void forceToComputeDataModel() {
        JTabbedPane jTabbedPane = extensionObjectSwingUI.getJTabbedPane();
        int currIdx = jTabbedPane.getSelectedIndex();
        // Selects the next tab, wrapping to the first, then returns to the original one. For
        // example, with 3 tabs and index 2 selected it moves to 0 and then back to 2; with a
        // single tab both calls select index 0.
        jTabbedPane.setSelectedIndex((currIdx + 1) % jTabbedPane.getComponentCount());
        jTabbedPane.setSelectedIndex(currIdx);
    }

	
	/** Handle Export Text action of the File menu. */
	private void handleExportText(String targetID) {
		// data is null when the target has no matching panel or the panel returns no text;
		// saveTextFile then writes nothing even if a path is chosen.
		String data = getTextContainerData( targetID);
		if (data != null && data.length()>0){
		}
		String descriptionID = "SaveFileDialogTextDescription";
		String sfx = "SaveFileDialogTextSuffix";
		// A "pmml" target only switches the chooser's filter description and suffix labels; all
		// other targets use the text labels.
		if( targetID.equals( "pmml")) {
			descriptionID = "SaveFileDialogPMMLDescription";
			sfx = "SaveFileDialogPMMLSuffix";
		}
		
		// The chosen path, or null when the chooser is cancelled, goes straight to saveTextFile,
		// which writes only when both the path and the data are non-null.
		saveTextFile(data, launchSaveFileChooser(extensionObjectSwingUI.getSwingResourceProvider().getLabel(descriptionID),new String[]{extensionObjectSwingUI.getSwingResourceProvider().getLabel(sfx)}));

	}
	
	/**
	 * Handle Print of the File menu.
	 */
	private void handlePrint(String actionName, String targetID) {
		DisplayPanel annotationsPanel = extensionObjectSwingUI.getSystemDisplayPanel(SystemPanelType.annotation);
		ManagedTextOutputArea errConsoleOutputDisplay = (ManagedTextOutputArea)extensionObjectSwingUI.getManagedUIElement("errConsoleOutputDisplay");
		ManagedTextOutputArea outConsoleOutputDisplay = (ManagedTextOutputArea)extensionObjectSwingUI.getManagedUIElement("outConsoleOutputDisplay");

		Object comp = null;
		// The printable component is the first candidate that is showing, in priority order: the
		// annotations panel, then the error console, then the output console.
		if ( annotationsPanel != null && annotationsPanel instanceof CFAnnotationsPanel && ((CFAnnotationsPanel)annotationsPanel).isShowing() ) {
			comp = annotationsPanel;
		}
		else if (errConsoleOutputDisplay != null && errConsoleOutputDisplay.isShowing()) {
            comp = errConsoleOutputDisplay;
		}
		else if (outConsoleOutputDisplay != null && outConsoleOutputDisplay.isShowing()) {
			comp = outConsoleOutputDisplay;
		}

		// If none of the three is showing, nothing is printed and no message appears.
		if(comp != null) {

			UICallbackRequest callback = extensionObjectSwingUI.newUICallbackRequest(actionName, null);
			// The same component is passed as both the printable provider and the printable
			// component, together with the scope last confirmed in the Print View dialog.
			callback.setProperty("scope", new Integer(printScope));
			callback.setProperty("printableProvider", comp);
			callback.setProperty("printableComp", comp);
			
			Object response = extensionObjectSwingUI.invokeUICallback(callback);
			if (response == null) {
				JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage+" "+callback.getActionName());
			}
		}

	}
	
	/**
	 * Handle Print View... of the File menu.
	 */
	private void handlePrintView() {
		
		//set radio button
		bPrintAll = printScope == 1;
		
		String title = extensionObjectSwingUI.getSwingResourceProvider().getLabel("PrintViewDialog");

		// createPrintViewPanel fills this list with the radio button group, and the same list is
		// passed to the dialog as its last argument.
		ArrayList okToApplyObjs = new ArrayList();

		ControlManager controlManager = null;
		
		// The control manager is only available when the UI is a SwingFeatureUI; otherwise the
		// dialog receives null.
		if (extensionObjectSwingUI instanceof SwingFeatureUI) {
			controlManager = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager();
		}

		int result = AlertOptionPane.showSubDialog(extensionObjectSwingUI.getRootComponent(),
                createPrintViewPanel(okToApplyObjs),
                title,
                AlertOptionType.OK_CANCEL_OPTION,
                extensionObjectSwingUI.getSwingResourceProvider(),
                controlManager,
                null,
                null,
                "[nativeHelp]print_view",
                extensionObjectSwingUI.getExtensionObject().getExtensionID(),
                okToApplyObjs);
		// only keep the chosen scope when the dialog was confirmed
		if (result == 0) {
			// The radio listeners change bPrintAll while the dialog is open, so a cancel can leave
			// it altered. The next call to handlePrintView resets it from printScope, so a
			// cancelled dialog does not affect the scope.
			printScope = (bPrintAll? 1 : 3);
		}
	
	}

	/**
	 * Handle  Save method
	 */
	private void handleSaveNode(String actionName) {
		
		UICallbackRequest callback = extensionObjectSwingUI.newUICallbackRequest(actionName, null);
        // get  annotation label (default name) for save node
		String defaultName = "";
		// A label such as "Churn" gives the default name "Churn.nod"; a null or empty label leaves
		// the default as the empty string.
		String annotation_label = (String) extensionObjectSwingUI.getControlValue("pasw.annotation_label");
		if (annotation_label != null && annotation_label.length() > 0) {
			defaultName = annotation_label + ".nod";
		}
		callback.setProperty("default_name", defaultName);
		Object response = extensionObjectSwingUI.invokeUICallback(callback);
		if (response == null) {
			JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage+" "+callback.getActionName());
		}
	}
	
	/** Handle Help button click */
	private void handleHelpButton(){
		( (FrameworkSwingSupport)getUISession().getFrameworkUISupport() ).helpRequested(extensionObjectSwingUI);
	}

	/**
	 * Saves the text file.
	 * 
	 * @param textData the Text
	 * @param fpath the selected file 
	 */
	private void saveTextFile(String textData, String fpath)
	{
		// A null path means the chooser was cancelled and null text means there is no data; in
		// both cases nothing is written and no message is shown.
		if (fpath != null) {
			if (textData != null) {
				try {
					// FileOutputStream creates or overwrites the file; a failure to open it is
					// also handled by the catch below.
					FileOutputStream fos = new FileOutputStream(fpath);
					try {
					StringBuffer sb = new StringBuffer(textData);
					// The text is always written as UTF-8. The stream is closed even if write
					// throws, and the error is shown to the user.
					fos.write(sb.toString().getBytes("UTF-8"));
					} finally {
						fos.close();
					}

				} catch (IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage+" "+e.getMessage());
				}

			}
		}
	}

	/** Create the Print View panel */
	private JPanel createPrintViewPanel(List okToApplyObjs)
	{
		SwingResourceProvider mrp = extensionObjectSwingUI.getSwingResourceProvider();
		// The second constructor argument turns on double buffering.
		JPanel panel = new JPanel(new GridBagLayout(), true);

		int i=0;

		DialogButtonGroup group = new DialogButtonGroup();
		JRadioButton visRadioButton = new JRadioButton(mrp.getLabel("PrintViewDialog.visible"));
		visRadioButton.setMnemonic(mrp.getAccessKey("PrintViewDialog.visible").intValue());
		JRadioButton allRadioButton = new JRadioButton(mrp.getLabel("PrintViewDialog.all"));
		allRadioButton.setMnemonic(mrp.getAccessKey("PrintViewDialog.all").intValue());
		
		group.add(visRadioButton);
		group.add(allRadioButton);
		// The listeners write straight into bPrintAll while the dialog is open; handlePrintView
		// copies it into printScope only after OK.
		visRadioButton.addActionListener(new ActionListener() {
		      public void actionPerformed(ActionEvent event)
		      {
		    	  JRadioButton button = (JRadioButton)event.getSource();
		    	  if (button.isSelected())
		    	  {
		    		  bPrintAll = false;
		    	  }
		      }
		    });
		
		allRadioButton.addActionListener(new ActionListener() {
		      public void actionPerformed(ActionEvent event)
		      {
		    	  JRadioButton button = (JRadioButton)event.getSource();
		    	  if (button.isSelected())
		    	  {
		    		  bPrintAll = true;
		    	  }
		      }
		    });
		
		//set default selection
		if (bPrintAll) {
			// The initial selection follows bPrintAll, which handlePrintView sets from printScope
			// just before building this panel.
			allRadioButton.setSelected(true);
		}
		else{
			visRadioButton.setSelected(true);
		}
		
	    GridBagConstraints c = new GridBagConstraints();
	    c.weightx = 0.0;
	    c.weighty = 0.0;
	    c.fill = GridBagConstraints.NONE;
	    Insets ins = new Insets(0, 0, 0, 0);
	    
	    // The button group is passed back through okToApplyObjs so the sub-dialog can manage the
	    // radio selection.
	    okToApplyObjs.add(group);
	    // i++ puts the visible option in row 0 and the all option in row 1, both left-aligned in
	    // column 0 with no insets.
	    DialogUtil.addUsingGBL(panel, visRadioButton, c, 0, i++, 1, 1, GridBagConstraints.WEST, ins);
	    DialogUtil.addUsingGBL(panel, allRadioButton, c, 0, i, 1, 1, GridBagConstraints.WEST, ins);
	    
	    return panel;
	}
	
	public String launchSaveFileChooser(String description, String[] suffixes) {

		// There are two paths. The application's own chooser is used through a UI session callback
		// when the useApplicationFileSystemChoosers property is Boolean.TRUE; otherwise a local
		// Swing save dialog is shown. Both paths return null when no file is chosen.
		if(useApplicationFileChoosers()) {
			String path = null;

			FileSystemChooserRequest request = new FileSystemChooserRequest(extensionObjectSwingUI.getRootComponent(), getSaveDialogTitle(), extensionObjectSwingUI.getExtensionObject());
			request.addFileFilter(description, suffixes);

			FileSystemChooserResponse response = new FileSystemChooserResponse();

			configureSaveChooserCallback(request);
			// The selected path is read only when the session reports that it handled the
			// callback; otherwise the method returns null.
			if (getUISession().handleCallback(request, response)) {
				path = response.getSelectedPath();
			} 

			return path;
		} else {
			JFileChooser localChooser = new JFileChooser();
			configureSaveFileChooser(localChooser);
			// The local chooser's filters are reset in configureSaveFileChooser and none are
			// added, so the description and suffixes are only applied to the application chooser.
			int returnValue = localChooser.showDialog(extensionObjectSwingUI.getRootComponent(), getApproveButtonText());
			if (returnValue == JFileChooser.APPROVE_OPTION) {
				return localChooser.getSelectedFile().getAbsolutePath();
			}

			return null;
		}
	}
	
	//Local helper functions
	private void configureSaveFileChooser(JFileChooser chooser)
	{
		chooser.setDialogTitle(getSaveDialogTitle());
		chooser.resetChoosableFileFilters();
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);
	}

	private void configureSaveChooserCallback(FileSystemChooserRequest request)
	{
		request.setServerChooser(false);
		request.setOpenChooser(false);
		request.setApproveButtonText(getApproveButtonText());
		// Filter index 0 is the single filter that launchSaveFileChooser added. The file name
		// comes from the first ModelViewerPanel, or is empty when there is none.
		request.setDefaultFilterIndex(0);
		request.setFileName(getDefaultFileName());
	}
	
	private String getSaveDialogTitle()
	{
		return extensionObjectSwingUI.getSwingResourceProvider().getLabel("SaveFileDialogTitle");
	}

	private String getApproveButtonText()
	{
		return extensionObjectSwingUI.getSwingResourceProvider().getLabel("SaveFileDialogApproveText");
	}

	private boolean useApplicationFileChoosers()
	{
		FrameworkApplicationSupportImpl appSupport = 
			(FrameworkApplicationSupportImpl)getUISession().getApplication().getFrameworkApplicationSupport();

		Object prop = appSupport.getApplicationProperties().getProperty("useApplicationFileSystemChoosers");
		// Only a real Boolean TRUE turns on the application choosers; a missing property or the
		// String "true" falls back to JFileChooser.
		return((prop instanceof Boolean) && (prop.equals(Boolean.TRUE)));
	}
	
	private UISession getUISession()
	{
		return extensionObjectSwingUI.getSwingResourceProvider().getUISession();
	}

	
	/**
	 * Extension object swing UIs can optionally implement this method to perform
	 * processing in the Swing event dispatch thread in response to events that occur 
	 * in the framework's user interface.
	 * 
	 * @param eventInfo
	 *            SwingUIEvent containing event type and event data.  
	 */
	public void onSwingUIEvent(SwingUIEvent eventInfo) {
	
		// On apply, the event is forwarded to every DisplayPanel registered with the control
		// manager; other element types are skipped.
		if (eventInfo.getEventType() == SwingUIEvent.EventType.apply) {
			if (extensionObjectSwingUI instanceof SwingFeatureUI) {
				Iterator elementIds = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager().getUIElementIDs();

				while (elementIds.hasNext()) {
					String elementId = (String) elementIds.next();
					UIElement uiElement = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager().getUIElement(elementId);
					if (uiElement instanceof DisplayPanel){
						((DisplayPanel)uiElement).onSwingUIEvent(eventInfo);
					}
				}
			}
		}
		else if(eventInfo.getEventType() == SwingUIEvent.EventType.menuSelected){
						
			//get the event
		    Object eventData = eventInfo.getEventData();
		    
			// When a tool menu is selected, its items are enabled or disabled according to the
			// current content of the panels and containers they act on.
			if (eventData instanceof MenuEvent) {

			        // get source item for event
			        Object source = ((MenuEvent) eventData).getSource();

			        if (source instanceof ToolMenu) {
			        	
			        	ToolMenu menu = (ToolMenu)source;
			        	
			        	for (int i=0;i<menu.getItemCount();i++){
			        		JMenuItem jMenuItem = menu.getItem(i);
			        		if (jMenuItem != null){
			        			
			        			// Items with no action, an action that is not an ExtensionAction,
			        			// or an ID not listed below keep their current enabled state.
			        			if (jMenuItem.getAction() instanceof ExtensionAction){
			        				ExtensionAction extAction = (ExtensionAction)jMenuItem.getAction();
			        				//see if we have a select node
			        				if (extAction.getActionDescriptor().getID().equals("selectNode")){
			        					// selectNode is enabled only when the model viewer reports
			        					// a model or nugget expression.
			        					jMenuItem.setEnabled(isSelectNode());
			        				}
			        				else if (extAction.getActionDescriptor().getID().equals("exportText")) {
			        					// exportText is enabled only when the out console has
			        					// non-empty text, and exportConsole checks the err console
			        					// the same way.
			        					jMenuItem.setEnabled(isExportText("out"));
			        				}
			        				else if (extAction.getActionDescriptor().getID().equals("exportConsole")) {
			        					jMenuItem.setEnabled(isExportText("err"));
			        				}
			        				else if (extAction.getActionDescriptor().getID().equals("exportPMML")) {
			        					jMenuItem.setEnabled(isExportText("pmml"));
			        				}
			        				else if (extAction.getActionDescriptor().getID().equals("exportHTML")) {
			        					// exportHTML depends on the HTMLOutput container rather
			        					// than on a console panel.
			        					jMenuItem.setEnabled(isExportHTML());
			        				}
			        			}
			        		}
			        	}
			        }
		    }
		}
	}
	
	/*
	 * Just get the desired string taken from the desired container.
	 */
	private String getTextContainerData( String containerId) {

		String panelName = null;
		String containerName = null;
		// Only "out" (exported as text) and "err" (exported as console) map to a panel. Other IDs,
		// such as "pmml", return null, which leaves those menu items disabled.
		if( containerId.equals( "out")) {
			panelName = OUT_CONSOLE_OUTPUT_PANEL;
			containerName = "out";
		}
		else if( containerId.equals( "err")) {
			panelName = ERR_CONSOLE_OUTPUT_PANEL;
			containerName = "err";
		}

		String data = null;
		// data stays null when the ID has no mapping or the panel is missing. The panel may also
		// return an empty string, which isExportText treats as not exportable.
		if( panelName != null && containerName != null) {
			ManagedModelOutputPanel panel = (ManagedModelOutputPanel)extensionObjectSwingUI.getManagedPanel( panelName);
			if( panel !=null) {
				data = panel.getTextContainerData( containerName);
			}
		}
		return data;
	}
	
	/** Check if a textual container is exportable */
	private boolean isExportText(String containerId){
		
		boolean isExportText = false;
		
		String data = getTextContainerData( containerId);
		
		if (data != null){
			// Null and an empty string both count as not exportable, while any text such as "x"
			// enables the item.
			isExportText = data.length() == 0 ? false : true;
		}

		return isExportText;
	}
	
	/** Returns true if the HTML container is exportable */
	private boolean isExportHTML() {
		
		boolean isExportHTML = false;
		
		// The item is enabled only when the HTMLOutput container exists and is not empty.
		Container htmlContainer = extensionObjectSwingUI.getExtensionObject().getContainer("HTMLOutput");
		
		if (htmlContainer != null){
			isExportHTML = !htmlContainer.isEmpty();
		}
		return isExportHTML;
	}
	
	/**
	 * Checks if a node is selected.
	 * @return true when a node is selected <br> false when no Node is selected
	 */
	@SuppressWarnings("rawtypes")
	private boolean isSelectNode() {
		boolean isSelectNode = false;
		
		ModelViewerPanel modelViewerPanel = getModelViewerPanel();
		String selectedNode = null;
		
		if (modelViewerPanel != null){
			// 1 = model selection, 2 = nugget selection
			selectedNode = modelViewerPanel.getExpression(1);
			// The nugget selection is checked only when the model selection is null; an empty
			// string from either call still counts as a selected node.
			if (selectedNode == null){
				selectedNode = modelViewerPanel.getExpression(2);

			}
			isSelectNode = selectedNode != null;
		}
		return isSelectNode;
	}
	
	@SuppressWarnings("rawtypes")
	private ModelViewerPanel getModelViewerPanel(){
		
		ModelViewerPanel modelViewerPanel = null;
		
		// Returns null when the UI is not a SwingFeatureUI or when no registered element is a
		// ModelViewerPanel.
		if (extensionObjectSwingUI instanceof SwingFeatureUI) {
			Iterator elementIds = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager().getUIElementIDs();

			while (elementIds.hasNext()) {
				String elementId = (String) elementIds.next();
				UIElement uiElement = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager().getUIElement(elementId);
				// The first matching panel wins.
				if (uiElement instanceof ModelViewerPanel){
					modelViewerPanel = (ModelViewerPanel)uiElement;
					break;
				}
			}
		}
		return modelViewerPanel;
	}
	
	/**Returns the default file name for the model to be exported to.
	 */
	private String getDefaultFileName(){
			String defaultFileName = "";
			
			ModelViewerPanel modelViewerPanel = getModelViewerPanel();
			if (modelViewerPanel != null){
				defaultFileName = modelViewerPanel.getDefaultFileName();
			}
			
			return defaultFileName;
		}

	private void handleUpdateContainer( String targetID) {
		if( targetID != null) {
			// A null targetID does nothing. An ID other than "out" or "err" looks up a panel under
			// the empty name, and the update runs only if getManagedPanel returns a panel.
			String panelName = "";
			if( "out".equals( targetID)) {
				panelName = OUT_CONSOLE_OUTPUT_PANEL;
			}
			else if( "err".equals( targetID)) {
				panelName = ERR_CONSOLE_OUTPUT_PANEL;
			}
			ManagedModelOutputPanel panel = (ManagedModelOutputPanel)extensionObjectSwingUI.getManagedPanel( panelName);
			if( panel !=null) {
				// The raw targetID is passed on, so the panel receives "out" or "err" rather than
				// the panel name.
				panel.updateConsoleOutputControl( targetID);
			}
		}
	}
}
