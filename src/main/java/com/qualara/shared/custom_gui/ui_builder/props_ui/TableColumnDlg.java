package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ComponentsArrowButton;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.PlainList;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssArrowButton;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.TableColItem;
import com.qualara.uitools.ui_builder.definition.TableDefinition;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;

/**
 * Dialog for editing the columns of a table control and linking the table to a key provider
 * field chooser.
 */
public class TableColumnDlg extends BaseDialog implements ActionListener
{
	private BuilderFrame mFrame;
	private TableDefinition mTableDef;
	private ItemListTable mTable;
	private Vector<TableColItem> mOrigColumns;
	// Controls for the field chooser
	private JLabel mChooserListLabel;
	private PlainList	mFieldChooserList;
	private DefaultListModel<String> mFieldChooserListModel;
	private JLabel mTargetListLabel;
	private PlainList	mTargetList;
	private DefaultListModel<String> mTargetListModel;
	private TableLinkArrowButton mArrowButton;
	private Vector<String> mChooserControlIDs;
	private JLabel mLinkedColLabel;
	private JComboBox mLinkedColumn;
	private DefaultComboBoxModel <String> mLinkedColModel;
	private boolean mOKPressed;
	private JButton mOkButton;

	public TableColumnDlg(BuilderFrame frame, String title, CanvasObject canvasObj)
					throws HeadlessException
	{
		super(frame, title, true, BuilderResUtil.getBundle(BuilderResBundle.getDefaultResourceBundleName(), BuilderUtil.getInstance().getAppLocale()),
							  BuilderResBundle.getImageFolder());
		mFrame = frame;
		mTableDef = (TableDefinition) canvasObj.getCtrlDef();
		init(canvasObj);
		pack();
		setLocationRelativeTo(frame);
		// Reset after init and pack; only OKAction sets it to true.
		mOKPressed = false;
	}

