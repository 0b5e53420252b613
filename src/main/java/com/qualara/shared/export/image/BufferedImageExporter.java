package com.qualara.shared.export.image;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.export.BMPGraphExportOptions;
import com.qualara.shared.export.GraphExportOptions;
import com.qualara.shared.export.IExportOptions;
import com.qualara.shared.export.JPGGraphExportOptions;
import com.qualara.shared.export.PNGGraphExportOptions;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import org.apache.commons.imaging.ImageFormats;
import org.apache.commons.imaging.Imaging;
import org.apache.commons.imaging.formats.png.PngImagingParameters;
import org.apache.commons.imaging.formats.png.PngWriter;
import org.imgscalr.Scalr;

public class BufferedImageExporter 
{
    /**
     * Runs once at class load, so the property is set before any JAI code in this class can read
     * it.
     */
    static
    {
        // Disable the native JAI media library
        System.setProperty("com.sun.media.jai.disableMediaLib","true");
    }

    /**
     * Export a {@code BufferedImage} to the given {@code OutputStream}, using the options specified in the
     * {@code GraphExportOptions}. Supports BMP, JPG, PNG, and TIF. If the options indicate some other type,
     * nothing is done and {@code false} is returned.
     *
     * @param aBufferedImage		contains the graphic to encode
     * @param aFileStream	to write to
     * @param anOptions		export options, including the graphic type
     * @return if successful
     */
    public static boolean export(BufferedImage aBufferedImage, OutputStream aFileStream, GraphExportOptions anOptions)
    {
        // Stays false when options are null or the graph type has no encoder here.
        boolean successful = false;
        if (null != anOptions)
        {
            IExportOptions.ExportGraphicType graphicType =  anOptions.getGraphType();	//get the image type from the print options
            // A null graph type throws NullPointerException here, because switching on a null enum
            // does so.
            switch(graphicType)   
            {
                case BMP:
                    // Each graph helper casts the options to its own subclass, so the options
                    // object must match the graph type or a ClassCastException follows.
                    successful = doGraphBMPExport(aBufferedImage, aFileStream, anOptions);
                    break;
                case JPG:
                    successful = doGraphJPGExport(aBufferedImage, aFileStream, anOptions);
                    break;
                case PNG:
                    successful = doGraphPNGExport(aBufferedImage, aFileStream, anOptions);
                    break;
                case TIF:
                    successful = doGraphTIFExport( aBufferedImage, aFileStream, anOptions);
                    break;
                default:        
                    break;
            }
        }
        return successful;
    }
    
    /**
     * Unlike the options overload, this one does no scaling and applies no color conversion.
     */
    public static boolean export(RenderedImage anImage, OutputStream aFileStream, IExportOptions.ExportGraphicType aType)
    {
    	if (anImage == null)
    	{
    		// A null image returns false before the type is looked at; a null type still throws at
    		// the switch.
    		return false;
    	}
    	boolean successful = false;
        switch(aType)   
        {
            case BMP:
                successful = encodeBMP( anImage, aFileStream);
                break;
            case JPG:
                successful = encodeJPG( anImage, aFileStream);
                break;
            case PNG:
                successful = encodePNG( anImage, aFileStream);
                break;
            case TIF:
                successful = encodeTIFF( anImage, aFileStream);
                break;
            default:        
                break;
        }
        return successful;
    }

     /**
     * Export a {@code BufferedImage} to the given {@code OutputStream} as a BMP file, scaled
     * according to the {@code GraphExportOptions}.
     *
     * @param anImage		contains the graphic to encode
     * @param aFileStream	to write to
     * @param anOptions		export options
     * @return if successful
     */
    private static boolean doGraphBMPExport(BufferedImage anImage, OutputStream aFileStream, GraphExportOptions anOptions)
    {
        // Integer percent to a fraction: 150 gives 1.5, so an 800x600 image becomes 1200x900.
        float scaleFactor = anOptions.getGraphImageSize() / (float)100;

        // size the image according to the user options
        BMPGraphExportOptions bmpOptions = (BMPGraphExportOptions)anOptions;
        // The cast to int truncates: 75 percent of 333 gives 249.
        int w = (int) (anImage.getWidth() * scaleFactor);
        int h = (int)(anImage.getHeight() * scaleFactor);
        anImage = Scalr.resize(anImage, Scalr.Method.BALANCED, w, h, new BufferedImageOp[0]);
        return encodeBMP(anImage, aFileStream);
    }
    
