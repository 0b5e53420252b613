/*
 * Builds and shows an alert: a message area with an optional icon, plus a panel of buttons, and
 * records which button ended the dialog in mButtonPressedValue, which getButtonPressedValue
 * returns. Each constructor hands its arguments to commonAlertInit, which runs these steps in
 * order: doInit (initVars creates the message area and icon, addComponents lays them out, and then
 * setupOptionButtons or setupCmdButtons builds the buttons), setTabTraversal, and then pack. The
 * inner action classes write mButtonPressedValue and dispose the dialog. Escape and the Yes/No
 * access keys go through AlertDlgKeyAdapter, and closing the window stores CLOSED_OPTION.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.DlgKeyAdapter;
import com.qualara.uitools.dialogs.UIToolDialogUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

//---------------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------
// Modal alert dialog showing a message with an optional icon and either
// OK / Yes / No / Cancel buttons or a set of custom option buttons.

public class BuilderAlertDialog extends BaseDialog
//-------------------------------------------------------
{
	/**
	 * Text area whose accessible name and description are kept equal to the message, with a
	 * FocusHighlighter registered as its focus listener.
	 */
	class ContextTextArea
		extends JTextArea
	{
		/**
		 * Field initializers run after super(text) returns, so this listener already exists when
		 * the constructor body registers it.
		 */
		protected FocusHighlighter mFocusHighlighter = 
			new FocusHighlighter( this );
	
	// ---------------------------------------------------------------------------------------
	
		ContextTextArea( String text )
		// ---------------------------
		{
			super( text );
			// The name, description and focus listener are set only when no accessible context
			// exists yet; getAccessibleContext stores the context it creates in this field.
			if( null == accessibleContext )
			{
				accessibleContext = getAccessibleContext();
				
				accessibleContext.setAccessibleName( text );
				accessibleContext.setAccessibleDescription( text );
				
				addFocusListener( mFocusHighlighter );
			}
		}
		
	// ---------------------------------------------------------------------------------------
	
		public void setAccessibleContextName( String name )
		// ------------------------------------------------
		{
			// Assumes accessibleContext is non-null, either because the constructor set it or
			// because it already existed.
			accessibleContext.setAccessibleName( name );
		}
	
	// ---------------------------------------------------------------------------------------
	
		public void setAccessibleContextDescription( String description )
		// --------------------------------------------------------------
		{
			accessibleContext.setAccessibleDescription( description );
		}
	}

//   	======================================================================================

	private static final String sLineSeparator = "\n";
		
//  	======================================================================================
	
	private ContextTextArea mMessageArea;
	/**
	 * Holds the icon chosen in initVars; it stays null for eNone and for any type without a
	 * matching branch.
	 */
	private JLabel mIconLabel;

	/**
	 * When this is null and mOptions is null, setupCmdButtons builds a single OK button.
	 */
	protected BuilderAlertPane.OptionType mOptionType;
	private BuilderAlertPane.IconType mIconType;
	private String mMessage;
	/**
	 * When non-null, these options replace the standard buttons; setupOptionButtons and
	 * setTabTraversal cast each entry to String.
	 */
	private Object[] mOptions;
	/**
	 * Matched case-insensitively against button text to pick the default button and the first tab
	 * stop.
	 */
	private Object  mDefaultSelection;
	
	/**
	 * Holds a BuilderAlertPane result code, or, for custom options, the index of the pressed
	 * button in the panel.
	 */
	private int mButtonPressedValue;
	
	/**
	 * Labelled OK by default, and relabelled Yes for the two yes/no option types.
	 */
	private JButton mYesOkButton;
	/**
	 * Created only for YES_NO_OPTION and YES_NO_CANCEL_OPTION, and is null otherwise.
	 */
	private JButton mNoButton;
	/**
	 * Read by initVars only when the icon type is eCustom.
	 */
	private Icon mCustomIcon = null; 

	/**
	 * The short constructors pass null for option type, options and default, so setupCmdButtons
	 * builds a single OK button.
	 */
	public BuilderAlertDialog( JDialog parentDlg,
			        			 ResourceBundle resBundle,
			        			 String message, String title,
					        	   BuilderAlertPane.IconType aIconType )
//	---------------------------------------------------------------
	{
		super( parentDlg, title, true, resBundle, "" );
			
		commonAlertInit( message, aIconType, null,null,null );
	}

//	---------------------------------------------------------------------------------------

	public BuilderAlertDialog( BaseDialog parentDlg,
					                   ResourceBundle resBundle,
			        			 String message, String title,
					        	   BuilderAlertPane.IconType aIconType )
