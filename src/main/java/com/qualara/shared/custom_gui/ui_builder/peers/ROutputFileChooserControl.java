/*
 * A property control that pairs a file-name text field with a browse button, laid out in one
 * control panel. The browse button reads the current output type, then either the graph or the
 * text file type, from the extension object's control values. It picks HTML, Text or Cou resource
 * keys for a save dialog and writes the chosen path into the field. initControl registers the
 * control as a listener on all controls, and from then on it swaps the extension on the field's
 * path whenever the output type or either file type changes. initControl must run before anything
 * that uses the context or the field and button it creates.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.ui.swing.PropertyControlContext;
import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.spi.PropertyControl;
import com.pasw.ui.common.control.ControlEvent;
import com.pasw.ui.common.control.ControlListener;
import com.pasw.ui.swing.common.SwingFeatureUI;
import com.pasw.ui.swing.control.DefaultControlPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

public class ROutputFileChooserControl implements PropertyControl,ControlListener
{
	/**
	 * Compared case-insensitively with OUTPUT_TYPE_GRAPH to decide whether the graph or the text
	 * file-type property applies.
	 */
	public final static String OUTPUT_TYPE = "output_type";
	public final static String OUTPUT_TYPE_GRAPH = "Graph";
	
	public final static String GRAPH_OUTPUT_FILE_TYPE = "graph_output_file_type";
	public final static String TEXT_OUTPUT_FILE_TYPE = "text_output_file_type";
	
	/**
	 * Matched case-insensitively; any file type other than HTML or Text falls through to the Cou
	 * resource keys.
	 */
	public final static String OUTPUT_FILE_TYPE_HTML = "HTML";
	public final static String OUTPUT_FILE_TYPE_TEXT = "Text";
	public final static String OUTPUT_FILE_TYPE_COU = "Cou";
	
	
	public final static String FILENAME = "OutputFilename";
	public final static String OUTPUT_FILE_CHOOSER_BUTTON = "OutputFileChooserButton";

	/**
	 * Used by removeExtension so that a dot inside a directory name is not taken for an extension.
	 */
	public final static char BACK_SLASH_CHAR = '\\';
	public final static char FORWARD_SLASH_CHAR = '/';
	
	private ActionHandler actionHandler;
	private JLabel fileNameLabel = new JLabel();
	private JTextComponent textComponent;
	private AbstractButton browseButton;
	private DefaultControlPanel mainPanel = new DefaultControlPanel("");
	private String propertyName;
	/**
	 * Stored by initControl; every resource and control-value lookup goes through it.
	 */
	private PropertyControlContext context;
	
	public void initControl(String propertyName, Properties properties, PropertyControlContext context) {
		
		// The context must also be a SwingFeatureUI, because the cast that follows registers this
		// object for value changes of every control, and any other context type throws
		// ClassCastException.
		this.context = context;
		this.propertyName = propertyName;
		
		
		((SwingFeatureUI)this.context).getControlManager().addAllControlListener(this);
		
		// This runs after context is stored, because initComponent reaches the extension object UI
		// through it.
		initComponent();
	}

	private void initComponent() {

		actionHandler = new ActionHandler(context.getExtensionObjectUI());
		
		// The text field is looked up under the FILENAME resource key and is 25 columns wide.
		textComponent = UIUtilities.createTextFiled(getSwingResourceProvider(), FILENAME, 25);
		
		browseButton = UIUtilities.createButton(context.getExtensionObjectUI().getSwingResourceProvider(), OUTPUT_FILE_CHOOSER_BUTTON);
		browseButton.addActionListener(new ActionListener(){
			public void actionPerformed(java.awt.event.ActionEvent e) {

				// The types are read again on each click, so the dialog matches the current
				// selection rather than the selection at setup time.
				Object outputTypeObj = getSwingUiProperty(OUTPUT_TYPE);
				String fileType = null;
				if(outputTypeObj.toString().equalsIgnoreCase(OUTPUT_TYPE_GRAPH))
				{
					fileType = getSwingUiProperty(GRAPH_OUTPUT_FILE_TYPE).toString();
				}
				else
				{
					fileType = getSwingUiProperty(TEXT_OUTPUT_FILE_TYPE).toString();
				}
				String description = null;
				String suffix1 = null;
				String filePath = null;
				// For example, output type "graph" with graph file type "html" selects the HTML
				// keys, and any value that is neither HTML nor Text selects the Cou keys.
				if(fileType.equalsIgnoreCase(OUTPUT_FILE_TYPE_HTML))
				{
					description = "SaveFileDialogHTMLDescription";
					suffix1 = "SaveFileDialogHTMLSuffix";
				}
				else if(fileType.equalsIgnoreCase(OUTPUT_FILE_TYPE_TEXT))
				{
					description = "SaveFileDialogTextDescription";
					suffix1 = "SaveFileDialogTextSuffix";
				}
				else
				{
					description = "SaveFileDialogCouDescription";
					suffix1 = "SaveFileDialogCouSuffix";
				}

				// The description and suffix keys are resolved to labels, and the suffix is passed
				// as a one-element array; a null path leaves the field unchanged.
				filePath = actionHandler.launchSaveFileChooser(getLabelFromSwingResourceProvider(description), new String[]{getLabelFromSwingResourceProvider(suffix1)});
				if(filePath != null)
				{
					setControlValue(filePath);
				}
				browseButton.requestFocus();

			}
		});
		
		int gridX = 0;
		// gridX++ passes 0 before incrementing, so both addComponent calls get 0 as their first
		// position argument.
		mainPanel.addComponent(textComponent, gridX, 1, 1, 1, 1.0, 0.0, 1, 17, mainPanel.getDefaultInsets());
		mainPanel.addComponent(browseButton, gridX++, 2, 1, 1, 0.0, 0.0, 0, 17, mainPanel.getDefaultInsets());
	}


	private SwingResourceProvider getSwingResourceProvider() {
		
		return context.getExtensionObjectUI().getSwingResourceProvider();
	}

	private String getLabelFromSwingResourceProvider(String key) {
		
		return getSwingResourceProvider().getLabel(key);
	}
	/**
	 * Returns the current value of another control on the same UI, looked up by property name.
	 */
	private Object getSwingUiProperty(String key) {
		return context.getExtensionObjectUI().getControlValues().getProperty(key);
	}
	protected String getTextComponentValue() {

		return textComponent.getText();
	}

	public JComponent getUIComponent() {
		
		return mainPanel;
	}

	public Object getControlValue() {
		
		return textComponent.getText();
	}

	/**
	 * The value must be a String, because of the cast; select(0, 0) leaves the caret at the start
	 * with nothing selected.
	 */
	public void setControlValue(Object value) {
		
		textComponent.setText((String)value);
		textComponent.select(0, 0);
		
	}

	/**
	 * The label, the field and the button are switched together.
	 */
	public void setControlEnabled(boolean enabled) {

		fileNameLabel.setEnabled(enabled);
		
		textComponent.setEnabled(enabled);
		
		browseButton.setEnabled(enabled);
	}

	public boolean isControlEnabled() {
		return false;
	}

	public void dataModelUpdated(DataModel model) {

	}

	public void disposeControl() {

	}

	public void controlValueChanged(ControlEvent event) {
		
		//when the output type or output file type changes we need to alter the file name extension correspondingly
		if(event.getPropertyName().equalsIgnoreCase(OUTPUT_TYPE) || 
				event.getPropertyName().equalsIgnoreCase(GRAPH_OUTPUT_FILE_TYPE) ||
				event.getPropertyName().equalsIgnoreCase(TEXT_OUTPUT_FILE_TYPE))
		{
			// This repeats the browse button's rule for choosing between the graph and the text
			// file type.
			Object outputTypeObj = getSwingUiProperty(OUTPUT_TYPE);
			String outputFileType = null;
			if(outputTypeObj.toString().equalsIgnoreCase(OUTPUT_TYPE_GRAPH))
			{
				outputFileType = getSwingUiProperty(GRAPH_OUTPUT_FILE_TYPE).toString();
			}
			else
			{
				outputFileType = getSwingUiProperty(TEXT_OUTPUT_FILE_TYPE).toString();
			}
			
			String filePath = textComponent.getText();
			// For example, "C:\out\report.txt" becomes "C:\out\report", and with HTML chosen and
			// HTML suffix label s, it becomes "C:\out\report.s".
			filePath = removeExtension(filePath);
			
			// An empty field stays empty, so a type change never produces a bare extension.
			if(filePath.length() > 0)
			{
				if(filePath.length() > 0 && outputFileType.equalsIgnoreCase(OUTPUT_FILE_TYPE_HTML))
					filePath = filePath + "." + getLabelFromSwingResourceProvider("SaveFileDialogHTMLSuffix");
				else if(outputFileType.equalsIgnoreCase(OUTPUT_FILE_TYPE_TEXT))
					filePath = filePath + "." + getLabelFromSwingResourceProvider("SaveFileDialogTextSuffix");
				else
					filePath = filePath + "." + getLabelFromSwingResourceProvider("SaveFileDialogCouSuffix");
				
				textComponent.setText(filePath);
			}
		}
		
	}
	
	private String removeExtension(String file)
	{
		int lastDotIndex = file.lastIndexOf('.');
		// lastIndexOf gives -1 when a character is absent, which passes the slash checks. A dot at
		// index 0 is kept, so ".cfg" is unchanged, and "dir.v2/out" is unchanged because its last
		// slash follows the dot; "dir/out.txt" becomes "dir/out".
		if(lastDotIndex >= 1 && file.lastIndexOf(FORWARD_SLASH_CHAR) <= lastDotIndex && file.lastIndexOf(BACK_SLASH_CHAR) <= lastDotIndex )
		{
			file = file.substring(0,lastDotIndex);
		}
		
		return file;
	}

	public void controlSelectionChanged(ControlEvent event) {
		
	}

}
