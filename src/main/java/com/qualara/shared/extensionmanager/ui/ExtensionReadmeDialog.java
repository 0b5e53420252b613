/*
 * Shows an extension's readme as a modal dialog: a label sits above a read-only text pane in a
 * scroll area, with one button that disposes the dialog. The components are created and laid out
 * in init, which creates them before it places them. The button panel is built separately for
 * either a row below the content or a column beside it, and on the Mac a grid layout is used. The
 * text is loaded afterwards through setReadMeContents, which picks HTML or plain rendering from
 * the text itself.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.extensionmanager.res.EmResBundle;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

public class ExtensionReadmeDialog extends BaseDialog
{
	private JLabel mReadMeLbl;
	private JScrollPane mScrollPane;
	/**
	 * Read-only; its content type is reset on each setReadMeContents call.
	 */
	private JTextPane mReadMeText;
	
	public ExtensionReadmeDialog(JDialog parent)
	{
		// The title starts empty and is set from the resource bundle just after.
		super(parent, "", true, EmResUtil.getLabels(), EmResBundle.getImageFolder());
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle(EmResUtil.getString("IDS_README_TITLE"));
        // Packing first gives the dialog its size, so centering over the parent uses the real
        // dimensions.
        this.pack();
        this.setLocationRelativeTo(parent);
	}

	public void doHelp() 
	{
		// no help for this dialog
	}

	protected void init()
	{
		super.init();
		// Must precede setupMainPanel, which adds these fields to the layout and would otherwise
		// get null components.
		initVariables();
		setupMainPanel(this.getViewPanel());
		this.pack();
	}
	
	private void initVariables()
	{
		mReadMeLbl = new JLabel();
		mReadMeLbl.setText(getResString("IDS_EXTENSION_README"));  //$NON-NLS-1$
		
		mScrollPane = new JScrollPane();
		mReadMeText = new JTextPane();
		mReadMeText.setEditable(false);
		mScrollPane.setViewportView(mReadMeText);
		// Links the label to the text pane, so the label's mnemonic and accessible name apply to
		// it.
		mReadMeLbl.setLabelFor(mReadMeText);
	}
	
	private void setupMainPanel(JPanel mainPanel)
	{
		JPanel dialogPanel = new JPanel();
		dialogPanel.setFocusable(true);
		dialogPanel.setLayout(new java.awt.GridBagLayout());

        // Setting the minimum, preferred and current size to 800x400 makes the later pack keep at
        // least this size.
        Dimension aPreDims = new Dimension(800, 400);
        dialogPanel.setMinimumSize(aPreDims);
        dialogPanel.setPreferredSize(aPreDims);
        dialogPanel.setSize(aPreDims);
        // Cloned so the extra 5 pixels of bottom inset change only this copy, not the object the
        // helper returned.
        Insets aInset = (Insets)DialogUtil.getStandardControlInsets().clone();
        aInset.bottom += 5;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = aInset;
		dialogPanel.add(mReadMeLbl, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Only the scroll pane row has weights, so it takes all extra space while the label row
		// stays at its preferred height.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = aInset;
		dialogPanel.add(mScrollPane, gridBagConstraints);
		
		GridBagConstraints gbcPanel = new GridBagConstraints();
		gbcPanel.weightx = 1.0;
		gbcPanel.weighty = 1.0;
		gbcPanel.fill = GridBagConstraints.BOTH;
		// The content panel fills cell 0,0 of the view panel with no insets.
		DialogUtil.addUsingGBL(mainPanel, dialogPanel, gbcPanel, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0,0,0,0));
	}
	
	/**
	 * Set up the command button panel holding the close button
	 */
	protected JPanel setupCmdButtonPanel() 
	{
		JPanel cmdButtonPanel = new JPanel(true);
		
		final Insets aInsets = DialogUtil.getStandardButtonInsets();
		JButton closeBtn = new JButton(new CloseAction());
		// Buttons either form a row below the content or a stack beside it.
		if (UIToolDialogUtil.areCommandButtonsBelow())
		{
			// Set the "top" border for the command button panel
			cmdButtonPanel.setBorder(
					new EmptyBorder(DialogUtil.getMainButtonGap(), 0 ,0 ,0));	// top, left, bottom, right
			
			// Gap between buttons in a row
			int inButtonRowsGap = aInsets.left + aInsets.right;
			
			// On the Mac, weightx 1 with the FIRST_LINE_END anchor pushes the button to the
			// trailing edge of its cell. The earlier weightx of 0 is overwritten.
			if (OSInfo.getOSType() == OSInfo.OSType.MAC)
			{
				cmdButtonPanel.setLayout(new GridBagLayout());
			
				GridBagConstraints constraints = new GridBagConstraints();
				Insets insets = new Insets(0, inButtonRowsGap, 0, 0);
				constraints.weightx = 0;
				constraints.weighty = 1;
				int aAnchor = GridBagConstraints.FIRST_LINE_END;
				
				constraints.weightx = 1;
				constraints.fill = GridBagConstraints.NONE;			
				DialogUtil.addUsingGBL(
					cmdButtonPanel,
					closeBtn,
					constraints,
					3,
					0,
					1,
					1,
					aAnchor,
					insets);
			}
			else
			{
				// Center-justified FlowLayout so the buttons wrap instead of being clipped
				cmdButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, inButtonRowsGap, 0));
	
				cmdButtonPanel.add(closeBtn);
			}
		}
		else
		{
			// Set the "left" border for the command button panel
			cmdButtonPanel.setBorder(
					new EmptyBorder(0, DialogUtil.getMainButtonGap() ,0 ,0));	// top, left, bottom, right
			// Use a BoxLayout that stacks the buttons vertically.
			
			// Gap between stacked buttons
			int inButtonStackedGap = aInsets.top + aInsets.bottom;
			// The top strut is twice the stacked gap. For example, insets of 5 and 5 give a
			// 20-pixel top gap and a 10-pixel bottom gap.
			cmdButtonPanel.setLayout(new BoxLayout(cmdButtonPanel, BoxLayout.Y_AXIS));
			cmdButtonPanel.add(Box.createVerticalStrut(inButtonStackedGap * 2)); // Add a gap at top

			cmdButtonPanel.add(closeBtn);
			cmdButtonPanel.add(Box.createVerticalStrut(inButtonStackedGap)); // Add a gap at bottom
		}
		
		// Set up general buttons
		this.getRootPane().setDefaultButton(closeBtn);
		DialogUtil.createCmdButtonGroup(cmdButtonPanel);
		return cmdButtonPanel;
	}
		
	
	public void setReadMeContents(String str)
	{
		// Trimming lets leading whitespace still match. The test is case-sensitive, so text
		// starting with "<HTML" renders as plain text. A null argument throws.
		if (str.trim().startsWith("<html")) //$NON-NLS-1$
		{
			mReadMeText.setContentType("text/html");
		}
		else
		{
			mReadMeText.setContentType("text/plain");
		}
		// The content type is set first because setText parses the string with the editor kit of
		// the current type.
		mReadMeText.setText(str);
        // Moves the caret to the start, so the view opens at the top of the text.
        mReadMeText.setCaretPosition(0);
	}
	
	
	/**
	 * Closes the dialog
	 */
	private class CloseAction extends AbstractAction
	{
		CloseAction()
		{
			// The button is labelled with the cancel resource string.
			putValue(AbstractAction.NAME, EmResUtil.getString("IDS_BTN_CANCEL")); //$NON-NLS-1$
		}

        public void actionPerformed(ActionEvent e)
        {
        	// Matches DISPOSE_ON_CLOSE, so the button and the window close control both release
        	// the dialog.
        	ExtensionReadmeDialog.this.dispose();
        }
	}

}
