package com.qualara.example;

import com.qualara.shared.export.BMPGraphExportOptions;
import com.qualara.shared.export.DocumentExportOptions;
import com.qualara.shared.export.ExportOutputData;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions.ExportDocumentType;
import com.qualara.shared.export.IExportOptions.ObjectToExport;
import com.qualara.shared.export.IExportOptions.TextOptions;
import com.qualara.shared.export.JPGGraphExportOptions;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.qualara.shared.export.PageSetupExportOptions;
import com.qualara.shared.export.TIFFGraphExportOptions;
import com.qualara.shared.export.image.BufferedImageExporter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The `export` command: what the statistics host does when it exports output. From the options
 * given it prints the OUTPUT EXPORT syntax and writes a small chart as the image file.
 * Usage: export IMAGEFILE [PERCENT] [DOCUMENTFILE]
 *   IMAGEFILE     .png, .jpg, .bmp or .tif: the chart is written there, scaled to PERCENT (default 100)
 *   DOCUMENTFILE  .pdf, .txt, .html, .xlsx, .doc or .ppt: also prints the syntax of a document
 *                 export whose images are of IMAGEFILE's type
 * A file of another ending prints a message and exits with status 2.
 */
public class ExportExample {

	public static void run(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: export IMAGEFILE [PERCENT] [DOCUMENTFILE]");
			System.exit(2);
		}
		String imageFile = args[0];
		GraphExportOptions graph = null;
		ExportDocumentType docType = null;
		try {
			graph = graphOptions(extension(imageFile));
			graph.setGraphImageSize(args.length > 1 ? Integer.parseInt(args[1]) : 100);
			if (args.length > 2)
				docType = documentType(extension(args[2]));
		} catch (IllegalArgumentException ex) {
			// a malformed argument is refused with one line, as the format command does
			System.err.println(ex.getMessage());
			System.exit(2);
		}

		ExportOutputData data = new ExportOutputData();
		data.setContents(ObjectToExport.All);
		data.setGraphOption(graph);
		data.setFileSpec(imageFile);
		System.out.print(data.generateSyntax("Export chart"));

		if (args.length > 2) {
			PageSetupExportOptions page = new PageSetupExportOptions();
			page.setPage(new PageFormat(), false);
			DocumentExportOptions doc = new DocumentExportOptions();
			doc.setDocumentType(docType);
			doc.setPageSetup(page);
			doc.setTextDocOption(TextOptions.TxtUseTabs);
			doc.setExcelSheetname("");
			doc.setExcelStartingCellRef("A1");
			doc.setIncludeFootnotesAndCaptions(true);
			data.setDocOption(doc);
			data.setExportDocument(true);
			data.setFileSpec(args[2]);
			System.out.print(data.generateSyntax("Export output"));
		}

		try (OutputStream out = new FileOutputStream(imageFile)) {
			if (!BufferedImageExporter.export(chart(), out, graph)) {
				System.err.println("export failed: " + imageFile);
				System.exit(1);
			}
		}
		System.out.println("wrote " + imageFile);
	}

	private static String extension(String file) {
		return file.substring(file.lastIndexOf('.') + 1).toLowerCase();
	}

	private static GraphExportOptions graphOptions(String ext) {
		switch (ext) {
		case "png": return new PNGGraphExportOptions();
		case "jpg": case "jpeg": return new JPGGraphExportOptions();
		case "bmp": return new BMPGraphExportOptions();
		case "tif": case "tiff": return new TIFFGraphExportOptions();
		default: throw new IllegalArgumentException("image file must end in .png, .jpg, .bmp or .tif");
		}
	}

	private static ExportDocumentType documentType(String ext) {
		switch (ext) {
		case "pdf": return ExportDocumentType.PDF;
		case "txt": return ExportDocumentType.Text;
		case "htm": case "html": return ExportDocumentType.HTML;
		case "xlsx": return ExportDocumentType.Excelx;
		case "doc": return ExportDocumentType.WordRTF;
		case "ppt": return ExportDocumentType.PPT;
		default: throw new IllegalArgumentException("document file must end in .pdf, .txt, .html, .xlsx, .doc or .ppt");
		}
	}

	/** A bar chart in an image with an alpha channel, as a chart view hands it over. */
	private static BufferedImage chart() {
		BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 320, 240);
		int[] values = { 120, 60, 170, 90 };
		Color[] colors = { Color.BLUE, Color.RED, Color.GREEN.darker(), Color.ORANGE };
		for (int i = 0; i < values.length; i++) {
			g.setColor(colors[i]);
			g.fillRect(40 + i * 65, 210 - values[i], 45, values[i]);
		}
		g.setColor(Color.BLACK);
		g.drawRect(20, 20, 280, 200);
		g.dispose();
		return image;
	}
}
