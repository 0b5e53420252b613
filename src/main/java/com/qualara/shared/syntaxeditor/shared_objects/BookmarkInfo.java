package com.qualara.shared.syntaxeditor.shared_objects;

/**
 * A bookmark: its id (1-9, or -1 for none) and an optional name.
 */
public class BookmarkInfo
{
    private String mName;
    private int mID;

    public BookmarkInfo(int id)
    {
        this(null, id);
    }

    public BookmarkInfo(String name, int id)
    {
        mName = name;
        mID = id;
    }

    public int getBookmarkID()
    {
        return mID;
    }

    public String getBookMarkName()
    {
        return mName;
    }

    public void setBookMarkName(String name)
    {
        mName = name;
    }

    /**
     * @return the name, or the id when there is no name
     */
    public String toString()
    {
        return mName != null ? mName : String.valueOf(mID);
    }
}
