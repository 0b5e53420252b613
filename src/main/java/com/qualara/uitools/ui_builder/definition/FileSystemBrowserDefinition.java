/*
 * Describes a file or folder browse control: whether it opens or saves, whether it browses
 * directories, whether it uses the server file system, its default path and an ordered list of
 * chooser filters. FilterItem has no setters, so each filter is fixed once built. Cloning gives
 * the copy its own filter list of cloned items, so changes to one definition's filters never reach
 * the other.
 */
package com.qualara.uitools.ui_builder.definition;

import java.util.LinkedList;

/**
 * A file or folder browse field, with the file filters its chooser offers.
 */
public class FileSystemBrowserDefinition extends ControlDefinition
{
    public enum FilterType
    {
        AllFiles, DataFiles, CSFiles, OtherFiles
    }

    /**
     * One chooser filter; the filter string may hold several patterns separated by ';'.
     */
    public static class FilterItem implements Cloneable
    {
        private String mUserText;
        private String mFilterString;
        private FilterType mFilterType;

        public FilterItem(String userText, String filterString, FilterType type)
        {
            mUserText = userText;
            mFilterString = filterString;
            mFilterType = type;
        }

        public String getUserText()
        {
            return mUserText;
        }

        public String getFilterString()
        {
            return mFilterString;
        }

        public FilterType getFilterType()
        {
            return mFilterType;
        }

        @Override
        public Object clone()
        {
            try
            {
                return super.clone();
            }
            catch (CloneNotSupportedException e)
            {
                // FilterItem implements Cloneable, so super.clone cannot throw; the catch only
                // satisfies the checked exception.
                throw new InternalError(e);
            }
        }
    }

    private boolean mOpenDialog = true;
    private boolean mDirectoryBrowser = false;
    private boolean mServerFileSystem = false;
    private String mDefaultValue = "";
    private LinkedList<FilterItem> mFilterList = new LinkedList<FilterItem>();

    public boolean isOpenDialog()
    {
        return mOpenDialog;
    }

    public void setOpenDialog(boolean open)
    {
        mOpenDialog = open;
    }

    public boolean isDirectoryBrowser()
    {
        return mDirectoryBrowser;
    }

    public void setDirectoryBrowser(boolean directory)
    {
        mDirectoryBrowser = directory;
    }

    public boolean isServerFileSystemBrowser()
    {
        return mServerFileSystem;
    }

    public void setServerFileSystem(boolean server)
    {
        mServerFileSystem = server;
    }

    public String getDefaultValue()
    {
        return mDefaultValue;
    }

    public void setDefaultValue(String value)
    {
        // Null is stored as an empty string, so getDefaultValue never returns null.
        mDefaultValue = value == null ? "" : value;
    }

    /**
     * The live filter list.
     */
    public LinkedList<FilterItem> getFilterList()
    {
        // Adding or removing items here changes this definition directly; a clone has its own
        // list.
        return mFilterList;
    }

    @Override
    public Object clone()
    {
        FileSystemBrowserDefinition copy = (FileSystemBrowserDefinition) super.clone();
        // super.clone copies only the list reference; without a new list the copy and the original
        // would share their filters.
        copy.mFilterList = new LinkedList<FilterItem>();
        for (FilterItem f : mFilterList)
            copy.mFilterList.add((FilterItem) f.clone());
        return copy;
    }
}
