package com.qualara.uitools.ui_builder.definition;

/**
 * The menu placement of a dialog: a menu path of ids separated by '/', the item title and its
 * offset in the menu. The action id is derived from the dialog id.
 */
public class CommandLocation implements Cloneable
{
    /**
     * Translates a menu id of the path into the text the user sees.
     */
    public interface ResLoader
    {
        String getString(String menuId);
    }

    private String mCommandPath = "";
    private String mCommandTitle = "";
    private int mMenuItemOffset = 0;
    String mActionId = "";

    public String getCommandPath()
    {
        return mCommandPath;
    }

    public void setCommandPath(String path)
    {
        mCommandPath = path == null ? "" : path;
    }

    public String getCommandTitle()
    {
        return mCommandTitle;
    }

    public void setCommandTitle(String title)
    {
        mCommandTitle = title == null ? "" : title;
    }

    public int getMenuItemOffset()
    {
        return mMenuItemOffset;
    }

    public void setMenuItemOffset(int offset)
    {
        mMenuItemOffset = offset;
    }

    /**
     * The action id, "&lt;dialogId&gt;_action".
     */
    public String getCommandActionId()
    {
        return mActionId;
    }

    /**
     * Returns "menu/.../title" with each menu id translated by the loader, or "" when no location
     * is set.
     */
    public String getUserCommandString(ResLoader loader)
    {
        if (mCommandPath.length() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (String menuId : mCommandPath.split("/"))
        {
            if (menuId.length() == 0)
                continue;
            String text = loader == null ? null : loader.getString(menuId);
            sb.append(text == null ? menuId : text).append('/');
        }
        return sb.append(mCommandTitle).toString();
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
            throw new InternalError(e);
        }
    }
}
