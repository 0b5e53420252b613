package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

/**
 * This class checks forms for missing AddOns and display a dialog to the user listing missing AddOns.
 *
 */
@SuppressWarnings("serial")
public class MissingAddOnsDlg extends BaseDialog
{
	private boolean						mWasContinuePressed		= false;

    /**
     * Returns true when nothing is missing or the user chose Continue, and false when the dialog
     * was cancelled or closed.
     */
    public static boolean checkForMissingAddOns(JFrame owner, DialogDefinition dlgDef)
    {
    	// Compare and create a list of missing add-ons
    	Vector<String> missingList = checkForMissing(dlgDef);
    	
    	// If the size is 0, no missing add-ons
    	if (missingList.size() == 0)
    	{
    		return true;
    	}

    	// We have missing add-ons, so let's open up the Dlg and display them
    	MissingAddOnsDlg dialog = new MissingAddOnsDlg(owner, missingList);

    	// The dialog is modal, so this call blocks until the user closes it, and only then is the
    	// result read.
    	dialog.setVisible(true);
        
        return dialog.wasContinuePressed();
    }

    public static boolean checkForMissingAddOns(JDialog owner, DialogDefinition dlgDef)
    {
    	// Compare and create a list of missing add-ons
    	Vector<String> missingList = checkForMissing(dlgDef);
    	
    	// If the size is 0, no missing add-ons
    	if (missingList.size() == 0)
    	{
    		return true;
    	}

    	// We have missing add-ons, so let's open up the Dlg and display them
    	MissingAddOnsDlg dialog = new MissingAddOnsDlg(owner, missingList);

    	dialog.setVisible(true);
        
        return dialog.wasContinuePressed();
    }

    public void doHelp()
    {
        StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_missing_plugin");
    }
    
	/**
	 * @param missingList  - names of the missing add-ons
	 */
	private void initialize(Vector<String> missingList)
	{
		setTitle(getResString("IDS_MISSING_ADD_ONS_TITLE"));

		JPanel viewPanel = getViewPanel();

		GridBagConstraints gbc = new GridBagConstraints();
		
		// We're going to put three distinct controls into the dialog
		//	A label explaining the List's content
		//	A list of missing addons
		//	A label explaining that missing add-ons will not appear in the UI
		// So, we'll lay these objects down in straight-line fashion.
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;

		// The standard insets are cloned because they are changed below and must not alter the
		// shared value.
		Insets insets = (Insets) DialogUtil.getStandardControlInsets().clone();
		insets.top += 10;

		DialogUtil.addUsingGBL(viewPanel, new JLabel(getResString("IDS_MISSING_ADD_ONS_MSG1")), gbc, 0, 0, 1, 1,
				GridBagConstraints.FIRST_LINE_START, insets);

        DefaultListModel listModel = new DefaultListModel();
        
        // Initialize the addOnsList
        for (String s : missingList)
        {
            listModel.addElement(s);
        }
        JList addOnsList = new JList(listModel);
        addOnsList.setVisibleRowCount(4);
        
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // After the first label this brings the top gap down to the standard inset plus 6.
        insets.top -= 4;
		DialogUtil.addUsingGBL(viewPanel, new JScrollPane(addOnsList), gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, insets);

		JLabel label = new JLabel(getResString("IDS_MISSING_ADD_ONS_MSG2"));
		gbc.weighty = 1.0;
		// Only the last row gets a bottom gap, and its vertical weight of 1 takes up the extra
		// height below the rows.
		insets.bottom = 10; 
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(viewPanel, label, gbc, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START, insets);

	}

	/**
	 * This method is overridden to add the Continue, Cancel and Help buttons.
	 */
	protected JPanel setupCmdButtonPanel()
	{
		// Setup the buttons
		JPanel inputPanel;

        inputPanel = new JPanel(true);
		JPanel cmdButtonPanel = inputPanel;

		Insets insets = DialogUtil.getStandardButtonInsets();

		boolean commandButtonsBelow = DialogUtil.areCommandButtonsBelow();
        JButton okBtn = new JButton(new ContinueAction());
        JButton cancelBtn = new JButton(new MissingAddOnsDlg.CancelAction());
        JButton helpBtn = new JButton(new MissingAddOnsDlg.HelpAction());

		// Buttons go in a row below the content or in a column to the side, following DialogUtil;
		// on Mac the row has Help on the left and Continue on the right.
		if (commandButtonsBelow)
		{
			inputPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));

			int inset = insets.left + insets.right;

