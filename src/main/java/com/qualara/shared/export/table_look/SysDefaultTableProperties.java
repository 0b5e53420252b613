/*
 * Finds and caches the one table look that the process uses as its system default. A caller can
 * load it from a locale folder, switching to a high-contrast file when the desktop reports high
 * contrast. Otherwise it is built on first use from the install-wide Looks folder, and failing
 * that from a table look written inline as XML. Every path stores its result in one shared static
 * field, so the first look that gets stored is the one later calls return until it is replaced.
 */
package com.qualara.shared.export.table_look;

import com.qualara.shared.core_tools.system.OSInfo;

import java.awt.Toolkit;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Default table look system or install-wide table look.
 */
public class SysDefaultTableProperties
{
    /**
     * File name looked up in a table-look folder, both under the install path and under a locale
     * folder.
     */
    public static final String DEFAULT_TABLELOOK_FILE_NAME = "default.stt"; //$NON-NLS-1$
    
    private static final String TABLE_LOOK_DIR_NAME="Looks"; //$NON-NLS-1$
    
    private static final String mAppUItypeKey = "versioninfo.uitype"; //$NON-NLS-1$
    private static final String mUIReactTypeName = "react"; //$NON-NLS-1$
    /**
     * If the property is unset, string concatenation puts the text "null" in its place in the
     * path.
     */
    private static final String mDefaultTableLook = System.getProperty("application.home") + File.separator + TABLE_LOOK_DIR_NAME + File.separator; //$NON-NLS-1$
    private static final String mDefaultTableLookOnMac = System.getProperty("statistics.home") + File.separator + TABLE_LOOK_DIR_NAME + File.separator; //$NON-NLS-1$
    /**
     * Computed once at class initialization. When versioninfo.uitype equals "react", the
     * application.home folder is used on every OS. Otherwise Mac uses statistics.home and every
     * other OS uses application.home.
     */
    public static String TABLELOOK_DEFAULT_PATH = mUIReactTypeName.equals(System.getProperty(mAppUItypeKey))? mDefaultTableLook : 
        OSInfo.getOSType() == OSInfo.OSType.MAC?  mDefaultTableLookOnMac : mDefaultTableLook;
    
    /**
     * Shared cache for the default look. It stays null until something creates it or sets it.
     */
    private static TableProperties sSysDefaultTableProp;
    
    public static TableProperties getSysDefaultTableProp()
    {
    	// Same as passing true, so this call builds the default when none is cached yet.
    	return getSysDefaultTableProp(true);
	}
    
    
    public static TableProperties getSysDefaultTableProp(boolean shouldCreate)
    {
    	// With false, this only reads the cache and can return null. The caller uses that to try a
    	// locale folder before falling back to the built-in default.
    	if (sSysDefaultTableProp == null && shouldCreate)
    	{
    		sSysDefaultTableProp = createSysDefaultTableProp();
    	}
    	return sSysDefaultTableProp;
	}
    
    public static void setSysDefaultTableProp(TableProperties aTableProperties)
    {
    	// Replaces the cached look outright. Passing null makes the next creating call rebuild it.
    	sSysDefaultTableProp = aTableProperties;
	}
    
    
    public static boolean isHeadless()
    {
        boolean engineRunningIsHeadless = false;
        String headless = System.getProperty("java.awt.headless");
        // Only the exact lowercase value "true" counts as headless. An unset property or "TRUE"
        // counts as not headless.
        if ( headless != null && headless.equals("true") )
        {
            engineRunningIsHeadless = true;
        }
        return engineRunningIsHeadless;
    }
    
    
    /**
     * Does nothing for a null folder. When the chosen file exists, it overwrites any cached look,
     * even one that is already set.
     */
    public static void setSysDefaultTablePropertiesFromFile(String localeTableLookDir)
    {
        if (localeTableLookDir != null)
        {
            File localeDir = new File(localeTableLookDir);
            File sysPropFile = new File(localeDir, DEFAULT_TABLELOOK_FILE_NAME);
            
            // The desktop toolkit is queried only when not headless, so a headless run always
            // takes default.stt.
            if (!isHeadless())
            {
                Boolean value;
                
                value = (Boolean) java.awt.Toolkit.getDefaultToolkit()
                    .getDesktopProperty("win.highContrast.on"); 
                
                // A null value means the desktop property is unknown, and it is treated as high
                // contrast off.
                if (value != null && value)
                {
                    // use the high contrast table look when high contrast mode is on
                	File contrastDir = new File(localeTableLookDir);
                    // When high contrast is on, only this file is checked. If it is missing,
                    // default.stt is not tried and the cache is left unchanged.
                    sysPropFile = new File(contrastDir, "MonocolorContrast.stt");
                }
            }
            if (sysPropFile.exists())
            {
                setSysDefaultTableProp(TableProperties.createTableProp(sysPropFile));
            }
        }
    }
    
