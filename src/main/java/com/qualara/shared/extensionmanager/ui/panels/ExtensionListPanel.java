package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr.SORT_BY_KEYWORD;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Scrolling list of one ExtensionPanel per extension, with a counters panel below it. Panels are
 * cached by extension name and reused when the list is re-sorted or replaced, which keeps their
 * state. Two extensions with the same name share one panel.
 */
public class ExtensionListPanel extends JPanel implements IExtensionListListener, IExtensionSelectionListener {
	
	// Constructors ----------------------------------------------------------------------
	
	/**
	 * Construct the extension panel to control whole list of extensions from
	 * which the user can either update, install or uninstall 
	 * 
	 * @param parent : The parent UI which the resulting panel 
	 * 			does affect
	 * @param isInstalled : If the panel applies to extensions which have been 
	 * 			installed in the software package or to those extensions which are available for install.
	 * @param extensionList : The list of extensions is fed into this panel in order to display 
	 * 			the list of extensions.
	 */
	public ExtensionListPanel( ExtensionsManageDialog parent, boolean isInstalled, ArrayList<ExtensionGeneralInfo> extensionList )
	{
		// The second argument requests double buffering.
		super( new GridBagLayout(), true );
		// parent: Extension manage dialog
		mParent = parent;
		// whether the extensions are installed or not: For instance, in case
		// of "Select Installed Extensions" section of Extension Manager ,true will be set and the
		// controls will be set accordingly. 
		mIsInstalled = isInstalled; 
		// extension list 
		mExtensionList = extensionList;
		// Extension panel map
		mExtensionPanelMap = new HashMap<String, ExtensionPanel>();
		// init() creates mScrollPane and mCountersPanel, which setupPanel() needs.
		init();
		setupPanel();
	}
	
	// Public Methods --------------------------------------------------------------------

	public Vector<Object> getTraversalComponents()
	{
		Vector<Object> traversalComps = new Vector<Object>();
		
		if( mExtensionList.size() > 0 ) {
			for (ExtensionGeneralInfo extensionInfo: mExtensionList) {
				// Every listed extension is expected to have a cached panel. One whose panel was
				// never built would make get() return null here.
				traversalComps.addAll(mExtensionPanelMap.get(extensionInfo.getName()).getTraversalComponents());
			}
		}
		
		return traversalComps;
	}
	
	/**
	 * Update the counters information panel
	 */
	public void updateInfoPanel()
	{
		mCountersPanel.updateCounters();
	}
	
	/**
	 * Scroll back to the top of the Jscrollpane
	 */
	public void scrollToTop()
	{
		// The view is first moved to y=2 and then back to 0, so the second call always changes the
		// position and is not ignored as a no-op.
		mScrollPane.getViewport().setViewPosition( new Point( 0, 2 ) );
		mScrollPane.getViewport().setViewPosition( new Point( 0, 0 ) );;
	}
	
	/**
	 * Only extensions in the current list are affected. Cached panels for extensions that are
	 * filtered out keep their state.
	 */
	@Override
	/**
	 * Update selection 
	 */
	public void updateSelection( boolean val )
	{
		for (ExtensionGeneralInfo extensionInfo: mExtensionList) {
			ExtensionPanel panel = mExtensionPanelMap.get(extensionInfo.getName());
			if( null!= panel ) {
				panel.setSelected(val);
			}
		}
	}
	
	@Override
	/**
	 * Update the information inside the extension list panel with the given
	 * list of extensions. The given list of extension and the existing extension list information are desired
	 * to be the same. In case that the list of extensions(new ones) filled by the utilities 
	 * and the one set with the panel(old ones) is not the same, the new list is set and 
	 * and the list of information is updated accordingly
	 * 
	 * Update the extension list panel after sorting is done. Only the order of the panels are 
	 * updated and not a new list of panels are drawn.
	 * In case that the list of extensions has changed, we will just change the 
	 * list and not create a new list of panels.
	 * 
	 * @param newExtensionsList : The new list of extensions
	 */
	public void updateExtensionList( ArrayList<ExtensionGeneralInfo> newExtensionsList )
	{
		
		// A null argument keeps the current list and only rebuilds the panels.
		if( newExtensionsList != null )
			setExtensionList(newExtensionsList);
		
		// Update the extension list needed after each update, sorting, etc.
		updateExtensionList();
		
	}
	
