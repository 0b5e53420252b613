/*
 * Shows a list of deployed custom dialogs or installed extensions and turns the user's pick into a
 * file path. The constructor stores the owner, then initialize builds the list through loadData,
 * which in compatible mode scans configured system folders and the user's appdata folder for clef
 * folders and .cfe files, and otherwise scans extension bundle folders, filling
 * mLocalExtensionDetailInfos with folder name to package file path. OK copies the selected row
 * into mSpecName, mSpecPath and mDeployPath; the two static entry points read them after
 * setVisible returns, preferring a package file path when the map has one.
 */
package com.qualara.shared.custom_gui.ui_builder;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssMultiLineLabel;
import com.qualara.shared.custom_gui.ui_builder.extension.SPEManifestHelper;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.SpecificationBuilder;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

public class OpenDeployedDlg extends BaseDialog
{
	class OkAction extends AbstractAction
	{
		OkAction()
		{
			putValue(AbstractAction.NAME, BuilderResUtil.getString("IDS_OK")); //$NON-NLS-1$
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Assumes a row is selected: the constructor selects row 0 when the list has rows and
			// disables this action otherwise, and the double-click handler checks for a selection
			// first.
			DeployedItem di = (DeployedItem)mList.getSelectedValue();
			// These names resolve to the dialog's fields, not DeployedItem's, and are what the
			// static entry points read back.
			mSpecName = di.getSpecName();
			mSpecPath = di.getSpecPath();
			mDeployPath = di.getDeployedPath();
			dispose();
		}
	}

	class CancelAction extends AbstractAction
	{
		CancelAction()
		{
			putValue(AbstractAction.NAME, BuilderResUtil.getString("IDS_CANCEL")); //$NON-NLS-1$
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			dispose();
		}
	}

	//-------- DeployedItem NESTED CLASS -

	class DeployedItem
	{
		/**
		 * One list row; specPath is the folder shown in brackets (empty for user-folder and
		 * extension rows), and clefPath is the folder holding a clef folder, the extension folder
		 * itself, or empty for .cfe files.
		 */
		DeployedItem(String specName, String specPath, boolean isDuplicate, String clefPath)
		{
			mSpecName = specName;
			mSpecLabel = mSpecName;
			mSpecPath = specPath;
			mIsDuplicate = isDuplicate;
			mDeployedPath = clefPath;

			// If the deployed item is an extension, use the preferred
			// display name as the spec label
			String spePath = mLocalExtensionDetailInfos.get(specName);
			// Only extension rows are keys of the map, and addExtensionDetailInfo puts the key
			// before calling this constructor; a manifest that can't be read leaves the spec name
			// as the label.
			if (spePath != null)
			{
				try
				{
					SPEManifestHelper sh = new SPEManifestHelper(new File(
							spePath));
					mSpecLabel = sh.getPreferredDisplayName();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}

		public boolean isDuplicate()
		{
			return mIsDuplicate;
		}

		public String getSpecName()
		{
			return mSpecName;
		}

		public String getSpecLabel()
		{
			return mSpecLabel;
		}
		
		public String getSpecPath()
		{
			return mSpecPath;
		}

		public String getDeployedPath()
		{
			return mDeployedPath;
		}

		/**
		 * A duplicate Foo from /opt/dlgs reads "* Foo [/opt/dlgs]", while a user-folder Foo with
		 * an empty path reads just "Foo".
		 */
		public String toString()
		{
			String prefix = mIsDuplicate ? "* " : ""; //$NON-NLS-1$ //$NON-NLS-2$
			String s = prefix + mSpecLabel;
			if (mSpecPath != null && mSpecPath.length() > 0)
				s += " [" + mSpecPath + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			return s;
		}

		private String mSpecName;
		private String mSpecLabel;
		private boolean mIsDuplicate;
		private String mSpecPath;
		private String mDeployedPath;
	}

	//-------- "Static" Methods --------

	public static String doOpenDeployedDlg(BuilderFrame owner, String helpId)
	{
		OpenDeployedDlg dlg = new OpenDeployedDlg(owner, helpId);
		dlg.setVisible(true);
		// mSpecName stays empty unless OK ran, so cancelling or closing the window returns null.
		if (dlg.getSpecName().length() == 0)
			return null;
		
		// An extension pick resolves straight to its package file path, skipping the folder logic
		// below.
		String spxfile = dlg.getSPEFilePath(dlg.getSpecName());
		if (spxfile != null) 
			return spxfile;

		String result = dlg.getSpecPath();
		// A system-folder pick carries its folder, giving e.g. /opt/dlgs/Foo; a user-folder pick
		// has an empty path and gets the appdata dialog folder plus the name in STATS compatible
		// mode, otherwise the custom .cfe folder plus name plus ".cfe".
		if (result != null && result.length() != 0)
			result += File.separator + dlg.getSpecName();
		else
		{
			// default deploy folder if there is no specPath
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS && owner.IsCompatibleMode())
				result = BuilderUtil.getInstance().getAppdataCustomDialogDirectory()+File.separator+dlg.getSpecName();
			else
				result = BuilderUtil.getInstance().getCustomCfePath()+File.separator+dlg.getSpecName()+".cfe";//$NON-NLS-1$
		}

		return result;
	}

