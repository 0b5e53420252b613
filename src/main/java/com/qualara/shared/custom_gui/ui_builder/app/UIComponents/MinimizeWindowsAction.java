package com.qualara.shared.custom_gui.ui_builder.app.UIComponents;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;

/**
 * This class is called from the Window menu to minimize all open windows.
 *
 */
@SuppressWarnings("serial")
public class MinimizeWindowsAction extends SpssAction
{
	public MinimizeWindowsAction()
	{
		this("window_min_all");
	}
	
	public MinimizeWindowsAction(String name)
	{
		super(name);
		// Configured with false; the meaning of that flag is defined in SpssAction.
		configureAction(false);
	}
	
	public void actionPerformed(ActionEvent event)
	{
		JFrame[] frames = BuilderUtil.getInstance().getAllFrames();
		// Every frame reported by BuilderUtil is minimized, including frames that are already
		// iconified.
		for(JFrame frame : frames) frame.setState(JFrame.ICONIFIED);
	}
}
