/*
 * Exercises DialogDefinition in three ways: filling a dialog syntax template from its controls'
 * fragments, deep cloning, and two builder-window cases run on the Swing event thread. Each test
 * starts from a STATS dialog that holds one panel. add() gives an element its control id and
 * appends it to that panel, and syntax() sets a template and generates from mValues. Entered
 * values in mValues take precedence over control defaults, and entries put early in a test stay in
 * force for later assertions. After each test every open window is disposed, so frames from the
 * GUI tests do not carry over.
 */
package com.qualara.uitools.ui_builder.definition;

import static com.qualara.shared.custom_gui.ui_builder.BuilderTestHost.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.qualara.shared.custom_gui.ui_builder.BuilderFrame;
import com.qualara.shared.custom_gui.ui_builder.BuilderTestHost;
import com.qualara.shared.custom_gui.ui_builder.tools.ToolType;
import com.qualara.uitools.ui_builder.definition.ControlDefinition.QuoteHandlingType;
import com.qualara.uitools.ui_builder.definition.EditCtrlDefinition.ParseType;
import com.qualara.uitools.ui_builder.definition.FieldChooserDefinition.SeparatorType;
import com.qualara.uitools.ui_builder.definition.ListDefinition.ListItem;

import java.awt.Color;
import java.awt.Point;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DialogDefinitionTest
{
    private final DialogDefinition mDialog = new DialogDefinition(null, AppType.STATS);
    private final PanelDefinition mPanel = new PanelDefinition();
    /**
     * Maps a control id to its entered value. A multi-valued control takes its values joined by
     * newlines (e.g. "list_1\nlist_2" picks two list items), and table columns are keyed by their
     * own column ids.
     */
    private final Map<String, String> mValues = new HashMap<String, String>();

    DialogDefinitionTest()
    {
        mDialog.addPanel(mPanel, -1);
    }

    @AfterEach
    void closeWindows() throws Exception
    {
        // onEdt runs the lambda on the event dispatch thread and hands back its result, so Swing
        // windows are only touched there; this lambda returns null because it has no result to
        // give.
        onEdt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
            return null;
        });
    }

    /**
     * Returns the element with its own type so a caller can chain a setter on it, as the edit and
     * spinner lines do.
     */
    private <T extends PanelElementDefinition> T add(T element, String id)
    {
        element.setControlId(id);
        mPanel.addPanelElement(element);
        return element;
    }

    /**
     * The template is set again on every call, so each assertion generates from the current
     * controls and from whatever mValues holds at that moment.
     */
    private String syntax(String template)
    {
        mDialog.setDialogSyntax(template);
        return mDialog.generateSyntax(mValues);
    }

    @Test
    void templateTakesEachControlsFragment()
    {
        CheckBoxDefinition chk = add(new CheckBoxDefinition(), "chk");
        chk.setCheckedSyntax("/YES");
        chk.setUncheckedSyntax("/NO");
        // With no entry in mValues and the default state off, %%chk%% becomes the unchecked
        // fragment, and the text around it is kept.
        assertEquals("CMD /NO.", syntax("CMD %%chk%%."));
        chk.setDefaultState(true);
        assertEquals("CMD /YES.", syntax("CMD %%chk%%."));
        // An entered "false" overrides the default state set just above.
        mValues.put("chk", "false");
        assertEquals("CMD /NO.", syntax("CMD %%chk%%."));

        RadioGroupDefinition rg = add(new RadioGroupDefinition(), "rg");
        rg.addRadioItem("A", "", null, -1);
        rg.addRadioItem("B", "", null, -1);
        rg.getRadioItem(0).setControlSyntax("a");
        rg.getRadioItem(1).setIsDefault(true);
        // Item 1 is the default. Its fragment, "b=" plus the self-value token, is completed by its
        // nested edit control's default 7, and the group's own syntax wraps that as "/R=b=7".
        rg.getRadioItem(1).setControlSyntax("b=" + DialogDefinition.getSelfValue());
        rg.getRadioItem(1).addPanelElement(new EditCtrlDefinition(ParseType.number, QuoteHandlingType.Syntax));
        ((EditCtrlDefinition) rg.getRadioItem(1).getPanelElement(0)).setDefaultValue("7");
        rg.setControlSyntax("/R=%%ThisValue%%");
        assertEquals("/R=b=7", syntax("%%rg%%"));
        // The value "rg_1" selects the first item, so its fragment "a" replaces the nested-control
        // path.
        mValues.put("rg", "rg_1");
        assertEquals("/R=a", syntax("%%rg%%"));

        ComboBoxDefinition combo = add(new ComboBoxDefinition(QuoteHandlingType.Syntax), "combo");
        // With no entry the combo yields "one", the item built with true.
        combo.getListItems().add(new ListItem("First", "one", "combo_1", true));
        combo.getListItems().add(new ListItem("Second", "two", "combo_2"));
        assertEquals("one", syntax("%%combo%%"));
        ListBoxDefinition list = add(new ListBoxDefinition(QuoteHandlingType.Syntax), "list");
        list.getListItems().add(new ListItem("First", "one", "list_1"));
        list.getListItems().add(new ListItem("Second", "two", "list_2"));
        list.setSeparatorType(SeparatorType.comma);
        // Both items are selected, and their fragments "one" and "two" are joined by the comma
        // separator.
        mValues.put("list", "list_1\nlist_2");
        assertEquals("LIST=one,two", syntax("LIST=%%list%%"));

        TargetListDefinition tgt = add(new TargetListDefinition(), "tgt");
        // No separator is set here, and the two entered names come out joined by one space.
        mValues.put("tgt", "age\nincome");
        assertEquals("VARS=age income", syntax("VARS=%%tgt%%"));
        FieldChooserDefinition fc = add(new FieldChooserDefinition(), "fc");
        fc.setQuotationMarkType(FieldChooserDefinition.QuotationMarkType.single);
        fc.setSeparatorType(SeparatorType.plus);
        mValues.put("fc", "a\nb");
        // Each entered name is wrapped in single quotes and joined with "+".
        assertEquals("'a'+'b'", syntax("%%fc%%"));

        add(new EditCtrlDefinition(ParseType.string, QuoteHandlingType.Syntax), "edit").setControlSyntax("/T='%%ThisValue%%'");
        mValues.put("edit", "hello");
        assertEquals("/T='hello'", syntax("%%edit%%"));
        add(new SpinnerDefinition(ParseType.integer), "spin").setDefaultValue("3");
        add(new FileSystemBrowserDefinition(), "fb").setDefaultValue("/tmp/a.sav");
        add(new ColorPickerDefinition(Color.GREEN), "col");
        add(new DatasetSelectorDefinition(), "ds");
        mValues.put("ds", "data1");
        // Defaults fill the spinner and the file browser, the color control renders GREEN as
        // "#00FF00", and the dataset selector takes its entered value.
        assertEquals("3 /tmp/a.sav #00FF00 data1", syntax("%%spin%% %%fb%% %%col%% %%ds%%"));

        TableDefinition table = add(new TableDefinition(QuoteHandlingType.Syntax), "tbl");
        // Columns are filled from mValues under their own ids ("tbl_0_1", "tbl_1_1"), with one row
        // per line.
        TableColItem var = new TableColItem("tbl_0_1", 0, QuoteHandlingType.Syntax);
        var.setColSyntax("/V %%ThisValue%%");
        TableColItem val = new TableColItem("tbl_1_1", 1, QuoteHandlingType.Syntax);
        val.setColSyntax("/W %%ThisValue%%");
        val.setQuoted(true);
        val.setSeparatorType(SeparatorType.comma);
        table.getColumns().add(var);
        table.getColumns().add(val);
        mValues.put("tbl_0_1", "x\ny");
        mValues.put("tbl_1_1", "1\n2");
        // Under "/V" the first column joins x and y with a space. Under "/W" the second puts each
        // value in double quotes and joins them with commas. The two column fragments are then
        // joined by a space.
        assertEquals("/V x y /W \"1\",\"2\"", syntax("%%tbl%%"));

        ItemGroupDefinition group = add(new ItemGroupDefinition(), "grp");
        group.setPanelSyntax("(%%ThisValue%%)");
        // rg is already on the panel and is also put in this group. It still holds "rg_1" from
        // above, so the group gives "(/R=a)".
        group.addPanelElement(rg);
        CheckBoxGroupDefinition cbg = add(new CheckBoxGroupDefinition(), "cbg");
        CheckBoxDefinition controller = new CheckBoxDefinition();
        controller.setControlId("ctl");
        controller.setCheckedSyntax("/G " + DialogDefinition.getSelfValue());
        controller.setDefaultState(true);
        // The checked controller's fragment, "/G " plus the self-value token, takes the other
        // members' output: here chk's "/YES", once chk is entered as true.
        cbg.addPanelElement(controller);
        cbg.addPanelElement(chk);
        cbg.setPanelSyntax(DialogDefinition.getSelfValue());
        mValues.put("chk", "true");
        assertEquals("(/R=a) /G /YES", syntax("%%grp%% %%cbg%%"));
        // With the controller unchecked, the whole group yields an empty string, even though chk
        // is still true.
        mValues.put("ctl", "false");
        assertEquals("", syntax("%%cbg%%"));

        // The template reaches the sub dialog through its dialog id "sub", not the button id
        // "btn". The sub dialog's own template is filled from its edit control's default "v".
        SubDlgButtonDefinition button = add(new SubDlgButtonDefinition(mDialog), "btn");
        DialogDefinition sub = button.getDialogDefinition();
        sub.setDialogId("sub");
        sub.setDialogSyntax("/SUB %%subedit%%");
        PanelDefinition subPanel = sub.getCurrentPanel();
        EditCtrlDefinition subEdit = new EditCtrlDefinition(ParseType.string, QuoteHandlingType.Syntax);
        subEdit.setControlId("subedit");
        subEdit.setDefaultValue("v");
        subPanel.addPanelElement(subEdit);
        // A token that names no control, and the self-value token at dialog level, are both left
        // in the output as written.
        assertEquals("CMD /SUB v %%unknown%% %%ThisValue%%.", syntax("CMD %%sub%% %%unknown%% %%ThisValue%%."));
    }

    @Test
    void cloneIsDeep()
    {
        CheckBoxDefinition chk = add(new CheckBoxDefinition(), "chk");
        chk.addCtrlCondition(new ControlCondition("x", "equals", "true"));
        SubDlgButtonDefinition button = add(new SubDlgButtonDefinition(mDialog), "btn");
        mDialog.getRequiredAddOns().add(AddOnType.R);
        mDialog.getCommandLocation().setCommandPath("Analyze");

        // Every change below is made to the copy only. The assertions that follow hold only if the
        // clone shares none of these lists or objects with the original.
        DialogDefinition copy = (DialogDefinition) mDialog.clone();
        ((CheckBoxDefinition) copy.getPanelElement("chk")).setCheckedSyntax("changed");
        copy.getPanelElement("chk").getCtrlConditions().clear();
        copy.getRequiredAddOns().clear();
        copy.getCommandLocation().setCommandPath("Other");
        copy.getPanels().getFirst().removePanelElements();

        // The original's checked syntax stays at the empty default, since it was never set.
        assertEquals("", chk.getCheckedSyntax());
        assertEquals(1, chk.getCtrlConditions().size());
        // chk and btn are both still on the original panel after the copy's panel was emptied.
        assertEquals(2, mPanel.getElementCount());
        assertEquals("Analyze", mDialog.getCommandLocation().getCommandPath());
        assertEquals(1, mDialog.getRequiredAddOns().size());
        // This is a second, fresh clone. Its button holds a new sub dialog, and that sub dialog's
        // parent is expected to be something other than the original dialog.
        DialogDefinition subCopy = ((SubDlgButtonDefinition) ((DialogDefinition) mDialog.clone()).getPanelElement("btn"))
                .getDialogDefinition();
        assertNotSame(button.getDialogDefinition(), subCopy);
        assertSame(mDialog, button.getDialogDefinition().getParentDefinition());
        assertNotSame(mDialog, subCopy.getParentDefinition());
    }

    @Test
    void subDialogButtonAddedToTheCanvasOpensWithOnePanel() throws Exception
    {
        BuilderTestHost host = new BuilderTestHost().install();
        BuilderFrame sub = onEdt(() -> {
            BuilderFrame frame = new BuilderFrame(host);
            // Creating the object at (20,20) also makes it the canvas selection, which the next
            // line reads to get the button's definition.
            frame.getCanvas().createNewObject(ToolType.SUB_DIALOG_BUTTON, new Point(20, 20));
            SubDlgButtonDefinition button = (SubDlgButtonDefinition) frame.getCanvas().getSelectedObject().getCtrlDef();
            // launchSubDlgEditor returns the builder frame for the button's sub dialog; that
            // frame's panel count is read back on the event thread too.
            return frame.getmPropsPanel().launchSubDlgEditor(button);
        });
        assertEquals(1, (int) onEdt(() -> sub.getDialogDefinition().getPanelCount()));
    }

    @Test
    void dataMiningBuilderOpensOnTheModelNode() throws Exception
    {
        BuilderTestHost host = new BuilderTestHost();
        // The app type is set before install() and before the frame is built. The new dialog is
        // then expected to open on a model node in the modeling palette.
        host.mAppType = AppType.MODELER;
        host.install();
        DialogDefinition dialog = onEdt(() -> new BuilderFrame(host).getDialogDefinition());
        assertEquals(NodeType.MODEL, dialog.getNodeType());
        assertEquals(PaletteType.MODELING, dialog.getNodePalette());
    }
}