	public static String doRemoveDeployedDlg(BuilderFrame owner, String helpId)
	{
		OpenDeployedDlg dlg = new OpenDeployedDlg(owner, helpId);
		dlg.setVisible(true);
		if (dlg.getSpecName().length() == 0)
			return null;

		String spxfile = dlg.getSPEFilePath(dlg.getSpecName());
		if (spxfile != null) 
			return spxfile;
		
		String result = null;
		// In STATS compatible mode the deployed path comes first: for a clef folder it is the
		// scanned folder, so Foo found in /opt/dlgs gives /opt/dlgs/Foo; .cfe picks have an empty
		// deployed path and fall back to the spec path.
		if (BuilderUtil.getInstance().getAppType() == AppType.STATS && owner.IsCompatibleMode())
		{
			result = dlg.getDeployPath();
			if (result == null || result.length() == 0)
				result = dlg.getSpecPath();
		}
		else
			result = dlg.getSpecPath();
		
		// Unlike doOpenDeployedDlg, the non-compatible fallback here appends no .cfe suffix.
		if (result != null && result.length() != 0)
			result += File.separator + dlg.getSpecName();
		else
		{
			// default deploy folder if there is no specPath
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS && owner.IsCompatibleMode())
				result = BuilderUtil.getInstance().getAppdataCustomDialogDirectory()+File.separator + dlg.getSpecName();
			else
				result = BuilderUtil.getInstance().getCustomCfePath()+File.separator+dlg.getSpecName();
		}
		return result;
	}

	//-------- CONSTRUCTOR --------