//	---------------------------------------------------------------
	{
		super( parentDlg, title, true, resBundle, "" );
			
		commonAlertInit( message, aIconType, null,null,null );
	}
	
//	---------------------------------------------------------------------------------------

	public BuilderAlertDialog( JDialog parentDlg,
				                   ResourceBundle resBundle,
			        			 String message, String title,
					        	   BuilderAlertPane.IconType aIconType,
					        	   BuilderAlertPane.OptionType optionType,
					        	   Object[] options,
					        	   Object defaultSelection )
//	---------------------------------------------------------------
	{
		// The full constructors let the caller pick a standard option type or supply custom option
		// strings, which take precedence over the option type.
		super( parentDlg, title, true, resBundle, "" );
			
		commonAlertInit( message, aIconType, optionType, options, defaultSelection );
	}

//	---------------------------------------------------------------------------------------

	public BuilderAlertDialog( BaseDialog parentDlg,
				                   ResourceBundle resBundle,
			        			 String message, String title,
					        	   BuilderAlertPane.IconType aIconType,
					        	   BuilderAlertPane.OptionType optionType,
					        	   Object[] options,
					        	   Object defaultSelection )
//	---------------------------------------------------------------
	{
		super( parentDlg, title, true, resBundle, "" );
			
		commonAlertInit( message, aIconType, optionType, options, defaultSelection );
	}

//	---------------------------------------------------------------------------------------

	public BuilderAlertDialog( JFrame parentFrame,
				                   ResourceBundle resBundle,
			        			 String message, String title,
					        	   BuilderAlertPane.IconType aIconType )
//	-----------------------------------------------------------------
		throws HeadlessException
//	-----------------------------------------------------------------
	{
		super( parentFrame, title, true, resBundle, "" );
			
		commonAlertInit( message, aIconType, null,null,null );
	}

//	=======================================================================================

	public BuilderAlertDialog( JFrame parentFrame,
				                   ResourceBundle resBundle,
			        			 String message, String title,
					        	   BuilderAlertPane.IconType aIconType,
					        	   BuilderAlertPane.OptionType optionType,
					        	   Object[] options,
					        	   Object defaultSelection )
//	-----------------------------------------------------------------
		throws HeadlessException
//	-----------------------------------------------------------------
	{
		super( parentFrame, title, true, resBundle, "" );
			
		commonAlertInit( message, aIconType, optionType, options, defaultSelection );
	}

//	-----------------------------------------------------------------

	public BuilderAlertDialog( JFrame parentFrame,
				                   ResourceBundle resBundle,
			        			 String message, String title,
					        	   BuilderAlertPane.IconType aIconType,
					        	   BuilderAlertPane.OptionType optionType,
					        	   Object[] options,
					        	   Object defaultSelection, 
					        	   Icon customIcon )
//	-----------------------------------------------------------------
		throws HeadlessException
//	-----------------------------------------------------------------
	{
		super( parentFrame, title, true, resBundle, "" );
			
		// Must be set before commonAlertInit, because initVars reads it while the dialog is being
		// built; this runs after the field initializer that sets it to null.
		mCustomIcon = customIcon;
		
		commonAlertInit( message, aIconType, optionType, options, defaultSelection );
	}

//	=======================================================================================
  
	protected JTextArea getMessageArea()
//	---------------------------------------------------------------------------------------
	{
		// Gives subclasses the message area, for example to change its text or layout.
		return mMessageArea;
	}
	
//	---------------------------------------------------------------------------------------

	private void commonAlertInit( String message, 
						                    BuilderAlertPane.IconType iconType,
				  			                BuilderAlertPane.OptionType optionType,
				  			                Object[] options,
				  			                Object defaultSelection )
//	-----------------------------------------------------------------
	{	
		// These fields must be set before doInit, because initVars, addComponents and the button
		// setup methods all read them.
		mMessage       = message;
		mOptionType    = optionType;
		mIconType      = iconType;
		mOptions       = options;
		mDefaultSelection = defaultSelection;
		
		// Every option setup disposes the dialog on close.
		if( ( mOptions == null) &&
				( mOptionType != BuilderAlertPane.OptionType.OK_CANCEL_OPTION ) )
		{
			if ( ( mOptionType != null ) &&
					 ( mOptionType == BuilderAlertPane.OptionType.YES_NO_OPTION ) )
			{
				setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
			}
			else 
			{
				setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
			}
		}
		else
		{
			setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
		}

		// doInit creates mCmdButtonPanel, which setTabTraversal then walks, so these two calls
		// cannot be swapped.
		doInit();
		
		// Initialize tab cycling for alert dlg.
		setTabTraversal();
			
		// pack runs last so the dialog is sized to the rows and columns that setMessageText set on
		// the message area.
		pack();
	}

