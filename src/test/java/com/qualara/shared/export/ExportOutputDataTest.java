/*
 * Checks the command text that ExportOutputData builds from its option objects: one test exports a
 * Word RTF document with a page setup in inches, the other an EPS chart sized in centimeters. Each
 * test fills the option objects, attaches them to an ExportOutputData with a file path, and
 * compares the whole output of generateSyntax, heading comment included, with one expected string.
 * The chart test changes the JVM-wide default locale and restores it in a finally block, so later
 * tests see the locale they started with.
 */
package com.qualara.shared.export;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.print.PageFormat;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class ExportOutputDataTest {

	@Test
	void documentExportSyntax() {
		PageSetupExportOptions page = new PageSetupExportOptions();
		page.setUnits(IExportOptions.MeasurementUnits.Inches);
		// The default Paper is 612 by 792 points with 72-point margins; at 72 points an inch that
		// gives the PAGESIZE of 8.5 by 11.0 and margins of 1.0 expected below.
		page.setPage(new PageFormat(), false); // Letter, one-inch margins
		DocumentExportOptions doc = new DocumentExportOptions();
		doc.setDocumentType(IExportOptions.ExportDocumentType.WordRTF);
		doc.setPivotTableOption(IExportOptions.PivotTableOptions.PTExportAllLayers);
		doc.setWideTablesOption(IExportOptions.WideTablesOptions.WT_Wrap);
		doc.setIncludeFootnotesAndCaptions(true);
		doc.setPageSetup(page);
		ExportOutputData data = new ExportOutputData();
		data.setContents(IExportOptions.ObjectToExport.All);
		data.setDocOption(doc);
		data.setExportDocument(true);
		data.setFileSpec("/tmp/report.doc");

		// EXPORT=ALL, LAYERS=ALL and WIDETABLES=WRAP follow from the contents, pivot table and
		// wide table options set above.
		assertEquals("* Export Output.\nOUTPUT EXPORT"
				+ "\n  /CONTENTS  EXPORT=ALL  LAYERS=ALL  MODELVIEWS=PRINTSETTING"
				+ "\n  /DOC  DOCUMENTFILE='/tmp/report.doc'"
				+ "\n     NOTESCAPTIONS=YES  WIDETABLES=WRAP PAGEBREAKS=YES"
				+ "\n     PAGESIZE=INCHES(8.5, 11.0)  TOPMARGIN=INCHES(1.0)  BOTTOMMARGIN=INCHES(1.0)"
				+ "\n     LEFTMARGIN=INCHES(1.0)  RIGHTMARGIN=INCHES(1.0).\n",
				data.generateSyntax("Export Output"));
	}

	@Test
	void graphExportSyntax() {
		Locale saved = Locale.getDefault();
		// A comma-decimal locale: the width in the syntax still takes a point.
		Locale.setDefault(Locale.GERMANY);
		try {
			EPSGraphExportOptions eps = new EPSGraphExportOptions();
			eps.setImageSizeType(EPSGraphExportOptions.EPSImageSizeType.PhysicalSize);
			eps.setSizeUnits(IExportOptions.ImageSizeUnits.Centimeters);
			// 144 points is 2 inches, and 2 times 2.54 gives the expected 5.08 centimeters.
			eps.setWidthPoints(144);
			ExportOutputData data = new ExportOutputData();
			data.setGraphOption(eps);
			data.setFileSpec("/tmp/chart");

			// No setContents call is made here, so EXPORT=VISIBLE is the value the data object
			// starts with; the German locale would write 5,08, so the point checks that the number
			// is formatted independently of the locale.
			assertEquals("* Export Chart.\nOUTPUT EXPORT"
					+ "\n  /CONTENTS  EXPORT=VISIBLE  MODELVIEWS=PRINTSETTING"
					+ "\n  /EPS  IMAGEROOT='/tmp/chart'"
					+ "\n     WIDTH=CENTIMETERS(5.08)  PREVIEW=YES  FONTHANDLING=REFERENCES.\n",
					data.generateSyntax("Export Chart"));
		} finally {
			Locale.setDefault(saved);
		}
	}
}
