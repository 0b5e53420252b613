/*
 * Builds one row of the extension manager list for a single extension. The row holds an icon, an
 * HTML summary with name, description and versions, provider, language and category tags, a
 * prerequisites link, and the check boxes or radio buttons that choose an action. The constructor
 * parses the application version into a static array, then init creates the components and
 * setupPanel lays them out with GridBagLayout. Requirement checks compare that version with the
 * extension's minimum and maximum product versions, and check for Python, R and, on Mac, xterm.
 * User choices are written as an action status on the ExtensionGeneralInfo, after which the
 * counters listener and the parent dialog's OK button are refreshed.
 */
package com.qualara.shared.extensionmanager.ui.panels;

import com.qualara.shared.core_tools.system.OSInfo;
import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.shared.extensionmanager.ui.ExtensionBundleRequirementsDlg;
import com.qualara.shared.extensionmanager.ui.ExtensionDetailsDialog;
import com.qualara.shared.extensionmanager.ui.ExtensionsManageDialog;
import com.qualara.shared.extensionmanager.ui.util.DialogUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionDetailInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionActionStatus;
import com.qualara.shared.extensionmanager.utilities.ExtensionGeneralInfo.ExtensionProperty;
import com.qualara.shared.extensionmanager.utilities.ExtensionManageUtil;
import com.qualara.shared.extensionmanager.utilities.ExtensionMgr;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo;
import com.qualara.shared.extensionmanager.utilities.GitHubInfo.CATEGORY;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Implements ICountersNotifier by holding at most one listener, which is told to update whenever
 * an action control changes the extension's action status.
 */
public class ExtensionPanel extends JPanel implements ICountersNotifier
{
	private final ExtensionsManageDialog mParent;
	/**
	 * The extension model passed in by the caller; the action classes below record the user's
	 * choice by setting its action status rather than keeping it in this panel.
	 */
	private final ExtensionGeneralInfo mExtInfo;
	/**
	 * True when the panel sits in the installed list, which gets the Select/radio or Remove
	 * controls; false gives the Get check box.
	 */
	private final boolean mIsInstalled;

	JPanel firstPanel;
	JPanel thirdPanel;
	private JPanel mProviderPanel;
	private JLabel mIconLabel;
	private JPanel mInfoPanel;
	private JPanel mTagPanel;
	private JPanel mStatusPanel;
	private JButton mDetailButton;
	private JLabel mPreLabel;
	private JLabel mPreIcon;
	/**
	 * Only some of these controls are created, depending on the extension property and install
	 * state, so each may stay null; uses either check for null or run only on the branch that
	 * created the control.
	 */
	private JCheckBox mRemove;
	private JCheckBox mGet;
	private JCheckBox mSelect;
	private JRadioButton mRadioRemove;
	private JRadioButton mRadioUpdate;

	private ICountersListener mICountersListener = null;

	/**
	 * The doubled percent sign escapes a literal % for String.format; the three %s slots receive
	 * the display name, the shortened summary and the version and date line.
	 */
	private static String INFORMATION_FORMAT = "<html>" + "<p " + "style=\"font-size:120%%; " + "padding-bottom:5px\">" + "%s" + "</p>" + "<p style=\"padding-bottom:10px\">" + "%s" + "</p>" + "<p>" + "%s" + "</p>" + "</html>";

	private static String UPDATE_FORMAT = "<font color='blue'>&nbsp;&nbsp;[%s]</font>";
	private static String PROVIDER_FORMAT = "<html><p bgcolor='#008AE6'><font size='4'>&nbsp;&nbsp;%s&nbsp;&nbsp;</font></p></html>";
	private static String LANGUAGE_FORMAT = "<html><p bgcolor='#FFB591'>&nbsp;&nbsp;%s&nbsp;&nbsp;</p></html>";
	private static String CATEGORY_FORMAT = "<html><p bgcolor='#C0C0C0'>&nbsp;&nbsp;%s&nbsp;&nbsp;</p></html>";
	private static String PRELABEL_FORMAT = "<html><u>%s</u></html>";
	private static String ICON_FORMAT = "<html><img width=70 height=70 src='%s'></html>";
	private static String DEFAULT_ICON = "default.png";
	private static String DEFAULT_ICON_ANA = "default_ana.png";
	private static String DEFAULT_ICON_DAT = "default_dat.png";
	private static String DEFAULT_ICON_GEO = "default_geo.png";
	private static String DEFAULT_ICON_PRE = "default_pre.png";
	private static String DEFAULT_ICON_UTI = "default_uti.png";
	private static String DEFAULT_ICON_VIS = "default_vis.png";
	private static String DEFAULT_ICON_WAT = "default_wat.png";
	private static String CHECK_ICON = "check.png";
	private static String NOT_ALLOWED_ICON = "not_allowed.png";

	/**
	 * Static, so each new panel overwrites the value seen by every panel; holds up to four numeric
	 * parts of the application version, with missing parts left at zero.
	 */
	private static int[] mStatsVersion;

	/**
	 * Read once per panel at construction; the FlatLaf dark class name selects the dark background
	 * used throughout, and in high contrast mode no background is set, so the look and feel's own
	 * colours remain.
	 */
	private LookAndFeel currentLookFeel = UIManager.getLookAndFeel();
	private String currLFName = currentLookFeel.getClass().getCanonicalName();
	private Color blackBackground = new Color(32, 32, 32);
	private Color whiteBackground = Color.WHITE;

