package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * Arrow keys move the selection through the image labels, wrapping at both ends. Down and Right go
 * forward, Up and Left go back. Nothing happens if no label is selected.
 */
public class ImageLabelKeyListenerEx extends KeyAdapter {
	Vector mVectImageLabels;
	MatrixImagesGroupEx mGroupOfImages;

	public ImageLabelKeyListenerEx(Vector vectImageLabels, MatrixImagesGroupEx groupOfImages) {
		mVectImageLabels = vectImageLabels;
		mGroupOfImages = groupOfImages;
	}

	public void keyPressed(KeyEvent evt) {
		if ( evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_RIGHT ) {
			for (int i = 0; i < mVectImageLabels.size(); i++) {
				MatrixImageEx label = (MatrixImageEx) mVectImageLabels.elementAt(i);
				if ( mGroupOfImages.isSelected(label) ) {
					// circular; if last element is selected and forward move
					// is requested, move to the start
					if ( i == mVectImageLabels.size() - 1 ) {
						// With i set to -1, the next label taken is at index 0.
						i = -1;
					}
					MatrixImageEx newLabel = (MatrixImageEx) mVectImageLabels.elementAt(i + 1);
					newLabel.setSelected(true);

					newLabel.requestFocusInWindow();

					break;
				}
			}
		}

		else if ( evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_LEFT ) {
			for (int i = 0; i < mVectImageLabels.size(); i++) {
				MatrixImageEx label = (MatrixImageEx) mVectImageLabels.elementAt(i);
				if ( mGroupOfImages.isSelected(label) ) {
					// circular; if first element is selected (ie: i=0) and backward
					// move is requested, move to the end:
					//
					if ( i == 0 ) {
						// With i set to size, the next label taken is the last one.
						i = mVectImageLabels.size();
					}
					MatrixImageEx newLabel = (MatrixImageEx) mVectImageLabels.elementAt(i - 1);
					newLabel.setSelected(true);

					newLabel.requestFocusInWindow();

					break;
				}
			}
		}
	}
}
