package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Singleton holder for the OS-specific environment variable patterns; both patterns are fixed in
 * the constructor and never change afterwards.
 */
public class LocalFileSysUtil {
	private static LocalFileSysUtil sUtil = null;
	
	/** these patterns identify the environment variables on various platforms */
	private String mLeadPattern = null;
	private String mTrailPattern = null;
	

	/**
	 * public routine to retrieve the unique instance of the LocalFileSysUtil class  
	 */
	public static LocalFileSysUtil getLocalFileSysUtil() {
	    // Lazy creation without synchronization, so two threads calling this first can each build
	    // an instance; the instances are equivalent because the constructor only reads
	    // File.separatorChar.
	    if( sUtil == null ) {
	        sUtil = new LocalFileSysUtil();
	    }

	    return sUtil;
	}
	
	/**
	 * Constructor for the LocalFileSysUtil class
	 * The purpose of this class is to provide util functions to manage
	 * filenames and paths for the local file system.
	 */
	private LocalFileSysUtil( ) {
	    /**  Set the fields which identify constants based on OS */
        if ( File.separatorChar == '\\' ) {
            /** prepend and append '%' as the environment variable identifiers */
            mLeadPattern = "%";
            mTrailPattern = "%";
        } else {
            /** prepend '$' as the environment variable identifier */
            mLeadPattern = "$";
            // An empty trail pattern means "$HOME" matches only by prefix; ExpandEnvVars tries
            // longer names first, so with HOME and HOMEDIR set, "$HOMEDIR" becomes the HOMEDIR
            // value.
            mTrailPattern = "";
        }
	}
	
	
	/**
	 * Expand file specifications that may contain environmental variables.
	 * Environmental variables are included in path strings using different delimiters, 
	 * ex. on Windows: %varname%, on Linux: $varname
	 *   
	 * @param fileSpec file specification that may include environmental strings.
	 * @param baseDir not used
	 * @return the expanded file name in normalized form, or the unexpanded spec if it cannot be normalized
	 */
	public String ExpandFileSpec(String fileSpec, String baseDir) {

		String expandedSpec = ExpandEnvVars( fileSpec );
		File pth = new File( expandedSpec );
		try {
			// Canonicalizing resolves "." and ".." and may resolve links; for example "C:\a\..\b"
			// becomes "C:\b".
			expandedSpec = pth.getCanonicalPath();
		} catch (IOException e) {
			// The caller gets the original spec back, not the expanded one, so a failed
			// canonicalization also drops the variable substitution.
			expandedSpec = fileSpec;
		}
		
		return expandedSpec;
	}
	
	
	/**
	 * helper routine do the work of translating environment variables per the OS of interest
	 * On Windows:  "%varname%"
	 * On Linux:    "$varname"
	 *   
	 * @param valStr path string containing environment variables
	 * @return expanded path string
	 */
	public String ExpandEnvVars(String valStr) {
		String expandedFilePath = valStr;
		
		/**  Retrieving the environment variables */
		Map<String,String> os_env = System.getenv();
		Set<Entry<String, String>> map_set = os_env.entrySet();

	
        /** on Windows, substitute system env variables one at a time */
        if ( File.separatorChar == '\\' ) {
            
            StringBuffer sb = new StringBuffer(valStr);
            int startIdx = 0;
            int endIdx = 0;
            
            // Scans left to right for "%name%" pairs; the next search starts past a substituted
            // value, so a value that itself contains "%X%" is not expanded again.
            while ((startIdx = sb.indexOf(mLeadPattern, startIdx)) >= 0) {
                // A lone or last "%" with no closing "%" stops the scan and leaves the rest of the
                // string unchanged.
                if ((endIdx = sb.indexOf(mTrailPattern, startIdx+1)) <= 0) {
                    break;
                }

                // The name lies between the two percent signs; "%%" gives an empty name.
                String evar = sb.substring(startIdx+1,  endIdx);
                String evalue = System.getenv( evar );
                if (evalue!=null) {
                    sb.replace(startIdx,  endIdx+1,  evalue);
                    startIdx += evalue.length();
                } else {
                    // An unknown name is kept literally and the scan moves one character on, so
                    // its closing "%" can then open the next candidate; in "%NOPE%PATH%" the
                    // second try reads "PATH".
                    ++startIdx;
                }
                
            }
            
            return sb.toString();
        }

		/** substitute all environment variables found, one by one */
		List<Entry<String, String>> sortedEntries = new ArrayList<Entry<String, String>>(map_set);
		/** try longer names first so a name is not replaced by one that is its prefix */
		Collections.sort(sortedEntries, new Comparator<Entry<String, String>>() {
			public int compare(Entry<String, String> a, Entry<String, String> b) {
				return b.getKey().length() - a.getKey().length();
			}
		});
		Iterator<Entry<String, String>> i = sortedEntries.iterator();
		Entry<String, String> entrySet;
		
		// On non-Windows each environment entry is tried at most once and the loop stops early
		// once no "$" is left; a "$" that matches no variable stays in the result.
		while (expandedFilePath.contains(mLeadPattern) && i.hasNext()) {
			entrySet = i.next();
			String pattrn;
			String repltxt;
			pattrn = mLeadPattern + entrySet.getKey() + mTrailPattern;
			repltxt = entrySet.getValue();
			expandedFilePath = expandedFilePath.replace(pattrn, repltxt);
		}

		return expandedFilePath;
	}



