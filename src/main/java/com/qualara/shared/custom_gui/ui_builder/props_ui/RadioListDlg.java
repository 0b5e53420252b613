/*
 * Shows a modal ItemListTable editor for one canvas object, with the table in a scroll pane, its
 * up and down buttons beside it, and OK, Cancel and Help below. The dialog only lays out and sizes
 * the components and routes the three actions. The table itself holds the temporary radio buttons,
 * which OK commits and saves and Cancel or a window close clears.
 */
package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.UIToolDialogUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;

/**
 * Modal dialog for a radio list. OK keeps the temporary radio buttons and saves the table, while
 * Cancel or closing the window discards them.
 */
public class RadioListDlg extends JDialog{

	private ItemListTable mTable;
	private BuilderFrame mFrame;

	/**
	 * The dialog is modal, so setVisible blocks the caller until OK or Cancel disposes it. init
	 * runs before pack so pack sees the preferred size of 700x200 set in init, and setSize then
	 * replaces that with 1000 wide by LIST_HEIGHT (225) high.
	 */
	public RadioListDlg(BuilderFrame dlg, String title,CanvasObject canObj) throws HeadlessException {
		super(dlg,title,true);
		mFrame = dlg;
		this.init(canObj);
		this.pack();
		this.setSize(new Dimension(1000,LIST_HEIGHT));;
		this.setLocationRelativeTo(dlg);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				//discard the temporary radio buttons, as Cancel does
				mTable.clearTempRB();
			}
		});

	}
	/**
	 * Used only as the dialog height in the constructor, where it overrides the height chosen by
	 * pack.
	 */
	static final int LIST_HEIGHT = 225;
	private void init(CanvasObject canvasObj) {

		setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		
		final GridBagLayout gridbag = new GridBagLayout();
		// One constraints object is reused and changed between adds, so the order matters: the
		// scroll pane is added while fill is BOTH with weights of 1, so it takes the spare space.
		final GridBagConstraints gbc = new GridBagConstraints();
		JPanel gridPanel = new JPanel(gridbag);

		// Set constraints attributes common to all componets in control panel grids and upper grids
		Insets insets = new Insets(0, 0, 0, 0);
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		int anchor = GridBagConstraints.FIRST_LINE_END;

		// Radio List table
		mTable = new ItemListTable(mFrame, canvasObj);
		mTable.setBorder(BorderFactory.createEtchedBorder());
		TableColumnModel cm = mTable.getColumnModel();
		cm.setColumnMargin(1);
		JScrollPane scrollPane = new JScrollPane(mTable);
		scrollPane.setPreferredSize(new Dimension(700,200));

		DialogUtil.addUsingGBL(gridPanel, scrollPane, gbc, 0, 0, 1, 1, anchor, insets);

		// Radio List table Buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridBagLayout());
		// Reset before the buttons are added, so the up and down buttons keep their natural size
		// instead of stretching.
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(buttonPanel, mTable.getUpButton(), gbc, 0, 0, 1, 1, anchor, insets);
		DialogUtil.addUsingGBL(buttonPanel, mTable.getDownButton(), gbc, 0, 1, 1, 1, anchor, insets);
		gbc.weightx = 0;
		// Giving the button column a vertical weight of 1 lets it span the grid height, and
		// FIRST_LINE_END pins the buttons to its top-right corner.
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(gridPanel, buttonPanel, gbc, 1, 0, 1, 1, anchor, insets);
		gbc.weightx = 0;
		gbc.weighty = 1;
		DialogUtil.addUsingGBL(gridPanel, buttonPanel, gbc, 1, 0, 1, 1, anchor, insets);
		add(gridPanel);
		
		JPanel btnPanel = new JPanel();
        btnPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		btnPanel.add(new JButton(new OKAction() ) );
		btnPanel.add(new JButton(new CancelAction()));
		btnPanel.add(new JButton(new HelpAction()));
		// Called after all three buttons are in the panel so that it works on the full set.
		UIToolDialogUtil.normalizeButtonWidths(btnPanel);
		add(btnPanel);
		
		setPreferredSize(new Dimension(700, 200));

	}
    class HelpAction extends AbstractAction {		
        HelpAction() {
        	putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
        }
        public void actionPerformed(ActionEvent e) {
        	BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_radioprops");
        }
    }	
    class CancelAction extends AbstractAction {
    	public CancelAction(){
            putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
    	}
    	public void actionPerformed(ActionEvent e) {
			//discard the temporary radio buttons
			mTable.clearTempRB();
			dispose();			
        }
	}    
    class OKAction extends AbstractAction {
		public OKAction() {
			putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
		}
		public void actionPerformed(ActionEvent e) {
			// Ending an open cell edit first moves the value still in the editor into the table,
			// so saveData below includes it.
			if (mTable.isEditing())
				mTable.getCellEditor().stopCellEditing();;

			//keep the temporary radio buttons and save the table data
			mTable.makeTempRBPermanent();
			mTable.saveData();
			mFrame.setModified(true);
			dispose();
        }
	} 
  
}
