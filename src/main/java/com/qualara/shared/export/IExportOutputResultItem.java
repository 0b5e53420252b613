package com.qualara.shared.export;

/**
 * One export result. The short result code matches the type of the RESULT_ constants in
 * IExportOptions.
 */
public interface IExportOutputResultItem {
	
	/*
	 * Outputs a commandName if set.
	 */
	public String getCommandName();
	public void setCommandName(String commandName);

    /*
	 * Outputs a label for user friendly display if set.
	 */
	public String getLabel();
	public void setLabel(String label);



	/*
	 * Outputs a result code as a short value.
	 */
	public short getResultCode();
    public void setResultCode( short resultCode );
   
    
    
   
}
