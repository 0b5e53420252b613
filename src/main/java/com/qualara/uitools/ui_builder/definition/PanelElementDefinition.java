package com.qualara.uitools.ui_builder.definition;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.util.Vector;

/**
 * The root of every element that can sit in a panel: id, title, tip, mnemonic, position in layout
 * units, layout constraints and the enabling rule.
 */
public abstract class PanelElementDefinition implements Cloneable
{
    /** Prefix of the default ids given by the constructors; the canvas renames clashes. */
    static final String DEFAULT_ID_PREFIX = "item_";
    private static int sIdCount = 0;

    private String mControlId;
    private String mTitle = "";
    private String mTip = "";
    private Integer mMnemonicKey = null;
    private Point mPosition = new Point(0, 0);
    private GridBagConstraints mConstraints = new GridBagConstraints();
    private boolean mLabelAbove = false;
    private boolean mRequired = false;
    private Vector<ControlCondition> mCtrlConditions = new Vector<ControlCondition>();

    protected PanelElementDefinition()
    {
        mControlId = nextDefaultId();
        mConstraints.insets = getStandardInsets();
    }

    static synchronized String nextDefaultId()
    {
        return DEFAULT_ID_PREFIX + (++sIdCount);
    }

    /**
     * A fresh Insets object on each call, since callers store it into constraints.
     */
    public static Insets getStandardInsets()
    {
        return new Insets(2, 2, 2, 2);
    }

    public String getControlId()
    {
        return mControlId;
    }

    public void setControlId(String id)
    {
        mControlId = id == null ? "" : id;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public void setTitle(String title)
    {
        mTitle = title == null ? "" : title;
    }

    public String getTip()
    {
        return mTip;
    }

    public void setTip(String tip)
    {
        mTip = tip == null ? "" : tip;
    }

    /**
     * The upper-case key code of the mnemonic, or null for none.
     */
    public Integer getMnemonicKey()
    {
        return mMnemonicKey;
    }

    public void setMnemonicKey(Integer key)
    {
        mMnemonicKey = key;
    }

    /**
     * Position in layout units (column and row), never null.
     */
    public Point getPosition()
    {
        return mPosition;
    }

    public void setPosition(Point position)
    {
        mPosition = position == null ? new Point(0, 0) : new Point(position);
    }

    /**
     * The live layout constraints; the canvas layout changes them in place.
     */
    public GridBagConstraints getConstraints()
    {
        return mConstraints;
    }

    public boolean isLabelAbove()
    {
        return mLabelAbove;
    }

    public void setIsLabelAbove(boolean above)
    {
        mLabelAbove = above;
    }

    public boolean isRequired()
    {
        return mRequired;
    }

    public void setRequired(boolean required)
    {
        mRequired = required;
    }

    /**
     * The live vector of enabling conditions, never null.
     */
    public Vector<ControlCondition> getCtrlConditions()
    {
        return mCtrlConditions;
    }

    public void setControlConditions(Vector<ControlCondition> conditions)
    {
        mCtrlConditions = conditions == null ? new Vector<ControlCondition>() : conditions;
    }

    public void addCtrlCondition(ControlCondition condition)
    {
        mCtrlConditions.add(condition);
    }

    public void removeAllControlConditions()
    {
        mCtrlConditions.clear();
    }

    /**
     * A deep copy: position, constraints and conditions are copied too.
     */
    @Override
    public Object clone()
    {
        try
        {
            PanelElementDefinition copy = (PanelElementDefinition) super.clone();
            copy.mPosition = new Point(mPosition);
            copy.mConstraints = (GridBagConstraints) mConstraints.clone();
            copy.mCtrlConditions = new Vector<ControlCondition>();
            for (ControlCondition c : mCtrlConditions)
                copy.mCtrlConditions.add((ControlCondition) c.clone());
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e);
        }
    }
}