	@Override
	public void actionPerformed(ActionEvent evt)
	{
		Object	selected;
		int		selIndex;

		// Has the user pressed the arrow to move the key provider variable
		// into or out of the Target list window?
		if (evt.getSource() instanceof ComponentsArrowButton)
		{
			// Are we moving a key provider control field name to the
			// Target list window?
			if ((mArrowButton.getArrowOrientation() == SpssArrowButton.ButtonOrientation.right))
			{
				// Add only ONE item (from the left Chooser list box) to the Target list box.
				// Also, remove from the left list box the item we just added
				selIndex = mFieldChooserList.getSelectedIndex();
				// The size check keeps the target list to at most one entry even if the button
				// stays enabled; a second press with a full target list only flips the arrow.
				if (selIndex >= 0 && mTargetList.getModel().getSize() == 0)
				{
					selected = mFieldChooserListModel.getElementAt(selIndex);
					mTargetListModel.addElement((String) selected);
					mFieldChooserListModel.remove(selIndex);
					enableLinkDropdown();
				}

				// Point the arrow button left. Only one key provider is allowed.
				mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.left);
			}
			else // Must be moving from the Target list window back to field chooser list box
			{
				// Remove from the right Target list box the var name selected and add it back to
				// the left list box at its original position. A table can have only ONE Key
				// Provider, so when one is moved back, the right list will be empty.
				selIndex = mTargetList.getSelectedIndex();
				if (selIndex >= 0)
				{
					selected = mTargetListModel.getElementAt(selIndex).toString();
					// findIndex looks up the position in the full id vector, not in the current
					// left model. With ids [A, B, C] and B moved out, B returns to index 1, which
					// is right because only one item can be missing from the left list at a time.
					int orderIndex = findIndex((String) selected);
					// orderIndex is never -1 here, since every target entry came from
					// mChooserControlIDs.
					mFieldChooserListModel.insertElementAt((String) selected, orderIndex);
					mTargetListModel.remove(selIndex);
					enableLinkDropdown();
				}

				// Refix the arrow button to now point right
				mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
			}
		}
	}

		public void doHelp()
		{
				BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_tablecols");
		}

		protected JPanel setupCmdButtonPanel()
		{
				Action			act;

				JPanel panel = new JPanel(true);
				Insets insets = DialogUtil.getStandardButtonInsets();
				boolean stackCmdButtons = DialogUtil.areCommandButtonsBelow();

				act = new OKAction();
				mOkButton = new JButton(act);
				act = new CancelAction();
				JButton cancelButton = new JButton(act);
				act = new HelpAction();
				JButton helpButton = new JButton(act);
				DialogUtil.setupMacHelpButton(helpButton);

				if (stackCmdButtons)
				{
						// Buttons placed along the bottom of the dialog
						panel.setBorder(new EmptyBorder(
								DialogUtil.getMainButtonGap(), 0, 0, 0));

						int gap = insets.left + insets.right;

						if (OSInfo.getOSType() == OSInfo.OSType.MAC)
						{
	            // Help button on the left, Cancel and OK on the right.
	            panel.setLayout(new GridBagLayout());
	            GridBagConstraints gbc = new GridBagConstraints();
	            Insets tmpIns = new Insets(0, gap, 0, 0);
	            gbc.weightx = 0.0;
	            gbc.weighty = 1.0;
	            gbc.fill = GridBagConstraints.HORIZONTAL;
	            DialogUtil.addUsingGBL(panel, helpButton, gbc,
	                0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
	            gbc.weightx = 1.0;
	            gbc.fill = GridBagConstraints.NONE;
	            DialogUtil.addUsingGBL(panel, cancelButton, gbc,
	                1, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, tmpIns);
	            gbc.weightx = 0.0;
	            gbc.fill = GridBagConstraints.HORIZONTAL;
	            DialogUtil.addUsingGBL(panel, mOkButton, gbc,
	                2, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, tmpIns);
						}
						else    // Placed horizontally
						{
								panel.setLayout(new FlowLayout(FlowLayout.CENTER, gap, 0));
								panel.add(mOkButton);
								panel.add(cancelButton);
								panel.add(helpButton);
						}
				}
				else    // Placed all on the right and vertically
				{
						panel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));

						int gap = insets.top + insets.bottom;
						panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
						panel.add(Box.createVerticalStrut(gap * 2));
						panel.add(mOkButton);
						panel.add(Box.createVerticalStrut(gap));

						panel.add(cancelButton);
						panel.add(Box.createVerticalStrut(gap));
						panel.add(helpButton);
						panel.add(Box.createVerticalStrut(gap));
				}

				// Set up the OK button to be the default button.
				getRootPane().setDefaultButton(mOkButton);

				return panel;
		}

		private void init(CanvasObject canvasObj)
		{
				JPanel			mainPanel = getViewPanel();

				GridBagConstraints gbc = new GridBagConstraints();
				Insets insets = new Insets(0, 0, 0, 0);
				int anchor = GridBagConstraints.FIRST_LINE_END;

				// The Table panel controls go inside a panel. Along the right of the
				// panel are the UP DOWN buttons to move items in the table
				JPanel tblPnl = new JPanel();
				tblPnl.setLayout(new GridBagLayout());

				gbc.weightx = gbc.weighty = 1.0;
				gbc.fill = GridBagConstraints.BOTH;
				mTable = new ItemListTable(mFrame, canvasObj);
				mTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

				mTable.setBorder(BorderFactory.createEtchedBorder());
				mTable.getColumnModel().setColumnMargin(1);
				
				mTable.getModel().addTableModelListener(new TableModelListener()
				{
					@Override
					public void tableChanged(TableModelEvent event)
					{
						// Column 0 holds the column id and column 2 the content type, so edits to
						// either, and row inserts or deletes, can change the VarName columns; the
						// linked-column list is rebuilt from the table rather than from the saved
						// definition.
						if (event.getType() != TableModelEvent.UPDATE || event.getColumn() == 0
								|| event.getColumn() == 2 || event.getColumn() == TableModelEvent.ALL_COLUMNS)
							enableLinkPanelControl(false);
					}
				});

				JScrollPane scrollPane = new JScrollPane(mTable);
				// The table area asks for 720 by 200 pixels; the width also sizes the columns
				// indirectly through the viewport.
				scrollPane.setPreferredSize(new Dimension(720, 200));
				DialogUtil.addUsingGBL(tblPnl, scrollPane, gbc, 0, 0, 1, 1, anchor, insets);

				JPanel upDownPanel = new JPanel();
				upDownPanel.setLayout(new GridBagLayout());
				gbc.fill = GridBagConstraints.NONE;
				gbc.weightx = 0.0;
				gbc.weighty = 0.0;
				DialogUtil.addUsingGBL(upDownPanel, mTable.getUpButton(), gbc, 0, 0, 1, 1, anchor, insets);
				DialogUtil.addUsingGBL(upDownPanel, mTable.getDownButton(), gbc, 0, 1, 1, 1, anchor, insets);
				gbc.weightx = 0.0;
				gbc.weighty = 1.0;
				DialogUtil.addUsingGBL(tblPnl, upDownPanel, gbc, 1, 0, 1, 1, anchor, insets);

				gbc.fill = GridBagConstraints.HORIZONTAL;
				gbc.weightx = 1.0;
				gbc.weighty = 0.0;
				DialogUtil.addUsingGBL(mainPanel, tblPnl, gbc, 0, 0, 2, 1, anchor, insets);

				// Now add the linked controls across the bottom
				gbc.weightx = 0.0;
				gbc.weighty = 1.0;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				insets.set(10, 0, 20, 10);
				DialogUtil.addUsingGBL(mainPanel, setupLinkPanel(), gbc, 0, 1, 1, 1, anchor, insets);
				gbc.weightx = 1.0;
				gbc.fill = GridBagConstraints.BOTH;
				DialogUtil.addUsingGBL(mainPanel, new JPanel(), gbc, 1, 1, 1, 1, anchor, insets);

				// Now set the preferred column widths
				setupColumnWidths();

				// Load up the various dropdowns and buttons
				loadData();
		}

		private JPanel setupLinkPanel()
		{
			JPanel pnl = new JPanel();
			pnl.setLayout(new GridBagLayout());
			TitledBorder pnlBorder = new TitledBorder(BuilderResUtil.getString("IDS_TABLE_ACTION_BUTTON_DLG_TITLE"));
			pnl.setBorder(pnlBorder);
			GridBagConstraints gbc = new GridBagConstraints();
			Insets control_insets = DialogUtil.getStandardControlInsets();
			Insets insets = (Insets) control_insets.clone();
			int anchor = GridBagConstraints.FIRST_LINE_START;

			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;

// -------------------------------------------------------------------------
// Label and list for the controls to the Left.
// -------------------------------------------------------------------------
			mChooserListLabel = DialogUtil.createLabel("IDS_FIELD_CHOOSER_LIST");
			insets.set(1, 2, 1, 2);
			DialogUtil.addUsingGBL(pnl, mChooserListLabel, gbc, 0, 0, 1, 1, anchor, insets);
			
			mFieldChooserList = new PlainList("IDS_FIELD_CHOOSER_LIST");
			mChooserListLabel.setLabelFor(mFieldChooserList);
			mFieldChooserListModel = new DefaultListModel<String>();
			mFieldChooserList.setModel(mFieldChooserListModel);
			mFieldChooserList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Put the chooser list into a scroll pane. This list holds the ids of the multiple
			// Field Chooser controls on the current panel. The list is 150 wide and 6 items long.
			JScrollPane scrolledLeft = new JScrollPane(mFieldChooserList);
			scrolledLeft.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrolledLeft.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The height is six rows of the list's fixed cell height.
			scrolledLeft.setPreferredSize(new Dimension(150, mFieldChooserList.getFixedCellHeight() * 6));
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			insets.set(1, 2, 10, 2);
			DialogUtil.addUsingGBL(pnl, scrolledLeft, gbc, 0, 1, 1, 3, anchor, insets);


// -------------------------------------------------------------------------
// Label and list for the controls to the Right. The list holds at most one item,
// the id of the Key Provider.
// -------------------------------------------------------------------------
			mTargetListLabel = DialogUtil.createLabel("IDS_SELECTED_LIST");
			mTargetList = new PlainList("IDS_SELECTED_LIST");
			mTargetListLabel.setLabelFor(mTargetList);
			mTargetListModel = new DefaultListModel<String>();
			mTargetList.setModel(mTargetListModel);

			mTargetList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// The target list is sized for a single row plus a small margin, and its scroll bars
			// are turned off since it never holds more than one id.
			Dimension d = new Dimension(150, mTargetList.getFixedCellHeight() + 6);
			mTargetList.setMaximumSize(d);
			JScrollPane scrolledRight = new JScrollPane(mTargetList);
			scrolledRight.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			scrolledRight.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrolledRight.setPreferredSize(d);
			// Create the arrow button and register both components with it. Always start it pointing right
			mArrowButton = new TableLinkArrowButton();
			mArrowButton.registerComponents(mFieldChooserList, SpssArrowButton.ButtonOrientation.right);
			mArrowButton.registerComponents(mTargetList, SpssArrowButton.ButtonOrientation.left);
			// Set after both registrations so the button starts pointing right whatever the
			// registration order leaves.
			mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.right);
			mArrowButton.addActionListener(this);

			// Add the arrow button between the two lists
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			insets.set(1, 8, 8, 8);
			DialogUtil.addUsingGBL(pnl, mArrowButton, gbc, 1, 1, 1, 4, anchor, insets);


			// Add the label for the Selected area of the Key Provider indicator
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			insets.set(1, 2, 1, 2);
			DialogUtil.addUsingGBL(pnl, mTargetListLabel, gbc, 2, 0, 1, 1, anchor, insets);
			// Add the right scrolled text list box.
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1.0;
			gbc.weighty = 0.0;
			insets.set(1, 2, 8, 2);
			DialogUtil.addUsingGBL(pnl, scrolledRight, gbc, 2, 1, 1, 1, anchor, insets);


