/*
 * Turns a DialogDefinition into XML spec files with the DOM API, and writes the files that go
 * beside them. writeCFStream and writeClefStream first run validate, which adds messages to the
 * shared error list. They then build a Document with the static add, set and addText helpers, and
 * writeDialog and writeElement walk the panels, their elements and any sub-dialogs recursively.
 * save writes the document as indented UTF-8. writeSiblings then writes the base properties from
 * the same tree and the language resources renamed to the base name, and copies the custom
 * properties file, the node icon and the help files. Write and copy failures are recorded in the
 * error list and make the boolean result false rather than throwing.
 */
package com.qualara.uitools.ui_builder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ColorPickerDefinition;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CommandLocation;
import com.qualara.uitools.ui_builder.definition.ControlCondition;
import com.qualara.uitools.ui_builder.definition.ControlDefinition;
import com.qualara.uitools.ui_builder.definition.DatasetSelectorDefinition;
import com.qualara.uitools.ui_builder.definition.DialogDefinition;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition;
import com.qualara.uitools.ui_builder.definition.FileSystemBrowserDefinition;
import com.qualara.uitools.ui_builder.definition.ListBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ListDefinition;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.PanelElementDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.RadioItemDefinition;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.StaticImageDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.TableColItem;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import com.qualara.uitools.ui_builder.definition.TextAreaDefinition;
import com.qualara.uitools.ui_builder.definition.ValueControlDefinition;
import com.qualara.uitools.ui_builder.definition.VarListDefinition;

/**
 * Writes a dialog definition as spec files: extension.xml (the CustomDialog tree wrapped in an
 * Extension), app-extension.xml, module.xml, or the single-file &lt;id&gt;.xml of a compatibility
 * dialog, and beside them the base &lt;id&gt;.properties, the language resources, the custom
 * properties file, the node icon and the help files. SpecificationBuilder reads them back.
 */
public class SpecificationWriter
{
    /**
     * Sub-folder for help files in the extension layout (writeSiblings with cf true); the
     * compatibility layout puts them flat beside the spec.
     */
    static final String HELP_FOLDER = "helps";
    /**
     * Sub-folder for the node icon in the extension layout only; the compatibility layout copies
     * the icon beside the spec.
     */
    static final String IMAGE_FOLDER = "images";
    /** Locale suffixes of the language resource and help files. */
    static final String[] LOCALES = { "de", "es", "fr", "it", "ja", "ko", "pl", "pt_BR", "ru", "zh_CN", "zh_TW" };
    /** An id names files, resource keys and %%id%% tokens: no blanks, path or token characters. */
    private static final String ID_PATTERN = "[^\\s\\\\/:*?\"<>|%=]+";

    /**
     * The dialog written by every write method except writeHelpFiles, which takes the dialog it is
     * given.
     */
    private final DialogDefinition mDialog;
    /**
     * Used in file names, in the Extension, Feature and Bundle ids, as the top CustomDialog id and
     * in its title key; sub-dialogs keep their own dialog ids everywhere.
     */
    private final String mBaseName;
    /**
     * Holds messages across calls and is never cleared here, so a caller can read every failure
     * after the writes.
     */
    private final Vector<String> mErrors = new Vector<String>();

    /**
     * Writes under the dialog's own id.
     */
    public SpecificationWriter(DialogDefinition dialog)
    {
        this(dialog, false);
    }

    /**
     * With needRandomID the files are written under a random id rather than the dialog id, so that
     * a preview does not clash with an installed extension.
     */
    public SpecificationWriter(DialogDefinition dialog, boolean needRandomID)
    {
        mDialog = dialog;
        // The random id is "cdb" plus the UUID's 32 hex digits with its four hyphens removed, 35
        // characters in all.
        mBaseName = needRandomID ? "cdb" + UUID.randomUUID().toString().replace("-", "") : dialog.getDialogId();
    }

    /**
     * The id the files are written under: the random id, or the dialog id when none was asked for.
     */
    public String getRandomID()
    {
        return mBaseName;
    }

    /**
     * The messages of the failed writes and checks.
     */
    public Vector<String> getErrors()
    {
        // Returns the live vector, not a copy, so callers see messages added later and can clear
        // it between runs.
        return mErrors;
    }

