/*
 * Supplies German user-interface text, mnemonic key codes, menu shortcut key strokes and toolbar
 * image paths to Java's ResourceBundle lookup by handing one static key/value table to
 * ListResourceBundle. The table is built once, when the class is initialised. Static fields run
 * top to bottom, so the image folder is resolved first. Then every row is evaluated, including the
 * system-property checks that decide whether shortcut rows hold KeyStroke objects or empty
 * strings. getContents exposes that table. The static helpers below it supply the base bundle
 * name, the image folder and the two flags the table reads while it is being built.
 */
package com.qualara.shared.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * Il fait la meme chose que la classe BuilderResBundle
 * sauf la suivante modifications: elle met tous les resources String en Allemand
 *
 */
public class BuilderResBundle_de
extends ListResourceBundle
{

	/**
	 * Path segment below IMAGES_DIR. It keeps its trailing slash so that plain concatenation
	 * works: IMAGES_DIR + TOOLBARS_DIR + "Save.png" gives
	 * "com/qualara/shared/custom_gui/ui_builder/res/images/toolbars/Save.png".
	 */
	private static final String TOOLBARS_DIR = "toolbars/";

	/**
	 * Must stay declared above sContents. Static fields are initialised in textual order, and this
	 * one comes from a method call, so it is not a compile-time constant and is not inlined. If it
	 * were moved below the table, the image rows would read it while still null and build paths
	 * such as "nulltoolbars/Save.png". TOOLBARS_DIR has no such constraint because its literal
	 * initialiser makes it a constant that is inlined at each use.
	 */
	private static final String IMAGES_DIR = getImageFolder();

    /**
     * Each inner array is a {key, value} pair, and keys must be unique Strings. Values are not all
     * Strings. KeyEvent.VK_ constants are ints autoboxed to Integer; for example, IDS_CONTINUE_KEY
     * holds Integer 65 (VK_A). The *_SHORTCUT and IDK_*_SHORTCUT rows hold a KeyStroke or "". The
     * IDS_ENABLING_RULE_*_CONDITION rows hold String[] pairs. Image rows hold classpath paths.
     * Callers must fetch each key with the matching accessor, such as getString, getObject or
     * getStringArray. Every expression here, including the isServer, isMacOS and Toolkit calls,
     * runs once when the class loads, so later changes to system properties have no effect.
     */
    static Object sContents[][] =
    {
    	// Used in window title and Help->About Dialog Box
		{ "IDS_EXTENSION_UIBUILDER_TITLE",
			"Dialogfelderstellung für Erweiterungen" },
		{ "IDS_UIBUILDER_TITLE",
			"Dialogfelderstellung" },

		// default title for untitled window
		{ "IDS_UNTITLED",
			"(Unbenannt)" },

		{ "IDS_COMPATIBILITY_MODE",
			"[Kompatibilitätsmodus]" },

		// default title for extension dialogs
		{ "IDS_EXT_NAME",
			"Name des Dialogfelds" },
		{ "IDS_SUBDLG_ID",
			"Name des Unterdialogfelds" },

		// Common Buttons
		{ "IDS_OK",
			"OK" },
		{ "IDS_CANCEL",
			"Abbrechen" },
		{ "IDS_CONTINUE",
			"Weiter" },
		{ "IDS_CONTINUE_KEY",
			KeyEvent.VK_A },

		//
		// *** Used in FileChooserDialogs ***
		//

		// Filter that shows only folders.
		// Used in File Chooser dialogs
		//
		{ "IDS_FILE_FOLDER_FILTER",
			"Nur Ordner anzeigen"},

		//
		// ************ Used in the FrameCanvasWindow *****************************************************
		//

		// Used in Window->Menu option
		{ "IDS_MOVE_TO_NEW_WINDOW",
			"In neues Fenster verschieben" },

		// Used in Window->Menu option
		{ "IDS_RESTORE_TO_MAIN",
			"In Hauptfenster wiederherstellen" },

		//
		// ************  ScrollComponent *********
		//

		// sheet tab title
		{ "IDS_PROPERTIES",
			"Eigenschaften" },
		// Tab Contents
		{ "IDS_TITLE",
			"Titel" },

		// Tab Tip
		{ "IDS_TIP",
			"QuickInfo" },

		//
		// *************** data table headers and values ********
		//

		{ "IDS_NAME",
			"Name" },
		{	"IDS_TYPE",
			"Typ" },
		{	"IDS_COL_NAME",
			"Spaltenname" },
		{	"IDS_SYNTAX",
			"Syntax" },
		{	"IDS_CONTENTS",
			 "Inhalt" },
		{	"IDS_TABLE_COL_QUOTED",
			"In Anführungszeichen" },
		{	"IDS_TABLE_COL_QUOTE_HANGDLE",
			"Handhabung von Anführungszeichen" },
		{	"IDS_WIDTH",
			"Breite" },
		{	"IDS_TABLE_COL_WIDTH",
			"Breite (Zeichen)" },
		{	"IDS_WIDTH_DEAULT",
			"Auto" },
		{	"IDS_QUOTE_SINGLE",
			"Einzeln" },
		{	"IDS_QUOTE_DOUBLE",
			"Double" },
		{	"IDS_SYNTAX_SCRIPT",
			"Syntaxscript" },
		{	"IDS_SYNTAX_R_PYTHON",
			"Script" },
		{	"IDS_SYNTAX_UNDEFINED",
			"Script" },

		// Table Value
		// This is a value that goes in the main table for required add-ons
		{	"IDS_REQUIRED_ADD_ONS",
				"Erforderliche Add-Ons" },

		{	"IDS_CHOOSER_TYPE",
			"Auswahltyp" },
		{	"IDS_CHOOSER_TYPE_SINGLE",
			"Einzeln" },
		{	"IDS_CHOOSER_TYPE_MULTIP",
			"Mehrfach" },
		{	"IDS_SEPARATOR_TYPE",
			"Trennzeichentyp" },
		{	"IDS_SEPARATOR_TYPE_COMMA",
			"," },
		{	"IDS_SEPARATOR_TYPE_BLANK",
			"Leer" },
		{	"IDS_SEPARATOR_TYPE_PLUS",
			"+" },
		{	"IDS_QUOTATION_MARK_TYPE",
			"Anführungszeichentyp" },
		{	"IDS_QUOTATION_MARK_TYPE_NONE",
			"Ohne" },
		{	"IDS_QUOTATION_MARK_TYPE_SINGLE",
			"'" },
		{	"IDS_QUOTATION_MARK_TYPE_DOUBLE",
			"\"" },
		{	"IDS_HELPFILE",
			"Hilfedatei" },
		{	"IDS_HELP",
			"Hilfe" },
		//
		// ************** buttons as text values **********************
		//
		{	"IDS_WEBAPP_PROPERTIES",
			"Eigenschaften der Webbereitstellung" },

		{	"IDS_DEFAULT",
			"Standard" },

		{	"IDS_OPEN_SPEC",
			"Gespeichertes Dialogfeld öffnen" },
		{	"IDS_OPEN_EXTENSION",
			"Gespeicherte Erweiterung öffnen" },
		{	"IDS_SAVE_SPEC",
			"Aktuelles Dialogfeld speichern" },
		{	"IDS_SAVE_EXTENSION",
			"Aktuelle Erweiterung speichern" },
		{	"IDS_CONVERT_TO_ENHANCED",
			"In erweitert umwandeln" },
		{	"IDS_CONVERT_TO_ENHANCED_TOOLBAR",
			"Konvertieren" },
		{	"IDS_SNAP_TO_GRID",
			"Am Raster fangen" },
		{	"IDK_SNAP_TO_GRID_KEY",
			KeyEvent.VK_G },
		{	"IDS_SNAP_TO_GRID_TIP",
			"Steuerelemente am Raster fangen" },
		{	"IDS_AUTO_LAYOUT",
			"Automatisches Layout" },
		{	"IDK_AUTO_LAYOUT_KEY",
			KeyEvent.VK_A },
		// tooltip
		{	"IDS_AUTO_LAYOUT_TIP",
			"Automatisches Layout der Steuerelemente" },
		{	"IDS_DO_LAYOUT",
			"Ausführungslayout" },
		{	"IDK_DO_LAYOUT_KEY",
			KeyEvent.VK_L },
		{	"IDS_DO_LAYOUT_TIP",
			"Ausführungssteuerlayout" },
		{	"IDS_OPEN_DEPLOYED_SPEC",
			"Installierte öffnen" },
		{	"IDK_OPEN_DEPLOYED_SPEC_KEY",
			KeyEvent.VK_D },
		// tooltip
		{	"IDS_OPEN_DEPLOYED_SPEC_TIP",
			"Installiertes Dialogfeld öffnen" },
		// tooltip
		{	"IDS_OPEN_DEPLOYED_EXTENSION_TIP",
			"Installierte Erweiterung öffnen" },
		{	"IDS_SAVE_DEPLOYED_SPEC",
			"Installieren" },
		{	"IDK_SAVE_DEPLOYED_SPEC_KEY",
			KeyEvent.VK_I },
		// tooltip
		{	"IDS_SAVE_DEPLOYED_SPEC_TIP",
			"Aktuelles Dialogfeld installieren" },
			// tooltip
		{	"IDS_SAVE_DEPLOYED_EXTENSION_TIP",
			"Aktuelle Erweiterung installieren" },
		{	"IDS_UNDEPLOY_SPEC",
			"Deinstallieren..." },
		{	"IDK_UNDEPLOY_SPEC_KEY",
			KeyEvent.VK_U },
		// tooltip
		{	"IDS_UNDEPLOY_SPEC_TIP",
			"Installiertes Dialogfeld entfernen" },
		{	"IDS_RESET",
			"Erstellungsbereich zurücksetzen" },
		{	"IDK_RESET_KEY",
			KeyEvent.VK_R },
		// tooltip
		{	"IDS_RESET_TIP",
			"Aktuelle Spezifikation löschen" },
		{	"IDS_RESET_SCRIPT",
		"Wenn Sie den Scripttyp wechseln, gehen Änderungen an der Scriptvorlage verloren.\n\n" +
		"Jetzt fortfahren?" },
		{	"IDS_TEST_DLG_TOOLBAR",
			"Vorschau" },
		{	"IDS_TEST_DLG",
			"Dialogfeldvorschau" },
		{	"IDK_TEST_DLG_KEY",
			KeyEvent.VK_V },
		// tooltip
		{	"IDS_TEST_DLG_TIP",
			"Aktuelle Dialogfeldspezifikation in der Vorschau anzeigen" },
		{	"IDS_EDIT_LOCATION",
			"Speicherort bearbeiten" },
		{	"IDS_EDIT_TITLE",
			"Titel bearbeiten" },
		{	"IDS_EDIT_SYNTAX_TEMPLATE",
		"Vorlage bearbeiten" },
		{	"IDK_TOOLS_SHORTCUT",
		isServer() ?
			"" :
        	KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },
		// end buttons as text

		//
		// **************** Used in the Window menu ***********************
		//
		{ "IDS_VIEW_TOOLBOX",
			"Toolpalette" },
		{ "IDK_VIEW_TOOLBOX_KEY",
			KeyEvent.VK_P },
		{ "IDS_VIEW_TOOLBOX_DESC",
			"Toolpalette anzeigen" },
		{ "IDS_VIEW_TOOLBAR",
			"Symbolleiste" },
		{ "IDK_VIEW_TOOLBAR_KEY",
			KeyEvent.VK_T },
		{ "IDS_VIEW_TOOLBAR_DESC",
			"Symbolleiste anzeigen" },
		{ "IDS_VIEW_HADER_FOOTER",
			"Kopf-/Fußzeile" },
		{ "IDK_VIEW_HADER_FOOTER_KEY",
			KeyEvent.VK_H },
		{ "IDS_VIEW_HADER_FOOTER_DESC",
			"Kopf- und Fußzeile anzeigen" },

		{ "UI_BUILDER_SAVE_QUERY",
			"Inhalt von UI Builder Viewer in %s speichern?" },
		{ "IDS_RECENTLY_USED",
			"Zuletzt verwendet" },
		{ "IDK_RECENTLY_USED_KEY",
			KeyEvent.VK_R },

		{ "IDS_DEPLOYED",
			"Installiert" },
		{ "IDS_DIALOG_DEPLOYED",
			"Dieses Dialogfeld wird im Menü angezeigt, wenn Sie SPSS Statistics das nächste Mal starten." },
		{ "IDS_DIALOG_INSTALLED",
			"Dialogdateien installiert in:\n%s." },
		{ "IDS_UNINSTALL_MSG",
			"Sie müssen SPSS Statistics neu starten, um die Deinstallation abzuschließen." },

		{ "IDS_FILE_CHOOSER_STORE_FILE_TO_PES_KEY",
			KeyEvent.VK_D },

		// Used by the resource editor
		{ "IDS_PROPERTY_LABEL",
			"Eigenschaft" },
		{ "IDS_VALUE_LABEL",
			"Wert" },

    	// ******* Used in the Builder Canvas ************
    	// *** Modeless Dialogs labels ***
    	// Used on the SPSS Statistics Version of the Builder
    	{ "IDS_IDENTIFIER",
    		"ID" },
    	{ "IDS_DEF_SRC_TITLE",
    		"Variablen:" },

    	{ "IDS_DEF_FIELD_TITLE",
    		"Feldauswahl" },
    	{ "IDS_DEF_TGT_TITLE",
			"Zielliste:" },
    	{ "IDS_DEF_BUTTON_TITLE",
			"Schaltfläche..." },
    	{ "IDS_DEF_BROWSE_TITLE",
    		"Durchsuchen..." },
    	{ "IDS_DEF_FSB_TITLE",
    		"Nach Datei suchen" },
    	{ "IDS_DEF_CHKBOX_TITLE",
    		"Kontrollkästchen" },
    	{ "IDS_DEF_STATIC_TITLE",
    		"Statischer Text" },
    	{ "IDS_DEF_TABLE_TITLE",
    		"Tabelle" },
    	{ "IDS_DEF_STATIC_IMAGE_TITLE",
			"Statisches Bild" },
    	{ "IDS_DEF_RADIO_GROUP_TITLE",
			"Gruppentitel" },
    	{ "IDS_DEF_CHECKBOX_GROUP_TITLE",
			"Gruppentitel" },
    	{ "IDS_DEF_GROUP_TITLE",
			"Gruppentitel" },
    	{ "IDS_DEF_COMBO_TITLE",
			"Kombinationsfeld" },
    	{ "IDS_DEF_SPINNER_TITLE",
			"Datum" },
    	{ "IDS_DEF_COMBO_ITEM",
    		"Standardeintrag 1" },
    	{ "IDS_DEF_LISTBOX_TITLE",
    		"Listenfeld" },
    	{ "IDS_DEF_LISTBOX_ITEM",
    		"Standardeintrag 1" },
    	{ "IDS_DEF_DATASET_SELECTOR_TITLE",
    		"Dataset auswählen:" },
    	{ "IDS_RADIO",
    		"Optionsfeld" },
    	{ "IDS_RADIO1",
    		"Optionsfeld 1" },
    	{ "IDS_RADIO1_TIP",
			"Erstes Optionsfeld" },
    	{ "IDS_RADIO2",
    		"Optionsfeld 2" },
    	{ "IDS_RADIO2_TIP",
			"Zweites Optionsfeld" },

    	// *** tool Palette property dialogs  ***
    	// property
    	{ "IDS_PROPERTY",
    		"Eigenschaft" },
    	{ "IDS_VALUE",
    		"Wert" },
    	{ "IDS_LIST_TYPE",
			"Ziellistentyp" },
    	{ "IDS_SINGLE_ITEM",
    		"Einzeleintragsliste" },
    	{ "IDS_MULTI_ITEM",
    		"Mehrfacheintragsliste" },
    	{ "IDS_MULTI_ITEM_PROMPT",
    		"Mehrere Zielitems zulassen" },
    	{ "IDS_DEFAULT_VALUE",
    		"Standardwert" },
    	{ "IDS_DLG_PROPS",
			"Dialogfeld - Eigenschaften" },
    	{ "IDS_FIELD_CHOOSER_PROPS",
			"Feldauswahl - Eigenschaften" },
    	{ "IDS_CHECKBOX_PROPS",
			"Kontrollkästchen - Eigenschaften" },
    	{ "IDS_CHECKBOX_GROUP_PROPS",
			"Kontrollkästchengruppe - Eigenschaften" },
    	{ "IDS_ITEM_GROUP_PROPS",
			"Itemgruppe - Eigenschaften" },
    	{ "IDS_COMBO_PROPS",
			"Kombinationsfeld - Eigenschaften" },
    	{ "IDS_SPINNER_PROPS",
			"Datumssteuerelement - Eigenschaften" },
    	{ "IDS_LIST_PROPS",
			"Listenfeld - Eigenschaften" },
    	{ "IDS_EDIT_PROPS",
			"Textsteuerelement - Eigenschaften" },
    	{ "IDS_EDIT_SECURED_PROPS",
			"Geschützter Text - Eigenschaften" },
    	{ "IDS_NUMERIC_EDIT_PROPS",
			"Zahlensteuerelement - Eigenschaften" },
    	{ "IDS_STATIC_PROPS",
			"Statischer Text - Eigenschaften" },
    	{ "IDS_RADIO_GROUP_PROPS",
			"Optionsfeldgruppe - Eigenschaften" },
    	{ "IDS_SRC_LIST_PROPS",
			"Quellenvariablenliste - Eigenschaften" },
    	{ "IDS_TGT_LIST_PROPS",
			"Zielvariablenliste - Eigenschaften" },
    	{ "IDS_SUB_DLG_PROPS",
			"Unterdialogfeldschaltfläche - Eigenschaften" },
    	{ "IDS_FSB_PROPS",
			"Dateisystembrowser - Eigenschaften" },
    	{ "IDS_TAB_PROPS",
			"Registerkarteneigenschaften" },
    	{ "IDS_TABLE_PROPS",
			"Tabellensteuerelement - Eigenschaften" },
    	{ "IDS_COLOR_PICKER_PROPS",
			"Farbauswahl - Eigenschaften" },
    	{ "IDS_DATASET_SELECTOR_PROPS",
			"Datasetselektor - Eigenschaften" },

    	{ "IDK_PROPERTIES_KEY",
    				KeyEvent.VK_P },
    	{ "IDS_SUB_DIALOG",
    		"Unterdialogfeld" },
    	{ "IDS_MNEMONIC_KEY",
    		"Mnemonisches Zeichen" },
    	{ "IDS_NESTED_GROUP",
			"Verschachtelte Gruppe" },
    	{ "IDS_FIELD_SOURCE_IN",
    		"Felder in " },
    	{ "IDS_FIELD_SOURCE_NOT_IN",
    		"Felder nicht in " },
    	{ "IDS_DIALOG_FIELD_SOURCE",
    		"Dataset der Auswahl " },
    	{ "IDS_ACTIVE_DATASET_TO_EDIT",
			"Aktives Dataset" },
    	{ "IDS_CURRENT_DATE_TIME",
			"Aktuelles Datum" },
    	{ "IDS_DEFINE_RADIOS",
			"Optionsfelder" },
    	{ "IDS_RADIO_DLG_TITLE",
			"Optionsgruppeneigenschaften" },
    	{ "IDS_GRID_COL_DLG_TITLE",
			"Tabellenspalten" },

    	{ "IDS_LIST_DLG_TITLE",
			"Listenelementeigenschaften" },

    	{ "IDS_MANUAL_VALUES",
			"Manuell definierte Werte" },
    	{ "IDK_MANUAL_VALUES_KEY",
    			KeyEvent.VK_M },
    	{ "IDS_LIST_SRC_VALUES",
			"Werte basierend auf dem Inhalt eines Steuerelements für die Listen- oder Feldauswahl." },
    	{ "IDK_LIST_SRC_VALUES_KEY",KeyEvent.VK_V },
    	{ "IDS_VAR_NAMES",
			"Variablennamen" },
    	{ "IDK_VAR_NAMES_KEY",
				KeyEvent.VK_N },
    	{ "IDS_VALUE_LABELS",
			"Wertbeschriftungen" },
    	{ "IDK_VALUE_LABELS_KEY",
				KeyEvent.VK_W },
    	{ "IDS_CUSTOM_ATTR",
			"Benutzerdefiniertes Attribut" },
    	{ "IDK_CUSTOM_ATTR_KEY",
				KeyEvent.VK_B },

    	{ "IDS_TARGET_LIST_LABEL",
			"Zielliste oder Feldauswahl:" },
    	{ "IDK_TARGET_LIST_LABEL_KEY",
			KeyEvent.VK_T },
    	{ "IDS_VALUES_BASED_ON",
			"Werte basierend auf:" },
    	{ "IDS_SYNTAX_LABEL",
			"Syntax:" },
    	{ "IDK_SYNTAX_LABEL_KEY",
			KeyEvent.VK_X },
    	{ "IDS_SCRIPT_LABEL",
			"R-Script:" },
    	{ "IDK_SCRIPT_LABEL_KEY",
    		KeyEvent.VK_R },
    	{ "IDS_USE_VALUES_IN_SYNTAX",
			"Wert (nicht Beschriftung) in Syntax schreiben" },
    	{ "IDK_USE_VALUES_IN_SYNTAX_KEY",
				KeyEvent.VK_W },
    	{ "IDS_NO_TARGET_WARNING",
			"Ihr Dialogfeld enthält keine Zielliste der ID %s." },
    	{ "IDS_SELECT_TO_EDIT",
			"(Zum Bearbeiten auswählen...)" },
    	{ "IDS_DEFINE_LIST",
			"Listenelemente" },
    	{ "IDS_GRID_ACTIONS",
			"Umordnungsschaltflächen" },
    	{ "IDS_GRID_COLUMNS",
			"Rasterspalten" },
    	{ "IDS_GRID_LINK",
			"Linking" },
    	{ "IDS_GRID_LINK_EDIT",
			"(Keine)" },
    	{ "IDS_GRID_LAYOUT_COLS",
			"Layoutspalten" },

    	{ "IDS_SELECT_TYPE",
    		"Listenfeldtyp" },
    	{ "IDS_SINGLE_SELECT",
			"Einzelauswahl" },
    	{ "IDS_MULTIPLE_SELECT",
			"Mehrfachauswahl" },
    	{ "IDS_CHECK_SELECT",
			"Auswahl über Kontrollkästchen" },

    	{ "IDS_BROWSE_HELP_TITLE",
			"Hilfedatei angeben" },
    	{ "IDS_BROWSE_ICON_TITLE",
			"Symboldatei angeben" },
    	{ "IDS_BROWSE_PROP_TITLE",
			"Eigenschaftendatei angeben" },
    	{ "IDS_HTM_FILTER_TYPE",
			"HTML-Hilfedateien" },
    	{ "IDS_GIF_FILTER_TYPE",
			"GIF-Symboldateien" },
    	{ "IDS_TRANSFER_OP",
    		"Variablenübertragungen" },
    	{ "IDS_MOVE_VARS",
    		"Variablen verschieben" },
    	{ "IDS_COPY_VARS",
    		"Variablen kopieren" },
    	{ "IDS_CHECKED",
    		"Aktiviert" },
    	{ "IDS_UNCHECKED",
			"Inaktiviert" },
    	{ "IDS_MENU_LOCATION",
			"Menüposition" },
    	{ "IDS_MENU_LOCATION_TIP",
    		"Zielmenüposition" },
    	{ "IDK_MENU_LOCATION_KEY",
    		KeyEvent.VK_M },
    	{ "IDS_ID_TABLE_LABEL",
			"Steuerelement-IDs" },
    	{ "IDK_ID_TABLE_LABEL_KEY",
			KeyEvent.VK_I },
    	{ "IDS_SYNTAX_DIAGRAM",
			"Syntaxvorlage" },
    	{ "IDS_UNNAMED_CDB_DIALOG_TITLE",
			"(Unbenannt)" },
    	{ "IDS_SCRIPT_DIAGRAM",
			"Scriptvorlage" },
    	// property for SyntaxTemplate
    	{ "IDS_SYNTAX_DIAGRAM_PROPERTY",
			"Syntaxeigenschaft" },
    	{ "IDS_SCRIPT_DIAGRAM_PROPERTY",
			"Scripteigenschaft" },
    	{ "IDS_SYNTAX_DIAGRAM_TIP",
			"Dialogfeldsyntaxvorlage" },
    	{ "IDS_SCRIPT_DIAGRAM_TIP",
			"Dialogfeldscriptvorlage" },
    	{ "IDK_SYNTAX_DIAGRAM_KEY",
			KeyEvent.VK_T },
    	{ "IDS_SCRIPT_DIAGRAM_KEY",
			KeyEvent.VK_S },

    	{ "IDS_CHECKBOX_TITLE",
    		"Kontrollkästchentitel" },
    	{ "IDS_BUTTON_TITLE",
			"Schaltflächentitel" },
    	{ "IDS_BUTTON_TIP",
			"Schaltflächen-QuickInfo" },
    	{ "IDS_BUTTON_MNEMONIC_KEY",
			"Mnemonisches Zeichen für Schaltflächen" },
    	{ "IDS_TEXT_CONTENT_FIELD",
			"Textinhalt" },

    	//
    	// used in the TextControlDialog
    	//
    	{ "IDS_VARIABLE_NAME",
			"Variablenname" },
    	{ "IDS_NEW_VARIABLE_NAME",
			"Neuer Variablenname" },
    	{ "IDS_ANY",
			"Beliebig" },
    	{ "IDS_NEW_DATASET_NAME",
			"Name für neues Dataset" },
    	{ "IDS_NUMBER_TYPE_FIELD",
			"Numerischer Typ" },
    	{ "IDS_SPINNER_TYPE_FIELD",
			"Typ" },
    	{ "IDS_INTEGER",
			"Ganze Zahl" },
    	{ "IDS_NUMBER",
    		"Reelle Zahl" },
    	{ "IDS_DATE",
			"Datum" },
    	{ "IDS_TIME",
			"Zeit" },
    	{ "IDS_TIMESTAMP",
			"Datum/Uhrzeit" },
    	{ "IDS_DISPLAY_TYPE",
			"Drehfeldeingabe" },
    	{ "IDS_DISPLAY_TYPE_BOX",
			"Textfeld" },
    	{ "IDS_DISPLAY_TYPE_SPIINER",
			"Drehfeldeingabe" },
    	{ "IDS_INCLIDE_ACTIVE_DATASET",
			"Aktives Dataset einschließen" },
    	{ "IDS_MIN_VALUE",
			"Minimum" },
    	{ "IDS_MAX_VALUE",
			"Maximum" },
    	{ "IDS_MIN_ROW_VALUE",
			"Minimale Zeilenzahl" },
    	{ "IDS_MAX_ROW_VALUE",
			"Maximale Zeilenzahl" },
    	{ "IDS_MIN_NUM_FIELDS",
			"Minimale Feldzahl" },
    	{ "IDS_MAX_NUM_FIELDS",
			"Maximale Feldzahl" },
    	{ "IDS_TARGET_DEFAULT_VISIBLE_ITEMS",
			"Standardmäßig sichtbare Elemente" },
    	{ "IDS_FIELD_CHOOSER_SOURCE",
			"Feldquelle" },
    	{ "IDS_DLG_DATA_SOURCE",
			"Datenquelle" },
    	{ "IDS_MIN_LIST_SELECTED",
			"Minimale Auswahl" },
    	{ "IDS_MAX_LIST_SELECTED",
			"Maximale Auswahl" },
    	{ "IDS_STEP_SIZE_VALUE",
			"Inkrement" },
    	// File system browser filter options
    	{ "IDS_BROWSER_TYPE",
			"Browsertyp" },
    	{ "IDS_LOCATE_FILE",
			"Datei angeben" },
    	{ "IDS_LOCATE_FOLDER",
			"Ordner angeben" },
    	{ "IDS_FILE_SYSTEM_OP",
			"Dateisystemoperation" },
    	{ "IDS_OPEN",
			"Öffnen" },
    	{ "IDS_SAVE",
			"Speichern" },

    	{ "IDS_CHECKED_SYNTAX",
			"Syntax für Aktivierung" },
    	{ "IDS_UNCHECKED_SYNTAX",
			"Syntax für Inaktivierung" },
    	{ "IDS_CHECKED_R",
			"Script für Aktivierung" },
    	{ "IDS_UNCHECKED_R",
			"Script für Inaktivierung" },
    	{ "IDS_TRUE",
    		"Wahr" },
    	{ "IDS_FALSE",
    		"Falsch" },
    	{ "IDS_IS_REQUIRED",
			"Erforderlich für Ausführung" },
    	{ "IDS_IS_ENCRYPT_PASTED",
			"Übergebenen Wert verschlüsseln" },
    	{ "IDS_VAR_FILTER",
			"Variablenfilter" },
    	{ "IDS_SERVER",
			"Server" },
    	{ "IDS_CLIENT",
			"Client" },
    	{ "IDS_FILE_SYSTEM_TYPE",
			"Dateisystemtyp" },
    	{ "IDS_FILE_FILTER",
			"Dateifilter" },
    	{ "IDS_MODELESS",
			"Ohne Modus" },
    	{ "IDS_TAB_POSITION",
			"Position" },
    	{ "IDS_SCORE_FROM_MODEL",
			"Score aus dem Modell" },
    	{ "IDS_SCRIPT_TYPE",
			"Scripttyp" },
    	{ "IDS_NODE_TYPE",
			"Knotentyp" },

    	{ "IDS_SCRIPT_SYNTAX",
			"Syntax (nur SPSS Statistics)" },
    	{ "IDS_SCRIPT_R",
			"R" },
    	{ "IDS_SCRIPT_PYTHON",
			"Python" },
    	{ "IDS_SCRIPT_PYSPARK",
    		"Python for Spark" },
		{ "IDS_PROPERTY_HEADER_S",
			"Statistics-Eigenschaften" },
    	{ "IDS_PROPERTY_HEADER_M",
			"Modeler-Eigenschaften" },
    	{ "IDS_R_SCORING_SCRIPT",
			"R-Scoring-Script" },
    	{ "IDS_NODE_MODEL",
			"Modell" },
    	{ "IDS_NODE_PROCESS",
			"Prozess" },
    	{ "IDS_NODE_OUTPUT",
			"Ausgabe" },
    	{ "IDS_NODE_IMPORT",
			"Importieren" },
    	{ "IDS_NODE_EXPORT",
			"Exportieren" },
    	{ "IDS_NODE_ICON",
			"Knotensymbol" },
    	{ "IDS_NODE_PALETTE",
			"Palette" },
    	{ "IDS_NODE_PALETTE_SOURCES",
			"Quellen" },
    	{ "IDS_NODE_PALETTE_RECORDOPS",
			"Datensatzoperationen" },
    	{ "IDS_NODE_PALETTE_FIELDOPS",
			"Feldoperationen" },
    	{ "IDS_NODE_PALETTE_GRAPHS",
			"Grafik" },
    	{ "IDS_NODE_PALETTE_MODELING",
			"Modellierung" },
    	{ "IDS_NODE_PALETTE_MODELINGAUTO",
			"Modellierung (automatisiert)" },
    	{ "IDS_NODE_PALETTE_MODELINGANS",
			"Modellierung (Analytic Server)" },
    	{ "IDS_NODE_PALETTE_MODELINGCLA",
			"Modellierung (Klassifikation)" },
    	{ "IDS_NODE_PALETTE_MODELINGAS",
			"Modellierung (Assoziation)" },
    	{ "IDS_NODE_PALETTE_MODELINGSE",
			"Modellierung (Segmentierung)" },
    	{ "IDS_NODE_PALETTE_OUTPUT",
			"Ausgabe" },
    	{ "IDS_NODE_PALETTE_EXPORT",
			"Exportieren" },
    	{ "IDS_NODE_PALETTE_SPSSSTATS",
			"IBM SPSS Statistics" },

    	{ "IDS_DEFINE_IMAGE_PATH",
			"Bildpfad" },
    	{ "IDS_DEFINE_IMAGE",
			"Zum Durchsuchen auswählen" },

    	{ "IDS_TITLE_POSITION",
			"Titelposition" },
    	{ "IDS_TITLE_POSITION_TOP",
			"Oben" },
    	{ "IDS_TITLE_POSITION_LEFT",
			"Links" },

    	{ "IDS_COMBOBOX_EDITABLE",
			"Bearbeitbar" },

    	{ "IDS_TITLE_PROPERTY",
			"Titel - Eigenschaft" },

    	{ "IDS_SYNTAX_TEMPLATE_TIPS",
			"Tipps" },

    	// FieldSource
    	{ "IDS_FIELD_SOURCE_TITLE",
			"Feldquelle" },
    	{ "IDS_FS_ACTIVE_DATASET",
			"Aktives Dataset" },
    	{ "IDK_FS_ACTIVE_DATASET_KEY",
			KeyEvent.VK_A },
    	{ "IDS_FS_TARGET_LIST",
			"Ziellisten oder Feldauswahlfunktionen" },
    	{ "IDK_FS_TARGET_LIST_KEY",
			KeyEvent.VK_T },
    	{ "IDS_FS_SELECTOR",
			"Über angegebenen Datasetselektor ausgewähltes Dataset" },
    	{ "IDK_FS_SELECTOR_KEY",
			KeyEvent.VK_S },
    	{ "IDS_FS_TARGET_LIST_LABEL",
			"Ziellisten und Feldauswahlfunktionen:" },
    	{ "IDK_FS_TARGET_LIST_LABEL_KEY",
			KeyEvent.VK_A },
    	{ "IDS_FS_SELECTED_TARGET_LIST_LABEL",
			"Angegebenes Steuerelement:" },
    	{ "IDK_FS_SELECTED_TARGET_LIST_LABEL_KEY",
			KeyEvent.VK_A },
    	{ "IDS_FS_INCLUDE_PANEL_TITLE",
			"Eingeschlossene Felder" },
    	{ "IDS_FS_INCLUDE_RADIO",
			"Felder in angegebenem Steuerelement" },
    	{ "IDK_FS_INCLUDE_RADIO_KEY",
			KeyEvent.VK_I },
    	{ "IDS_FS_NOT_INCLUDE_RADIO",
			"Felder nicht in angegebenem Steuerelement" },
    	{ "IDK_FS_NOT_INCLUDE_RADIO_KEY",
			KeyEvent.VK_I },
    	{ "IDS_FS_SELECTOR_LIST_LABEL",
			"Datasetselektoren:" },
    	{ "IDK_FS_SELECTOR_LIST_LABEL_KEY",
			KeyEvent.VK_D },
    	{ "IDS_FS_SELECTED_SELECTOR_LIST_LABEL",
			"Angegebener Datasetselektor:" },
    	{ "IDK_FS_SELECTED_SELECTOR_LIST_LABEL_KEY",
			KeyEvent.VK_P },
    	{ "IDS_ITALIC_VALUE",
			"2" },
    	{ "IDS_MODEL_TITLE",
			"Modellscript" },
    	{ "IDK_MODEL_TITLE_KEY",
			KeyEvent.VK_M },

    	{ "IDS_SCORE_TITLE",
			"Score-Script" },
    	{ "IDK_SCORE_TITLE_KEY",
			KeyEvent.VK_S },

    	{ "IDS_SCRIPT_TITLE",
			"Script" },
    	{ "IDS_SCRIPT_TITLE_KEY",
			KeyEvent.VK_C },

    	{ "IDS_DM_SCRIPT_TITLE",
			"Datenmodellscript" },
    	{ "IDS_DM_SCRIPT_KEY",
			KeyEvent.VK_D },

    	{ "IDS_MODEL_LABEL",
			"R-Script für das Modell:" },
    	{ "IDS_SCORE_LABEL",
			"R-Scoring-Script:" },
    	{ "IDS_DM_SCRIPT_LABEL",
			"R-Script für Datenmodell:" },
    	{ "IDS_R_TEMPLATE_DIALOG_TITLE",
			"R-Script-Editor" },

    	{ "IDS_SYNTAX_QUOTE_HANDLING",
			"Handhabung von Anführungszeichen" },
    	{ "IDS_SYNTAX_QUOTE_HANDLING_SYNTAX",
			"Syntax" },
    	{ "IDS_SYNTAX_QUOTE_HANDLING_PYTHON",
			"Python" },
    	{ "IDS_SYNTAX_QUOTE_HANDLING_R",
			"R" },
    	{ "IDS_SYNTAX_QUOTE_HANDLING_NONE",
			"Ohne" },
    	//
    	// **************** Used in message boxes ***********************
    	//
    	{ "IDS_DUPLICATE_ID_WARNING",
			"Doppelte Element-ID. Geben Sie einen eindeutigen Namen an." },
    	{ "IDS_REFERENCE_SELF",
			"Das Element referenziert sich direkt oder indirekt selbst." },
    	{ "IDS_INVALID_SCRIPT_WARNING",
    		"Das Script für dieses Dialogfeld wird vermutlich nicht ordnungsgemäß ausgeführt, " +
    		"da einige der Steuerungsreferenzen falsch sind.  Möchten Sie dennoch speichern?" },
    	{ "IDS_INVALID_SYNTAX_WARNING",
			"Die Syntax für dieses Dialogfeld wird vermutlich nicht ordnungsgemäß ausgeführt, " +
			"da einige der Steuerungsreferenzen falsch sind: \"%s\"." +
			"  Möchten Sie dennoch speichern?" },
    	{ "IDS_INVALID_SYNTAX_INSTALL_WARNING",
    		"Die Syntax für dieses Dialogfeld wird vermutlich nicht ordnungsgemäß ausgeführt, " +
			"da einige der Steuerungsreferenzen falsch sind.  Installation trotzdem durchführen?" },
		{ "IDS_MISSING_ID_WARNING",
			"Fehlende Erweiterungs-ID. Geben Sie einen eindeutigen Namen ein." },
		{ "IDS_MISSING_EL_ID_WARNING",
			"Fehlende Element-ID. Geben Sie einen eindeutigen Namen ein." },
		{ "IDS_IDS_CANT_HAVE_SPACES",
			"Ungültige Element-ID.  Leerzeichen sowie die Zeichen \", *, :, ~, !, @, #, $, %, ^, &, (, ), -, +, ;, ', /, <, >, ?, \\ und | sind in ID-Namen nicht zulässig." },
		{ "IDS_DISCARD_CHANGES_QUERY",
			"Durch diese Aktion gehen Änderungen am Dialogfeld verloren.\n\n" +
			"Jetzt fortfahren?" },
		{ "IDS_CLOSE_CHANGES_QUERY",
			"Wenn Sie die Dialogfelderstellung beenden, gehen Änderungen am Dialogfeld verloren.\n\n" +
			"Jetzt fortfahren?" },
		{ "IDS_CLOSE_EXTENSION_QUERY",
			"Wenn Sie die Dialogfelderstellung beenden, gehen Änderungen an der Erweiterung verloren.\n\n" +
			"Jetzt fortfahren?" },
		{ "IDS_CLOSE_DIALOG_QUERY",
			"Möchten Sie die am aktuellen Dialogfeld vorgenommenen Änderungen speichern?" },

		{ "IDS_ERROR_EXECUTING_DLG",
			"Fehler bei Ausführung des Dialogfelds" },
		{ "IDS_ERROR_OPENING_DLG",
			"Fehler beim Öffnen der Spezifikation unter " },
		{ "IDS_ERROR_SAVING_DLG",
			"Fehler beim Speichern einer Dialogfeldspezifikation. Sie benötigen " +
			"Schreibberechtigung für das Bereitstellungsverzeichnis." },
		{ "IDS_NO_MENU_WARNING_1",
			"Da für dieses Dialogfeld keine Position angegeben wurde, wird es installiert in:" },
		{ "IDS_NO_TITLE_WARNING",
			"Für dieses Dialogfeld ist kein gültiger Titel vorhanden." +
			" Dialogfelder können nicht ohne gültigen Titel installiert werden.\n" +
			"Die folgenden Zeichen sind im Titel nicht zulässig: Leerzeichen, \", *, \\, /, ?, :, >, < und |." },
		{ "IDS_NO_TEMPLATE_WARNING",
			"Syntaxvorlage für dieses Dialogfeld nicht definiert. Dialogfelder können nicht ohne Syntaxvorlage installiert werden." },
		{ "IDS_NO_TEMPLATE_WARNING_STATS",
			"%s kann nicht installiert werden, da keine gültige Syntaxvorlage vorhanden ist." },
		{ "IDS_NO_TEMPLATE_WARNING_BUNDLE",
			"Erweiterung kann nicht installiert werden, da das Dialogfeld %s keine gültige Syntaxvorlage aufweist." },
		{ "IDS_NO_MENU_LOC_WARNING_BUNDLE",
			"Erweiterung kann nicht installiert werden, da das Dialogfeld %s keine gültige" +
			" Menüposition aufweist." },
		{ "IDS_OVERWRITE_SPEC_QUERY",
			"Es ist bereits ein Dialogfeld mit diesem Namen installiert.\n\nVorhandene Version überschreiben?" },
		{ "IDS_INVALID_MIN_MAX",
			"Der Mindestwert muss kleiner-gleich dem Maximalwert sein." },

		// *********************  Install and Save ******************

		// ********************** Installation ************************
		{ "IDS_CANNOT_INSTALL_DIALOG",
			"Dialogfeld kann nicht installiert werden" },
		{ "IDS_NO_SYNTAX_TEMPLATE_MSG",
			"%s kann nicht installiert werden, da es keine gültige Syntaxvorlage hat.\n\n" +
			"Wollen Sie dieses Dialogfeld in der Dialogfelderstellung öffnen?" },
		{ "IDS_NO_MENU_LOCATION_MSG",
			"%s kann nicht installiert werden, da keine gültige Menüposition vorhanden ist." },
		{ "IDS_ICON_TOO_LARGE",
			"Das Bild ist zu groß. Wählen Sie ein Bild der Größe 16 x 16 Pixel." },
		{ "IDS_SAME_MENU_ITEM_WARNING",
			"Es ist bereits ein Dialogfeld mit diesem Ort und dieser Menübeschriftung vorhanden.\n\n" +
			"Möchten Sie das vorhandene Dialogfeld deinstallieren?" },
		{ "IDS_INSTALL_SPEC_ERROR",
			"Installation am angegebenen Ort nicht möglich.\n\nWeitere Informationen finden Sie in der Hilfe." },

		{	"IDS_INVALID_DEFAULT",
			"Ungültiger Standardwert" },
		{ "IDS_OUT_OF_RANGE_VALUE",
			"Der Eingabewert muss eine Zahl zwischen %s und %s sein." },

		{ "IDS_MISSING_IMAGE_FILE",
			"Kann Bilddatei nicht finden:\n%s" },
		{ "IDS_BAD_PACKAGE_FILE",
			"%s kann nicht installiert werden: ungültige Paketdatei" },
		{ "IDS_CANT_MAKE_TEMP_FOLDER",
			"Temporärer Ordner kann nicht erstellt werden:\n%s" },

		{ "IDS_DELETE_LINKED",
			"Die gelöschte Zielliste wurde von einem anderen Steuerelement referenziert. "+
			"Möchten Sie das Dialogfeld \"Listenelementeigenschaften\" für das "+
			"referenzierende Steuerelement öffnen?" },

		{ "IDS_BAD_MENU_PATH",
			"Ungültiger Menütitel, "+
			"Titel darf nicht das Zeichen '>' enthalten." },

		// Attempt to write a file that is Read-only was
		// made by trying to write this file.
		{	"ERR_READ_ONLY_NO_ACCESS",
			"Die angegebene Datei bzw. das angegebene Verzeichnis ist schreibgeschützt und kann nicht "+
			"beschrieben werden.\nSpeichern Sie die Datei unter einem anderen Namen oder an einer anderen Position "+
			"oder ändern Sie die Zugriffsrechte." },
		{	"IDS_PREVIEW_ERROR",
			"Fehler beim Generieren der Dialogfeldvorschau" },
		{	"IDS_CONVERT_TO_ENHANCED_WARNING",
			"Diese Aktion führt zu Änderungen, die nicht rückgängig gemacht werden können.\n\n" +
			"Möchten Sie fortfahren?\n\n" },

		{	"IDS_FIELD_CHOOSER_CIRCULAR",
			"Die angegebene Feldauswahlfunktion führt zu einer zirkulären Referenz. " +
			"Geben Sie eine andere Feldauswahlfunktion an."
		},
	{	"IDS_TABLE_WIDTH_EMPTY",
		"Breite ist erforderlich" },


		{	"IDS_CFE_NO_MENU_LOCATION_1",
			"Für dieses Dialogfeld wurde keine Menüposition angegeben. " +
			"Neue Position:" },
		{	"IDS_CFE_NO_MENU_LOCATION_2",
			"\nErweiterungen>%s" },
		{	"IDS_CFE_NO_MENU_LOCATION_3",
			"\nMöchten Sie die Menüposition ändern?"
		},
		{	"IDS_REMOVE_ACTIVE_DLG_EXT_PROP",
			"Das aktive Dialogfeld kann nicht entfernt werden."
		},
		{	"IDS_DUPLICATE_DLG_ID_WARNING",
			"Der angegebene Dialogfeldname ist ein Duplikat eines "+
			"vorhandenen Dialogfeldnamens in dieser Erweiterung."
		},
		{	"IDS_DUPLICATE_DLG_MENU_LOCATION_WARNING",
			"Menüposition ist ein Duplikat eine Menüposition für ein "+
			"anderes Dialogfeld in dieser Erweiterung."
		},
		{	"IDS_NO_TRANSLATION_FILE_WARNING",
			"Der angegebene Ordner enthält keine Übersetzungsdateien"
		},
		{	"IDS_DONOT_SHOW_ENHANCED",
			"Diesen Alert nicht wieder anzeigen"
		},
		{	"IDS_DUPLICATE_DLG_ID_CONVERT_WARNING",
			"Das kompatible Dialogfeld kann nicht umgewandelt werden." +
			" Der Name des umgewandelten Dialogfelds ist ein Duplikat eines vorhandenen Dialogfeldnamens in dieser Erweiterung."
		},
    	{ "IDK_DONOT_SHOW_ENHANCED_KEY",
    		KeyEvent.VK_D },
		{	"IDS_INVALID_HELP_PATH",
			"Ungültiger Pfad für Hilfedatei. Hilfepfadwerte müssen entweder mit \"https://\" beginnen oder auf eine vorhandene .html-Datei in Ihrem lokalen Dateisystem verweisen."
		},

		// Extension Dialog
		{	"IDS_EXTENSION_PROPERTY_TITLE_BASIC",
			"Erweiterungseigenschaften: Basis"
		},
		{	"IDS_EXTENSION_PROPERTY_TITLE",
			"Erweiterungseigenschaften"
		},

		{	"IDS_EXTENSION_PROPERTY_WARNING_1",
			"Dieser Dialog wird zurzeit bearbeitet. Er wird bereitgestellt"+
			", um Ihnen einen Einblick in die neue Welt der Installation"+
			" von benutzerdefinierten Dialogen zu geben."
		},
		{	"IDS_EXTENSION_PROPERTY_WARNING_2",
			"Ab Release 24 müssen benutzerdefinierte Dialoge Teil einer "+
			"Erweiterung sein. Für eine Erweiterung, die nur einen benutzerdefinierten Dialog enthält, sind "+
			"nur die hier angezeigten Basiseigenschaften erforderlich.\n\n" +
			"Werte in diesem Dialog sind zurzeit optional und nicht als persistent definiert. "
		},
		{	"IDS_EXTENSION_PROPERTY_BASIC_TITLE",
			"Basiseigenschaften" },
		{	"IDS_EXTENSION_PROPERTY_BASIC_NAME",
			"Name:" },
    	{ "IDK_EXTENSION_PROPERTY_BASIC_NAME_KEY",
    		KeyEvent.VK_N },
		{	"IDS_EXTENSION_PROPERTY_BASIC_SUMMARY",
			"Zusammenfassung:" },
    	{ "IDK_EXTENSION_PROPERTY_BASIC_SUMMARY_KEY",
    		KeyEvent.VK_S },
		{	"IDS_EXTENSION_PROPERTY_BASIC_VERSION",
			"Version:" },
    	{ "IDK_EXTENSION_PROPERTY_BASIC_VERSION_KEY",
    		KeyEvent.VK_V },
		{	"IDS_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON",
			"Alle Eigenschaften..." },
    	{ "IDK_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON_KEY",
    		KeyEvent.VK_A },
		{	"IDS_EXTENSION_PROPERTY_ALL_PROPERTY_WARNING",
			"Dieser Dialog wird zurzeit bearbeitet." },
		{ 	"IDS_DONOT_SHOW_EXT_PROP_DLG",
			"Dieses Dialogfeld nicht mehr anzeigen" },
    	{ "IDK_DONOT_SHOW_EXT_PROP_DLG_KEY",
    		KeyEvent.VK_D },

		// FloatingPaletteWindow frame title
		{	"IDS_PALETTE_WIN_TITLE",
			"Tools" },

		// Tool names and descriptions
		{	"IDS_CHECKBOX_TOOL",
			"Kontrollkästchen" },
		{	"IDS_CHECKBOX_GROUP_TOOL",
			"Kontrollkästchengruppe" },
		{	"IDS_COMBOBOX_TOOL",
			"Kombinationsfeld" },
		{	"IDS_DLG_TAB_TOOL",
			"Tabulator" },
		{	"IDS_DFLT_TAB_NAME",
			"Modelloptionen" },
		{	"IDS_TAB_NAME",
			"Tabulator" },
		{	"IDS_FIELD_CHOOSER_TOOL",
			"Feldauswahl" },
		{	"IDS_EDIT_TEXT_TOOL",
			"Textsteuerelement" },
		{	"IDS_NUMBER_EDIT_TOOL",
			"Zahlensteuerelement" },
		{	"IDS_SPINNER_TOOL",
			"Steuerelement für Datum" },
		{	"IDS_TABLE_TOOL",
			"Steuerelement für Tabelle" },
		{	"IDS_PASSWORD_TOOL",
			"Geschützter Text" },
		{	"IDS_COLOR_PICKER_TOOL",
			"Farbauswahl" },
		{	"IDS_LISTBOX_TOOL",
			"Listenfeld" },
		{	"IDS_RADIO_GROUP_TOOL",
			"Optionsgruppe" },
		{	"IDS_SRC_LIST_TOOL",
			"Quellenliste" },
		{	"IDS_STATIC_TEXT_TOOL",
			"Statischer Text" },
		{	"IDS_SUB_DLG_TOOL",
			"Unterdialogfeldschaltfläche" },
		{	"IDS_TARGET_LIST_TOOL",
			"Zielliste" },
		{	"IDS_FILE_SYSTEM_BROWSER_TOOL",
			"Dateibrowser" },
		{	"IDS_ITEM_GROUP_TOOL",
			"Itemgruppe" },
		{	"IDS_STATIC_IMAGE_TOOL",
			"Statisches Bild" },

		{	"IDS_CHECKBOX_TOOL_TIP",
			"Steuerelement für Kontrollkästchen" },
		{	"IDS_DATASET_SELECTOR_TOOL",
			"Datasetselektor" },
		{	"IDS_CHECKBOX_GROUP_TOOL_TIP",
			"Eine von einem Kontrollkästchen gesteuerte Gruppe" },
		{	"IDS_COMBOBOX_TOOL_TIP",
			"Steuerelement für Kombinationsfeld" },
		{	"IDS_DLG_TAB_TOOL_TIP",
			"Steuerelement für Dialogfeldregisterkarte" },
		{	"IDS_FIELD_CHOOSER_TOOL_TIP",
			"Steuerelement für Feldauswahl" },
		{	"IDS_EDIT_TEXT_TOOL_TIP",
			"Steuerelement für Textbearbeitung" },
		{	"IDS_NUMBER_EDIT_TOOL_TIP",
			"Numerisches Bearbeitungsfeld" },
		{	"IDS_DATASET_SELECTOR_TOOL_TIP",
			"Steuerelement für Datasetselektor" },
		{	"IDS_SPINNER_TOOL_TIP",
			"Sie können eine Komponente der Datums- oder Uhrzeitangabe ändern, indem "+
			"Sie sie auswählen und auf die Aufwärts- oder Abwärtspfeile klicken" },
		{	"IDS_TABLE_TOOL_TIP",
			"Steuerelement für Tabelle" },
		{	"IDS_LISTBOX_TOOL_TIP",
			"Steuerelement für Listenfeld" },
		{	"IDS_RADIO_GROUP_TOOL_TIP",
			"Optionsfeldgruppe" },
		{	"IDS_SRC_LIST_TOOL_TIP",
			"Quellenvariablenliste" },
		{	"IDS_STATIC_TEXT_TOOL_TIP",
			"Steuerelement für statischen Text" },
		{	"IDS_SUB_DLG_TOOL_TIP",
			"Unterdialogfeldschaltflächen-Steuerelement" },
		{	"IDS_TARGET_LIST_TOOL_TIP",
			"Zielvariablenliste" },
		{	"IDS_FILE_SYSTEM_BROWSER_TOOL_TIP",
			"Dateisystembrowser" },
		{	"IDS_STATIC_IMAGE_TOOL_TIP",
			"Statisches Bild" },
		{	"IDS_ITEM_GROUP_TOOL_TIP",
			"Einer Gruppe zugeordnete Steuerelemente" },
		{	"IDK_CANVAS_SHORTCUT",
		isServer() ?
				"" :
			KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },

		{	"IDK_PROPS_SHORTCUT",
		isServer() ?
				"" :
        	KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) },

		{ 	"IDS_REQ_ADD_ONS_TITLE",
			"Erforderliche Add-Ons" },
		{ 	"IDS_CHECK_ALL_REQUIRED",
			"Alle erforderlichen Add-Ons aktivieren:" },
    	{ 	"IDS_R_PROGRAMMABILITY",
        	"Integration Plug-In for R" },
    	{ 	"IDS_PYTHON_PROGRAMMABILITY",
    		"Integration Plug-In for Python" },
    	{ 	"IDS_PYSPARK_PROGRAMMABILITY",
    		"Integration Plug-In for Python for Spark" },
		{	"IDS_NONE",
			"Ohne" },

		// the MenuItemDialog
		{	"IDS_MENU_ITEM_TITLE",
			"Titel:" },
		{	"IDK_MENU_ITEM_TITLE_KEY",
				KeyEvent.VK_T },
		{	"IDS_LOCATE_MENU_DLG_TITLE",
			"Menüposition" },
		{	"IDS_DISPLAY_DIVIDER",
			"Anzeige einer Trennlinie:" },
		{	"IDK_DISPLAY_DIVIDER_KEY",
				KeyEvent.VK_D },
		{	"IDS_SPSS_MENUS",
			"Menüs:" },
		{	"IDK_SPSS_MENUS_KEY",
				KeyEvent.VK_M },
		{	"IDS_ABOVE",
			"Über" },
		{	"IDS_BELOW",
			"Unter" },
		{	"IDS_BOTH",
			"Beides" },
		{	"IDS_ADD",
			"Hinzufügen" },
		{	"IDK_ADD_KEY",
				KeyEvent.VK_A },
		{	"IDS_MOVE_UP",
			"Nach oben verschieben" },
		{	"IDK_MOVE_UP_KEY",
				KeyEvent.VK_U },
		{	"IDS_MOVE_DOWN",
			"Nach unten verschieben" },
		{	"IDK_MOVE_DOWN_KEY",
				KeyEvent.VK_O },
		{	"IDS_DELETE",
			"Löschen" },
		{	"IDK_DELETE_KEY",
				KeyEvent.VK_E },
		// Browse button used for Image, Help, and Icon in MenuItem Dialog
		{	"IDS_IMAGE",
			"Bild:" },
		// Sample values for this browse button
		{ 	"IDS_SAMPLE_VAR",
			"Variable" },
		{	"IDS_SAMPLE_VALUE_LABEL",
			"Wertbeschriftung" },
		{ 	"IDS_SAMPLE_ATTR",
			"Attribut" },

		// for the DateSpinnerPropertiesDialog
		{	"IDS_DATE_DEFAULT_DATE_TITLE",
			"Standarddatum" },
		{	"IDS_DATE_SPINNER_DEFAULT_CURRENT",
			"Aktuelles Datum" },
		{	"IDK_DATE_SPINNER_DEFAULT_CURRENT_KEY",
				KeyEvent.VK_K },
		{	"IDS_DATE_SPINNER_DEFAULT_SPECIFY",
			"Datum angeben" },
		{	"IDK_DATE_SPINNER_DEFAULT_SPECIFY_KEY",
				KeyEvent.VK_S },
		{	"IDS_DATE_SPINNER_DEFAULT_DATE_VALUE",
			"Datum:" },
		{	"IDK_DATE_SPINNER_DEFAULT_DATE_VALUE_KEY",
				KeyEvent.VK_D },
		// ControlTitlePanel
		{	"IDS_CONTROL_TITLE_PANEL_TITLE",
			"Titel:" },
		{	"IDK_CONTROL_TITLE_PANEL_TITLE_KEY",
				KeyEvent.VK_T },

		// save Dialog for Bundle
		{	"IDS_SAVE_SPE_DLG_TITLE",
			"Erweiterungsbundle speichern" },
		{	"IDS_SAVE_CLEF_DLG_TITLE",
			"Dialogfeldspezifikation speichern" },
		{	"IDS_OPEN_SPE_DLG_TITLE",
			"Erweiterungsbundle öffnen" },
		{	"IDS_OPEN_CLEF_DLG_TITLE",
			"Dialogfeldspezifikation öffnen" },

		{		"IDS_PKG_FILE_DESC",
			"Compatible Custom Dialog Package-Dateien (*.spd)" },
		{		"IDS_CFD_FILE_DESC",
			"Custom CF Dialog Package-Dateien (*.cfd)" },
		{		"IDS_SPDX_FILE_DESC",
			"Enhanced Custom Dialog Package-Dateien (*.spdx)" },
		{		"IDS_SPE_FILE_DESC_STATS",
			"Erweiterungsbundledateien (*.spe)" },
		{		"IDS_SPE_FILE_DESC_MODELER",
			"Erweiterungsbundledateien (*.mpe)" },
		{		"IDS_BAD_CLEF_FILE_MSG",
			"Fehler beim Lesen einer benutzerdefinierten Dialogfeldspezifikation" },
		{		"IDS_SYNTAX_DIAGRAM_DESC",
			"Geben Sie unten Ihre Syntaxvorlage ein. Die Syntaxvorlage wird zum Generieren der Syntax für Ihr "+
			"Dialogfeld verwendet. Geben Sie austauschbare Werte ein. Verwenden Sie daf\u00fcr die "+
			"entsprechende in '%s'-Symbole eingeschlossene Steuerelement-ID.\n\nEine Zeile einer Syntaxvorlage kann "+
			"beispielsweise folgenden Inhalt aufweisen:\n" +
			"  /VARIABLES %svar_list%s\n" },
		{		"IDS_SYNTAX_DIAGRAM_DESC2",
			"Tipp: Sie können eine Auswahl aus einer Liste aller verfügbaren einzufügenden Steuerelement-IDs treffen, " +
			"indem Sie das Textcaret dort positionieren, wo Sie eine ID einfügen möchten, und dann die Tasten <STRG> " +
			"und <LEERTASTE> gleichzeitig drücken. Die Liste enthält die Steuerelement-IDs, gefolgt von den Elementen " +
			"der Befehlssyntax, die für den aktuellen Kontext zur Verfügung stehen." },
		{		"IDS_SCRIPT_DIAGRAM_DESC",
			"Geben Sie unten Ihre Scriptvorlage ein. Die Scriptvorlage wird zum Generieren eines Scripts "+
			"für Ihr Dialogfeld verwendet. Geben Sie austauschbare Werte ein. Verwenden Sie daf\u00fcr die "+
			"entsprechende in '%s'-Symbole eingeschlossene Steuerelement-ID.\n\nEine Zeile einer Scriptvorlage kann "+
			"beispielsweise folgenden Inhalt aufweisen:\n" +
			"  /VARIABLES %svar_list%s\n" },
		{		"IDS_FILTER_DLG_TITLE",
			"Filter" },
		{		"IDS_CONTROL_SYNTAX_DESC",
			"Geben Sie die Syntax ein. Wenn Sie die Steuertaste und die Leertaste gleichzeitig "+
			"drücken, werden Befehlssyntaxelemente für den aktuellen Kontext angezeigt."
		},
		{		"IDS_CONTROL_SCRIPT_DESC",
			"Geben Sie das Script ein. Wenn Sie die Steuertaste und die Leertaste gleichzeitig "+
			"drücken, werden Befehlssyntaxelemente für den aktuellen Kontext angezeigt."
		},
		{		"IDS_SYNTAX_DIALOG_TIP_DESC_1",
			"Geben Sie an jedem Speicherort, an dem Sie von einem Steuerelement generierte Syntax einfügen wollen, "+
			"Werte im Format %%Steuerelement-ID%% an. Der Wert %%var_list%% beispielsweise wird während der Ausführung "+
			"durch die Syntax ersetzt, die vom Steuerelement mit der ID var_list generiert wird." },
		{		"IDS_SYNTAX_DIALOG_TIP_DESC_2",
			"Sie können eine Steuerelement-ID in die Syntaxvorlage einfügen, indem Sie eine Zeile in der ID-Tabelle "+
			"auswählen, mit der rechten Maustaste klicken und \"Zur Syntaxvorlage hinzufügen\" auswählen. "+
			"Sie können eine Steuerelement-ID auch einfügen, indem Sie mit der rechten Maustaste auf ein Steuerelement "+
			"im Erstellungsbereich klicken und \"Zur Syntaxvorlage hinzufügen\" auswählen." },
    	{		"IDS_SYNTAX_DIALOG_TIP_DESC_3",
    		"Sie können eine Auswahl aus einer Liste aller einzufügenden Steuerelement-IDs treffen, " +
    		"indem Sie das Textcaret dort positionieren, wo Sie eine ID einfügen möchten, und dann die Tasten <STRG> " +
    		"und <LEERTASTE> gleichzeitig drücken. Die Liste enthält die Steuerelement-IDs, gefolgt von den Elementen " +
    		"der Befehlssyntax, die für den aktuellen Kontext zur Verfügung stehen." },
		{		"IDS_SCRIPT_DIALOG_TIP_DESC_1",
			"Geben Sie an jedem Speicherort, an dem Sie das von einem Steuerelement generierte Script einfügen wollen, "+
			"Werte im Format %%Steuerelement-ID%% an. Der Wert %%var_list%% beispielsweise wird während der Ausführung "+
			"durch das Script ersetzt, das vom Steuerelement mit der ID var_list generiert wird." },
		{		"IDS_SCRIPT_DIALOG_TIP_DESC_2",
			"Sie können eine Steuerelement-ID in die Scriptvorlage einfügen, indem Sie eine Zeile in der ID-Tabelle "+
			"auswählen, mit der rechten Maustaste klicken und \"Zur Scriptvorlage hinzufügen\" auswählen. "+
			"Sie können eine Steuerelement-ID auch einfügen, indem Sie mit der rechten Maustaste auf ein Steuerelement "+
			"im Erstellungsbereich klicken und \"Zur Scriptvorlage hinzufügen\" auswählen." },
    	{		"IDS_SCRIPT_DIALOG_TIP_DESC_3",
        		"Sie können eine Auswahl aus einer Liste aller einzufügenden Steuerelement-IDs treffen, " +
        		"indem Sie das Textcaret dort positionieren, wo Sie eine ID einfügen möchten, und dann die Tasten <STRG> " +
        		"und <LEERTASTE> gleichzeitig drücken. Die Liste enthält die Steuerelement-IDs, " +
        		"die für den aktuellen Kontext zur Verfügung stehen." },

		{		"IDS_VAR_TYPE",
			"Typ" },
		{		"IDS_VAR_MEAS",
			"Messniveau" },
		{		"IDS_VAR_SPECIAL",
			"Spezial" },

		{		"IDS_NUMERIC",
			"Numerisch (ohne Datum/Uhrzeit)" },
		{		"IDK_NUMERIC_KEY",
				KeyEvent.VK_N },
		{		"IDS_DATETIME",
			"Datum/Uhrzeit" },
		{		"IDK_DATETIME_KEY",
				KeyEvent.VK_D },
		{		"IDS_STRING",
			"Zeichenfolge" },
		{		"IDK_STRING_KEY",
				KeyEvent.VK_S },

		{		"IDS_NOMINAL",
			"Nominal" },
		{		"IDK_NOMINAL_KEY",
				KeyEvent.VK_M },
		{		"IDS_ORDINAL",
			"Ordinal" },
		{		"IDK_ORDINAL_KEY",
				KeyEvent.VK_O },
		{		"IDS_SCALE",
			"Metrisch" },
		{		"IDK_SCALE_KEY",
				KeyEvent.VK_C },
		{		"IDS_CATEGORICAL",
			"Kategorial" },
		{		"IDK_CATEGORICAL_KEY",
				KeyEvent.VK_A },
		{		"IDS_FLAG",
			"Kennzeichnen" },
		{		"IDK_FLAG_KEY",
				KeyEvent.VK_K },
		{		"IDS_TYPELESS",
			"Typlos" },
		{		"IDK_TYPELESS_KEY",
				KeyEvent.VK_T },
		{		"IDS_MRVARS",
			"Mehrfachantwortsets" },
		{		"IDK_MRVARS_KEY",
				KeyEvent.VK_R },
		{		"IDS_TABLE_ACTION_BUTTON_DLG_TITLE",
			"Link zu Steuerelement"	},
		{		"IDS_LEFT_ARROW_IMAGE",
			"left_arrow.png"	},
		{ 		"IDS_RIGHT_ARROW_IMAGE",
			"right_arrow.png"	},
		{		"IDS_LEFT_ARROW_DISABLED_IMAGE",
			"left_arrow_disabled.png"	},
		{		"IDS_RIGHT_ARROW_DISABLED_IMAGE",
			"right_arrow_disabled.png"	},
		{ 		"TXT_ADD_MESSAGE",
			"Pfeilschaltfläche hinzufügen zu {0}"},
		{		"TXT_REMOVE_MESSAGE",
			"Pfeilschaltfläche entfernen aus {0}"},
		{		"IDS_FIELD_CHOOSER_LIST",
			"Verfügbare Steuerelemente"	},
		{		"IDK_FIELD_CHOOSER_LIST_KEY",
				KeyEvent.VK_A },
		{ 		"IDS_SELECTED_LIST",
			"Link zu:"	},
		{ 		"IDK_SELECTED_LIST_KEY",
				KeyEvent.VK_L },
		{	 	"IDS_LINKED_COLUMN",
			"Verlinkte Spalte:"	},
		{	 	"IDK_LINKED_COLUMN_KEY",
				KeyEvent.VK_V },

		{		"IDS_OPEN_DEPLOYED_DLG_TITLE",
			"Installiertes Dialogfeld öffnen"	},
		{		"IDS_REMOVE_DEPLOYED_DLG_TITLE",
			"Dialogfeld deinstallieren"	},
		{		"IDS_OPEN_DEPLOYED_BUNDLE_TITLE",
			"Installierte Erweiterung öffnen"	},
		{		"IDS_REMOVE_DEPLOYED_BUNDLE_TITLE",
			"Erweiterung deinstallieren"	},

		{		"IDS_DEPLOYED_DIALOGS",
			"Installierte Dialogfelder:" },
		{		"IDK_DEPLOYED_DIALOGS_KEY",
				KeyEvent.VK_I },
		{		"IDS_DEPLOYED_EXTENSIONS",
			"Installierte Erweiterungen:" },
		{		"IDK_DEPLOYED_EXTENSIONS_KEY",
				KeyEvent.VK_I },
		{		"IDS_REMOVE_QUERY",
			"Wollen Sie das Dialogfeld \"%s\" wirklich deinstallieren?" },
		{		"IDS_REMOVE_EXTENSION_QUERY",
			"Wollen Sie die Erweiterung \"%s\" wirklich deinstallieren?" },


		{		"IDS_SAVE_AS_EXTERNAL",
			"Dieses Dialogfeld als externe Datei speichern" },
		{		"IDS_SAVE_AS_EXTENSION_EXTERNAL",
						"Diese Erweiterung als externe Datei speichern" },
		{		"IDS_OPEN_IMAGE_TITLE",
								"Bild angeben" },
		{		"IDS_IMAGE_FILE_DESC",
								"Bilddateien (*.png;*.gif)" },
		{		"IDS_FILE_FILTER_DLG_TITLE",
							"Dateifilter" },
		{		"IDS_ALL_FILE_TYPES",
							"Alle Dateitypen (*.*)" },
		{		"IDK_ALL_FILE_TYPES_KEY",
					KeyEvent.VK_A},
		{		"IDS_DATA_FILE",
							"Datendatei (*.sav)" },
		{		"IDK_DATA_FILE_KEY",
					KeyEvent.VK_D},
		{		"IDS_CS_PLAN",
							"Complex Sample Plan (*.csplan;*.csaplan)" },
		{		"IDK_CS_PLAN_KEY",
					KeyEvent.VK_C},
		{		"IDS_OTHER",
							"Sonstige" },
		{		"IDK_OTHER_KEY",
					KeyEvent.VK_O},
		{		"IDS_SUFFIX",
							"Suffix" },
		{		"IDS_BAD_FILTER_WARNING",
							"Ungültiger Dateifilter '%s'.\n\n" +
		"Gültige Dateifilter müssen mit \"*.\" beginnen und mindestens ein Zeichen nach dem Punkt " +
							"enthalten.\n\nEs können mehrere durch Semikolons getrennte Filter angegeben werden." },
		{		"IDS_ASTERISK_DESC",
							"* Diese Version des Dialogfelds wird aufgrund eines Namensgebungskonflikts nicht im Anwendungsmenü angezeigt."},

        { 		"IDS_MISSING_ADD_ONS_TITLE"	,
                "Erforderliches Add-on fehlt"
      },
      {		"IDS_MISSING_ADD_ONS_MSG1"	,
              "Die folgenden Add-ons sind erforderlich, aber zurzeit nicht installiert:"
    },
      {		"IDS_MISSING_ADD_ONS_MSG2"	,
              "Klicken Sie auf \"Weiter\", um mit dem aktuellen Vorgang trotzdem fortzufahren."
    },
      {		"IDS_BROWSE_BUTTON_TEXT"	,
          "Durchsuchen..."
},

		{		"IDK_BROWSE_BUTTON_TEXT_KEY"	,
				KeyEvent.VK_B
},
		{		"IDS_INSTALL_DIALOG"	,
						"Dialogfeld installieren"
},

// JDGI_BEGIN  Header Menu items
{"File" 	, "Datei"
},
{ "File_TOOLTIP" , "Menü \"Datei\""
},
{ "File_KEY" ,
		KeyEvent.VK_F
},
{"Edit" 	, "Bearbeiten"
},
{ "Edit_TOOLTIP" , "Menü \"Bearbeiten\""
},
{ "Edit_KEY" ,
		KeyEvent.VK_E
},
{"View" 	, "Ansicht"
},
{ "View_TOOLTIP" , "Menü \"Ansicht\""
},
{ "View_KEY" ,
		KeyEvent.VK_V
},
{"Window" 	, "Fenster"
},
{ "Window_TOOLTIP" , "Menü \"Fenster\""
},
{ "Window_KEY" ,
		KeyEvent.VK_W
},
{"Help" 	, "Hilfe"
},
{ "Help_TOOLTIP" , "Menü \"Hilfe\""
},
{ "Help_KEY" ,
		KeyEvent.VK_H
},
{"file_new" 	, "Neu"
},
{ "file_new_TOOLTIP" , "Neues Dokument"
},
{ "file_new_KEY" ,
		KeyEvent.VK_N
},
{"file_open" 	, "Öffnen"
},
{ "file_open_TOOLTIP" , "Dokument öffnen"
},
{ "file_open_KEY" ,
		KeyEvent.VK_O
},
{"file_import" 	, "Importieren"
},
{ "file_import_KEY" ,
		KeyEvent.VK_M
},
{"file_open_database" 	, "Datenbank öffnen"
},
{ "file_open_database_TOOLTIP" , "Datenbank öffnen"
},
{ "file_open_database_KEY" ,
		KeyEvent.VK_B
},
{"file_close" 	, "Schließen"
},
{ "file_close_TOOLTIP" , "Dokument schließen"
},
{ "file_close_KEY" ,
		KeyEvent.VK_C
},
{ "file_close_SHORTCUT" ,
		isServer() ?
		"" :
		KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
},
{ "file_close_LARGEIMAGE" ,
		IMAGES_DIR + TOOLBARS_DIR + "FileCloseLarge.png"
},
{"file_save" 	, "Speichern"
},
{ "file_save_TOOLTIP" , "Dieses Dokument speichern"
},
{ "file_save_KEY" ,
		KeyEvent.VK_S
},
{ "file_save_SHORTCUT" ,
		isServer() ?
		"" :
		KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
},
{ "file_save_IMAGE" ,
		IMAGES_DIR + TOOLBARS_DIR + "Save.png"
},
{ "file_save_LARGEIMAGE" ,
		IMAGES_DIR + TOOLBARS_DIR + "SaveLarge.png"
},
{"file_save_as" 	, "Speichern unter..."
},
{ "file_save_as_TOOLTIP" , "Dieses Dokument speichern unter"
},
{ "file_save_as_KEY" ,
		KeyEvent.VK_A
},
{"file_convert" 	, "In erweitert umwandeln"
},
{ "file_convert_TOOLTIP" , "In erweitert umwandeln"
},
{ "file_convert_KEY" ,
		KeyEvent.VK_E
},
{ "file_convert_SHORTCUT" ,
		isServer() ?
		"" :
		KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
},
{ "file_convert_IMAGE" ,
		IMAGES_DIR + TOOLBARS_DIR + "convert_enhanced.png"
},
{"edit_extension_property" 	, "Erweiterungseigenschaften"
},
{ "edit_extension_property_TOOLTIP" , "Erweiterungseigenschaften"
},
{ "edit_extension_property_KEY" ,
		KeyEvent.VK_X
},
{ "edit_extension_property_SHORTCUT" ,
		isServer() ?
		"" :
		KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())
},
{"tab_close_TOOLTIP" 	, "Diese Registerkarte schließen"
},
{"window_min_all" 	, "Alle Fenster minimieren"
},
{ "window_min_all_TOOLTIP" , "Alle geöffneten Fenster minimieren"
},
{ "window_min_all_KEY" ,
		KeyEvent.VK_M
},
{"help_topics" 	, "Themen"
},
{ "help_topics_KEY" ,
		KeyEvent.VK_P
},
{"Add_to_syntax_template" 	, "Zur Syntaxvorlage hinzufügen"
},
{"Add_to_script_template" 	, "Zur Scriptvorlage hinzufügen"
},
{"help_tutorial" 	, "Lernprogramm"
},
{ "help_tutorial_TOOLTIP" , "Lernprogramm"
},
{ "help_tutorial_KEY" ,
		KeyEvent.VK_T
},
{"Extension" 	, "Erweiterung"
},
{ "Extension_TOOLTIP" , "Menü \"Erweiterung\""
},
{ "Extension_KEY" ,
		KeyEvent.VK_E
},
{"extension_property" 	, "Eigenschaften"
},
{ "extension_property_TOOLTIP" , "Menü \"Eigenschaften\" für Erweiterung"
},
{ "extension_property_KEY" ,
		KeyEvent.VK_P
},
{"extension_new" 	, "Neues Dialogfeld"
},
{ "extension_new_TOOLTIP" , "Menü \"Neues Dialogfeld\" für Erweiterung"
},
{ "extension_new_KEY" ,
		KeyEvent.VK_N
},
{"extension_edit" 	, "Dialogfeld bearbeiten"
},
{ "extension_edit_TOOLTIP" , "Menü \"Dialogfeld bearbeiten\""
},
{ "extension_edit_KEY" ,
		KeyEvent.VK_D
},
{"extension_convert" 	, "Kompatibles Dialogfeld umwandeln"
},
{ "extension_convert_TOOLTIP" , "Menü \"Kompatibles Dialogfeld umwandeln\" für Erweiterung"
},
{ "extension_convert_KEY" ,
		KeyEvent.VK_K
},
// JDGI_END Menu items

		// JDGI_BEGIN Used in several places as Text Values
{"IDS_RUN" 	, "Ausführen"
},
{"IDS_PASTE" 	, "Einfügen"
},
{ "IDK_PASTE_KEY" ,
		KeyEvent.VK_P
},
{"IDS_RETURN_TO_DIALOG" 	, "Zurück zum Dialogfeld"
},
{"IDS_APPLY" 	, "Anwenden"
},
{ "IDK_APPLY_KEY" ,
		KeyEvent.VK_A
},
{"IDS_CLOSE" 	, "Schließen"
},
{"IDS_BACK" 	, "< Zurück"
},
{"IDS_BACK_MAC" 	, "Zurück"
},
{ "IDK_BACK_KEY" ,
		KeyEvent.VK_B
},
{"IDS_NEXT" 	, "Weiter >"
},
{"IDS_NEXT_MAC" 	, "Weiter"
},
{ "IDK_NEXT_KEY" ,
		KeyEvent.VK_N
},
{"IDS_FINISH" 	, "Fertigstellen"
},
{"IDS_FINISH_MAC" 	, "Fertig"
},
{ "IDK_FINISH_KEY" ,
		KeyEvent.VK_END
},
{"IDS_STOP" 	, "Stopp"
},
{ "IDK_STOP_KEY" ,
		KeyEvent.VK_S
},
{"IDS_DEFINE" 	, "Definieren"
},
{"IDS_COPY" 	, "Kopieren"
},
{"IDS_HOME_PAGE_BUTTON" 	, "Homepage..."
},
{ "IDK_HOME_PAGE_BUTTON_KEY" ,
		KeyEvent.VK_H
},
{"IDS_YES" 	, "Ja"
},
{ "IDK_YES_KEY" ,
		KeyEvent.VK_Y
},
{"IDS_NO" 	, "Nein"
},
{ "IDK_NO_KEY" ,
		KeyEvent.VK_N
},
{"IDS_ADDITIONAL_DETAILS" 	, "Zusätzliche Details"
},
{"IDS_YES_TO_ALL" 	, "Alle"
},
{ "IDK_YES_TO_ALL_KEY" ,
		KeyEvent.VK_A
},
// JDGI_END

		// Edit action button in value tables, always displayed as "..."
		{"IDS_BUTTON_EDIT_ACTION" 	, "..."
		},
		{ "IDK_BUTTON_EDIT_ACTION_KEY" ,
				KeyEvent.VK_F2
		},
		{"IDS_BUTTON_EDIT_ACTION_TOOLTIP" 	, "Auf Zelleninformationen zugreifen"
		},
		{"IDS_BUTTON_EDIT_TYPE_TOOLTIP" 	, "Variablentyp festlegen"
		},
		{"IDS_BUTTON_EDIT_VALUES_TOOLTIP" 	, "Wertbeschriftungen ändern"
		},
		{"IDS_BUTTON_EDIT_MISSING_TOOLTIP" 	, "Fehlende Werte bearbeiten"
		},

		// File chooser dialog help button
		{"IDS_FILE_CHOOSER_HELP_BUTTON" 	, "Hilfe"
		},

		{ "IDK_FILE_CHOOSER_HELP_BUTTON_KEY" ,
				KeyEvent.VK_H
		},
		// Retrieve from Repository
		{"IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES" 	, "Datei aus Repository abrufen..."
		},
		{ "IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY" ,
				KeyEvent.VK_R
		},
		// Store to Repository
		{"IDS_FILE_CHOOSER_STORE_FILE_TO_PES" 	, "Datei in Repository speichern..."
		},
		{ "IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY" ,
				KeyEvent.VK_F
		},
		{"IDS_FILE_CHOOSER_LOCATE_PES_FOLDER" 	, "Repository-Folder angeben..."
		},
		{ "IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY" ,
				 KeyEvent.VK_R
		},

		// File Chooser file pane
		{"IDS_FILE_CHOOSER_FILE_PANE_NAME" 	, "Name"
		},
		{"IDS_FILE_CHOOSER_FILE_PANE_SIZE" 	, "Größe"
		},
		{"IDS_FILE_CHOOSER_FILE_PANE_MODIFIED" 	, "Geändert"
		},

		// Last Tab Message
		{"IDS_LAST_TAB_ALERT_MESG" 	, "Folgende Möglichkeiten stehen Ihnen zur Verfügung:"
		},
		{"IDS_LAST_TAB_ALERT_DELETE_BUTTON" 	, "Registerkarte und zugehörige Steuerelemente löschen"
		},
		{ "IDK_LAST_TAB_ALERT_DELETE_BUTTON_KEY" ,
				KeyEvent.VK_D
		},
		{"IDS_LAST_TAB_ALERT_CONVERT_BUTTON" 	, "In Dialogfeld ohne Registerkarten umwandeln "
		},
		{ "IDK_LAST_TAB_ALERT_CONVERT_BUTTON_KEY" ,
				KeyEvent.VK_W
		},



		// used in the Help Browser for Java Help
		{	"TXT_LEFT_ARROW_MESSAGE",
			"Vorheriges Thema"	},
		{	"TXT_RIGHT_ARROW_MESSAGE",
			"Nächstes Thema"	},
		// used in ControlProperty dialog for enabling tree
		{	"IDS_ENABLING_RULE_TITLE",
			"Aktivierungsregel"	},
		{	"IDS_ENABLING_RULE_MESG",
			"Wählen Sie die ID für das Steuerelement aus, das die Aktivierungsregel festlegt, und geben Sie dann die Regel an."	},
		{	"IDS_ENABLING_RULE_IDENTIFIER_LIST",
			"IDs:"	},
		{	"IDK_ENABLING_RULE_IDENTIFIER_LIST_KEY",
					KeyEvent.VK_I },
		{	"IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST",
			"Ausgewählte ID:"	},
		{	"IDK_ENABLING_RULE_SELECTED_IDENTIFIER_LIST_KEY",
						KeyEvent.VK_S },
		{	"IDS_ENABLING_RULE_ENABLE_CONDITION",
			"Aktivierungsbedingung:"	},
		{	"IDK_ENABLING_RULE_ENABLE_CONDITION_KEY",
							KeyEvent.VK_E },
		{	"IDS_ENABLING_RULE_ENABLE_VALUE",
			"Aktivierungswert:"	},
		{	"IDK_ENABLING_RULE_ENABLE_VALUE_KEY",
								KeyEvent.VK_V },
		{	"IDS_ENABLING_RULE_FILED_LIST_CONDITION",
			new String[] {
	    			"Leer",
	    			"Nicht leer"
	    		}
		},
		{	"IDS_ENABLING_RULE_CHECKBOX_CONDITION",
			new String[] {
	    			"Aktiviert",
	    			"Inaktiviert"
	    		}
		},
		{	"IDS_ENABLING_RULE_LISTBOX_CONDITION",
			new String[] {
	    			"Gleich",
	    			"Ungleich"
	    		}
		},
		{	"IDS_ENABLING_RULE_MULTI_LISTBOX_CONDITION",
			new String[] {
	    			"In ausgewählte Werte eingeschlossen",
	    			"Nicht in ausgewählte Werte eingeschlossen"
	    		}
		},
		{	"IDS_ENABLING_RULE_RADIO_CONDITION",
			new String[] {
	    			"Ausgewählt",
	    			"Nicht ausgewählt"
	    		}
		},


		// Used as Help Text on the intro page
		{	"IDS_CDB_HELP_INFORMATION",
			"Basisschritte:\n\n" +
		"- Steuerelemente aus der Toolspalette hier herziehen, um das Dialogfeld zu entwerfen\n\n" +
			"- Syntax für das Dialogfeld im Teilfenster 'Syntaxvorlage' angeben\n\n"	},
		{	"IDS_CDB_HELP_INFORMATION_MODELER",
			"Basisschritte:\n\n" +
		"- Steuerelemente aus der Toolspalette hier herziehen, um das Dialogfeld zu entwerfen\n\n" +
			"- Script für das Dialogfeld im Teilfenster 'Scriptvorlage' angeben\n\n"	},
		{	"IDS_CDB_HELP_INFORMATION_BUNDLE",
			"- Eigenschaften der Erweiterung angeben, die Ihr Dialogfeld enthält\n" +
			"  (Erweiterung>Eigenschaften)\n\n" +
			"- Erweiterung installieren oder speichern"},
		{	"IDS_CDB_HELP_INFORMATION_DIALOG",
			"- Dialogfeld installieren oder speichern" },
		// Used as Help Text in the header and footer areas
		{	"IDS_CDB_HEADER_FOOTER_HELP_INFORMATION",
			"(Steuerelemente in diesem Bereichen gelten für alle Layoutspalten)" },

		{	"IDS_ID_TABLE_FOOTER_TEXT",
			"* Für Steuerelemente 'Kontrollkästchen' und 'Kontrollkästchengruppe' wird Syntax für Aktivierung angezeigt"},

		// name of submenu in the Model Browser
		{	"IDS_EXTENSION_STATS_MENU",
			"Erweiterungen" },

		// ************** IBM SPSS Extension Bundle Properties Dialog *************************
		{	"IDS_EXTENSION_BUNDLE_TITLE",
			"Erweiterungseigenschaften" },
		{	"IDS_EXTENSION_BUNDLE_EDIT_TITLE",
			"Erweiterungsbundle bearbeiten" },
		{	"IDS_EXTENSION_BUNDLE_RUN",
			"Job ausführen" },
		{	"IDK_EXTENSION_BUNDLE_RUN_KEY",
				KeyEvent.VK_J },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SIDEBAR_LABEL",
			"Element auswählen:" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_GENERAL_TITLE",
			"Allgemein" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCY_TITLE",
			"Abhängigkeiten" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LOCALIZATION_TITLE",
			"Lokalisierung" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE",
			"Erforderlich" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FIRST_INFO_TEXT",
			"Benutzerdefinierte Dialogfelder werden installiert und gemeinsam genutzt, indem Sie in einer Erweiterung paketiert werden. Die Werte auf dieser Registerkarte sind erforderlich." },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SECOND_INFO_TEXT",
			"Fügen Sie alle zusätzlichen angepassten Komponenten hinzu, beispielsweise Implementierungscodedateien, die Teil Ihrer Erweiterung sind. Eine Erweiterung kann auch nur aus einem benutzerdefinierten Dialogfeld bestehen." },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT",
			"Erweiterungsbundle erleichtern die Weitergabe benutzerdefinierter Komponenten an andere Benutzer. Über dieses Dialogfeld können Sie den Namen und den Inhalt Ihres Bundles angeben. Die Werte auf dieser Registerkarte sind erforderlich." },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME",
			"Name:" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_KEY",
				KeyEvent.VK_N },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES",
			"Dateien:" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES_KEY",
				KeyEvent.VK_F },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD",
			"Hinzufügen..." },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_ADD_KEY",
				KeyEvent.VK_A },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE",
			"Entfernen" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE_KEY",
				KeyEvent.VK_M },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT",
			"Extrahieren" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_KEY",
				KeyEvent.VK_E },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY",
			"Zusammenfassung:" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY_KEY",
				KeyEvent.VK_S },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION",
			"Beschreibung:" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION_KEY",
				KeyEvent.VK_D },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",
			"Version:" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_KEY",
				KeyEvent.VK_V },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION",
			"Mindestversion von SPSS Statistics:" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION_KEY",
				KeyEvent.VK_P },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION",
			"Mindestversion von SPSS Modeler:" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_KEY",
				KeyEvent.VK_P },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE",
			"Zieldatei für Erweiterungsbundle" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE_KEY",
				KeyEvent.VK_T },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE",
			"Durchsuchen..." },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE_KEY",
				KeyEvent.VK_B },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES",
			"Kategorien:" },
		{	"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES_KEY",
				KeyEvent.VK_C },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_NUMBERS",
			"18,19,20,21,22,23" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER",
			"Alle Dateien (*.*)" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION",
			"" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE",
			"Datei auswählen" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_DIALOG_TITLE",
			"In ausgewähltem Ordner extrahieren" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER",
			"Erweiterungsbundledateien (*.spe)" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION",
			".spe" },
		{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE",
			"Erweiterungsbundle speichern" },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT",
			"Der Name ist auf drei Wörter bestehend aus Zeichen im 7-Bit-ASCII-Code beschränkt." },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION",
			"Ein Bundle darf nur eine Datei (.spd) mit benutzerdefinierten Dialogfeldspezifikationen enthalten." },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION",
			"Die angegebene Datei wurde dem Bundle bereits hinzugefügt." },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES",
			"Ein Bundle muss eine Datei (.spd) mit benutzerdefinierten Dialogfeldspezifikationen, \n"+
			"eine Datei mit XML-Spezifikationen für einen Erweiterungsbefehl oder beides enthalten." },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES",
			"Ein Bundle, das eine Datei mit XML-Spezifikationen enthält, muss außerdem \n"+
			"mindestens eine Datei vom Typ .py, .pyc, .pyp, .class, .jar oder .R enthalten." },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",
			"Die Version muss in der Form x, x.x oder x.x.x angegeben sein." },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG",
			"Datei nicht gefunden." },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED",
			"Zugriff verweigert." },
		{	"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE",
			"Ungültiges Zielverzeichnis." },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE",
			"Optional" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS",
			"Informationsfelder" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE",
			"Datum:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE_KEY",
				KeyEvent.VK_D },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR",
			"Autor:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR_KEY",
				KeyEvent.VK_U },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS",
			"Verknüpfungen:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS_KEY",
				KeyEvent.VK_L },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD",
			"Schlüsselwörter:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD_KEY",
				KeyEvent.VK_K },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM",
			"Plattform" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM_KEY",
				KeyEvent.VK_P },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION",
			"Maximale Version von SPSS Statistics:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION_KEY",
				KeyEvent.VK_M },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION",
			"Maximale Version von SPSS Modeler:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION_KEY",
				KeyEvent.VK_M },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLUG_INS",
			"Plug-ins" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX",
			"Integration Plug-In for Python erforderlich" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX_KEY",
				KeyEvent.VK_P },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX",
			"Integration Plug-In for R erforderlich" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX_KEY",
				KeyEvent.VK_U },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST",
			"Erforderliche R-Pakete:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST_KEY",
				KeyEvent.VK_Q },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST",
			"Erforderliche Python-Module:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST_KEY",
				KeyEvent.VK_M },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST",
			"Erforderliche Erweiterungen" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST_KEY",
				KeyEvent.VK_M },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_TITLE",
			"Python-Version" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2",
			"Python 2" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2_KEY",
				KeyEvent.VK_2 },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3",
			"Python 3" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3_KEY",
				KeyEvent.VK_3 },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES",
			"Benutzerdefinierte Dialogfelder" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES_MODELER",
			"Benutzerdefinierte Knoten" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_COMMAND_FILES",
			"Erweiterungsbefehle" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTENSION_FILES",
			"Erweiterung" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES",
			"Übersetzungen hinzufügen" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES_KEY",
				KeyEvent.VK_A },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER",
			"Ordner für Übersetzungskataloge:" },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER_KEY",
				KeyEvent.VK_F },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE",
			"Durchsuchen..." },
		{	"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE_KEY",
				KeyEvent.VK_B },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_TITLE",
			"Ordner auswählen" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER",
			"Nur Ordner anzeigen" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION",
			"" },
		{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE",
			"Nach Ordner für Übersetzungskataloge suchen" },
		{	"IDS_EXTENSION_PROPERTY_SELECT_DLG_TITLE",
			"Dialogfeld auswählen" },
		{	"IDS_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL",
			"Dialogfelder:" },
		{	"IDK_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL_KEY",
				KeyEvent.VK_D },
		{	"IDS_EXTENSION_PROPERTY_SELECT_DLG_MESG",
			"Diese Erweiterung enthält mehrere benutzerdefinierte Dialogfelder. Wählen Sie das Dialogfeld aus, das Sie öffnen wollen. Sie können über 'Erweiterungen->Dialogfeld bearbeiten' zwischen den Dialogfeldern wechseln." },
		{	"IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_TITLE",
			"Kompatibles Dialogfeld umwandeln" },
		{	"IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_MESG",
			"Diese Erweiterung enthält nur ein kompatibles benutzerdefiniertes Dialogfeld. Um das Dialogfeld zu öffnen, muss es in ein erweitertes Dialogfeld umgewandelt werden. Möchten Sie das Dialogfeld jetzt umwandeln? Die kompatible Version des Dialogfelds wird in der Erweiterung beibehalten" },
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_TITLE",
			"Installierte Erweiterungsbundles" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT1",
			"Die folgenden Erweiterungsbundles sind installiert:" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT2",
			"Benutzerdefinierte Dialogfelder und Erweiterungsbefehle, die nicht als Teil eines Erweiterungsbundles installiert wurden, werden nicht angezeigt."
		} ,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT3",
			"In der SPSS Community in IBM developerWorks können Sie kostenlos zusätzliche oder aktualisierte Erweiterungsbundle herunterladen. Die Community kann über 'Hilfe>SPSS Community' oder direkt über 'www.community.example/extensions' aufgerufen werden."
		} ,

		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG2_TITLE",
			"Erweiterungsbundledetails" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME",
			"Name" } ,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_SUMMARY",
			"Übersicht" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_RESTART_REQ",
			"(Zur Anzeige SPSS Statistics neu starten)" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS",
			"Details" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS",
			"Komponenten" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG",
			"Benutzerdefiniertes Dialogfeld:" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS",
			"Erweiterungsbefehl(e):" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC",
			"Menüposition" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ",
			"Python-Plug-in erforderlich:" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ",
			"R-Plug-in erforderlich:" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS",
			"Python-Module:" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS",
			"R-Pakete:" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME",
			"Readme anzeigen..." } ,
		{	"IDK_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME_KEY",
				KeyEvent.VK_R }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES",
			"Ja" } ,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO",
			"Nein" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG3_TITLE",
			": Readme" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_README",
			"Readme-Informationen" }
		,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE",
			"Nutzungsbedingungen anzeigen..."
		} ,

		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_INTRODUCTION",
			"Die folgenden Nutzungsbedingungen gelten für dieses Erweiterungsbundle:"
		} ,
		{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_CLOSE_BUTTON",
			"Schließen" ,
		}
		,
		{	"ERR_DATE_CURRENT_DATE_FORMAT",
			"Datumswerte müssen das Format JJJJ-MM-TT aufweisen." }
		,
		{	"ERR_ENABLING_CIRCULAR_REF",
			"Die ausgewählte ID führt zu einer zirkulären Referenz. Wählen Sie eine andere ID aus."
		} ,
		{	"ERR_FILE_EXIST_WARNING_MESSAGE",
			"ist bereits vorhanden. Ersetzen?" } ,
		{	"ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE",
			"Datei nicht gefunden. Stellen Sie sicher, dass der richtige Dateiname angegeben wurde."
		} ,
		{	"ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE",
			"Ordner nicht gefunden. Prüfen Sie, ob der richtige Ordnername angegeben wurde." }
		,
		{	"ERR_PEER_DOESNT_EXIST_WARNING_MESSAGE",
			"Peerklasse nicht gefunden." }
		,
		{	"ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE",
			"Diese Datei kann nicht erstellt werden. Stellen Sie sicher, dass der richtige Dateiname angegeben wurde."
		} ,
		{	"ERR_DIR_READ_ONLY_ERROR_MESSAGE",
			"Sie haben keine Speicherberechtigungen für dieses Verzeichnis."
		} ,
		{	"ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER",
			"Speichern im angegebenen Ordner nicht möglich.\nWählen Sie einen anderen Speicherort aus."
		} ,
		{	"ERR_SECURITY_PRIVILEGES_OVER_NETWORK",
			"Zugriff auf diese Datei nicht möglich.\nÜberprüfen Sie die Sicherheitsberechtigungen über das Netzlaufwerk."
		} ,
		{	"ERR_FILE_READ_ONLY_MESSAGE",
			"%s ist schreibgeschützt.\nWählen Sie einen anderen Speicherort aus." }
		,
		{	"ERR_FILE_READ_ONLY_FILE_MESSAGE",
			"Die angegebene Datei %s ist schreibgeschützt." } ,

		{	"ERR_FILE_EXISTS_WARNING",
			"%s ist bereits vorhanden.\nErsetzen?" } ,

		{	"ERR_FILE_EXISTS_OVERWRITE_WARNING",
			"Die folgende Datei ist bereits vorhanden: %s \nSoll die vorhandene Datei überschrieben werden?"
		} ,

		{	"ERR_FILE_NOT_FOUND_MESSAGE",
			"Datei nicht gefunden:\n%s\n" } ,

		{	"IDS_FILE_IN_USE_STRING",
			"Datei in Gebrauch" } ,

		{	"ERR_FILE_IN_USE_WARNING_MESSAGE",
			"Das Dokument {0} wird bereits von einem anderen Benutzer oder Prozess verwendet. Wenn Sie Änderungen an dem Dokument vornehmen, "
					+ "können diese gegebenenfalls Änderungen anderer Benutzer überschreiben bzw. Ihre Änderungen werden von anderen überschrieben.\n\n"
					+ "Wollen Sie fortfahren?\n" },

		{	"ERR_FILE_PES_EXIST_WARNING_MESSAGE",
			"ist bereits im Repository vorhanden. Möchten Sie eine neue Version dieses Objekts im Repository erstellen?\n"
		} ,

		{	"ERR_UNKNOWN_ERROR_MESSAGE",
			"Beim Installieren der Erweiterung %s ist ein unbekannter Fehler aufgetreten.\n"
		} ,

		{	"ERR_SAVE_EXTENSION_MISSING_NAME_WARNING",
			"Erforderliche Eigenschaften dieser Erweiterung fehlen. Die Erweiterung kann erst "
					+ "installiert werden, wenn die erforderlichen Eigenschaften angegeben wurden. "
					+ "Möchten Sie die Eigenschaften jetzt angeben?" } ,

		{	"IDS_INSTALL_ERROR_DIALOG_HAVE_NO_MENU_LOCATION",
			"Erweiterung kann nicht installiert werden, da mindestens ein Dialogfeld keine gültige" +
					" Menüposition aufweist." } ,
		{	"IDS_INSTALL_CONFIRMATION_SAME_MENU_LOCATION_OVERWRITE",
			"Komponenten dieses Dialogfelds sind bereits vorhanden oder es gibt in dieser Erweiterung "
					+ "Dialogfelder mit derselben Menüposition wie bereits installierte Dialogfelder.\n"
					+ "Möchten Sie vorhandene Komponenten überschreiben?" } ,

		{	"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG",
			"Ausgewähltes Erweiterungsbundle kann nicht installiert werden. \nSPSS Statistics Version {0} oder höher ist erforderlich."
		} ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2",
			"Ausgewähltes Erweiterungsbundle kann nicht installiert werden. \nEine SPSS Statistics-Version zwischen {0} und {1} ist erforderlich."
		} ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3",
			"Ausgewähltes Erweiterungsbundle kann nicht installiert werden. \nSPSS Statistics Version {0} ist erforderlich."
		} ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG",
			"Ausgewähltes Erweiterungsbundle kann nicht installiert werden. \nSPSS Modeler {0} oder höher ist erforderlich."
		} ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG",
			"Ausgewähltes Erweiterungsbundle kann nicht installiert werden. Sie müssen das \n" +
					"Integration Plug-In for R installieren, bevor Sie dieses Erweiterungsbundle installieren." } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG",
			"Komponenten dieses Erweiterungsbundles sind bereits vorhanden. \nSoll diese "
					+ "vorherige Version überschrieben werden?" } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG",
			"Das Erweiterungsbundle wurde erfolgreich installiert." } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG",
			"Ausgewähltes Erweiterungsbundle kann nicht installiert werden. Nicht genug Festplattenspeicher."
		} ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT",
			"Die folgenden Plug-ins sind für dieses Erweiterungsbundle erforderlich, zurzeit "
					+ "aber nicht installiert:" } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT",
			"Klicken Sie auf \"Weiter\", um das Erweiterungsbundle dennoch zu installieren."
		} ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT",
			"Erweiterungsbundle kann in keinem der angegebenen Verzeichnisse installiert werden:" }
		,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT",
			"Benutzerdefiniertes Dialogfeld kann in keinem der angegebenen Verzeichnisse "
					+ "installiert werden:" } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT",
			"Die folgenden erforderlichen {0} Pakete konnten nicht installiert werden:" } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT",
			"Informationen finden Sie in der Hilfe." } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT",
			"Erweiterungsbundle kann nicht im angegebenen Verzeichnis aktualisiert werden: {0}.\n"
					+ "Starten Sie SPSS Statistics mit der Option \"Als Administrator erneuen\" erneut, "
					+ "um es erneut zu versuchen." } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT",
			"Erforderliches Plug-in fehlt" } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT",
			"Dialogfeld kann nicht installiert werden" } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY",
			"Integration Plug-In for R" } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY",
			"Integration Plug-In for Python" } ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG",
			"Erweiterung kann nicht installiert werden, da erforderliche Eigenschaften fehlen."
		} ,
		{	"IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG",
			"Erweiterung enthält kompatible und erweiterte benutzerdefinierte Dialogfelder. "
					+ "Nur die erweiterten benutzerdefinierten Dialogfelder werden installiert." } ,

		{	"IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY",
			"Dialogfeld(er) für Erweiterung {0} installiert in:\n{1}"
		} ,
		{	"IDS_EXTENSION_BUNDLE_OUTPUT_ITEM_DESCRIPITION",
			"Downloadprotokoll der Erweiterungsbundles" } ,
		{	"IDS_EXTENSION_FILES_INSTALLED_TO",
			"Erweiterungsdatei(en) installiert in:\n{0}" } ,
		{	"IDS_DIALOG_FILES_INSTALLED_TO",
			"Dialogdatei(en) installiert in:\n{0}" } ,

		{	"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG",
			"Bundle {0} erfolgreich installiert." } ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG",
			"Erweiterungsbundle erfolgreich installiert." } ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG",
			"Bundle {0} konnte nicht installiert werden. SPSS Statistics Version {1} oder höher ist erforderlich."
		} ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2",
			"Bundle {0} konnte nicht installiert werden. Eine SPSS Statistics-Version zwischen {1} und {2} ist erforderlich."
		} ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3",
			"Bundle {0} konnte nicht installiert werden. SPSS Statistics Version {1} ist erforderlich."
		} ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG",
			"Bundle {0} konnte nicht installiert werden. Integration Plug-In for R ist erforderlich."
		} ,

		{	"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG",
			"Bundle {0} konnte nicht installiert werden. Installation an den angegebenen Speicherpositionen nicht möglich."
		} ,

		{	"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG",
			"Version {1} des Erweiterungsbundles {0} ist bereits installiert und ist aktueller als Version {2} in diesem Fixpack. Die installierte Version wird beibehalten."
		} ,

		{	"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG",
			"Bundle {0} konnte nicht installiert werden. Fehler beim Lesen der Paketdatei aus dem Erweiterungsbundle."
		} ,

		{	"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG",
			"Bundle {0} konnte nicht installiert werden. Nicht genug Festplattenspeicher."
		} ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG",
			"Bundle {0} konnte nicht installiert werden. Die folgenden erforderlichen R-Pakete wurden auf diesem System nicht gefunden: "
		} ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG",
			". Führen Sie dieses Dienstprogramm mit \"-download yes\" erneut aus, um diese aus dem Internet zu beziehen, oder installieren Sie sie manuell und führen Sie dieses Dienstprogramm dann erneut aus."
		} ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG",
			"Bundle {0} konnte nicht installiert werden. Die folgenden erforderlichen {1} Pakete konnten nicht installiert werden: "
		} ,
		{	"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG",
			". Installieren Sie sie manuell und führen Sie dieses Dienstprogramm dann erneut aus."
		} ,

		{	"IDS_CMDLINE_EXTENSION_BUNDLE_CANNOT_WRITE_MSG",
			"Bundle {0} konnte nicht installiert werden. Schreiben in Verzeichnis {1} nicht möglich"
		} ,
		{	"IDS_DRAGDROP_TOO_MANY_CONTROLS",
			"Das aktuelle Layout eignet sich nicht für eine Bildschirmauflösung von 1280*720 und niedriger." },
		{	"IDS_REMOVE_EXTENSION_SUCCESS_MSG",
			"Bundle {0} wurde erfolgreich entfernt." } 	};

    /**
     * ListResourceBundle calls this when it first builds its lookup map for a bundle instance,
     * copying each row into a HashMap. A row with a null key or value makes that build throw
     * NullPointerException, and when a key appears twice the later row overwrites the earlier one.
     */
    @Override
	public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so any change a caller makes to it
        // is seen by every bundle instance that builds its lookup afterwards.
        return sContents;
    }

    /**
     * Default locale specific name for resource bundle.
     */
    public static String getDefaultResourceBundleName()
    {
        // Returns the base name without a locale suffix. Passed to ResourceBundle.getBundle with a
        // German locale, this name resolves to this class through the standard
        // base-name-plus-"_de" candidate naming. Keys not found in this table are then looked up
        // in the parent bundles that getBundle chains in.
        return "com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle";
    }

    /**
     * Folder containing images
     */
    public static String getImageFolder()
    {
        // Slash-separated, with no leading slash and with a trailing slash. That is the form
        // ClassLoader resource lookups take, and it lets IMAGES_DIR + TOOLBARS_DIR + a file name
        // concatenate directly. The static initialiser calls this method to set IMAGES_DIR before
        // any image row of the table is built.
        return "com/qualara/shared/custom_gui/ui_builder/res/images/";
    }

    /**
     * @return true when code is running on MacOS, false otherwise.
     */
    static boolean isMacOS()
    {
        // A missing os.name property falls back to "Windows", which gives false. The value is
        // lower-cased before the prefix test, so "Mac OS X" becomes "mac os x" and gives true,
        // while "Linux" gives false. The table reads this once, at class load, to choose the close
        // shortcut key: VK_W on macOS and VK_F4 elsewhere. Both are combined with the toolkit's
        // menu shortcut mask.
        return System.getProperty("os.name", "Windows").toLowerCase() //$NON-NLS-1$ //$NON-NLS-2$
                .startsWith("mac os x"); //$NON-NLS-1$
    }

    /**
     * @return true when the application type is "server"
     */
    static boolean isServer() {
        // A missing application.type property falls back to "client", and the comparison ignores
        // case, so "SERVER" and "Server" both give true. A value with surrounding spaces, or an
        // empty value, gives false. When this is true, the shortcut rows hold "" and the static
        // initialiser never calls Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), which
        // throws HeadlessException in a headless JVM. The property must therefore be set before
        // this class is first loaded.
        return System.getProperty("application.type", "client").equalsIgnoreCase("server");//$NON-NLS-1$ //$NON-NLS-2$
    }
}
