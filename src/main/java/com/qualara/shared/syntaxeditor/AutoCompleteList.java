/*
 * Builds and drives the popup list of completion choices for the syntax editor. The constructor
 * asks the AutoCompleteInfo for its level and fills a model once, taking commands, subcommands,
 * parameters and values from the panel's SyntaxCommandMaster and extra strings from the panel's
 * callback. Each entry is wrapped in a ListInfo, so the renderer can pick a font by the entry's
 * level. The list never holds keyboard focus, so the editor keeps receiving keys and calls the
 * prefix-lookup and selection-moving methods here, while a mouse click reports a choice through
 * SelectionCallback.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.syntaxeditor.shared_objects.FontState;

import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;

class AutoCompleteList extends JList
{
	/**
	 * Caret context: command, subcommand and parameter ids, partial text and start offset; it also
	 * decides the level that the model is built for.
	 */
	private AutoCompleteInfo mAutoCompleteInfo = null;

	/**
	 * Source of the command master, document, callback and font states used while building and
	 * drawing the list.
	 */
	SyntaxMasterPanel mSyntaxMasterPanel;
	private SelectionCallback mSelectionCallback;

	/**
	 * Implemented by the owner, which reads the selected text; the list only signals that a choice
	 * was made.
	 */
	interface SelectionCallback
	{
		public void processAutoCompleteSelection();
	}

	AutoCompleteList(SyntaxMasterPanel syntaxMasterPanel, AutoCompleteInfo autoCompleteInfo, SelectionCallback callback)
	{
		setCellRenderer(new ListRenderer());
		this.mAutoCompleteInfo = autoCompleteInfo;
		mSyntaxMasterPanel = syntaxMasterPanel;
		this.mSelectionCallback = callback;

		// The model is built only here, so the entries reflect the info as it stood at
		// construction.
		setModel(createModel(autoCompleteInfo, autoCompleteInfo.getAutoCompleteLevel(), mSyntaxMasterPanel.getSyntaxHighlightDocument()));

		// The list refuses focus, and if it gains it anyway the listener hands it back to the
		// component that lost it, so typing keeps going to the editor.
		setFocusable(false);
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent focusEvent)
			{
				Component component = focusEvent.getOppositeComponent();
				component.requestFocusInWindow();
			}
		});
		
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent mouseEvent) 
			{
				// Any click, single or double, counts as a choice of the row the mouse press
				// selected.
				if ( mouseEvent.getClickCount() >= 1 ) {
					// Handle the click as a User selected the item. 
					mSelectionCallback.processAutoCompleteSelection();
				}
			}
		});
	}

	AutoCompleteInfo getAutoCompleteInfo()
	{
		return mAutoCompleteInfo;
	}

	/**
	 * Only the stored info is replaced; the model is not rebuilt, so the entries built at
	 * construction remain.
	 */
	void setAutoCompleteInfo(AutoCompleteInfo autoCompleteInfo)
	{
		mAutoCompleteInfo = autoCompleteInfo;
	}

	/**
	 * The model is filled in a fixed order: user-defined strings, the sorted primary items, a
	 * second sorted group of related items, and finally variables. Sorting each group separately
	 * keeps the groups from mixing.
	 */
	private DefaultListModel createModel(AutoCompleteInfo autoCompleteInfo, AUTO_COMPLETE_LEVEL autoCompleteLevel,
			SyntaxHighlightDocument syntaxHighlightDocument)
	{
		DefaultListModel defaultListModel = new DefaultListModel();
		
		// In variables-only mode no syntax lookups are made, and every variable is listed because
		// the empty prefix matches each name.
		if ( !autoCompleteInfo.getDisplayJustVariables() ) {
		
			ArrayList<SyntaxBase> list = new ArrayList<SyntaxBase>();
			
			SyntaxCommandMaster syntaxCommandMaster = mSyntaxMasterPanel.getSyntaxCommandMaster();
			
			// If they're trying to define the values for a parameter, then this is it.
			if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.enum_keywod) {
				// Values are the child parameters of the parameter whose value is being typed.
				addEnums(autoCompleteInfo, list, syntaxCommandMaster);
			} else if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.parameter) {
			    // If they're trying to define a subcommand parameter, this is it.
				addParameters(autoCompleteInfo, list, syntaxCommandMaster);
			} else if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.subcommand && autoCompleteInfo.isFirstSubCommandFound()) {  
			    // If they're trying to define a subcommand name, this is it.
			    addSubCommands(autoCompleteInfo, list, syntaxHighlightDocument);
			} else if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.command) {  
				// If they're trying to define a command name, they're doing this.
				addCommands(list, syntaxHighlightDocument);
			} else if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.global_param) {
			    // Before the first subcommand, the command's global parameters form the primary
			    // list.
			    addGlobalParameters(autoCompleteInfo, list, syntaxHighlightDocument);  
			} else if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.global_param_enum) {
			    // Values of a global parameter, looked up by command and parameter id.
			    addGlobalParamEnums(autoCompleteInfo, list, syntaxHighlightDocument);  
			}

			// Sort the list.
			Collections.sort(list);
			
			// Add the user's defined list if it's defined.
			addUserList(defaultListModel, autoCompleteLevel);

			// Primary items carry the requested level, which selects their font in the renderer.
			for (SyntaxBase syntaxBase : list) {
				defaultListModel.add(defaultListModel.size(), new ListInfo(syntaxBase, autoCompleteLevel));
			}

			// Create another list so we can sort that one independently.
			ArrayList<SyntaxBase> list2 = new ArrayList<SyntaxBase>();
			
			// Level used to render the items of the second list.
			AUTO_COMPLETE_LEVEL autoCompleteLevelUsed = autoCompleteLevel; 
			
			// Records that list2 already holds the global parameters, so the global_param_enum
			// branch below does not add them a second time.
			boolean addedGlobalSubCommands = false;
			// Skipped at global_param because the primary list already holds these same global
			// parameters.
			if (autoCompleteLevel != AUTO_COMPLETE_LEVEL.global_param && syntaxHighlightDocument.isGlobalValidAnywhere(autoCompleteInfo.getCommandID())) {  // We should show global subcommands too.
				addGlobalParameters(autoCompleteInfo, list2, syntaxHighlightDocument);
				addedGlobalSubCommands = true;
				// The last branch to run sets the level for all of list2; for example, at
				// enum_keywod with a found subcommand it ends as parameter, which uses the same
				// keyword font as global_param.
				autoCompleteLevelUsed = AUTO_COMPLETE_LEVEL.global_param;  // These are available to enter...
			}

			// While defining parameter values, the other parameters of the subcommand are offered too.
			if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.enum_keywod) {
				// A null subcommand id skips the lookup, and findSubCommand may also come back
				// with null; either way nothing is added here.
				SyntaxSubCommand subCommand = (autoCompleteInfo.getSubCommandID() != null)
						? syntaxCommandMaster.findSubCommand(autoCompleteInfo.getCommandID(), autoCompleteInfo.getSubCommandID()) : null;
				if (subCommand != null) {
					// Only a subcommand found by the command master contributes its parameters.
					ArrayList<SyntaxParameter> parameters = subCommand.getParameters();
					for (SyntaxParameter parameter : parameters) {
						list2.add(parameter);
					}
					autoCompleteLevelUsed = AUTO_COMPLETE_LEVEL.parameter;
				}
			} else if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.global_param) {
				// At global_param the command's subcommands follow the global parameters and are
				// drawn in the subcommand font.
				addSubCommands(autoCompleteInfo, list2, syntaxHighlightDocument);
				autoCompleteLevelUsed = AUTO_COMPLETE_LEVEL.subcommand;
			} else if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.global_param_enum) {
				// While typing a global parameter's value, the other global parameters are offered
				// too, unless the global-anywhere step already added them.
				if (addedGlobalSubCommands == false) {
					addGlobalParameters(autoCompleteInfo, list2, syntaxHighlightDocument);
					autoCompleteLevelUsed = AUTO_COMPLETE_LEVEL.parameter;
				}
			}

			// Sort the list.
			Collections.sort(list2);

			// The second group goes after the first, so its items always sit below the primary
			// ones.
			for (SyntaxBase syntaxBase : list2) {
				defaultListModel.add(defaultListModel.size(), new ListInfo(syntaxBase, autoCompleteLevelUsed));
			}

			// Only add Variables if the user isn't defining a command or subcommand name.
            if (autoCompleteLevel != AUTO_COMPLETE_LEVEL.command && autoCompleteLevel != AUTO_COMPLETE_LEVEL.subcommand) {
            	// Variables come last, filtered by the typed prefix; command and subcommand names
            	// get no variables.
            	addVariablesList(defaultListModel, autoCompleteInfo.getPartialText());
            }
		} else {
			// The empty prefix makes the filter accept every variable.
			addVariablesList(defaultListModel, "");
		}
		
		return defaultListModel;
	}

	/**
	 * Add the list of user-defined elements.
	 * 
	 * @param defaultListModel
	 * @param autoCompleteLevel 
	 */
	private void addUserList(DefaultListModel defaultListModel, AUTO_COMPLETE_LEVEL autoCompleteLevel) {
		// Without a callback there is no user list and nothing is added.
		if (mSyntaxMasterPanel.getCallback() != null) {
			// Get the user's defined list.
			ArrayList<?> userList = (ArrayList<?>) mSyntaxMasterPanel.getCallback().processNotification(SyntaxMasterPanel.SyntaxCallback.GET_USER_AUTO_COMPLETE_LIST, autoCompleteLevel);
			if ( userList != null ) {
				// Each element is cast to String; any other element type throws
				// ClassCastException.
				for (Object element : userList) {
					// Build a SyntaxBase object that we'll render just the same.
					SyntaxBase syntaxBase = new AutoCompleteJustText((String)element);
					// The userDefined level has no style in getFontState, so these entries keep
					// the renderer's default font and color, and they are not filtered by the
					// partial text.
					defaultListModel.add(defaultListModel.size(), new ListInfo(syntaxBase, AUTO_COMPLETE_LEVEL.userDefined));
				}
			}
		}
	}
	
	/**
	 * Add the list of variables.
	 * 
	 * @param defaultListModel
	 * @param partialText 
	 */
	private void addVariablesList(DefaultListModel defaultListModel, String partialText) {
		// Add the variable list if it's available.
		if (mSyntaxMasterPanel.getCallback() != null) {
			// Get the variables...
			@SuppressWarnings("unchecked")
			ArrayList<String> userList = (ArrayList<String>) mSyntaxMasterPanel.getCallback().processNotification(11, null);
			if ( userList != null ) {
				for (String element : userList) {
					// The prefix test ignores case: partial text "se" keeps "SERVER" and "session"
					// but drops "user".
					if (element.toUpperCase().startsWith(partialText.toUpperCase())) {
						// Build a SyntaxBase object that we'll render just the same.
						SyntaxBase syntaxBase = new AutoCompleteJustText(element);
						defaultListModel.add(defaultListModel.size(), new ListInfo(syntaxBase, AUTO_COMPLETE_LEVEL.variable));
					}
				}
			}
		}
	}

	private void addEnums(AutoCompleteInfo autoCompleteInfo, ArrayList<SyntaxBase> list, SyntaxCommandMaster syntaxCommandMaster)
	{
		// Without a subcommand id no lookup is made and no values are added.
		if (autoCompleteInfo.getSubCommandID() != null)
		{
			SyntaxParameter syntaxParameter = syntaxCommandMaster.findParameter(autoCompleteInfo.getCommandID(), autoCompleteInfo.getSubCommandID(), autoCompleteInfo.getParameterID());
			if (syntaxParameter != null)
			{
				ArrayList<SyntaxParameter> parameters = syntaxParameter.getParameters();
				for (SyntaxParameter parameter : parameters)
				{
					list.add(parameter);
				}
			}
		}
	}

	/**
	 * Global parameters are the parameters of the command's global subcommand; nothing is added
	 * when the command has none.
	 */
	private void addGlobalParameters(AutoCompleteInfo autoCompleteInfo, ArrayList<SyntaxBase> list, SyntaxHighlightDocument document)
	{
		SyntaxCommandMaster syntaxCommandMaster = mSyntaxMasterPanel.getSyntaxCommandMaster();
		SyntaxSubCommand syntaxSubCommand = syntaxCommandMaster.getGlobalSubCommand(autoCompleteInfo.getCommandID());
		if ( syntaxSubCommand != null ) {
			ArrayList<SyntaxParameter> parameters = syntaxSubCommand.getParameters();
			for (SyntaxParameter parameter : parameters)
			{
				list.add(parameter);
			}
		}
	}
	
	private void addGlobalParamEnums(AutoCompleteInfo autoCompleteInfo, ArrayList<SyntaxBase> list, SyntaxHighlightDocument document)
	{
		// Find the global parameter and add its enumerations.
		SyntaxCommandMaster syntaxCommandMaster = mSyntaxMasterPanel.getSyntaxCommandMaster();
		ArrayList<SyntaxParameter> parameterItems = syntaxCommandMaster.getGlobalParamEnums(autoCompleteInfo.getCommandID(), autoCompleteInfo.getParameterID());
		// A null result adds nothing.
		if ( parameterItems != null ) {
			for (SyntaxParameter parameterItem : parameterItems) {
					list.add(parameterItem);
			}
		}
	}
	
	private void addCommands(ArrayList<SyntaxBase> list, SyntaxHighlightDocument document)
	{
		SyntaxCommandMaster syntaxCommandMaster = mSyntaxMasterPanel.getSyntaxCommandMaster();
		
		// Every command is visited. Unsupported commands are left out, but closing commands are
		// added for any command that needs an end command, whether or not it is supported, each
		// name-parts array becoming its own SyntaxCommand entry.
		for (SyntaxCommand syntaxCommand : syntaxCommandMaster.getSyntaxCommands())
		{
			if (syntaxCommand.isSupported())
			{
				list.add(syntaxCommand);
			}

			if (syntaxCommand.isEndCommandRequired())
			{
				String[][] closingCommandNameParts = syntaxCommand.getClosingCommandNameParts();
				for (String[] nameParts : closingCommandNameParts)
				{
					SyntaxCommand syntaxCommand2 = new SyntaxCommand(nameParts);
					list.add(syntaxCommand2);
				}
			}
		}
	}

	private void addParameters(AutoCompleteInfo autoCompleteInfo, ArrayList<SyntaxBase> list, SyntaxCommandMaster syntaxCommandMaster)
	{
		// Nothing is added when the command and subcommand ids do not resolve.
		SyntaxSubCommand subcommand = syntaxCommandMaster.findSubCommand(autoCompleteInfo.getCommandID(), autoCompleteInfo.getSubCommandID());
		if (subcommand != null)
		{
			ArrayList<SyntaxParameter> parameters = subcommand.getParameters();
			for (SyntaxParameter parameter : parameters)
			{
				list.add(parameter);
			}
		}
	}

	private void addSubCommands(AutoCompleteInfo autoCompleteInfo, ArrayList<SyntaxBase> list, SyntaxHighlightDocument document)
	{
		SyntaxCommandMaster syntaxCommandMaster = mSyntaxMasterPanel.getSyntaxCommandMaster();

		// Nothing is added when the command id does not resolve.
		SyntaxCommand command = syntaxCommandMaster.findCommand(autoCompleteInfo.getCommandID());
		if (command != null)
		{
			ArrayList<SyntaxSubCommand> subCommands = command.getSubCommands();
			for (SyntaxSubCommand subCommand : subCommands)
			{
				list.add(subCommand);
			}
		}
	}

	/**
	 * 
	 * If the lenght of matching elements is exactly 1 and the matching element text is
	 * the same as the passed-in text, return true. 
	 * 
	 * @param partialText 
	 * @return
	 */
	boolean isSingleMatchingMatch(String partialText)
	{
		// The result is true only for one match that equals the text ignoring case: with entries
		// "ALPHA" and "ALPHABET", "alpha" gives two matches and false; with only "ALPHA", "alpha"
		// gives true and "alp" gives false.
		ArrayList<Integer> list = indexesOfNamesStartingWith(partialText);
		int matchingIndex = -1;
		if (list != null && list.size() == 1) {
			matchingIndex = list.get(0);
		}
		boolean result = false;
		
		if ( matchingIndex != -1) {
			String matchingText = ((ListInfo) getModel().getElementAt(matchingIndex)).getText();
			result = matchingText.equalsIgnoreCase(partialText); 
		} 
		return result;
	}
	
	ArrayList<Integer> indexesOfNamesStartingWith(String pattern)
	{
		ArrayList<Integer> indexes = new ArrayList<Integer>();
		// A null pattern yields an empty list, never null.
		if (pattern != null)
		{
			ListModel model = getModel();
			for (int i = 0; i < model.getSize(); i++)
			{
				String nextEntry = ((ListInfo) model.getElementAt(i)).getText();
				// The prefix comparison ignores case, as in the variable filter.
				if (nextEntry.toUpperCase().startsWith(pattern.toUpperCase()))
				{
					indexes.add(i);
				}
			}
		}
		return indexes;
	}

	int indexOfNameStartingWith(String pattern)
	{
		int resultIndex = -1;
		ArrayList<Integer> indexes = indexesOfNamesStartingWith(pattern);
		if (indexes != null && indexes.size() > 0) {
			// The first prefix match in model order, or -1 when none matches.
			resultIndex = indexes.get(0);
		} 
		return resultIndex;
	}

	void moveSelectionUp()
	{
		int selectedIndex = getSelectedIndex();
		// At the first row the same row is selected again, so the selection stays put.
		if (selectedIndex - 1 >= 0)
		{
			setSelectedIndex(selectedIndex - 1);
			ensureIndexIsVisible(selectedIndex - 1);
		}
		else
		{
			setSelectedIndex(selectedIndex);
			ensureIndexIsVisible(selectedIndex);
		}
	}
	
	void moveSelectionDown()
	{
		int selectedIndex = getSelectedIndex();
		// With no selection the index is -1, so this selects row 0; at the last row the selection
		// stays put.
		if (selectedIndex + 1 < getModel().getSize())
		{
			setSelectedIndex(selectedIndex + 1);
			ensureIndexIsVisible(selectedIndex + 1);
		}
		else
		{
			setSelectedIndex(selectedIndex);
			ensureIndexIsVisible(selectedIndex);
		}
	}

	void moveSelectionPageDown()
	{
		int selectedIndex = getSelectedIndex();
		// If they haven't selected an item, use the first item.
		if (selectedIndex <= 0)
		{
			selectedIndex = 0;
		}
		// nextIndex is clamped to the last item, since JList ignores an out-of-range index.
		int nextIndex = Math.min(selectedIndex + getNumVisibleRows(), getModel().getSize() - 1);
		// For example, with 11 visible rows and 20 items, selection 3 moves to 14, and selection
		// 15 moves to 19.
		setSelectedIndex(nextIndex);
		ensureIndexIsVisible(nextIndex);
	}

	void moveSelectionPageUp()
	{
		int selectedIndex = getSelectedIndex();
		// If they haven't selected an item, use the first item.
		if (selectedIndex <= 0)
		{
			selectedIndex = 0;
		}

		// For example, with 11 visible rows, selection 14 moves to 3, and selection 5 goes to -6
		// and is raised to 0.
		selectedIndex = selectedIndex - getNumVisibleRows();
		if (selectedIndex <= 0)
		{
			selectedIndex = 0;
		}
		setSelectedIndex(selectedIndex);
		ensureIndexIsVisible(selectedIndex);
	}

	void moveSelectionHome()
	{
		// An empty list is left untouched.
		if (getModel().getSize() > 0)
		{
			int nextIndex = 0;
			setSelectedIndex(nextIndex);
			ensureIndexIsVisible(nextIndex);
		}
	}

	void moveSelectionEnd()
	{
		if (getModel().getSize() > 0)
		{
			int nextIndex = getModel().getSize() - 1;
			setSelectedIndex(nextIndex);
			ensureIndexIsVisible(nextIndex);
		}
	}

	// Assumes all rows are the same height (single-line list).
	int getNumVisibleRows()
	{
		// Stays -1 for an empty list, since getRowHeight then reports -1.
		int numVisibleRows = -1;
		int rowHeight = getRowHeight();
		if (rowHeight > 0)
		{
			// The parent is the scroll pane's viewport when the list sits in one; for example, 210
			// pixels over 19-pixel rows gives 11 rows. With no parent the result is 1.
			int heightToUse = (getParent() != null ? getParent().getHeight() : rowHeight);
			numVisibleRows = heightToUse / rowHeight;
		}
		return numVisibleRows;
	}

	int getRowHeight()
	{
		int rowHeight = -1;
		if (getModel().getSize() > 0)
		{
			// The first cell's height stands for every row.
			Rectangle rowRect = getCellBounds(0, 0);
			rowHeight = (int) rowRect.getHeight();
		}

		return rowHeight;
	}

	void scrollToVisible(String partialText)
	{
		// Without a match, the first item is used.
		int index = Math.max(0, indexOfNameStartingWith(partialText));
		if (index != -1)
		{
			setSelectedIndex(index);
			Rectangle scrollRect = getCellBounds(index, index);
			int rowHeight = (scrollRect != null ? (int) scrollRect.getHeight() : 1);
			// This is the last row of a viewport whose top row is the match: match at 5, viewport
			// 210, row height 19 gives 5 + 11 - 1 = 15. Making row 15 visible after the match
			// tends to leave the match near the top.
			int numVisibleRows = Math.max(0, index + (getParent() != null ? getParent().getHeight() : rowHeight) / rowHeight - 1);
			if (scrollRect != null)
			{
				scrollRectToVisible(scrollRect);
			}
			ensureIndexIsVisible(numVisibleRows);
		}
	}

	String getSelectedText()
	{
		// Null when nothing is selected.
		String selectedText = null;
		Object selectedValue = getSelectedValue();
		if (selectedValue != null)
		{
			selectedText = ((ListInfo) selectedValue).getText();
		}
		return selectedText;
	}

	class ListRenderer extends DefaultListCellRenderer
	{
		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			// will want to set the look and feel depending on the type of item.
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			if (value != null)
			{
				ListInfo listInfo = (ListInfo) value;
				setText(listInfo.getText());
				
				FontState fontState = getFontState(listInfo);
				if (fontState != null) {
					setForeground(fontState.getColor());
					Font font = getFont();
					// The style flags are added together, so bold and italic give Font.BOLD +
					// Font.ITALIC; the style is derived from the renderer's current font.
					int fontStyle = (fontState.isBold() ? Font.BOLD : Font.PLAIN);
					fontStyle = fontStyle + (fontState.isItalic() ? Font.ITALIC : 0);
					setFont(font.deriveFont(fontStyle));
				}
			}
			
			return this;
		}
	}

	/**
	 * 
	 * Encapsulate extra data about an item:
	 * 
	 *   AUTOCOMPLETE_LEVEL of the item.
	 *   
	 *   Definition of the item, in case we ever need it. 
	 * 
	 */
	static class ListInfo
	{
		/**
		 * For the second group this is the substituted level, not the one from AutoCompleteInfo,
		 * and it decides the entry's font.
		 */
		AUTO_COMPLETE_LEVEL autoCompleteLevel;
		SyntaxBase syntaxBase;

		ListInfo(SyntaxBase syntaxBase, AUTO_COMPLETE_LEVEL autoCompleteLevel)
		{ 
			this.autoCompleteLevel = autoCompleteLevel;
			this.syntaxBase = syntaxBase;
		}

		AUTO_COMPLETE_LEVEL getAutoCompleteLevel()
		{
			return autoCompleteLevel;
		}

		String getText()
		{
			return syntaxBase.getDisplayText();
		}

		boolean isEqualRequired()
		{
			return syntaxBase.isEqualRequired();
		}
	}
	
	/**
	 * Maps the level to a panel font state: command and subcommand get their own; parameter and
	 * global_param share the keyword font; enum_keywod and global_param_enum share the values
	 * font. Any other level, such as userDefined or variable, gets null and keeps the default
	 * look.
	 */
	private FontState getFontState(ListInfo listData) {
		FontState fontState = null;
		
		// Set up some defaults.
		if (listData.getAutoCompleteLevel() == AUTO_COMPLETE_LEVEL.command) {
			fontState = mSyntaxMasterPanel.getCommandsFontState();
		} else if (listData.getAutoCompleteLevel() == AUTO_COMPLETE_LEVEL.subcommand) {
			fontState = mSyntaxMasterPanel.getSubCommandFontState();
		}
		
		if ((listData.getAutoCompleteLevel() == AUTO_COMPLETE_LEVEL.parameter) || (listData.getAutoCompleteLevel() == AUTO_COMPLETE_LEVEL.global_param)) {
			fontState = mSyntaxMasterPanel.getKeywordFontState();
		}

		if ((listData.getAutoCompleteLevel() == AUTO_COMPLETE_LEVEL.enum_keywod) || (listData.getAutoCompleteLevel() == AUTO_COMPLETE_LEVEL.global_param_enum)) {
			fontState = mSyntaxMasterPanel.getValuesFontState();
		}
		
		return fontState;
	}	
}
