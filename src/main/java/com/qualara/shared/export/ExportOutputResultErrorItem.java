package com.qualara.shared.export;

/** 
 * <p/com.qualara.shared.export ExportOutputResultErrorItem
 *  </br></br> 
 *  <b> Description: </b> Class to hold the data for an Export Output results error item. 
 *  </br> 
 * The returned exception results are base result item objects. The set error code is positive.
 * A list of result error codes is defined in {@link IExportOptions}.
 * </br></br>
 * </p>
 *  @boh.canchange
 *  @see IExportOptions 
 */
public class ExportOutputResultErrorItem extends ExportOutputResultItem
{
    /** 
     * Constructor that takes the result code
     * @param aErrorCode error code for the result
     */
    public ExportOutputResultErrorItem(short aErrorCode)
    {
        // The code is not validated here, so a zero or negative code can be stored.
        super(aErrorCode);
    }
    
    /**
     * Constructor that takes the command name, label, and code
     * @param aCommand Command name
     * @param aLabel Label
     * @param aCode Result code 
     */
    public ExportOutputResultErrorItem(String aCommand, String aLabel, short aCode)
    {
        super(aCommand, aLabel, aCode);
    }

    /**
     * Set the result code for this error
     * @param aCode The error result code (>0). See {@link IExportOptions}
     * @exception IllegalArgumentException if aCode is not positive
     */
    @Override
    public void setResultCode(short aCode)
    {
        // Zero is rejected along with negatives, since error codes must be at least 1.
        if(aCode < 1)
        {
            // This check runs only through the setter; the constructors pass the code straight to
            // the base class without validating it.
            throw new IllegalArgumentException("Error codes are positive integers. See com.qualara.shared.export.IExportOptions");
        }
        super.setResultCode(aCode);
    }
}
