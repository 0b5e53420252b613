package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr.SORT_BY_KEYWORD;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Sort and select-all controls above one extension list, for either installed or installable
 * extensions. It turns user actions into notifications to three listeners, each optional and
 * replaced by its setter.
 */
public class ExtensionControlPanel extends JPanel 
implements ItemListener, ICountersNotifier, IExtensionListChangeNotifier, IExtensionSelectionChangeNotifier
{
	
	// Constructors----------------------------------------------------------------------
	/**
	 * Constructs the panel which provides interface elements which manipulate 
	 * the extension list itself.
	 * 
	 * @param parent The parent dialog
	 * @param isInstalled Whether this panel applies to installed extensions 
	 * 			(or installable extensions)
	 */
	public ExtensionControlPanel( ExtensionsManageDialog parent, boolean isInstalled )
	{
		// The second argument requests double buffering.
		super( new GridBagLayout(), true );
		// the extension manage dialog
		mParent = parent;
		// whether this ControlPanel applies to installed/installable extensions
		mIsInstalled = isInstalled;
		// list of controls for enabling/disabling
		mControls = new Vector<JComponent>();
		// init() must run before setupPanel(), because the layout adds the components that init()
		// creates.
		init();
		setupPanel();
	}
	
	
	// Public Methods --------------------------------------------------------------------
	@Override
	public void setICountersListener( ICountersListener listener )
	{
		mICountersListener = listener;
	}
	
	@Override
	public void notifyCountersChange()
	{
		if ( mICountersListener != null )
			mICountersListener.updateCounters();
	}
	
	@Override
	public void setIExtensionListListener( IExtensionListListener listener )
	{
		mIExtensionListListener = listener;
	}
	
	@Override
	public void notifyExtensionListChange( ArrayList<ExtensionGeneralInfo> list )
	{
		if ( mIExtensionListListener != null )
			mIExtensionListListener.updateExtensionList( list );
	}
	
	@Override
	public void setIExtensionSelectionListener( IExtensionSelectionListener listener )
	{
		mIExtensionSelectionListener = listener;
	}
	
	@Override
	public void notifyExtensionSelectionChange()
	{
		if( null != mIExtensionSelectionListener )
		{
			// Every listener gets the checkbox state, so one click selects or clears all
			// extensions.
			mIExtensionSelectionListener.updateSelection( mSelection.isSelected() );
		}
	}
	
	/**
	 * This acts only on the sort combo box and the select-all checkbox. It also re-enables
	 * controls that init() disabled for an empty extension list.
	 */
	public void setControlsEnabled(boolean bEnabled) {
		for (JComponent control : mControls) {
			control.setEnabled(bEnabled);
		}
	}
	
	
	// Private Methods -------------------------------------------------------------------
	/**
	 * Initializes UI elements for this panels
	 */
	private void init()
	{
		// The emptiness check below uses the manager's full list, not the list shown by this
		// panel.
		ArrayList<ExtensionGeneralInfo> extList = ExtensionMgr.getExtensionMgr().getExtensionGeneralInfos();
		Vector<String> sortOptions = new Vector<String>(2);
		
		sortOptions.add( EmResUtil.getString( "IDS_NAME" ) ); //$NON-NLS-1$
		sortOptions.add( EmResUtil.getString( "IDS_MOST_RECENT" ) ); //$NON-NLS-1$
		
		mSortOption = new JComboBox<String>( sortOptions );
		
		mSortLabel = new JLabel( EmResUtil.getString( "IDS_SORT_BY" ) ); //$NON-NLS-1$
		mSortLabel.setLabelFor( mSortOption );
		mSortLabel.setDisplayedMnemonic( EmResUtil.getAccessKey( "IDK_SORT_BY" ) ); //$NON-NLS-1$
		
		if ( mIsInstalled )
		{
			// On the installed side the checkbox selects extensions that have updates, so it takes
			// a different label.
			mSelection = new JCheckBox( new SelectAllAction( "IDS_SELECT_ALL_UPDATES" ) ); //$NON-NLS-1$
			// Date order needs a current index. Offline with an expired index, the panel falls
			// back to name order, matching ExtensionListPanel.init().
			if ( ExtensionMgr.getExtensionMgr().getInternetStatus() == false
					&& ExtensionMgr.isIndexExpired() == true )
			{
				// if no internet connection and index is expire, set the sort method to name.
				mSortOption.setSelectedIndex(0);
			}
			else
			{
				mSortOption.setSelectedIndex(1);
			}
		}
		else
		{
			mSelection = new JCheckBox( new SelectAllAction( "IDS_SELECT_ALL" ) ); //$NON-NLS-1$
			// defaults to sort by name in this case.
			mSortOption.setSelectedIndex(0);
		}
		// The listener is attached after the initial selection so that setting the default index
		// does not trigger a sort and notification.
		mSortOption.addItemListener(this);
		mControls.add(mSortOption);
		// With no extensions at all the controls start disabled. setControlsEnabled(true) would
		// enable them again.
		if(extList.size()==0) {
			mSortOption.setEnabled(false);
			mSelection.setEnabled(false);
		}
		
		mSelection.setMnemonic( EmResUtil.getAccessKey( "IDK_SELECT_ALL" ) ); //$NON-NLS-1$ 
		mControls.add(mSelection);
	}
	
	/**
	 * Constructs this panel's layout, adding and arranging the needed components
	 */
	private void setupPanel()
	{		
		GridBagConstraints gridbag = new GridBagConstraints();
		gridbag.weightx = 1;
		gridbag.weighty = 0;
		int anchor = GridBagConstraints.FIRST_LINE_START;
		gridbag.fill = GridBagConstraints.VERTICAL;

		// construct the main content panel
		JPanel cntPnl = new JPanel( new GridBagLayout() );
		
		DialogUtil.addUsingGBL( cntPnl, mSortLabel, gridbag, 0, 0, 1, 1, anchor, new Insets( 0, 0, 0, 4) );
		// Guarantees no odd gap between these two elements
		DialogUtil.addUsingGBL( cntPnl, mSortOption, gridbag, 1, 0, 1, 1, anchor, new Insets( 0, 0, 0, 0) );
		// The label and combo box share an inner panel so that the outer weightx does not spread
		// them apart.
		DialogUtil.addUsingGBL( this, cntPnl, gridbag, 0, 0, 1, 1, anchor, new Insets( 0, 0, 0, 4) );
		// add if Internet is available. Otherwise, only the sortOption is displayed.
		if ( ExtensionMgr.getExtensionMgr().getInternetStatus() == true )
		{
			// Offline, the select-all checkbox is never added to the panel, though it still exists
			// and still receives calls.
			DialogUtil.addUsingGBL( this, mSelection, gridbag, 1, 0, 1, 1, GridBagConstraints.LAST_LINE_END, new Insets( 2, 2, 0, 20) );
		}
		 
		if ( ExtensionManageUtil.isDebugMode() )
		{
			cntPnl.setBorder( BorderFactory.createLineBorder( Color.RED )  );
		}
	}
	
	/**
	 * Only SELECTED events are handled. A combo box change also fires DESELECTED for the old item,
	 * which would otherwise sort twice.
	 */
	public void itemStateChanged( ItemEvent ie )
	{
		if( ie.getStateChange() == ItemEvent.SELECTED )
		{
			SORT_BY_KEYWORD sortOption;
			
			// The item is matched against the localized text, so anything other than the name
			// entry sorts by date.
			if( ((String)ie.getItem()).equals( EmResUtil.getString( "IDS_NAME" ) ) ) { //$NON-NLS-1$
				sortOption = SORT_BY_KEYWORD.SORT_BY_NAME;
			} else {
				sortOption = SORT_BY_KEYWORD.SORT_BY_DATE;
			}
			ArrayList<ExtensionGeneralInfo> sortedList = ExtensionMgr.getExtensionMgr().
					sortExtensions( getExtListPanel().getExtensionList(), sortOption);
			notifyExtensionListChange( sortedList );
			repaint();
		}
	}
	
	/**
	 * @param selected Controls whether the "select all" checkbox is selected, depending 
	 *	upon the circumstances
	 */
	public void setSelectionStatus( boolean selected )
	{
		mSelection.setSelected( selected );
	}
	
	/**
	 * @return The appropriate sorting option
	 */
	public SORT_BY_KEYWORD getSortOption()
	{
		// Index 0 is the name entry because init() adds the name option first.
		if( mSortOption.getSelectedIndex() == 0 )
		{
			return SORT_BY_KEYWORD.SORT_BY_NAME;
		}
		else
		{
			return SORT_BY_KEYWORD.SORT_BY_DATE;
		}
	}
	
	/**
	 * @return All components inside this control panel
	 */
	public Vector<Object> getTraversalComponents()
	{
		// Offline this list is empty, because the checkbox is not shown. The combo box is also
		// left out of traversal then.
		Vector<Object> traversalComps = new Vector<Object>();		
		// the following sequence of adding is important.		
		// check if Internet is available
		if ( ExtensionMgr.getExtensionMgr().getInternetStatus() == true )
		{
			traversalComps.add( mSortOption );				
			traversalComps.add( mSelection );				
		}

		return traversalComps;
	}
		
	/**
	 * @return This panel's corresponding ExtensionListPanel
	 */
	private ExtensionListPanel getExtListPanel()
	{
		return mParent.getExtListPanel( mIsInstalled );
	}
	
	
	// Private Classes -------------------------------------------------------------------
	/**
	 * An action which dictates that all extensions be selected/deselected
	 *
	 */
	class SelectAllAction extends AbstractAction {
		
		/**
		 * keyName is a resource key, and the displayed text is looked up from it.
		 */
		SelectAllAction( String keyName )
		{
			putValue( Action.NAME, EmResUtil.getString( keyName ) );
		}
		
		public void actionPerformed(ActionEvent e) 
		{
			Set<ExtensionProperty> propertySet = new HashSet<ExtensionProperty>();
			
			if(!mIsInstalled) {
				propertySet.add(ExtensionProperty.NOT_INSTALLED);
			}
			// propertySet is built here but is not used further below.
			propertySet.add( ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE);
			
			// The selection goes out before the counters update, so the counts reflect the newly
			// selected panels.
			notifyExtensionSelectionChange();
			notifyCountersChange();
			repaint();
			mParent.updateOkButton();			
		}
	}

	// Private Variables -----------------------------------------------------------------
	private JComboBox              mSortOption;
	private JLabel                 mSortLabel;
	private JCheckBox              mSelection;
	private ExtensionsManageDialog mParent;
	private boolean                mIsInstalled;
	private Vector<JComponent> mControls;
	
	private ICountersListener mICountersListener;
	private IExtensionListListener mIExtensionListListener;
	private IExtensionSelectionListener mIExtensionSelectionListener;

	
	
}