    /**
     * Writes extension.xml at the path and the base properties beside it; with writeResources also
     * the language resources, the custom properties file and the node icon (under images/), with
     * writeHelp also the help files (under helps/).
     */
    public boolean writeCFStream(String path, boolean writeResources, boolean writeHelp)
    {
        // When validation adds an error, the method returns before anything is written, so a bad
        // id leaves no files behind.
        if (!validate())
            return false;
        Document doc = newDocument();
        // With no parent, add appends the element straight to the document as its root.
        Element root = add(doc, null, "Extension");
        root.setAttribute("formatVersion", "1");
        Element details = add(doc, root, "ExtensionDetails");
        details.setAttribute("id", mBaseName);
        details.setAttribute("providerTag", "custom");
        details.setAttribute("label", mDialog.getDialogTitle());
        details.setAttribute("version", "1.0");
        // Resources/Bundle points at the base properties by the base name; writeSiblings writes
        // that file as <base>.properties beside the spec.
        Element bundle = add(doc, add(doc, root, "Resources"), "Bundle");
        bundle.setAttribute("id", "bundle");
        bundle.setAttribute("type", "properties");
        bundle.setAttribute("path", mBaseName);
        Element feature = add(doc, root, "Feature");
        feature.setAttribute("id", mBaseName);
        // The dialog tree goes inside the Feature under the base name, so its id matches the
        // Feature and the bundle.
        feature.appendChild(writeDialog(doc, mDialog, mBaseName));
        // Runs after the dialog is appended, so Properties and the TableControls follow the
        // CustomDialog inside the Feature, and each Structure is appended at the root after the
        // Feature.
        writeNodeProperties(doc, root, feature, mDialog);
        // getAbsoluteFile comes first so a bare file name such as "extension.xml" still has a
        // parent folder; getParentFile on that relative name alone would return null.
        File dir = new File(path).getAbsoluteFile().getParentFile();
        // The && short-circuits, so a failed save skips the sibling files.
        return save(doc, path) && writeSiblings(dir, writeResources, writeHelp, true);
    }

    /**
     * What the data-mining host gives the node of the dialog and its peer: the script templates and
     * each control's syntax as properties with their defaults, and each table as a structure
     * property (a TableControl) whose columns carry their syntax, delimiter and quoting.
     */
    private static void writeNodeProperties(Document doc, Element root, Element feature, DialogDefinition dialog)
    {
        Element props = add(doc, feature, "Properties");
        // The two script templates become properties whose default is the script text; set leaves
        // defaultValue out when the text is null.
        addProperty(doc, props, "script", dialog.getDialogSyntax());
        addProperty(doc, props, "scoringScript", dialog.getRScoringScript());
        // The table check below is outside the else chain, so a table element also gets whatever
        // the branch above adds for its type.
        for (PanelElementDefinition e : dialog.getAllElements())
        {
            if (e instanceof CheckBoxDefinition)
            {
                addProperty(doc, props, e.getControlId(), String.valueOf(((CheckBoxDefinition) e).getDefaultState()));
                // Both syntaxes share one value, joined by the plus-minus sign U+00B1; for
                // example, checked "A" and unchecked "B" give "A±B".
                addProperty(doc, props, e.getControlId() + "_syntax", ((CheckBoxDefinition) e).getCheckedSyntax()
                        + "\u00B1" + ((CheckBoxDefinition) e).getUncheckedSyntax());
            }
            else if (e instanceof ControlDefinition)
            {
                // Only value controls carry a default; other controls get just the <id>_syntax
                // property.
                if (e instanceof ValueControlDefinition)
                    addProperty(doc, props, e.getControlId(), ((ValueControlDefinition) e).getDefaultValue());
                addProperty(doc, props, e.getControlId() + "_syntax", ((ControlDefinition) e).getControlSyntax());
            }
            // A table's own property has no default. Its structure attribute names the Structure
            // with the same id, and the TableControl in the Feature points back at the property.
            if (e instanceof TableDefinition)
            {
                set(addProperty(doc, props, e.getControlId(), null), "structure", e.getControlId());
                set(add(doc, feature, "TableControl"), "property", e.getControlId());
                // Structure is placed at the root, not in the Feature, with one Attribute per
                // column in column order.
                Element structure = add(doc, root, "Structure");
                set(structure, "id", e.getControlId());
                for (TableColItem col : ((TableDefinition) e).getColumns())
                {
                    // quoteType is a double quote for quoted columns and empty otherwise; the
                    // empty value is still written, because set skips only null.
                    Element att = add(doc, structure, "Attribute");
                    set(att, "id", col.getColId());
                    set(att, "syntax", col.getColSyntax());
                    set(att, "delimiter", col.getDelimiter());
                    set(att, "quoteType", col.isQuoted() ? "\"" : "");
                }
            }
        }
    }

