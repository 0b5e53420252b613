package com.qualara.shared.export;

/** 
 * <p/com.qualara.shared.export ExportOutputResultWarningItem
 *  </br></br> 
 *  <b> Description: </b> Class to hold the data for Export Output warnings. 
 *  The returned exception results are base result item objects. The set warning code is negative.
 *  A list of result warning codes is defined in {@link IExportOptions}.
 * </br></br>
 * </p>
 *  @boh.canchange
 *  @see IExportOptions 
 */
public class ExportOutputResultWarningItem extends ExportOutputResultItem
{
	 /** 
     * Constructor that takes the result code
     * @param aWarningCode Warning code for the result
     */
    public ExportOutputResultWarningItem(short aWarningCode)
    {
        // The code is not validated here, so a non-negative code can be stored.
        super(aWarningCode);
    }
    
    /**
     * Constructor that takes the command name, label, and code
     * @param aCommand Command name
     * @param aLabel Label
     * @param aCode Result code 
     */
    public ExportOutputResultWarningItem(String aCommand, String aLabel, short aCode)
    {
        super(aCommand, aLabel, aCode);
    }
    
	/**
	 * @see com.qualara.shared.export.ExportOutputResultItem#setResultCode(short)
	 * @exception IllegalArgumentException if aCode is not negative
	 */
    @Override
    public void setResultCode(short aCode)
    {
    	// Zero is rejected, since warnings must be at most -1.
    	if(aCode > -1)
    	{
    		throw new IllegalArgumentException("Warning codes are negative integers. See com.qualara.shared.export.IExportOptions");
    	}
    	super.setResultCode(aCode);
    }
}
