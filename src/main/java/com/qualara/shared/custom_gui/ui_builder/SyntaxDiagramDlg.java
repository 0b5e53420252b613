/*
 * Hosts an editor for a syntax template (in the modeler app type, a script and a score template)
 * in which control IDs appear between %% markers, next to a table of the canvas controls those IDs
 * may name. A non-empty message key selects a modal layout with an info message and OK, Cancel and
 * Help buttons. An empty key selects a panel layout with tip cards, the ID table and a Restore
 * button. Document listeners mark the builder frame modified on each edit, and setSyntax and
 * setScoreScript detach them while loading text. The close paths check the %%id%% references
 * against the ID list and the canvas before notifying the callback, and getSyntax turns real line
 * breaks back into literal backslash-n pairs.
 */
package com.qualara.shared.custom_gui.ui_builder;

import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.OSInfo;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.DialogFocusTraversalPolicy;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.props_ui.IdentifierTable;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.shared.syntaxeditor.AUTO_COMPLETE_LEVEL;
import com.qualara.shared.syntaxeditor.SyntaxCommand;
import com.qualara.shared.syntaxeditor.SyntaxMasterPanel;
import com.qualara.uitools.controls.drag_drop.DragPane;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.res.UIToolResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * Serves as the SyntaxMasterPanel callback, which supplies auto-complete lists and answers
 * notifications, and as the listener that tracks this dialog's own ID popups.
 */
public class SyntaxDiagramDlg extends BaseDialog implements PopupMenuListener, SyntaxMasterPanel.SyntaxCallback {
	/**
	 * When showInvalidSyntaxWarning returns true, commitEdits, doClose and OkAction abort. When it
	 * returns false, they go on with the invalid text.
	 */
	public static interface SyntaxDiagramDlgCallback {
		public boolean showInvalidSyntaxWarning();

		/**
		 * Called by commitEdits, doClose and OkAction once validation passes or the warning lets
		 * invalid text through.
		 */
		public void syntaxModifiedNotification();
		/**
		 * Reached from the Help button through doHelp.
		 */
		public void showHelp();
	}

	SyntaxDiagramDlgCallback mCallback;
	/**
	 * Set true only by OkAction or doClose after validation passes or is overridden. Cancel leaves
	 * it unchanged.
	 */
	private boolean mModalResult = false;
	SyntaxMasterPanel mSyntaxMasterPanel;
	/**
	 * Kept so that setSyntax can detach and reattach the same listener around a reload.
	 */
	DocumentListener mSyntaxMasterDocListener;
	/**
	 * Created only in the modeler app type and null otherwise. validateInput uses this null to
	 * choose between the plain %% scan and the pattern check.
	 */
	SyntaxMasterPanel mScoreMasterPanel;
	DocumentListener mScoreDocListener;
	JTabbedPane mTabbedPane;
	/**
	 * True while an ID popup or table popup from this dialog is showing. canDispose refuses
	 * disposal during that time.
	 */
	private boolean mIsIdPopupVisible;
	/**
	 * Holds the same list object the caller passed in, so additions and removals here are visible
	 * to the caller. In the panel layout it is kept in step with mIDTable.
	 */
	private ArrayList<String> mControlIDs;
	private BuilderFrame mBuilderFrame;
	private String mSyntax;
	private String mScoreScipt;
	private JButton mOkButton;
	private JButton mCancelButton;
	private JButton mHelpButton;
	/**
	 * An empty value selects the panel layout. A non-empty value selects the modal message layout
	 * and is the resource key of the text shown beside the info icon.
	 */
	private String mMesgKey;
	private JButton mRestoreButton;
	private JPanel mMesgPanel;
	private JCheckBox mTipCheck;
	private JButton mLeftArrowButton;
	private JButton mRightArrowButton;
	private JPanel mNewFeatureCards;
	/**
	 * Index of the tip card on show. It stays -1 until initCardPanel builds the cards.
	 */
	private int mActiveWNIndex = -1;
	private JButton mMoveToNewButton;
	private IdentifierTable mIDTable;
	private JPanel mMainPanel;
	/**
	 * Shown only while the ID table holds a checkbox or checkbox group object.
	 */
	private JTextArea mFooterText;
	/**
	 * Focus order returned by getTabTravConponent. setupPanelTabComp rebuilds it.
	 */
	private Vector<Object> mComponentVector;

	private static final String ESCAPE_SEQUENCE = "%%";
	/**
	 * Matches a whole reference: %%, then a letter, underscore or dollar sign, then word
	 * characters or dollar signs, then %%. For example %%age_1%% matches but %%1age%% does not, so
	 * validateScript never checks the latter.
	 */
	private static final String REGEXP = ESCAPE_SEQUENCE + "[a-zA-Z_$][\\w$]*" + ESCAPE_SEQUENCE;
	/**
	 * Compiled only in the modeler branch of the constructor. That branch is also the only one
	 * that creates the score pane, and validateScript runs only when the score pane exists.
	 */
	private Pattern pattern;

	public SyntaxDiagramDlg(JFrame owner, String title, String theSyntax, ArrayList<String> controlIdTable, ArrayList<SyntaxCommand> allIdentifiers, SyntaxDiagramDlgCallback callback) {
		// Delegates with an empty message key, which gives the panel layout.
		this(owner, title, theSyntax, controlIdTable, allIdentifiers, "", callback);
	}
	/**
	 * The order of steps matters. The message key is stored before addCmdPanel because
	 * setupCmdButtonPanel reads it. The command buttons exist before createControls adds them to
	 * the focus order.
	 */
	public SyntaxDiagramDlg(JFrame owner, String title, String theSyntax, ArrayList<String> controlIdTable, ArrayList<SyntaxCommand> allIdentifiers, String msgKey, SyntaxDiagramDlgCallback callback) {
		super(owner, title, false, BuilderResUtil.getLabels(), BuilderResBundle.getImageFolder());

		// The owner must be a BuilderFrame; any other JFrame fails this cast.
		mBuilderFrame = (BuilderFrame)owner;
		mCallback = callback;
		this.mSyntax = theSyntax;
		this.mScoreScipt = "";
		// Only the message layout turns literal backslash-n pairs in the incoming text into line
		// breaks. The panel layout inserts the text as given.
		if (msgKey.length() > 0) {
			this.mSyntax = this.mSyntax.replaceAll("\\\\n", "\n");
		}
		this.mControlIDs = controlIdTable;
		this.mIsIdPopupVisible = false;
		mMesgKey = msgKey;

		mSyntaxMasterPanel = new SyntaxMasterPanel(this, allIdentifiers, !BuilderUtil.getInstance().isOptimizeRtoL());
		// Both editors are stripped of their split, navigation and error panes and of the run and
		// bookmark UI, which leaves a plain editor.
		mSyntaxMasterPanel.removeSyntaxSplit();
		mSyntaxMasterPanel.removeNavigationPane();
		mSyntaxMasterPanel.removeErrorPane();
		mSyntaxMasterPanel.setDoRunUI(false);
		mSyntaxMasterPanel.setDoBookmarkUI(false);
		mSyntaxMasterPanel.insertString(0, this.mSyntax);

		// The text is inserted before the listener is attached, so the initial text does not mark
		// the frame modified.
		mSyntaxMasterDocListener = addDocListener(mSyntaxMasterPanel);

		if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
			mScoreMasterPanel = new SyntaxMasterPanel(this, allIdentifiers, !BuilderUtil.getInstance().isOptimizeRtoL());
			mScoreMasterPanel.removeSyntaxSplit();
			mScoreMasterPanel.removeNavigationPane();
			mScoreMasterPanel.removeErrorPane();
			mScoreMasterPanel.setDoRunUI(false);
			mScoreMasterPanel.setDoBookmarkUI(false);
			// The score text starts empty here; setScoreScript fills it later.
			mScoreMasterPanel.insertString(0, mScoreScipt);
			mScoreDocListener = addDocListener(mScoreMasterPanel);
			this.pattern = Pattern.compile(REGEXP);
		} else {
			mScoreMasterPanel = null;
		}
		// Builds the command buttons and installs mMainPanel as the content pane. mMainPanel must
		// already have been built by init().
		addCmdPanel();
		
		if (this.mMesgKey.length() > 0) {
			// Only the message layout is application modal.
			this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
			createControls();
		} else {
			createControlsNew();
		}
		enableControls();

		// A click on the window's close box goes to doClose through addWindowListener, so a failed
		// validation can keep the dialog open.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		this.pack();
		this.setLocationRelativeTo(owner);