// -------------------------------------------------------------------------
// Now add the Dropdown list of linked column names. It is disabled if the table does not have
// any VarName columns.
// -------------------------------------------------------------------------
			mLinkedColLabel = DialogUtil.createLabel("IDS_LINKED_COLUMN");
			mLinkedColumn = new JComboBox<String>();
			mLinkedColLabel.setLabelFor(mLinkedColumn);

			mLinkedColModel = new DefaultComboBoxModel<String>();
			mLinkedColumn.setModel(mLinkedColModel);

			// Add the label and the dropdown control to the panel
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 1.0;
			gbc.weighty = 0.0;
			insets.set(4, 2, 1, 2);
			DialogUtil.addUsingGBL(pnl, mLinkedColLabel, gbc, 2, 2, 1, 1, anchor, insets);

			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			insets.set(1, 2, 10, 2);
			DialogUtil.addUsingGBL(pnl, mLinkedColumn, gbc, 2, 3, 1, 1, anchor, insets);


			return pnl;
		}

// Load up the left list of Key Provider names as well as the right list
// that holds the name of the key provider. Also, load up the dropdown holding the Table
// Column Names that have a data type of VarName.

		private void loadData()
		{
			// The left list holds the ids of the multiple Field Chooser controls
			// on the current panel.
			mFieldChooserListModel.removeAllElements();
			getComboItems();
			for (String displayName : mChooserControlIDs)
				mFieldChooserListModel.addElement(displayName);

			// Now the right list box with the key provider, IF one has been defined. This value
			// MUST match a value in the left list. If not, then it will be cleared.
			String keyProvider = mTableDef.getKeyProviderName();
			// A stored key provider that no longer names a multiple field chooser on the current
			// panel is cleared from the definition right away, even if the dialog is later
			// cancelled. When there are no chooser ids at all, the stored name is left as it is.
			if (mChooserControlIDs.size() > 0 && keyProvider.length() > 0)
			{
				int orderIndex = findIndex(keyProvider);
				if (orderIndex >= 0)
				{
					mTargetListModel.addElement(keyProvider);
					// Have to remove it from the field chooser list box to the left.
					mFieldChooserListModel.remove(orderIndex);
					// Reposition the Arrow button to point left now that the key provider is in the right
					mArrowButton.setArrowOrientation(SpssArrowButton.ButtonOrientation.left);
					// This runs before the linked-column combo is loaded, so it sees the old combo
					// contents; the enableLinkPanelControl call at the end of loadData settles the
					// final state.
					enableLinkDropdown();
				}
				else
					// It is a BAD value. Set the table def to an empty string.
					mTableDef.setKeyProviderName("");
			}


			// Now load the dropdown combobox with the names of the VarName type columns. If
			// there are none, disable the combobox.
			mLinkedColModel.removeAllElements();
			Vector<TableColItem> vec = mTableDef.getColumns();
			TableColItem item;
			for (int i = 0; i < vec.size(); i++)
			{
				item = vec.get(i);
				if (item.getContentType() == TableColItem.ColContentType.VarName)
					mLinkedColModel.addElement(item.getColId());
			}
			if (mLinkedColModel.getSize() == 0)
				mLinkedColumn.setEnabled(false);
			else
			{
				String prev = mTableDef.getKeyAttribute();
				// A stored key attribute is reselected only if it still names a VarName column;
				// otherwise the combo keeps its default selection.
				if (prev.length() > 0 && mLinkedColModel.getIndexOf(prev) >= 0)
						mLinkedColModel.setSelectedItem(prev);
			}

			// Now enable/disable the linked panel controls
			enableLinkPanelControl(true);
		}

