/*
 * Checks the suffix getExtName adds: .spe by default, .spxt once the spxt flag is set, and .mpe
 * for a modeler host even with that flag still set.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.uitools.ui_builder.definition.AppType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The file extension a new extension bundle is saved with.
 */
public class BuilderUtilTest {

	@AfterEach
	public void resetSpxt() {
		BuilderUtil.getInstance().setWhetherSpxt(false);
	}

	@Test
	public void bundleFileExtensionsStartWithADot() throws Exception {
		BuilderTestHost host = new BuilderTestHost().install();
		BuilderUtil util = BuilderUtil.getInstance();
		util.setWhetherSpxt(false);
		assertEquals("My_Tools.spe", "My_Tools" + util.getExtName());
		util.setWhetherSpxt(true);
		assertEquals("My_Tools.spxt", "My_Tools" + util.getExtName());
		// The assertion below relies on the host's type being read again on each call, so changing
		// it after install is enough.
		host.mAppType = AppType.MODELER;
		assertEquals("My_Tools.mpe", "My_Tools" + util.getExtName());
	}
}
