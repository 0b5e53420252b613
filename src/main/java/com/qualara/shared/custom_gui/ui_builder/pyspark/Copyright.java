package com.qualara.shared.custom_gui.ui_builder.pyspark;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a copyright notice to a type.
 */


@Target({ ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
@Copyright("\r\n" + 
        "\r\n" + 
        "Licensed Materials - Property of Example Corp.\r\n" + 
        "\r\n" + 
        "Example Corp. Products: Modeler Common\r\n" + 
        "\r\n" + 
        "© Copyright Example Corp. 2015\r\n" + 
        "\r\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\n" + 
        "Schedule Contract with Example Corp.\r\n" + 
        "\r\n")
public @interface Copyright {

	/**
	 * Copyright information
	 * @return Copyright information
	 */
	String value();
}
