/*
 * Supplies the French text, mnemonic key codes, keyboard shortcuts and toolbar image paths for the
 * custom dialog builder as a ListResourceBundle. All of these sit in one static table, sContents,
 * which is built once when the class initializes. While that table is built, isServer decides
 * whether each shortcut entry becomes a KeyStroke or an empty string, and isMacOS picks the key
 * for the close shortcut, so both system properties are read only at class-initialization time.
 * getContents hands the table to the ResourceBundle lookup, where values are found by key, and
 * callers must read each value with the accessor that matches its type.
 * getDefaultResourceBundleName and getImageFolder expose, without needing an instance, the bundle
 * family's base name and the image root used by the path entries.
 */
package com.qualara.shared.custom_gui.ui_builder.res;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

import javax.swing.KeyStroke;

/**
 * This class contains the French version of any strings used in the Custom Dialog Builder product.
 * 
 */
public class BuilderResBundle_fr extends ListResourceBundle
{
	/**
	 * Sub-folder that holds the toolbar images, joined after IMAGES_DIR to form the classpath
	 * location of the _IMAGE and _LARGEIMAGE entries. For example, IMAGES_DIR + TOOLBARS_DIR +
	 * "Save.png" gives com/qualara/shared/custom_gui/ui_builder/res/images/toolbars/Save.png.
	 * The folder name is not translated: it is the one folder every language loads from. The
	 * trailing slash is required because the file name is appended directly after it.
	 */
	private static final String TOOLBARS_DIR = "toolbars/";
    /**
     * Classpath-style root for every image path in the table, written with forward slashes and a
     * trailing slash so that a sub-folder and file name can be appended directly. It is
     * concatenated into the _IMAGE and _LARGEIMAGE values while sContents is initialized, so it
     * must be declared and assigned before sContents; a static field used before its initializer
     * runs would still be null and would put "null" into those paths. getImageFolder returns it
     * unchanged.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/custom_gui/ui_builder/res/images/";
    
	/**
	 * Reports whether the JVM runs on macOS, judged only from the os.name system property. It is
	 * called from the sContents initializer to choose the close-document shortcut key, so its
	 * answer is fixed into the table once at class initialization. Changing os.name later has no
	 * effect on entries already built.
	 */
	static boolean isMacOS()
	{
		// The "Windows" default is used when os.name is absent, which makes the method return
		// false rather than fail on a null string.
		String OS = System.getProperty("os.name", "Windows"); //$NON-NLS-1$ //$NON-NLS-2$
		// Lowercasing first makes the prefix test case-insensitive. For example, "Mac OS X"
		// becomes "mac os x" and returns true, while "Windows 10" or "Linux" returns false. Only a
		// value that begins with the full three-word prefix matches.
		return OS.toLowerCase().startsWith("mac os x"); //$NON-NLS-1$
	}

	/**
	 * Reports whether the application.type system property names a server process. Every _SHORTCUT
	 * entry in sContents tests it, and on a server the entry holds an empty string instead of a
	 * KeyStroke. Because of the conditional, the AWT Toolkit is not queried for a shortcut mask in
	 * that case. The property is read each time the method runs, but sContents runs it only during
	 * class initialization.
	 */
	static boolean isServer()
	{
		// When application.type is unset, the "client" default applies, so the method returns
		// false and the shortcut entries are built as KeyStrokes.
		String appType = System.getProperty("application.type", "client"); //$NON-NLS-1$ //$NON-NLS-2$
		// The comparison ignores case, so "server", "Server" and "SERVER" all count as server. Any
		// other value, including "server " with a trailing space, counts as client.
		return appType.equalsIgnoreCase("server"); //$NON-NLS-1$
	}

