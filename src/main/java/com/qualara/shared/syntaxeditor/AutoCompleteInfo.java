package com.qualara.shared.syntaxeditor;

/**
 * Cursor context for one auto-complete request: the command, subcommand and parameter around the
 * caret plus the partial word typed.
 */
class AutoCompleteInfo
{
	private String commandID;
	private String subCommandID;
	private String parameterID;
	private String partialText;
	private int startDocOffset = -1;
	private boolean doCursorAllForType;

	// Until the first subcommand is found, subcommands and parameter values
	// are treated as global parameters.
	private boolean mFirstSubCommandFound = false;
	private AUTO_COMPLETE_LEVEL mAutoCompleteLevel = AUTO_COMPLETE_LEVEL.undefined;
    // This flag determines if only variables are displayed in the auto complete list.
	private boolean mDisplayJustVariables = false;
	
	// While locked, the first-subcommand flag can't be changed.
	private boolean mIsLocked = false; 

	AUTO_COMPLETE_LEVEL getAutoCompleteLevel()
	{
		return calculateLevel();
	}

	/**
	 * An explicit command level wins over every ID; otherwise the deepest non-null ID decides.
	 * Before the first subcommand, subcommand and enum levels become the global variants;
	 * parameter is never remapped.
	 */
	private AUTO_COMPLETE_LEVEL calculateLevel()
	{
		AUTO_COMPLETE_LEVEL autoCompleteLevel = AUTO_COMPLETE_LEVEL.undefined;

		if (mAutoCompleteLevel == AUTO_COMPLETE_LEVEL.command) {
			autoCompleteLevel = mAutoCompleteLevel;
		} else if (parameterID != null) {     // The user's defining the values of a parameter.
			autoCompleteLevel = AUTO_COMPLETE_LEVEL.enum_keywod;
		} else if (subCommandID != null) {   // The user's defining a parameter for a subcommand.
			autoCompleteLevel = AUTO_COMPLETE_LEVEL.parameter;
		} else if (commandID != null) {       // The user's looking for the subcommand.
			autoCompleteLevel = AUTO_COMPLETE_LEVEL.subcommand;
		}

		
		// Example: commandID set, subCommandID null, no subcommand found yet gives global_param
		// rather than subcommand.
		if (!isFirstSubCommandFound()) {
			// Parameters and subcommands for the first level are OUR global parameters.
			if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.subcommand || autoCompleteLevel == AUTO_COMPLETE_LEVEL.enum_keywod) {
				if (autoCompleteLevel == AUTO_COMPLETE_LEVEL.enum_keywod) {
					autoCompleteLevel = AUTO_COMPLETE_LEVEL.global_param_enum;
				} else {
					autoCompleteLevel = AUTO_COMPLETE_LEVEL.global_param;
				}
			}
		}
		return autoCompleteLevel;
	}

	void setAutoCompleteLevel(AUTO_COMPLETE_LEVEL autoCompleteLevel)
	{
		mAutoCompleteLevel = autoCompleteLevel;
	}

	void setCommandID(String commandID)
	{
		this.commandID = commandID;
	}

	void setSubCommandID(String subCommandID)
	{
		this.subCommandID = subCommandID;
	}
	
	String getCommandID()
	{
		return commandID;
	}
	
	String getSubCommandID()
	{
		return subCommandID;
	}

	String getParameterID()
	{
		return parameterID;
	}

	void setParameterID(String parameterID)
	{
		this.parameterID = parameterID;
	}

	/**
	 * startDocOffset starts at -1, meaning no partial text has been recorded.
	 */
	void setPartialTextInfo(String partialText, int startDocOffset)
	{
		this.partialText = partialText;
		this.startDocOffset = startDocOffset;
	}

	String getPartialText()
	{
		return partialText;
	}
	
	int getStartDocOffset()
	{
		return startDocOffset;
	}

	void setStartDocOffset(int startDocOffset)
	{
		this.startDocOffset = startDocOffset;
	}

	void setDoCursorAllForType(boolean doCursorAllForType)
	{
		this.doCursorAllForType = doCursorAllForType;
	}

	boolean isDoCursorAllForType()
	{
		return doCursorAllForType;
	}

	/**
	 * Ignored while locked, so the global-versus-subcommand decision stays fixed for the current
	 * request.
	 */
	void setFirstSubCommandFound(boolean firstSubCommand)
	{
		if ( !mIsLocked ) {
			this.mFirstSubCommandFound = firstSubCommand;
		}
	}

	boolean isFirstSubCommandFound()
	{
		return mFirstSubCommandFound;
	}

	/**
	 * @param displayJustVariables the mDisplayJustVariables to set
	 */
	public void setDisplayJustVariables(boolean displayJustVariables)
	{
		this.mDisplayJustVariables = displayJustVariables;
	}

	/**
	 * @return the mDisplayJustVariables
	 */
	public boolean getDisplayJustVariables()
	{
		return this.mDisplayJustVariables;
	}

	/**
	 * @return the mIsLocked
	 */
	public boolean isLocked() {
		return mIsLocked;
	}

	/**
	 * @param isLocked the mIsLocked to set
	 */
	public void setLocked(boolean isLocked) {
		this.mIsLocked = isLocked;
	}
}
