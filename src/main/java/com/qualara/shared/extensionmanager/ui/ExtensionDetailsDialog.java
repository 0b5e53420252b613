/*
 * Shows the details of one extension bundle in a dialog whose text is all read-only, built from
 * the ExtensionDetailInfo passed to the constructor. The constructor sets the order of work.
 * initVariables creates every label and field, and setExtensionBundle fills them and hides rows
 * and panels that have no data. setupMainPanel then lays out the details, components and
 * dependencies panels and makes every text field read-only, and setTabPolicy builds the focus
 * order last, because it needs the per-component fields created during layout. The readme and
 * license buttons open helper dialogs, and the version, link and readme content can also open
 * pages in the desktop browser.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.core_tools.utils.Pair;
import com.qualara.shared.extensionmanager.res.EmResBundle;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogFocusTraversalPolicy;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionDetailInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkEvent;

/**
 * Each field is one label or value component of three titled panels (details, components,
 * dependencies). The components are created once in initVariables and later placed, filled or
 * hidden by the setup methods; none is created twice except the per-entry rows of the components
 * table.
 */
public class ExtensionDetailsDialog extends BaseDialog
{

	/**
	 * Titled grid for summary, description, author, date, versions, links, platforms and the two
	 * view buttons. initVariables creates it with a fixed 600 by 320 size, and setupDetailsPanel
	 * fills and returns this same object.
	 */
	private JPanel mDetailsPanel;

	private JLabel mSummaryLbl;
	private JTextArea mSummaryText;

	/* Description is an HTML formatted string */
	private JLabel mDescriptionLbl;
	private JTextPane mDescriptionText;
	private JScrollPane mDescScrollPane;

	private JLabel mAuthorLbl;
	private JTextField mAuthorText;

	private JLabel mReleaseDateLbl;
	private JTextField mReleaseDateText;

	private JLabel mVersionLbl;
	/**
	 * An editor pane rather than a text field so the version can be shown as an HTML link.
	 * findJTextFieldComponents does not handle editor panes, so setExtensionBundle makes it
	 * non-editable itself.
	 */
	private JEditorPane mVersionText;

	private JLabel mStatsVerLbl;
	private JTextField mStatsVerText;

	private JLabel mStatsVerLb2;
	private JTextField mStatsVerText2;

	private JLabel mLinksLbl;
	private JEditorPane mLinksText;

	private JLabel mPlatLbl;
	private JTextField mPlatText;

	private JButton mViewReadmeBtn;
	/**
	 * Set in setExtensionBundle when the local readme file name ends in ".md";
	 * showBundlesReadMeFile reads it to decide whether to convert the text to HTML.
	 */
	private boolean mReadmeMarkdown;

	private JButton mViewTermsOfUseBtn;

	private JPanel mComponentsPanel;
	private JLabel mCustomDialogLbl;
	private JPanel mComponentsSubPanel;
	private JTextField mNameHeader;
	private JTextField mMenuLocationHeader;
	/**
	 * Parallel vectors with one name field and one location field per custom-dialog entry, added
	 * together in setupComponentsSubPanel. Index i of both is the same table row, and setTabPolicy
	 * walks them pairwise.
	 */
	private Vector<JTextField> mNameTextV;
	private Vector<JTextField> mMenuLocationTextV;
	private JLabel mExtensionCmdsLbl;
	private JTextField mExtensionCmdsText;

	private JPanel mDepenenciesPanel;
	private JLabel mRPackagesLbl;
	private JTextField mRPackagesText;
	private JLabel mPythonPackagesLbl;
	private JTextField mPythonPackagesText;
	private JLabel mExtensionsLbl;
	private JTextField mExtensionsText;

	/**
	 * Source of every value shown. It is read during construction and again whenever the readme or
	 * license buttons are pressed.
	 */
	private final ExtensionDetailInfo mExtensionBundleHelper;

	/**
	 * The steps must run in this order. Components exist before they are filled, data is filled
	 * before layout so hidden rows are already hidden, and layout runs before the focus policy so
	 * the table row fields and command buttons exist. pack then sizes the dialog from the finished
	 * layout.
	 */
	public ExtensionDetailsDialog(JDialog parent, ExtensionDetailInfo extension)
	{
		super(parent, EmResUtil.getString("IDS_EXTENSION_DETAILS"), true, EmResUtil.getLabels(), EmResBundle.getImageFolder());
		mExtensionBundleHelper = extension;
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		initVariables();
		setExtensionBundle();
		setupMainPanel(getViewPanel());
		setTabPolicy();
		pack();
		setLocationRelativeTo(parent);
	}

	@Override
	protected void init()
	{
		super.init();
	}

	/**
	 * Builds an explicit focus order: detail fields top to bottom, then the license and readme
	 * buttons, then the component table row by row, then the package fields, then every command
	 * button. Hidden or disabled components stay in the list; how they are skipped is up to
	 * DialogFocusTraversalPolicy.
	 */
	private void setTabPolicy()
	{
		Vector<Component> vFTComp = new Vector<>();
		vFTComp.add(mSummaryText);
		vFTComp.add(mDescriptionText);
		vFTComp.add(mAuthorText);
		vFTComp.add(mReleaseDateText);
		vFTComp.add(mVersionText);
		vFTComp.add(mStatsVerText);
		vFTComp.add(mStatsVerText2);
		vFTComp.add(mLinksText);
		vFTComp.add(mPlatText);
		vFTComp.add(mViewTermsOfUseBtn);
		vFTComp.add(mViewReadmeBtn);
		// Interleaves name and location fields so Tab moves across a row before moving down. Both
		// vectors grow together, so the bounds on both indexes stop at the same row.
		int i = 0, j = 0;
		for (; i < mNameTextV.size() && j < mMenuLocationTextV.size(); i++, j++)
		{
			vFTComp.add(mNameTextV.elementAt(i));
			vFTComp.add(mMenuLocationTextV.elementAt(j));
		}
		vFTComp.add(mRPackagesText);
		vFTComp.add(mPythonPackagesText);
		// The command button panel is built by the base dialog before this runs, so its buttons
		// exist here and go last in the order.
		Component[] buttonComps = getCmdButtonPanel().getComponents();
		vFTComp.addAll(new Vector<>(Arrays.asList(buttonComps)));
		setFocusTraversalPolicy(new DialogFocusTraversalPolicy(vFTComp, false));
	}

