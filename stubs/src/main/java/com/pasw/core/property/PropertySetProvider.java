// Stand-in for the data-mining host's extension framework: an object that holds properties and reports their changes.
package com.pasw.core.property;

import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.core.ValueDescriptor;

import java.util.Set;

public interface PropertySetProvider {
	void setRawProperties(Properties properties);

	Properties getRawProperties();

	boolean hasPresetProperties();

	PresetPropertyDescriptor getPresetPropertyDescriptor();

	Properties getPresetProperties(Object preset);

	void addPropertySetListener(PropertySetListener listener);

	void removePropertySetListener(PropertySetListener listener);

	void setProperty(String name, Object value);

	void setProperties(Properties properties);

	Set<String> propertyNames();

	boolean containsProperty(String name);

	Object getProperty(String name);

	Properties getProperties();

	ValueDescriptor getPropertyValueDescriptor(String name);
}
