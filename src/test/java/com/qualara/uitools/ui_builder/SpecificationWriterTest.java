/*
 * Round-trips a dialog definition through SpecificationWriter and SpecificationBuilder. fullDialog
 * builds a definition with every element kind. Two tests write it with writeCFStream and
 * writeClefStream, read it back, write it again and require byte-identical output. Other tests
 * cover backslashes in the properties, the app-extension and module files named by a generated ID,
 * and the error list when validation or help copying fails. Each test writes into its own
 * subfolder of a JUnit temporary folder.
 */
package com.qualara.uitools.ui_builder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualara.uitools.ui_builder.definition.AddOnType;
import com.qualara.uitools.ui_builder.definition.AppType;
import com.qualara.uitools.ui_builder.definition.CheckBoxDefinition;
import com.qualara.uitools.ui_builder.definition.CheckBoxGroupDefinition;
import com.qualara.uitools.ui_builder.definition.ColorPickerDefinition;
import com.qualara.uitools.ui_builder.definition.ComboBoxDefinition;
import com.qualara.uitools.ui_builder.definition.ControlCondition;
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
import com.qualara.uitools.ui_builder.definition.ListDefinition.ListItem;
import com.qualara.uitools.ui_builder.definition.NodeType;
import com.qualara.uitools.ui_builder.definition.PanelDefinition;
import com.qualara.uitools.ui_builder.definition.RadioGroupDefinition;
import com.qualara.uitools.ui_builder.definition.SpinnerDefinition;
import com.qualara.uitools.ui_builder.definition.SrcListDefinition;
import com.qualara.uitools.ui_builder.definition.StaticCtrlDefinition;
import com.qualara.uitools.ui_builder.definition.StaticImageDefinition;
import com.qualara.uitools.ui_builder.definition.SubDlgButtonDefinition;
import com.qualara.uitools.ui_builder.definition.TableColItem;
import com.qualara.uitools.ui_builder.definition.TableDefinition;
import com.qualara.uitools.ui_builder.definition.TargetListDefinition;
import com.qualara.uitools.ui_builder.definition.TextAreaDefinition;

import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

class SpecificationWriterTest
{
    /**
     * A fresh folder per test. fullDialog puts its source files under src, and each test writes
     * its output into another subfolder.
     */
    @TempDir
    Path mTemp;

