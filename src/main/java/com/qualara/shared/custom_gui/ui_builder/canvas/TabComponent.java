/*
 * Builds the header shown in one tab of the frame's tabbed pane: a label whose text is read from
 * the pane and, depending on app type and tab count, a close button. Label clicks activate the tab
 * in the frame, and drags and releases are re-targeted to pane coordinates so the pane can move
 * tabs. Closing a tab removes its PanelDefinition from the template and dialog definition; closing
 * the last tab asks the user first and then rebuilds the frame's canvas without tabs. Registered
 * selection listeners are called by fireSelectionChange.
 */
package com.qualara.shared.custom_gui.ui_builder.canvas;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertDialog;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssButtonGroup;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ToggleButtonAction;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicButtonUI;

public class TabComponent extends JPanel {
	private JButton mCloseButton;
	private JLabel mLabel;
	private BuilderFrame mFrame;
	private DraggableTabbedPane mPane;
	private TabObject mObj;
	private Vector<ISelectionListener> mSelectionListeners;
	
	/**
	 * Shared by every close button: the etched border is painted only while the mouse is over a
	 * button, giving a rollover outline.
	 */
	private final static MouseListener buttonMouseListener = new MouseAdapter() {
		public void mouseEntered(MouseEvent e) {
			Component component = e.getComponent();
			if (component instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) component;
				button.setBorderPainted(true);
				
			}
		}

