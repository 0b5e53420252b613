/*
 * Drives BufferedImageExporter.export with an 80 by 60 solid red chart that has an alpha channel,
 * then reads the written bytes back with ImageIO. The shared helper sets the graph image size to
 * 50, expects export to return true, and expects a 40 by 30 image whose centre pixel is still
 * clearly red, so the scaling and the handling of alpha are both checked for each format. The
 * second test uses reflection to set the static OS type in OSInfo to Windows so the BMP path for
 * that platform runs, and sets the field back to null in finally.
 */
package com.qualara.shared.export.image;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.export.BMPGraphExportOptions;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.JPGGraphExportOptions;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.qualara.shared.export.TIFFGraphExportOptions;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class BufferedImageExporterTest {

	@Test
	void chartWithAlphaIsWrittenScaledInEachFormat() throws Exception {
		// JPG: an image with alpha used to give true and no bytes.
		for (GraphExportOptions options : new GraphExportOptions[] { new BMPGraphExportOptions(),
				new JPGGraphExportOptions(), new PNGGraphExportOptions(), new TIFFGraphExportOptions() }) {
			// Each options object carries its own graph type, which the helper puts into its
			// failure messages.
			exportsAHalfSizeRedChart(options);
		}
	}

	@Test
	void bmpOnTheWindowsAndMacBranchIsWritten() throws Exception {
		// as on Windows: BMP goes through ImageIO, which refused the chart's alpha and wrote nothing
		Field osType = OSInfo.class.getDeclaredField("sOSType");
		osType.setAccessible(true);
		osType.set(null, OSInfo.OSType.WIN);
		try {
			exportsAHalfSizeRedChart(new BMPGraphExportOptions());
		} finally {
			osType.set(null, null);
		}
	}

	private static void exportsAHalfSizeRedChart(GraphExportOptions options) throws Exception {
		// TYPE_INT_ARGB gives the chart an alpha channel, which the output formats must cope with.
		BufferedImage chart = new BufferedImage(80, 60, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = chart.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 80, 60);
		g.dispose();
		// With the value 50, the assertions below expect each side halved: 80 by 60 becomes 40 by
		// 30.
		options.setGraphImageSize(50);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(BufferedImageExporter.export(chart, out, options));
		BufferedImage read = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
		// ImageIO.read returns null when no reader recognises the bytes, for example when nothing
		// was written; the graph type names the failing format.
		assertNotNull(read, options.getGraphType().toString());
		assertEquals(40, read.getWidth());
		assertEquals(30, read.getHeight());
		// Pixel (20, 15) is the centre of the 40 by 30 image; the loose thresholds allow for JPG
		// compression shifting the colour.
		Color mid = new Color(read.getRGB(20, 15));
		assertTrue(mid.getRed() > 200 && mid.getGreen() < 50 && mid.getBlue() < 50, options.getGraphType() + " " + mid);
	}
}
