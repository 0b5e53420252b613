/*
 * Acts as a process-wide singleton that forwards most application queries (charset, locale, app
 * type, paths, extension loading, help) to one static ExtensionHubAppInfo supplied through
 * setApplicationInfo, and adds install and uninstall helpers for extension bundles.
 * setApplicationInfo must run before any forwarding method or getExtensionIndexURL, because those
 * dereference the static appInfo. Bundle operations download through ExtensionMgr, install or
 * remove through BuilderUtil, then merge BuilderUtil's result message with this object's own and
 * keep the installed file paths. Result text accumulates across calls until cleanMessageHistory or
 * clearExtensionInstallData resets it.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.pasw.framework.common.PaswException;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.ExtensionHubAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;

import javax.swing.LookAndFeel;

public class ExtensionManageUtil implements ExtensionHubAppInfo {
	private static ExtensionManageUtil util;
	/**
	 * Static, so every caller shares it regardless of instance; it stays null until
	 * setApplicationInfo receives a non-null value.
	 */
	private static ExtensionHubAppInfo appInfo = null;

	/**
	 * Accumulated result text; install and uninstall put new text before it, so it grows across
	 * calls until it is cleared.
	 */
	private String mResultMsg = ""; //$NON-NLS-1$
	private String mInstalledExtensionFilesPath = ""; //$NON-NLS-1$;
	private String mInstalledCDBFilesPath = ""; //$NON-NLS-1$;

	/**
	 * Lazily creates the single instance; synchronization keeps concurrent first calls from
	 * creating two.
	 */
	public static synchronized ExtensionManageUtil getInstance() {
		if (null == util)
			util = new ExtensionManageUtil();
		return util;
	}

	/**
	 * Constructor
	 */
	private ExtensionManageUtil() {}

	/**
	 * A null argument is ignored, which keeps any application info set earlier rather than
	 * clearing it.
	 */
	public void setApplicationInfo(ExtensionHubAppInfo appInfo) {
		if (null == appInfo)
			return;

		ExtensionManageUtil.appInfo = appInfo;
	}

	@Override
	public Charset getCurrentCharset() {
		return appInfo.getCurrentCharset();
	}

	@Override
	public String getAppVersionString() {
		return appInfo.getAppVersionString();
	}

	@Override
	public String getAppNameString() {
		return appInfo.getAppNameString();
	}

	@Override
	public Locale getAppLocale() {
		return appInfo.getAppLocale();
	}

	@Override
	public LookAndFeel getLookAndFeel() {
		return appInfo.getLookAndFeel();
	}

	@Override
	public AppType getAppType() {
		return appInfo.getAppType();
	}

	/** System property that names the index address; when unset the built-in address is used. */
	public static final String INDEX_URL_PROPERTY = "extensionhub.index.url"; //$NON-NLS-1$

	/**
	 * Returns the address of the extension index archive. A non-empty system property wins; if its
	 * value is not a valid URL the method returns null instead of falling back to the built-in
	 * address.
	 */
	@SuppressWarnings("deprecation")
	public URL getExtensionIndexURL() {
		String setting = System.getProperty(INDEX_URL_PROPERTY, ""); //$NON-NLS-1$
		if (!setting.isEmpty()) {
			try {
				return new URL(setting);
			} catch (MalformedURLException e) {
				return null;
			}
		}
		
		// The provider segment of the built-in address comes from the app type; any type other
		// than the two checked leaves it empty, giving a path with an empty segment.
		String providerName = "";
		if (getAppType() == AppType.MODELER) {
			providerName="modeler";
		} else if (getAppType() == AppType.STATS) {
			providerName="statisitcs";
		}
		
		try {
			 return new URL("https://raw.githubusercontent.com/IBMPredictiveAnalytics/IBMPredictiveAnalytics.github.io/master/resbundles/"+providerName+"/extension_index_resbundles.zip"); //$NON-NLS-1$
		} catch (MalformedURLException e) {
		}
		
		return null;
	}

	@Override
	public String[] getMenuOrNodeLocation(String installName, String nodeName) {
		return appInfo.getMenuOrNodeLocation(installName, nodeName);
	}

	@Override
	public String getExtensionPackageSuffix() {
		return appInfo.getExtensionPackageSuffix();
	}

	@Override
	public String getRecentFilesDirectoryPath() {
		return appInfo.getRecentFilesDirectoryPath();
	}

	@Override
	public void setRecentFilesDirectoryPath(String path) {
		appInfo.setRecentFilesDirectoryPath(path);
	}

	@Override
	public AddOnType[] getAddOnType() {
		return appInfo.getAddOnType();
	}

	@Override
	public void showHelp(String topic) {
		appInfo.showHelp(topic);


	}

	@Override
	public File getTempDir() {
		return appInfo.getTempDir();
	}

	/**
	 * Always returns null here, so callers must cope with a missing license option.
	 */
	public LicenseOption getLicenseOption() {
		return null;
	}

	@Override
	public String getExtensionDownloadPath() {
		return appInfo.getExtensionDownloadPath();
	}

	@Override
	public void setExtensionDownloadPath(String path) {
		appInfo.setExtensionDownloadPath(path);

	}

	@Override
	public boolean loadExtension(String extensionName, boolean bInstall) throws PaswException, IOException {
		return appInfo.loadExtension(extensionName, bInstall);
	}

	@Override
	public boolean unloadExtension(String extensionName) throws PaswException {
		return appInfo.unloadExtension(extensionName);
	}

	/**
	 * Linear search of the add-on types reported by the static appInfo, compared with equals; it
	 * reads appInfo directly, so setApplicationInfo must have run first.
	 */
	public boolean isPluginInstalled(AddOnType neededPlugin) {
		AddOnType[] corePlugins = appInfo.getAddOnType();
		for (AddOnType plugin : corePlugins)
			if (plugin.equals(neededPlugin))
				return true;
		return false;

	}

	@Override
	public void showResultMessages() {
		appInfo.showResultMessages();
	}

	@Override
	public void showResultMessages(String imessage) {
		appInfo.showResultMessages(imessage);
	}

	/**
	 * unInstall extension bundle package
	 * 
	 * @param extensionName
	 * @return boolean
	 */
	public boolean unInstallExtensionBundle(String extensionName) {
		// The bundle label is resolved from the extension name first, because BuilderUtil takes
		// both the name and the label.
		String bundleName = ExtensionMgr.getExtensionMgr().extensionNameToLabel(extensionName); // $NON-NLS-1$
		boolean result = BuilderUtil.getInstance().unInstallExtensionBundle(extensionName, bundleName);
		String builderUtilMsg = BuilderUtil.getInstance().getResultMsg();
		String extensionUtilMsg = getInstance().getResultMsg();
		// BuilderUtil's message goes first, then the text already held here, so the newest outcome
		// is on top; e.g. builder text B and held text A become B, newline, A.
		String msg = builderUtilMsg + "\n" + extensionUtilMsg;
		getInstance().setResultMsg(msg);
		if (result) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String getSuccessMessages() {
		return appInfo.getSuccessMessages();
	}

	/**
	 * Install extension bundle package
	 * 
	 * @param extensionName
	 * @param downloadOnly
	 * @return boolean
	 */
	public boolean installExtensionBundle(String extensionName, boolean downloadOnly) {

		// Null or empty names are rejected before any download or temp folder work starts.
		if (extensionName == null || extensionName.isEmpty() || extensionName == "") //$NON-NLS-1$
			return false;
		// Download-only mode saves the package to the configured download folder, prepends a
		// success or failure message to the held text, and installs nothing.
		if (downloadOnly) {
			String returnPath = ExtensionMgr.getExtensionMgr().downloadExtensionPackageToSpecifiedPath(extensionName,
					getInstance().getExtensionDownloadPath());

			if (null == returnPath) {
				String message = EmResUtil.getString("IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD") //$NON-NLS-1$
						.replace("{0}", extensionName);
				// added to the messages of the extensions before it, as an install does
				getInstance().setResultMsg(message + "\n" + getInstance().getResultMsg());
				return false;
			}
			String message = EmResUtil.getString("IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO") //$NON-NLS-1$
					.replace("{0}", extensionName);
			message = message + "\n" + returnPath;
			getInstance().setResultMsg(message + "\n" + getInstance().getResultMsg());
			return true;
		}
		// Installation downloads into a fresh folder under the temp dir named by the current time
		// in milliseconds; e.g. base tmp at time 12345 gives tmp, separator, 12345. The separator
		// is added only when the base lacks a trailing one.
		String destinationPath = null;
		String basePath = getInstance().getTempDir().getAbsolutePath();
		String newPath = ""; //$NON-NLS-1$
		if (basePath.endsWith(File.separator)) {
			newPath = basePath + Calendar.getInstance().getTimeInMillis();
		} else
			newPath = basePath + File.separator + Calendar.getInstance().getTimeInMillis();
		// mkdirs returns false both when the folder already exists and when it cannot be created,
		// and both cases are reported as missing permissions.
		if (new File(newPath).mkdirs())
			destinationPath = newPath;
		if (destinationPath == null) {
			String message = EmResUtil.getString("IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG")//$NON-NLS-1$ 
					.replace("{0}", extensionName);
			// Unlike the download-only path, failures here replace the held message instead of
			// prepending to it.
			getInstance().setResultMsg(message);
			return false;
		} else {
			String downloadedPath = ExtensionMgr.getExtensionMgr().downloadExtensionPackageToSpecifiedPath(extensionName,
					destinationPath);

			if (downloadedPath == null) {
				String message = EmResUtil.getString("IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD") //$NON-NLS-1$
						.replace("{0}", extensionName);
				getInstance().setResultMsg(message);
				// The temp folder is removed so a failed download leaves no empty folder behind.
				File file = new File(destinationPath);
				BuilderUtil.getInstance().deleteFolder(file);
				return false;
			}
			File downloadFile = new File(downloadedPath);
			if (!downloadFile.exists())
				return false;
			boolean result;

			// BuilderUtil installs the downloaded file; the temp folder is deleted right after,
			// whatever the result, before the messages are merged.
			result = BuilderUtil.getInstance().installExtensionBundle(null, true, true, false, downloadFile, ""); //$NON-NLS-1$
			File file = new File(destinationPath);
			BuilderUtil.getInstance().deleteFolder(file);
			String builderUtilMsg = BuilderUtil.getInstance().getResultMsg();
			String extensionUtilMsg = getInstance().getResultMsg();
			String msg = builderUtilMsg + "\n" + extensionUtilMsg;
			getInstance().setResultMsg(msg);
			if (result) {
				// Installed paths are copied only on success, so after a failure they keep the
				// values of an earlier install until cleared.
				String installedExtensionFilesPath = BuilderUtil.getInstance().getInstalledExtensionFilesPath();
				getInstance().setInstalledExtensionFilesPath(installedExtensionFilesPath);
				String installedCDBFilesPath = BuilderUtil.getInstance().getInstalledCDBFilesPath();
				getInstance().setInstalledCDBFilesPath(installedCDBFilesPath);
				return true;
			} else {
				return false;
			}
		}

	}

	public String getResultMsg() {
		return mResultMsg;
	}

	private void setResultMsg(String mResultMsg) {
		this.mResultMsg = mResultMsg;
	}

	private void setInstalledExtensionFilesPath(String mInstalledExtensionFilesPath) {
		this.mInstalledExtensionFilesPath = mInstalledExtensionFilesPath;
	}

	private void setInstalledCDBFilesPath(String mInstalledCDBFilesPath) {
		this.mInstalledCDBFilesPath = mInstalledCDBFilesPath;
	}

	public String getInstalledExtensionFilesPath() {
		return mInstalledExtensionFilesPath;
	}

	public String getInstalledCDBFilesPath() {
		return mInstalledCDBFilesPath;
	}

	public Set<String> getExtensionDependencies() {
		return BuilderUtil.getInstance().getExtensionDependencies();
	}

	/**
	 * Empties the dependency set obtained from BuilderUtil, the same source
	 * getExtensionDependencies reads.
	 */
	public void clearExtensionDependencies() {
		BuilderUtil.getInstance().getExtensionDependencies().clear();
	}

	/**
	 * Resets the result message and installed paths here and in BuilderUtil.
	 */
	public void clearExtensionInstallData() {
		setResultMsg(""); //$NON-NLS-1$
		setInstalledExtensionFilesPath(""); //$NON-NLS-1$
		setInstalledCDBFilesPath(""); //$NON-NLS-1$
		// BuilderUtil is reset as well, because the next install or uninstall merges its result
		// message into the one held here.
		BuilderUtil.getInstance().clearExtensionInstallData();
	}

	/**
	 * Debug mode is on only when the system property equals Yes exactly, case included; any other
	 * value or an unset property means off.
	 */
	public static boolean isDebugMode() {
		return (System.getProperty("__debug_", "").equals("Yes"));
	}

	public void cleanMessageHistory() {
		// clean the message generated by ExtensionManageUtil
		setResultMsg("");
	}

	/**
	 * Reads a Windows desktop property; where it is not provided the value is null and the method
	 * returns false.
	 */
	public static boolean isHighContrastMode() {
		Boolean highContrastMode = (Boolean) Toolkit.getDefaultToolkit().getDesktopProperty("win.highContrast.on");
		if (highContrastMode != null && highContrastMode) {
			return true;
		} else {
			return false;
		}
	}

}
