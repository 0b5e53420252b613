// Stand-in for the Windows-only JDK file chooser look (com.sun.java.swing.plaf.windows.WindowsFileChooserUI),
// absent from the JDKs of other systems: it hands everything on to the cross-platform MetalFileChooserUI.
package com.sun.java.swing.plaf.windows;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

public class WindowsFileChooserUI extends MetalFileChooserUI {

    public WindowsFileChooserUI(JFileChooser filechooser) {
        super(filechooser);
    }

    public static ComponentUI createUI(JComponent c) {
        return new WindowsFileChooserUI((JFileChooser) c);
    }
}
