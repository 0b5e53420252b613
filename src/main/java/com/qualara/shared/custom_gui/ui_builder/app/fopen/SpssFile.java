/*
 * A File that can also split its name into a base name and an extension, and match that extension
 * against a fixed set of known file types. The Extension constants hold lowercase suffixes without
 * the dot. hasExtension(Extension) compares the text after the last dot with the constant's value,
 * ignoring case, and accepts a second spelling for htm/html, jpg/jpeg and tif/tiff. The static
 * helpers delete a directory tree, rename a directory, and dispose of a directory by moving it
 * under another folder and then deleting it there.
 */
package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import java.io.File;
import java.net.URI;

public class SpssFile extends File {

	public static enum Extension {
		/**
		 * EMPTY matches a name with no dot, and also a name ending in a dot such as "notes.",
		 * because both leave an empty suffix.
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
		WORD_RTF("doc");
		
		private final String value;
		
		Extension(final String value) {
			this.value = value;
		}
		
		public String getValue() {
			return value;
		}
	}
	
	public final static String extensionSeparator = ".";
	public final static char extensionSeparatorChar = '.';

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

    /**
     * Works depth first: child directories recurse, plain files are deleted directly, and then the
     * file itself is deleted. Only that last delete decides the result, so if a child could not be
     * removed, the parent delete fails and false is returned. A missing file skips the loop and
     * returns false.
     */
    public static boolean recursiveDelete(File file) {
        if (file.exists()) {
            File[] children = file.listFiles();
            // listFiles() is null for plain files
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory())
                        recursiveDelete(child);
                    else
                        child.delete();
                }
            }
        }

        return file.delete();
    }
		
	public boolean recursiveDelete() {
		return recursiveDelete(this);
	}

	/**
	 * Returns false at once if fromDirectory is not a directory. Example: from "/a/work" and to
	 * "/tmp/trash" give a target of "/tmp/trash/work". Any existing target is removed, the
	 * destination folder is created if missing, and the source is renamed onto the target. The
	 * result is the rename's outcome; the final recursiveDelete result is ignored.
	 */
	public static boolean deleteDirectory(File fromDirectory, String toDirectoryString) {
		boolean success = fromDirectory.isDirectory();

		if (success) {
			File toDirectory = new File(toDirectoryString);

			File target = new File(toDirectoryString + File.separator + fromDirectory.getName());

			if (target.exists()) {
				success = SpssFile.recursiveDelete(target);
			}

			if (success) {
				if (!toDirectory.exists()) {
					success = toDirectory.mkdirs();
				}
				
				if (success) {
					success = renameDirectory(fromDirectory, target);
				
					if (success) {
						SpssFile.recursiveDelete(target);
					}
				}
			}
		}
		
		return success;
	}

	public static boolean renameDirectory(File fromDirectory, File toDirectory) {
		return renameDirectory(fromDirectory.getAbsolutePath(), toDirectory.getAbsolutePath());
	}

	public static boolean renameDirectory(String oldFileName, String newFileName) {
		File directory = new File(oldFileName);

		if (directory.exists() && directory.isDirectory()) {
			// The rename is attempted only for an existing directory. Whether renameTo can cross
			// file systems depends on the platform.
			return directory.renameTo(new File(newFileName));
		}

		return false;
	}
	
	/**
	 * The name is cut at the last dot: "report.v2.sav" gives "report.v2", and ".profile" gives ""
	 * because the dot is at index 0.
	 */
	public String getBasename() {
    	String basename = getName();

    	int extensionIndex = basename.lastIndexOf(extensionSeparatorChar);

		if (extensionIndex != -1) {
			basename = basename.substring(0, extensionIndex);
		}

		return basename;
	}

	/**
	 * Returns the text after the last dot: "report.v2.sav" gives "sav", while "name." and a name
	 * with no dot both give "".
	 */
	public String getExtension() {
    	String extension = "";

    	String basename = getName();

    	int extensionIndex = basename.lastIndexOf(extensionSeparatorChar);

		if (extensionIndex != -1) {
			extension = basename.substring(extensionIndex + 1);
		}

		return extension;
	}

	/**
	 * True for any dot in the name, so "name." counts as having an extension even though
	 * getExtension() returns "".
	 */
	public boolean hasExtension() {
		return (getName().contains(extensionSeparator));
	}

	public boolean hasExtension(Extension extension) {
		boolean value = false;

    	String basename = getName();

    	String sExtension = "";

    	int extensionIndex = basename.lastIndexOf(extensionSeparatorChar);

    	if (extensionIndex != -1) {
    		sExtension = basename.substring(extensionIndex + 1);
    	}

    	// Every Extension constant has a case here, so value stays false only when the comparison
    	// fails. A null argument throws NullPointerException at the switch.
    	switch (extension) {
            case EMPTY: {
            	value = (sExtension.length() == 0);
            } break;

    		case BITMAP:
            case ENHANCED_METAFILE:
            case ENCAPSULATED_POSTSCRIPT:
            case EXCEL:
            case EXCELX:
            case EXCELM: {
                value = sExtension.equalsIgnoreCase(extension.getValue());
            } break;

    		case HYPERTEXT_MARKUP_LANGUAGE: {
    			// For example "page.HTML" matches, because both spellings are compared ignoring
    			// case.
    			value = (
					sExtension.equalsIgnoreCase(extension.getValue()) ||
					sExtension.equalsIgnoreCase("html")
				);
    		} break;

    		case JOINT_PHOTOGRAPHIC_EXPERTS_GROUP: {
    			value = (
					sExtension.equalsIgnoreCase(extension.getValue()) ||
					sExtension.equalsIgnoreCase("jpeg")
				);
    		} break;

            case PORTABLE_DOCUMENT_FORMAT:
            case PORTABLE_NETWORK_GRAPHICS:
            case POWER_POINT:
            case SPSS_WINWRAP_SCRIPT:
    		case SPSS_DATASOURCE:
            case SPSS_LEGACY_PRODUCTION_JOB:
            case SPSS_LEGACY_VIEWER:
    		case SPSS_PRODUCTION_JOB:
            case SPSS_SYNTAX:
            case SPSS_VIEWER: {
                value = sExtension.equalsIgnoreCase(extension.getValue());
            } break;

            case TAGGED_IMAGE_FILE_FORMAT: {
    			value = (
					sExtension.equalsIgnoreCase(extension.getValue()) ||
					sExtension.equalsIgnoreCase("tiff")
				);
    		} break;

            case TEXT:
            case WORD_RTF: {
                value = sExtension.equalsIgnoreCase(extension.getValue());
            } break;
    	}

    	return value;
	}
}
