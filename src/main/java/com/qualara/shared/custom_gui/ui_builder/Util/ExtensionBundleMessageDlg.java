/*
 * Shows a modal message dialog with a top text, an optional list of items and an optional bottom
 * text, and records whether the user chose to continue. The button panel uses either OK and Help,
 * or Continue, Cancel and Help, depending on showOkButton. The constructor stores the messages and
 * list, then runs init, which builds the components, lays them out in the view panel and packs the
 * window. setupCmdButtonPanel places the command buttons according to the platform and sets the
 * default button.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class ExtensionBundleMessageDlg extends BaseDialog
{
	private String mHelpID, mTopMsg, mBottomMsg;
	
	private Vector< String >mListItems;
	
	private boolean mShowOkButton = true;
	/**
	 * Only ContinueAction sets this flag, and because it is private nothing else can, so OK,
	 * Cancel or closing the window leave it false.
	 */
	private boolean continuePressed = false;
	/**
	 * Stays false while the base constructor runs, so any init call made from there returns early.
	 */
	private boolean initialized = false;
	
	private JTextArea	mTopInfoTextArea,
						mBottomInfoTextArea;
	
	private JList mList;
	
	private JScrollPane mListScrollPane;
    
  	private OkAction mOkAction = new OkAction();
  	private JButton mOkButton = new JButton(mOkAction);
  	
  	private ContinueAction mContinueAction = new ContinueAction();
  	private JButton mContinueButton = new JButton(mContinueAction);
  	
    private JButton mCancelButton = new JButton(createCancelAction());
    private JButton mHelpButton = new JButton(createHelpAction());
    
    /**
     * Width of both text areas in columns. The list's width comes from TEXT_PATTERN as a prototype
     * cell instead.
     */
    private static final int TEXT_COLUMNS = 30;
    private static final String TEXT_PATTERN = "MMMMMMMMMMMMMMMMMMMMMMMMMMMMM";

	
	public ExtensionBundleMessageDlg(JFrame mainFrame, String title, String topMsg, String bottomMsg, Vector< String > entries, boolean showOkButton, String helpID) {
		super(mainFrame, title, true, BuilderResBundle.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()), BuilderResBundle.getImageFolder());
		
		// Null messages become empty strings, so setUpUI can compare the bottom message with ""
		// and the text areas never get null text.
		mTopMsg    = topMsg == null ? "" : topMsg;
		mBottomMsg = bottomMsg == null ? "" : bottomMsg;
		// A null vector leaves the list out of the layout, while an empty one shows an empty list.
		mListItems = entries;
		mShowOkButton = showOkButton;
		mHelpID = helpID;
		
		mOkAction = new OkAction();
		mOkButton = new JButton(mOkAction);
		
		mContinueAction = new ContinueAction();
		mContinueButton = new JButton(mContinueAction);
		
		mCancelButton = new JButton(createCancelAction());	
		mHelpButton = new JButton(createHelpAction());
		
		// Set just before init so that the call below does the real setup after every field above
		// is assigned.
		initialized = true;
		
		init();
		
		// Runs after init has packed the dialog, so centring uses the dialog's final size.
		setLocationRelativeTo(mainFrame);
	}
	
	@Override
	protected void init() {
		// the base class may call init() before this dialog's fields are set
		if(!initialized){
			return;
		}

		super.init();
		
		// The components must exist before setUpUI adds them, and pack comes after setUpUI so the
		// window is sized to the finished layout.
		initVars();
		
		setUpUI(getViewPanel());
				
		pack();
		
		setTabPolicy();
	}
	
	private void initVars(){
		mTopInfoTextArea = new JTextArea(mTopMsg);
		mTopInfoTextArea.setColumns(TEXT_COLUMNS);
		
		mBottomInfoTextArea = new JTextArea(mBottomMsg);
		mBottomInfoTextArea.setColumns(TEXT_COLUMNS);
				
		mList = new JList(new DefaultListModel());
		// With a prototype cell, the list sizes every cell from this string instead of measuring
		// each item, so its width does not depend on the entries.
		mList.setPrototypeCellValue(TEXT_PATTERN);
		Border border = BorderFactory.createLineBorder(Color.BLACK);
		mList.setBorder(border);

		mListScrollPane = new JScrollPane(mList);
		mListScrollPane.getVerticalScrollBar().setEnabled(true);
		
		if(mListItems != null){
			DefaultListModel listModel = (DefaultListModel)mList.getModel();
			for(String item : mListItems){
				listModel.addElement(item);
			}
		}
	}
	
	/**
	 * Places up to three rows in one column: the top text at row 0, the list at row 1 when items
	 * were given, and the bottom text at row 2 when its message is not empty. Only the list has
	 * weight, so it takes any extra space when the dialog grows. Rows after the first have a zero
	 * top inset, so neighbouring rows are separated by one inset rather than two.
	 */
	private void setUpUI(JPanel parentPanel){
		parentPanel.setLayout(new GridBagLayout());
		int inset = DialogUtil.getGroupBoxInnerMargin();
		
		GridBagConstraints gbcTemp = new GridBagConstraints();
		final int ANCHOR = GridBagConstraints.FIRST_LINE_START;
		 
		gbcTemp.fill = GridBagConstraints.HORIZONTAL;
		gbcTemp.weighty = 0.0;
		gbcTemp.weightx = 0.0;
		DialogUtil.addUsingGBL(parentPanel,    
				mTopInfoTextArea,					
				gbcTemp,
				0, 			// x
				0, 			// y
				1,			// width
				1, 			// height 
				ANCHOR,
				new Insets(   inset, inset, inset, inset ));
		
		
		//add the list to the panel 
		if(mListItems != null){
			gbcTemp.fill = GridBagConstraints.BOTH;
			gbcTemp.weighty = 1;
			gbcTemp.weightx =  1;
			DialogUtil.addUsingGBL(parentPanel,    
					mListScrollPane,					
					gbcTemp,
					0, 			// x
					1, 			// y
					1,			// width
					1, 			// height 
					ANCHOR,
					new Insets( 0, inset, inset, inset ));
		}
		
		//add the bottom text to the panel	
		if( !mBottomMsg.equals( "" ) ) {
			gbcTemp.fill = GridBagConstraints.HORIZONTAL;
			gbcTemp.weighty = 0.0;
			gbcTemp.weightx =  0.0;
	        DialogUtil.addUsingGBL(parentPanel,    
	        		mBottomInfoTextArea,					
	        		gbcTemp,
	                0,         // x
	                2,         // y
	                1,	       // width
	                1,         // height 
	                ANCHOR,
	                new Insets( 0, inset, inset, inset ));
		}
	}
	
	public void dispose(){
		super.dispose();
	}
	
	@SuppressWarnings("serial")
	class OkAction extends AbstractAction{
		OkAction(){
			putValue(Action.NAME, BuilderResUtil.getString("IDS_OK")); //don't localize this string
		}
		
		public void actionPerformed(final ActionEvent e) {
			// Closes without setting continuePressed, so wasContinuePressed reports false.
			dispose();
		}
	}		
	
	@SuppressWarnings("serial")
	class ContinueAction extends AbstractAction{
		ContinueAction(){
			putValue(Action.NAME, BuilderResUtil.getString("IDS_CONTINUE"));
			
		}
		
		public void actionPerformed(final ActionEvent e) {
			// The flag is set before dispose, so it is already true when the modal show call
			// returns to the caller.
			continuePressed = true;
			dispose();
		}
	}
	
	/**
	 * Lists the buttons in the order focus should visit them for the current mode: OK then Help,
	 * or Continue, Cancel, then Help.
	 */
	private void setTabPolicy(){
		Vector<Component> tabOrder = new Vector<Component>();
		
		if(mShowOkButton){
			tabOrder.add(mOkButton);
			tabOrder.add(mHelpButton);
		}
		else{
			tabOrder.add(mContinueButton);
			tabOrder.add(mCancelButton);
			tabOrder.add(mHelpButton);
		}
	}
	
	//Returns if the Continue button was hit on the dialog
	public boolean wasContinuePressed(){
		return continuePressed;
	}
	
	public String getDialogHelpID(){
		return mHelpID;
	}
	
	/**
	 * Chooses the help system from the application type, passing this dialog's help ID either as a
	 * topic of the base book or appended to a base path.
	 */
	public void doHelp(){
		if ( BuilderUtil.getInstance().getAppType() == AppType.STATS ){
			StatsHelp.getStatsHelp().showHelp( StatsHelp.Book.BASE, getDialogHelpID() );
		}
        else {
        	BuilderUtil.getInstance().showHelp("spss/base/" + getDialogHelpID());
        }
	}
	
	/* override the default setup for a dialog command button panel*/
	protected JPanel setupCmdButtonPanel() {
		// Buttons are added to this panel only when command buttons sit below the content;
		// otherwise it gets just the default button and the button group.
		JPanel cmdPanel = new JPanel(true);

		Insets inset = DialogUtil.getStandardButtonInsets();
		boolean usePanelForHelp = DialogUtil.areCommandButtonsBelow();
		
		// The Mac look and feel reads this client property to draw a help-style button; on Leopard
		// or later the label is cleared as well.
		mHelpButton.putClientProperty("JButton.buttonType", "help");
		if(OSInfo.getOSType() == OSInfo.OSType.MAC && OSInfo.isMacOSXLeopardOrLater()){
			mHelpButton.setText("");
		}
		
		if(usePanelForHelp){
	        //add the help panel
			cmdPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
			// Gap between buttons, equal to the left plus right standard button insets; for
			// example, insets of 6 and 6 give a gap of 12.
			int inset1 = inset.left + inset.right; 

			// On Mac the buttons go in one GridBag row, with Help in column 0 and each action
			// button to its right, each with inset1 as its left inset.
			if(OSInfo.getOSType() == OSInfo.OSType.MAC){
				cmdPanel.setLayout(new GridBagLayout());
				GridBagConstraints gbcTemp = new GridBagConstraints();
		        final int ANCHOR = GridBagConstraints.FIRST_LINE_START;

		        //help button gets added to the leftmost cell
		        //they need 0 weight this way the ok, cancel and help buttons are next to each other
		        //no matter the resizing behavior of the dialog 
				gbcTemp.weightx = 0;
		        gbcTemp.weighty = 1;
		        gbcTemp.fill = GridBagConstraints.HORIZONTAL;
		        DialogUtil.addUsingGBL(cmdPanel, 
		        		mHelpButton, 
		        		gbcTemp, 
		        		0, 		// x  
		        		0, 		// y 
		        		1, 		// width 
		        		1, 		// height 
		        		ANCHOR, // anchor
		                null);

		        final int ANCHOR2 = GridBagConstraints.FIRST_LINE_END;
				//anchor these buttons in the right hand side of the panel
				//don't want ok and cancel buttons to stretch 'cause they look ugly
				gbcTemp.weightx = 1;
				gbcTemp.fill = GridBagConstraints.NONE;
				if(mShowOkButton){
					// In OK mode every cell has zero weight, so Help and OK sit next to each
					// other.
					gbcTemp.fill = GridBagConstraints.HORIZONTAL;
					gbcTemp.weightx = 0;
					Insets tempInset = new Insets(0, inset1, 0, 0);
					DialogUtil.addUsingGBL(cmdPanel, 
	        		mOkButton, 
	        		gbcTemp, 
	        		1, 		// x  
	        		0, 		// y 
	        		1, 		// width 
	        		1, 		// height 
	        		ANCHOR2, // anchor
	                tempInset);
				}
				else{
					// Cancel gets weight 1 with no fill and is anchored to the end of its cell, so
					// its cell takes the spare width and the button sits against Continue in
					// column 2.
					Insets tempInset = new Insets(0, inset1, 0, 0);
					DialogUtil.addUsingGBL(cmdPanel, 
							mCancelButton, 
			        		gbcTemp, 
			        		1, 		// x  
			        		0, 		// y 
			        		1, 		// width 
			        		1, 		// height 
			        		ANCHOR2, // anchor
			                tempInset);
					
					gbcTemp.fill = GridBagConstraints.HORIZONTAL;
					gbcTemp.weightx = 0;
					DialogUtil.addUsingGBL(cmdPanel, 
							mContinueButton, 
			        		gbcTemp, 
			        		2, 		// x  
			        		0, 		// y 
			        		1, 		// width 
			        		1, 		// height 
			        		ANCHOR2, // anchor
			                tempInset);
				}
			}
			else{
				// On other platforms a centred FlowLayout uses inset1 as the horizontal gap, and
				// Help is added last.
				cmdPanel.setLayout(
			    		new FlowLayout(
			    				FlowLayout.CENTER, 
			    				inset1, 
			    				0));
					
				if(mShowOkButton)
					cmdPanel.add(mOkButton);
				else{
					cmdPanel.add(mContinueButton);
					cmdPanel.add(mCancelButton);
				}
				cmdPanel.add(mHelpButton);
			}
		}

		// Enter triggers OK in OK mode and Continue otherwise, matching the main action shown for
		// that mode.
		if(mShowOkButton)
			getRootPane().setDefaultButton(mOkButton);
		else
			getRootPane().setDefaultButton(mContinueButton);
		
		//process the button group
        DialogUtil.createCmdButtonGroup(cmdPanel);
		
		return cmdPanel;	
	}//end setupCmdButtonPanel
}
