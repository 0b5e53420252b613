/*
 * Modal dialog that sets a date spinner's default value: an empty string stands for the current
 * date, otherwise a date typed as yyyy-MM-dd. loadData builds the strict UTC formatter, registers
 * the radio listeners and selects a radio from the stored default, and each radio change calls
 * enableOKButton to enable or disable the date field. OkAction checks a typed date through
 * isValidDateValue; on success it stores the canonical text, marks the frame modified and closes,
 * and on failure the dialog stays open with the bad text selected.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssButtonGroup;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.StringTextField;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

/**
 *  Dialog to set the default value of the date spinner definition.
 *
 */
public class CurrentDateDlg extends BaseDialog implements ItemListener
{
  private BuilderFrame mFrame ;
  private SpinnerDefinition mSpinnerDef ;

  // Controls /////////////////////////////////////////
  private JRadioButton    mCurrentDate ;
  private JRadioButton    mSpecifyDate ;
  private JLabel          mDateLabel ;
  private StringTextField mDateValue ;

  /**
   * Created in loadData; it both parses the typed text and reformats it, so it must exist before
   * OkAction runs.
   */
  private SimpleDateFormat  mDateFormatter ;

  private JButton         mOkButton ;
  
  public CurrentDateDlg(BuilderFrame parent,  SpinnerDefinition spinnerDefn) throws HeadlessException
  {
    super( parent, 
           BuilderResUtil.getString( "IDS_DATE_DEFAULT_DATE_TITLE" ), 
           true,
           BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName()
                                  , BuilderUtil.getInstance().getAppLocale()),
           BuilderResBundle.getImageFolder());
    // loadData needs the radios and date field built by init, so init must already have run.
    mFrame = parent ;
    mSpinnerDef = spinnerDefn;
    loadData() ;
    pack();
    setLocationRelativeTo( parent );
  }

  // Shows the help page for the date control

  public void  doHelp()
  {
    BuilderUtil.getInstance().showHelp("spss/base/uibuilder_controls_date_control") ;
  }
  
  @Override
  protected void init()
  {
    super.init() ;

    JPanel viewPnl = getViewPanel();

    GridBagConstraints gbc = new GridBagConstraints();
    // Cloned so the gbi.set calls change a private copy, not the Insets object the helper
    // returned.
    Insets gbi =  (Insets)DialogUtil.getStandardControlInsets().clone() ;
    int anchor = GridBagConstraints.FIRST_LINE_START;
    int lSideInset = 15 ; 
    int rSideInset =  15 ;
    
    mCurrentDate = new JRadioButton( BuilderResUtil.getString( "IDS_DATE_SPINNER_DEFAULT_CURRENT")) ;
    mCurrentDate.setMnemonic( BuilderResUtil.getAccessKey("IDK_DATE_SPINNER_DEFAULT_CURRENT" ));
    mSpecifyDate = new JRadioButton( BuilderResUtil.getString( "IDS_DATE_SPINNER_DEFAULT_SPECIFY")) ;
    mSpecifyDate.setMnemonic( BuilderResUtil.getAccessKey("IDK_DATE_SPINNER_DEFAULT_SPECIFY" ));
    
    // Both radios share one group, and loadData selects one of them.
    SpssButtonGroup buttGrp = new SpssButtonGroup() ;
    buttGrp.add(mCurrentDate) ;
    buttGrp.add(mSpecifyDate) ;

    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    DialogUtil.addUsingGBL(viewPnl,mCurrentDate,gbc,0,0,1,1,anchor,gbi) ;
   
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbi.set(6,2,1,2) ;
    DialogUtil.addUsingGBL(viewPnl,mSpecifyDate,gbc,0,1,1,1,anchor,gbi) ;

    // Inner panel keeps the date label and field on one row; it is placed at row 2, indented by 15
    // on each side, and given the remaining height.
    JPanel inPnl = new JPanel(new GridBagLayout(), true);
    
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    mDateLabel = DialogUtil.createLabel( this, "IDS_DATE_SPINNER_DEFAULT_DATE_VALUE") ;
    gbi.set(1,8,1,2) ;
    DialogUtil.addUsingGBL(inPnl,mDateLabel,gbc,0,0,1,1,anchor,gbi) ;
    // Twelve columns wide, room for the ten characters of yyyy-MM-dd.
    mDateValue = new StringTextField( 12 ) ;
    mDateLabel.setLabelFor(mDateValue);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbi.set(1,2,1,2) ;
    DialogUtil.addUsingGBL(inPnl,mDateValue,gbc,1,0,1,1,anchor,gbi) ;

    gbc.weightx = 0.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbi.set(2,lSideInset,8,rSideInset) ;
    DialogUtil.addUsingGBL(viewPnl,inPnl,gbc,0,2,1,1,anchor,gbi) ;
  }


  protected JPanel setupCmdButtonPanel()
  {
    JPanel btnPnl = new JPanel(true);

    Insets mainButtonInsets = DialogUtil.getStandardButtonInsets() ;
    boolean buttonsBelow = DialogUtil.areCommandButtonsBelow();

    mOkButton = new JButton( new OkAction());
    JButton cancelButton = new JButton( new CancelAction());
    JButton helpButton = new JButton( new HelpAction());

    // Some guildline stuff for Mac users...
    //
    DialogUtil.setupMacHelpButton(helpButton);

    if ( buttonsBelow )
    {
      btnPnl.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));

      int preferredSeparation = mainButtonInsets.left + mainButtonInsets.right;

      // On Mac, Help sits alone at the left while Cancel, given all the horizontal weight and
      // anchored to the end, pushes itself and OK to the right edge with OK last; elsewhere a
      // centred row shows OK, Cancel, Help.
      if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
      {
        GridBagConstraints gbc = new GridBagConstraints() ;
        Insets gbi = new Insets(0, preferredSeparation, 0, 0) ;

        btnPnl.setLayout( new GridBagLayout() ) ;

        gbc.weightx = 0.0 ;
        gbc.weighty = 1.0 ;
        gbc.fill = GridBagConstraints.HORIZONTAL ;

        DialogUtil.addUsingGBL(btnPnl,helpButton,gbc,0,0,1,1,GridBagConstraints.FIRST_LINE_START, null) ;

        
        gbc.weightx = 1.0 ;
        gbc.fill = GridBagConstraints.NONE ;

        DialogUtil.addUsingGBL(btnPnl, cancelButton,gbc,1,0,1,1,GridBagConstraints.FIRST_LINE_END,gbi) ;
  
        gbc.weightx = 0.0 ;
        gbc.fill = GridBagConstraints.HORIZONTAL ;
        DialogUtil.addUsingGBL(btnPnl,mOkButton,gbc,2,0,1,1,GridBagConstraints.FIRST_LINE_END,gbi) ;
      }
      else
      {
        btnPnl.setLayout( new FlowLayout(FlowLayout.CENTER, preferredSeparation, 0) );
        btnPnl.add(mOkButton);
        btnPnl.add(cancelButton);
        btnPnl.add(helpButton) ;
      }
    }
    else
    {
      // Beside the view the buttons stack vertically, separated by struts sized from the button
      // insets' combined top and bottom.
      btnPnl.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap() , 0, 0));

      int preferredSeparation = mainButtonInsets.top + mainButtonInsets.bottom;
      btnPnl.setLayout(new BoxLayout(btnPnl, BoxLayout.Y_AXIS));

      btnPnl.add(Box.createVerticalStrut(preferredSeparation * 2));
      btnPnl.add(mOkButton);
      btnPnl.add(Box.createVerticalStrut(preferredSeparation));
      btnPnl.add(cancelButton);
      btnPnl.add(Box.createVerticalStrut(preferredSeparation));
      btnPnl.add(helpButton);
      btnPnl.add(Box.createVerticalStrut(preferredSeparation));
    }

    getRootPane().setDefaultButton( mOkButton ) ;

    return btnPnl ;
  }

  class HelpAction extends AbstractAction
  {
    HelpAction()
    {
      putValue( Action.NAME, BuilderResUtil.getString( "IDS_HELP" ) );
    }
    public void actionPerformed( ActionEvent ae )
    {
      doHelp();
    }
  }

  class CancelAction extends AbstractAction
  {
    CancelAction()
    {
      putValue( Action.NAME, BuilderResUtil.getString( "IDS_CANCEL" ) );
    }
    public void actionPerformed( ActionEvent ae )
    {
      dispose();
    }
  }


  class OkAction extends AbstractAction
  {
    OkAction()
    {
      putValue( Action.NAME, BuilderResUtil.getString( "IDS_OK" ) );
    }
    public void actionPerformed( ActionEvent ae )
    { 
      String dateStr = "" ;
      Date date = null ;
      boolean result = true ;
      
      // With Current selected, dateStr stays empty and result stays true, so the empty string is
      // stored, which loadData later reads as the current date.
      if (  mSpecifyDate.isSelected())
      {
        dateStr = mDateValue.getText() ;
        date = isValidDateValue( dateStr) ;
        result = (date != null) ? true : false ;
      } 
       
      if (result)
      {
        // The parsed date is reformatted into the canonical form. The formatter is not lenient,
        // so an input such as 2020-13-01 is rejected rather than rolled over.
        if (date != null)
           dateStr = mDateFormatter.format(date) ;

        mSpinnerDef.setDefaultValue(dateStr) ;
        mFrame.setModified(true) ;
        dispose() ;
      }
      else
      {
        // Selects the whole rejected text, whose length is dateStr's, and focuses the field so the
        // user can retype it.
        mDateValue.setSelectionStart(0);
        mDateValue.setSelectionEnd(dateStr.length());
        mDateValue.requestFocusInWindow();
      }
    }
  }



  private void loadData()
  {
    // Parses and formats in UTC, so the stored text does not shift with the machine's time zone.
    mDateFormatter = new SimpleDateFormat( "yyyy-MM-dd" ) ;
    TimeZone tz = TimeZone.getTimeZone( "UTC" ) ;
    // The pattern text itself is the initial field content, replaced below when a date is already
    // stored.
    mDateValue.setText( mDateFormatter.toPattern() ) ;
    mDateFormatter.setTimeZone(tz) ;
    mDateFormatter.setLenient(false) ;

    // Listeners are added before a radio is selected, so the setSelected calls below already run
    // enableOKButton and set the date field's enabled state.
    mCurrentDate.addItemListener( this ) ;
    mSpecifyDate.addItemListener( this ) ;
    
    // An empty stored default means the current date; any other text is shown as the specified
    // date without being checked.
    if ( mSpinnerDef.getDefaultValue().length() == 0 )
    {
      mCurrentDate.setSelected(true) ;
    }
    else
    {
      mSpecifyDate.setSelected(true) ;
      mDateValue.setText( mSpinnerDef.getDefaultValue() ) ;
    }
  }

  private void enableOKButton()
  {
    // Only the date label and field change: they are disabled while Current is selected and
    // enabled otherwise, and the OK button itself is left as it is.
    if (mCurrentDate.isSelected() )
    {
      mDateLabel.setEnabled(false) ;
      mDateValue.setEnabled(false) ;
      
    } 
    else
    {
      mDateLabel.setEnabled(true) ;
      mDateValue.setEnabled(true) ;
    }
  }

  /**
   * Returns the parsed date, or null after showing a warning that includes the bad text. Trailing
   * text after a valid date is treated as a bad value.
   */
  private Date isValidDateValue( String datestr)
  {
    Date date = null;
    try
    {
      // parse with a ParsePosition returns null instead of throwing, so failures are detected by
      // hand.
      ParsePosition pos = new ParsePosition( 0 );
      Date parsed = mDateFormatter.parse( datestr, pos );
      // Requiring the index to reach the end rejects trailing text: for 2020-01-05x parsing stops
      // at index 10 while the length is 11.
      if ( parsed == null || pos.getIndex() != datestr.length() )
        throw new ParseException( datestr, pos.getErrorIndex() );
      date = parsed;
    }
    catch( ParseException pe ){

      // The resource text is used as a format string with the rejected text as its argument.
      BuilderAlertPane.showWarningMessageDialog( this, 
          String.format(BuilderResUtil.getString( "ERR_DATE_CURRENT_DATE_FORMAT" ), datestr), 
          BuilderUtil.getInstance().getAppVersionString() ) ;

    }
    // A null result tells OkAction to keep the dialog open.
    return date ;
  }

  // ItemListener implementation

  public void itemStateChanged(ItemEvent e)
  {

    // Both radios report selection and deselection; enableOKButton reads the buttons' current
    // state rather than the event, so the last event of a switch leaves the field matching the
    // final choice.
    if (e.getSource() instanceof JRadioButton)
    {
      enableOKButton() ;
    }
  }
 

}