    /**
     * Returns the Property so the caller can add more attributes, such as structure; a null
     * default leaves defaultValue out.
     */
    private static Element addProperty(Document doc, Element props, String id, String defaultValue)
    {
        Element p = add(doc, props, "Property");
        set(p, "id", id);
        set(p, "defaultValue", defaultValue);
        return p;
    }

    /**
     * Writes app-extension.xml: the menu location and the required add-ons.
     */
    public boolean writeAppExtensionsStream(String path)
    {
        // This method does not call validate; the base name goes into the file as it is.
        Document doc = newDocument();
        Element root = add(doc, null, "AppExtension");
        root.setAttribute("id", mBaseName);
        // The action is named from the base name plus "_action", the same name writeDialog gives
        // the top dialog's menu item, so both files refer to one action.
        addMenuItem(doc, root, mDialog, mBaseName);
        addAddOns(doc, root, mDialog);
        return save(doc, path);
    }

    /**
     * Writes module.xml, which names the extension file and the peer jar.
     */
    public boolean writeCFModuleStream(String path)
    {
        Document doc = newDocument();
        Element root = add(doc, null, "Module");
        root.setAttribute("id", mBaseName);
        // The fixed path means writeCFStream's output must be saved as extension.xml in the same
        // folder as module.xml for the two to match.
        add(doc, root, "Extension").setAttribute("path", "extension.xml");
        add(doc, root, "Peer").setAttribute("jar", "cdb_peer.jar");
        return save(doc, path);
    }

    /**
     * Writes the single-file spec of a compatibility dialog with all its files beside it.
     */
    public boolean writeClefStream(String path)
    {
        return writeClefStream(path, true, true);
    }

    /**
     * Writes the single-file spec &lt;id&gt;.xml (root CustomDialog) and the base properties; the
     * flags as for writeCFStream, with every file flat beside the spec.
     */
    public boolean writeClefStream(String path, boolean writeResources, boolean writeHelp)
    {
        // As in writeCFStream, a failed check writes nothing.
        if (!validate())
            return false;
        Document doc = newDocument();
        // The CustomDialog element is the document root itself, with no Extension wrapper.
        doc.appendChild(writeDialog(doc, mDialog, mBaseName));
        File dir = new File(path).getAbsoluteFile().getParentFile();
        // false selects the flat layout in writeSiblings, so the icon and help files go next to
        // the spec rather than into images/ and helps/.
        return save(doc, path) && writeSiblings(dir, writeResources, writeHelp, false);
    }

    /**
     * Copies the help file of the dialog, and with subDialogs those of its sub-dialogs, into the
     * folder, each with its localised variants (name_xx.ext beside it).
     */
    public boolean writeHelpFiles(DialogDefinition dialog, String folder, boolean subDialogs)
    {
        // The folder is created by copyFile only when a file is actually copied into it.
        boolean ok = copyHelp(dialog.getHelpFileName(), new File(folder));
        // ok &= keeps going after a failure so each sub-dialog is still tried; passing true on the
        // recursion reaches sub-dialogs at every depth.
        if (subDialogs)
            for (DialogDefinition sub : subDialogs(dialog))
                ok &= writeHelpFiles(sub, folder, true);
        return ok;
    }

    /**
     * The folder where compatibility dialogs are deployed, or null when it cannot be made.
     */
    public static String getDeploymentFolder()
    {
        return getDeploymentFolder(false);
    }

    /**
     * As getDeploymentFolder(), or its "backup" sub-folder.
     */
    public static String getDeploymentFolder(boolean backup)
    {
        // SpecificationBuilder supplies the base path.
        File dir = new File(SpecificationBuilder.getAppDataCustomCFEFolderPath());
        if (backup)
            dir = new File(dir, "backup");
        // Returns the path only when the folder exists or could be created and is writable; a
        // folder that exists but is read-only gives null.
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite() ? dir.getPath() : null;
    }

    /**
     * Checks the dialog ids and that every element id is set, well formed and unique across the
     * dialog and its sub-dialogs.
     */
    private boolean validate()
    {
        // The count is taken first because mErrors keeps earlier messages; the check passes only
        // when this run adds none.
        int count = mErrors.size();
        // One set is shared by the dialog and all its sub-dialogs, so an id repeated in a
        // sub-dialog counts as a duplicate.
        Set<String> ids = new HashSet<String>();
        validate(mDialog, ids);
        return mErrors.size() == count;
    }

