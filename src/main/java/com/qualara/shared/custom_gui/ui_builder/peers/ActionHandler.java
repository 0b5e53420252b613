/*
 * Routes action identifiers from a Swing extension UI to handlers, and keeps menu items and
 * display panels in step with UI events. Most actions become a callback request on the extension
 * UI, and an error dialog appears when the callback returns null. Export actions read text or HTML
 * from managed output panels or the "HTMLOutput" container and write it to a path from
 * launchSaveFileChooser. Print actions pick whichever output is showing and send it with
 * printScope, which handlePrintView changes through bPrintAll and the radio buttons from
 * createPrintViewPanel. onSwingUIEvent forwards apply events to display panels and recomputes
 * which tool menu items are enabled whenever a menu opens.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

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
import javax.swing.event.MenuEvent;

/**
 * Simple helper class to handle various signals from the UI.
 */
@Copyright("\r\n" + 
		"\r\n" + 
		"Licensed Materials - Property of Example Corp\r\n" + 
		"\r\n" + 
		"Example Corp Products: Modeler Common\r\n" + 
		"\r\n" + 
		"© Copyright Example Corp. 2012, 2013\r\n" + 
		"\r\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
		"Schedule Contract with Example Corp.\r\n" + 
		"\r\n")
public class ActionHandler {

	/**
	 * The UI this handler serves. It supplies resources, panels, controls, callbacks and the
	 * parent component for every dialog.
	 */
	private ExtensionObjectSwingUI extensionObjectSwingUI;
	/**
	 * Working value for the print view dialog. It is seeded from printScope before the dialog
	 * opens, changed at once by the radio buttons, and copied back into printScope only when the
	 * dialog returns OK.
	 */
	private boolean bPrintAll;
	// 1 prints everything, 3 prints only the visible part
	private int printScope = 3;
	/**
	 * Localized prefix for every error dialog shown here. It is resolved once in the constructor
	 * and followed by the action name, "exportHTML" or the file path.
	 */
	String actionErrorMessage;

	/**
	 * The UI must be non-null, because its resource provider is read immediately.
	 */
	public ActionHandler(ExtensionObjectSwingUI extensionObjectSwingUI) {
		this.extensionObjectSwingUI = extensionObjectSwingUI;
		this.actionErrorMessage = extensionObjectSwingUI.getSwingResourceProvider().getLabel("ErrorCompletingAction");
	}
	
