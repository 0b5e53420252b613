// Stand-in for the data-mining host's extension framework: the dialog of a node, drawn plainly from the CustomDialog element of its Feature: one tab per Panel, a labelled Swing component per control (radio buttons for a radio group's items), values kept in the node's properties.
package com.pasw.framework.ui.swing;

import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.core.extension.specification.DomXMLElement;
import com.pasw.core.property.DefaultProperties;
import com.pasw.framework.common.core.Properties;
import com.pasw.framework.common.core.ResourceProvider;
import com.pasw.framework.common.extension.ExtensionObject;
import com.pasw.framework.common.extension.XMLElement;
import com.pasw.framework.ui.common.SystemPanelType;
import com.pasw.framework.ui.common.UICallbackRequest;
import com.pasw.framework.ui.common.UIElement;
import com.pasw.framework.ui.common.UISession;
import com.pasw.framework.ui.swing.component.DisplayPanel;
import com.pasw.framework.ui.swing.spi.ManagedPanel;
import com.pasw.framework.ui.swing.spi.ManagedUIElement;
import com.pasw.ui.common.control.ControlListener;
import com.pasw.ui.common.control.ControlManager;
import com.pasw.ui.swing.common.SwingFeatureUI;

import java.awt.Component;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DefaultSwingUI implements SwingFeatureUI, ControlManager {
	private final FeatureImpl feature;
	private final UISession session;
	private final Map<String, JComponent> controls = new LinkedHashMap<String, JComponent>();
	private final JTabbedPane tabs = new JTabbedPane();

	public DefaultSwingUI(FeatureImpl feature, UISession session) {
		this.feature = feature;
		this.session = session;
		XMLElement spec = feature.getFeatureDescriptor().getUserInterfaceSpecification();
		Iterator dialogs = spec.findElements("CustomDialog");
		if (dialogs.hasNext()) {
			Element dialog = ((DomXMLElement) dialogs.next()).getElement();
			for (Node n = dialog.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && ((Element) n).getTagName().equals("Panel")) {
					tabs.addTab(((Element) n).getAttribute("title"), panel((Element) n));
				}
			}
		}
	}

	private JPanel panel(Element container) {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		for (Node n = container.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element) || !((Element) n).hasAttribute("id")) {
				continue;
			}
			Element e = (Element) n;
			String tag = e.getTagName();
			JComponent component;
			if (tag.equals("RadioItem")) {
				// a radio button, its own controls below it; the group's value is the selected button's id
				JRadioButton button = new JRadioButton(e.getAttribute("title"), "true".equals(e.getAttribute("default")));
				button.setName(e.getAttribute("id"));
				panel.add(button);
				component = panel(e);
			} else if (tag.equals("Panel") || tag.equals("ItemGroup") || tag.equals("CheckBoxGroup") || tag.equals("RadioGroup")) {
				panel.add(new JLabel(e.getAttribute("title")));
				component = panel(e);
				ButtonGroup group = new ButtonGroup();
				for (Component button : component.getComponents()) {
					if (button instanceof JRadioButton) {
						group.add((JRadioButton) button);
					}
				}
			} else if (tag.equals("CheckBox")) {
				component = new JCheckBox(e.getAttribute("title"), "true".equals(e.getAttribute("defaultState")));
			} else if (tag.equals("ComboBox")) {
				JComboBox<String> box = new JComboBox<String>();
				for (Node i = e.getFirstChild(); i != null; i = i.getNextSibling()) {
					if (i instanceof Element && ((Element) i).getTagName().equals("Item")) {
						box.addItem(((Element) i).getAttribute("id"));
					}
				}
				panel.add(new JLabel(e.getAttribute("title")));
				component = box;
			} else if (tag.equals("StaticText") || tag.equals("StaticImage")) {
				component = new JLabel(e.getAttribute("title"));
			} else {
				panel.add(new JLabel(e.getAttribute("title")));
				component = new JTextField(e.getAttribute("defaultValue"), 20);
			}
			component.setName(e.getAttribute("id"));
			controls.put(e.getAttribute("id"), component);
			panel.add(component);
		}
		return panel;
	}

	public Object getControlValue(String id) {
		JComponent c = controls.get(id);
		if (c instanceof JCheckBox) {
			return String.valueOf(((JCheckBox) c).isSelected());
		} else if (c instanceof JComboBox) {
			return ((JComboBox<?>) c).getSelectedItem();
		} else if (c instanceof JTextComponent) {
			return ((JTextComponent) c).getText();
		}
		for (Component button : c == null ? new Component[0] : c.getComponents()) {
			if (button instanceof JRadioButton && ((JRadioButton) button).isSelected()) {
				return button.getName();
			}
		}
		return null;
	}

	public Properties getControlValues() {
		DefaultProperties values = new DefaultProperties();
		for (String id : controls.keySet()) {
			values.addProperty(id, getControlValue(id));
		}
		return values;
	}

	public void refreshFromExtensionObject() {
		for (Map.Entry<String, JComponent> entry : controls.entrySet()) {
			Object value = feature.getProperty(entry.getKey());
			if (value == null) {
				continue;
			}
			// Only check boxes, combo boxes and text fields take the stored value here, so a radio
			// group keeps the button marked as its default, whereas the host's dialog shows each
			// stored property in its control.
			if (entry.getValue() instanceof JCheckBox) {
				((JCheckBox) entry.getValue()).setSelected("true".equals(value.toString()));
			} else if (entry.getValue() instanceof JComboBox) {
				((JComboBox<?>) entry.getValue()).setSelectedItem(value.toString());
			} else if (entry.getValue() instanceof JTextComponent) {
				((JTextComponent) entry.getValue()).setText(value.toString());
			}
		}
	}

	public JComponent getRootComponent() {
		return tabs;
	}

	public JTabbedPane getJTabbedPane() {
		return tabs;
	}

	public ExtensionObject getExtensionObject() {
		return feature;
	}

	public SwingResourceProvider getSwingResourceProvider() {
		final ResourceProvider strings = feature.getFeatureDescriptor().getExtension().newResourceProvider(session);
		return new SwingResourceProvider() {
			public String getString(String key) {
				return strings.getString(key);
			}

			public String getLabel(String key) {
				return strings.getString(key + ".LABEL");
			}

			public Integer getAccessKey(String key) {
				String mnemonic = strings.getString(key + ".MNEMONIC");
				return mnemonic == null || mnemonic.isEmpty() ? null : Integer.valueOf(mnemonic.charAt(0));
			}

			public String getTooltip(String key) {
				return strings.getString(key + ".TOOLTIP");
			}

			public String getDescription(String key) {
				return strings.getString(key + ".DESCRIPTION");
			}

			public UISession getUISession() {
				return session;
			}
		};
	}

	public UICallbackRequest newUICallbackRequest(final String actionName, Object data) {
		return new UICallbackRequest() {
			public void setProperty(String name, Object value) {
			}

			public String getActionName() {
				return actionName;
			}
		};
	}

	/** The host's own actions (printing, saving) are not available here. */
	public Object invokeUICallback(UICallbackRequest request) {
		return null;
	}

	public DisplayPanel getSystemDisplayPanel(SystemPanelType type) {
		return null;
	}

	/**
	 * In this stub every id gives null, as the display and managed panels below do, whereas the
	 * host's dialog returns the element or panel declared under that id.
	 */
	public ManagedUIElement getManagedUIElement(String id) {
		return null;
	}

	public ManagedPanel getManagedPanel(String id) {
		return null;
	}

	public DisplayPanel getDisplayPanel(String id) {
		return null;
	}

	public ControlManager getControlManager() {
		return this;
	}

	/**
	 * In this stub no element ids are listed and getUIElement gives null for every id, whereas the
	 * host's dialog lists and returns the elements its specification declares.
	 */
	public Iterator<String> getUIElementIDs() {
		return Collections.<String>emptyIterator();
	}

	public UIElement getUIElement(String id) {
		return null;
	}

	/**
	 * In this stub the listener is dropped, so it never hears of a change, whereas the host's
	 * control manager calls it whenever a control's value changes.
	 */
	public void addAllControlListener(ControlListener listener) {
	}
}