    /**
     * Encode the passed-in {@code RenderedImage} as a BMP file to the provided {@code OutputStream}.
     * 
     * @param anImage
     * @param out
     */
	private static boolean encodeBMP(RenderedImage anImage, OutputStream out) 
	{
		// On Mac and Windows, ImageIO writes and closes the stream; elsewhere Commons Imaging
		// writes it and leaves it open.
		if (OSInfo.getOSType() == OSInfo.OSType.MAC || OSInfo.getOSType() == OSInfo.OSType.WIN)
		{
			return simpleBMPEncode(anImage,out);
		}
		else
		{
			BufferedImage image;   
			{
				if (anImage instanceof BufferedImage)
				{
					image = (BufferedImage)anImage;
				}
				else
				{
					// copy the rendered image into a compatible BufferedImage
					ColorModel cm = anImage.getColorModel();
					// A RenderedImage that is not a BufferedImage is copied into one, keeping its
					// color model and properties, because Imaging.writeImage takes a
					// BufferedImage.
					WritableRaster raster = cm.createCompatibleWritableRaster(anImage.getWidth(), 
							anImage.getHeight());
					boolean isAlphaPremultiplied = cm.isAlphaPremultiplied();
					Hashtable<String,Object> properties = new Hashtable<String,Object>();
					String [] keys = anImage.getPropertyNames();
					// getPropertyNames may return null when there are no properties, so the loop
					// is skipped.
					if (keys!=null) 
					{
					for (int i = 0; i < keys.length; i++) 
					{
						properties.put(keys[i], anImage.getProperty(keys[i]));
					}
					}
					image = new BufferedImage(cm, raster, isAlphaPremultiplied, properties);
					// The raster is shared with the new image, so copying into it fills the image.
					anImage.copyData(raster);
				}
				try
				{
					Imaging.writeImage(image, out, ImageFormats.BMP);
					return true;
				}
				catch (Exception e)
				{
				    e.printStackTrace();
				}
				
			}

			return false;
			
		}
		
	}
        
    
    private static boolean simpleBMPEncode(RenderedImage anImage, OutputStream out)
    {
        boolean written;
        try 
        {
			written = javax.imageio.ImageIO.write(toOpaqueRGB(anImage), "BMP", out);
	        // The stream is closed here, so callers cannot write to it again after a BMP export on
	        // these platforms.
	        out.flush();
	        out.close();
		} 
        catch (IOException e) 
        {
			e.printStackTrace();
			return false;
		}
        return written;

    }

    /**
     * Export a {@code BufferedImage} to the provided {@code OutputStream} as a JPEG file, scaled
     * according to the options and optionally converted to grayscale.
     * @param anImage
     * @param aFileStream
     * @param anOptions
     */

    private static boolean doGraphJPGExport(BufferedImage anImage, OutputStream aFileStream, GraphExportOptions anOptions)
    {
        float		scaleFactor;
        int			w, h;
        JPGGraphExportOptions jpgOptions;
        int numBands;

        scaleFactor = anOptions.getGraphImageSize() / (float)100;
        
        // size the image according to the user options
        w = (int)(anImage.getWidth() * scaleFactor);
        h = (int)(anImage.getHeight() * scaleFactor);
        anImage = Scalr.resize(anImage, Scalr.Method.BALANCED, w, h, new BufferedImageOp[0]);
        
        // Only multi-band images are converted; a single-band image is already gray.
        numBands = anImage.getSampleModel().getNumBands();
        jpgOptions = (JPGGraphExportOptions) anOptions;
        if (numBands > 1)
        {
            if (jpgOptions.isJPEGConvertToGrayscale())
                anImage = selectBands(anImage);
        }
        return encodeJPG(anImage, aFileStream);
    }
    
