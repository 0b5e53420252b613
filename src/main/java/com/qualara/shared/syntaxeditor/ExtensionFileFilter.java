/*
 * Filters file chooser entries. Directories always pass. A file passes when its path ends with a
 * dot followed by one of the given extensions, compared without regard to case because both the
 * path and the extensions are lowercased.
 */
package com.qualara.shared.syntaxeditor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter 
{
    String description;	
    String[] extensions;

    public ExtensionFileFilter(String description, String extension)
    {
        this(description,new String[]{extension});
    }
	
 
    public ExtensionFileFilter(String description,String[] extensions)
    {

        if (description == null) {
            this.description =  extensions[0] + "{ " + extensions.length + "} ";
        } else {
            this.description=description;
        }
        // The array is cloned before lowercasing, so the caller's array is left unchanged.
        // Extensions are matched as given after the dot, so they are expected without one.
        this.extensions=extensions.clone();
        toLower(this.extensions);
    }
	 
    private void toLower(String[]  array)
    {
        int len = array.length;
        for (int i=0;i<len;i++){
            array[i] = array[i].toLowerCase();
        }
    }
 
    public String getDescription() {
        return description;
    }

    public boolean accept(File fil) 
    {
        if (fil.isDirectory()) {
            return true;
        }
        String filename = fil.getAbsolutePath().toLowerCase();
        int NUM = extensions.length;
        for (int i = 0; i < NUM; i++) {
            String ext = extensions[i];
            // For example, with "/tmp/Report.SPS" and extension "sps", the lowercased path ends
            // with "sps" and the character just before it is '.', so the file is accepted.
            // "/tmp/mysps" ends with "sps" too, but fails the dot check.
            if (filename.endsWith(ext)) {
                if (filename
                    .charAt(filename.length() -
                            ext.length() - 1) ==
                    '.') {
                    return true;
                }
            }
        }
        return false;
    }
}
