/*
 * Base for the field format classes: holds format settings as strings keyed by enum constant name
 * and derives the alignment, name and width that all formats share. Subclasses read their own
 * attributes through getAttribute and parse them on every call, so a setAttribute change is seen
 * at once.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.format.Alignment;
import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.ValueUnits;

import java.util.HashMap;
import java.util.Map;

public abstract class CFFieldFormat implements FieldFormat {

    private Map<String, String> attributes = new HashMap<String, String>();

    /**
     * Keys are constant names only, so constants of different enums with the same name, such as
     * DATE_FORMAT_ATT.decimalPlaces and NUMBER_FORMAT_ATT.decimalPlaces, share one entry.
     */
    public String getAttribute(Enum<?> attributeName){
        return attributes.get(attributeName.name());
    }

    public void setAttribute(Enum<?> attributeName, String attrValue) {
        attributes.put(attributeName.name(), attrValue);
    }

    @Override
    public Alignment getAlignment() {
        String attrValue = getAttribute(CFXMLFormatConstants.COMM_FORMAT_ATT.alignment);
        Alignment alignment = null;
        try {
            // A missing or unknown alignment name falls back to auto.
            alignment = Alignment.valueOf(attrValue);
        } catch (Exception e){
            alignment = Alignment.auto;
        }
        return alignment;
    }

    @Override
    public String getName() {
        return getAttribute(CFXMLFormatConstants.COMM_FORMAT_ATT.name);
    }

    @Override
    public int getWidth() {
        String attrValue = getAttribute(CFXMLFormatConstants.COMM_FORMAT_ATT.width);
        // -1 means "no width": a missing attribute or non-numeric text leaves it unchanged.
        int width = -1;
        try {
            width = Integer.parseInt(attrValue);
        } catch (Exception e){
            // optional
        }
        return width;
    }

    @Override
    public String format(Object value, ValueUnits valueUnits) {
        // Returns null for every value and units.
        return null;
    }
}
