/*
 * Writes a raster image to an output stream as BMP, JPEG, PNG or TIFF, choosing the encoder from
 * an export-type enum. The options-driven export first scales the image with the JAI "scale"
 * operation by the options' size percentage. It then trims or selects bands as the format needs
 * and hands the result to a per-format encoder. The RenderedImage overload skips scaling and band
 * handling and goes straight to the same encoders. The encoders mix JAI's ImageCodec and
 * javax.imageio, and most of them catch their exceptions, print the stack trace and return false
 * instead of throwing; the only explicit stream close is on the ImageIO BMP route.
 */
package com.qualara.shared.export.image;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.export.BMPGraphExportOptions;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.JPGGraphExportOptions;
import com.qualara.shared.export.PNGGraphExportOptions;
import com.sun.media.jai.codec.BMPEncodeParam;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;
import com.sun.media.jai.codec.TIFFEncodeParam;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.renderable.ParameterBlock;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

/**
 * The Class BufferedImageExporter. <BR>
 * Exports a buffered image to output stream. The utility class can export a
 * buffered image in BMP, PNG, TIF and JPEG format. The buffered image is
 * exported with the given export options.
 */
public class BufferedImageExporter {
	static {
		// Runs once when the class is initialized, before any JAI operation in this class, so JAI
		// uses its pure-Java code paths instead of the native mediaLib acceleration.
		System.setProperty("com.sun.media.jai.disableMediaLib", "true");
	}

