/*
 * Shows the syntax editor's keyboard shortcuts as three read-only tables: editing, navigation and
 * bookmarks. initComponents fills three lists of keystroke/action pairs and wraps each list in a
 * two-column table model, a JTable and a scroll pane. addComponents then stacks a label and table
 * for each group in a GridBagLayout, and the column widths are set last. initComponents must run
 * first because the later steps read the tables and scroll panes it creates. Keystroke text uses
 * COMMAND on Mac and CTRL elsewhere, and label mnemonics are set only off Mac.
 */
package com.qualara.shared.syntaxeditor;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.core_tools.system.OSInfo.OSType;
import com.qualara.shared.syntaxeditor.resources.SyntaxEditorResUtil;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * UI for SyntaxEditorKeyboardShortcuts.
 * 
 *
 */
@SuppressWarnings("serial")
public class SyntaxKeyboardShortcutsPanel extends JPanel
{
	JTable mNavigationKeystrokeTable; // Table with view-only content
	KeystrokesTableModel mNavigationKeystrokeTableModel;
	JScrollPane mNavigationKeystrokeTableScrollPane;
	
	JTable mEditingKeystrokeTable; // Table with view-only content
	KeystrokesTableModel mEditingKeystrokeTableModel;
	JScrollPane mEditingKeystrokeTableScrollPane;
	
	JTable mBookmarkKeystrokeTable; // Table with view-only content
	KeystrokesTableModel mBookmarkKeystrokeTableModel;
	JScrollPane mBookmarkKeystrokeTableScrollPane;
	
	// list for keystrokes and action name
	private ArrayList<KeystrokeActionInfo> mNavigationKeystokeActionsInfos = new ArrayList<SyntaxKeyboardShortcutsPanel.KeystrokeActionInfo>();
	/**
	 * The lists created here are replaced by new ones in initComponents, so these initial values
	 * only exist until the constructor runs.
	 */
	private ArrayList<KeystrokeActionInfo> mEditingKeystokeActionsInfos = new ArrayList<SyntaxKeyboardShortcutsPanel.KeystrokeActionInfo>();
	private ArrayList<KeystrokeActionInfo> mBookmarkKeystokeActionsInfos = new ArrayList<SyntaxKeyboardShortcutsPanel.KeystrokeActionInfo>();
	
	/**
	 * Used both as the preferred width of each scroll pane and as the total that
	 * setTableColumnWidths splits between the two columns.
	 */
	private static final int KEYSTROKES_TABLE_WIDTH = 600;
    
    public SyntaxKeyboardShortcutsPanel()
    {
        super();
        // Must come before addComponents and setTableColumnWidths, which use the table and
        // scroll-pane fields this call assigns; in the other order they would still be null.
        initComponents();
        addComponents();
         	
		// Runs after the tables exist; each table gets 180 pixels for the keystroke column and 420
		// for the action column.
		setTableColumnWidths(mNavigationKeystrokeTable);
		setTableColumnWidths(mEditingKeystrokeTable);
		setTableColumnWidths(mBookmarkKeystrokeTable);

		// by default select the first row on Navigation table
		mNavigationKeystrokeTable.getSelectionModel().setSelectionInterval(0, 0);
    }

