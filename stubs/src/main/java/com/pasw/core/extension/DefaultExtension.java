// Stand-in for the data-mining host's extension framework: an extension read from its specification XML: ExtensionDetails@id, one node type per Feature element (Feature@id, Feature@peerClass) with the properties it declares, the properties bundle named by Resources/Bundle@path beside the file.
package com.pasw.core.extension;

import com.pasw.core.extension.feature.DefaultFeatureDescriptor;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.extension.specification.DomXMLElement;
import com.pasw.core.property.descriptor.DefaultStructure;
import com.pasw.core.property.descriptor.DefaultStructureDefinition;
import com.pasw.core.property.descriptor.StringProperty;
import com.pasw.core.property.descriptor.StructureListProperty;
import com.pasw.framework.common.core.ResourceProvider;
import com.pasw.framework.common.data.DataModelProvider;
import com.pasw.framework.common.extension.Extension;
import com.pasw.framework.common.extension.ExtensionObjectDescriptor;
import com.pasw.framework.common.extension.Feature;
import com.pasw.framework.common.extension.XMLElement;
import com.pasw.framework.common.session.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DefaultExtension implements Extension {
	private final Element root;
	private final File folder;
	private final Map<String, ExtensionObjectDescriptor> descriptors = new LinkedHashMap<String, ExtensionObjectDescriptor>();

	public DefaultExtension(Element root, File folder) {
		this.root = root;
		this.folder = folder;
		NodeList features = root.getElementsByTagName("Feature");
		for (int i = 0; i < features.getLength(); i++) {
			Element feature = (Element) features.item(i);
			descriptors.put(feature.getAttribute("id"), new DefaultFeatureDescriptor(feature.getAttribute("id"),
					feature.getAttribute("peerClass"), this, new DomXMLElement(feature)));
		}
	}

	public String getID() {
		NodeList details = root.getElementsByTagName("ExtensionDetails");
		return details.getLength() == 0 ? "" : ((Element) details.item(0)).getAttribute("id");
	}

	public Collection<String> getExtensionObjectIDs() {
		return descriptors.keySet();
	}

	public ExtensionObjectDescriptor getExtensionObjectDescriptor(String id) {
		return descriptors.get(id);
	}

	/**
	 * A node of the type, holding the properties its Feature declares (Properties/Property@id with
	 * @defaultValue). A property naming a structure (@structure) is a table: an empty list of rows
	 * whose columns are the Attribute elements of that Structure.
	 */
	public Feature newFeature(String id, DataModelProvider dataModelProvider, Session session) {
		DefaultFeatureDescriptor descriptor = (DefaultFeatureDescriptor) descriptors.get(id);
		FeatureImpl feature = new FeatureImpl(descriptor, session);
		NodeList properties = ((DomXMLElement) descriptor.getUserInterfaceSpecification()).getElement().getElementsByTagName("Property");
		for (int i = 0; i < properties.getLength(); i++) {
			Element property = (Element) properties.item(i);
			String name = property.getAttribute("id");
			if (property.hasAttribute("structure")) {
				DefaultStructureDefinition definition = new DefaultStructureDefinition(property.getAttribute("structure"));
				for (Iterator columns = getExtensionSpecification().findElement("Structure", definition.getID())
						.findElements("Attribute"); columns.hasNext();) {
					definition.addAttribute(new StringProperty((String) ((XMLElement) columns.next()).getAttribute("id")));
				}
				feature.setPropertyValueDescriptor(name, new StructureListProperty(definition));
				feature.setProperty(name, new ArrayList<DefaultStructure>());
			} else {
				feature.setProperty(name, property.getAttribute("defaultValue"));
			}
		}
		return feature;
	}

	public ResourceProvider newResourceProvider(Session session) {
		Properties strings = new Properties();
		NodeList bundles = root.getElementsByTagName("Bundle");
		if (bundles.getLength() > 0 && folder != null) {
			File file = new File(folder, ((Element) bundles.item(0)).getAttribute("path") + ".properties");
			if (file.isFile()) {
				try (InputStream in = new FileInputStream(file)) {
					strings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				} catch (Exception e) {
					// an unreadable bundle gives no strings
				}
			}
		}
		return strings::getProperty;
	}

	public XMLElement getExtensionSpecification() {
		return new DomXMLElement(root);
	}
}
