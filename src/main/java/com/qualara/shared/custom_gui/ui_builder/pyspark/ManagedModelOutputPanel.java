package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.container.Container;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.extension.interaction.InteractorEvent;
import com.pasw.framework.common.extension.spi.InteractorListener;
import com.pasw.framework.ui.swing.ManagedPanelContext;
import com.pasw.framework.ui.swing.spi.ManagedPanel;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JComponent;

/**
 * 
 * Managed panel that creates the text output controls showing the content of the
 * "out" and "err" text containers of the extension object.
 * 
 */
@Copyright("\r\n" +
        "\r\n" +
        "Licensed Materials - Property of Example Corp.\r\n" +
        "\r\n" +
        "Example Corp. Products: Modeler Common\r\n" +
        "\r\n" +
        "© Copyright Example Corp. 2012, 2013\r\n" +
        "\r\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" +
        "Schedule Contract with Example Corp.\r\n" +
        "\r\n")
public class ManagedModelOutputPanel implements ManagedPanel, InteractorListener {

    // Keep the ids to reference the controls by name in the generated pane.
    public static final String OUT_CONSOLE_OUTPUT_ELEMENT_ID = "outConsoleOutputDisplay";
    public static final String ERR_CONSOLE_OUTPUT_ELEMENT_ID = "errConsoleOutputDisplay";

    // Names of the text containers
    public static final String OUT_CONSOLE_CONTAINER_NAME = "out";
    public static final String ERR_CONSOLE_CONTAINER_NAME = "err";

    /**
     * A single field serves both controls. Each call to setupConsoleOutputControl replaces it;
     * updateConsoleOutputControl looks up the control for the "out" and "err" containers by id.
     */
    private ManagedTextOutputArea consoleOutput;
    private HashMap<String, JComponent> componentMap = new HashMap<String, JComponent>();

    private ManagedPanelContext managedPanelContext = null;

    @Override
    public void initManagedPanel(String panelId, Properties props, ManagedPanelContext managedPanelContext) {

        // getTextContainerData reads through this context. This method must therefore run before
        // any control is created or updated.
        this.managedPanelContext = managedPanelContext;
    }

    @Override
    public ManagedUIElement createManagedUIElement(String controlId) {

        ManagedUIElement mUIElem = null;

        // Any other id gets null from this panel.
        if (OUT_CONSOLE_OUTPUT_ELEMENT_ID.equals(controlId) || ERR_CONSOLE_OUTPUT_ELEMENT_ID.equals(controlId)) {
            mUIElem = setupConsoleOutputControl(controlId);
        }

        return mUIElem;
    }

    @Override
    public void disposeManagedPanel() {

        // Cache HashMap cleared.
        componentMap.clear();

    }

    @Override
    public void onInteractorEvent(InteractorEvent event) {

    }

    /*
     * This creates our text output display and initially gives it some content based
     * on reading the corresponding TextContainer/
     */
    private ManagedUIElement setupConsoleOutputControl(String controlId) {

        // The control starts visible and is hidden below when its container has no text.
        consoleOutput = new ManagedTextOutputArea();
        consoleOutput.setVisible(true);

        String consoleOutputString = null;

        if (OUT_CONSOLE_OUTPUT_ELEMENT_ID.equals(controlId)) {

            consoleOutput.setName(OUT_CONSOLE_OUTPUT_ELEMENT_ID);
            componentMap.put(consoleOutput.getName(), consoleOutput);
            consoleOutputString = getTextContainerData(OUT_CONSOLE_CONTAINER_NAME);

        } else if (ERR_CONSOLE_OUTPUT_ELEMENT_ID.equals(controlId)) {

            consoleOutput.setName(ERR_CONSOLE_OUTPUT_ELEMENT_ID);
            componentMap.put(consoleOutput.getName(), consoleOutput);
            consoleOutputString = getTextContainerData(ERR_CONSOLE_CONTAINER_NAME);

        }

        // Null means the container is absent or empty, or could not be read.
        if (consoleOutputString != null) {

            consoleOutput.setData(consoleOutputString);
            // Moves the caret to the start so the view shows the beginning of the text.
            consoleOutput.setCaretPosition(0);
        } else {

            consoleOutput.setVisible(false);
        }

        return consoleOutput ;
    }

