package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.ui.swing.PropertyControlContext;
import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.spi.PropertyControl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * ScoreSyntaxControl
 * 
 * Text area showing the score syntax, with an Edit button that makes the
 * syntax editable after the user confirms a warning.
 */
@Copyright
(
"\r\n" + 
"\r\n" +
"Licensed Materials - Property of Example Corp\r\n" + 
"\r\n" +  
"Example Products: Modeler Common\r\n" +
"\r\n" +  
"\u00A9 Copyright Example Corp. 2013\r\n" +
"\r\n" +  
"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
"Schedule Contract with Example Corp.\r\n" +
"\r\n"
)
public class ManagedScoreSyntaxControl extends JTextArea implements PropertyControl
{
    /** Property for getting the Edit button label */
    private final static String   editScoreSyntax			    = "editScoreSyntax";
    /** Property for getting the control title label */    
    private final static String   editScoreSyntaxTitle 		    = "editScoreSyntaxTitle";
    /** Property for getting the control warning label */    
    private final static String   editScoreSyntaxWarning 		= "editScoreSyntaxWarning";
    /** Property for getting the control warning continue button label */    
    private final static String   editScoreSyntaxContinueBtn 	= "editScoreSyntax_Continue";
    /** Property for getting the control warning cancel button label */    
    private final static String   editScoreSyntaxCancelBtn  	= "editScoreSyntax_Cancel";

	// This panel, not the text area, is the component placed in the layout.
	private JPanel                containerPanel;
    private JButton               editScoreSyntaxBtn			= null;
	private PropertyControlContext propertyControlContext;

    /**
     * Constructor
     */
    public ManagedScoreSyntaxControl()
    {
        this.containerPanel = new JPanel(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane(this);
        containerPanel.setMinimumSize(new Dimension(180, 220));
        containerPanel.setPreferredSize(new Dimension(180, 220));
        containerPanel.add(scrollPane,BorderLayout.CENTER);
    }

    // methods inherited from PropertyControl interface

    @Override
    public void disposeControl()
    {
    	// nothing
    }

    @Override
    public void dataModelUpdated(DataModel dataModel)
    {
    	// nothing
    }
    
    @Override
    public JComponent getUIComponent()
    {
        return (this.containerPanel);
    }

    @Override
    public void initControl(final String id, Properties configuration,
        PropertyControlContext context)
    {
        setName(id);
        this.propertyControlContext = context;
        
        // The syntax is read-only until the user chooses to edit it
        setEditable(false);
        
        // Set up the title that will be used for the panel
        setFocusAccelerator('M');
        SwingResourceProvider resources = getResources();
        // getResources needs propertyControlContext, so the context must be stored before this
        // point.
        JLabel scoreSyntaxLabel = new JLabel(resources.getString("score_syntax.LABEL") + ":");
        scoreSyntaxLabel.setDisplayedMnemonic('M');
        containerPanel.add(scoreSyntaxLabel,BorderLayout.NORTH);
        
        // Add button and listener
        editScoreSyntaxBtn = new JButton(resources.getString(editScoreSyntax));
        editScoreSyntaxBtn.setActionCommand(editScoreSyntax);
        editScoreSyntaxBtn.setMnemonic('E');
        ButtonsAction buttonsAction = new ButtonsAction();
        editScoreSyntaxBtn.addActionListener(buttonsAction);
        UIUtilities.fitAllComponents(editScoreSyntaxBtn);
        
        // Set up button panel
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(editScoreSyntaxBtn);
        containerPanel.add(panel,BorderLayout.SOUTH);
    }

	@Override
	public boolean isControlEnabled()
	{
		return(isEnabled());
	}

	@Override
	public void setControlEnabled(boolean enabled)
	{
		setEnabled(enabled);
	}

    @Override
    public Object getControlValue()
    {
        return (this.getText());
    }

    @Override
    public void setControlValue(Object value)
    {
        // Values that are not strings, null included, are ignored and leave the text unchanged.
        if (value instanceof String)
        {
            this.setText((String) value);
        }
    }

    /**
     * Gets the resources provider
     * 
     * @return the resources provider
     */
    public SwingResourceProvider getResources()
    {
        return (this.propertyControlContext.getExtensionObjectUI()
            .getSwingResourceProvider());
    }
    
    /**
     * Inner Classes.
     * Action class for the button item
     */
    private class ButtonsAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            if (editScoreSyntax.equals(event.getActionCommand()))
			{
				SwingResourceProvider resources = getResources();
         		Object[] options = {resources.getString(editScoreSyntaxContinueBtn),
                	                resources.getString(editScoreSyntaxCancelBtn)};

				// With custom options the result is the index of the chosen option: 0 for
				// Continue, 1 for Cancel, or -1 when the dialog is closed.
				int returnValue = JOptionPane.showOptionDialog(
					 ManagedScoreSyntaxControl.this,
               	resources.getString(editScoreSyntaxWarning),
					 resources.getString(editScoreSyntaxTitle),
					 JOptionPane.OK_CANCEL_OPTION,
					 JOptionPane.WARNING_MESSAGE,
					 null,
					 options,
					 options[0]);
			
				// YES_OPTION is 0, the index of Continue. Once editing is enabled, the button is
				// disabled for good.
				if (returnValue == JOptionPane.YES_OPTION)
				{
					setEditable(true);
					editScoreSyntaxBtn.setEnabled(false);
				}           	
			}
        }
    }
}