    private void addComponents()
    {
        GridBagConstraints gbc = new GridBagConstraints();

        JLabel navigationKeystrokesLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL"));
        // Off Mac the access key is unboxed directly with intValue, so the resources must define
        // one for these three label keys; createLabel instead skips a missing key.
        if (OSInfo.getOSType() != OSType.MAC)
			navigationKeystrokesLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_KEYSTROKE_NAVIGATION_LABEL").intValue());
             
        JLabel editingKeystrokesLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_KEYSTROKE_EDITING_LABEL"));
		if (OSInfo.getOSType() != OSType.MAC)
			editingKeystrokesLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_KEYSTROKE_EDITING_LABEL").intValue());
		
		JLabel bookmarkKeystrokesLabel = new JLabel(SyntaxEditorResUtil.getString("IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL"));
		if (OSInfo.getOSType() != OSType.MAC)
			bookmarkKeystrokesLabel.setDisplayedMnemonic(SyntaxEditorResUtil.getAccessKey("IDS_SYNTAX_KEYSTROKE_BOOKMARKS_LABEL").intValue());
        
        Insets inset = new Insets(1, 2, 1, 2);

        {
            // The outer add at the end of this block uses this anchor, and it also gets weight 1.0
            // and fill BOTH, because those are the values gbc holds when that add runs.
            int anchor = GridBagConstraints.FIRST_LINE_START;
            gbc.weightx = 0; gbc.weighty = 0;
            gbc.fill = GridBagConstraints.NONE;                                                    
            
            gbc.weightx = 1.0; gbc.weighty = 1.0;
            gbc.fill = GridBagConstraints.BOTH;

            {
                int newAnchor = GridBagConstraints.FIRST_LINE_START;
                JPanel keystrokesPanel = new JPanel(new GridBagLayout(), true);
                // With the base inset (1,2,1,2), labels get (1,4,1,2) and tables get (1,4,11,2);
                // the extra 10 pixels below each table separate it from the next label.
                Insets newInset = new Insets(inset.top, inset.left * 2, inset.bottom, inset.right);
                Insets tableInset = new Insets(inset.top, inset.left * 2, inset.bottom + 10, inset.right);
                // The Editing Keystrokes label needs to anchor to the first row							
				gbc.weightx = 0; gbc.weighty = 0;
				gbc.fill = GridBagConstraints.HORIZONTAL;                                
				// The groups occupy column 0, rows 0 to 5, in the order editing, navigation,
				// bookmarks. Labels get weight 0 and horizontal fill, so only the tables absorb
				// extra space.
				addUsingGBL(keystrokesPanel, editingKeystrokesLabel, gbc, 0, 0, 1, 1, newAnchor, newInset);
				// Linking the label to the table means pressing the label's mnemonic moves focus
				// to that table.
				editingKeystrokesLabel.setLabelFor(mEditingKeystrokeTable);
				gbc.weightx = 1.0; gbc.weighty = 1.0;
				gbc.fill = GridBagConstraints.BOTH;
				addUsingGBL(keystrokesPanel, mEditingKeystrokeTableScrollPane, gbc, 0, 1, 1, 1, newAnchor, tableInset);
				gbc.weightx = 0; gbc.weighty = 0;
				gbc.fill = GridBagConstraints.HORIZONTAL;                               
				addUsingGBL(keystrokesPanel, navigationKeystrokesLabel, gbc, 0, 2, 1, 1, newAnchor, newInset);
				navigationKeystrokesLabel.setLabelFor(mNavigationKeystrokeTable);				
				gbc.weightx = 1.0; gbc.weighty = 1.0;
				gbc.fill = GridBagConstraints.BOTH;
				addUsingGBL(keystrokesPanel, mNavigationKeystrokeTableScrollPane, gbc, 0, 3, 1, 1, newAnchor, tableInset);
				
				gbc.weightx = 0; gbc.weighty = 0;
				gbc.fill = GridBagConstraints.HORIZONTAL;                               
				addUsingGBL(keystrokesPanel, bookmarkKeystrokesLabel, gbc, 0, 4, 1, 1, newAnchor, newInset);
				bookmarkKeystrokesLabel.setLabelFor(mBookmarkKeystrokeTable);				
				gbc.weightx = 1.0; gbc.weighty = 1.0;
				gbc.fill = GridBagConstraints.BOTH;
				addUsingGBL(keystrokesPanel, mBookmarkKeystrokeTableScrollPane, gbc, 0, 5, 1, 1, newAnchor, tableInset);
				
                // The shared gbc still holds weight 1.0 and fill BOTH from the last table add, so
                // the inner panel stretches over the whole of this panel.
                setLayout(new GridBagLayout());
                addUsingGBL(this, keystrokesPanel, gbc, 0, 0, 1, 1, anchor, inset);
             
            }
            
        }
    }   
        
    /**
     * Add components in GridBagLayout.
     * @param pane
     * @param c
     * @param constraints
     * @param x
     * @param y
     * @param width
     * @param height
     * @param anchor
     * @param inset
     */
	public static void addUsingGBL(Container pane, JComponent c, GridBagConstraints constraints, 
								   int x, int y, int width, int height, int anchor, Insets inset)
	{
		// This mutates the caller's constraints object. GridBagLayout stores its own copy on add,
		// so the same object can be changed and reused for the next component.
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = width;
		constraints.gridheight = height;
		constraints.anchor = anchor;

		// A null inset falls back to zero insets on all four sides.
		if (inset == null)
		{
			constraints.insets = new Insets(0, 0, 0, 0); //top, left, btm, rt
		}
		else
		{
			constraints.insets = inset;
		}
		pane.add(c, constraints);
	}
	
