package com.qualara.shared.core_tools.file;

import java.io.File;
import java.net.URI;

public class SpssFile extends java.io.File {
	
	public enum Extension{
		/**
		 * EMPTY matches only a name with no dot or with nothing after its last dot; see
		 * hasExtension(Extension).
		 */
		EMPTY(""),
		BITMAP("bmp"),
		ENHANCED_METAFILE("emf"),
		ENCAPSULATED_POSTSCRIPT("eps"),
		EXCEL("xls"),
		EXCELX("xlsx"),
		EXCELM("xlsm"),
		HYPERTEXT_MARKUP_LANGUAGE("htm"),
		JOINT_PHOTOGRAPHIC_EXPERTS_GROUP("jpg"),
		PORTABLE_DOCUMENT_FORMAT("pdf"),
		PORTABLE_NETWORK_GRAPHICS("png"),
		SCALABLE_VECTOR_GRAPHICS("svg"),				
		POWER_POINT("ppt"),
		SPSS_WINWRAP_SCRIPT("wwd"),
		SPSS_DATASOURCE("sav"),
		SPSS_LEGACY_PRODUCTION_JOB("spp"),
		SPSS_LEGACY_VIEWER("spo"),
		SPSS_PRODUCTION_JOB("spj"),
		SPSS_SYNTAX("sps"),
		SPSS_VIEWER("spv"),		
		TAGGED_IMAGE_FILE_FORMAT("tif"),
		TEXT("txt"),
		WORD_RTF("doc"),
		WORD_DOCX("docx")
		;	
		private Extension(String extension){
			mExtension = extension;
		}
		
		public String getValue(){
			return mExtension;
		}
		private final String mExtension;
	}
	
	/** The separator character between a filename and its extension. */
	public static final char extensionSeparatorChar = '.';
	
	/** The String form of extensionSeparatorChar, for String operations */
	public static final String extensionSeparator = "" + extensionSeparatorChar;
	
	public SpssFile(File parent, String child) {
		super(parent, child);
	}

	public SpssFile(String parent, String child) {
		super(parent, child);
	}

	public SpssFile(String pathname) {
		super(pathname);
	}

	public SpssFile(URI uri) {
		super(uri);
	}
	
	/** Recursively delete a directory by deleting all its content, including the directory itself. */
	public static boolean recursiveDelete(File dir){
		// A missing dir skips the walk but still reaches dir.delete(), which then returns false.
		if (dir.exists()){			
			File[] files = dir.listFiles();
			// listFiles() returns null for plain files and on I/O errors
			if (files != null){
				for(java.io.File file : files){
					if (file.isDirectory()){
						// The result of each nested delete is ignored; only the final delete of
						// dir decides the return value, and it fails if anything was left inside.
						recursiveDelete(file);
					}
					else{
						file.delete();
					}
				}
			}
		}
		return dir.delete();
	}	
	
	public boolean recursiveDelete(){
		return recursiveDelete(this);
	}
	
	/**
	 * Moves a directory (sourcePath) into another directory (destPath)
	 * and then deletes the moved copy.
	 * 
	 * @param sourcePath
	 * @param destPath
	 * @return	returns true on success
	 */
	public static boolean deleteDirectory(File sourcePath, String destPath){
		boolean ok = sourcePath.isDirectory();
		
		if(ok){
			File sourceDir = sourcePath;
			File targetDir = new File(destPath);
			
			// The moved directory keeps its own name, so for source "a/tmp" and dest "b" it lands
			// at "b/tmp".
			File newPath = new File(destPath + File.separator + sourceDir.getName());
			if (newPath.exists()){
				// An existing entry at the target name is removed first, because renameTo cannot
				// move onto it; if that removal fails nothing is moved.
				ok = recursiveDelete(newPath);
			}
			
			if(ok){
				if (!targetDir.exists()){
		    		ok = targetDir.mkdirs(); 
		    	}
				
				if (ok){
					ok = SpssFile.renameDirectory(sourceDir, newPath);
					if (ok){
						// After a successful move the copy is deleted, but its result is not part
						// of the return value, so true means moved, not fully deleted.
						recursiveDelete(newPath);
					}
				}				
			}
		}		
		return ok;
	}
	 
	
	/** Rename a directory path
	 * @param sourcepath The path to rename
	 * @param destPath The path to rename to
	 * @return false on invalid path, or path is not a directory, true on success
	 */	 
	public static boolean renameDirectory(File sourcepath, File destPath){		 
		return renameDirectory(sourcepath.getAbsolutePath(), destPath.getAbsolutePath());		 
	}
	 