//  =======================================================================================
	
	public void doHelp()
  //---------------------------------------------------------------------------------------
  {
  	// do nothing
  }
   
//	=======================================================================================
	
	public void setMessageText( String message )
	//-------------------------------------------
	{
		// The message must be non-null, because message.split below would throw a
		// NullPointerException on null.
		mMessageArea.setText( message );
		mMessageArea.setAccessibleContextName( message );
		mMessageArea.setAccessibleContextDescription( message );
		
		// Derive managable number of rows and columns from message string.
		// Set rows and columns for message area.
		FontMetrics fm = getFontMetrics(mMessageArea.getFont());
		// Splits on newlines; String.split drops trailing empty strings, so "a\nb\n" yields two
		// lines, not three.
		String[] lineMessages = message.split(sLineSeparator);
		int maxLineWidth = 0;
		for (String line : lineMessages) 
		{
			int lineWidth = fm.stringWidth(line);
			if (lineWidth > maxLineWidth) 
			{
				maxLineWidth = lineWidth;
			}
		}
		// One row for each 434-pixel span of the widest line, rounded up; a 500-pixel line gives
		// ceil(1.15) = 2.
		int rowsRequired = (int)Math.ceil(maxLineWidth / 434f);
			
		// Get estimation of row count and set it
		mMessageArea.setRows(rowsRequired + lineMessages.length - 1);
	
		// The width of "A" is the per-column width used to turn pixels into a column count.
		int charWidth = fm.stringWidth("A");
		// if our width is over max preferred (434), set columns to max (40)
		//    so that text breaks at word boundaries
		int columns;
		// Example: with three lines and a widest line of 500 pixels, rows are 2 + 3 - 1 = 4 and
		// columns are 40, so wrapping happens at word boundaries.
		if (maxLineWidth >= 434) 
		{
			columns = 40; 
		}
		else
		{
			// The quotient is rounded up before the +1: a 300-pixel line and an 8-pixel "A" give
			// 38 + 1 = 39 columns.
			columns = (int)Math.ceil((double)maxLineWidth / charWidth) + 1; 
		}
		// Don't get too small of a column width
		columns = Math.max(columns, 20);
		
		// A 100-pixel line with an 8-pixel "A" gives 13 + 1 = 14 columns, which the floor above
		// raises to 20.
		mMessageArea.setColumns(columns);
	}
	
  //=========================================================================================

	public int getButtonPressedValue()
  //----------------------------------
  {
  	// Read after the dialog closes; the value is CLOSED_OPTION if the window was closed, and stays
  	// unchanged if no action, key or close set it.
  	return mButtonPressedValue;
  }

  // ========================================================================================
  
  protected JPanel setupCmdButtonPanel(  )
  //---------------------------------------------------------------------------------------
  {  	return null;  }
  
  //=========================================================================================
	  
	  protected void setTabTraversal( )
	  //------------------------------
	  {  
			// Builds the tab order: the command buttons first, then the message area last, so
			// keyboard focus starts on a button.
			Vector<Component> compVector = new Vector<Component>();

			// With custom options, the button whose text matches mDefaultSelection comes first,
			// then the other buttons in panel order; a null default matches nothing, so the order
			// stays as laid out.
			if ( mOptions != null )
			{
				// find the default button
				for( int i = 0; i < mCmdButtonPanel.getComponentCount(); i++ )
				{
					// Casts every child to JButton, which holds because setupOptionButtons adds
					// only buttons to this panel.
					JButton child = (JButton)mCmdButtonPanel.getComponent( i );
					if ( child.getText().equalsIgnoreCase( (String)mDefaultSelection ) )
					{
						compVector.add( child );
						break;
					}
				}
				for( int i = 0; i < mCmdButtonPanel.getComponentCount(); i++ )
				{
					if ( !compVector.contains( mCmdButtonPanel.getComponent( i ) ) )
					{
						if ( mCmdButtonPanel.getComponent( i ) instanceof JButton )
							compVector.add( mCmdButtonPanel.getComponent( i ) );
					}
				}
			}
			else if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
			{
				// On Mac, buttons are visited right to left, so focus starts on the rightmost
				// button, where the affirmative button sits.
				for( int i = mCmdButtonPanel.getComponentCount() - 1; i >= 0; i-- )
				{
					if ( mCmdButtonPanel.getComponent( i ) instanceof JButton )
						compVector.add( mCmdButtonPanel.getComponent( i ) );
				}
				
			}
			else
			{
				for( int i = 0; i < mCmdButtonPanel.getComponentCount(); i++ )
				{
					if ( mCmdButtonPanel.getComponent( i ) instanceof JButton )
						compVector.add( mCmdButtonPanel.getComponent( i ) );
				}
				
			}
			// Append message area to end of traversal tab list.
			compVector.add( mMessageArea );

			DialogFocusTraversalPolicy aPolicy = new DialogFocusTraversalPolicy( compVector, false );
			// For Yes/No, the No button receives initial focus, matching the default button chosen
			// in setupCmdButtons.
			if( mOptionType == BuilderAlertPane.OptionType.YES_NO_OPTION )
				aPolicy.setDefaultComponent( mNoButton );
			setFocusTraversalPolicy( aPolicy );
	  }
	  	  
  /**
   * Adds a control under the message, in the message's column at the given row.
   */
  protected void addBelowMessage( JComponent component, int row, int fill, int topGap, int bottomGap )
  {
	  // weightx of 1 lets the added control take the spare width, just as the message area does.
	  GridBagConstraints gbc = new GridBagConstraints();
	  gbc.weightx = 1.0;
	  gbc.fill = fill;
	  // The column is 1 when an icon occupies column 0, and 0 otherwise; the left inset of three
	  // margins matches the message area's inset so both line up.
	  DialogUtil.addUsingGBL( mViewPanel, component, gbc,
			  ( mIconType != BuilderAlertPane.IconType.eNone ) ? 1 : 0, row, 1, 1, GridBagConstraints.FIRST_LINE_START,
			  new Insets( topGap, 3 * DialogUtil.getGroupBoxInnerMargin(), bottomGap, 0 ) );
  }

  /**
   * Tab order of an alert with one extra control: that control first, then the command buttons.
   */
  protected void setTabTraversal( Component first )
  {
	  // Unlike the no-argument version, this order leaves out the message area and adds every
	  // child of the button panel, not only JButtons.
	  Vector<Component> order = new Vector<Component>();
	  order.add( first );
	  for( int i = 0; i < mCmdButtonPanel.getComponentCount(); i++ )
		  order.add( mCmdButtonPanel.getComponent( i ) );
	  setFocusTraversalPolicy( new DialogFocusTraversalPolicy( order, false ) );
  }

  //=========================================================================================

	protected void initVars(  )
  //---------------------------
  {
	  // The message area must exist before setMessageText runs, because that method writes into
	  // it.
	  mMessageArea = new ContextTextArea( mMessage );
  	// now set the text. this will also resize the message area.
  	setMessageText( mMessage );
  	// Made transparent, read-only and without a visible frame so it reads as a label, while
  	// staying focusable so screen readers and the tab order can reach it.
  	mMessageArea.setBorder( new EmptyBorder( 1,1,1,1 ) );
  	mMessageArea.setOpaque(false);
  	mMessageArea.setFocusable(true);
  	mMessageArea.setEditable(  false  );
  
	  // Word wrapping works with the column count from setMessageText: at 40 columns, long lines
	  // break between words.
	  mMessageArea.setLineWrap(  true  );
	  mMessageArea.setWrapStyleWord(  true  );
	  
    Icon icon = null;

	  mIconLabel = new JLabel();

	  LookAndFeel lookAndFeel = BuilderUtil.getInstance().getLookAndFeel();
	  
	  // Icons come from the builder's look and feel when one is set, otherwise from UIManager's
	  // defaults, localized with the application locale.
	  UIDefaults uiDefaults = (lookAndFeel != null) ?	lookAndFeel.getDefaults() :
		  UIManager.getDefaults();	
	
	  if ( mIconType == BuilderAlertPane.IconType.eError )
	  	icon = uiDefaults.getIcon("OptionPane.errorIcon", 
	  					BuilderUtil.getInstance().getAppLocale());
	  else if ( mIconType == BuilderAlertPane.IconType.eInformation )
	  	icon = uiDefaults.getIcon("OptionPane.informationIcon", 
								BuilderUtil.getInstance().getAppLocale());
	  else if ( mIconType == BuilderAlertPane.IconType.eWarning )
	  	icon = uiDefaults.getIcon("OptionPane.warningIcon", 
								BuilderUtil.getInstance().getAppLocale());
	  else if ( mIconType == BuilderAlertPane.IconType.eQuestion )
	  	icon = uiDefaults.getIcon("OptionPane.questionIcon", 
								BuilderUtil.getInstance().getAppLocale());
	  else if ( mIconType == BuilderAlertPane.IconType.eCustom )
	    icon = mCustomIcon;
	  
	  // A null icon leaves the label empty; addComponents skips the label entirely when the type
	  // is eNone.
	  mIconLabel.setIcon( icon );
  }
  
	//=========================================================================================

	protected void addComponents( boolean sectionDivider )
	//---------------------------
	{
		// Lays out a grid in mViewPanel: the icon in column 0 and the message in column 1, or the
		// message alone in column 0 when there is no icon.
		GridBagConstraints gbc = new GridBagConstraints();
	  int anchor = GridBagConstraints.FIRST_LINE_START;
	  Insets insets = new Insets( DialogUtil.getGroupBoxInnerMargin(), DialogUtil.getGroupBoxInnerMargin(), 0, 0 );
	  // The two branches use the same constraints for the message and differ only in its column.
	  if ( mIconType != BuilderAlertPane.IconType.eNone )
	  {
			DialogUtil.addUsingGBL( mViewPanel, mIconLabel, gbc, 0, 0, 1, 1, anchor, insets);
	
			gbc.fill = GridBagConstraints.BOTH;
	  	// stretch out text area horizontally
	  	gbc.weightx = 1;
	  	// weighty is given only without a section divider, so the message area then absorbs extra
	  	// height; doInit passes false.
	  	if ( !sectionDivider )
	  		gbc.weighty = 1;

	  	// Reuses the insets object after the icon is added, giving the message twice the margin on
	  	// top and three times on the left.
	  	insets.set( DialogUtil.getGroupBoxInnerMargin()*2, DialogUtil.getGroupBoxInnerMargin()*3, 0, DialogUtil.getGroupBoxInnerMargin() );
	  	
			DialogUtil.addUsingGBL( mViewPanel, mMessageArea, gbc, 1, 0, 1, 1, anchor, insets);
	  }
	  else
	  {
	  	gbc.fill = GridBagConstraints.BOTH;
	  	// stretch out text area horizontally
	  	gbc.weightx = 1;
	  	if ( !sectionDivider )
	  		gbc.weighty = 1;
	    
	  	insets.set( DialogUtil.getGroupBoxInnerMargin()*2, DialogUtil.getGroupBoxInnerMargin()*3, 0, DialogUtil.getGroupBoxInnerMargin() );

			DialogUtil.addUsingGBL( mViewPanel, mMessageArea, gbc, 0, 0, 1, 1, anchor, insets);
	  }
	}

  //=========================================================================================
	  
	  protected JPanel setupCmdButtons(  )
	//------------------------------
	  {  	
		  // Builds the standard buttons; on Mac the affirmative button goes last and the panel is
		  // right-aligned, elsewhere it goes first and the panel is centered.
		  JPanel buttonPanel = new JPanel( true);
		  
		  Insets buttonInsets = DialogUtil.getStandardButtonInsets();
		  
		  buttonPanel.setBorder( new EmptyBorder( DialogUtil.getMainButtonGap(),0,0,0 ) );
		  // The horizontal gap between buttons is the sum of the standard left and right button
		  // insets.
		  int buttonWidth = buttonInsets.left + buttonInsets.right;	  
		  
		  // The Yes/OK button is present for every option type.
		  YesOkAction yesOkAction = new YesOkAction(  );
			
		  // Created for every option type, so the Yes/OK key handling and the default button can
		  // rely on it.
		  mYesOkButton = new JButton( yesOkAction );
	  
		  // A null option type gives a lone OK button; a non-null type that matches no branch
		  // below leaves the panel without buttons.
		  if ( mOptionType == null )
		  {
		  	if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
		  	{
		  		buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT, buttonWidth, 0) );
		  		buttonPanel.add( mYesOkButton );
		  	}
		  	else
		  	{
		  		buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, buttonWidth, 0) );
		  		buttonPanel.add( mYesOkButton );
		  	}
		  }
		  else if ( mOptionType == BuilderAlertPane.OptionType.OK_CANCEL_OPTION )
		  {
				CancelAction cancelAction = 
							new CancelAction(  );
				
				JButton cancelButton = new JButton( cancelAction ); 
				
		  	if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
		  	{
		  		buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT, buttonWidth, 0) );
		  		buttonPanel.add( cancelButton ); 
		  		buttonPanel.add( mYesOkButton );		  		
		  	}
		  	else
		  	{
		  		buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, buttonWidth, 0) );
		  		buttonPanel.add( mYesOkButton );
		  		buttonPanel.add( cancelButton );
		  	}
		  }
	  else if( mOptionType == BuilderAlertPane.OptionType.YES_NO_OPTION )
	  {
		  	// Change default text from 'OK' to 'Yes'
		    yesOkAction.putValue( Action.NAME, getResString( "IDS_YES" ) );

		  	NoAction noAction = 
		  							new NoAction(  );

		  	mNoButton = new JButton( noAction );
		  	
		  	if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
		  	{
		  		buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT, buttonWidth, 0) );
		  		buttonPanel.add( mNoButton );
			  	buttonPanel.add( mYesOkButton );
		  	}
		  	else
		  	{
		  		buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, buttonWidth, 0) );
			  	buttonPanel.add( mYesOkButton );
			  	buttonPanel.add( mNoButton );		  		
		  	}
	  }
	  else if( mOptionType == BuilderAlertPane.OptionType.YES_NO_CANCEL_OPTION )
	  {
		  	// Change default text from 'OK' to 'Yes'
		    yesOkAction.putValue( Action.NAME, getResString( "IDS_YES" ) );

		  	NoAction noAction = new NoAction(  );

		  	mNoButton = new JButton( noAction );
		  	
		  	CancelAction cancelAction = new CancelAction(  );
		  	
		  	JButton cancelButton = new JButton( cancelAction );
		  	
		  	if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
		  	{
		  		// On Mac, Yes/No/Cancel uses a grid: Cancel stays at the left with no weight, and
		  		// No takes weightx 1 and is anchored to the end, which pushes No and Yes to the
		  		// right edge.
		  		buttonPanel.setLayout( new GridBagLayout() );
		  		
				  GridBagConstraints gbc = new GridBagConstraints();
				  Insets insets = new Insets( 0, buttonWidth, 0, 0 );
				  int anchor = GridBagConstraints.FIRST_LINE_START;
				  
				  gbc.weightx = 0;
				  gbc.weighty = 1;
				  gbc.fill = GridBagConstraints.HORIZONTAL;
				  
					DialogUtil.addUsingGBL( buttonPanel, cancelButton, gbc, 0, 0, 1, 1, anchor, null);
					
					anchor = GridBagConstraints.FIRST_LINE_END;
					
					gbc.weightx = 1;
				  gbc.fill = GridBagConstraints.NONE;

				  // The insets add the button gap to the left of No and Yes only; Cancel gets
				  // none.
				  DialogUtil.addUsingGBL( buttonPanel, mNoButton, gbc, 1, 0, 1, 1, anchor, insets);
					
					gbc.fill = GridBagConstraints.HORIZONTAL;
					gbc.weightx = 0;

				  DialogUtil.addUsingGBL( buttonPanel, mYesOkButton, gbc, 2, 0, 1, 1, anchor, insets);

		  	}
		  	else
		  	{
		  		buttonPanel.setLayout( new FlowLayout( FlowLayout.CENTER, buttonWidth, 0) );
				  buttonPanel.add( mYesOkButton );
				  buttonPanel.add( mNoButton );
				  buttonPanel.add( cancelButton );
		  	}
		  
	  }		  
	  
	  // Yes/No alerts make No the default button, so Enter answers No; all other types default to
	  // Yes/OK.
	  if ( mOptionType == BuilderAlertPane.OptionType.YES_NO_OPTION )
	  	getRootPane().setDefaultButton( mNoButton );
	  else
	  	getRootPane().setDefaultButton( mYesOkButton );
		  
	  // Hands the finished panel to DialogUtil.createCmdButtonGroup before it is returned.
	  DialogUtil.createCmdButtonGroup( buttonPanel );

	  return buttonPanel;
  }	
  	  	  
  //=========================================================================================

	protected boolean canDispose(  )
  //---------------------------
  {  	
  	// -1: dialog closed without choosing a button
  	mButtonPressedValue = BuilderAlertPane.CLOSED_OPTION;
  	
  	// Always allows closing, and first records CLOSED_OPTION; the Escape handler then overwrites
  	// that value with NO_OPTION or CANCEL_OPTION.
  	return true;
  }
	  	
  //=========================================================================================
  
  protected void addDlgKeyAdapter()
  //------------------------------
  {
  	// Replaces the base key adapter so Escape and the Yes/No access keys map to alert results.
  	mKeyAdapter = new AlertDlgKeyAdapter( this );
  }

  //=========================================================================================
  
  protected void prepareAutomationState() 
  //------------------------------
  {  }

  //=========================================================================================
  
	protected void yesOKActionPerformed(  )
	//-------------------------------------
	{
	  // Yes-type dialogs record YES_OPTION; a null option type and OK_CANCEL_OPTION record
	  // OK_OPTION.
	  if (	( mOptionType == BuilderAlertPane.OptionType.YES_NO_OPTION ) ||
					(	mOptionType == BuilderAlertPane.OptionType.YES_NO_CANCEL_OPTION ) )
		{
	  	// 1: Yes
	  	mButtonPressedValue = BuilderAlertPane.YES_OPTION;
		}
		else
		{
	  	// 0: OK
	  	mButtonPressedValue = BuilderAlertPane.OK_OPTION;
		}
	  
	  // The result is stored before dispose, so a caller reading getButtonPressedValue afterwards
	  // sees it.
	  dispose(  );
			  	
	}