	/**
	 * Unlike addComponents, this checks the access key for null, so a label key with no access key
	 * still gives a label, just without a mnemonic.
	 */
	public static JLabel createLabel(String labelKey)
	{
		JLabel retLabel = new JLabel(SyntaxEditorResUtil.getString(labelKey)); 
		if (OSInfo.getOSType() != OSType.MAC)
		{
		    Integer accessKey = SyntaxEditorResUtil.getAccessKey(labelKey);
		    if (accessKey != null)
		    {
                retLabel.setDisplayedMnemonic(accessKey.intValue());
		    }
		}
		
		return retLabel;
	}
 

	
	
	/**
	 * Set column widths for table.
	 * @param inTable
	 */
	protected void setTableColumnWidths(JTable inTable)
	{
		// Adjust just width.
		for (int nIndex = 0; nIndex < inTable.getColumnModel().getColumnCount(); nIndex++)
		{
			// Column 0 gets 180 and every other column gets 600 - 180 = 420; the model's two
			// columns therefore add up to the scroll pane's 600-pixel width.
			if (nIndex == 0)
				inTable.getColumnModel().getColumn(nIndex).setPreferredWidth(180);
			else
				inTable.getColumnModel().getColumn(nIndex).setPreferredWidth(KEYSTROKES_TABLE_WIDTH - 180);
		}
	}
	