    /**
     * Tries three sources in order: the cache, then the locale folder, then the install path or
     * built-in look. For example, a first call with a folder lacking default.stt gives a null
     * cache and no file, so it falls to createSysDefaultTableProp. After anything is cached, the
     * folder argument is ignored.
     */
    public static TableProperties getSysDefaultTableProperties(String localeTableLookDir)
    {
        TableProperties sysDefaultTableProp = null;
        
        sysDefaultTableProp = getSysDefaultTableProp(false);
        
        if (sysDefaultTableProp == null)
        {
            // The result is read back from the cache, because the loader stores the look there
            // rather than returning it.
            setSysDefaultTablePropertiesFromFile(localeTableLookDir);
            sysDefaultTableProp = getSysDefaultTableProp(false);
        }
        
        if (sysDefaultTableProp == null)
        {
            // Creating call: it builds the look from TABLELOOK_DEFAULT_PATH or the inline XML and
            // caches it.
            sysDefaultTableProp = getSysDefaultTableProp();
        }
        
        return sysDefaultTableProp;
    }
    
    
    /**
     * Returns the look without caching it; getSysDefaultTableProp stores the result.
     */
    private static TableProperties createSysDefaultTableProp()
    {
        TableProperties sysDefaultTableProp = null;
        File localeDir = new File(TABLELOOK_DEFAULT_PATH);
        File sysPropFile = new File(localeDir, DEFAULT_TABLELOOK_FILE_NAME);
        
        if (sysPropFile.exists())
        {
            sysDefaultTableProp = TableProperties.createTableProp(sysPropFile);
        }
        
        // Covers both a missing file and a null result from TableProperties.createTableProp.
        if (sysDefaultTableProp == null)
        {
            // fall back to the built-in table look
            Document defaultTableLookDoc = createSysDefaultTableLookDoc();
            // The factory is not set namespace-aware, so this matches the element by its plain tag
            // name. The inline root element has no prefix, so it matches.
            NodeList propTags = defaultTableLookDoc.getElementsByTagName("tableProperties");
    
            if ( propTags != null )
            {
                // Only the first tableProperties element is used. With none found, the method
                // returns null.
                if (propTags.getLength() > 0)
                {
                    Element sysProp = (Element) propTags.item(0);
                    sysDefaultTableProp = new TableProperties(sysProp);
                }
            }
        }
        
        return sysDefaultTableProp;
    }

