package com.qualara.shared.custom_gui.ui_builder.props_ui;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.Util.DialogUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.BuilderAlertPane;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.SpssButtonGroup;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.StringTextField;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.dialogs.UIToolDialogUtil;
import com.qualara.uitools.ui_builder.DefinitionUtil;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * dialog used for editing combo and list box objects.
 *
 */
public class ItemListDlg extends JDialog implements DocumentListener
{
  private ItemListTable             mTable;                    // editing widget

  private BuilderFrame              mFrame;

  private StringTextField           mAttrNameField;            // custom attribute
                                                                // name

  private JRadioButton              mCustomAttrRadio;          // custom attr.
                                                                // label addr.

  private JRadioButton              mValueLabelsRadio;         // value labels
                                                                // address

  private JRadioButton              mVarNamesRadio;            // variable names
                                                                // address

  private JLabel                    mValuesBasedOnLabel;       // "Values are
                                                                // based on
                                                                // field chooser"

  private JComboBox                 mTargetCombo;              // drop down list
                                                                // of available
                                                                // target list

  private JLabel                    mTargetListLabel;          // "Target list"

  private JLabel                    mSyntaxLabel;              // "Syntax"

  private StringTextField           mSyntaxField;              // Syntax Field

  private JRadioButton              mManualRadio;              // manual
                                                                // mode...user
                                                                // enters values
                                                                // manually

  private JRadioButton              mSrcValuesRadio;           // list source
                                                                // mode...take
                                                                // values from a
                                                                // target list

  private JCheckBox                 mValuesLabelsCheck;        // use values and
                                                                // label toggle

  private OKAction                  mOKAction;                 // address of OK
                                                                // action, for
                                                                // enabling

  private Hashtable<String, PanelElementDefinition> mTargetAndFieldChooser; // table
                                                                            // of
                                                                            // target
                                                                            // lists

  /**
   * Initializes a new instance of the {@link ItemListDlg} class.
   * 
   * @param frame
   *          The parent {@link BuilderFrame} reference, used to initialize the
   *          parent class variable
   * @param title
   *          The new dialog title text
   * @param obj
   *          The source {@link CanvasObject}
   * @throws HeadlessException
   *           If the environment does not support a display
   */
  public ItemListDlg(BuilderFrame frame, String title, CanvasObject obj) throws HeadlessException
  {
    super(frame, title, true);
    mFrame = frame;
    
    // initialize GUI
    init(obj);
    
    // load data from def into GUI
    loadData(obj);
    
    pack();

    // This runs after loadData, so for a sub-dialog it overrides a dynamic source type loaded from
    // the definition. Manual mode is forced and the list source radio is disabled. It must come
    // before enableControls, which reads mManualRadio.
    if (frame.getCanvas().getDialogDefinition().isSubDialog())
    {
      mManualRadio.setSelected(true);
      mSrcValuesRadio.setEnabled(false);
    }

    // enable controls here according to which list
    // source type radio button is set above
    enableControls(mManualRadio.isSelected());
    setLocationRelativeTo(frame);
  }

