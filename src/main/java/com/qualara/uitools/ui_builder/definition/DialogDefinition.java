package com.qualara.uitools.ui_builder.definition;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * A whole custom dialog, main or sub: its properties, its panels (tabs), the syntax or script
 * template with %%controlId%% tokens, the menu location, required add-ons and the translated
 * resource files.
 */
public class DialogDefinition implements Cloneable
{
    private static final String ESCAPE = "%%";
    private static final String SELF = "ThisValue";
    /** Separator of several values (list selections, fields, table cells) given to generateSyntax. */
    public static final String VALUE_SEPARATOR = "\n";

    private DialogDefinition mParent;
    private AppType mAppType;
    private ScriptType mScriptType;
    private String mDialogId = "";
    private String mDialogTitle = "";
    private String mDialogSyntax = "";
    private String mRScoringScript = "";
    private boolean mCanScore = false;
    private boolean mModal = true;
    private boolean mCompatMode = false;
    private boolean mTabbed = false;
    private LinkedList<PanelDefinition> mPanels = new LinkedList<PanelDefinition>();
    private int mCurrentPanel = -1;
    private CommandLocation mCommandLocation = new CommandLocation();
    private String mHelpFileName = "";
    private String mCustomPropertiesFile = "";
    private String mNodeIconFile = "";
    // The builder's node-type list resets to the model node on its first modeling palette.
    private NodeType mNodeType = NodeType.MODEL;
    private PaletteType mNodePalette = PaletteType.MODELING;
    private String mDatasetSelectorId = "";
    private Set<AddOnType> mRequiredAddOns = EnumSet.noneOf(AddOnType.class);
    private LinkedHashMap<String, ByteBuffer> mLanguageResources = new LinkedHashMap<String, ByteBuffer>();
    private transient JFrame mBuilderFrame;

    public DialogDefinition(AppType appType)
    {
        this(null, appType);
    }

    /**
     * A sub-dialog when the parent is not null.
     */
    public DialogDefinition(DialogDefinition parent, AppType appType)
    {
        mParent = parent;
        mAppType = appType;
        mScriptType = appType == AppType.STATS ? ScriptType.SYNTAX : ScriptType.R;
        setDialogId(PanelElementDefinition.nextDefaultId());
    }

    public static String getEscapeSequence()
    {
        return ESCAPE;
    }

    /**
     * The token that stands for the control's own value inside its syntax.
     */
    public static String getSelfValue()
    {
        return ESCAPE + SELF + ESCAPE;
    }

    public boolean IsCompatMode()
    {
        return mCompatMode;
    }

    public void setIsCompatMode(boolean compat)
    {
        mCompatMode = compat;
    }

    public boolean IsTabbedDlg()
    {
        return mTabbed;
    }

    public void setTabbed(boolean tabbed)
    {
        mTabbed = tabbed;
    }

    /**
     * Keeps the bytes of a translated &lt;dialogId&gt;_&lt;locale&gt;.properties under its file name.
     */
    public void addLanguageResource(String name, ByteBuffer content)
    {
        mLanguageResources.put(name, content);
    }

    public void removeLanguageResource(String name)
    {
        mLanguageResources.remove(name);
    }

    /**
     * The language resources by file name, in the order they were added.
     */
    public Map<String, ByteBuffer> getLanguageResources()
    {
        return mLanguageResources;
    }

    /**
     * Adds the panel at the index; -1 (or any index out of range) appends.
     */
    public void addPanel(PanelDefinition panel, int index)
    {
        if (index < 0 || index > mPanels.size())
            mPanels.add(panel);
        else
            mPanels.add(index, panel);
    }

    public void removePanel(PanelDefinition panel)
    {
        removePanel(panel, true);
    }

    /**
     * Removes the panel; with adjustCurrent the current panel index is kept inside the list.
     */
    public void removePanel(PanelDefinition panel, boolean adjustCurrent)
    {
        mPanels.remove(panel);
        if (adjustCurrent && mCurrentPanel >= mPanels.size())
            mCurrentPanel = mPanels.size() - 1;
    }

    public int getPanelCount()
    {
        return mPanels.size();
    }

    /**
     * The live, ordered panel list.
     */
    public LinkedList<PanelDefinition> getPanels()
    {
        return mPanels;
    }