    /**
     * see comments in getPhysicalLocationFromWin7LibraryPath.
     * Determine whether the path is a Windows 7 library path 
     * ( ie. of the form '::{<guid>}\some_folder_name\some_file.ext' )
     */
    public boolean isPathAWindows7LibraryPath( File libPath ) {
        boolean bIsWin7LibPath = false;
        
        // Library paths come from the Windows shell as a GUID prefix, for example
        // "::{guid}\Documents.library-ms\file.txt", and never from a normal drive path.
        if (   (OSInfo.getOSType() == OSInfo.OSType.WIN)
            && (libPath.getPath().startsWith("::{")) ) {
            bIsWin7LibPath = true;
        }

        return bIsWin7LibPath;
    }
    
    
    /**
     * see comments in getPhysicalLocationFromWin7LibraryPath.
     * Determine whether the path is a Windows 7 LibraryPath 
     * ( ie. of the form '::{<guid>}
     * This is to distinguish the library root paths from the default save path within the library.
     */
    public boolean isPathWindows7RootLibraryPath( File libPath ) {
        boolean bIsWin7RootLibPath = false;
        
        if (   (OSInfo.getOSType() == OSInfo.OSType.WIN)
             && isPathAWindows7LibraryPath( libPath )
             && libPath.getPath().endsWith("}") ) {
            bIsWin7RootLibPath = true;
        }

        return bIsWin7RootLibPath;
    }

    
    