  /**
   * initializes GUI
   * 
   * @param obj
   *          The source {@link CanvasObject}
   */
  private void init(CanvasObject obj)
  {
    setLayout(new GridBagLayout());
    GridBagConstraints g = new GridBagConstraints();

    // The standard insets are cloned because baseInsets is changed many times below. Changing the
    // shared object would move every other dialog that uses it.
    Insets baseInsets = (Insets) DialogUtil.getStandardDialogInsets().clone();
    baseInsets.bottom = 2;

    // Cloned before the later set calls, so radioInsets keeps the standard left and right plus 20.
    // Its left value is reused to indent the panels below the radios.
    Insets radioInsets = (Insets) baseInsets.clone();
    radioInsets.top = 2;
    radioInsets.bottom = 4;
    radioInsets.left += 20;
    radioInsets.right += 20;

    // first manual values radio button
    g.gridx = 0;
    g.gridy = 0;
    g.gridwidth = 1;
    g.gridheight = 1;
    g.fill = GridBagConstraints.NONE;
    g.weightx = 1;
    g.weighty = 0;
    // g.insets is the same object as baseInsets. Each later baseInsets.set call also changes
    // g.insets, which counts where a component is added with g alone.
    g.insets = baseInsets;

    SpssButtonGroup valueSourceGroup = new SpssButtonGroup();
    mManualRadio = new JRadioButton(new ManualRadioAction());
    valueSourceGroup.add(mManualRadio);
    DialogUtil.addUsingGBL(this, mManualRadio, g, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
        baseInsets);

    g.fill = GridBagConstraints.BOTH;
    g.weighty = 1;

    // manual scrolling table
    mTable = new ItemListTable(mFrame, obj);
    mTable.setBorder(BorderFactory.createEtchedBorder());
    mTable.getColumnModel().setColumnMargin(1);
    JScrollPane scroller = new JScrollPane(mTable);

    // explicitly set the minimum and preferred sizes
    Dimension size = new Dimension(400, 100);
    scroller.setMinimumSize(size);
    scroller.setPreferredSize(size);

    // the list and buttons have their own layout
    JPanel listButtonsPanel = new JPanel();
    listButtonsPanel.setLayout(new GridBagLayout());

    g.weightx = 1;
    g.weighty = 1;
    g.fill = GridBagConstraints.BOTH;
    // These insets go only into the list and buttons panel. The dialog's own rows get new values
    // before each add.
    baseInsets.set(1, 1, 1, 0);
    DialogUtil.addUsingGBL(listButtonsPanel, scroller, g, 0, 0, 1, 1, GridBagConstraints.FIRST_LINE_START,
        baseInsets);

    // up and down buttons have a vertical layout
    JPanel upDownPanel = new JPanel();
    upDownPanel.setLayout(new GridBagLayout());

    g.fill = GridBagConstraints.NONE;
    g.weightx = 1;
    g.weighty = 0;
    baseInsets.set(1, 1, 1, 1);
    DialogUtil.addUsingGBL(upDownPanel, mTable.getUpButton(), g, 0, 0, 1, 1,
        GridBagConstraints.FIRST_LINE_START, baseInsets);
    DialogUtil.addUsingGBL(upDownPanel, mTable.getDownButton(), g, 0, 1, 1, 1,
        GridBagConstraints.FIRST_LINE_START, baseInsets);

    g.weightx = 0;
    g.weighty = 1;
    baseInsets.set(2, 0, 1, 1);
    DialogUtil.addUsingGBL(listButtonsPanel, upDownPanel, g, 1, 0, 1, 1,
        GridBagConstraints.FIRST_LINE_START, baseInsets);

    // add the table to the dialog
    g.fill = GridBagConstraints.BOTH;
    g.weightx = 0;
    g.weighty = 1;
    // The table panel is indented by the radio indent, so it sits under the manual radio.
    baseInsets.set(2, radioInsets.left, 4, 0);
    DialogUtil.addUsingGBL(this, listButtonsPanel, g, 0, 1, 1, 1, GridBagConstraints.FIRST_LINE_START,
        baseInsets);

    // source values radio button
    g.fill = GridBagConstraints.NONE;
    mSrcValuesRadio = new JRadioButton(new ListSourceRadioAction());
    valueSourceGroup.add(mSrcValuesRadio);
    g.weightx = 0;
    g.weighty = 1;
    baseInsets.set(1, 10, 1, 1);
    DialogUtil.addUsingGBL(this, mSrcValuesRadio, g, 0, 2, 1, 1, GridBagConstraints.FIRST_LINE_START,
        baseInsets);

    g.fill = GridBagConstraints.HORIZONTAL;

    // panel containing variable controls on source values radio
    JPanel paramsPanel = makeListSourcePanel();
    g.weightx = 1;
    g.weighty = 0;
    baseInsets.set(2, radioInsets.left, 4, 4);
    DialogUtil.addUsingGBL(this, paramsPanel, g, 0, 3, 1, 1, GridBagConstraints.FIRST_LINE_START,
        baseInsets);

    // Syntax label and field
    g.gridx = 0;
    g.gridy = 4;
    g.weighty = 1;
    // This is again the shared baseInsets object. The button panel added at the end uses it
    // through g, including the extra bottom space set there.
    g.insets = baseInsets;

    JPanel syntaxPanel = new JPanel(null, true);
    syntaxPanel.setLayout(new BoxLayout(syntaxPanel, BoxLayout.X_AXIS));

    ScriptType scripttype = mFrame.getDialogDefinition().getScriptType();
    if (scripttype == ScriptType.R)
    {
      mSyntaxLabel = new JLabel(BuilderResUtil.getString("IDS_SCRIPT_LABEL"));
      mSyntaxLabel.setDisplayedMnemonic(BuilderResUtil.getAccessKey("IDK_SCRIPT_LABEL"));
    }
    else
    {
      mSyntaxLabel = new JLabel(BuilderResUtil.getString("IDS_SYNTAX_LABEL"));
      mSyntaxLabel.setDisplayedMnemonic(BuilderResUtil.getAccessKey("IDK_SYNTAX_LABEL"));
    }
    syntaxPanel.add(mSyntaxLabel);
    syntaxPanel.add(Box.createRigidArea(new Dimension(4, 0)));
    mSyntaxField = new StringTextField(30);
    syntaxPanel.add(mSyntaxField);
    mSyntaxLabel.setLabelFor(mSyntaxField);

    g.weightx = 0;
    g.weighty = 1;
    g.fill = GridBagConstraints.NONE;
    baseInsets.set(1, 10, 1, 1);
    DialogUtil.addUsingGBL(this, syntaxPanel, g, 0, 4, 1, 1, GridBagConstraints.FIRST_LINE_START,
        baseInsets);
    
    // The syntax field is made 3 pixels taller than its preferred height. Its minimum is set to
    // the same size so the box layout does not shrink it.
    Dimension buttonSize = mSyntaxField.getPreferredSize();
    buttonSize.height += 3;
    mSyntaxField.setMinimumSize(buttonSize);
    mSyntaxField.setPreferredSize(buttonSize);
    
    // button panel at bottom
    g.gridy = 5;
    g.anchor = GridBagConstraints.PAGE_END;
    // This also changes g.insets, since both point to the same object. The button row gets 4 more
    // pixels of bottom space.
    baseInsets.bottom += 4;

    JPanel buttonPanelContainer = new JPanel();
    buttonPanelContainer.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    mOKAction = new OKAction();
    buttonPanelContainer.add(new JButton(mOKAction));
    buttonPanelContainer.add(new JButton(new CancelAction()));
    buttonPanelContainer.add(new JButton(new HelpAction()));
    UIToolDialogUtil.normalizeButtonWidths(buttonPanelContainer);
    // The panel is added with g directly, so it takes the current gridy of 5, the PAGE_END anchor
    // and the shared insets.
    add(buttonPanelContainer, g);

    // default is manual values
    mManualRadio.setSelected(true);

    // The minimum is 500 by 400, while the table scroller asks only for 400 by 100. The window
    // therefore cannot be shrunk below room for all rows.
    setMinimumSize(new Dimension(500, 400));
  }