    /**
     * The current panel, the first when the index is unset, or null when there is no panel.
     */
    public PanelDefinition getCurrentPanel()
    {
        if (mPanels.isEmpty())
            return null;
        return mPanels.get(mCurrentPanel >= 0 && mCurrentPanel < mPanels.size() ? mCurrentPanel : 0);
    }

    public void setCurrentPanel(int index)
    {
        mCurrentPanel = index;
    }

    /**
     * Finds an element by id in all panels of this dialog.
     */
    public PanelElementDefinition getPanelElement(String id)
    {
        return findElement(mPanels, id, false);
    }

    /**
     * Every element of this dialog, depth first: nested panels, radio items and their sub-groups
     * (not the elements of sub-dialogs).
     */
    public List<PanelElementDefinition> getAllElements()
    {
        return allElements(mPanels, false);
    }

    public SubDlgButtonDefinition getSubDlgButtonFromCurrentPanel(String id)
    {
        PanelDefinition panel = getCurrentPanel();
        return panel == null ? null : panel.findSubButtonFromPanel(id);
    }

    /**
     * A fresh vector of the elements that can drive an enabling rule of the given element: check
     * boxes, check-box groups, combo and list boxes, radio groups, target lists and field choosers.
     */
    public Vector<PanelElementDefinition> getAllEnableControls(PanelElementDefinition self)
    {
        Vector<PanelElementDefinition> result = new Vector<PanelElementDefinition>();
        List<PanelElementDefinition> all = getAllElements();
        List<CheckBoxDefinition> controllers = new ArrayList<CheckBoxDefinition>();
        for (PanelElementDefinition g : all)
            if (g instanceof CheckBoxGroupDefinition)
                controllers.add(((CheckBoxGroupDefinition) g).getControllerCheckBox());
        for (PanelElementDefinition e : all)
            if (e != self && !controllers.contains(e) && (e instanceof CheckBoxDefinition || e instanceof CheckBoxGroupDefinition
                    || e instanceof ListDefinition || e instanceof RadioGroupDefinition
                    || e instanceof TargetListDefinition || e instanceof FieldChooserDefinition))
                result.add(e);
        return result;
    }

    public boolean hasSourceList()
    {
        return hasElement(SrcListDefinition.class, null);
    }

    public boolean hasTargetList()
    {
        return hasElement(TargetListDefinition.class, null);
    }

    /**
     * Whether a field chooser other than the one with the given id exists.
     */
    public boolean hasFieldChooser(String exceptId)
    {
        return hasElement(FieldChooserDefinition.class, exceptId);
    }

    public boolean hasDataselector()
    {
        return hasElement(DatasetSelectorDefinition.class, null);
    }

    private boolean hasElement(Class<?> type, String exceptId)
    {
        for (PanelElementDefinition e : allElements(mPanels, false))
            if (type.isInstance(e) && !e.getControlId().equals(exceptId))
                return true;
        return false;
    }

    public AppType getAppType()
    {
        return mAppType;
    }

    public void setAppType(AppType appType)
    {
        mAppType = appType;
    }

    public ScriptType getScriptType()
    {
        return mScriptType;
    }

    public void setScriptType(ScriptType scriptType)
    {
        mScriptType = scriptType;
    }

    public String getDialogId()
    {
        return mDialogId;
    }

    /**
     * Sets the id; the menu action id follows it as "&lt;id&gt;_action".
     */
    public void setDialogId(String id)
    {
        mDialogId = id == null ? "" : id;
        mCommandLocation.mActionId = mDialogId + "_action";
    }

    public String getDialogTitle()
    {
        return mDialogTitle;
    }

    public void setDialogTitle(String title)
    {
        mDialogTitle = title == null ? "" : title;
    }

    /**
     * The syntax or script template; "" for none.
     */
    public String getDialogSyntax()
    {
        return mDialogSyntax;
    }

    public void setDialogSyntax(String syntax)
    {
        mDialogSyntax = syntax == null ? "" : syntax;
    }

    public String getRScoringScript()
    {
        return mRScoringScript;
    }

    public void setRScoringScript(String script)
    {
        mRScoringScript = script == null ? "" : script;
    }

    public boolean canScore()
    {
        return mCanScore;
    }

    public void setCanScore(boolean canScore)
    {
        mCanScore = canScore;
    }

    public boolean isModal()
    {
        return mModal;
    }

    public void setIsModal(boolean modal)
    {
        mModal = modal;
    }