    /**
     * determine if a windows 7 library is empty (unassigned)
     * It is assumed that the caller has already performed validation that this file is indeed
     * a valid win7 library.
     */
    public boolean isWindows7LibraryEmpty(File libPath){
        boolean bIsLibEmpty = false;
        
        if (OSInfo.getOSType() == OSInfo.OSType.WIN) {
            // getWin7LibraryXlmFile returns null for non-library paths, and the parser is then
            // handed null; callers are expected to pass a path already known to be a library.
            File libXmlFile = LocalFileSysUtil.getWin7LibraryXlmFile(libPath);
            String idePath = getWin7LibraryDefaultSaveLocation(libXmlFile);
            
            // A null default save location, including one caused by a parse failure, is reported
            // as an empty library.
            if( idePath == null ) {
                bIsLibEmpty = true;
            }
        }
        
        return bIsLibEmpty;
    }
    
    
    /**
     * receive a File with a path string that may or may not represent an actual file.
     * Inspect this path to determine if this is a Windows 7 library ('::{<guid>}\\<filename>')
     * and if so, return a valid File representing the file described by the param.
     * Otherwise, just return a File representing the same path as the param.
     *
     * @param File - a file object whose path may or may not be a Windows 7 library path
     * @return File - a valid file corresponding to the physical file location
     *                represented by the param
     */
    public File getPhysicalLocationFromWin7LibraryPath(File libraryPathFile ) {
        // The non-library result is a fresh File with the same path, never the argument itself.
        File physLocFile = new File( libraryPathFile.getPath() );

        if (  (OSInfo.getOSType() == OSInfo.OSType.WIN)
            && isPathAWindows7LibraryPath(libraryPathFile) ) {
            
            File libXmlFile = LocalFileSysUtil.getWin7LibraryXlmFile( libraryPathFile );
            
            /**
             * if the library xml file was found (ex. under C:\Users\<user-name>\AppData\Roaming\Microsoft\Windows\Libraries )
             * the 'default save location', and thus physical path to this library, is there
             */
            if ( libXmlFile != null ) {
                String libDefaultSaveLocation = LocalFileSysUtil.getWin7LibraryDefaultSaveLocation( libXmlFile );

                /** if there's a 'default save location', the physical location is underneath there */
                if ( libDefaultSaveLocation != null ) {
                    String winGuid = null;
                    
                    /** this will be prefixed with 'knownfolder:{'; remove them to get the actual GUID */
                    if ( libDefaultSaveLocation.startsWith("knownfolder:{" )) {
                        // Strips the prefix and the closing brace, for example "knownfolder:{ABC}"
                        // becomes "ABC".
                        winGuid = libDefaultSaveLocation.substring( "knownfolder:{".length(), 
                                                                    libDefaultSaveLocation.length()-1 );
                        
                        // An unknown GUID comes back unchanged, so the result path then starts
                        // with the bare GUID.
                        libDefaultSaveLocation = lookupGUID( winGuid );
                    }

                    /** 
                     * if we have a default save location, the physical file location is
                     * the default save location with the last component of the library path appended
                     */
                    physLocFile = new File( libDefaultSaveLocation + File.separator + libraryPathFile.getName() );
                }
            }
            /** 
             * if there's no library xml file, we are simply accessing the libraries root itself,
             * so act as if we're accessing the file system directly and set 'physLocFile'
             * to the path of the libraries root
             */
            else {
                
                /** need to create a new File that represents the root of the Win7 Library */
                String winLibraryRootPath = buildWin7LibraryRootPath();
                // May be null when APPDATA is unset, and then new File throws
                // NullPointerException.
                physLocFile = new File( winLibraryRootPath );
            }
        }
        
        return physLocFile;
    
    }
    
    
    
