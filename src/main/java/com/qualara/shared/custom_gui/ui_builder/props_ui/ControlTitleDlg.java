/*
 * Modal dialog that edits a panel element's title in a multi-line text pane. The constructor picks
 * the starting text, and loadData turns each literal backslash-n pair into a real line break
 * before inserting it into the document that init created, so init must already have run. OkAction
 * reverses the conversion, stores the result with setTitle, marks the frame modified and disposes,
 * while Cancel only disposes. Callers read isOKPressed afterwards to learn whether the title was
 * changed.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 *  Dialog to set the control Title.
 *
 */

public class ControlTitleDlg extends BaseDialog
{
  private BuilderFrame mFrame ;
  private PanelElementDefinition mControlDef ;
  private String mDefaultTitleText = null ;
  private boolean mIsOKPressed;
 

  // Controls /////////////////////////////////////////
  
  private JLabel         mPanelLabel ;
  /**
   * These have no initializer: explicit field initializers run only after the superclass
   * constructor returns, so one here would wipe any value init assigned if init runs during
   * super(...).
   */
  private JTextPane       mTitlePane ;
  private StyledDocument  mPaneDocument ;
  
  //////////////////////////////////////////
  
    
    
  private JButton         mOkButton ;


  public ControlTitleDlg( BuilderFrame parent,  PanelElementDefinition def ) throws HeadlessException
  {
    this(parent, def, null ) ;
  }
 
  public ControlTitleDlg( BuilderFrame parent, 
                          PanelElementDefinition def,
                          String defaultTitleText ) throws HeadlessException
  {
    // true makes the dialog modal, and the resource bundle is chosen by the application locale.
    super( parent, 
           BuilderResUtil.getString( "IDS_TITLE_PROPERTY" ), 
           true,
           BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()),
           BuilderResBundle.getImageFolder());

    mFrame = parent ;
    mControlDef = def ;
    // A null defaultTitleText falls back to the definition's current title.
    mDefaultTitleText = defaultTitleText != null ? defaultTitleText : mControlDef.getTitle() ;
    mIsOKPressed = false ;
    loadData() ;
    pack();
    setLocationRelativeTo( parent );
  }

  /**
   * Empty, and HelpAction calls it, so the help action does nothing in this dialog.
   */
  public void  doHelp()
  {
  }
  
  
  /**
   * True only after OkAction ran; Cancel or any other way of closing leaves it false.
   */
  public boolean isOKPressed()
  {
    return mIsOKPressed ;
  }

  @Override
  protected void init()
  {
    super.init() ;

    JPanel viewPnl = getViewPanel();

    GridBagConstraints gbc = new GridBagConstraints();
    // Cloned so the gbi.set calls below change a private copy rather than the Insets object the
    // helper returned.
    Insets gbi =  (Insets)DialogUtil.getStandardControlInsets().clone() ;
    int anchor = GridBagConstraints.FIRST_LINE_START;
    int lSideInset = 15 ; 
    int rSideInset =  15 ;

    
    
    // panel title
    mPanelLabel = DialogUtil.createLabel(this, "IDS_CONTROL_TITLE_PANEL_TITLE" );
    
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbi.set(8,lSideInset,2,rSideInset) ;
    // Row 0 holds the label with no vertical weight, so row 1 below takes the extra height.
    DialogUtil.addUsingGBL(viewPnl,mPanelLabel,gbc,0,0,1,1,anchor,gbi) ;
   
    mTitlePane = new JTextPane();
    mPanelLabel.setLabelFor(mTitlePane);
    mPaneDocument = mTitlePane.getStyledDocument() ;

    Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
    // regular has def as its parent, so the SansSerif family set on def on the next line still
    // applies to text inserted with regular in loadData.
    Style regular = mPaneDocument.addStyle("regular", def);
    StyleConstants.setFontFamily(def, "SansSerif");
    JScrollPane sp = new JScrollPane(mTitlePane);
    sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    sp.setPreferredSize(new Dimension(400, 60));
    gbc.weightx = 0.0;
    gbc.weighty = 1.0;
    // Weighty 1.0 with fill BOTH lets the scroll pane grow in both directions from its preferred
    // 400 by 60 when the dialog is resized.
    gbc.fill = GridBagConstraints.BOTH;
    gbi.set(2, lSideInset,rSideInset,rSideInset) ;
    DialogUtil.addUsingGBL(viewPnl,sp,gbc,0,1,1,1,anchor,gbi);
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

    // Below the view, Mac puts Cancel then OK in grid columns 1 and 2 while other systems centre
    // OK then Cancel; beside the view the buttons stack vertically with struts between them.
    if ( buttonsBelow )
    {
      btnPnl.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));

      int preferredSeparation = mainButtonInsets.left + mainButtonInsets.right;

      if ( OSInfo.getOSType() == OSInfo.OSType.MAC )
      {
        GridBagConstraints gbc = new GridBagConstraints() ;
        Insets gbi = new Insets(0, preferredSeparation, 0, 0) ;

        btnPnl.setLayout( new GridBagLayout() ) ;

        gbc.weightx = 0.0 ;
        gbc.weighty = 1.0 ;
        gbc.fill = GridBagConstraints.HORIZONTAL ;

        gbc.weightx = 1.0 ;
        gbc.fill = GridBagConstraints.NONE ;

        DialogUtil.addUsingGBL(btnPnl, cancelButton,gbc,1,0,1,1,GridBagConstraints.FIRST_LINE_START,gbi) ;
        gbc.fill = GridBagConstraints.HORIZONTAL ;
        DialogUtil.addUsingGBL(btnPnl,mOkButton,gbc,2,0,1,1,GridBagConstraints.FIRST_LINE_START,gbi) ;

      }
      else
      {
        btnPnl.setLayout( new FlowLayout(FlowLayout.CENTER, preferredSeparation, 0) );
        btnPnl.add(mOkButton);
        btnPnl.add(cancelButton);
      }
    }
    else
    {
      btnPnl.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap() , 0, 0));

      int preferredSeparation = mainButtonInsets.top + mainButtonInsets.bottom;
      btnPnl.setLayout(new BoxLayout(btnPnl, BoxLayout.Y_AXIS));

      btnPnl.add(Box.createVerticalStrut(preferredSeparation * 2));
      btnPnl.add(mOkButton);
      btnPnl.add(Box.createVerticalStrut(preferredSeparation));
      btnPnl.add(cancelButton);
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
      mIsOKPressed = true ;
      // Get the text from the panel and substitute the newlines
      
      String title = mTitlePane.getText().replaceAll("(\\r|\\n|\\r\\n)+", "\\\\n");
      // Written straight into the definition passed to the constructor, after which the frame is
      // marked modified.
      mControlDef.setTitle(title) ;
      mFrame.setModified(true) ;
      dispose() ;
    }
  }



  private void loadData()
  {
    try
    {
      String s = mDefaultTitleText ;
      if (s.length() > 0)
      {
        // Replace the literal \n with newline character to display
        
        String t = s.replaceAll("\\\\n", "\n") ;
        s = t ;
      }
      // Inserted at offset 0 of the empty document with the regular style set up in init; the
      // empty catch ignores a bad offset.
      mPaneDocument.insertString(0, s , mPaneDocument.getStyle("regular"));
    }
    catch(BadLocationException e) {}
  }

  private void enableOKButton()
  {

  }
  
}
