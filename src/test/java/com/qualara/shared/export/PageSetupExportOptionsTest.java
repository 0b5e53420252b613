/*
 * Checks the unit arithmetic of PageSetupExportOptions and its round trip through
 * java.awt.print.PageFormat. convertSize takes a value and the name of its unit and returns it in
 * the unit that setUnits last chose, so each group of calls first sets that unit. The second test
 * stores a landscape page with four different margins and loads it into a fresh PageFormat,
 * expecting the orientation, the swapped sides and the imageable rectangle to come back unchanged.
 */
package com.qualara.shared.export;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

import org.junit.jupiter.api.Test;

class PageSetupExportOptionsTest {

	@Test
	void convertSizeIntoTheUnitsSet() {
		PageSetupExportOptions page = new PageSetupExportOptions();
		page.setUnits(IExportOptions.MeasurementUnits.Inches);
		// An inch is 72 print points and 25.4 millimeters, so both calls give 1.0.
		assertEquals(1.0, page.convertSize(72, "printpoints"), 1e-9);
		assertEquals(1.0, page.convertSize(25.4, "mm"), 1e-9);
		page.setUnits(IExportOptions.MeasurementUnits.Millimeters);
		// 72 points is one inch, which is 25.4 millimeters.
		assertEquals(25.4, page.convertSize(72, "printpoints"), 1e-9);
		page.setUnits(IExportOptions.MeasurementUnits.PrintPoints);
		assertEquals(72.0, page.convertSize(25.4, "mm"), 1e-9);
		assertEquals(72.0, page.convertSize(1, "inches"), 1e-9);
	}

	@Test
	void landscapePageComesBackAsItWent() {
		Paper paper = new Paper(); // Letter, 612 x 792 points
		// Margins of 36 left, 54 top, 72 right and 90 bottom all differ, so any swapped or
		// mirrored margin in the round trip changes a result; the area is 504 by 648 points.
		paper.setImageableArea(36, 54, 612 - 36 - 72, 792 - 54 - 90);
		PageFormat in = new PageFormat();
		in.setPaper(paper);
		in.setOrientation(PageFormat.LANDSCAPE);
		PageSetupExportOptions page = new PageSetupExportOptions();
		page.setUnits(IExportOptions.MeasurementUnits.Millimeters);
		page.setPage(in, false);

		PageFormat out = new PageFormat();
		page.loadPageFormat(out);
		assertEquals(PageFormat.LANDSCAPE, out.getOrientation());
		// In landscape, PageFormat reports the sides of the 612 by 792 paper swapped.
		assertEquals(792, out.getWidth(), 1e-9);
		assertEquals(612, out.getHeight(), 1e-9);
		// The expected values come from the input PageFormat, which already applies the rotation,
		// not from the raw paper numbers.
		assertEquals(in.getImageableX(), out.getImageableX(), 1e-9);
		assertEquals(in.getImageableY(), out.getImageableY(), 1e-9);
		assertEquals(in.getImageableWidth(), out.getImageableWidth(), 1e-9);
		assertEquals(in.getImageableHeight(), out.getImageableHeight(), 1e-9);
	}
}