	/**
	 * Initialize Components.
	 */
	private void initComponents()
	{
		// Prefix for most entries, so copy reads "CTRL+C" off Mac and "COMMAND+C" on Mac; entries
		// written out in full, such as ALT+UP, TAB or CTRL+SPACE, stay the same on every platform.
		String modifier = OSInfo.getOSType() == OSType.MAC ? "COMMAND" : "CTRL";
		
		mEditingKeystokeActionsInfos = new ArrayList<KeystrokeActionInfo>();
				
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+C", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_COPY")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+X", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_CUT")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+V", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_PASTE")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo("ALT+UP", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_MOVE_UP")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo("ALT+DOWN", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_MOVE_DOWN")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+I", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_CTRL_AUTO_INDENT")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo("TAB", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_CTRL_INDENT")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo("SHIFT+TAB", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_CTRL_OUTDENT")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+L", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_TRIM_LEADING")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+T", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_TRIM_TRAILING")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+B", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_TRIM_BOTH")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+J", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_JOIN_LINES")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+U", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_DUPLICATE_LINES")));

		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+D", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_DELETE_LINES")));

		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+M", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_REMOVE_EMPTY_LINES")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+K", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_ACTIVATE_COLUMN_EDIT_MODE")));
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo("ESCAPE", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_DEACTIVATE_COLUMN_EDIT_MODE")));

		// Overwrite-mode toggling is listed as INSERT off Mac and as a three-key combination on
		// Mac.
		String toggleKeys = (OSInfo.getOSType() == OSType.MAC ? "CONTROL+FN+RETURN" : "INSERT");	
		mEditingKeystokeActionsInfos.add(new KeystrokeActionInfo(toggleKeys, SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_TOGGLE_OVERWRITE_MODE")));

		// The order of add calls is the row order in each table.
		mNavigationKeystokeActionsInfos = new ArrayList<KeystrokeActionInfo>();

		mNavigationKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+R", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_RUN_SELECTION")));
		mNavigationKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+E", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_GOTO_NEXT_ERROR")));
		mNavigationKeystokeActionsInfos.add(new KeystrokeActionInfo("CTRL+SPACE", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_OPEN_AUTO_COMPLETE_LIST")));
		mNavigationKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+HOME", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_SET_FOCUS_NAVIGATIONS_PANE")));

		mBookmarkKeystokeActionsInfos = new ArrayList<KeystrokeActionInfo>();

		mBookmarkKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+SHIFT+NUMBER", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_ADD_BOOKMARK")));
		mBookmarkKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+NUMBER", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_GOTO_BOOKMARK_NUMBER")));
		mBookmarkKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+EQUALS", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_GOTO_NEXT_BOOKMARK")));
		mBookmarkKeystokeActionsInfos.add(new KeystrokeActionInfo(modifier + "+MINUS", SyntaxEditorResUtil.getString("IDS_SYNTAX_SHORTCUT_GOTO_PREVIOUS_BOOKMARK")));

		// The model keeps this same list object rather than a copy, so its rows are read straight
		// from the list.
		mNavigationKeystrokeTableModel = new KeystrokesTableModel(mNavigationKeystokeActionsInfos);
		mNavigationKeystrokeTable = new JTable(mNavigationKeystrokeTableModel);
		mNavigationKeystrokeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mNavigationKeystrokeTable.setCellSelectionEnabled(true);
		
		mNavigationKeystrokeTableScrollPane = new JScrollPane(mNavigationKeystrokeTable);
		// Preferred height is rows times 25: navigation has 4 rows, giving 100 pixels, and
		// bookmarks below also gets 100. Editing uses 18 per row, so its 18 rows give 324 pixels.
		mNavigationKeystrokeTableScrollPane.setPreferredSize(new Dimension(KEYSTROKES_TABLE_WIDTH, mNavigationKeystokeActionsInfos.size()*25));
		
		mEditingKeystrokeTableModel = new KeystrokesTableModel(mEditingKeystokeActionsInfos);
		mEditingKeystrokeTable = new JTable(mEditingKeystrokeTableModel);
		mEditingKeystrokeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mEditingKeystrokeTable.setCellSelectionEnabled(true);
		
		mEditingKeystrokeTableScrollPane = new JScrollPane(mEditingKeystrokeTable);
		mEditingKeystrokeTableScrollPane.setPreferredSize(new Dimension(KEYSTROKES_TABLE_WIDTH, mEditingKeystokeActionsInfos.size()*18));
		
		
		mBookmarkKeystrokeTableModel = new KeystrokesTableModel(mBookmarkKeystokeActionsInfos);
		mBookmarkKeystrokeTable = new JTable(mBookmarkKeystrokeTableModel);
		mBookmarkKeystrokeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mBookmarkKeystrokeTable.setCellSelectionEnabled(true);
		
		mBookmarkKeystrokeTableScrollPane = new JScrollPane(mBookmarkKeystrokeTable);
		mBookmarkKeystrokeTableScrollPane.setPreferredSize(new Dimension(KEYSTROKES_TABLE_WIDTH, mBookmarkKeystokeActionsInfos.size()*25));
		
	} 
	
	/**
	 * Immutable pair of display strings: the keystroke goes in column 0 and the action description
	 * in column 1.
	 */
	class KeystrokeActionInfo
	{
		private String mKeystroke = null;
		private String mAction = null;

		public KeystrokeActionInfo(String keystroke, String action)
		{
			this.mKeystroke = keystroke;
			this.mAction = action;
		}

		public String getKeystroke()
		{
			return this.mKeystroke;
		}

		public String getAction()
		{
			return this.mAction;
		}
	}
	
	/**
	 * Replaces DefaultTableModel's own row storage with the supplied list and a fixed two-column
	 * layout; header text comes from the resources.
	 */
	private class KeystrokesTableModel extends DefaultTableModel
	{
		private ArrayList<KeystrokeActionInfo> mKeystokeActionsInfos = new ArrayList<SyntaxKeyboardShortcutsPanel.KeystrokeActionInfo>();
		ArrayList<String> mColumnNames = new ArrayList<String>();

		private KeystrokesTableModel(ArrayList<KeystrokeActionInfo> keystokeActionsInfos)
		{
			// Column headers are loaded once per model, at construction.
			this.mKeystokeActionsInfos = keystokeActionsInfos;
			
			initColNames();
		}
		
		private void initColNames()
		{
			mColumnNames.add(SyntaxEditorResUtil.getString("IDS_SYNTAX_KEYSTROKE_COLUMN_NAME"));
			mColumnNames.add(SyntaxEditorResUtil.getString("IDS_SYNTAX_ACTION_COLUMN_NAME"));
		}

		@Override
		public String getColumnName(int column)
		{
			// Only indexes 0 and 1 exist in mColumnNames; any other index makes ArrayList.get
			// throw IndexOutOfBoundsException.
			return mColumnNames.get(column);
		}

		@Override
		public int getColumnCount()
		{
			// Fixed at 2 to match the two header names added in initColNames.
			return 2;
		}

		@Override
		public int getRowCount()
		{
			// A null list is reported as zero rows rather than failing.
			return (mKeystokeActionsInfos != null ? mKeystokeActionsInfos.size() : 0);
		}

		@Override
		public Object getValueAt(int row, int col)
		{
			// Column 0 returns the keystroke; every other column index returns the action text.
			return (col == 0 ? mKeystokeActionsInfos.get(row).getKeystroke() : mKeystokeActionsInfos.get(row).getAction());
		}

		@Override
		public boolean isCellEditable(int row, int col)
		{
			// Returning false for every cell stops in-place editing, while cell selection stays
			// possible.
			return false; // non editable
		}

	}

}