    private static Document createSysDefaultTableLookDoc()
    {
    	Document defaultTableLookDoc = null;
	    
	    DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
	    try
		{
			// Turns off expansion of external general entities. A parser that rejects this feature
			// throws ParserConfigurationException, which the catch below handles.
			docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    DocumentBuilder docBuilder;
			// The built-in look as one inline XML string, parsed here instead of read from a file,
			// so a default exists even when no .stt file is installed.
			String inlineXML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?> <tableProperties xmlns=\"http://www.ibm.com/software/analytics/spss/xml/table-looks\" xmlns:vizml=\"http://www.ibm.com/software/analytics/spss/xml/visualization\" "
		    		+ "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.ibm.com/software/analytics/spss/xml/table-looks http://www.ibm.com/software/analytics/spss/xml/table-looks/table-looks-1.5.xsd\"> "
		    		+ "<generalProperties hideEmptyRows=\"true\" maximumColumnWidth=\"98\" maximumRowWidth=\"164\" minimumColumnWidth=\"68\" minimumRowWidth=\"49\" rowDimensionLabels=\"inCorner\"/> "
		    		+ "<footnoteProperties markerPosition=\"superscript\" numberFormat=\"alphabetic\"/> <cellFormatProperties> <caption> "
		    		+ "<vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"12pt\" font-weight=\"regular\" labelLocationVertical=\"positive\" textAlignment=\"left\" margin-top=\"1pt\" "
		    		+ "margin-left=\"6pt\" margin-bottom=\"1pt\" margin-right=\"8pt\"/> </caption> <columnLabels> "
		    		+ "<vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"12pt\" font-weight=\"regular\" labelLocationVertical=\"negative\" textAlignment=\"center\" "
		    		+ "margin-top=\"1pt\" margin-left=\"6pt\" margin-bottom=\"3pt\" margin-right=\"8pt\"/> </columnLabels> <cornerLabels> "
		    		+ "<vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"12pt\" font-weight=\"regular\" labelLocationVertical=\"negative\" textAlignment=\"left\" margin-top=\"1pt\" "
		    		+ "margin-left=\"6pt\" margin-bottom=\"1pt\" margin-right=\"8pt\"/> </cornerLabels> <data> "
		    		+ "<vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"12pt\" font-weight=\"regular\" labelLocationVertical=\"center\" textAlignment=\"mixed\" margin-top=\"1pt\" margin-left=\"6pt\" "
		    		+ "margin-bottom=\"1pt\" margin-right=\"8pt\"/> </data> <footnotes> "
		    		+ "<vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"12pt\" font-weight=\"regular\" labelLocationVertical=\"positive\" textAlignment=\"left\" margin-top=\"2pt\" "
		    		+ "margin-left=\"8pt\" margin-bottom=\"3pt\" margin-right=\"6pt\"/> </footnotes> "
		    		+ "<layers> <vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"12pt\" font-weight=\"regular\" labelLocationVertical=\"negative\" textAlignment=\"left\" margin-top=\"1pt\" "
		    		+ "margin-left=\"6pt\" margin-bottom=\"3pt\" margin-right=\"8pt\"/> </layers> <rowLabels> "
		    		+ "<vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"12pt\" font-weight=\"regular\" labelLocationVertical=\"positive\" textAlignment=\"left\" margin-top=\"1pt\" "
		    		+ "margin-left=\"6pt\" margin-bottom=\"3pt\" margin-right=\"8pt\"/> </rowLabels> <title> "
		    		+ "<vizml:style color=\"#000000\" font-family=\"SansSerif\" font-size=\"14pt\" font-weight=\"bold\" labelLocationVertical=\"center\" textAlignment=\"center\" margin-top=\"1pt\" "
		    		+ "margin-left=\"6pt\" margin-bottom=\"6pt\" margin-right=\"8pt\"/> </title> </cellFormatProperties> <borderProperties> "
		    		+ "<bottomInnerFrame color=\"#000000\" borderStyleType=\"thick\"/> <bottomOuterFrame color=\"#000000\" color2=\"#000000\" borderStyleType=\"none\"/> "
		    		+ "<dataAreaLeft color=\"#000000\" borderStyleType=\"thick\"/> <dataAreaTop color=\"#000000\" borderStyleType=\"thick\"/> <horizontalCategoryBorderColumns color=\"#000000\" borderStyleType=\"solid\"/> "
		    		+ "<horizontalCategoryBorderRows color=\"#000000\" borderStyleType=\"none\"/> <horizontalDimensionBorderColumns color=\"#000000\" borderStyleType=\"solid\"/> "
		    		+ "<horizontalDimensionBorderRows color=\"#000000\" borderStyleType=\"solid\"/> <leftInnerFrame color=\"#000000\" borderStyleType=\"thick\"/> <leftOuterFrame color=\"#000000\" color2=\"#000000\" borderStyleType=\"none\"/> "
		    		+ "<rightInnerFrame color=\"#000000\" borderStyleType=\"thick\"/> <rightOuterFrame color=\"#000000\" color2=\"#000000\" borderStyleType=\"none\"/> <titleLayerSeparator color=\"#000000\" borderStyleType=\"none\"/> "
		    		+ "<topInnerFrame color=\"#000000\" borderStyleType=\"thick\"/> <topOuterFrame color=\"#000000\" color2=\"#000000\" borderStyleType=\"none\"/> "
		    		+ "<verticalCategoryBorderColumns color=\"#000000\" borderStyleType=\"solid\"/> <verticalCategoryBorderRows color=\"#000000\" borderStyleType=\"none\"/> <verticalDimensionBorderRows color=\"#000000\" borderStyleType=\"none\"/> "
		    		+ "<verticalDimensionBorderColumns color=\"#000000\" borderStyleType=\"solid\"/> </borderProperties> <printingProperties printAllLayers=\"false\" rescaleLongTableToFitPage=\"false\" rescaleWideTableToFitPage=\"false\" windowOrphanLines=\"2\"/> "
		    		+ "</tableProperties> ";
			// Encoded as UTF-8 to match the encoding named in the XML declaration.
			ByteArrayInputStream inputStream = new ByteArrayInputStream(inlineXML.getBytes(StandardCharsets.UTF_8));
			docBuilder = docBuilderFactory.newDocumentBuilder();
			defaultTableLookDoc = docBuilder.parse(inputStream);
		}
		catch (ParserConfigurationException|IOException|SAXException e)
		{
			 // Any configuration, I/O or parse failure is printed, and the method returns null.
			 e.printStackTrace();
		}
	    
        return defaultTableLookDoc;
    }
}
