/*
 * Installs a packaged custom dialog and deploys dialog definitions, either as an XML spec folder
 * (compatibility packages) or as a packed .cfe jar. doInstall picks candidate folders from the
 * package type and the OS. It then reads the package through readPackageFile, which unpacks the
 * jar into a temp folder and parses it. Next it hands the definition to deploySpecification or
 * deployCFSpecification. The temp folder and the unpacked extension and app-extension files sit in
 * static fields shared by all instances: readPackageFile and writeCfeFile each replace
 * mTempFolder, and cleanupTempFolder deletes whichever folder is held last.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.MissingAddOnsDlg;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.SpecificationWriter;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.util.PASWFileUtil;
import com.qualara.uitools.util.TraceSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CustomDlgInstaller implements CommandLocation.ResLoader {
	/**
	 * Parent window for the prompts doInstall raises; may be null.
	 */
	private JFrame mFrame = null;
	/**
	 * Package to install; doInstall returns false at once when it is null or does not exist.
	 */
	private File mCDBFile = null;
	/**
	 * Static: the main spec file unpacked by the most recent readPackageFile, reset to null at the
	 * start of each read.
	 */
	static private File mExtensionFile = null;
	/**
	 * deploySpecification overwrites this with its own argument, so a later checkForMenuLocation
	 * on the same instance follows the value from that call.
	 */
	private boolean mShowWarnings = false;
	/**
	 * Static: the temp folder created most recently by readPackageFile or writeCfeFile;
	 * cleanupTempFolder deletes it and sets it back to null.
	 */
	static private File mTempFolder = null;
	/**
	 * Static: set only by readCFFromJar when an app-extension.xml entry is unpacked, and passed to
	 * setCurrentCFDefinition as its extension file.
	 */
	static private File mAppExtFile = null;
	private static final String XML_FILE_EXT = ".xml";
	/**
	 * Both names are written into the .cfe jar by writeCfeFile and matched again by readCFFromJar,
	 * so the two sides must agree.
	 */
	private static final String EXT_FILE_NAME = "extension.xml";
	private static final String APP_EXT_FILE_NAME = "app-extension.xml";

	public CustomDlgInstaller(JFrame frame, File cdbFile, boolean showWarnings) {
		mCDBFile = cdbFile;
		mShowWarnings = showWarnings;
		this.mFrame = frame;
	}

	/**
	 * Warnings default to on.
	 */
	public CustomDlgInstaller(JFrame frame, File cdbFile) {
		this(frame, cdbFile, true);
	}

	/**
	 * Returns true after the first candidate folder for which the package reads and deploys. The
	 * folder only has to exist, be a directory and be writable; the deploy methods choose their
	 * own target path. Returns false when the package is missing, a compat check fails, a deploy
	 * fails or no folder passes.
	 */
	public boolean doInstall() {

		if (mCDBFile == null || !mCDBFile.exists())
			return false;

		Vector<String> destinationPath = new Vector<String>();
		// A package whose name ends with the builder's spec extension is installed in
		// compatibility mode as an XML spec instead of a .cfe.
		boolean bCompat = mCDBFile.getName()
				.endsWith(BuilderFrame.getBuilderSPDExpension());

		// set static instance of BuilderUtil to compatibility mode
		BuilderUtil.getInstance().setCompabibleMode(bCompat);

		if (bCompat) {

			// Compatibility mode has a single candidate folder.
			destinationPath.add(SpecificationBuilder
					.getAppDataCustomCFEFolderPath());
		} else {

			// Order matters because the loop stops at the first usable folder: secondary folders
			// first, then the all-users folder, then the two per-user folders.
			destinationPath.addAll(Arrays.asList(BuilderUtil.getInstance()
					.getSecondaryExtensionFolders()));

			String allUsersDir = BuilderUtil.getInstance()
					.getAppdataCustomDialogDirectoryForAllUsers();
			if (allUsersDir != null)
				destinationPath.add(allUsersDir);

			// With no os.name property the Windows order is used.
			String osName = System.getProperty("os.name", "Windows");

			// On Windows the app-data dialog folder comes before the UI extensions folder; on
			// other systems the order is reversed.
			if (osName.toLowerCase().startsWith("win")) {
				destinationPath.add(BuilderUtil.getInstance()
						.getAppdataCustomDialogDirectory());
				destinationPath.add(BuilderUtil.getInstance()
						.getUIExtensionsFolderPath());
			} else {
				destinationPath.add(BuilderUtil.getInstance()
						.getUIExtensionsFolderPath());
				destinationPath.add(BuilderUtil.getInstance()
						.getAppdataCustomDialogDirectory());
			}

		}

		if (destinationPath.size() > 0) {
			for (String path : destinationPath) {
				File dir = new File(path);
				// Unusable folders are skipped without reading the package.
				if (!dir.exists() || !dir.isDirectory()
						|| !PASWFileUtil.isWritable(dir))
					continue;

				// read CfeBuilderFile or CDBFile
				DialogDefinition currentDefinition = null;
				// The package is read again for each folder. A read error is only printed and
				// leaves the definition null, so the loop clears the temp folder and moves on.
				try {
					currentDefinition = readPackageFile(mCDBFile, bCompat);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (currentDefinition != null) {
					if (bCompat) {
						// mShowWarnings has not been changed yet here, so the menu location check
						// runs only when the instance was built with warnings on. The syntax
						// template check always runs.
						if (!validateSyntaxAndMenuLocation(null,
								currentDefinition, false))
							return false;
						if (!deploySpecification(mFrame, currentDefinition, true)) {
							cleanupTempFolder();
							return false;
						}
						currentDefinition.setIsCompatMode(true);
						currentDefinition.setTabbed(false);
					} else if (!deployCFSpecification(mFrame, currentDefinition, true)) {
						cleanupTempFolder();
						return false;
					}
					// On success this removes the temp folder held last, which in the .cfe path is
					// the one writeCfeFile packed.
					cleanupTempFolder();
					return true;
				}
				cleanupTempFolder();

			}
		}

		// nothing could be installed, inform user about the destination folders
		new ExtensionBundleMessageDlg(
				mFrame,
				BuilderResUtil
						.getString("IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT"),
				BuilderResUtil
						.getString("IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT"),
				"", destinationPath, true,
				"idh_cust_not_writeable").setVisible(true);
		// Reached when no folder passed or every read failed; the dialog lists all candidate
		// folders.
		return false;

	}

	public boolean deploySpecification(JFrame frame,
			DialogDefinition currentDefinition, boolean showWarnings) {
		return deploySpecification(frame, currentDefinition, showWarnings,
				false);
	}

	public boolean deploySpecification(JFrame frame,
			DialogDefinition currentDefinition, boolean showWarnings,
			boolean backupDlg) {
		return deploySpecification(true, frame, currentDefinition,
				showWarnings, backupDlg);
	}

	/**
	 * Writes the definition to <deploy folder>/<dialogId>/<dialogId>.xml. For example, base
	 * "/base" and id "myDlg" give "/base/myDlg/myDlg.xml". Returns false when add-ons are missing,
	 * no deploy folder exists, the user declines an overwrite, or anything throws.
	 */
	public boolean deploySpecification(boolean bInstalled, JFrame frame,
			DialogDefinition currentDefinition, boolean showWarnings,
			boolean backupDlg) {
		boolean ok = true;
		// Stored on the instance, so this also sets later checkForMenuLocation behaviour.
		mShowWarnings = showWarnings;

		// The add-on check runs only when warnings are on.
		if (showWarnings)
			if (!MissingAddOnsDlg.checkForMissingAddOns(frame,
					currentDefinition))
				return false;

		try {
			String deployPath = SpecificationWriter
					.getDeploymentFolder(backupDlg);
			// Option index 1 is the Help button, which opens the builder help page.
			if (deployPath == null) {
				if (frame != null) {
					final String[] options = {
							BuilderResUtil.getString("IDS_OK"),
							BuilderResUtil.getString("IDS_HELP") };
					if (BuilderAlertPane.showOptionDialog(
							frame,
							BuilderResUtil.getString("IDS_INSTALL_SPEC_ERROR"),
							BuilderUtil.getInstance().getAppNameString(),
							BuilderAlertPane.IconType.eWarning, options,
							options[0]) == 1) {
						BuilderUtil.getInstance().showHelp(
								"IDH_IDD_UIBUILDER");
					}
				}
				return false;
			}
			File deployFolder;

			String finalDeployPath = deployPath + File.separator
					+ currentDefinition.getDialogId();
			deployFolder = new File(finalDeployPath);
			// An existing folder asks for confirmation only when warnings are on; otherwise it is
			// overwritten without a prompt.
			if (!deployFolder.exists()) {
				if (!deployFolder.mkdirs())
					throw new Exception("Error creating deployment directory");
			} else if (mShowWarnings) {
				if (BuilderAlertPane
						.showConfirmDialog(
								frame,
								BuilderResUtil
										.getString("IDS_OVERWRITE_SPEC_QUERY"),
								BuilderUtil.getInstance().getAppNameString(), BuilderAlertPane.OptionType.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
					return false;
			}
			String deployFile = finalDeployPath + File.separator
					+ currentDefinition.getDialogId() + ".xml";
			SpecificationWriter specWriter = new SpecificationWriter(
					currentDefinition);
			// A failed write becomes an exception carrying the writer's numbered errors, which the
			// catch below shows.
			if (specWriter.writeClefStream(deployFile)) {
				BuilderUtil.getInstance().updateFrames(currentDefinition,
						deployFile);
				// The result message needs both warnings on and bInstalled; the location reads
				// "menu path>command title".
				if (mShowWarnings && bInstalled) {
					String location = currentDefinition.getCommandLocation()
							.getCommandPath()
							+ ">"
							+ currentDefinition.getCommandLocation()
									.getCommandTitle();
					showDeployedMsg(frame, currentDefinition, location);
				}
			} else {
				throw new Exception(makeErrorText(specWriter));

			}
		} catch (Exception e) {
			// Every failure, including a failed mkdirs, ends here and yields false.
			ok = false;
			e.printStackTrace();
			if (mShowWarnings)
				BuilderAlertPane.showErrorMessageDialog(frame, BuilderResUtil
						.getString("IDS_ERROR_SAVING_DLG")
						+ "\n\n"
						+ e.getMessage(), BuilderUtil.getInstance()
						.getAppNameString());
		}
		return ok;
	}

	/**
	 * If BuilderUtil does not report a command at this path, action id and menu offset, only a
	 * generic "deployed" note is shown; otherwise the installed message names the location.
	 */
	private void showDeployedMsg(JFrame frame,
			DialogDefinition currentDefinition, String location) {
		String cmd = currentDefinition.getCommandLocation().getCommandActionId();
		String path = currentDefinition.getCommandLocation().getCommandPath();
		String offset = Integer.toString(currentDefinition.getCommandLocation().getMenuItemOffset());
		if (!BuilderUtil.getInstance().hasCommand(path, cmd, offset)) {
			BuilderAlertPane.showInformationMessageDialog(frame, BuilderResUtil
					.getString("IDS_DIALOG_DEPLOYED"), BuilderUtil
					.getInstance().getAppNameString());
		}

		else
			BuilderAlertPane.showInformationMessageDialog(frame, String.format(
					BuilderResUtil.getString("IDS_DIALOG_INSTALLED"), location),
					BuilderUtil.getInstance().getAppNameString());
	}

	/**
	 * Numbers the writer's errors from 1, one per line: errors "a" and "b" give "1. a\n2. b\n".
	 * With no errors the text is empty.
	 */
	static private String makeErrorText(SpecificationWriter specWriter) {
		StringBuffer errorBuf = new StringBuffer();
		int count = 1;
		for (String error : specWriter.getErrors()) {
			errorBuf.append(count++).append(". ").append(error).append("\n");
		}
		return errorBuf.toString();
	}

	/**
	 * Reports the install and passes an empty script path.
	 */
	public boolean deployCFSpecification(JFrame frame,
			DialogDefinition currentDefinition, boolean showResult) {
		return deployCFSpecification(true, frame, currentDefinition,
				showResult, false, "");
	}

	public boolean deployCFSpecification(JFrame frame,
			DialogDefinition currentDefinition, boolean showResult,
			boolean backupDlg) {
		return deployCFSpecification(true, frame, currentDefinition,
				showResult, backupDlg, "");
	}

	/**
	 * Packs the definition into <extension path>/<dialogId>.cfe, or <extension
	 * path>/<scriptPath>/<dialogId>.cfe for Modeler. It then loads the extension and adds its menu
	 * entry to the open frames. showResult gates only the add-on check; bInstalled gates the final
	 * message. Every failure returns false.
	 */
	static public boolean deployCFSpecification(boolean bInstalled,
			JFrame frame, DialogDefinition command, boolean showResult,
			boolean backupDlg, String scriptPath) {
		boolean ok = true;
		File deployFile;
		// Ids with spaces are refused before any file is created.
		if (command.getDialogId().contains(" "))
		{
			BuilderAlertPane.showWarningMessageDialog(frame,
					BuilderResUtil.getString("IDS_IDS_CANT_HAVE_SPACES"),
					BuilderUtil.getInstance().getAppVersionString());
			return false;
		}
		
		// From here on only the definition returned by clone() is used; a null result ends the
		// install.
		DialogDefinition currentDefinition = (DialogDefinition) command.clone();
		if (currentDefinition == null)
			return false;

		if (showResult)
			if (!MissingAddOnsDlg.checkForMissingAddOns(frame,
					currentDefinition))
				return false;

		String finalDeployPath = BuilderUtil.getInstance()
				.getExtensionPath().getAbsolutePath();

		// Only Modeler places the file in a per-script subfolder, made here when missing. For other
		// apps scriptPath is ignored.
		if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
			new File(finalDeployPath += File.separator + scriptPath).mkdirs();

		String deployFileNamePath = finalDeployPath + File.separator
				+ currentDefinition.getDialogId() + ".cfe";

		deployFile = new File(deployFileNamePath);

		try {
			// Records whether this call created the file. The cancel paths below delete only a
			// file made here, so a .cfe already in place survives a cancelled replacement.
			boolean newFile = !deployFile.exists();
			if (newFile)
				if (deployFile.createNewFile() == false)
					throw new Exception(
							"Error creating deployment file");

			// A non-empty result names another installed extension on the same menu location.
			String sameLocationMenuName = BuilderUtil.getInstance()
					.hasMenuItem(currentDefinition);

			if (sameLocationMenuName != null
					&& !sameLocationMenuName.isEmpty()) {
				String msg = BuilderResUtil
						.getString("IDS_SAME_MENU_ITEM_WARNING");
				// Continues only when the confirm dialog returns 1. Any other answer cancels the
				// install and removes the new empty .cfe file.
				if (BuilderAlertPane.showConfirmDialog(frame, msg,
						BuilderUtil.getInstance().getAppVersionString(),
						BuilderAlertPane.OptionType.YES_NO_OPTION) != BuilderAlertPane.YES_OPTION) {
					if (newFile && !deployFile.delete())
						deployFile.deleteOnExit();
					return false;
				}

				// Remove already installed extension
				String extensionPathToRemove = finalDeployPath
						+ File.separator + sameLocationMenuName + ".cfe";
				if (BuilderUtil.getInstance().removeDeployed(
						extensionPathToRemove) == false) {
					if (newFile && !deployFile.delete())
						deployFile.deleteOnExit();
					return false;
				}
			}

			SpecificationWriter specWriter = new SpecificationWriter(
					currentDefinition);

			if (writeCfeFile(deployFileNamePath, specWriter,
					currentDefinition)) {

				BuilderUtil.getInstance().loadExtension(deployFile);

				String showFinalDeployPath = null;

				// The shown path is empty when the deploy path starts with the UI extensions
				// folder path. For example, UI folder "/ext" and deploy path "/ext/m" show "",
				// while "/home/u/d" is shown in full. The test is a plain string prefix.
				if (BuilderUtil.getInstance().getUIExtensionsFolderPath() == null) {
					showFinalDeployPath = finalDeployPath;
				} else {
					showFinalDeployPath = finalDeployPath
							.startsWith(BuilderUtil.getInstance()
									.getUIExtensionsFolderPath()) == true ? ""
							: finalDeployPath;
				}

				BuilderUtil.getInstance().addCfeMenuToFrames(
						currentDefinition.getCommandLocation()
								.getCommandActionId(),
						currentDefinition.getCommandLocation()
								.getCommandPath());

				if (bInstalled)
					BuilderAlertPane.showInformationMessageDialog(frame,
							String.format(
									BuilderResUtil
											.getString("IDS_DIALOG_INSTALLED"),
							showFinalDeployPath), BuilderUtil
							.getInstance().getAppVersionString());

			} else {
				throw new Exception(makeErrorText(specWriter));
			}
		} catch (PaswException e) {
			// Unlike the cancel paths, the error paths delete the deployment file even if it
			// existed before this call.
			if (!deployFile.delete())
				deployFile.deleteOnExit();

			BuilderAlertPane.showErrorMessageDialog(frame, BuilderResUtil
					.getString("IDS_ERROR_SAVING_DLG")
					+ "\n\n"
					+ e.getMessage(), BuilderUtil.getInstance()
					.getAppVersionString());
			return false;
		} catch (IOException e) {
			if (!deployFile.delete())
				deployFile.deleteOnExit();

			BuilderAlertPane.showErrorMessageDialog(frame, BuilderResUtil
					.getString("IDS_ERROR_SAVING_DLG")
					+ "\n\n"
					+ e.getMessage(), BuilderUtil.getInstance()
					.getAppVersionString());
			return false;
		} catch (Exception e) {
			ok = false;
			e.printStackTrace();
			if (!deployFile.delete())
				deployFile.deleteOnExit();

			BuilderAlertPane.showErrorMessageDialog(frame, BuilderResUtil
					.getString("IDS_ERROR_SAVING_DLG")
					+ "\n\n"
					+ e.getMessage(), BuilderUtil.getInstance()
					.getAppVersionString());
			return false;
		}

		return ok;
	}

	/**
	 * Deletes the top-level entries of the current temp folder, then the folder, and clears the
	 * static reference so a repeated call does nothing.
	 */
	private void cleanupTempFolder() {
		if (mTempFolder != null) {
			File[] files = mTempFolder.listFiles();
			for (File file : files)
				file.delete();
			mTempFolder.delete();
			mTempFolder = null;
		}

	}

	/**
	 * Stages extension.xml, app-extension.xml, module.xml, icon files, the peer jar and the
	 * properties files in a new temp folder. It then jars that folder's contents into deployFile.
	 * Returns false when a writer step fails or a non-IO exception occurs. IOExceptions propagate
	 * so the caller can delete the file and report them.
	 */
	static private boolean writeCfeFile(String deployFile,
			SpecificationWriter specWriter, DialogDefinition currentDefinition)
			throws IOException {
		boolean ok = true;
		JarOutputStream jos = null;

		try {
			// Every deploy packs a fresh temp folder, so files that an earlier deploy or package
			// read left in the previous one do not go into this jar.
			String tmp = BuilderUtil.getInstance().getTempDir()
					.getAbsolutePath();
			mTempFolder = PASWFileUtil.createTempFile("_uibuilder", ".tmp",
					new File(tmp));
			// createTempFile yields a unique file name; deleting the file and making a directory
			// under that name turns it into a unique folder.
			mTempFolder.delete();
			if (mTempFolder.mkdir() == false) {
				throw new Exception(String.format(
						BuilderResUtil.getString("IDS_CANT_MAKE_TEMP_FOLDER"), mTempFolder.getPath()));
			}
			mTempFolder.deleteOnExit();

			String cfename = mTempFolder.getPath() + File.separator
					+ EXT_FILE_NAME;
			File cfefile = new File(cfename);
			cfefile.deleteOnExit();

			// Early returns here leave jos null, so the finally block has nothing to close.
			if (!specWriter.writeCFStream(cfename, true, true)) {
				return false;
			}
			String appext = mTempFolder.getPath() + File.separator
					+ APP_EXT_FILE_NAME;
			if (!specWriter.writeAppExtensionsStream(appext))
				return false;

			String cfemodule = mTempFolder.getPath() + File.separator
					+ "module.xml";
			if (!specWriter.writeCFModuleStream(cfemodule))
				return false;

			BuilderUtil.getInstance().writeIconFiles(mTempFolder,
					currentDefinition.getScriptType());
			BuilderUtil.getInstance().writePeerJar(mTempFolder,
			currentDefinition.getScriptType());
			BuilderUtil.getInstance().writePropertiesFiles(
					mTempFolder,
					currentDefinition.getDialogId(),
					currentDefinition.getScriptType());

			// Opened with append false, so any earlier .cfe content is replaced.
			FileOutputStream fos = new FileOutputStream(deployFile, false);
			jos = new JarOutputStream(fos);
			jos.setMethod(ZipOutputStream.DEFLATED);

			// Top-level files become bare entry names, and each subfolder gets its own "name/"
			// entry.
			saveToJar(jos, mTempFolder, false);

			// Save also help files (if any)
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
				String helpFile = currentDefinition.getHelpFileName();
				if (helpFile != null && helpFile.length() > 0) {
					String tempHelpPath = mTempFolder.getPath()
							+ File.separator + "helps";
					String helpDeployPath = SpecificationWriter.getDeploymentFolder(false) + File.separator + currentDefinition.getDialogId();
					
					if (!helpFile.contains(File.separator)) // a bare file name is taken from the temp help folder
						currentDefinition.setHelpFileName(tempHelpPath + File.separator + helpFile);

					// Bare help file names of sub-dialogs are pointed at the same temp help folder
					// as the main dialog.
					LinkedList<PanelDefinition> panels = currentDefinition.getPanels();
					for (PanelDefinition panel : panels) {
						for (int j=0; j<panel.getElementCount();j++) {
							PanelElementDefinition element = panel.getPanelElement(j);

							if (element instanceof SubDlgButtonDefinition) {
								DialogDefinition subDlgDefn = ((SubDlgButtonDefinition)element).getDialogDefinition();
								helpFile = subDlgDefn.getHelpFileName();
								if (helpFile != null && helpFile.length() > 0 && !helpFile.contains(File.separator)) {
									subDlgDefn.setHelpFileName(tempHelpPath + File.separator + helpFile);
								}
							}
						}
					}

					// A failed help write becomes an exception, which the catch below turns into
					// false.
					if (!specWriter.writeHelpFiles(currentDefinition, helpDeployPath, true)) {
						throw new Exception(makeErrorText(specWriter));
					}
				}
			}

		} catch (final IOException iex) {
			// Rethrown so deployCFSpecification's IOException handler deletes the file and reports
			// it.
			throw iex;
		} catch (final Exception ex) {
			ex.printStackTrace();
			ok = false;
		} finally {
			// The jar is closed on every path; a close failure is printed and does not change the
			// result.
			if (jos != null) {
				try {
					jos.flush();
					jos.close();
				} catch (final IOException iex) {
					iex.printStackTrace();
				}

			}

		}
		return ok;
	}

	/**
	 * Writes every file under folder as a jar entry, recursing into subfolders. For a nested file,
	 * only its immediate folder name is prefixed: temp/images/a.png becomes "images/a.png". The
	 * subfolder itself is written first as the entry "images/".
	 */
	static private void saveToJar(JarOutputStream jos, File folder,
			boolean appendParentName) throws Exception {
		File[] files = folder.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			if (file.isFile()) {
				// get the content of the file
				FileInputStream fis = new FileInputStream(file);
				// The whole file is read into one array sized by available(); a short read aborts
				// the packing with an exception.
				int size = fis.available();
				byte[] bytes = new byte[size];
				int totalRead = fis.read(bytes);
				fis.close();
				if (totalRead != size)
					throw new Exception("Can't read input bytes");

				// The CRC is computed from the full content and set before the entry is opened.
				CRC32 crc = new CRC32();
				crc.update(bytes);

				String fileName = appendParentName ? folder.getName()
						+ "/" + file.getName() : file.getName();
				// write the content into zip file
				JarEntry entry = new JarEntry(fileName);
				entry.setCompressedSize(size);
				entry.setCrc(crc.getValue());

				jos.putNextEntry(entry);
				jos.write(bytes);
				jos.closeEntry();
			} else {
				// a folder - read recursive
				String folderName = file.getName();
				// getName never ends in a separator, so "/" is always appended to mark a directory
				// entry.
				if (!folderName.endsWith(File.separator))
					folderName += "/";

				jos.putNextEntry(new JarEntry(folderName));
				jos.closeEntry();

				saveToJar(jos, file, true);
			}
		}
	}

	/**
	 * The menu location is checked only after the syntax template passes, so the user sees at most
	 * one warning.
	 */
	public boolean validateSyntaxAndMenuLocation(JFrame frame,
			DialogDefinition deployDefinition, boolean bundle) {
		boolean ok = checkForSyntaxTemplate(frame, deployDefinition, bundle);
		if (ok)
			ok = checkForMenuLocation(frame, deployDefinition, bundle);

		return ok;
	}

	/**
	 * With warnings off this always passes. Otherwise an empty user command string, resolved
	 * through this object as the ResLoader, shows a warning and fails; bundle picks the message
	 * text.
	 */
	private boolean checkForMenuLocation(JFrame frame,
			DialogDefinition currentDefinition, boolean bundle) {
		if (!mShowWarnings)
			return true;

		CommandLocation loc = currentDefinition.getCommandLocation();
		if (loc.getUserCommandString(this).length() == 0) {
			final String[] options = { BuilderResUtil.getString("IDS_OK") };
			String msg;
			if (bundle)
				msg = BuilderResUtil
						.getString("IDS_NO_MENU_LOC_WARNING_BUNDLE");
			else
				msg = BuilderResUtil.getString("IDS_NO_MENU_LOCATION_MSG");
			BuilderAlertPane
					.showOptionDialog(frame, String.format(msg,
							currentDefinition.getDialogId()),

					BuilderResUtil.getString("IDS_CANNOT_INSTALL_DIALOG"),
							BuilderAlertPane.IconType.eWarning, options,
							options[0]);
			return false;
		}
		return true;
	}

	/**
	 * Fails with a warning when the dialog has no syntax template; unlike the menu check, this
	 * runs even when warnings are off.
	 */
	private boolean checkForSyntaxTemplate(JFrame frame,
			DialogDefinition currentDefinition, boolean bundle) {
		if (currentDefinition.getDialogSyntax().length() == 0) {
			final String[] options = { BuilderResUtil.getString("IDS_OK") };
			String msg;
			if (bundle)
				msg = BuilderResUtil.getString("IDS_NO_TEMPLATE_WARNING_BUNDLE");
			else
				msg = BuilderResUtil
						.getString("IDS_NO_TEMPLATE_WARNING_STATS");

			BuilderAlertPane.showOptionDialog(frame, String.format(msg,
					currentDefinition.getDialogId()),

					BuilderResUtil.getString("IDS_CANNOT_INSTALL_DIALOG"),
					BuilderAlertPane.IconType.eWarning, options, options[0]);
			return false;
		}
		return true;
	}

	/**
	 * Creates a fresh temp folder, replacing the static mTempFolder, and unpacks the package into
	 * it. It then parses the main spec and rewrites its file paths to point into that folder.
	 * statsOnly takes the last .xml entry as the spec; otherwise extension.xml and
	 * app-extension.xml are used. Errors are traced and rethrown.
	 */
	static public DialogDefinition readPackageFile(File packageFile,
			boolean statsOnly) throws Exception {
		// create a fresh temp folder for the package content
		DialogDefinition currentDefinition = null;
		try {
			String tmp = BuilderUtil.getInstance().getTempDir()
					.getAbsolutePath();
			mTempFolder = PASWFileUtil.createTempFile("_uibuilder", ".tmp",
					new File(tmp));
			mTempFolder.delete();
			if (mTempFolder.mkdir() == false) {
				throw new Exception(String.format(
						BuilderResUtil.getString("IDS_CANT_MAKE_TEMP_FOLDER"),
						mTempFolder.getPath()));
			}
			mTempFolder.deleteOnExit();

			// Cleared so nothing from an earlier package can be taken for this one's files.
			mExtensionFile = mAppExtFile = null;

			// unzip the package file
			FileInputStream fis = new FileInputStream(packageFile);
			JarInputStream jis = new JarInputStream(fis);

			try {
				if (statsOnly)
					mExtensionFile = readFromJar(mTempFolder, mExtensionFile, jis);
				else
					mExtensionFile = readCFFromJar(mTempFolder, mExtensionFile, jis);
			} finally {
				// Closing the jar stream also closes the file stream beneath it.
				jis.close();
			}

			// Fails when no entry qualified as the spec file.
			if (mExtensionFile == null || !mExtensionFile.exists()) {
				throw new Exception("CLEF file does not exist");
			}

			if (statsOnly) {
				currentDefinition = setCurrentDefinition(mExtensionFile, null,
						true);
			} else {
				currentDefinition = setCurrentCFDefinition(mExtensionFile,
						mAppExtFile, true);
			}

		} catch (Exception e) {
			TraceSettings.trace1("Error reading package file: " + e.getMessage(), 15);
			throw e;
		} finally {
			// The folder is only scheduled for removal at exit. doInstall removes the folder held
			// last (after a deploy, the one the deploy packed) straight away through
			// cleanupTempFolder.
			if (mTempFolder != null && mTempFolder.exists())
				mTempFolder.deleteOnExit();
		}
		return currentDefinition;
	}

	/**
	 * Writes each entry into folder and returns the last entry whose name ends in ".xml", ignoring
	 * case, or extFile unchanged if none does. For "Dlg.XML" the start index is 7 - 4 = 3, and
	 * ".XML" matches ".xml". A name shorter than four characters gives a negative index, so
	 * regionMatches returns false.
	 */
	static private File readFromJar(File folder, File extFile, JarInputStream jis)
			throws IOException {
		JarEntry entry = jis.getNextJarEntry();
		while (entry != null) {
			// read the entry from the input stream
			String fileName = entry.getName();

			// read the input zip file
			ByteBuffer dataBuff = ExtensionBundleHelper.readEntry(jis);
			File dataFile = resolveEntryFile(folder, fileName);
			FileOutputStream fos = new FileOutputStream(dataFile);
			byte[] data = dataBuff.array();
			fos.write(data);
			fos.close();
			jis.closeEntry();

			// check the file extension
			int extIndex = fileName.length() - XML_FILE_EXT.length();
			if (XML_FILE_EXT.regionMatches(true, 0, fileName, extIndex,
					XML_FILE_EXT.length())) {
				// read the clef file name
				extFile = dataFile;
			}

			dataFile.deleteOnExit();

			// get the next entry
			entry = jis.getNextJarEntry();

		}
		return extFile;
	}

	/**
	 * Rejects entry names that resolve outside folder. With folder /t/x, "../y.xml" resolves to
	 * /t/y.xml and throws. Adding the separator to the base stops a sibling such as /t/x2 from
	 * passing the prefix test.
	 */
	static private File resolveEntryFile(File folder, String fileName)
			throws IOException {
		File dataFile = new File(folder.getPath() + File.separator + fileName);
		String basePath = folder.getCanonicalPath();
		String filePath = dataFile.getCanonicalPath();
		if (!filePath.equals(basePath)
				&& !filePath.startsWith(basePath + File.separator))
			throw new IOException("Invalid entry name: " + fileName);
		return dataFile;
	}


	/**
	 * Like readFromJar, but it recreates directory entries and recognises the two extension files
	 * by their leading characters, ignoring case. Only an entry whose name starts with the file
	 * name matches, so "sub/extension.xml" does not. app-extension.xml goes straight to the static
	 * mAppExtFile; only the extension.xml file is returned.
	 */
	static private File readCFFromJar(File folder, File cfFile,
			JarInputStream jis) throws IOException {

		JarEntry entry = jis.getNextJarEntry();
		while (entry != null) {
			// read the entry from the input stream
			String fileName = entry.getName();

			// read the input zip file
			File dataFile = resolveEntryFile(folder, fileName);
			if (!entry.isDirectory()) {
				ByteBuffer dataBuff = ExtensionBundleHelper.readEntry(jis);
				FileOutputStream fos = new FileOutputStream(dataFile);
				byte[] data = dataBuff.array();
				fos.write(data);
				fos.close();
				jis.closeEntry();

				if (EXT_FILE_NAME.regionMatches(true, 0, fileName, 0,
						EXT_FILE_NAME.length())) {
					cfFile = dataFile;
				} else if (APP_EXT_FILE_NAME.regionMatches(true, 0, fileName, 0,
						APP_EXT_FILE_NAME.length())) {
					mAppExtFile = dataFile;
				}
			} else {
				dataFile.mkdir();
			}

			dataFile.deleteOnExit();

			// get the next entry
			entry = jis.getNextJarEntry();
		}
		return cfFile;
	}

	/**
	 * Parses the spec in compatibility mode and, when updatePaths is set, keeps only the file
	 * names of the help and properties files and places them beside the spec. For example, help
	 * "docs/h.htm" becomes "<spec folder>/h.htm". Sub-dialog help files get the same treatment.
	 */
	static private DialogDefinition setCurrentDefinition(File xmlFile,
			File extensionFile, boolean updatePaths) throws Exception {
		DialogDefinition currentDefinition = BuilderUtil.getInstance()
				.readClefFileSpec(xmlFile, extensionFile, true);
		if (currentDefinition == null)
			throw new Exception("Cannot read file specification");

		if (updatePaths) {
			// make sure we set the correct path
			File parentFile = xmlFile.getParentFile();
			// get the help file path
			String helpFileName = currentDefinition.getHelpFileName();
			if (helpFileName != null && helpFileName.length() > 0) {
				File hf = new File(helpFileName);
				String shortName = hf.getName();
				currentDefinition.setHelpFileName(parentFile.getCanonicalPath()
						+ File.separator + shortName);
			}

			// get the properties path
			String propertiesFile = currentDefinition.getCustomPropertiesFile();
			if (propertiesFile != null && propertiesFile.length() > 0) {
				File pf = new File(propertiesFile);
				String shortName = pf.getName();
				currentDefinition.setCustomPropertiesFile(parentFile
						.getCanonicalPath() + File.separator + shortName);
			}

			// check also for subdialogs
			LinkedList<PanelDefinition> panels = currentDefinition.getPanels();
			for (PanelDefinition panel : panels) {
				for (int j=0; j<panel.getElementCount();j++) {
					PanelElementDefinition element = panel.getPanelElement(j);

					if (element instanceof SubDlgButtonDefinition) {
						DialogDefinition subDlgDefn = ((SubDlgButtonDefinition)element).getDialogDefinition();
						helpFileName = subDlgDefn.getHelpFileName();
						if (helpFileName != null && helpFileName.length() > 0) {
							File hf = new File(helpFileName);
							String shortName = hf.getName();
							subDlgDefn
									.setHelpFileName(parentFile
											.getCanonicalPath() + File.separator
											+ shortName);
						}
					}
				}
			}
		}
		return currentDefinition;
	}

	/**
	 * Same as setCurrentDefinition, but the main help file is placed under "helps" and the node
	 * icon under "images". Sub-dialog help files and the properties file sit directly beside
	 * extension.xml: "docs/h.htm" becomes "<folder>/helps/h.htm" for the main dialog but
	 * "<folder>/h.htm" for a sub-dialog.
	 */
	static private DialogDefinition setCurrentCFDefinition(File cfeFile,
			File extensionFile, boolean updatePaths) throws Exception {
		DialogDefinition currentDefinition = BuilderUtil.getInstance()
				.readClefFileSpec(cfeFile, extensionFile, false);
		if (currentDefinition == null)
			throw new Exception("Cannot read file specification");

		if (updatePaths) {
			// make sure we set the correct path
			File parentFile = cfeFile.getParentFile();
			// get the help file path
			String helpFileName = currentDefinition.getHelpFileName();
			if (helpFileName != null && helpFileName.length() > 0) {
				File hf = new File(helpFileName);
				String shortName = hf.getName();
				currentDefinition.setHelpFileName(parentFile.getCanonicalPath()
						+ File.separator + "helps" + File.separator + shortName);
			}

			// get the properties path
			String propertiesFile = currentDefinition.getCustomPropertiesFile();
			if (propertiesFile != null && propertiesFile.length() > 0) {
				File pf = new File(propertiesFile);
				String shortName = pf.getName();
				currentDefinition.setCustomPropertiesFile(parentFile
						.getCanonicalPath() + File.separator + shortName);
			}

			String iconFile = currentDefinition.getNodeIconFile();
			if (iconFile != null && iconFile.length() > 0) {
				File ff = new File(iconFile);
				String shortName = ff.getName();
				currentDefinition.setNodeIconFile(parentFile
						.getCanonicalPath()
						+ File.separator
						+ "images"
						+ File.separator + shortName);
			}

			// check also for subdialogs
			LinkedList<PanelDefinition> panels = currentDefinition.getPanels();
			for (PanelDefinition panel : panels) {
				for (int j=0; j<panel.getElementCount();j++) {
					PanelElementDefinition element = panel.getPanelElement(j);

					if (element instanceof SubDlgButtonDefinition) {
						DialogDefinition subDlgDefn = ((SubDlgButtonDefinition)element).getDialogDefinition();
						helpFileName = subDlgDefn.getHelpFileName();
						if (helpFileName != null && helpFileName.length() > 0) {
							File hf = new File(helpFileName);
							String shortName = hf.getName();
							subDlgDefn.setHelpFileName(parentFile
											.getCanonicalPath()
											+ File.separator + shortName);
						}
					}
				}
			}
		}
		return currentDefinition;
	}

	/**
	 * Resolves menu text for CommandLocation; checkForMenuLocation passes this object to
	 * getUserCommandString.
	 */
	@Override
	public String getString(String menuText) {
		return BuilderUtil.getInstance().getMenuName(menuText);
	}

	/**
	 * Returns null instead of throwing when the key is missing or the lookup fails, including for
	 * a null bundle.
	 */
	public static String getString(ResourceBundle resBundle, String key) {
		String val = null;
		try {
			val = resBundle.getString(key);
		} catch (Exception e) {
		}
		return val;
	}
}