		addWindowListener();
	}
	
	/**
	 * Insertions and removals mark the frame modified. changedUpdate, which Swing fires for
	 * attribute changes such as restyling, is ignored, so highlighting never counts as an edit.
	 * The listener is returned so that callers can detach it later.
	 */
	private DocumentListener addDocListener(SyntaxMasterPanel masterPanel) {
		DocumentListener mDocListener = new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				mBuilderFrame.setModified(true);
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				mBuilderFrame.setModified(true);
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
			}

		};
		// Attached to the active text pane's document, which is the document setSyntax detaches
		// from.
		masterPanel.getActiveSpssTextPane().getDocument().addDocumentListener(mDocListener);
		return mDocListener;
	}
	
	private void addWindowListener() {
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				doClose(true);
			}
		});
	}

	/**
	 * Wraps each identifier string in a SyntaxCommand and keeps the input order.
	 */
	private ArrayList<SyntaxCommand> getSyntaxCommands(ArrayList<String> identifiers)
	{
		ArrayList<SyntaxCommand> lst = new ArrayList<SyntaxCommand>();
		for (String ident : identifiers) {
			lst.add(new SyntaxCommand(ident));
		}
		return lst;
	}
	
	public Vector<Object> getTabTravConponent() {
		return this.mComponentVector;
	}
	
	/**
	 * Replaces the whole syntax text without marking the frame modified. The text is cleared
	 * after the listener is removed, so clearing does not count as a change either.
	 */
	public void setSyntax(String str) {
		this.mSyntax = str;
		// Unlike the constructor and setScoreScript, this conversion leaves backslash-n inside
		// double-quoted spans untouched.
		this.mSyntax = replaceNewlinChar(this.mSyntax);
		// detach the doc listener so loading the text does not mark the frame modified
		mSyntaxMasterPanel.getActiveSpssTextPane().getDocument().removeDocumentListener(mSyntaxMasterDocListener);
		mSyntaxMasterPanel.getMainSpssSyntaxTextPane().setText("");
		mSyntaxMasterPanel.insertString(0, this.mSyntax);
		// Reattached only after the insert, so neither the clearing nor the loading counts as a
		// modification.
		mSyntaxMasterPanel.getActiveSpssTextPane().getDocument().addDocumentListener(mSyntaxMasterDocListener);
	}
	
	public void setScoreScript(String str) {
		// Does nothing outside the modeler app type, where no score pane exists.
		if(mScoreMasterPanel == null) return;
		
		this.mScoreScipt = str;
		// Every literal backslash-n becomes a line break, whether quoted or not. For example, a\nb
		// loads as two lines, a and b.
		this.mScoreScipt = this.mScoreScipt.replaceAll("\\\\n", "\n");
		// detach the doc listener so loading the text does not mark the frame modified
		mScoreMasterPanel.getActiveSpssTextPane().getDocument().removeDocumentListener(mScoreDocListener);
		mScoreMasterPanel.getMainSpssSyntaxTextPane().setText("");
		mScoreMasterPanel.insertString(0, this.mScoreScipt);
		mScoreMasterPanel.getActiveSpssTextPane().getDocument().addDocumentListener(mScoreDocListener);
	}
	
	/**
	 * Replaces rather than duplicates: if the ID is already listed, the old entry is removed first
	 * so the table holds the new object. Needs the panel layout, where mIDTable and mFooterText
	 * are built.
	 */
	public void addControlID(CanvasObject canvasObject) {
		if (this.mControlIDs.contains(canvasObject.getControlId())) {
			removeControlID(canvasObject);
		}
		if (!this.mControlIDs.contains(canvasObject.getControlId())) {
			// Adding a checkbox or checkbox group entry makes the footer text visible.
			if((canvasObject instanceof CheckBoxObject || canvasObject instanceof CheckBoxGroupObject) && !this.mFooterText.isVisible()) {
				this.mFooterText.setVisible(true);
			}
			this.mControlIDs.add(canvasObject.getControlId());
			mIDTable.addCanvasObject(canvasObject);
		}
	}
	
	public void removeControlID(CanvasObject canvasObject) {
		if (this.mControlIDs.contains(canvasObject.getControlId())) {
			this.mControlIDs.remove(canvasObject.getControlId());
			mIDTable.removeCanvasObject(canvasObject);
			// The footer is hidden again once no checkbox entries remain in the table.
			if (!mIDTable.hasCheckbox() &&  this.mFooterText.isVisible()) {
				this.mFooterText.setVisible(false);
			}
		}
	}

	/**
	 * Works like the object overload but is keyed by the ID alone.
	 */
	public void removeControlID(String controlId) {
		if (this.mControlIDs.contains(controlId)) {
			this.mControlIDs.remove(controlId);
			mIDTable.removeCanvasObject(controlId);
			if (!mIDTable.hasCheckbox() && this.mFooterText.isVisible()) {
				this.mFooterText.setVisible(false);
			}
		}
	}
	
	/**
	 * Empties both the ID list and the table and hides the footer, so the three stay consistent.
	 */
	public void resetID() {
		this.mControlIDs.clear();
		mIDTable.removeAllObject();
		this.mFooterText.setVisible(false);
	}

	/**
	 * Ends any open cell edit first; if the editor rejects its value, the edit is cancelled so the
	 * table is not left in editing state. Returns false only when closeOnInvalid is set, the text
	 * is invalid and the callback asks to abort. In every other case it notifies the callback and
	 * returns true, even when the text is invalid.
	 */
	public boolean commitEdits(boolean closeOnInvalid) {
		if (mIDTable.isEditing()) {
			if (!mIDTable.getCellEditor().stopCellEditing()) {
				mIDTable.getCellEditor().cancelCellEditing();
			}
		}

		if (!validateInput() && closeOnInvalid) {
			if (mCallback.showInvalidSyntaxWarning())
				return false;
		}
		mCallback.syntaxModifiedNotification();

		return true;
	}

	public LinkedList<CanvasObject> getAllCanvasObjects() {
		return mIDTable.getAllCanvasObjects();
	}

	/**
	 * Rebuilds the list and table from scratch. If two objects share an ID, the later one replaces
	 * the earlier one through addControlID.
	 */
	public void setAllCanvasObjects(LinkedList<CanvasObject> objs) {
		resetID();

		for (CanvasObject obj : objs) {
			addControlID(obj);
		}
	}

	/**
	 * A non-null oldId means the ID may have changed, so mControlIDs is rebuilt from the table's
	 * objects in table order. With a null oldId only the table is updated.
	 */
	public void updateCanvasObject(CanvasObject changedObject, String oldId, String oldLabel, String oldLabelValue) {
		mIDTable.updateCanvasObject(changedObject, oldId, oldLabel, oldLabelValue);
		if (oldId != null) {
			mControlIDs.clear();
			
			for (CanvasObject obj : getAllCanvasObjects()) {
				mControlIDs.add(obj.getControlId());
			}
		}
	}

	/**
	 * Runs InsertIdAction directly with a null event. The ID is written at the caret of the active
	 * pane and replaces any selection.
	 */
	public void insertControlSyntax(String controlId) {
		InsertIdAction action = new InsertIdAction(controlId);
		action.actionPerformed(null);
	}
	
	@SuppressWarnings("rawtypes")
	public ArrayList getUserAutoCompleteList(AUTO_COMPLETE_LEVEL level) {

		ArrayList<String> result = new ArrayList<String>();
		// if in the subcommand level, we opt out the control id hint.
		if(level == AUTO_COMPLETE_LEVEL.subcommand) return result; 
		
		String escapeSeq = DialogDefinition.getEscapeSequence();
		
		for (String id : mControlIDs) {
			result.add(escapeSeq + id + escapeSeq);
		}

		return result;
	}
	
	/**
	 * This dialog does not handle drops on the editor; every event returns false.
	 */
	public boolean processDrop(DropTargetDropEvent dtde) {
		return false;
	}
	
	/**
	 * Notification codes are handled only as the numbers shown: 7 returns false and 9 supplies the
	 * auto-complete list. Any other code, such as 2 (the active pane changed on focus), returns null;
	 * text changes reach the frame through the document listeners.
	 */
	public Object processNotification(int type, Object arg) {
		if (type == 7) {
			return false;
		}

		if (type == 9) {
			return getUserAutoCompleteList((AUTO_COMPLETE_LEVEL)arg);
		}

		return null;
	}
	
	/**
	 * Stays false until an OK or close path passes validation or the callback lets invalid text
	 * through.
	 */
	public boolean getModalResult() {
		return mModalResult;
	}

	/**
	 * Equalises the button widths, then places the buttons below or to the right of the view
	 * according to the platform convention reported by UIToolDialogUtil. The drag glass pane is
	 * also installed here.
	 */
	private void addCmdPanel()
	{
		mCmdButtonPanel = setupCmdButtonPanel();
		if (mCmdButtonPanel != null) {
			UIToolDialogUtil.normalizeButtonWidths(mCmdButtonPanel);
			boolean bBottom = UIToolDialogUtil.areCommandButtonsBelow();
			mMainPanel.add(mCmdButtonPanel, bBottom ? BorderLayout.SOUTH : BorderLayout.EAST);
		}

		setContentPane(mMainPanel);
		setGlassPane(new DragPane());
	}

	@Override
	protected void init()
	{
		mMainPanel = new JPanel(new BorderLayout(), false);
		// A missing os.name property is treated as Windows. On macOS the bottom inset is raised to
		// 14.
		String osName = System.getProperty("os.name", "Windows").toLowerCase();

		Insets stdInsets = UIToolDialogUtil.getStandardDialogInsets();
		if (osName.startsWith("mac"))
			stdInsets.bottom = 14;

		mMainPanel.setBorder(new EmptyBorder(stdInsets));
		mMainPanel.setOpaque(true);

		mViewPanel = new JPanel(new GridBagLayout(), true);
		mMainPanel.add(mViewPanel, BorderLayout.CENTER);
	}
	
	/**
	 * Shared by window closing, Restore and Move to new. If validation fails and the callback asks
	 * to abort, nothing changes. Otherwise the result is recorded, the callback is notified and
	 * the frame is marked modified before the window is handled.
	 */
	private void doClose(boolean disposeThis)
	{
		if (!validateInput() && mCallback.showInvalidSyntaxWarning()) { 
			return; 
		}
		mModalResult = true;
		mCallback.syntaxModifiedNotification();
		mBuilderFrame.setModified(true);

		// With true, the dialog is disposed, and in the panel layout the current text is handed
		// back to the frame's template panel: STATS passes only the syntax, while other app types
		// also pass the score script. With false, the window stays open and the frame's template
		// panel is hidden.
		if (disposeThis) {
			dispose();
			if(this.mMesgKey.length() == 0) {
				if(BuilderUtil.getInstance().getAppType() == AppType.STATS){
					mBuilderFrame.showSyntaxTemplatePanel(getSyntax());
				} else {
					mBuilderFrame.showSyntaxTemplatePanel(getSyntax(), getScoreScript());
				}
			}
		} else {
			mBuilderFrame.hideSyntaxTemplatePanel();
		}
	}

	/**
	 * Builds the message layout: an info row (STATS only) above the editor, with focus cycling
	 * through the editor, OK, Cancel and Help. The buttons already exist because addCmdPanel ran
	 * first.
	 */
	private void createControls() {
		JPanel mainPanel = getViewPanel();

		GridBagConstraints gbc = new GridBagConstraints();

		int y = 0;
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// Cloned because gbc.insets.top is changed below, so those edits stay local to this
		// layout.
		Insets insets = (Insets)DialogUtil.getStandardButtonInsets().clone();
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.insets = insets;

		getEscapeSequence();

		JPanel mesgPanel = new JPanel(new GridBagLayout(), true);
		
		y++;
		gbc.gridy = y;
		gbc.insets.top = 10;
		
		mainPanel.add(mesgPanel, gbc);

		{	
			GridBagConstraints infoGBC = (GridBagConstraints)gbc.clone();
			if (mBuilderFrame.getDialogDefinition().getAppType() == AppType.STATS) {
				URL url = BuilderResUtil.getImageResource("infodot.png");

		    	ImageIcon imageIcon = new ImageIcon(url);
		    	JLabel infoDot = new JLabel(imageIcon);

				String helpMessage = BuilderResUtil.getString(this.mMesgKey);

				JTextArea infoText = createStaticMultiLineLabel(helpMessage);

				infoGBC.gridy = 0;
				infoGBC.weightx = 0.0;
				infoGBC.weighty = 1.0;
				infoGBC.fill = GridBagConstraints.NONE;
				infoGBC.insets = new Insets(0, 0, 0, 4);
				
				mesgPanel.add(infoDot, infoGBC);
				infoGBC.gridx = 1;
				infoGBC.weightx = 1.0;
				infoGBC.fill = GridBagConstraints.HORIZONTAL;
				mesgPanel.add(infoText, infoGBC);
			}
		}

		// Outside STATS the message panel stays empty and the editor takes row 0, above the empty
		// row 1.
		if(mBuilderFrame.getDialogDefinition().getAppType() == AppType.STATS) {
			y++;
		} else {
			y = 0;
		}
		gbc.gridy = y;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets.top = 6;
		mainPanel.add(mSyntaxMasterPanel, gbc);

		// The preferred size takes effect when the constructor calls pack.
		mSyntaxMasterPanel.setPreferredSize(new Dimension(500, 150));

		Vector cps = new Vector();
		cps.add(mSyntaxMasterPanel);
		cps.add(mOkButton);
		cps.add(mCancelButton);
		cps.add(mHelpButton);
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(cps, false));

		setupActions();
	}
	
	/**
	 * The score pane gets the same context menu and keys. Those actions still act on whichever
	 * pane getSyntaxMasterPanel picks.
	 */
	private void setupActions() {

		JTextPane textPane = mSyntaxMasterPanel.getSyntaxTextPane();

		textPane.addMouseListener(new ContextMouseListener());
		setupActions(textPane);

		if (BuilderUtil.getInstance().getAppType() == AppType.MODELER && mScoreMasterPanel != null) {
			textPane = mScoreMasterPanel.getSyntaxTextPane();
			
			textPane.addMouseListener(new ContextMouseListener());
			setupActions(textPane);
		}
	}
	
	/**
	 * Registers shortcuts on one pane. Ctrl+F4 is bound at window scope and runs OkAction, so it
	 * validates and disposes like OK. Ctrl+Up, Ctrl+Down and Ctrl+Backspace use the pane-level
	 * input map and act on whichever pane getSyntaxMasterPanel returns.
	 */
	private void setupActions(JTextPane textPane) {
		// Keyboard shortcuts
		textPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(
			KeyEvent.VK_F4, InputEvent.CTRL_DOWN_MASK), "close_window");
		textPane.getActionMap().put("close_window",
			new OkAction());

		Action pActionAction = new CtrlUpDownAction(true);
		textPane.getInputMap().put(
			KeyStroke.getKeyStroke(KeyEvent.VK_UP,
				InputEvent.CTRL_DOWN_MASK), "up_a_line");
		textPane.getActionMap().put("up_a_line", pActionAction);

		pActionAction = new CtrlUpDownAction(false);
		textPane.getInputMap().put(
			KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
				InputEvent.CTRL_DOWN_MASK), "down_a_line");
		textPane.getActionMap().put("down_a_line", pActionAction);

		// Handle paste
		textPane.getInputMap().put(
			KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,
				InputEvent.SHIFT_DOWN_MASK), "paste-from-clipboard");

		// Handle copy
		textPane.getInputMap().put(
			KeyStroke.getKeyStroke(KeyEvent.VK_INSERT,
				InputEvent.CTRL_DOWN_MASK), "copy-to-clipboard");

		// Handle cut
		textPane.getInputMap().put(
			KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,
				InputEvent.SHIFT_DOWN_MASK), "cut-to-clipboard");

		// Delete the previous word
		pActionAction = new DeletePrevWordAction();
		// The Shift+Insert, Ctrl+Insert and Shift+Delete bindings above only map keys to standard
		// DefaultEditorKit action names that Swing text panes already provide. This shortcut needs
		// its own action object.
		textPane.getInputMap().put(
			KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE,
				InputEvent.CTRL_DOWN_MASK), "del_prev_word");
		textPane.getActionMap().put("del_prev_word", pActionAction);

		Action action = null;
		String szResName = UIToolResUtil.getString("IDS_DELETE");

		// Handle Delete
		action = textPane.getActionMap().get("delete-next");
		// Looks up the standard delete-next action and falls back to the localized name under
		// which this method registers it. The action is renamed and bound to Delete under that
		// localized name, which doContextMenu later uses to find it.
		if (action == null) {
			action = textPane.getActionMap().get(szResName);
		}
		if (action != null) {
			action.putValue("Name", szResName);
			textPane.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
				szResName);
			textPane.getActionMap().put(szResName, action);
		}

		// Handle select all
		action = null;
		String szSelectAll = UIToolResUtil.getString("IDS_SELECTALL");
		// Follows the same pattern for select-all, bound to Ctrl+A under its localized name.
		action = textPane.getActionMap().get("select-all");
		if (action == null) {
			action = textPane.getActionMap().get(szSelectAll);
		}
		if (action != null) {
			action.putValue("Name", szSelectAll);
			textPane.getInputMap().put(
				KeyStroke.getKeyStroke(KeyEvent.VK_A,
					InputEvent.CTRL_DOWN_MASK),
				szSelectAll);
			textPane.getActionMap().put(szSelectAll, action);
		}
	}
	
	/**
	 * Returns a wrapping, read-only, non-focusable text area painted in the panel colours, so it
	 * reads as a multi-line label and Tab skips it.
	 */
	private JTextArea createStaticMultiLineLabel(String initialString) {
		JTextArea l = new JTextArea(initialString);
		l.setLineWrap(true);
		l.setWrapStyleWord(true);
		l.setEditable(false);

		Color c = UIManager.getColor("Panel.foreground");
		l.setForeground(c);

		c = UIManager.getColor("Panel.background");
		l.setBackground(c);

		l.setFocusable(false);
		return l;
	}

	// Builds the control ID table and the tip cards with their arrow buttons.
	private void initCardPanel() {
		// The table must exist before createControlsNew adds it. A row selection selects the
		// matching canvas object, which assumes the table rows follow the order of
		// getAllCanvasObjects.
		mIDTable = new IdentifierTable(mBuilderFrame);
		mIDTable.addMouseListener(new ContextMouseListener());
		mIDTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				
				int index = mIDTable.getSelectedRow();
				if (index == -1) {
					return;
				}
				// The selected index is used directly on getAllCanvasObjects, relying on that
				// shared order.
				CanvasObject o = getAllCanvasObjects().get(index);
				if (o == null) return;
				mBuilderFrame.fireCanvasChange(o);
			}
		});
		mNewFeatureCards = new JPanel(new CardLayout());

		URL url = BuilderResUtil.getImageResource("arrowleft.png");
    	ImageIcon imageIcon = new ImageIcon(url);
		mLeftArrowButton = new JButton(imageIcon);
		// The arrow buttons step through the tip cards with wrap-around, through getWNNextIndex.
		mLeftArrowButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				arrowButtonClicked(true);
			}
			
		});
		
		url = BuilderResUtil.getImageResource("arrowright.png");
    	imageIcon = new ImageIcon(url);
		mRightArrowButton = new JButton(imageIcon);
		mRightArrowButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				arrowButtonClicked(false);
			}
			
		});
		mLeftArrowButton.getAccessibleContext().setAccessibleName(
			BuilderResUtil.getString("TXT_LEFT_ARROW_MESSAGE"));
		mRightArrowButton.getAccessibleContext().setAccessibleName(
			BuilderResUtil.getString("TXT_RIGHT_ARROW_MESSAGE"));

		mLeftArrowButton.setPreferredSize(new Dimension(18, 18));
		mRightArrowButton.setPreferredSize(new Dimension(18, 18));
		
		// Fills mNewFeatureCards with cards named 0 to 2. CardLayout shows the first card added,
		// so index 0 matches what is on screen.
		initWNCards();
		mActiveWNIndex = 0;
		
		// mMesgPanel is assigned again here. This instance holds the left arrow, the cards and the
		// right arrow in row 0, and an empty label in row 1 takes the spare height.
		mMesgPanel = new JPanel(new GridBagLayout());
		TitledBorder border = new TitledBorder("");
		mMesgPanel.setBorder(border);
		
		GridBagConstraints gbc = new GridBagConstraints();
		int anchor = GridBagConstraints.FIRST_LINE_START;
		Insets insets = (Insets)DialogUtil.getStandardControlInsets().clone();

		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(mMesgPanel, mLeftArrowButton, gbc, 0, 0, 1, 1, GridBagConstraints.WEST, insets);
		
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(mMesgPanel, mNewFeatureCards, gbc, 1, 0, 1, 1, GridBagConstraints.CENTER, insets);
		
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
		DialogUtil.addUsingGBL(mMesgPanel, mRightArrowButton, gbc, 2, 0, 1, 1, GridBagConstraints.EAST, insets);
		
		gbc.weightx = 0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(mMesgPanel, new JLabel(), gbc, 0, 1, 1, 1, anchor, insets);
		
		// Created here so that getTemplatePanel can place it in the title bar.
		mMoveToNewButton = new JButton(new MoveToNewAction());
	}
	
	/**
	 * Wraps the dialog's view panel under a title bar holding the label and the Move to new
	 * button, for embedding outside the dialog. Adding viewPanel to templateBox removes it from
	 * its current parent, because a Swing component has only one parent.
	 */
	public JPanel getTemplatePanel() {
		JLabel syntaxLabel;
		if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
			syntaxLabel = new JLabel(BuilderResUtil.getString("IDS_SYNTAX_DIAGRAM"));
		} else {
			syntaxLabel = new JLabel(BuilderResUtil.getString("IDS_SCRIPT_DIAGRAM"));
		}
		new JSeparator();
		
		JPanel tileleBarPanel = new JPanel(new GridBagLayout(), true);
		{
			GridBagConstraints gbc = new GridBagConstraints();
			int anchor = GridBagConstraints.FIRST_LINE_START;
			Insets insets = (Insets)DialogUtil.getStandardControlInsets().clone();
			
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0;
			gbc.weighty = 0;
			
			insets.set(6, 4, 1, 2);
			DialogUtil.addUsingGBL(tileleBarPanel, syntaxLabel, gbc, 0, 0, 1, 1, anchor, insets);
			
			anchor = GridBagConstraints.LINE_END;
			insets.set(4, 4, 4, 6);
			gbc.weightx = 1.0;
			gbc.weighty = 0;
			DialogUtil.addUsingGBL(tileleBarPanel, mMoveToNewButton, gbc, 1, 0, 1, 1, anchor, insets);
			tileleBarPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		}
		
		JPanel templateBox = new JPanel(new GridBagLayout(), true);
		{
			GridBagConstraints gbc = new GridBagConstraints();
			Insets insets = (Insets)DialogUtil.getStandardControlInsets().clone();

			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1.0;
			gbc.weighty = 0;
			insets.set(1, 4, 1, 2);
			DialogUtil.addUsingGBL(templateBox, tileleBarPanel, gbc, 0, 0, 1, 1, GridBagConstraints.LINE_END, insets);
			
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			insets.set(2, 2, 1, 2);
			JPanel viewPanel = getViewPanel();
			// Links the title label to the view panel for accessibility.
			syntaxLabel.setLabelFor(viewPanel);
			gbc.fill = GridBagConstraints.BOTH;
			DialogUtil.addUsingGBL(templateBox, viewPanel, gbc, 0, 1, 1, 1, GridBagConstraints.LINE_END, insets);
		}
		
		// Refreshes the focus list, so callers of getTabTravConponent get the embedded order.
		setupPanelTabComp();
		return templateBox;
	}

	/**
	 * Builds the same three cards as initWNCards, but from TipInfoPanel, which draws its own focus
	 * rectangle.
	 */
	private void initWNCardsTab() {
		GridBagConstraints gbc = new GridBagConstraints();

		int y = 0;
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		Insets insets = (Insets)DialogUtil.getStandardButtonInsets().clone();
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.insets = insets;

		mMesgPanel = new JPanel(new GridBagLayout(), true);
		y++;
		gbc.gridy = y;
		gbc.insets.top = 2;

		String text;
		// STATS uses the syntax tip texts; other app types use the script tip texts.
		if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
			text = BuilderResUtil.getString("IDS_SYNTAX_DIALOG_TIP_DESC_1");
		} else {
			text = BuilderResUtil.getString("IDS_SCRIPT_DIALOG_TIP_DESC_1");
		}

		JPanel tipPanel1 = new TipInfoPanel(text);
		tipPanel1.setPreferredSize(new Dimension(480, 80));
		JScrollPane scrolledTextPanel = new JScrollPane(tipPanel1);
		scrolledTextPanel.setPreferredSize(new Dimension(480, 80));
		
		if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
			text = BuilderResUtil.getString("IDS_SYNTAX_DIALOG_TIP_DESC_2");
		} else {
			text = BuilderResUtil.getString("IDS_SCRIPT_DIALOG_TIP_DESC_2");
		}
		JPanel tipPanel2 = new TipInfoPanel(text);
		tipPanel2.setPreferredSize(new Dimension(480, 80));
		JScrollPane scrolledTextPanel1 = new JScrollPane(tipPanel2);
		scrolledTextPanel1.setPreferredSize(new Dimension(480, 80));

		if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
			text = BuilderResUtil.getString("IDS_SYNTAX_DIALOG_TIP_DESC_3");
		} else {
			text = BuilderResUtil.getString("IDS_SCRIPT_DIALOG_TIP_DESC_3");
		}
		JPanel tipPanel3 = new TipInfoPanel(text);
		tipPanel3.setPreferredSize(new Dimension(480, 80));
		JScrollPane scrolledTextPanel2 = new JScrollPane(tipPanel3);
		scrolledTextPanel2.setPreferredSize(new Dimension(480, 80));

		
		// The card names are the indexes as strings, which is what showCard looks up.
		mNewFeatureCards.add(scrolledTextPanel, String.valueOf(0));
		mNewFeatureCards.add(scrolledTextPanel1, String.valueOf(1));
		mNewFeatureCards.add(scrolledTextPanel2, String.valueOf(2));
		
		mNewFeatureCards.setPreferredSize(new Dimension(480, 80));
		mNewFeatureCards.setMinimumSize(new Dimension(480, 70));
	}
	
	/**
	 * Each card is a scroll pane holding a static multi-line label. The card names 0, 1 and 2
	 * match the String.valueOf lookup in showCard.
	 */
	private void initWNCards() {
		GridBagConstraints gbc = new GridBagConstraints();

		int y = 0;
		gbc.gridx = 0;
		gbc.gridy = y;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		Insets insets = (Insets)DialogUtil.getStandardButtonInsets().clone();
		gbc.anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.insets = insets;

		// initCardPanel assigns a new mMesgPanel right after this method returns.
		mMesgPanel = new JPanel(new GridBagLayout(), true);
		y++;
		gbc.gridy = y;
		gbc.insets.top = 2;


		JPanel tipPanel1 = new JPanel(new GridBagLayout(), true);
		{
			String text;
			if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
				text = BuilderResUtil.getString("IDS_SYNTAX_DIALOG_TIP_DESC_1");
			} else {
				text = BuilderResUtil.getString("IDS_SCRIPT_DIALOG_TIP_DESC_1");
			}
			JTextArea mesgLabel = createStaticMultiLineLabel(text);
			GridBagConstraints mlabelGBC = (GridBagConstraints)gbc.clone();
			mlabelGBC.gridx = 1;
			mlabelGBC.weightx = 1.0;
			mlabelGBC.weighty = 1.0;
			mlabelGBC.fill = GridBagConstraints.HORIZONTAL;
			tipPanel1.add(mesgLabel, mlabelGBC);
			tipPanel1.setPreferredSize(new Dimension(480, 80));
		}
		
		JScrollPane scrolledTextPanel = new JScrollPane(tipPanel1);
		scrolledTextPanel.setPreferredSize(new Dimension(480, 80));
		
		JPanel tipPanel2 = new JPanel(new GridBagLayout(), true);
		{
			String text;
			if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
				text = BuilderResUtil.getString("IDS_SYNTAX_DIALOG_TIP_DESC_2");
			} else {
				text = BuilderResUtil.getString("IDS_SCRIPT_DIALOG_TIP_DESC_2");
			}
			JTextArea tipPanel2Label = createStaticMultiLineLabel(text);
			GridBagConstraints mlabelGBC = (GridBagConstraints)gbc.clone();
			mlabelGBC.gridx = 1;
			mlabelGBC.weightx = 1.0;
			mlabelGBC.weighty = 1.0;
			mlabelGBC.fill = GridBagConstraints.HORIZONTAL;
			tipPanel2.add(tipPanel2Label, mlabelGBC);
			tipPanel2.setPreferredSize(new Dimension(480, 80));
		}
		JScrollPane scrolledTextPanel1 = new JScrollPane(tipPanel2);
		scrolledTextPanel1.setPreferredSize(new Dimension(480, 80));

		JPanel tipPanel3 = new JPanel(new GridBagLayout(), true);
		{
			String text;
			if(BuilderUtil.getInstance().getAppType() == AppType.STATS) {
				text = BuilderResUtil.getString("IDS_SYNTAX_DIALOG_TIP_DESC_3");
			} else {
				text = BuilderResUtil.getString("IDS_SCRIPT_DIALOG_TIP_DESC_3");
			}
			JTextArea tipPanel3Label = createStaticMultiLineLabel(text);
			GridBagConstraints mlabelGBC = (GridBagConstraints)gbc.clone();
			mlabelGBC.gridx = 1;
			mlabelGBC.weightx = 1.0;
			mlabelGBC.weighty = 1.0;
			mlabelGBC.fill = GridBagConstraints.HORIZONTAL;
			tipPanel3.add(tipPanel3Label, mlabelGBC);
			tipPanel3.setPreferredSize(new Dimension(480, 80));
		}
		JScrollPane scrolledTextPanel2 = new JScrollPane(tipPanel3);
		scrolledTextPanel2.setPreferredSize(new Dimension(480, 80));
		
		mNewFeatureCards.add(scrolledTextPanel, String.valueOf(0));
		mNewFeatureCards.add(scrolledTextPanel1, String.valueOf(1));
		mNewFeatureCards.add(scrolledTextPanel2, String.valueOf(2));
		
		mNewFeatureCards.setPreferredSize(new Dimension(480, 80));
		mNewFeatureCards.setMinimumSize(new Dimension(480, 70));
	}
	
	/**
	 * A panel of wrapped text that repaints when focus changes, so paintComponent can draw or
	 * clear a dashed focus rectangle.
	 */
	public class TipInfoPanel extends JPanel {
		private JTextArea mInfoDesc;
		public TipInfoPanel(String text) {
			setLayout(new GridBagLayout());
			setBorder(new EmptyBorder(0, 0, 0, 0));
			initLayout(text);
			addFocusListener(new FocusAdapter() {

				@Override
				public void focusGained(FocusEvent e) {
					repaint();
				}

				@Override
				public void focusLost(FocusEvent e) {
					repaint();
				}
				
			});
		}
		protected void initLayout(String text)
		{
			mInfoDesc = new JTextArea();
			mInfoDesc.setOpaque(false);
			mInfoDesc.setFont(getFont());
			mInfoDesc.setLineWrap(true);
			mInfoDesc.setWrapStyleWord(true);
			mInfoDesc.setText("");
			// The text area is not focusable, which leaves focus to the panel itself.
			mInfoDesc.setFocusable(false);
			setHelpText(text);

			GridBagConstraints gbc = new GridBagConstraints();
			int anchor = GridBagConstraints.FIRST_LINE_START;
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.fill = GridBagConstraints.BOTH;
			DialogUtil.addUsingGBL(this, mInfoDesc, gbc, 0, 0, 1, 1, anchor, null);

		}
		private void setHelpText(String text)
		{
			// The accessible name and description repeat the text, so assistive tools can read it
			// from the panel.
			mInfoDesc.setText(text);
			mInfoDesc.setEnabled(true);
			getAccessibleContext().setAccessibleName(mInfoDesc.getText());
			getAccessibleContext().setAccessibleDescription(mInfoDesc.getText());
		}
		@Override
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			if(hasFocus()) paintFocus(g);
		}
		public void paintFocus(Graphics g) 
		{
			// The outline covers the full bounds, drawn in the look and feel's toggle-button focus
			// colour.
			g.setColor(UIManager.getColor("ToggleButton.focus"));
            Rectangle rect = new Rectangle(0, 0, getBounds().width, getBounds().height);
            BasicGraphicsUtils.drawDashedRect(g, rect.x , rect.y , rect.width , rect.height );
		}
	}
	
	private void arrowButtonClicked(boolean isLeft) {
		mActiveWNIndex = getWNNextIndex(isLeft, mActiveWNIndex);
		showCard(mActiveWNIndex);
	}
	
	/**
	 * Wraps in both directions. With 3 cards, stepping right from 2 gives 3, which exceeds 2 and
	 * becomes 0; stepping left from 0 gives -1, which becomes 2.
	 */
	private int getWNNextIndex(boolean isLeft, int now)
	{
		int nCard = mNewFeatureCards.getComponentCount();
		int nNow = isLeft ? now - 1 : now + 1;
		if (nNow > nCard - 1)
			nNow = 0;
		else if (nNow < 0)
			nNow = nCard - 1;
		return nNow;
	}
	
	/**
	 * CardLayout ignores a name it does not hold, so an index outside 0 to count-1 leaves the
	 * current card on screen while mActiveWNIndex still changes.
	 */
	public void showCard(int cardIndex)
	{
		CardLayout cl = (CardLayout) (mNewFeatureCards.getLayout());
		cl.show(mNewFeatureCards, String.valueOf(cardIndex));
		mActiveWNIndex = cardIndex;
	}
	/**
	 * Builds the panel layout in three rows: the tips toggle, the tip panel (hidden until
	 * toggled), and a vertical split with the editor above the ID table and footer. initCardPanel
	 * runs first because mIDTable, mMesgPanel and the arrow buttons are used here.
	 */
	private void createControlsNew() {
		JPanel mainPanel = getViewPanel();

		initCardPanel();

		GridBagConstraints gbc = new GridBagConstraints();

		Insets insets = (Insets)DialogUtil.getStandardButtonInsets().clone();

		getEscapeSequence();

		// A missing icon resource leaves the checkbox with its default look. Setting the selected
		// icon also turns rollover off.
		mTipCheck = new JCheckBox(BuilderResUtil.getString("IDS_SYNTAX_TEMPLATE_TIPS"));
		URL url = BuilderResUtil.getImageResource("more.png");
		if(url != null) {
	    	ImageIcon imageIcon = new ImageIcon(url);
			mTipCheck.setIcon(imageIcon);
		}
		url = BuilderResUtil.getImageResource("more_selected.png");
		if(url != null) {
	    	ImageIcon imageIcon = new ImageIcon(url);
			mTipCheck.setSelectedIcon(imageIcon);
			mTipCheck.setRolloverEnabled(false);
		}

		int anchor = GridBagConstraints.FIRST_LINE_START;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1;
		gbc.weighty = 0;
		DialogUtil.addUsingGBL(mainPanel, mTipCheck, gbc, 0, 0, 1, 1, anchor, insets);
		
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(mainPanel, mMesgPanel, gbc, 0, 1, 1, 1, anchor, insets);
		
		mTipCheck.setSelected(false);
		mMesgPanel.setVisible(false);

		mLeftArrowButton.setVisible(false);
		mRightArrowButton.setVisible(false);

		// Serves as both the editor height and the divider position, so the editor starts with 340
		// of the split's preferred 460 pixels.
		final int SYNTAXDIALOG_HEIGHT = 340;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0;
		gbc.weighty = 1.0;
		mSyntaxMasterPanel.setPreferredSize(new Dimension(480, SYNTAXDIALOG_HEIGHT));

		mFooterText = createStaticMultiLineLabel(BuilderResUtil.getString("IDS_ID_TABLE_FOOTER_TEXT"));
		mFooterText.setVisible(false);

		JScrollPane scrollPane = new JScrollPane(mIDTable);
		scrollPane.setPreferredSize(new Dimension(480, 100));
		
		JPanel idPanel = new JPanel(new GridBagLayout());
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		insets.set(1, 2, 1, 2);
		DialogUtil.addUsingGBL(idPanel, scrollPane, gbc, 0, 0, 1, 1, anchor, insets);
		
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 0;
		insets.set(1, 10, 6, 2);
		DialogUtil.addUsingGBL(idPanel, mFooterText, gbc, 0, 1, 1, 1, anchor, insets);
		
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0;
		gbc.weighty = 1.0;
		insets.set(1, 2, 1, 6);
		
		JSplitPane splitPane;
		// In the modeler app type the editors become tabs, with the script at index 0 and the
		// score at index 1. getSyntaxMasterPanel and doTableContextMenu rely on index 1 being the
		// score tab.
		if(BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
			mTabbedPane = new JTabbedPane();
			mTabbedPane.addTab(BuilderResUtil.getString("IDS_SCRIPT_TITLE"), mSyntaxMasterPanel);
			mTabbedPane.addTab(BuilderResUtil.getString("IDS_SCORE_TITLE"), mScoreMasterPanel);
			splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mTabbedPane, idPanel);

			// When the definition cannot score, the score text pane is disabled, which also makes
			// validateScript skip it.
			if(!mBuilderFrame.getDialogDefinition().canScore()) {
				mScoreMasterPanel.getSyntaxTextPane().setEnabled(false);
			}
		} else {
			JScrollPane scrollPane1 = new JScrollPane(mSyntaxMasterPanel);
			scrollPane1.setPreferredSize(new Dimension(480, SYNTAXDIALOG_HEIGHT));
			scrollPane1.setMinimumSize(new Dimension(480, 60));
			splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, scrollPane1, idPanel);
		}

		splitPane.setOneTouchExpandable(true);
		// Extra height from resizing is shared equally between the editor and the table.
		splitPane.setResizeWeight(0.5);
		splitPane.setDividerLocation(SYNTAXDIALOG_HEIGHT);
		splitPane.setPreferredSize(new Dimension(480, 460));
		
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0;
		gbc.weighty = 1.0;
		insets.set(1, 2, 8, 2);
		DialogUtil.addUsingGBL(mainPanel, splitPane, gbc, 0, 2, 1, 1, anchor, insets);
        
		// Showing the tips also adds the arrows and the tip panel to the Tab order; hiding them
		// removes them again.
		mTipCheck.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (mTipCheck.isSelected()) {
					mMesgPanel.setVisible(true);
					mLeftArrowButton.setVisible(true);
					mRightArrowButton.setVisible(true);
					setFocusTraversalPolicy(true);
					setupPanelTabComp();
				} else {
					mMesgPanel.setVisible(false);
					mLeftArrowButton.setVisible(false);
					mRightArrowButton.setVisible(false);
					setFocusTraversalPolicy(false);
					setupPanelTabComp();
				}
			}
		});

		setupActions();
	}

	/**
	 * The focus order is the tips toggle, then the left arrow, tip panel and right arrow when tips
	 * are shown, then the script text pane, the ID table and Restore. The score pane is not in
	 * this list.
	 */
	private void setFocusTraversalPolicy(boolean withTipInfo) {
		Vector cps = new Vector();
		cps.add(mTipCheck);
		if (withTipInfo) {
			cps.add(mLeftArrowButton);
			cps.add(mMesgPanel);
			cps.add(mRightArrowButton);
		}
		cps.add(mSyntaxMasterPanel.getSyntaxTextPane());
		cps.add(mIDTable);
		cps.add(mRestoreButton);
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(cps, false, true));
	}
	
	/**
	 * Unlike setFocusTraversalPolicy, this list includes the tip controls whether or not they are
	 * shown and starts with Move to new, for the embedded template panel.
	 */
	private void setupPanelTabComp() {
		mComponentVector = new Vector<Object>();
		mComponentVector.add(mMoveToNewButton);
		mComponentVector.add(mTipCheck);
		mComponentVector.add(mLeftArrowButton);
		mComponentVector.add(mMesgPanel);
		mComponentVector.add(mRightArrowButton);
		mComponentVector.add(mSyntaxMasterPanel.getSyntaxTextPane());
		mComponentVector.add(mIDTable);
	}
	
	/**
	 * Reads mMesgKey, so the key must be set before addCmdPanel calls this. The message layout
	 * gets OK, Cancel and Help: on macOS Help sits left and Cancel and OK sit right; elsewhere the
	 * three are centred in a row, or stacked when buttons go at the side. The panel layout has
	 * only Restore. Whichever button is created is the default button.
	 */
	protected JPanel setupCmdButtonPanel() {
		JPanel btnsPanel = new JPanel(true);

		Insets baseButtonInsets = DialogUtil.getStandardButtonInsets();
		boolean bButtonsBelow = DialogUtil.areCommandButtonsBelow();
		
		if (mMesgKey.length() > 0) {
			mOkButton = new JButton(new OkAction());
			mCancelButton = new JButton(new CancelAction());
			mHelpButton = new JButton(new HelpAction());
			DialogUtil.setupMacHelpButton(mHelpButton);

			if (bButtonsBelow) {
				btnsPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(),
			        0, 0, 0));
				// The gap between buttons is the sum of the standard left and right insets.
				int fixedHorzInset = baseButtonInsets.left + baseButtonInsets.right;

				if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
					btnsPanel.setLayout(new GridBagLayout());

					GridBagConstraints gbc = new GridBagConstraints();
					Insets insets = new Insets(0, fixedHorzInset, 0, 0);
					int anchor = GridBagConstraints.FIRST_LINE_START;
					gbc.weightx = 0.0;
					gbc.weighty = 1;
					gbc.fill = GridBagConstraints.HORIZONTAL;
					DialogUtil.addUsingGBL(btnsPanel, mHelpButton, gbc, 0, 0, 1, 1, anchor, null);

					anchor = GridBagConstraints.FIRST_LINE_END;
					gbc.weightx = 1.0;
					gbc.fill = GridBagConstraints.NONE;
					DialogUtil.addUsingGBL(btnsPanel, mCancelButton, gbc, 1, 0, 1, 1, anchor, insets);
					gbc.fill = GridBagConstraints.HORIZONTAL;
					DialogUtil.addUsingGBL(btnsPanel, mOkButton, gbc, 2, 0, 1, 1, anchor, insets);
				} else {
					btnsPanel.setLayout(new FlowLayout(FlowLayout.CENTER,
					        fixedHorzInset, 0));
					btnsPanel.add(mOkButton);
					btnsPanel.add(mCancelButton);
					btnsPanel.add(mHelpButton);
				}

			} else {
				btnsPanel.setBorder(new EmptyBorder(0,
			        DialogUtil.getMainButtonGap(), 0, 0));
				int fixedVertInset = baseButtonInsets.top + baseButtonInsets.bottom;

				btnsPanel.setLayout(new BoxLayout(btnsPanel, BoxLayout.Y_AXIS));
				// Add the button strut
				btnsPanel.add(Box.createVerticalStrut(2 * fixedVertInset));
				btnsPanel.add(mOkButton);
				// In the side layout a double strut sits on top, with single struts between and
				// after the buttons.
				btnsPanel.add(Box.createVerticalStrut(fixedVertInset));
				btnsPanel.add(mCancelButton);
				btnsPanel.add(Box.createVerticalStrut(fixedVertInset));
				btnsPanel.add(mHelpButton);
				btnsPanel.add(Box.createVerticalStrut(fixedVertInset));
			}

			getRootPane().setDefaultButton(mOkButton);
		} else {
			mRestoreButton = new JButton(new RestoreToPanelAction());
			if (bButtonsBelow) {
				btnsPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(),
			        0, 0, 0));
				int fixedHorzInset = baseButtonInsets.left + baseButtonInsets.right;

				if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
					btnsPanel.setLayout(new GridBagLayout());

					GridBagConstraints gbc = new GridBagConstraints();
					Insets insets = new Insets(0, fixedHorzInset, 0, 0);
					int anchor = GridBagConstraints.FIRST_LINE_START;
					gbc.weightx = 0;
					gbc.weighty = 1;
					gbc.fill = GridBagConstraints.HORIZONTAL;
					// Restore goes into grid column 2, the column OK takes in the message layout.
					DialogUtil.addUsingGBL(btnsPanel, mRestoreButton, gbc, 2, 0, 1, 1, anchor, insets);
				} else {
					btnsPanel.setLayout(new FlowLayout(FlowLayout.CENTER,
				        fixedHorzInset, 0));
					btnsPanel.add(mRestoreButton);
				}
			} else {
				btnsPanel.setBorder(new EmptyBorder(0,
			        DialogUtil.getMainButtonGap(), 0, 0));
				int fixedVertInset = baseButtonInsets.top + baseButtonInsets.bottom;

				btnsPanel.setLayout(new BoxLayout(btnsPanel, BoxLayout.Y_AXIS));
				// Add the button strut
				btnsPanel.add(Box.createVerticalStrut(2 * fixedVertInset));
				btnsPanel.add(mRestoreButton);
			}

			getRootPane().setDefaultButton(mRestoreButton);
		}

		return btnsPanel;
	}

	private void enableControls() {}
	
	/**
	 * The modeler app type goes to validateScript. Otherwise empty text and text without %% count
	 * as valid. Each %%...%% reference must name an ID in mControlIDs or an object the canvas can
	 * find; the first unknown one makes the text invalid.
	 */
	private boolean validateInput() {
		if(mScoreMasterPanel != null) {
			return validateScript();
		}
		
		String oriString = getSyntax();
		Vector<String> checkBoxGroupNameList = new Vector<String>();

		if ((oriString == null) || (oriString.length() <= 0)) { return true; }

		// Get the string without escapes if there are none simply return.
		StringBuffer tmpSb, varSb = new StringBuffer(oriString);

		if (varSb.indexOf(ESCAPE_SEQUENCE) < 0) {
			return true;
		}

		int existEntry;
		PanelElementDefinition existObj;

		final int totalLength = oriString.length();
		int pos = 0;
		int startPos = 0;
		int endPos = 0;

		char cCheck = 0;
		int nEsc = 0;
		

		// pos becomes -1 when no further %% is found, which ends the loop.
		while ((pos >= 0) && (pos < totalLength)) {
			// Locate the next variable
			pos = varSb.indexOf(ESCAPE_SEQUENCE, pos);

			// Location is found check it.
			if (pos > -1) {
				// Capture the leading escape sequence
				startPos = pos + ESCAPE_SEQUENCE.length();
				// Extra % signs right after the opening %% are skipped, so %%%age%% is read as
				// age. The skip stops at the end of the text.
				nEsc = 0;
				// An escape sequence at the very end has nothing after it.
				cCheck = (startPos < totalLength) ? varSb.charAt(startPos) : 0;

				// Check to see if we have a leading % sequence
				while ((startPos >= 0) && (cCheck == '%')) {
					nEsc++;
					startPos++;

					// Keep from walking off the end of the string.
					if (startPos < totalLength) {
						cCheck = varSb.charAt(startPos);
					} else {
						break;
					}
				}

				nEsc += 2;

				// Look for the end block.
				endPos = varSb.indexOf(ESCAPE_SEQUENCE, startPos + 1);

				// No end block use the end of the string as boundary.
				if (endPos == -1) {
					// An unclosed reference runs to the end of the text: in "x %%age", the ID read
					// is age.
					endPos = varSb.length();
				}

				// For "a %%age%% b": pos is 2, startPos 4 and endPos 7, so the ID is age. The scan
				// resumes at 9, where no further %% is found.
				tmpSb = new StringBuffer(varSb.subSequence(startPos, endPos));

				existEntry = this.mControlIDs.indexOf(tmpSb.toString());
				existObj = mBuilderFrame.getCanvas().findCanvasObject(tmpSb.toString());
				
				// An ID known to either source is enough; the scan only fails when both the list
				// and the canvas lack it.
				if (existEntry < 0 && existObj == null) return false;

				pos = endPos + ESCAPE_SEQUENCE.length();
			}
		}

		return true;
	}

	/**
	 * Checks the script pane, then the score pane, but only while its text pane is enabled. Only
	 * references matching REGEXP are checked, so a form such as %%1a%% is neither accepted nor
	 * rejected here.
	 */
	private boolean validateScript() {
		// script log
		String text = getSyntax();
		Matcher m = pattern.matcher(text);
		if(!hasControl(m)) {
			return false;
		}

		// score log
		if(mScoreMasterPanel.getSyntaxTextPane().isEnabled()) {
			text = getScoreScript();
			m = pattern.matcher(text);
			return hasControl(m);
		}

		return true;
	}

	/**
	 * Strips the markers from each match and fails at the first ID found neither in mControlIDs
	 * nor on the canvas. Text with no matches counts as valid. The matcher is consumed.
	 */
	private boolean hasControl(Matcher m) {
		while(m.find()) {
			String match = m.group().replaceAll(ESCAPE_SEQUENCE, "");
			int existEntry = this.mControlIDs.indexOf(match);
			PanelElementDefinition existObj = mBuilderFrame.getCanvas().findCanvasObject(match);
			if (existEntry < 0 && existObj == null) {
				return false;
			}
		}
		return true;
	}
	
	class HelpAction extends AbstractAction
	{
		HelpAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_HELP"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			doHelp();
		}
	}
	
	public void doHelp() {
		mCallback.showHelp();
	}

	class CancelAction extends AbstractAction
	{
		CancelAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_CANCEL"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Closes without validation or callback notification, and leaves mModalResult
			// unchanged.
			dispose();
		}
	}
	
	/**
	 * Drops one trailing line feed, then turns every CRLF, CR or LF into the two characters
	 * backslash and n. "A\r\nB\n" gives A\nB as literal text. Blank lines survive, because two
	 * line feeds give two pairs.
	 */
	public String getSyntax() {
		String result = mSyntaxMasterPanel.getMainSpssSyntaxTextPane().getText();
		
		if(result.length() > 0 && result.charAt(result.length() - 1) == '\n')
			result = result.substring(0,  result.length() - 1);
		return result.replaceAll("(\\r\\n|\\r|\\n)", "\\\\n");
	}
	
	// collapse consecutive line breaks
	public String getScoreScript() {
		// Runs of line breaks collapse to a single pair: A, two line feeds, B gives A\nB, so blank
		// lines in the score script are not kept.
		String result = mScoreMasterPanel.getMainSpssSyntaxTextPane().getText();
		
		if(result.length() > 0 && result.charAt(result.length() - 1) == '\n')
			result = result.substring(0,  result.length() - 1);

		return result.replaceAll("(\\r|\\n|\\r\\n)+", "\\\\n");
	}
	
	/**
	 * Applies the same checks and updates as doClose, but never hands text to the template panel.
	 * Ctrl+F4 triggers it too.
	 */
	class OkAction extends AbstractAction
	{
		OkAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_OK"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			if (!validateInput()) {
				if (mCallback.showInvalidSyntaxWarning()) { return; }
			}
			mModalResult = true;
			mCallback.syntaxModifiedNotification();
			mBuilderFrame.setModified(true);
			dispose();
		}
	}
	
	/**
	 * Restore validates, notifies, disposes and returns the text to the builder's template panel.
	 */
	class RestoreToPanelAction extends AbstractAction
	{
		RestoreToPanelAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_RESTORE_TO_MAIN"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			doClose(true);
		}
	}
	
	/**
	 * Move to new validates and notifies, then hides the frame's template panel while this window
	 * stays open.
	 */
	class MoveToNewAction extends AbstractAction
	{
		MoveToNewAction()
		{
			putValue(Action.NAME, BuilderResUtil.getString("IDS_MOVE_TO_NEW_WINDOW"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			doClose(false);
		}
	}
	
	/**
	 * Refuses disposal while an ID popup or table popup from this dialog is visible.
	 */
	protected boolean canDispose()
	{
		return !mIsIdPopupVisible;
	}

	@Override
	public void popupMenuCanceled(PopupMenuEvent e) {
		// Both cancelling and hiding clear the flag, since either can end a popup.
		mIsIdPopupVisible = false;
	}

	@Override
	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		mIsIdPopupVisible = false;
	}

	@Override
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		mIsIdPopupVisible = true;
	}

	/**
	 * Lists every known ID at the caret of the active pane. The magic caret position can be null,
	 * and then the menu opens at the pane's top left. The x position is nudged 4 pixels right.
	 */
	private void showIdPopup() {
		JTextPane textpane = getSyntaxMasterPanel().getSyntaxTextPane();
		Point caretPt = textpane.getCaret().getMagicCaretPosition();
		if (caretPt == null) {
			caretPt = new Point(0, 0);
		}

		JPopupMenu menu = new JPopupMenu();
		for (String id : mControlIDs) {
			menu.add(new InsertIdAction(id));
		}
		// Registering this dialog keeps mIsIdPopupVisible in step with the menu.
		menu.addPopupMenuListener(this);

		menu.show(textpane, (int) caretPt.getX() + 4, (int) caretPt.getY());
	}
	
	/**
	 * Ctrl+Space opens the ID popup unless one is already showing. Escape is consumed while a
	 * popup is showing.
	 */
	class IdMenuKeyListener extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if ((e.getKeyCode() == KeyEvent.VK_SPACE) && (!mIsIdPopupVisible)) {
				int mask = KeyEvent.CTRL_DOWN_MASK;
				if ((e.getModifiersEx() & mask) == mask) {
					e.consume();
					showIdPopup();
				}
			} else if ((e.getKeyCode() == KeyEvent.VK_ESCAPE) && mIsIdPopupVisible) {
				e.consume();
			}
		}
	}
	
	/**
	 * A context-menu entry for a table row, labelled by app type. It writes %%id%% plus a space at
	 * the caret of the active pane, for example "%%age%% " for the ID age, replacing any
	 * selection.
	 */
	class TableInsertIdAction extends AbstractAction{
		private String mId;

		TableInsertIdAction(String id) {
			if (BuilderUtil.getInstance().getAppType() == AppType.STATS) {
				putValue(Action.NAME, BuilderResUtil.getString("Add_to_syntax_template"));
			} else {
				putValue(Action.NAME, BuilderResUtil.getString("Add_to_script_template"));
			}
			mId = id;
		}

		public void actionPerformed(ActionEvent e) {
			JTextPane textpane = getSyntaxMasterPanel().getSyntaxTextPane();
			if (textpane.getCaretPosition() > -1) {
        		String escapeSeq =getEscapeSequence();
				textpane.replaceSelection(escapeSeq + mId + escapeSeq + " ");
			}
		}
	}

	public String getEscapeSequence(){
		return ESCAPE_SEQUENCE;
	}
	
	/**
	 * Performs the same insertion as TableInsertIdAction but is labelled with the ID itself. The
	 * ID popup and insertControlSyntax use it.
	 */
	class InsertIdAction extends AbstractAction
    {
        private String mId;

        InsertIdAction(String id)
        {
            super(id);

            mId = id;
        }

        public void actionPerformed(ActionEvent e)
        {
            JTextPane textpane = getSyntaxMasterPanel().getSyntaxTextPane();
            if( textpane.getCaretPosition() > -1 ) {
        		String escapeSeq =getEscapeSequence();
                textpane.replaceSelection(escapeSeq + mId + escapeSeq + " ");
            }
        }
    }
	
	/**
	 * Popup triggers are checked on both press and release, because platforms differ in which
	 * event reports isPopupTrigger. Text panes get the edit menu and the ID table gets the insert
	 * menu.
	 */
	class ContextMouseListener extends MouseAdapter {
		@Override
		public void mousePressed(MouseEvent e) {
			Object source = e.getSource();
			if (e.isPopupTrigger()) {
				if (source instanceof JTextComponent) {
					e.consume();
					doContextMenu(e);
				} else if(source instanceof JTable) {
					e.consume();
					doTableContextMenu(e);
				}
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			Object source = e.getSource();
			// Every mouse release on the table, popup or not, selects the matching canvas object.
			if (source instanceof JTable) {
				int index = mIDTable.getSelectedRow();
				if (index == -1) {
					return;
				}
				CanvasObject o = getAllCanvasObjects().get(index);
				mBuilderFrame.fireCanvasChange(o);
			}
			if (e.isPopupTrigger()) {
				if (source instanceof JTextComponent) {
					e.consume();
					doContextMenu(e);
				} else if(source instanceof JTable) {
					e.consume();
					doTableContextMenu(e);
				}
			}
		}
	}

	/**
	 * Shows nothing when the score tab is active and the definition cannot score, since the score
	 * pane is then disabled. The row under the pointer is selected first, so a right-click acts on
	 * that row. A click below the last row clears the selection and ends here.
	 */
	private void doTableContextMenu(MouseEvent e) {
		if(BuilderUtil.getInstance().getAppType() == AppType.MODELER 
				&& mTabbedPane != null && mTabbedPane.getSelectedIndex() == 1 
				&& !this.mBuilderFrame.getDialogDefinition().canScore())
			return;
		
		int r = mIDTable.rowAtPoint(e.getPoint()); 
		if(r >= 0 && r < mIDTable.getRowCount()) {
			mIDTable.setRowSelectionInterval(r, r); 
		} else { 
			mIDTable.clearSelection();
		}
		
		int index = mIDTable.getSelectedRow();
		if (index < 0) {
			return;
		}
		CanvasObject o = getAllCanvasObjects().get(index);
		mBuilderFrame.fireCanvasChange(o);
		
		// Column 0 of the selected row gives the ID to insert.
		String controlId = mIDTable.getValueAt(index, 0).toString();
		JPopupMenu menu = new JPopupMenu();
		menu.add(new TableInsertIdAction(controlId));
		menu.addPopupMenuListener(this);
		menu.show(mIDTable, e.getX(), e.getY());
	}
	/**
	 * Builds the menu for the active pane, which is not necessarily the pane that was clicked.
	 * Focus is requested so that the DefaultEditorKit actions, which fall back to the focused text
	 * component, act on this pane. Cut and Copy need a non-empty selection; Paste needs text on
	 * the system clipboard.
	 */
	private void doContextMenu(MouseEvent e) {
	
		JTextPane textpane = getSyntaxMasterPanel().getSyntaxTextPane();
		textpane.requestFocus();
		JPopupMenu menu = new JPopupMenu();

		//Default context menu
		String selectedText = textpane.getSelectedText();
		boolean isEnable = selectedText != null && selectedText.length() > 0;
				
		DefaultEditorKit.CutAction cut = new DefaultEditorKit.CutAction();
		String szCut = UIToolResUtil.getString("IDS_CUT");
		cut.putValue("Name", szCut);
		cut.setEnabled(isEnable);
		JMenuItem item = new JMenuItem(cut);
		menu.add(item);

		DefaultEditorKit.CopyAction copy = new DefaultEditorKit.CopyAction();
		String szCopy = UIToolResUtil.getString("IDS_COPY");
		copy.putValue("Name", szCopy);
		copy.setEnabled(isEnable);
		item = new JMenuItem(copy);
		menu.add(item);

		DefaultEditorKit.PasteAction paste = new DefaultEditorKit.PasteAction();
		String szPaste = UIToolResUtil.getString("IDS_PASTE");
		paste.putValue("Name", szPaste);
		paste.setEnabled(isFlavorAvailable(DataFlavor.stringFlavor));
		item = new JMenuItem(paste);
		menu.add(item);

		Action action = null;
		
		
		String szResName = UIToolResUtil.getString("IDS_DELETE");
		// Fetched by the localized names that setupActions registered.
		action = textpane.getActionMap().get(szResName);
		item = new JMenuItem(action);
		menu.add(item);

		menu.add(new JSeparator());

		szResName = UIToolResUtil.getString("IDS_SELECTALL");
		action = textpane.getActionMap().get(szResName);
		item = new JMenuItem(action);
		menu.add(item);
		menu.show(textpane, e.getX(), e.getY());
	}
	
	/**
	 * STATS, or no tab pane as in the message layout, gives the script pane. Otherwise tab index 1
	 * selects the score pane.
	 */
	private SyntaxMasterPanel getSyntaxMasterPanel() {
		if(BuilderUtil.getInstance().getAppType() == AppType.STATS)
			return mSyntaxMasterPanel;

		if(mTabbedPane != null && mTabbedPane.getSelectedIndex() == 1) {
			return mScoreMasterPanel;
		} else {
			return mSyntaxMasterPanel;
		}
	}
	
	/**
	 * Returns false when the clipboard holds nothing.
	 */
	public boolean isFlavorAvailable(DataFlavor flavor) {
		Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		if (contents == null) {
			return false;
		} else {
			return contents.isDataFlavorSupported(flavor);
		}
	}
	
	/**
	 * Turns literal backslash-n pairs into real line breaks, but only outside double-quoted spans.
	 * Quote positions are paired in order (1st with 2nd, 3rd with 4th), and each pair plus its
	 * quotes is kept as one piece left untouched. Example: a\n"x\ny"b becomes a, a line break,
	 * "x\ny" unchanged, then b. With fewer than two quotes, every backslash-n pair is converted.
	 */
	private String replaceNewlinChar(String str) {
		String result = "";
		int position = 0;
		int nLen = str.length();
		// Empty input is returned as is.
		if (nLen == 0) return str;
		
		Vector<Integer> matchPos = new Vector<Integer>();
		// Collects every double-quote position in order.
		while (position >= 0 && position < nLen) {
			position = str.indexOf('"', position);
			if (position < 0) break;
			matchPos.add(position);
			++position;
		}
		// Pairing needs at least two quotes; with fewer, every backslash-n pair is converted.
		if (matchPos.size() > 1) {
			Vector<String> strVec = new Vector<String>();
			Vector<String> resultVec = new Vector<String>();
			int nIndex = 0;
			int firstStartPos = matchPos .get(nIndex);
			if (firstStartPos > 0) {
				String preStr = str.substring(0, firstStartPos);
				strVec.add(preStr);
			}
			
			// Starting endPos at the last quote makes the first gap check fail. The text before
			// the first quote has already been taken as preStr.
			int endPos = matchPos.get(matchPos.size() - 1);
			while (nIndex < matchPos.size() - 1) {
				int nNextStartPos = matchPos.get(nIndex);
				// Text between a closing quote and the next opening quote forms a gap that is
				// converted later. For "p"\n"q" the gap is \n and becomes a line break, while both
				// quoted parts stay as they are.
				if (nNextStartPos > endPos + 1) {
					String inter = str.substring(endPos + 1, nNextStartPos);
					strVec.add(inter);
				}
					
				++nIndex;
				endPos = matchPos.get(nIndex);
				++nIndex;
				String strInbetwwen = str.substring(nNextStartPos, endPos + 1);
				strVec.add(strInbetwwen);
			}
			// Everything after the last paired quote, including a lone unmatched quote, is kept as
			// a trailing piece.
			if (endPos < nLen - 1) {
				String postStr = str.substring(endPos + 1);
				strVec.add(postStr);
			}
			for (String temp : strVec) {
				// Pieces that start with a quote, which are the paired spans, are left unchanged.
				if (!temp.startsWith("\"")) {
					String editStr = temp.replaceAll("\\\\n", "\n");
					resultVec.add(editStr);
				} else {
					resultVec.add(temp);
				}
			}
			for (String temp : resultVec) {
				result += temp;
			}
		} else {
			result = str.replaceAll("\\\\n", "\n");
		}
		return result;
	}
	class CtrlUpDownAction extends AbstractAction
	{
		private boolean mIsUp;

		public CtrlUpDownAction(boolean up)
		{
			mIsUp = up;
		}

		public void actionPerformed(ActionEvent e)
		{
			SyntaxMasterPanel masterPanel = getSyntaxMasterPanel();
			JTextPane textpane = masterPanel.getSyntaxTextPane();
			int docPos = textpane.getCaretPosition();
			int line = masterPanel.getLineNumberFromCharacterPos(docPos);
			int newLine = line;
			if (mIsUp) {
				if (line > 0) {
					newLine = line - 1;
				}
			}
			else if (line < masterPanel.getLineCount() - 1) {
				newLine = line + 1;
			}
			textpane.setCaretPosition(masterPanel.getLineStartDocOffset(newLine));
		}
	}
	
	/**
	 * Deletes back to the start of the previous word, never past the start of the current line.
	 * With the caret after "SELECT abc  ", the two trailing spaces are skipped, then abc, and both
	 * are removed together. At the start of a line nothing changes.
	 */
	class DeletePrevWordAction extends AbstractAction
	{
		public void actionPerformed(ActionEvent e)
		{
			try {
				SyntaxMasterPanel masterPanel = getSyntaxMasterPanel();
				JTextPane textpane = masterPanel.getSyntaxTextPane();
				int docPos = textpane.getCaretPosition();
				int line = masterPanel.getLineNumberFromCharacterPos(docPos);
				int lineStart = masterPanel.getLineStartDocOffset(line);
				int curPos = docPos;

				// Skip whitespace back towards the line start
				while ((lineStart < curPos)
				        && (Character.isWhitespace(textpane.getText(curPos - 1, 1).charAt(0)) == true)) {
					curPos--;
				}

				// Skip the word back towards the line start
				while ((lineStart < curPos)
				        && (Character.isWhitespace(textpane.getText(curPos - 1, 1).charAt(0)) == false)) {
					curPos--;
				}

				if (docPos != curPos) {
					textpane.getDocument().remove(curPos, docPos - curPos);
				}
			} catch (BadLocationException exc) {
				// A bad offset is logged and the text is left as it is.
				exc.printStackTrace();
			}
		}
	}
}
