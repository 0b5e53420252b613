package com.qualara.shared.custom_gui.ui_builder.peers;

/**
 * This class is an extension of RStatsExtensionObjPeer for the R build
 * extension node; it stores the build syntax.
 * 
 */
public class RStatsBuilderPeer extends RStatsExtensionObjPeer
{

	@Override
	protected void setSyntaxProperty(final String syntax)
	{
		// The build syntax is stored on the node; the builder has no interactor syntax to set.
		extensionObject.setProperty("rbuilder.build_syntax", syntax);		
	}

	@Override
	protected void setInteractorSyntax()
	{
		//  Intentionally empty
	}

}
