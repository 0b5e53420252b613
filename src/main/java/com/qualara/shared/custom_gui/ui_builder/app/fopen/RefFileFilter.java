package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import java.io.File;
import java.util.StringTokenizer;

import javax.swing.filechooser.FileFilter;

/**
 * file filter class that is populated with reference file type information.
 * 
 */
public class RefFileFilter extends FileFilter {
    private String mExtension;
    private String mDescription;
    private String mDelimiter;
    
    
    public RefFileFilter( String description, String extension ) {
        this( description, extension, null );
    }
    
    /**
     * A leading dot is dropped, so ".sav" and "sav" behave the same; extension must not be null.
     */
    public RefFileFilter( String description, String extension, String delimiter ) {
        mDescription = description;
        if (extension.startsWith(".")) {
            extension = extension.substring(1);
        }
        mExtension = extension;
        mDelimiter = delimiter;
    }
    
    //Accept all directories and files with the target extension.
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
 
        String fileName = file.getName();
        String extension = "";
 
        // Only the text after the last dot is kept; the "*" tests below use the configured
        // extension instead.
        int i = fileName.lastIndexOf(".");
        if (i > -1) {
            extension = fileName.substring(i + 1);
        }
        
        if ( (mDelimiter != null)  && !mDelimiter.equals(""))
        {
        	// With a delimiter, mExtension is a list such as "sav,zsav"; tokens are compared as
        	// given, so they must be lower case to match the lower-cased file name.
        	StringTokenizer tokenizer = new StringTokenizer(mExtension, mDelimiter);
        	/*
        	 * Loop through the extension list to find either a matching extension or a * wildcard
        	 */
        	while (tokenizer.hasMoreTokens())
        	{
        		String token = tokenizer.nextToken();
        		if ((fileName.toLowerCase().endsWith("." + token) || token.equals("*")))
        		{
        			return true;
        		}
        	}
        }
        else if (mExtension.length() != 0)
        {
            // The file name is lower-cased but mExtension is not, so an upper-case extension never
            // matches.
            if (    (fileName.toLowerCase().endsWith("." + mExtension)) 
                 || (mExtension.equals("*")) ) {
                return true;
            }
        }
        else 
        {
            // An empty extension with no delimiter accepts every file.
            return true;
        }
 
        return false;
    }
 
    //The description of this filter
    public String getDescription() {
        return mDescription;
    }

    /**
     * @return the mExtension
     */
    public String getExtension()
    {
        return mExtension;
    }

}
