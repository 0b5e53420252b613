package com.qualara.uitools.drop_menu_button;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A grid of colour swatches, placed in a panel or in a DropButton's popup. A click or the arrow
 * keys select a swatch; each change of the selection is told to the change listeners.
 */
@SuppressWarnings("serial")
public class ColorMenuPicker extends JComponent {

    private final ColorItemDescriptor[] mItems;
    private int mSelIndex = -1;

    public ColorMenuPicker(ColorItemDescriptor[] items) {
        mItems = items;
        setFocusable(true);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                requestFocusInWindow();
                for (int i = 0; i < mItems.length; i++) {
                    if (mItems[i].getBounds().contains(e.getPoint())) {
                        select(i);
                    }
                }
            }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                int code = e.getKeyCode();
                if (code == KeyEvent.VK_RIGHT || code == KeyEvent.VK_DOWN) {
                    select(Math.min(mSelIndex + 1, mItems.length - 1));
                } else if (code == KeyEvent.VK_LEFT || code == KeyEvent.VK_UP) {
                    select(Math.max(mSelIndex - 1, 0));
                }
            }
        });
    }

    public void addChangeListener(ChangeListener l) {
        listenerList.add(ChangeListener.class, l);
    }

    /**
     * @return the index of the selected swatch, -1 when none is selected
     */
    public int getSelIndex() {
        return mSelIndex;
    }

    /**
     * @return the selected swatch's colour, or null when none is selected
     */
    public Color getSelectedColor() {
        return mSelIndex < 0 ? null : mItems[mSelIndex].getColor();
    }

    /**
     * Selects the first swatch of the colour; none when no swatch has it.
     */
    public void setSelectedColor(Color color) {
        int index = -1;
        for (int i = 0; i < mItems.length && index < 0; i++) {
            if (mItems[i].getColor().equals(color)) {
                index = i;
            }
        }
        select(index);
    }

    /**
     * Gives a swatch a new colour.
     */
    public void updateColorWellColor(int index, Color color) {
        mItems[index].setColor(color);
        repaint();
    }

    private void select(int index) {
        mSelIndex = index;
        repaint();
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener l : listenerList.getListeners(ChangeListener.class)) {
            l.stateChanged(event);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        Rectangle all = new Rectangle();
        for (ColorItemDescriptor item : mItems) {
            all = all.union(item.getBounds());
        }
        return new Dimension(all.x + all.width + 1, all.y + all.height + 1);
    }

    @Override
    protected void paintComponent(Graphics g) {
        for (int i = 0; i < mItems.length; i++) {
            Rectangle r = mItems[i].getBounds();
            g.setColor(mItems[i].getColor());
            g.fillRect(r.x, r.y, r.width, r.height);
            g.setColor(i == mSelIndex ? Color.BLUE : Color.GRAY);
            g.drawRect(r.x, r.y, r.width - 1, r.height - 1);
            if (i == mSelIndex) {
                g.drawRect(r.x + 1, r.y + 1, r.width - 3, r.height - 3);
            }
        }
    }
}
