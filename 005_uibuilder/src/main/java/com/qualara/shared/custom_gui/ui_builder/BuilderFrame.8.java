package com.qualara.shared.custom_gui.ui_builder;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertDialog;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.fopen.RemoteFileChooser;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.help.StatsHelp;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicFileChooserUI;

public class BuilderFrame extends JFrame implements MenuListener, ITabOrderListener {

    private String mOpenSpecName;

    private File mSPDPath;
    private File mSPEPath;

    private JPanel mToolPalettePanel;
    private JScrollPane mToolPalettePane;
    private JSplitPane mLeftSplitPane;

    private JToolBar mToolbar;

    private DialogDefinition mDialog;
    private DraggableTabbedPane mTabbedPane;

    private boolean mIsModified;

    private BaseDialogExecutor mDlgExecutor = null;

    private boolean mIsCompatibleMode;
    private boolean mIsTabbedDlg;

    private BuilderCanvas mHeaderCanvas;
    private BuilderCanvas mFooterCanvas;

    private ExtensionPropertyContainer mExtensionContainer;

    /**
     * With no executor, this does nothing and the preference is not stored.
     */
    public void saveExtPropDontShow(boolean b) {
        if (mDlgExecutor != null) {
            mDlgExecutor.setExtPropDontShow(b);
        }
    }

    /**
     * Returns false when no executor exists, so no alert is shown.
     */
    public boolean showExtPropAlert() {
        if (mDlgExecutor != null) {
            return mDlgExecutor.showExtPropAlert();
        }
        return false;
    }

    /**
     * Needs mDlgExecutor to be set. If testDialog reports failure, the user gets a warning titled
     * with the app version.
     */
    private void testSPDExecute() {
        DialogDefinition dialogDefinition = getDialogDefinition();
        if (!mDlgExecutor.testDialog(this, dialogDefinition)) {
            BuilderAlertPane.showWarningMessageDialog(BuilderFrame.this, BuilderResUtil.getString("IDS_ERROR_EXECUTING_DLG"), BuilderUtil.getInstance().getAppVersionString());
        }
    }

    /**
     * Returns the chosen path, or "" if the user cancels. Callers must treat "" as "don't save".
     */
    private String getSavePath() {
        String fullPath = "";
        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile, RemoteFileChooser.ChooserOption.Generic, BuilderUtil.getInstance().getRecentFilesDirectoryPath(), false, false, true);

        String name = "";

        chooser.setDialogTitle(BuilderResUtil.getString("IDS_SAVE_CLEF_DLG_TITLE"));