	/**
	 * Replaces any earlier listener; only one is kept.
	 */
	public void setICountersListener(ICountersListener listener)
	{
		mICountersListener = listener;
	}

	public void notifyCountersChange()
	{
		if (mICountersListener != null)
		{
			mICountersListener.updateCounters();
		}
	}

	public ExtensionPanel(ExtensionsManageDialog parent, ExtensionGeneralInfo extInfo, boolean internalInstalled)
	{
		super(new GridBagLayout(), true);

		mParent = parent;
		mExtInfo = extInfo;
		mIsInstalled = internalInstalled;
		int versionIndex = 0;

		// Parses the application version, so "28.0.1" becomes {28, 0, 1, 0}; a part that is not a
		// number throws NumberFormatException, and more than four parts overflow the array.
		mStatsVersion = new int[] { 0, 0, 0, 0 };
		StringTokenizer st = new StringTokenizer(ExtensionManageUtil.getInstance().getAppVersionString(), ".");
		while (st.hasMoreTokens())
		{
			String str = st.nextToken();
			mStatsVersion[versionIndex++] = Integer.parseInt(str);
		}

		// init must run before setupPanel because the layout adds the components that init
		// creates.
		init();
		setupPanel();

		if (!ExtensionManageUtil.isHighContrastMode())
		{
			if (currLFName.equals("com.formdev.flatlaf.FlatDarkLaf"))
			{
				setBackground(blackBackground);
			}
			else
			{
				setBackground(whiteBackground);
			}
		}

		// Private entries have no tags row beneath them, so they get a shorter row height.
		if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
		{
			setPreferredSize(new Dimension(720, 160));
		}
		else
		{
			setPreferredSize(new Dimension(720, 200));
		}
	}

	/**
	 * Re-syncs the controls with the extension's current action status and with whether
	 * requirements are met or download-only mode is on.
	 */
	public void updateStatus()
	{
		if (mIsInstalled)
		{
			if (mSelect != null)
			{
				// A pending get stays selected only when it can still be carried out; otherwise
				// the Select box is cleared and disabled.
				if (mExtInfo.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING)
				{
					if (meetRequirement() || mParent.isDownloadOnly())
					{
						mSelect.setEnabled(true);
						mSelect.setSelected(true);
						mRadioUpdate.setSelected(true);
						mRadioRemove.setSelected(false);
					}
					else
					{
						mSelect.setSelected(false);
						mSelect.setEnabled(false);
					}

				}
				else if (mExtInfo.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.REMOVE_PENDING)
				{
					mSelect.setSelected(true);
					mRadioUpdate.setSelected(false);
					mRadioRemove.setSelected(true);
				}
				else
				{
					mSelect.setEnabled(meetRequirement() || mParent.isDownloadOnly());
					mSelect.setSelected(false);
				}
				// Runs SelectAction directly so the radio enablement, action status, counters and
				// OK button follow the box state just set; SelectAction ignores its event, so null
				// is accepted.
				SelectAction action = new SelectAction();
				action.actionPerformed(null);
			}
			else if (mRemove != null)
			{
				mRemove.setSelected(mExtInfo.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.REMOVE_PENDING);
			}
		}
		else
		{

			if (mGet != null)
			{
				// Outside download-only mode a get is blocked when requirements fail or there is
				// no update; on this path the box is re-enabled only in download-only mode.
				if (!mParent.isDownloadOnly())
				{
					if (!meetRequirement() || (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE))
					{
						mGet.setEnabled(false);
					}
				}
				else
				{
					mGet.setEnabled(true);
				}

				if (mGet.isEnabled())
				{
					mGet.setSelected(mExtInfo.getActionStatus() == ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING);
				}
				else
				{
					// A disabled box that was still checked would leave a pending get, so the
					// status is reset and the parent's select-all for this list is cleared.
					if (mGet.isSelected())
					{
						mExtInfo.setExtensionActionStatus(ExtensionGeneralInfo.ExtensionActionStatus.NONE);
						mGet.setSelected(false);
						mParent.unCheckSelectAll(mIsInstalled);
					}
				}
			}
		}
	}

	/**
	 * Applies a bulk check or uncheck to this row's main control; disabled or absent controls are
	 * skipped, so rows that fail requirements stay unchanged.
	 */
	protected void setSelected(boolean isSelect)
	{
		if (mIsInstalled)
		{
			if (mSelect != null && mSelect.isEnabled())
			{
				mSelect.setSelected(isSelect);
				SelectAction action = new SelectAction();
				action.actionPerformed(null);
			}
		}
		else
		{
			if (mGet != null && mGet.isEnabled())
			{
				mGet.setSelected(isSelect);
				// This path writes the status directly instead of going through GetAction, so
				// neither the counters listener nor the OK button is notified here.
				if (isSelect)
				{
					mExtInfo.setExtensionActionStatus(ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING);
				}
				else
				{
					mExtInfo.setExtensionActionStatus(ExtensionGeneralInfo.ExtensionActionStatus.NONE);
				}
			}
		}
	}

