/*
 * Turns a parsed dialog spec back into a DialogDefinition tree. getSpecification finds the
 * CustomDialog element and hands it to readDialog, which walks the Panel children through
 * readElement; that method pairs create (constructor arguments) with fill (properties and nested
 * elements), recursing into panels, radio items and sub-dialog buttons. Menu placement from
 * app-extension.xml and any per-locale .properties files beside the spec are attached afterwards.
 * mCF, set once per read, steers file resolution for every dialog in the tree. Static helpers test
 * single-file specs and report the deployment folders.
 */
package com.qualara.uitools.ui_builder;

import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ColorPickerDefinition;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlCondition;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.ControlDefinition.QuoteHandlingType;
import com.qualara.uitools.ui_builder.definition.DatasetSelectorDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.ParseType;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition.SeparatorType;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ItemGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.NodeType;
import com.qualara.uitools.ui_builder.definition.PaletteType;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.ScriptType;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.StaticCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.StaticImageDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.TableColItem;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import com.qualara.uitools.ui_builder.definition.TextAreaDefinition;
import com.qualara.uitools.ui_builder.definition.ValueControlDefinition;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;

/**
 * Reads the spec files SpecificationWriter writes back into a dialog definition: a root
 * CustomDialog (compatibility dialog) directly, a root Extension from its Feature/CustomDialog.
 * Also knows the folders where dialogs are deployed.
 */
public class SpecificationBuilder
{
    /**
     * Parallel to CLASSES: TAGS[i] names the definition class CLASSES[i]. tagOf, create and
     * elementChildren all rely on this pairing, so the two arrays must keep the same length and
     * order.
     */
    private static final String[] TAGS = { "CheckBoxGroup", "ItemGroup", "Panel", "RadioItem", "RadioGroup", "CheckBox",
            "ComboBox", "ListBox", "SourceList", "TargetList", "FieldChooser", "Edit", "Spinner", "DatasetSelector",
            "FileBrowser", "ColorPicker", "StaticText", "StaticImage", "TextArea", "SubDialogButton", "Table" };
    /**
     * Any class here that create does not build through a special case is made reflectively and
     * needs a public no-argument constructor.
     */
    private static final Class<?>[] CLASSES = { CheckBoxGroupDefinition.class, ItemGroupDefinition.class,
            PanelDefinition.class, RadioItemDefinition.class, RadioGroupDefinition.class, CheckBoxDefinition.class,
            ComboBoxDefinition.class, ListBoxDefinition.class, SrcListDefinition.class, TargetListDefinition.class,
            FieldChooserDefinition.class, EditCtrlDefinition.class, SpinnerDefinition.class,
            DatasetSelectorDefinition.class, FileSystemBrowserDefinition.class, ColorPickerDefinition.class,
            StaticCtrlDefinition.class, StaticImageDefinition.class, TextAreaDefinition.class,
            SubDlgButtonDefinition.class, TableDefinition.class };

    /**
     * Both documents are nulled by releaseResouce. A later getSpecification then fails on mSpec,
     * and its catch turns that failure into a null result.
     */
    private Document mSpec;
    private Document mAppExt;
    private final String mPeerPath;
    /**
     * True when the spec root is Extension. getSpecification sets it before reading, and
     * readDialog reads it for the top dialog and every nested sub-dialog to choose resolve's
     * sub-folders.
     */
    private boolean mCF;

    /**
     * @param spec     the parsed spec (extension.xml or &lt;id&gt;.xml)
     * @param peerPath the folder holding the spec, against which its files are resolved
     * @param locale   the user's locale; the texts are taken from the spec itself, not from a bundle
     * @param appExt   the parsed app-extension.xml, or null
     */
    public SpecificationBuilder(Document spec, String peerPath, Locale locale, Document appExt)
    {
        mSpec = spec;
        mPeerPath = peerPath;
        mAppExt = appExt;
    }

