package com.qualara.shared.custom_gui.ui_builder;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.props_ui.PropertiesPanel;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import javax.swing.JFrame;
import javax.swing.event.MenuListener;

public class BuilderFrame extends JFrame implements MenuListener, ITabOrderListener {

    private static int sDefaultMenuOffset = 1000;
    private File mSPDPath;
    private File mSPEPath;
    private DialogDefinition mDialog;
    private PropertiesPanel mPropsPanel;
	private boolean checkForMenuLocationSPEE(DialogDefinition dialog,
			boolean isContinue, String finalSPEText, String finalSPDText) {
		// Prompting happens only when no menu command string is set; otherwise the method returns
		// true and nothing is written here.
		if (dialog.getCommandLocation().getUserCommandString(mPropsPanel).length() == 0)
    	{
			boolean bCanceled = false;
			boolean continueWriting = true;
    		// The name shown to the user falls back from finalSPDText to the dialog title, then to
    		// the dialog id.
    		String dlgName = finalSPDText;
    		if (dlgName.length() == 0){
    			dlgName = dialog.getDialogTitle();
    		}
    		if (dlgName.length() == 0){
    			dlgName = dialog.getDialogId();
    		}
    		
    		// Use an option dialog so the buttons can show custom labels
    		String options[] = new String[2];
    		if (isContinue)
    		{
    			options[0] = BuilderResUtil.getString("IDS_CONTINUE");
    			options[1] = BuilderResUtil.getString("IDS_CANCEL");
    		}
    		else
    		{
    			options[0] = BuilderResUtil.getString("IDS_YES");
    			options[1] = BuilderResUtil.getString("IDS_NO");
    		}
    		String paragragh1 = String.format(BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_1"));
			String paragragh2 = String.format(BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_2"), dlgName);
			String paragragh3 = "";
			if (!isContinue)
				paragragh3 = BuilderResUtil.getString("IDS_CFE_NO_MENU_LOCATION_3");
			String message = paragragh1 + "\n" + paragragh2 + "\n" + paragragh3;
            // The default button is options[1], which is Cancel or No, so closing the prompt
            // without a choice behaves like that button if the pane returns the default's index.
            int result = BuilderAlertPane.showOptionDialog(this, message, BuilderUtil.getInstance().getAppVersionString(),
                BuilderAlertPane.IconType.eWarning,
                options, options[1]);
            // In yes/no mode, No (index 1) keeps the default menu location and writes; Yes opens
            // the menu location dialog and returns false so the caller stops and lets the user set
            // a location.
            if (!isContinue)
            {
	            if (result == 1) {
	                bCanceled = true;
					continueWriting = true;
	            } 
	            else
	            {
	                runMenuLocationDialog(dialog);
					continueWriting = false;
	            }
            }
            else
            {
            	// In continue mode, Cancel (index 1) stops writing; Continue applies the default
            	// menu location and writes.
            	if (result == 1)
            	{
	                bCanceled = false;
            		continueWriting = false;
            	}
            	else
            	{
            		bCanceled = true;
					continueWriting = true;
            	}
            }
	            
            // bCanceled here means the user chose to accept the default location, not that the
            // operation was abandoned.
            if (bCanceled) {
                try {
                    CommandLocation cmdLoc = dialog.getCommandLocation();
                    
                    cmdLoc.setCommandPath(BuilderResUtil.getString("IDS_EXTENSION_STATS_MENU"));
                        
                    // The menu item title prefers finalSPDText and otherwise uses the fallback
                    // dialog name.
                    if (finalSPDText.length() > 0)
                        cmdLoc.setCommandTitle(finalSPDText);
                    else
                        cmdLoc.setCommandTitle(dlgName);
                        
                    // Every default placement uses the same offset of 1000.
                    cmdLoc.setMenuItemOffset(sDefaultMenuOffset);
                    // With a null finalSPEText the location is still set, but nothing is written
                    // and the result stays true.
                    if (finalSPEText != null)
                    {
						SpecificationWriter writer = new SpecificationWriter(dialog);
                        // Continue mode writes only the CF stream to the path; otherwise a full
                        // CFE package is built.
                        if (isContinue)
                        {
                        	continueWriting = writer.writeCFStream(finalSPEText, false, false);
                        }
                        else
                        {
                        	continueWriting = writeCfeFile(finalSPEText, writer, dialog);
                        }
                    }
                } catch (IOException e) {
                } 
            }
            // A false result tells the caller to stop the save.
            return continueWriting;
    	}
		return true;
	}

    private boolean checkForNodeLocation(DialogDefinition dialog)
    {
        // The title check reads mDialog, not the dialog argument. Both choices return false, so
        // the save never goes on past an invalid title.
        if (!BuilderUtil.isValidTitle(mDialog.getDialogTitle()))
        {
            String options[] = {BuilderResUtil.getString("IDS_EDIT_TITLE"), BuilderResUtil.getString("IDS_CANCEL")};
            int result = BuilderAlertPane.showOptionDialog(this, BuilderResUtil.getString("IDS_NO_TITLE_WARNING"),
                BuilderResUtil.getString("IDS_INSTALL_DIALOG"), BuilderAlertPane.IconType.eWarning,
                options, options[0]);
            if (result == 1)
                return false;
            else
            {
                runMenuLocationDialog(dialog);
                return false;
            }
        }
        return true;
    }
	private boolean checkForSyntaxTemplate(DialogDefinition dialog)
	{
		// An empty syntax template always blocks the save after a single OK warning.
		if (dialog.getDialogSyntax().length() == 0){
			String dlgTitle = dialog.getDialogTitle();
			if (dlgTitle.length() == 0){
				dlgTitle = dialog.getDialogId();
			}
			String msg = String.format(BuilderResUtil.getString("IDS_NO_TEMPLATE_WARNING_BUNDLE"), dlgTitle);
			String options[] = {BuilderResUtil.getString("IDS_OK")};
			// In compatible mode the message without the dialog title replaces the formatted one.
			if (IsCompatibleMode())
				msg = BuilderResUtil.getString("IDS_NO_TEMPLATE_WARNING");
			BuilderAlertPane.showOptionDialog(this, msg, BuilderUtil.getInstance().getAppVersionString(),
	                BuilderAlertPane.IconType.eWarning,
	                options, options[0]);
			return false;
		}
		
		// Do some basic checking on the syntax
		DialogDefinitionHelper ddHelper = new DialogDefinitionHelper();
		ArrayList controlIds = ddHelper.getControlIds(dialog);
		String errMsg;
		if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
			errMsg = BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING");
		else
			errMsg = BuilderResUtil.getString("IDS_INVALID_SCRIPT_WARNING");
		
		if (!BuilderUtil.getInstance().validateScript(dialog.getDialogSyntax(), controlIds, dialog.getScriptType()))
		{
			// Only a return value of 2 aborts. Any other answer lets the save go on despite the
			// failed validation.
			if (BuilderAlertPane.showConfirmDialog(this, errMsg, BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION) == 2)
				return false;
		}
		// Dialogs that can score also have their R scoring script checked, against the same
		// control ids.
		if (dialog.canScore())
		{
			if (!BuilderUtil.getInstance().validateScript(dialog.getRScoringScript(), controlIds, dialog.getScriptType()))
			{
				if (BuilderAlertPane.showConfirmDialog(this, errMsg, BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION) == 2)
					return false;
			}
		}
		return true;
	}

    /**
     * Remove the deployed bundle
     *
     * @return true if successfully removed false otherwise
     */
    private boolean removeDeployed(String title, String subtitle) throws Exception
    {
        File bundle = new File(title);
        RemoveDeployedQueryDlg queryDlg = new RemoveDeployedQueryDlg(this, bundle.getName(), subtitle);
        queryDlg.setVisible(true);
        if (queryDlg.getDoSave())
        {
            if (checkModified(false))
            {
                // The definition is loaded from title/<name>.xml. For example, title "/x/foo"
                // gives "/x/foo/foo.xml".
                setCurrentDefinition(new File(title +File.separator + bundle.getName() + ".xml"), null, true);
                setModified(false);
                SaveAsAction action = new SaveAsAction(false);
                action.actionPerformed(null);
            }
        }
        if (queryDlg.isContinue())
            return BuilderUtil.getInstance().removeDeployed(title);
        return false;
    }
    
    
    private boolean removeDeployedCFE(String title) throws Exception
    {
        File bundle = new File(title);
        File cfe = new File(title + ".cfe");
        
        RemoveDeployedQueryDlg queryDlg = new RemoveDeployedQueryDlg(this, bundle.getName(), 
            BuilderResUtil.getString("IDS_REMOVE_DEPLOYED_BUNDLE_TITLE"));
        queryDlg.setVisible(true);
        if (queryDlg.getDoSave())
        {
            if (checkModified(false))
            {
                // Clearing mSPDPath after loading the package makes Save As ask for a new location
                // instead of writing into the deployed bundle.
                readPackageFile(cfe, false);
                setModified(false);
                mSPDPath = null;
                SaveAsAction action = new SaveAsAction(false);
                action.actionPerformed(null);
            }
        }
        // Removal goes ahead only if the query dialog reports continue, whether or not the user
        // saved first.
        if (queryDlg.isContinue())
        {
            try
            {
                // For STATS the result of removeDeployed is not checked and true is returned.
                // Other app types unload the extension by id, and the result depends on deleting
                // the file.
                if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
                {
                    BuilderUtil.getInstance().removeDeployed(title+".cfe");
                    if (cfe.exists())
                        cfe.delete();
                    return true;                    
                }
                // The id must be read before the .cfe file is deleted, because getExtensionId
                // opens that file.
                String extensionID = getExtensionId(bundle);
                BuilderUtil.getInstance().unloadExtension(extensionID);
                boolean result = cfe.delete();
                return result;
            } catch (PaswException e) {
                BuilderAlertPane.showErrorMessageDialog(this,
                BuilderResUtil.getString("IDS_ERROR_SAVING_DLG") 
                    + "\n\n" + e.getMessage(), BuilderUtil.getInstance().getAppVersionString());
                return false;
            }
        }
        return false;
    }
    
    /** Removes a deployed SPE bundle. */
    private boolean removeDeployedSPE(String title) throws Exception
    {
        File bundle = new File(title);
        RemoveDeployedQueryDlg queryDlg = new RemoveDeployedQueryDlg(this, bundle.getName(), 
            BuilderResUtil.getString("IDS_REMOVE_DEPLOYED_BUNDLE_TITLE"));
        queryDlg.setVisible(true);
        if (queryDlg.getDoSave())
        {
            if (checkModified(false))
            {
                this.openSPEFile(bundle);
                setModified(false);
                // Clearing mSPEPath makes the save prompt for a new file rather than overwrite the
                // deployed bundle.
                mSPEPath = null;
                this.doSaveSPEfile(true);
            }
        }
        if (queryDlg.isContinue())
        {
        	boolean bRet;
            if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
                bRet = BuilderUtil.getInstance().removeDeployedBundle(bundle);
            else
            {
                String bundleName = bundle.getName();
                // The name is cut at its first dot. For example, "my.ext.spe" becomes "my". A name
                // that starts with a dot (index 0) is kept whole.
                if (bundleName.indexOf(".") > 0)
                    bundleName = bundleName.substring(0, bundleName.indexOf("."));
                bRet = BuilderUtil.getInstance().unInstallExtensionBundle(bundleName);
            }
            if (!bRet)
            {
                BuilderAlertPane.showErrorMessageDialog(this, 
                    BuilderResUtil.getString("IDS_ERROR_SAVING_DLG"), BuilderUtil.getInstance().getAppVersionString());
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Returns the id from extension.xml inside the .cfe archive. If the file or the entry can't be
     * read, it returns "spss." plus the bundle name.
     */
    public static String getExtensionId(File bundle)
    {
        String extensionId = null;
        FileInputStream inputStream = null;
        JarInputStream packageStream = null;    
        try {  
            String path = bundle.getAbsolutePath();
            // The .cfe suffix is appended when missing. For example, "/x/foo" opens "/x/foo.cfe".
            if (!path.endsWith(".cfe"))
                inputStream = new FileInputStream(path + ".cfe");
            else
                inputStream = new FileInputStream(path);
            packageStream = new JarInputStream(inputStream);
                
            // read through the JAR file entries until we find extension.xml
            JarEntry entry = packageStream.getNextJarEntry(); 
            while (entry != null)
            {
                if (entry.getName().equals("extension.xml"))    //$NON-NLS-1$
                {
                    ByteBuffer buf = readEntry(packageStream);
                    // The entry is decoded as UTF-8 from the buffer's whole backing array.
                    String extensionXml = new String(buf.array(), "UTF-8"); //$NON-NLS-1$
                    extensionId = BuilderUtil.getInstance().getExtensionId(extensionXml);
                    break;
                } 
                else 
                {
                    entry = packageStream.getNextJarEntry();
                }
            }
                
        } catch(IOException e) {
            e.printStackTrace();
            
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (packageStream != null) packageStream.close();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        // Fallback id. For example, a bundle named "foo" gives "spss.foo".
        if (extensionId == null)
            extensionId = "spss." + bundle.getName();
        return extensionId;
    }

	private boolean writeToCFDFile(String finalSPDPath) {
        File cfdSaveAs = new File(finalSPDPath);
        if (writePackageFile(cfdSaveAs.getAbsolutePath(), false))
        {
            mSPDPath = new File(cfdSaveAs.getAbsolutePath());
            setModified(false);
        }
		// The return value is true whether or not writePackageFile succeeded. Only mSPDPath and
		// the modified flag show the outcome.
		return true;
	}
	
	private boolean writeToSPDFile(String saveAs) {
        File clefSaveAs = new File(saveAs);
        if (writePackageFile(clefSaveAs.getAbsolutePath(), true))
        {
            mSPDPath = new File(clefSaveAs.getAbsolutePath());
            setModified(false);
        }
		// Same as above: the path and the modified flag change only when the package was written.
		return true;
	}


    private boolean writeCfeFile(String path, SpecificationWriter writer) throws IOException
    {
        return writeCfeFile(path, writer, null);
    }
    private boolean writeCfeFile(String path, SpecificationWriter writer,  DialogDefinition passedDialog) throws IOException
    {
        JarOutputStream packageStream = null;
        OutputStream fileStream = null;
        File tempDir = null;
        boolean retval = true;
        DialogDefinition dialog = passedDialog;
        if (dialog == null)
            dialog = mDialog;
        try
        {
            // create the temporary folder where we'll write everything
            tempDir = BuilderUtil.getInstance().createTempFolder();
            // Whatever createTempFolder left at the path is removed so mkdir can create a
            // directory there. mkdir fails, and the method returns false, if something still
            // exists at the path.
            tempDir.delete();
            
            if (!tempDir.mkdir())
                return false;
            // deleteOnExit removes only an empty directory, so the files are registered
            // individually and cleanTempFolder empties the folder.
            tempDir.deleteOnExit();
            
            // first write the extension.xml to the temporary folder
            String extensionPath = tempDir.getPath() + File.separator + "extension.xml";  //$NON-NLS-1$
            new File(extensionPath).deleteOnExit();
            // The order follows the package layout: extension.xml, app-extension.xml, module.xml,
            // icons, peer JAR, then properties. Any failed XML write returns false before the
            // output file is opened.
            if(!writer.writeCFStream(extensionPath, true, true))
                return false;

            // next write the app-extension.xml to the temps folder
            if(!writer.writeAppExtensionsStream(tempDir.getPath() + File.separator + "app-extension" + ".xml")) //$NON-NLS-1$ //$NON-NLS-2$
                return false;

            // next write the module.xml to the temps folder
            if(!writer.writeCFModuleStream(tempDir.getPath() + File.separator + "module" + ".xml")) //$NON-NLS-1$ //$NON-NLS-2$
                return false;
                    
            // fourth write the icon files to the temps folder
            BuilderUtil.getInstance().writeIconFiles(tempDir, dialog.getScriptType());
            
            // fifth write the peer JAR file
            BuilderUtil.getInstance().writePeerJar(tempDir, dialog.getScriptType());
                    
            // sixth write the properties file(s) to the temps folder
            BuilderUtil.getInstance().writePropertiesFiles(tempDir, dialog.getDialogId(), dialog.getScriptType());

                // open the CFE stream and write the temp contents to the stream
                fileStream = new FileOutputStream(path, false);
                packageStream = new JarOutputStream(fileStream);
                packageStream.setMethod(JarOutputStream.DEFLATED); 
                // The jar is written before sub-dialog help paths are rewritten, so the package
                // keeps the original paths. The rewrite changes only the in-memory definitions.
                saveToJar(packageStream, tempDir, false);
                
                // Modify the path to the help file for any subdialogs. The help file path 
                // should reference the main dialog folder. Don't change absolute path references
                for (PanelDefinition panelDef : (LinkedList<PanelDefinition>) dialog.getPanels())
                {
                	for (int j = 0; j < panelDef.getElementCount(); j++)
                	{
                		PanelElementDefinition elemDef = panelDef.getPanelElement(j);
                		if(elemDef instanceof SubDlgButtonDefinition) 
                		{
            				DialogDefinition subDlgDef = ((SubDlgButtonDefinition) elemDef).getDialogDefinition();
            				String path2subhelp = subDlgDef.getHelpFileName();
            				// Only bare file names (no separator) are rewritten. For example, main
            				// help "/a/b/main.htm" with sub help "sub.htm" gives "/a/b/sub.htm",
            				// after canonicalising the parent.
            				if (path2subhelp != null && path2subhelp.length() > 0 && !path2subhelp.contains(File.separator))
            				{
            					String path2maindlghelp = dialog.getHelpFileName();
            					File main = new File(path2maindlghelp);
            					subDlgDef.setHelpFileName(main.getParentFile().getCanonicalPath() + File.separator + path2subhelp);
            				}
                		}
                	}
                }
        }
        catch (IOException e)
        {
            // we need to clean up, then re-throw the exception
            throw e;
        } 
        catch (Exception e1)
        {
            // Other exceptions are reported only through a false return.
            e1.printStackTrace();
            retval = false;
        } 
        finally
        {
            // clean up the temp files and close the open streams
            BuilderUtil.getInstance().cleanTempFolder(tempDir, false);
            if(packageStream != null && fileStream != null)
            {
                try 
                {
                    packageStream.flush();
                    packageStream.close();
                    fileStream.flush();
                    fileStream.close();
                } 
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return retval;
    }

    /**
     * Write the contents of the dialog definition to a CFD/SPD package file
     * 
     * @return true if written otherwise false
     */
    private boolean writePackageFile(String path, boolean isClef)
    {
        JarOutputStream packageStream = null;
        OutputStream fileStream = null;
        File tempDir = null;
        boolean retval = true;
        DialogDefinition dialog = mDialog;
        try
        {
            // create the temporary folder where we'll write everything
            tempDir = BuilderUtil.getInstance().createTempFolder();
            tempDir.delete();
            
            if (!tempDir.mkdir())
                return false;
            tempDir.deleteOnExit();
            
            // first write the dialog definition file to the temporary folder
            String extentionPath = tempDir.getPath() + File.separator + "extension.xml";  //$NON-NLS-1$
            // CLEF packages name the definition file after the dialog id instead of extension.xml,
            // and they carry no app-extension or properties files.
            if (isClef)
                extentionPath = tempDir.getPath() + File.separator + dialog.getDialogId() +".xml";
            new File(extentionPath).deleteOnExit();
            SpecificationWriter writer = new SpecificationWriter(mDialog);
            if (isClef)
            {
                if(!writer.writeClefStream(extentionPath, true, true))
                    return false;
            }
            else
            {
                if(!writer.writeCFStream(extentionPath, true, true))
                    return false;

                // next write the app-extension.xml to the temps folder
                if(!writer.writeAppExtensionsStream(tempDir.getPath() + File.separator + "app-extension" + ".xml")) //$NON-NLS-1$ //$NON-NLS-2$
                    return false;

                // next write the properties file(s) to the temps folder
                BuilderUtil.getInstance().writePropertiesFiles(tempDir, mDialog.getDialogId(), dialog.getScriptType());
            }
            // open the package stream and write the temp contents to the stream
            fileStream = new FileOutputStream(path, false);
            packageStream = new JarOutputStream(fileStream);
            packageStream.setMethod(JarOutputStream.DEFLATED); 
            saveToJar(packageStream, tempDir, false);
                
            // load up the package file we just created
            readPackageFile(new File(path), isClef);
            addMRUItem(new File(path).getName(), path, false);
        } 
        catch (IOException e)
        {
            // An IOException is shown to the user and returns false. The finally block still
            // removes the temp folder.
            BuilderAlertPane.showInformationMessageDialog(this, e.getMessage(), BuilderUtil.getInstance().getAppVersionString());
            return false;
        } 
        catch (Exception e1)
        {
            e1.printStackTrace();
            retval = false;
        } 
        finally
        {
            // clean up the temp files and close the open streams
            BuilderUtil.getInstance().cleanTempFolder(tempDir, false);
            if(packageStream != null && fileStream != null)
            {
                try 
                {
                    packageStream.flush();
                    packageStream.close();
                    fileStream.flush();
                    fileStream.close();
                } 
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return retval;
    }
}
