package com.qualara.shared.custom_gui.ui_builder;
import com.pasw.ui.common.FeatureUI;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.preview.PreviewDialog;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.StaticCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.event.MenuListener;

/**
 * The main application frame
 */
public class BuilderFrame extends JFrame implements MenuListener, ITabOrderListener
{
	private DialogDefinition mDialog;

	private BaseDialogExecutor mDlgExecutor = null;
	// Components
	private PropertiesPanel mPropsPanel;
	
    private SyntaxDiagramDlg mSyntaxTemplateDlg;
    
    private boolean mConvertMenuVisible;
    

	class SyntaxDiagramDlgCallback implements SyntaxDiagramDlg.SyntaxDiagramDlgCallback {

		public void syntaxModifiedNotification() {
			setDialogSyntax();
		}
		
		public void showHelp() {
			BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
		}
		
		public boolean showInvalidSyntaxWarning() {
			int retVal = com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane.showConfirmDialog(BuilderFrame.this, BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"), BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION);
			return retVal == 2;
		}
	}
	
	// Deployment
	private boolean mIsCompatibleMode;
	private Hashtable<String, String> mSpdNameDlgID;


	
	/**
	 * Close action
	 */
	class CloseAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public CloseAction(boolean isToolbar) {
			if(!isToolbar) {
				putValue(Action.NAME, BuilderResUtil.getString("file_close"));
				// Keyboard mnemonic and accelerator are set only for the menu form; the toolbar
				// form gets just the icon, so the same action class serves both places.
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("file_close"));
				KeyStroke ks = BuilderResUtil.getShortcut("file_close");
				if(ks != null)
					putValue(Action.ACCELERATOR_KEY, ks);
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("FileClose.png")));
		}
		
		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			// State is saved and the frame disposed only when doClose reports true, so a cancelled
			// close leaves the frame open with its unsaved work intact.
			if(doClose() == true) {
				saveState();
				dispose();
			}
		}
	} 
	
	/**
	 * Undeploy action
	 */
    class UndeployAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public UndeployAction(boolean isToolbar) {
			if (isToolbar) {
                putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_UNDEPLOY_SPEC_TIP"));
			} else {
                putValue(Action.NAME, BuilderResUtil.getString("IDS_UNDEPLOY_SPEC"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_UNDEPLOY_SPEC"));
            }
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
                try {
                    String s = BuilderResUtil.getString("IDS_REMOVE_DEPLOYED_DLG_TITLE");
                    // STATS outside compatible mode and MODELER both deal in extension bundles
                    // rather than single specifications, so they get the bundle wording for the
                    // removal dialog title.
                    if ((BuilderUtil.getInstance().getAppType() == AppType.STATS && !mIsCompatibleMode)
                            ||(BuilderUtil.getInstance().getAppType() == AppType.MODELER))
                        s = BuilderResUtil.getString("IDS_REMOVE_DEPLOYED_BUNDLE_TITLE");
                    String spdName = OpenDeployedDlg.doRemoveDeployedDlg(BuilderFrame.this, s);
                    // A null or empty name means the user cancelled the chooser, so nothing is
                    // removed.
                    if (spdName ==null || spdName.length()==0)
                        return;
                    // Compatible mode removes a deployed specification by name and title;
                    // otherwise the extension removal path is used.
                    if (mIsCompatibleMode)
                        removeDeployed(spdName,s);
                    else
                        removeDeployedSPE(spdName);                    
                } catch (Exception e) {
                    // Any failure during removal is only printed, so the action never propagates
                    // an exception to the Swing event thread.
                    e.printStackTrace();
                }
        }
			
	} 
	
	
	/**
	 * Deploy action
	 */
	class DeployAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public DeployAction(boolean isToolbar) {
			if(isToolbar) {
                if (IsCompatibleMode()) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_SAVE_DEPLOYED_SPEC_TIP"));
                } else {
                    putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_SAVE_DEPLOYED_EXTENSION_TIP"));
                }
                putValue(Action.NAME, BuilderResUtil.getString("IDS_SAVE_DEPLOYED_SPEC"));
			}
			else {
				putValue(Action.NAME, BuilderResUtil.getString("IDS_SAVE_DEPLOYED_SPEC"));
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_SAVE_DEPLOYED_SPEC"));
			}
			
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("export_spec.png")));
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			// Commit pending edits first
			if(isModified()) {
                // Passing true lets the edit commit continue past warnings; if it still fails,
                // deployment is abandoned rather than deploying stale definitions.
                if (!commitEdits(true)) {
                    return;
                }
			}

            // The cached mapping of deployed names to dialog IDs is cleared before every deploy so
            // it is rebuilt from the current definitions.
            mSpdNameDlgID = null;
            
			if (mIsCompatibleMode) {
				deploySpecification(true);
            } else {
				deployExtensionBundle(true, false);
            }
		}
	}
	
	/**
	 * Read Deployed action
	 */
	class ReadDeployedAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public ReadDeployedAction(boolean isToolbar) {
            if (isToolbar) {
                if (IsCompatibleMode()) {
                    putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_OPEN_DEPLOYED_SPEC_TIP"));
                } else {
                    putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_OPEN_DEPLOYED_EXTENSION_TIP"));
                }
                putValue(Action.NAME, BuilderResUtil.getString("IDS_OPEN_DEPLOYED_SPEC"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("IDS_OPEN_DEPLOYED_SPEC") + "...");
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_OPEN_DEPLOYED_SPEC"));
            }
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("import_spec.png")));
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			// Opening a deployed item replaces the current one, so the user first gets a chance to
			// keep unsaved changes; a false result means they cancelled.
			if(!checkModified(false)) {
				return;
			}
            openDeployedSpecification();
		} 
	} 
	
	/**
	 * Test dialog action
	 */
	class TestDlgAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public TestDlgAction(boolean isToolbar) {
			if(isToolbar) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_TEST_DLG_TIP"));
				putValue(Action.NAME, BuilderResUtil.getString("IDS_TEST_DLG_TOOLBAR"));
			}
			else {
				putValue(Action.NAME, BuilderResUtil.getString("IDS_TEST_DLG") + "...");
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_TEST_DLG"));
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("test_dlg.png")));
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
            // Dialog IDs containing spaces are rejected before anything is committed or run,
            // because the test run depends on the ID as an identifier.
            if (getDialogDefinition().getDialogId().contains(" ")) {
                BuilderAlertPane.showWarningMessageDialog(
                        BuilderFrame.this,
                        BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                        BuilderUtil.getInstance().getAppVersionString()
                );
                return;
            }
			// The properties panel is committed first so its pending field edits reach the
			// definition before the frame-level commit validates it.
			mPropsPanel.commitEdits();
			if(!commitEdits(false)) {
				return;
			}
			// STATS in compatible mode runs through the executor only; if there is no executor the
			// test silently does nothing.
			if(BuilderUtil.getInstance().getAppType() == AppType.STATS && IsCompatibleMode()) {
				if(mDlgExecutor != null) {
					testSPDExecute();
				}
			}
			else {
				PreviewDialog previewDlg = new PreviewDialog(BuilderFrame.this, true);
				// With an executor, a STATS app and a feature UI, the dialog is tested through the
				// executor; in every other case the preview is simply shown.
				if(mDlgExecutor != null && BuilderUtil.getInstance().getAppType() == AppType.STATS && previewDlg.getFeatureUI() != null) {
					mDlgExecutor.testDialog(BuilderFrame.this, previewDlg.getTitle(), previewDlg.getFeature(), (FeatureUI)previewDlg.getFeatureUI(), false);
				} else {
					previewDlg.setVisible(true);
				}
			}
		}
	} 

    class MenuLocationAction extends AbstractAction {

		public MenuLocationAction(boolean isToolbar) {
			if(isToolbar) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_MENU_LOCATION_TIP"));
				putValue(Action.NAME, BuilderResUtil.getString("IDS_MENU_LOCATION"));
			}
			else {
				putValue(Action.NAME, BuilderResUtil.getString("IDS_MENU_LOCATION"));
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_MENU_LOCATION"));
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("properties.png")));
		}

		public void actionPerformed(ActionEvent event) {
			runMenuLocationDlg();
		}
	} 
    
	/**
	 * New action
	 */
	class NewAction extends AbstractAction {
        private boolean mIsNewBundle;
		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public NewAction(boolean isToolbar, boolean isNewBundle) {
			if(isToolbar) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getTooltip("file_new"));
				putValue(Action.NAME, BuilderResUtil.getString("file_new"));
			}
            else {
                if (isNewBundle) {
                putValue(Action.NAME, BuilderResUtil.getString("file_new"));
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("file_new"));
				KeyStroke ks = BuilderResUtil.getShortcut("file_new");
				if(ks != null)
					putValue(Action.ACCELERATOR_KEY, ks);
                } else {
                    putValue(Action.NAME, BuilderResUtil.getString("extension_new"));
                    putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("extension_new"));
                    KeyStroke ks = BuilderResUtil.getShortcut("extension_new");
                    if(ks != null)
                        putValue(Action.ACCELERATOR_KEY, ks);
                }
            }
            mIsNewBundle = isNewBundle;
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
            if (mIsNewBundle) {
                mConvertMenuVisible = true;
            // A new bundle checks the whole bundle for unsaved changes, while a new dialog inside
            // the bundle only checks the current dialog.
            if(!checkModified(false))
				return;
            } else if (!checkCurrentDlgModified(true)) {
                return;
            }
			doReset();
            // A fresh property container is created only for a new bundle outside compatible mode;
            // a new dialog reuses the existing one.
            if (mIsNewBundle && !mIsCompatibleMode) {
                    newPropertyContainer();
            }
		}
	} 
	    
	/**
	 * Syntax Diagram action
	 */
	class SyntaxDiagramAction extends AbstractAction {
		
		BaseDialog mSyntaxDiagramDlg;
	 
		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public SyntaxDiagramAction(boolean isToolbar) {
			if(isToolbar) {
				if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
					putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM_TIP"));
					putValue(Action.NAME, BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM"));
		        } else {
		        	putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM_TIP"));
		        }
			}
			else {
				if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
					putValue(Action.NAME, BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM"));
					putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_SYNTAX_DIAGRAM"));
		        } else {
		        	putValue(Action.NAME, BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM"));
		        	putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDS_SCRIPT_DIAGRAM"));
		        }
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("syntax_diagram.png")));
		}
	
		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			String syntax = getDialogSyntax();
			DialogDefinitionHelper helper = new DialogDefinitionHelper();
			
			if(mDialog.getAppType() == AppType.STATS){
				String dlgTitle = BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM") + " - " + getDialogTitle();  
				// Both branches build the same dialog with the main dialog's control IDs, so
				// sub-dialogs see the IDs of the whole tree rather than only their own.
				mSyntaxDiagramDlg = new SyntaxDiagramDlg(BuilderFrame.this, dlgTitle, syntax, helper.getControlIds(getMainDialogDefinition()), getSyntaxCommand(), new SyntaxDiagramDlgCallback());
			} else {
				String dlgTitle = BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM") + " - " + getDialogTitle();  
				// The scoring script applies only outside STATS, so only this branch copies it
				// from the template dialog.
				mSyntaxDiagramDlg = new SyntaxDiagramDlg(BuilderFrame.this, dlgTitle, syntax, helper.getControlIds(getMainDialogDefinition()), getSyntaxCommand(), new SyntaxDiagramDlgCallback());
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).setScoreScript(mSyntaxTemplateDlg.getScoreScript());
			}

			((SyntaxDiagramDlg)mSyntaxDiagramDlg).setAllCanvasObjects(mSyntaxTemplateDlg.getAllCanvasObjects());
			((SyntaxDiagramDlg)mSyntaxDiagramDlg).setSyntax(mSyntaxTemplateDlg.getSyntax());
			// The dialog is modal, so the checks below run after it closes and read its final
			// result.
			mSyntaxDiagramDlg.setVisible(true);
			
			if(mSyntaxDiagramDlg instanceof ScriptDiagramDlg) {
				// A true modal result means the user accepted changes; the selection is refired so
				// the properties panel refreshes, and the document is marked modified.
				if(((ScriptDiagramDlg)mSyntaxDiagramDlg).getModalResult() == true){
					getCanvas().fireSelectionChange(getCanvas().getSelectedObject());
					setModified(true);
				}
			} else {
				if(((SyntaxDiagramDlg)mSyntaxDiagramDlg).getModalResult() == true){
					getCanvas().fireSelectionChange(getCanvas().getSelectedObject());
					setModified(true);
				}
			}
		}
		
		private String getDialogSyntax() {
			return getMainDialogDefinition().getDialogSyntax();
		}
		private String getScoreScript() {
			return getMainDialogDefinition().getRScoringScript();
		}

		/**
		 * The main dialog definition
		 * @return the main definition
		 */
		private DialogDefinition getMainDialogDefinition() {
			// Syntax belongs to the top-level dialog, so when a sub-dialog is being edited the
			// lookup climbs to its parent.
			DialogDefinition dialog = mDialog;
			if(dialog.isSubDialog()) {
				dialog = dialog.getParentDefinition();
			}
			return dialog;
		}
		
		/**
		 * Add the ID of the given canvas object to the syntax
		 * @param obj the object
		 */
		public void addControlID(CanvasObject obj){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).addControlID(obj); 
		}
		/**
		 * Insert the ID for selected control to the syntax.
		 * @param mC ID of the selected control
		 */
		public void insertControlID(String mC){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).insertControlSyntax(mC);
		}		
		/**
		 * Remove the IDs of the given canvas object from the syntax
		 * @param obj the object
		 */
		public void removeControlID(CanvasObject obj){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).removeControlID(obj); 
		}
		
		public void removeControlID(String mC){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).removeControlID(mC); 
		}	
		
		/**
		 * Reset the syntax IDs
		 */
		public void resetID(){
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg) {
				((SyntaxDiagramDlg)mSyntaxDiagramDlg).resetID();
				// Resetting IDs also clears the template dialog's syntax so it no longer refers to
				// controls that were removed.
				mSyntaxTemplateDlg.setSyntax("");
			}
		}
		
		/**
		 * Commit any edits in the syntax diagram dialog
		 * @return true for success
		 */
		public boolean commitEdits(boolean isGoAhead) {
			// With no syntax diagram dialog ever opened there are no pending edits, so the commit
			// counts as successful.
			if(mSyntaxDiagramDlg instanceof SyntaxDiagramDlg)
				return((SyntaxDiagramDlg)mSyntaxDiagramDlg).commitEdits(isGoAhead);
			else
				return true;
		}
		
		/**
		 * Handle response from inner syntax diagram dialog
		 */
		private class SyntaxDiagramDlgCallback implements SyntaxDiagramDlg.SyntaxDiagramDlgCallback {

			/**
			 * {@inheritDoc}
			 */
			public void syntaxModifiedNotification() {
				// Every syntax change is written straight into the main definition and the
				// document is marked modified, so a later save picks it up.
				getMainDialogDefinition().setDialogSyntax(((SyntaxDiagramDlg)mSyntaxDiagramDlg).getSyntax());
				if(BuilderUtil.getInstance().getAppType() == AppType.MODELER )
					getMainDialogDefinition().setRScoringScript(((SyntaxDiagramDlg)mSyntaxDiagramDlg).getScoreScript());
				setModified(true);
			}
			
			public void showHelp() {
				BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
			}
			
			public boolean showInvalidSyntaxWarning() {
				int retVal = com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane.showConfirmDialog(BuilderFrame.this, BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"), BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION);
				// Only the value 2 from the alert pane counts as agreement to keep the invalid
				// syntax; any other answer returns false.
				return retVal == 2;
			}
		}
	} 

	/**
	 * Layout action
	 */
	class LayoutAction extends AbstractAction {

		/**
		 * Create the action
		 * @param isToolbar true to apply toolbar-specific configuration
		 */
		public LayoutAction(boolean isToolbar) {
			if(isToolbar) {
				putValue(SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_DO_LAYOUT_TIP"));
			}
			else {
				putValue(Action.NAME, BuilderResUtil.getString("IDS_DO_LAYOUT"));
				putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_DO_LAYOUT"));
			}
			putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("do_layout.png")));
		}

		/**
		 * {@inheritDoc}
		 */
		public void actionPerformed(ActionEvent event) {
			// The current layout flag is saved, layout is forced on for a single validate pass,
			// then restored, so the user's layout setting is unchanged afterwards.
			boolean isSwitchedOff = getCanvas().isLayoutOn();
			getCanvas().setLayoutOn(true);
			getCanvas().invalidate();
			validate();
			getCanvas().setLayoutOn(isSwitchedOff);
			// The document is marked modified only when layout was off beforehand, since that is
			// the case where the forced pass moved controls.
			if(!isSwitchedOff)
				setModified(true);
		}
	} 

	/**
	 * Used for calculating control IDs
	 */
	public static class DialogDefinitionHelper {
		
		/** Resulting control ID's */
		ArrayList<String> mControlIds;
		
		/**
		 * Constructor
		 */
		public DialogDefinitionHelper() {
			mControlIds = new ArrayList<String>();
		}
		
		/**
		 * Collect all control IDs from the dialog definition
		 * @param def the dialog definition
		 * @return its control IDs
		 */
		public ArrayList<String> getControlIds(DialogDefinition def) {
			// The list is recreated on every call, so reusing one helper never returns IDs left
			// over from an earlier dialog.
			mControlIds = new ArrayList<String>();
			loadControlIds(def);
			return mControlIds;
		}
		
		/**
		 * Load all control IDs from the dialog definition into mControlIds
		 * @param def the dialog definition
		 */
		private void loadControlIds(DialogDefinition def) {
			mControlIds = new ArrayList<String>();
			loadMainPanelIds(def);
		}
		
		/**
		 * Load control IDs from the dialog's panels
		 * @param def the dialog definition
		 */
		private void loadMainPanelIds(DialogDefinition def) {
			// The raw cast adapts the untyped panel list; any element that is not a
			// PanelDefinition would fail here with a ClassCastException.
			for(PanelDefinition panelDef : (LinkedList<PanelDefinition>) (LinkedList) def.getPanels()) {
				loadSubPanelIds(panelDef);
			}
		}
		
		/**
		 * Load control IDs from the given sub-panel
		 * @param panelDef the panel definition
		 */
		private void loadSubPanelIds(PanelElementDefinition panelDef) {
			// Only panels and radio items hold child elements; any other definition contributes no
			// IDs and ends the walk here.
			int count = 0;
			if(panelDef instanceof PanelDefinition) {
				count = ((PanelDefinition)panelDef).getElementCount();
			}
			else if(panelDef instanceof RadioItemDefinition) {
				count = ((RadioItemDefinition)panelDef).getElementCount();
			}
			else
				return;
			for(int lc=0; lc<count; lc++) {
				PanelElementDefinition elementDef;
				if(panelDef instanceof PanelDefinition) {
					elementDef = ((PanelDefinition)panelDef).getPanelElement(lc);
				}
				else {
					elementDef = ((RadioItemDefinition)panelDef).getPanelElement(lc);
				}
				// Source lists and static controls have no IDs that syntax can refer to, so they
				// are left out of the list.
				if(elementDef instanceof SrcListDefinition) {
					// Skip
				}
				else if(elementDef instanceof StaticCtrlDefinition) {
					// Skip
				}
				else if(elementDef instanceof SubDlgButtonDefinition) {
					// A sub-dialog button contributes the sub-dialog's ID rather than its own
					// control ID, then its panels are walked recursively, so nested dialogs appear
					// in the same flat list.
					DialogDefinition subDlgDef = ((SubDlgButtonDefinition)elementDef).getDialogDefinition();
					mControlIds.add(subDlgDef.getDialogId());
					loadMainPanelIds(subDlgDef);
				}
				else {
					// A control's own ID is added before its children, so IDs appear in
					// depth-first order matching the layout tree.
					mControlIds.add(elementDef.getControlId());
					if(elementDef instanceof PanelDefinition) {
						loadSubPanelIds(elementDef);
					}
					else if(elementDef instanceof RadioGroupDefinition) {
						RadioGroupDefinition groupDef = (RadioGroupDefinition)elementDef;
						// Radio items can hold nested controls, so each item of a group is walked
						// for the IDs inside it.
						for(int radioLc=0; radioLc<groupDef.radioItemCount(); radioLc++) {
							loadSubPanelIds(groupDef.getRadioItem(radioLc));
						}
					}
				}
			}
		}
	}

}
