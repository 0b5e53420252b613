/*
 * A Swing panel that filters the extension list by a search text and by groups of checkboxes for
 * category, language, provider and installation state, plus an optional private-extension toggle.
 * Each control change updates one of four shared filter sets and then runs ApplyAction.
 * ApplyAction resolves a lazily cached extension list (plus the private list on the installed tab)
 * through ExtensionMgr, sorts the result and pushes it to the registered listeners and the owning
 * dialog. The constructor must run init before setupPanel, because setupPanel only lays out
 * components that init creates.
 */
package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo.CATEGORY;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo.LANGUAGE;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo.PROVIDER;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class RefinePanel extends JPanel 
    implements ICountersNotifier, IExtensionListChangeNotifier, IExtensionSelectionChangeNotifier{   
    
    
    //counters interface
    private ICountersListener  mICountersListener;   
    
    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setICountersListener(ICountersListener iNotifier){
        mICountersListener = iNotifier;
    }

    /**
     * Called near the end of every ApplyAction run; does nothing while no listener is set.
     */
    public void notifyCountersChange(){
        if (null != mICountersListener)
            mICountersListener.updateCounters();
    }
    
    
    // Notification to parent panels
    private IExtensionListListener mIExtensionListListener;  
    
    /**
     * Sets the Listener for changes to the list of displayed extensions
     * @param iNotifier the listener
     */
    public void setIExtensionListListener(IExtensionListListener iNotifier){
        mIExtensionListListener = iNotifier;
    }
    
    /**
     * Receives the filtered and sorted list built by ApplyAction; the call is dropped if no
     * listener is registered.
     */
    public void notifyExtensionListChange(ArrayList<ExtensionGeneralInfo> egi){
        if (null != mIExtensionListListener)
            mIExtensionListListener.updateExtensionList(egi);
    }  
    
    private IExtensionSelectionListener mIExtensionSelectionListener;
    /**
     * interface for parent panel to set itself to be notified when the list is filtered
     * @param iNotifier the listener
     */
    public void setIExtensionSelectionListener(IExtensionSelectionListener iNotifier){
        mIExtensionSelectionListener = iNotifier;
    }
    
    /**
     * Always passes false to updateSelection; ApplyAction skips this call when a checkbox
     * triggered the apply (see mLeftSideChanged).
     */
    public void notifyExtensionSelectionChange(){
        if (null != mIExtensionSelectionListener)
            mIExtensionSelectionListener.updateSelection(false);
    }
    
	/**
	 * Puts the ID into the search field and clicks the hidden apply button, so the list is
	 * filtered by that text. Setting the text does not fire the key listener, and doClick fires
	 * nothing while the button is disabled, for example after setControlsEnabled(false).
	 */
	public void doFilterOutExtension(String extID) {
		mSearchText.setText(extID);
		mApplyButton.doClick();
	}

    
    /*Filtering variables*/
    private ArrayList<ExtensionGeneralInfo> mExtensionListCache;    
    /**
     * True for the installed tab and false for the gallery tab; it chooses the default state
     * filter, the cache contents, the layout and the tab ID.
     */
    private final boolean mIsInstalledTab;
    private final ExtensionsManageDialog mParent;
    /**
     * The four filter sets are filled and emptied by CheckboxAction and passed unchanged to
     * resolveExtensionList on each apply.
     */
    Set<GitHubInfo.CATEGORY> mCategory;
    Set<GitHubInfo.PROVIDER> mProvider;
    Set<GitHubInfo.LANGUAGE> mLang;
    /**
     * Holds ExtensionProperty values; the single Installed checkbox maps to two values here (see
     * the "Installed" marker in init).
     */
    Set<ExtensionProperty> mState;    
      
    // Elements
    private JButton mApplyButton;
    private JLabel mSearchLabel;
    private JTextField mSearchText;    
    private JCheckBox mCat_ana, mCat_dat, mCat_geo, mCat_pre, mCat_uti, mCat_vis, mCat_wat;
    private JCheckBox mLan_nat, mLan_jav, mLan_py2, mLan_py3, mLan_r;
    private JCheckBox mPro_bp, mPro_com, mPro_ibm;
    private JCheckBox mSta_ins, mSta_not, mSta_upd;
    private JCheckBox mPrivate;
    private JPanel mInfoPanel;
    private ArrayList<ExtensionGeneralInfo> mPrivateExtList; //fetched at construction for the installed tab
    
    /**
     * The components whose enabled state setControlsEnabled toggles; mSearchLabel is not in it,
     * and mLan_py2 is added only outside AppType.STATS.
     */
    private final Vector<JComponent> mControls;    
    /**
     * True only while a CheckboxAction is running ApplyAction, so that run skips
     * notifyExtensionSelectionChange.
     */
    private boolean mLeftSideChanged;
    
    /**
     * constructor.
     * 
     * @param parent the owning dialog
     * @param installed mode: for installed (true), or gallery (false)
     */
    public RefinePanel(ExtensionsManageDialog parent, boolean installed){
        
        // Lays out the panel with a GridBagLayout and turns on double buffering.
        super(new GridBagLayout(), true);
        mIsInstalledTab = installed; 
        mParent = parent;
        mControls = new Vector<JComponent>();
        
        // Setup filtering sets
        mCategory = new HashSet<GitHubInfo.CATEGORY>();
        mProvider = new HashSet<GitHubInfo.PROVIDER>();
        mLang = new HashSet<GitHubInfo.LANGUAGE>();
        mState = new HashSet<ExtensionGeneralInfo.ExtensionProperty>();
        
        // Load panel
        init();
        // Runs after init, because it places components and the info panel that init has just
        // created.
        setupPanel();
    }
    
    /**
     * Applies the same flag to every entry in mControls, the private checkbox included, whatever
     * state init left it in.
     */
    public void setControlsEnabled(boolean enabled){
        for (JComponent comp : mControls)
            comp.setEnabled(enabled);
    } 
    
    /**
     * Both conditions are needed because init can leave the checkbox selected but disabled, which
     * must not count as showing private extensions.
     */
    public boolean isShowPrivateExtensions() {
    	return mPrivate.isEnabled() && mPrivate.isSelected();
    }
    
    /**
     * Builds every control and resets both list caches; it is called only from the constructor.
     */
    private void init(){
        
        mExtensionListCache = null;  
        mPrivateExtList = null;
        
        // Filter controls, search
        mSearchLabel = new JLabel(EmResUtil.getString("IDS_SEARCH"));
        mSearchText = new JTextField(12);   
        // keyTyped reruns the filter on Enter, and keyReleased reruns it after every released key,
        // so the list follows typing, deleting and pasting live; Enter therefore runs it twice.
        mSearchText.addKeyListener(new KeyAdapter(){
				@Override
				public void keyTyped(KeyEvent keyEvent) {
					if (keyEvent.getKeyChar() == '\n') {
						// The null event is fine because ApplyAction never reads its argument.
						new ApplyAction().actionPerformed(null);
					}
				}

				@Override
	            public void keyReleased(KeyEvent e){
	                // Handle delete, backspace and other cut/paste related functions
	                if (e.getSource() == mSearchText)
	                    new ApplyAction().actionPerformed(null);
	            }
            });
        mControls.add(mSearchText);
        mSearchLabel.setLabelFor(mSearchText);
        // getAccessKey returns a boxed key code, unboxed here for the mnemonic.
        mSearchLabel.setDisplayedMnemonic(EmResUtil.getAccessKey("IDK_SEARCH").intValue());
        
        // Filter controls, categories:  ANALYSIS, DATA_MANIPULATION, GEOSPATIAL, PRESENTATION, UTILITY, VISUALIZATION, WATSON;
        mCat_ana = new JCheckBox(new CheckboxAction("IDS_ANALYSIS", CATEGORY.ANALYSIS));
        mCat_dat = new JCheckBox(new CheckboxAction("IDS_DATA_MANIPULATION", CATEGORY.DATA_MANIPULATION));
        mCat_geo = new JCheckBox(new CheckboxAction("IDS_GEOSPATIAL", CATEGORY.GEOSPATIAL));
        mCat_pre = new JCheckBox(new CheckboxAction("IDS_PRESENTATION", CATEGORY.PRESENTATION));
        mCat_uti = new JCheckBox(new CheckboxAction("IDS_UTILITY", CATEGORY.UTILITY));
        mCat_vis = new JCheckBox(new CheckboxAction("IDS_VISUALIZATION", CATEGORY.VISUALIZATION));
        mCat_wat = new JCheckBox(new CheckboxAction("IDS_WATSON", CATEGORY.WATSON));
        mControls.add(mCat_ana);
        mControls.add(mCat_dat);
        mControls.add(mCat_geo);
        mControls.add(mCat_pre);
        mControls.add(mCat_uti);
        mControls.add(mCat_vis);
        mControls.add(mCat_wat);
        
        // Filter controls, languages
        if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
            mLan_nat = new JCheckBox(new CheckboxAction("IDS_STATS_SYNTAX", LANGUAGE.NATIVE_PRODUCT));
        else
            mLan_nat = new JCheckBox(new CheckboxAction("IDS_LAN_NATIVE", LANGUAGE.NATIVE_PRODUCT));
        mLan_jav = new JCheckBox(new CheckboxAction("IDK_LAN_JAVA", LANGUAGE.JAVA));
        // Under AppType.STATS mLan_py2 stays null, so every later use of it sits in a non-STATS
        // branch.
        if (ExtensionManageUtil.getInstance().getAppType() != AppType.STATS)
            mLan_py2 = new JCheckBox(new CheckboxAction("IDK_LAN_PY2", LANGUAGE.PYTHON2));
        mLan_py3 = new JCheckBox(new CheckboxAction("IDK_LAN_PY3", LANGUAGE.PYTHON3));
        mLan_r = new JCheckBox(new CheckboxAction("IDK_LAN_R", LANGUAGE.R));
        mControls.add(mLan_nat);
        mControls.add(mLan_jav);
        if (ExtensionManageUtil.getInstance().getAppType() != AppType.STATS)
            mControls.add(mLan_py2);
        mControls.add(mLan_py3);
        mControls.add(mLan_r);

        // Filter controls, providers
        mPro_bp = new JCheckBox(new CheckboxAction("IDS_BUSINESS_PARTNER", PROVIDER.BUSINESS_PARTNER));
        mPro_com = new JCheckBox(new CheckboxAction("IDS_COMMUNITY", PROVIDER.COMMUNITY));
        mPro_ibm = new JCheckBox(new CheckboxAction("IDS_IBM", PROVIDER.IBM));
        mControls.add(mPro_bp);
        mControls.add(mPro_com);
        mControls.add(mPro_ibm);    
        
        // Filter controls, installation state
        mSta_ins = new JCheckBox(new CheckboxAction("IDS_INSTALLED", "Installed"));    //used like custom ALL_INSTALLED enum
        mSta_not = new JCheckBox(new CheckboxAction("IDS_NOT_INSTALLED", ExtensionProperty.NOT_INSTALLED));
        mSta_upd = new JCheckBox(new CheckboxAction("IDS_UPDATE_AVAILABLE", ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE));
        // The gallery tab starts with Not Installed checked and in mState, so its first apply
        // lists only uninstalled extensions.
        if (!mIsInstalledTab){
            mSta_not.setSelected(true);
            mState.add(ExtensionGeneralInfo.ExtensionProperty.NOT_INSTALLED);  //default state filter for the gallery tab
        }
        mControls.add(mSta_ins);
        mControls.add(mSta_not);
        mControls.add(mSta_upd);

        
        // Hidden apply button; the checkbox actions run ApplyAction directly
        mApplyButton = new JButton(new ApplyAction());
        mApplyButton.setMnemonic(EmResUtil.getAccessKey("IDK_APPLY").intValue());
        // Widens the preferred size by 20 pixels, for example 80 to 100, before the button is laid
        // out.
        Dimension db = mApplyButton.getPreferredSize();
        db.width += 20;
        mApplyButton.setPreferredSize(db);
        mControls.add(mApplyButton);
        mApplyButton.setVisible(false);
        
        mPrivate = new JCheckBox(new PrivateExtensionAction("IDS_SHOW_PRIVATE_EXTENSIONS"));
        mPrivate.setMnemonic(EmResUtil.getAccessKey("IDK_PRIVATE_EXTENSION").intValue());
        
        // Defaults to selected but disabled, which isShowPrivateExtensions treats as off; the
        // gallery tab keeps this state.
        mPrivate.setSelected(true);
        mPrivate.setEnabled(false);
        if(mIsInstalledTab) {
        	// With no internet and an expired index the box stays disabled and is also unselected;
        	// otherwise the installed tab enables it and loads the private list.
        	if(!ExtensionMgr.getExtensionMgr().getInternetStatus() && ExtensionMgr.isIndexExpired()) {
        		mPrivate.setSelected(false);
        	} else {
        		mPrivate.setEnabled(true);
        		
        		// Get Private extension list if we haven't done it already
                if (null == mPrivateExtList) {
                    mPrivateExtList = new ArrayList<ExtensionGeneralInfo>();
                    final ArrayList<ExtensionGeneralInfo> allExts = ExtensionMgr.getExtensionMgr().getExtensionGeneralInfos();
                    final Set<ExtensionGeneralInfo.ExtensionProperty> stateSet = new HashSet<ExtensionGeneralInfo.ExtensionProperty>();
                    stateSet.add(ExtensionGeneralInfo.ExtensionProperty.PRIVATE);
                    // The result is read back from allExts, so filterStatus is relied on to reduce
                    // that list in place to PRIVATE entries.
                    ExtensionMgr.getExtensionMgr().filterStatus(allExts, stateSet); //reduce to proper status
                    // Copies the entries out before allExts is cleared, so mPrivateExtList keeps
                    // them.
                    this.mPrivateExtList.addAll(allExts);
                    allExts.clear(); 
                }
        	}
        } 
        mControls.add(mPrivate);
        
        
        // The info panel puts the icon in column 0 across two rows and the two notice lines in
        // column 1; setupPanel shows it only on the installed tab.
        ImageIcon infoIcon = new ImageIcon(EmResUtil.getImageResource("infodot.png"));
        JLabel infoDot = new JLabel();
        JLabel infoLine1 = new JLabel(EmResUtil.getString("IDS_PRIVATE_NOTICE1"));
        JLabel infoLine2 = new JLabel(EmResUtil.getString("IDS_PRIVATE_NOTICE2"));
        infoDot.setIcon(infoIcon);
        mInfoPanel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx=0.0;gbc.weighty=0.0;
        int anchor = GridBagConstraints.LINE_START;
        Insets insets = new Insets(0,0,0,0);
        
        gbc.fill = GridBagConstraints.BOTH;        
        DialogUtil.addUsingGBL(mInfoPanel, infoDot,   gbc, 0, 0, 1, 2, anchor,  insets);   //(panel, comp, gbc, x, y, width, height, anchor, insets)
        DialogUtil.addUsingGBL(mInfoPanel, infoLine1, gbc, 1, 0, 1, 1, anchor,  insets);
        DialogUtil.addUsingGBL(mInfoPanel, infoLine2, gbc, 1, 1, 1, 1, anchor,  insets);
    }    
    /**
     * Switches the state filter to both installed states and drops NOT_INSTALLED without running
     * ApplyAction, so the caller must trigger an apply to refresh the list.
     */
    public void setInstalledCheck() {
        mSta_ins.setSelected(true);
        mSta_not.setSelected(false);
        mState.add(ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE);
        mState.add(ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE);
        mState.remove(ExtensionGeneralInfo.ExtensionProperty.NOT_INSTALLED);        
    }

    /**
     * Row 0 holds the titled Refine By box across two columns; below it the gallery tab places the
     * hidden apply button, and the installed tab places the private checkbox and the info panel.
     */
    private void setupPanel() {

        GridBagConstraints gbcPanel = new GridBagConstraints();
        gbcPanel.weightx=1.0;gbcPanel.weighty=0.0;
        int anchor = GridBagConstraints.LINE_START;
        final int offset = DialogUtil.getGroupBoxInnerMargin();
        Insets insets = new Insets(0, 0, 0, 0);
        gbcPanel.fill = GridBagConstraints.BOTH;
        
        JPanel refineBy = new JPanel(new GridBagLayout(), true); //outside panel
        refineBy.setBorder(BorderFactory.createTitledBorder(EmResUtil.getString("IDS_REFINE_BY")));
        DialogUtil.addUsingGBL(this, refineBy, gbcPanel, 0, 0, 2, 1, anchor, insets); 
        
       if(!mIsInstalledTab){
           // Cloned so that changing fill to VERTICAL does not alter gbcPanel, which is reused for
           // every later row.
           GridBagConstraints gbcApply = (GridBagConstraints) gbcPanel.clone();
           gbcApply.fill = GridBagConstraints.VERTICAL;
           DialogUtil.addUsingGBL(this, mApplyButton, gbcApply, 1, 1, 1, 1, GridBagConstraints.LINE_END, new Insets(offset, 0, 0, 3));
           
       }else{
           DialogUtil.addUsingGBL(this,  mPrivate, gbcPanel, 0, 1, 2, 1, anchor, insets);  
           DialogUtil.addUsingGBL(this,  mInfoPanel, gbcPanel, 0, 2, 2, 1, anchor, new Insets(0,10,0,0));
       }
       
        // Add search line        
        DialogUtil.addUsingGBL(refineBy, mSearchLabel, gbcPanel, 0, 0, 1, 1, anchor, insets);         
        DialogUtil.addUsingGBL(refineBy, mSearchText, gbcPanel, 1, 0, 1, 1, anchor, new Insets(offset, 0, 0, 3));
        
        // Create groupboxes to logically section
        JPanel categorySect = new JPanel(new GridBagLayout(), true);
        categorySect.setBorder(BorderFactory.createTitledBorder(EmResUtil.getString("IDS_CATEGORY")));
        
        JPanel langSect = new JPanel(new GridBagLayout(), true);
        langSect.setBorder(BorderFactory.createTitledBorder(EmResUtil.getString("IDS_LANGUAGE")));
        
        JPanel proSect = new JPanel(new GridBagLayout(), true);
        proSect.setBorder(BorderFactory.createTitledBorder(EmResUtil.getString("IDS_PROVIDER")));
        
        JPanel staSect = new JPanel(new GridBagLayout(), true);
        staSect.setBorder(BorderFactory.createTitledBorder(EmResUtil.getString("IDS_STATE")));
        
        // Add checkbox groups
        DialogUtil.addUsingGBL(refineBy, categorySect, gbcPanel, 0, 1, 2, 1, anchor, insets);
        DialogUtil.addUsingGBL(refineBy,    langSect, gbcPanel, 0, 2, 2, 1, anchor, insets);
        // Without internet the State group is left out, so the provider group takes the bottom
        // margin and the installed tab's apply button sits at row 4 instead of row 5.
        if(!ExtensionMgr.getExtensionMgr().getInternetStatus()){
            DialogUtil.addUsingGBL(refineBy,   proSect, gbcPanel, 0,  3, 2, 1, anchor, new Insets(offset, 0, 6, 0));
            if(mIsInstalledTab){
                GridBagConstraints gbcApply = (GridBagConstraints) gbcPanel.clone();
                gbcApply.fill = GridBagConstraints.VERTICAL;
                DialogUtil.addUsingGBL(refineBy, mApplyButton, gbcApply, 1, 4, 1, 1, GridBagConstraints.LINE_END, new Insets(offset, 0, 2, 3));
            }
            
        }else{
            DialogUtil.addUsingGBL(refineBy,   proSect, gbcPanel, 0,  3, 2, 1, anchor, insets);
            DialogUtil.addUsingGBL(refineBy,   staSect, gbcPanel, 0,  4, 2, 1, anchor, new Insets(offset, 0, 6, 0));            
            if(mIsInstalledTab){
                GridBagConstraints gbcApply = (GridBagConstraints) gbcPanel.clone();
                gbcApply.fill = GridBagConstraints.VERTICAL;
                DialogUtil.addUsingGBL(refineBy, mApplyButton, gbcApply, 1, 5, 1, 1, GridBagConstraints.LINE_END, new Insets(offset, 0, 2, 3));
            }
            
        }
        
        // Populate groups        
        DialogUtil.addUsingGBL(categorySect, mCat_ana, gbcPanel, 0, 0, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(categorySect, mCat_dat, gbcPanel, 0, 1, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(categorySect, mCat_geo, gbcPanel, 0, 2, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(categorySect, mCat_pre, gbcPanel, 0, 3, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(categorySect, mCat_uti, gbcPanel, 0, 4, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(categorySect, mCat_vis, gbcPanel, 0, 5, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(categorySect, mCat_wat, gbcPanel, 0, 6, 1, 1, anchor, insets);
        
        // The STATS layout shows native, Java and R, with Python 3 on the next row; the other
        // layout shows only Python 2 and R, although all of these boxes stay in mControls.
        if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
            DialogUtil.addUsingGBL(langSect, mLan_nat, gbcPanel, 0, 0, 2, 1, anchor, insets);
            DialogUtil.addUsingGBL(langSect, mLan_jav, gbcPanel, 0, 1, 1, 1, anchor, insets);
            DialogUtil.addUsingGBL(langSect, mLan_r, gbcPanel, 1, 1, 1, 1, anchor, insets);
            DialogUtil.addUsingGBL(langSect, mLan_py3, gbcPanel, 0, 2, 1, 1, anchor, insets);
        }
        else {
            DialogUtil.addUsingGBL(langSect, mLan_py2, gbcPanel, 0, 0, 1, 1, anchor, insets);
            DialogUtil.addUsingGBL(langSect, mLan_r, gbcPanel, 0, 1, 1, 1, anchor, insets);            
        }
        
        DialogUtil.addUsingGBL(proSect, mPro_bp, gbcPanel, 0, 0, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(proSect, mPro_com, gbcPanel, 0, 1, 1, 1, anchor, insets);
        DialogUtil.addUsingGBL(proSect, mPro_ibm, gbcPanel, 0, 2, 1, 1, anchor, insets);

        // Only with internet are state boxes placed: the gallery tab shows all three, and the
        // installed tab shows only Update Available.
        if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
            if(!mIsInstalledTab){
                DialogUtil.addUsingGBL(staSect, mSta_ins, gbcPanel, 0, 0, 1, 1, anchor, insets);
                DialogUtil.addUsingGBL(staSect, mSta_not, gbcPanel, 0, 1, 1, 1, anchor, insets);
                DialogUtil.addUsingGBL(staSect, mSta_upd, gbcPanel, 0, 2, 1, 1, anchor, insets);
            }else{
                DialogUtil.addUsingGBL(staSect, mSta_upd, gbcPanel, 0, 0, 1, 1, anchor, insets);
            }
        }
    }

	/**
	 * read the list of currently available extensions for filtering
	 * 
	 * @return cached list of extensions, loaded on first use
	 */
    private ArrayList<ExtensionGeneralInfo> getCachedList(){

        // load unfiltered list
        if (null == mExtensionListCache) {
            mExtensionListCache = new ArrayList<ExtensionGeneralInfo>();
            final ArrayList<ExtensionGeneralInfo> allExts = ExtensionMgr.getExtensionMgr().getExtensionGeneralInfos();
            final Set<ExtensionGeneralInfo.ExtensionProperty> stateSet = new HashSet<ExtensionGeneralInfo.ExtensionProperty>();
            if(!mIsInstalledTab){
                stateSet.add(ExtensionGeneralInfo.ExtensionProperty.NOT_INSTALLED);
            }
            stateSet.add(ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE);
            if(ExtensionMgr.getExtensionMgr().getInternetStatus()){
                stateSet.add(ExtensionGeneralInfo.ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE);    
            }
            
            // As in init, filterStatus is relied on to shrink allExts in place before the copy is
            // taken.
            ExtensionMgr.getExtensionMgr().filterStatus(allExts, stateSet); //reduce to proper status
            this.mExtensionListCache.addAll(allExts);
            allExts.clear();           
        }
        return mExtensionListCache;
    }
    
    /**
     * gets the items to be reported for tab traversal or focus changes
     */
    public Vector<Object> getTraversalComponents(){
        
        // The order follows the visual layout top to bottom; the language entries mirror the
        // app-type branches of setupPanel, and the private checkbox is listed on both tabs.
        Vector<Object> jcboxes = new Vector<Object>();
        jcboxes.add(mSearchText);
        jcboxes.add(mCat_ana);
        jcboxes.add(mCat_dat);
        jcboxes.add(mCat_geo);
        jcboxes.add(mCat_pre);
        jcboxes.add(mCat_uti);
        jcboxes.add(mCat_vis);
        jcboxes.add(mCat_wat);
        if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
            jcboxes.add(mLan_nat);
            jcboxes.add(mLan_jav);
            jcboxes.add(mLan_r);
            jcboxes.add(mLan_py3);
        }
        else {
            jcboxes.add(mLan_py2);
            jcboxes.add(mLan_r);
        }
        jcboxes.add(mPro_bp);
        jcboxes.add(mPro_com);
        jcboxes.add(mPro_ibm);
        
        // The gallery tab lists all three state boxes, and the installed tab lists only Update
        // Available, matching what setupPanel places when online.
        if(!mIsInstalledTab){
            jcboxes.add(mSta_ins);
            jcboxes.add(mSta_not);
        }
        jcboxes.add(mSta_upd);
        jcboxes.add(mPrivate);
        
        return jcboxes;
    }    
    
    /**
     * Stores the localized label as NAME and the filter value under the "_type" key;
     * actionPerformed routes by that value's runtime type.
     */
    class CheckboxAction extends AbstractAction{
        CheckboxAction(String key, Object type){
            this.putValue(NAME, EmResUtil.getString(key));
            this.putValue("_type", type);
        }
        public void actionPerformed(ActionEvent ae){
            // Assumes every event source is a JCheckBox that carries this kind of action; the
            // "_type" value is read back through the source.
            JCheckBox src = (JCheckBox) ae.getSource();
            Object obj = src.getAction().getValue("_type");            
            if(obj instanceof CATEGORY){
                updateSearchSet(src.isSelected(), (CATEGORY)obj);
            }else if (obj instanceof LANGUAGE){
                updateSearchSet(src.isSelected(), (LANGUAGE)obj);
            }else if (obj instanceof PROVIDER){
                updateSearchSet(src.isSelected(), (PROVIDER)obj);
            }else if (obj instanceof ExtensionProperty){
                updateSearchSet(src.isSelected(), (ExtensionProperty)obj);
            }else if (obj instanceof String && obj.equals("Installed")) {
                updateSearchSet(src.isSelected(), ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE);
                if(!mSta_upd.isSelected()){
                    updateSearchSet(src.isSelected(), ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE);
                }
            }
            // The flag brackets the apply so it skips the selection notification, then is reset
            // for later searches and clicks.
            mLeftSideChanged = true;
            (new ApplyAction()).actionPerformed(null);
            mLeftSideChanged = false;
            
        }        
        private void updateSearchSet(boolean add, CATEGORY cat){
            if (add)
                mCategory.add(cat);
            else
                mCategory.remove(cat);
        }
        private void updateSearchSet(boolean add, LANGUAGE lang){
            if (add)
                mLang.add(lang);
            else
                mLang.remove(lang);
        }
        private void updateSearchSet(boolean add, PROVIDER pro){
            if (add)
                mProvider.add(pro);
            else
                mProvider.remove(pro);
        } 
        /**
         * Removing UPDATE_AVAILABLE is skipped while Installed is checked, because Installed
         * covers both installed states. Example: Installed on and Update Available unchecked
         * leaves UPDATE_AVAILABLE in mState.
         */
        private void updateSearchSet(boolean add, ExtensionProperty sta){
            if (add)
                mState.add(sta);
            else if(sta == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE){
                if(!mSta_ins.isSelected()){
                    mState.remove(sta);    
                }
            }else{
                mState.remove(sta);
            }
        } 
        
    }
    
    /**
     * Every filter trigger builds a fresh instance and calls actionPerformed directly; it reads
     * only the shared sets, the search text and the caches.
     */
    public class ApplyAction extends AbstractAction{
        
        ApplyAction(){
            putValue(NAME, EmResUtil.getString("IDS_APPLY"));
        }

        public void actionPerformed(ActionEvent arg0){
        	// Filters the cached list against all four sets and the current search text in one
        	// call to ExtensionMgr.
        	ArrayList<ExtensionGeneralInfo> extList = ExtensionMgr.getExtensionMgr().resolveExtensionList(getCachedList(), mProvider, mCategory, mLang, mState, mSearchText.getText());
            // Private matches are appended after the regular matches and then sorted together with
            // them, so they are not kept as a separate block.
            if(mPrivate.isEnabled() && mPrivate.isSelected() && mPrivateExtList != null) {
            	ArrayList<ExtensionGeneralInfo> priList = ExtensionMgr.getExtensionMgr().resolveExtensionList(mPrivateExtList, mProvider, mCategory, mLang, mState, mSearchText.getText());
            	if(!priList.isEmpty()) {
            		extList.addAll(priList);
            	}
            }
            // Sorting is skipped for an empty list; the empty list is still sent to the listeners
            // below.
            if (extList.size() > 0) {
                // The sort option is stored per tab in the parent and looked up by getTabID.
                final ExtensionMgr.SORT_BY_KEYWORD currentSortOption = mParent.getSortOption(getTabID());
                extList = ExtensionMgr.getExtensionMgr().sortExtensions(extList, currentSortOption);
            }
            // The order matters: selection change, select-all reset, new list, scroll to top,
            // counters and then the OK button, so the counters and OK state see the new list.
            if(!mLeftSideChanged) notifyExtensionSelectionChange();
            mParent.unCheckSelectAll(mIsInstalledTab);
            notifyExtensionListChange(extList);
            mParent.scrollToTop(mIsInstalledTab);
            notifyCountersChange();
            mParent.updateOkButton();
            
        }
        
        /**
         * Returns 1 only for the installed tab while online, and 0 otherwise. Example: the
         * installed tab offline returns 0, the same ID as the gallery tab.
         */
        private int getTabID(){
            int cond = 0;
            if (ExtensionMgr.getExtensionMgr().getInternetStatus()) {                
                if(mIsInstalledTab) cond = 1;
            }
            return cond;
        }
    }
    
    /**
     * The checkbox's own selected state is read by ApplyAction, so this action only reruns the
     * filter.
     */
    class PrivateExtensionAction extends AbstractAction{
        
        PrivateExtensionAction(String key){
            this.putValue(NAME, EmResUtil.getString(key));
        }
        public void actionPerformed(ActionEvent ae){
            (new ApplyAction()).actionPerformed(null);
        }
        
    }    
}
