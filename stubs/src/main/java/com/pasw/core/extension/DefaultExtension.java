// Stand-in for the data-mining host's extension framework: an extension read from its specification XML: ExtensionDetails@id, one node type per Feature element (Feature@id, Feature@peerClass), the properties bundle named by Resources/Bundle@path beside the file.
package com.pasw.core.extension;

import com.pasw.core.extension.feature.DefaultFeatureDescriptor;
import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.extension.specification.DomXMLElement;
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
import java.util.Collection;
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

	public Feature newFeature(String id, DataModelProvider dataModelProvider, Session session) {
		return new FeatureImpl((DefaultFeatureDescriptor) descriptors.get(id), session);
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