	/**
	 * After processing start, it is necessary to update the statuses on the panels
	 */
	public void updateExtensionListPanelStatus()
	{
		for (ExtensionGeneralInfo extensionInfo: mExtensionList) {
			ExtensionPanel panel = mExtensionPanelMap.get(extensionInfo.getName());
			if( null!= panel ) {
				panel.updateStatus();
			}
		}
	}


	// Private Methods -------------------------------------------------------------------
	private void init()
	{		
		// create panel containing the description label and counters for selected extensions and extensions to be removed, updated, installed
		mCountersPanel = new ExtensionCountersPanel( mParent, mIsInstalled );
		// The second argument requests double buffering.
		mContentsPanel = new JPanel( true );
		mContentsPanel.setLayout( new GridBagLayout() );
		
		// EMPTY_CONTENTS wraps each message as an HTML heading, so it renders large in the JLabel.
		mEmptyLabel = new JLabel( String.format( EMPTY_CONTENTS, EmResUtil.getString( "IDS_NO_EXTENSION_MATCH" ) ) ); //$NON-NLS-1$
		mNoExtLabel = new JLabel( String.format( EMPTY_CONTENTS, EmResUtil.getString( "IDS_NO_EXTENSION_INSTALLED" ) ) ); //$NON-NLS-1$
		
		// sort the extension list

		// Installed extensions are sorted by date unless there is no Internet connection
		// and the index file is expired; installable extensions are sorted by name
		if( mIsInstalled )
		{
			if ( ExtensionMgr.getExtensionMgr().getInternetStatus() == false
					&& ExtensionMgr.isIndexExpired() == true )
			{
				// if no internet connection and index is expire, sort the extensions by name.
				mExtensionList = ExtensionMgr.getExtensionMgr().sortExtensions( mExtensionList, 
						SORT_BY_KEYWORD.SORT_BY_NAME );
			}
			else
			{
				// otherwise, sort the extensions by date
				mExtensionList = ExtensionMgr.getExtensionMgr().sortExtensions( mExtensionList, 
						SORT_BY_KEYWORD.SORT_BY_DATE );				
			}
		}
		else
		{
			// If the extension is not installed, extensions are sorted by their name
			mExtensionList = ExtensionMgr.getExtensionMgr().sortExtensions( mExtensionList, 
					SORT_BY_KEYWORD.SORT_BY_NAME );
		}
		
		// On first build, an empty list means nothing is installed. Later rebuilds pass false and
		// show the "no match" text instead.
		setupContentsPanel( true );

		mScrollPane = new JScrollPane( mContentsPanel );
		mScrollPane.setPreferredSize( new Dimension( 740, 500 ) );
		mScrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS  );
		mScrollPane.getVerticalScrollBar().setUnitIncrement( 20 );
		