	OpenDeployedDlg(BuilderFrame owner, String helpId)
	{
		super(owner, helpId, true, BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), Locale
				.getDefault()), BuilderResBundle.getImageFolder());
		// Must be set before initialize, since initialize and loadData ask the owner whether it is
		// in compatible mode to pick the caption and what to scan.
		mOwner = owner;
		initialize();
		pack();

		// Center the dialog where the user has (presumably) been working.
		// (Note that this works even for dialogs not parented to the control.)
		this.setLocationRelativeTo(owner);

		// Preselecting row 0 keeps OK backed by a selection; with an empty list OK is disabled
		// instead.
		if (mList.getModel().getSize() > 0)
			mList.setSelectedIndex(0);
		else
			mOkAction.setEnabled(false);
	}

	//-------- Overridden BaseDialog Methods --------

	// Override the "help" handler of BaseDialog.
	public void doHelp()
	{
		// $$$ TODO: add help
	}

	//-------- Initialization Methods --------

	protected void initialize()
	{
		// Three rows in the view panel: the caption, the list taking all extra height, and the
		// warning text under it.
		JPanel p = this.getViewPanel();

		Dimension linesize = new Dimension(220, 160);
		// Created before loadData runs, because loadData sets its text when duplicate names are
		// found.
		mWarningLabel = new SpssMultiLineLabel("", null, linesize.width); //$NON-NLS-1$

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		String label = BuilderResUtil.getString("IDS_DEPLOYED_DIALOGS"); //$NON-NLS-1$
		Integer mnem = BuilderResUtil.getAccessKey("IDK_DEPLOYED_DIALOGS"); //$NON-NLS-1$
		// Outside compatible mode the list holds extensions, so the caption and its access key
		// switch to the extension wording.
		if (!this.mOwner.IsCompatibleMode()) //If not in compatible mode, the label is different
		{
			label = BuilderResUtil.getString("IDS_DEPLOYED_EXTENSIONS");  //$NON-NLS-1$
			mnem = BuilderResUtil.getAccessKey("IDK_DEPLOYED_EXTENSIONS");  //$NON-NLS-1$
		}
		
		JLabel lblDialogs = new JLabel(label);
		lblDialogs.setDisplayedMnemonic(mnem.intValue());
		p.add(lblDialogs, gbc);

		gbc.gridy = 1;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;

		Vector<DeployedItem> v = loadData();
		mList = new JList(v);
		mList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		JScrollPane js = new JScrollPane(mList);
		p.add(js, gbc);
		lblDialogs.setLabelFor(mList);

		gbc.gridy = 2;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		p.add(mWarningLabel, gbc);

		// The viewport allows the list to both display the desired number
		// of lines initially, and to expand as the data is loaded.
		js.setPreferredSize(linesize);

		mList.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent evt)
			{
				// A double-click on a row acts like OK; with no selection it does nothing.
				if (evt.getClickCount() > 1 && mList.getSelectedValue() != null)
					new OkAction().actionPerformed(null);
			}
		});

		js.addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent ce)
			{
				// Keeps the warning text wrapping at about the list's width as the scroll pane is
				// resized.
				mWarningLabel.setMaxWidth(mList.getWidth() + 10);
			}
		});
	}

	private Vector<DeployedItem> loadData()
	{
		Vector<DeployedItem> v = new Vector<DeployedItem>();
		
		if (this.mOwner.IsCompatibleMode()) //If in compatible mode => Add the .cfe extensions (=Deployed Dialogs)
		{
			// Read the system dialogs, labeling them with their path.
			for (String path : SpecificationBuilder.getEnvVarCustomDialogFolders())
				addFromPath(v, new File(path), true);

			// Read the user's dialogs
			File cfgFolder = new File(BuilderUtil.getInstance().getAppdataCustomDialogDirectory());
			// Creates the user folder when missing; an empty new folder adds no rows.
			if (!cfgFolder.exists())
				cfgFolder.mkdirs();
			addFromPath(v, cfgFolder, false);
		}
		else //Add the installed packages and extension bundles to the list
		{		
			loadInstalledExtensionDetailInfos(v); 
		}

		// Determine if any of the spec names are not unique.
		if (hasDuplicates(v))
			mWarningLabel.setText(BuilderResUtil.getString("IDS_ASTERISK_DESC")); //$NON-NLS-1$

		// Convert the vector to an array for sorting.
		DeployedItem[] items = new DeployedItem[v.size()];
		// Sorting happens after the duplicate flags are set, so flags mark every occurrence after
		// the first in scan order (system folders before the user folder), not in sorted order.
		v.toArray(items);
		Arrays.sort(items, new ItemComparator());

		v = new Vector<DeployedItem>(Arrays.asList(items));
		return v;
	}

	private boolean hasDuplicates(Vector<DeployedItem> v)
	{
		boolean hasDups = false;
		Iterator<DeployedItem> iter = v.iterator();
		while (iter.hasNext())
		{
			DeployedItem di = iter.next();
			if (di.isDuplicate())
			{
				hasDups = true;
				break;
			}
		}
		return hasDups;
	}

	/**
	 * Adds one row per clef folder and per .cfe file directly in folder; bIncludePath is true for
	 * system folders so their rows carry and show the folder path, while user-folder rows get an
	 * empty path.
	 */
	private void addFromPath(Vector<DeployedItem> v, File folder, boolean bIncludePath)
	{
		String path = "";
		if (bIncludePath)
			path = folder.getAbsolutePath();

		File[] files = folder.listFiles();
		// the folder may not exist or may not be readable
		if (files == null)
			return;
		for (File f : files)
		{
			DeployedItem item = null;
			if (f.isDirectory())
			{
				if ( BuilderUtil.getInstance().isClefFolder(f) )
				{
					String clefPath = f.getName();
					// The name is the clef folder's own name and the deployed path is the folder
					// being scanned.
					item = new DeployedItem(clefPath, path, hasSpecName(v, clefPath), folder.getAbsolutePath());
				}
			}
			else
			{
				if(BuilderUtil.getInstance().isCfeFile(f))
				{
					String fileName = f.getName();
					// Strips the last extension, e.g. Regress.cfe becomes Regress.
					int extPos = fileName.lastIndexOf("."); //$NON-NLS-1$
					String specName = fileName.substring(0, extPos);
					item = new DeployedItem(specName, path, hasSpecName(v, specName), ""); //$NON-NLS-1$
				}
			}
			if (item != null)
				v.add(item);
		}
	}

	/**
	 * Checks only rows already added, so the first Foo is not flagged and each later Foo is.
	 */
	private boolean hasSpecName(Vector<DeployedItem> v, String specName)
	{
		boolean foundIt = false;
		Iterator<DeployedItem> iter = v.iterator();
		while (iter.hasNext())
		{
			DeployedItem di = iter.next();
			if (di.getSpecName().equals(specName))
			{
				foundIt = true;
				break;
			}
		}
		return foundIt;
	}

	/**
	 * Builds OK and Cancel below or beside the content as DialogUtil decides, and creates
	 * mOkAction, which the constructor enables or disables.
	 */
	protected JPanel setupCmdButtonPanel()
	{
		JPanel p = new JPanel(true);
		Insets outerBtnGap = DialogUtil.getStandardButtonInsets();
		boolean bBelowEdge = DialogUtil.areCommandButtonsBelow();
		mOkAction = new OkAction();
		JButton btnOk = new JButton(mOkAction);
		JButton btnCancel = new JButton(new CancelAction());
		if (bBelowEdge)
		{
			p.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
			int hInset = outerBtnGap.left + outerBtnGap.right;
			// On Mac, Cancel goes in column 1 and OK in column 2, so OK is last; elsewhere they
			// are centred with OK first.
			if (OSInfo.getOSType() == OSInfo.OSType.MAC)
			{
				p.setLayout(new GridBagLayout());
				GridBagConstraints gbc = new GridBagConstraints();
				Insets insets = new Insets(0, hInset, 0, 0);
				gbc.weightx = 0.0;
				gbc.weighty = 1.0;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				int anchor = GridBagConstraints.FIRST_LINE_END;
				gbc.weightx = 1.0;
				gbc.fill = GridBagConstraints.NONE;
				DialogUtil.addUsingGBL(p, btnCancel, gbc, 1, 0, 1, 1, anchor, insets);
				gbc.fill = GridBagConstraints.HORIZONTAL;
				DialogUtil.addUsingGBL(p, btnOk, gbc, 2, 0, 1, 1, anchor, insets);
			}
			else
			{
				p.setLayout(new FlowLayout(FlowLayout.CENTER, hInset, 0));
				p.add(btnOk);
				p.add(btnCancel);
			}
		}
		else
		{
			p.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
			int vInset = outerBtnGap.top + outerBtnGap.bottom;
			p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
			p.add(Box.createVerticalStrut(vInset * 2));
			p.add(btnOk);
			p.add(Box.createVerticalStrut(vInset));
			p.add(btnCancel);
			p.add(Box.createVerticalStrut(vInset));
		}
		// Makes Enter trigger OK, matching the double-click path.
		this.getRootPane().setDefaultButton(btnOk);
		return p;
	}

	//-------- Accessors --------

	private String getSpecName()
	{
		return mSpecName;
	}

	private String getSpecPath()
	{
		return mSpecPath;
	}

	private String getDeployPath()
	{
		return mDeployPath;
	}
	
	/**
	 * Non-null only for extension rows, since only addExtensionDetailInfo fills the map; in
	 * compatible mode the map stays empty.
	 */
	private String getSPEFilePath(String specName)
	{
		if (mLocalExtensionDetailInfos != null)
		{
			return mLocalExtensionDetailInfos.get(specName);
		}
		
		return null;
	}
	
	private void loadInstalledExtensionDetailInfos(Vector<DeployedItem> ItemList)
	{
		// Both bundle path lists come from the shared BuilderUtil instance, whose result depends
		// on its spxt flag; the flag is switched to read each list and then restored so other
		// users of the instance see no change.
		boolean bOldSpxt = BuilderUtil.getInstance().isSpxtExtension();
		BuilderUtil.getInstance().setWhetherSpxt(false);
		
		ArrayList<String> allBundlePaths = BuilderUtil.getInstance().getExtensionBundlePath();
		
		// The second list is fetched only for STATS and only if the first list exists; other app
		// types scan just the non-spxt list.
		if(BuilderUtil.getInstance().getAppType() == AppType.STATS && allBundlePaths != null)
		{
			BuilderUtil.getInstance().setWhetherSpxt(true);
			ArrayList<String> pathSPXT = BuilderUtil.getInstance().getExtensionBundlePath();
			// This adds to the list returned by the first call.
			if (pathSPXT != null)
				allBundlePaths.addAll(pathSPXT);
		}
		BuilderUtil.getInstance().setWhetherSpxt(bOldSpxt);
		
		
		
		if(allBundlePaths == null)
			return;
		
		
		for(String oneBundlePath : allBundlePaths)
		{
			File fileBundlePath = new File(oneBundlePath);
			
			File[] fileArray = fileBundlePath.listFiles();

			if(fileArray==null)
				continue;
			
			// Only subfolders of each bundle path are treated as extensions; loose files are
			// ignored.
			for(File file:fileArray)
			{
				if(!file.isDirectory())
				{
					continue;
				}

				addExtensionDetailInfo(file, ItemList);
			}	
		}					
	}
		
	private void addExtensionDetailInfo(File file, Vector<DeployedItem> ItemList)
	{
		File[] speFiles = file.listFiles(new EXT_PACKAGE_FilenameFiler());
		if (speFiles == null || speFiles.length <= 0)
		{
			// no extension package file in the extension folder, skip this
			return;
		}

		String folderName = file.getName();
		// The loop stops after the first package file; File.listFiles gives no fixed order, so
		// which one is used is not defined when a folder holds several.
		for (File speFile : speFiles)
		{
			// The map entry must come before the DeployedItem is built, because its constructor
			// reads it to get the display name.
			mLocalExtensionDetailInfos.put(folderName, speFile.getAbsolutePath());
			// Extension rows never carry a path or a duplicate flag; a later same-named folder
			// replaces the earlier map entry.
			ItemList.add(new DeployedItem(folderName, "", false, file.getAbsolutePath()));
			break;
		}
	}
	
	//-------- ItemComparator NESTED CLASS --------

	class ItemComparator implements Comparator<DeployedItem>
	{
		/**
		 * Orders rows by the text toString shows, minus the asterisk, in case-sensitive String
		 * order, so "Zeta" sorts before "alpha".
		 */
		public int compare(DeployedItem di1, DeployedItem di2)
		{
			String label1 = di1.getSpecLabel();
			if (di1.getSpecPath() != null && di1.getSpecPath().length() > 0)
				label1 += " [" + di1.getSpecPath() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			String label2 = di2.getSpecLabel();
			if (di2.getSpecPath() != null && di2.getSpecPath().length() > 0)
				label2 += " [" + di2.getSpecPath() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
			return (label1.compareTo(label2));
		}
	}

	//-------- OTHER DATA --------

	HashMap<String, String> mLocalExtensionDetailInfos = new HashMap<String, String>();	// extension folder name -> package file path
    
	/**
	 * Empty until OK copies a selection; the static entry points treat an empty mSpecName as
	 * cancelled.
	 */
	private String mSpecName = ""; //$NON-NLS-1$
	private String mSpecPath = ""; //$NON-NLS-1$
	private String mDeployPath = ""; //$NON-NLS-1$
	private JList mList;
	private SpssMultiLineLabel mWarningLabel;
	private OkAction mOkAction;
	BuilderFrame mOwner;
	
	public static class EXT_PACKAGE_FilenameFiler implements FilenameFilter
	{
		/**
		 * Accepts .spe and .spxt names for STATS and .mpe names for MODELER; the match is
		 * case-sensitive, so Foo.SPE is rejected, and other app types accept nothing, leaving
		 * every folder without a row.
		 */
		@Override
		public boolean accept(File dir, String name)
		{
			// For STATS
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS)
			{
				// Accept all *.spe and *.spxt files
				if ( name.endsWith(".spe") //$NON-NLS-1$
						|| name.endsWith(".spxt") ) //$NON-NLS-1$
					return true;
			}
			// For Modeler
			else if (BuilderUtil.getInstance().getAppType() == AppType.MODELER)
			{
				if ( name.endsWith(".mpe") ) //$NON-NLS-1$
					return true;
			}
			
			return false;
		}
	}
}
