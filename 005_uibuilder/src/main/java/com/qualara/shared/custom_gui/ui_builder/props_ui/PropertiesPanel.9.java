package com.qualara.shared.custom_gui.ui_builder.props_ui;
import com.qualara.shared.custom_gui.ui_builder.Util.BuilderUtil;
import com.qualara.shared.custom_gui.ui_builder.app.UIComponents.IButtonEditListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.CanvasObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.CheckBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ColorPickerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ComboBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.DatasetSelectorObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.EditCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FieldChooserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.FileSystemBrowserObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ISelectionListener;
import com.qualara.shared.custom_gui.ui_builder.canvas.ItemGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.ListBoxObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.RadioGroupObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SpinnerCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SrcListObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.StaticImageObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.SubDlgButtonObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TabObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TableCtrlObject;
import com.qualara.shared.custom_gui.ui_builder.canvas.TargetListObject;
import com.qualara.shared.custom_gui.ui_builder.res.BuilderResUtil;
import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.ColorPickerDefinition;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.NodeType;
import com.qualara.uitools.ui_builder.definition.PaletteType;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class PropertiesPanel extends JPanel
	implements ISelectionListener, CommandLocation.ResLoader {

	/**
	 * Table cell editor that shows a fixed, non-editable list of choices. The same combo box
	 * instance is returned for every row it edits.
	 */
	class ComboEditor extends AbstractCellEditor implements TableCellEditor {
		private ITabOrderListener listener;
		private JComboBox mComboBox;

		public ComboEditor(Object[] listItems) {
			mComboBox = new JComboBox(listItems);
			mComboBox.setEditable(false);
			mComboBox.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent event) {
					// The listener is set only for the tab-position row. Every other use of this
					// editor leaves it null, so a selection there reports nothing.
					if (listener != null) {
						// -1 is passed as the first argument and the new selected index as the
						// second. JComboBox fires an item event for the deselected item and
						// another for the selected one, so a single change can reach the listener
						// twice.
						listener.tabOrderChanged(-1,
							mComboBox.getSelectedIndex(), false);
					}
				}
			});
		}

		@Override
		public Object getCellEditorValue() {
			// Returns the selected ComboItem itself, not its label or its data.
			return mComboBox.getSelectedItem();
		}

		@Override
		public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
			// The incoming cell value is ignored, so the combo keeps whatever selection it last
			// had. The initial item is the first in the list passed to the constructor.
			return mComboBox;
		}

		public void setTabOrderListener(ITabOrderListener listener) {
			this.listener = listener;
		}

	}

	/**
	 * Pairs a display label with the value it stands for. toString returns the label so the combo
	 * box shows text rather than the data.
	 */
	class ComboItem<T> {
		private T mData;
		private String mLabel;

		public ComboItem(String label, T data) {
			mLabel = label;
			mData = data;
		}

		public T getData() {
			return mData;
		}

		public void setData(T data) {
			mData = data;
		}

		public String getLabel() {
			return mLabel;
		}

		public void setLabel(String label) {
			mLabel = label;
		}

	    @Override
	    public String toString()
	    {
	        return mLabel;
	    }
	}

	/**
	 * Property grid for the selected canvas object. Each add*Property method appends exactly one
	 * data row, one renderer to mRenderers, one editor to mEditors and one AttrType to mRowTypes.
	 * These four lists are matched by row index, so a method must add to all of them or to none.
	 */
	class PropsTable extends JTable implements IButtonEditListener{
		private Vector<TableCellRenderer> mRenderers = new Vector<TableCellRenderer>();
		private Vector<TableCellEditor> mEditors = new Vector<TableCellEditor>();

		private String getNodeTypeLabel(NodeType type) {
			// The resource key is built from the enum name. For example, NodeType.MODEL looks up
			// "IDS_NODE_MODEL", so renaming a constant needs a matching resource entry.
			return BuilderResUtil.getString("IDS_NODE_" + type.name());
		}

		private ComboItem<NodeType>[] getNodeTypeList() {
			// The order here fixes the index passed to getPaletteTypeList: 0 import, 1 model, 2
			// process, 3 output, 4 export.
			ComboItem<NodeType>[] list = new ComboItem[] {
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.IMPORT),
					NodeType.IMPORT),
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.MODEL),
					NodeType.MODEL),
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.PROCESS),
					NodeType.PROCESS),
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.OUTPUT),
						NodeType.OUTPUT),
				new ComboItem<NodeType>(getNodeTypeLabel(NodeType.EXPORT),
						NodeType.EXPORT) };
			return list;
		}

		/**
		 * nodeType is an index into the node type list. Any value other than 0 to 3 falls through
		 * to the export palette, including negative or out-of-range values.
		 */
		private ComboItem<PaletteType>[] getPaletteTypeList(int nodeType) {
			ComboItem<PaletteType>[] list;
			if (nodeType == 0) {
				list = new ComboItem[] { new ComboItem<PaletteType>(
					getPaletteLabel(PaletteType.SOURCES), PaletteType.SOURCES) };
			} else if (nodeType == 1) {
				list = new ComboItem[] {
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELING),
						PaletteType.MODELING),
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELINGANS),
						PaletteType.MODELINGANS),
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELINGCLA),
						PaletteType.MODELINGCLA),
						new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELINGAS),
						PaletteType.MODELINGAS),
						new ComboItem<PaletteType>(getPaletteLabel(PaletteType.MODELINGSE),
						PaletteType.MODELINGSE) };
			} else if (nodeType == 2) {
				list = new ComboItem[] {
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.RECORDOPS),
						PaletteType.RECORDOPS),
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.FIELDOPS),
						PaletteType.FIELDOPS) };
			} else if (nodeType == 3) {
				list = new ComboItem[] {
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.GRAPHS),
						PaletteType.GRAPHS),
					new ComboItem<PaletteType>(getPaletteLabel(PaletteType.OUTPUT),
						PaletteType.OUTPUT) };
			}
			else{
				list = new ComboItem[] { new ComboItem<PaletteType>(
					getPaletteLabel(PaletteType.EXPORT), PaletteType.EXPORT) };
			}

			return list;
		}

		private String getPaletteLabel(PaletteType paletteType) {
			return BuilderResUtil.getString("IDS_NODE_PALETTE_" + paletteType.name());
		}

		/**
		 * This method rewrites the dialog's required add-on set in place before building the text.
		 */
		private String buildAddOnsValue(DialogDefinition dlgDef) {
			String value = "";
			HashMap<AddOnType, String> map = new HashMap<AddOnType, String>();
			map.put(AddOnType.R, BuilderResUtil.getString("IDS_R_PROGRAMMABILITY"));
			// The Python add-on is labelled as PySpark for Modeler and as plain Python otherwise.
			if (BuilderUtil.getInstance().getAppType() == AppType.MODELER) {
				map.put(AddOnType.Python,
					BuilderResUtil.getString("IDS_PYSPARK_PROGRAMMABILITY"));
			} else {
				map.put(AddOnType.Python,
					BuilderResUtil.getString("IDS_PYTHON_PROGRAMMABILITY"));
			}
			StringBuilder sb = new StringBuilder();
			Set<AddOnType> requiredAddOns = dlgDef.getRequiredAddOns();

			Set<AddOnType> ctx = new HashSet<AddOnType>();
			for (AddOnType requiredAddOn : requiredAddOns) {
				// The check reads the panel's own mDlgDef, not the dlgDef parameter. When that
				// definition is Modeler with a Python script, every add-on is dropped and the
				// value becomes the "none" label.
				if (PropertiesPanel.this.mDlgDef.getAppType() == AppType.MODELER
					&& PropertiesPanel.this.mDlgDef.getScriptType() == ScriptType.PYTHON) {
					continue;
				}
				ctx.add(requiredAddOn);
			}
			requiredAddOns.clear();
			requiredAddOns.addAll(ctx);

			if (requiredAddOns.size() > 0) {
				// Names are joined with ", " in the set's iteration order. For example, R and
				// Python yield "<R label>, <Python label>" in either order.
				for (AddOnType requiredAddOn : requiredAddOns) {
					if (sb.length() > 0) {
						sb.append(", ");
					}
					sb.append(map.get(requiredAddOn));
				}
				value = sb.toString();
			} else {
				// An empty set shows the "none" label, never an empty string.
				value = BuilderResUtil.getString("IDS_NONE");
			}
			return value;
		}

		private void addTitlePosition(Vector<Vector<Object>> dataRows, CanvasObject obj) {
			boolean showTitlePos = true;
			PanelElementDefinition ctrlDef = obj.getCtrlDef();
			// A title position row is shown only for edit, spinner, color picker, combo box and
			// file browser controls, and for field choosers of the single type.
			if (!(ctrlDef instanceof EditCtrlDefinition
				|| ctrlDef instanceof SpinnerDefinition
				|| ctrlDef instanceof ColorPickerDefinition
				|| ctrlDef instanceof ComboBoxDefinition
				|| ctrlDef instanceof FileSystemBrowserDefinition
				|| (ctrlDef instanceof FieldChooserDefinition
					&& ((FieldChooserDefinition) ctrlDef).getChooserType() == FieldChooserDefinition.ChooserType.single))) {
				showTitlePos = false;
			}
			if (showTitlePos) {
				boolean position = ctrlDef.isLabelAbove();
				String titlePosTop = BuilderResUtil.getString("IDS_TITLE_POSITION_TOP");
				String titlePosLeft = BuilderResUtil.getString("IDS_TITLE_POSITION_LEFT");
				Vector<Object> dataRow = new Vector<Object>();
				dataRow.add(BuilderResUtil.getString("IDS_TITLE_POSITION"));
				dataRow.add(position ? titlePosTop : titlePosLeft);

				dataRows.add(dataRow);
				// Top maps to TRUE and left maps to FALSE, matching isLabelAbove.
				ComboItem<Boolean>[] posList = new ComboItem[] {
					new ComboItem<Boolean>(titlePosTop, Boolean.TRUE),
					new ComboItem<Boolean>(titlePosLeft, Boolean.FALSE) };
				mRenderers.add(getDefaultRenderer(String.class));
				ComboEditor editor = new ComboEditor(posList);
				editor.mComboBox.addItemListener(new ItemListener() {

					@Override
					public void itemStateChanged(ItemEvent event) {
						// Editing stops before the redraw so the new choice is committed to the
						// table before the canvas reads it.
						if (isEditing()) {
							getCellEditor().stopCellEditing();
						}
						refreshCanvas();
					}
				});
				mEditors.add(editor);
				mRowTypes.add(AttrType.titlePos);
			}
		}

		/**
		 * Dispatches on the concrete canvas class, and the first matching instanceof wins. A
		 * subclass must therefore appear before any class it extends, or it gets the parent's
		 * rows. Other types add no control rows.
		 */
		private void addControlProperties(Vector<Vector<Object>> dataRows, CanvasObject obj) {
			if (obj instanceof SrcListObject) {
				addSrcListProperties(dataRows, obj);
			} else if (obj instanceof TargetListObject) {
				addTargetListProperties(dataRows, (TargetListObject) obj);
			} else if (obj instanceof FieldChooserObject) {
				addFieldChooserProperties(dataRows, (FieldChooserObject) obj);
			} else if (obj instanceof SubDlgButtonObject) {
				addSubDlgButtonProperties(dataRows, (SubDlgButtonObject) obj);
			} else if (obj instanceof RadioGroupObject) {
				addRadioGroupProperties(dataRows, (RadioGroupObject) obj);
			} else if (obj instanceof ComboBoxObject) {
				addComboBoxProperties(dataRows, (ComboBoxObject) obj);
			} else if (obj instanceof TableCtrlObject) {
				addGridCtrlProperties(dataRows, (TableCtrlObject) obj);
			} else if (obj instanceof ListBoxObject) {
				addListBoxProperties(dataRows, (ListBoxObject) obj);
			} else if (obj instanceof DatasetSelectorObject) {
				addDatasetSelectorProperties(dataRows, (DatasetSelectorObject) obj);
			} else if (obj instanceof EditCtrlObject) {
				addEditCtrlProperties(dataRows, (EditCtrlObject) obj);
			} else if (obj instanceof SpinnerCtrlObject) {
				addSpinnerCtrlProperties(dataRows, (SpinnerCtrlObject) obj);
			} else if (obj instanceof ColorPickerCtrlObject) {
				addColorPickerCtrlProperties(dataRows, (ColorPickerCtrlObject) obj);
			} else if (obj instanceof StaticImageObject) {
				addStaticImageProperties(dataRows, (StaticImageObject) obj);
			} else if (obj instanceof CheckBoxObject) {
				addCheckboxProperties(dataRows, (CheckBoxObject) obj);
			} else if (obj instanceof CheckBoxGroupObject) {
				addCheckboxGroupProperties(dataRows, (CheckBoxGroupObject) obj);
			} else if (obj instanceof ItemGroupObject) {
				addItemGroupProperties(dataRows, (ItemGroupObject) obj);
			} else if (obj instanceof FileSystemBrowserObject) {
				addFSBProperties(dataRows, (FileSystemBrowserObject) obj);
			} else if (obj instanceof TabObject) {
				addTabCtrlProperty(dataRows);
			}
		}

		private void addTabCtrlProperty(Vector<Vector<Object>> dataRows) {
			Vector<Object> dataRow = new Vector<Object>();
			dataRow.add(BuilderResUtil.getString("IDS_TAB_POSITION"));

			int selectedIdx = getBuilderFrame().getTabbedPane().getSelectedIndex();
			// The selected index is 0-based but shown 1-based. For example, index 0 displays "1".
			dataRow.add(String.valueOf(selectedIdx + 1));
			dataRows.add(dataRow);

			// One entry per tab, labelled 1 to the tab count. Only the currently selected tab's
			// entry carries TRUE.
			ComboItem<Boolean>[] posList = new ComboItem[getBuilderFrame().getTabbedPane()
				.getTabCount()];
			for (int i = 0; i < posList.length; i++) {
				if (i == selectedIdx) {
					posList[i] = new ComboItem<Boolean>(String.valueOf(i + 1), Boolean.TRUE);
				} else {
					posList[i] = new ComboItem<Boolean>(String.valueOf(i + 1), Boolean.FALSE);
				}

			}
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor editor = new ComboEditor(posList);
			// Only this editor has a tab order listener, so choosing a position here notifies the
			// builder frame.
			editor.setTabOrderListener(getBuilderFrame());
			mEditors.add(editor);
			mRowTypes.add(AttrType.position);
		}

		private void addItemGroupProperties(Vector<Vector<Object>> dataRows, ItemGroupObject obj) {
			addRequiredProperty(dataRows, obj);
		}

		private void addRequiredProperty(Vector<Vector<Object>> dataRows, CanvasObject obj) {
			String labelTrue = BuilderResUtil.getString("IDS_TRUE");
			String labelFalse = BuilderResUtil.getString("IDS_FALSE");
			Vector<Object> dataRow = new Vector<Object>();
			dataRow.add(BuilderResUtil.getString("IDS_IS_REQUIRED"));
			dataRow.add(obj.getCtrlDef().isRequired() ? labelTrue : labelFalse);

			dataRows.add(dataRow);
			// False is listed first, unlike the title position list.
			ComboItem<Boolean>[] posList = new ComboItem[] {
				new ComboItem<Boolean>(labelFalse, Boolean.FALSE),
				new ComboItem<Boolean>(labelTrue, Boolean.TRUE) };
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor editor = new ComboEditor(posList);
			mEditors.add(editor);
			mRowTypes.add(AttrType.required);
		}

		private void addSeparatorProperty(Vector<Vector<Object>> dataRows, CanvasObject obj) {
			String typeSeparator = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_COMMA");
			String typeBlank = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_BLANK");
			String typePlus = BuilderResUtil.getString("IDS_SEPARATOR_TYPE_PLUS");
			Vector<Object> dataRow = new Vector<Object>();
			dataRow.add(BuilderResUtil.getString("IDS_SEPARATOR_TYPE"));
			// Field chooser, target list and list box each keep their own separator setting, read
			// through different accessors.
			FieldChooserDefinition.SeparatorType st;
			if (obj instanceof FieldChooserObject) {
				st = ((FieldChooserObject) obj).getChooserDef().getSeparatorType();
			} else if (obj instanceof TargetListObject) {
				st = ((TargetListDefinition) obj.getCtrlDef()).getSeparatorType();
			} else if (obj instanceof ListBoxObject) {
				st = ((ListBoxObject) obj).getListDef().getSeparatorType();
			} else {
				// Other object types return before any row, renderer, editor or row type is added,
				// which keeps the parallel lists aligned.
				return;
			}
			// If the separator matches none of the three types, the row is still added but has
			// only its name cell.
			if (st == FieldChooserDefinition.SeparatorType.comma) {
				dataRow.add(typeSeparator);
			} else if (st == FieldChooserDefinition.SeparatorType.blank) {
				dataRow.add(typeBlank);
			} else if (st == FieldChooserDefinition.SeparatorType.plus) {
				dataRow.add(typePlus);
			}

			dataRows.add(dataRow);
			ComboItem<FieldChooserDefinition.SeparatorType>[] posList = new ComboItem[] {
				new ComboItem<FieldChooserDefinition.SeparatorType>(typeSeparator,
					FieldChooserDefinition.SeparatorType.comma),
				new ComboItem<FieldChooserDefinition.SeparatorType>(typeBlank,
					FieldChooserDefinition.SeparatorType.blank),
				new ComboItem<FieldChooserDefinition.SeparatorType>(typePlus,
					FieldChooserDefinition.SeparatorType.plus) };
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor editor = new ComboEditor(posList);
			mEditors.add(editor);
			mRowTypes.add(AttrType.separator);
		}

		private void addQuotationProperty(Vector<Vector<Object>> dataRows,
			FieldChooserObject obj) {
			String quotationNone = BuilderResUtil
				.getString("IDS_QUOTATION_MARK_TYPE_NONE");
			String quotationSingle = BuilderResUtil
				.getString("IDS_QUOTATION_MARK_TYPE_SINGLE");
			String quotationDouble = BuilderResUtil
				.getString("IDS_QUOTATION_MARK_TYPE_DOUBLE");
			Vector<Object> dataRow = new Vector<Object>();
			dataRow.add(BuilderResUtil.getString("IDS_QUOTATION_MARK_TYPE"));
			// If the quotation type matches none of the three cases, the row is added with only
			// its name cell.
			if (obj.getChooserDef().getQuotationMarkType() == FieldChooserDefinition.QuotationMarkType.none) {
				dataRow.add(quotationNone);
			} else if (obj.getChooserDef().getQuotationMarkType() == FieldChooserDefinition.QuotationMarkType.single) {
				dataRow.add(quotationSingle);
			} else if (obj.getChooserDef().getQuotationMarkType() == FieldChooserDefinition.QuotationMarkType.doubleq) {
				dataRow.add(quotationDouble);
			}

			dataRows.add(dataRow);
			ComboItem<FieldChooserDefinition.QuotationMarkType>[] qmList = new ComboItem[] {
				new ComboItem<FieldChooserDefinition.QuotationMarkType>(quotationNone,
					FieldChooserDefinition.QuotationMarkType.none),
				new ComboItem<FieldChooserDefinition.QuotationMarkType>(quotationSingle,
					FieldChooserDefinition.QuotationMarkType.single),
				new ComboItem<FieldChooserDefinition.QuotationMarkType>(quotationDouble,
					FieldChooserDefinition.QuotationMarkType.doubleq) };
			mRenderers.add(getDefaultRenderer(String.class));
			ComboEditor editor = new ComboEditor(qmList);
			mEditors.add(editor);
			mRowTypes.add(AttrType.quotation);
		}
	}


	/**
	 * Attribute kind for each property row, indexed in step with the table's data rows, renderers
	 * and editors.
	 */
	private Vector<AttrType> mRowTypes;
	private DialogDefinition mDlgDef;

}