	/**
	 * Dispatches on an exact, case-sensitive match of compositeID. The meaning of extra depends on
	 * the action: a display panel id for printing, a text selector for text export, a container
	 * name for updateContainer. Otherwise it is ignored.
	 */
	public void handleAction(String compositeID, String extra)    {
        if (compositeID.equals("saveNode") || compositeID.equals("storeNode"))   {
        	handleSaveNode(compositeID);
        }
        else
        if (compositeID.equals("save") || compositeID.equals("store") || compositeID.equals("saveAs"))   {
        	// These ids share the node-saving path, so they also carry the "default_name" property
        	// built from the annotation label.
        	handleSaveNode(compositeID);
        }
        else
        if (compositeID.equals("headerAndFooter") || compositeID.equals("pageSetup"))
        {
        	handlePageSetup(compositeID);
        }
        else
        if (compositeID.equals("printView"))
        {
        	handlePrintView();
        }
        else
        if (compositeID.equals("printPreview") || compositeID.equals("print"))
        {
        	// Preview and print differ only in compositeID, which becomes the callback's action
        	// name.
        	handlePrint(compositeID, extra);
        }
        else
        if (compositeID.equals("exportText"))
        {
        	handleExportText(extra);
        }
        else
        if (compositeID.equals("exportConsole"))
        {
        	// The selector comes from extra. Only values recognized by getTextContainerData
        	// ("text", "console", "applier_console", "pmml") can yield any text.
        	handleExportText(extra);
        }
        else
        if (compositeID.equals("exportHTML"))
        {
        	handleExportHTML("HTML");
        }
        else
        if (compositeID.equals("exportModelViewer"))
        {
        	handleExportHTML("modelViewer");
        }
        else
        if (compositeID.equals("previewTable"))
        {
        	handlePreviewTable(compositeID);
        }
        else
        if (compositeID.equals("saveToProject"))
        {
        	handleSaveToProject(compositeID);
        }
        else
        if (compositeID.equals("helpButton"))
        {
        	handleHelpButton();
        }
        else
        if (compositeID.equals("updateContainer"))
        {
        	handleUpdateContainer(extra);
        }
        else
        {
        	// Any unrecognized id is passed to the UI as a generic callback. A null result counts
        	// as failure and is reported with the request's action name.
        	UICallbackRequest request = extensionObjectSwingUI.newUICallbackRequest(compositeID, null);
        	if (extensionObjectSwingUI.invokeUICallback(request) == null) {
        		JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), 
        				actionErrorMessage + " " + request.getActionName());
        	}
        }
	}
	
	/**
	 * "HTML" mode writes the "HTMLOutput" container through exportHTMLFile. "modelViewer" mode
	 * asks the display panel of that name for an HTML string and asks for a path only when that
	 * string is non-empty.
	 */
	private void handleExportHTML(String mode) {
		  String htmlFileType = extensionObjectSwingUI.getSwingResourceProvider().getLabel("SaveFileDialogHTMLDescription");
		  String htmlSuffix = extensionObjectSwingUI.getSwingResourceProvider().getLabel("SaveFileDialogHTMLSuffix");
          if (mode.equals("HTML"))
          {
        	  String filePath = launchSaveFileChooser(htmlFileType, new String[] { htmlSuffix });
        	  if (filePath != null) {
        		  exportHTMLFile(filePath);
        	  }
          }
          else
          if (mode.equals("modelViewer"))
          {
        	  DisplayPanel displayPanel = extensionObjectSwingUI.getDisplayPanel(mode);
        	  if (displayPanel != null && displayPanel instanceof ModelViewerPanel) {
        		  String html = ((ModelViewerPanel)(displayPanel)).getExportHTML();
        		  if (html != null && html.length() > 0) {
                	  String filePath = launchSaveFileChooser(htmlFileType, new String[] { htmlSuffix });
                	  // Cancelling the chooser gives a null path, which saveTextFile ignores, so
                	  // nothing is written.
                	  saveTextFile(html, filePath);
        		  }
        	  }
          }
		
	}

	/**
	 * Fetches the text before showing the chooser. Only the "pmml" selector switches the file type
	 * description and suffix labels; every other selector uses the plain text labels.
	 */
	private void handleExportText(String selector) {
		  String text = getTextContainerData(selector);
		  if (text != null && text.length() > 0) {
		  }
          String descriptionID = "SaveFileDialogTextDescription";
          String suffixID = "SaveFileDialogTextSuffix";
          if (selector.equals("pmml")) {
        	  descriptionID = "SaveFileDialogPMMLDescription";
        	  suffixID = "SaveFileDialogPMMLSuffix";
          }
          String textFileType = extensionObjectSwingUI.getSwingResourceProvider().getLabel(descriptionID);
          String suffix = extensionObjectSwingUI.getSwingResourceProvider().getLabel(suffixID);
          // The chooser is shown even when text is null or empty. saveTextFile then writes nothing
          // for null content.
          saveTextFile(text, launchSaveFileChooser(textFileType, new String[] { suffix }));
	
	}

	/**
	 * Chooses what to print in fixed priority: a showing annotations panel, then the applier
	 * console, build text and build HTML outputs if showing, and last the panel named by extra if
	 * it is a ModelViewerPanel. When none applies, nothing happens and no dialog appears.
	 */
	private void handlePrint(String compositeID, String extra) {
		DisplayPanel displayPanel = extensionObjectSwingUI.getDisplayPanel(extra);

		DisplayPanel annotationsPanel = extensionObjectSwingUI.getSystemDisplayPanel(SystemPanelType.annotation);
		
        // An element registered under one of these ids with a different type would make these
        // casts throw ClassCastException.
        ManagedTextOutputArea applierConsoleOutputDisplay = (ManagedTextOutputArea)extensionObjectSwingUI.getManagedUIElement("applierConsoleOutputDisplay");
        ManagedTextOutputArea buildTextOutputDisplay = (ManagedTextOutputArea)extensionObjectSwingUI.getManagedUIElement("buildTextOutputDisplay");
        ManagedHTMLOutputArea buildHTMLOutputDisplay = (ManagedHTMLOutputArea)extensionObjectSwingUI.getManagedUIElement("buildHTMLOutputDisplay");

		// Print whichever output is currently showing
		Object source = null;
		if (annotationsPanel != null && annotationsPanel instanceof CFAnnotationsPanel && ((CFAnnotationsPanel)(annotationsPanel)).isShowing()) {
			  source = annotationsPanel;
		}
		else
		if (applierConsoleOutputDisplay != null && applierConsoleOutputDisplay.isShowing())	{
			  source = applierConsoleOutputDisplay;
        }
        else
		if (buildTextOutputDisplay != null && buildTextOutputDisplay.isShowing())	{
			  source = buildTextOutputDisplay;
        }
        else
		if (buildHTMLOutputDisplay != null && buildHTMLOutputDisplay.isShowing())	{
			  source = buildHTMLOutputDisplay;
        }
        else
		if (displayPanel != null && displayPanel instanceof ModelViewerPanel) {
			  source = displayPanel;
		}
		
		if (source != null)
		{
			UICallbackRequest request = extensionObjectSwingUI.newUICallbackRequest(compositeID, null);
        	// Carries the scope last confirmed in the print view dialog: 3 by default, or 1 after
        	// "all" was chosen and confirmed.
        	request.setProperty("scope", printScope);
        	// The same chosen component is passed under both property names.
        	request.setProperty("printableProvider", source);
        	request.setProperty("printableComp", source);
			if (extensionObjectSwingUI.invokeUICallback(request) == null)
        	{
				JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " + request.getActionName());
        	}
		}
	}
	
	/**
	 * Shows the print view dialog and stores the confirmed choice in printScope.
	 */
	private void handlePrintView() {
        // Must run before createPrintViewPanel, which reads bPrintAll to decide which radio button
        // starts selected.
        bPrintAll = (printScope == 1);
        String dialogTitle = extensionObjectSwingUI.getSwingResourceProvider().getLabel("PrintViewDialog");

        // createPrintViewPanel fills this list with its button group, and the list is handed to
        // the dialog.
        ArrayList<Object> okToApplyObjs = new ArrayList<Object>();
        ControlManager controlManager = null;
        // A control manager exists only for SwingFeatureUI. For other UIs the dialog receives
        // null.
        if (extensionObjectSwingUI instanceof SwingFeatureUI) {
        	controlManager = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager();
        }
        int result = AlertOptionPane.showSubDialog(extensionObjectSwingUI.getRootComponent(), createPrintViewPanel(okToApplyObjs),
				dialogTitle, AlertOptionType.OK_CANCEL_OPTION, extensionObjectSwingUI.getSwingResourceProvider(), controlManager,
				null, null, "[nativeHelp]print_view", extensionObjectSwingUI.getExtensionObject().getExtensionID(), okToApplyObjs);

        // A result of 0 is taken as OK. Example: with printScope 3, selecting "all" and pressing
        // OK sets bPrintAll true and printScope 1. On cancel printScope is kept, and the next
        // dialog reseeds bPrintAll from it.
        if (result == 0) {
        	printScope = (bPrintAll) ? 1 : 3;
        }
	}
	
	private void handlePageSetup(String compositeID) {
		UICallbackRequest request = extensionObjectSwingUI.newUICallbackRequest(compositeID, null);
        
		if (extensionObjectSwingUI.invokeUICallback(request) == null)
    	{
			JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " + request.getActionName());
    	}
	}
	
	/**
	 * Builds a default file name from the annotation label control. For example, label "Churn"
	 * gives "Churn.nod", and a null or empty label gives an empty name. The request is then sent
	 * as a callback.
	 */
	private void handleSaveNode(String compositeID)    {
    	UICallbackRequest request = extensionObjectSwingUI.newUICallbackRequest(compositeID, null);
    	String defaultName = "";
        String label = (String)extensionObjectSwingUI.getControlValue("pasw.annotation_label");
        if (label != null && label.length() > 0) {
        	defaultName = label + ".nod";
        }
    	request.setProperty("default_name", defaultName);
    	if (extensionObjectSwingUI.invokeUICallback(request) == null)
    	{
    		JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " +request.getActionName());
    	}
    }
	
	private void handlePreviewTable(String compositeID)    {
    	UICallbackRequest request = extensionObjectSwingUI.newUICallbackRequest(compositeID, null);
		if (extensionObjectSwingUI.invokeUICallback(request) == null)
    	{
			JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " + request.getActionName());
    	}
    }
	
	private void handleSaveToProject(String compositeID)    {
    	UICallbackRequest request = extensionObjectSwingUI.newUICallbackRequest(compositeID, null);
		if (extensionObjectSwingUI.invokeUICallback(request) == null)
    	{
			JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " + request.getActionName());
    	}
    }
	
	/**
	 * Assumes the session's framework UI support is a FrameworkSwingSupport. Any other
	 * implementation fails the cast.
	 */
	private void handleHelpButton()    {
    	((FrameworkSwingSupport)(getUISession().getFrameworkUISupport())).helpRequested(extensionObjectSwingUI);
	}

	/**
	 * Does nothing when the container is missing or empty. A false return from the export shows an
	 * error naming "exportHTML".
	 */
	private void exportHTMLFile(String fileName) {
		Container modelContainer = extensionObjectSwingUI.getExtensionObject().getContainer("HTMLOutput");

		if (modelContainer != null && !modelContainer.isEmpty()) {
		    if (!ManagedModelOutputPanel.exportToHTML(modelContainer, fileName))
		    {
		    	JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " + "exportHTML");    		
		    }
		}
	}
	
    /**
     * Writes content as UTF-8, replacing any existing file. It does nothing when either argument
     * is null. An IOException is printed and reported to the user in an error dialog.
     */
    private void saveTextFile(String content, String fileName)    {
        try {
            FileOutputStream fos = null;
            
            if (fileName != null && content != null) {
            	fos = new FileOutputStream(fileName);
            	try {
            		fos.write( (new StringBuffer(content)).toString().getBytes("UTF-8") );
            	} finally {
            		// The stream is closed even when write throws, and that IOException still
            		// reaches the catch below.
            		fos.close();
            	}
            }
            
        } catch (IOException e) {
        	e.printStackTrace();
        	JOptionPane.showMessageDialog(extensionObjectSwingUI.getRootComponent(), actionErrorMessage + " " + fileName);
        }
    }	
	
    /**
     * Builds two radio buttons, "visible" and "all", in one group. Their listeners write bPrintAll
     * as soon as a button is selected, before OK is pressed. The initial selection mirrors
     * bPrintAll. Both buttons sit in column 0, anchored west with zero insets.
     */
    private JPanel createPrintViewPanel(List<Object> okToApplyObjs) {
		 SwingResourceProvider swingResourceProvider = extensionObjectSwingUI.getSwingResourceProvider();
		 JPanel panel = new JPanel(new GridBagLayout(), true);

		 int row = 0;
		 DialogButtonGroup buttonGroup = new DialogButtonGroup();
		 JRadioButton visibleRB = new JRadioButton(swingResourceProvider.getLabel("PrintViewDialog.visible"));
		 visibleRB.setMnemonic(swingResourceProvider.getAccessKey("PrintViewDialog.visible").intValue());
		 JRadioButton allRB = new JRadioButton(swingResourceProvider.getLabel("PrintViewDialog.all"));
		 allRB.setMnemonic(swingResourceProvider.getAccessKey("PrintViewDialog.all").intValue());
		 buttonGroup.add(visibleRB);
		 buttonGroup.add(allRB);
		 visibleRB.addActionListener(new ActionListener()  {
			 public void actionPerformed(ActionEvent ae)    {
				 JRadioButton rb = (JRadioButton)ae.getSource();
				 if (rb.isSelected())
					 bPrintAll = false;
			 }
		 });
		 allRB.addActionListener(new ActionListener()  {
			 public void actionPerformed(ActionEvent ae)    {
				 JRadioButton rb = (JRadioButton)ae.getSource();
				 if (rb.isSelected())
					 bPrintAll = true;
			 }
		 });
		 if (bPrintAll)
			 allRB.setSelected(true);
		 else
			 visibleRB.setSelected(true);
		 
		 GridBagConstraints anchor = new GridBagConstraints();
		 anchor.weightx = 0.0;
		 anchor.weighty = 0.0;
		 anchor.fill = GridBagConstraints.NONE;
		 Insets theInsets = new Insets(0,0,0,0);
	         
		 // Passing the button group through this list makes it available to the sub-dialog that
		 // receives okToApplyObjs.
		 okToApplyObjs.add(buttonGroup);
	         
		 // The post-increment puts "visible" on row 0 and "all" on row 1.
		 DialogUtil.addUsingGBL(panel, visibleRB, anchor, 0, row++, 1, 1, GridBagConstraints.WEST, theInsets);
		 DialogUtil.addUsingGBL(panel, allRB, anchor, 0, row, 1, 1, GridBagConstraints.WEST, theInsets);
		 
		 return panel;    
		 
	}	
	
	/**
	 * Returns the chosen save path, or null when the user cancels. Using the application property,
	 * it picks either the session's file chooser callback or a local JFileChooser. Only the
	 * callback route applies fileDesc, suffixes and the default file name. The JFileChooser route
	 * only resets filters and uses none of them.
	 */
	public String launchSaveFileChooser(String fileDesc, String[] suffixes) {
        String filePath = null;
        
        if (useApplicationFileChoosers()) { 
            FileSystemChooserRequest request = new FileSystemChooserRequest(
            									extensionObjectSwingUI.getRootComponent(), 
            									getSaveDialogTitle());
            request.addFileFilter(fileDesc, suffixes);
            FileSystemChooserResponse  response = new FileSystemChooserResponse();
            // Runs after addFileFilter, so default filter index 0 is the one filter this request
            // adds.
            configureSaveChooserCallback(request);
            // The path is read only when the session reports that it handled the callback.
            if (getUISession().handleCallback(request, response)) {
                filePath = response.getSelectedPath();
            }
        } else {
            JFileChooser fileChooser = new JFileChooser();
            configureSaveFileChooser(fileChooser );
        
            // Any result other than APPROVE_OPTION, such as cancel or error, leaves filePath null.
            if (fileChooser.showDialog(extensionObjectSwingUI.getRootComponent(), getApproveButtonText()) == JFileChooser.APPROVE_OPTION) {
                filePath = fileChooser.getSelectedFile().getAbsolutePath();
            } 
        }
		return filePath;
	}
	
    private void configureSaveFileChooser(JFileChooser fileChooser) {
        fileChooser.setDialogTitle(getSaveDialogTitle());
        // Clears filters from earlier use of this chooser object, leaving Swing's accept-all
        // filter.
        fileChooser.resetChoosableFileFilters();
        fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
    }
    
    private void configureSaveChooserCallback(FileSystemChooserRequest request) {
        request.setServerChooser(false);
        request.setOpenChooser(false);
        request.setApproveButtonText(getApproveButtonText());
        request.setDefaultFilterIndex(0);
        // The default name comes from the first model viewer panel, or is empty when there is
        // none.
        request.setFileName(getDefaultFileName());
    }
		
    private String getSaveDialogTitle() {
        return extensionObjectSwingUI.getSwingResourceProvider().getLabel("SaveFileDialogTitle");
    }

    private String getApproveButtonText() {
        return extensionObjectSwingUI.getSwingResourceProvider().getLabel("SaveFileDialogApproveText");
    }

    /**
     * Returns true only when the property holds a Boolean TRUE. A missing property or the string
     * "true" gives false. The cast fails if the application support is another implementation.
     */
    private boolean useApplicationFileChoosers() {
    	
        Object obj = ( (FrameworkApplicationSupportImpl) getUISession().getApplication().getFrameworkApplicationSupport()).getApplicationProperties().getProperty("useApplicationFileSystemChoosers");
        return (obj instanceof Boolean && obj.equals(Boolean.TRUE));
    }

    private UISession getUISession() {
        return extensionObjectSwingUI.getSwingResourceProvider().getUISession();
    }

	/**
	 * An apply event is forwarded to every DisplayPanel known to the control manager, and only for
	 * a SwingFeatureUI. On menuSelected, each recognized tool menu item is re-enabled or disabled
	 * from the current data, so its state is correct each time the menu opens. Items with other
	 * ids are left alone.
	 */
	public void onSwingUIEvent(SwingUIEvent e)    {
		if (e.getEventType() == SwingUIEvent.EventType.apply) {
			// Pass the apply event on to every display panel
			if (extensionObjectSwingUI instanceof SwingFeatureUI) {
				Iterator<String> it = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager().getUIElementIDs();
				while (it.hasNext()) {
					UIElement uiElement = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager().getUIElement(it.next());
					if (uiElement instanceof DisplayPanel) {
						((DisplayPanel)uiElement).onSwingUIEvent(e);
					}
				}
			}
		} else if (e.getEventType() == SwingUIEvent.EventType.menuSelected) {
			Object eo = e.getEventData();
			if (eo instanceof MenuEvent) {
				Object source = ((MenuEvent)eo).getSource();
				if (source instanceof ToolMenu) {
					ToolMenu toolMenu = (ToolMenu)source;
					// JMenu.getItem returns null for entries that are not menu items, such as
					// separators, so those are skipped.
					for (int i = 0; i < toolMenu.getItemCount(); i++) {
						JMenuItem menuItem = toolMenu.getItem(i);
						if (menuItem != null && menuItem.getAction() instanceof ExtensionAction) {
							ExtensionAction extensionAction = (ExtensionAction)menuItem.getAction();
							if (extensionAction.getActionDescriptor().getID().equals("selectNode")) {
								menuItem.setEnabled(isSelectNode());
							} else if (extensionAction.getActionDescriptor().getID().equals("exportText")) {
								menuItem.setEnabled(isExportText("text"));
							} else if (extensionAction.getActionDescriptor().getID().equals("exportConsole")) {
								menuItem.setEnabled(isExportText("applier_console"));
							} else if (extensionAction.getActionDescriptor().getID().equals("exportPMML")) {
								// The PMML item is enabled when the model output panel holds
								// non-empty text in its "PMML" container.
								menuItem.setEnabled(isExportText("pmml"));
							} else if (extensionAction.getActionDescriptor().getID().equals("exportHTML")) {
								menuItem.setEnabled(isExportHTML());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Maps a selector to a managed panel and the container inside it. For example, "pmml" maps to
	 * managed_model_output_panel / "PMML". An unknown selector or a missing panel gives null.
	 */
	private String getTextContainerData(String selector)
	{
		String panelName = null;
		String containerName = null;
		
		if (selector.equals("text")) {
			panelName = "managed_text_output_panel";
			containerName = "TextOutput";
		} else if (selector.equals("console")) {
			panelName = "managed_console_output_panel";
			containerName = "ConsoleOutput";
		} else if (selector.equals("applier_console")) {
			panelName = "managed_applier_console_output_panel";
			containerName = "ApplierConsoleOutput";
		} else if (selector.equals("pmml")) {
			panelName = "managed_model_output_panel";
			containerName = "PMML";
		}
		
		String data = null;
		if (panelName != null && containerName != null) {
			ManagedModelOutputPanel modelOutputPanel = (ManagedModelOutputPanel)extensionObjectSwingUI.getManagedPanel(panelName);
			if (modelOutputPanel != null) {
				data = modelOutputPanel.getTextContainerData(containerName);
			}
		}
		return data;
	}
	
	/**
	 * True only for non-null, non-empty text, so a present but empty container still disables its
	 * menu item.
	 */
	private boolean isExportText(String selector)    {
		boolean result = false;
		
		String data = getTextContainerData(selector);
		if (data != null) {
			result = (data.length() != 0);
		}
		return result;
	}
	
	/**
	 * Checks the same container exportHTMLFile reads, so the HTML item is enabled exactly when
	 * that export would find content.
	 */
	private boolean isExportHTML() {
		boolean result = false;
		Container container = extensionObjectSwingUI.getExtensionObject().getContainer("HTMLOutput");
		if (container != null)
			result = !container.isEmpty();
		
		return result;
	}
	

	/**
	 * Enabled when the model viewer panel returns an expression for argument 1, or failing that
	 * for argument 2. With no model viewer panel it is false.
	 */
	private boolean isSelectNode()  {
		boolean result = false;
		ModelViewerPanel modelViewerPanel = getModelViewerPanel();
		if (modelViewerPanel != null) {
			String modelViewerPanelExp = modelViewerPanel.getExpression(1);
			if (modelViewerPanelExp == null) {
				modelViewerPanelExp = modelViewerPanel.getExpression(2);
			}
			result = (modelViewerPanelExp != null);
		}
		return result;
	}

	/**
	 * Returns the first ModelViewerPanel in the control manager's id iteration order. It returns
	 * null for a UI that is not a SwingFeatureUI or when none is registered.
	 */
	private ModelViewerPanel getModelViewerPanel() {
		ModelViewerPanel modelViewerPanel = null;
		if (extensionObjectSwingUI instanceof SwingFeatureUI) {
			Iterator<String> it = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager().getUIElementIDs();
			while (it.hasNext()) {
				UIElement uiElement = ((SwingFeatureUI)extensionObjectSwingUI).getControlManager().getUIElement(it.next());
				if (uiElement instanceof ModelViewerPanel) {
					modelViewerPanel = (ModelViewerPanel)uiElement;
					break;
				}
			}
		}
		return modelViewerPanel;
	}
	
	/**
	 * Empty when there is no model viewer panel. Otherwise it is whatever the panel reports.
	 */
	private String getDefaultFileName() {
		String result = "";
		ModelViewerPanel modelViewerPanel = getModelViewerPanel();
		if (modelViewerPanel != null) {
			result = modelViewerPanel.getDefaultFileName();
		}
		return result;
	}
	
	/**
	 * Only "ConsoleOutput" and "ApplierConsoleOutput" are acted on. Each refreshes its own managed
	 * panel, passing the container name through, and any other name, including null, is ignored.
	 */
	private void handleUpdateContainer(String containerName) {
        if (containerName != null && containerName.equals("ConsoleOutput")) {  
    		ManagedModelOutputPanel modelOutputPanel = (ManagedModelOutputPanel)extensionObjectSwingUI.getManagedPanel("managed_console_output_panel");
    		if (modelOutputPanel != null) {
    			modelOutputPanel.updateConsoleOutputControl(containerName);
    		}
        }
        if (containerName != null && containerName.equals("ApplierConsoleOutput")) {
    		ManagedModelOutputPanel modelOutputPanel = (ManagedModelOutputPanel)extensionObjectSwingUI.getManagedPanel("managed_applier_console_output_panel");
    		if (modelOutputPanel != null) {
    			modelOutputPanel.updateConsoleOutputControl(containerName);
    		}
        }
	}
}