    /**
     * Requires a control created earlier by createManagedUIElement; before that consoleOutput is
     * null.
     */
    public void updateConsoleOutputControl(String containerName) {

        String consoleOutputString = getTextContainerData(containerName);

        ManagedTextOutputArea control = consoleOutput;
        if (OUT_CONSOLE_CONTAINER_NAME.equals(containerName)) {
            control = (ManagedTextOutputArea) componentMap.getOrDefault(OUT_CONSOLE_OUTPUT_ELEMENT_ID, consoleOutput);
        } else if (ERR_CONSOLE_CONTAINER_NAME.equals(containerName)) {
            control = (ManagedTextOutputArea) componentMap.getOrDefault(ERR_CONSOLE_OUTPUT_ELEMENT_ID, consoleOutput);
        }

        if (consoleOutputString != null) {

            control.setData(consoleOutputString);
            control.setCaretPosition(0);
            control.setVisible(true);
        } else {

            control.setVisible(false);
        }
    }

    /**
     * Returns the container's content decoded as UTF-8. Returns null when the container is absent
     * or empty, or when reading fails.
     */
    public String getTextContainerData(String name) {

        String s = null;

        Container con = managedPanelContext.getExtensionObjectUI().getExtensionObject().getContainer(name);

        if (con != null && !con.isEmpty()) {

            InputStream is = null;
            InputStreamReader isr = null;
            try {

                is = con.getContentFromInputStream();
                // Naming UTF-8 keeps the decoding independent of the platform default charset.
                isr = new InputStreamReader(is, "UTF-8");
                StringBuffer sb = new StringBuffer();
                char[] buffer = new char[4096];
                int len;
                while ((len = isr.read(buffer)) != -1) {

                    // Appends only the len chars actually read, since the last read may not fill
                    // the buffer.
                    sb.append(new String(buffer, 0, len));
                }
                isr.close();
                s = sb.toString();
            } catch (Exception e) {

            }
        }

        return s;
    }

    /**
     * Extract the contents of a zip file on the local file system.
     *
     * @param zipfile   the path of the zip file to be extracted
     * @param dir       the directory into which the contents are to be extracted
     * @param tempExtractedFiles whether the files are temp ones, and hence should be marked for deletion on exit
     */
    private static void extractZip(String zipfile, String dir, boolean tempExtractedFiles) throws IOException
    {
        // ensure that the destination dir ends w/ a slash
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;

        ZipFile zf = new ZipFile(zipfile);
        Enumeration<?> entries = zf.entries();
        try {

            // loop over the zip entries
            while (entries.hasMoreElements()) {

                ZipEntry entry = (ZipEntry)entries.nextElement();

                // Directory entries are skipped because the parent directories of each file entry
                // are created below.
                if (entry.isDirectory())
                    continue;  // we'll create directories on the fly

                // Split the name of the file on any separators and get an iterator over this thing.
                List<File> bits = new ArrayList<File>();
                File file = new File(entry.getName());

                // This collects the entry path and each of its parents. For example, "a/b/c.txt"
                // gives "a/b/c.txt", "a/b" and "a".
                while (file != null) {
                    bits.add(file);
                    if (tempExtractedFiles)
                        file.deleteOnExit();
                    file = file.getParentFile();
                }

                // We need to take the list of bits in reverse order, so that we also
                // have to put the bits into a list first.
                Collections.reverse(bits);
                // After the reverse, the order is "a", "a/b", "a/b/c.txt". The loop creates
                // dir+"a" and then dir+"a/b", and stops before the file name.
                Iterator<File> iterator = bits.iterator();
                while (iterator.hasNext()) {
                    // iterate over all but the last bit, which is a file name.
                    // While there are more bits, we are going down the directory
                    // hierarchy, which will have to exist in order for us to create
                    // this file.
                    File currentFile = iterator.next();
                    if (!iterator.hasNext()) {
                        break;
                    }

                    File checkFile = new File(dir + currentFile.getPath());
                    if (tempExtractedFiles)
                        checkFile.deleteOnExit();
                    // mkdir creates one level only, which works because shallower directories come
                    // first. It returns false, and does nothing, when the directory already
                    // exists.
                    checkFile.mkdir();
                }

                // copy the contents of the zip entry to the dest. file.
                int count;
                byte buffer[] = new byte[1024];
                InputStream inStream = zf.getInputStream(entry);  // input stream to read the zip entry
                OutputStream outStream = new FileOutputStream(dir + entry.getName());     // output stream to write the entry
                File outFile = new File(dir + entry.getName());
                if (tempExtractedFiles)
                    outFile.deleteOnExit();

                // Read the zip and write its contents into the file.
                count = inStream.read(buffer);
                // Copies until read returns -1 at the end of the entry.
                while (count >= 0) {
                    outStream.write(buffer, 0, count);
                    count = inStream.read(buffer);
                }

                inStream.close();   // close the zip entry input stream
                outStream.close();  // close the output stream
            }
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (Exception ex) {
                    // ignore exception closing zip file
                }
            }
        }
    }
}