    /** A dialog with every element kind, a sub-dialog, two tabs, help and language files. */
    private DialogDefinition fullDialog() throws Exception
    {
        // The help file, its _de counterpart and the custom properties must exist on disk, because
        // writing copies them beside the specification.
        File help = mTemp.resolve("src/myDlg.htm").toFile();
        help.getParentFile().mkdirs();
        Files.writeString(help.toPath(), "<html>help</html>");
        // After a CF write this file is expected under helps/, as the first test checks.
        Files.writeString(mTemp.resolve("src/myDlg_de.htm"), "<html>Hilfe</html>");
        Files.writeString(mTemp.resolve("src/custom.properties"), "a=b");

        // A top-level definition with no parent.
        DialogDefinition d = new DialogDefinition(null, AppType.STATS);
        d.setDialogId("myDlg");
        // The quotes and ampersand in the title must be escaped in the XML for the round trip to
        // match.
        d.setDialogTitle("My \"dialog\" & more");
        d.setTabbed(true);
        // Contains <, the sequence ]]> that ends a CDATA section, a non-ASCII sign and a newline.
        // Each must survive writing and reading for the second write to match the first.
        d.setDialogSyntax("MYCMD %%tgt%% /OPT=%%chk%% <x> ]]> ±\n  next line.");
        d.setHelpFileName(help.getPath());
        d.setCustomPropertiesFile(mTemp.resolve("src/custom.properties").toString());
        d.setNodeType(NodeType.MODEL);
        d.setDatasetSeletorId("ds");
        d.getRequiredAddOns().add(AddOnType.Python);
        d.getCommandLocation().setCommandPath("Analyze/Extensions");
        d.getCommandLocation().setCommandTitle("My dialog");
        d.getCommandLocation().setMenuItemOffset(1000);
        // Given as raw bytes. It is expected to be written out unchanged as myDlg_de.properties,
        // as the first test reads back.
        d.addLanguageResource("myDlg_de.properties", ByteBuffer.wrap("tgt.LABEL=Ziel".getBytes(StandardCharsets.UTF_8)));

        PanelDefinition tab1 = new PanelDefinition();
        tab1.setControlId("tab1");
        tab1.setTitle("Main");
        tab1.setPanelSyntax("TAB %%ThisValue%%");
        d.addPanel(tab1, -1);
        SrcListDefinition src = new SrcListDefinition();
        src.setControlId("src");
        // Excludes the string filter bit and sets the copy transfer operation.
        src.includeFilterType(SrcListDefinition.STRING_BIT, false);
        src.setTransferOp(SrcListDefinition.TransferOp.copy);
        tab1.addPanelElement(src);
        TargetListDefinition tgt = new TargetListDefinition();
        tgt.setControlId("tgt");
        tgt.setTitle("Target:");
        tgt.setTip("Drop variables here");
        // The mnemonic is given as the character code of T.
        tgt.setMnemonicKey((int) 'T');
        tgt.setPosition(new Point(3, 4));
        tgt.setRequired(true);
        tgt.setMinFields(1);
        tgt.setSeparatorType(SeparatorType.plus);
        tab1.addPanelElement(tgt);
        FieldChooserDefinition fc = new FieldChooserDefinition();
        fc.setControlId("fc");
        fc.setChooserType(FieldChooserDefinition.ChooserType.multiple);
        fc.setQuotationMarkType(FieldChooserDefinition.QuotationMarkType.doubleq);
        fc.setFieldSourceInclude(false);
        // The field chooser takes its fields from the control with ID ds, the dataset selector on
        // the second tab, which is also set as the dialog's dataset selector.
        fc.setFieldSourceID("ds");
        tab1.addPanelElement(fc);
        CheckBoxDefinition chk = new CheckBoxDefinition();
        chk.setControlId("chk");
        chk.setDefaultState(true);
        chk.setCheckedSyntax("YES");
        chk.setUncheckedSyntax("NO");
        // The check box depends on the target list tgt.
        chk.addCtrlCondition(new ControlCondition("tgt", "isNotEmpty", "true"));
        tab1.addPanelElement(chk);
        ComboBoxDefinition combo = new ComboBoxDefinition(QuoteHandlingType.Python);
        combo.setControlId("combo");
        combo.setEditable(true);
        combo.getListItems().add(new ListItem("First", "a", "combo_1", true));
        tab1.addPanelElement(combo);
        ListBoxDefinition list = new ListBoxDefinition(QuoteHandlingType.R);
        list.setControlId("list");
        list.setSelectionType(ListBoxDefinition.SelectionType.multi_select);
        list.setDynamicSourceType(true);
        // Points at fc, the field chooser above.
        list.setTargetListId("fc");
        list.setMaxFields(5);
        tab1.addPanelElement(list);
        RadioGroupDefinition rg = new RadioGroupDefinition();
        rg.setControlId("rg");
        // The first radio item is the default, holds a sub-group with a numeric edit control, and
        // uses DialogDefinition.getSelfValue() as its syntax.
        rg.addRadioItem("A", "tip A", null, -1);
        rg.getRadioItem(0).setIsDefault(true);
        rg.getRadioItem(0).setHasSubGroup(true);
        rg.getRadioItem(0).setControlSyntax(DialogDefinition.getSelfValue());
        EditCtrlDefinition sub = new EditCtrlDefinition(ParseType.number, QuoteHandlingType.Syntax);
        sub.setControlId("e2");
        sub.setMinValue(1.5);
        rg.getRadioItem(0).addPanelElement(sub);
        // A second item with an empty tip and no sub-group.
        rg.addRadioItem("B", "", null, -1);
        tab1.addPanelElement(rg);

        PanelDefinition tab2 = new PanelDefinition();
        tab2.setControlId("tab2");
        d.addPanel(tab2, -1);
        EditCtrlDefinition edit = new EditCtrlDefinition(ParseType.string, QuoteHandlingType.None);
        edit.setControlId("pw");
        edit.setIsPasswordField(true);
        edit.setEncryptSyntax(true);
        edit.setNumCols(12);
        edit.setIsLabelAbove(true);
        tab2.addPanelElement(edit);
        SpinnerDefinition spin = new SpinnerDefinition(ParseType.integer);
        spin.setControlId("spin");
        spin.setDefaultValue("3");
        spin.setMaxValue(10.0);
        spin.setStepSize(1.0);
        tab2.addPanelElement(spin);
        DatasetSelectorDefinition ds = new DatasetSelectorDefinition();
        ds.setControlId("ds");
        ds.setIncludeActiveDataset(false);
        tab2.addPanelElement(ds);
        FileSystemBrowserDefinition fb = new FileSystemBrowserDefinition();
        fb.setControlId("fb");
        fb.setOpenDialog(false);
        fb.setServerFileSystem(true);
        fb.getFilterList().add(new FileSystemBrowserDefinition.FilterItem("Data", "*.sav;*.csv",
                FileSystemBrowserDefinition.FilterType.DataFiles));
        tab2.addPanelElement(fb);
        ColorPickerDefinition color = new ColorPickerDefinition(Color.GREEN);
        color.setControlId("color");
        tab2.addPanelElement(color);
        StaticCtrlDefinition text = new StaticCtrlDefinition();
        text.setControlId("st");
        text.setTitle("Some text");
        tab2.addPanelElement(text);
        StaticImageDefinition img = new StaticImageDefinition();
        img.setControlId("img");
        img.setImageName("logo.png");
        tab2.addPanelElement(img);
        tab2.addPanelElement(new TextAreaDefinition(true));
        TableDefinition table = new TableDefinition(QuoteHandlingType.Syntax);
        table.setControlId("tbl");
        table.setMaxRowNum(10);
        table.setAllowReorderRows(true);
        // Keys come from the field chooser fc, and the key attribute is the ID of the column added
        // below.
        table.setKeyProviderName("fc");
        table.setKeyAttribute("tbl_0_1");
        TableColItem col = new TableColItem("tbl_0_1", 0, QuoteHandlingType.R);
        col.setColName("Var");
        col.setContentType(TableColItem.ColContentType.VarName);
        col.setSepTypeCustom(";");
        col.setQuoted(true);
        col.setColWidth(80);
        table.addColumns(table.getColumns());
        table.getColumns().add(col);
        tab2.addPanelElement(table);
        ItemGroupDefinition group = new ItemGroupDefinition();
        group.setControlId("grp");
        StaticCtrlDefinition inGroup = new StaticCtrlDefinition();
        inGroup.setControlId("st2");
        group.addPanelElement(inGroup);
        tab2.addPanelElement(group);
        CheckBoxGroupDefinition cbg = new CheckBoxGroupDefinition();
        cbg.setControlId("cbg");
        CheckBoxDefinition controller = new CheckBoxDefinition();
        controller.setControlId("cbg_c");
        // The controlling check box of the group also uses DialogDefinition.getSelfValue() as its
        // checked syntax.
        controller.setCheckedSyntax(DialogDefinition.getSelfValue());
        cbg.addPanelElement(controller);
        tab2.addPanelElement(cbg);
        // The button owns a sub-dialog definition created with d as its parent; the first test
        // checks that link after reading back.
        SubDlgButtonDefinition button = new SubDlgButtonDefinition(d);
        button.setControlId("btn");
        DialogDefinition subDlg = button.getDialogDefinition();
        subDlg.setDialogId("mySub");
        subDlg.setDialogSyntax("/SUB %%subchk%%");
        // The sub-dialog's existing current panel is filled rather than a new one being added.
        PanelDefinition subPanel = subDlg.getCurrentPanel();
        subPanel.setControlId("subpanel");
        CheckBoxDefinition subChk = new CheckBoxDefinition();
        subChk.setControlId("subchk");
        subPanel.addPanelElement(subChk);
        tab2.addPanelElement(button);
        d.setCurrentPanel(1);
        return d;
    }