    /**
     * Assemble and return the path to the libraries root on this machine.
     * The Windows location is: 
     * C:\Users\<user-name>\AppData\Roaming\Microsoft\Windows\Libraries
     *
     * returns the library root path, or the unchanged APPDATA value if it is null or empty.
     */
    public static String buildWin7LibraryRootPath()
    {
        // The suffix is appended only when APPDATA is set and non-empty, otherwise null or "" is
        // returned as read.
        String libPath = System.getenv("APPDATA");
        
        if( libPath != null && libPath.length() > 0 )  {
            libPath = libPath + "\\Microsoft\\Windows\\Libraries";           
        }
        
        return libPath;
    }
    
    
    /**
     * accepts a File presumed to identify a Win7 library file and returns the
     * library xml file it belongs to, or null if there is none.
     */
    private static File getWin7LibraryXlmFile( File libraryFile ) {
        File libXmlFile = null;

        if (  (OSInfo.getOSType() == OSInfo.OSType.WIN) ) {
            
            /**
             * only expect this for Windows 7 libraries, which will be under 
             * 'C:\Users\<user-name>\AppData\Roaming\Microsoft\Windows\Libraries'
             */
            try
            {

                /** getCanonicalPath() throws a fit if the path cannot be 'canonicalized'. */
                libraryFile.getCanonicalPath();
            }
            catch (IOException e)
            {
                if ( libraryFile.getPath().startsWith("::{") )
                {
                    String winLibRoot = buildWin7LibraryRootPath();
                    File parentPath = libraryFile.getParentFile();
                    
                    /** called with library root path directly */
                    if ( libraryFile.getPath().endsWith("library-ms") ) 
                    {
                        String libRootFileStr = winLibRoot + "\\" + libraryFile.getName();
                        libXmlFile = new File( libRootFileStr );
                    }
                    /** called as a subdirectory or file of a library path 
                     *  ie. this parent is a library path */
                    else if ( parentPath != null && parentPath.getPath().endsWith("library-ms")) {
                        String libRootFileStr = winLibRoot + "\\" + parentPath.getName();
                        libXmlFile = new File( libRootFileStr );
                    }

                }
            }
        }
        
        return libXmlFile;
    }
    
    
	/**
	 * obtain the default save location for a windows 7 library, ie the top part of the physical
	 * file system that corresponds to the library file system being navigated.
	 * It is assumed that the caller has already validated the library xml file represents an actual
	 * windows 7 library.
	 * 
	 * @param libFile -- File object that exactly represents a windows 7 library (xml)file.
	 * 
	 * @return  String -- the 'default save location' for this library; or
	 *                    null (or empty string) if no default save location.
	 */
   private static String getWin7LibraryDefaultSaveLocation( File libFile ) {
        
        String defaultSavePath = null;
       
        Document win7LibDoc = null;
        
   	    try
        {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            /** library files need no DTD; refuse one so no external entities are resolved */
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            win7LibDoc = dBuilder.parse(libFile);
             
            win7LibDoc.getDocumentElement().normalize();
        
            NodeList queryNodeList = win7LibDoc.getElementsByTagName("searchConnectorDescription");
            
            /** retrieve the simpleLocation node */
            for ( int i=0; i< queryNodeList.getLength(); i++ ) {
                Node qNode = queryNodeList.item( i );
                if ( qNode.getNodeType() == Node.ELEMENT_NODE ) {
                    final String IS_DEFAULT_SAVE_LOC = "isDefaultSaveLocation";
                    final String SIMPLE_LOCATION = "simpleLocation";
                    final String URL = "url";
                    Element queryNode = (Element)qNode;
                    
                    // Only the first connector whose isDefaultSaveLocation is exactly "true" is
                    // used; later ones are ignored.
                    String isDefaultSaveLoc = getTagValue( IS_DEFAULT_SAVE_LOC, queryNode );
                    
                    if ( (isDefaultSaveLoc != null) &&
                         isDefaultSaveLoc.equals("true")  ) {
                        
                        NodeList simpleLocNodeList = queryNode.getElementsByTagName(SIMPLE_LOCATION);
                        
                        /** retrieve the url node */
                        Element simpleLocNode = (Element)simpleLocNodeList.item( 0 );
                        defaultSavePath = getTagValue( URL, simpleLocNode );
                        
                        break;
                    }
                }
        
            }
        }
        catch ( SAXException e)
        {
            // Parse and I/O failures are printed and reported as null, meaning no default save
            // location.
            e.printStackTrace();
        }
        catch(ParserConfigurationException e)
        {
            e.printStackTrace();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
   	    
        return defaultSavePath;
        
   }
    

    private static String getTagValue(String sTag, Element eElement) {
        String retStr = null;
        NodeList nl = eElement.getElementsByTagName(sTag);
        if (nl != null && nl.getLength() > 0) {
            // Takes the first child of the first matching element, normally its text node; an
            // empty element has no child and this throws NullPointerException.
            Node nValue = eElement.getElementsByTagName(sTag).item(0).getChildNodes().item(0);
            retStr = nValue.getNodeValue();
        }

        return retStr;
    }

	
	/**
	 * This method uses the JFileChooser to look up the value for a native Windows GUID.
	 * The GUID is compared without braces and case-sensitively; an unknown GUID is
	 * returned unchanged.
	 * 	  
	 * @param guidLookup -- String represntation of the Windows GUID for which the lookup is done.
	 * @return -- string representation of the path
	 */
   private String lookupGUID( String guidLookup ) {
	   
	   /*
	    * For now just support a GUID for 'My Documents'
	    */
	   if ( guidLookup.equals("FDD39AD0-238F-46AF-ADB4-6C85480369C7")) {
		   // Creating a JFileChooser to ask for the default directory is a Swing call and should
		   // run on the event dispatch thread.
		   guidLookup = new JFileChooser().getFileSystemView().getDefaultDirectory().getPath();
	   }
	   
	   return guidLookup;   
   }
   

}