//-----------------------------------------------------------------------------------------
//  Implementation
//-----------------------------------------------------------------------------------------

		private void doInit(  )
	//---------------------------
	{
		// initVars must run before addComponents, because addComponents places the message area
		// and icon label created here.
		initVars(  );
			boolean sectionDivider = false;
	    
		addComponents( sectionDivider );

		// A close from the window's title bar reports CLOSED_OPTION instead of a button result.
		addWindowListener(
				new WindowAdapter()
				{
	  			public void windowClosing( WindowEvent event )
	  			//--------------------------------------------
	  			{
	  				mButtonPressedValue = BuilderAlertPane.CLOSED_OPTION;
	  			}
			});

		// Buttons are built only when mCmdButtonPanel is still null; custom options take
		// precedence over the option type.
		if ( mCmdButtonPanel == null )
			{
			if ( mOptions != null )
				mCmdButtonPanel = setupOptionButtons();
			else
				mCmdButtonPanel = setupCmdButtons(  );
			
			if ( mCmdButtonPanel != null )
				{
				// Button widths are evened out before the panel is placed.
				UIToolDialogUtil.normalizeButtonWidths( mCmdButtonPanel );
					sectionDivider = UIToolDialogUtil.areCommandButtonsBelow();
				// The panel goes below the view when areCommandButtonsBelow is true, otherwise to
				// its right, in the view panel's parent container.
				mViewPanel.getParent().add( mCmdButtonPanel, sectionDivider ? BorderLayout.SOUTH : BorderLayout.EAST );
				}
		}
	}
			
  //=========================================================================================
	  
	private JPanel setupOptionButtons( )
  //------------------------------------------------------
  {	  JPanel buttonPanel = new JPanel( true);
	  
	  Insets buttonInsets = DialogUtil.getStandardButtonInsets();
	  
	  buttonPanel.setBorder( new EmptyBorder( DialogUtil.getMainButtonGap(),0,0,0 ) );
	  // Same gap rule as setupCmdButtons: the sum of the standard left and right insets.
	  int buttonWidth = buttonInsets.left + buttonInsets.right;

	  // lay the buttons out in the order given
	  FlowLayout layout = new FlowLayout( FlowLayout.CENTER, buttonWidth, 0);
  	// Buttons keep the caller's order on every platform; only the alignment changes, to right on
  	// Mac and centered elsewhere.
  	if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
  		layout = new FlowLayout( FlowLayout.RIGHT, buttonWidth, 0);

	  buttonPanel.setLayout( layout );
	  
	  // All option buttons share one action, which tells them apart by their position in the
	  // panel.
	  OptionsButtonAction optionsButtonAction = new OptionsButtonAction(  );
		
	  JButton defaultButton = null;
	  for( Object option : mOptions )
	  {
	  	// Each option must be a String; if several match the default case-insensitively, the last
	  	// match becomes the default button.
	  	String buttonText = (String)option;
			JButton optionButton = new JButton( optionsButtonAction );
			optionButton.setText( buttonText );
			buttonPanel.add( optionButton );
			if ( buttonText.equalsIgnoreCase( (String)mDefaultSelection ) )
				defaultButton = optionButton;
	  }
	   // With no match, or a null default, the default button is set to null.
	   getRootPane().setDefaultButton( defaultButton );
		  
	  DialogUtil.createCmdButtonGroup( buttonPanel );

	  return buttonPanel;
  }		 
			  			 