        FileFilter filter;
        String extension;
        boolean uipkg = false;
        boolean cfexpd = false;
        boolean spdx = false;

        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            if (mIsCompatibleMode) {
                filter = new UiPkgFilter();
                extension = this.getBuilderSPDExpension();
                uipkg = true;
            } else {
                filter = new SPDXFilter();
                extension = this.getBuilderSPDXExpension();
                spdx = true;
            }
        } else {
            filter = new CfdFilter();
            // Only this branch adds the leading dot itself; the STATS branches use their getters'
            // values unchanged.
            extension = "." + this.getBuilderPkgExtension();
            cfexpd = true;
        }

        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);

        // Turning off "All Files" means only the single filter above can be selected.
        chooser.setAcceptAllFileFilterUsed(false);

        DialogDefinition dd = this.mDialog;

        if (mSPDPath != null) {
            name = mSPDPath.getName();

            if (name.endsWith(".spd") && !uipkg) {
                name = name.substring(0, name.length() - ".spd".length()) + ".spdx";
            }
        } else {
            // With no file saved or opened yet, the default name is the dialog id plus the
            // extension.
            name = dd.getDialogId() + extension;
        }

        // A .cfe name is offered with the package extension instead, for example "x.cfe" becomes
        // "x." plus that extension.
        if (name.endsWith(".cfe")) {
            name = name.substring(0, name.lastIndexOf(".cfe")) + "." + this.getBuilderPkgExtension();
        }

        ((BasicFileChooserUI) chooser.getUI()).setFileName(name);

        // The recent-files directory is updated only when the user approves, so cancelling keeps
        // the previous directory.
        if (chooser.showSaveDialog(BuilderFrame.this) == JFileChooser.APPROVE_OPTION) {
            BuilderUtil.getInstance().setRecentFilesDirectoryPath(chooser.getCurrentDirectory().getAbsolutePath());
            fullPath = chooser.getSelectedFilePath();
        }

        return fullPath;
    }

    /**
     * Same contract as getSavePath: returns "" on cancel, and the file is always offered with the
     * .mpe suffix.
     */
    private String getMPESavePath() {
        String fullPath = "";
        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.SaveFile, RemoteFileChooser.ChooserOption.Generic, BuilderUtil.getInstance().getRecentFilesDirectoryPath(), false, false, true);

        String name = "";
        chooser.setDialogTitle(BuilderResUtil.getString("IDS_SAVE_SPE_DLG_TITLE"));

        FileFilter filter = new MpeFilter();

        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);

        chooser.setAcceptAllFileFilterUsed(false);

        DialogDefinition dd = this.mDialog;

        // The default name comes from the first of these that exists: the current .mpe path, then
        // the extension container's name, then the dialog id.
        if (mSPEPath != null) {
            name = mSPEPath.getName();

            if (name.endsWith(".mpe")) {
                name = name.substring(0, name.length() - ".mpe".length()) + ".mpe";
            }
        } else {
            if ((mExtensionContainer != null) && (mExtensionContainer.getName() != null)) {
                name = mExtensionContainer.getName() + ".mpe";
            } else {
                name = dd.getDialogId() + ".mpe";
            }
        }

        ((BasicFileChooserUI) chooser.getUI()).setFileName(name);

        if (chooser.showSaveDialog(BuilderFrame.this) == JFileChooser.APPROVE_OPTION) {
            BuilderUtil.getInstance().setRecentFilesDirectoryPath(chooser.getCurrentDirectory().getAbsolutePath());
            fullPath = chooser.getSelectedFilePath();
        }

        return fullPath;
    }

    /**
     * Returns null when the user cancels. The filter follows the same app-type and mode rule as
     * saving, except that non-STATS apps open .mpe files.
     */
    private File getOpenFile() {
        File file = null;
        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFile, RemoteFileChooser.ChooserOption.Generic, BuilderUtil.getInstance().getRecentFilesDirectoryPath(), false);

        chooser.setDialogTitle(BuilderResUtil.getString("IDS_OPEN_SPE_DLG_TITLE"));

        FileFilter filter;

        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            if (mIsCompatibleMode) {
                filter = new UiPkgFilter();
            } else {
                filter = new SPDXFilter();
            }
        } else {
            filter = new MpeFilter();
        }
        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);

        chooser.setAcceptAllFileFilterUsed(false);

        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            BuilderUtil.getInstance().setRecentFilesDirectoryPath(chooser.getCurrentDirectory().getAbsolutePath());
            file = chooser.getSelectedFile();
        }

        return file;
    }

    /**
     * Returns null on cancel. Non-STATS apps import .cfd files here rather than .mpe files.
     */
    private File importCfdFile() {
        File file = null;

        RemoteFileChooser chooser = new RemoteFileChooser(RemoteFileChooser.ChooserType.OpenFile, RemoteFileChooser.ChooserOption.Generic, BuilderUtil.getInstance().getRecentFilesDirectoryPath(), false);

        chooser.setDialogTitle(BuilderResUtil.getString("IDS_OPEN_CLEF_DLG_TITLE"));

        FileFilter filter;

        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
            if (mIsCompatibleMode) {
                filter = new UiPkgFilter();
            } else {
                filter = new SPDXFilter();
            }
        } else {
            filter = new CfdFilter();
        }
        chooser.addChoosableFileFilter(filter);
        chooser.setFileFilter(filter);

        chooser.setAcceptAllFileFilterUsed(false);

        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            BuilderUtil.getInstance().setRecentFilesDirectoryPath(chooser.getCurrentDirectory().getAbsolutePath());
            file = chooser.getSelectedFile();
        }

        return file;
    }

    class SPDConvertToEnhancedAlertDlg extends BuilderAlertDialog {

        /**
         * A Yes/No warning with Yes as the default button, centred on the owning frame.
         */
        public SPDConvertToEnhancedAlertDlg(JFrame jFrame, String title, String msg) {
            super(jFrame, BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()), title, msg, BuilderAlertPane.IconType.eWarning, BuilderAlertPane.OptionType.YES_NO_OPTION, new String[]{BuilderResUtil.getString("IDS_YES"), BuilderResUtil.getString("IDS_NO")}, BuilderResUtil.getString("IDS_YES"));
            setLocationRelativeTo(jFrame);
        }
    }

    class SyntaxDiagramDlgCallback implements SyntaxDiagramDlg.SyntaxDiagramDlgCallback {

        @Override
        public void syntaxModifiedNotification() {
            BuilderFrame.this.setDialogSyntax();
        }

        @Override
        public void showHelp() {
            BuilderUtil.getInstance().showHelp("clementine/idh_idd_uibuilder_syntemplate");
        }

        @Override
        public boolean showInvalidSyntaxWarning() {
            int result = BuilderAlertPane.showConfirmDialog(BuilderFrame.this, BuilderResUtil.getString("IDS_INVALID_SYNTAX_WARNING"), BuilderUtil.getInstance().getAppVersionString(), BuilderAlertPane.OptionType.YES_NO_OPTION);
            return result == 2;
        }
    }

    class MRUSpec {

        private String mName;
        private String mFullPath;
        private boolean mIsDeployed;

        MRUSpec(String name, String fullPath, boolean isDeployed) {
            mIsDeployed = isDeployed;
            mName = name;
            mFullPath = fullPath;
        }

        public boolean isDeployed() {
            return mIsDeployed;
        }

        public String getName() {
            return mName;
        }

        public String getFullPath() {
            return mFullPath;
        }
    }

    class BuilderMRUAction extends AbstractAction {

        private String mSpecName;
        private String mSpecPath;
        private boolean mDeployed;

        BuilderMRUAction(String specName, int idx, boolean isDeployed, String specPath) {
            // The label is the index, a space and the spec name, with the localized deployed tag
            // appended only for deployed entries. For example, index 3 and spec "demo" give "3
            // demo".
            super(idx + " " + specName + ((isDeployed == true) ? " [" + BuilderResUtil.getString("IDS_DEPLOYED") + "]" : ""));
            // the tenth entry uses '0' as its mnemonic
            if (idx == 10) {
                putValue(MNEMONIC_KEY, Integer.valueOf(KeyEvent.VK_0));
            } else {
                putValue(MNEMONIC_KEY, Integer.valueOf(KeyEvent.VK_0 + idx));
            }
            mSpecName = specName;
            mSpecPath = specPath;
            mDeployed = isDeployed;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // success starts true, and only branches that find nothing clear it. A deployed spec
            // whose .xml file exists therefore counts as loaded.
            File existingFile = null;
            boolean success = true;

            try {
                // If the user cancels at the unsaved-changes check, the action stops before any
                // file is touched or the MRU list changes.
                if (!checkModified(false)) {
                    return;
                }

                if (mDeployed) {
                    String extensionPath = mSpecPath;

                    // A deployed entry with no stored path falls back to the install location. In
                    // STATS mode that is the first extension bundle path; otherwise it is the
                    // extension directory.
                    if ((extensionPath == null) || (extensionPath.length() == 0)) {
                        if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
                            extensionPath = (String) BuilderUtil.getInstance().getExtensionBundlePath().get(0);
                        } else {
                            extensionPath = BuilderUtil.getInstance().getExtensionPath().getAbsolutePath();
                        }
                    }

                    // The stored path may point at the .spe/.mpe file itself. Otherwise the file
                    // is looked up as <path>/<name up to its first dot>/<specName>, so "demo.spe"
                    // resolves to <path>/demo/demo.spe.
                    if (mSpecName.endsWith(".spe") || mSpecName.endsWith(".mpe")) {
                        existingFile = new File(extensionPath);

                        if (!existingFile.isFile()) {
                            // indexOf(".") cannot return -1 here, because the name was just
                            // checked to end with .spe or .mpe.
                            String tmp = mSpecName.substring(0, mSpecName.indexOf("."));
                            existingFile = new File(extensionPath + File.separator + tmp + File.separator + mSpecName);
                        }

                        if (existingFile.exists()) {
                            openSPEFile(existingFile);
                            mSPEPath = existingFile;
                            mIsModified = false;
                            success = true;
                        } else {
                            success = false;
                        }
                    } else {
                        // Lookup order for other deployed specs: <path>/<name>.xml first, then
                        // <path>.cfe, then <path>/<name>.cfe. The first match wins.
                        existingFile = new File(extensionPath + File.separator + mSpecName + ".xml");
                        if (existingFile.exists()) {
                            setCurrentDefinition(existingFile);
                        } else {
                            File test = new File(extensionPath + ".cfe");
                            if (BuilderUtil.getInstance().isCfeFile(test)) {
                                readPackageFile(test, false);
                            } else {
                                test = new File(extensionPath + File.separator + mSpecName + ".cfe");
                                if (BuilderUtil.getInstance().isCfeFile(test)) {
                                    readPackageFile(test, false);
                                } else {
                                    success = false;
                                }
                            }
                        }
                    }
                } else {
                    // A non-deployed entry must carry a full path. The file's suffix decides which
                    // loader runs.
                    existingFile = new File(mSpecPath);
                    if (existingFile.exists()) {
                        if (existingFile.getPath().endsWith(".spe") || existingFile.getPath().endsWith(".mpe")) {
                            openSPEFile(existingFile);
                            mSPEPath = existingFile;
                        } else if (existingFile.getAbsolutePath().endsWith(".cfd") || existingFile.getAbsolutePath().endsWith(".spdx")) {
                            readPackageFile(existingFile, false);
                        } else {
                            readPackageFile(existingFile, true);
                        }
                    } else {
                        success = false;
                    }
                }

                // On success the entry is added again, and the open spec name and an unmodified
                // state are recorded. The repaint is requested within 100 ms.
                if (success) {
                    addMRUItem(mSpecName, mSpecPath, mDeployed);
                    mOpenSpecName = mSpecName;
                    setModified(false);
                    getCanvas().repaint(100L);
                }
            } catch (Exception ex) {
                success = false;
                ex.printStackTrace();
            }

            // A failed open drops the entry from the MRU list, so a missing file is not offered
            // again, and then the error is shown.
            if (!success) {
                removeMRUSpec(mSpecName);
                BuilderAlertPane.showErrorMessageDialog(BuilderFrame.this, BuilderResUtil.getString("IDS_BAD_CLEF_FILE_MSG"), BuilderUtil.getInstance().getAppVersionString());
            }
        }
    }

    /**
     * Case-insensitive match on the ".xml" suffix. A name shorter than the suffix gives a negative
     * offset, and regionMatches then returns false.
     */
    class XmlFilter implements FilenameFilter {

        @Override
        public boolean accept(File f, String s) {
            int xmlLen = ".xml".length();
            int sLen = s.length();

            return (".xml".regionMatches(true, 0, s, sLen - xmlLen, xmlLen));
        }
    }

    class SPDXFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String str = f.getName();
            int spddlen = ".spdx".length();
            int strlen = str.length();
            return (".spdx".regionMatches(true, 0, str, strlen - spddlen, spddlen));
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_SPDX_FILE_DESC");
        }
    }

    /**
     * Directories pass for navigation; files must end in ".mpe", in any case.
     */
    class MpeFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String str = f.getName();
            int mpelen = ".mpe".length();
            int strlen = str.length();
            return (".mpe".regionMatches(true, 0, str, strlen - mpelen, mpelen));
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_SPE_FILE_DESC_MODELER");
        }
    }

    /**
     * Directories pass for navigation; files must end in ".cfd", in any case.
     */
    class CfdFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String str = f.getName();
            int spddlen = ".cfd".length();
            int strlen = str.length();
            return (".cfd".regionMatches(true, 0, str, strlen - spddlen, spddlen));
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_CFD_FILE_DESC");
        }
    }

    class UiPkgFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String str = f.getName();
            int spddlen = ".spd".length();
            int strlen = str.length();
            return (".spd".regionMatches(true, 0, str, strlen - spddlen, spddlen));
        }

        @Override
        public String getDescription() {
            return BuilderResUtil.getString("IDS_PKG_FILE_DESC");
        }
    }

    class ExtensionPropertyAction extends AbstractAction {

        private boolean mFromEditMenu;

        public ExtensionPropertyAction(boolean fromEditMenu) {
            mFromEditMenu = fromEditMenu;
            putValue(Action.NAME, BuilderResUtil.getString("extension_property"));
            putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("extension_property"));
            // The shortcut is looked up but not stored, so this action gets no accelerator.
            BuilderResUtil.getShortcut("extension_property");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            showExtensionPropertyDlg();
        }
    }

    class HelpTutorialAction extends AbstractAction {

        /**
         * With isTooltip set, the action carries only a tooltip and an icon for toolbar use;
         * otherwise it carries a menu name, mnemonic and optional accelerator. The icon is set in
         * both cases.
         */
        public HelpTutorialAction(boolean isTooltip) {
            if (isTooltip) {
                putValue(Action.SHORT_DESCRIPTION, BuilderResUtil.getString("help_tutorial_TOOLTIP"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("help_tutorial"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("help_tutorial"));
                KeyStroke key = BuilderResUtil.getShortcut("help_tutorial");
                if (key != null) {
                    putValue(Action.ACCELERATOR_KEY, key);
                }
            }
            putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("HelpTutorial.png")));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.TUTORIAL, "dialogbuilder_intro");
        }
    }

    class HelpAction extends AbstractAction {

        public HelpAction(boolean isTooltip) {
            if (isTooltip) {
                putValue(Action.SHORT_DESCRIPTION, BuilderResUtil.getString("help_topics_TOOLTIP"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("help_topics"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("help_topics"));
                KeyStroke key = BuilderResUtil.getShortcut("help_topics");
                if (key != null) {
                    putValue(Action.ACCELERATOR_KEY, key);
                }
            }
            putValue(Action.SMALL_ICON, new ImageIcon(BuilderResUtil.getImageResource("HelpAbout.png")));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder");
        }
    }

    class ViewHeaderFooterAction extends AbstractAction {

        public ViewHeaderFooterAction() {
            super();
            putValue(Action.NAME, BuilderResUtil.getString("IDS_VIEW_HADER_FOOTER"));
            putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VIEW_HADER_FOOTER"));
            KeyStroke key = BuilderResUtil.getShortcut("IDS_VIEW_HADER_FOOTER");
            if (key != null) {
                putValue(Action.ACCELERATOR_KEY, key);
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // A plain dialog has one header and one footer canvas, and each is flipped directly.
            if (!mIsTabbedDlg) {
                mHeaderCanvas.setVisible(!mHeaderCanvas.isVisible());
                mFooterCanvas.setVisible(!mFooterCanvas.isVisible());
            } else {
                // Each tab of a tabbed dialog is expected to be a JSplitPane. Its left side is
                // another split pane with the header on top, and its right side is the footer
                // canvas. Any other layout fails the casts.
                Component[] comps = mTabbedPane.getComponents();
                if (comps != null) {
                    for (Component comp : comps) {
                        if (comp instanceof JSplitPane) {
                            JSplitPane splitPane = (JSplitPane) comp;
                            BuilderCanvas header = (BuilderCanvas) ((JSplitPane) splitPane.getLeftComponent()).getTopComponent();
                            // Each tab's visibility is flipped on its own, so tabs that were out
                            // of step stay out of step.
                            header.setVisible(!header.isVisible());
                            BuilderCanvas footer = (BuilderCanvas) splitPane.getRightComponent();
                            footer.setVisible(!footer.isVisible());
                        }
                    }
                }
            }
        }
    }

    class ViewToolbarAction extends AbstractAction {

        /**
         * With isTooltip set, only a tooltip description is stored; otherwise the menu name,
         * mnemonic and any accelerator are stored.
         */
        public ViewToolbarAction(boolean isTooltip) {
            super();
            if (isTooltip) {
                putValue(Action.SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_VIEW_TOOLBAR_DESC"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("IDS_VIEW_TOOLBAR"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VIEW_TOOLBAR"));
                KeyStroke key = BuilderResUtil.getShortcut("IDS_VIEW_TOOLBAR");
                if (key != null) {
                    putValue(Action.ACCELERATOR_KEY, key);
                }
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            mToolbar.setVisible(!mToolbar.isVisible());
        }
    }

    class ViewToolboxAction extends AbstractAction {

        public ViewToolboxAction(boolean isTooltip) {
            super();
            if (isTooltip) {
                putValue(Action.SHORT_DESCRIPTION, BuilderResUtil.getString("IDS_VIEW_TOOLBOX_DESC"));
            } else {
                putValue(Action.NAME, BuilderResUtil.getString("IDS_VIEW_TOOLBOX"));
                putValue(Action.MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VIEW_TOOLBOX"));
                KeyStroke key = BuilderResUtil.getShortcut("IDS_VIEW_TOOLBOX");
                if (key != null) {
                    putValue(Action.ACCELERATOR_KEY, key);
                }
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            mToolPalettePanel.setVisible(!mToolPalettePanel.isVisible());
            // The scroll pane follows the panel's new visibility so both hide and show together.
            mToolPalettePane.setVisible(mToolPalettePanel.isVisible());
            if (!mToolPalettePanel.isVisible()) {
                // Hiding moves the divider to the split pane's own x position, collapsing the
                // empty palette area. Showing restores a fixed 150-pixel width.
                mLeftSplitPane.setDividerLocation(mLeftSplitPane.getLocation().x);
            } else {
                mLeftSplitPane.setDividerLocation(150);
            }
        }
    }
}
