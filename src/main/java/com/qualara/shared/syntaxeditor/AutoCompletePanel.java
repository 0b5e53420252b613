/*
 * Wraps an AutoCompleteList in a scroll pane with a raised bevel border and a light-blue list
 * background, and forwards selection moves and queries to that list. The constructor builds the
 * list first, because its row height and item count decide the scroll pane size, and then scrolls
 * to the first entry matching the partial text.
 */
package com.qualara.shared.syntaxeditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
 * 
 * Display the list of matching auto-completions.
 * 
 */
class AutoCompletePanel extends JPanel
{
	AutoCompleteList mAutoCompleteList;
	JScrollPane mScrollPane;
	/**
	 * Most rows shown before the list scrolls.
	 */
	static final int NUM_ROWS = 11;

	AutoCompletePanel(SyntaxMasterPanel syntaxMasterPanel, AutoCompleteInfo autoCompleteInfo, AutoCompleteList.SelectionCallback callback)
	{
		mAutoCompleteList = new AutoCompleteList(syntaxMasterPanel, autoCompleteInfo, callback);
		setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		
		mAutoCompleteList.setBackground(new Color (208, 230, 244));

		mScrollPane = new JScrollPane(mAutoCompleteList);
 
		setupSize();
		scrollToVisible(autoCompleteInfo.getPartialText());
		setLayout(new BorderLayout());
		add(mScrollPane, BorderLayout.CENTER);
	}

	private void setupSize()
	{
		int numRows = NUM_ROWS;
		int height = 210;
		// For example, a 19-pixel row with 25 items gives 19 * 11 = 209, so the preferred size is
		// 300 by 214; an empty list gives height 0 plus 5.
		int rowHeight = Math.max(10, mAutoCompleteList.getRowHeight());
		int listSize = mAutoCompleteList.getModel().getSize();

		if (rowHeight > 0)
		{
			height = rowHeight * Math.min(listSize, numRows);
		}
		
		mScrollPane.setPreferredSize(new Dimension(300, height + 5));
	}

	Component getListControl()
	{
		return mAutoCompleteList;
	}

	void scrollToVisible(String partialText)
	{
		mAutoCompleteList.scrollToVisible(partialText);
	}

	int indexOfNameStartingWith(String pattern)
	{
		return mAutoCompleteList.indexOfNameStartingWith(pattern);
	}

	void doEnter()
	{
	}

	void moveSelectionUp()
	{
		mAutoCompleteList.moveSelectionUp();
	}

	void moveSelectionDown()
	{
		mAutoCompleteList.moveSelectionDown();
	}

	void moveSelectionPageUp()
	{
		mAutoCompleteList.moveSelectionPageUp();
	}

	void moveSelectionPageDown()
	{
		mAutoCompleteList.moveSelectionPageDown();
	}

	void moveSelectionHome()
	{
		mAutoCompleteList.moveSelectionHome();
	}

	void moveSelectionEnd()
	{
		mAutoCompleteList.moveSelectionEnd();
	}

	String getSelectedText()
	{
		return mAutoCompleteList.getSelectedText();
	}

	int getStartDocOffset()
	{
		return mAutoCompleteList.getAutoCompleteInfo().getStartDocOffset();
	}

	AutoCompleteInfo getAutoCompleteInfo()
	{
		return mAutoCompleteList.getAutoCompleteInfo();
	}

	void setAutoCompleteInfo(AutoCompleteInfo autoCompleteInfo)
	{
		mAutoCompleteList.setAutoCompleteInfo(autoCompleteInfo);
		// The same entries are kept and only rescrolled to the new partial text.
		scrollToVisible(autoCompleteInfo.getPartialText());
	}

	boolean isEqualRequiredForSelectedObject()
	{
		AutoCompleteList.ListInfo listInfo = (AutoCompleteList.ListInfo) mAutoCompleteList.getSelectedValue();
		boolean isEqualRequired = false;
		if (listInfo != null)
		{
			// False when nothing is selected.
			isEqualRequired = listInfo.isEqualRequired();
		}
		return isEqualRequired;
	}

	int getNumItemsInList()
	{
		int numItems = 0;
		if (mAutoCompleteList != null)
		{
			numItems = mAutoCompleteList.getModel().getSize();
		}
		return numItems;
	}

	boolean isSingleMatchingMatch(String partialText)
	{
		boolean result = false;
		if (mAutoCompleteList != null)
		{
			result = mAutoCompleteList.isSingleMatchingMatch(partialText);
		}
		return result;
	}
}
