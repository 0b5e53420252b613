/*
 * Presents a modal dialog with two syntax-editor tabs, one for a model script and one for a score
 * script, filled from the constructor's strings and checked against a list of control IDs. The
 * constructor strips each editor down to a plain text pane and inserts the text, then
 * createControls builds the layout and key bindings, and enableControls may disable the score
 * pane. OK (the button, Ctrl+F4 or commitEdits) validates both scripts, and on failure the
 * callback decides whether to restore the original text and keep the dialog open; otherwise
 * mModalResult is set, the callback is notified and the dialog is disposed. The key actions shared
 * by both panes find the pane that fired them through panelOf. The ID popup, the popup listener
 * methods, the key listener and canDispose all share mIsIdPopupVisible.
 */
package com.qualara.shared.custom_gui.ui_builder;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.DialogFocusTraversalPolicy;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.syntaxeditor.AUTO_COMPLETE_LEVEL;
import com.qualara.shared.syntaxeditor.SyntaxCommand;
import com.qualara.shared.syntaxeditor.SyntaxMasterPanel;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * Dialog used to edit the model script and the score script.
 */
public class ScriptDiagramDlg extends BaseDialog implements PopupMenuListener, 
	com.qualara.shared.syntaxeditor.SyntaxMasterPanel.SyntaxCallback
{

	/**
	 * Delimiter that InsertIdAction puts around an inserted control ID, and that appears in the
	 * description text; getUserAutoCompleteList takes its delimiter from
	 * DialogDefinition.getEscapeSequence() instead.
	 */
	private static final String ESCAPE_SEQUENCE = "%%";

	
	/**
	 * Only OkAction sets this to true, so callers read getModalResult after the modal dialog
	 * returns to learn whether OK was accepted.
	 */
	private boolean mModalResult = false;
	
	/**
	 * Tab 0 holds the model panel and tab 1 the score panel; selectScore depends on that order.
	 */
	private JTabbedPane mTabbedPane;
	
	
	/**
	 * The model panel is also the only target of the ID popup and InsertIdAction.
	 */
	SyntaxMasterPanel mModelPanel, mScorePanel;
	
	ScriptDiagramDlgCallback mCallback;
	
	/**
	 * True from popupMenuWillBecomeVisible until the popup is hidden or cancelled; while it is
	 * true, canDispose refuses and IdMenuKeyListener consumes Escape instead of opening another
	 * popup.
	 */
	private boolean mIsIdPopupVisible;
	
	/** Backward reference to the main definition */
	private DialogDefinition mMainDlgDef;
	
	/** List of valid control ID */
	private ArrayList<String> mControlIDs;
	
	/** Original model syntax, used if OK is pressed and an error occurrs */
	private String mSyntax;
	
	/**
	 * Original score script, written back together with mSyntax when the invalid-syntax warning
	 * asks for a reset.
	 */
	private String mScoreScript;
	
	/**
	 * The three buttons are created in setupCmdButtonPanel and must exist before createControls
	 * adds them to the focus order.
	 */
	private JButton mOkButton;
	private JButton mCancelButton;
	private JButton mHelpButton;
	
	/**
	 * OkAction calls showInvalidSyntaxWarning only when validation fails, and calls
	 * syntaxModifiedNotification unless that warning returned true.
	 */
	public static interface ScriptDiagramDlgCallback{
		
		/** Called when syntax is modified (i.e. OK pressed )*/
		public void syntaxModifiedNotification();
		
		/** Called to show help for this dialog */
		public void showHelp();
		
		/** Called when saved syntax is not valid.  Returns true if 
		 * original syntax should be reset */
		public boolean showInvalidSyntaxWarning();
		
		
		
	}
	
	
	/**
	 * The frame is cast to BuilderFrame to fetch the dialog definition, so any other JFrame throws
	 * ClassCastException.
	 */
	public ScriptDiagramDlg(
			JFrame frame, 
			String strSyntax, 
			String strScoreScript,
			ArrayList<String> controlIDs, 
			ArrayList<String> variables,
			ScriptDiagramDlgCallback callback)
    {
        // The third argument makes the dialog modal, so the caller is blocked until the dialog is
        // disposed.
        super(frame, BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM"), true,
        		BuilderResUtil.getLabels(), BuilderResBundle.getImageFolder());
        mMainDlgDef = ((BuilderFrame)frame).getDialogDefinition();
        mCallback = callback;
        mSyntax = strSyntax;
        mScoreScript = strScoreScript;
        mControlIDs = controlIDs;
        mIsIdPopupVisible = false;
        mTabbedPane = new JTabbedPane();
        // Both editors get the same third argument, the negation of the builder's isOptimizeRtoL
        // setting.
        mModelPanel = new SyntaxMasterPanel(this, null, !BuilderUtil.getInstance().isOptimizeRtoL());
        mScorePanel = new SyntaxMasterPanel(this, null, !BuilderUtil.getInstance().isOptimizeRtoL());
        // Repaints the score panel's main text pane each time the score panel gains focus.
        mScorePanel.addFocusListener(new FocusListener(){

			public void focusGained(FocusEvent e) {
				mScorePanel.getMainSpssSyntaxTextPane().repaint();
			}

			public void focusLost(FocusEvent e) {
			}});
        
        // With the split, navigation and error panes and the run and bookmark UI removed, each
        // panel is left as a bare editor.
        mModelPanel.removeSyntaxSplit();
        mModelPanel.removeNavigationPane();
        mModelPanel.removeErrorPane();
        mModelPanel.setDoRunUI(false);
        mModelPanel.setDoBookmarkUI(false);
        mScorePanel.removeSyntaxSplit();
        mScorePanel.removeNavigationPane();
        mScorePanel.removeErrorPane();
        mScorePanel.setDoRunUI(false);
        mScorePanel.setDoBookmarkUI(false);
        	
        // Each script is inserted at offset 0 of its newly built editor, so the panes start with
        // exactly the text passed in.
        mModelPanel.insertString(0, mSyntax);
        mScorePanel.insertString(0, mScoreScript);
        
        createControls();
        enableControls();
    	// pack runs after createControls so the 500x300 preferred editor sizes count, and the
    	// dialog is then placed relative to the owner frame.
    	pack();
    	setLocationRelativeTo(frame);
    }
	

	/**
	 * Builds a list of all process IDs included in the given list and returns
	 * it in a SyntaxCommand Array list.
	 */
	private ArrayList<SyntaxCommand> getSyntaxCommands(ArrayList<String> processIdList){
		// Wraps each ID in a SyntaxCommand in list order; an empty list gives an empty result.
		ArrayList<SyntaxCommand> vec = new ArrayList<SyntaxCommand>();

		for (String str : processIdList) {
			vec.add(new SyntaxCommand(str));
		}
		return vec;
	}
	
    /**
     * For every level except subcommand, each control ID is wrapped in the definition's escape
     * sequence; if that sequence were "%%", the ID age would yield "%%age%%". At subcommand level
     * the list is empty.
     */
    public ArrayList getUserAutoCompleteList(AUTO_COMPLETE_LEVEL level) {
        ArrayList<String> vecAutoComplete = new ArrayList<String>();
        if (level != AUTO_COMPLETE_LEVEL.subcommand) {
        	String seq = DialogDefinition.getEscapeSequence();
        	for( String str : mControlIDs){
            	vecAutoComplete.add(seq + str + seq);
        	}
        }
        return vecAutoComplete;
    }
	public boolean processDrop(DropTargetDropEvent arg0) {
		// Every drop event is answered with false.
		return false;
	}

	/**
	 * Notification 7 is answered with false, 9 with the auto-complete list (obj must then be an
	 * AUTO_COMPLETE_LEVEL or the cast throws), and any other id with null.
	 */
	public Object processNotification(int id, Object obj) {
        if (id == 7) {
				return false;
        } else if (id == 9) {
            // request for the user's auto-complete entries
            return getUserAutoCompleteList((AUTO_COMPLETE_LEVEL) obj);
        }
		return null;
	}

	public boolean getModalResult() {
		return mModalResult;
	}

	public void selectScore(boolean b) {
		// Index 1 is the score tab; passing false leaves the current selection as it is.
		if (b) mTabbedPane.setSelectedIndex(1);
		
	}
	
	public void disableScore(boolean b){
		// Disables the whole score panel, while enableControls disables only its text pane; false
		// does nothing and never re-enables it.
		if (b) mScorePanel.setEnabled( false);
	}

	@Override
	protected void init() {
		super.init();
	}

	   /**
     * Builds the button panel.
     *
     * @return the button panel.
     */
	protected JPanel setupCmdButtonPanel() {
        // Builds a row of buttons when DialogUtil places command buttons below the content,
        // otherwise a column at the side.
        JPanel cmdBtnPanel = new JPanel(true);
        
        Insets i = DialogUtil.getStandardButtonInsets();
        boolean isVertical = DialogUtil.areCommandButtonsBelow();
        
        
		mOkButton = new JButton(new OkAction());
        mCancelButton = new JButton(new CancelAction());
		mHelpButton = new JButton(new HelpAction());
        
        DialogUtil.setupMacHelpButton(mHelpButton);
        
        if (isVertical) {
            cmdBtnPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
            // The gap between buttons in the row is the sum of the left and right standard insets.
            int buttonInset = i.left + i.right;
            
            // On macOS, Help is in column 0 with weight 0, and Cancel and OK are in columns 1 and
            // 2 with weight 1.0, so the extra width goes to the Cancel and OK columns and Help
            // stays at the left edge.
            if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
                GridBagLayout buttonPanelLayout = new GridBagLayout();
                cmdBtnPanel.setLayout(buttonPanelLayout);

                GridBagConstraints constraints = new GridBagConstraints();
                Insets insets = new Insets(0, buttonInset, 0, 0);

                int anchorHelp = GridBagConstraints.FIRST_LINE_START;
                constraints.weightx = 0.0;
                constraints.weighty = 1.0;
                constraints.fill = GridBagConstraints.HORIZONTAL;

                DialogUtil.addUsingGBL(
                        cmdBtnPanel, mHelpButton, constraints, 0, 0, 1, 1, anchorHelp, null);

                int anchorButtons = GridBagConstraints.FIRST_LINE_END;
                constraints.weightx = 1.0;
                constraints.fill = GridBagConstraints.NONE;

                DialogUtil.addUsingGBL(
                        cmdBtnPanel, mCancelButton, constraints, 1, 0, 1, 1, anchorButtons, insets);

                constraints.fill = GridBagConstraints.HORIZONTAL;

                DialogUtil.addUsingGBL(
                        cmdBtnPanel, mOkButton, constraints, 2, 0, 1, 1, anchorButtons, insets);
            } else {
                // Elsewhere the row is centred in the order OK, Cancel, Help, with buttonInset as
                // the horizontal gap.
                FlowLayout buttonPanelLayout = new FlowLayout(FlowLayout.CENTER, buttonInset, 0);
                cmdBtnPanel.setLayout(buttonPanelLayout);
                cmdBtnPanel.add(mOkButton);
                cmdBtnPanel.add(mCancelButton);
                cmdBtnPanel.add(mHelpButton);
            }
        } else {
            cmdBtnPanel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
            // In the side column, the gaps come from the top and bottom insets; with 2 and 2 they
            // give a 4-pixel strut between buttons and an 8-pixel strut above OK.
            int buttonInset = i.top + i.bottom;
            
            BoxLayout boxLayout = new BoxLayout(cmdBtnPanel, BoxLayout.Y_AXIS);
            cmdBtnPanel.setLayout(boxLayout);
            cmdBtnPanel.add(Box.createVerticalStrut(2 * buttonInset));
            cmdBtnPanel.add(mOkButton);
            cmdBtnPanel.add(Box.createVerticalStrut(buttonInset));
            cmdBtnPanel.add(mCancelButton);
            cmdBtnPanel.add(Box.createVerticalStrut(buttonInset));
            cmdBtnPanel.add(mHelpButton);
            cmdBtnPanel.add(Box.createVerticalStrut(buttonInset));
        }
        
        // Makes OK the root pane's default button.
        getRootPane().setDefaultButton(mOkButton);
        return cmdBtnPanel;
    }


    /**
     * This is the callback to do help.
     */
    public void doHelp() {
    	// Help is handled entirely by the callback.
    	mCallback.showHelp();
    }


	public String getSyntax(){
		// getSyntax and getScoreScript read the live editor text, so validateInput and the caller
		// see the user's edits rather than the original strings.
		return mModelPanel.getMainSpssSyntaxTextPane().getText();
	}


	public String getScoreScript(){
		return mScorePanel.getMainSpssSyntaxTextPane().getText();
	}

	public boolean commitEdits() {
		// Runs the same path as the OK button with a null event, so the dialog may stay open after
		// a reset; the result is true in every case.
		new OkAction().actionPerformed(null);
		return true;
	}

	

	protected boolean canDispose() {
		// Keeps the dialog from being disposed while the control-ID popup is showing.
		return !mIsIdPopupVisible;
	}
	public String getEscapeSequence() {
		return ESCAPE_SEQUENCE;
	}


	private void showIdPopup() {
		// The popup lists every control ID as an InsertIdAction, placed 4 pixels right of the
		// caret's magic position, or at (0,0) when none is recorded; an empty ID list gives an
		// empty popup.
		JTextPane doc = mModelPanel.getSyntaxTextPane();
		
		Point p = doc.getCaret().getMagicCaretPosition();
		if ( p == null){
			p = new Point( 0, 0);
		} 
		JPopupMenu idPopup = new JPopupMenu();
		for (String str : mControlIDs){
			idPopup.add(new InsertIdAction(str));
		}
	    // Registering the dialog as listener keeps mIsIdPopupVisible in step with the popup.
	    idPopup.addPopupMenuListener(this);
		idPopup.show(doc, p.x + 4, p.y );
	}
	
	 class IdMenuKeyListener extends KeyAdapter{
		@Override
			public void keyPressed(KeyEvent e) {
				// Only the Ctrl bit is tested, so Ctrl+Shift+Space opens the popup too; Space is
				// ignored while a popup is already visible.
				if (e.getKeyCode() == KeyEvent.VK_SPACE && !mIsIdPopupVisible){
					int req = KeyEvent.CTRL_DOWN_MASK;
					if ((e.getModifiersEx() & req) == req){

						e.consume();
						showIdPopup();
					}
				} else if( e.getKeyCode() == KeyEvent.VK_ESCAPE && mIsIdPopupVisible){
					e.consume();
				}
			}

		}
    
	/**
	 * Disposes the dialog without touching mModalResult, so getModalResult stays false.
	 */
	class CancelAction extends AbstractAction{
		CancelAction(){
			putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
		}
		
		public void actionPerformed(ActionEvent e) {
			dispose();
		}
    	
    }
    
    /**
     * Displays a context menu when the mouse is right-clicked (popup-trigger).
     */
    private void doContextMenu(MouseEvent e) {
    	// The cast holds because the only tabs are the two SyntaxMasterPanels, and the menu acts
    	// on whichever tab is selected.
    	JTextPane pane = ((SyntaxMasterPanel)mTabbedPane.getSelectedComponent()).getSyntaxTextPane();
    			
        pane.requestFocus();

        JPopupMenu contextMenu = new JPopupMenu();

        String selectedText = pane.getSelectedText();
        // Cut and Copy are enabled only when the selection is non-empty; Paste depends on the
        // clipboard holding text.
        boolean enableMenu = selectedText != null && selectedText.length() > 0;

        // cut action
        String actionString = UIToolResUtil.getString("IDS_CUT");
        Action action = new DefaultEditorKit.CutAction();
        action.putValue(Action.NAME, actionString);
        action.setEnabled(enableMenu);
        contextMenu.add(new JMenuItem(action));

        // copy action
        actionString = UIToolResUtil.getString("IDS_COPY");
        action = new DefaultEditorKit.CopyAction();
        action.putValue(Action.NAME, actionString);
        action.setEnabled(enableMenu);
        contextMenu.add(new JMenuItem(action));

        // paste action
        actionString = UIToolResUtil.getString("IDS_PASTE");
        action = new DefaultEditorKit.PasteAction();
        action.putValue(Action.NAME, actionString);
        action.setEnabled(isFlavorAvailable(DataFlavor.stringFlavor));
        contextMenu.add(new JMenuItem(action));

        // delete action
        actionString = UIToolResUtil.getString("IDS_DELETE");
        // Delete and Select All are found in the pane's action map under their localized names,
        // which createControls registered, so this needs createControls to have run.
        action = pane.getActionMap().get(actionString);
        contextMenu.add(new JMenuItem(action));

        contextMenu.add(new JSeparator());

        // select all action
        actionString = UIToolResUtil.getString("IDS_SELECTALL");
        action = pane.getActionMap().get(actionString);
        contextMenu.add(new JMenuItem(action));

        // The listener sits on the pane, so the event coordinates are already relative to the
        // pane.
        contextMenu.show(pane, e.getX(), e.getY());
    }
	
    /**
     * Tells whether the system clipboard holds data of the given flavor.
     */
    public boolean isFlavorAvailable(DataFlavor flavor) {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable contents = clipboard.getContents(null);

        // An empty clipboard reports null contents, which counts as no data of any flavor.
        if (contents == null) {
            return false;
        }
        return contents.isDataFlavorSupported(flavor);
    }
    
    
    private void createControls(){
    	
    	// The view panel gets three rows: the description in row 0, the info icon with the second
    	// description in row 1, and the tabbed editors in row 2.
    	JPanel panel = getViewPanel();
    	
    	GridBagConstraints constraints = new GridBagConstraints();
    	constraints.gridx=0;
    	constraints.gridy=0;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
    	constraints.fill = GridBagConstraints.HORIZONTAL;
    	
        // Cloned so the later changes to insets.top do not reach the Insets object that DialogUtil
        // returned.
        Insets margins = (Insets)(DialogUtil.getStandardButtonInsets().clone());
    	constraints.anchor = GridBagConstraints.FIRST_LINE_START;
    	constraints.insets = margins;
    	
        String escapeSequence = getEscapeSequence();
    	// create and add explanatory notes
    	JTextArea desc = createStaticMultiLineLabel(
        		String.format(BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM_DESC"), 
        				escapeSequence,
        				escapeSequence,
        				escapeSequence));
    	panel.add(desc,constraints);
    	
    	JPanel iconPanel = new JPanel(new GridBagLayout(), true);
    	constraints.gridy=1;
    	// GridBagLayout stores a copy of the constraints when a component is added, so changing
    	// them afterwards only affects the rows added later.
    	constraints.insets.top=10;
    	panel.add(iconPanel,constraints);
    	
       	URL helpUrl = BuilderResUtil.getImageResource("infodot.png");
        ImageIcon icon = new ImageIcon(helpUrl);
        JLabel helpLabel = new JLabel(icon);
        JTextArea desc2 = createStaticMultiLineLabel( BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM_DESC2"));
    	
        // c2 keeps gridx 0 from the outer constraints for the icon and gets its own Insets, so the
        // outer constraints are not changed.
        GridBagConstraints c2 = (GridBagConstraints)constraints.clone();
        c2.gridy = 0;
        c2.weightx = 0.0;
        c2.weighty = 1.0;
        c2.fill = GridBagConstraints.NONE;
        c2.insets=new Insets(0,0,0,4);
        iconPanel.add(helpLabel, c2);
        c2.gridx = 1;
        c2.weightx = 1.0;
        c2.fill = GridBagConstraints.HORIZONTAL;
        iconPanel.add(desc2,c2);
    	
    	constraints.gridy=2;
    	// Only row 2 has vertical weight, so resizing the dialog grows the editors and not the
    	// labels.
    	constraints.weighty = 1.0;
    	constraints.fill = GridBagConstraints.BOTH;
        constraints.insets.top = 6;
        mTabbedPane.add(BuilderResUtil.getString("IDS_SCRIPT_TITLE"),mModelPanel);
        mTabbedPane.add(BuilderResUtil.getString("IDS_SCORE_TITLE"), mScorePanel);
    	panel.add(mTabbedPane,constraints);
    	mModelPanel.setPreferredSize(new Dimension(500,300));
    	mScorePanel.setPreferredSize(new Dimension(500,300));
    	// Focus moves from the model editor to the score editor and then through OK, Cancel and
    	// Help; the button fields must already be set here.
    	Vector v = new Vector();
    	v.add(mModelPanel);
    	v.add(mScorePanel);
    	v.add(mOkButton);
    	v.add(mCancelButton);
    	v.add(mHelpButton);
    	setFocusTraversalPolicy(new DialogFocusTraversalPolicy(v,false));

    	JTextPane c = mModelPanel.getSyntaxTextPane();
    	c.addMouseListener(new ContextMouseListener());
    	
    	JTextPane scorePane = mScorePanel.getSyntaxTextPane();
    	scorePane.addMouseListener(new ContextMouseListener());
    	
		// Bound in the WHEN_IN_FOCUSED_WINDOW map, so Ctrl+F4 runs OK from anywhere in the dialog,
		// not only when this pane has focus.
		c.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 
						InputEvent.CTRL_DOWN_MASK), "close_window");
		c.getActionMap().put("close_window", new OkAction());
		
		scorePane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 
				InputEvent.CTRL_DOWN_MASK), "close_window");
