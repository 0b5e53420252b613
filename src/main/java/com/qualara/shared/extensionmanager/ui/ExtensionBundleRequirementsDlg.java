/*
 * Shows a dialog that tells the user whether an extension's requirements are met, and lists each
 * requirement next to what is installed. The constructor stores the extension info and the met
 * flag. It then calls deployUI, which builds the components in initVariables, lays them out in
 * setupMainPanel, packs, and fits the table columns. RequirmentsTableModel builds its rows once,
 * from the extension's language list, the application type and the installed plug-ins. When
 * LANGUAGE.R is needed, the app type is not STATS and the R plug-in is missing, a check box
 * reveals extra tips and a download button, and resizes the dialog to fit.
 */
package com.qualara.shared.extensionmanager.ui;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.core_tools.system.OSInfo.OSType;
import com.qualara.shared.extensionmanager.res.EmResBundle;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.ui.util.DialogsToolTipJTable;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo.LANGUAGE;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.help.BrowserLaunch;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class ExtensionBundleRequirementsDlg extends BaseDialog {
	private static final long serialVersionUID = 1L;
	private JTextArea mInfoTextArea;
	private JLabel mInfoTextImageLabel;
	private JTable mRequirementTable;
	private JScrollPane mRequirementTableScroolPane;
	private JLabel mModelerTips1;
	private JLabel mModelerTips2;
	private JCheckBox mRCheck;
	private JLabel mRTip1;
	private JLabel mRTip2;
	private JButton mRDocButton;
	private JButton mRDownloadButton;
	/**
	 * Pixel width of the first R tip text, measured in initRTipVars; it stays 0 when that method
	 * never runs, which makes dialogResize leave the width alone.
	 */
	private int mTipWidth = 0;

	/**
	 * Used as the table's minimum width, and through it as the scroll pane's preferred width.
	 */
	private final static int mTableWidth = 580;
	private final static int mTableRowHeight = 24;

	private final ExtensionGeneralInfo mExtensionInfo;
	/**
	 * Chooses the intro text and icon: true gives the success message with a check icon, false
	 * gives one of the warning messages.
	 */
	private final boolean mIsMet;

	private final static String MORE_ICON = "more.png";
	private final static String MORE_SELECTED_ICON = "more_selected.png";
	private static final String R_URL_STATS = "https://downloads.example/r-stats/wiki";
	private static final String R_URL_MODELER = "https://downloads.example/r-modeler/releases/18.0";

	public ExtensionBundleRequirementsDlg(BaseDialog parent, String title, ExtensionGeneralInfo extensionInfo,
			boolean isMet) {
		super(parent, title, true, EmResUtil.getLabels(), EmResBundle.getImageFolder());
		mExtensionInfo = extensionInfo;
		mIsMet = isMet;

		deployUI();

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Packs again after deployUI, so the size reflects the column widths fitted there, then
		// adds 70 pixels of width before centring on the parent.
		pack();
		setSize(getWidth() + 70, getHeight());
		setLocationRelativeTo(parent);
		setResizable(false);
	}

	/**
	 * The following two methods overwrite the methods in BaseDialog.java, handling the
	 * online help requirement for Extension Manager
	 */
	@Override
	public void doHelp() {
		// Opens the help topic keyed by this id, instead of the base dialog's default help.
		ExtensionManageUtil.getInstance().showHelp("faq_plugins");
	}

	/**
	 * Set up the help button for Extension Manager online help
	 */
	@Override
	protected JPanel setupCmdButtonPanel() {
		JPanel cmdButtonPanel = new JPanel(true);
		Insets buttSpecSpacer = DialogUtil.getStandardButtonInsets();
		JButton closeButton = new JButton(new CloseAction());
		JButton helpButton = new JButton(createHelpAction());

		// close | help position depends on the main button order preference
		if (UIToolDialogUtil.areCommandButtonsBelow()) {
			// Add padding between main body panel and command buttons
			cmdButtonPanel.setBorder(new EmptyBorder(DialogUtil.getMainButtonGap(), 0, 0, 0));

			int leftRight = buttSpecSpacer.left + buttSpecSpacer.right;

			// On Mac, help sits in column 0 with no horizontal weight, and close sits in column 3
			// with all the weight and an end anchor, which pushes close to the far right.
			// Elsewhere, both buttons are centred with a gap equal to the combined left and right
			// button insets.
			if (OSInfo.getOSType() == OSInfo.OSType.MAC) {
				// Tweaks to ensure the buttons can have different sizes but still look good
				DialogUtil.setupMacHelpButton(helpButton);
				cmdButtonPanel.setLayout(new GridBagLayout());
				GridBagConstraints gbc = new GridBagConstraints();

				gbc.weightx = 0;
				gbc.weighty = 1;
				gbc.fill = GridBagConstraints.HORIZONTAL;
				DialogUtil.addUsingGBL(cmdButtonPanel, helpButton, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, null);

				gbc.weightx = 1;
				gbc.fill = GridBagConstraints.NONE;
				DialogUtil.addUsingGBL(cmdButtonPanel, closeButton, gbc, 3, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, leftRight, 0, 0));
			} else {
				cmdButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, leftRight, 0));
				cmdButtonPanel.add(closeButton);
				cmdButtonPanel.add(helpButton);
			}
		} else {
			// Add padding between main body panel and command buttons
			cmdButtonPanel.setBorder(new EmptyBorder(0, DialogUtil.getMainButtonGap(), 0, 0));

			int topBottom = buttSpecSpacer.top + buttSpecSpacer.bottom;
			cmdButtonPanel.setLayout(new BoxLayout(cmdButtonPanel, BoxLayout.Y_AXIS));
			// In the side-column layout, the strut above close is twice the vertical button
			// spacing, so the buttons start lower than the gap between them.
			cmdButtonPanel.add(Box.createVerticalStrut(topBottom * 2));
			cmdButtonPanel.add(closeButton);
			cmdButtonPanel.add(Box.createVerticalStrut(topBottom));
			cmdButtonPanel.add(helpButton);
			cmdButtonPanel.add(Box.createVerticalStrut(topBottom));
		}

		// Making close the default button means pressing Enter dismisses the dialog.
		getRootPane().setDefaultButton(closeButton);
		DialogUtil.createCmdButtonGroup(cmdButtonPanel);
		return cmdButtonPanel;
	}

	@Override
	protected void init() {
		super.init();
	}

	/**
	 * Deploy the dialog UI
	 */
	private void deployUI() {

		// Order matters: setupMainPanel adds the components that initVariables creates, and the
		// column fitting needs the table to exist after the first pack.
		initVariables();

		setupMainPanel(getViewPanel());

		pack();

		adjustColumnPreferredWidth(mRequirementTable);
	}

	/**
	 * The cast always succeeds, because initVariables creates the table as an anonymous
	 * DialogsToolTipJTable subclass. Each of the three columns is fitted to its widest entry plus
	 * 10 pixels.
	 */
	private void adjustColumnPreferredWidth(JTable table) {

		final int extraWidth = 10;
		((DialogsToolTipJTable) table).fitColumnToWidestEntry(0, extraWidth);
		((DialogsToolTipJTable) table).fitColumnToWidestEntry(1, extraWidth);
		((DialogsToolTipJTable) table).fitColumnToWidestEntry(2, extraWidth);
	}

	/**
	 * Initialize the variables.
	 */
	private void initVariables() {

		// add Info area:
		String sInfo = "";
		URL url = null;
		// If requirements are not met in STATS, a missing Python plug-in is checked before a
		// missing R plug-in. An extension needing both therefore gets the Python message, and the
		// generic "no" text is used only when neither plug-in is missing. Any other app type
		// always gets the "might" text.
		if (mIsMet) {
			sInfo = getResString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES");
			url = EmResUtil.getImageResource("check.png");
		} else {
			if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
				final boolean isPython = mExtensionInfo.getGithubInfo().getLanguage().contains(LANGUAGE.PYTHON2)
						|| mExtensionInfo.getGithubInfo().getLanguage().contains(LANGUAGE.PYTHON3);
				if (isPython && !ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.Python)) {
					sInfo = getResString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON");
				} else if (mExtensionInfo.getGithubInfo().getLanguage().contains(LANGUAGE.R)
						&& !ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.R)) {
					sInfo = getResString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R");
				} else {
					sInfo = getResString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO");
				}
			} else {
				sInfo = getResString("IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT");
			}
			url = EmResUtil.getImageResource("warning.png");
		}


		// A missing resource becomes an empty string so that the placeholder replacement below
		// does not fail. The {0} token is replaced with the extension's name.
		if (null == sInfo) {
			sInfo = "";
		}
		mInfoTextArea = new JTextArea(sInfo.replace("{0}", mExtensionInfo.getName()));
		mInfoTextArea.setEditable(false);
		mInfoTextArea.setOpaque(false);
		mInfoTextArea.setFocusable(false);

		mInfoTextArea.setWrapStyleWord(true);
		// Line wrapping is off, so only line breaks inside the resource text split the message.
		mInfoTextArea.setLineWrap(false);

		mInfoTextImageLabel = new JLabel();
		mInfoTextImageLabel.setIcon(new ImageIcon(url));


		// add requirement info
		mRequirementTable = new DialogsToolTipJTable(new RequirmentsTableModel(mExtensionInfo)) {
			@Override
			public TableCellRenderer getCellRenderer(int row, int column) {
				// A new centred renderer is returned on every call for the Required and Installed
				// columns; column 0 keeps the table's normal renderer.
				switch (column) {
				case 1:
				case 2:
					DefaultTableCellRenderer stringRenderer = new DefaultTableCellRenderer();
					stringRenderer.setHorizontalAlignment(SwingConstants.CENTER);
					return stringRenderer;
				default:
					return super.getCellRenderer(row, column);					
				}
			}
		};

		// MODELER gets a shorter table (75 instead of 100 pixels), because it holds fewer rows
		// than STATS can.
		int tableHeight = 100;
		if (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER) {
			tableHeight = 75;
		}

		Dimension dim = new Dimension(mTableWidth, tableHeight);
		mRequirementTable.setMinimumSize(dim);
		mRequirementTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mRequirementTable.getTableHeader().setReorderingAllowed(false);
		mRequirementTable.setRowHeight(mTableRowHeight);
		DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) mRequirementTable.getTableHeader()
				.getDefaultRenderer();
		renderer.setHorizontalAlignment(SwingConstants.CENTER);

		// add Table
		mRequirementTableScroolPane = new JScrollPane(mRequirementTable);
		// The scroll pane takes the table's minimum size as its preferred size, so the table area
		// starts at 580 by 100 (or 75) pixels.
		mRequirementTableScroolPane.setPreferredSize(mRequirementTable.getMinimumSize());
		mRequirementTableScroolPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		mRequirementTableScroolPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		if (ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER
				|| ExtensionManageUtil.getInstance().getAppType() == AppType.MODELERSUB) {
			String tipInfo = EmResUtil.getString("IDS_MODELER_R_INSTRUCTION");
			// Splits the instruction into two labels at the first space found from index 90
			// onward, so the first line holds at least 90 characters. A shorter instruction, or
			// one with no space past that point, stays on the first line.
			int index = tipInfo.indexOf(' ', 90);
			if (index < 0) {
				index = tipInfo.length();
			}
			mModelerTips1 = new JLabel(tipInfo.substring(0, index));
			mModelerTips2 = new JLabel(tipInfo.substring(index));
		}
	}

	/**
	 * Setup the Main panel
	 *
	 * @param jPanel
	 *            the panel to hold the main components
	 */
	private void setupMainPanel(JPanel jPanel) {
		JPanel mainPanel = new JPanel();
		mainPanel.setFocusable(true);
		mainPanel.setLayout(new GridBagLayout());

		// Add extra space below each component
		Insets stdControlIns = (Insets) DialogUtil.getStandardControlInsets().clone();
		stdControlIns.bottom = stdControlIns.bottom + 5;

		GridBagConstraints gbc = new GridBagConstraints();

		// Row 0 holds the status icon in column 0 and the message in column 1. The table spans six
		// columns on row 1, indented 50 pixels. The same gbc is reused, so weights set here carry
		// into later calls until they are reset.
		DialogUtil.addUsingGBL(mainPanel, mInfoTextImageLabel, gbc, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
				stdControlIns);

		DialogUtil.addUsingGBL(mainPanel, mInfoTextArea, gbc, 1, 0, 1, 1, GridBagConstraints.NORTHWEST,
				new Insets(stdControlIns.top + 15, stdControlIns.left + 10, stdControlIns.bottom, stdControlIns.right));
		gbc.weightx = 1;
		gbc.weighty = 1;
		// This adds a gap on the left of the table
		DialogUtil.addUsingGBL(mainPanel, mRequirementTableScroolPane, gbc, 0, 1, 6, 1, GridBagConstraints.NORTHWEST, new Insets(stdControlIns.top + 15, stdControlIns.left + 50, stdControlIns.bottom, stdControlIns.right));

		// The offset counts grid rows below the table. In the R branch, the tips, check box, two
		// detail labels and download button fill rows 2 to 7, in that order. initRTipVars must run
		// before mRCheck and the tips are added, or null components would be passed to the layout.
		int offset = 1;
		if (ExtensionManageUtil.getInstance().getAppType() != AppType.STATS
				&& mExtensionInfo.getGithubInfo().getLanguage().contains(LANGUAGE.R)
				&& !ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.R)) {
			offset++;
			DialogUtil.addUsingGBL(mainPanel, mModelerTips1, gbc, 0, offset, 6, 1,
					GridBagConstraints.NORTHWEST, new Insets(stdControlIns.top, stdControlIns.left + 50, stdControlIns.bottom, stdControlIns.right));
			offset++;
			DialogUtil.addUsingGBL(mainPanel, mModelerTips2, gbc, 0, offset, 6, 1,
					GridBagConstraints.NORTHWEST, new Insets(stdControlIns.top, stdControlIns.left + 50, stdControlIns.bottom, stdControlIns.right));
			initRTipVars();
			offset++;
			DialogUtil.addUsingGBL(mainPanel, mRCheck, gbc, 0, offset, 6, 1,
					GridBagConstraints.NORTHWEST, new Insets(stdControlIns.top, stdControlIns.left + 50, stdControlIns.bottom, stdControlIns.right));
			offset++;
			DialogUtil.addUsingGBL(mainPanel, mRTip1, gbc, 0, offset, 6, 1,
					GridBagConstraints.NORTHWEST, new Insets(stdControlIns.top, stdControlIns.left + 70, stdControlIns.bottom, stdControlIns.right));
			offset++;
			DialogUtil.addUsingGBL(mainPanel, mRTip2, gbc, 0, offset, 6, 1,
					GridBagConstraints.NORTHWEST, new Insets(stdControlIns.top, stdControlIns.left + 70, stdControlIns.bottom, stdControlIns.right));

			offset++;
			gbc.weightx = 0;
			// Download button indented further than the check box
			DialogUtil.addUsingGBL(mainPanel, mRDownloadButton, gbc, 0, offset, 2, 1, GridBagConstraints.NORTHWEST, new Insets(stdControlIns.top, stdControlIns.left + 70, stdControlIns.bottom, stdControlIns.right));
			// Runs after all the R components are added, so their hidden state and listener are
			// set on the instances that are in the panel.
			addRTips();
		}

		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		DialogUtil.addUsingGBL(jPanel, mainPanel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 0));
	}

	/**
	 * The detail widgets start hidden and unchecked. Each change of the check box's selection
	 * shows or hides them together, and grows or shrinks the dialog to match.
	 */
	private void addRTips() {
		mRCheck.setSelected(false);
		mRTip1.setVisible(false);
		mRTip2.setVisible(false);
		mRDocButton.setVisible(false);
		mRDownloadButton.setVisible(false);

		mRCheck.addItemListener(l -> {
			if (mRCheck.isSelected()) {
				mRTip1.setVisible(true);
				mRTip2.setVisible(true);
				mRDocButton.setVisible(true);
				mRDownloadButton.setVisible(true);
				dialogResize(true);
			} else {
				mRTip1.setVisible(false);
				mRTip2.setVisible(false);
				mRDocButton.setVisible(false);
				mRDownloadButton.setVisible(false);
				dialogResize(false);
			}
		});
	}

	/**
	 * Showing the details adds 70 pixels of height, and hiding them removes the same amount. Width
	 * changes only when the tip is wider than 600 pixels. For example, a 650-pixel tip widens the
	 * dialog by 50 on show and narrows it by 50 on hide. This keeps the two directions symmetric,
	 * as long as they alternate.
	 */
	private void dialogResize(boolean info) {
		final int height = 70;
		Dimension curD = getSize();
		if (info) {
			curD.height = curD.height + height;
		} else {
			curD.height = curD.height - height;
		}
		// widen by the amount the tip text exceeds 600 pixels
		int caculateWidth = mTipWidth - 600;
		if (caculateWidth > 0) {
			if (info) {
				curD.width = curD.width + caculateWidth;
			} else {
				curD.width = curD.width - caculateWidth;
			}
		}
		setSize(curD);
	}

	private void initRTipVars() {

		// mRCheck
		mRCheck = new JCheckBox(EmResUtil.getString("IDS_GET_R"));

		// Each custom icon is applied only when its image resource is found. Rollover is turned
		// off only when the selected icon was set.
		URL url = EmResUtil.getImageResource(MORE_ICON);
		if (url != null) {
			mRCheck.setIcon(new ImageIcon(url));
		}
		url = EmResUtil.getImageResource(MORE_SELECTED_ICON);
		if (url != null) {
			mRCheck.setSelectedIcon(new ImageIcon(url));
			mRCheck.setRolloverEnabled(false);
		}

		// mRTip1
		mRTip1 = new JLabel(EmResUtil.getString("IDS_GET_R_DETAIL1"));

		// The width is measured with the label's own font, so dialogResize can compare it with the
		// 600-pixel threshold.
		mTipWidth = getFontMetrics(mRTip1.getFont()).stringWidth(EmResUtil.getString("IDS_GET_R_DETAIL1"));

		// mRTip2
		mRTip2 = new JLabel(EmResUtil.getString("IDS_GET_R_DETAIL2"));

		// mRDocButton
		mRDocButton = new JButton(EmResUtil.getString("IDS_R_INSTALL"));
		mRDocButton.addActionListener(l -> {
			BrowserLaunch.getBrowserLaunch().openURL("");
		});

		// RDownloadButton
		mRDownloadButton = new JButton(EmResUtil.getString("IDS_R_DOWNLOAD"));
		// The URL is chosen when the button is clicked, from the app type at that moment: STATS
		// opens its own page and every other type opens the modeler page.
		mRDownloadButton.addActionListener(l -> {
			if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
				BrowserLaunch.getBrowserLaunch().openURL(R_URL_STATS);
			} else {
				BrowserLaunch.getBrowserLaunch().openURL(R_URL_MODELER);
			}
		});
	}

	class CloseAction extends AbstractAction {
		CloseAction() {
			putValue(NAME, EmResUtil.getString("IDS_CLOSE"));
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Disposes the dialog in the same way the window close operation set in the
			// constructor does.
			dispose();
		}
	}

	class RequirmentsTableModel extends AbstractTableModel {
		private final String[] columnNames = {
				getResString(""),
				getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED"),
				getResString("IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed") };
		private final Class types[] = new Class[] { String.class, String.class, String.class };
		private final ArrayList<Object[]> mTableData = new ArrayList<Object[]>();

		/**
		 * Rows are added in a fixed order: the product version first, then the R plug-in row if
		 * LANGUAGE.R is listed, then, on Mac only, the row for the file check when R or Python is
		 * needed.
		 */
		public RequirmentsTableModel(ExtensionGeneralInfo info) {
			boolean needR = info.getGithubInfo().getLanguage().contains(LANGUAGE.R);
			boolean needPython = info.getGithubInfo().getLanguage().contains(LANGUAGE.PYTHON2)
					|| info.getGithubInfo().getLanguage().contains(LANGUAGE.PYTHON3);

			if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {

				// In STATS, a maximum version that is null, empty or "99" leaves the range
				// open-ended. A maximum equal to the minimum shows an exact match, such as "= 25".
				// Any other maximum shows a range, such as "≥ 25 <27" for minimum 25 and maximum
				// 27.
				if (info.getProductMaxVersion() != null && !info.getProductMaxVersion().equals("")
						&& !info.getProductMaxVersion().equals("99")) {
					if (info.getProductMaxVersion().equals(info.getProductVersion())) {
						addTableData(
								getResString(
										"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION"),
								"= " + info.getProductVersion(),
								getMajorVersion());
					} else {
						addTableData(
								getResString(
										"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION"),
								"\u2265 " + info.getProductVersion() + " <" + info.getProductMaxVersion(),
								getMajorVersion());
					}
				} else {
					addTableData(
							getResString(
									"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION"),
							"\u2265 " + info.getProductVersion(),
							getMajorVersion());
				}
			} else {
				addTableData(
						getResString(
								"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION"),
						"\u2265 " + info.getProductVersion(), getMajorVersion());
			}

			if (needR) {
				addTableData(
						getResString(
								"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED"),
						true, isPluginInstalled(AddOnType.R));
			}

			// OSX only
			if ((needR || needPython) && OSType.MAC == OSInfo.getOSType()) {
				// The installed column shows whether this fixed file exists on disk.
				File f = new File("/opt/X11/bin/xterm");
				boolean xQuartzExists = f.exists();
				addTableData(
						getResString(
								"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED"),
						true, xQuartzExists);
			}
		}

		private boolean isPluginInstalled(AddOnType pType) {
			return ExtensionManageUtil.getInstance().isPluginInstalled(pType);
		}

		/**
		 * Returns the first dot-separated token of the application's version string; for example,
		 * "26.0.1" gives "26". The per-app-type default is used only when the string has no
		 * tokens, such as when it is empty.
		 */
		private String getMajorVersion() {
			String majorVersion = "18";
			if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS) {
				majorVersion = "24";
			}

			String version = ExtensionManageUtil.getInstance().getAppVersionString();
			StringTokenizer st = new StringTokenizer(version, ".");
			if (st.hasMoreTokens()) {
				majorVersion = st.nextToken();
			}
			return majorVersion;
		}


		/**
		 * Turns the two flags into the localised yes or no text. In MODELER only, a "no" in the
		 * installed column gets an asterisk appended.
		 */
		public void addTableData(String requirement, Boolean value1, Boolean value2) {
			String v1 = value1 ? getResString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES")
					: getResString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO");
			String v2 = value2 ? getResString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES")
					: getResString("IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO");

			if (!value2 && ExtensionManageUtil.getInstance().getAppType() == AppType.MODELER) {
				v2 = v2 + "*";
			}
			mTableData.add(new Object[] { requirement, v1, v2 });
		}

		public void addTableData(String requirement, String value1, String value2) {
			mTableData.add(new Object[] { requirement, value1, value2 });
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public int getRowCount() {
			return mTableData.size();
		}

		/**
		 * Each row is a three-element array in column order: requirement, required and installed.
		 */
		public Object getValueAt(int row, int col) {
			return mTableData.get(row)[col];
		}

		/**
		 * Every column is declared as String, so the table picks string handling for all three.
		 */
		public Class getColumnClass(int c) {
			return types[c];
		}

		public String getColumnName(int column) {
			return columnNames[column];
		}

		/**
		 * Returns the model's own list, not a copy, so any change made through it alters the rows
		 * without firing table events.
		 */
		public ArrayList<Object[]> getData() {
			return mTableData;
		}
	}
}