		if ( ExtensionManageUtil.isDebugMode() )
		{
			mCountersPanel.setBorder( BorderFactory.createLineBorder( Color.RED )  );
			mContentsPanel.setBorder( BorderFactory.createLineBorder( Color.RED )  );
			mScrollPane.setBorder( BorderFactory.createLineBorder( Color.RED )  );
		}
	}	
	
	/**
	 * If the list of extension is empty, the panel displays the text assigned accordingly to itself
	 * normally saying that no extension is matching the search. 
	 * Otherwise, it fills the panel with the header panel for each extension in the 
	 * list of extensions.
	 * 
	 * @param showNoExtMessage whether an empty list shows the "no extension installed" text
	 * 			instead of the "no extension matching" text
	 */
	private void setupContentsPanel( boolean showNoExtMessage )
	{
			if ( mExtensionList.size() == 0 )
			{
				GridBagConstraints gridbag = new GridBagConstraints();
				gridbag.weightx = 1;
				gridbag.weighty = 0;
				int anchor = GridBagConstraints.CENTER;
				gridbag.fill = GridBagConstraints.VERTICAL; 
				
				if ( showNoExtMessage )
					DialogUtil.addUsingGBL( mContentsPanel, mNoExtLabel, gridbag, 0, 0, 1, 1, anchor, new Insets( 0, 0, 0, 0) );
				else
					DialogUtil.addUsingGBL( mContentsPanel, mEmptyLabel, gridbag, 0, 0, 1, 1, anchor, new Insets( 0, 0, 0, 0) );		
			}
			else
			{
				// The grid row is the list index, so the visual order follows the sorted list.
				for( int i = 0; i < mExtensionList.size(); ++i )
				{
					ExtensionGeneralInfo extensionInfo = mExtensionList.get( i );
					ExtensionPanel panel = mExtensionPanelMap.get(extensionInfo.getName());
					if( null == panel ) {
						panel = new ExtensionPanel( mParent, extensionInfo, mIsInstalled );
						mExtensionPanelMap.put(extensionInfo.getName(), panel);
					}
					// The counters listener is set again even on reused panels.
					panel.setICountersListener( getICountersListener() );

					GridBagConstraints gridbag = new GridBagConstraints();
					gridbag.weightx = 1;
					gridbag.weighty = 0;
					int anchor = GridBagConstraints.FIRST_LINE_START;
					gridbag.fill = GridBagConstraints.BOTH; 

					DialogUtil.addUsingGBL( mContentsPanel, panel, gridbag, 0, i, 1, 1, anchor, new Insets( 0, 0, 0, 0) );
				}
			}
	}
	
	/**
	 * This is the layout of this panel which consists the contents of the
	 * list of panels to be shown in a scrollbar and the panel which display 
	 * the counters of extensions to be installed, updated and removed
	 */
	private void setupPanel()
	{
		GridBagConstraints gridbag = new GridBagConstraints();
		gridbag.weightx = 1.0D;
		// A weighty of 10 against 1 gives almost all extra height to the scroll pane, not the
		// counters panel.
		gridbag.weighty = 10.0D;
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets dummyInsets = new Insets( 0, 0, 0, 0 );
		gridbag.fill = GridBagConstraints.BOTH;

		// The scroll pane spans four columns.
		DialogUtil.addUsingGBL( this, mScrollPane, gridbag, 0, 0, 4, 1, anchor, dummyInsets );
		gridbag.weighty = 1.0D;
		DialogUtil.addUsingGBL( this, mCountersPanel, gridbag, 0, 1, 1, 1, anchor, dummyInsets );
	}
	
	/**
	 * After each refresh, uninstallation, update, etc. the list of panels to be refreshed. 
	 */
	private void updateExtensionList()
	{
		// Removing all components also detaches the cached panels. They are added back in the new
		// order, and none are recreated.
		mContentsPanel.removeAll();
		// A fresh layout drops the old constraints held for the removed components.
		mContentsPanel.setLayout( new GridBagLayout() );

		setupContentsPanel( false );

		// The rows are laid out again in their new order, then drawn.
		revalidate();
		repaint();		
	}
	
	/**
	 * @return : The related ICountersListener to the CounterPanel can
	 * 			be acquired through this method
	 */
	public ICountersListener getICountersListener()
	{
		return mCountersPanel;
	}
	
	/**
	 * @return The list of extension related to 
	 * 			the ExtensionList
	 */
	public ArrayList<ExtensionGeneralInfo> getExtensionList()
	{
		// This is the live list, not a copy. Callers that change it change what this panel shows.
		return mExtensionList;
	}
	
	/**
	 * @param newVal The list of extensions to be used 
	 * 			for this extension list.
	 */
	public void setExtensionList( ArrayList<ExtensionGeneralInfo> newVal )
	{
		// The list is filled in place, so references handed out earlier stay current. If newVal is
		// this same list, clear() empties it first, and the result is empty.
		mExtensionList.clear();
		mExtensionList.addAll(newVal);
	}

	
	// Private Variables -----------------------------------------------------------------
	
	/** parent is the parent dialog */
	private ExtensionsManageDialog mParent; 
	/** isInstalled controls the Panel according to its need to update, uninstall or install ( Extensions ) */
	private boolean mIsInstalled; 
	/** mExtensionList contains the list of extensions to be shown in the panel */
	private ArrayList<ExtensionGeneralInfo> mExtensionList;
	/** maps extension names to their corresponding extension panels */
	private HashMap<String, ExtensionPanel> mExtensionPanelMap;
	/** mContentsPanel is the panel which holds all extension panels */
	private JPanel mContentsPanel;
	/** mScrollPane is the scroll pane which contains extension panels */
	private JScrollPane mScrollPane;
	/** mCountersPanel is the panel which holds the counter information */
	private ExtensionCountersPanel mCountersPanel;
	/** mEmptyLabel is the label which is used when no extension matches */
	private JLabel mEmptyLabel;
	/** mNoExtLabel is the label which is used when no extension is installed */
	private JLabel mNoExtLabel;
	
	private final static String EMPTY_CONTENTS = "<html><h2>%s</h2></html>"; //$NON-NLS-1$
	
}
