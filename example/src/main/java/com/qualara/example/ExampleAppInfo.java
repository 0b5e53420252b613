package com.qualara.example;

import com.qualara.shared.custom_gui.ui_builder.app.CommonAppInfo;
import com.qualara.shared.custom_gui.ui_builder.app.LicenseOption;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * What the example host tells every part about itself. Its folders lie below the setting
 * qualara.example.home (default ~/qualara-example); it is the host kind the setting
 * qualara.example.appType names (STATS, the default, or MODELER for the data-mining host). No
 * licence is held: getLicenseOption answers INVALID.
 */
public abstract class ExampleAppInfo implements CommonAppInfo {

	static final File HOME = new File(System.getProperty("qualara.example.home",
			System.getProperty("user.home") + File.separator + "qualara-example"));

	private String mRecentFilesDirectory = System.getProperty("user.home");

	static File folder(String name) {
		File folder = new File(HOME, name);
		folder.mkdirs();
		return folder;
	}

	public String getAppNameString() { return "Example host"; }
	public Charset getCurrentCharset() { return StandardCharsets.UTF_8; }
	/** 24, the least version the builder writes into the bundles it makes (BuilderFrame.sMinStatsVersion). */
	public String getAppVersionString() { return "24.0.0"; }
	public Locale getAppLocale() { return Locale.getDefault(); }
	public LookAndFeel getLookAndFeel() { return UIManager.getLookAndFeel(); }
	public AppType getAppType() { return AppType.valueOf(System.getProperty("qualara.example.appType", "STATS")); }
	public String getRecentFilesDirectoryPath() { return mRecentFilesDirectory; }
	public void setRecentFilesDirectoryPath(String path) { mRecentFilesDirectory = path; }
	public AddOnType[] getAddOnType() { return new AddOnType[0]; }
	public void showHelp(String topic) { System.out.println("help: " + topic); }
	public File getTempDir() { return folder("temp"); }
	public LicenseOption getLicenseOption() { return LicenseOption.INVALID; }
}
