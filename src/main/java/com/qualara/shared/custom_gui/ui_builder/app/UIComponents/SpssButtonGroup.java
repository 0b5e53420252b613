package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * Button group that also gives its members arrow key navigation, and that can include plain
 * buttons.
 */
public class SpssButtonGroup extends ButtonGroup
{
  private ButtonGroupKeylistener mArrowKeyListener = new ButtonGroupKeylistener();
	private boolean mWantToggleBehaveAsRadioGroup = false;
	
  /**
   * Creates a new <code>ButtonGroup</code>.
   */
  public SpssButtonGroup() {
  }

  /**
   * Adds the button to the group.  
   * Radio buttons, and toggle buttons while they are set to behave
   * as a radio group, get Swing's group selection handling; other
   * toggle buttons and plain buttons only join the arrow key
   * navigation of the group.
   *
   * @param b the <code>AbstractButton</code> to be added
   */
  public void add(AbstractButton b) {
    if(b == null) {
      return;
    }

    if ( b instanceof JToggleButton )
    {
    	// The radio setting is read when a button is added, so changing it later leaves existing
    	// members in their list.
    	if ( b instanceof JRadioButton || mWantToggleBehaveAsRadioGroup )
    		super.add( b );		// let Swing handle radio button selection
    	else
    		buttons.add( b );
    }
    else if ( b instanceof JButton )
    	buttons.add(b);
    
    // Every non-null button gets the key listener, even one that is neither a JToggleButton nor a
    // JButton and so was not listed.
    b.addKeyListener( mArrowKeyListener );
  }

	/**
	 *  Remove the button from the group.
	 *
	 * @param b the <code>AbstractButton</code> to be removed
	 */
	public void remove( AbstractButton b )
	{
		if ( b == null )
			return;
		
		if ( b instanceof JToggleButton )
		{
    	// Removal has to follow the same branch as add; changing the radio setting between the two
    	// leaves the button listed.
    	if ( b instanceof JRadioButton || mWantToggleBehaveAsRadioGroup )
    		super.remove( b );
    	else
    		buttons.remove( b );
    }
    else if ( b instanceof JButton )
    	buttons.remove( b );
		
		b.removeKeyListener( mArrowKeyListener );
	}

	public void setToggleBehaveAsRadioGroup( boolean wantToggleBehaveAsRadioGroup )
	{
		mWantToggleBehaveAsRadioGroup = wantToggleBehaveAsRadioGroup;
	}
	
	public boolean getToggleBehaveAsRadioGroup()
	{
		return mWantToggleBehaveAsRadioGroup;
	}

	class ButtonGroupKeylistener extends KeyAdapter
  {
	  public void keyPressed(KeyEvent e)
	  {
	  	AbstractButton button = (AbstractButton)e.getComponent();
	  	if ( e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_RIGHT )
	  	{
	  		// Moves forward with wrap-around, skipping disabled buttons; if no button is enabled,
	  		// the loop never ends.
	  		int i = buttons.indexOf(button) + 1;
	  		do
	  		{
		  		if(i == buttons.size())
		        i = 0;
		      button = buttons.elementAt(i);
		      ++i;
	  		}
	  		while( !button.isEnabled() );
        
	  		focusButton( button );
	  	}
	  	else if ( e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_LEFT )
	  	{
	  		// For the first button this gives -1, which wraps to the last index.
	  		int i = buttons.indexOf(button) - 1;	  		  		
		  	do
		  	{
					if(i == -1)
	          i += buttons.size();
		      button = buttons.elementAt(i);
		      --i;
		    }
		    while( !button.isEnabled() );

		    focusButton( button );
	  	}	  	
	  }
	  
	  private void focusButton( AbstractButton button )
	  {
	  	button.requestFocusInWindow();
	  	if ( button instanceof JRadioButton )
	  	{
	  		ButtonModel buttonModel = button.getModel();
	  		// Pressing and then releasing the armed model selects the radio button as a click
	  		// would.
	  		buttonModel.setArmed(true);
	  		buttonModel.setPressed(true);
	  		buttonModel.setPressed(false);
	  		buttonModel.setArmed(false);
			}
	  	else if ( button instanceof JButton )
	  	{
	  		// A plain button reached by the arrows becomes the default button of its root pane.
	  		JRootPane rootPane = SwingUtilities.getRootPane( button );
	  		if ( rootPane != null )
	  			rootPane.setDefaultButton((JButton)button);
			}
	  }
  }
}
