/*
 * Provides the non-editable list base with an action key, a serializable flag, keyboard and
 * focus-highlight listeners, and double-click dispatch. A mouse handler grabs focus on press and
 * release while the list is enabled, and a left-button double click calls the registered
 * double-click listener. setEnabled carries the enabled state to an enclosing scroll pane, and
 * updateUI detaches and reattaches the focus and key listeners around the look-and-feel reset.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class SerializableList extends BaseDataList
{
    protected FocusHighlighter mFocusHighlighter = new FocusHighlighter(this);
    private boolean mIsSerializable;
    private String mActionKey;
    private int mMaxLimitOfList = -1;  // -1 indicates no limit of list box
    private ListKeyListener mListKeyListener;

    // Mouse double click event support
    private Vector<IDoubleClickListener> mDoubleClickListener = new Vector<IDoubleClickListener>();
    private boolean mDoubleClickEnabled = true;

    /**
     * Grabbing focus on both press and release makes an enabled list take keyboard focus whenever
     * it is clicked, including clicks on empty space.
     */
    class DoubleClickHandler extends MouseAdapter
    {
      @Override
      public void mousePressed(MouseEvent event)
      {
         if (isEnabled())
         {
            grabFocus();
         }
      }

      @Override
      public void mouseReleased(MouseEvent event)
      {
         if(isEnabled())
           grabFocus();
      }

      @Override
      public void mouseClicked(MouseEvent event)
      {
         // if double clicked by single mouse button
         if (mDoubleClickEnabled)
         {
             // Needs the left button and a click count of exactly 2, so a third click in a row
             // does not fire again; with zero or several listeners nothing is called.
             if (isEnabled() && event.getButton() == MouseEvent.BUTTON1 && event.getClickCount() == 2)
             {
                if(mDoubleClickListener.size() == 1)
                {
                   mDoubleClickListener.get(0).doDoubleClickAction();
                }
             }
         }
      }
    } // end of DoubleClickHandler()

    public SerializableList(String actionKey)
    {
        super(new DefaultListModel());

        // mListKeyListener is still null here and AWT ignores a null listener, so this attaches
        // only the focus highlighter; the addKeyListener below registers the key listener.
        updateUI();
        mActionKey = actionKey;
        mIsSerializable = true;

        mListKeyListener = new ListKeyListener(this);
        addKeyListener(mListKeyListener);
        // Each constructed list gets one DoubleClickHandler, and updateUI leaves it in place.
        addMouseListener(new DoubleClickHandler());
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        setOpaque(enabled);
        // Only when the list sits directly in a scroll pane's viewport do its scroll bars and
        // wheel scrolling follow the flag; opacity follows it so a disabled list shows its
        // parent's background.
        Container parentViewport = getParent();
        if (parentViewport instanceof JViewport)
        {
            Container parentM2 = ((JViewport) parentViewport).getParent();
            if (parentM2 instanceof JScrollPane)
            {
                JScrollPane scrollPane = ((JScrollPane) parentM2);
                scrollPane.getVerticalScrollBar().setEnabled(enabled);
                scrollPane.getHorizontalScrollBar().setEnabled(enabled);
                scrollPane.setWheelScrollingEnabled(enabled);
            }
        }
    }

    @Override
    public void setSelectedIndex(int index)
    {
        super.setSelectedIndex(index);
        ensureIndexIsVisible(index);
    }

    /**
     * Update lists UI (Look & Feel).
     */
    @Override
    public void updateUI()
    {
        // Removing before super.updateUI and re-adding after keeps a single registration of each
        // listener; clearing the static sTargetBorder affects every FocusHighlighter.
        removeFocusListener(mFocusHighlighter);
        removeKeyListener(mListKeyListener);
        super.updateUI();
        addKeyListener(mListKeyListener);
        FocusHighlighter.sTargetBorder = null;
        addFocusListener(mFocusHighlighter);
    }

    public String getActionKey()
    {
        // Gives an empty string whenever the list is marked non-serializable, whatever key is
        // stored.
        return (mIsSerializable) ? mActionKey : "";
    }

    public void setActionKey(String key)
    {
        mActionKey = key;
    }

    public FocusHighlighter getFocusHighlighter()
    {
        return mFocusHighlighter;
    }

    public boolean isSerializable()
    {
        return mIsSerializable;
    }

    public void setSerializable(boolean aSerializable)
    {
        mIsSerializable = aSerializable;
    }

    /**
     * Gets the maximum limit of list which can be accepted
     *
     * @return int
     */
    public int getMaxLimitOfList()
    {
        return mMaxLimitOfList;
    }

    /**
     * Sets the maximum limit of list which can be accepted
     *
     * @param maxLimitOfList int
     */
    public void setMaxLimitOfList(int maxLimitOfList)
    {
        mMaxLimitOfList = maxLimitOfList;
    }

    /**
     * Ignores null and any listener already present, compared by equals.
     */
    public void addDoubleClickListener(IDoubleClickListener listener)
    {
        if (listener != null && !mDoubleClickListener.contains(listener))
        {
            mDoubleClickListener.add(listener);
        }
    }

    public void removeDoubleClickListener(IDoubleClickListener listener)
    {
        if (listener != null && mDoubleClickListener.contains(listener))
        {
            mDoubleClickListener.remove(listener);
        }
    }

    /**
     * Disabling stops double-click dispatch but keeps the registered listeners and the focus
     * grabbing.
     */
    public void setDoubleClickEnabled(boolean enabled)
    {
        mDoubleClickEnabled = enabled;
    }
}
