/*
 * Provides an editable list with an action key, a serializable flag and a limit value, using a
 * plain text field as its cell editor. The constructor installs the editor, runs updateUI, then
 * stores the key and attaches a key listener. updateUI detaches and reattaches the focus and key
 * listeners around the look-and-feel reset, and setEnabled reaches through an enclosing viewport
 * and scroll pane so the scroll bars and wheel scrolling follow the list's enabled state.
 */
package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class SerializableEditableList extends EditableList {

    /**
     * Created during field initialisation, before the constructor body calls updateUI, which is
     * what registers it as a focus listener.
     */
    protected FocusHighlighter mFocusHighlighter = new FocusHighlighter(this);
    private boolean mIsSerializable;
    private String mActionKey;
    private int mMaxLimitOfList = -1;  // -1 indicates no limit of list box
    private ListKeyListener mListKeyListener;
    private JTextField mCellTextField = new JTextField();
    /**
     * The text field above is the editor component; the constructor installs this editor on the
     * list.
     */
    private DefaultListCellEditor mCellEditor = new DefaultListCellEditor(mCellTextField);

    /**
     * Renders each value as its toString text with the same colour rules as the plain-list
     * renderer, but a cell without focus gets a null border instead of an empty one.
     */
    class SerializableEdutableListCellRenderer extends JLabel implements ListCellRenderer
    {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
        {
            if (value != null)
            {
                    setText(value.toString());
                    getAccessibleContext().setAccessibleName(value.toString());
            }

            if (list.isEnabled())
            {
                setOpaque(true);
                if (isSelected)
                {
                    if (list.hasFocus())
                    {
                        setBackground(list.getSelectionBackground());
                        setForeground(list.getSelectionForeground());
                    }
                    else
                    {
                        setBackground(Color.lightGray);
                        setForeground(Color.black);
                    }
                }
                else
                {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }
            }
            else
            {
                setOpaque(false);
            }
            setEnabled(list.isEnabled());
            setFont(list.getFont());

            Border border = null;
            if (cellHasFocus && list.isEnabled())
            {
                if (isSelected)
                {
                    border = UIManager.getBorder("List.focusSelectedCellHighlightBorder");
                }
                if (border == null)
                {
                    border = UIManager.getBorder("List.focusCellHighlightBorder");
                }
            }
            setBorder(border);
            return this;
        }
    }
    
    public SerializableEditableList(String actionKey)
    {
        super(new DefaultEditableListModel());

        setListCellEditor(mCellEditor);

        // mListKeyListener is still null here, and AWT ignores a null listener, so this call
        // attaches only the focus highlighter; the addKeyListener below registers the key
        // listener.
        updateUI();
        mActionKey = actionKey;
        mIsSerializable = true;

        mListKeyListener = new ListKeyListener(this);
        addKeyListener(mListKeyListener);
    }

    /**
     * Walks up list, viewport, scroll pane; only when the list sits directly in a scroll pane's
     * viewport do the scroll bars and wheel scrolling follow the flag. Opacity follows the flag so
     * a disabled list shows its parent's background.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        setOpaque(enabled);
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
        // ensureIndexIsVisible does nothing for an index without cell bounds, such as -1.
        ensureIndexIsVisible(index);
    }

    /**
     * Update lists UI (Look & Feel).
     */
    @Override
    public void updateUI()
    {
        // Removing before super.updateUI and re-adding after keeps exactly one registration of
        // each listener across look-and-feel changes. sTargetBorder is static, so clearing it
        // affects every FocusHighlighter, not only this list's.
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
        // Only stored here; callers read it back through getMaxLimitOfList.
        mMaxLimitOfList = maxLimitOfList;
    }
}