//	=======================================================================================
//	=======================================================================================

  class AlertDlgKeyAdapter
    extends DlgKeyAdapter
  //---------------------------------------------------------------------------------------
  {		
    AlertDlgKeyAdapter( BaseDialog dialog )
    // -------------------------------------
    {
      super( dialog );
    }
    
  //---------------------------------------------------------------------------------------

    @Override
  	public void keyPressed( KeyEvent e )
    //----------------------------------
    {
      // Escape is checked first, then the resource-defined access keys for Yes and No.
      int keyCode = e.getKeyCode();

      if ( keyCode == KeyEvent.VK_ESCAPE )
      {			
      	// canDispose sets CLOSED_OPTION, and the branch below then replaces it: NO_OPTION for
      	// Yes/No alerts, CANCEL_OPTION for every other case, including custom options.
      	if( canDispose() )
				{
      		if( ( mOptionType != null ) &&
            ( mOptionType == BuilderAlertPane.OptionType.YES_NO_OPTION ) )
					{
						mButtonPressedValue = BuilderAlertPane.NO_OPTION;
					}
					else 
					{
						mButtonPressedValue = BuilderAlertPane.CANCEL_OPTION;
					}
      	  	dispose();			
				}
      }
      else if ( keyCode == BuilderResUtil.getAccessKey("IDK_YES").intValue() )
      {
      	if( ( mOptionType == BuilderAlertPane.OptionType.YES_NO_OPTION ) ||
      			( mOptionType == BuilderAlertPane.OptionType.YES_NO_CANCEL_OPTION ) )
      	{
      		mYesOkButton.doClick();
      	}
      }
      else if ( keyCode == BuilderResUtil.getAccessKey("IDK_NO").intValue() )
      {
      	if( ( mOptionType == BuilderAlertPane.OptionType.YES_NO_OPTION ) ||
      			( mOptionType == BuilderAlertPane.OptionType.YES_NO_CANCEL_OPTION ) )
      	{
      		mNoButton.doClick();
      	}
      }
    }
  }
   //=========================================================================================
   //=========================================================================================
 
  // Allow for custom options button
  class OptionsButtonAction
    extends AbstractAction
  //-------------------------------------------------------
  {
   //----------------------------------------------------------------------------------------
  	public void actionPerformed( ActionEvent actionEvent )
  	//----------------------------------------------------
    {
   		// Stores the clicked button's position in the panel; because setupOptionButtons adds only
   		// buttons, in order, this equals the option's index. Clicking "Discard" among {"Save",
   		// "Discard", "Cancel"} stores 1.
   		for( int i = 0; i < mCmdButtonPanel.getComponentCount(); i++ )
   		{
   			Component child = mCmdButtonPanel.getComponent( i );
   			if ( child instanceof JButton )
       		if ( actionEvent.getSource() instanceof JButton && actionEvent.getSource().equals( child ) )
       		{
       			mButtonPressedValue = i;
       			break;
       		}
   		}
   		// Disposes even when no child matches, which leaves mButtonPressedValue unchanged.
   		dispose();
    }
  }

  //=========================================================================================
  
  class NoAction
    extends AbstractAction
  //-------------------------------------------------------
  {
  	/**
  	 * The No label comes from the dialog's resource bundle through getResString, whereas the OK
  	 * and Cancel labels come from BuilderResUtil.
  	 */
  	NoAction(  )
  	{
  		// Add 'No' label text.
  		putValue( Action.NAME, getResString( "IDS_NO" ) );
  	}

   //----------------------------------------------------------------------------------------
  	public void actionPerformed( ActionEvent actionEvent )
  	//----------------------------------------------------
    {
  		mButtonPressedValue = BuilderAlertPane.NO_OPTION;
  		dispose(  );
    }
  }
  
  //=========================================================================================

  class YesOkAction
    extends AbstractAction
  //-------------------------------------------------------
  {
  	/**
  	 * Starts out labelled OK; setupCmdButtons relabels it Yes for the yes/no types.
  	 */
  	YesOkAction(  )
  	//-------------
  	{
  		putValue( Action.NAME, BuilderResUtil.getString( "IDS_OK" ) );
  	}

   //----------------------------------------------------------------------------------------
  	public void actionPerformed( ActionEvent actionEvent )
  	//----------------------------------------------------
    {
  		// Delegates to yesOKActionPerformed, which chooses between YES_OPTION and OK_OPTION from
  		// the option type.
  		yesOKActionPerformed();
    }
 	}
  
//=========================================================================================

  class CancelAction
    extends AbstractAction
  //-------------------------------------------------------
  {
  	CancelAction(  )
  	//-------------
  	{
  		putValue( Action.NAME, BuilderResUtil.getString( "IDS_CANCEL" ) );
    }

   //----------------------------------------------------------------------------------------
  	public void actionPerformed( ActionEvent actionEvent )
  	//----------------------------------------------------
    {
  		// Records CANCEL_OPTION before dispose, as the No action does with NO_OPTION.
  		mButtonPressedValue = BuilderAlertPane.CANCEL_OPTION;
  		dispose(  );
    }
  }
}
// END  ==================================================================================
