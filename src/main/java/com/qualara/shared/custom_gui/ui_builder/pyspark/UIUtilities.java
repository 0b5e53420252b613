/*
 * Builds Swing buttons, combo boxes and text fields whose label, mnemonic, tooltip and accessible
 * name all come from one resource key, and gives a group of components matching sizes. Each
 * factory method ends by calling addTooltip and addDescription, and createButton also calls
 * addAccessKey. fitAllComponents finds the largest width and the largest height across the group
 * for preferred, maximum and minimum size, and assigns each result to every component in the
 * group.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.core.CFEnum;
import com.pasw.framework.common.core.EnumerationValueDescriptor;
import com.pasw.framework.ui.swing.SwingResourceProvider;

import java.awt.Dimension;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class UIUtilities
{

    public static JButton createButton(SwingResourceProvider res, String key)
    {
        JButton button = new JButton();
        button.setFocusable(true);
        button.setText(res.getLabel(key));
        // The action command is the resource key, not the localized label, so a listener can tell
        // buttons apart the same way in any language.
        button.setActionCommand(key);
        addAccessKey(button, res, key);
        addTooltip(button,res,key);
        addDescription(button,res,key);
        return button;
    }

    public static JComboBox createComBox(SwingResourceProvider res, String key,int size,
            DefaultComboBoxModel model)
    {
        JComboBox comboBox = new JComboBox(model);
        // This sets the current size directly, not the preferred size, so a layout manager that
        // later sets the bounds replaces it.
        comboBox.setSize(size, 5);
        addTooltip(comboBox,res,key);
        addDescription(comboBox,res,key);
        return comboBox;
    }

    public static DefaultComboBoxModel createEnumComboBoxModel(EnumerationValueDescriptor enumDescriptor)
    {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // The raw iterator's elements are cast to CFEnum, so any other element type throws
        // ClassCastException. Values are added in iteration order, and DefaultComboBoxModel
        // selects the first one added.
        for (Iterator iter = enumDescriptor.getEnumValues().iterator(); iter.hasNext();)
        {
            CFEnum cfe = (CFEnum)iter.next();
            model.addElement(cfe);

        }
        return model;
    }

    public static AbstractButton addAccessKey(AbstractButton b, SwingResourceProvider res, String key)
    {
        Integer accKey = res.getAccessKey(key);
        // When no access key is found, any mnemonic already on the button is left as it was.
        if (accKey != null)
        {
            b.setMnemonic(accKey.intValue());
        }
        return b;
    }

    public static JTextComponent createTextFiled(SwingResourceProvider res, String key, int colNum)
    {
        // The column count sets the field's preferred width in character columns.
        JTextComponent tf = new JTextField(colNum);
        addTooltip(tf,res,key);
        addDescription(tf,res,key);
        return tf;
    }

    public static JComponent addTooltip(JComponent c, SwingResourceProvider res, String key)
    {

        String str = res.getTooltip(key);
        if (str != null)
        {
            c.setToolTipText(str);
        }
        return c;

    }
    
    public static JComponent addDescription(JComponent c, SwingResourceProvider res, String key)
    {

        String str = res.getDescription(key);
        if (str != null)
        {
            // The description becomes the accessible name read by assistive tools. It is never
            // shown as visible text.
            c.getAccessibleContext().setAccessibleName(str);
        }
        return c;

    }

    public static void fitAllComponents(JComponent... cList)
    {
        // Each largest size is computed just before it is set, so a later measurement can already
        // reflect sizes assigned by an earlier step.
        setPreferSizeOfAllComponents(getMaxPreferSizeOfAllComponents(cList), cList);
        setMaxSizeOfAllComponents(getMaxMaxSizeOfAllComponents(cList), cList);
        setMinSizeOfAllComponents(getMaxMinSizeOfAllComponents(cList), cList);
    }

    public static Dimension getMaxPreferSizeOfAllComponents(JComponent... cList)
    {
        // Width and height are maximized separately. For example, 80x20 and 60x30 give 80x30. An
        // empty list gives 0x0, and the int cast drops any fractional part.
        int width1 = 0;
        int height1 = 0;
        for (JComponent c : cList)
        {
            Dimension d1 = c.getPreferredSize();
            if (width1 < d1.getWidth())
                width1 = (int)d1.getWidth();
            if (height1 < d1.getHeight())
                height1 = (int)d1.getHeight();
        }
        return new Dimension(width1, height1);
    }

    public static void setPreferSizeOfAllComponents(Dimension d, JComponent... cList)
    {
        for (JComponent c : cList)
        {
            c.setPreferredSize(d);
        }
    }

    public static Dimension getMaxMaxSizeOfAllComponents(JComponent... cList)
    {
        // If one component reports a very large maximum, every component in the group gets that
        // maximum.
        int width1 = 0;
        int height1 = 0;
        for (JComponent c : cList)
        {
            Dimension d1 = c.getMaximumSize();
            if (width1 < d1.getWidth())
                width1 = (int)d1.getWidth();
            if (height1 < d1.getHeight())
                height1 = (int)d1.getHeight();
        }
        return new Dimension(width1, height1);
    }

    public static void setMaxSizeOfAllComponents(Dimension d, JComponent... cList)
    {
        for (JComponent c : cList)
        {
            c.setMaximumSize(d);
        }
    }

    public static Dimension getMaxMinSizeOfAllComponents(JComponent... cList)
    {
        // The largest minimum becomes every component's minimum. For example, minimums of 10x5 and
        // 4x12 give 10x12, which may exceed a component's own preferred size.
        int width = 0;
        int height = 0;
        for (JComponent c : cList)
        {
            Dimension d = c.getMinimumSize();
            if (width < d.getWidth())
                width = (int)d.getWidth();
            if (height < d.getHeight())
                height = (int)d.getHeight();
        }
        return new Dimension(width, height);
    }

    public static void setMinSizeOfAllComponents(Dimension d, JComponent... cList)
    {
        for (JComponent c : cList)
        {
            c.setMinimumSize(d);
        }
    }
}
