/*
 * Supplies the Polish user-interface text for the extension manager as a ListResourceBundle, plus
 * three static helpers. The Java ResourceBundle lookup calls getContents, which hands back the
 * shared static table sContents of key/value pairs. Keys starting with IDS_ map to display
 * strings. Keys ending in _KEY map to Integer character codes, for use as keyboard mnemonics.
 * Apart from the bundle, the class returns a classpath image folder and the base bundle name, and
 * tests the os.name system property for macOS. None of the helpers depend on the table or on each
 * other.
 */
package com.qualara.shared.extensionmanager.res;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so it holds no lookup logic of its own. The inherited getString and
 * getObject methods resolve keys from the pairs returned by getContents. Keys missing here are
 * looked up in the parent bundle that ResourceBundle.getBundle chains in. An absent key in every
 * bundle makes the lookup throw MissingResourceException.
 */
public class EmResBundle_pl extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this hook the first time a key is looked up. It builds its key map
	 * from the returned rows. Each row must be exactly a two-element array of key then value. A
	 * null key or value in any row would make that map-building step fail.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so every instance of this bundle
		// reads the same table.
		return sContents;
	}

	/**
	 * Slash-separated classpath resource path, not a file-system path. It is meant for
	 * class-loader resource lookups. The trailing slash lets a caller append a file name directly,
	 * for example IMAGES_DIR + "x.png" gives ".../res/images/x.png".
	 */
	private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
	/**
	 * Relative folder segment ending in a slash, so a file name can follow it directly when the
	 * two are concatenated.
	 */
	private static final String TOOLBARS_DIR = "toolbars/";

	static Object[][] sContents =
	{
		{"IDS_EXTENSION_MENU", "Pakiety rozszerze\u0144"},	
		{"IDK_EXTENSION_MENU_KEY", (int) 'J'},	
		{"IDS_MANAGE_MENU", "Zarz\u0105dzaj rozszerzeniami..."},	
		{"IDK_MANAGE_MENU_KEY", (int) 'L'},	
		{"IDS_INSTALL_MENU", "Zainstaluj pakiet rozszerze\u0144..."},	
		{"IDK_INSTALL_MENU_KEY", (int) 'L'},	
		{"IDS_CREATE_MENU", "Utw\u00f3rz pakiet rozszerze\u0144..."},	
		{"IDK_CREATE_MENU_KEY", (int) 'G'},	
		{"IDS_EDIT_MENU", "Edytuj pakiety rozszerze\u0144..."},	
		{"IDK_EDIT_MENU_KEY", (int) 'P'},	
		{"IDS_BTN_CANCEL", "Anuluj"},	
		{"IDS_BTN_OK", "OK"},	
		{"IDS_PROGRESS_CONTENT", "\u0141\u0105czenie ze zbiorem IBM SPSS Predictive Analytics w serwisie GitHub."},	
		{"IDS_MANAGE_EXTENSION", "Centrum rozszerze\u0144"},	
		{"IDS_NO_INTERNET", "Nie wykryto po\u0142\u0105czenia z Internetem. Wy\u015bwietlane b\u0119d\u0105 tylko funkcje, kt\u00f3re nie\nwymagaj\u0105 po\u0142\u0105czenia z Internetem."},	
		{"IDS_EXPLORE", "Eksploracja"},	
		{"IDS_INSTALLED", "Zainstalowane"},	
		{"IDS_SETTINGS", "Ustawienia"},
		{"IDS_SORT_BY", "Sortuj wed\u0142ug:"},	
		{"IDK_SORT_BY_KEY", (int) 'O'},	
		{"IDS_NAME", "Nazwa"},	
		{"IDS_MOST_RECENT", "Najnowsze"},	
		{"IDS_SELECT_ALL", "Wybierz wszystkie"},	
		{"IDK_SELECT_ALL_KEY", (int) 'Y'},	
		{"IDS_REFINE_BY", "Doprecyzuj wg"},	
		{"IDS_SEARCH", "Wyszukiwania i zamiany:"},	
		{"IDK_SEARCH_KEY", (int) 'F'},	
		{"IDS_CATEGORY", "Kategoria"},	
		{"IDS_ANALYSIS", "Analiza"},	
		{"IDS_DATA_MANIPULATION", "Manipulowanie danymi"},	
		{"IDS_GEOSPATIAL", "Geoprzestrzenne"},	
		{"IDS_PRESENTATION", "Prezentacja"},	
		{"IDS_UTILITY", "Narz\u0119dziowe"},	
		{"IDS_VISUALIZATION", "Wizualizacja"},	
		{"IDS_WATSON", "Watson"},	
		{"IDS_LANGUAGE", "J\u0119zyk"},	
		{"IDS_LAN_NATIVE", "Produkt rodzimy"},	
		{"IDS_STATS_SYNTAX", "Komendy programu SPSS Statistics"},	
		{"IDK_LAN_JAVA", "Java"},	
		{"IDK_LAN_PY2", "Python 2"},	
		{"IDK_LAN_PY3", "Python 3"},	
		{"IDK_LAN_R", "R"},	
		{"IDS_PROVIDER", "Opracowa\u0142:"},	
		{"IDS_BUSINESS_PARTNER", "Partner handlowy"},	
		{"IDS_COMMUNITY", "Spo\u0142eczno\u015b\u0107"},	
		{"IDS_IBM", "IBM"},	
		{"IDS_STATE", "Status"},	
		{"IDS_NOT_INSTALLED", "Niezainstalowane"},	
		{"IDS_UPDATE_AVAILABLE", "Dost\u0119pna jest aktualizacja"},	
		{"IDS_APPLY", "Zastosuj"},
		{"IDS_LATEST_VERSION", "Najnowsza wersja:"},	
		{"IDS_DATE", "Data:"},	
		{"IDS_INSTALLED_VERSION", "Zainstalowana wersja:"},	
		{"IDS_PREREQUISITES", "Wymagania wst\u0119pne:"},	
		{"IDS_MORE_INFO", "Wi\u0119cej informacji..."},	
		{"IDS_GET", "Pobierz rozszerzenie"},	
		{"IDS_GET_UPDATE", "Pobierz aktualizacj\u0119"},	
		{"IDS_EXTENSIONS_TO_GET", "Rozszerzenia do pobrania:"},	
		{"IDS_UPDATES_TO_GET", "Aktualizacje do pobrania:"},	
		{"IDS_EXTENSIONS_TO_REMOVE", "Rozszerzenia do zdeinstalowania:"},	
		{"IDS_SELECT_ALL_UPDATES", "Wybierz wszystkie aktualizacje"},	
		{"IDS_SELECT", "Wybierz"},	
		{"IDS_REMOVE", "Deinstaluj rozszerzenie"},	
		{"IDS_SETTING_DOWNLOADS", "Ustawienia pobierania"},	
		{"IDS_DOWNLOAD_INSTALL", "Pobierz i zainstaluj wybrane rozszerzenia i aktualizacje"},	
		{"IDS_DOWNLOAD_NOT_INSTALL", "Pobierz wybrane rozszerzenia i aktualizacje, ale ich nie instaluj"},	
		{"IDS_TARGET_FOLDER", "Folder docelowy:"},	
		{"IDS_BROWSE", "Przegl\u0105daj"},	
		{"IDS_PRIVATE_EXTENSION", "Rozszerzenie prywatne"},	
		{"IDS_PRIVATE_ALERT", "Wybrano do usuni\u0119cia co najmniej jedno rozszerzenie prywatne. Rozszerze\u0144 prywatnych nie mo\u017cna odtworzy\u0107 z serwisu WWW SPSS Predictive Analytics Community.\n\nCzy chcesz kontynuowa\u0107?"},	
		{"IDS_NOT_SHOW", "Nie pokazuj tego komunikatu w przysz\u0142o\u015bci"},	
		{"IDK_NOT_SHOW_KEY", (int) 'Y'},	
		{"IDS_YES", "Tak"},	
		{"IDK_YES_KEY", (int) 'T'},	
		{"IDS_NO", "Nie"},	
		{"IDK_NO_KEY", (int) 'N'},	
		{"IDS_REQUIRED", "Wymagane"},	
		{"IDS_GET_R", "Aby pobra\u0107 wtyczk\u0119 integracyjn\u0105 z j\u0119zykiem R:"},	
		{"IDS_CLOSE", "Zamknij"},	
		{"IDS_HELP", "Pomoc"},	
		{"IDS_GET_R_DETAIL1", "Zainstaluj Essentials for R. U\u017cytkownicy systemu Linux powinni przeczyta\u0107"},
		{"IDS_GET_R_DETAIL2", "instrukcj\u0119 instalacji pakietu Essentials for R, kt\u00f3ra zawiera wa\u017cne informacje na temat instalacji \u015brodowiska R."},	
		{"IDS_R_INSTALL", "Instrukcja instalacji pakietu Essentials for R"},	
		{"IDS_R_DOWNLOAD", "Zainstaluj wtyczk\u0119 dla j\u0119zyka R"},	
		{"IDS_MODELER_R_INSTRUCTION", "* Aby w\u0142\u0105czy\u0107 to rozszerzenie, nale\u017cy nawi\u0105za\u0107 po\u0142\u0105czenie z serwerem, na kt\u00f3rym jest zainstalowana wtyczka R lub zainstalowa\u0107 wtyczk\u0119 R na komputerze lokalnym."},	
		{"IDS_CREATE_EXTENSION", "Utw\u00f3rz pakiet rozszerze\u0144"},	
		{"IDS_OPTIONAL", "Opcjonalne"},	
		{"IDS_CREATE_MESSAGE", "Pakiety rozszerze\u0144 u\u0142atwiaj\u0105 dystrybucj\u0119 komponent\u00f3w stworzonych przez u\u017cytkownika do innych u\u017cytkownik\u00f3w. To okno dialogowe pozwala okre\u015bli\u0107 nazw\u0119 i zawarto\u015b\u0107 pakietu. \n Wype\u0142nienie warto\u015bciami p\u00f3l na tej karcie jest wymagane."},	
		{"IDS_NAME_LABEL", "Nazwa:"},	
		{"IDK_NAME_LABEL_KEY", (int) 'N'},	
		{"IDS_FILES", "Pliki:"},	
		{"IDK_FILES_KEY", (int) 'B'},	
		{"IDS_SUMMARY", "Podsumowanie:"},	
		{"IDK_SUMMARY_KEY", (int) 'F'},	
		{"IDS_DESCRIPTION", "Opis:"},	
		{"IDK_DESCRITPION_KEY", (int) 'Y'},	
		{"IDS_AUTHOR", "Autor:"},	
		{"IDK_AUTHOR_KEY", (int) 'F'},	
		{"IDS_VERSION", "Wersja:"},	
		{"IDK_VERSION_KEY", (int) 'L'},	
		{"IDS_MINI_VERSION", "Minimalna wersja SPSS Statistics:"},	
		{"IDK_MINI_VERSION_KEY", (int) 'I'},	
		{"IDS_TARGET_FILE", "Plik docelowy dla pakietu rozszerze\u0144"},	
		{"IDK_TARGET_FILE_KEY", (int) 'R'},	
		{"IDK_APPLY_KEY", (int) 'A'},	
		{"IDS_RESET", "Resetuj"},	
		{"IDK_RESET_KEY", (int) 'R'},	
		{"IDS_MAX_VERSION", "Maksymalna wersja SPSS Statistics:"},	
		{"IDS_INFO_FIELDS", "Pola informacyjne"},	
		{"IDS_DATE_LB", "Data:"},	
		{"IDK_DATE_LB_KEY", (int) 'T'},	
		{"IDS_LINKS_LB", "Odsy\u0142acze:"},	
		{"IDK_LINKS_LB_KEY", (int) 'S'},	
		{"IDS_KEYWORDS_LB", "S\u0142owa kluczowe:"},	
		{"IDK_KEYWORDS_LB_KEY", (int) 'K'},	
		{"IDS_PLATFORMS_LB", "Platformy:"},	
		{"IDS_DEPENDENCIES", "Zale\u017cno\u015bci"},	
		{"IDS_PLUG_IN_R", "Wymagana wtyczka integracyjna z j\u0119zykiem R"},	
		{"IDK_PLUG_IN_R_KEY", (int) 'F'},	
		{"IDS_R_PACKAGES", "Wymagane pakiety j\u0119zyka R:"},	
		{"IDK_R_PACKAGES_KEY", (int) 'C'},	
		{"IDS_PYTHON_MODULES", "Wymagane modu\u0142y j\u0119zyka Python:"},	
		{"IDK_PYTHON_MODULES_KEY", (int) 'L'},	
		{"IDS_REQUIRED_BUNDLES", "Wymagane pakiety rozszerze\u0144:"},	
		{"IDS_CATALOG_FOLDER", "Folder z katalogami t\u0142umacze\u0144:"},	
		{"IDS_EXTENSION_DETAILS", "Informacje o rozszerzeniu"},	
		{"IDS_DETAILS", "Szczeg\u00f3\u0142y"},	
		{"IDS_RELEASE_DATE", "Data wydania:"},	
		{"IDS_COMPONENTS", "Elementy"},	
		{"IDS_CUSTOM_DIALOG", "Okna dialogowe u\u017cytkownika:"},	
		{"IDS_MENU_LOCATION", "Lokalizacja w menu"},	
		{"IDS_EXTENSION_COMMANDS", "Komendy rozszerze\u0144:"},	
		{"IDS_PYTHON_REQUIRED", "Wymagana wtyczka Python:"},	
		{"IDS_PYTHON_VERSION", "Python wersja:"},	
		{"IDS_R_REQUIRED", "Wymagana wtyczka R:"},	
		{"IDS_R_PACKAGE_LB", "Pakiety R:"},	
		{"IDS_PYTHON_MODULES_LB", "Modu\u0142y Python:"},	
		{"IDS_EXTENSION_BUNDLES_LB", "Pakiety rozszerze\u0144:"},	
		{"IDS_ERR_1", "Co najmniej jedno rozszerzenie wybrano zar\u00f3wno do aktualizacji, jak i do usuni\u0119cia."},	
		{"IDS_ERR_2", "Maksymalna wersja SPSS Statistics nie mo\u017ce by\u0107 ni\u017csza od Minimalnej wersji SPSS Statistics."},	
		{"IDS_FILE_EXIST_WARNING_MESSAGE", "Co najmniej jeden plik ju\u017c istnieje. Czy chcesz zast\u0105pi\u0107 plik(i)?"},	
		{"IDS_VIEW_README", "Poka\u017c plik Readme..."},	
		{"IDS_TERM_USE_TITLE", "Warunki u\u017cywania developerWorks"},	
		{"IDS_LICENSE_TITLE", "Licencja"},	
		{"IDS_TERM_USE_INTRODUCTION", "Dla tego pakietu rozszerze\u0144 obowi\u0105zuj\u0105 nast\u0119puj\u0105ce warunki u\u017cywania:"},	
		{"IDS_LICENSE_INTRODUCTION", "Licencja na ten pakiet rozszerze\u0144:"},	
		{" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Powy\u017csze warunki u\u017cywania dotycz\u0105 wy\u0142\u0105cznie korzystania z pakiet\u00f3w rozszerze\u0144 pobranych ze strony spo\u0142eczno\u015bci SPSS Community w serwisie IBM developerWorks."},	
		{"IDS_README_TITLE", "Szczeg\u00f3\u0142y pakietu rozszerze\u0144: ReadMe"},	
		{"IDS_EXTENSION_README", "Informacje pliku ReadMe"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Szczeg\u00f3\u0142y"},	
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Podsumowanie:"},	
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Opis:"},	
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Autorzy:"},	
		{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Data wydania:"},	
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Wersja:"},	
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Minimalna wersja SPSS Statistics:"},	
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Minimalna wersja SPSS Modeler:"},	
		{"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Maksymalna wersja SPSS Modeler:"},	
		{"IDS_EXTENSION_CUSTOM_NODES", "W\u0119z\u0142y u\u017cytkownika:"},	
		{"IDS_EXTENSION_MODELER_PALETTE", "Paleta"},	
		{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Odsy\u0142acze:"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME", "Poka\u017c plik Readme..."},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE", "Wy\u015bwietl warunki u\u017cywania..."},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS", "Elementy"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME", "Nazwa"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC", "Lokalizacja w menu"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG", "Niestandardowe okno dialogowe:"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS", "Komendy rozszerze\u0144:"},	
		{"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES", "Zale\u017cno\u015bci"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ", "Wymagana wtyczka Python:"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ", "Wymagana wtyczka R:"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS", "Pakiety R:"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS", "Modu\u0142y Python:"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES", "Tak"},	
		{"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO", "Nie"},	
		{"IDS_VIEW_REQUIRED_EXTENSION_BUNDLES", "Pakiety rozszerze\u0144:"},	
		{"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Wymagania rozszerzenia"},	
		{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "U\u017cywany system nie spe\u0142nia wymaga\u0144 do uruchomienia rozszerzenia {0}."},	
		{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON", "U\u017cywany system nie spe\u0142nia wymaga\u0144 do uruchomienia rozszerzenia {0}.\nRozszerzenia Python nie s\u0105 obs\u0142ugiwane w wersji programu IBM SPSS Statistics Student Edition."},	
		{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R", "U\u017cywany system nie spe\u0142nia wymaga\u0144 do uruchomienia rozszerzenia {0}.\nRozszerzenia R nie s\u0105 obs\u0142ugiwane w wersji programu IBM SPSS Statistics Student Edition."},	
		{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Mo\u017cliwe, \u017ce system nie spe\u0142nia wymaga\u0144 do uruchomienia rozszerzenia {0}."},	
		{"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "U\u017cywany system spe\u0142nia wymagania do uruchomienia rozszerzenia {0}."},	
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Wymagane"},	
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Zainstalowane"},	
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "Wersja SPSS Statistics"},	
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "Wersja SPSS Modeler"},	
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Wtyczka integracyjna z j\u0119zykiem R"},	
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED", "XQuartz"},	
		{"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Wtyczka integracyjna z j\u0119zykiem Java"},	
		{"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Tak"},	
		{"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "Nie"},	
		{"IDS_EXTENSION_BUNDLES_DOWNLOADING", "Pobieranie rozszerzenia {0}..."},	
		{"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Pobieranie i instalowanie rozszerzenia {0}..."},	
		{"IDS_EXTENSION_BUNDLES_REMOVING", "Deinstalowanie rozszerzenia {0}..."},	
		{"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "Zainstalowane rozszerzenia: {0}, zaktualizowano rozszerzenia: {1}, zdeinstalowano rozszerzenia: {2}, niepowodzenia: {3}."},
		{"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "Pobrano rozszerze\u0144: {0}, usuni\u0119to rozszerze\u0144: {1}, liczba niepowodze\u0144: {2}."},	
		{"IDS_EXTENSION_BUNDLE_REMOVE", "Usuni\u0119to rozszerze\u0144: {0}, liczba niepowodze\u0144: {1}."},
		{"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Post\u0119p"},	
		{"IDS_NO_EXTENSION_MATCH", "\u017badne rozszerzenia nie spe\u0142niaj\u0105 podanych kryteri\u00f3w."},	
		{"IDS_LICENSE_AGREEMENT_TITLE", "Umowa licencyjna"},	
		{"IDS_LICENSE_AGREEMENT_TOP_NOTE", "Przed pobraniem rozszerze\u0144 wymienionych poni\u017cej nale\u017cy zapozna\u0107 si\u0119 z tre\u015bci\u0105 poni\u017cszej umowy licencyjnej i j\u0105 zaakceptowa\u0107:"},	
		{"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Rozszerzenia:"},	
		{"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Umowa licencyjna:"},	
		{"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "Powy\u017csza licencja ma zastosowanie wy\u0142\u0105cznie do korzystania z wymienionych powy\u017cej rozszerze\u0144, kt\u00f3re zosta\u0142y pobrane z kolekcji IBM SPSS Predictive Analytics w serwisie GitHub."},	
		{"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Akceptuj\u0119 warunki umowy licencyjnej."},	
		{"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "Nie akceptuj\u0119 warunk\u00f3w umowy licencyjnej. Powy\u017csze rozszerzenia nie zostan\u0105 pobrane."},	
		{"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} z {1} grup licencji"},	
		{"IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  Wstecz"},	
		{"IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Dalej  >"},	
		{"IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Zako\u0144cz"},	
		{"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Anuluj"},	
		{"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", ""},	
		{"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "Czy na pewno chcesz anulowa\u0107 pobieranie wszystkich wybranych rozszerze\u0144?"},	
		{"IDS_VIEW_LICENSE", "Wy\u015bwietl licencj\u0119 ..."},	
		{"IDS_NO_EXTENSION_INSTALLED", "Brak zainstalowanych rozszerze\u0144."},	
		{"IDS_SHOW_PRIVATE_EXTENSIONS", "Poka\u017c rozszerzenia prywatne"},	
		{"IDK_PRIVATE_EXTENSION_KEY", (int) 'I'},	
		{"IDS_PRIVATE_NOTICE1", "Wyszukiwania i filtry nie maj\u0105"},	
		{"IDS_PRIVATE_NOTICE2", "zastosowania do rozszerze\u0144 prywatnych"},	
		{"IDS_R_PACKAGE_NOTICE", "Uwaga: Je\u015bli b\u0119dzie to mo\u017cliwe, pakiety R wymagane przez wybrane rozszerzenia zostan\u0105 pobrane z Internetu."},	
		{"IDS_MEET_TOOLTIP", "U\u017cywany system spe\u0142nia wymagania do uruchomienia rozszerzenia"},	
		{"IDS_NOT_MEET_TOOLTIP", "U\u017cywany system nie spe\u0142nia wymaga\u0144 do uruchomienia rozszerzenia"},	
		{"IDS_MAYNOT_MEET_TOOLTIP", "Mo\u017cliwe, \u017ce u\u017cywany system nie spe\u0142nia wymaga\u0144 do uruchomienia rozszerzenia"},	
		{"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Nie mo\u017cna pobra\u0107 pakietu rozszerze\u0144 {0} z witryny SPSS Community. Spr\u00f3buj ponownie p\u00f3\u017aniej."},	
		{"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "Pakiet {0} zosta\u0142 pomy\u015blnie pobrany do:"},	
		{"IDS_EXTENSION_DOWNLOADED_TO", "Pliki rozszerze\u0144 pobrano do:\n"},	
		{"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Nie uda\u0142o si\u0119 zainstalowa\u0107 pakietu {0}. Nie mo\u017cna zainstalowa\u0107 w okre\u015blonych lokalizacjach."},	
		{"IDS_EXTENSION_INSTALLED_TO", "Pliki rozszerze\u0144 zainstalowano w:\n"},	
		{"IDS_EXTENSION_DEPENDENCIES_QUERY", "Nast\u0119puj\u0105ce rozszerzenia s\u0105 wymagane przez przynajmniej jedno z instalowanych. Nale\u017cy zwr\u00f3ci\u0107 uwag\u0119 na fakt, \u017ce je\u015bli dodatkowe rozszerzenia nie zostan\u0105 zainstalowane, to rozszerzenie zale\u017cne mo\u017ce nie dzia\u0142a\u0107 poprawnie:\n\n{0}\n\nCzy chcesz zainstalowa\u0107?"},
		{"IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY", "Nast\u0119puj\u0105ce rozszerzenia s\u0105 wymagane przez przynajmniej jedno z pobieranych. Nale\u017cy zwr\u00f3ci\u0107 uwag\u0119 na fakt, \u017ce je\u015bli dodatkowe rozszerzenia nie zostan\u0105 zainstalowane, to rozszerzenie zale\u017cne mo\u017ce nie dzia\u0142a\u0107 poprawnie:\n\n{0}\n\nCzy chcesz pobra\u0107?"},
		{"IDS_EXTENSION_NAMES", "Rozszerzenia"},	
		{"IDS_EXTENSION_SUCCESS_MSG1", "Operacje instalowania i deinstalowania b\u0119d\u0105 kontynuowane w tle.\nPo zako\u0144czeniu zostanie wys\u0142ane powiadomienie."},	
		{"IDS_EXTENSION_SUCCESS_MSG2", "Operacja instalowania b\u0119dzie kontynuowana w tle.\nPo zako\u0144czeniu zostanie wys\u0142ane powiadomienie."},	
		{"IDS_EXTENSION_SUCCESS_MSG3", "Operacja deinstalowania b\u0119dzie kontynuowana w tle.\nPo zako\u0144czeniu zostanie wys\u0142ane powiadomienie."},	
		{"IDS_EXTENSION_FAILED_MSG", "Instalowanie rozszerzenia si\u0119 nie powiod\u0142o: "},	
		{"IDS_EXTENSION_INSTALL_MSG", "Instalowanie produktu"},	
		{"IDS_EXTENSION_UNINSTALL_MSG", "Deinstalowanie produktu"},
	};

	/**
	 * Public static accessor for the image resource prefix. It needs no bundle instance, so
	 * callers can build image paths before any locale lookup happens.
	 */
	public static String getImageFolder()
	{
		// Returns the constant unchanged. The value ends with a slash and has no leading slash,
		// which suits ClassLoader.getResource-style lookups relative to the classpath root.
		return IMAGES_DIR;
	}

	/**
	 * Package-private static check of the running platform, independent of the bundle contents and
	 * of the selected locale. It reads the JVM system property on every call instead of caching
	 * the result.
	 */
	static boolean isMacOS()
	{
		// If os.name is unset, the default "Windows" is used, so the check returns false rather
		// than throwing. The value is lowercased before the prefix test, so the match ignores
		// case. For example, "Mac OS X" becomes "mac os x" and returns true. "Windows 10" becomes
		// "windows 10" and returns false. Only a name that begins with the full prefix "mac os x"
		// counts. A name that merely contains it later does not.
		return System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x");
	}

	/**
	 * Gives callers the dotted base name to pass to ResourceBundle.getBundle. The lookup then
	 * appends locale suffixes itself. With a Polish locale it tries the base name plus "_pl" and
	 * resolves to this class. For other locales it falls back to other suffixes or to the
	 * unsuffixed base bundle.
	 */
	public static String getDefaultResourceBundleName() {
		// Dotted, fully qualified class-style name with no locale suffix. The package part matches
		// this class's own package. If that package or the base class name changes, this string
		// must change with it, or getBundle will throw MissingResourceException.
		return "com.qualara.shared.extensionmanager.res.EmResBundle";
	}
}
