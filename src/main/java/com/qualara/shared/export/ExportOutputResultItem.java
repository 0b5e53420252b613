package com.qualara.shared.export;

/** 
 * <p/com.qualara.shared.export ExportOutputResultItem
 *  </br></br> 
 *  <b> Description: </b> Abstract class to hold common data for Export Output results. 
 *  The returned exception results are base result item objects. Error codes are positive
 *  and warning codes are negative.
 *  A list of result error codes is defined in {@link IExportOptions}.
 * </br></br>
 * </p>
 *  @see IExportOptions 
 */
public abstract class ExportOutputResultItem implements IExportOutputResultItem
{
	/** Name of the command with the error */
	private String mCommandName;
	/** Label of the command with the error */
	private String mLabel;
	/** Result code for error.  */
	private short mResultCode;
	
    /**
     * Constructor that takes the command name, label, and code
     * @param aCommand Command name
     * @param aLabel Label
     * @param aCode Result code 
     */
    public ExportOutputResultItem(String aCommand, String aLabel, short aCode)
    {
        // The fields are stored as given, and any of them may be null.
        mCommandName = aCommand;
        mLabel = aLabel;
        mResultCode = aCode;
    }
    
    /** 
     * Constructor that takes the result code and sets name and label to null
     * @param aCode Result code
     */
    public ExportOutputResultItem(short aCode)
    {
        this(null, null, aCode);
    }
    
    /** Constructor that sets command and label to null and the result code to 0 */
    public ExportOutputResultItem()
    {
    	// Zero is neither an error (positive) nor a warning (negative) code.
    	this(null, null, (short)0);
    }
    
	/**
	 * @see com.qualara.shared.export.IExportOutputResultItem#getCommandName()
	 */
	public String getCommandName() {
		return mCommandName;
	}

	/**
	 * Set the command name
	 * @param aCommand Command name
	 */
	public void setCommandName(String aCommand) {
		mCommandName = aCommand;
	}

	/**
	 * @see com.qualara.shared.export.IExportOutputResultItem#getLabel()
	 */
	public String getLabel() {
		return mLabel;
	}

	/**
	 * Set the label for this item
	 * @param aLabel Label
	 */
	public void setLabel(String aLabel) {
		mLabel = aLabel;
	}

	/**
	 * @see com.qualara.shared.export.IExportOutputResultItem#getResultCode()
	 */
	public short getResultCode() {
		return mResultCode;
	}

	/**
	 * Set the result code for this item
	 * @param aCode The result code. Warning result codes are negative
	 */
	public void setResultCode(short aCode) {
		// The base setter accepts any short value; the subclasses restrict the sign.
		mResultCode = aCode;
	}
}
