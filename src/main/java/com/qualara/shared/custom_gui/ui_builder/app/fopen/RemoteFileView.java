/*
 * Supplies a Swing file chooser with display text and icons for the files it lists. Every text
 * method returns the file's own name, so the description, type and name columns all show the same
 * string. A file can be opened like a folder only when it is a directory. getIcon tests the
 * lowercased absolute path against a fixed list of suffixes and loads a matching image resource,
 * or falls back to the look-and-feel's directory or file icon. The class keeps no fields, so every
 * call works only from the File passed in.
 */
package com.qualara.shared.custom_gui.ui_builder.app.fopen;

import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.filechooser.FileView;

/**
 * view for remote files.  This class is used for reference files and
 * handles them in a generic fashion.
 */

public class RemoteFileView extends FileView {
    //Use the file's name as its description.
    public String getDescription(File f) {
        return f.getName();
    }

    //Decide whether this file is traversable or not.
    public Boolean isTraversable( File f ) {
    	// Autoboxes isDirectory(), so this never returns null; the chooser therefore never falls
    	// back to its own traversal rule for these files.
    	return f.isDirectory();
    }

    //Use the file's name as its type description.
    public String getTypeDescription(File f) {
        return f.getName();
    }

    //Use the file's name as its name.
    public String getName(File f) {
        return f.getName();
    }

    //Pick an icon by file extension, or the look-and-feel default.
    public Icon getIcon(File f) {
    	// The whole absolute path is tested rather than getName(), which gives the same result for
    	// a suffix check. Each test lowercases it first, so "REPORT.SAV" matches ".sav".
    	String fName = f.getAbsolutePath();
    	Icon retIcon;
        if (fName.toLowerCase().endsWith(".sav"))
        {
        	// A fresh ImageIcon is built on every call, and nothing is cached between calls.
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("DE_icon_inactive.png") );
        }
        else if (fName.toLowerCase().endsWith(".zsav"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("DE_zsav_icon_inactive.png") );
        }
        else if (fName.toLowerCase().endsWith(".sps"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("Syntax_icon_inactive.png") );
        }
        else if (fName.toLowerCase().endsWith(".spv"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("Output_icon_inactive.png") );
        }
        else if (fName.toLowerCase().endsWith(".sbs"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("script_icon_core.png") );
        }
        else if (fName.toLowerCase().endsWith(".py"))
        {
        	retIcon =  new ImageIcon( BuilderResUtil.getImageResource("python_icon_core.png") );
        }
        else if (fName.toLowerCase().endsWith(".csplan"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("csplan_icon_core.png") );
        }
        else if (fName.toLowerCase().endsWith(".csaplan"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("csaplan_icon_core.png") );
        }
        else if (fName.toLowerCase().endsWith(".spp"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("production_job.png") );
        }
        else if (fName.toLowerCase().endsWith(".sgt"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("chart_template_icon_core.png") );
        }
        else if (fName.toLowerCase().endsWith(".clo"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("chart_look_icon_core.png") );
        }
        else if (fName.toLowerCase().endsWith(".tlo"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("table_look_icon_core.png") );
        }
        else if (fName.toLowerCase().endsWith(".spq"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("database_query_icon_core.png") );
        }
        else if (fName.toLowerCase().endsWith(".tpf"))
        {
        	retIcon = new ImageIcon( BuilderResUtil.getImageResource("text_format_icon_core.png") );
        }
        else
        {
	        // Reached only when no suffix matched. A directory named "old.sav" therefore gets the
	        // .sav icon, not the directory icon, because the suffix tests run first.
	        String iconKey = f.isDirectory() ? "FileView.directoryIcon" : "FileView.fileIcon";
	        retIcon =  UIManager.getIcon(iconKey);
        }
        return retIcon;

    }

}
