/*
 * Static helpers that build Swing buttons, combo boxes and text fields whose label, mnemonic,
 * tooltip and accessible name come from a SwingResourceProvider, looked up by a single key. Each
 * decoration helper changes a component only when the provider returns a non-null value, and
 * returns the same component for chaining. fitAllComponents gives a group of components one common
 * size. For the preferred, maximum and minimum size in turn, it takes the largest width and the
 * largest height found among the components and applies that pair to all of them.
 */
package com.qualara.shared.custom_gui.ui_builder.peers;

import com.pasw.framework.common.core.CFEnum;
import com.pasw.framework.common.core.EnumerationValueDescriptor;
import com.pasw.framework.ui.swing.SwingResourceProvider;

import java.awt.Dimension;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class UIUtilities {
    public static JButton createButton(SwingResourceProvider resProv,String key)
    {
        JButton button = new JButton();
        button.setFocusable(true);
        button.setText(resProv.getLabel(key));
        // The key doubles as the action command, so listeners can tell buttons apart by the same
        // key used for their texts.
        button.setActionCommand(key);

        addAccessKey(button,resProv,key);
        addTooltip(button, resProv, key);
        addDescription(button, resProv, key);

        return button;
    }

    public static JComboBox createComBox(SwingResourceProvider resProv,String key,int width,DefaultComboBoxModel model){
        JComboBox box = new JComboBox(model);
        // Sets the current size to the given width by 5 pixels, and leaves the preferred size to
        // the combo box itself.
        box.setSize(width,5);

        addTooltip(box, resProv, key);
        addDescription(box, resProv, key);

        return box;
    }

    public static DefaultComboBoxModel createEnumComboBoxModel(final EnumerationValueDescriptor enumValDescriptor){
        DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
        // The cast through a raw List is unchecked, so any element that is not a CFEnum throws
        // ClassCastException in the loop below. Elements are added in the order returned, and the
        // enum objects themselves become the items.
        List<CFEnum> cfeList = (List<CFEnum>) (List) enumValDescriptor.getEnumValues();
        for(CFEnum enumVal : cfeList){
            comboModel.addElement(enumVal);
        }

        return comboModel;
    }
    public static AbstractButton addAccessKey(AbstractButton j_button,SwingResourceProvider resProv,String key)
    {
        Integer mnemonic = resProv.getAccessKey(key);
        // A null access key leaves the button without a mnemonic.
        if(mnemonic != null)
             j_button.setMnemonic(mnemonic.intValue());
        return j_button;
    }
    public static JTextComponent createTextFiled(SwingResourceProvider resProv,String key,int width){

        // The width is the text field's column count, not pixels.
        JTextField textField=new JTextField(width);
        addTooltip(textField, resProv, key);
        addDescription(textField, resProv, key);
        return textField;
    }
    public static JComponent addTooltip(JComponent comp, SwingResourceProvider resProv, String key)
    {
        String tooltip = resProv.getTooltip(key);
        if(tooltip != null)
            comp.setToolTipText(tooltip);
        return comp;
    }
    public static JComponent addDescription(JComponent comp, SwingResourceProvider resProv, String key)
    {
        String description = resProv.getDescription(key);
        // The provider's description becomes the accessible name, not the accessible description.
        if(description != null)
            comp.getAccessibleContext().setAccessibleName(description);
        return comp;
    }

    public static void fitAllComponents(JComponent ... comps ){
        // For example, preferred sizes 80x20 and 60x30 give both components 80x30. With no
        // components, every maximum is 0x0 and nothing is set.
        Dimension maxPreSize = getMaxPreferSizeOfAllComponents(comps);
        setPreferSizeOfAllComponents(maxPreSize,comps);
        Dimension maxMaxSize = getMaxMaxSizeOfAllComponents(comps);
        setMaxSizeOfAllComponents(maxMaxSize,comps);
        Dimension maxMinSize = getMaxMinSizeOfAllComponents(comps);
        setMinSizeOfAllComponents(maxMinSize,comps);

    }

    public static Dimension getMaxPreferSizeOfAllComponents(JComponent ... comps ){
        int width =0;
        int height = 0;

        for(JComponent comp:comps){
            Dimension dim = comp.getPreferredSize();
            // Width and height are tracked separately and truncated to int, so the result can
            // combine dimensions from different components.
            if(width < dim.getWidth())
                width = (int)dim.getWidth();
            if(height < dim.getHeight())
                height = (int)dim.getHeight();
        }
        return new Dimension(width,height);
    }

    public static void setPreferSizeOfAllComponents(java.awt.Dimension dim,JComponent ... comps ){
        for(JComponent comp:comps){
            // Every component receives the same Dimension instance.
            comp.setPreferredSize(dim);

        }

    }

    public static Dimension getMaxMaxSizeOfAllComponents(JComponent ... comps ){
        int width =0;
        int height = 0;

        for(JComponent comp:comps){
            // Same scan as for preferred size, but over maximum sizes.
            Dimension dim = comp.getMaximumSize();
            if(width < dim.getWidth())
                width = (int)dim.getWidth();
            if(height < dim.getHeight())
                height = (int)dim.getHeight();
        }
        return new Dimension(width,height);
    }
    public static void setMaxSizeOfAllComponents(java.awt.Dimension dim,JComponent ... comps ){
        for(JComponent comp:comps){
            comp.setMaximumSize(dim);

        }

    }

    public static Dimension getMaxMinSizeOfAllComponents(JComponent ... comps ){
        int width =0;
        int height = 0;

        for(JComponent comp:comps){
            // Same scan again, over minimum sizes.
            Dimension dim = comp.getMinimumSize();
            if(width < dim.getWidth())
                width = (int)dim.getWidth();
            if(height < dim.getHeight())
                height = (int)dim.getHeight();
        }
        return new Dimension(width,height);
    }
    public static void setMinSizeOfAllComponents(java.awt.Dimension dim,JComponent ... comps ){
        for(JComponent comp:comps){
            comp.setMinimumSize(dim);

        }

    }

}