    public boolean isSubDialog()
    {
        return mParent != null;
    }

    public DialogDefinition getParentDefinition()
    {
        return mParent;
    }

    /**
     * The builder frame editing this dialog; not saved and not copied.
     */
    public JFrame getBuilderFrame()
    {
        return mBuilderFrame;
    }

    public void setBuilderFrame(JFrame frame)
    {
        mBuilderFrame = frame;
    }

    /**
     * The menu location, never null.
     */
    public CommandLocation getCommandLocation()
    {
        return mCommandLocation;
    }

    public String getHelpFileName()
    {
        return mHelpFileName;
    }

    public void setHelpFileName(String name)
    {
        mHelpFileName = name == null ? "" : name;
    }

    public String getCustomPropertiesFile()
    {
        return mCustomPropertiesFile;
    }

    public void setCustomPropertiesFile(String name)
    {
        mCustomPropertiesFile = name == null ? "" : name;
    }

    public String getNodeIconFile()
    {
        return mNodeIconFile;
    }

    public void setNodeIconFile(String name)
    {
        mNodeIconFile = name == null ? "" : name;
    }

    public NodeType getNodeType()
    {
        return mNodeType;
    }

    public void setNodeType(NodeType type)
    {
        mNodeType = type;
    }

    public PaletteType getNodePalette()
    {
        return mNodePalette;
    }

    public void setNodePalette(PaletteType palette)
    {
        mNodePalette = palette;
    }

    /**
     * Id of the dataset selector feeding the dialog; "" for none.
     */
    public String getDatasetSeletorId()
    {
        return mDatasetSelectorId;
    }

    public void setDatasetSeletorId(String id)
    {
        mDatasetSelectorId = id == null ? "" : id;
    }

    /**
     * The live set of required add-ons.
     */
    public Set<AddOnType> getRequiredAddOns()
    {
        return mRequiredAddOns;
    }

    public void clearRequiredAddOns()
    {
        mRequiredAddOns.clear();
    }

    /**
     * A deep copy; the copied sub-dialogs point to the copy. The builder frame is not copied.
     */
    @Override
    public Object clone()
    {
        return copy(mParent);
    }