	/**
	 * Creates all child components; which action controls exist depends on the extension property
	 * and install state, and setupPanel relies on the fields set here.
	 */
	private void init()
	{
		URL url = null;
		String imgStr = "";

		// If no URL can be built, the icon falls back to a bundled image chosen from the
		// extension's first category.
		try
		{
			url = new URL(imgStr);
		}
		catch (MalformedURLException e)
		{
			String imgFileName = getDefaultIconName();
			url = EmResUtil.getImageResource(imgFileName);
		}

		// Scaled to 70x70 to fit the icon column.
		Image resizedImage = new ImageIcon(url).getImage().getScaledInstance(70, 70, java.awt.Image.SCALE_SMOOTH);
		ImageIcon iconByURL = new ImageIcon(resizedImage);
		mIconLabel = new JLabel(iconByURL);
		String tooltip = getDefaultIconTooltip();
		if (null != tooltip && !tooltip.isEmpty())
		{
			mIconLabel.setToolTipText(tooltip);
		}

		mInfoPanel = new JPanel(new GridBagLayout(), true);
		if (!ExtensionManageUtil.isHighContrastMode())
		{
			if (currLFName.equals("com.formdev.flatlaf.FlatDarkLaf"))
			{
				mInfoPanel.setBackground(blackBackground);
			}
			else
			{
				mInfoPanel.setBackground(whiteBackground);
			}
		}
		mInfoPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY));
		mDetailButton = new JButton(new MoreInfoAction());
		addFocusListener(mDetailButton);

		mTagPanel = new JPanel(new GridBagLayout(), true);
		if (!ExtensionManageUtil.isHighContrastMode())
		{
			if (currLFName.equals("com.formdev.flatlaf.FlatDarkLaf"))
			{
				mTagPanel.setBackground(blackBackground);
			}
			else
			{
				mTagPanel.setBackground(whiteBackground);
			}
		}

		mProviderPanel = new JPanel(new GridBagLayout(), true);
		if (!ExtensionManageUtil.isHighContrastMode())
		{
			if (currLFName.equals("com.formdev.flatlaf.FlatDarkLaf"))
			{
				mProviderPanel.setBackground(blackBackground);
			}
			else
			{
				mProviderPanel.setBackground(whiteBackground);
			}
		}

		mStatusPanel = new JPanel(new GridBagLayout(), true);
		mPreLabel = new JLabel(String.format(PRELABEL_FORMAT, EmResUtil.getString("IDS_PREREQUISITES")));
		if (!ExtensionManageUtil.isHighContrastMode())
		{
			if (currLFName.equals("com.formdev.flatlaf.FlatDarkLaf"))
			{
				mStatusPanel.setBackground(blackBackground);
				mPreLabel.setForeground(new Color(102, 163, 243));
			}
			else
			{
				mStatusPanel.setBackground(whiteBackground);
				mPreLabel.setForeground(Color.BLUE);
			}
		}

		mPreLabel.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseEntered(MouseEvent e)
			{
				super.mouseEntered(e);
				// The cursor is set on the enclosing panel; child components without their own
				// cursor inherit it, and mouseExited restores the default.
				setCursor(new Cursor(Cursor.HAND_CURSOR));
			}

			@Override
			public void mouseExited(MouseEvent e)
			{
				super.mouseExited(e);
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});
		mPreLabel.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusGained(FocusEvent e)
			{
				// A dashed border marks keyboard focus, since a plain label draws no focus
				// indicator of its own.
				mPreLabel.setBorder(BorderFactory.createDashedBorder(null));
				mPreLabel.scrollRectToVisible(mPreLabel.getBounds());
			}

			@Override
			public void focusLost(FocusEvent e)
			{
				mPreLabel.setBorder(null);
			}
		});
		// Private extensions get no prerequisite icon or requirements dialog, so mPreIcon stays
		// null for them.
		if (mExtInfo.getProperty() != ExtensionProperty.PRIVATE)
		{
			ImageIcon icon;
			String msg;

			if (meetRequirement())
			{
				icon = new ImageIcon(EmResUtil.getImageResource(CHECK_ICON));
				msg = EmResUtil.getString("IDS_MEET_TOOLTIP");
			}
			else
			{
				icon = new ImageIcon(EmResUtil.getImageResource(NOT_ALLOWED_ICON));

				// Outside the STATS app type, a passing version check means only a plug-in or tool
				// is missing, which is shown as may-not-meet rather than not-meet.
				if (ExtensionManageUtil.getInstance().getAppType() == AppType.STATS)
				{
					msg = EmResUtil.getString("IDS_NOT_MEET_TOOLTIP");
				}
				else
				{
					if (checkForCorrectVersion())
					{
						msg = EmResUtil.getString("IDS_MAYNOT_MEET_TOOLTIP");
					}
					else
					{
						msg = EmResUtil.getString("IDS_NOT_MEET_TOOLTIP");
					}
				}
			}

			mPreIcon = new JLabel(icon);
			mPreIcon.setToolTipText(msg);

			mPreLabel.setLabelFor(mPreIcon);

			mPreLabel.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent e)
				{
					ExtensionBundleRequirementsDlg dlg = new ExtensionBundleRequirementsDlg(mParent, EmResUtil.getString("IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE"), mExtInfo, meetRequirement());
					dlg.setVisible(true);
				}
			});

			mPreLabel.addKeyListener(new KeyAdapter()
			{
				public void keyTyped(KeyEvent e)
				{
					// The space key opens the same requirements dialog as a mouse click, so the
					// link works from the keyboard.
					if (e.getKeyChar() == ' ')
					{
						ExtensionBundleRequirementsDlg dlg = new ExtensionBundleRequirementsDlg(mParent, EmResUtil.getString("IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE"), mExtInfo, meetRequirement());
						dlg.setVisible(true);
					}
				}
			});
		}

		if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
		{
			mRemove = new JCheckBox(new RemoveAction());
			addFocusListener(mRemove);
		}
		else
		{
			if (mIsInstalled)
			{
				// The Select box with Update and Remove radios appears only when an update is
				// available and the internet is reachable; otherwise an installed entry gets just
				// a Remove box.
				if (ExtensionMgr.getExtensionMgr().getInternetStatus() && (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE))
				{
					mSelect = new JCheckBox(new SelectAction());
					addFocusListener(mSelect);

					mRadioUpdate = new JRadioButton(new RadioSelectAction("IDS_GET_UPDATE"));
					// The radios start disabled until Select is checked; SelectAction enables
					// them.
					mRadioUpdate.setEnabled(false);
					mRadioUpdate.setSelected(true);
					mRadioRemove = new JRadioButton(new RadioSelectAction("IDS_REMOVE"));

					if (!ExtensionManageUtil.isHighContrastMode())
					{
						if (currLFName.equals("com.formdev.flatlaf.FlatDarkLaf"))
						{
							mRadioRemove.setBackground(blackBackground);
							mRadioUpdate.setBackground(blackBackground);
						}
						else
						{
							mRadioRemove.setBackground(whiteBackground);
							mRadioUpdate.setBackground(whiteBackground);
						}
					}
					mRadioRemove.setEnabled(false);
					mRadioRemove.setSelected(false);
				}
				else
				{
					mRemove = new JCheckBox(new RemoveAction());
					addFocusListener(mRemove);
				}
			}
			else
			{
				// For the not-installed list each known property gets a Get box; an entry with no
				// update can be fetched only in download-only mode.
				if (mExtInfo.getProperty() == ExtensionProperty.NOT_INSTALLED)
				{
					mGet = new JCheckBox(new GetAction("IDS_GET"));

					if (!meetRequirement() && !mParent.isDownloadOnly())
					{
						mGet.setEnabled(false);
					}
				}
				else if (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE)
				{
					mGet = new JCheckBox(new GetAction("IDS_GET_UPDATE"));

					if (!meetRequirement() && !mParent.isDownloadOnly())
					{
						mGet.setEnabled(false);
					}
				}
				else if (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_NO_UPDATE)
				{
					mGet = new JCheckBox(new GetAction("IDS_GET"));

					if (!mParent.isDownloadOnly())
					{
						mGet.setEnabled(false);
					}
				}
				addFocusListener(mGet);

				if (ExtensionGeneralInfo.ExtensionActionStatus.GET_PENDING == mExtInfo.getActionStatus())
				{
					mGet.setSelected(true);
				}
			}
		}

		firstPanel = new JPanel(new GridBagLayout(), true);
		thirdPanel = new JPanel(new GridBagLayout(), true);

		if (!ExtensionManageUtil.isHighContrastMode())
		{
			if (currLFName.equals("com.formdev.flatlaf.FlatDarkLaf"))
			{
				firstPanel.setBackground(blackBackground);
				thirdPanel.setBackground(blackBackground);
			}
			else
			{
				firstPanel.setBackground(whiteBackground);
				thirdPanel.setBackground(whiteBackground);
			}
		}

		setBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, Color.BLUE));

		// Debug mode outlines each sub-panel in red so the grid layout can be seen.
		if (ExtensionManageUtil.isDebugMode())
		{
			firstPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
			thirdPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
			mProviderPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
			mIconLabel.setBorder(BorderFactory.createLineBorder(Color.RED));
			mInfoPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
			mTagPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
			mStatusPanel.setBorder(BorderFactory.createLineBorder(Color.RED));
		}
	}

	/**
	 * Returns the row's focusable controls in keyboard order: prerequisites link, enabled action
	 * controls, then the details button; disabled controls are left out so focus skips them.
	 */
	public Vector<Object> getTraversalComponents()
	{
		Vector vector = new Vector();
		if (mExtInfo.getProperty() != ExtensionProperty.PRIVATE)
		{
			vector.add(mPreLabel);
		}
		if (mIsInstalled)
		{
			if (mRemove != null)
			{
				if (mRemove.isEnabled())
				{
					vector.add(mRemove);
				}
			}
			if (mSelect != null)
			{
				if (mSelect.isEnabled())
				{
					vector.add(mSelect);
					vector.add(mRadioUpdate);
					vector.add(mRadioRemove);
				}
			}
		}
		else
		{
			if (mGet != null)
			{
				if (mGet.isEnabled())
				{
					vector.add(mGet);
				}
			}
		}
		vector.add(mDetailButton);
		return vector;
	}

	/**
	 * Scrolls a control into view when it gains focus, so tabbing through a long list keeps it
	 * visible; null is ignored because many controls are optional.
	 */
	private void addFocusListener(final JComponent comp)
	{
		if (comp == null)
		{
			return;
		}

		comp.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusGained(FocusEvent e)
			{
				super.focusGained(e);
				comp.scrollRectToVisible(comp.getBounds());
			}
		});
	}

	/**
	 * True only when both the product version range check and the plug-in and tool check pass.
	 */
	private boolean meetRequirement()
	{
		boolean result = false;
		if (checkForCorrectVersion())
		{
			if (checkIfRequiredPlugInsInstalled())
			{
				result = true;
			}
		}
		return result;
	}

	/**
	 * Python 2 or 3 needs the Python plug-in and R needs the R plug-in, and a missing plug-in
	 * returns false at once; an extension using neither language always passes.
	 */
	private boolean checkIfRequiredPlugInsInstalled()
	{
		boolean result = true;

		boolean needPython = mExtInfo.getGithubInfo().getLanguage().contains(GitHubInfo.LANGUAGE.PYTHON2) || mExtInfo.getGithubInfo().getLanguage().contains(GitHubInfo.LANGUAGE.PYTHON3);

		boolean needR = mExtInfo.getGithubInfo().getLanguage().contains(GitHubInfo.LANGUAGE.R);

		// Is Python required and installed
		if (needPython)
		{
			if (!ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.Python))
			{
				return false;
			}
		}

		// Is R required and installed
		if (needR)
		{
			if (!ExtensionManageUtil.getInstance().isPluginInstalled(AddOnType.R))
			{
				return false;
			}
		}

		// On Mac, script-based extensions also need xterm to be present
		if (needR || needPython)
		{
			// Checked at a fixed path; on other systems the result stays true.
			if (OSInfo.getOSType() == OSInfo.OSType.MAC)
			{
				File xterm = new File("/opt/X11/bin/xterm");
				result = xterm.exists();
			}
		}

		return result;
	}

	/**
	 * Checks the application version against the extension's minimum and, if one is set, its
	 * maximum product version; the maximum is consulted only when the minimum passes.
	 */
	private boolean checkForCorrectVersion()
	{
		int i = 0;
		// Missing minimum parts count as zero, so "27.1" means 27.1.0.0.
		int[] versionTemp = { 0, 0, 0, 0 };

		StringTokenizer st = new StringTokenizer(mExtInfo.getProductVersion(), ".");

		while (st.hasMoreTokens())
		{
			String str = st.nextToken();
			versionTemp[i++] = Integer.parseInt(str);
		}

		boolean minVersionScenario = checkMajorMinorPatchVersionsWithMin(versionTemp);

		if (minVersionScenario && mExtInfo.getProductMaxVersion() != null && !mExtInfo.getProductMaxVersion().equals(""))
		{
			int j = 0;
			int[] maxVerTemp = { 0, 9, 9, 9 };

			StringTokenizer stt = new StringTokenizer(mExtInfo.getProductMaxVersion(), ".");

			while (stt.hasMoreTokens())
			{
				String str = stt.nextToken();
				maxVerTemp[j++] = Integer.parseInt(str);
			}

			return checkMajorMinorPatchVersionsWithMax(maxVerTemp);

		}

		return minVersionScenario;

	}

	private boolean checkMajorMinorPatchVersionsWithMin(int[] versionTemp)
	{
		boolean result = true;
		if (mStatsVersion[0] < versionTemp[0])
		{
			result = false;
		}
		else if (mStatsVersion[0] == versionTemp[0])
		{
			if (mStatsVersion[1] < versionTemp[1])
			{
				result = false;
			}
			else if (mStatsVersion[1] == versionTemp[1])
			{
				if (mStatsVersion[2] < versionTemp[2])
				{
					result = false;

				}
				else if (mStatsVersion[2] == versionTemp[2])
				{
					if (mStatsVersion[3] < versionTemp[3])
					{
						result = false;

					}
				}
			}
		}
		return result;

	}

	private boolean checkMajorMinorPatchVersionsWithMax(int[] versionTemp)
	{
		boolean result = true;
		if (mStatsVersion[0] > versionTemp[0])
		{
			result = false;
		}
		else if (mStatsVersion[0] == versionTemp[0])
		{
			if (mStatsVersion[1] > versionTemp[1])
			{
				result = false;
			}
			else if (mStatsVersion[1] == versionTemp[1])
			{
				if (mStatsVersion[2] > versionTemp[2])
				{
					result = false;

				}
				else if (mStatsVersion[2] == versionTemp[2])
				{
					if (mStatsVersion[3] > versionTemp[3])
					{
						result = false;

					}
				}
			}
		}
		return result;

	}

	/**
	 * Lays out the row as icon, info column and status column on the first grid row, with the tags
	 * panel below the info and status columns for non-private entries. The shared
	 * GridBagConstraints is changed between calls, so each add uses whatever fill and weights were
	 * set just before it.
	 */
	private void setupPanel()
	{
		GridBagConstraints gbc = new GridBagConstraints();

		gbc.weightx = 1.0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.VERTICAL;

		final boolean isPrivateRepo = (mExtInfo.getProperty() == ExtensionProperty.PRIVATE);

		if (!isPrivateRepo)
		{
			gbc.fill = GridBagConstraints.HORIZONTAL;
			DialogUtil.addUsingGBL(this, thirdPanel, gbc, 1, 1, 2, 1, GridBagConstraints.FIRST_LINE_END, new Insets(6, 15, 0, 6));
		}
		gbc.fill = GridBagConstraints.VERTICAL;
		JLabel providerLbl;
		String html;
		GitHubInfo.PROVIDER[] providers;
		int index = 0;

		if (isPrivateRepo)
		{
			// Private entries show a single PRIVATE provider tag instead of the GitHub providers.
			providers = new GitHubInfo.PROVIDER[1];
			providers[0] = GitHubInfo.PROVIDER.PRIVATE;
		}
		else
		{
			providers = new GitHubInfo.PROVIDER[mExtInfo.getGithubInfo().getProvider().size()];
			mExtInfo.getGithubInfo().getProvider().toArray(providers);
		}

		for (index = 0; index < providers.length; ++index)
		{
			html = String.format(PROVIDER_FORMAT, providers[index].getTag());
			providerLbl = new JLabel(html);
			DialogUtil.addUsingGBL(mProviderPanel, providerLbl, gbc, index, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, 2, 0, 2));
		}

		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0;
		DialogUtil.addUsingGBL(this, mIconLabel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, 6, 0, 6));

		// The large weight gives the info column nearly all spare width, keeping the icon and
		// status columns at their preferred sizes.
		gbc.weightx = 100;
		DialogUtil.addUsingGBL(this, mInfoPanel, gbc, 1, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, 15, 0, 0));
		html = getInfoString();
		JLabel infoLabel = new JLabel(html);
		DialogUtil.addUsingGBL(mInfoPanel, infoLabel, gbc, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 2, 2));

		gbc.fill = GridBagConstraints.VERTICAL;
		DialogUtil.addUsingGBL(mInfoPanel, mDetailButton, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(6, 0, 6, 0));

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		DialogUtil.addUsingGBL(this, mStatusPanel, gbc, 2, 0, 1, 1, GridBagConstraints.FIRST_LINE_END, new Insets(0, 15, 0, 6));

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.BOTH;
		if (isPrivateRepo)
		{
			// Provider tags are shown only when online or when the index has not expired.
			if (ExtensionMgr.getExtensionMgr().getInternetStatus() || !ExtensionMgr.isIndexExpired())
			{
				DialogUtil.addUsingGBL(mStatusPanel, mProviderPanel, gbc, 0, 0, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 2, 2, 2));
			}
			DialogUtil.addUsingGBL(mStatusPanel, mRemove, gbc, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(4, 2, 2, 2));
		}
		else
		{
			if (ExtensionMgr.getExtensionMgr().getInternetStatus() || !ExtensionMgr.isIndexExpired())
			{
				DialogUtil.addUsingGBL(mStatusPanel, mProviderPanel, gbc, 0, 0, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 2, 2, 2));

				DialogUtil.addUsingGBL(mStatusPanel, mPreLabel, gbc, 0, 1, 1, 1, GridBagConstraints.LAST_LINE_START, new Insets(4, 2, 2, 2));
				DialogUtil.addUsingGBL(mStatusPanel, mPreIcon, gbc, 1, 1, 1, 1, GridBagConstraints.LAST_LINE_START, new Insets(4, 0, 2, 2));
			}

			if (mIsInstalled)
			{
				if (ExtensionMgr.getExtensionMgr().getInternetStatus() && (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE))
				{
					// Rows 0 and 1 hold the providers and prerequisites, so the action controls
					// start at row 2 and stack downward.
					int gridYPos = 2;
					DialogUtil.addUsingGBL(mStatusPanel, mSelect, gbc, 0, gridYPos, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(4, 2, 2, 2));
					DialogUtil.addUsingGBL(mStatusPanel, mRadioUpdate, gbc, 0, ++gridYPos, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(4, 8, 2, 2));
					DialogUtil.addUsingGBL(mStatusPanel, mRadioRemove, gbc, 0, ++gridYPos, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(4, 8, 2, 2));
				}
				else
				{
					DialogUtil.addUsingGBL(mStatusPanel, mRemove, gbc, 0, 2, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(4, 2, 2, 2));
				}
			}
			else
			{
				if (null != mGet)
				{
					DialogUtil.addUsingGBL(mStatusPanel, mGet, gbc, 0, 2, 2, 1, GridBagConstraints.LAST_LINE_START, new Insets(4, 2, 2, 2));
				}
			}
		}

		// language and category tags row
		if (!mIsInstalled || ExtensionMgr.getExtensionMgr().getInternetStatus() || !ExtensionMgr.isIndexExpired())
		{
			if (!isPrivateRepo)
			{
				gbc.fill = GridBagConstraints.VERTICAL;
				gbc.weightx = 1;
				DialogUtil.addUsingGBL(thirdPanel, mTagPanel, gbc, 0, 1, 2, 1, GridBagConstraints.FIRST_LINE_START, new Insets(0, 0, 0, 0));
				JLabel langLbl;
				// The column counter is shared by both loops, so category tags continue after the
				// language tags on one row.
				int i = 0;

				GitHubInfo.LANGUAGE[] langs = new GitHubInfo.LANGUAGE[mExtInfo.getGithubInfo().getLanguage().size()];
				mExtInfo.getGithubInfo().getLanguage().toArray(langs);
				for (GitHubInfo.LANGUAGE lang : langs)
				{
					html = String.format(LANGUAGE_FORMAT, lang.getTag());
					langLbl = new JLabel(html);
					DialogUtil.addUsingGBL(mTagPanel, langLbl, gbc, i, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(2, 2, 0, 2));
					++i;
				}

				JLabel categoryLbl;
				GitHubInfo.CATEGORY[] categorys = new GitHubInfo.CATEGORY[mExtInfo.getGithubInfo().getCategory().size()];
				mExtInfo.getGithubInfo().getCategory().toArray(categorys);
				for (GitHubInfo.CATEGORY category : categorys)
				{
					html = String.format(CATEGORY_FORMAT, category.getTag());

					categoryLbl = new JLabel(html);
					DialogUtil.addUsingGBL(mTagPanel, categoryLbl, gbc, i, 0, 1, 1, GridBagConstraints.FIRST_LINE_START, new Insets(2, 2, 0, 2));
					++i;
				}
			}
		}
	}

	/**
	 * Fills the three parts of INFORMATION_FORMAT. The latest version and push date appear only
	 * for non-private entries under the same online-or-unexpired condition; the installed version
	 * appears for anything not NOT_INSTALLED.
	 */
	private String getInfoString()
	{
		StringBuilder strBuilder = new StringBuilder();

		if ((!mIsInstalled || ExtensionMgr.getExtensionMgr().getInternetStatus() || !ExtensionMgr.isIndexExpired()) && mExtInfo.getProperty() != ExtensionProperty.PRIVATE)
		{
			strBuilder.append(EmResUtil.getString("IDS_LATEST_VERSION"));
			strBuilder.append("&nbsp;"); // $NON-NLS-1$
			strBuilder.append(mExtInfo.getLatestVersion());
			strBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;"); // $NON-NLS-1$
			strBuilder.append(EmResUtil.getString("IDS_DATE"));
			strBuilder.append("&nbsp;"); // $NON-NLS-1$
			GregorianCalendar date = mExtInfo.getGithubInfo().getPushedDate();
			strBuilder.append(date.get(Calendar.YEAR));
			strBuilder.append("-"); // $NON-NLS-1$
			// Calendar months are zero-based, so one is added; the parts are not zero-padded.
			strBuilder.append(date.get(Calendar.MONTH) + 1);
			strBuilder.append("-"); // $NON-NLS-1$
			strBuilder.append(date.get(Calendar.DAY_OF_MONTH));
			strBuilder.append("&nbsp;&nbsp;&nbsp;&nbsp;"); // $NON-NLS-1$
		}

		if (mExtInfo.getProperty() != ExtensionProperty.NOT_INSTALLED)
		{
			strBuilder.append(EmResUtil.getString("IDS_INSTALLED_VERSION"));
			strBuilder.append("&nbsp;"); // $NON-NLS-1$
			strBuilder.append(mExtInfo.getInstalledVersion());
		}

		String displayName = mExtInfo.getPreferredDisplayName();
		// The update marker is shown only when online, the same condition under which the Select
		// and update controls are created.
		if (mExtInfo.getProperty() == ExtensionProperty.ALREADY_INSTALLED_UPDATE_AVAILABLE && ExtensionMgr.getExtensionMgr().getInternetStatus())
		{
			displayName += String.format(UPDATE_FORMAT, EmResUtil.getString("IDS_UPDATE_AVAILABLE"));
		}

		return String.format(INFORMATION_FORMAT, displayName, getSummaryText(), strBuilder.toString());
	}

	/**
	 * Shortens the summary to about two lines by measured pixel width. Words are added until the
	 * text exceeds 420 pixels; that word is still kept and the limit doubles to 840. At the next
	 * overflow the trailing space is removed, an ellipsis is added and the loop stops, dropping
	 * that word.
	 */
	private String getSummaryText()
	{
		int length = 420;
		String[] list = mExtInfo.getSummary().split(" ");
		StringBuilder stringBuilder = new StringBuilder();
		for (String str : list)
		{
			if (getTextWidth(stringBuilder.toString() + str) > length)
			{
				if (length == 840)
				{
					stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(" "));
					stringBuilder.append("...");
					break;
				}
				stringBuilder.append(str);
				stringBuilder.append(" ");

				length *= 2;
			}
			else
			{
				stringBuilder.append(str);
				stringBuilder.append(" ");
			}
		}
		return stringBuilder.toString().trim();
	}

	private int getTextWidth(String inputText)
	{
		// Measures with this panel's own font metrics.
		return getFontMetrics(getFont()).stringWidth(inputText);
	}

	/**
	 * Picks the icon from the first category the set's iterator yields; private or uncategorised
	 * entries use the generic icon.
	 */
	private String getDefaultIconName()
	{
		if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
			return DEFAULT_ICON;

		if (mExtInfo.getGithubInfo().getCategory().isEmpty())
			return DEFAULT_ICON;

		CATEGORY category;
		category = mExtInfo.getGithubInfo().getCategory().iterator().next();
		switch (category)
		{
		case ANALYSIS:
			return DEFAULT_ICON_ANA;
		case DATA_MANIPULATION:
			return DEFAULT_ICON_DAT;
		case GEOSPATIAL:
			return DEFAULT_ICON_GEO;
		case PRESENTATION:
			return DEFAULT_ICON_PRE;
		case UTILITY:
			return DEFAULT_ICON_UTI;
		case VISUALIZATION:
			return DEFAULT_ICON_VIS;
		case WATSON:
			return DEFAULT_ICON_WAT;
		default:
			return DEFAULT_ICON;
		}
	}

	/**
	 * Follows the same category choice as getDefaultIconName so icon and tooltip match; an empty
	 * string tells init to set no tooltip.
	 */
	private String getDefaultIconTooltip()
	{
		if (mExtInfo.getProperty() == ExtensionProperty.PRIVATE)
			return "";

		if (mExtInfo.getGithubInfo().getCategory().isEmpty())
			return "";

		CATEGORY category;
		category = mExtInfo.getGithubInfo().getCategory().iterator().next();
		switch (category)
		{
		case ANALYSIS:
			return EmResUtil.getString("IDS_ANALYSIS");
		case DATA_MANIPULATION:
			return EmResUtil.getString("IDS_DATA_MANIPULATION");
		case GEOSPATIAL:
			return EmResUtil.getString("IDS_GEOSPATIAL");
		case PRESENTATION:
			return EmResUtil.getString("IDS_PRESENTATION");
		case UTILITY:
			return EmResUtil.getString("IDS_UTILITY");
		case VISUALIZATION:
			return EmResUtil.getString("IDS_VISUALIZATION");
		case WATSON:
			return EmResUtil.getString("IDS_WATSON");
		default:
			return "";
		}
	}

	/**
	 * Looks up detail info by extension name and copies this entry's GitHub info onto it before
	 * showing the details dialog.
	 */
	class MoreInfoAction extends AbstractAction
	{
		MoreInfoAction()
		{
			putValue(Action.NAME, EmResUtil.getString("IDS_MORE_INFO"));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			ExtensionDetailsDialog dlg;
			ExtensionDetailInfo extDetailInfo = ExtensionMgr.getExtensionMgr().getExtensionDetailInfo(mExtInfo.getName());
			extDetailInfo.setGithubInfo(mExtInfo.getGithubInfo());
			dlg = new ExtensionDetailsDialog(mParent, extDetailInfo);
			dlg.setVisible(true);
		}
	}

	/**
	 * Toggles between remove pending and no action, then refreshes the counters and the parent's
	 * OK button.
	 */
	class RemoveAction extends AbstractAction
	{
		RemoveAction()
		{
			putValue(Action.NAME, EmResUtil.getString("IDS_REMOVE"));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			if (mRemove != null)
			{
				if (mRemove.isSelected())
				{
					mExtInfo.setExtensionActionStatus(ExtensionActionStatus.REMOVE_PENDING);
				}
				else
				{
					mExtInfo.setExtensionActionStatus(ExtensionActionStatus.NONE);
				}
				notifyCountersChange();
				mParent.updateOkButton();
			}
		}
	}

	/**
	 * Checking Select enables the radios and applies whichever radio is selected; unchecking
	 * disables them, clears the status and unchecks the parent's select-all for the installed
	 * list. It never reads its event, which lets updateStatus and setSelected call it with null.
	 */
	class SelectAction extends AbstractAction
	{
		SelectAction()
		{
			putValue(Action.NAME, EmResUtil.getString("IDS_SELECT"));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			if (mSelect.isSelected())
			{
				mRadioUpdate.setEnabled(true);
				mRadioRemove.setEnabled(true);

				if (mRadioUpdate.isSelected())
				{
					mExtInfo.setExtensionActionStatus(ExtensionActionStatus.GET_PENDING);
				}
				else
				{
					mExtInfo.setExtensionActionStatus(ExtensionActionStatus.REMOVE_PENDING);
				}
			}
			else
			{
				mRadioUpdate.setEnabled(false);
				mRadioRemove.setEnabled(false);
				mParent.unCheckSelectAll(mIsInstalled);
				mExtInfo.setExtensionActionStatus(ExtensionActionStatus.NONE);
			}
			notifyCountersChange();
			mParent.updateOkButton();
		}
	}

	class RadioSelectAction extends AbstractAction
	{
		RadioSelectAction(String titleKey)
		{
			putValue(Action.NAME, EmResUtil.getString(titleKey));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{

			// Chooses the branch by comparing the source button's text with the localized update
			// label, so it needs a real event from a JRadioButton; the two radios are kept
			// exclusive here by hand.
			if (((JRadioButton) e.getSource()).getText().equals(EmResUtil.getString("IDS_GET_UPDATE")))
			{
				mRadioRemove.setSelected(false);
				mRadioUpdate.setSelected(true);
			}
			else
			{
				mRadioRemove.setSelected(true);
				mRadioUpdate.setSelected(false);
			}
			if (mRadioRemove.isSelected())
			{
				mExtInfo.setExtensionActionStatus(ExtensionActionStatus.REMOVE_PENDING);
			}
			else
			{
				mExtInfo.setExtensionActionStatus(ExtensionActionStatus.GET_PENDING);
			}
			notifyCountersChange();
			mParent.updateOkButton();
		}
	}

	/**
	 * Reads the selection from the event source, so it must be fired by the check box itself;
	 * unchecking also clears the parent's select-all.
	 */
	class GetAction extends AbstractAction
	{
		GetAction(String titleKey)
		{
			putValue(Action.NAME, EmResUtil.getString(titleKey));
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			if (((JCheckBox) e.getSource()).isSelected())
			{
				mExtInfo.setExtensionActionStatus(ExtensionActionStatus.GET_PENDING);
			}
			else
			{
				mExtInfo.setExtensionActionStatus(ExtensionActionStatus.NONE);
				mParent.unCheckSelectAll(mIsInstalled);
			}
			notifyCountersChange();
			mParent.updateOkButton();
		}
	}
}