	/**
	 * Export buffered image.
	 * 
	 * @param image
	 * @param stream
	 * @param options
	 * @return true, if successful
	 */
	public static boolean export(BufferedImage image, OutputStream stream, GraphExportOptions options) {
		// Stays false when options is null or the type matches no case; a null graph type makes
		// the enum switch throw NullPointerException.
		boolean result = false;
		if (options != null) {
			IExportOptions.ExportGraphicType graphType = options.getGraphType();
			switch (graphType) {
				case BMP: {
					// The BMP, JPG and PNG helpers cast options to their format-specific subclass,
					// so the options object must match its graph type (BMP needs
					// BMPGraphExportOptions), otherwise a ClassCastException escapes this method.
					result = doGraphBMPExport(image, stream, options);
					break;
				}
				case JPG: {
					result = doGraphJPGExport(image, stream, options);
					break;
				}
				case PNG: {
					result = doGraphPNGExport(image, stream, options);
					break;
				}
				case TIF: {
					result = doGraphTIFExport(image, stream, options);
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Export.
	 * 
	 * @param image
	 * @param stream
	 * @param graphType
	 * @return true, if successful
	 */
	public static boolean export(RenderedImage image, OutputStream stream, IExportOptions.ExportGraphicType graphType) {
		// A null image returns false before any encoder is touched; unlike the options overload,
		// the image is encoded at its own size with all its bands.
		if (image == null) {
			return false;
		}
		
		boolean result = false;
		switch (graphType) {
			case BMP: {
				// A fresh BMPEncodeParam is passed with no setCompressed call, so this path never
				// requests compression, unlike the options path.
				result = encodeBMP(image, stream, new BMPEncodeParam());
				break;
			}
			case JPG: {
				result = encodeJPG(image, stream);
				break;
			}
			case PNG: {
				result = encodePNG(image, stream);
				break;
			}
			case TIF: {
				result = encodeTIFF(image, stream);
				break;
			}
		}
		return result;
	}

	private static boolean doGraphBMPExport(BufferedImage image, OutputStream stream, GraphExportOptions exportOptions) {
		// Image size is a percentage: 150 becomes a factor of 1.5 applied to both width and
		// height, and 100 leaves the size unchanged.
		float scaleFactor = exportOptions.getGraphImageSize() / 100f;
		ParameterBlock param = new ParameterBlock();
		BMPEncodeParam bmpParam = new BMPEncodeParam();
		if (((BMPGraphExportOptions) exportOptions).getBMPCompressImage()) {
			// With compression on, the factor is lowered by 0.01, so 100 percent scales by 0.99
			// and 150 by 1.49; the BMP encoder is also told to compress.
			scaleFactor = scaleFactor - 0.01f;
			param.addSource(image);
			param.add(scaleFactor);
			param.add(scaleFactor);
			bmpParam.setCompressed(true);
		} else {
			param.addSource(image);
			param.add(scaleFactor);
			param.add(scaleFactor);
		}
		// getRendering forces the scaled image to be computed now, giving a PlanarImage whose
		// sample model can be inspected for its band count.
		PlanarImage rendering = JAI.create("scale", param, null).getRendering();
		SampleModel model = rendering.getSampleModel();
		int bands = model.getNumBands();
		// Images with more than one band are cut to bands 0 to 2, so a four-band RGBA image loses
		// its fourth band; a single-band image is passed through unchanged.
		if (bands > 1) {
			rendering = JAI.create("bandSelect", rendering, new int[] {0, 1, 2});
		}
		return encodeBMP(rendering, stream, bmpParam);
	}

	/**
	 * Encode bmp.
	 * 
	 * @param image
	 * @param stream
	 * @param bmpParam
	 * @return true, if successful
	 */
	private static boolean encodeBMP(RenderedImage image, OutputStream stream, BMPEncodeParam bmpParam) {
		// On Mac and Windows the BMP goes through ImageIO, which also flushes and closes the
		// stream and does not use bmpParam; on other systems JAI writes it with bmpParam and the
		// stream stays open.
		if (OSInfo.getOSType() == OSInfo.OSType.MAC || OSInfo.getOSType() == OSInfo.OSType.WIN) {
			return simpleBMPEncode(image, stream);
		} else {
			ImageEncoder encoder = ImageCodec.createImageEncoder("BMP", stream, bmpParam);
			try {
				encoder.encode(image);
			} catch (Exception ex) {
				ex.printStackTrace();
				return false;
			}
		}
		return true;
	}

	private static boolean simpleBMPEncode(RenderedImage image, OutputStream stream) {
		try {
			ImageIO.write(image, "BMP", stream);
			stream.flush();
			stream.close();
		} catch (IOException e) {
			// Only IOException is caught here; it is reported as false.
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private static boolean doGraphJPGExport(BufferedImage image, OutputStream stream, GraphExportOptions exportOptions) {
		float scaleFactor = exportOptions.getGraphImageSize() / 100f;
		ParameterBlock params = new ParameterBlock();
		params.addSource(image);
		params.add(scaleFactor);
		params.add(scaleFactor);
		PlanarImage rendering = JAI.create("scale", params, null).getRendering();
		ColorModel colorModel = rendering.getColorModel();
		int samples = rendering.getSampleModel().getNumBands();
		JPGGraphExportOptions jpgOptions = (JPGGraphExportOptions) exportOptions;
		// Only multi-band images are changed; grayscale conversion keeps band 0 alone, the first
		// channel as it is, not a weighted mix of the channels.
		if (samples > 1) {
			if (jpgOptions.isJPEGConvertToGrayscale()) {
				rendering = JAI.create("bandselect", rendering, new int[] {0});
				colorModel = rendering.getColorModel();
				int colorType = colorModel.getColorSpace().getType();
			} else {

				// Otherwise the first three bands are kept, dropping a fourth band such as alpha.
				rendering = JAI.create("bandselect", rendering, new int[] {0, 1, 2});
			}
		}
		return encodeJPG(rendering, stream);
	}

	private static boolean encodeJPG(RenderedImage image, OutputStream stream) {
		try {
			// ImageIO.write returns false when no writer accepts the image, and that is reported
			// as a failure.
			if (!ImageIO.write(image, "JPEG", stream)) {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	private static boolean doGraphPNGExport(BufferedImage image, OutputStream stream, GraphExportOptions exportOptions) {
		float scaleFactor = exportOptions.getGraphImageSize() / 100f;
		ParameterBlock param = new ParameterBlock();
		param.addSource(image);

		param.add(scaleFactor);
		param.add(scaleFactor);

		// Scaled by the same percentage rule as the other helpers before the colour-depth choice.
		PlanarImage rendering = JAI.create("scale", param, null).getRendering();

		IExportOptions.PNGColorDepth colorDepth = ((PNGGraphExportOptions) exportOptions).getPNGColorDepth();

		// Used only by the final else branch, which writes 16-bit RGB when the depth is none of
		// the listed values, null included.
		PNGEncodeParam pngParam = new PNGEncodeParam.RGB();
		ImageEncoder encoder;
		if (colorDepth == IExportOptions.PNGColorDepth.BlackWhite) {
			PNGEncodeParam.Palette p = new PNGEncodeParam.Palette();
			p.setBitDepth(1);
			// Black and white copies band 0 into three identical bands and writes them with a
			// 1-bit palette.
			rendering = JAI.create("bandselect", rendering, new int[] {0, 0, 0});
			encoder = ImageCodec.createImageEncoder("PNG", stream, p);
		} else if (colorDepth == IExportOptions.PNGColorDepth.Grays) {
			PNGEncodeParam.Gray g = new PNGEncodeParam.Gray();
			g.setBitDepth(8);
			// Grays keeps only band 0, written at 8 bits per sample.
			rendering = JAI.create("bandselect", rendering, new int[] {0});
			encoder = ImageCodec.createImageEncoder("PNG", stream, g);
		} else if (colorDepth == IExportOptions.PNGColorDepth.SixteenColors) {
			PNGEncodeParam.Palette p = new PNGEncodeParam.Palette();
			p.setBitDepth(4);
			encoder = ImageCodec.createImageEncoder("PNG", stream, p);
		} else if (colorDepth == IExportOptions.PNGColorDepth.TwoFiftySixColors) {
			PNGEncodeParam.Palette p = new PNGEncodeParam.Palette();
			p.setBitDepth(8);
			encoder = ImageCodec.createImageEncoder("PNG", stream, p);
		} else if (colorDepth == IExportOptions.PNGColorDepth.TrueColor24) {
			PNGEncodeParam.RGB r = new PNGEncodeParam.RGB();
			r.setBitDepth(8);
			encoder = ImageCodec.createImageEncoder("PNG", stream, r);
		} else if (colorDepth == IExportOptions.PNGColorDepth.TrueColor36) {
			PNGEncodeParam.RGB r = new PNGEncodeParam.RGB();
			r.setBitDepth(16);
			encoder = ImageCodec.createImageEncoder("PNG", stream, r);
		} else {
			pngParam.setBitDepth(16);
			encoder = ImageCodec.createImageEncoder("PNG", stream, pngParam);
		}
		try {
			// Exceptions thrown before this try escape the method; only failures during encoding
			// reach the fallback, and false is returned only when ImageIO also throws.
			encoder.encode(rendering);
		} catch (Exception ex) {
			// fall back to writing the unscaled source image
			try {
				ImageIO.write(image, "PNG", stream);
			} catch (IOException e) {
				ex.printStackTrace();
				return false;
			}
		}
		return true;
	}

	private static boolean encodePNG(RenderedImage image, OutputStream stream) {
		try {
			// This overload always asks for 16-bit RGB, with the same ImageIO fallback as
			// doGraphPNGExport on any exception.
			PNGEncodeParam pngParam = new PNGEncodeParam.RGB();
			pngParam.setBitDepth(16);
			ImageEncoder encoder = ImageCodec.createImageEncoder("PNG", stream, pngParam);
			encoder.encode(image);
		} catch (Exception ex) {
			try {
				ImageIO.write(image, "PNG", stream);
			} catch (IOException e) {
				ex.printStackTrace();
				return false;
			}
		}
		return true;
	}

	private static boolean doGraphTIFExport(BufferedImage image, OutputStream stream, GraphExportOptions exportOptions) {
		float scaleFactor = exportOptions.getGraphImageSize() / 100f;
		ParameterBlock param = new ParameterBlock();
		param.addSource(image);
		param.add(scaleFactor);
		param.add(scaleFactor);

		// Scaled only, with no band selection, so the TIFF keeps every band of the scaled image,
		// alpha included.
		PlanarImage rendering = JAI.create("scale", param, null).getRendering();

		return encodeTIFF(rendering, stream);
	}

	private static boolean encodeTIFF(RenderedImage image, OutputStream stream) {
		try {
			// A default TIFFEncodeParam is used, so no compression is requested here; any
			// exception during creation or encoding gives false.
			TIFFEncodeParam tiffParam = new TIFFEncodeParam();
			ImageEncoder encoder = ImageCodec.createImageEncoder("TIFF", stream, tiffParam);
			encoder.encode(image);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return true;
	}
}
