// Stand-in for the Windows-only JDK file chooser look (com.sun.java.swing.plaf.windows.WindowsFileChooserUI),
// absent from the JDKs of other systems: it hands everything on to the cross-platform MetalFileChooserUI and
// arranges the bottom and button panels as the Windows look does, which subclasses read by position.
package com.sun.java.swing.plaf.windows;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalFileChooserUI;

public class WindowsFileChooserUI extends MetalFileChooserUI {

    private JPanel mButtonPanel;
    private boolean mBottomPanelArranged;

    public WindowsFileChooserUI(JFileChooser filechooser) {
        super(filechooser);
    }

    public static ComponentUI createUI(JComponent c) {
        return new WindowsFileChooserUI((JFileChooser) c);
    }

    /**
     * As in the Windows look, a strut goes before each button, so the approve button is child 1
     * and the cancel button child 3 of the button panel.
     */
    @Override
    protected JPanel getButtonPanel() {
        if (mButtonPanel == null) {
            mButtonPanel = new JPanel() {
                @Override
                public Component add(Component c) {
                    if (c instanceof JButton) {
                        super.add(Box.createRigidArea(new Dimension(1, 4)));
                    }
                    return super.add(c);
                }
            };
        }
        return mButtonPanel;
    }

    /**
     * Once filled, the bottom panel is arranged as in the Windows look: child 0 holds a strut and
     * the two labels (file name, files of type), child 1 is a strut and child 2 holds a strut, the
     * file name field, a strut and the file type combo; the bottom panel's parent is a panel.
     */
    @Override
    protected JPanel getBottomPanel() {
        JPanel bottom = super.getBottomPanel();
        if (!mBottomPanelArranged && bottom.getComponentCount() >= 3 && bottom.getComponent(0) instanceof Container
                && ((Container) bottom.getComponent(0)).getComponentCount() == 2
                && ((Container) bottom.getComponent(0)).getComponent(1) instanceof JTextField) {
            mBottomPanelArranged = true;
            Container fileNamePanel = (Container) bottom.getComponent(0);
            Container filesOfTypePanel = (Container) bottom.getComponent(2);
            Component fileNameLabel = fileNamePanel.getComponent(0);
            Component fileNameField = fileNamePanel.getComponent(1);
            Component filesOfTypeLabel = filesOfTypePanel.getComponent(0);
            Component filesOfTypeCombo = filesOfTypePanel.getComponent(1);

            JPanel labels = new JPanel();
            labels.setLayout(new BoxLayout(labels, BoxLayout.Y_AXIS));
            labels.add(Box.createRigidArea(new Dimension(1, 4)));
            labels.add(fileNameLabel);
            labels.add(filesOfTypeLabel);
            JPanel fields = new JPanel();
            fields.setLayout(new BoxLayout(fields, BoxLayout.Y_AXIS));
            fields.add(Box.createRigidArea(new Dimension(1, 8)));
            fields.add(fileNameField);
            fields.add(Box.createRigidArea(new Dimension(1, 8)));
            fields.add(filesOfTypeCombo);

            bottom.removeAll();
            bottom.setLayout(new BoxLayout(bottom, BoxLayout.X_AXIS));
            bottom.add(labels);
            bottom.add(Box.createRigidArea(new Dimension(10, 1)));
            bottom.add(fields);

            // and, as there, it sits in a panel of its own inside the chooser
            Container parent = bottom.getParent();
            if (parent != null && !(parent instanceof JPanel) && parent.getLayout() instanceof BorderLayout) {
                Object where = ((BorderLayout) parent.getLayout()).getConstraints(bottom);
                JPanel holder = new JPanel(new BorderLayout());
                parent.remove(bottom);
                holder.add(bottom, BorderLayout.CENTER);
                parent.add(holder, where);
            }
        }
        return bottom;
    }
}