scorePane.getActionMap().put("close_window", new OkAction());



		// One up and one down instance is shared by both panes, and each moves the caret of the
		// pane it fires from.
		CtrlUpDownAction action = new CtrlUpDownAction(true);
		// One Up and one Down instance go into both panes' focused input maps; panelOf tells them
		// which pane fired.
		c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 
				InputEvent.CTRL_DOWN_MASK), "up_a_line");
		c.getActionMap().put("up_a_line", action);
		
		scorePane.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 
				InputEvent.CTRL_DOWN_MASK), "up_a_line");
		scorePane.getActionMap().put("up_a_line", action);
		
		action = new CtrlUpDownAction(false);
		c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 
				InputEvent.CTRL_DOWN_MASK), "down_a_line");
		c.getActionMap().put("down_a_line", action);
	
		scorePane.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 
				InputEvent.CTRL_DOWN_MASK), "down_a_line");
		scorePane.getActionMap().put("down_a_line", action);
	
		
		// Shift+Insert, Ctrl+Insert and Shift+Delete map to the standard DefaultEditorKit names,
		// which each pane resolves through its own action map.
		c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 
				InputEvent.SHIFT_DOWN_MASK), DefaultEditorKit.pasteAction);
        c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 
        		InputEvent.CTRL_DOWN_MASK), DefaultEditorKit.copyAction);
        c.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 
						InputEvent.SHIFT_DOWN_MASK), DefaultEditorKit.cutAction);
        
		scorePane.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 
				InputEvent.SHIFT_DOWN_MASK), DefaultEditorKit.pasteAction);
       scorePane.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 
       		InputEvent.CTRL_DOWN_MASK), DefaultEditorKit.copyAction);
       scorePane.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 
						InputEvent.SHIFT_DOWN_MASK), DefaultEditorKit.cutAction);
       
       // A single DeletePrevWordAction serves Ctrl+Backspace in both panes.
       DeletePrevWordAction del = new DeletePrevWordAction();
       String key = "del_prev_word";
       c.getInputMap().put(KeyStroke.getKeyStroke(
               KeyEvent.VK_BACK_SPACE, InputEvent.CTRL_DOWN_MASK), key);
       c.getActionMap().put(key, del);
       
       scorePane.getInputMap().put(KeyStroke.getKeyStroke(
    		   KeyEvent.VK_BACK_SPACE, InputEvent.CTRL_DOWN_MASK), key);
       scorePane.getActionMap().put(key, del);
       
       String strDeleteString = UIToolResUtil.getString("IDS_DELETE");
	    // The standard delete-next-char action is preferred, with a fallback to one already stored
	    // under the localized name; if both lookups fail, putValue throws NullPointerException.
	    Action delAction = c.getActionMap().get(
	            DefaultEditorKit.deleteNextCharAction);
	    if (delAction == null) {
	        delAction = c.getActionMap().get(strDeleteString);
	    }
	    // The localized name is what the context menu shows, and the action is stored under that
	    // name so doContextMenu can find it for either pane.
	    delAction.putValue(Action.NAME, strDeleteString);
	    c.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
	    		strDeleteString);
	    c.getActionMap().put(strDeleteString, delAction);
	    
		 scorePane.getInputMap().put(KeyStroke.getKeyStroke(
		            KeyEvent.VK_DELETE, 0), strDeleteString);
		 // The score pane reuses the action taken from the model pane's map.
		 scorePane.getActionMap().put(strDeleteString, delAction);
		 
		 
		  // Select All follows the same lookup, fallback and rename steps, and is also bound to
		  // Ctrl+A in both panes.
		  String strSelAllString = UIToolResUtil.getString("IDS_SELECTALL");
		    Action selAction = c.getActionMap().get(
		            DefaultEditorKit.selectAllAction);
		    if (selAction == null) {
		        selAction = c.getActionMap().get(strSelAllString);
		    }
		    selAction.putValue(Action.NAME, strSelAllString);
		    c.getInputMap().put(KeyStroke.getKeyStroke("control A"),
		    		strSelAllString);
		    c.getActionMap().put(strSelAllString, selAction);
		    
			 scorePane.getInputMap().put(KeyStroke.getKeyStroke("control A"), strSelAllString);
			 scorePane.getActionMap().put(strSelAllString, selAction);

    }
    
    /** The panel whose text pane fired the key action; both panes share the action instances. */
    private SyntaxMasterPanel panelOf(ActionEvent e) {
		// Compares the event source by identity with the score pane; a null event or any other
		// source selects the model panel.
		return (e != null && e.getSource() == mScorePanel.getSyntaxTextPane()) ? mScorePanel : mModelPanel;
    }

    class CtrlUpDownAction extends AbstractAction {

		private boolean mIsUp;
		public CtrlUpDownAction(boolean isUp) {
			mIsUp = isUp;
		}
		/**
		 * Moves the caret in the pane this action fires from, although both panes share these
		 * instances. The caret lands at the start of the
		 * target line and stays put on the first or last line.
		 */
		public void actionPerformed(ActionEvent e) {
			// The panel's own line map is used, so its line numbers and offsets match
			// that pane's text.
			SyntaxMasterPanel panel = panelOf(e);
			JTextPane pane = panel.getSyntaxTextPane();
			int currentPos = pane.getCaretPosition();
			int currentLine = panel.getLineNumberFromCharacterPos(currentPos);
			int targetLine = currentLine;
			if (mIsUp) {
				if (currentLine > 0)
					targetLine = currentLine - 1;
			} else {
				if (currentLine < panel.getLineCount() - 1)
					targetLine = currentLine + 1;
			}
			pane.setCaretPosition(panel.getLineStartDocOffset(targetLine));
		}

	}
    
    class DeletePrevWordAction extends AbstractAction {
		
		public void actionPerformed(ActionEvent e) {
			try {
				// Works on the pane the key was pressed in, although the same
				// instance is bound to both panes.
				SyntaxMasterPanel panel = panelOf(e);
				JTextPane pane = panel.getSyntaxTextPane();
				// Example: on the line "abc  def  " with the caret at the end, the first loop
				// steps back over the two trailing spaces, the second over "def", and "def  " (5
				// characters) is removed, leaving "abc  ".
				int currentCaretPosition = pane.getCaretPosition();
				int lineNumber = panel.getLineNumberFromCharacterPos(currentCaretPosition);
				int lineStartPosition = panel.getLineStartDocOffset(lineNumber);
				int startingSelection = currentCaretPosition;
				// Both loops stop at the line start, so Ctrl+Backspace never joins a line to the
				// one before it, and at column 0 nothing is removed.
				while (currentCaretPosition > lineStartPosition && Character.isWhitespace(pane.getText(currentCaretPosition-1, 1).charAt(0))) {
					currentCaretPosition--;
				}
				// (currentCaretPosition > (lineStartPosition) means that we do not want to delete characters on the previous line
				// !Character.isWhitespace(pane.getText(currentTextPanePosition-1,1).charAt(0)) means that we found beginning of word
				while (currentCaretPosition > lineStartPosition && !Character.isWhitespace(pane.getText(currentCaretPosition-1, 1).charAt(0))) {
					currentCaretPosition--;
				}
				if (startingSelection != currentCaretPosition)
					pane.getDocument().remove(currentCaretPosition, startingSelection-currentCaretPosition);
			} catch (BadLocationException excpObject) {
				// should not get here
				excpObject.printStackTrace();
			}

		}
	}
    
    /** Creates static multi-line label */
    private JTextArea createStaticMultiLineLabel(String str){
    	// Looks like a panel label, and because it cannot be edited or focused, Tab skips it.
    	JTextArea lbl = new JTextArea(str);
		lbl.setLineWrap(true);
		lbl.setWrapStyleWord(true);
		lbl.setEditable(false);
		lbl.setForeground(UIManager.getColor("Panel.foreground"));
		lbl.setBackground(UIManager.getColor("Panel.background"));
		lbl.setFocusable(false);
		return lbl;
    	
    }
    
    
    /** Enables only those controls that may be accessed by the user */
    private void enableControls(){
    	// Only the score text pane is disabled; its tab stays in place and can still be selected.
    	if (!mMainDlgDef.canScore()){
    		mScorePanel.getSyntaxTextPane().setEnabled(false);
    	}
    	
    }
    
    private boolean validateInput(){
        // Both scripts are checked against the same control IDs and script type; because &&
        // short-circuits, the score script is not checked when the model script fails.
        return BuilderUtil.getInstance().validateScript(getSyntax(), mControlIDs, mMainDlgDef.getScriptType(), null)
        	&& BuilderUtil.getInstance().validateScript(getScoreScript(), mControlIDs,mMainDlgDef.getScriptType(), null);
    		
    }
    
	
	class OkAction extends AbstractAction{

		OkAction(){
			putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
		}
		
		/**
		 * If validation fails and the callback returns false, the invalid scripts are accepted as
		 * they are and the dialog closes normally.
		 */
		public void actionPerformed(ActionEvent e) {
			
			if (!validateInput() ){
				// when the warning asks for it, restore the original scripts and keep the dialog open
				if ( mCallback.showInvalidSyntaxWarning()){
					mModelPanel.getMainSpssSyntaxTextPane().setText(mSyntax);
					mScorePanel.getMainSpssSyntaxTextPane().setText(mScoreScript);					
					return;
				} 
			}
			mModalResult=true;
			mCallback.syntaxModifiedNotification();
			dispose();
			
			}
		
	}
	
	 /**
	  * Both pressed and released are checked because Swing reports the popup trigger on press on
	  * some platforms and on release on others.
	  */
	 class ContextMouseListener extends MouseAdapter{
		  public void mousePressed(MouseEvent e){
	        	if ((e.getSource() instanceof JTextComponent) && (e.isPopupTrigger())) {
	                //popup
	                e.consume();
	                doContextMenu(e);
	            } 
		  }
		  public void mouseReleased(MouseEvent e){
	        	if ((e.getSource() instanceof JTextComponent) && (e.isPopupTrigger())) {
	                //popup
	                e.consume();
	                doContextMenu(e);
	            } 
		  }
	  }

	class InsertIdAction extends AbstractAction{
		
		private String mId;
		InsertIdAction(String id){
			super(id);
			mId = id;
		}

		/**
		 * Replaces the model pane's selection, or inserts at the caret, with the ID between two
		 * "%%" sequences; for example, age becomes "%%age%%".
		 */
		public void actionPerformed(ActionEvent e) {
			
			JTextPane pane = mModelPanel.getSyntaxTextPane();
			int pos = pane.getCaretPosition();
			
			if (pos > -1){
				String seq = getEscapeSequence();
				pane.replaceSelection(seq + mId + seq);
			}
		}
	}

	


	/**
	 * Clears the flag when the popup is cancelled.
	 */
	public void popupMenuCanceled(PopupMenuEvent e) {
		mIsIdPopupVisible = false;		
	}


	/**
	 * Clears the flag when the popup is hidden, whether by a choice or a dismissal.
	 */
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		mIsIdPopupVisible = false;		
	}


	/**
	 * Set before the popup appears, so canDispose and the key listener see it as open.
	 */
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		mIsIdPopupVisible = true;
	}

	 /**
	  * Reaches the callback's showHelp through doHelp.
	  */
	 class HelpAction extends AbstractAction{
			HelpAction(){
				putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
			}
			
			public void actionPerformed(ActionEvent e) { 
				doHelp();
				
			}
	    	
	    }
	
}