// Build a vector holding the ids of the multiple Field Chooser controls on the current panel,
// including those nested in sub-panels and radio items.
		private void getComboItems()
		{
			// A fresh vector on each call, so reloading does not keep ids from earlier loads.
			mChooserControlIDs = new Vector<String>();
			PanelDefinition panelDef = mFrame.getCanvas().getDialogDefinition().getCurrentPanel();
			loadFieldChooserIds(panelDef, mChooserControlIDs);
		}

// Method used to walk the current Page (the current panel, or PanelDefinition) and find any and all
// Field Chooser controls. Once any Field Chooser control is found, we will retrieve its
// named id
		private void loadFieldChooserIds(PanelElementDefinition container, Vector<String> comboItems)
		{
			int numElements;
			RadioGroupDefinition rgDef;

			// Only panels and radio items contain elements; anything else ends the walk for that
			// branch.
			if (container instanceof PanelDefinition)
				numElements = ((PanelDefinition) container).getElementCount();
			else if (container instanceof RadioItemDefinition)
				numElements = ((RadioItemDefinition) container).getElementCount();
			else
				return;

			PanelElementDefinition child;
			for (int i = 0; i < numElements; i++)
			{
				if (container instanceof PanelDefinition)
					child = ((PanelDefinition) container).getPanelElement(i);
				else
					child = ((RadioItemDefinition) container).getPanelElement(i);

				// If the child is a Field Chooser Control AND a MULTIPLE Chooser, then add its id to the
				// combobox vector
				if ((child instanceof FieldChooserDefinition) &&
                        ((FieldChooserDefinition) child).getChooserType() == FieldChooserDefinition.ChooserType.multiple)
					comboItems.add(child.getControlId());

				// Check it is a Panel if we have to call this method again
				if (child instanceof PanelDefinition)
					loadFieldChooserIds(child, comboItems);
				else if (child instanceof RadioGroupDefinition)
				{
					rgDef = (RadioGroupDefinition) child;
					for (int j = 0; j < rgDef.radioItemCount(); j++)
						loadFieldChooserIds(rgDef.getRadioItem(j), comboItems);
				}
			}   // for i
		}

