/*
 * Tests open a BuilderFrame on a test host, draw checkbox controls on its canvas and run the File,
 * Preview Dialog menu item. With the MODELER app type the preview opens as a PreviewDialog window,
 * and its controls are looked up by the ids the canvas gave them. With the host's default app
 * type, the test's dialog executor receives the dialog instead, and the host temp folder must end
 * with the same listing it had before. disposeAll after each test closes any window left open.
 */
package com.qualara.shared.custom_gui.ui_builder.preview;

import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.choose;
import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.disposeAll;
import static com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest.idle;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.click;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.find;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.waitForWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pasw.framework.common.extension.Feature;
import com.pasw.ui.common.FeatureUI;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.BuilderFrameTest;
import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The builder's Test action: the preview opens on the dialog drawn on the canvas. */
class PreviewDialogTest {

	@AfterEach
	void tearDown() throws Exception {
		disposeAll();
	}

	@Test
	void previewShowsTheCanvasControls() throws Exception {
		BuilderTestHost host = new BuilderTestHost();
		host.mAppType = AppType.MODELER;
		host.install();
		BuilderFrame frame = onEdt(() -> new BuilderFrame(host));
		String[] ids = onEdt(() -> {
			String[] made = new String[2];
			// Two checkboxes 40 pixels apart, at y 20 and y 60. Each new object becomes the
			// selection, so its id is read right after it is created.
			for (int i = 0; i < 2; i++) {
				frame.getCanvas().createNewObject(ToolType.CHECKBOX_CONTROL, new Point(20, 20 + 40 * i));
				CanvasObject box = frame.getCanvas().getSelectedObject();
				made[i] = box.getControlId();
			}
			return made;
		});

		choose(frame, "File", "Preview Dialog");
		// The preview is a separate window, found by its type once the menu action has run.
		Window preview = waitForWindow(w -> w instanceof PreviewDialog);
		assertNotNull(preview);
		onEdt(() -> {
			for (String id : ids) {
				// Each control is matched by a component name equal to its control id.
				JCheckBox box = find((PreviewDialog) preview, JCheckBox.class, b -> id.equals(b.getName()));
				assertNotNull(box, id);
				assertTrue(box.isShowing(), id);
			}
			JComponent root = ((PreviewDialog) preview).getFeatureUI().getRootComponent();
			// A zero width or height would mean the feature UI's root was never laid out.
			assertTrue(root.getWidth() > 0 && root.getHeight() > 0);
			return null;
		});
		click((PreviewDialog) preview, "Cancel");
		// Pressing Cancel must hide the preview.
		assertEquals(Boolean.FALSE, onEdt(() -> preview.isShowing()));
	}

	@Test
	void statisticsPreviewReleasesItsTempFolderAfterTheTest() throws Exception {
		BuilderTestHost host = new BuilderTestHost();
		host.install();
		List<FeatureUI> tested = new ArrayList<FeatureUI>();
		BuilderFrame frame = onEdt(() -> {
			BuilderFrame f = new BuilderFrame(host);
			// This executor records the FeatureUI passed to testDialog in place of the inherited
			// behaviour.
			f.setDlgExecutor(new BuilderFrameTest.Executor() {
				public void testDialog(JFrame owner, String id, Feature feature, FeatureUI ui, boolean sysMissingOnly) {
					tested.add(ui);
				}
			});
			f.getCanvas().createNewObject(ToolType.CHECKBOX_CONTROL, new Point(20, 20));
			return f;
		});
		// The listing is taken after the frame is built and before the preview runs, so only files
		// the preview leaves behind would change it.
		List<String> before = Arrays.asList(host.mTempDir.list());

		choose(frame, "File", "Preview Dialog");
		idle();
		// The executor must be called exactly once.
		assertEquals(1, tested.size());
		// The listing must match the one taken before, element for element and in the same order.
		assertEquals(before, Arrays.asList(host.mTempDir.list()));
	}
}
