/*
 * Static helpers shared by the builder dialogs: GridBag placement, fixed spacing and size
 * constants, label and button factories that look up text and mnemonic keys from resources,
 * enabling and disabling of nested panels, locale-aware number parsing and formatting, and small
 * string and image utilities. No method keeps state between calls. The Insets and Dimension
 * getters return the same shared constant objects on every call, so a caller that changes one
 * changes it for every later caller.
 */
package com.qualara.shared.custom_gui.ui_builder.Util;

import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssButtonGroup;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.ToggleButtonAction;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.controls.TextCompUndoManager;
import com.qualara.uitools.controls.TextCompUndoManagerHolder;
import com.qualara.uitools.dialogs.BaseDialog;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.res.UIToolResUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class DialogUtil extends UIToolDialogUtil {

	/**
	 * Returned as-is by getStandardButtonInsets, which RemoveDeployedQueryDlg uses to derive its
	 * button gaps (left+right = 4, top+bottom = 2).
	 */
	private static final Insets BUTTON_INSETS = new Insets(1, 2, 1, 2);
	private static final Insets CONTROL_INSETS = new Insets(1, 2, 1, 2);
	private static final Insets ARROW_BUTTON_INSETS = new Insets(10, 10, 10, 10);
	private static final int GROUP_BOX_INNER_MARGIN = 6;
	private static final int VAR_LIST_MIN_WIDTH = 150;
	private static final int VAR_SRC_LIST_PREF_HEIGHT = 160;
	private static final int MAIN_BUTTON_GAP = 8;
	private static final int COMPONENT_GROUP_GAP = 8;
	private static final Dimension ARROW_BUTTON_SIZE = new Dimension(32, 30);
	private static final int FUNCTION_GROUP_LIST_HEIGHT = 90;
	private static final int FUNCTION_GROUP_LIST_WIDTH = 150;
	private static final Color FOCUS_BORDER_COLOR = new Color(153, 205, 230);
	private static final int LINE_BREAK = 50;
	private static final int SUB_CHECKBOX_GROUP_INDENT = 20;

	/**
	 * Sets cell, span, anchor and insets on the caller's constraints and leaves fill and weights
	 * as the caller set them. The constraints object keeps these values for the next add, while
	 * GridBagLayout stores its own copy for this component. Null insets become zero.
	 */
	public static void addUsingGBL(Container container, JComponent component, GridBagConstraints constraints, int x,
			int y, int w, int h, int anchor, Insets insets) {
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = w;
		constraints.gridheight = h;
		constraints.anchor = anchor;
		if (insets == null) {
			constraints.insets = new Insets(0, 0, 0, 0);
		} else {
			constraints.insets = insets;
		}
		container.add(component, constraints);
	}

	/**
	 * Same placement as addUsingGBL, but the component is also made non-opaque so the container's
	 * background shows through it.
	 */
	public static void addUsingGBLOnSpssTab(Container container, JComponent component, GridBagConstraints constraints,
			int x, int y, int w, int h, int anchor, Insets insets) {
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = w;
		constraints.gridheight = h;
		constraints.anchor = anchor;
		if (insets == null) {
			constraints.insets = new Insets(0, 0, 0, 0);
		} else {
			constraints.insets = insets;
		}
		component.setOpaque(false);
		container.add(component, constraints);
	}

	/**
	 * Only direct children are examined, and labels with null text are skipped. The width comes
	 * from the text alone through the label's font metrics, ignoring icon and insets. Each counted
	 * label gets that maximum as both its minimum and maximum width, keeping its preferred height;
	 * for example, labels of 40 and 65 pixels both become 65 wide. Preferred size is not changed.
	 */
	public static void normalizeLabelWidths(JPanel pnl) {
		int maxWidth = 0;
		ArrayList<JLabel> myLabels = new ArrayList<JLabel>();
		Component[] components = pnl.getComponents();
		for (Component comp : components) {
			if (comp instanceof JLabel) {
				JLabel label = (JLabel) comp;
				// calculate how big
				FontMetrics metrics = label.getFontMetrics(label.getFont());
				String txt = label.getText();
				if (txt != null) {
					int width = metrics.stringWidth(txt);
					maxWidth = maxWidth > width ? maxWidth : width;
					myLabels.add(label);
				}
			}
		}
		// Set all to max
		for (JLabel label : myLabels) {
			Dimension dim = label.getPreferredSize();
			dim.width = maxWidth;
			label.setMaximumSize(dim);
			label.setMinimumSize(dim);
		}
	}

	public static Image makeColorTransparent(Image im, final Color color) {
		ImageFilter filter = new RGBImageFilter() {
			// The alpha byte is forced to opaque on both sides of the comparison, so a pixel
			// matches on RGB alone whatever its alpha.
			public int markerRGB = color.getRGB() | 0xFF000000;

			public final int filterRGB(int x, int y, int rgb) {
				if ((rgb | 0xFF000000) == markerRGB) {
					// A matching pixel keeps its RGB but gets alpha 0; for example, with red as
					// the marker, 0x80FF0000 becomes 0x00FF0000.
					return 0x00FFFFFF & rgb;
				} else {
					return rgb;
				}
			}
		};

		ImageProducer ip = new FilteredImageSource(im.getSource(), filter);
		return Toolkit.getDefaultToolkit().createImage(ip);
	}

	public static Insets getStandardButtonInsets() {
		return BUTTON_INSETS;
	}

	public static Insets getStandardControlInsets() {
		return CONTROL_INSETS;
	}

	public static Insets getArrowButtonInsets() {
		return ARROW_BUTTON_INSETS;
	}

	public static int getVarListWidth() {
		return VAR_LIST_MIN_WIDTH;
	}

	public static int getVarListHeight() {
		return VAR_SRC_LIST_PREF_HEIGHT;
	}

	public static int getMainButtonGap() {
		return MAIN_BUTTON_GAP;
	}

	public static Dimension getArrowButtonSize() {
		return ARROW_BUTTON_SIZE;
	}

	public static int getComponentGroupGap() {
		return COMPONENT_GROUP_GAP;
	}

	public static int getSubCheckboxGroupIndent() {
		return SUB_CHECKBOX_GROUP_INDENT;
	}

	public static int getGroupBoxInnerMargin() {
		return GROUP_BOX_INNER_MARGIN;
	}

	/**
	 * Replaces any existing border with a one-pixel gray line along the top edge only.
	 */
	public static void applyTopBorder(JPanel pnl) {
		Border matte = BorderFactory.createMatteBorder(1, 0, 0, 0, Color.gray);
		pnl.setBorder(matte);
	}

	public static void setupVerticalFill(GridBagConstraints constraints, double x, double y) {
		setupFill(constraints, GridBagConstraints.VERTICAL, x, y);
	}

	public static void setupHorizontalFill(GridBagConstraints constraints, double x, double y) {
		setupFill(constraints, GridBagConstraints.HORIZONTAL, x, y);
	}

	public static void setupBothFill(GridBagConstraints constraints, double x, double y) {
		setupFill(constraints, GridBagConstraints.BOTH, x, y);
	}

	/**
	 * Shared by the three fill helpers; it sets fill and both weights, and leaves anchor, insets
	 * and grid position untouched.
	 */
	private static void setupFill(GridBagConstraints constraints, int fillDirection, double x, double y) {
		constraints.fill = fillDirection;
		constraints.weightx = x;
		constraints.weighty = y;
	}

	public static void setupNoSize(GridBagConstraints constraints) {
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.NONE;
	}

	/**
	 * The mnemonic key is derived from the text key, so "IDS_NAME" becomes "IDK_NAME_KEY". No
	 * mnemonic is set on Mac, and a missing key leaves the label without one.
	 */
	public static JLabel createLabel(BaseDialog dialog, String key) {
		String str = dialog.getResString(key);
		JLabel label = new JLabel(str);
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			String accessKeyStr = key + "_KEY";
			accessKeyStr = accessKeyStr.replace("IDS_", "IDK_");
			Integer accessKey = dialog.getDlgAccessKey(accessKeyStr);
			if (accessKey != null) {
				label.setDisplayedMnemonic(accessKey);
			}
		}
		return label;
	}

	/**
	 * The number is appended after the "_KEY" suffix, so ("IDS_NAME", 2) looks up "IDK_NAME_KEY2".
	 */
	public static JLabel createLabel(BaseDialog dialog, String key, int num) {
		String str = dialog.getResString(key);
		JLabel label = new JLabel(str);
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			String accessKeyStr = key + "_KEY";
			accessKeyStr = accessKeyStr.replace("IDS_", "IDK_");
			accessKeyStr += num;
			Integer accessKey = dialog.getDlgAccessKey(accessKeyStr);
			if (accessKey != null) {
				label.setDisplayedMnemonic(accessKey);
			}
		}
		return label;
	}

	/**
	 * Unlike the dialog overloads, no "_KEY" suffix is added and both strings come from
	 * BuilderResUtil, so "IDS_NAME" looks up "IDK_NAME".
	 */
	public static JLabel createLabel(String key) {
		String str = BuilderResUtil.getString(key);
		JLabel label = new JLabel(str);
		if (OSInfo.getOSType() != OSInfo.OSType.MAC) {
			String accessKeyStr = key;
			accessKeyStr = accessKeyStr.replace("IDS_", "IDK_");
			Integer accessKey = BuilderResUtil.getAccessKey(accessKeyStr);
			if (accessKey != null) {
				label.setDisplayedMnemonic(accessKey);
			}
		}
		return label;
	}

	public static JButton createButton(BaseDialog dialog, String key) {
		return createButton(dialog, key, null);
	}

	/**
	 * Text and behaviour come from a ToggleButtonAction built from the dialog and key; the
	 * listener is optional and is added on top of the action.
	 */
	public static JButton createButton(BaseDialog dialog, String key, ActionListener listener) {
		ToggleButtonAction action = new ToggleButtonAction(dialog, key);
		JButton button = new JButton(action);
		if (listener != null) {
			button.addActionListener(listener);
		}
		return button;
	}

	public static JRadioButton createRadioButton(BaseDialog dialog, String key, ActionListener listener) {
		ToggleButtonAction action = new ToggleButtonAction(dialog, key);
		JRadioButton button = new JRadioButton(action);
		button.addActionListener(listener);
		return button;
	}

	public static JCheckBox createCheckBox(BaseDialog dialog, String key) {
		return createCheckBox(dialog, key, null);
	}

	public static JCheckBox createCheckBox(BaseDialog dialog, String key, ActionListener listener) {
		ToggleButtonAction action = new ToggleButtonAction(dialog, key);
		JCheckBox box = new JCheckBox(action);
		if (listener != null) {
			box.addActionListener(listener);
		}
		return box;
	}

	/**
	 * Returns null when the spinner uses an editor that is not a JSpinner.DefaultEditor.
	 */
	public static JFormattedTextField getTextField(JSpinner spinner) {
		JFormattedTextField tf = null;
		JComponent editor = spinner.getEditor();
		if (editor instanceof JSpinner.DefaultEditor) {
			tf = ((JSpinner.DefaultEditor) editor).getTextField();
		}
		return tf;
	}

	public static void leftAlignSpinnerText(JSpinner spinner) {
		JFormattedTextField textField = DialogUtil.getTextField(spinner);
		if (textField != null) {
			textField.setHorizontalAlignment(SwingConstants.LEFT);
		}
	}

	/**
	 * Returns the base names, without extension, of plain files in the directory whose lowercased
	 * extension equals ext, so ext must be given in lower case; "Rule.XML" with "xml" yields
	 * "Rule", and "a.b.xml" yields "a.b". Returns null when the directory cannot be listed.
	 */
	public static Vector<String> getFilesWithExtension(File directory, String ext) {
		Vector<String> files = new Vector<String>();
		File[] dirList = directory.listFiles();
		if (dirList == null) {
			return null;
		}
		for (File f : dirList) {
			if (f.isFile()) {
				String fileName = f.getName();
				int dot = fileName.lastIndexOf(".");
				// dot > 0 skips names that start with their only dot, such as ".xml", and dot <
				// length-1 skips names ending in a dot.
				if ((dot > 0) && (dot < (fileName.length() - 1))) {
					String fileExt = fileName.substring(dot + 1);
					fileExt = fileExt.toLowerCase();
					if (fileExt.equals(ext)) {
						String ruleName = fileName.substring(0, dot);
						files.add(ruleName);
					}
				}
			}
		}
		return files;
	}

	/**
	 * Returns the index of the first element equal to item, or -1 when none matches.
	 */
	public static int getIndexOfItem(String[] items, String item) {
		int index = -1;
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(item)) {
				return i;
			}
		}
		return index;
	}

	/**
	 * Walks the group in its enumeration order and selects the button at that position. An index
	 * out of range selects nothing, and the button at the index must be a JRadioButton or the cast
	 * throws.
	 */
	public static void setSelectedButton(ButtonGroup group, int index) {
		int i = 0;
		for (Enumeration<AbstractButton> elements = group.getElements(); elements.hasMoreElements();) {
			AbstractButton button = elements.nextElement();
			if (i == index) {
				((JRadioButton) button).setSelected(true);
				break;
			}
			i++;
		}
	}

	/**
	 * The listener arrays are fetched before any removal, so every mouse and mouse-motion listener
	 * present at the call is removed.
	 */
	public static void removeMouseInputListeners(JComponent cmp) {
		MouseListener[] mListeners = cmp.getMouseListeners();
		MouseMotionListener[] mmListeners = cmp.getMouseMotionListeners();

		for (MouseListener l : mListeners) {
			cmp.removeMouseListener(l);
		}

		for (MouseMotionListener l : mmListeners) {
			cmp.removeMouseMotionListener(l);
		}
	}

	/**
	 * Only JButtons that are direct children of the panel join the group; buttons nested in
	 * sub-panels are not collected.
	 */
	public static SpssButtonGroup createCmdButtonGroup(JPanel cmdButtonPanel) {
		SpssButtonGroup group = new SpssButtonGroup();
		Component[] components = cmdButtonPanel.getComponents();

		for (Component c : components) {
			if (c instanceof JButton) {
				group.add((AbstractButton) c);
			}
		}
		return group;
	}

	/**
	 * Values above 100000 get 6 decimals and all others, including every negative value, get 12.
	 * Trailing zeros and then a bare decimal separator are stripped; for example, 2.5 gives
	 * "2.500000000000", then "2.5", and 3.0 gives "3". The separator is taken from the locale, so
	 * a comma locale strips "," instead.
	 */
	public static String formatDouble(double number, Locale locale) {
		String formattedString;
		if (number > 100000.0) {
			formattedString = String.format(locale, "%.6f", number);
		} else {
			formattedString = String.format(locale, "%.12f", number);
		}
		// Strip trailing zeros.
		int i = formattedString.length();
		while ((i > 0) && (formattedString.charAt(i - 1) == '0')) {
			i--;
		}
		// Strip trailing decimal
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
		if ((i > 0) && (formattedString.charAt(i - 1) == dfs.getDecimalSeparator())) {
			i--;
		}
		return formattedString.substring(0, i);
	}

	public static void enableTitledBorder(JPanel panel, boolean enable) {
		Border myBorder = panel.getBorder();
		enableTitledBorder(myBorder, enable);
	}

	/**
	 * Only a TitledBorder is changed: its title colour switches between the look-and-feel title
	 * colour and the disabled button text colour. Any other border is left alone.
	 */
	public static void enableTitledBorder(Border myBorder, boolean enable) {
		Color disabledColor = UIManager.getColor("Button.disabled");
		if (myBorder instanceof TitledBorder) {
			TitledBorder myTitledBorder = (TitledBorder) myBorder;
			if (enable) {
				myTitledBorder.setTitleColor(UIManager.getColor("TitledBorder.titleColor"));
			} else {
				myTitledBorder.setTitleColor(UIManager.getColor("Button.disabledText"));
			}
		}
	}
	
	/**
	 * The foreground is set from the text colour keys before the component is enabled or disabled,
	 * so HTML content is greyed by colour as well.
	 */
	public static void enableHTMLComponent(JComponent htmlComponent, boolean enabled){
		Color color =UIManager.getColor("textInactiveText") ;
		if(enabled){
			color = UIManager.getColor("textText");
		}
		htmlComponent.setForeground(color);
		htmlComponent.setEnabled(enabled);
	}
	
	/**
	 * Recurses into JPanel children depth first, recolouring their titled borders and enabling
	 * their contents before the panel itself. Text fields lose opacity when disabled so the parent
	 * background shows. Containers that are not JPanels, such as scroll panes, are enabled
	 * themselves but not descended into.
	 */
	public static void enableAllComponents(JPanel container, boolean enable) {
		Component child;
		for (int i = 0; i < container.getComponentCount(); i++) {
			if (container.getComponent(i) instanceof JPanel) {
				DialogUtil.enableTitledBorder((JPanel)(container.getComponent(i)), enable);
				enableAllComponents((JPanel) container.getComponent(i), enable);
			}
			else if(container.getComponent(i) instanceof JTextField) {
				((JTextField)(container.getComponent(i))).setOpaque(enable);
			}
			child = container.getComponent(i);
			child.setEnabled(enable);
		}
	}

	public static String wrapDisplayMessage(String displayMessage) {
		return wrapDisplayMessage(displayMessage, 80);
	}

	/**
	 * Inserts a single newline at the given position when the message is longer; for example, a
	 * 100-character message gets a break after character 80 and a 20-character remainder.
	 */
	public static String wrapDisplayMessage(String displayMessage,
			int maxDisplayMessageLength) {
		if (displayMessage.length() > maxDisplayMessageLength) {
			StringBuffer tmpMsg = new StringBuffer(displayMessage);
			tmpMsg.insert(maxDisplayMessageLength, '\n');
			return tmpMsg.toString();
		}
		return displayMessage;
	}

	public static int readCurrentPrinterSettings() {

		return 8;
	}

	/**
	 * Succeeds only if the locale's number parser consumes the whole trimmed string; "12abc" stops
	 * at index 2 of 5 and fails, and an empty string fails because parse returns null. Grouping
	 * separators of that locale are accepted.
	 */
	public static boolean isNumber(String str) {
		String valueString = str.trim();
		DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(UIToolResUtil.getSPSSLocale());
		boolean isNumberString = false;
		ParsePosition position = new ParsePosition(0);
		Object number = df.parse(valueString, position);
		if ((number != null) && (position.getIndex() == valueString.length())) {
			isNumberString = true;
		}
		return isNumberString;
	}

	/**
	 * Same whole-string rule as isNumber, but returns the parsed value, such as 3.5 for " 3.5 ",
	 * or null when the text is not fully numeric.
	 */
	public static Double parseDouble(String str) {
		String valueString = str.trim();
		DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(UIToolResUtil.getSPSSLocale());
		Double retValue = null;
		ParsePosition position = new ParsePosition(0);
		Object number = df.parse(valueString, position);
		if ((number != null) && (position.getIndex() == valueString.length())) {
			retValue = ((Number) number).doubleValue();
		}
		return retValue;
	}

	public static int getFunctionGroupListWidth() {
		return FUNCTION_GROUP_LIST_WIDTH;
	}

	public static int getFunctionGroupListHeight() {
		return FUNCTION_GROUP_LIST_HEIGHT;
	}

	/**
	 * 1.2 times the look-and-feel checkbox icon width, truncated; a 13-pixel icon gives 15.
	 */
	public static int getGroupingIndent() {
		Icon checkboxIcon = UIManager.getIcon("CheckBox.icon");
		int iconWidth = checkboxIcon.getIconWidth();
		return (int) (iconWidth * 1.2);
	}

	/**
	 * Recurses through nested containers and clears every undo manager it finds, but does not
	 * descend into the children of a component that is itself an undo-manager holder.
	 */
	public static void resetTextCompUndoManager(Container cont) {
		for (Component c : cont.getComponents()) {
			if (c instanceof TextCompUndoManagerHolder) {
				TextCompUndoManager manager = ((TextCompUndoManagerHolder) c).getUndoManger();
				if (manager != null) {
					manager.discardAllEdits();
				}
			} else if (c instanceof Container) {
				resetTextCompUndoManager((Container) c);
			}
		}
	}

	/**
	 * The look-and-feel value under "border.color.focus" wins, and the fixed colour is used only
	 * when that key is unset.
	 */
	public static Color getFocusBorderColor() {
		return UIManager.getColor("border.color.focus") == null ? FOCUS_BORDER_COLOR : UIManager
				.getColor("border.color.focus");
	}

	/**
	 * Breaks are placed from index 50 onward: the scan stops just past the next space and inserts
	 * "<br>" there, or inserts before the character at the break point when that character is
	 * itself a space, or at the end if no space follows. Each later break point is 50 plus the
	 * break count further on, and the loop bound is the unwrapped length. For 120 characters with
	 * the first space at 55, a break goes in at 56 and scanning resumes at 107.
	 */
	public static String applyMultiLines(String originalText) {
		StringBuffer wrapText = new StringBuffer(originalText);
		int wrapTextLength = originalText.length();
		for(int i = LINE_BREAK, j=0; i < wrapTextLength; i = i+LINE_BREAK+j){
			
			// advance past the next space before breaking the line
			char c = wrapText.charAt(i);
			while(c != ' ' && i < wrapText.length()){
				c = wrapText.charAt(i);
				i++;
			}
			
			wrapText.insert(i, "<br>");
			j++;
			
		}
		
		// The <html> wrapper makes Swing text components render the inserted <br> tags as line
		// breaks.
		return "<html>" + wrapText.toString() + "</html>";
		
	}
	
	public static void setupMacHelpButton(JButton helpButton) {
		// Sets the help button type, used if the current Look and Feel supports it.
        helpButton.putClientProperty("JButton.buttonType", "help");
        
        // IMPORTANT NOTE: We use the Aqua look and feel as one indication of Mac OS X
        // and a Mac machine.  If we're not running the Aqua L&F, then we don't clear
        // the button labels.
        final boolean usingAquaLAF = BuilderUtil.getInstance().getLookAndFeel().getClass().getName().contains("Aqua");
        
        // The label is cleared only when all three conditions hold, and the accessible name keeps
        // the resource help text for assistive technology.
        if (OSInfo.getOSType() == OSInfo.OSType.MAC && OSInfo.isMacOSXLeopardOrLater() && usingAquaLAF) {
        	helpButton.setText("");
	        helpButton.getAccessibleContext().setAccessibleName(BuilderResUtil.getString("IDS_HELP"));
        }
	}
	
	/**
	 * Gives the panel a titled border whose title is blank space and lays the control over that
	 * gap, so the control appears as the border's title. Both the control and the panel go into
	 * cell 0,0 of a new holder panel, which is returned and must be added in place of the panel.
	 */
	public static JPanel setupControlOnBorder(JPanel myPanel, JComponent myControl) {
		
		GridBagConstraints gridBagCon=new GridBagConstraints();
		String labelName=null;
		int gridPos=GridBagConstraints.FIRST_LINE_START;
        // put a titled border on the specified panel and then top align the panel and its title with
        // this component
        JPanel holder;
        if(myControl instanceof JLabel){
        	labelName=new String(((JLabel)myControl).getText());
        }
        holder = new JPanel( new GridBagLayout() );
        TitledBorder titleBorder=null;
        if(myControl instanceof JLabel){
        	// Two spaces per character except one for the last, so "Age" gives a five-space title;
        	// a control that is not a label gets a single-space title instead.
        	StringBuffer spaces=new StringBuffer("");
        	for (int i=0;i<labelName.length();i++){
        		if(i==labelName.length()-1)
        			spaces.append(" ");
        		else
        			spaces.append("  ");
        	}
        	titleBorder = new TitledBorder(spaces.toString());
        	// The label takes the border's title font and colour so it matches a normal titled
        	// border.
        	myControl.setFont(titleBorder.getTitleFont());
        	myControl.setForeground(titleBorder.getTitleColor());
        }
        else{
        	titleBorder = new TitledBorder(" ");
        }
        
        // Opaque, so the control's background covers the border line drawn behind it.
        myControl.setOpaque(true);
       
        myPanel.setBorder( titleBorder );
        // put the control in top-left corner
        Insets leftTopMargins= new Insets(5,8,0,0);
        gridPos=GridBagConstraints.FIRST_LINE_START;
        gridBagCon.weighty=0.0;
        gridBagCon.weightx=1.0;
        gridBagCon.fill=GridBagConstraints.NONE;
        // The control is added first, so it sits above the panel in Swing's paint order where the
        // two overlap in this cell.
        addUsingGBL(holder, myControl, gridBagCon, 0, 0, 1, 1, gridPos, leftTopMargins);
        // fill out the rest of the panel
        gridBagCon.weighty=1.0;
        gridBagCon.weightx=1.0;
        gridBagCon.fill=GridBagConstraints.BOTH;
        gridPos=GridBagConstraints.PAGE_START;
        // Changing this Insets object does not affect the control's placement, because
        // GridBagLayout copied the constraints, insets included, when the control was added.
        leftTopMargins.set(5, 0, 0, 0);
        addUsingGBL(holder, myPanel, gridBagCon, 0, 0, 1, 1, gridPos, leftTopMargins);
       
        return holder;
    }
}