	/** Rename a directory path
	 * @param oldName The path to rename
	 * @param newName The path to rename to
	 * @return false on invalid path, or path is not a directory, true on success
	 */	
	public static boolean renameDirectory(String oldName, String newName){
		File dir = new File(oldName);
		
		if (! dir.exists() || ! dir.isDirectory()){
			return false;
		}
		
		// renameTo behaviour depends on the platform; across file systems it may return false
		// rather than copying.
		return dir.renameTo(new File(newName));
	}
	
	/**
	 * Filename without path or extension,
	 * @return String basename
	 */
	public String getBasename(){
		String name = this.getName();
		// Only the last dot counts, so "a.tar.gz" gives basename "a.tar"; a leading-dot name like
		// ".cfg" gives an empty basename.
		int dot = name.lastIndexOf(extensionSeparatorChar);
		
		if (dot != -1){
			name = name.substring(0, dot);
		}
		return name;
	}
	
	/**
	 * File extension without dot, or empty string if no extension
	 * @return String extension
	 */
	public String getExtension(){
		String ext = "";
		String name = this.getName();
		int dot = name.lastIndexOf(extensionSeparatorChar);
		
		if (dot != -1){
			// A trailing dot yields an empty extension, e.g. "file." gives "".
			ext = name.substring(dot+1);
		}
		return ext;
	}
	
	public boolean hasExtension(){
		String name = this.getName();
		
		// Any dot counts, including a trailing one, so this can be true while getExtension()
		// returns "".
		return name.contains(extensionSeparator);		
	}
	
	public boolean hasExtension(Extension ext){
		boolean valid = false;
		String sourceExt = "";
		String name = this.getName();
		int dot = name.lastIndexOf(extensionSeparatorChar);
		
		if (dot != -1){
			sourceExt = name.substring(dot+1);
		}			

		// The three aliased types also accept their long forms (jpeg, html, tiff); every other
		// type compares case-insensitively against its own value only.
		switch (ext) {
			case EMPTY:{ valid = (sourceExt.length()==0);break; }
			case JOINT_PHOTOGRAPHIC_EXPERTS_GROUP: { valid = sourceExt.equalsIgnoreCase(ext.getValue()) || sourceExt.equalsIgnoreCase("jpeg"); break;}
			case HYPERTEXT_MARKUP_LANGUAGE: { valid = sourceExt.equalsIgnoreCase(ext.getValue()) || sourceExt.equalsIgnoreCase("html");break;}
			case TAGGED_IMAGE_FILE_FORMAT: { valid = sourceExt.equalsIgnoreCase(ext.getValue()) || sourceExt.equalsIgnoreCase("tiff");break;}
			
			case BITMAP:
			case ENHANCED_METAFILE: 
			case ENCAPSULATED_POSTSCRIPT:
			case EXCEL: 
			case EXCELX: 
			case EXCELM:
			case SCALABLE_VECTOR_GRAPHICS:{ valid = sourceExt.equalsIgnoreCase(ext.getValue());break;} 		

			case PORTABLE_DOCUMENT_FORMAT:
			case PORTABLE_NETWORK_GRAPHICS: 
			case POWER_POINT:
			case SPSS_WINWRAP_SCRIPT: 
			case SPSS_DATASOURCE: 
			case SPSS_LEGACY_PRODUCTION_JOB: 
			case SPSS_LEGACY_VIEWER: 
			case SPSS_PRODUCTION_JOB:
			case SPSS_SYNTAX:
			case SPSS_VIEWER:
			case TEXT:
			case WORD_RTF: 
			case WORD_DOCX: { valid = sourceExt.equalsIgnoreCase(ext.getValue());break;}					
		}
		
		return valid;
	}	
}