  /**
   * creates a panel for holding target list ID combobox and the source values
   * options radio list.
   */
  private JPanel makeListSourcePanel()
  {
    JPanel panel = new JPanel(new GridBagLayout(), true);
    GridBagConstraints g = new GridBagConstraints();

    // Both insets are cloned for the same reason as in init: the standard insets object is shared.
    Insets baseInsets = (Insets) DialogUtil.getStandardControlInsets().clone();

    Insets radioInsets = (Insets) DialogUtil.getStandardControlInsets().clone();
    radioInsets.bottom += 12;

    g.gridx = 0;
    g.gridy = 0;
    g.gridwidth = 1;
    g.gridheight = 1;
    g.fill = GridBagConstraints.NONE;
    g.anchor = GridBagConstraints.FIRST_LINE_START;
    g.weightx = 1;
    g.weighty = 0;
    g.insets = radioInsets;

    JPanel targetPanel = new JPanel(null, true);
    targetPanel.setLayout(new BoxLayout(targetPanel, BoxLayout.X_AXIS));
    // editable combo box for target lists
    mTargetListLabel = new JLabel(BuilderResUtil.getString("IDS_TARGET_LIST_LABEL"));
    mTargetListLabel.setDisplayedMnemonic(BuilderResUtil.getAccessKey("IDK_TARGET_LIST_LABEL"));
    targetPanel.add(mTargetListLabel);
    targetPanel.add(Box.createRigidArea(new Dimension(4, 0)));
    mTargetCombo = new JComboBox<String>(getComboItems());
    // The combo is editable, so an ID that is not in the list can be typed. checkForTargetList
    // asks the user about such IDs.
    mTargetCombo.setEditable(true);
    mTargetCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        enableRadioControls();
      }
    });
    
    Dimension size = mTargetCombo.getPreferredSize();
    // For example, if the preferred width is 80, the combo is widened to 120 and keeps its
    // preferred height. A wider preferred size is left alone, and the minimum is always 120.
    size.width = 120;

    mTargetCombo.setMinimumSize(size);
    
    // only widen the combo box when its preferred width is below the minimum
    if (mTargetCombo.getPreferredSize().width < size.width)
    {
      mTargetCombo.setPreferredSize(size);
    }
    
    targetPanel.add(mTargetCombo);
    mTargetListLabel.setLabelFor(mTargetCombo);
    panel.add(targetPanel, g);

    Component editor = mTargetCombo.getEditor().getEditorComponent();

    // The editor component depends on the look and feel. Typing is tracked only when it is a text
    // field; otherwise OK is updated only through the action listener.
    if (editor instanceof JTextField)
    {
      ((JTextField) editor).getDocument().addDocumentListener(new ComboDocListener());
    }

    JPanel valuesPanel = new JPanel(new GridBagLayout(), true);
    g.gridx = 0;
    g.gridy = 1;
    g.gridwidth = 1;
    g.gridheight = 1;
    // The nested panel is added with no insets, so its own controls line up with the target row.
    g.insets = new Insets(0, 0, 0, 0);

    // this nested panel gets the value source radio buttons and the attr name
    panel.add(valuesPanel, g);
    g.gridy = 0;
    g.gridwidth = 2;
    g.insets = baseInsets;
    // based on field chooser label
    mValuesBasedOnLabel = new JLabel(BuilderResUtil.getString("IDS_VALUES_BASED_ON"));
    valuesPanel.add(mValuesBasedOnLabel, g);

    g.gridy = 1;
    g.gridwidth = 1;

    SpssButtonGroup valueSourceGroup = new SpssButtonGroup();
    mVarNamesRadio = new JRadioButton(new ValuesBasedOnAction(ValuesType.var_names));
    valueSourceGroup.add(mVarNamesRadio);
    valuesPanel.add(mVarNamesRadio, g);

    g.gridy = 2;
    mValueLabelsRadio = new JRadioButton(new ValuesBasedOnAction(ValuesType.value_labels));
    valueSourceGroup.add(mValueLabelsRadio);
    valuesPanel.add(mValueLabelsRadio, g);

    g.gridy = 3;
    // A clone is used so the 16-pixel indent of the checkbox does not change baseInsets, which
    // later rows still use.
    g.insets = (Insets) baseInsets.clone();
    g.insets.left += 16;
    mValuesLabelsCheck = new JCheckBox(BuilderResUtil.getString("IDS_USE_VALUES_IN_SYNTAX"));
    mValuesLabelsCheck.setMnemonic(BuilderResUtil.getAccessKey("IDK_USE_VALUES_IN_SYNTAX"));
    valuesPanel.add(mValuesLabelsCheck, g);
    
    g.insets = radioInsets;
    g.gridy = 4;
    // Only the last row gets vertical weight, so any spare height collects below the custom
    // attribute row.
    g.weighty = 1;

    JPanel attrPanel = new JPanel(null, true);
    attrPanel.setLayout(new BoxLayout(attrPanel, BoxLayout.X_AXIS));
    valuesPanel.add(attrPanel, g);
    mCustomAttrRadio = new JRadioButton(new ValuesBasedOnAction(ValuesType.custom_attr));
    valueSourceGroup.add(mCustomAttrRadio);
    attrPanel.add(mCustomAttrRadio);
    mAttrNameField = new StringTextField(20);
    attrPanel.add(mAttrNameField);
    
    // default selection
    mVarNamesRadio.setSelected(true);

    // The minimum is fixed at the preferred size so the box layout does not squeeze the name field
    // next to its radio.
    mAttrNameField.setMinimumSize(mAttrNameField.getPreferredSize());
    // The dialog listens to the attribute name field, so typing in it re-checks OK through the
    // DocumentListener methods.
    mAttrNameField.getDocument().addDocumentListener(this);

    return panel;
  }

  /**
   * Value source types offered by the list source radio buttons
   */
  enum ValuesType
  {
    var_names, value_labels, custom_attr
  }

  /**
   * Collects the IDs of the target lists and field choosers of the current
   * panel for the target combo box.
   */
  private Vector<String> getComboItems()
  {
    Vector<String> targets = new Vector<String>();
    // The map is created here, before loadTargetListIds fills it. This method runs while the list
    // source panel is built, so the map is ready before enableRadioControls first looks up an ID
    // in it.
    mTargetAndFieldChooser = new Hashtable<String, PanelElementDefinition>();
    loadTargetListIds(mFrame.getCanvas().getDialogDefinition().getCurrentPanel(), targets);
    return targets;
  }

  /**
   * Enables the OK button when the entered settings are complete.
   */
  private void enableOK()
  {
    // OK needs a non-empty target ID only in list source mode. The editor item is read instead of
    // the selection, so typed text that is not yet committed still counts.
    boolean targetsOK = mManualRadio.isSelected() || !(mTargetCombo.getEditor().getItem() == null
        || mTargetCombo.getEditor().getItem().toString().length() <= 0);

    // In list source mode, choosing the custom attribute also needs a non-empty attribute name.
    // The other value sources need nothing more.
    boolean otherOK = mManualRadio.isSelected()
        || (!mCustomAttrRadio.isSelected() || mAttrNameField.getText().length() > 0);

    mOKAction.setEnabled(targetsOK && otherOK);
  }

  /**
   * Tests to see if the ID in the target list combo box is a valid target list
   * and asks the user for confirmation if not.
   */
  private boolean checkForTargetList()
  {
    // In manual mode the target ID is ignored, so no lookup or confirmation is done.
    if (mManualRadio.isSelected())
    {
      return true;
    }

    Object obj = mTargetCombo.getEditor().getItem();

    // A null editor item is treated as an empty ID, so the lookup and the message formatting both
    // get a string.
    if (obj == null)
    {
      obj = "";
    }

    // An ID that matches no panel item in the whole dialog definition is not refused. The user is
    // asked to confirm it instead.
    if (null == DefinitionUtil.findPanelItem(mFrame.getCanvas().getDialogDefinition(),
        obj.toString()))
    {
      String msgFormat = BuilderResUtil.getString("IDS_NO_TARGET_WARNING");
      String msg = String.format(msgFormat, obj.toString());
      String title = BuilderUtil.getInstance().getAppVersionString();
      int response = BuilderAlertPane.showConfirmDialog(mFrame, msg, title, BuilderAlertPane.OptionType.OK_CANCEL_OPTION);

      // Only a response of 0, the first option, goes on with the save. Any other response,
      // including closing the prompt, keeps the dialog open.
      if (0 != response)
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Loads the settings of the combo or list box definition into the controls.
   */
  private void loadData(CanvasObject obj)
  {
    if (obj instanceof ComboBoxObject)
    {
      ComboBoxDefinition d = ((ComboBoxObject) obj).getComboDef();
      mSyntaxField.setText(d.getControlSyntax());

      mAttrNameField.setText(d.getCustomAttrName());
      mValuesLabelsCheck.setSelected(d.getUseValues());
      mSrcValuesRadio.setSelected(d.isDynamicSourceType());
      // setSelectedItem fires the combo's action listener, which calls enableRadioControls. The
      // radio state at that moment may not match the definition yet; the constructor's later
      // enableControls call settles it.
      mTargetCombo.setSelectedItem(d.getTargetListId());
      ListDefinition.ValueSourceType sourcetype = d.getSourceType();

      // If the source type matches none of these branches, the default variable names selection
      // set in makeListSourcePanel stays.
      if (sourcetype == ListDefinition.ValueSourceType.variable_names)
      {
        mVarNamesRadio.setSelected(true);
      }
      else if (sourcetype == ListDefinition.ValueSourceType.value_labels)
      {
        mValueLabelsRadio.setSelected(true);
      }
      else if (sourcetype == ListDefinition.ValueSourceType.custom_attribute)
      {
        mCustomAttrRadio.setSelected(true);
      }
    }
    else if (obj instanceof ListBoxObject)
    {
      ListBoxDefinition d = ((ListBoxObject) obj).getListDef();
      mSyntaxField.setText(d.getControlSyntax());
      mAttrNameField.setText(d.getCustomAttrName());
      mValuesLabelsCheck.setSelected(d.getUseValues());
      mSrcValuesRadio.setSelected(d.isDynamicSourceType());
      mTargetCombo.setSelectedItem(d.getTargetListId());
      ListDefinition.ValueSourceType sourcetype = d.getSourceType();

      if (sourcetype == ListDefinition.ValueSourceType.variable_names)
      {
        mVarNamesRadio.setSelected(true);
      }
      else if (sourcetype == ListDefinition.ValueSourceType.value_labels)
      {
        mValueLabelsRadio.setSelected(true);
      }
      else if (sourcetype == ListDefinition.ValueSourceType.custom_attribute)
      {
        mCustomAttrRadio.setSelected(true);
      }
    }
  }

  /**
   * Recursively collects the IDs of target lists and field choosers contained
   * in panels and radio items.
   * 
   * @param de
   *          The {@link PanelElementDefinition} instance
   * @param v
   *          The {@link Vector} to which target list control IDs are
   *          appended
   */
  private void loadTargetListIds(PanelElementDefinition de, Vector<String> v)
  {
    // Only panels and radio items have children. Any other element ends the recursion at once.
    int count = 0;

    if (de instanceof PanelDefinition)
    {
      count = ((PanelDefinition) de).getElementCount();
    }
    else if (de instanceof RadioItemDefinition)
    {
      count = ((RadioItemDefinition) de).getElementCount();
    }
    else
    {
      return;
    }

    for (int i = 0; i < count; ++i)
    {
      PanelElementDefinition element = null;

      if (de instanceof PanelDefinition)
      {
        element = ((PanelDefinition) de).getPanelElement(i);

      }
      else
      {
        element = ((RadioItemDefinition) de).getPanelElement(i);
      }

      // Both target lists and field choosers are offered as targets. The map keeps the element so
      // that enableRadioControls can tell the two apart.
      if (element instanceof TargetListDefinition || element instanceof FieldChooserDefinition)
      {
        v.add(element.getControlId());
        // If two elements share an ID, the vector lists it twice, while the map keeps only the
        // last one found.
        mTargetAndFieldChooser.put(element.getControlId(), element);
      }

      // The search goes through nested panels and, by way of radio groups, into each radio item's
      // own elements. Elements nested in any other way are not searched.
      if (element instanceof PanelDefinition)
      {
        loadTargetListIds(element, v);
      }
      else if (element instanceof RadioGroupDefinition)
      {
        RadioGroupDefinition group = (RadioGroupDefinition) element;

        for (int j = 0; j < group.radioItemCount(); ++j)
        {
          RadioItemDefinition item = group.getRadioItem(j);
          loadTargetListIds(item, v);
        }
      }
    }
  }

  /**
   * Enables the manual value controls or the list source controls.
   */
  private void enableControls(boolean manual)
  {
    // The table, its up and down buttons, and the target controls are always enabled in opposite
    // states. Only one value source can be edited at a time.
    mTable.setEnabled(manual);
    mTable.getUpButton().setEnabled(manual);
    mTable.getDownButton().setEnabled(manual);

    if (manual)
    {
      mTable.enableUpDownButton(-1);
    }

    mTargetListLabel.setEnabled(!manual);
    mTargetCombo.setEnabled(!manual);
    enableRadioControls();
    enableOK();
  }

  /**
   * Enables the value source radio buttons; a field chooser target only allows
   * variable names.
   */
  private void enableRadioControls()
  {
    boolean enabled = mTargetCombo.isEnabled();
    boolean fieldChooser = false;

    // The field chooser check runs only in list source mode. With the combo disabled, every value
    // source control is disabled.
    if (enabled) // must check to see if target list ID is sought, or field
                 // chooser ID
    {
      Object selectedObj = mTargetCombo.getSelectedItem();

      // Only the committed selection is looked up here. An ID that is in neither the target lists
      // nor the field choosers is handled as a target list.
      if (null != selectedObj && selectedObj.toString().length() > 0)
      {
        PanelElementDefinition ple = mTargetAndFieldChooser.get(selectedObj.toString());

        if (ple instanceof FieldChooserDefinition)
        {
          fieldChooser = true;
        }
      }
    }

    mValuesBasedOnLabel.setEnabled(enabled);
    mVarNamesRadio.setEnabled(enabled);

    // A field chooser target allows only variable names, so that radio is selected whenever one is
    // chosen.
    if (enabled && fieldChooser)
    {
      mVarNamesRadio.setSelected(true);
    }

    mValueLabelsRadio.setEnabled(enabled && !fieldChooser);
    mCustomAttrRadio.setEnabled(enabled && !fieldChooser);
    // The attribute name field and the values checkbox are enabled only while their own radio is
    // selected. This matches what ValuesBasedOnAction does when a radio is clicked.
    mAttrNameField.setEnabled(enabled && !fieldChooser && mCustomAttrRadio.isSelected());
    mValuesLabelsCheck.setEnabled(enabled && !fieldChooser && mValueLabelsRadio.isSelected());
  }

  /**
   * Switches the dialog to manually entered values.
   */
  class ManualRadioAction extends AbstractAction
  {
    ManualRadioAction()
    {
      putValue(NAME, BuilderResUtil.getString("IDS_MANUAL_VALUES"));
      putValue(MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_MANUAL_VALUES"));
    }

    public void actionPerformed(ActionEvent e)
    {
      enableControls(true);
    }
  }

  /**
   * Switches the dialog to values taken from a list source.
   */
  class ListSourceRadioAction extends AbstractAction
  {
    ListSourceRadioAction()
    {
      putValue(NAME, BuilderResUtil.getString("IDS_LIST_SRC_VALUES"));
      putValue(MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_LIST_SRC_VALUES"));
    }

    public void actionPerformed(ActionEvent e)
    {
      enableControls(false);
    }
  }

  /**
   * change selection of value source radio buttons.
   */
  class ValuesBasedOnAction extends AbstractAction
  {
    private ValuesType mType; // action ID

    public ValuesBasedOnAction(ValuesType t)
    {
      mType = t; // action ID

      if (mType == ValuesType.var_names)
      {
        putValue(NAME, BuilderResUtil.getString("IDS_VAR_NAMES"));
        putValue(MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VAR_NAMES"));
      }
      else if (mType == ValuesType.value_labels)
      {
        putValue(NAME, BuilderResUtil.getString("IDS_VALUE_LABELS"));
        putValue(MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_VALUE_LABELS"));
      }
      else if (mType == ValuesType.custom_attr)
      {
        putValue(NAME, BuilderResUtil.getString("IDS_CUSTOM_ATTR"));
        putValue(MNEMONIC_KEY, BuilderResUtil.getAccessKey("IDK_CUSTOM_ATTR"));
      }
    }

    public void actionPerformed(ActionEvent e)
    {
      // The values checkbox applies only to value labels, and the name field only to the custom
      // attribute. Switching the radio disables the other control without clearing it.
      mAttrNameField.setEnabled(mType == ValuesType.custom_attr);
      mValuesLabelsCheck.setEnabled(mType == ValuesType.value_labels);
      enableOK();
    }
  }

  /**
   * cancel dialog changes.
   */
  class CancelAction extends AbstractAction
  {
    public CancelAction()
    {
      putValue(NAME, BuilderResUtil.getString("IDS_CANCEL"));
    }

    public void actionPerformed(ActionEvent e)
    {
      // user has decided to cancel the dialog changes
      // no frame.setModified() is necessary
      dispose();
    }
  }

  /**
   * commit dialog changes.
   */
  class OKAction extends AbstractAction
  {
    public OKAction()
    {
      putValue(NAME, BuilderResUtil.getString("IDS_OK"));
    }

    public void actionPerformed(ActionEvent e)
    {
      if (!checkForTargetList())
      {
        return;
      }

      // save data
      if (mTable.isEditing())
      {
        mTable.getCellEditor().stopCellEditing();
      }

      mTable.saveData();
      CanvasObject obj = mTable.getCanvasObject();

      if (obj instanceof ComboBoxObject)
      {
        ComboBoxDefinition d = ((ComboBoxObject) obj).getComboDef();
        // Every field is written whatever the mode. Manual mode still stores the syntax, attribute
        // name and target ID that are showing.
        d.setControlSyntax(mSyntaxField.getText());
        d.setCustomAttrName(mAttrNameField.getText());
        d.setUseValues(mValuesLabelsCheck.isSelected());
        d.setDynamicSourceType(mSrcValuesRadio.isSelected());
        d.setTargetListId(mTargetCombo.getEditor().getItem().toString());

        if (mVarNamesRadio.isSelected())
        {
          d.setSourceType(ListDefinition.ValueSourceType.variable_names);
        }
        else if (mValueLabelsRadio.isSelected())
        {
          d.setSourceType(ListDefinition.ValueSourceType.value_labels);
        }
        else if (mCustomAttrRadio.isSelected())
        {
          d.setSourceType(ListDefinition.ValueSourceType.custom_attribute);
        }
      }
      else if (obj instanceof ListBoxObject)
      {
        ListBoxDefinition d = ((ListBoxObject) obj).getListDef();
        d.setControlSyntax(mSyntaxField.getText());
        d.setCustomAttrName(mAttrNameField.getText());
        d.setUseValues(mValuesLabelsCheck.isSelected());
        d.setDynamicSourceType(mSrcValuesRadio.isSelected());
        d.setTargetListId(mTargetCombo.getEditor().getItem().toString());

        if (mVarNamesRadio.isSelected())
        {
          d.setSourceType(ListDefinition.ValueSourceType.variable_names);
        }
        else if (mValueLabelsRadio.isSelected())
        {
          d.setSourceType(ListDefinition.ValueSourceType.value_labels);
        }
        else if (mCustomAttrRadio.isSelected())
        {
          d.setSourceType(ListDefinition.ValueSourceType.custom_attribute);
        }
      }

      // The frame is marked modified only here. Cancel closes the dialog without touching the
      // definition.
      mFrame.setModified(true);
      // The selection change is fired so that views showing the edited object pick up the new
      // definition values.
      mFrame.getCanvas().fireSelectionChange(obj);
      dispose();
    }
  }

  /**
   * invokes the ui helper
   */
  class HelpAction extends AbstractAction
  {
    HelpAction()
    {
      putValue(NAME, BuilderResUtil.getString("IDS_HELP"));
    }

    public void actionPerformed(ActionEvent e)
    {
      BuilderUtil.getInstance().showHelp("spss/base/idh_idd_uibuilder_listprops");
    }
  }

  /**
   * handle document changes to the combo box so OK button can enabled when
   * text is in box.
   */
  class ComboDocListener implements DocumentListener
  {
    public void changedUpdate(DocumentEvent e)
    {
      enableOK();
    }

    public void insertUpdate(DocumentEvent e)
    {
      enableOK();
    }

    public void removeUpdate(DocumentEvent e)
    {
      enableOK();
    }
  }

  /**
   * respond to changes in the document...enable/disable OK button
   */
  public void insertUpdate(DocumentEvent e)
  {
    // the document under observation is the custom
    // attribute name text field
    enableOK();
  }

  /**
   * respond to changes in the document...enable/disable OK button
   */
  public void removeUpdate(DocumentEvent e)
  {
    // the document under observation is the custom
    // attribute name text field
    enableOK();
  }

  /**
   * respond to changes in the document...enable/disable OK button
   */
  public void changedUpdate(DocumentEvent e)
  {
    enableOK();
  }
}
