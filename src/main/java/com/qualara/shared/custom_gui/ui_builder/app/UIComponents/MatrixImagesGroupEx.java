package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComponent;

/** 
 * This class implements a model for a group of matrix images behaviours.
 * This class allow register several matrix images into the matrix panel, 
 * and defines which one is the selected image item.
 */
@SuppressWarnings({ "serial" })
public class MatrixImagesGroupEx extends JComponent 
{

	private HashMap<MatrixImageEx,Boolean> mImageLabelGroupHashMap = new HashMap<MatrixImageEx, Boolean>();
	private Vector<MatrixImageEx> mImageLabelVector = new Vector<MatrixImageEx>();
	private Vector<MatrixImageEx> mAllImages = new Vector<MatrixImageEx>();
	
	private MatrixImageEx mSelectedImageLabel;
	
	
	public MatrixImagesGroupEx(){
		
	}
	
	/**
	 * This method sets a selection value to the image label item.
	 * @param aImageLabel
	 * @param aSelected
	 */
	public void setSelected(MatrixImageEx aImageLabel, boolean aSelected) {
		if(aSelected)
		{
			// Earlier selections are cleared first, so at most one image is marked true at a time.
			resetImageLabelObjects();
			// Removing before putting makes sure this image's entry is replaced rather than added
			// a second time.
			mImageLabelGroupHashMap.remove(aImageLabel);
			mImageLabelGroupHashMap.put(aImageLabel, true);
			mImageLabelVector.add(aImageLabel);
			mSelectedImageLabel = aImageLabel;
		}
	}
	
	/**
	 * This method returns a <MatrixImageEx> of the selected image in the matrix panel.
	 * @return
	 */
	public MatrixImageEx getSelectedMatrixImage()
	{
		return mSelectedImageLabel;
	}
	
	/**
	 * This method asks for the selection state of the current image label item.
	 * @param aImageLabel
	 * @return
	 */
	public boolean isSelected(MatrixImageEx aImageLabel)
	{
		// If no entry is true, every image reports unselected, including images never put in the
		// map.
		if(notSelected())
			return false;
		else
			return mImageLabelGroupHashMap.get(aImageLabel)==null? false : mImageLabelGroupHashMap.get(aImageLabel);
	}
	
	/**
	 * This method returns the current index item.
	 * @param aImageLabel
	 * @return
	 */
	public int getMatrixImageIndex(MatrixImageEx aImageLabel)
	{
		for(int i=0;i<mAllImages.size();i++)
		{
			// The index is the order in which images were added to the group, starting from 0.
			if(mAllImages.get(i).equals(aImageLabel))
				return i;
		}
		
		return -1;
	}
	
	/**
	 * This method adds an image label object  into the list.
	 * @param aImageLabel
	 */
	public void addMatrixImageItem(MatrixImageEx aImageLabel)
	{
		// An image is added only once, so its index stays fixed after the first time it is added.
		if(!mAllImages.contains(aImageLabel))
			mAllImages.add(aImageLabel);
	}
	
	/**
	 * This method resets all initial status (no selection) to all image labels into the list.
	 */
	private void resetImageLabelObjects()
	{
		for(MatrixImageEx il : mImageLabelVector){
			// Borders are refreshed before the map is cleared, while these images still count as
			// selected.
			il.resetBorder();
		}
		
		mImageLabelGroupHashMap.clear();
		for(MatrixImageEx il : mImageLabelVector)
					mImageLabelGroupHashMap.put(il, false);
		
		mImageLabelVector.clear();
	}
	
	/**
	 * This method ask for selection status of any image label item.
	 * @return
	 */
	public boolean notSelected()
	{
		for(MatrixImageEx il : mImageLabelGroupHashMap.keySet())
		{
			if(mImageLabelGroupHashMap.get(il))
				return false;			
		}
		
		return true;
	}
	
	/**
	 * This method adds all out matrix images into the matrix panel groups.
	 * @param aImages
	 */
	public void addMatrixImages(Vector<MatrixImageEx> aImages)
	{
		for(MatrixImageEx il : aImages)
		{
			il.setImageLabelGroup(this);
			// Each image gets a key listener over the same vector and group, so keys pressed on
			// any image act on the whole set.
			il.addKeyListener(new ImageLabelKeyListenerEx(aImages, this));
		}
	}
}