    /**
     * Recursive step that adds a message for each bad id rather than stopping at the first.
     */
    private void validate(DialogDefinition dialog, Set<String> ids)
    {
        // The dialog id, not the base name, is checked, and it shares the set with control ids, so
        // a control that reuses its dialog's id is reported.
        validateId("dialog", dialog.getDialogId(), ids);
        for (PanelElementDefinition e : dialog.getAllElements())
        {
            validateId("control", e.getControlId(), ids);
            // Sub-dialogs are checked depth first, at the point where their button is met.
            if (e instanceof SubDlgButtonDefinition)
                validate(((SubDlgButtonDefinition) e).getDialogDefinition(), ids);
        }
    }

    private void validateId(String kind, String id, Set<String> ids)
    {
        // matches needs the whole id to fit ID_PATTERN, so an empty id fails, as does one with a
        // blank, slash, colon, percent or equals sign; "my id" is invalid, for example. An invalid
        // id never enters the set, so it is reported once as invalid and never as a duplicate.
        if (!id.matches(ID_PATTERN))
            mErrors.add(String.format("The %s id \"%s\" is not valid.", kind, id));
        else if (!ids.add(id))
            mErrors.add(String.format("The id \"%s\" is used more than once.", id));
    }

    /**
     * cf selects the extension layout with the images/ and helps/ sub-folders; ok &= lets every
     * step run even after an earlier one fails.
     */
    private boolean writeSiblings(File dir, boolean writeResources, boolean writeHelp, boolean cf)
    {
        // The base properties are written whatever the flags say.
        boolean ok = writeBaseProperties(new File(dir, mBaseName + ".properties"));
        if (writeResources)
        {
            for (Map.Entry<String, ByteBuffer> e : mDialog.getLanguageResources().entrySet())
            {
                String name = e.getKey();
                // Names that begin with the dialog id are renamed to begin with the base name.
                // With dialog id "mydlg" and base "cdb1", "mydlg_fr.properties" becomes
                // "cdb1_fr.properties"; other names are kept.
                if (name.startsWith(mDialog.getDialogId()))
                    name = mBaseName + name.substring(mDialog.getDialogId().length());
                // duplicate gives its own position and limit, so reading out the bytes does not
                // move the dialog's buffer, and a later write can read them again.
                ByteBuffer bytes = e.getValue().duplicate();
                // Only the bytes from position to limit are written.
                byte[] content = new byte[bytes.remaining()];
                bytes.get(content);
                ok &= writeBytes(new File(dir, name), content);
            }
            // The custom properties file always goes flat beside the spec, unlike the icon.
            ok &= copyFile(mDialog.getCustomPropertiesFile(), dir);
            // In the extension layout the icon goes under images/, which copyFile creates if
            // needed.
            ok &= copyFile(mDialog.getNodeIconFile(), cf ? new File(dir, IMAGE_FOLDER) : dir);
        }
        if (writeHelp)
            ok &= writeHelpFiles(mDialog, cf ? new File(dir, HELP_FOLDER).getPath() : dir.getPath(), true);
        return ok;
    }