    DialogDefinition copy(DialogDefinition parent)
    {
        try
        {
            DialogDefinition copy = (DialogDefinition) super.clone();
            copy.mParent = parent;
            copy.mBuilderFrame = null;
            copy.mCommandLocation = (CommandLocation) mCommandLocation.clone();
            copy.mRequiredAddOns = EnumSet.copyOf(mRequiredAddOns);
            copy.mLanguageResources = new LinkedHashMap<String, ByteBuffer>();
            for (Map.Entry<String, ByteBuffer> e : mLanguageResources.entrySet())
                copy.mLanguageResources.put(e.getKey(), e.getValue().duplicate());
            copy.mPanels = new LinkedList<PanelDefinition>(cloneElements(mPanels));
            for (PanelElementDefinition e : allElements(copy.mPanels, false))
                if (e instanceof SubDlgButtonDefinition)
                    ((SubDlgButtonDefinition) e).getDialogDefinition().mParent = copy;
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e);
        }
    }

    /**
     * The syntax this dialog generates: each %%id%% of the template replaced by that element's
     * fragment for its value. Values are given by control id (several values separated by
     * VALUE_SEPARATOR; for a table, by column id); a control without a value takes its default.
     * In a fragment %%ThisValue%% stands for the value: for a check box the checked or the unchecked
     * syntax is taken, for a radio group the selected item's syntax, for lists the selected items'
     * syntax, for groups the fragments of their elements.
     */
    public String generateSyntax(Map<String, String> values)
    {
        return expand(mDialogSyntax, values, null, 0);
    }

    private String expand(String text, Map<String, String> values, String self, int depth)
    {
        // templates keep their line breaks escaped as \n
        text = text.replace("\\n", "\n");
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        for (int start = text.indexOf(ESCAPE); start >= 0; start = text.indexOf(ESCAPE, pos))
        {
            int end = text.indexOf(ESCAPE, start + ESCAPE.length());
            if (end < 0)
                break;
            String name = text.substring(start + ESCAPE.length(), end);
            String fragment = name.equals(SELF) ? self : depth < 32 ? fragment(name, values, depth + 1) : null;
            sb.append(text, pos, start).append(fragment != null ? fragment : text.substring(start, end + ESCAPE.length()));
            pos = end + ESCAPE.length();
        }
        return sb.append(text.substring(pos)).toString();
    }

    private String fragment(String id, Map<String, String> values, int depth)
    {
        for (PanelElementDefinition e : allElements(mPanels, true))
        {
            if (e instanceof SubDlgButtonDefinition && ((SubDlgButtonDefinition) e).getDialogDefinition().getDialogId().equals(id))
            {
                DialogDefinition sub = ((SubDlgButtonDefinition) e).getDialogDefinition();
                return expand(sub.mDialogSyntax, values, null, depth);
            }
            if (e.getControlId().equals(id))
                return elementSyntax(e, values, depth);
        }
        return null;
    }

    private String elementSyntax(PanelElementDefinition e, Map<String, String> values, int depth)
    {
        String value = values.containsKey(e.getControlId()) ? values.get(e.getControlId()) : defaultValue(e);
        if (e instanceof CheckBoxGroupDefinition)
        {
            CheckBoxGroupDefinition group = (CheckBoxGroupDefinition) e;
            CheckBoxDefinition controller = group.getControllerCheckBox();
            String inner = joinElements(group.elements().subList(1, group.getElementCount()), values, depth);
            String checked = values.containsKey(controller.getControlId()) ? values.get(controller.getControlId()) : defaultValue(controller);
            String c = expand("false".equals(checked) ? controller.getUncheckedSyntax() : controller.getCheckedSyntax(), values, inner, depth);
            return expand(group.getPanelSyntax(), values, c, depth);
        }
        if (e instanceof PanelDefinition)
            return expand(((PanelDefinition) e).getPanelSyntax(), values, joinElements(((PanelDefinition) e).elements(), values, depth), depth);
        if (e instanceof RadioItemDefinition)
        {
            RadioItemDefinition item = (RadioItemDefinition) e;
            String sub = item.getElementCount() > 0 ? elementSyntax(item.getPanelElement(0), values, depth) : item.getControlId();
            return expand(item.getControlSyntax(), values, sub, depth);
        }
        if (e instanceof CheckBoxDefinition)
        {
            CheckBoxDefinition cb = (CheckBoxDefinition) e;
            return expand("false".equals(value) ? cb.getUncheckedSyntax() : cb.getCheckedSyntax(), values, value, depth);
        }
        if (e instanceof RadioGroupDefinition)
        {
            RadioGroupDefinition rg = (RadioGroupDefinition) e;
            for (RadioItemDefinition item : rg.items())
                if (item.getControlId().equals(value))
                    value = elementSyntax(item, values, depth);
        }
        else if (e instanceof ListDefinition)
        {
            List<String> parts = new ArrayList<String>();
            for (String v : split(value))
            {
                String part = v;
                for (ListDefinition.ListItem item : ((ListDefinition) e).getListItems())
                    if (item.getIdentifier().equals(v))
                        part = expand(item.getSyntax(), values, v, depth);
                parts.add(part);
            }
            value = String.join(e instanceof ListBoxDefinition ? separator(((ListBoxDefinition) e).getSeparatorType()) : " ", parts);
        }
        else if (e instanceof FieldChooserDefinition)
        {
            FieldChooserDefinition fc = (FieldChooserDefinition) e;
            String quote = fc.getQuotationMarkType() == FieldChooserDefinition.QuotationMarkType.single ? "'"
                    : fc.getQuotationMarkType() == FieldChooserDefinition.QuotationMarkType.doubleq ? "\"" : "";
            List<String> parts = new ArrayList<String>();
            for (String v : split(value))
                parts.add(quote + v + quote);
            value = String.join(separator(fc.getSeparatorType()), parts);
        }
        else if (e instanceof TargetListDefinition)
            value = String.join(separator(((TargetListDefinition) e).getSeparatorType()), split(value));
        else if (e instanceof TableDefinition)
        {
            List<String> parts = new ArrayList<String>();
            for (TableColItem col : ((TableDefinition) e).getColumns())
            {
                String cells = values.containsKey(col.getColId()) ? values.get(col.getColId()) : col.getDefaultValue();
                List<String> quoted = new ArrayList<String>();
                for (String cell : split(cells))
                    quoted.add(col.isQuoted() ? "\"" + cell + "\"" : cell);
                parts.add(expand(col.getColSyntax(), values, String.join(col.getDelimiter(), quoted), depth));
            }
            value = String.join(" ", parts);
        }
        else if (e instanceof SubDlgButtonDefinition)
        {
            DialogDefinition sub = ((SubDlgButtonDefinition) e).getDialogDefinition();
            value = expand(sub.mDialogSyntax, values, null, depth);
        }
        return expand(((ControlDefinition) e).getControlSyntax(), values, value, depth);
    }

    private String joinElements(List<PanelElementDefinition> elements, Map<String, String> values, int depth)
    {
        List<String> parts = new ArrayList<String>();
        for (PanelElementDefinition e : elements)
        {
            String s = elementSyntax(e, values, depth);
            if (s.length() > 0)
                parts.add(s);
        }
        return String.join(" ", parts);
    }

    private static List<String> split(String value)
    {
        List<String> parts = new ArrayList<String>();
        for (String v : value.split(VALUE_SEPARATOR))
            if (v.length() > 0)
                parts.add(v);
        return parts;
    }

    static String separator(FieldChooserDefinition.SeparatorType type)
    {
        return type == FieldChooserDefinition.SeparatorType.comma ? "," : type == FieldChooserDefinition.SeparatorType.plus ? "+" : " ";
    }

    /**
     * The value an element starts with in the dialog.
     */
    private static String defaultValue(PanelElementDefinition e)
    {
        if (e instanceof CheckBoxDefinition)
            return Boolean.toString(((CheckBoxDefinition) e).getDefaultState());
        if (e instanceof ValueControlDefinition)
            return ((ValueControlDefinition) e).getDefaultValue();
        if (e instanceof FileSystemBrowserDefinition)
            return ((FileSystemBrowserDefinition) e).getDefaultValue();
        if (e instanceof ColorPickerDefinition && ((ColorPickerDefinition) e).getDefaultValue() != null)
            return colorToString(((ColorPickerDefinition) e).getDefaultValue());
        List<String> ids = new ArrayList<String>();
        if (e instanceof RadioGroupDefinition)
            for (RadioItemDefinition item : ((RadioGroupDefinition) e).items())
                if (item.getIsDefault())
                    ids.add(item.getControlId());
        if (e instanceof ListDefinition)
            for (ListDefinition.ListItem item : ((ListDefinition) e).getListItems())
                if (item.isDefaultItem())
                    ids.add(item.getIdentifier());
        return String.join(VALUE_SEPARATOR, ids);
    }

    /**
     * A colour as #RRGGBB.
     */
    public static String colorToString(Color c)
    {
        return String.format("#%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue());
    }

    /**
     * Every element of the list, depth first: nested panels, radio items and their sub-groups,
     * and with subDialogs also the elements of sub-dialogs.
     */
    static List<PanelElementDefinition> allElements(Collection<? extends PanelElementDefinition> list, boolean subDialogs)
    {
        List<PanelElementDefinition> out = new ArrayList<PanelElementDefinition>();
        for (PanelElementDefinition e : list)
        {
            out.add(e);
            if (e instanceof PanelDefinition)
                out.addAll(allElements(((PanelDefinition) e).elements(), subDialogs));
            else if (e instanceof RadioGroupDefinition)
                out.addAll(allElements(((RadioGroupDefinition) e).items(), subDialogs));
            else if (e instanceof RadioItemDefinition)
                out.addAll(allElements(((RadioItemDefinition) e).subGroup().elements(), subDialogs));
            else if (e instanceof SubDlgButtonDefinition && subDialogs)
                out.addAll(allElements(((SubDlgButtonDefinition) e).getDialogDefinition().mPanels, true));
        }
        return out;
    }

    static PanelElementDefinition findElement(Collection<? extends PanelElementDefinition> list, String id, boolean subDialogs)
    {
        for (PanelElementDefinition e : allElements(list, subDialogs))
            if (e.getControlId().equals(id))
                return e;
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends PanelElementDefinition> Vector<T> cloneElements(Collection<T> list)
    {
        Vector<T> copy = new Vector<T>();
        for (T e : list)
            copy.add((T) e.clone());
        return copy;
    }

    /**
     * The number after "&lt;prefix&gt;_" in the id, or 0 when there is none.
     */
    static int suffixAfter(String id, String prefix)
    {
        try
        {
            return id.startsWith(prefix + "_") ? Integer.parseInt(id.substring(prefix.length() + 1)) : 0;
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
}