	/**
	 * Opens the help topic for this dialog through the shared ExtensionManageUtil instance.
	 */
	public void doHelp()
	{
		ExtensionManageUtil.getInstance().showHelp("idh_ext_bundles_details");
	}

	/**
	 * Builds the Close and Help buttons, laid out below the content or down its side depending on
	 * UIToolDialogUtil.areCommandButtonsBelow. Close becomes the root pane's default button in
	 * every layout, so Enter closes the dialog.
	 */
	protected JPanel setupCmdButtonPanel()
	{
		JPanel bbPnl = new JPanel(true);
		Insets gaps = DialogUtil.getStandardButtonInsets();
		JButton mCloseBtn = new JButton(new CloseAction());
		JButton mHelpBtn = new JButton(createHelpAction());
		GridBagConstraints gbc;
		if (UIToolDialogUtil.areCommandButtonsBelow())
		{
			bbPnl.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));
			int gap = gaps.left + gaps.right;
			// On macOS Help sits at the start of the row and Close at the end. The other platforms
			// centre both buttons with Close first.
			if (OSInfo.getOSType() == OSInfo.OSType.MAC)
			{
				DialogUtil.setupMacHelpButton(mHelpBtn);
				bbPnl.setLayout(new GridBagLayout());
				gbc = new GridBagConstraints();
				Insets r;
				r = new Insets(0, gap, 0, 0);
				gbc.weightx = 0;
				gbc.weighty = 1;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				DialogUtil.addUsingGBL(bbPnl, mHelpBtn, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, null);
				gbc.weightx = 1;
				gbc.fill = GridBagConstraints.NONE;
				// Weight 1 on Close gives it all the spare width, and the FIRST_LINE_END anchor
				// pushes it to the right edge while Help stays left. The r inset keeps a
				// button-width gap on its left.
				DialogUtil.addUsingGBL(bbPnl, mCloseBtn, gbc, 3, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, r);
			}
			else
			{
				bbPnl.setLayout(new FlowLayout(FlowLayout.CENTER, gap, 0));
				bbPnl.add(mCloseBtn);
				bbPnl.add(mHelpBtn);
			}
		}
		else
		{
			bbPnl.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));
			int gap = gaps.top + gaps.bottom;
			bbPnl.setLayout(new BoxLayout(bbPnl, BoxLayout.Y_AXIS));
			// Side layout: buttons stack vertically with a double gap above Close and single gaps
			// after each button. The gap is the sum of the top and bottom standard button insets.
			bbPnl.add(Box.createVerticalStrut(gap * 2));
			bbPnl.add(mCloseBtn);
			bbPnl.add(Box.createVerticalStrut(gap));
			bbPnl.add(mHelpBtn);
			bbPnl.add(Box.createVerticalStrut(gap));
		}
		getRootPane().setDefaultButton(mCloseBtn);
		DialogUtil.createCmdButtonGroup(bbPnl);
		return bbPnl;
	}

	/**
	 * Action for the Close button. It disposes the dialog, which matches DISPOSE_ON_CLOSE set for
	 * the window close box.
	 */
	private class CloseAction extends AbstractAction
	{
		CloseAction()
		{
			putValue(Action.NAME, EmResUtil.getString("IDS_CLOSE"));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			dispose();
		}

	}

	/**
	 * Creates and configures each component and links each label to its field with setLabelFor for
	 * accessibility. Texts that differ by application type (STATS versus other) are chosen here.
	 * Nothing is filled with bundle data yet.
	 */
	private void initVariables()
	{

		mDetailsPanel = new JPanel();
		mDetailsPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS")));
		mDetailsPanel.setLayout(new GridBagLayout());
		Dimension preferredSize = new Dimension(600, 320);
		mDetailsPanel.setMinimumSize(preferredSize);
		mDetailsPanel.setPreferredSize(preferredSize);
		mDetailsPanel.setSize(preferredSize);

		mSummaryLbl = new JLabel();
		mSummaryLbl.setText(getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY"));

		mSummaryText = new JTextArea();
		mSummaryText.setLineWrap(true);
		mSummaryText.setWrapStyleWord(true);
		// Matching the panel background makes the wrapped summary area look like plain text rather
		// than an input box.
		mSummaryText.setBackground(mDetailsPanel.getBackground());
		mSummaryLbl.setLabelFor(mSummaryText);

		mDescriptionLbl = new JLabel();
		mDescriptionLbl.setText(getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION"));
		mDescriptionLbl.setVerticalAlignment(SwingConstants.TOP);

		mDescScrollPane = new JScrollPane();
		mDescriptionText = new JTextPane();
		mDescriptionText.setEditable(false);
		mDescScrollPane.setViewportView(mDescriptionText);
		mDescriptionLbl.setLabelFor(mDescriptionText);

		mAuthorLbl = new JLabel();
		mAuthorLbl.setText(getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR"));
		mAuthorText = new JTextField();
		mAuthorLbl.setLabelFor(mAuthorText);

		mReleaseDateLbl = new JLabel();
		mReleaseDateLbl.setText(getResString("IDS_DATE"));
		mReleaseDateText = new JTextField();
		Dimension prefReleaseDateSize = new Dimension(70, 20);
		mReleaseDateText.setMinimumSize(prefReleaseDateSize);
		mReleaseDateText.setSize(prefReleaseDateSize);
		mReleaseDateText.setCaretPosition(0);
		mReleaseDateLbl.setLabelFor(mReleaseDateText);

		JLabel mSpaceLbl = new JLabel();
		mSpaceLbl.setText(" ");

		mVersionLbl = new JLabel();
		mVersionLbl.setText(getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION"));
		mVersionText = new JEditorPane();
		Dimension prefVersionSize = new Dimension(40, 20);
		mVersionText.setMinimumSize(prefVersionSize);
		mVersionText.setSize(prefVersionSize);
		mVersionLbl.setLabelFor(mVersionText);

		mStatsVerLbl = new JLabel();
		mStatsVerLbl.setHorizontalAlignment(SwingConstants.RIGHT);
		mStatsVerLbl.setLabelFor(mStatsVerText);
		// The minimum-version label text depends on the application type. The same check chooses
		// the maximum-version label below.
		if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
		{
			mStatsVerLbl.setText(getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION"));
		}
		else
		{
			mStatsVerLbl.setText(getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION"));
		}
		mStatsVerText = new JTextField();
		mStatsVerLbl.setLabelFor(mStatsVerText);

		mStatsVerLb2 = new JLabel();
		mStatsVerLb2.setHorizontalAlignment(SwingConstants.RIGHT);
		mStatsVerLb2.setLabelFor(mStatsVerText2);
		if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
		{
			mStatsVerLb2.setText(getResString("IDS_MAX_VERSION"));
		}
		else
		{
			mStatsVerLb2.setText(getResString("IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX"));
		}
		mStatsVerText2 = new JTextField();
		mStatsVerLb2.setLabelFor(mStatsVerText2);

		mLinksLbl = new JLabel();
		mLinksLbl.setText(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS"));
		mLinksText = new JEditorPane();
		mLinksText.setBackground(mLinksLbl.getBackground());
		mLinksText.setEditorKit(JEditorPane.createEditorKitForContentType("text/html"));
		mLinksText.setEditable(false);
		// Only ACTIVATED events (clicks) open the link in the system browser. Hover events are
		// ignored, and any failure to browse is swallowed, so a bad link does nothing.
		mLinksText.addHyperlinkListener(evt -> {
			if (HyperlinkEvent.EventType.ACTIVATED.equals(evt.getEventType()))
			{
				Desktop desktop = Desktop.getDesktop();
				try
				{
					desktop.browse(evt.getURL().toURI());
				}
				catch (Exception ignored)
				{
				}
			}
		});
		mLinksLbl.setLabelFor(mLinksText);

		mPlatLbl = new JLabel();
		mPlatLbl.setText(getResString("IDS_PLATFORMS_LB"));
		mPlatText = new JTextField();
		mPlatLbl.setLabelFor(mPlatText);

		mViewReadmeBtn = new JButton();
		mViewReadmeBtn.setText(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME"));
		mViewReadmeBtn.setAction(new ViewReadMeAction());
		// Both view buttons start hidden and disabled; setExtensionBundle turns them on only when
		// a readme, repository or license is available.
		mViewReadmeBtn.setEnabled(false);
		mViewReadmeBtn.setVisible(false);
		mReadmeMarkdown = false;

		mViewTermsOfUseBtn = new JButton();
		mViewTermsOfUseBtn.setText(getResString("IDS_VIEW_LICENSE"));
		mViewTermsOfUseBtn.setAction(new ViewTermsOfUseAction());
		mViewTermsOfUseBtn.setEnabled(false);
		mViewTermsOfUseBtn.setVisible(false);

		mComponentsPanel = new JPanel();
		// The components panel gets a titled border only for the STATS application type.
		if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
		{
			mComponentsPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS")));
		}
		mComponentsPanel.setLayout(new GridBagLayout());

		mComponentsSubPanel = new JPanel();
		mComponentsSubPanel.setLayout(new GridBagLayout());

		mNameHeader = new JTextField();
		mNameHeader.setHorizontalAlignment(SwingConstants.CENTER);
		mNameHeader.setText(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME"));
		mNameHeader.setFocusable(false);
		// The component name is a marker that findJTextFieldComponents checks to give the two
		// header cells a table-header background.
		mNameHeader.setName("mNameHeader");

		mMenuLocationHeader = new JTextField();
		mMenuLocationHeader.setHorizontalAlignment(SwingConstants.CENTER);
		if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
		{
			mMenuLocationHeader.setText(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC"));
		}
		else
		{
			mMenuLocationHeader.setText(getResString("IDS_EXTENSION_MODELER_PALETTE"));
		}
		mMenuLocationHeader.setFocusable(false);
		mMenuLocationHeader.setName("mMenuLocationHeader");
		mNameTextV = new Vector<>();
		mMenuLocationTextV = new Vector<>();
		mCustomDialogLbl = new JLabel();
		if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
		{
			mCustomDialogLbl.setText(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG"));
		}
		else
		{
			mCustomDialogLbl.setText(getResString("IDS_EXTENSION_CUSTOM_NODES"));
		}
		mCustomDialogLbl.setLabelFor(mNameHeader);

		mExtensionCmdsLbl = new JLabel();
		mExtensionCmdsLbl.setText(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS"));
		mExtensionCmdsText = new JTextField();
		mExtensionCmdsLbl.setLabelFor(mExtensionCmdsText);

		mDepenenciesPanel = new JPanel();
		mDepenenciesPanel.setBorder(BorderFactory.createTitledBorder(getResString("IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES")));
		mDepenenciesPanel.setLayout(new GridBagLayout());

		mRPackagesLbl = new JLabel();
		mRPackagesLbl.setText(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS"));
		mRPackagesText = new JTextField();
		mRPackagesLbl.setLabelFor(mRPackagesText);

		mPythonPackagesLbl = new JLabel();
		mPythonPackagesLbl.setText(getResString("IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS"));
		mPythonPackagesText = new JTextField();
		mPythonPackagesLbl.setLabelFor(mPythonPackagesText);

		mExtensionsLbl = new JLabel();
		mExtensionsLbl.setText(getResString("IDS_VIEW_REQUIRED_EXTENSION_BUNDLES"));
		mExtensionsText = new JTextField();
		mExtensionsLbl.setLabelFor(mExtensionsText);
	}

	/**
	 * Walks a component tree and makes every JTextField and JTextArea non-editable. Text fields
	 * get the panel background, except the two named header cells, which get the table-header
	 * background.
	 */
	private void findJTextFieldComponents(Component[] comps)
	{
		for (Component comp : comps)
		{
			if (comp instanceof JTextField)
			{  // found it
				((JTextField) comp).setEditable(false);
				if (comp.getName() != null && (comp.getName().equals("mNameHeader") || comp.getName().equals("mMenuLocationHeader")))
				{
					comp.setBackground(UIManager.getDefaults().getColor("TableHeader.background"));
				}
				else
				{
					comp.setBackground(UIManager.getDefaults().getColor("Panel.background"));
				}
			}
			else if (comp instanceof JTextArea)
			{
				((JTextArea) comp).setEditable(false);
			}
			else
			{ //look within all its children & grandchildren, etc.
				// Any other container is searched recursively, so fields nested in sub-panels,
				// such as the components table, are reached. Text fields and areas themselves are
				// not descended into.
				if (comp instanceof Container)
				{
					Container childComp = (Container) comp;
					findJTextFieldComponents(childComp.getComponents());
				}
			}
		}
	}

	/**
	 * Places the detail components on an eight-column grid. Labels sit in column 0, wide values
	 * span from column 1 to the row end, and the release date and both product versions sit in
	 * columns 6 to 7 on the right.
	 */
	private JPanel setupDetailsPanel()
	{

		// The standard insets are cloned so the bottom +5 changes only this copy. The same cloned
		// object is then shared by every constraint in this panel.
		Insets ins = (Insets) DialogUtil.getStandardControlInsets().clone();
		ins.bottom += 5;
		GridBagConstraints gbc = new GridBagConstraints();

		//Setup mSummaryLbl
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = ins;
		mDetailsPanel.add(mSummaryLbl, gbc);

		//Setup mSummaryText
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = ins;
		mDetailsPanel.add(mSummaryText, gbc);

		//Setup mDescriptionLbl
		mDescriptionLbl.setVerticalAlignment(SwingConstants.TOP);
		mDescriptionLbl.setHorizontalTextPosition(SwingConstants.LEFT);
		mDescriptionLbl.setRequestFocusEnabled(false);
		mDescriptionLbl.setVerticalTextPosition(SwingConstants.TOP);
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.insets = ins;
		mDetailsPanel.add(mDescriptionLbl, gbc);

		//Setup mDescScrollPane
		mDescriptionText.setPreferredSize(new Dimension(30, 9));
		// With the pane's preferred size fixed at 30 by 9 just above, the cell does not grow with
		// the description length; the .5 and .1 weights below decide how much spare room the
		// scroll pane takes.
		mDescScrollPane.setViewportView(mDescriptionText);
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = .5;
		gbc.weighty = .1;
		gbc.insets = ins;
		mDetailsPanel.add(mDescScrollPane, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = ins;
		mDetailsPanel.add(mAuthorLbl, gbc);

		//Setup mAuthorText
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.gridwidth = 3;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.insets = ins;
		mDetailsPanel.add(mAuthorText, gbc);
		mAuthorText.setCaretPosition(0);

		//Setup mReleaseDateLbl
		mReleaseDateLbl.setHorizontalAlignment(SwingConstants.RIGHT);
		gbc = new GridBagConstraints();
		// The date label and value go at columns 6 and 7, so author (columns 1 to 3) and date
		// share row 2.
		gbc.gridx = 6;
		gbc.gridy = 2;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = ins;
		mDetailsPanel.add(mReleaseDateLbl, gbc);

		//Setup mReleaseDateText
		gbc = new GridBagConstraints();
		gbc.gridx = 7;
		gbc.gridy = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = .5;
		gbc.insets = ins;
		mDetailsPanel.add(mReleaseDateText, gbc);

		//Setup mVersionLbl
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = ins;
		mDetailsPanel.add(mVersionLbl, gbc);

		//Setup mVersionText
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = .2;
		gbc.insets = ins;
		mDetailsPanel.add(mVersionText, gbc);

		//Setup mStatsVerLbl
		mStatsVerLbl.setHorizontalAlignment(SwingConstants.RIGHT);
		mStatsVerLbl.setLabelFor(mStatsVerText);
		mStatsVerLbl.setHorizontalTextPosition(SwingConstants.RIGHT);
		gbc = new GridBagConstraints();
		// The minimum-version label spans columns 3 to 6 with an east anchor, so it sits right
		// next to its value in column 7. The maximum-version row below uses the same columns one
		// row down.
		gbc.gridx = 3;
		gbc.gridy = 3;
		gbc.gridwidth = 4;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = ins;
		mDetailsPanel.add(mStatsVerLbl, gbc);

		//Setup mStatsVerText
		gbc = new GridBagConstraints();
		gbc.gridx = 7;
		gbc.gridy = 3;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = .5;
		gbc.insets = ins;
		mDetailsPanel.add(mStatsVerText, gbc);

		//Setup mStatsVerLb2
		mStatsVerLb2.setHorizontalAlignment(SwingConstants.RIGHT);
		mStatsVerLb2.setLabelFor(mStatsVerText2);
		mStatsVerLb2.setHorizontalTextPosition(SwingConstants.RIGHT);
		gbc = new GridBagConstraints();
		gbc.gridx = 3;
		gbc.gridy = 4;
		gbc.gridwidth = 4;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = ins;
		mDetailsPanel.add(mStatsVerLb2, gbc);

		//Setup mStatsVerText2
		gbc = new GridBagConstraints();
		gbc.gridx = 7;
		gbc.gridy = 4;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = .5;
		gbc.insets = ins;
		mDetailsPanel.add(mStatsVerText2, gbc);

		//Setup mLinksLbl
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = ins;
		mDetailsPanel.add(mLinksLbl, gbc);

		//Setup mLinksText
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 5;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.insets = ins;
		mDetailsPanel.add(mLinksText, gbc);

		//Setup mPlatLbl
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 6;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = ins;
		mDetailsPanel.add(mPlatLbl, gbc);

		//Setup mPlatText
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 6;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.insets = ins;
		mDetailsPanel.add(mPlatText, gbc);

		//Setup mViewTermsOfUseBtn
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 7;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = ins;
		mDetailsPanel.add(mViewTermsOfUseBtn, gbc);

		// Row 7 holds both view buttons: license anchored west from column 1, readme anchored east
		// from column 5.
		gbc = new GridBagConstraints();
		gbc.gridx = 5;
		gbc.gridy = 7;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = ins;
		mDetailsPanel.add(mViewReadmeBtn, gbc);

		JLabel mSpaceLbl = new JLabel();
		mSpaceLbl.setText(" ");
		gbc = new GridBagConstraints();
		// An invisible one-space label in column 2 with a small weight gives that column some
		// width, separating the version value from the version labels on its right.
		gbc.gridx = 2;
		gbc.gridy = 4;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = .1;
		gbc.insets = ins;
		mDetailsPanel.add(mSpaceLbl, gbc);

		return mDetailsPanel;
	}

	/**
	 * Lays out the components panel: a title label on row 0, the name and location table on rows 1
	 * to 2, and for the STATS application type an extension commands row on row 3.
	 */
	private JPanel setupComponentsPanel()
	{
		GridBagConstraints gbc = new GridBagConstraints();
		Insets ins = (Insets) DialogUtil.getStandardControlInsets().clone();
		ins.bottom += 5;

		//Setup mCustomDialogLbl
		int y = 0;
		int fill = GridBagConstraints.HORIZONTAL;
		double weightx = 1.0;
		gbc.fill = fill;
		gbc.weightx = weightx;
		// The label spans the rest of the row.
		DialogUtil.addUsingGBL(mComponentsPanel, mCustomDialogLbl, gbc, 0, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NORTHWEST, ins);

		//Setup mComponentsSubPanel
		mComponentsSubPanel = setupComponentsSubPanel();
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = .5;
		// The table takes spare vertical space (weighty .5) and spans the full width.
		DialogUtil.addUsingGBL(mComponentsPanel, mComponentsSubPanel, gbc, 0, 1, GridBagConstraints.REMAINDER, 2, GridBagConstraints.NORTHWEST, ins);

		if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
		{

			//Setup mExtensionCmdsLbl
			gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			// Six extra pixels above the commands label set it apart from the table above.
			Insets top = new Insets(
					ins.top + 6,
					ins.left,
					ins.bottom,
					ins.right
			);
			DialogUtil.addUsingGBL(mComponentsPanel, mExtensionCmdsLbl, gbc, 0, 3, 1, 1, GridBagConstraints.NORTHWEST, top);

			//Setup mExtensionCmdsText
			gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			DialogUtil.addUsingGBL(mComponentsPanel, mExtensionCmdsText, gbc, 1, 3, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NORTHWEST, ins);
		}
		return mComponentsPanel;
	}

	/**
	 * Fills the two-column name and location table: a header row, then one row per entry of the
	 * bundle's custom dialog map. With no entries, it hides the title label and either the whole
	 * components panel or only this table.
	 */
	private JPanel setupComponentsSubPanel()
	{

		GridBagConstraints gbc = new GridBagConstraints();
		Insets ins = new Insets(
				0,
				0,
				0,
				0
		);
		// Negative one-pixel insets let neighbouring cells overlap by a pixel. The insets object
		// is shared by all rows, so changes to it carry over to later rows.
		ins.bottom--;
		ins.right--;

		//Setup mNameHeader
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = .3;
		DialogUtil.addUsingGBL(mComponentsSubPanel, mNameHeader, gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, ins);
		//Setup mMenuLocationHeader
		gbc.weightx = .7;
		DialogUtil.addUsingGBL(mComponentsSubPanel, mMenuLocationHeader, gbc, 1, 0, 1, 1, GridBagConstraints.NORTHWEST, ins);


		int y = 1;
		//commands & menu info etc
		HashMap<String, String> dialogMap = mExtensionBundleHelper.getCustomDialogInfoMap();
		if (dialogMap != null && !dialogMap.isEmpty())
		{
			int count = 1;
			for (Object o : dialogMap.entrySet())
			{
				Map.Entry<String, String> item = (Map.Entry<String, String>) o;
				// count reaches the map size only on the final entry, whose bottom inset grows
				// from -1 to 5 to leave space under the table. With 3 entries, entries 1 and 2
				// raise count to 2 and 3, and entry 3 sees count == 3.
				if (count == dialogMap.size())
				{ //last node
					ins.bottom += 6;
				}
				else
				{
					count++;
				}
				String menuName = item.getKey().toString();
				JTextField cfgName = new JTextField(menuName);
				// Menu paths use ">" between levels, shown with arrows: "Analyze>Regression"
				// becomes "Analyze → Regression".
				JTextField menuLoc = new JTextField(dialogMap.get(menuName).replaceAll(">", " " + '\u2192' + " "));
				gbc.weightx = .3;
				DialogUtil.addUsingGBL(mComponentsSubPanel, cfgName, gbc, 0, y, 1, 1, GridBagConstraints.NORTHWEST, ins);

				gbc.weightx = .7;
				DialogUtil.addUsingGBL(mComponentsSubPanel, menuLoc, gbc, 1, y, 1, 1, GridBagConstraints.NORTHWEST, ins);
				y++;
				mNameTextV.add(cfgName);
				mMenuLocationTextV.add(menuLoc);

			}
		}
		else
		{
			// With no dialogs, the panel may still be needed for the extension commands row; only
			// when there are no commands either is the whole panel hidden.
			mCustomDialogLbl.setVisible(false);
			if (null == mExtensionBundleHelper.getExtensionCommands() || mExtensionBundleHelper.getExtensionCommands().isEmpty())
			{
				mComponentsPanel.setVisible(false);
			}
			else
			{
				mComponentsSubPanel.setVisible(false);
			}
		}

		return mComponentsSubPanel;
	}

	/**
	 * Lays out the dependency rows: R packages on row 2, Python packages on row 3 for STATS only,
	 * and required bundles on row 4. The fixed row numbers keep the order whether or not row 3
	 * exists.
	 */
	private JPanel setupDependenciesPanel()
	{

		GridBagConstraints gbc = new GridBagConstraints();
		Insets ins = (Insets) DialogUtil.getStandardControlInsets().clone();
		ins.bottom += 5;

		int y = 2;
		// Labels get 5 extra pixels on top and their text fields do not; each top += 5 is undone
		// by a top -= 5 before the field is added.
		ins.top += 5;
		//Setup mRPackagesLbl
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(mDepenenciesPanel, mRPackagesLbl, gbc, 0, y, 1, 1, GridBagConstraints.NORTHWEST, ins);

		//Setup mRPackagesText
		ins.top -= 5;
		gbc.weightx = .5;
		DialogUtil.addUsingGBL(mDepenenciesPanel, mRPackagesText, gbc, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NORTHWEST, ins);

		if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
		{
			//Setup mPythonPackagesLbl
			y++;
			ins.top += 5;
			gbc.weightx = 0;
			DialogUtil.addUsingGBL(mDepenenciesPanel, mPythonPackagesLbl, gbc, 0, y, 1, 1, GridBagConstraints.NORTHWEST, ins);

			//Setup mPythonPackagesText
			ins.top -= 5;
			gbc.weightx = .5;
			DialogUtil.addUsingGBL(mDepenenciesPanel, mPythonPackagesText, gbc, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NORTHWEST, ins);
		}

		//Setup mExtensionsLbl
		y = 4;
		// Weight is reset to 0 for each label so only the value columns take spare width. The gbc
		// object and its HORIZONTAL fill carry over between rows.
		ins.top += 5;
		gbc.weightx = 0;
		DialogUtil.addUsingGBL(mDepenenciesPanel, mExtensionsLbl, gbc, 0, y, 1, 1, GridBagConstraints.NORTHWEST, ins);

		//Setup mExtensionsText
		ins.top -= 5;
		gbc.weightx = .5;
		DialogUtil.addUsingGBL(mDepenenciesPanel, mExtensionsText, gbc, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NORTHWEST, ins);

		return mDepenenciesPanel;
	}

	/**
	 * Stacks the details, components and dependencies panels in one column of a body panel and
	 * places the body in the dialog's view panel.
	 */
	private void setupMainPanel(JPanel mainPnl)
	{

		JPanel bodyPnl = new JPanel();
		bodyPnl.setFocusable(true);
		bodyPnl.setLayout(new GridBagLayout());
		Insets ins = (Insets) DialogUtil.getStandardControlInsets().clone();
		ins.bottom += 5;
		GridBagConstraints gbc;

		//Setup mDetailsPanel
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;
		mDetailsPanel = setupDetailsPanel();
		DialogUtil.addUsingGBL(bodyPnl, mDetailsPanel, gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, ins);

		//Setup mComponentsPanel
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		mComponentsPanel = setupComponentsPanel();
		DialogUtil.addUsingGBL(bodyPnl, mComponentsPanel, gbc, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, ins);

		//Setup mDepenenciesPanel
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;
		mDepenenciesPanel = setupDependenciesPanel();
		DialogUtil.addUsingGBL(bodyPnl, mDepenenciesPanel, gbc, 0, 2, 1, 1, GridBagConstraints.NORTHWEST, ins);

		// This runs after all three setup methods so that the table row fields created during
		// layout are also made read-only.
		findJTextFieldComponents(mDetailsPanel.getComponents());
		findJTextFieldComponents(mComponentsPanel.getComponents());
		findJTextFieldComponents(mDepenenciesPanel.getComponents());

		//Setup Body view panel
		gbc.weightx = 1;
		// The dependencies constraints object is reused, but weights and fill are reset here so
		// the body fills the whole view panel.
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(mainPnl, bodyPnl, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 0));
	}

	/**
	 * Copies the bundle data into the components. Any optional row whose value is null or empty is
	 * hidden together with its label, and the dependencies panel is hidden when it would be empty.
	 */
	private void setExtensionBundle()
	{
		mSummaryText.setText(mExtensionBundleHelper.getSummary());
		mSummaryText.setToolTipText(mExtensionBundleHelper.getSummary());
		mSummaryText.setCaretPosition(0);

		String description = mExtensionBundleHelper.getDescription();
		String fontFamily = mDescriptionText.getFont().getFamily();
		mDescriptionText.setContentType("text/html");
		// Wrapping the HTML description in a body styled with the pane's own font family keeps its
		// text in the same font as the rest of the dialog.
		mDescriptionText.setText("<html><body style=\"font-family: " + fontFamily + "\">" + description + "</body></html>");
		mDescriptionText.setCaretPosition(0);
		String accessName = mDescriptionLbl.getAccessibleContext().getAccessibleName();
		// The accessible name is the label's accessible name followed by the raw description
		// string, so screen readers announce both.
		mDescriptionText.getAccessibleContext().setAccessibleName(accessName + description);

		String authors = mExtensionBundleHelper.getAuthor();
		mAuthorText.setText(authors);
		if (null != authors && !authors.isEmpty())
		{
			// With more than one comma-separated author, the tooltip lists each author as an HTML
			// list item. "A, B" gives items "A" and " B", and a single author gets no tooltip.
			String[] authorsArray = authors.split(",");
			if (authorsArray.length > 1)
			{
				StringBuilder authorsTip = new StringBuilder("<html><ul>");
				for (String author : authorsArray)
				{
					authorsTip.append("<li>").append(author).append("</li>");
				}
				authorsTip.append("</ul></html>");
				mAuthorText.setToolTipText(authorsTip.toString());
			}
		}
		else
		{
			mAuthorText.setVisible(false);
			mAuthorLbl.setVisible(false);
		}

		String date = mExtensionBundleHelper.getReleaseDate();
		if (null != date && !date.isEmpty())
		{
			mReleaseDateText.setText(mExtensionBundleHelper.getReleaseDate());
		}
		else
		{
			mReleaseDateText.setVisible(false);
			mReleaseDateLbl.setVisible(false);
		}

		mVersionText.setContentType("text/html");
		mVersionText.setEditable(false);
		mVersionText.setOpaque(false);
		GitHubInfo gitHubInfo = mExtensionBundleHelper.getGithubInfo();
		String versionText = mExtensionBundleHelper.getVersion();
		// When the bundle has a GitHub repository name, the version number becomes a link to that
		// repository's releases page; otherwise the plain version text is shown.
		if (null != gitHubInfo)
		{
			String repositoryName = gitHubInfo.getRepositoryName();
			if (null != repositoryName && !repositoryName.isEmpty())
			{
				String font = mVersionText.getFont().getFamily();
				mVersionText.setContentType("text/html");
				versionText = "<html><body style=\"font-family: " + font + "\">" + "<a href=\""
						+ "https://github.com/IBMPredictiveAnalytics/" + repositoryName + "/releases" + "\">"
						+ versionText + "</a></body></html>";
			}
		}
		mVersionText.setText(versionText);
		// Same browse-on-click handling as the links pane; it does something only when the version
		// was turned into a link.
		mVersionText.addHyperlinkListener(evt -> {
			if (HyperlinkEvent.EventType.ACTIVATED.equals(evt.getEventType()))
			{
				Desktop desktop = Desktop.getDesktop();
				try
				{
					desktop.browse(evt.getURL().toURI());
				}
				catch (Exception ignored)
				{
				}
			}
		});
		mStatsVerText.setText(mExtensionBundleHelper.getProductVersion());

		// The maximum-version row is shown only for a non-empty value other than "99"; otherwise
		// it is hidden with its label.
		if (null != mExtensionBundleHelper.getMaximumProductVersion() && !mExtensionBundleHelper.getMaximumProductVersion().isEmpty()
				&& !mExtensionBundleHelper.getMaximumProductVersion().equals("99"))
		{
			mStatsVerText2.setText(mExtensionBundleHelper.getMaximumProductVersion());
		}
		else
		{
			mStatsVerText2.setVisible(false);
			mStatsVerLb2.setVisible(false);
		}

		if (null != mExtensionBundleHelper.getLinks() && !mExtensionBundleHelper.getLinks().isEmpty())
		{
			String linkText = mExtensionBundleHelper.getLinks();
			// The whole links string becomes one anchor, used as both target and visible text.
			mLinksText.setText("<a href=\"" + linkText + "\">" + linkText + "</a>");
			mLinksText.setCaretPosition(0);
		}
		else
		{
			mLinksText.setVisible(false);
			mLinksLbl.setVisible(false);
		}

		Set<String> platforms = mExtensionBundleHelper.getPlatformSet();

		if (platforms.size() == 0)
		{
			mPlatText.setVisible(false);
			mPlatLbl.setVisible(false);
		}
		else
		{
			// Joins the platform names with a bare comma: {"win64", "mac"} gives "win64,mac" in
			// the set's iteration order.
			StringBuilder sb = new StringBuilder();
			for (String plt : platforms)
			{
				// A comma goes before every entry but the first.
				if (sb.length() > 0)
				{
					sb.append(',');
				}
				sb.append(plt);
			}
			mPlatText.setText(sb.toString());
		}
		mPlatText.setCaretPosition(0);

		// A null command list leaves the field empty; a list ["A", "B"] becomes "A,B".
		Vector<String> cmds = mExtensionBundleHelper.getExtensionCommands();
		if (cmds != null)
		{
			StringBuilder sb = new StringBuilder();
			for (String cmd : cmds)
			{
				// Same separator rule as the platform list.
				if (sb.length() > 0)
				{
					sb.append(',');
				}
				sb.append(cmd);
			}
			mExtensionCmdsText.setText(sb.toString());
		}

		//enable view readme button
		try
		{
			// An IOException from these checks is ignored, so that button simply stays hidden and
			// disabled.
			if (mExtensionBundleHelper.hasReadMeFile())
			{
				mViewReadmeBtn.setEnabled(true);
				mViewReadmeBtn.setVisible(true);
				// Only a local readme can be marked as Markdown. The GitHub fallback below leaves
				// mReadmeMarkdown false.
				if (mExtensionBundleHelper.getReadmeFileName().endsWith(".md"))
				{
					mReadmeMarkdown = true;
				}
			}
			else
			{
				// no local README; offer the on-line version if the repository is known
				GitHubInfo gitHubInf = mExtensionBundleHelper.getGithubInfo();
				// Without a local readme, the button is still offered when a repository name is
				// known, because showBundlesReadMeFile can then open the online readme.
				if (null != gitHubInf && null != gitHubInf.getRepositoryName() && !gitHubInf.getRepositoryName().isEmpty())
				{
					mViewReadmeBtn.setEnabled(true);
					mViewReadmeBtn.setVisible(true);
				}
			}
		}
		catch (IOException ignored)
		{
		}
		//enable view terms button
		try
		{
			if (mExtensionBundleHelper.hasLicenseFile())
			{
				mViewTermsOfUseBtn.setEnabled(true);
				mViewTermsOfUseBtn.setVisible(true);
			}
		}
		catch (IOException ignored)
		{
		}

		// Stays true only if Python packages, R packages and required bundles are all absent,
		// which hides the whole dependencies panel.
		boolean disableDependency = true;
		//Setup "Dependencies" text fields

		//Setup Python Packages
		String pythonPackages = mExtensionBundleHelper.getPythonPackages();
		// Prefer the parsed module map; fall back to the raw string when the map is empty. Each
		// Pair is shown as the range (first-second) when either version is given.
		if (null != pythonPackages && !pythonPackages.isEmpty())
		{
			// Each entry is written as name(first-second) when either version is non-empty, or as
			// the bare name, each followed by ", ". For example {numpy: ("1.0", ""), scipy: ("",
			// "")} gives "numpy(1.0-), scipy, ".
			Map<String, Pair<String, String>> pythPkgMap = mExtensionBundleHelper.getPythonModulesMap();
			if (!pythPkgMap.isEmpty())
			{
				StringBuilder sb = new StringBuilder();
				for (Map.Entry<String, Pair<String, String>> entry : pythPkgMap.entrySet())
				{
					sb.append(entry.getKey());
					Pair<String, String> versionPair = entry.getValue();
					if (!versionPair.getFirst().isEmpty() || !versionPair.getSecond().isEmpty())
					{
						sb.append("(").append(versionPair.getFirst()).append("-").append(versionPair.getSecond()).append(")");
					}
					sb.append(", ");
				}
				// Removes the comma of the final ", " separator, so the example above becomes
				// "numpy(1.0-), scipy " with its trailing space kept.
				sb.deleteCharAt(sb.length() - 2);
				mPythonPackagesText.setText(sb.toString());
			}
			else
			{
				mPythonPackagesText.setText(pythonPackages);
			}
			disableDependency = false;
		}
		else
		{
			mPythonPackagesText.setVisible(false);
			mPythonPackagesLbl.setVisible(false);
		}

		//Setup R Packages
		String rPackages = mExtensionBundleHelper.getRPackages();
		if (null != rPackages && !rPackages.isEmpty())
		{
			mRPackagesText.setText(rPackages);
			disableDependency = false;
		}
		else
		{
			mRPackagesLbl.setVisible(false);
			mRPackagesText.setVisible(false);
		}

		//Setup Required Extension Bundles
		Set<String> reqExtensionBundles = mExtensionBundleHelper.getRequiredExtensionBundleSet();
		// A null or empty set hides the row. Otherwise names are joined with ", " only between
		// entries, using the running count: {"a", "b"} gives "a, b".
		if (reqExtensionBundles == null || reqExtensionBundles.size() == 0)
		{
			mExtensionsLbl.setVisible(false);
			mExtensionsText.setVisible(false);
		}
		else
		{
			int count = 0;
			StringBuilder sb = new StringBuilder();
			for (String bundleStr : reqExtensionBundles)
			{
				sb.append(bundleStr);
				count++;
				if (count < reqExtensionBundles.size())
				{
					sb.append(", ");
				}
			}
			mExtensionsText.setText(sb.toString());
			disableDependency = false;
		}

		// Hiding the panel here takes effect before layout; setupDependenciesPanel still adds its
		// rows to the hidden panel.
		if (disableDependency)
		{
			mDepenenciesPanel.setVisible(false);
		}
	}

	/**
	 * Create and show the Bundles Readme file viewer dialog.
	 */
	public void showBundlesReadMeFile()
	{
		// The readme dialog is created up front but shown only when there is text. Empty contents
		// instead open the online readme in the browser when a repository is known. If reading the
		// contents throws IOException, nothing is shown.
		ExtensionReadmeDialog dlg = new ExtensionReadmeDialog(this);
		try
		{
			String s = mExtensionBundleHelper.getReadMeFileContents();
			if (mReadmeMarkdown)
			{
				// A small Markdown subset, line by line after trimming. Headings become h1 to h6
				// by the number of leading #, "---" becomes a rule, "- " items each become a
				// one-item list, other non-blank lines become paragraphs, and blank lines are
				// dropped.
				StringBuilder sb = new StringBuilder("<html><body>\n");
				Scanner sc = new Scanner(s);
				while (sc.hasNextLine())
				{
					String line = sc.nextLine().trim();
					if (line.startsWith("#"))
					{
						// heading
						int hl = 0;
						// Counts and strips the leading # marks: "## Usage" gives level 2 and the
						// text " Usage", producing "<h2> Usage</h2>".
						while (line.startsWith("#"))
						{
							hl++;
							line = line.substring(1);
						}
						sb.append("<h").append(hl).append(">").append(line).append("</h").append(hl).append(">\n");
					}
					else if (line.startsWith("---"))
					{
						sb.append("<hr>\n");
					}
					else if (line.startsWith("- "))
					{
						sb.append("<ul><li>").append(line.substring(2)).append("</li></ul>\n");
					}
					else if (!line.isEmpty())
					{
						sb.append("<p>").append(line).append("</p>\n");
					}
				}
				sb.append("</body></html>\n");
				sc.close();
				dlg.setReadMeContents(sb.toString());
			}
			else if (!s.isEmpty())
			{
				dlg.setReadMeContents(s);
			}
			// An empty README falls through to the online page; the dialog is only made visible
			// when there is content. Without repository information there is no page to open.
			if (s.isEmpty())
			{
				// use the on-line GitHub version
				GitHubInfo gitHubInf = mExtensionBundleHelper.getGithubInfo();
				// Without a repository name there is no page to open, so an empty readme with no
				// repository shows nothing at all.
				String repo = null == gitHubInf ? null : gitHubInf.getRepositoryName();
				if (null != repo && !repo.isEmpty())
				{
					s = "https://github.com/IBMPredictiveAnalytics/" + repo + "#readme";
					try
					{
						Desktop.getDesktop().browse(new URI(s));
					}
					catch (IOException | URISyntaxException e)
					{
						e.printStackTrace();
					}
				}
			}
			else
			{
				// Shown only for non-empty contents, whether raw or converted from Markdown.
				dlg.setVisible(true);
			}

		}
		catch (IOException ignored)
		{
		}
	}

	/**
	 * Display terms of use dialog
	 */
	public void showDWTermsOfUseDlg()
	{
		// Reads the license text and shows it in a terms-of-use dialog scrolled back to its start;
		// an IOException while reading shows nothing.
		try
		{
			String s = mExtensionBundleHelper.getLicenseFileContents();
			ExtensionTermsOfUseDlg dlg = new ExtensionTermsOfUseDlg(this, s);
			// The task is queued before setVisible. It runs on the event thread, sleeping in 100
			// ms steps until the dialog reports visible, then scrolls the text to the top. An
			// interrupt ends the wait without scrolling.
			SwingUtilities.invokeLater(() -> {
				boolean done = false;
				while (!done)
				{
					try
					{
						Thread.sleep(100);
						if (dlg.isVisible())
						{
							done = true;
						}
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
				dlg.scrollToTop();
			});
			dlg.setVisible(true);
		}
		catch (IOException ignored)
		{
		}
	}

	/**
	 * Action for the view-readme button. It replaces the text set in initVariables with its own
	 * resource string and delegates to showBundlesReadMeFile.
	 */
	private class ViewReadMeAction extends AbstractAction
	{
		ViewReadMeAction()
		{
			putValue(Action.NAME, getResString("IDS_VIEW_README"));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			showBundlesReadMeFile();
		}
	}

	/**
	 * Action for the view-license button; it delegates to showDWTermsOfUseDlg.
	 */
	private class ViewTermsOfUseAction extends AbstractAction
	{
		ViewTermsOfUseAction()
		{
			putValue(Action.NAME, getResString("IDS_VIEW_LICENSE"));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			showDWTermsOfUseDlg();
		}
	}

}
