/*
 * Checks that a Python-for-Spark node's menu enables its export items according to the feature's
 * output containers, and that dialog peers stop reacting to container changes once disposed. Both
 * tests fake the node dialog with swingUI, a dynamic proxy that returns the given feature,
 * resolves managed panels through a caller-supplied function and answers every other call with
 * null. Each test builds the feature, the dialog and the panels or peers first, and only then
 * fires the menu event or changes the containers.
 */
package com.qualara.shared.custom_gui.ui_builder.pyspark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pasw.core.extension.feature.FeatureImpl;
import com.pasw.framework.common.container.DefaultContainer;
import com.pasw.framework.ui.swing.ExtensionObjectSwingUI;
import com.pasw.framework.ui.swing.ManagedPanelContext;
import com.pasw.framework.ui.swing.SwingResourceProvider;
import com.pasw.framework.ui.swing.SwingUIEvent;
import com.pasw.ui.swing.common.ToolMenu;
import com.pasw.ui.swing.common.actions.ExtensionAction;
import com.qualara.shared.custom_gui.ui_builder.peers.RStatsUIPeer;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;

import org.junit.jupiter.api.Test;

/** The export items of a Python-for-Spark node's menu follow the text in its output containers. */
class ActionHandlerTest {

	@Test
	void exportItemsEnableWithOutput() {
		FeatureImpl feature = new FeatureImpl(null, null);
		// Only the "out" container gets text and no console container is set, which matches the
		// assertions below: the text export is on and the console export is off.
		feature.setContainer("out", new DefaultContainer("rows: 10".getBytes(StandardCharsets.UTF_8)));
		ManagedModelOutputPanel outPanel = new ManagedModelOutputPanel();
		ManagedModelOutputPanel errPanel = new ManagedModelOutputPanel();
		// Only the name "out_console_output_panel" maps to outPanel; every other name, including
		// the error panel's, maps to errPanel.
		ExtensionObjectSwingUI ui = swingUI(feature, name -> "out_console_output_panel".equals(name) ? outPanel : errPanel);
		// The context is a lambda, so ManagedPanelContext has a single abstract method; it hands
		// the fake dialog to each panel.
		ManagedPanelContext context = () -> ui;
		// The panels are initialised only after ui exists, because the context lambda above
		// captures it.
		outPanel.initManagedPanel("out_console_output_panel", null, context);
		errPanel.initManagedPanel("err_console_output_panel", null, context);

		ToolMenu menu = new ToolMenu();
		// Each item is built from an ExtensionAction whose lambda returns its identifying string,
		// "exportText" or "exportConsole".
		JMenuItem exportText = menu.add(new ExtensionAction(() -> "exportText"));
		JMenuItem exportConsole = menu.add(new ExtensionAction(() -> "exportConsole"));
		ActionHandler handler = new ActionHandler(ui);
		// A menuSelected event wrapping a MenuEvent on this menu is what the handler reacts to
		// before the items' enabled state is read.
		handler.onSwingUIEvent(new SwingUIEvent(SwingUIEvent.EventType.menuSelected, new MenuEvent(menu)));
		assertTrue(exportText.isEnabled());
		assertFalse(exportConsole.isEnabled());
	}

	@Test
	void closedDialogsGetNoContainerUpdates() {
		FeatureImpl feature = new FeatureImpl(null, null);
		// A one-element array lets the lambda count lookups, since a lambda may only capture
		// effectively final locals.
		int[] panelLookups = {0};
		ExtensionObjectSwingUI ui = swingUI(feature, name -> {
			panelLookups[0]++;
			return null;
		});
		// Each peer is initialised and at once disposed, so any container listener it registered
		// must be gone before the containers change below.
		PySparkUIPeer pyPeer = new PySparkUIPeer();
		pyPeer.initSwingUI(ui, null, null);
		pyPeer.disposeSwingUI();
		RStatsUIPeer rPeer = new RStatsUIPeer();
		rPeer.initSwingUI(ui, null, null);
		rPeer.disposeSwingUI();
		// If either disposed peer still listened, this update would ask the dialog for a managed
		// panel and the counter would rise above 0.
		feature.setContainer("out", new DefaultContainer("rows: 10".getBytes(StandardCharsets.UTF_8)));
		feature.setContainer("ConsoleOutput", new DefaultContainer("done".getBytes(StandardCharsets.UTF_8)));
		assertEquals(0, panelLookups[0]);
	}

	/** A node dialog of the feature whose managed panels come from managedPanel. */
	private static ExtensionObjectSwingUI swingUI(FeatureImpl feature, Function<Object, Object> managedPanel) {
		// The same class loader defines both the dialog proxy and the nested resource-provider
		// proxy.
		ClassLoader loader = ActionHandlerTest.class.getClassLoader();
		return (ExtensionObjectSwingUI) Proxy.newProxyInstance(loader, new Class<?>[] {ExtensionObjectSwingUI.class},
				(proxy, method, args) -> {
					// Dispatch is by method name only, so overloads share one answer; every
					// unlisted method returns null, which the proxy turns into a
					// NullPointerException for a primitive return type.
					switch (method.getName()) {
					case "getExtensionObject":
						return feature;
					case "getManagedPanel":
						// args[0] is the panel name handed to getManagedPanel.
						return managedPanel.apply(args[0]);
					case "getSwingResourceProvider":
						// A fresh provider whose every method returns null, so resource lookups
						// through the dialog get a provider object rather than null.
						return Proxy.newProxyInstance(loader, new Class<?>[] {SwingResourceProvider.class}, (p, m, a) -> null);
					default:
						return null;
					}
				});
	}
}