		public void mouseExited(MouseEvent e) {
			Component component = e.getComponent();
			if (component instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) component;
				button.setBorderPainted(false);
			}
		}
	};
	
	private final MouseListener labelMouseListener = new MouseAdapter() {
		
		// indicate this is the active tab
		@Override
		public void mouseClicked(MouseEvent evt) {
			// The index is looked up on each event because tabs can move or be removed; -1 means
			// this header is no longer in the pane.
			int index = mPane.indexOfTabComponent(TabComponent.this);
			if (index != -1) {
				mFrame.activateTab(TabComponent.this, index);			
			}
		}
		@Override
		public void mouseReleased(MouseEvent evt) {
			// Forwarded with the point converted to the pane, so the pane can finish a drag begun
			// in mouseDragged.
			mPane.mouseReleased(translateEventPoint(evt));
		}
	};
	// allow dragable tabs
	private final MouseMotionListener labelMouseMotionListener = new MouseMotionAdapter() {
		
		@Override
		public void mouseDragged(MouseEvent evt) {
			int tabID = mPane.indexOfTabComponent(TabComponent.this);
			if (tabID != -1) {
				mPane.mouseDragged(translateEventPoint(evt), tabID);
			}
		}
	};
	
	public TabComponent(TabObject obj, BuilderFrame frame) {
		// Left-aligned flow with zero gaps keeps the label and close button packed together.
		super(new FlowLayout(FlowLayout.LEFT,0,0));
		mFrame = frame;
		// The pane is fetched from the frame right below, so a null frame is rejected at once with
		// a clear message.
		if (mFrame == null) {
			throw new NullPointerException("BuilderFrame is null");
		}
		
		mPane = mFrame.getTabbedPane();
		mObj = obj;
		setOpaque(false);
		
		// The label's text is always the pane title at this header's current index, so it follows
		// moves and renames; while the header is not in the pane it is null.
		mLabel = new JLabel() {
			public String getText() {
				int index = mPane.indexOfTabComponent(TabComponent.this);
				if (index != -1) {
					return mPane.getTitleAt(index);
				}
				return null;
			}
		};
		// forward the label's mouse events to the tabbed pane
		mLabel.addMouseListener(this.labelMouseListener);
		mLabel.addMouseMotionListener(labelMouseMotionListener);
		
		add(mLabel);
		mLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 6));

		mCloseButton = new TabCloseButton();

		// Modeler adds a close button only when the pane already has more than one tab, Stats
		// whenever it has at least one; addButton and removeButton change this later.
		if ((((BuilderUtil.getInstance().getAppType() == AppType.MODELER) && (mPane.getTabCount() > 1)) ||
			 ((BuilderUtil.getInstance().getAppType() == AppType.STATS) && (mPane.getTabCount() >= 1)))) {
			add(mCloseButton);

		}
		setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));

		mSelectionListeners = new Vector<ISelectionListener>();
	}
	
	public void addSelectionListener(ISelectionListener listener) {
		if (!mSelectionListeners.contains(listener)) {
			mSelectionListeners.add(listener);
		}
	}
	
	public void fireSelectionChange(CanvasObject obj) {
		Iterator<ISelectionListener> iter = mSelectionListeners.iterator();
		while(iter.hasNext()) {
			ISelectionListener listener = iter.next();
			listener.selectionChanged(obj);
		}
	}
	
	public void setTitle(String title) {
		// The label's getText ignores this stored text, so the pane title set next is what the
		// label actually shows.
		mLabel.setText(title);
		int index = mPane.indexOfTabComponent(this);
		if (index != -1) {
			mPane.setTitleAt(index, title);
		}
	}
	
	public void setToolTip(String toolTip) {
		int index = mPane.indexOfTabComponent(this);
		// The tooltip goes to both the pane and the label, as the label shows its own tooltip when
		// hovered.
		if (index != -1)
			mPane.setToolTipTextAt(index, toolTip);
		mLabel.setToolTipText(toolTip);
	}
	
	public CanvasObject getTabObject() {
		return mObj;
	}

	/**
	 * close Button functionality class
	 *
	 */
	private class TabCloseButton extends JButton implements ActionListener {
		
		public TabCloseButton() {
			int size = 16;
			setPreferredSize(new Dimension(size, size));
			setToolTipText(BuilderResUtil.getTooltip("tab_close"));
			// Make the button look the same for all Laf's
			setUI(new BasicButtonUI());
			// Make it transparent
			setContentAreaFilled(false);
			// No need to be focusable
			setFocusable(false);
			setBorder(BorderFactory.createEtchedBorder());
			setBorderPainted(false);
			// Making nice rollover effect
			// we use the same listener for all buttons
			addMouseListener(buttonMouseListener);
			setRolloverEnabled(true);
			// Close the proper tab by clicking the button
			addActionListener(this);
		}

		public void actionPerformed(ActionEvent e) {
			int index = mPane.indexOfTabComponent(TabComponent.this);
			DialogDefinition dialog = mFrame.getDialogDefinition();
			PanelDefinition panel;
			mFrame.setModified(true);
			
			// Last panel check
			if (mPane.getTabCount() == 1 && index == 0) {
				TabCloseAlertDlg alertDlg = null;
				boolean showAlert = false;
				// Starts at 3, not JOptionPane.OK_OPTION (0), so when no alert is shown only
				// showAlert can let the close go ahead.
				int chk = 3;

				// A panel with elements asks the user; an empty one closes without asking and is
				// treated as a delete.
				if (dialog.getCurrentPanel().getElementCount() != 0) {
					// Show the alert
					alertDlg = new TabCloseAlertDlg(mFrame,
							BuilderResUtil.getString("IDS_LAST_TAB_ALERT_MESG"),
							BuilderUtil.getInstance().getAppVersionString());
					alertDlg.setVisible(true);
					chk = alertDlg.getButtonPressedValue();
				}
				else {
					// panel is already empty
					showAlert = true;
				}

				if ((showAlert) || (chk == JOptionPane.OK_OPTION)) {
					boolean delete = false;
					mPane.remove(index);
					// The panel is removed from the template and dialog when the user left delete
					// selected or the panel was empty; otherwise it stays in the dialog
					// definition.
					if ((alertDlg != null && alertDlg.isDelectedSelected()) || showAlert) {
						// need to delete this panel from the template tree
						delete = true;
						// Panels are looked up by the removed tab's index, so tab order must match
						// the dialog's panel order.
						panel = mFrame.getDialogDefinition().getPanels().get(index);
						mFrame.removePanelFromTemplate(panel);
						mFrame.getDialogDefinition().removePanel(panel);	
					}						

					// With the last tab gone the builder leaves tabbed mode: the pane is emptied
					// and dropped, and the frame rebuilds a single canvas bound to the same dialog
					// definition.
					BuilderUtil.getInstance().setTabbed(false);
					mPane.removeAll();
					mPane = null;
					mFrame.recreatePanelCanvas(false);
					mFrame.getCanvas().setDialogDefinition(dialog);
					if (delete) {
						mFrame.getCanvas().createTextAreaObject();						
					}
				}
			}
			else { // 2+ panels
				if (index != -1) {
					// first remove the tab from the pane
					mPane.remove(index);
					// then remove panel from template 
					panel = mFrame.getDialogDefinition().getPanels().get(index);
					mFrame.removePanelFromTemplate(panel);
					mFrame.getDialogDefinition().removePanel(panel);					
				}
				// For example closing the tab at index 3 refreshes the drop listener of tab 2;
				// closing index 0 or 1 refreshes none here.
				if (index > 1) {
					// update the droplistener for the previous tab
					mFrame.updateDropListenerByTabIndex(index - 1);
				}				
				
				// Outside Stats the one remaining tab loses its close button, matching the
				// constructor rule for Modeler, and its drop listener is refreshed.
				if (BuilderUtil.getInstance().getAppType() != AppType.STATS) {
					if (mPane.getTabCount() == 1) {
						//last tab remaining so remove close button
						TabComponent tabComp = (TabComponent)mPane.getTabComponentAt(0);
						tabComp.removeButton();
						mFrame.updateDropListenerByTabIndex(0);
					}		
				}
			}
		}

		// we don't want to update UI for this button
		public void updateUI() {
		}

		/**
		 * Paints on a copy of the graphics so the translate, stroke and color don't reach later
		 * painting; the cross moves 1 pixel down and right while pressed and turns red on
		 * rollover.
		 */
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D) g.create();
			// shift the image for pressed buttons
			if (getModel().isPressed()) {
				g2.translate(1, 1);
			}
			g2.setStroke(new BasicStroke(2));
			g2.setColor(Color.BLACK);
			if (getModel().isRollover()) {
				g2.setColor(Color.RED);
			}
			int delta = 6;
			// On the 16-pixel button with delta 6 each line runs from 6 to 9, a small cross in the
			// middle.
			g2.drawLine(delta, delta, getWidth() - delta - 1, getHeight()
					- delta - 1);
			g2.drawLine(getWidth() - delta - 1, delta, delta, getHeight()
					- delta - 1);
			g2.dispose();
		}

	}
	
	protected void removeButton() {

		this.remove(mCloseButton);
	}
	
	public void addButton() {
		
		// The close button is added back only when more than one tab exists.
		if (mPane.getTabCount() > 1) {
			this.add(mCloseButton);
		}
	}
	
	/**
	 * Builds a new event whose source is the pane and whose point is the screen location in pane
	 * coordinates; id, time, modifiers, click count and popup flag are copied.
	 */
	private MouseEvent translateEventPoint(MouseEvent evt) {
		Point eventPoint = evt.getLocationOnScreen();
		SwingUtilities.convertPointFromScreen(eventPoint, mPane);
		// need to translate the event because our Drag and Drop is triggered
		// by the canvas
		MouseEvent myEvt = new MouseEvent(mPane, evt.getID(), evt.getWhen(), evt.getModifiers(),
				   eventPoint.x, eventPoint.y, evt.getClickCount(), evt.isPopupTrigger());
		return myEvt;
	}
	/**
	 * Dialog for "Delete This Panel" message
	 */
	class TabCloseAlertDlg extends BuilderAlertDialog {
		private JRadioButton        mDeleteButton;
	    private JRadioButton        mConvertButton;

	    public TabCloseAlertDlg(JFrame frame, String msg, String title){

	        super(frame, BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), 
		        	BuilderUtil.getInstance().getAppLocale()), msg, title,
		        	BuilderAlertPane.IconType.eQuestion, BuilderAlertPane.OptionType.OK_CANCEL_OPTION, null, null);
          
            setLocationRelativeTo(frame);          
	    }

	    public boolean isDelectedSelected() {
	    	return mDeleteButton.isSelected();
	    }
	    
	    /**
	     * Puts both radio buttons in one group with delete selected by default; addComponents
	     * places them, so they must exist first.
	     */
	    protected void initVars(){
	    	
		    super.initVars();		    
		      
		    SpssButtonGroup group = new SpssButtonGroup();

		    ToggleButtonAction mDeleteAction  = new ToggleButtonAction(this, "IDS_LAST_TAB_ALERT_DELETE_BUTTON");
		    mDeleteButton    = new JRadioButton(mDeleteAction);

		    ToggleButtonAction mConvertAction  = new ToggleButtonAction(this, "IDS_LAST_TAB_ALERT_CONVERT_BUTTON");
		    mConvertButton  = new JRadioButton(mConvertAction);

		    group.add(mDeleteButton);
		    group.add(mConvertButton);
		    
		    mDeleteButton.setSelected(true);
	    }
	    
	    protected void addComponents(boolean disableOK){

		    super.addComponents(disableOK);
		    GridBagConstraints gbc = new GridBagConstraints();
		    int iAnchor = GridBagConstraints.FIRST_LINE_START;

		    int alertIndent =  DialogUtil.getGroupBoxInnerMargin();
		    
		    // Insets are multiples of the group box inner margin; the convert option in the next
		    // row also gets three margins below and weighty 1, taking the spare vertical space.
		    Insets alertInsets = new Insets(alertIndent*2, alertIndent*3, 0, alertIndent);
		    gbc.weightx = 0;
		    gbc.weighty = 0;
		    gbc.fill = GridBagConstraints.NONE;
		    DialogUtil.addUsingGBL(mViewPanel, mDeleteButton, gbc, 1, 1, 1, 1, iAnchor, alertInsets);

		    gbc.weighty = 1;
		    alertInsets.set(alertIndent*2, alertIndent*3, alertIndent*3, alertIndent);
		    DialogUtil.addUsingGBL(mViewPanel, mConvertButton, gbc, 1, 2, 1, 1, iAnchor, alertInsets);
	    }
	}

}
