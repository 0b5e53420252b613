/*
 * Holds one tabbed panel as a transparent GridBagLayout container that draws nothing, and owns the
 * TabComponent header made for it. Title, tooltip and selection listener changes are passed to
 * that header so the tabbed pane follows the panel.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;

import java.awt.Graphics2D;
import java.awt.GridBagLayout;

public class TabObject extends CanvasObject {
	
	protected TabComponent mTabComp;
	
	public TabObject(PanelDefinition def, BuilderFrame frame) {
		super(def);
		
		mTabComp = new TabComponent(this, frame);
		setLayout(new GridBagLayout());
		// We don't draw anything. We're just a holder object
		setOpaque(false);
	}
	
	public TabComponent getTabComponent() {
		return mTabComp;
	}
		
	void render(Graphics2D g) {
		// We don't do anything here.
	}
	

	
	public void addSelectionListener(ISelectionListener listener) {
		mTabComp.addSelectionListener(listener);
	}
	
	
	public void setControlTitle(String title) {
		super.setControlTitle(title);
		mTabComp.setTitle(title);
	}
	
	public void setControlTip(String toolTip) {
		super.setControlTip(toolTip);
		mTabComp.setToolTip(toolTip);
	}
}
