package com.qualara.shared.custom_gui.ui_builder;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.WindowMenuAction;
import com.qualara.shared.custom_gui.ui_builder.canvas.BuilderCanvas;
import com.qualara.shared.custom_gui.ui_builder.canvas.DraggableTabbedPane;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabComponent;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyContainer;
import com.qualara.shared.custom_gui.ui_builder.extension.ExtensionPropertyDlg;
import com.qualara.shared.custom_gui.ui_builder.props_ui.ITabOrderListener;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.util.TraceSettings;
import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.CRC32;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class BuilderFrame extends JFrame implements MenuListener, ITabOrderListener {
    private static String sExtensionVersion = "1.0.0";
    private static String sMinStatsVersion = "24";
    private static String sMinModelerVersion = "18";
    private String mOpenSpecName;
    private File mSPDPath;
    private DragPane mDragPane;
    private JPanel mToolPalettePanel;
    private JToolBar mToolbar;
    private DialogDefinition mDialog;
    private DraggableTabbedPane mTabbedPane;
    private SaveAction mSaveAction;
    private JMenuItem mMenuSaveItem;
    private JMenuItem mConvertToItem;
    private JCheckBoxMenuItem mViewToolboxMenuItem;
    private JCheckBoxMenuItem mViewToolbarMenuItem;
    private BaseDialogExecutor mDlgExecutor = null;
    private boolean mIsCompatibleMode;
    private File mExtensionFile;
    private File mAppExtFile;
    private SyntaxDiagramDlg mSyntaxTemplateDlg;
    private ExtensionPropertyContainer mExtensionContainer;

    // Writes the contents of a folder into the jar; sub folders are written one level deep with their folder name as prefix.
    private void saveToJar(JarOutputStream jarStream, File folder, boolean usePrefix) throws Exception {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isFile()) {
                FileInputStream inputStream = new FileInputStream(child);
                // The buffer is sized from available(), and a single read must fill it. A short
                // read aborts the whole save.
                int available = inputStream.available();
                byte[] bytes = new byte[available];
                int read = inputStream.read(bytes);
                inputStream.close();
                if (read != available) {
                    throw new Exception("Can't read input bytes");
                }
                CRC32 crc = new CRC32();
                crc.update(bytes);
                String entryName;
                if (usePrefix) {
                    entryName = folder.getName() + "/" + child.getName();
                } else {
                    entryName = child.getName();
                }
                JarEntry entry = new JarEntry(entryName);
                entry.setCompressedSize(available);
                entry.setCrc(crc.getValue());
                jarStream.putNextEntry(entry);
                jarStream.write(bytes);
                jarStream.closeEntry();
            } else {
                String name = child.getName();
                // Jar directory entries are marked by a trailing "/". The name from getName never
                // ends in a separator, so the slash is always added.
                if (!name.endsWith(File.separator)) {
                    name = name + "/";
                }
                jarStream.putNextEntry(new JarEntry(name));
                jarStream.closeEntry();
                // The prefix is only this child's own name. A file two levels down gets just its
                // immediate folder as prefix, e.g. "b/f.txt" for "a/b/f.txt".
                saveToJar(jarStream, child, true);
            }
        }
    }

    private boolean checkDuplicateDialogName(File packageFile) {
        boolean canConvert = true;
        try {
            File tempFolder = BuilderUtil.getInstance().createTempFolder();
            // The path returned by createTempFolder is reused as a name. Whatever is there is
            // deleted and recreated as a directory.
            tempFolder.delete();
            if (!tempFolder.mkdir()) {
                throw new Exception("Cannot create temp folder");
            }
            // deleteOnExit removes files in reverse order of registration. The folder is
            // registered before the extracted files, so those files are removed first and the
            // folder is empty when its turn comes.
            tempFolder.deleteOnExit();
            mExtensionFile = null;
            mAppExtFile = null;
            FileInputStream fileStream = new FileInputStream(packageFile);
            JarInputStream jarStream = new JarInputStream(fileStream);
            mExtensionFile = readFromJar(tempFolder, mExtensionFile, jarStream);
            jarStream.close();
            if (mExtensionFile == null || !mExtensionFile.exists()) {
                throw new Exception("CLEF file does not exist");
            }
            DialogDefinition definition = BuilderUtil.getInstance().readClefFileSpec(mExtensionFile, null, true);
            // Converting is refused when the package's dialog id is already known, or equals the
            // open dialog's id. A null definition leaves converting allowed.
            if (definition != null && (isDlgIdExist(definition.getDialogId())
                    || definition.getDialogId().equals(mDialog.getDialogId()))) {
                BuilderAlertPane.showWarningMessageDialog(this,
                        BuilderResUtil.getString("IDS_DUPLICATE_DLG_ID_CONVERT_WARNING"),
                        BuilderUtil.getInstance().getAppVersionString());
                canConvert = false;
            }
        } catch (Exception e) {
            TraceSettings.trace1("Error reading package file: " + e.getMessage(), 15);
        }
        return canConvert;
    }

    private void readPackageFile(File packagePath, boolean isClefPackage) throws Exception {
        try {
            File tempFolder = BuilderUtil.getInstance().createTempFolder();
            tempFolder.delete();
            if (!tempFolder.mkdir()) {
                throw new Exception("Cannot create temp folder");
            }
            tempFolder.deleteOnExit();
            mExtensionFile = null;
            mAppExtFile = null;
            FileInputStream fileStream = new FileInputStream(packagePath);
            JarInputStream jarStream = new JarInputStream(fileStream);
            if (isClefPackage) {
                // The result is assigned to mExtensionFile. For CF packages readCFFromJar also
                // sets mExtensionFile and mAppExtFile itself.
                mExtensionFile = readFromJar(tempFolder, mExtensionFile, jarStream);
            } else {
                mExtensionFile = readCFFromJar(tempFolder, mExtensionFile, jarStream);
            }
            jarStream.close();
            if (mExtensionFile == null || !mExtensionFile.exists()) {
                throw new Exception("CLEF file does not exist");
            }
            if (isClefPackage) {
                setCurrentDefinition(mExtensionFile, null, true);
            } else {
                setCurrentCFDefinition(mExtensionFile, mAppExtFile, true);
            }
            mOpenSpecName = packagePath.getName();
            this.mSPDPath = packagePath;
        } catch (Exception e) {
            TraceSettings.trace1("Error reading package file: " + e.getMessage(), 15);
            throw e;
        }
    }

    // Extracts all entries into the target folder and returns the last extracted .xml file.
    private File readFromJar(File targetDir, File specFile, JarInputStream jarStream) throws IOException {
        // Every entry, directory entries included, is written as a plain file. Parent folders are
        // never created here.
        for (JarEntry nextJarEntry = jarStream.getNextJarEntry(); nextJarEntry != null; nextJarEntry = jarStream.getNextJarEntry()) {
            String name = nextJarEntry.getName();
            ByteBuffer buffer = readEntry(jarStream);
            File extracted = resolveJarEntry(targetDir, name);
            FileOutputStream outputStream = new FileOutputStream(extracted);
            outputStream.write(buffer.array());
            outputStream.close();
            jarStream.closeEntry();
            // This is a case-insensitive suffix test. For names shorter than ".xml" the offset is
            // negative, so regionMatches returns false. When several .xml entries exist, the last
            // one in jar order wins.
            if (".xml".regionMatches(true, 0, name, name.length() - ".xml".length(), ".xml".length())) {
                specFile = extracted;
            }
            extracted.deleteOnExit();
        }
        return specFile;
    }

    // Maps a jar entry name to a file below the target folder.
    private static File resolveJarEntry(File targetDir, String name) throws IOException {
        // The path is built by joining strings, so an entry name such as "../x" or an
        // absolute-looking name could land outside targetDir. The canonical check below catches
        // that before anything is written.
        File extracted = new File(targetDir.getPath() + File.separator + name);
        String basePath = targetDir.getCanonicalPath();
        String entryPath = extracted.getCanonicalPath();
        // The match must be exact, or else begin with the base plus a separator. A bare prefix
        // test would wrongly accept a sibling folder, such as "tmp2" for the base "tmp".
        if (!entryPath.equals(basePath) && !entryPath.startsWith(basePath + File.separator)) {
            throw new IOException("Jar entry is outside of the target folder: " + name);
        }
        return extracted;
    }

    private File readCFFromJar(File targetDir, File specFile, JarInputStream jarStream) throws IOException {
        for (JarEntry nextJarEntry = jarStream.getNextJarEntry(); nextJarEntry != null; nextJarEntry = jarStream.getNextJarEntry()) {
            String name = nextJarEntry.getName();
            // Resolving before the directory check means directory entries are bounds-checked as
            // well.
            File extracted = resolveJarEntry(targetDir, name);
            if (!nextJarEntry.isDirectory()) {
                ByteBuffer buffer = readEntry(jarStream);
                FileOutputStream outputStream = new FileOutputStream(extracted);
                outputStream.write(buffer.array());
                outputStream.close();
                jarStream.closeEntry();
                // This is a case-insensitive prefix test against the full entry name, so only
                // top-level entries can match. "app-extension.xml" does not start with
                // "extension.xml", so it falls through to the second test.
                if ("extension.xml".regionMatches(true, 0, name, 0, "extension.xml".length())) {
                    mExtensionFile = extracted;
                } else if ("app-extension.xml".regionMatches(true, 0, name, 0, "app-extension.xml".length())) {
                    mAppExtFile = extracted;
                }
            } else {
                // Directory entries only create the folder. Jar order is relied on so that folders
                // exist before the files inside them.
                extracted.mkdir();
            }
            extracted.deleteOnExit();
        }
        return mExtensionFile;
    }

    private void setCurrentDefinition(File file) throws Exception {
        setCurrentDefinition(file, null, false);
    }

    private void setCurrentDefinition(File file, File appExtFile, boolean resolvePaths) throws Exception {
        DialogDefinition definition = BuilderUtil.getInstance().readClefFileSpec(file, appExtFile, true);
        if (definition == null) {
            throw new Exception("Cannot read file specification");
        }
        if (resolvePaths) {
            // Point referenced files to the folder the package was extracted to.
            File parentFile = file.getParentFile();
            String helpFileName = definition.getHelpFileName();
            if (helpFileName != null && helpFileName.length() > 0) {
                String name = new File(helpFileName).getName();
                // Only the file name is kept and placed in the extraction folder. For example,
                // "C:\docs\help.htm" becomes "<tempFolder>\help.htm".
                definition.setHelpFileName(parentFile.getCanonicalPath() + File.separator + name);
            }
            String customPropertiesFile = definition.getCustomPropertiesFile();
            if (customPropertiesFile != null && customPropertiesFile.length() > 0) {
                String name = new File(customPropertiesFile).getName();
                definition.setCustomPropertiesFile(parentFile.getCanonicalPath() + File.separator + name);
            }
            // getPanels returns a raw LinkedList, hence the double cast. Only sub-dialog buttons
            // carry their own help file.
            for (PanelDefinition panelDefinition : (LinkedList<PanelDefinition>) (LinkedList) definition.getPanels()) {
                for (int i = 0; i < panelDefinition.getElementCount(); i++) {
                    PanelElementDefinition panelElement = panelDefinition.getPanelElement(i);
                    if (panelElement instanceof SubDlgButtonDefinition) {
                        DialogDefinition dialogDefinition = ((SubDlgButtonDefinition) panelElement)
                                .getDialogDefinition();
                        String subHelpFileName = dialogDefinition.getHelpFileName();
                        if (subHelpFileName != null && subHelpFileName.length() > 0) {
                            String name = new File(subHelpFileName).getName();
                            dialogDefinition.setHelpFileName(parentFile.getCanonicalPath() + File.separator + name);
                        }
                    }
                }
            }
        }
        editDialogDefinition(definition);
    }

    private void setCurrentCFDefinition(File file, File appExtFile, boolean resolvePaths) throws Exception {
        DialogDefinition definition = BuilderUtil.getInstance().readClefFileSpec(file, appExtFile, false);
        if (definition == null) {
            throw new Exception("Cannot read file specification");
        }
        // The app type is taken from the running application, not from the file.
        definition.setAppType(BuilderUtil.getInstance().getAppType());
        if (resolvePaths) {
            // Point referenced files to the folder the package was extracted to.
            File parentFile = file.getParentFile();
            String helpFileName = definition.getHelpFileName();
            if (helpFileName != null && helpFileName.length() > 0) {
                String name = new File(helpFileName).getName();
                // CF packages keep help files in a "helps" subfolder, e.g.
                // "<tempFolder>\helps\help.htm".
                definition.setHelpFileName(parentFile.getCanonicalPath() + File.separator + "helps" + File.separator
                        + name);
            }
            String customPropertiesFile = definition.getCustomPropertiesFile();
            if (customPropertiesFile != null && customPropertiesFile.length() > 0) {
                String name = new File(customPropertiesFile).getName();
                definition.setCustomPropertiesFile(parentFile.getCanonicalPath() + File.separator + name);
            }
            String nodeIconFile = definition.getNodeIconFile();
            if (nodeIconFile != null && nodeIconFile.length() > 0) {
                String name = new File(nodeIconFile).getName();
                // Node icons are looked up in an "images" subfolder of the extraction folder.
                definition.setNodeIconFile(parentFile.getCanonicalPath() + File.separator + "images" + File.separator
                        + name);
            }
            for (PanelDefinition panelDefinition : (LinkedList<PanelDefinition>) (LinkedList) definition.getPanels()) {
                for (int i = 0; i < panelDefinition.getElementCount(); i++) {
                    PanelElementDefinition panelElement = panelDefinition.getPanelElement(i);
                    if (panelElement instanceof SubDlgButtonDefinition) {
                        DialogDefinition dialogDefinition = ((SubDlgButtonDefinition) panelElement)
                                .getDialogDefinition();
                        String subHelpFileName = dialogDefinition.getHelpFileName();
                        if (subHelpFileName != null && subHelpFileName.length() > 0) {
                            String name = new File(subHelpFileName).getName();
                            dialogDefinition.setHelpFileName(parentFile.getCanonicalPath() + File.separator + "helps"
                                    + File.separator + name);
                        }
                    }
                }
            }
        }
        // The definition gets its frame before editing starts.
        definition.setBuilderFrame(this);
        editCFDialogDefinition(definition);
    }

    private static ByteBuffer readEntry(JarInputStream jarStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            // This reads only up to the end of the current jar entry, where read returns -1, not
            // to the end of the whole stream.
            for (int read = jarStream.read(buffer, 0, 4096); read != -1; read = jarStream.read(buffer, 0, 4096)) {
                outputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // On a read error, partial data is discarded, so the caller writes an empty file
            // instead of a truncated one.
            outputStream.reset();
            e.printStackTrace();
        }
        return ByteBuffer.wrap(outputStream.toByteArray());
    }

    protected void updateWindowMenuDocuments(JMenu menu) {
        // Remove items from the end up to the first separator.
        for (int i = menu.getItemCount() - 1; i >= 0; i--) {
            JMenuItem item = menu.getItem(i);
            if (item == null) {
                break;
            }
            menu.remove(item);
        }
        // The remaining items' check marks are refreshed from their WindowMenuAction state.
        refreshMenuCheckStatus(menu);
    }

    private void refreshMenuCheckStatus(JMenu menu) {
        int itemCount = menu.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            JMenuItem item = menu.getItem(i);
            if (item instanceof JCheckBoxMenuItem) {
                JCheckBoxMenuItem checkBoxItem = (JCheckBoxMenuItem) item;
                Action action = item.getAction();
                if (action instanceof WindowMenuAction) {
                    checkBoxItem.setSelected(((WindowMenuAction) action).getMenuItemCheckStatus());
                }
            }
        }
    }

    @Override
    public void menuSelected(MenuEvent event) {
        Object source = event.getSource();
        if (source instanceof JMenu) {
            DialogDefinition dialog = this.mDialog;
            boolean isSubDialog = dialog != null && dialog.isSubDialog();
            JMenu menu = (JMenu) source;
            String text = menu.getText();
            // Menus are matched by their localized title text. Sub-dialogs skip the File, Recent
            // and Window updates and only refresh the toolbox state.
            if (!isSubDialog && text.equals(BuilderResUtil.getString("File"))) {
                boolean extensionModified = !mIsCompatibleMode && mExtensionContainer != null && mExtensionContainer.isModified();
                mMenuSaveItem.setEnabled(isModified() || extensionModified);
                if (BuilderUtil.getInstance().getAppType() == AppType.STATS && mIsCompatibleMode) {
                    // Convert is enabled only in compatible mode under Statistics, and only while
                    // the canvas has content.
                    mConvertToItem.setEnabled(!canvasIsEmpty());
                }
            } else if (!isSubDialog && text.equals(BuilderResUtil.getString("IDS_RECENTLY_USED"))) {
                updateMRUMenuItems(menu);
            } else if (text.equals(BuilderResUtil.getString("View"))) {
                mViewToolboxMenuItem.setState(mToolPalettePanel.isVisible());
                if (!isSubDialog) {
                    mViewToolbarMenuItem.setState(mToolbar.isVisible());
                }
            } else if (!isSubDialog && text.equals(BuilderResUtil.getString("Window"))) {
                updateWindowMenuDocuments(menu);
            }
        }
    }

    @Override
    public void menuDeselected(MenuEvent event) {}

    @Override
    public void menuCanceled(MenuEvent event) {}

    /**
     * This is a fixed limit for the recently used list.
     */
    public int getMaxMRUItems() {
        return 10;
    }

    // Returns the canonical form of the file, or null if it is already canonical or cannot be resolved.
    public static File getCanonicalFileIfNotCanonical(File file) {
        File result = null;
        if (file != null) {
            try {
                File canonicalFile = new File(file.getCanonicalPath());
                // Comparing paths returns a new File only when canonicalizing changed the path. An
                // IOException yields null, the same as "already canonical".
                if (!canonicalFile.getPath().equals(file.getPath())) {
                    result = new File(canonicalFile.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public boolean canSaveTo(String path) {
        File file = new File(path);
        // A file that does not exist yet is judged by whether its parent folder is writable.
        if (!file.exists()) {
            file = file.getParentFile();
        }
        if (!file.canWrite()) {
            BuilderAlertPane.showInformationMessageDialog(this, BuilderResUtil.getString("ERR_READ_ONLY_NO_ACCESS"),
                    BuilderUtil.getInstance().getAppVersionString());
            return false;
        }
        return true;
    }

    public void updateDropListenerByTabIndex(int index) {
        // Only canvas drop listeners are removed, so just one canvas, the selected one, receives
        // drops.
        mDragPane.removeAllDropListener(BuilderCanvas.class);
        mTabbedPane.setSelectedIndex(index);
        mDragPane.addDropListener(getCanvas());
    }

    public void updateScoreTabStatus() {
        mSyntaxTemplateDlg.mScoreMasterPanel.getSyntaxTextPane().setEnabled(mDialog.canScore());
    }

    @Override
    public void tabOrderChanged(int fromIndex, int toIndex, boolean fireSelection) {
        // A fromIndex of -1 means the currently selected tab.
        if (fromIndex == -1) {
            fromIndex = mTabbedPane.getSelectedIndex();
        }
        if (toIndex == fromIndex) {
            return;
        }
        Component componentAt = mTabbedPane.getComponentAt(fromIndex);
        Component tabComponentAt = mTabbedPane.getTabComponentAt(fromIndex);
        String titleAt = mTabbedPane.getTitleAt(fromIndex);
        // removeTabAt discards the custom tab component. It is saved first and set again after the
        // insert at toIndex.
        mTabbedPane.removeTabAt(fromIndex);
        mTabbedPane.insertTab(titleAt, null, componentAt, null, toIndex);
        mTabbedPane.setTabComponentAt(toIndex, tabComponentAt);
        updateDropListenerByTabIndex(toIndex);
        if (fireSelection) {
            ((TabComponent) tabComponentAt).fireSelectionChange(((TabComponent) tabComponentAt).getTabObject());
        }
        // The panel list is rebuilt before setCurrentPanel, so the index refers to the new order.
        reOrderDialogPanels();
        mDialog.setCurrentPanel(toIndex);
    }

    private void selectedTabIndex(int index) {
        mTabbedPane.setSelectedIndex(index);
        Component tabComponentAt = mTabbedPane.getTabComponentAt(index);
        ((TabComponent) tabComponentAt).fireSelectionChange(((TabComponent) tabComponentAt).getTabObject());
        reOrderDialogPanels();
        mDialog.setCurrentPanel(index);
    }

    // Rebuilds the dialog's panel list in the current tab order.
    private void reOrderDialogPanels() {
        // The dialog's own list is cleared and refilled in place, not replaced.
        LinkedList panels = mDialog.getPanels();
        panels.clear();
        BuilderCanvas[] allCanvas = mTabbedPane.getAllCanvas();
        for (BuilderCanvas canvas : allCanvas) {
            panels.addLast(canvas.getTabPanelDefinition());
        }
    }

    public void openDialogFromPES(Map<String, InputStream> map) throws Exception {
        // Only the first map entry is used. An empty map throws NoSuchElementException.
        String entryPath = map.keySet().iterator().next();
        InputStream inputStream = map.get(entryPath);
        // The part after the last "/" is taken, or the whole path if there is none. For example,
        // "a/b/c.cfd" gives "c.cfd".
        String fileName = entryPath.substring(entryPath.lastIndexOf("/") + 1);
        String tempPath = BuilderUtil.getInstance().getTempDir().getCanonicalPath() + File.separator + fileName;
        FileOutputStream outputStream = new FileOutputStream(tempPath);
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        for (int read = inputStream.read(buffer, 0, bufferSize); read != -1; read = inputStream.read(buffer, 0, bufferSize)) {
            outputStream.write(buffer, 0, read);
        }
        outputStream.close();
        inputStream.close();
        File file = new File(tempPath);
        openPESFile(file, entryPath);
        // This replaces the temp path set by readPackageFile with the entry path, because the temp
        // file is about to be deleted.
        mSPDPath = new File(entryPath);
        // If deleting now fails, the file is removed at exit.
        if (!file.delete()) {
            file.deleteOnExit();
        }
    }

    private void openPESFile(File file, String path) throws Exception {
        readPackageFile(file, false);
        addMRUItem(file.getName(), path, false);
        setModified(false);
    }

    public boolean showExtensionPropertyDlg() {
        String specName = this.mOpenSpecName;
        boolean isNewExtension = false;
        // An unnamed spec, or a .cfd spec in Modeler, is treated as a new extension named after
        // the dialog id.
        if (specName.length() == 0
                || specName.endsWith(".cfd") && BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
            specName = mDialog.getDialogId();
            isNewExtension = true;
        }
        if (!specName.endsWith(".cfe")) {
            specName = specName + ".cfe";
        }
        BuilderUtil.getInstance().setStandalone(false);
        if (mExtensionContainer == null) {
            mExtensionContainer = new ExtensionPropertyContainer();
            // The version and the minimum application version are set only when the container is
            // first created.
            mExtensionContainer.setVersion(sExtensionVersion);
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
                mExtensionContainer.setStatsVersion(sMinModelerVersion);
                isNewExtension = true;
                // Under Modeler, a freshly created container marks the frame as modified.
                setModified(true);
            } else {
                mExtensionContainer.setStatsVersion(sMinStatsVersion);
            }
        } else {
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER && mExtensionContainer.getSPEfile() != null) {
                String absolutePath = mExtensionContainer.getSPEfile().getAbsolutePath();
                if (absolutePath.length() > 0) {
                    try {
                        // The container is reloaded from its SPE file. On an IOException the
                        // previous container is kept.
                        mExtensionContainer = new ExtensionPropertyContainer(absolutePath);
                        mExtensionContainer.setTargetFilePath("");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (BuilderUtil.getInstance().getAppType() == AppType.MODELER
                    && mExtensionContainer.getDialogSpecsSet().size() == 0) {
                isNewExtension = true;
            }
        }
        ExtensionPropertyDlg dlg = new ExtensionPropertyDlg(this, mExtensionContainer, specName, isNewExtension);
        dlg.setVisible(true);
        if (dlg.continuePressed()) {
            if (!isNewExtension) {
                // mSPDPath is used here without a null check, so an existing extension needs a
                // saved spec path.
                mExtensionContainer.addCFEfileWithPath(mSPDPath.getAbsolutePath());
                String cfeFileName = this.mOpenSpecName;
                if (!cfeFileName.endsWith(".cfe")) {
                    cfeFileName = cfeFileName + ".cfe";
                }
                mExtensionContainer.addOneCFEfileName(cfeFileName);
            }
            String path = "";
            if (mSPDPath != null) {
                path = mSPDPath.getAbsolutePath();
            }
            updateExtensionMenu(this.mOpenSpecName, path);
            updateToolbarButtons();
            return true;
        }
        return false;
    }

    public void saveDialogToPES(JComponent component) throws Exception {
        // The save goes to "<temp>/<dialogId>.cfd". mSPDPath is set first because the save action
        // writes to it.
        String path = BuilderUtil.getInstance().getTempDir().getCanonicalPath() + File.separator + mDialog.getDialogId()
                + ".cfd";
        mSPDPath = new File(path);
        mSaveAction.actionPerformed(null);
        // Fails if the save did not produce the file.
        new FileInputStream(mSPDPath).close();
        // The temp file is only a carrier for the save, so it is removed right away, or at exit if
        // removal fails.
        if (!mSPDPath.delete()) {
            mSPDPath.deleteOnExit();
        }
    }

    public String getMenuName(String name) {
        if (mDlgExecutor != null) {
            return mDlgExecutor.getMenuName(name);
        }
        return "";
    }

    public void saveConvertDontShow(boolean dontShow) {
        if (mDlgExecutor != null) {
            mDlgExecutor.setConvertDontShowSetting(dontShow);
        }
    }

    public boolean showConvertAlert() {
        if (mDlgExecutor != null) {
            return mDlgExecutor.showConvertAlert();
        }
        return false;
    }
}