    /**
     * A namespace-aware DOM parse that drops comments, used both to feed the builder and for the
     * direct element lookups.
     */
    private static Document parse(File file) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setIgnoringElementContentWhitespace(true);
        factory.setIgnoringComments(true);
        return factory.newDocumentBuilder().parse(file);
    }

    /**
     * Builds a DialogDefinition from a written specification, resolving files against the
     * specification's folder, and parses appExt as well when it is given. With definitionOnly
     * false the app extension's menu title wins; with true the specification's title does, as the
     * app-extension test shows.
     */
    private static DialogDefinition read(File spec, File appExt, boolean definitionOnly) throws Exception
    {
        SpecificationBuilder builder = new SpecificationBuilder(parse(spec), spec.getParent(), Locale.getDefault(),
                appExt == null ? null : parse(appExt));
        DialogDefinition d = builder.getSpecification(definitionOnly, AppType.STATS);
        builder.releaseResouce();
        return d;
    }

    @Test
    void extensionXmlReadsBackEqual() throws Exception
    {
        // This call is expected to produce the default properties, the translated help under
        // helps/ and the custom properties beside the specification.
        File dir = Files.createDirectories(mTemp.resolve("cf")).toFile();
        File spec = new File(dir, "extension.xml");
        assertTrue(new SpecificationWriter(fullDialog()).writeCFStream(spec.getPath(), true, true));
        assertTrue(new File(dir, "myDlg.properties").isFile());
        assertTrue(new File(dir, "helps/myDlg_de.htm").isFile());
        assertTrue(new File(dir, "custom.properties").isFile());

        // Read back definition-only and written again into a second folder. Identical bytes show
        // that nothing is lost or reordered in the round trip.
        DialogDefinition read = read(spec, null, true);
        File dir2 = Files.createDirectories(mTemp.resolve("cf2")).toFile();
        assertTrue(new SpecificationWriter(read).writeCFStream(new File(dir2, "extension.xml").getPath(), true, true));
        assertArrayEquals(Files.readAllBytes(spec.toPath()), Files.readAllBytes(dir2.toPath().resolve("extension.xml")));
        assertArrayEquals(Files.readAllBytes(dir.toPath().resolve("myDlg.properties")),
                Files.readAllBytes(dir2.toPath().resolve("myDlg.properties")));
        assertEquals("tgt.LABEL=Ziel", Files.readString(dir2.toPath().resolve("myDlg_de.properties")));
        // The help file name read back points at the copy under helps/, not at the source under
        // src.
        assertEquals(new File(dir, "helps/myDlg.htm").getPath(), read.getHelpFileName());
        // The sub-dialog that is read back has the read dialog itself as its parent.
        assertEquals(read, ((SubDlgButtonDefinition) read.getPanelElement("btn")).getDialogDefinition().getParentDefinition());

        // the string-level readers already in the tree
        String xml = Files.readString(spec.toPath());
        // Both tags must be present with ExtensionDetails first; otherwise indexOf gives -1 or a
        // reversed range and substring throws.
        String details = xml.substring(xml.indexOf("<ExtensionDetails"), xml.indexOf("<Resources"));
        assertTrue(details.contains("id=\"myDlg\"") && details.contains("providerTag=\"custom\""));
        Element feature = (Element) parse(spec).getElementsByTagName("Feature").item(0);
        assertEquals("myDlg", feature.getAttribute("id"));
    }

    @Test
    void aBackslashInATitleReadsBackFromTheProperties() throws Exception
    {
        DialogDefinition d = fullDialog();
        // Backslashes must be escaped in the properties file; written raw, Properties.load would
        // read \n as a newline and \d as a plain d.
        d.setDialogTitle("Files in C:\\data\\new");
        File dir = Files.createDirectories(mTemp.resolve("bs")).toFile();
        assertTrue(new SpecificationWriter(d).writeCFStream(new File(dir, "extension.xml").getPath(), false, false));
        java.util.Properties props = new java.util.Properties();
        props.load(Files.newBufferedReader(dir.toPath().resolve("myDlg.properties"), StandardCharsets.UTF_8));
        assertEquals("Files in C:\\data\\new", props.getProperty("myDlg.TITLE"));
    }

    @Test
    void compatibilityXmlReadsBackEqual() throws Exception
    {
        File dir = Files.createDirectories(mTemp.resolve("clef")).toFile();
        File spec = new File(dir, "myDlg.xml");
        // With just a path, the help is copied as myDlg.htm beside the specification.
        assertTrue(new SpecificationWriter(fullDialog()).writeClefStream(spec.getPath()));
        assertTrue(SpecificationBuilder.isCLEF(spec));
        assertTrue(new File(dir, "myDlg.htm").isFile());

        DialogDefinition read = read(spec, null, true);
        File spec2 = Files.createDirectories(mTemp.resolve("clef2")).resolve("myDlg.xml").toFile();
        // The rewrite uses the three-argument form with both flags false, and it must still match
        // the first write byte for byte.
        assertTrue(new SpecificationWriter(read).writeClefStream(spec2.getPath(), false, false));
        assertArrayEquals(Files.readAllBytes(spec.toPath()), Files.readAllBytes(spec2.toPath()));
        Element menuItem = (Element) parse(spec).getElementsByTagName("MenuItem").item(0);
        // The menu item's action is the dialog ID followed by _action.
        assertEquals("myDlg_action", menuItem.getAttribute("action"));
    }

    @Test
    void appExtensionAndModuleGiveTheMenuAndPackage() throws Exception
    {
        DialogDefinition d = fullDialog();
        File dir = Files.createDirectories(mTemp.resolve("app")).toFile();
        File spec = new File(dir, "extension.xml");
        File appExt = new File(dir, "app-extension.xml");
        File module = new File(dir, "module.xml");
        // With true, the writer generates an ID, read through getRandomID. That ID names the
        // properties file, the action ID and the module's root element.
        SpecificationWriter writer = new SpecificationWriter(d, true);
        assertTrue(writer.writeCFStream(spec.getPath(), false, false));
        // The title is changed after the specification is written, so only the app-extension file
        // carries "Moved". The reads below therefore show which file the title came from.
        d.getCommandLocation().setCommandTitle("Moved");
        assertTrue(writer.writeAppExtensionsStream(appExt.getPath()));
        assertTrue(writer.writeCFModuleStream(module.getPath()));

        assertTrue(new File(dir, writer.getRandomID() + ".properties").isFile());
        assertEquals("Moved", read(spec, appExt, false).getCommandLocation().getCommandTitle());
        assertEquals("My dialog", read(spec, appExt, true).getCommandLocation().getCommandTitle());
        // Without an app extension, the action ID read back is the generated ID followed by
        // _action.
        assertEquals(writer.getRandomID() + "_action", read(spec, null, true).getCommandLocation().getCommandActionId());
        Element root = parse(module).getDocumentElement();
        assertEquals(writer.getRandomID(), root.getAttribute("id"));
        // The module points at the specification by its file name.
        assertEquals("extension.xml", ((Element) root.getElementsByTagName("Extension").item(0)).getAttribute("path"));
    }

    @Test
    void invalidDialogGivesErrors() throws Exception
    {
        DialogDefinition d = fullDialog();
        // The space in the dialog ID and the control ID copied from tgt are the two validation
        // errors, reported in that order.
        d.setDialogId("my dialog");
        d.getPanelElement("pw").setControlId("tgt");
        File target = mTemp.resolve("bad.xml").toFile();
        SpecificationWriter writer = new SpecificationWriter(d);
        assertFalse(writer.writeClefStream(target.getPath()));
        // Validation fails before anything is written, so no file is left behind.
        assertFalse(target.exists());
        assertEquals(2, writer.getErrors().size());
        assertTrue(writer.getErrors().get(0).contains("my dialog"));
        assertTrue(writer.getErrors().get(1).contains("tgt"));

        DialogDefinition missingHelp = fullDialog();
        // A help path that does not exist makes writeHelpFiles return false and name the file in
        // its first error.
        missingHelp.setHelpFileName(mTemp.resolve("none.htm").toString());
        writer = new SpecificationWriter(missingHelp);
        assertFalse(writer.writeHelpFiles(missingHelp, mTemp.resolve("out").toString(), true));
        assertTrue(writer.getErrors().get(0).contains("none.htm"));
    }
}