	/**
	 * Each row pairs a String key with its value, and ListResourceBundle turns the rows into its
	 * lookup table. A null key or value makes that step throw NullPointerException, and a key
	 * listed twice keeps the later row's value. The values are of mixed types. Plain strings are
	 * read with getString. KeyEvent.VK_* codes are autoboxed to Integer, so getObject is needed
	 * because getString would throw ClassCastException. The _SHORTCUT values are either a
	 * KeyStroke or "", so callers must check the type. The IDS_ENABLING_RULE_*_CONDITION values
	 * are two-element String arrays read with getStringArray.
	 */
	static Object[][] sContents = {
		{"IDS_EXTENSION_UIBUILDER_TITLE", "Générateur de boîtes de dialogue personnalisées pour les extensions"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_UIBUILDER_TITLE", "Générateur de boîtes de dialogue personnalisées"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_UNTITLED", "(Sans titre)"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_COMPATIBILITY_MODE", "[Mode compatibilité]"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_EXT_NAME", "Nom de la boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_SUBDLG_ID", "Nom de sous-boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_OK", "OK"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_CANCEL", "Annuler"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_CONTINUE", "Poursuivre"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_CONTINUE_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
		{"IDS_FILE_FOLDER_FILTER", "Afficher les dossiers uniquement"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_MOVE_TO_NEW_WINDOW", "Déplacer vers une nouvelle fenêtre"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_RESTORE_TO_MAIN", "Restaurer dans la fenêtre principale"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_PROPERTIES", "Propriétés"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_TITLE", "Titre"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TIP", "Infobulle"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NAME", "Nom"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TYPE", "Type"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_COL_NAME", "Nom de colonne"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SYNTAX", "Syntaxe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CONTENTS", "Contenu"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TABLE_COL_QUOTED", "Entre guillemets"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TABLE_COL_QUOTE_HANGDLE", "Traitement des guillemets"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_WIDTH", "Largeur"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TABLE_COL_WIDTH", "Largeur(car.)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_WIDTH_DEAULT", "Auto"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_QUOTE_SINGLE", "Simple"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_QUOTE_DOUBLE", "Double"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SYNTAX_SCRIPT", "Script de syntaxe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SYNTAX_R_PYTHON", "Script"}, //$NON-NLS-1$
        {"IDS_SYNTAX_UNDEFINED", "Script"}, //$NON-NLS-1$
        {"IDS_REQUIRED_ADD_ONS", "Modules complémentaires nécessaires"}, //$NON-NLS-1$
        {"IDS_CHOOSER_TYPE", "Type de sélecteur"}, //$NON-NLS-1$
        {"IDS_CHOOSER_TYPE_SINGLE", "Simple"}, //$NON-NLS-1$
        {"IDS_CHOOSER_TYPE_MULTIP", "Multiple"}, //$NON-NLS-1$
        {"IDS_SEPARATOR_TYPE", "Type de séparateur"}, //$NON-NLS-1$
        {"IDS_SEPARATOR_TYPE_COMMA", ","}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SEPARATOR_TYPE_BLANK", "Vide"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SEPARATOR_TYPE_PLUS", "+"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_QUOTATION_MARK_TYPE", "Type de guillemet"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_QUOTATION_MARK_TYPE_NONE", "Aucun(e)"}, //$NON-NLS-1$
        {"IDS_QUOTATION_MARK_TYPE_SINGLE", "'"}, //$NON-NLS-1$
        {"IDS_QUOTATION_MARK_TYPE_DOUBLE", "\""}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_HELPFILE", "Fichier d'aide"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_HELP", "Aide"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_WEBAPP_PROPERTIES", "Propriétés de déploiement Web"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEFAULT", "Valeur par défaut"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OPEN_SPEC", "Ouvrir une boîte de dialogue enregistrée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OPEN_EXTENSION", "Ouvrir une extension enregistrée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SAVE_SPEC", "Enregistrer la boîte de dialogue active"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SAVE_EXTENSION", "Enregistrer l'extension active"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CONVERT_TO_ENHANCED", "Convertir en amélioré"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_CONVERT_TO_ENHANCED_TOOLBAR", "Convertir"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SNAP_TO_GRID", "Aligner sur la grille"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_SNAP_TO_GRID_KEY", KeyEvent.VK_G}, //$NON-NLS-1$
        {"IDS_SNAP_TO_GRID_TIP", "Aligner les contrôles sur la grille"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_AUTO_LAYOUT", "Disposition automatique"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_AUTO_LAYOUT_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
        {"IDS_AUTO_LAYOUT_TIP", "Disposition automatique des contrôles"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DO_LAYOUT", "Appliquer la disposition"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_DO_LAYOUT_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
        {"IDS_DO_LAYOUT_TIP", "Appliquer la disposition des contrôles"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OPEN_DEPLOYED_SPEC", "Ouvrir installé"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_OPEN_DEPLOYED_SPEC_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
        {"IDS_OPEN_DEPLOYED_SPEC_TIP", "Ouvrir une boîte de dialogue installée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OPEN_DEPLOYED_EXTENSION_TIP", "Ouvrir une extension installée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SAVE_DEPLOYED_SPEC", "Installer"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_SAVE_DEPLOYED_SPEC_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
        {"IDS_SAVE_DEPLOYED_SPEC_TIP", "Installer la boîte de dialogue active"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SAVE_DEPLOYED_EXTENSION_TIP", "Installer l'extension active"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_UNDEPLOY_SPEC", "Désinstaller..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_UNDEPLOY_SPEC_KEY", KeyEvent.VK_U}, //$NON-NLS-1$
        {"IDS_UNDEPLOY_SPEC_TIP", "Supprimer une boîte de dialogue installée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RESET", "Réinitialiser le canevas"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_RESET_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
        {"IDS_RESET_TIP", "Effacer la spécification en cours"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RESET_SCRIPT", "Passer en type de script entraînera l'annulation des modifications apportées au modèle de script.\n\nVoulez-vous continuer ?"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TEST_DLG_TOOLBAR", "Aperçu"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TEST_DLG", "Aperçu de la boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_TEST_DLG_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
        {"IDS_TEST_DLG_TIP", "Aperçu des spécifications de la boîte de dialogue active"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EDIT_LOCATION", "Modifier l'emplacement"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EDIT_TITLE", "Modifier le titre"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_EDIT_SYNTAX_TEMPLATE", "Modifier le modèle"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDK_TOOLS_SHORTCUT", isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        {"IDS_VIEW_TOOLBOX", "Palette d'outils"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_VIEW_TOOLBOX_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
        {"IDS_VIEW_TOOLBOX_DESC", "Afficher la palette d'outils"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_TOOLBAR", "Barre d'outils"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_VIEW_TOOLBAR_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
        {"IDS_VIEW_TOOLBAR_DESC", "Afficher la barre d'outils"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VIEW_HADER_FOOTER", "En-tête et pied de page"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_VIEW_HADER_FOOTER_KEY", KeyEvent.VK_H}, //$NON-NLS-1$
        {"IDS_VIEW_HADER_FOOTER_DESC", "Afficher l'en-tête et le pied de page"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"UI_BUILDER_SAVE_QUERY", "Enregistrer le contenu du générateur de l'interface utilisateur dans %s ?"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RECENTLY_USED", "Récemment utilisé"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_RECENTLY_USED_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
        {"IDS_DEPLOYED", "installé"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DIALOG_DEPLOYED", "La boîte de dialogue apparaîtra dans le menu au prochain démarrage de SPSS Statistics"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DIALOG_INSTALLED", "Fichiers de boîte de dialogue installés dans :\n%s."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_UNINSTALL_MSG", "Vous devez redémarrer SPSS Statistics pour terminer la procédure de désinstallation."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", KeyEvent.VK_F}, //$NON-NLS-1$
        {"IDS_PROPERTY_LABEL", "Propriété"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VALUE_LABEL", "Valeur"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_IDENTIFIER", "Identificateur"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_DEF_SRC_TITLE", "Variables :"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_DEF_FIELD_TITLE", "Sélecteur de champs"}, //$NON-NLS-1$
        {"IDS_DEF_TGT_TITLE", "Liste cible :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_BUTTON_TITLE", "Bouton..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_BROWSE_TITLE", "Parcourir..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_FSB_TITLE", "Rechercher un fichier"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_CHKBOX_TITLE", "Case à cocher"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_STATIC_TITLE", "Texte statique"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_TABLE_TITLE", "Tableau"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_STATIC_IMAGE_TITLE", "Image statique"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_RADIO_GROUP_TITLE", "Titre de groupe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_CHECKBOX_GROUP_TITLE", "Titre de groupe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_GROUP_TITLE", "Titre de groupe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_COMBO_TITLE", "Zone combinée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_SPINNER_TITLE", "Date"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_COMBO_ITEM", "Elément par défaut 1"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_LISTBOX_TITLE", "Zone de liste"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_LISTBOX_ITEM", "Elément par défaut 1"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEF_DATASET_SELECTOR_TITLE", "Sélectionner un jeu de données :"}, //$NON-NLS-1$
        {"IDS_RADIO", "Bouton radio"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RADIO1", "Bouton radio 1"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RADIO1_TIP", "Premier bouton radio"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RADIO2", "Bouton radio 2"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RADIO2_TIP", "Deuxième bouton radio"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_PROPERTY", "Propriété"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VALUE", "Valeur"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LIST_TYPE", "Type de liste cible"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SINGLE_ITEM", "Liste d'éléments unique"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MULTI_ITEM", "Liste d'éléments multiples"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MULTI_ITEM_PROMPT", "Autoriser les éléments cible multiples"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DEFAULT_VALUE", "Valeur par défaut"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DLG_PROPS", "Propriétés des boîtes de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_FIELD_CHOOSER_PROPS", "Propriétés du sélecteur de champ"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CHECKBOX_PROPS", "Propriétés des cases à cocher"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CHECKBOX_GROUP_PROPS", "Propriétés des groupes de cases à cocher"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_ITEM_GROUP_PROPS", "Propriétés du Groupe d'éléments"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_COMBO_PROPS", "Propriétés de zone combinée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SPINNER_PROPS", "Propriétés du contrôle de date"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LIST_PROPS", "Propriétés de Zone de liste"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EDIT_PROPS", "Propriétés du Contrôle du texte"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_EDIT_SECURED_PROPS", "Propriétés du texte sécurisé"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NUMERIC_EDIT_PROPS", "Propriétés du Contrôle des nombres"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_STATIC_PROPS", "Propriétés de texte statique"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RADIO_GROUP_PROPS", "Propriétés des groupes de boutons radio"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SRC_LIST_PROPS", "Propriétés de la liste des variables source"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TGT_LIST_PROPS", "Propriétés de la liste des variables cible"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SUB_DLG_PROPS", "Propriétés des boutons de la sous-boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_FSB_PROPS", "Propriétés du navigateur de fichiers système"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TAB_PROPS", "Propriétés de l'onglet"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TABLE_PROPS", "Propriétés du contrôle de tableau"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_COLOR_PICKER_PROPS", "Propriétés du sélecteur de couleur"}, //$NON-NLS-1$
        {"IDS_DATASET_SELECTOR_PROPS", "Propriétés du sélecteur de jeu de données"}, //$NON-NLS-1$
        {"IDK_PROPERTIES_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
        {"IDS_SUB_DIALOG", "Sous-boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MNEMONIC_KEY", "Touche mnémonique"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NESTED_GROUP", "Groupe imbriqué"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_FIELD_SOURCE_IN", "Champs dans "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_FIELD_SOURCE_NOT_IN", "Champs qui ne sont pas dans "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DIALOG_FIELD_SOURCE", "Jeu de données sélectionné dans "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_ACTIVE_DATASET_TO_EDIT", "Jeu de données actif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CURRENT_DATE_TIME", "Date actuelle"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDS_DEFINE_RADIOS", "Boutons radio"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_RADIO_DLG_TITLE", "Propriétés du groupe de boutons radio"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_GRID_COL_DLG_TITLE", "Colonnes du tableau"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LIST_DLG_TITLE", "Propriétés des éléments de la liste"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDS_MANUAL_VALUES", "Valeurs définies manuellement"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_MANUAL_VALUES_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
	    {"IDS_LIST_SRC_VALUES", "Valeurs basées sur le contenu d'un contrôle de liste cible ou de sélecteur de champ"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_LIST_SRC_VALUES_KEY", KeyEvent.VK_V}, //$NON-NLS-1$
	    {"IDS_VAR_NAMES", "Noms des variables"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDK_VAR_NAMES_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
	    {"IDS_VALUE_LABELS", "Libellés de valeurs"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDK_VALUE_LABELS_KEY", KeyEvent.VK_L}, //$NON-NLS-1$
        {"IDS_CUSTOM_ATTR", "Attribut personnalisé"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDK_CUSTOM_ATTR_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
	    {"IDS_TARGET_LIST_LABEL", "Liste cible ou sélecteur de champ :"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDK_TARGET_LIST_LABEL_KEY", KeyEvent.VK_T}, //$NON-NLS-1$
	    {"IDS_VALUES_BASED_ON", "Valeurs basées sur :"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDS_SYNTAX_LABEL", "Syntaxe :"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDK_SYNTAX_LABEL_KEY", KeyEvent.VK_X}, //$NON-NLS-1$
	    {"IDS_SCRIPT_LABEL", "Script R :"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDK_SCRIPT_LABEL_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
	    {"IDS_USE_VALUES_IN_SYNTAX", "Ecrire la valeur (pas le libellé) dans la syntaxe"}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDK_USE_VALUES_IN_SYNTAX_KEY", KeyEvent.VK_W}, //$NON-NLS-1$
	    {"IDS_NO_TARGET_WARNING", "Il n'existe pas de Liste cible de l'identificateur %s dans votre boîte de dialogue."}, //$NON-NLS-1$ //$NON-NLS-2$
	    {"IDS_SELECT_TO_EDIT", "(Sélectionner pour modifier...)"}, //$NON-NLS-1$
	    {"IDS_DEFINE_LIST", "Définir les éléments de liste"}, //$NON-NLS-1$
	    {"IDS_GRID_ACTIONS", "Boutons de réorganisation"}, //$NON-NLS-1$
	    {"IDS_GRID_COLUMNS", "Colonnes du tableau"}, //$NON-NLS-1$
	    {"IDS_GRID_LINK", "Liaisons"}, //$NON-NLS-1$
	    {"IDS_GRID_LINK_EDIT", "(Aucun)"}, //$NON-NLS-1$
	    {"IDS_GRID_LAYOUT_COLS", "Colonnes de présentation"}, //$NON-NLS-1$
	    {"IDS_SELECT_TYPE", "Type de Zone de liste"}, //$NON-NLS-1$
	    {"IDS_SINGLE_SELECT", "Sélection unique"}, //$NON-NLS-1$
	    {"IDS_MULTIPLE_SELECT", "Sélections multiples"}, //$NON-NLS-1$
	    {"IDS_CHECK_SELECT", "Case à cocher Sélectionner"}, //$NON-NLS-1$
	    {"IDS_BROWSE_HELP_TITLE", "Localiser le fichier d'aide"}, //$NON-NLS-1$
        {"IDS_BROWSE_ICON_TITLE", "Localiser le fichier d'icônes"}, //$NON-NLS-1$
        {"IDS_BROWSE_PROP_TITLE", "Localiser le fichier de propriétés"}, //$NON-NLS-1$
        {"IDS_HTM_FILTER_TYPE", "Fichiers d'aide HTML"}, //$NON-NLS-1$
        {"IDS_GIF_FILTER_TYPE", "Fichier d'icônes GIF"}, //$NON-NLS-1$
        {"IDS_TRANSFER_OP", "Transferts de variables"}, //$NON-NLS-1$
        {"IDS_MOVE_VARS", "Plus de variables"}, //$NON-NLS-1$
        {"IDS_COPY_VARS", "Copier les variables"}, //$NON-NLS-1$
        {"IDS_CHECKED", "Coché"}, //$NON-NLS-1$
        {"IDS_UNCHECKED", "Décoché"}, //$NON-NLS-1$
        {"IDS_MENU_LOCATION", "Emplacement du menu"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MENU_LOCATION_TIP", "Emplacement du menu cible"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_MENU_LOCATION_KEY", KeyEvent.VK_M}, //$NON-NLS-1$
        {"IDS_ID_TABLE_LABEL", "Identificateurs de contrôle"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_ID_TABLE_LABEL_KEY", KeyEvent.VK_I}, //$NON-NLS-1$
        {"IDS_SYNTAX_DIAGRAM", "Modèle de syntaxe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_UNNAMED_CDB_DIALOG_TITLE", "(Sans titre)"}, //$NON-NLS-1$
        {"IDS_SCRIPT_DIAGRAM", "Modèle de script"}, //$NON-NLS-1$
        {"IDS_SYNTAX_DIAGRAM_PROPERTY", "Propriété de la syntaxe"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SCRIPT_DIAGRAM_PROPERTY", "Propriété du script"}, //$NON-NLS-1$
        {"IDS_SYNTAX_DIAGRAM_TIP", "Modèle de syntaxe de boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SCRIPT_DIAGRAM_TIP", "Modèle de script de boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDK_SYNTAX_DIAGRAM_KEY", KeyEvent.VK_T}, //$NON-NLS-1$ //$NON-NLS-2$ 
        {"IDS_SCRIPT_DIAGRAM_KEY", KeyEvent.VK_S}, //$NON-NLS-1$            
        {"IDS_CHECKBOX_TITLE", "Titre de la case à cocher"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_BUTTON_TITLE", "Titre du bouton"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_BUTTON_TIP", "Infobulle du bouton"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_BUTTON_MNEMONIC_KEY", "Touche mnémonique du bouton"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TEXT_CONTENT_FIELD", "Contenu de texte"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_VARIABLE_NAME", "Nom de variable"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NEW_VARIABLE_NAME", "Nouveau nom de variable"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_ANY", "Tout"}, //$NON-NLS-1$ //$NON-NLS-2$
  	    {"IDS_NEW_DATASET_NAME", "Nom du nouveau jeu de données"}, //$NON-NLS-1$
        {"IDS_NUMBER_TYPE_FIELD", "Type numérique"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SPINNER_TYPE_FIELD", "Type"}, //$NON-NLS-1$
        {"IDS_INTEGER", "Entier"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NUMBER", "Réel"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DATE", "Date"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TIME", "Heure"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_TIMESTAMP", "Date/Heure"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DISPLAY_TYPE", "Entrée rotation"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DISPLAY_TYPE_BOX", "Zone de texte"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DISPLAY_TYPE_SPIINER", "Entrée rotation"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_INCLIDE_ACTIVE_DATASET", "Inclure le jeu de données actif"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MIN_VALUE", "Valeur minimale"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MAX_VALUE", "Valeur maximale"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MIN_ROW_VALUE", "Minimum de lignes"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MAX_ROW_VALUE", "Maximum de lignes"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MIN_NUM_FIELDS", "Minimum de zones"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MAX_NUM_FIELDS", "Maximum de zones"}, //$NON-NLS-1$ //$NON-NLS-2$
  	    {"IDS_TARGET_DEFAULT_VISIBLE_ITEMS", "Eléments visibles par défaut"}, //$NON-NLS-1$
  	    {"IDS_FIELD_CHOOSER_SOURCE", "Source de la zone"}, //$NON-NLS-1$
  	    {"IDS_DLG_DATA_SOURCE", "Source de données"}, //$NON-NLS-1$
        {"IDS_MIN_LIST_SELECTED", "Minimum sélectionné"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MAX_LIST_SELECTED", "Maximum sélectionné"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_STEP_SIZE_VALUE", "Incrément"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_BROWSER_TYPE", "Type de navigateur"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LOCATE_FILE", "Localiser le fichier"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_LOCATE_FOLDER", "Localiser le dossier"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_FILE_SYSTEM_OP", "Opération d'un fichier système"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OPEN", "Ouvrir"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SAVE", "Sauvegarder"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CHECKED_SYNTAX", "Syntaxe vérifiée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_UNCHECKED_SYNTAX", "Syntaxe non vérifiée"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CHECKED_R", "Script vérifié"}, //$NON-NLS-1$
        {"IDS_UNCHECKED_R", "Script non vérifié"}, //$NON-NLS-1$
        {"IDS_TRUE", "Vrai"}, //$NON-NLS-1$
        {"IDS_FALSE", "Faux"}, //$NON-NLS-1$
        {"IDS_IS_REQUIRED", "Requis pour l'exécution"}, //$NON-NLS-1$
        {"IDS_IS_ENCRYPT_PASTED", "Valeur chiffrée transmise"}, //$NON-NLS-1$
  	    {"IDS_VAR_FILTER", "Filtre de variable"}, //$NON-NLS-1$
        {"IDS_SERVER", "Serveur"}, //$NON-NLS-1$
        {"IDS_CLIENT", "Client"}, //$NON-NLS-1$
        {"IDS_FILE_SYSTEM_TYPE", "Type de fichier système"}, //$NON-NLS-1$
        {"IDS_FILE_FILTER", "Filtre de fichier"}, //$NON-NLS-1$
        {"IDS_MODELESS", "Sans mode"}, //$NON-NLS-1$
        {"IDS_TAB_POSITION", "Position"}, //$NON-NLS-1$
        {"IDS_SCORE_FROM_MODEL", "Score issu du modèle"}, //$NON-NLS-1$
        {"IDS_SCRIPT_TYPE", "Type de script"},       //$NON-NLS-1$
        {"IDS_NODE_TYPE", "Type de noeud"},       //$NON-NLS-1$
        {"IDS_SCRIPT_SYNTAX", "Syntaxe (SPSS Statistics uniquement)"},       //$NON-NLS-1$
        {"IDS_SCRIPT_R", "R"},    //$NON-NLS-1$
        {"IDS_SCRIPT_PYTHON", "Python"},    //$NON-NLS-1$
		{"IDS_SCRIPT_PYSPARK", "Python for Spark"},    //$NON-NLS-1$
        {"IDS_PROPERTY_HEADER_S", "Propriétés des statistiques"},    //$NON-NLS-1$
        {"IDS_PROPERTY_HEADER_M", "Propriétés du modélisateur"},    //$NON-NLS-1$
        {"IDS_R_SCORING_SCRIPT", "Script d'évaluation R"},    //$NON-NLS-1$
        {"IDS_NODE_MODEL", "Modèle"},    //$NON-NLS-1$
      	{"IDS_NODE_PROCESS", "Processus"},    //$NON-NLS-1$
      	{"IDS_NODE_OUTPUT", "Sortie"},    //$NON-NLS-1$
      	{"IDS_NODE_IMPORT", "Importer"},    //$NON-NLS-1$
      	{"IDS_NODE_EXPORT", "Exporter"},    //$NON-NLS-1$
		{"IDS_NODE_ICON", "Icône du noeud"},    //$NON-NLS-1$ 
		{"IDS_NODE_PALETTE", "Palette"},    //$NON-NLS-1$ 
		{"IDS_NODE_PALETTE_SOURCES", "Sources"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_RECORDOPS", "Ops sur enregistrement"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_FIELDOPS", "Ops sur champs"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_GRAPHS", "Graphiques"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_MODELING", "Modélisation"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_MODELINGAUTO", "Modélisation (Automatique)"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_MODELINGANS", "Modélisation (Analytic Server)"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_MODELINGCLA", "Modélisation (Classification)"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_MODELINGAS", "Modélisation (Association)"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_MODELINGSE", "Modélisation (Segmentation)"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_OUTPUT", "Sortie"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_EXPORT", "Exporter"},    //$NON-NLS-1$
		{"IDS_NODE_PALETTE_SPSSSTATS", "IBM SPSS Statistics"},    //$NON-NLS-1$
		{"IDS_DEFINE_IMAGE_PATH", "Chemin de l'image"},    //$NON-NLS-1$
		{"IDS_DEFINE_IMAGE", "Sélectionner pour parcourir"},    //$NON-NLS-1$
		{"IDS_TITLE_POSITION", "Position du titre"},    //$NON-NLS-1$
		{"IDS_TITLE_POSITION_TOP", "Haut"},    //$NON-NLS-1$
		{"IDS_TITLE_POSITION_LEFT", "Gauche"},    //$NON-NLS-1$
		{"IDS_COMBOBOX_EDITABLE", "Editable"},    //$NON-NLS-1$
		{"IDS_TITLE_PROPERTY", "Propriété du titre"},    //$NON-NLS-1$
		{"IDS_SYNTAX_TEMPLATE_TIPS", "Astuces"},    //$NON-NLS-1$
		{"IDS_FIELD_SOURCE_TITLE", "Source de la zone"},    //$NON-NLS-1$
		{"IDS_FS_ACTIVE_DATASET", "Jeu de données actif"},    //$NON-NLS-1$
		{"IDK_FS_ACTIVE_DATASET_KEY", KeyEvent.VK_A},	//$NON-NLS-1$
		{"IDS_FS_TARGET_LIST", "Listes cibles ou sélecteurs de champ"},    //$NON-NLS-1$
		{"IDK_FS_TARGET_LIST_KEY", KeyEvent.VK_T},	//$NON-NLS-1$
		{"IDS_FS_SELECTOR", "Jeu de données sélectionné du sélecteur de jeu de données indiqué"},    //$NON-NLS-1$
		{"IDK_FS_SELECTOR_KEY", KeyEvent.VK_S},	//$NON-NLS-1$
		{"IDS_FS_TARGET_LIST_LABEL", "Listes cibles et sélecteurs de champ :"},    //$NON-NLS-1$
		{"IDK_FS_TARGET_LIST_LABEL_KEY", KeyEvent.VK_A},	//$NON-NLS-1$
		{"IDS_FS_SELECTED_TARGET_LIST_LABEL", "Contrôle spécifié :"},    //$NON-NLS-1$
		{"IDK_FS_SELECTED_TARGET_LIST_LABEL_KEY", KeyEvent.VK_A},	//$NON-NLS-1$
		{"IDS_FS_INCLUDE_PANEL_TITLE", "Champs inclus"}, //$NON-NLS-1$
		{"IDS_FS_INCLUDE_RADIO", "Champs dans le contrôle indiqué"},	//$NON-NLS-1$
		{"IDK_FS_INCLUDE_RADIO_KEY", KeyEvent.VK_I},	//$NON-NLS-1$
 		{"IDS_FS_NOT_INCLUDE_RADIO", "Champs qui ne sont pas dans le contrôle indiqué"},	//$NON-NLS-1$
 		{"IDK_FS_NOT_INCLUDE_RADIO_KEY", KeyEvent.VK_I},	//$NON-NLS-1$
 		{"IDS_FS_SELECTOR_LIST_LABEL", "Sélecteurs de jeu de données :"},    //$NON-NLS-1$
		{"IDK_FS_SELECTOR_LIST_LABEL_KEY", KeyEvent.VK_D},	//$NON-NLS-1$
		{"IDS_FS_SELECTED_SELECTOR_LIST_LABEL", "Sélecteur de jeu de données indiqué :"},    //$NON-NLS-1$
		{"IDK_FS_SELECTED_SELECTOR_LIST_LABEL_KEY", KeyEvent.VK_P},	//$NON-NLS-1$
		{"IDS_ITALIC_VALUE", "2"},	//$NON-NLS-1$
        {"IDS_MODEL_TITLE", "Script de modèle"},	 //$NON-NLS-1$
        {"IDK_MODEL_TITLE_KEY", KeyEvent.VK_M},	//$NON-NLS-1$
        {"IDS_SCORE_TITLE", "Script de score"},	  //$NON-NLS-1$
        {"IDK_SCORE_TITLE_KEY", KeyEvent.VK_S},	//$NON-NLS-1$
        {"IDS_SCRIPT_TITLE", "Script"},	 //$NON-NLS-1$
        {"IDS_SCRIPT_TITLE_KEY", KeyEvent.VK_C},	//$NON-NLS-1$
        {"IDS_DM_SCRIPT_TITLE", "Script de modèle de données"},	//$NON-NLS-1$
        {"IDS_DM_SCRIPT_KEY", KeyEvent.VK_D},	//$NON-NLS-1$
        {"IDS_MODEL_LABEL", "Script R du modèle :"},	//$NON-NLS-1$
        {"IDS_SCORE_LABEL", "Script d'évaluation R :"},	//$NON-NLS-1$
        {"IDS_DM_SCRIPT_LABEL", "Script R du modèle de données :"},	//$NON-NLS-1$
        {"IDS_R_TEMPLATE_DIALOG_TITLE", "Editeur de script R"},	//$NON-NLS-1$
        {"IDS_SYNTAX_QUOTE_HANDLING", "Traitement des guillemets"},	//$NON-NLS-1$
        {"IDS_SYNTAX_QUOTE_HANDLING_SYNTAX", "Syntaxe"},	//$NON-NLS-1$
        {"IDS_SYNTAX_QUOTE_HANDLING_PYTHON", "Python"},	//$NON-NLS-1$
        {"IDS_SYNTAX_QUOTE_HANDLING_R", "R"},	//$NON-NLS-1$
        {"IDS_SYNTAX_QUOTE_HANDLING_NONE", "Aucun(e)"},	//$NON-NLS-1$
		{"IDS_DUPLICATE_ID_WARNING", "Identificateur d'élément en double. Entrez un nom unique."},	//$NON-NLS-1$
		{"IDS_REFERENCE_SELF", "Référence d'élément elle-même, directement ou indirectement."},	//$NON-NLS-1$
		{"IDS_INVALID_SCRIPT_WARNING", "Le script de cette boîte de dialogue risque de ne pas fonctionner correctement, car certaines des références de contrôle ne sont pas correctes.  Poursuivre l'enregistrement ?"},	//$NON-NLS-1$
		{"IDS_INVALID_SYNTAX_WARNING", "La syntaxe de cette boîte de dialogue risque de ne pas fonctionner correctement, car certaines des références de contrôle ne sont pas correctes : \" %s \".  Poursuivre l'enregistrement ?"},
		{"IDS_INVALID_SYNTAX_INSTALL_WARNING", "La syntaxe de cette boîte de dialogue risque de ne pas fonctionner correctement, car certaines des références de contrôle ne sont pas correctes.  Poursuivre l'installation ?"},
		{"IDS_MISSING_ID_WARNING", "Identificateur d'extension manquant. Entrez un nom unique."},	//$NON-NLS-1$
		{"IDS_MISSING_EL_ID_WARNING", "Identificateur d'élément manquant. Entrez un nom unique."},	//$NON-NLS-1$
		{"IDS_IDS_CANT_HAVE_SPACES", "Identificateur d'élément non valide.  Les caractères espace, \", *, :, ~, !, @, #, $, %, ^, &, (, ), -, +, ;, ', /, <, >, ?, \\ et | ne sont pas autorisés dans les noms d'identificateur."},	//$NON-NLS-1$
		{"IDS_DISCARD_CHANGES_QUERY", "Cette action ignorera les modifications de la boîte de dialogue.\n\nVoulez-vous continuer ?"},	//$NON-NLS-1$
		{"IDS_CLOSE_CHANGES_QUERY", "La fermeture de la fenêtre du Générateur de boîtes de dialogue personnalisées entraînera l'annulation des modifications de la boîte de dialogue.\n\nVoulez-vous continuer ?"},	//$NON-NLS-1$
        {"IDS_CLOSE_EXTENSION_QUERY", "La fermeture de la fenêtre du Générateur de boîtes de dialogue personnalisées entraînera l'annulation des modifications de l'extension.\n\nVoulez-vous continuer ?"},	//$NON-NLS-1$
		{"IDS_CLOSE_DIALOG_QUERY", "Voulez-vous enregistrer les modifications de la boîte de dialogue en cours ?"},	//$NON-NLS-1$
        {"IDS_ERROR_EXECUTING_DLG", "Erreur lors de l'exécution de la boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_ERROR_OPENING_DLG", "Erreur lors de l'ouverture de la spécification à : "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_ERROR_SAVING_DLG", "Erreur lors de l'enregistrement de la spécification des boîtes de dialogue. Vous devez avoir une autorisation en écriture pour le répertoire de déploiement."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NO_MENU_WARNING_1", "Puisqu'aucun emplacement de menu n'a été indiqué pour cette boîte de dialogue, celle-ci sera installée dans :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NO_TITLE_WARNING", "Il n'existe aucun titre valide pour cette boîte de dialogue. Les boîtes de dialogue ne peuvent pas être installées sans un titre valide.\nLes caractères suivants ne sont pas autorisés dans un titre : espace, \", *, \\, /, ?, :, >, <, et | ."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NO_TEMPLATE_WARNING", "Il n'existe aucun Modèle de syntaxe défini pour cette boîte de dialogue. Impossible d'installer les boîtes de dialogue sans un Modèle de syntaxe."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_NO_TEMPLATE_WARNING_STATS", "%s ne peut pas être installé car il/elle n'a pas de modèle de syntaxe valide."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_NO_TEMPLATE_WARNING_BUNDLE", "L'extension ne peut pas être installée car la boîte de dialogue %s n'a pas de modèle de syntaxe valide."}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_NO_MENU_LOC_WARNING_BUNDLE", "L'extension ne peut pas être installée car la boîte de dialogue %s n'a pas d'emplacement de menu valide."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OVERWRITE_SPEC_QUERY", "Une boîte de dialogue du même nom est déjà installée.\n\nSouhaitez-vous remplacer la version précédente ?"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_INVALID_MIN_MAX", "La valeur minimale doit être inférieure ou égale à la valeur maximale."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CANNOT_INSTALL_DIALOG", "Impossible d'installer la boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NO_SYNTAX_TEMPLATE_MSG", "%s ne peut pas être installée car elle ne dispose pas d'un modèle de syntaxe valide.\n\nVoulez-vous ouvrir cette boîte de dialogue dans le Générateur de boîtes de dialogue personnalisées ?"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_NO_MENU_LOCATION_MSG", "%s ne peut pas être installé car il/elle n'a pas d'emplacement de menu valide."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_ICON_TOO_LARGE", "L'image est trop grande. Sélectionnez une image de taille 16x16 pixels."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_SAME_MENU_ITEM_WARNING", "Une boîte de dialogue avec le même emplacement et libellé de menu existe déjà.\n\nSouhaitez-vous désinstaller la boîte de dialogue existante ?"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_INSTALL_SPEC_ERROR", "Impossible d'installer dans les emplacements spécifiés. \n\nVeuillez consulter l'Aide"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_INVALID_DEFAULT", "Valeur par défaut non valide"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_OUT_OF_RANGE_VALUE", "La valeur d'entrée dot être un nombre compris entre %s et %s."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_MISSING_IMAGE_FILE", "Impossible de localiser le fichier image :\n%s"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_BAD_PACKAGE_FILE", "Impossible d'installer %s : fichier de pack non valide"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_CANT_MAKE_TEMP_FOLDER", "Impossible de créer le dossier temporaire : \n%s"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_DELETE_LINKED", "La liste cible supprimée a été référencée par un autre contrôle.  Souhaitez-vous ouvrir la boîte de dialogue Propriétés des éléments de liste pour la commande de référencement ?"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"IDS_BAD_MENU_PATH", "Titre de menu incorrect, le titre ne peut pas contenir le caractère '>'."}, //$NON-NLS-1$ //$NON-NLS-2$
        
     {"ERR_READ_ONLY_NO_ACCESS", "Impossible d'écrire dans le fichier ou le répertoire spécifié car il est en lecture seule ou n'existe pas.\nEnregistrez le fichier sous un autre nom ou sous un autre emplacement, ou bien modifiez d'abord les droits d'accès."}, //$NON-NLS-1$ //$NON-NLS-2$
	 {"IDS_PREVIEW_ERROR", "Erreur lors de la génération de l'aperçu de la boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
	 {"IDS_CONVERT_TO_ENHANCED_WARNING", "Cette action entraîne des modifications qui ne peuvent pas être annulées.\n\nVoulez-vous continuer ?\n\n"}, //$NON-NLS-1$ //$NON-NLS-2$
	 {"IDS_FIELD_CHOOSER_CIRCULAR", "Le sélecteur de champ indiqué génère une référence circulaire. Veuillez en sélectionner un autre."}, //$NON-NLS-1$ //$NON-NLS-2$
	 {"IDS_TABLE_WIDTH_EMPTY", "La largeur est requise"}, //$NON-NLS-1$ //$NON-NLS-2$
		{"IDS_CFE_NO_MENU_LOCATION_1", "L'emplacement de menu de cette boîte de dialogue n'a pas été défini. L'emplacement suivant sera défini :"},		//$NON-NLS-1$
		{"IDS_CFE_NO_MENU_LOCATION_2", "\nExtensions>%s"},		//$NON-NLS-1$
		{"IDS_CFE_NO_MENU_LOCATION_3", "\nVoulez-vous modifier l'emplacement de menu ?"},		//$NON-NLS-1$
     {"IDS_REMOVE_ACTIVE_DLG_EXT_PROP", "Impossible de supprimer la boîte de dialogue active."},		//$NON-NLS-1$
     {"IDS_DUPLICATE_DLG_ID_WARNING", "Le nom de boîte dialogue indiqué est identique à celui d'une boîte de dialogue existante de cette extension."},		//$NON-NLS-1$
	{"IDS_DUPLICATE_DLG_MENU_LOCATION_WARNING", "L'emplacement de menu est identique à celui d'une autre boîte de dialogue de cette extension."},		//$NON-NLS-1$
	{"IDS_NO_TRANSLATION_FILE_WARNING", "Le dossier indiqué ne contient pas de fichiers de traduction"},		//$NON-NLS-1$
	{"IDS_DONOT_SHOW_ENHANCED", "Ne plus afficher cette alerte"},		//$NON-NLS-1$
    {"IDS_DUPLICATE_DLG_ID_CONVERT_WARNING", "Impossible de convertir la boîte de dialogue compatible. Le nom de boîte dialogue serait identique à celui d'une boîte de dialogue existante de cette extension."},		//$NON-NLS-1$
    {"IDK_DONOT_SHOW_ENHANCED_KEY", KeyEvent.VK_S},		//$NON-NLS-1$
	{"IDS_INVALID_HELP_PATH", "Chemin d'accès au fichier d'aide incorrect. Les valeurs du chemin d'accès à l'aide doivent commencer par 'https://' ou doivent pointer vers un fichier .html existant sur votre système de fichiers local."},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_TITLE_BASIC", "Propriétés de l'extension : De base"},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_TITLE", "Propriétés de l'extension"},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_WARNING_1", "Cette boîte de dialogue est en construction. Elle vous permet de vous familiariser avec l'installation de boîtes de dialogue personnalisées."},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_WARNING_2", "A partir de la version 24 incluse, les boîtes de dialogue personnalisées doivent faire partie d'une extension. Dans le cas d'une extension qui ne contient qu'une boîte de dialogue personnalisée, seules les propriétés affichées ici sont requises.\n\nLes valeurs de cette boîte de dialogue sont actuellement facultatives et ne sont pas conservées. "},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_BASIC_TITLE", "Propriétés de base"},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_BASIC_NAME", "Nom :"},		//$NON-NLS-1$
	{"IDK_EXTENSION_PROPERTY_BASIC_NAME_KEY", KeyEvent.VK_N},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_BASIC_SUMMARY", "Récapitulatif :"},		//$NON-NLS-1$
	{"IDK_EXTENSION_PROPERTY_BASIC_SUMMARY_KEY", KeyEvent.VK_S},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_BASIC_VERSION", "Version :"},		//$NON-NLS-1$
	{"IDK_EXTENSION_PROPERTY_BASIC_VERSION_KEY", KeyEvent.VK_V},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON", "Toutes les propriétés..."},		//$NON-NLS-1$
	{"IDK_EXTENSION_PROPERTY_ALL_PROPERTY_BUTTON_KEY", KeyEvent.VK_A},		//$NON-NLS-1$
	{"IDS_EXTENSION_PROPERTY_ALL_PROPERTY_WARNING", "Cette boîte de dialogue est en construction."},		//$NON-NLS-1$
	{"IDS_DONOT_SHOW_EXT_PROP_DLG", "Ne plus afficher cette boîte de dialogue"},		//$NON-NLS-1$
	{"IDK_DONOT_SHOW_EXT_PROP_DLG_KEY", KeyEvent.VK_D},		//$NON-NLS-1$
	{"IDS_PALETTE_WIN_TITLE", "Outils"},		//$NON-NLS-1$
	{"IDS_CHECKBOX_TOOL", "Case à cocher"},		//$NON-NLS-1$
	{"IDS_CHECKBOX_GROUP_TOOL", "Groupes de cases à cocher"},		//$NON-NLS-1$
	{"IDS_COMBOBOX_TOOL", "Zone combinée"},		//$NON-NLS-1$
	{"IDS_DLG_TAB_TOOL", "Tabulation"},		//$NON-NLS-1$
	{"IDS_DFLT_TAB_NAME", "Options de modèle"},		//$NON-NLS-1$
	{"IDS_TAB_NAME", "Tabulation"},		//$NON-NLS-1$
	{"IDS_FIELD_CHOOSER_TOOL", "Sélecteur de champs"},		//$NON-NLS-1$
	{"IDS_EDIT_TEXT_TOOL", "Contrôle du texte"},		//$NON-NLS-1$
	{"IDS_NUMBER_EDIT_TOOL", "Contrôle des nombres"},		//$NON-NLS-1$
	{"IDS_SPINNER_TOOL", "Contrôle de date"},		//$NON-NLS-1$
	{"IDS_TABLE_TOOL", "Contrôle de tableau"},		//$NON-NLS-1$
	{"IDS_PASSWORD_TOOL", "Texte sécurisé"},		//$NON-NLS-1$
	{"IDS_COLOR_PICKER_TOOL", "Sélecteur de couleur"},		//$NON-NLS-1$
	{"IDS_LISTBOX_TOOL", "Zone de liste"},		//$NON-NLS-1$
	{"IDS_RADIO_GROUP_TOOL", "Groupe de boutons radio"},		//$NON-NLS-1$
	{"IDS_SRC_LIST_TOOL", "Liste source"},		//$NON-NLS-1$
	{"IDS_STATIC_TEXT_TOOL", "Texte statique"},		//$NON-NLS-1$
	{"IDS_SUB_DLG_TOOL", "Bouton de la sous-boîte de dialogue"},		//$NON-NLS-1$
	{"IDS_TARGET_LIST_TOOL", "Liste cible"},		//$NON-NLS-1$
	{"IDS_FILE_SYSTEM_BROWSER_TOOL", "Navigateur de fichiers"},		//$NON-NLS-1$
	{"IDS_ITEM_GROUP_TOOL", "Groupe d'éléments"},		//$NON-NLS-1$
	{"IDS_STATIC_IMAGE_TOOL", "Image statique"},		//$NON-NLS-1$
	{"IDS_CHECKBOX_TOOL_TIP", "Contrôle des cases à cocher"},		//$NON-NLS-1$
	{"IDS_DATASET_SELECTOR_TOOL", "Sélecteur de jeu de données"},		//$NON-NLS-1$
	{"IDS_CHECKBOX_GROUP_TOOL_TIP", "Un groupe contrôlé par une case à cocher"},		//$NON-NLS-1$
	{"IDS_COMBOBOX_TOOL_TIP", "Contrôle de zone combinée"},		//$NON-NLS-1$
	{"IDS_DLG_TAB_TOOL_TIP", "Contrôle des onglets des boîtes de dialogue"},		//$NON-NLS-1$
	{"IDS_FIELD_CHOOSER_TOOL_TIP", "Contrôle du sélecteur de champ"},		//$NON-NLS-1$
	{"IDS_EDIT_TEXT_TOOL_TIP", "Contrôle de modification de texte"},		//$NON-NLS-1$
	{"IDS_NUMBER_EDIT_TOOL_TIP", "Contrôle de modification numérique"},		//$NON-NLS-1$
	{"IDS_DATASET_SELECTOR_TOOL_TIP", "Contrôle de sélecteur de jeu de données"},		//$NON-NLS-1$
	{"IDS_SPINNER_TOOL_TIP", "Vous pouvez modifier un composant de la date ou de l'heure en le sélectionnant et en cliquant sur les flèches Haut ou Bas"},		//$NON-NLS-1$
	{"IDS_TABLE_TOOL_TIP", "Contrôle de tableau"},		//$NON-NLS-1$
	{"IDS_LISTBOX_TOOL_TIP", "Contrôle de Zone de liste"},		//$NON-NLS-1$  
	{"IDS_RADIO_GROUP_TOOL_TIP", "Groupe de boutons radio"},		//$NON-NLS-1$
	{"IDS_SRC_LIST_TOOL_TIP", "Liste des variables source"},		//$NON-NLS-1$
	{"IDS_STATIC_TEXT_TOOL_TIP", "Contrôle de texte statique"},		//$NON-NLS-1$
	{"IDS_SUB_DLG_TOOL_TIP", "Contrôle des boutons de la sous-boîte de dialogue"},		//$NON-NLS-1$
	{"IDS_TARGET_LIST_TOOL_TIP", "Liste des variables cible"},		//$NON-NLS-1$
	{"IDS_FILE_SYSTEM_BROWSER_TOOL_TIP", "Navigateur de fichiers système"},		//$NON-NLS-1$
	{"IDS_STATIC_IMAGE_TOOL_TIP", "Image statique"},		//$NON-NLS-1$
	{"IDS_ITEM_GROUP_TOOL_TIP", "Contrôles associés dans un groupe"},		//$NON-NLS-1$
	{"IDK_CANVAS_SHORTCUT", isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	{"IDK_PROPS_SHORTCUT", isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    {"IDS_REQ_ADD_ONS_TITLE", "Modules complémentaires nécessaires"},		//$NON-NLS-1$
    {"IDS_CHECK_ALL_REQUIRED", "Vérifier tous les modules complémentaires obligatoires :"},		//$NON-NLS-1$
    {"IDS_R_PROGRAMMABILITY", "Plug-in d'intégration pour R"},		//$NON-NLS-1$
    {"IDS_PYTHON_PROGRAMMABILITY", "Plug-in d'intégration pour Python"},		//$NON-NLS-1$
    {"IDS_PYSPARK_PROGRAMMABILITY", "Plug-in d'intégration Python for Spark"},		//$NON-NLS-1$
	{"IDS_NONE", "Aucun"},		//$NON-NLS-1$
	{"IDS_MENU_ITEM_TITLE", "Titre :"},		//$NON-NLS-1$
	{"IDK_MENU_ITEM_TITLE_KEY", KeyEvent.VK_T},		//$NON-NLS-1$
	{"IDS_LOCATE_MENU_DLG_TITLE", "Emplacement du menu"},		//$NON-NLS-1$
	{"IDS_DISPLAY_DIVIDER", "Afficher un séparateur :"},		//$NON-NLS-1$
	{"IDK_DISPLAY_DIVIDER_KEY", KeyEvent.VK_D},		//$NON-NLS-1$
	{"IDS_SPSS_MENUS", "Menus :"},		//$NON-NLS-1$
	{"IDK_SPSS_MENUS_KEY", KeyEvent.VK_M},		//$NON-NLS-1$
	{"IDS_ABOVE", "Au-dessus"},		//$NON-NLS-1$
	{"IDS_BELOW", "Au-dessous"},		//$NON-NLS-1$
	{"IDS_BOTH", "Les deux"},		//$NON-NLS-1$
	{"IDS_ADD", "Ajouter"},		//$NON-NLS-1$
	{"IDK_ADD_KEY", KeyEvent.VK_A},		//$NON-NLS-1$
	{"IDS_MOVE_UP", "Monter"},		//$NON-NLS-1$
	{"IDK_MOVE_UP_KEY", KeyEvent.VK_U},		//$NON-NLS-1$
	{"IDS_MOVE_DOWN", "Descendre"},		//$NON-NLS-1$
	{"IDK_MOVE_DOWN_KEY", KeyEvent.VK_O},		//$NON-NLS-1$
	{"IDS_DELETE", "Suppr"},		//$NON-NLS-1$
	{"IDK_DELETE_KEY", KeyEvent.VK_E},		//$NON-NLS-1$
	{"IDS_IMAGE", "Image :"},		//$NON-NLS-1$
	{"IDS_SAMPLE_VAR", "Variable"},		//$NON-NLS-1$
	{"IDS_SAMPLE_VALUE_LABEL", "Libellé de valeur"},		//$NON-NLS-1$
	{"IDS_SAMPLE_ATTR", "Attribut"},		//$NON-NLS-1$
	{"IDS_DATE_DEFAULT_DATE_TITLE", "Date par défaut"},		//$NON-NLS-1$
	{"IDS_DATE_SPINNER_DEFAULT_CURRENT", "Date actuelle"},		//$NON-NLS-1$
	{"IDK_DATE_SPINNER_DEFAULT_CURRENT_KEY", KeyEvent.VK_C},		//$NON-NLS-1$
	{"IDS_DATE_SPINNER_DEFAULT_SPECIFY", "Spécifiez une date"},		//$NON-NLS-1$
	{"IDK_DATE_SPINNER_DEFAULT_SPECIFY_KEY", KeyEvent.VK_S},		//$NON-NLS-1$
	{"IDS_DATE_SPINNER_DEFAULT_DATE_VALUE", "Date :"},		//$NON-NLS-1$
	{"IDK_DATE_SPINNER_DEFAULT_DATE_VALUE_KEY", KeyEvent.VK_D},		//$NON-NLS-1$
	{"IDS_CONTROL_TITLE_PANEL_TITLE", "Titre :"},		//$NON-NLS-1$
	{"IDK_CONTROL_TITLE_PANEL_TITLE_KEY", KeyEvent.VK_T},		//$NON-NLS-1$
	{"IDS_SAVE_SPE_DLG_TITLE", "Sauvegarder un bundle d'extension"},		//$NON-NLS-1$
	{"IDS_SAVE_CLEF_DLG_TITLE", "Enregistrer une spécification de la boîte de dialogue"},		//$NON-NLS-1$
	{"IDS_OPEN_SPE_DLG_TITLE", "Ouvrir un bundle d'extension"},		//$NON-NLS-1$
	{"IDS_OPEN_CLEF_DLG_TITLE", "Ouvrir une spécification de la boîte de dialogue"},		//$NON-NLS-1$
	{"IDS_PKG_FILE_DESC", "Fichiers de pack de boîte de dialogue compatibles (*.spd)"},		//$NON-NLS-1$
	{"IDS_CFD_FILE_DESC", "Fichiers de pack de boîte de dialogue CF personnalisée (*.cfd)"},		//$NON-NLS-1$
	{"IDS_SPDX_FILE_DESC", "Fichiers de pack de boîte de dialogue améliorés (*.spdx)"},		//$NON-NLS-1$
	{"IDS_SPE_FILE_DESC_STATS", "Fichiers de bundle d'extension (*.spe)"},		//$NON-NLS-1$
	{"IDS_SPE_FILE_DESC_MODELER", "Fichiers de bundle d'extension (*.mpe)"},		//$NON-NLS-1$
	{"IDS_BAD_CLEF_FILE_MSG", "Erreur lors de la lecture des spécifications des boîtes de dialogue personnalisées"},		//$NON-NLS-1$
	{"IDS_SYNTAX_DIAGRAM_DESC", "Entrez votre modèle de syntaxe ci-dessous. Le modèle de syntaxe est utilisé pour générer une syntaxe pour votre boîte de dialogue. Entrez des valeurs remplaçables à l'aide de l'identificateur de contrôle correspondant situé entre les symboles '%s'.\n\nPar exemple, une ligne d'un modèle de syntaxe peut contenir :\n /VARIABLES %svar_list%s\n"},		//$NON-NLS-1$
	{"IDS_SYNTAX_DIAGRAM_DESC2", "Astuce : La sélection peut être effectuée parmi une liste de tous les identificateurs de contrôle disponibles à insérer en positionnant le curseur là ou vous souhaitez insérer un identificateur, et en appuyant simultanément sur les touches <Ctrl> et <Barre d'espace>. La liste contient les identificateurs de contrôle suivis par les éléments de syntaxe de commande disponibles pour le contexte actuel."},		//$NON-NLS-1$
	{"IDS_SCRIPT_DIAGRAM_DESC", "Entrez votre modèle de script ci-dessous. Le modèle de script est utilisé pour générer une syntaxe pour votre boîte de dialogue. Entrez des valeurs remplaçables à l'aide de l'identificateur de contrôle correspondant situé entre les symboles '%s'.\n\nPar exemple, une ligne d'un modèle de script peut contenir :\n /VARIABLES %svar_list%s\n"},		//$NON-NLS-1$
	{"IDS_FILTER_DLG_TITLE", "Filtre"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_CONTROL_SYNTAX_DESC", "Entrez la syntaxe. Appuyez simultanément sur les touches <Ctrl> et <Barre d'espace> pour afficher les éléments de syntaxe de la commande pour le contexte en cours."},		//$NON-NLS-1$
	{"IDS_CONTROL_SCRIPT_DESC", "Entrez le script. Appuyez simultanément sur les touches <Ctrl> et <Barre d'espace> pour afficher les éléments de syntaxe de la commande pour le contexte en cours."},		//$NON-NLS-1$
	
	{"IDS_SYNTAX_DIALOG_TIP_DESC_1", "Ajoutez des valeurs au format %%Control_Identifier%% à chaque emplacement auquel vous voulez insérer la syntaxe générée par un contrôle. Par exemple, la valeur %%var_list%% est remplacée au cours de l'exécution par la syntaxe générée par le contrôle dont l'identificateur est var_list"},		//$NON-NLS-1$
	{"IDS_SYNTAX_DIALOG_TIP_DESC_2", "Vous pouvez insérer un identificateur de contrôle dans le modèle de syntaxe en sélectionnant une ligne dans la table des identificateurs, en cliquant avec le bouton droit et en sélectionnant \"Ajouter au modèle de syntaxe\". Vous pouvez également insérer un identificateur de contrôle en cliquant avec le bouton droit sur un contrôle du canevas et en sélectionnant \"Ajouter au modèle de syntaxe\""},		//$NON-NLS-1$
	{"IDS_SYNTAX_DIALOG_TIP_DESC_3", "La sélection peut être effectuée parmi une liste de tous les identificateurs de contrôle à insérer en positionnant le curseur là ou vous souhaitez insérer un identificateur, et en appuyant simultanément sur les touches <Ctrl> et <Barre d'espace>. La liste contient les identificateurs de contrôle et les éléments de syntaxe de commande disponibles pour le contexte en cours."},		//$NON-NLS-1$
	
	{"IDS_SCRIPT_DIALOG_TIP_DESC_1", "Ajoutez des valeurs au format %%Control_Identifier%% à chaque emplacement auquel vous voulez insérer le script généré par un contrôle. Par exemple, la valeur %%var_list%% est remplacée au cours de l'exécution par le script généré par le contrôle dont l'identificateur est var_list"},		//$NON-NLS-1$
	{"IDS_SCRIPT_DIALOG_TIP_DESC_2", "Vous pouvez insérer un identificateur de contrôle dans le modèle de script en sélectionnant une ligne dans la table des identificateurs, en cliquant avec le bouton droit et en sélectionnant \"Ajouter au modèle de script\". Vous pouvez également insérer un identificateur de contrôle en cliquant avec le bouton droit sur un contrôle du canevas et en sélectionnant \"Ajouter au modèle de script\""},		//$NON-NLS-1$
	{"IDS_SCRIPT_DIALOG_TIP_DESC_3", "La sélection peut être effectuée parmi une liste de tous les identificateurs de contrôle à insérer en positionnant le curseur là ou vous souhaitez insérer un identificateur, et en appuyant simultanément sur les touches <Ctrl> et <Barre d'espace>. La liste contient les identificateurs de contrôle disponibles pour le contexte en cours."},		//$NON-NLS-1$
	
	{"IDS_VAR_TYPE", "Type"},		//$NON-NLS-1$
	{"IDS_VAR_MEAS", "Niveau de mesure"},		//$NON-NLS-1$
	{"IDS_VAR_SPECIAL", "Spécial"},		//$NON-NLS-1$
	{"IDS_NUMERIC", "Numérique (sauf Date/Heure)"},		//$NON-NLS-1$
	{"IDK_NUMERIC_KEY", KeyEvent.VK_N},		//$NON-NLS-1$
	{"IDS_DATETIME", "Date/Heure"},		//$NON-NLS-1$
	{"IDK_DATETIME_KEY", KeyEvent.VK_D},		//$NON-NLS-1$
	{"IDS_STRING", "Chaîne"},		//$NON-NLS-1$
	{"IDK_STRING_KEY", KeyEvent.VK_S},		//$NON-NLS-1$
	{"IDS_NOMINAL", "Nominales"},		//$NON-NLS-1$
	{"IDK_NOMINAL_KEY", KeyEvent.VK_M},		//$NON-NLS-1$
	{"IDS_ORDINAL", "Ordinales"},		//$NON-NLS-1$
	{"IDK_ORDINAL_KEY", KeyEvent.VK_O},		//$NON-NLS-1$
	{"IDS_SCALE", "Echelle"},		//$NON-NLS-1$
	{"IDK_SCALE_KEY", KeyEvent.VK_C},		//$NON-NLS-1$
	{"IDS_CATEGORICAL", "Catégorielle"},		//$NON-NLS-1$
	{"IDK_CATEGORICAL_KEY", KeyEvent.VK_A},		//$NON-NLS-1$
	{"IDS_FLAG", "Indicateur"},		//$NON-NLS-1$
	{"IDK_FLAG_KEY", KeyEvent.VK_F},		//$NON-NLS-1$
	{"IDS_TYPELESS", "Sans type"},		//$NON-NLS-1$
	{"IDK_TYPELESS_KEY", KeyEvent.VK_T},		//$NON-NLS-1$
	{"IDS_MRVARS", "Jeux de réponses multiples"},		//$NON-NLS-1$
	{"IDK_MRVARS_KEY", KeyEvent.VK_R},		//$NON-NLS-1$
	{"IDS_TABLE_ACTION_BUTTON_DLG_TITLE", "Lier au contrôle"},		//$NON-NLS-1$
	{"IDS_LEFT_ARROW_IMAGE", "left_arrow.png"},		//$NON-NLS-1$
	{"IDS_RIGHT_ARROW_IMAGE", "right_arrow.png"},		//$NON-NLS-1$
	{"IDS_LEFT_ARROW_DISABLED_IMAGE", "left_arrow_disabled.png"},		//$NON-NLS-1$
	{"IDS_RIGHT_ARROW_DISABLED_IMAGE", "right_arrow_disabled.png"},		//$NON-NLS-1$
	{"TXT_ADD_MESSAGE", "Bouton fléché Ajouter à {0}"},		//$NON-NLS-1$
	{"TXT_REMOVE_MESSAGE", "Bouton fléché Supprimer de {0}"},		//$NON-NLS-1$
	{"IDS_FIELD_CHOOSER_LIST", "Contrôles disponibles"},		//$NON-NLS-1$
	{"IDK_FIELD_CHOOSER_LIST_KEY", KeyEvent.VK_A},		//$NON-NLS-1$
	{"IDS_SELECTED_LIST", "Lier à :"},		//$NON-NLS-1$
	{"IDK_SELECTED_LIST_KEY", KeyEvent.VK_L},		//$NON-NLS-1$
	{"IDS_LINKED_COLUMN", "Colonne liée :"},		//$NON-NLS-1$
	{"IDK_LINKED_COLUMN_KEY", KeyEvent.VK_C},		//$NON-NLS-1$
	{"IDS_OPEN_DEPLOYED_DLG_TITLE", "Ouvrir la boîte de dialogue installée"},		//$NON-NLS-1$
	{"IDS_REMOVE_DEPLOYED_DLG_TITLE", "Désinstaller une boîte de dialogue"},		//$NON-NLS-1$
	{"IDS_OPEN_DEPLOYED_BUNDLE_TITLE", "Ouvrir l'extension installée"},		//$NON-NLS-1$
	{"IDS_REMOVE_DEPLOYED_BUNDLE_TITLE", "Désinstaller une extension"},		//$NON-NLS-1$
	{"IDS_DEPLOYED_DIALOGS", "Boîtes de dialogue installées :"},		//$NON-NLS-1$
	{"IDK_DEPLOYED_DIALOGS_KEY", KeyEvent.VK_I},		//$NON-NLS-1$
	{"IDS_DEPLOYED_EXTENSIONS", "Extensions installées :"},		//$NON-NLS-1$
	{"IDK_DEPLOYED_EXTENSIONS_KEY", KeyEvent.VK_I},		//$NON-NLS-1$
	{"IDS_REMOVE_QUERY", "Voulez-vous vraiment désinstaller la boîte de dialogue %s ?"},		//$NON-NLS-1$
	{"IDS_REMOVE_EXTENSION_QUERY", "Voulez-vous vraiment désinstaller l'extension %s ?"},		//$NON-NLS-1$
	{"IDS_SAVE_AS_EXTERNAL", "Enregistrer cette boîte de dialogue comme fichier externe"},		//$NON-NLS-1$
	{"IDS_SAVE_AS_EXTENSION_EXTERNAL", "Enregistrer cette extension comme fichier externe"},		//$NON-NLS-1$
	{"IDS_OPEN_IMAGE_TITLE", "Localiser une image"},		//$NON-NLS-1$
	{"IDS_IMAGE_FILE_DESC", "Fichiers image (*.png;*.gif)"},		//$NON-NLS-1$
    {"IDS_FILE_FILTER_DLG_TITLE", "Filtre de fichier"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_ALL_FILE_TYPES", "Tous les fichiers (*.*)"},		//$NON-NLS-1$
    {"IDK_ALL_FILE_TYPES_KEY", KeyEvent.VK_A},		//$NON-NLS-1$
	{"IDS_DATA_FILE", "Fichier de données (*.sav)"},		//$NON-NLS-1$
	{"IDK_DATA_FILE_KEY", KeyEvent.VK_D},		//$NON-NLS-1$
    {"IDS_CS_PLAN", "Plan d'échantillon complexe (*.csplan;*.csaplan)"},		//$NON-NLS-1$
    {"IDK_CS_PLAN_KEY", KeyEvent.VK_C},		//$NON-NLS-1$
	{"IDS_OTHER", "Autre"},		//$NON-NLS-1$
	{"IDK_OTHER_KEY", KeyEvent.VK_O},		//$NON-NLS-1$
	{"IDS_SUFFIX", "Suffixe"},		//$NON-NLS-1$
	{"IDS_BAD_FILTER_WARNING", "Filtre de fichier non valide : '%s'.\n\nLes filtres de fichier valides doivent commencer par \"*.\" et contenir au moins un caractère après le point.\n\nVous pouvez spécifier plusieurs filtres en les séparant par des points-virgules."},		//$NON-NLS-1$
	{"IDS_ASTERISK_DESC", "* Cette version de la boîte de dialogue n'apparaît pas dans le menu de l'application en raison d'un conflit dans les noms."},		//$NON-NLS-1$
	{"IDS_MISSING_ADD_ONS_TITLE", "Module complémentaire requis manquant"},		//$NON-NLS-1$
	{"IDS_MISSING_ADD_ONS_MSG1", "Les modules complémentaires suivants sont requis mais ne sont pas installés :"},		//$NON-NLS-1$
	{"IDS_MISSING_ADD_ONS_MSG2", "Appuyez sur \"Poursuivre\" pour poursuivre quand même l'opération en cours."},		//$NON-NLS-1$
	{"IDS_BROWSE_BUTTON_TEXT", "Parcourir..."},		//$NON-NLS-1$
	{"IDK_BROWSE_BUTTON_TEXT_KEY", KeyEvent.VK_B},		//$NON-NLS-1$
	{"IDS_INSTALL_DIALOG", "Installer une boîte de dialogue"},		//$NON-NLS-1$
                
	/* Define main menu start here */
	{"File", "Fichier"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"File_TOOLTIP", "Menu Fichier"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"File_KEY", KeyEvent.VK_F}, //$NON-NLS-1$ 
              
    {"Edit", "Edition"},	 //$NON-NLS-1$ //$NON-NLS-2$
    {"Edit_TOOLTIP", "Menu Edition"},	//$NON-NLS-1$ //$NON-NLS-2$
    {"Edit_KEY", KeyEvent.VK_E},	 //$NON-NLS-1$              
	{"View", "Affichage"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"View_TOOLTIP", "Menu Affichage"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"View_KEY", KeyEvent.VK_V}, //$NON-NLS-1$ 
          
	{"Window", "Fenêtre"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"Window_TOOLTIP", "Menu Fenêtre"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"Window_KEY", KeyEvent.VK_W}, //$NON-NLS-1$ 
                
	{"Help", "Aide"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"Help_TOOLTIP", "Menu Aide"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"Help_KEY", KeyEvent.VK_H}, //$NON-NLS-1$ 
                                
	/* Define main menu end here */              
                
	/* Child Menu strings start here */
	{"file_new", "Nouveau"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_new_TOOLTIP", "Nouveau document"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_new_KEY", KeyEvent.VK_N}, //$NON-NLS-1$ 
              
	{"file_open", "Ouvrir"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_open_TOOLTIP", "Ouvrir un document"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_open_KEY", KeyEvent.VK_O}, //$NON-NLS-1$ 

	{"file_import", "Importer"},
	{"file_import_KEY", KeyEvent.VK_M}, 
                
    {"file_open_database", "Ouvrir la base de données"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"file_open_database_TOOLTIP", "Ouvrir une base de données"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"file_open_database_KEY", KeyEvent.VK_B}, //$NON-NLS-1$ //$NON-NLS-2$
                
	{"file_close", "Fermer"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_close_TOOLTIP", "Fermer ce document"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_close_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
	{"file_close_SHORTCUT", isServer() ? "" : KeyStroke.getKeyStroke(isMacOS() ? KeyEvent.VK_W : KeyEvent.VK_F4 , Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	{"file_close_LARGEIMAGE", IMAGES_DIR + TOOLBARS_DIR + "FileCloseLarge.png"}, //$NON-NLS-1$
	            
	{"file_save", "Sauvegarder"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_save_TOOLTIP", "Sauvegarder ce document"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_save_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
	{"file_save_SHORTCUT", isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	{"file_save_IMAGE", IMAGES_DIR + TOOLBARS_DIR + "Save.png"}, //$NON-NLS-1$
	{"file_save_LARGEIMAGE", IMAGES_DIR + TOOLBARS_DIR + "SaveLarge.png"}, //$NON-NLS-1$
	             
	{"file_save_as", "Sauvegarder sous"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_save_as_TOOLTIP", "Sauvegarder ce document sous"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_save_as_KEY", KeyEvent.VK_A}, //$NON-NLS-1$

	{"file_convert", "Convertir en amélioré"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_convert_TOOLTIP", "Convertir en amélioré"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"file_convert_KEY", KeyEvent.VK_E}, //$NON-NLS-1$
	{"file_convert_SHORTCUT", isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	{"file_convert_IMAGE", IMAGES_DIR + TOOLBARS_DIR + "convert_enhanced.png"}, //$NON-NLS-1$
		                
	{"edit_extension_property", "Propriétés de l'extension"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"edit_extension_property_TOOLTIP", "Propriétés de l'extension"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"edit_extension_property_KEY", KeyEvent.VK_X}, //$NON-NLS-1$
	{"edit_extension_property_SHORTCUT", isServer() ? "" : KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
 
	{"tab_close_TOOLTIP", "Fermer cet onglet"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"window_min_all", "Réduire toutes les fenêtres"},		//$NON-NLS-1$
    {"window_min_all_TOOLTIP", "Réduire toutes les fenêtres ouvertes"},		//$NON-NLS-1$
	{"window_min_all_KEY", KeyEvent.VK_M},		//$NON-NLS-1$
                              
	{"help_topics", "Rubriques"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"help_topics_KEY", KeyEvent.VK_P}, //$NON-NLS-1$ 
		
	{"Add_to_syntax_template", "Ajouter au modèle de syntaxe"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"Add_to_script_template", "Ajouter au modèle de script"}, //$NON-NLS-1$ //$NON-NLS-2$
	
	{"help_tutorial", "Didacticiel"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"help_tutorial_TOOLTIP", "Didacticiel"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"help_tutorial_KEY", KeyEvent.VK_T}, //$NON-NLS-1$ 
                
	{"Extension", "Extension"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"Extension_TOOLTIP", "Menu Extension"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"Extension_KEY", KeyEvent.VK_E}, //$NON-NLS-1$ 
    {"extension_property", "Propriétés"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"extension_property_TOOLTIP", "Menu Propriétés de l'extension"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"extension_property_KEY", KeyEvent.VK_P}, //$NON-NLS-1$
    {"extension_new", "Nouvelle boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"extension_new_TOOLTIP", "Menu Nouvelle boîte de dialogue de l'extension"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"extension_new_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
    {"extension_edit", "Editer la boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"extension_edit_TOOLTIP", "Menu Editer la boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"extension_edit_KEY", KeyEvent.VK_D}, //$NON-NLS-1$
    {"extension_convert", "Convertir une boîte de dialogue compatible"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"extension_convert_TOOLTIP", "Menu Convertir une boîte de dialogue compatible de l'extension"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"extension_convert_KEY", KeyEvent.VK_C}, //$NON-NLS-1$
                
	/* Child Menu strings end here */                                       
                
	{"IDS_RUN", "Exécuter"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_PASTE", "Coller"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_PASTE_KEY", KeyEvent.VK_P}, //$NON-NLS-1$ 
	{"IDS_RETURN_TO_DIALOG", "Revenir à la boîte de dialogue"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDS_APPLY", "Appliquer"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_APPLY_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
	{"IDS_CLOSE", "Fermer"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDS_BACK", "< Précédent"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_BACK_MAC", "Revenir"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDK_BACK_KEY", KeyEvent.VK_B}, //$NON-NLS-1$ 
	{"IDS_NEXT", "Suivant >"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDS_NEXT_MAC", "Poursuivre"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_NEXT_KEY", KeyEvent.VK_N}, //$NON-NLS-1$
	{"IDS_FINISH", "Terminer"}, //$NON-NLS-1$
	{"IDS_FINISH_MAC", "Terminer"}, //$NON-NLS-1$
	{"IDK_FINISH_KEY", KeyEvent.VK_END}, //$NON-NLS-1$ 
	{"IDS_STOP", "Arrêter"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_STOP_KEY", KeyEvent.VK_S}, //$NON-NLS-1$
	{"IDS_DEFINE", "Définir"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDS_COPY", "Copier"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDS_HOME_PAGE_BUTTON", "Page d'accueil..."}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_HOME_PAGE_BUTTON_KEY", KeyEvent.VK_H}, //$NON-NLS-1$ 
	{"IDS_YES", "Oui"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_YES_KEY", KeyEvent.VK_Y}, //$NON-NLS-1$ 
	{"IDS_NO", "Non"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_NO_KEY", KeyEvent.VK_N}, //$NON-NLS-1$ 
	{"IDS_ADDITIONAL_DETAILS", "Détails supplémentaires"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDS_YES_TO_ALL", "Oui à tout"}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_YES_TO_ALL_KEY", KeyEvent.VK_A}, //$NON-NLS-1$
	{"IDS_BUTTON_EDIT_ACTION", "..."}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_BUTTON_EDIT_ACTION_KEY", KeyEvent.VK_F2}, //$NON-NLS-1$ 
    {"IDS_BUTTON_EDIT_ACTION_TOOLTIP", "Accéder aux informations sur les cellules"}, //$NON-NLS-1$ //$NON-NLS-2$ 	
    {"IDS_BUTTON_EDIT_TYPE_TOOLTIP", "Définir le type de variable"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_BUTTON_EDIT_VALUES_TOOLTIP", "Modifier les libellés de valeurs"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_BUTTON_EDIT_MISSING_TOOLTIP", "Modifier les valeurs manquantes"}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_FILE_CHOOSER_HELP_BUTTON", "Aide"}, //$NON-NLS-1$ //$NON-NLS-2$ 
    {"IDK_FILE_CHOOSER_HELP_BUTTON_KEY", KeyEvent.VK_H}, //$NON-NLS-1$ 
	{"IDS_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES", "Récupérer le fichier du Référentiel..."}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_FILE_CHOOSER_RETRIEVE_FILE_FROM_PES_KEY", KeyEvent.VK_R}, //$NON-NLS-1$ 
	{"IDS_FILE_CHOOSER_STORE_FILE_TO_PES", "Stocker le fichier dans le Référentiel..."}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_FILE_CHOOSER_STORE_FILE_TO_PES_KEY", KeyEvent.VK_F}, //$NON-NLS-1$ 
	{"IDS_FILE_CHOOSER_LOCATE_PES_FOLDER", "Localiser le dossier du référentiel..."}, //$NON-NLS-1$ //$NON-NLS-2$ 
	{"IDK_FILE_CHOOSER_LOCATE_PES_FOLDER_KEY", KeyEvent.VK_R}, //$NON-NLS-1$
	{"IDS_FILE_CHOOSER_FILE_PANE_NAME", "Nom"}, //$NON-NLS-1$
	{"IDS_FILE_CHOOSER_FILE_PANE_SIZE", "Taille"}, //$NON-NLS-1$
	{"IDS_FILE_CHOOSER_FILE_PANE_MODIFIED", "Modifié"}, //$NON-NLS-1$
	{"IDS_LAST_TAB_ALERT_MESG", "Que voulez-vous faire ?"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_LAST_TAB_ALERT_DELETE_BUTTON", "Supprimer l'onglet et ses contrôles"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDK_LAST_TAB_ALERT_DELETE_BUTTON_KEY", KeyEvent.VK_D}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_LAST_TAB_ALERT_CONVERT_BUTTON", "Convertir en boîte de dialogue sans onglets "}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDK_LAST_TAB_ALERT_CONVERT_BUTTON_KEY", KeyEvent.VK_C}, //$NON-NLS-1$ //$NON-NLS-2$
	{"TXT_LEFT_ARROW_MESSAGE", "Rubrique précédente"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"TXT_RIGHT_ARROW_MESSAGE", "Rubrique suivante"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_ENABLING_RULE_TITLE", "Règle d'activation"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_ENABLING_RULE_MESG", "Sélectionnez l'identificateur du contrôle qui détermine la règle d'activation, et définissez la règle."}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_ENABLING_RULE_IDENTIFIER_LIST", "Identificateurs :"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDK_ENABLING_RULE_IDENTIFIER_LIST_KEY", KeyEvent.VK_I}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_ENABLING_RULE_SELECTED_IDENTIFIER_LIST", "Identificateurs sélectionnés :"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDK_ENABLING_RULE_SELECTED_IDENTIFIER_LIST_KEY", KeyEvent.VK_S}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_ENABLING_RULE_ENABLE_CONDITION", "Condition d'activation :"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDK_ENABLING_RULE_ENABLE_CONDITION_KEY", KeyEvent.VK_E}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_ENABLING_RULE_ENABLE_VALUE", "Valeur d'activation :"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDK_ENABLING_RULE_ENABLE_VALUE_KEY", KeyEvent.VK_V}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDS_ENABLING_RULE_FILED_LIST_CONDITION", new String[]{"Vide", "Non vide"}}, //$NON-NLS-1$
	{"IDS_ENABLING_RULE_CHECKBOX_CONDITION", new String[]{"Coché", "Décoché"}}, //$NON-NLS-1$
	{"IDS_ENABLING_RULE_LISTBOX_CONDITION", new String[]{"Egal à", "Non égal à"}}, //$NON-NLS-1$
	{"IDS_ENABLING_RULE_MULTI_LISTBOX_CONDITION", new String[]{"Inclus dans les valeurs sélectionnées", "Non inclus dans les valeurs sélectionnées"}}, //$NON-NLS-1$
	{"IDS_ENABLING_RULE_RADIO_CONDITION", new String[]{"Sélectionné", "Non sélectionné"}}, //$NON-NLS-1$
	{"IDS_CDB_HELP_INFORMATION", "Procédure de base :\n\n-Faites glisser les contrôles depuis la palette d'outils pour créer votre boîte de dialogue\n\n-Définissez la syntaxe de la boîte de dialogue dans le panneau modèle de syntaxe\n\n"}, //$NON-NLS-1$
	{"IDS_CDB_HELP_INFORMATION_MODELER", "Procédure de base :\n\n-Faites glisser les contrôles depuis la palette d'outils pour créer votre boîte de dialogue\n\n-Définissez le script de la boîte de dialogue dans le panneau Modèle de script\n\n"}, //$NON-NLS-1$
	{"IDS_CDB_HELP_INFORMATION_BUNDLE", "-Spécifiez les propriétés de l'extension qui contient votre boîte de dialogue\n  (Extension>Propriétés)\n\n-Installez ou enregistrez l'extension"}, //$NON-NLS-1$
	{"IDS_CDB_HELP_INFORMATION_DIALOG", "-Installez ou enregistrez la boîte de dialogue"}, //$NON-NLS-1$
	{"IDS_CDB_HEADER_FOOTER_HELP_INFORMATION", "(Les contrôles de cette région s'étendent à toutes les colonnes de présentation)"},  //$NON-NLS-1$
	{"IDS_ID_TABLE_FOOTER_TEXT", "*La syntaxe affichée pour les contrôles Case à cocher ou Groupe de cases à cocher est Syntaxe vérifié"},  //$NON-NLS-1$
	{"IDS_EXTENSION_STATS_MENU", "Extensions"},  //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_TITLE", "Propriétés de l'extension"},     //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_EDIT_TITLE", "Modifier le bundle d'extension"},     //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_RUN", "Exécuter le travail"}, //$NON-NLS-1$ //$NON-NLS-2$
	{"IDK_EXTENSION_BUNDLE_RUN_KEY", KeyEvent.VK_J}, //$NON-NLS-1$ //$NON-NLS-2$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_SIDEBAR_LABEL", "Sélectionner un élément :"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_GENERAL_TITLE", "Général"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCY_TITLE", "Dépendances"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LOCALIZATION_TITLE", "Localisation"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TITLE", "Requis"},     //$NON-NLS-1$     
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FIRST_INFO_TEXT", "Les boîtes de dialogues sont installées ou partagées en les conditionnant dans une extension. Les valeurs de cet onglet sont requises."},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SECOND_INFO_TEXT", "Ajoutez les composants personnalisés supplémentaires, tels que les fichiers de code d'implémentation, qui font partie de l'extension. Une extension peut aussi être constituée d'une simple boîte de dialogue personnalisée."},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_INFO_TEXT", "Les bundles d'extension facilitent la distribution de composants personnalisés à d'autres utilisateurs. Cette boîte de dialogue vous permet de spécifier le nom et le contenu de votre bundle. Les valeurs de cet onglet sont requises."},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_NAME", "Nom :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_KEY", KeyEvent.VK_N},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_FILES", "Fichiers :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_FILES_KEY", KeyEvent.VK_F},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_ADD", "Ajouter..."},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_ADD_KEY", KeyEvent.VK_A},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE", "Retirer"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_REMOVE_KEY", KeyEvent.VK_M},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT", "Extraire"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_KEY", KeyEvent.VK_E},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Récapitulatif :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY_KEY", KeyEvent.VK_S},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Description :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION_KEY", KeyEvent.VK_D},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Version :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_KEY", KeyEvent.VK_V},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Version minimale de SPSS Statistics :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION_KEY", KeyEvent.VK_P},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Version minimale de SPSS Modeler :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_KEY", KeyEvent.VK_P},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE", "Fichier cible pour le bundle d'extension"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_TARGET_FILE_KEY", KeyEvent.VK_T},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE", "Parcourir..."},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_BROWSE_KEY", KeyEvent.VK_B},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES", "Catégories :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_REQUIRED_TAB_CATEGORIES_KEY", KeyEvent.VK_C},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION_NUMBERS", "18,19,20,21,22,23"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_FILTER", "Tous les fichiers (*.*)"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_EXTENSION", ""},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_OPEN_DIALOG_TITLE", "Sélectionner un fichier"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_EXTRACT_DIALOG_TITLE", "Extraire dans le dossier sélectionné"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_FILTER", "Fichiers de bundle d'extension (*.spe)"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_EXTENSION", ".spe"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SPE_DIALOG_TITLE", "Sauvegarder un bundle d'extension"},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_NAME_THREE_WORDS_LIMIT", "Le nom est limité à trois mots composés de caractères ascii 7 bits."},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_SPD_FILE_DUPLICATION", "Un bundle ne peut inclure qu'un seul fichier de spécification de boîtes de dialogue personnalisées (.spd)."},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_DUPLICATION", "Le fichier spécifié a déjà été ajouté au bundle."},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_FILES", "Un bundle doit contenir un fichier de spécification de boîtes de dialogue (.spd) personnalisées, \nun fichier de spécification XML pour une commande d'extension, ou les deux."},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_REQUIRED_SUB_FILES", "Un bundle qui inclut un fichier de spécification XML doit également inclure \nau moins un fichier de type .py, .pyc, .pyp, .class, .jar ou .R."},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "La version doit être au format x, x.x, ou x.x.x."},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_FILE_NOT_FOUND_MSG", "Fichier introuvable."},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ACCESS_DENIED", "Accès refusé."},     //$NON-NLS-1$
    {"ERR_EXTENSION_BUNDLE_REQUIRED_TAB_ENTER_FILE", "Emplacement cible non valide."},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TITLE", "Facultatif"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_INFORMATIONAL_FIELDS", "Champs d'informations"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Date :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE_KEY", KeyEvent.VK_D},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR", "Auteur :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_AUTHOR_KEY", KeyEvent.VK_U},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Liens :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS_KEY", KeyEvent.VK_L},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD", "Mots clés :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_KEYWORD_KEY", KeyEvent.VK_K},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM", "Plateforme :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PLATFORM_KEY", KeyEvent.VK_P},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION", "Version maximale de SPSS Statistics :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_STATISTICS_VERSION_KEY", KeyEvent.VK_M},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION", "Version maximale de SPSS Modeler :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_MODELER_VERSION_KEY", KeyEvent.VK_M},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PLUG_INS", "Plug-ins"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX", "Plug-in d'intégration pour Python requis"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_CHECKBOX_KEY", KeyEvent.VK_P},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX", "Plug-in d'intégration pour R requis"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_CHECKBOX_KEY", KeyEvent.VK_U},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST", "Packs R nécessaires :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_R_PACKAGES_LIST_KEY", KeyEvent.VK_Q},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST", "Modules Python nécessaires :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_MODULES_LIST_KEY", KeyEvent.VK_M},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST", "Extensions requises"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_REQUIRED_EXT_LIST_KEY", KeyEvent.VK_M},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON_TITLE", "Version Python"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2", "Python 2"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON2_KEY", KeyEvent.VK_2},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3", "Python 3"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_PYTHON3_KEY", KeyEvent.VK_3},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES", "Boîtes de dialogue personnalisées"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_CDB_FILES_MODELER", "Noeuds personnalisés"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_COMMAND_FILES", "Commandes d'extension"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_EXTENSION_FILES", "Extension"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES", "Ajouter des traductions"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_FILES_KEY", KeyEvent.VK_A},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER", "Dossier des catalogues de traduction :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_TRANSLATION_CATALOGUES_FOLDER_KEY", KeyEvent.VK_F},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE", "Parcourir..."},     //$NON-NLS-1$
    {"IDK_EXTENSION_BUNDLE_OPTIONAL_TAB_BROWSE_KEY", KeyEvent.VK_B},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_ADD_TRAN_TITLE", "Sélectionner un dossier"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_FILTER", "Afficher les dossiers uniquement"},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_EXTENSION", ""},     //$NON-NLS-1$
    {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_TCF_DIALOG_TITLE", "Parcourir le dossier de catalogues de traduction"},     //$NON-NLS-1$
    {"IDS_EXTENSION_PROPERTY_SELECT_DLG_TITLE", "Sélectionner une boîte de dialogue"},     //$NON-NLS-1$
    {"IDS_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL", "Boîtes de dialogue :"},     //$NON-NLS-1$
    {"IDK_EXTENSION_PROPERTY_SELECT_DLG_LIST_LABEL_KEY", KeyEvent.VK_D},     //$NON-NLS-1$
    {"IDS_EXTENSION_PROPERTY_SELECT_DLG_MESG", "Cette extension contient plusieurs boîtes de dialogue personnalisées. Sélectionnez la boîte de dialogue à ouvrir. Vous pouvez passer d'une boîte de dialogue à l'autre dans Extension>Editer la boîte de dialogue"},     //$NON-NLS-1$
    {"IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_TITLE", "Convertir une boîte de dialogue compatible"},     //$NON-NLS-1$
    {"IDS_EXTENSION_PROPERTY_CONVERT_ALERT_DLG_MESG", "Cette extension ne contient qu'une boîte de dialogue compatible. Pour l'ouvrir, vous devez la convertir en boîte de dialogue améliorée. Voulez-vous convertir la boîte de dialogue maintenant ? La version compatible de la boîte de dialogue sera conservée dans l'extension."},     //$NON-NLS-1$
    {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_TITLE", "Bundles d'extension installés"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT1", "Les bundles d'extension suivants sont installés :"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT2", "Les boîtes de dialogue et les commandes d'extension qui n'ont pas été installés dans le cadre d'un bundle d'extension ne sont pas affichées."},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOG1_INFO_TEXT3", "Visitez la communauté SPSS sur IBM developerWorks pour télécharger gratuitement des bundles d'extension supplémentaires ou mis à jour. Vous pouvez accéder à la communauté via le menu Aide > Communauté SPSS ou directement via l'adresse www.ibm.com/developerworks/spssdevcentral."},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG2_TITLE", "Détails du bundle d'extension"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nom"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_SUMMARY", "Récapitulatif"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_RESTART_REQ", "(Redémarrer SPSS Statistics pour voir)"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Détails"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Composants"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Boîte de dialogue personnalisée :"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Commande(s) d'extension :"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Emplacement du menu"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Plug-in Python requis :"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "Plug-in R requis :"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Modules de Python :"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Packs R :"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Afficher Lisez-moi..."},     //$NON-NLS-1$
	{"IDK_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME_KEY", KeyEvent.VK_R},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Oui"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "Non"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DAILOG3_TITLE", ": Lisez-moi"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_README", "Informations Lisez-moi"},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Afficher les conditions d'utilisation..."},     //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_INTRODUCTION", "Les conditions d'utilisation suivantes s'appliquent pour ce bundle d'extension :"},   //$NON-NLS-1$
	{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_TERMSOFUSE_CLOSE_BUTTON", "Fermer"},   //$NON-NLS-1$
	{"ERR_DATE_CURRENT_DATE_FORMAT", "Le format requis pour les valeurs de date est AAAA-MM-JJ."},     //$NON-NLS-1$
	{"ERR_ENABLING_CIRCULAR_REF", "L'identificateur sélectionné génère une référence circulaire. Veuillez en sélectionner un autre."},   //$NON-NLS-1$
	{"ERR_FILE_EXIST_WARNING_MESSAGE", "existe déjà. Voulez-vous le remplacer\u00a0?"},   //$NON-NLS-1$
	{"ERR_FILE_DOESNT_EXIST_WARNING_MESSAGE", "Fichier introuvable. Vérifiez que le nom de fichier fourni est correct."},   //$NON-NLS-1$
	{"ERR_FOLDER_DOESNT_EXIST_WARNING_MESSAGE", "Dossier introuvable. Vérifiez que le nom de dossier fourni est correct."},   //$NON-NLS-1$
	{"ERR_PEER_DOESNT_EXIST_WARNING_MESSAGE", "Impossible de trouver la classe homologue."},   //$NON-NLS-1$
	{"ERR_FILE_CANNOT_CREATE_WARNING_MESSAGE", "Impossible de créer ce fichier. Vérifiez que le nom de fichier fourni est correct."},   //$NON-NLS-1$
	{"ERR_DIR_READ_ONLY_ERROR_MESSAGE", "Vous ne disposez pas des autorisations nécessaires pour effectuer un enregistrement dans ce répertoire."},   //$NON-NLS-1$
    {"ERR_CANNOT_SAVE_IN_SPECIFIED_FOLDER", "Vous ne pouvez procéder à aucun enregistrement dans le dossier indiqué.\nChoisissez un autre emplacement."},   //$NON-NLS-1$
    {"ERR_SECURITY_PRIVILEGES_OVER_NETWORK", "Impossible d'accéder à ce fichier.\nVérifiez les privilèges de sécurité sur le lecteur réseau."},   //$NON-NLS-1$
    {"ERR_FILE_READ_ONLY_MESSAGE", "%s est en lecture seule.\nChoisissez un autre emplacement."},   //$NON-NLS-1$
	{"ERR_FILE_READ_ONLY_FILE_MESSAGE", "Le fichier spécifié %s est en lecture seule."},   //$NON-NLS-1$
	{"ERR_FILE_EXISTS_WARNING", "%s existe déjà.\nVoulez-vous le remplacer\u00a0?"},   //$NON-NLS-1$
	{"ERR_FILE_EXISTS_OVERWRITE_WARNING", "Le fichier suivant existe déjà : %s \nEcraser le fichier existant ?"},   //$NON-NLS-1$
	{"ERR_FILE_NOT_FOUND_MESSAGE", "Fichier introuvable :\n%s\n"},   //$NON-NLS-1$
	{"IDS_FILE_IN_USE_STRING", "Fichier en cours d'utilisation"},   //$NON-NLS-1$
	{"ERR_FILE_IN_USE_WARNING_MESSAGE", "Le document {0} est déjà en cours d''utilisation par un autre utilisateur ou processus.  Si vous apportez des modifications au document, elles risquent d''écraser les modifications des autres utilisateurs, ou vos modifications risquent d''être écrasées par celles d''autres utilisateurs.\n\nVoulez-vous continuer ?\n"},   //$NON-NLS-1$
	{"ERR_FILE_PES_EXIST_WARNING_MESSAGE", "existe déjà dans le référentiel. Désirez-vous créer une nouvelle version de cet objet dans le référentiel ?\n"},   //$NON-NLS-1$
    {"ERR_UNKNOWN_ERROR_MESSAGE", "Une erreur inconnue s'est produite lors de l'installation de l'extension %s\n"},   //$NON-NLS-1$
    {"ERR_SAVE_EXTENSION_MISSING_NAME_WARNING", "Les propriétés de cette extension sont requises, mais elles sont manquantes. L'extension ne peut pas être installée tant que les propriétés requises ne sont pas définies. Voulez-vous définir les propriétés maintenant ?"},
	{"IDS_INSTALL_ERROR_DIALOG_HAVE_NO_MENU_LOCATION", "L'extension ne peut pas être installée car au moins une boîte de dialogue n'a pas d'emplacement de menu."},   //$NON-NLS-1$
	{"IDS_INSTALL_CONFIRMATION_SAME_MENU_LOCATION_OVERWRITE", "Les composants de cette extension sont déjà présents, ou l'extension contient des boîtes de dialogue dont l'emplacement de menu est identique à celui des boîtes installées. \nVoulez-vous écraser les composants existants ?"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG", "Impossible d''installer le bundle d''extension sélectionné. \nSPSS Statistics version {0} ou version ultérieure est requis."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_2", "Impossible d''installer le bundle d''extension sélectionné. \nUne version SPSS Statistics entre {0} et {1} est requise."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MSG_3", "Impossible d''installer le bundle d''extension sélectionné. \nSPSS Statistics version {0} est requis."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_BAD_VERSION_MODELER_MSG", "Impossible d''installer le bundle d''extension sélectionné. \nSPSS Modeler {0} ou une version supérieure est requis."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_R_PLUGIN_MISSING_MSG", "Impossible d'installer le bundle d'extension sélectionné. Vous devez installer le \nplug-in d'intégration R avant d'installer ce bundle d'extension."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_BUNDLE_ALREADY_INSTALLED_MSG", "Des composants de ce bundle d'extension sont déjà présents. \nVoulez-vous remplacer la version précédente ?"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_SUCCESS_MSG", "Le bundle d'extension a bien été installé."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Impossible d'installer le bundle d'extension sélectionné. Espace disque saturé."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_MSG1_TEXT", "Les plug-in suivants sont requis pour ce bundle d'extension mais ne sont pas installés :"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_MSG2_TEXT", "Appuyer sur \"Poursuivre\" pour installer quand même le bundle d'extension."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_MSG3_TEXT", "Impossible d'installer le bundle d'extension dans un des emplacements spécifiés :"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_MSG4_TEXT", "Impossible d'installer la boîte de dialogue personnalisée dans aucun des emplacements spécifiés :"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_MSG5_TEXT", "Impossible d''installer les pack {0} requis suivants :"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_MSG6_TEXT", "Veuillez consulter l'Aide."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_MSG7_TEXT", "Impossible de mettre à jour le bundle d''extension dans l''emplacement indiqué : {0}.\nVeuillez redémarrer SPSS Statistics avec \"Exécuter en tant qu''administrateur\" et réessayez."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_TITLE1_TEXT", "Plug-in requis manquant"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_TITLE2_TEXT", "Impossible d'installer la boîte de dialogue"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_R_PROGRAMMABILITY", "Plug-in d'intégration pour R"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_PYTHON_PROGRAMMABILITY", "Plug-in d'intégration pour Python"},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_NO_NAME_SUMMARY_MSG", "L'extension ne peut pas être installée car des propriétés requises sont manquantes."},   //$NON-NLS-1$
	{"IDS_INSTALL_EXTENSION_BUNDLE_SPD_NOT_INSTALLED_MSG", "L'extension contient à la fois des boîtes de dialogue compatibles et améliorées. Seules les boîtes de dialogue améliorées sont installées."},   //$NON-NLS-1$
	{"IDS_INSTALL_CUSTOM_DIALOG_FOR_EXTENSION_SUCCESSFULLY", "Les boîtes de dialogue de l''extension {0} sont installées dans :\n{1}"},   //$NON-NLS-1$
	{"IDS_EXTENSION_BUNDLE_OUTPUT_ITEM_DESCRIPITION", "Journal de téléchargement des bundles d'extension"},   //$NON-NLS-1$
	{"IDS_EXTENSION_FILES_INSTALLED_TO", "Les fichiers d''extension sont installés dans :\n{0}"},   //$NON-NLS-1$
	{"IDS_DIALOG_FILES_INSTALLED_TO", "Les fichiers de boîte de dialogue sont installés dans :\n{0}"},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL_MSG", "Bundle {0} correctement installé."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_SUCCESSFULL1_MSG", "L'installation du bundle d'extension a réussi."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG", "Echec de l''installation du bundle {0}. SPSS Statistics version {1} ou version ultérieure est requis."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_2", "Echec de l''installation du bundle {0}. Une version SPSS Statistics entre {1} et {2} est requise."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_VERSION_MSG_3", "Echec de l''installation du bundle {0}. SPSS Statistics version {1} est requis."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_R_PLUGIN_REQUIRED_MSG", "Echec de l''installation du bundle {0}. Le plug-in d''intégration pour R est requis."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Echec de l''installation du bundle {0}. Impossible d''effectuer l''installation aux emplacements spécifiés."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_EARLIER_VERSION_MSG", "La version {1} du bundle d''extension {0} est déjà installée et est plus récente que la version {2} présente dans ce groupe de correctifs. La version installée va être conservée."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_ERR_READING_PACKAGE_MSG", "Echec de l''installation du bundle {0}. Erreur pendant la lecture du fichier de pack dans le bundle d''extension."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_OUT_OF_DISK_SPACE_MSG", "Echec de l''installation du bundle {0}. Espace disque saturé."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND1_MSG", "Echec de l''installation du bundle {0}. Les packs R requis suivants n''ont pas été trouvés sur cet ordinateur : "},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND2_MSG", ". Exécutez à nouveau cet utilitaire avec l'option -download pour les télécharger depuis Internet ou installez-les manuellement, puis réexécutez cet utilitaire."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND3_MSG", "Echec de l''installation du bundle {0}. Les packs {1} requis suivants n''ont pas pu être installés : "},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_NOT_FOUND4_MSG", ". Installez-les manuellement, puis exécutez à nouveau cet utilitaire."},   //$NON-NLS-1$
	{"IDS_CMDLINE_EXTENSION_BUNDLE_CANNOT_WRITE_MSG", "Echec de l''installation du bundle {0}. Impossible d''écrire dans le répertoire {1}"},   //$NON-NLS-1$
	{"IDS_DRAGDROP_TOO_MANY_CONTROLS", "La disposition actuelle ne correspond pas à une résolution d'écran de 1280*720 et inférieure."},   //$NON-NLS-1$
	{"IDS_REMOVE_EXTENSION_SUCCESS_MSG", "Bundle {0} retiré."},   //$NON-NLS-1$            
	};                
	/**
	*	Return string table contents
	*/
   public Object[][] getContents() {
	   // Returns the one static array itself rather than a copy, so every instance of this bundle
	   // reads the same rows. ListResourceBundle calls this method when it first needs a value and
	   // caches the lookup table it builds from the rows. Changing sContents after that first
	   // lookup does not change the answers the bundle gives.
	   return sContents;
   }
	
	/**
	 * Gives the base name of the bundle family this class belongs to, without the locale suffix.
	 * ResourceBundle.getBundle appends "_fr" to that base name for a French locale, which yields
	 * this class's own fully qualified name.
	 */
	public static String getDefaultResourceBundleName()
	{
		// The name uses dots and matches this class's package. A mismatch in package or spelling
		// would make getBundle miss this class for French and fall back to another locale, or
		// throw MissingResourceException.
		return "com.qualara.shared.custom_gui.ui_builder.res.BuilderResBundle";
	}
	/**
	 * Gives the image root used by the path entries, so callers can build full locations for
	 * entries that hold only a file name. For example, IDS_LEFT_ARROW_IMAGE holds just
	 * "left_arrow.png", while file_save_IMAGE already begins with the root and the toolbars
	 * sub-folder.
	 */
	public static String getImageFolder()
	{
		// Returns the constant itself, so the result always ends in a slash and a file name can be
		// appended without adding a separator.
		return IMAGES_DIR;
	}
}