// Find the passed string within the vector and return its index, or -1 if it is not there
		private int findIndex(String find)
		{
			// Starts at -1 so the first entry gets index 0 after the increment.
			int i = -1;
			for (String entry : mChooserControlIDs)
			{
				i++;
				if (find.equals(entry))
					return i;
			}
			return -1;
		}

// Is the linked column combo box within the linked panel to be enabled?
		private void enableLinkDropdown()
		{
			boolean enable = false;
			// The dropdown needs an enabled chooser list, a key provider in the target list and at
			// least one VarName column; losing any of these disables both label and combo.
			if (mFieldChooserList.isEnabled() && mTargetListModel.getSize() > 0 && mLinkedColModel.getSize() > 0)
				enable = true;
			mLinkedColLabel.setEnabled(enable);
			mLinkedColumn.setEnabled(enable);
		}

// Enables or disables the linked panel controls. The chooser lists, their labels and the arrow
// button are enabled only if there is at least one VarName column and at least one chooser id
// in either list. Unless initializing, the VarName column names are first reloaded from the table.
	private void enableLinkPanelControl(boolean bInit)
	{
		boolean b = false;
		if (!bInit)
		{
			// First acquires a list of the valid column names from the table.
			int rCount = mTable.getRowCount();
			Object linkedCol = mLinkedColModel.getSelectedItem();
			mLinkedColModel.removeAllElements();
			Object tmp1, tmp2;
			for (int i = 0; i < rCount; i++)
			{
				// Column 2 is the content type and column 0 the column id; rows with a blank type
				// or a blank id add nothing.
				tmp1 = mTable.getValueAt(i, 2);
				if (tmp1 != null && tmp1.toString().length() > 0)
				{
					if (mTable.getTableContentType(tmp1.toString()) == TableColItem.ColContentType.VarName)
					{
						tmp2 = mTable.getValueAt(i, 0);
						if (tmp2 != null && tmp2.toString().length() > 0)
							mLinkedColModel.addElement(tmp2.toString());
					}
				}
			}
			if (linkedCol != null && mLinkedColModel.getIndexOf(linkedCol) >= 0)
				mLinkedColModel.setSelectedItem(linkedCol);
		}

		// The chooser controls stay enabled while a key provider sits in the target list even if
		// the left list is empty, so it can still be moved back.
		if (mLinkedColModel.getSize() > 0 && (mFieldChooserList.getModel().getSize() > 0 ||
						mTargetList.getModel().getSize() > 0))
			b = true;
		mChooserListLabel.setEnabled(b);
		mFieldChooserList.setEnabled(b);
		mTargetListLabel.setEnabled(b);
		mTargetList.setEnabled(b);
		mArrowButton.setEnabled(b);

		// Enable the linked column dropdown
		enableLinkDropdown();
	}

