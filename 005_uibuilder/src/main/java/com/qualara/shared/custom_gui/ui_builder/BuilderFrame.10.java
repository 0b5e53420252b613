package com.qualara.shared.custom_gui.ui_builder;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ConvertToEnhancedAlertDlg;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.KeyStroke;
import javax.swing.event.MenuListener;

public class BuilderFrame extends JFrame  implements MenuListener,
ITabOrderListener

{
        private String mOpenSpecName;
    private File mSPDPath = null;
    private File mSPEPath = null; 
    private DialogDefinition mDialog = null;
    private JButton mConvertButton = null;
    private boolean mIsModified;

    private BaseDialogExecutor mDlgExecutor = null;

    private boolean mIsCompatibleMode;
    private boolean mIsConverted = false;
    private JMenu mExtConvertMenu = null;
    private boolean mConvertMenuVisible = false;
    private ExtensionPropertyContainer mExtensionContainer = null;

	private Hashtable<String, String> mSpdNameDlgID = null;

  
    class ImportAction extends AbstractAction {
        public ImportAction() {
            this.putValue(Action.NAME,
                          BuilderResUtil.getString("file_import") + "...");
            this.putValue(Action.MNEMONIC_KEY,
                          BuilderResUtil.getAccessKey("file_import"));
        }

        public void actionPerformed(ActionEvent event) {
            // checkModified(true) returning false means the user cancelled, or the pending changes
            // could not be resolved, so the import is abandoned.
            if (!BuilderFrame.this.checkModified(true))
                return;
            File spe = BuilderFrame.this.importCfdFile();
            if (spe != null) {
                try {
                    BuilderFrame.this.openCFDFile(spe);
                    // openCFDFile is expected to set mOpenSpecName; if it leaves it null, this
                    // line throws and the error dialog appears. Renaming ".cfd" to ".cfe" makes
                    // later saves target the .cfe form; see the ".cfe" branch in SaveAction.
                    BuilderFrame.this.mOpenSpecName = BuilderFrame.this.mOpenSpecName.replace(".cfd",
                                                                                              ".cfe");
                } catch (Exception e) {
                    e.printStackTrace(); //for debug
                    BuilderAlertPane.showErrorMessageDialog(BuilderFrame.this,
                                                 BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"),
                                                 BuilderUtil.getInstance().getAppVersionString());
                }
            }
        }
    }
    class OpenAction extends AbstractAction {
        public OpenAction(boolean isToolbarCall) {
            if (isToolbarCall) {
                if(BuilderFrame.this.IsCompatibleMode())
                {
                this.putValue(Action.SHORT_DESCRIPTION,
                              BuilderResUtil.getString("IDS_OPEN_SPEC"));
                }
                else
                {
                this.putValue(Action.SHORT_DESCRIPTION,
                              BuilderResUtil.getString("IDS_OPEN_EXTENSION"));    
                }
                this.putValue(Action.NAME,
                              BuilderResUtil.getString("file_open"));
            } else {
                this.putValue(Action.NAME,
                              BuilderResUtil.getString("file_open") + "..."); //$NON-NLS-1$
                this.putValue(Action.MNEMONIC_KEY,
                              BuilderResUtil.getAccessKey("file_open"));
                KeyStroke shortcut =
                    BuilderResUtil.getShortcut("file_open");
                if (shortcut != null)
                    this.putValue(Action.ACCELERATOR_KEY, shortcut);
            }
            URL iconURL = BuilderResUtil.getImageResource("OpenFile.png"); //$NON-NLS-1$
            if (iconURL != null)
                this.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));
        }


        public void actionPerformed(ActionEvent event) {
            File spd = null;

            if (!BuilderFrame.this.checkModified(true))
                return;

            mConvertMenuVisible = true;

            // The .spd file-name -> dialog-ID map belongs to one opened dialog, so it is dropped
            // before the next open.
            mSpdNameDlgID = null;
            
            // In STATS, an executor, when present, supplies the file chooser, and it is told
            // whether compatible mode is on. Otherwise the frame's own chooser is used.
            if (BuilderUtil.getInstance().getAppType() == AppType.STATS &&
                BuilderFrame.this.mDlgExecutor != null)
                spd =
 BuilderFrame.this.mDlgExecutor.getOpenFilePath(BuilderFrame.this.mIsCompatibleMode,
                                           BuilderFrame.this);
            else
                spd = BuilderFrame.this.getOpenFile();

            if (spd != null) {
                try {
                    // save the ExtensionContainer and "dirty" state in case of error.
                    ExtensionPropertyContainer extensionContainerState = 
                            BuilderFrame.this.mExtensionContainer;
                    boolean wasBuilderModified = BuilderFrame.this.mIsModified;
                    
                    if (spd.getPath().endsWith(".spe") ||
                        spd.getPath().endsWith(".mpe"))
                    {
                        if (!openSPEFile(spd))
                        {
                            mExtensionContainer = extensionContainerState;
                            mIsModified = wasBuilderModified;                            
                        }                        
                        mSPEPath = spd;
                    }
                    else if (spd.getPath().endsWith(".cfd") ||
                             spd.getPath().endsWith(".spdx"))
                    {
                            BuilderFrame.this.resetCurrentSyntaxDlg();
                        BuilderFrame.this.openCFDFile(spd);
                    }                        
                    else
                    {                   
                        // Reset before attempting.
                        BuilderFrame.this.resetCurrentSyntaxDlg();

                        BuilderFrame.this.openSPDFile(spd);
                    }
                } catch (Exception e) {                        
                    e.printStackTrace(); //for debug
                    BuilderAlertPane.showErrorMessageDialog(BuilderFrame.this,
                                                 BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"),
                                                 BuilderUtil.getInstance().getAppVersionString());
                  
                }
            }
        }
    }
    class SaveAction extends AbstractAction {
        public SaveAction(boolean isToolbarCall) {

            if (isToolbarCall) {
                
                if(BuilderFrame.this.IsCompatibleMode())
                {

                this.putValue(Action.SHORT_DESCRIPTION,
                              BuilderResUtil.getString("IDS_SAVE_SPEC"));
                }
                else
                {
                this.putValue(Action.SHORT_DESCRIPTION,
                              BuilderResUtil.getString("IDS_SAVE_EXTENSION"));    
                }
                this.putValue(Action.NAME,
                              BuilderResUtil.getString("file_save"));                           
         
                
            } else {
                this.putValue(Action.NAME,
                              BuilderResUtil.getString("file_save"));
                this.putValue(Action.MNEMONIC_KEY,
                              BuilderResUtil.getAccessKey("file_save"));
                KeyStroke shortcut=BuilderResUtil.getShortcut("file_save");
                if (shortcut != null)
                    this.putValue(Action.ACCELERATOR_KEY, shortcut);
            }
            URL iconURL = BuilderResUtil.getImageResource("Save.png"); //$NON-NLS-1$
            if (iconURL != null)
                this.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));                     
        }

        /**
         * Save is offered only while there are unsaved changes.
         */
        public boolean isEnabled() {
            return BuilderFrame.this.isModified();
        }

        public void actionPerformed(ActionEvent event) {

            BuilderFrame.this.mDialog.getCurrentPanel().getPanelElement(0);
            BuilderFrame.this.mDialog.getPanels();
            BuilderFrame.this.mDialog.getDialogTitle();
            
            String spdPathName = null;

            if (!BuilderFrame.this.commitEdits(true))
                return;
            // Dialog IDs with spaces are rejected before any file is chosen or written.
            if (BuilderFrame.this.getDialogDefinition().getDialogId().contains(" ")) {
                BuilderAlertPane.showWarningMessageDialog(BuilderFrame.this,
                                               BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                                               BuilderUtil.getInstance().getAppVersionString());
                return;
            }
            // In MODELER, an invalid title stops the save, and checkForNodeLocation is called
            // instead.
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER &&
                !BuilderUtil.isValidTitle(BuilderFrame.this.mDialog.getDialogTitle())) {
                BuilderFrame.this.checkForNodeLocation(BuilderFrame.this.mDialog);
                return;
            }

            // Extension saves go through doSaveSPEfile or doSaveMPEfile and never reach the
            // .spd/.cfd logic below. The flag passed is true only when no extension path exists
            // yet, which forces a Save As style prompt.
            if (BuilderUtil.getInstance().getAppType() ==
                AppType.STATS &&
                !BuilderFrame.this.mIsCompatibleMode) {
                boolean newFile = (BuilderFrame.this.mSPEPath == null);
                BuilderFrame.this.doSaveSPEfile(newFile);                                
                return;
            }
            
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                boolean newFile = (BuilderFrame.this.mSPEPath == null);
                BuilderFrame.this.doSaveMPEfile(newFile);
                return;
            }
            
            if (BuilderFrame.this.mSPDPath == null) {
                // does not go here for SPSS MODELER.

                String path = "";
                boolean extCFD = false;
                boolean extSPDX = false;
                boolean extSPD = false;
                if (BuilderUtil.getInstance().getAppType() ==
                    AppType.STATS) {
                    if (BuilderFrame.this.mIsCompatibleMode)
                        extSPD = true;
                    else
                        extSPDX = true;
                    if (BuilderFrame.this.mDlgExecutor != null)
                        path = BuilderFrame.this.mDlgExecutor.getSaveFilePath(extSPD,
                                                                              BuilderFrame.this.mSPDPath,
                                                                              BuilderFrame.this.mDialog,
                                                                              BuilderFrame.this);
                    else
                        path = BuilderFrame.this.getSavePath();
                } else {
                    extCFD = true;
                    path = BuilderFrame.this.getSavePath();
                }
                if (path.length() > 0) {
                    if (extSPDX &&
                        !".spdx".regionMatches(true, 0, path,
                                               path.length() - 5,
                                               5))
                        path += ".spdx";
                    else if (extCFD &&
                             !".cfd".regionMatches(true, 0, path,
                                                   path.length() - 4,
                                                   4))
                        path += ".cfd";
                    else if (extSPD &&
                             !".spd".regionMatches(true, 0, path,
                                                   path.length() - 4,
                                                   4))
                        path += ".spd";
                   
                }
                spdPathName = path;
            } else {               
                spdPathName =
                        BuilderFrame.this.mSPDPath.getAbsolutePath();
            }
            // An empty path means the user cancelled the chooser.
            if (spdPathName == null || spdPathName.length() <= 0)
                return;
            // A ".cfe" path means the dialog lives inside an extension, so it is deployed into the
            // spec and the frame is marked clean.
            if (spdPathName.endsWith(".cfe")) {
                BuilderFrame.this.deployCFSpecification(true, true);
                BuilderFrame.this.setModified(false);
            } else {
                // Cleared so the next Save prompts again instead of reusing a path whose format
                // may differ.
                BuilderFrame.this.mSPDPath = null; // don't assume same type as current file
                if (!BuilderFrame.this.canSaveTo(spdPathName))
                    return;

                if (spdPathName.endsWith(".cfd") || spdPathName.endsWith(".spdx"))
                    BuilderFrame.this.writeToCFDFile(spdPathName);
                else {
                    BuilderFrame.this.writeToSPDFile(spdPathName);
                }
            }
        }
    }

    class ConvertAction extends AbstractAction {
        public ConvertAction(boolean isToolbarCall) {

            if (isToolbarCall) {
                this.putValue(Action.SHORT_DESCRIPTION,
                  BuilderResUtil.getString("IDS_CONVERT_TO_ENHANCED"));
            this.putValue(Action.NAME,
                  BuilderResUtil.getString("IDS_CONVERT_TO_ENHANCED_TOOLBAR"));
            }
            else {
                this.putValue(Action.NAME,
                          BuilderResUtil.getString("file_convert"));
                this.putValue(Action.MNEMONIC_KEY,
                          BuilderResUtil.getAccessKey("file_convert"));
                KeyStroke shortcut=BuilderResUtil.getShortcut("file_convert");
                if (shortcut != null)
                        this.putValue(Action.ACCELERATOR_KEY, shortcut);
            URL iconURL = BuilderResUtil.getImageResource("convert_enhanced.png"); //$NON-NLS-1$
            if (iconURL != null)
                    this.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));
            }
             
        }

        /**
         * Convert is offered only when the current panel holds at least one element.
         */
        public boolean isEnabled() {
            int count = 
                BuilderFrame.this.mDialog.getCurrentPanel().getElementCount();
            return (count > 0);
        }        

        public void actionPerformed(ActionEvent event) {
            boolean convert = true;
            if (BuilderFrame.this.showConvertAlert()) {
                ConvertToEnhancedAlertDlg optionDlg =
                    new ConvertToEnhancedAlertDlg(BuilderFrame.this,
                                                  BuilderResUtil.getString("IDS_CONVERT_TO_ENHANCED_WARNING"),
                                                  BuilderUtil.getInstance().getAppVersionString());
                optionDlg.setVisible(true);
                int value = optionDlg.getButtonPressedValue();
                // Button value 2 on the alert means the user declined the conversion. Any other
                // value continues.
                if (value == 2)
                    convert = false;
            }
            // mIsConverted is set before updateConvertedState so that the UI refresh sees the
            // converted state.
            if (convert == true) {
                BuilderFrame.this.mIsConverted = true;
                BuilderFrame.this.updateConvertedState();
            }
        }
    }

    class SaveAsAction extends AbstractAction {
        public SaveAsAction(boolean isToolbarCall) {
            if (isToolbarCall) {
                this.putValue(Action.SHORT_DESCRIPTION,
                            BuilderResUtil.getString("file_save_as_TOOLTIP"));               
            } else {
                this.putValue(Action.NAME,
                            BuilderResUtil.getString("file_save_as"));
                this.putValue(Action.MNEMONIC_KEY,
                            BuilderResUtil.getAccessKey("file_save_as"));
                KeyStroke shortcut= BuilderResUtil.getShortcut("file_save_as"); 
                if (shortcut != null)
                    this.putValue(Action.ACCELERATOR_KEY, shortcut);
            }
            URL iconURL = BuilderResUtil.getImageURL("file_save_as"); //$NON-NLS-1$
            if (iconURL != null)
                this.putValue(Action.SMALL_ICON, new ImageIcon(iconURL));
        }

        public boolean isEnabled() {
            return true;
        }


        public void actionPerformed(ActionEvent event) {
            if (!BuilderFrame.this.commitEdits(true))
                return;
            
            if (BuilderFrame.this.getDialogDefinition().getDialogId().contains(" ")) {
                BuilderAlertPane.showWarningMessageDialog(BuilderFrame.this,
                                               BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                                               BuilderUtil.getInstance().getAppVersionString());
                return;
            }

            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER &&
                !BuilderUtil.isValidTitle(BuilderFrame.this.mDialog.getDialogTitle())) {
                BuilderFrame.this.checkForNodeLocation(BuilderFrame.this.mDialog);
                return;
            }

            boolean extCFD = false;
            boolean extSPDX = false;
            boolean extSPD = false;

            // Save As always passes true, forcing a new file to be chosen even when an extension
            // path is already known.
            if(BuilderUtil.getInstance().getAppType() == AppType.STATS && 
               !BuilderFrame.this.mIsCompatibleMode)
            {
              BuilderFrame.this.doSaveSPEfile(true);                            
              return;
            }
            if(BuilderUtil.getInstance().getAppType() == AppType.MODELER)
            {
              BuilderFrame.this.doSaveMPEfile(true);   
              return;
            }

            String path = "";
            if (BuilderUtil.getInstance().getAppType() ==
                AppType.STATS) {
                if (BuilderFrame.this.mIsCompatibleMode)
                    extSPD = true;
                else
                    extSPDX = true;
                if (BuilderFrame.this.mDlgExecutor != null)
                    path = BuilderFrame.this.mDlgExecutor.getSaveFilePath(extSPD,
                                                                          BuilderFrame.this.mSPDPath,
                                                                          BuilderFrame.this.mDialog,
                                                                          BuilderFrame.this);
                else
                    path = BuilderFrame.this.getSavePath();
            } else {
                extCFD = true;
                path = BuilderFrame.this.getSavePath();
            }
            if (path.length() > 0) {
                if (extSPDX &&
                    !".spdx".regionMatches(true, 0, path,
                                           path.length() - 5,
                                           5))
                    path += ".spdx";
                else if (extCFD &&
                         !".cfd".regionMatches(true, 0, path,
                                               path.length() - 4,
                                               4))
                    path += ".cfd";
                else if (extSPD) {
                    if (!".spd".regionMatches(true, 0, path,
                                              path.length() - 4,
                                              4))
                        path += ".spd";
                }
                else if (!".spdx".regionMatches(true, 0, path,
                                                path.length() - 5,
                                                5))
                    path += ".spdx";
               
                // Unlike Save, mSPDPath is not updated here, so a later plain Save still prompts.
                if (!BuilderFrame.this.canSaveTo(path))
                    return;

                if (path.endsWith(".cfd") || path.endsWith(".spdx"))
                    BuilderFrame.this.writeToCFDFile(path);
                else {
                    BuilderFrame.this.writeToSPDFile(path);
                }
            }
        }
    }
    
       
    /**
     * A menu entry for one dialog file inside the open extension. The constructor assumes filePath
     * is a folder without a trailing separator, because a separator is inserted between it and the
     * file name.
     */
    class OpenDialogFileAction extends AbstractAction
    // mFileName is just the filename and mFilePath contains only the path
    {
        private String mFileName = null;
        private String mFilePath = null;
        private File mDialogFile = null;
        private boolean mIsSpd = false;

        public OpenDialogFileAction(String fileName, String filePath,
                                    boolean isSpd) {
            super();
            this.putValue(NAME, fileName);
            this.mFileName = fileName;
            this.mFilePath = filePath;
            this.mDialogFile = new File(filePath + File.separator + fileName);
            this.mIsSpd = isSpd;
        }

        public void actionPerformed(ActionEvent e) {
            try {

                // Clicking the entry for the dialog that is already open does nothing. The name is
                // compared with the ".cfe" or ".spd" suffix added, because mOpenSpecName holds the
                // bare name without an extension.
                if ((!mIsSpd &&
                     mFileName.equals(mOpenSpecName + ".cfe")) ||
                    (mIsSpd && mFileName.equals(mOpenSpecName + ".spd")))
                    return;
                if (!mIsSpd) {
                    if (!BuilderFrame.this.checkCurrentDlgModified(false))
                        return;
                } else {
                    // For .spd entries, a dialog name that clashes with one already in the
                    // extension is refused before any unsaved-change prompt is shown.
                    if (!checkDuplicateDialogName(mDialogFile))
                        return;
                    if(!BuilderFrame.this.checkCurrentDlgModified(false))
                        return;
                }
                boolean shouldPackageDialog = false;
                // Strips only the last extension, so "a.b.spd" becomes "a.b". The name must
                // contain a "." or substring gets -1 and throws. That exception is caught by the
                // empty handler below, so the click silently does nothing.
                mOpenSpecName =
                        mFileName.substring(0, mFileName.lastIndexOf("."));
                // The path always ends in ".cfe", even for an .spd entry, because an .spd is
                // packaged into the extension as a converted .cfe dialog.
                mSPDPath = new File(mFilePath + File.separator +
                                    mOpenSpecName + ".cfe");
                // Name and folder are captured now, because mSPDPath is rebuilt below and may be
                // moved into the temp directory.
                String dialogIdWithExt = mSPDPath.getName();
                String dialogPath = mSPDPath.getParent();

                if (mIsSpd) {
                    mIsCompatibleMode = true;
                    mSpdNameDlgID = null;
                }

               
                // Reset runs before reading the package file, so leftover state from the previous
                // dialog cannot mix with the new one.
                BuilderFrame.this.resetCurrentSyntaxDlg();
                readPackageFile(mDialogFile, mIsSpd);

                // After an .spd is loaded it is treated as converted, and its dialog ID becomes
                // the spec name. When the file name and the ID differ, the mapping file-name ->
                // dialog-ID is recorded in mSpdNameDlgID. For example, "reg.spd" holding ID
                // "Regress1" stores reg -> Regress1 and renames the spec to Regress1.
                if (mIsSpd) {
                    mIsConverted = true;
                    updateConvertedState();
                    mSpdNameDlgID = new Hashtable<String, String>();
                    mOpenSpecName =
                            dialogIdWithExt.substring(0, dialogIdWithExt.lastIndexOf("."));
                    if (!mOpenSpecName.equals(mDialog.getDialogId()))
                    {                        
                        mSpdNameDlgID.put(mOpenSpecName,
                                          mDialog.getDialogId());
    
                        mOpenSpecName = mDialog.getDialogId();
                    }

                    // Rebuilt here because mOpenSpecName may have just changed to the dialog ID.
                    mSPDPath = new File(dialogPath + File.separator +
                                        mOpenSpecName + ".cfe");
                    mExtensionContainer.setModified(true);
                    shouldPackageDialog = true;
                }
                if (shouldPackageDialog) {
                    // With no convert button, the new .cfe is placed in the container's temp
                    // directory and registered both by name and by full path. The extension then
                    // becomes dirty, so it has to be saved to persist the dialog.
                    if (mConvertButton == null) {
               
                        mSPDPath =
                                new File(mExtensionContainer.getTempNameDirectory().getAbsolutePath() +
                                         File.separator + mOpenSpecName +
                                         ".cfe");
                       
                        mExtensionContainer.addOneCFEfileName(mOpenSpecName+".cfe");
                        mExtensionContainer.addCFEfileWithPath(mSPDPath.getAbsolutePath());
                        mConvertMenuVisible = false;
                        setModified(true);
                        //update menu item here:
                        updateExtensionMenu(mOpenSpecName,
                                            mSPDPath.getAbsolutePath());
                    } else {
                        mConvertMenuVisible = false;
                        updateExtensionMenu("", "");
                        mExtConvertMenu.setVisible(false);
                    }
                } else {
                    updateExtensionMenu(mOpenSpecName,
                                        mSPDPath.getAbsolutePath());
                }
                // An .spd opened this way always leaves the frame modified, since its converted
                // form has not been written yet. Opening a .cfe leaves it clean.
                if (!mIsSpd)
                    setModified(false);
                else
                    setModified(true);
            } catch (Exception exp) {
            }

        }

    }

}
