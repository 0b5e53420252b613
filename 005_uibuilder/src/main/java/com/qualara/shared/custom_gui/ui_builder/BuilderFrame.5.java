package com.qualara.shared.custom_gui.ui_builder;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.MissingAddOnsDlg;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlCondition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.MenuListener;

@SuppressWarnings("unchecked")
public class BuilderFrame extends JFrame implements //
                  MenuListener, //
        ITabOrderListener {
    private String mOpenSpecName;
    private File mSPDPath;
    private DialogDefinition mDialog;
    private DraggableTabbedPane mTabbedPane;
    private PropertiesPanel mPropsPanel;
    private BaseDialogExecutor mDlgExecutor = null;
    private boolean mIsCompatibleMode;
    private SyntaxDiagramDlg mSyntaxTemplateDlg;
    private SyntaxDiagramAction mSyntaxTemplateAction;
    private ExtensionPropertyContainer mExtensionContainer;

    class XmlFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            // Case-insensitive suffix test: "A.XML" matches. A name shorter than four characters
            // gives a negative offset, and regionMatches then returns false rather than throwing.
            return ".xml".regionMatches(true, 0, name, name.length() - ".xml".length(), ".xml".length());
        }
    }

    private void openDeployedSpecification() {
        String fileName, firstXmlName, sTitle;
        File f;
        try {
            sTitle = BuilderResUtil.getString("IDS_OPEN_DEPLOYED_DLG_TITLE");
            // The bundle title is used for STATS only outside compatible mode, and for MODELER in
            // either mode. Every other case keeps the deployed-dialog title.
            if ((BuilderUtil.getInstance().getAppType() == AppType.STATS) &&
                            !mIsCompatibleMode) {
                sTitle = BuilderResUtil.getString("IDS_OPEN_DEPLOYED_BUNDLE_TITLE");
            } else if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                sTitle = BuilderResUtil.getString("IDS_OPEN_DEPLOYED_BUNDLE_TITLE");
            }
            fileName = OpenDeployedDlg.doOpenDeployedDlg(this, sTitle);
            if ((fileName == null) || (fileName.length() == 0)) {
                return;
            }

            f = new File(fileName);
            if (mIsCompatibleMode) {
                if (!f.isDirectory()) {
                    return;
                }
                String[] xmlFiles = f.list(new XmlFilter());
                // Here f is already known to be a directory. An empty listing means there is no
                // spec to open, so an error is shown and nothing else changes.
                if (xmlFiles.length == 0) {
                        BuilderAlertPane.showErrorMessageDialog(this,
                                BuilderResUtil.getString("IDS_ERROR_OPENING_DLG") + fileName,
                                BuilderUtil.getInstance().getAppVersionString());
                    return;
                }
                firstXmlName = xmlFiles[0];
    
                // Only the first name returned by File.list is loaded. When the folder holds
                // several XML files, which one is first depends on the file system's listing
                // order.
                setCurrentDefinition(new File(fileName + File.separator + firstXmlName));
                mOpenSpecName = f.getName();
                sTitle = fileName;
                // Specs under the UI extensions folder are added to the MRU list with an empty
                // location, so the entry shows no path.
                if (fileName.startsWith(SpecificationBuilder.getUIExtensionsFolderPath())) {
                    sTitle = "";
                }
                addMRUItem(mOpenSpecName, sTitle, true);
            } else {
                openSPEFile(f);
            }
            // Reached only after a successful open. Every failure path returns or throws first, so
            // the modified flag is left as it was.
            setModified(false);

        } catch (Exception e) {
            e.printStackTrace();
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"),
                    BuilderUtil.getInstance().getAppVersionString());

        }
    }

    /**
     * Writes the current dialog as <deployDir>/<dialogId>/<dialogId>.xml. Returns true only when
     * the writer succeeds. Warnings are checked in order (syntax template, menu location,
     * add-ons), and the first refusal stops the deploy.
     */
    private boolean deploySpecification(boolean checkWarnings) {
        File dir;
        String deployDir, dlgDir, specPath, locString, comString, sTitle;
        // Edits still pending in the properties panel must reach mDialog before any check or write
        // reads it.
        mPropsPanel.commitEdits();
        DialogDefinition tempDef = mDialog;

        if (checkWarnings && !checkForSyntaxTemplate(tempDef)) {
            return false;
        }

        // Allow the user to set the command location if it is null
        if (checkWarnings && !checkForMenuLocation(tempDef)) {
            return false;
        }

        if (checkWarnings && !MissingAddOnsDlg.checkForMissingAddOns(this, tempDef)) {
                return false;
        }

        try {
            // Make sure that we have a deployment directory to use and that it exists
            deployDir = SpecificationWriter.getDeploymentFolder();
            if (deployDir == null) {
                String[] buttons = new String[] {BuilderResUtil.getString("IDS_OK"),
                                BuilderResUtil.getString("IDS_HELP")};
                int nOption = BuilderAlertPane.showOptionDialog(this,
                        BuilderResUtil.getString("IDS_INSTALL_SPEC_ERROR"),
                        BuilderUtil.getInstance().getAppVersionString(),
                        BuilderAlertPane.IconType.eError, buttons, buttons[0]);
                // Button index 1 is Help. The deploy is abandoned whichever button is chosen.
                if (nOption == 1) {
                    StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "IDH_IDD_UIBUILDER");
                }
                return false;
            }

            dlgDir = deployDir + File.separator +
                    mDialog.getDialogId();
            dir = new File(dlgDir);
            if (!dir.exists()) { // Make sure we have a directory
                if (!dir.mkdirs()) {
                    throw new Exception("Error creating deployment directory");
                }
            } else { // Ask the user if its okay to overwrite
                // Redeploying the spec that is already open overwrites silently. Any other
                // existing folder with this id asks first. mOpenSpecName must be non-null when the
                // folder already exists.
                if (!mOpenSpecName.equals(mDialog.getDialogId())) {
                    int nReturn = BuilderAlertPane.showConfirmDialog(this,
                            BuilderResUtil.getString("IDS_OVERWRITE_SPEC_QUERY"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.YES_NO_OPTION);
                    // showConfirmDialog here treats 1 as "yes", as the later "// yes" check also
                    // shows. Any other answer cancels.
                    if (nReturn != 1) {
                        return false;
                    }
                }
            }

            String sameFile = BuilderUtil.getInstance().hasMenuItem(mDialog);
            if (sameFile != null) {
                    int nRet = BuilderAlertPane.showConfirmDialog(this,
                            BuilderResUtil.getString("IDS_SAME_MENU_ITEM_WARNING"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.YES_NO_OPTION);
                    if (nRet == 1) { // yes
                        String fullPath = deployDir + File.separator + sameFile;
                        if (!BuilderUtil.getInstance().removeDeployed(fullPath)) {
                            return false;
                        }
                        // Removing the other deployment can delete this same folder if it shares
                        // the id, so the folder is recreated before writing.
                        if (!dir.exists()) { // Make sure we have a directory
                            if (!dir.mkdirs()) {
                                throw new Exception("Error creating deployment directory");
                            }
                        }
                    } else {
                        return false;
                    }
            }

            // Deploy the specification
            specPath = dlgDir + File.separator +
                    mDialog.getDialogId() + ".xml";
            SpecificationWriter writer = new SpecificationWriter(mDialog);
            if (writer.writeClefStream(specPath)) {
                // Notify frames to update
                BuilderUtil.getInstance().updateFrames(mDialog, specPath);
                mOpenSpecName = mDialog.getDialogId();
                sTitle = dlgDir;
                if (dlgDir.startsWith(SpecificationBuilder.getUIExtensionsFolderPath())) {
                    sTitle = "";
                }
                addMRUItem(mOpenSpecName, sTitle, true);
                locString = "";
                if (sTitle.equals("")) {
                    locString = SpecificationBuilder.getUIExtensionsFolderPath() +
                                    File.separator + mOpenSpecName;
                } else {
                    locString = sTitle;
                }

                comString = mDialog.getCommandLocation().getUserCommandString(mPropsPanel);

                // The menu path is shown with ">" between levels, e.g. "Analyze/Custom" becomes
                // "Analyze>Custom".
                comString = comString.replaceAll("/", ">");
                BuilderAlertPane.showInformationMessageDialog(this,
                        String.format(BuilderResUtil.getString("IDS_DIALOG_INSTALLED"),
                        comString),
                        BuilderUtil.getInstance().getAppVersionString());

                return true;
            } else {
                // The writer's error list becomes the numbered text shown by the catch below.
                throw new Exception(makeErrorText(writer));
            }
        } catch (Exception e) {
            e.printStackTrace();
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    e.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        }
    }

    /**
     * Deploys the dialog as <extensionPath>/<dialogId>.cfe. An empty file is created before
     * writing, so the error paths delete it again.
     */
    private boolean deployCFSpecification(boolean checkWarnings, boolean isComandLine) {
        String locString, subDirString;
        File cfeFile;
        // Checks and writing use a clone, so a failed deploy leaves no partial changes in mDialog.
        DialogDefinition tempDef = (DialogDefinition) mDialog.clone();

        // Runs as a non-SPE deploy: the extension path must exist, and the syntax template and
        // menu location are checked when checkWarnings is set.
        if (!validateCurrentDlg(checkWarnings, false, false, true, "")) {
            return false;
        }

        File deployPath = BuilderUtil.getInstance().getExtensionPath();
        String deployDir = deployPath.getAbsolutePath();
        deployDir = deployDir + File.separator +
                tempDef.getDialogId() + ".cfe";
        cfeFile = new File(deployDir);
        try {
            if (!cfeFile.exists()) { // Make sure we have a file
                if (!cfeFile.createNewFile()) {
                    throw new Exception("Error creating deployment file");
                }
            } else { // Ask the user if its okay to overwrite
                if (!mOpenSpecName.equals(tempDef.getDialogId())) {
                    int nReturn = BuilderAlertPane.showConfirmDialog(this,
                            BuilderResUtil.getString("IDS_OVERWRITE_SPEC_QUERY"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.YES_NO_OPTION);
                    if (nReturn != 1) {
                        return false;
                    }
                }
            }

            String sameFile = BuilderUtil.getInstance().hasMenuItem(tempDef);
            if (sameFile != null) {
                    int nRet = BuilderAlertPane.showConfirmDialog(this,
                            BuilderResUtil.getString("IDS_SAME_MENU_ITEM_WARNING"),
                            BuilderUtil.getInstance().getAppVersionString(),
                            BuilderAlertPane.OptionType.YES_NO_OPTION);
                    if (nRet == 1) { // yes
                        // Unlike the XML deploy, the directory is not recreated after the removal,
                        // because the target here is a single file created earlier.
                        String fullPath = deployPath.getAbsolutePath() + File.separatorChar + sameFile;
                        if (!removeDeployedCFE(fullPath)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
            }

            // Deploy the specification
            SpecificationWriter writer = new SpecificationWriter(tempDef);
            if (writeCfeFile(deployDir, writer)) {
                // Load the newly written extension
                BuilderUtil.getInstance().loadExtension(cfeFile);

                mOpenSpecName = tempDef.getDialogId();
                subDirString = deployPath.getAbsolutePath();

                locString = "";
                if (BuilderUtil.getInstance().getUIExtensionsFolderPath() == null) {
                    locString = subDirString;
                } else {
                    if (subDirString.startsWith(BuilderUtil.getInstance().getUIExtensionsFolderPath())) {
                        locString = "";
                    } else {
                        locString = subDirString;
                    }
                }
                BuilderUtil.getInstance().addCfeMenuToFrames(
                        tempDef.getCommandLocation().getCommandActionId(),
                        tempDef.getCommandLocation().getCommandPath());

                // The spec name is always appended. When locString was empty, the result is the
                // separator plus the name, so the empty-string fallback below never applies after
                // this step.
                locString = locString + File.separator + mOpenSpecName;
                addMRUItem(mOpenSpecName, locString, true);
                if (locString.equals("")) {
                    locString = BuilderUtil.getInstance().getUIExtensionsFolderPath() +
                                    File.separator + mOpenSpecName;
                }

                // In command-line mode no confirmation dialog is shown. The return value carries
                // the result.
                if (!isComandLine) {
                    BuilderAlertPane.showInformationMessageDialog(this,
                            String.format(BuilderResUtil.getString("IDS_DIALOG_INSTALLED"),
                            locString),
                            BuilderUtil.getInstance().getAppVersionString());
                }
                return true;
            } else {
                throw new Exception(makeErrorText(writer));
            }
        } catch (PaswException pe) {
            if (!cfeFile.delete()) {
                cfeFile.deleteOnExit();
            }
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    pe.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        } catch (IOException ioe) {
            if (!cfeFile.delete()) {
                cfeFile.deleteOnExit();
            }
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    ioe.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
       } catch (Exception e) {
            e.printStackTrace();
            BuilderAlertPane.showErrorMessageDialog(this,
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n\n" +
                    e.getMessage(),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        }
    }

    /**
     * Builds an .spe bundle for STATS or an .mpe bundle otherwise, in the container's temp folder,
     * then installs it. With no executor under STATS there is nothing to install, and the method
     * reports success.
     */
    private boolean deployExtensionBundle(boolean checkWarnings, boolean isCommandLine) {
        if ((mDlgExecutor == null) && BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            return true;
        }

        boolean noException = true;
        if ((mExtensionContainer == null) ||
             (mExtensionContainer.getName().length() == 0)) { // bundle name is not defined
            // A missing or unnamed bundle first prompts for extension properties. A cancel or
            // failure there aborts the deploy.
            noException = showExtensionPropertyDlg();
        }

        if (!noException) {
            return false;
        }

        File name = mExtensionContainer.getSPEfile();
        String tmpDir = mExtensionContainer.getTempNameDirectory().getAbsolutePath();
        String speFile;
        if (name == null) {
            // Spaces become underscores. For example, "My Bundle" becomes "My_Bundle.spe" under
            // STATS.
            speFile = mExtensionContainer.getName().replaceAll(" ", "_");
        } else {
            speFile = name.getName();
        }
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            if (!speFile.endsWith(".spe")) {
                speFile = speFile + ".spe";
            }
        } else {
            if (!speFile.endsWith(".mpe")) {
                speFile = speFile + ".mpe";
            }
        }
        String oneDialog = "";

        if (mExtensionContainer.getDialogSpecsSet().size() == 1) {
            // Both extensions are four characters, so this strips ".spe" or ".mpe". The name is
            // passed on only when the bundle holds a single dialog.
            oneDialog = speFile.substring(0, speFile.length() - 4); // no extension
        }

        if (!validateCurrentDlg(checkWarnings, false, true, true, oneDialog)) {
            return false;
        }

        // Unsaved edits are written to a .cfe first. The dialog is registered in the container
        // only when that name is not already present, which keeps duplicates out.
        if (isModified()) {
            noException = saveCurrentToCfe(true);
            if (noException) {
                String cfeName = mOpenSpecName;
                if (!cfeName.endsWith(".cfe")) {
                    cfeName = cfeName + ".cfe";
                }
                if (!mExtensionContainer.isDialogExist(cfeName)) {
                    mExtensionContainer.addCFEfileWithPath(mSPDPath.getAbsolutePath());
                    mExtensionContainer.addOneCFEfileName(cfeName);
                }
            }
        }

        if (!noException) {
            return false;
        }

        if (!validateDlgSpec()) {
            return false;
        }

        File extFile = new File(tmpDir + File.separator + speFile);
        // The package is temporary and is removed at JVM exit, even after a successful install.
        extFile.deleteOnExit(); // do not leave the tmp package behind
        mExtensionContainer.createExtensionPackage(extFile, this, false);
        boolean status = noException;
        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            // STATS installation result is not checked, so status stays true once the steps above
            // pass.
            mDlgExecutor.installExtensionBundle(extFile, this);
        } else {
            status = BuilderUtil.getInstance().installExtensionBundle(this, true, false, true, extFile);
        }
        if (status) {
            addMRUItem(speFile, null, true);
        }
        return status;
    }

    /**
     * Shared pre-deploy checks. isSpe skips the extension-path and add-on checks, and also selects
     * the bundle variant of the menu-location check unless isFeature is set. Returns false at the
     * first failed check, after its message has been shown.
     */
    private boolean validateCurrentDlg(boolean checkWarnings, boolean isFeature, boolean isSpe, boolean isPreview, String oneDialog) {
        if (!isSpe) {
            if (BuilderUtil.getInstance().getExtensionPath() == null) {
                BuilderAlertPane.showErrorMessageDialog(this,
                        BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") + "\n",
                        BuilderUtil.getInstance().getAppVersionString());
                return false;
            }
        }

        // Dialog ids become file and folder names, so spaces are rejected before anything is
        // written.
        if(this.getDialogDefinition().getDialogId().contains(" ")){
            BuilderAlertPane.showWarningMessageDialog(this,
                    BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        }

        mPropsPanel.commitEdits();
        DialogDefinition tmpDef = (DialogDefinition) mDialog.clone();
        if (tmpDef == null) {
            return false;
        }

        if (checkWarnings && isPreview) {
            if (!checkForSyntaxTemplate(tmpDef)) {
                return false;
            }
        }

        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {

            if (checkWarnings) {
                if (!isSpe || isFeature) {
                    if (!checkForMenuLocation(tmpDef)) {
                        return false;
                    }
                } else {
                    if (!checkForMenuLocationSPEE(tmpDef, false, null, oneDialog)) {
                        return false;
                    }
                }
            }
        } else { // MODELER checks
            if (checkWarnings) {
                // For MODELER an invalid title always fails validation. The node-location dialog
                // is shown for the user to fix it, and its result is ignored.
                if (!BuilderUtil.isValidTitle(mDialog.getDialogTitle())) {
                    checkForNodeLocation(tmpDef);
                    return false;
                }
            }
        }


        if (!isSpe) {
            if (checkWarnings && !MissingAddOnsDlg.checkForMissingAddOns(this, tmpDef)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Re-checks the other dialogs packaged in the bundle. The current dialog's .cfe is skipped
     * once, because it has just been validated. An .spd is checked only when there is no other
     * .cfe and the current dialog is not already among them. Any exception counts as a failure.
     */
    private boolean validateDlgSpec() {
        boolean noException = true;
        try {
            Iterator namesIter = mExtensionContainer.getAllFileWithPath().iterator();
            String currDlgName = mDialog.getDialogId();
            Vector v = new Vector();
            String spdFile = null;
            boolean isCurrDlgWritten = false;
            while (namesIter.hasNext()) {
                String fullPath = namesIter.next().toString();
                if (fullPath.endsWith(".cfe")) {
                    // After the current dialog has been found, later .cfe files skip the name
                    // comparison. A second file with the same name would then be revalidated.
                    if (!isCurrDlgWritten) { // avoiding another check on size
                        File cfe = new File(fullPath);
                        String eachDlgName = cfe.getName();
                        eachDlgName = eachDlgName.substring(0, (eachDlgName.length() - 4)); // no extension
                        // the current dialog is not validated again
                        if (eachDlgName.equals(currDlgName)) {
                            isCurrDlgWritten = true;
                            continue;
                        }
                    }
                    v.add(fullPath);

                } else if (fullPath.endsWith(".spd")) {
                    spdFile = fullPath;
                }
            }

            if (v.isEmpty() && (!isCurrDlgWritten) && (spdFile != null)) {
                v.add(spdFile);
            }
            namesIter = v.iterator();

            boolean isSpd;
            DialogDefinition dlg;
            while (namesIter.hasNext()) {
                String nextFile = (String) namesIter.next();

                if (nextFile.endsWith(".cfe")) {
                    dlg = BuilderUtil.getInstance().createDialogDefFromSpecFile(nextFile, false);
                    isSpd = false;
                } else {
                    dlg = BuilderUtil.getInstance().createDialogDefFromSpecFile(nextFile, true);
                    isSpd = true;
                }

                if (!checkForSyntaxTemplate(dlg)) {
                    return false;
                }

                if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                    if (!checkForMenuLocationSPEE(dlg, isSpd, nextFile, "")) {
                        return false;
                    }
                }
                if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                    if (!checkForNodeLocation(dlg)) {
                        return false;
                    }
                }
            }
        } catch(Exception ioe) {
            noException = false;
        }
        return noException;
    }

    // Returns true if all is well. All the errors are taken care of in the modal UI sequence.
    public boolean commitEdits(boolean isCheckForTabOrder) {
        if (mSyntaxTemplateDlg == null) { // no dlg has been opened
            return true;
        }

        boolean noException;
        if (mSyntaxTemplateAction != null) {
            noException = mSyntaxTemplateAction.commitEdits(isCheckForTabOrder);
        } else {
            noException = mSyntaxTemplateDlg.commitEdits(isCheckForTabOrder);
        }

        if (noException) { // success
            // verify that all controls that have a condition still exist
            LinkedList panelList = mDialog.getPanels();
            for (int i=0; i<panelList.size(); i++) {
                checkPanelEnableControl((PanelDefinition)panelList.get(i));
            }
        }

        return noException;
    }

    /**
     * Walks nested panels, radio items and sub-dialog panels recursively. Only the current panel
     * of a sub-dialog is visited.
     */
    private void checkPanelEnableControl(PanelDefinition panel) {
        resetOneControlCondition(panel);
        for (int i=0; i<panel.getElementCount(); i++) {
            PanelElementDefinition elem = panel.getPanelElement(i);
            if (elem instanceof PanelDefinition) {
                checkPanelEnableControl((PanelDefinition) elem);
            } else if (elem instanceof RadioGroupDefinition) {
                resetOneControlCondition(elem);
                RadioGroupDefinition rg = (RadioGroupDefinition) elem;
                int itemCount = rg.radioItemCount();
                for (int j=0; j<itemCount; j++) {
                    RadioItemDefinition item = rg.getRadioItem(j);
                    int elementCount = item.getElementCount();
                    for (int k=0; k<elementCount; k++) {
                        PanelElementDefinition subElem =  item.getPanelElement(k);
                        resetOneControlCondition(subElem);
                    }
                }
            } else if (elem instanceof SubDlgButtonDefinition) {
                resetOneControlCondition(elem);
                SubDlgButtonDefinition sd = ((SubDlgButtonDefinition)elem);
                DialogDefinition subD = sd.getDialogDefinition();
                checkPanelEnableControl(subD.getCurrentPanel());
            } else {
                resetOneControlCondition(elem);
            }
        }
    }

    private void resetOneControlCondition(PanelElementDefinition elem) {
        Vector ctrlList = elem.getCtrlConditions();
        // Only a single-condition list is checked. Its first entry's control name is looked up
        // across all canvases, or the single canvas when there are no tabs.
        if (ctrlList.size() == 1) {
            // Here we need to know whether the control element exists because it may
            // not exist anymore after editing.

            if (!hasControlElem(ctrlList)) {
                elem.setControlConditions(new Vector<ControlCondition>());
            }
        }
        return;
    }

    private boolean hasControlElem(Vector<ControlCondition> ctrlList) {
        if (mTabbedPane == null) {
            return (getCanvas().findCanvasObject(
                ((ControlCondition)ctrlList.get(0)).getControlName()) == null ? false : true);
        }

        boolean hasControl = false;
        BuilderCanvas canvas[] = mTabbedPane.getAllCanvas();
        for (BuilderCanvas c : canvas) {
            if (c.findCanvasObject(((ControlCondition)ctrlList.get(0)).getControlName()) != null) {
                hasControl = true;
                break;
            }
        }
        return hasControl;
    }

    private String makeErrorText(SpecificationWriter writer) {
        StringBuilder builder = new StringBuilder();
        int nNumber = 1;
        // Produces lines numbered from 1, e.g. "1. msg\n2. msg\n". It is empty when the writer
        // reports no errors.
        for (String errorText : (Vector<String>) (Vector) writer.getErrors()) {
            builder.append(nNumber++).append(". ").append(errorText).append("\n");
        }

        return builder.toString();
    }

    private boolean checkForMenuLocation(DialogDefinition tempDef) {
        if (tempDef.getCommandLocation().getUserCommandString(mPropsPanel).length() == 0) {
            String dlgTitle = tempDef.getDialogTitle();
            if (dlgTitle.length() == 0) {
                dlgTitle = tempDef.getDialogId();
            }

            String[] buttons = new String[] {BuilderResUtil.getString("IDS_YES"),
                    BuilderResUtil.getString("IDS_NO")};
            StringBuilder errStr = new StringBuilder();
            errStr.append(String.format(BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_1")));
            errStr.append("\n").append(String.format(
                    BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_2"), dlgTitle));
            errStr.append("\n").append(BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_3"));

            int nOption = BuilderAlertPane.showOptionDialog(this, errStr.toString(),
                    BuilderUtil.getInstance().getAppVersionString(),
                    BuilderAlertPane.IconType.eWarning, buttons, buttons[1]);
            // Index 1 is "No", which is also the default. Any other result, including closing the
            // dialog, opens the location editor and fails this check.
            if (nOption != 1) // answer yes
            {
                runMenuLocationDialog(tempDef);
                return false;
            }

            // User does not want to set a command/menu location in propspanel, so
            // set the menu path and action id in the definition.
            CommandLocation cLoc = tempDef.getCommandLocation();
            // Choosing No places the dialog in the default extension menu at offset 0, titled with
            // its title, or with its id when the title is empty.
            cLoc.setCommandPath(BuilderResUtil.getString("IDS_EXTENSION_STATS_MENU"));
            cLoc.setCommandTitle(dlgTitle);
            cLoc.setMenuItemOffset(0);

        }
        return true;
    }

}