			if (OSInfo.getOSType() == OSInfo.OSType.MAC) 
			{
			    inputPanel.setLayout (new GridBagLayout());
			    
			    GridBagConstraints gbc = new GridBagConstraints();

			    Insets cmdBtnInsets = new Insets(0, inset, 0, 0);
			    int gridX = 0;
			    int gridY = 0;
			    int align = GridBagConstraints.FIRST_LINE_START;
                gbc.weightx = 0.0;
                gbc.weighty = 1.0;
                
                gbc.fill = GridBagConstraints.HORIZONTAL;
			    DialogUtil.addUsingGBL (inputPanel, helpBtn, gbc, gridX, gridY, 1, 1, align, null);

			    align = GridBagConstraints.FIRST_LINE_END;
                gbc.weightx = 1.0;
                gbc.fill = GridBagConstraints.NONE;
			    DialogUtil.addUsingGBL (inputPanel, cancelBtn, gbc, ++gridX, gridY, 1, 1, align, cmdBtnInsets);
			
			    gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.weightx = 0.0;
			    DialogUtil.addUsingGBL (inputPanel, okBtn, gbc, ++gridX, gridY, 1, 1, align, cmdBtnInsets);   		   
			}
			else {
				inputPanel.setLayout(new FlowLayout(FlowLayout.CENTER, inset, 0));

				inputPanel.add(okBtn);
				inputPanel.add(cancelBtn);
				inputPanel.add(helpBtn);
			}
		}
		else
		{
			inputPanel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));

			int inset = insets.top + insets.bottom;

			inputPanel.setLayout(new BoxLayout(inputPanel, BoxLayout.Y_AXIS));

			// In the column, the first strut is double height to separate the buttons from the top
			// edge.
			inputPanel.add(Box.createVerticalStrut(inset * 2));
			inputPanel.add(okBtn);
			inputPanel.add(Box.createVerticalStrut(inset));
			inputPanel.add(cancelBtn);
			inputPanel.add(Box.createVerticalStrut(inset));
			inputPanel.add(helpBtn);
			inputPanel.add(Box.createVerticalStrut(inset));
		}

        // Set the default button
        getRootPane().setDefaultButton(okBtn);

		// Add all the buttons to a button group for equal-sizing
		DialogUtil.createCmdButtonGroup(cmdButtonPanel);

		return inputPanel;
	}

    /**
     * Checks for missing add-ons and returns a <code>Vector</code> of missing add-ons (to display in a subsequent
     * dialog
     * @param dlgDef
     * @return
     */
	private static Vector<String> checkForMissing(DialogDefinition dlgDef)
	{
    	Vector<String> missingList = new Vector<String>();
    	Set<AddOnType> requiredSet = dlgDef.getRequiredAddOns();
    	AddOnType[] addOnsType = BuilderUtil.getInstance().getAddOnType();
    	
    	// Check for missing
    	boolean found;
    	for (AddOnType requiredType : requiredSet)
    	{
    		found = false;
    		for (AddOnType installedType : addOnsType)
    		{
    			// Add-on types are compared by identity, which is sound for enum constants.
    			if (requiredType == installedType)
    			{
    				found = true;
    				break;
    			}
    		}
    		
    		if (!found)
    		{
    			// We'll add the name of the AddOnType constant to the Vector
    			missingList.add(requiredType.name());
    		}
    	}
		return missingList;
	}

	public boolean wasContinuePressed()
	{
		return mWasContinuePressed;
	}

	class ContinueAction extends AbstractAction
    {
        ContinueAction()
        {
            putValue(AbstractAction.NAME, BuilderResUtil.getString("IDS_CONTINUE")); //$NON-NLS-1$
        }

        public void actionPerformed(ActionEvent e)
        {
    		// The flag is set before dispose so the caller reading it after setVisible sees true.
    		mWasContinuePressed = true;
        	dispose();
        }
    }

	class CancelAction extends AbstractAction
    {
        CancelAction()
        {
            putValue(AbstractAction.NAME, BuilderResUtil.getString("IDS_CANCEL")); //$NON-NLS-1$
        }

        public void actionPerformed(ActionEvent e)
        {
        	dispose();
        }
    }

	class HelpAction extends AbstractAction
    {
        HelpAction()
        {
            putValue(AbstractAction.NAME, BuilderResUtil.getString("IDS_HELP")); //$NON-NLS-1$
        }

        public void actionPerformed(ActionEvent e)
        {
        	doHelp();
        }
    }
	private MissingAddOnsDlg(JDialog owner, Vector<String> missingList)
	{
		// The title is left empty here and set from the resource bundle in initialize.
		super(owner, "", true, //$NON-NLS-1$
				BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()), BuilderResBundle.getImageFolder());
		
		initialize(missingList);

		pack();
	    // The dialog is packed before it is positioned so its final size is used to center it on
	    // the owner.
	    setLocationRelativeTo(owner);
	}

	private MissingAddOnsDlg(JFrame owner, Vector<String> missingList)
	{
		super(owner, "", true, //$NON-NLS-1$
				BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()), BuilderResBundle.getImageFolder());
		
		initialize(missingList);

		pack();
	    setLocationRelativeTo(owner);
	}

}