    /**
     * The base properties: the dialog titles, and the label, tip and mnemonic of each element, list
     * item and table column, in the layout the builder's resource files use.
     */
    private boolean writeBaseProperties(File file)
    {
        // The TreeMap sorts the keys, so the file lists them in key order, and a key put twice
        // keeps its last value.
        TreeMap<String, String> props = new TreeMap<String, String>();
        addProperties(props, mDialog, mBaseName);
        StringBuilder sb = new StringBuilder("\uFEFF# Language properties for " + mBaseName + "\n# NLS_ENCODING=UTF-8.\n\n");
        for (Map.Entry<String, String> e : props.entrySet())
            sb.append(e.getKey()).append('=').append(e.getValue().replace("\\", "\\\\").replace("\r", "").replace("\n", "\\n")).append('\n');
        return writeBytes(file, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Fills one map for the dialog and, recursively, all its sub-dialogs.
     */
    private void addProperties(Map<String, String> props, DialogDefinition dialog, String id)
    {
        // Only the top dialog's title uses the base name; sub-dialogs recurse with their own
        // dialog ids, as writeDialog does.
        props.put(id + ".TITLE", dialog.getDialogTitle());
        for (PanelElementDefinition e : dialog.getAllElements())
        {
            // The label is put even when it is empty; each key is the element id plus a suffix.
            props.put(e.getControlId() + ".LABEL", e.getTitle());
            // A tooltip key is added only for a non-empty tip.
            if (e.getTip().length() > 0)
                props.put(e.getControlId() + ".TOOLTIP", e.getTip());
            if (e.getMnemonicKey() != null)
                props.put(e.getControlId() + ".MNEMONIC", String.valueOf((char) e.getMnemonicKey().intValue()));
            if (e instanceof ListDefinition)
                for (ListDefinition.ListItem item : ((ListDefinition) e).getListItems())
                    props.put(item.getIdentifier() + ".LABEL", item.getTitle());
            if (e instanceof TableDefinition)
                for (TableColItem col : ((TableDefinition) e).getColumns())
                    props.put(col.getColId() + ".LABEL", col.getColName());
            if (e instanceof SubDlgButtonDefinition)
            {
                DialogDefinition sub = ((SubDlgButtonDefinition) e).getDialogDefinition();
                addProperties(props, sub, sub.getDialogId());
            }
        }
    }

    /**
     * Copies the help file and any localised variants that exist beside it.
     */
    private boolean copyHelp(String helpFile, File folder)
    {
        // Having no help file is not an error.
        if (helpFile == null || helpFile.length() == 0)
            return true;
        File source = new File(helpFile);
        boolean ok = copyFile(helpFile, folder);
        String name = source.getName();
        // The locale goes before the last dot, so help.htm gives help_de.htm and help_pt_BR.htm; a
        // name with no dot just gets the suffix, as in help_de.
        int dot = name.lastIndexOf('.');
        for (String locale : LOCALES)
        {
            File variant = new File(source.getParentFile(), dot < 0 ? name + "_" + locale
                    : name.substring(0, dot) + "_" + locale + name.substring(dot));
            // Variants are optional, so a missing one is skipped. Once a copy fails, ok stays
            // false and the remaining variants are not copied.
            if (ok && variant.isFile())
                ok = copyFile(variant.getPath(), folder);
        }
        return ok;
    }

    /**
     * Copies the file into the folder; an empty name copies nothing.
     */
    private boolean copyFile(String path, File folder)
    {
        if (path == null || path.length() == 0)
            return true;
        File source = new File(path);
        File target = new File(folder, source.getName());
        try
        {
            // A missing source is raised as an IOException so it gets the same error message as a
            // failed copy.
            if (!source.isFile())
                throw new IOException("file not found");
            // Copying a file onto itself is skipped and counts as success, for example when the
            // help file already sits in the target folder.
            if (!source.getAbsoluteFile().equals(target.getAbsoluteFile()))
            {
                // The result of mkdirs is not checked; if the folder cannot be made, Files.copy
                // throws and the catch records it.
                folder.mkdirs();
                // REPLACE_EXISTING overwrites a copy left by an earlier write.
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return true;
        }
        catch (IOException e)
        {
            mErrors.add(String.format("Cannot copy file %s to %s: %s", path, folder, e.getMessage()));
            return false;
        }
    }

    /**
     * Writes the whole array at once, creating the file or truncating an existing one.
     */
    private boolean writeBytes(File file, byte[] content)
    {
        // try-with-resources closes the stream on success and on failure.
        try (OutputStream out = new FileOutputStream(file))
        {
            out.write(content);
            return true;
        }
        catch (IOException e)
        {
            mErrors.add(String.format("Cannot write file %s: %s", file, e.getMessage()));
            return false;
        }
    }

    /**
     * Writes the document to the path as indented UTF-8 XML.
     */
    private boolean save(Document doc, String path)
    {
        // The writer is fixed to UTF-8 so the bytes match the encoding the transformer declares in
        // the XML header.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8))
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            // The indent width goes through the xml.apache.org output key; OutputKeys.INDENT only
            // turns indenting on.
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            t.transform(new DOMSource(doc), new StreamResult(out));
            return true;
        }
        catch (Exception e)
        {
            // Any exception, including a transformer configuration error, is recorded rather than
            // thrown.
            mErrors.add(String.format("Cannot write file %s: %s", path, e.getMessage()));
            return false;
        }
    }

    /**
     * A fresh, empty DOM document for one output file.
     */
    private static Document newDocument()
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.setXmlStandalone(true);
            return doc;
        }
        catch (Exception e)
        {
            // A parser configuration failure cannot be recovered here, so it is rethrown unchecked
            // rather than added to mErrors.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the new element so calls can nest, as in add(doc, add(doc, root, "Resources"),
     * "Bundle").
     */
    private static Element add(Document doc, Element parent, String name)
    {
        // With a null parent the element becomes the document root, and a Document takes only one
        // root, so this is used once per document.
        Element el = doc.createElement(name);
        if (parent == null)
            doc.appendChild(el);
        else
            parent.appendChild(el);
        return el;
    }

    /**
     * A child element holding the text; nothing for empty text.
     */
    private static void addText(Document doc, Element parent, String name, String text)
    {
        // Null and empty text both add no element, so a missing child stands for either.
        if (text != null && text.length() > 0)
            add(doc, parent, name).appendChild(doc.createTextNode(text));
    }

    /**
     * The menu location of a dialog written under the id, as UserInterface/MenuItem.
     */
    private static void addMenuItem(Document doc, Element parent, DialogDefinition dialog, String id)
    {
        CommandLocation loc = dialog.getCommandLocation();
        // UserInterface wraps a single MenuItem; attributes go through set, so a null path, title
        // or offset is left out.
        Element item = add(doc, add(doc, parent, "UserInterface"), "MenuItem");
        set(item, "action", id + "_action");
        set(item, "path", loc.getCommandPath());
        set(item, "title", loc.getCommandTitle());
        set(item, "offset", loc.getMenuItemOffset());
    }

    private static void addAddOns(Document doc, Element parent, DialogDefinition dialog)
    {
        // RequiredAddOns is written even when there are no add-ons, as an empty element; each
        // add-on is written as its enum constant name.
        Element addOns = add(doc, parent, "RequiredAddOns");
        for (AddOnType type : dialog.getRequiredAddOns())
            addText(doc, addOns, "AddOn", type.name());
    }

    private static void set(Element el, String name, Object value)
    {
        // Enums are written by name(), everything else by toString(), so true becomes "true" and 3
        // becomes "3"; a null value writes nothing.
        if (value != null)
            el.setAttribute(name, value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
    }

    private static String fileName(String path)
    {
        // Keeps only the last path part, which is the name copyFile gives the copy; a path ending
        // in icons/node.png gives node.png, and an empty path stays empty.
        return path.length() == 0 ? "" : new File(path).getName();
    }

    /**
     * The CustomDialog element of a dialog written under the id.
     */
    private Element writeDialog(Document doc, DialogDefinition dialog, String id)
    {
        // The element is created detached, and the caller appends it to the Feature, the document
        // or a sub-dialog button. currentPanel is the index of the current panel in the panel
        // list, or -1 if it is not in the list.
        Element el = doc.createElement("CustomDialog");
        set(el, "id", id);
        set(el, "title", dialog.getDialogTitle());
        set(el, "appType", dialog.getAppType());
        set(el, "scriptType", dialog.getScriptType());
        set(el, "modal", dialog.isModal());
        set(el, "compatMode", dialog.IsCompatMode());
        set(el, "tabbed", dialog.IsTabbedDlg());
        set(el, "currentPanel", dialog.getPanels().indexOf(dialog.getCurrentPanel()));
        set(el, "canScore", dialog.canScore());
        set(el, "nodeType", dialog.getNodeType());
        set(el, "nodePalette", dialog.getNodePalette());
        set(el, "nodeIcon", fileName(dialog.getNodeIconFile()));
        set(el, "helpFile", fileName(dialog.getHelpFileName()));
        set(el, "customProperties", fileName(dialog.getCustomPropertiesFile()));
        set(el, "datasetSelectorId", dialog.getDatasetSeletorId());
        // Each CustomDialog, sub-dialogs included, gets its own menu item and add-ons, with the
        // action named from that dialog's id.
        addMenuItem(doc, el, dialog, id);
        addAddOns(doc, el, dialog);
        // An empty syntax adds no Syntax child.
        addText(doc, el, "Syntax", dialog.getDialogSyntax());
        addText(doc, el, "ScoringScript", dialog.getRScoringScript());
        // Only panels are direct children; writeElement nests the controls inside them.
        for (PanelDefinition panel : dialog.getPanels())
            el.appendChild(writeElement(doc, panel));
        return el;
    }

    /**
     * The element of a panel element: the common attributes, then those of its kind.
     */
    private Element writeElement(Document doc, PanelElementDefinition e)
    {
        // The tag comes from SpecificationBuilder.tagOf, so reading and writing share one mapping
        // from type to tag.
        Element el = doc.createElement(SpecificationBuilder.tagOf(e));
        set(el, "id", e.getControlId());
        set(el, "title", e.getTitle());
        set(el, "tip", e.getTip());
        set(el, "mnemonic", e.getMnemonicKey());
        set(el, "x", e.getPosition().x);
        set(el, "y", e.getPosition().y);
        set(el, "required", e.isRequired());
        set(el, "labelAbove", e.isLabelAbove());
        // One Condition child per entry, written before any nested elements.
        for (ControlCondition c : e.getCtrlConditions())
        {
            Element cond = add(doc, el, "Condition");
            set(cond, "control", c.getControlName());
            set(cond, "operator", c.getOperatorName());
            set(cond, "value", c.getControlValue());
            set(cond, "child", c.getChildControlName());
        }
        // These apply to every control kind; the else chain below then adds the attributes of one
        // kind.
        if (e instanceof ControlDefinition)
        {
            set(el, "quoteHandling", ((ControlDefinition) e).getQuoteHandleType());
            addText(doc, el, "Syntax", ((ControlDefinition) e).getControlSyntax());
        }
        // Only the first matching branch runs, so a subtype handled inside a wider branch, such as
        // ComboBox and ListBox within ListDefinition, gets the wider branch's attributes as well.
        if (e instanceof PanelDefinition)
        {
            PanelDefinition p = (PanelDefinition) e;
            addText(doc, el, "Syntax", p.getPanelSyntax());
            // Children are written recursively, in panel order.
            for (int i = 0; i < p.getElementCount(); i++)
                el.appendChild(writeElement(doc, p.getPanelElement(i)));
        }
        else if (e instanceof RadioItemDefinition)
        {
            // A radio item can hold nested elements, which are written the same way as a panel's.
            RadioItemDefinition r = (RadioItemDefinition) e;
            set(el, "default", r.getIsDefault());
            set(el, "hasSubGroup", r.getHasSubGroup());
            addText(doc, el, "Syntax", r.getControlSyntax());
            for (int i = 0; i < r.getElementCount(); i++)
                el.appendChild(writeElement(doc, r.getPanelElement(i)));
        }
        else if (e instanceof RadioGroupDefinition)
        {
            RadioGroupDefinition g = (RadioGroupDefinition) e;
            // A group adds no attributes of its own; only its items become children, in order.
            for (int i = 0; i < g.radioItemCount(); i++)
                el.appendChild(writeElement(doc, g.getRadioItem(i)));
        }
        else if (e instanceof CheckBoxDefinition)
        {
            CheckBoxDefinition c = (CheckBoxDefinition) e;
            set(el, "defaultState", c.getDefaultState());
            addText(doc, el, "CheckedSyntax", c.getCheckedSyntax());
            addText(doc, el, "UncheckedSyntax", c.getUncheckedSyntax());
        }
        else if (e instanceof ListDefinition)
        {
            ListDefinition l = (ListDefinition) e;
            set(el, "dynamicSource", l.isDynamicSourceType());
            set(el, "targetListId", l.getTargetListId());
            set(el, "sourceType", l.getSourceType());
            set(el, "useValues", l.getUseValues());
            set(el, "customAttrName", l.getCustomAttrName());
            if (l instanceof ComboBoxDefinition)
                set(el, "editable", ((ComboBoxDefinition) l).isEditable());
            if (l instanceof ListBoxDefinition)
            {
                ListBoxDefinition b = (ListBoxDefinition) l;
                set(el, "selectionType", b.getSelectionType());
                set(el, "minFields", b.getMinFields());
                set(el, "maxFields", b.getMaxFields());
                set(el, "separatorType", b.getSeparatorType());
            }
            // Items keep list order, each with its syntax as a child element.
            for (ListDefinition.ListItem item : l.getListItems())
            {
                Element it = add(doc, el, "Item");
                set(it, "id", item.getIdentifier());
                set(it, "title", item.getTitle());
                set(it, "default", item.isDefaultItem());
                addText(doc, it, "Syntax", item.getSyntax());
            }
        }
        else if (e instanceof VarListDefinition)
        {
            set(el, "filter", ((VarListDefinition) e).getFilterBits());
            set(el, "fieldSourceId", ((VarListDefinition) e).getFieldSourceID());
            if (e instanceof SrcListDefinition)
                set(el, "transferOp", ((SrcListDefinition) e).getTransferOp());
            if (e instanceof TargetListDefinition)
            {
                TargetListDefinition t = (TargetListDefinition) e;
                set(el, "multiItemList", t.isMultiItemList());
                set(el, "minFields", t.getMinFields());
                set(el, "maxFields", t.getMaxFields());
                set(el, "separatorType", t.getSeparatorType());
                set(el, "defaultVisibleItem", t.getDefaultVisibleItem());
            }
            if (e instanceof FieldChooserDefinition)
            {
                FieldChooserDefinition f = (FieldChooserDefinition) e;
                set(el, "chooserType", f.getChooserType());
                set(el, "minFields", f.getMinFields());
                set(el, "maxFields", f.getMaxFields());
                set(el, "separatorType", f.getSeparatorType());
                set(el, "quotationMarkType", f.getQuotationMarkType());
                set(el, "fieldSourceInclude", f.isFieldSourceInclude());
            }
        }
        else if (e instanceof ValueControlDefinition)
        {
            // A NaN bound means no bound and is written as an empty attribute rather than "NaN"; a
            // min of NaN and a max of 10.0 give min="" and max="10.0".
            ValueControlDefinition v = (ValueControlDefinition) e;
            set(el, "defaultValue", v.getDefaultValue());
            set(el, "min", v.getMinValue().isNaN() ? "" : v.getMinValue());
            set(el, "max", v.getMaxValue().isNaN() ? "" : v.getMaxValue());
            set(el, "step", v.getStepSize().isNaN() ? "" : v.getStepSize());
            // Spinners and edit controls both write parseType, each from its own getter.
            if (e instanceof SpinnerDefinition)
                set(el, "parseType", ((SpinnerDefinition) e).getSpinnerType());
            if (e instanceof EditCtrlDefinition)
            {
                EditCtrlDefinition d = (EditCtrlDefinition) e;
                set(el, "parseType", d.getParseType());
                set(el, "displayType", d.getDisplayType());
                set(el, "numCols", d.getNumCols());
                set(el, "passwordField", d.isPasswordField());
                set(el, "encryptSyntax", d.encryptSyntax());
            }
        }
        else if (e instanceof DatasetSelectorDefinition)
            set(el, "includeActiveDataset", ((DatasetSelectorDefinition) e).includeActiveDataset());
        else if (e instanceof FileSystemBrowserDefinition)
        {
            // Each filter becomes a Filter child, in list order.
            FileSystemBrowserDefinition f = (FileSystemBrowserDefinition) e;
            set(el, "openDialog", f.isOpenDialog());
            set(el, "directoryBrowser", f.isDirectoryBrowser());
            set(el, "serverFileSystem", f.isServerFileSystemBrowser());
            set(el, "defaultValue", f.getDefaultValue());
            for (FileSystemBrowserDefinition.FilterItem item : f.getFilterList())
            {
                Element fi = add(doc, el, "Filter");
                set(fi, "text", item.getUserText());
                set(fi, "pattern", item.getFilterString());
                set(fi, "type", item.getFilterType());
            }
        }
        else if (e instanceof ColorPickerDefinition)
        {
            // A null colour writes no attribute; otherwise DialogDefinition.colorToString gives
            // the text.
            java.awt.Color c = ((ColorPickerDefinition) e).getDefaultValue();
            set(el, "defaultValue", c == null ? null : DialogDefinition.colorToString(c));
        }
        else if (e instanceof StaticImageDefinition)
            set(el, "imageName", ((StaticImageDefinition) e).getImageName());
        else if (e instanceof TextAreaDefinition)
            set(el, "bundle", ((TextAreaDefinition) e).isBundle());
        else if (e instanceof SubDlgButtonDefinition)
        {
            // The sub-dialog is written in full inside its button, under its own dialog id rather
            // than the base name.
            DialogDefinition sub = ((SubDlgButtonDefinition) e).getDialogDefinition();
            el.appendChild(writeDialog(doc, sub, sub.getDialogId()));
        }
        else if (e instanceof TableDefinition)
        {
            TableDefinition t = (TableDefinition) e;
            set(el, "minRows", t.getMinRowNum());
            set(el, "maxRows", t.getMaxRowNum());
            set(el, "allowReorderRows", t.isReorderRowAllowed());
            set(el, "keyProvider", t.getKeyProviderName());
            set(el, "keyAttribute", t.getKeyAttribute());
            // Each column carries its index attribute as well as its position in the document.
            for (TableColItem col : t.getColumns())
            {
                Element c = add(doc, el, "Column");
                set(c, "id", col.getColId());
                set(c, "index", col.getColIndex());
                set(c, "title", col.getColName());
                set(c, "width", col.getColWidth());
                set(c, "contentType", col.getContentType());
                set(c, "defaultValue", col.getDefaultValue());
                set(c, "separatorType", col.getSeparatorType());
                set(c, "separatorCustom", col.getSepTypeCustom());
                set(c, "quoted", col.isQuoted());
                set(c, "quoteHandling", col.getQuoteType());
                addText(doc, c, "Syntax", col.getColSyntax());
            }
        }
        return el;
    }

    /**
     * Collects the dialog of each sub-dialog button that getAllElements returns, in that order;
     * writeHelpFiles then recurses into each one.
     */
    private static Vector<DialogDefinition> subDialogs(DialogDefinition dialog)
    {
        Vector<DialogDefinition> out = new Vector<DialogDefinition>();
        for (PanelElementDefinition e : dialog.getAllElements())
            if (e instanceof SubDlgButtonDefinition)
                out.add(((SubDlgButtonDefinition) e).getDialogDefinition());
        return out;
    }
}
