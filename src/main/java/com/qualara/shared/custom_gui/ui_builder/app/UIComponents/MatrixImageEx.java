package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * This class implements a simple label with a image icon
 */
@SuppressWarnings("serial")
public class MatrixImageEx extends JLabel
{

	private Vector<IMatrixListener> mListeners = new Vector<IMatrixListener>();
	private MatrixImagesGroupEx mILGroup;
	private Icon mImageLabelIcon;
	
	// Border shown while the mouse hovers over the image
	private final static Border SELECT_BORDER = BorderFactory.createLineBorder(Color.LIGHT_GRAY, 4);
	
	public MatrixImageEx(URL imageUrl){
		mImageLabelIcon = new ImageIcon(imageUrl);
		setIcon(mImageLabelIcon);
		
		/* 
		 * Fall back to the accessible description, or to the text of the labeling component, for the accessible name
		 */
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				AccessibleContext context = getAccessibleContext();
				
				if(context != null){
					String accessibleDescription = context.getAccessibleDescription();
					
					if((accessibleDescription != null) && !(accessibleDescription.equals(""))){
						context.setAccessibleName(accessibleDescription);
					}
					else{
						//Get a clue from a labeledBy tag, if there is one.
						Object labelObj = getClientProperty("labeledBy");

						if (labelObj instanceof JLabel) {
							String labelText = ((JLabel) labelObj).getText();

							if ((labelText != null) && !(labelText.equals(""))) {
								context.setAccessibleName(labelText);
							}
						}
					}
				}
			}
		});		
		
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent aEvent) {
				// Focus moves through the current selection only if the group has a selected image.
				if(getImagesGroup().getSelectedMatrixImage() != null && !getImagesGroup().getSelectedMatrixImage().equals(MatrixImageEx.this))
					getImagesGroup().getSelectedMatrixImage().requestFocusInWindow();
					
				MatrixImageEx.this.setSelected(true);
				MatrixImageEx.this.requestFocusInWindow();

				if (!aEvent.isPopupTrigger() && aEvent.getClickCount() > 1)
					fireMatrixEvent(IMatrixListener.EventType.doubleClick, getImagesGroup().getMatrixImageIndex(MatrixImageEx.this));
			}
			
			public void mouseEntered(MouseEvent e) {
				resetBorder();
			}
			
			public void mouseExited(MouseEvent e) {
				resetBorder();
			}
		});
		
		addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent e) {
				resetBorder();
			}
			
			public void focusLost(FocusEvent e) {
				resetBorder();
			}
		
		});
	}
	
	
	public void setSelected(boolean aSelectedState) {
		// Re-selecting the selected image does nothing and fires no event; passing false never
		// clears the selection in the group.
		if(aSelectedState == isSelected()){
			return;
		}
		
		getImagesGroup().setSelected(this, aSelectedState);
		
		if(aSelectedState)
			fireMatrixEvent(IMatrixListener.EventType.selectionChange, getImagesGroup().getMatrixImageIndex(this));
	}
	
	public boolean isSelected() {
		return getImagesGroup().isSelected(this);
	}
	
	/**
	 * This method set the image label group object.
	 * @param aImageLabelGroup
	 */
	public void setImageLabelGroup(MatrixImagesGroupEx aImageLabelGroup)
	{
		// A null group is ignored and the current group is kept.
		if(aImageLabelGroup == null)
			return;
		
		mILGroup = aImageLabelGroup;
		mILGroup.addMatrixImageItem(this);
	}
	
	/**
	 * This method returns the image label group object.
	 * @return
	 */
	public MatrixImagesGroupEx getImagesGroup()
	{
		// Without an assigned group a private one is created lazily, so the image behaves as the
		// only member of its own group.
		if(mILGroup == null)
			mILGroup = new MatrixImagesGroupEx();
		
		return mILGroup;
	}
	
	/**
	 * This method adds an image label group listener into the listeners vector
	 * @param aListener
	 */
	public void addMatrixListener(IMatrixListener aListener)
	{
		// A listener is registered at most once, so it is notified only once per event.
		if(!mListeners.contains(aListener))
			mListeners.add(aListener);
	}
	
	/**
	 * This method removes an image label group listener from the listeners vector.
	 * @param aListener
	 */
	public void removeMatrixListener(IMatrixListener aListener)
	{
		mListeners.remove(aListener);
	}
	
	/**
	 * This method sets a default image label into the matrix panel.
	 * @param aSelected
	 */
	public void setDefaultSelectedImage(boolean aSelected)
	{
		if(aSelected)
		{
			getImagesGroup().setSelected(this, aSelected);

			Border outsideBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
			Border insideBorder = BorderFactory.createLineBorder(Color.BLACK, 2);
			Border compoundBorder = BorderFactory.createCompoundBorder(outsideBorder, insideBorder);		

			setBorder(compoundBorder);
		}
		else
		{
			Border outsideBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
			Border insideBorder = BorderFactory.createLineBorder(Color.WHITE, 2);
			Border compoundBorder = BorderFactory.createCompoundBorder(outsideBorder, insideBorder);		

			setBorder(compoundBorder);
		}
	}
	
	/**
	 * This method fires an image label group event to all listeners.
	 * @param aEvent
	 * @param aIndex
	 */
	public void fireMatrixEvent(IMatrixListener.EventType aEvent, int aIndex)
	{
		for(IMatrixListener listener : mListeners)
			listener.matrixImageEvent(aEvent, aIndex);
	}
	
	public void resetBorder(){
		// Determine whether the mouse is hovering over this image
		Point pt = MouseInfo.getPointerInfo().getLocation();		
		// The pointer is converted into the parent's coordinates because getBounds is expressed in
		// the parent's space.
		SwingUtilities.convertPointFromScreen(pt, getParent());
		
		// Hovering takes priority over the selected and unselected borders.
		if (getBounds().contains(pt)) {
			setBorder(SELECT_BORDER);
		}
		else if(isSelected()){
			Border outsideBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
			Border insideBorder = BorderFactory.createLineBorder(Color.BLACK, 2);
			Border compoundBorder = BorderFactory.createCompoundBorder(outsideBorder, insideBorder);		

			setBorder(compoundBorder);
		}
		else
		{
			Border outsideBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
			Border insideBorder = BorderFactory.createLineBorder(Color.WHITE, 2);
			Border compoundBorder = BorderFactory.createCompoundBorder(outsideBorder, insideBorder);		

			setBorder(compoundBorder);
		}
		
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		if(hasFocus()){
			Insets i = getBorder().getBorderInsets(this);
			Rectangle r = getBounds();
			Rectangle rect = new Rectangle(i.left + 1, i.top + 1, r.width - i.left - i.right - 2, r.height - i.top - i.bottom - 2);
		}
	}
}
