/*
 * Reports the hexadecimal representation flag, which is true only when the stored attribute reads
 * "true" in any letter case.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import com.pasw.framework.common.data.format.StringFieldFormat;

public class CFStringFieldFormat extends CFFieldFormat implements StringFieldFormat {

    @Override
    public boolean isHexRep() {
        String attrValue = getAttribute(CFXMLFormatConstants.STRING_FORMAT_ATT.hexadecimal);
        return Boolean.parseBoolean(attrValue);
    }
}