    /**
     * The dialog of the spec, or null when it cannot be read. With parseDefinitionOnly the menu
     * location of app-extension.xml is not applied. The app type is set on every dialog read.
     */
    public DialogDefinition getSpecification(boolean parseDefinitionOnly, AppType appType)
    {
        try
        {
            Element root = mSpec.getDocumentElement();
            // The root tag decides the layout. Extension wraps the dialog in Feature; any other
            // root must itself be CustomDialog.
            mCF = root.getTagName().equals("Extension");
            // child tolerates a null parent, so a missing Feature yields dlg == null rather than
            // an exception.
            Element dlg = mCF ? child(child(root, "Feature"), "CustomDialog") : root;
            if (dlg == null || !dlg.getTagName().equals("CustomDialog"))
                return null;
            DialogDefinition dialog = readDialog(dlg, null, appType);
            // This runs after readDialog, so a MenuItem in app-extension.xml overwrites the path,
            // title and offset read from the dialog's own UserInterface. With parseDefinitionOnly
            // the dialog keeps only its own placement.
            if (!parseDefinitionOnly && mAppExt != null)
                readMenuItem(child(mAppExt.getDocumentElement(), "UserInterface"), dialog);
            // Each locale the writer knows is looked up as <dialogId>_<locale>.properties in the
            // peer folder. For example, id sales and a locale entry fr give sales_fr.properties.
            // Absent files are skipped, and an unreadable one is attached as null by loadFile.
            for (String locale : SpecificationWriter.LOCALES)
            {
                String name = dialog.getDialogId() + "_" + locale + ".properties";
                File file = new File(mPeerPath, name);
                if (file.isFile())
                    dialog.addLanguageResource(name, loadFile(file));
            }
            return dialog;
        }
        catch (RuntimeException e)
        {
            // Any runtime failure while reading ends the whole read with null: a malformed number,
            // an unknown enum or AddOn name, an unknown element tag or a bad colour.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Drops the documents.
     */
    public void releaseResouce()
    {
        // After this, getSpecification can no longer read the spec and returns null.
        mSpec = null;
        mAppExt = null;
    }

    /**
     * Whether the file is the single-file spec of a compatibility dialog (root CustomDialog).
     */
    public static boolean isCLEF(File file)
    {
        try
        {
            // Parses the whole file just to look at the root tag. The external DTD is not loaded
            // and entity references are not expanded. If the parser does not recognise the
            // feature, setFeature throws, and this, like a missing or malformed file, answers
            // false.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setExpandEntityReferences(false);
            return factory.newDocumentBuilder().parse(file).getDocumentElement().getTagName().equals("CustomDialog");
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static ByteBuffer loadFile(File file)
    {
        try
        {
            // Reads the file wholly into memory. The buffer wraps the array with position 0 and
            // its limit at the file length.
            return ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /**
     * The ui-extensions folder: the system property uitools.uiExtensionsFolder, by default
     * ~/.qualara/ui-extensions.
     */
    public static String getUIExtensionsFolderPath()
    {
        // The system property wins when set. Otherwise the path is built under user.home with the
        // platform separator.
        return System.getProperty("uitools.uiExtensionsFolder",
                System.getProperty("user.home") + File.separator + ".qualara" + File.separator + "ui-extensions");
    }

    /**
     * The folders listed in the environment variable QUALARA_CUSTOM_DIALOGS (separated by the path
     * separator); never null.
     */
    public static String[] getEnvVarCustomDialogFolders()
    {
        // An unset variable yields an empty array.
        String folders = System.getenv("QUALARA_CUSTOM_DIALOGS");
        List<String> out = new ArrayList<String>();
        // The value is split on File.pathSeparator, blank entries are dropped and the rest
        // trimmed. With ; as the separator, "a; ;b" gives [a, b].
        if (folders != null)
            for (String f : folders.split(File.pathSeparator))
                if (f.trim().length() > 0)
                    out.add(f.trim());
        return out.toArray(new String[0]);
    }

    /**
     * The per-user folder of custom dialogs: the system property uitools.customDialogsFolder, by
     * default ~/.qualara/CustomDialogs.
     */
    public static String getAppDataCustomCFEFolderPath()
    {
        return System.getProperty("uitools.customDialogsFolder",
                System.getProperty("user.home") + File.separator + ".qualara" + File.separator + "CustomDialogs");
    }

    /**
     * The element name of a definition's class.
     */
    static String tagOf(PanelElementDefinition e)
    {
        // Only the exact runtime class matches, not a subclass. Anything unlisted throws
        // IllegalArgumentException carrying its class name.
        for (int i = 0; i < CLASSES.length; i++)
            if (CLASSES[i] == e.getClass())
                return TAGS[i];
        throw new IllegalArgumentException(e.getClass().getName());
    }

    private DialogDefinition readDialog(Element el, DialogDefinition parent, AppType appType)
    {
        // parent is null for the top dialog and the owning dialog for a sub-dialog.
        DialogDefinition d = new DialogDefinition(parent, appType);
        d.setDialogId(el.getAttribute("id"));
        d.setDialogTitle(el.getAttribute("title"));
        // Enum attributes fall back to the definition's current value, so an absent attribute
        // keeps whatever the constructor set.
        d.setScriptType(enumOf(ScriptType.class, el, "scriptType", d.getScriptType()));
        d.setIsModal(bool(el, "modal", true));
        d.setIsCompatMode(bool(el, "compatMode", false));
        d.setTabbed(bool(el, "tabbed", false));
        d.setCanScore(bool(el, "canScore", false));
        d.setNodeType(enumOf(NodeType.class, el, "nodeType", d.getNodeType()));
        d.setNodePalette(enumOf(PaletteType.class, el, "nodePalette", d.getNodePalette()));
        // Icon and help paths go under the writer's image and help sub-folders only for Extension
        // specs; for a CustomDialog root they sit in the peer folder itself. An empty attribute
        // stays "".
        d.setNodeIconFile(resolve(el.getAttribute("nodeIcon"), mCF ? SpecificationWriter.IMAGE_FOLDER : null));
        d.setHelpFileName(resolve(el.getAttribute("helpFile"), mCF ? SpecificationWriter.HELP_FOLDER : null));
        d.setCustomPropertiesFile(resolve(el.getAttribute("customProperties"), null));
        d.setDatasetSeletorId(el.getAttribute("datasetSelectorId"));
        // This placement can be overwritten later by getSpecification from app-extension.xml.
        readMenuItem(child(el, "UserInterface"), d);
        // Each child's text must be an exact AddOnType constant name, surrounding whitespace
        // included; otherwise valueOf throws and the whole read fails.
        for (Element addOn : children(child(el, "RequiredAddOns")))
            d.getRequiredAddOns().add(AddOnType.valueOf(addOn.getTextContent()));
        d.setDialogSyntax(text(el, "Syntax"));
        d.setRScoringScript(text(el, "ScoringScript"));
        // Only direct Panel children are read here. They are handed to addPanel with index -1 in
        // document order; other panel content is reached by recursion in fill.
        for (Element p : children(el))
            if (p.getTagName().equals("Panel"))
                d.addPanel((PanelDefinition) readElement(p, d), -1);
        // Set after the panels are added; an absent attribute gives -1.
        d.setCurrentPanel(integer(el, "currentPanel", -1));
        return d;
    }

    private static void readMenuItem(Element userInterface, DialogDefinition d)
    {
        // userInterface may be null, in which case child returns null and the dialog is left
        // unchanged.
        Element item = child(userInterface, "MenuItem");
        if (item == null)
            return;
        // The dialog's own CommandLocation is updated in place. Absent path or title become ""
        // through getAttribute, and an absent offset becomes 0.
        CommandLocation loc = d.getCommandLocation();
        loc.setCommandPath(item.getAttribute("path"));
        loc.setCommandTitle(item.getAttribute("title"));
        loc.setMenuItemOffset(integer(item, "offset", 0));
    }

    /**
     * The file name resolved against the peer path (and its sub-folder), or "" for none.
     */
    private String resolve(String name, String folder)
    {
        // An empty name stays empty rather than becoming the folder path.
        if (name.length() == 0)
            return "";
        // With peer path /specs, folder img and name a.png the result is /specs/img/a.png, using
        // the platform separator.
        File dir = folder == null ? new File(mPeerPath) : new File(mPeerPath, folder);
        return new File(dir, name).getPath();
    }

    private PanelElementDefinition readElement(Element el, DialogDefinition owner)
    {
        // Construction and filling are separate because some definitions take attribute values as
        // constructor arguments, while fill alone is reused on radio items the group creates
        // itself.
        PanelElementDefinition e = create(el, owner);
        fill(e, el, owner);
        return e;
    }

    /**
     * A new definition of the element's kind, made with the constructor arguments the element holds.
     */
    private PanelElementDefinition create(Element el, DialogDefinition owner)
    {
        String tag = el.getTagName();
        // quoteHandling defaults to Syntax. It is read here for the constructors and read again in
        // fill for the setter.
        QuoteHandlingType quote = enumOf(QuoteHandlingType.class, el, "quoteHandling", QuoteHandlingType.Syntax);
        PanelElementDefinition e;
        if (tag.equals("ComboBox"))
            e = new ComboBoxDefinition(quote);
        else if (tag.equals("ListBox"))
            e = new ListBoxDefinition(quote);
        else if (tag.equals("Edit"))
            e = new EditCtrlDefinition(enumOf(ParseType.class, el, "parseType", null), quote);
        else if (tag.equals("Spinner"))
            e = new SpinnerDefinition(enumOf(ParseType.class, el, "parseType", null));
        else if (tag.equals("Table"))
            e = new TableDefinition(quote);
        else if (tag.equals("ColorPicker"))
            e = new ColorPickerDefinition(el.getAttribute("defaultValue").length() == 0 ? null
                    : Color.decode(el.getAttribute("defaultValue")));
        else if (tag.equals("TextArea"))
            e = new TextAreaDefinition(bool(el, "bundle", true));
        else if (tag.equals("SubDialogButton"))
        {
            // The button carries a whole nested dialog. It is read recursively with the owner as
            // parent and the owner's app type, so its CustomDialog child is required.
            SubDlgButtonDefinition b = new SubDlgButtonDefinition(owner);
            b.setDialogDefinition(readDialog(child(el, "CustomDialog"), owner, owner.getAppType()));
            e = b;
        }
        else
        {
            // Remaining tags are built reflectively. An unknown tag gives index -1, and the array
            // access then throws ArrayIndexOutOfBoundsException, reported like a missing
            // constructor as an IllegalArgumentException naming the tag.
            int i = java.util.Arrays.asList(TAGS).indexOf(tag);
            try
            {
                e = (PanelElementDefinition) CLASSES[i].getConstructor().newInstance();
            }
            catch (ReflectiveOperationException | ArrayIndexOutOfBoundsException x)
            {
                throw new IllegalArgumentException("Unknown element " + tag, x);
            }
        }
        return e;
    }

    /**
     * Sets the properties the element holds on the definition.
     */
    private void fill(PanelElementDefinition e, Element el, DialogDefinition owner)
    {
        QuoteHandlingType quote = enumOf(QuoteHandlingType.class, el, "quoteHandling", QuoteHandlingType.Syntax);
        e.setControlId(el.getAttribute("id"));
        e.setTitle(el.getAttribute("title"));
        e.setTip(el.getAttribute("tip"));
        // An absent mnemonic gives null rather than 0, keeping "no mnemonic" distinct from key
        // code 0.
        e.setMnemonicKey(el.getAttribute("mnemonic").length() == 0 ? null : integer(el, "mnemonic", 0));
        // Absent coordinates give 0, so an element without x and y sits at the origin.
        e.setPosition(new Point(integer(el, "x", 0), integer(el, "y", 0)));
        e.setRequired(bool(el, "required", false));
        e.setIsLabelAbove(bool(el, "labelAbove", false));
        // Each Condition child adds one condition; absent attributes become "".
        for (Element c : children(el))
            if (c.getTagName().equals("Condition"))
            {
                ControlCondition cond = new ControlCondition(c.getAttribute("control"), c.getAttribute("operator"),
                        c.getAttribute("value"));
                cond.setChildControlName(c.getAttribute("child"));
                e.addCtrlCondition(cond);
            }
        // This is a plain if, not part of the chain below, so a ControlDefinition still gets its
        // kind-specific properties there.
        if (e instanceof ControlDefinition)
        {
            ((ControlDefinition) e).setQuoteHandleType(quote);
            ((ControlDefinition) e).setControlSyntax(text(el, "Syntax"));
        }
        // Only the first matching branch of this chain runs for an element, so a type matching two
        // tests gets only the earlier branch.
        if (e instanceof PanelDefinition)
        {
            ((PanelDefinition) e).setPanelSyntax(text(el, "Syntax"));
            // Children recurse through readElement with the same owner. elementChildren keeps only
            // tags listed in TAGS, so Condition, Syntax and RadioItem children are not read here.
            for (Element c : elementChildren(el))
                ((PanelDefinition) e).addPanelElement(readElement(c, owner));
        }
        else if (e instanceof RadioItemDefinition)
        {
            RadioItemDefinition r = (RadioItemDefinition) e;
            r.setIsDefault(bool(el, "default", false));
            r.setHasSubGroup(bool(el, "hasSubGroup", false));
            r.setControlSyntax(text(el, "Syntax"));
            // A radio item's nested elements are read into the item itself, after its own flags
            // and syntax.
            for (Element c : elementChildren(el))
                r.addPanelElement(readElement(c, owner));
        }
        else if (e instanceof RadioGroupDefinition)
        {
            RadioGroupDefinition g = (RadioGroupDefinition) e;
            for (Element c : children(el))
                if (c.getTagName().equals("RadioItem"))
                {
                    // Each RadioItem is added to the group as a blank entry and then filled in
                    // place through the last index, so the properties land on the object the group
                    // holds.
                    g.addRadioItem("", "", null, -1);
                    fill(g.getRadioItem(g.radioItemCount() - 1), c, owner);
                }
        }
        else if (e instanceof CheckBoxDefinition)
        {
            CheckBoxDefinition c = (CheckBoxDefinition) e;
            c.setDefaultState(bool(el, "defaultState", false));
            c.setCheckedSyntax(text(el, "CheckedSyntax"));
            c.setUncheckedSyntax(text(el, "UncheckedSyntax"));
        }
        else if (e instanceof ListDefinition)
        {
            ListDefinition l = (ListDefinition) e;
            // The list's kind-specific settings come first; Item children are appended at the end
            // of the branch.
            l.setDynamicSourceType(bool(el, "dynamicSource", false));
            l.setTargetListId(el.getAttribute("targetListId"));
            l.setSourceType(enumOf(ListDefinition.ValueSourceType.class, el, "sourceType", l.getSourceType()));
            l.setUseValues(bool(el, "useValues", false));
            l.setCustomAttrName(el.getAttribute("customAttrName"));
            if (l instanceof ComboBoxDefinition)
                ((ComboBoxDefinition) l).setEditable(bool(el, "editable", false));
            if (l instanceof ListBoxDefinition)
            {
                ListBoxDefinition b = (ListBoxDefinition) l;
                b.setSelectionType(enumOf(ListBoxDefinition.SelectionType.class, el, "selectionType", b.getSelectionType()));
                b.setMinFields(integer(el, "minFields", b.getMinFields()));
                b.setMaxFields(integer(el, "maxFields", b.getMaxFields()));
                b.setSeparatorType(enumOf(SeparatorType.class, el, "separatorType", b.getSeparatorType()));
            }
            // Each Item child becomes an entry with its title, Syntax text, id and default flag,
            // appended after any entries the list already holds.
            for (Element c : children(el))
                if (c.getTagName().equals("Item"))
                    l.getListItems().add(new ListDefinition.ListItem(c.getAttribute("title"), text(c, "Syntax"),
                            c.getAttribute("id"), bool(c, "default", false)));
        }
        else if (e instanceof VarListDefinition)
        {
            VarListDefinition v = (VarListDefinition) e;
            // filter is read as one integer bit set; an absent attribute keeps the current bits.
            v.setFilterBits(integer(el, "filter", v.getFilterBits()));
            v.setFieldSourceID(el.getAttribute("fieldSourceId"));
            if (e instanceof SrcListDefinition)
                ((SrcListDefinition) e).setTransferOp(enumOf(SrcListDefinition.TransferOp.class, el, "transferOp",
                        SrcListDefinition.TransferOp.move));
            if (e instanceof TargetListDefinition)
            {
                TargetListDefinition t = (TargetListDefinition) e;
                // multiItemList defaults to true, unlike most flags here.
                t.setIsMultiItemList(bool(el, "multiItemList", true));
                t.setMinFields(integer(el, "minFields", t.getMinFields()));
                t.setMaxFields(integer(el, "maxFields", t.getMaxFields()));
                t.setSeparatorType(enumOf(SeparatorType.class, el, "separatorType", t.getSeparatorType()));
                t.setDefaultVisibleItem(integer(el, "defaultVisibleItem", t.getDefaultVisibleItem()));
            }
            if (e instanceof FieldChooserDefinition)
            {
                FieldChooserDefinition f = (FieldChooserDefinition) e;
                f.setChooserType(enumOf(FieldChooserDefinition.ChooserType.class, el, "chooserType", f.getChooserType()));
                f.setMinFields(integer(el, "minFields", f.getMinFields()));
                f.setMaxFields(integer(el, "maxFields", f.getMaxFields()));
                f.setSeparatorType(enumOf(SeparatorType.class, el, "separatorType", f.getSeparatorType()));
                f.setQuotationMarkType(enumOf(FieldChooserDefinition.QuotationMarkType.class, el, "quotationMarkType",
                        f.getQuotationMarkType()));
                f.setFieldSourceInclude(bool(el, "fieldSourceInclude", true));
            }
        }
        else if (e instanceof ValueControlDefinition)
        {
            ValueControlDefinition v = (ValueControlDefinition) e;
            v.setDefaultValue(el.getAttribute("defaultValue"));
            // Absent min, max or step become Double.NaN, not null.
            v.setMinValue(number(el, "min"));
            v.setMaxValue(number(el, "max"));
            v.setStepSize(number(el, "step"));
            if (e instanceof EditCtrlDefinition)
            {
                EditCtrlDefinition d = (EditCtrlDefinition) e;
                d.setDisplayType(enumOf(EditCtrlDefinition.DisplayType.class, el, "displayType", d.getDisplayType()));
                // numCols defaults to 0 regardless of the definition's current value.
                d.setNumCols(integer(el, "numCols", 0));
                d.setIsPasswordField(bool(el, "passwordField", false));
                d.setEncryptSyntax(bool(el, "encryptSyntax", false));
            }
        }
        else if (e instanceof DatasetSelectorDefinition)
            ((DatasetSelectorDefinition) e).setIncludeActiveDataset(bool(el, "includeActiveDataset", true));
        else if (e instanceof FileSystemBrowserDefinition)
        {
            FileSystemBrowserDefinition f = (FileSystemBrowserDefinition) e;
            f.setOpenDialog(bool(el, "openDialog", true));
            f.setDirectoryBrowser(bool(el, "directoryBrowser", false));
            f.setServerFileSystem(bool(el, "serverFileSystem", false));
            f.setDefaultValue(el.getAttribute("defaultValue"));
            // Each Filter child adds a filter item; an absent type gives a null FilterType.
            for (Element c : children(el))
                if (c.getTagName().equals("Filter"))
                    f.getFilterList().add(new FileSystemBrowserDefinition.FilterItem(c.getAttribute("text"),
                            c.getAttribute("pattern"), enumOf(FileSystemBrowserDefinition.FilterType.class, c, "type", null)));
        }
        else if (e instanceof StaticImageDefinition)
            ((StaticImageDefinition) e).setImageName(el.getAttribute("imageName"));
        else if (e instanceof TableDefinition)
        {
            TableDefinition t = (TableDefinition) e;
            t.setMinRowNum(integer(el, "minRows", t.getMinRowNum()));
            t.setMaxRowNum(integer(el, "maxRows", t.getMaxRowNum()));
            t.setAllowReorderRows(bool(el, "allowReorderRows", false));
            t.setKeyProviderName(el.getAttribute("keyProvider"));
            t.setKeyAttribute(el.getAttribute("keyAttribute"));
            for (Element c : children(el))
                if (c.getTagName().equals("Column"))
                {
                    // An absent quoteHandling on a column gives null, unlike the element-level
                    // default of Syntax.
                    TableColItem col = new TableColItem(c.getAttribute("id"), integer(c, "index", 0),
                            enumOf(QuoteHandlingType.class, c, "quoteHandling", null));
                    col.setColName(c.getAttribute("title"));
                    // An absent width becomes Integer.MAX_VALUE.
                    col.setColWidth(integer(c, "width", Integer.MAX_VALUE));
                    col.setContentType(enumOf(TableColItem.ColContentType.class, c, "contentType", col.getContentType()));
                    col.setDefaultValue(c.getAttribute("defaultValue"));
                    col.setSeparatorType(enumOf(SeparatorType.class, c, "separatorType", col.getSeparatorType()));
                    col.setSepTypeCustom(c.getAttribute("separatorCustom"));
                    col.setQuoted(bool(c, "quoted", false));
                    col.setColSyntax(text(c, "Syntax"));
                    t.getColumns().add(col);
                }
        }
    }

    /**
     * Returns the first direct child element with the tag, or null. A null parent gives null
     * because children returns an empty list.
     */
    private static Element child(Element el, String name)
    {
        for (Element c : children(el))
            if (c.getTagName().equals(name))
                return c;
        return null;
    }

    /**
     * The child elements, in order; none for null.
     */
    private static List<Element> children(Element el)
    {
        List<Element> out = new ArrayList<Element>();
        // Text, comment and other non-element nodes are skipped; a null element yields an empty
        // list.
        for (Node n = el == null ? null : el.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                out.add((Element) n);
        return out;
    }

    /**
     * The child elements that are panel elements (not radio items).
     */
    private static List<Element> elementChildren(Element el)
    {
        List<Element> out = new ArrayList<Element>();
        for (Element c : children(el))
            if (java.util.Arrays.asList(TAGS).contains(c.getTagName()) && !c.getTagName().equals("RadioItem"))
                out.add(c);
        return out;
    }

    private static String text(Element el, String name)
    {
        // A missing child gives "". getTextContent includes all descendant text, whitespace
        // included.
        Element c = child(el, name);
        return c == null ? "" : c.getTextContent();
    }

    private static boolean bool(Element el, String name, boolean def)
    {
        String v = el.getAttribute(name);
        // Any value other than true, in any case, reads as false: "yes" gives false. Only an
        // absent or empty attribute takes the default.
        return v.length() == 0 ? def : Boolean.parseBoolean(v);
    }

    private static int integer(Element el, String name, int def)
    {
        String v = el.getAttribute(name);
        // Non-integer text such as 1.5 makes parseInt throw NumberFormatException, which ends the
        // whole read with null in getSpecification.
        return v.length() == 0 ? def : Integer.parseInt(v);
    }

    private static Double number(Element el, String name)
    {
        String v = el.getAttribute(name);
        // Double.valueOf also accepts forms such as 1e3 or NaN.
        return v.length() == 0 ? Double.NaN : Double.valueOf(v);
    }

    private static <E extends Enum<E>> E enumOf(Class<E> type, Element el, String name, E def)
    {
        String v = el.getAttribute(name);
        // The name must match a constant exactly, case included, or valueOf throws
        // IllegalArgumentException.
        return v.length() == 0 ? def : Enum.valueOf(type, v);
    }
}