    /**
     * Export a {@code RenderedImage} to the provided {@code OutputStream} as a JPEG file.
     * @param anImage
     * @param anOutputStream
     */
    private static boolean encodeJPG(RenderedImage anImage, OutputStream anOutputStream)
    {
    	try
    	{
    		return javax.imageio.ImageIO.write(toOpaqueRGB(anImage),"JPEG",anOutputStream);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		return false;
    	}
    }
    
    /**
     * The BMP and JPEG writers refuse an image with alpha (write returns false and writes
     * nothing), so the image is first drawn onto an opaque RGB one, transparent parts becoming
     * black.
     */
    private static BufferedImage toOpaqueRGB(RenderedImage anImage)
    {
        BufferedImage rgbImage = new BufferedImage(anImage.getWidth(), anImage.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgbImage.createGraphics().drawRenderedImage(anImage, null);
        return rgbImage;
    }

    private static BufferedImage selectBands(BufferedImage anImage)
    {
        // The result is always TYPE_INT_RGB with three equal channels and no alpha, so any
        // transparency is lost.
        BufferedImage newImage = new BufferedImage(anImage.getWidth(),anImage.getHeight(),
                BufferedImage.TYPE_INT_RGB);
    
        for (int row = 0; row < anImage.getHeight(); row++)
        {
            for (int col = 0; col < anImage.getWidth(); col++)
            {
                int rgb = anImage.getRGB(col, row);
    
                // 8 bits each of alpha, red, green, and blue
    
                Color myColor = new Color(rgb);
                // Rec. 601 luma weights; pure red 255 gives (int)76.245 = 76.
                int grayLevel = (int) (0.299 * myColor.getRed() + 0.587 * myColor.getGreen() + 0.114 * myColor.getBlue());
                Color newColor = new Color(grayLevel, grayLevel, grayLevel);
                newImage.setRGB(col, row, newColor.getRGB());
            }
        }
        return newImage;
    }

    /**
     * Export a {@code BufferedImage} to the provided {@code OutputStream} as a PNG file, scaled
     * according to the options and converted to gray levels when the color depth asks for it.
     */    
    private static boolean doGraphPNGExport(BufferedImage anImage, OutputStream aFileStream, GraphExportOptions anOptions)
    {
		float scaleFactorPNG = anOptions.getGraphImageSize() / (float)100;
		
		// size the image according to the user options
		int w = (int) (anImage.getWidth() * scaleFactorPNG);
		int h = (int)(anImage.getHeight() * scaleFactorPNG);
		BufferedImage scaledImage = Scalr.resize(anImage, Scalr.Method.BALANCED, w, h, new BufferedImageOp[0]);
		
		PNGGraphExportOptions pngOptions = (PNGGraphExportOptions) anOptions;
		IExportOptions.PNGColorDepth colorDepth = pngOptions.getPNGColorDepth();

		// Grays and BlackWhite both lead to the same 8-bit gray output; no pass reduces BlackWhite
		// to two levels.
		if( colorDepth == IExportOptions.PNGColorDepth.Grays || colorDepth == IExportOptions.PNGColorDepth.BlackWhite )
		{
			BufferedImage gsImg = selectBands(scaledImage);
			 
			try
			{
				PngImagingParameters params = new PngImagingParameters();
				params.setBitDepth((byte)8);
				PngWriter pngWriter = new PngWriter();
				// The write goes to a buffer first, so a failure partway leaves nothing in the
				// stream before the fallback writes.
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				pngWriter.writeImage(gsImg, buffer, params, null);
				buffer.writeTo(aFileStream);
			}
			catch (Exception ex)
			{
				try
				{
					// Fall back to ImageIO with the gray image
					javax.imageio.ImageIO.write(gsImg,"PNG",aFileStream);
				}
				catch (IOException e)
				{
				    // Prints the first exception, not the fallback's.
				    ex.printStackTrace();
					return false;
				}
			}
		}
		else
    	{
    		try
    		{
    			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    			Imaging.writeImage(scaledImage, buffer, ImageFormats.PNG);
    			buffer.writeTo(aFileStream);
    		}
    		catch (Exception ex)
    		{
    	     		try
    	     		{
						// Fall back to ImageIO with the scaled image
						javax.imageio.ImageIO.write(scaledImage,"PNG",aFileStream);
					}
    				catch (IOException e)
    				{
    				    ex.printStackTrace();
    					return false;
    				}
    		}
    	}
        
        // Also true when only the fallback succeeded.
        return true;

    }

    /**
     * Encode the passed-in {@code RenderedImage} as a PNG to the provided {@code OutputStream},
     * falling back to ImageIO if that fails.
     * 
     * @param anImage
     * @param anOutputStream
     */
	private static boolean encodePNG(RenderedImage anImage, OutputStream anOutputStream) 
	{
        try 
        {
        	BufferedImage image;   
			if (anImage instanceof BufferedImage)
			{
				image = (BufferedImage)anImage;
			}
			else
			{
				// copy the rendered image into a compatible BufferedImage
				ColorModel cm = anImage.getColorModel();
				WritableRaster raster = cm.createCompatibleWritableRaster(anImage.getWidth(), 
						anImage.getHeight());
				boolean isAlphaPremultiplied = cm.isAlphaPremultiplied();
				Hashtable<String,Object> properties = new Hashtable<String,Object>();
				String [] keys = anImage.getPropertyNames();
				if (keys!=null) 
				{
				for (int i = 0; i < keys.length; i++) 
				{
					properties.put(keys[i], anImage.getProperty(keys[i]));
				}
				}
				image = new BufferedImage(cm, raster, isAlphaPremultiplied, properties);
				anImage.copyData(raster);
			}
			// On failure, ImageIO writes the original RenderedImage; the first attempt is buffered
			// so it leaves no partial output.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			Imaging.writeImage(image, buffer, ImageFormats.PNG);
			buffer.writeTo(anOutputStream);
		} 
		catch (Exception e) 
		{
			try
			{
				javax.imageio.ImageIO.write(anImage,"PNG",anOutputStream);
			}
			catch (IOException ex)
			{
				e.printStackTrace();
				return false;
			}
		}
        return true;
    }
    
    /**
     * Encode the passed-in {@code RenderedImage} as a TIFF to the provided {@code OutputStream}.
     * 
     * @param anImage
     * @param anOutputStream
     */
	private static boolean encodeTIFF(RenderedImage anImage, OutputStream anOutputStream) 
	{
		// Only set true once Imaging.writeImage returns; any exception leaves it false.
		boolean successful = false;
        try 
        {
        	BufferedImage image;   
			{
				if (anImage instanceof BufferedImage)
				{
					image = (BufferedImage)anImage;
				}
				else
				{
					// copy the rendered image into a compatible BufferedImage
					ColorModel cm = anImage.getColorModel();
					WritableRaster raster = cm.createCompatibleWritableRaster(anImage.getWidth(), 
							anImage.getHeight());
					boolean isAlphaPremultiplied = cm.isAlphaPremultiplied();
					Hashtable<String,Object> properties = new Hashtable<String,Object>();
					String [] keys = anImage.getPropertyNames();
					if (keys!=null) 
					{
					for (int i = 0; i < keys.length; i++) 
					{
						properties.put(keys[i], anImage.getProperty(keys[i]));
					}
					}
					image = new BufferedImage(cm, raster, isAlphaPremultiplied, properties);
					anImage.copyData(raster);
				}
				Imaging.writeImage(image, anOutputStream, ImageFormats.TIFF);
				successful = true;
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
        return successful;
    }
    
    /****************** TIFF GRAPH METHODS *********************************************************/

    /**
     * Export a {@code BufferedImage} to the given {@code OutputStream} as a TIFF file, scaled
     * according to the {@code GraphExportOptions}.
     * 
     * @param anImage		contains the graphic to encode
     * @param aFileStream	to write to
     * @param anOptions		export options
     * @return if successful
     */
    private static boolean doGraphTIFExport( BufferedImage anImage, OutputStream aFileStream, GraphExportOptions anOptions)
    {
        int w, h;
        float scaleFactor = anOptions.getGraphImageSize() / (float)100;
        
        // size the image according to the user options
        w = (int)(anImage.getWidth() * scaleFactor);
        h = (int)(anImage.getHeight() * scaleFactor);
        anImage = Scalr.resize(anImage, Scalr.Method.BALANCED, w, h, new BufferedImageOp[0]);

        return encodeTIFF(anImage,aFileStream);
    }
    
}