// Sets the preferred column widths as fractions of the table's preferred viewport width.
	private void setupColumnWidths()
	{
		// Nine fractions, one per table column, summing to 1.0; the loop assumes the table has at
		// least nine columns. Example: a 720 pixel viewport gives the last column 144 pixels and
		// the first 57.
		double widthPercents[] = { 0.08, 0.12, 0.07, 0.13, 0.13, 0.07, 0.14, 0.06, 0.20 };
		TableColumnModel tcm = mTable.getColumnModel();
		int tWidth;

		// Widths come from the table's preferred viewport size, not from the 720 pixel scroll pane
		// size set in init.
		tWidth = mTable.getPreferredScrollableViewportSize().width;

		int i = 0;
		for (double widthPct: widthPercents)
		{
			tcm.getColumn(i++).setPreferredWidth((int) (tWidth * widthPct));
		}
	}

// Called on OK. Stores the Key Provider field chooser name and its linked column
// in the table definition, or clears both if there is no key provider.

	private void saveLinkData()
	{

		// See if the chooserlist and target list box are active. If so, then we have data
		// for the Key Provider
		if (mTargetList.isEnabled() && mTargetListModel.getSize() > 0)
		{
			mTableDef.setKeyProviderName(mTargetListModel.getElementAt(0).toString());
			// See if we have a linked col.
			if (mLinkedColModel.getSize() > 0 && mLinkedColModel.getSelectedItem() != null)
				mTableDef.setKeyAttribute(mLinkedColModel.getSelectedItem().toString());
			else
				mTableDef.setKeyAttribute("");
			// Saving also sets the frame modified, and the clearing branch does not, though
			// OKAction marks the frame modified anyway.
			mFrame.setModified(true);
		}
		else // The chooser list and target list are disabled or empty. Reset the Def.
		{
			mTableDef.setKeyProviderName("");
			mTableDef.setKeyAttribute("");
		}
	}

	public boolean isOKButtonPressed()
	{
			return mOKPressed;
	}

//------------------------------------------------------------------------------------------------
//  ****************** Inner Classes ***************************
//------------------------------------------------------------------------------------------------

	// The right to left button used to move the key provider item into and out of the Target List window
	class TableLinkArrowButton extends ComponentsArrowButton
	{
		@Override
		protected void updateEnable(SpssArrowButton.SrcDestHolder holder)
		{
			if (holder == null)
					return;

			// Only one key provider is allowed, so disable moving right once the target list holds one
			setEnabled(true);
			// Moving right is blocked once the target holds its one entry; moving left stays
			// enabled.
			if (getArrowOrientation() == SpssArrowButton.ButtonOrientation.right && mTargetListModel.getSize() == 1)
				this.setEnabled(false);
		}
	}   // TableLinkArrowButton



	class HelpAction extends AbstractAction
	{
			HelpAction()
			{
					putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
			}

			@Override
			public void actionPerformed(ActionEvent e)
			{
					doHelp();
			}
	}

	class CancelAction extends AbstractAction
	{
		public CancelAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
		}
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			// Restore the table's original columns
			if(mTable.getCanvasObject().getCtrlDef() instanceof TableDefinition){
				((TableDefinition)mTable.getCanvasObject().getCtrlDef()).addColumns(mTable.getTableOrigCols());
			}
			dispose();
		}
	}
	class OKAction extends AbstractAction
	{
		public OKAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
		}
		@Override
		public void actionPerformed(ActionEvent actionEvent)
		{
			// Commit any cell edit in progress before saving
			if(mTable.isEditing())
				mTable.getCellEditor().stopCellEditing();
			// Columns are saved before the link data, and the link data comes from the combo that
			// tracks the edited table, not from the old definition.
			mTable.saveData();
			saveLinkData();
			// The flag is set before dispose so callers see it once the modal dialog returns.
			mOKPressed = true;
			mFrame.setModified(true);
			dispose();
		}
	}
}   // TableColumnDlg
