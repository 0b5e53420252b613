/*
 * Supplies the Russian text and keyboard mnemonics for the extension manager as a
 * ListResourceBundle, so ResourceBundle lookups for a Russian locale find these values and fall
 * back to the parent bundle for keys missing here. All entries live in one static key/value table
 * that getContents hands to the ListResourceBundle machinery, which turns it into a lookup map on
 * first use. IDS_ keys carry display strings and IDK_ keys mostly carry integer key codes for
 * mnemonics. Three static helpers sit beside the table: one gives the base bundle name, one gives
 * the image folder path, and one tests whether the JVM reports a Mac OS X system.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Russian resources for the extension manager.
 */
public class EmResBundle_ru extends ListResourceBundle {
    /**
     * Classpath-style resource path with forward slashes, no leading slash and a trailing slash,
     * so a file name can be appended directly. For example, IMAGES_DIR + "a.png" gives
     * com/qualara/shared/extensionmanager/res/images/a.png.
     */
    private static final String IMAGES_DIR = "com/qualara/shared/extensionmanager/res/images/";
    /**
     * Relative segment with no leading slash and a trailing slash. IMAGES_DIR + TOOLBARS_DIR gives
     * com/qualara/shared/extensionmanager/res/images/toolbars/.
     */
    private static final String TOOLBARS_DIR = "toolbars/";
    /**
     * Each row holds exactly two elements, a String key and its value. IDS_ rows hold Strings,
     * some with \n for a line break and some with {0}, {1} placeholders that callers fill in, such
     * as a bundle name. Most IDK_ rows hold an Integer key code, so read them with getObject and
     * cast, because getString would throw ClassCastException on them. The IDK_LAN_ rows hold
     * Strings instead. Latin mnemonics use the char value directly; for example, (int)'M' is 77,
     * which equals KeyEvent.VK_M. Cyrillic letters have no VK_ constant, so
     * KeyEvent.getExtendedKeyCodeForChar supplies an extended code for them.
     */
    static Object[][] sContents = new Object[][] {
            //----- Menu -----
            {"IDS_EXTENSION_MENU", "Пакеты расширений"},
            {"IDK_EXTENSION_MENU_KEY", KeyEvent.getExtendedKeyCodeForChar((int)'Н')},

            //----- Manage menu item - Manage extension bundles-----
            {"IDS_MANAGE_MENU", "Управление расширениями..."},
            {"IDK_MANAGE_MENU_KEY", (int)'M'},

            //----- Install menu item - Install extension bundles-----
            {"IDS_INSTALL_MENU", "Установить локальный пакет расширений..."},
            {"IDK_INSTALL_MENU_KEY", (int)'I'},

            //----- Create menu item - Create extension bundles-----
            {"IDS_CREATE_MENU", "Создать пакет расширений..."},
            {"IDK_CREATE_MENU_KEY", KeyEvent.getExtendedKeyCodeForChar((int)'Х')},

            //----- Edit menu item - Edit extension bundles-----
            {"IDS_EDIT_MENU", "Изменение пакетов расширений..."},
            {"IDK_EDIT_MENU_KEY", (int)'E'},

            //-----Cancel button name----//
            {"IDS_BTN_CANCEL", "Отмена"},

            //-----OK button name----//
            {"IDS_BTN_OK", "OK"},

            //-----Progress message----//
            {"IDS_PROGRESS_CONTENT", "Выполняется соединение с собранием IBM SPSS Predictive Analytics на GitHub."},

            //----- Manage extension bundles dialog -----
            {"IDS_MANAGE_EXTENSION", "Хаб расширений"},

            //----- Status label -----
            {"IDS_NO_INTERNET", "Соединение с Интернетом не обнаружено. Будут показаны только\nвозможности, для которых не требуется соединение с Интернетом."},

            //----- Explore tab panel -----
            {"IDS_EXPLORE", "Исследовать"},

            //----- Installed tab panel -----
            {"IDS_INSTALLED", "Установленные"},

            //----- Settings tab panel -----
            {"IDS_SETTINGS", "Параметры"},

            //----- Sort by combobox name -----
            {"IDS_SORT_BY", "Сортировать по:"},
            {"IDK_SORT_BY_KEY", KeyEvent.getExtendedKeyCodeForChar((int)'О')},

            //----- Sort by combobox name -----
            {"IDS_NAME", "Имя"},

            //----- Sort by combobox name -----
            {"IDS_MOST_RECENT", "Последние"},
                //----- Select all button name -----
                {"IDS_SELECT_ALL", "Выделить все"},
                {"IDK_SELECT_ALL_KEY", (int)'E'},
                //----- Refine by label -----
                {"IDS_REFINE_BY", "Обновить по"},

            //----- Search panel ----//
            {"IDS_SEARCH", "Поиск:"},
              {"IDK_SEARCH_KEY",(int)'S'},
              {"IDS_CATEGORY", "Категория"},
              {"IDS_ANALYSIS", "Анализ"},
                {"IDS_DATA_MANIPULATION", "Работа с данными"},
                {"IDS_GEOSPATIAL", "Геопространств."},
                {"IDS_PRESENTATION", "Презентация"},
                {"IDS_UTILITY", "Утилита"},
                {"IDS_VISUALIZATION", "Визуализация"},
                {"IDS_WATSON", "Watson"},
              {"IDS_LANGUAGE", "Язык"},
                {"IDS_LAN_NATIVE", "Собственный продукт"},
                {"IDS_STATS_SYNTAX", "Синтаксис SPSS Statistics"},
                {"IDK_LAN_JAVA","Java"},
                {"IDK_LAN_PY2","Python 2"},
                {"IDK_LAN_PY3","Python 3"},
                {"IDK_LAN_R","R"},
              {"IDS_PROVIDER", "Разработано"},
                {"IDS_BUSINESS_PARTNER", "Бизнес-партнер"},
                {"IDS_COMMUNITY", "Сообщество"},
                {"IDS_IBM", "IBM"},
            {"IDS_STATE", "Состояние"},
                {"IDS_NOT_INSTALLED", "Не установлено"},
                {"IDS_UPDATE_AVAILABLE", "Доступно обновление"},

            //----- extension bundle entry -----
                {"IDS_APPLY", "Применить"},
                {"IDS_LATEST_VERSION", "Самая последняя версия:"},
                {"IDS_DATE", "Дата:"},
                {"IDS_INSTALLED_VERSION", "Установленная версия:"},

            //----- common -----
                {"IDS_PREREQUISITES", "Требования к ПО:"},
                {"IDS_MORE_INFO", "Дополнительная информация..."},
                {"IDS_GET", "Получить расширение"},
                {"IDS_GET_UPDATE", "Получить обновления"},

            //----- extension bundles manage dialog -----
                {"IDS_EXTENSIONS_TO_GET", "Расширения для получения:"},
                {"IDS_UPDATES_TO_GET", "Обновления для получения:"},
                {"IDS_EXTENSIONS_TO_REMOVE", "Расширения для деинсталляции:"},
                {"IDS_SELECT_ALL_UPDATES", "Выбрать все обновления"},
                {"IDS_SELECT", "Выбрать"},
                {"IDS_REMOVE", "Деинсталлировать расширение"},
                {"IDS_SETTING_DOWNLOADS", "Параметры для скачиваний"},
                {"IDS_DOWNLOAD_INSTALL", "Скачать и установить выбранные расширения и обновления"},
                {"IDS_DOWNLOAD_NOT_INSTALL", "Скачать, но не устанавливать выбранные расширения и обновления"},
                {"IDS_TARGET_FOLDER", "Папка назначения:"},
                {"IDS_BROWSE", "Обзор"},
                {"IDS_PRIVATE_EXTENSION", "Частное расширение"},
                {"IDS_PRIVATE_ALERT","Для удаления было выбрано одно или несколько частных расширений. Частные расширения невозможно восстановить с веб-сайта сообщества SPSS Predictive Analytics.\n\nПродолжить?"},
                {"IDS_NOT_SHOW","Больше не выводить это предупреждение"},
                {"IDK_NOT_SHOW_KEY", (int) 'D'},
                {"IDS_YES","Да"},
                {"IDK_YES_KEY", (int) 'Y'},
                {"IDS_NO","Нет"},
                {"IDK_NO_KEY", KeyEvent.getExtendedKeyCodeForChar((int)'Н')},

            //----- prerequisites on r/python extensions -----
                {"IDS_REQUIRED","Обязательные параметры"},
                {"IDS_GET_R","Получить подключаемый модуль интеграции для R:"},
                {"IDS_GET_PYTHON","Получить подключаемый модуль интеграции для Python:"},
                {"IDS_CLOSE","Закрыть"},
                {"IDS_HELP","Справка"},
                {"IDS_GET_R_DETAIL1","Установить Essentials for R. Пользователям Linux необходимо ознакомиться"},
                {"IDS_GET_R_DETAIL2","с важной информацией об установке R в инструкциях по установке Essentials for R."},
                {"IDS_R_INSTALL","Инструкции по установке Essentials for R"},
                {"IDS_R_DOWNLOAD","Установить подключаемый модуль для R"},
                {"IDS_GET_PYTHON_DETAIL","Повторно запустить программу установки IBM SPSS Statistics и выбрать установку Essentials for Python."},
                {"IDS_MODELER_R_INSTRUCTION", "* Для запуска этого расширения надо соединиться с сервером, где установлен подключаемый модуль для R или установить подключаемый модуль для R на ваш локальный компьютер."},

           //----- extension bundles create dialog -----
                {"IDS_CREATE_EXTENSION", "Создать пакет расширений"},
                //---- Info -----
                {"IDS_OPTIONAL", "Дополнительная информация"},
                {"IDS_CREATE_MESSAGE","Пакеты расширений упрощают распространение процедур и других компонентов ПО, созданных пользователями. В этом диалоговом окне можно задать имя и \nкомпоненты пакета. Значения в этой вкладке необходимо задать."},
                {"IDS_NAME_LABEL","Имя:"},
                {"IDK_NAME_LABEL_KEY",(int)'N'},
                {"IDS_FILES","Файлы:"},
                {"IDK_FILES_KEY",(int)'F'},
                {"IDS_SUMMARY","Краткое описание:"},
                {"IDK_SUMMARY_KEY",(int)'S'},
                {"IDS_DESCRIPTION","Описание:"},
                {"IDK_DESCRITPION_KEY",(int)'D'},
                {"IDS_AUTHOR","Автор:"},
                {"IDK_AUTHOR_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'н')},
                {"IDS_VERSION","Версия:"},
                {"IDK_VERSION_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'В')},
                {"IDS_MINI_VERSION","Минимальная версия SPSS Statistics:"},
                {"IDK_MINI_VERSION_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'Ф')},
                {"IDS_TARGET_FILE","Целевой файл пакета расширений"},
                {"IDK_TARGET_FILE_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'Д')},
                {"IDK_APPLY_KEY",(int)'A'},
                {"IDS_RESET","Сброс"},
                {"IDK_RESET_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'О')},
                {"IDS_MAX_VERSION","Максимальная версия SPSS Statistics:"},

                // ----- Info fields ----
                {"IDS_INFO_FIELDS","Информационные поля"},
                {"IDS_DATE_LB","Дата:"},
                {"IDK_DATE_LB_KEY",(int)'D'},
                {"IDS_LINKS_LB","Ссылки:"},
                {"IDK_LINKS_LB_KEY",(int)'L'},
                {"IDS_KEYWORDS_LB","Ключевые слова:"},
                {"IDK_KEYWORDS_LB_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'П')},
                {"IDS_PLATFORMS_LB","Платформы:"},

                // ---- Conditional prereqs ----
                {"IDS_DEPENDENCIES","Зависимости"},
                {"IDS_PLUG_IN_PYTHON","Требуется Надстройка интеграции Python"},
                {"IDK_PLUG_IN_PYTHON_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'Ф')},
                {"IDS_PLUG_IN_R","Требуется Надстройка интеграции R"},
                {"IDK_PLUG_IN_R_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'н')},
                {"IDS_R_PACKAGES","Необходимые пакеты R:"},
                {"IDK_R_PACKAGES_KEY",(int)'Q'},
                {"IDS_PYTHON_MODULES","Необходимые модули Python:"},
                {"IDK_PYTHON_MODULES_KEY",(int)'M'},
                {"IDS_REQUIRED_BUNDLES", "Необходимые пакеты расширений:"},

                // ----- General ----
                {"IDS_CATALOG_FOLDER","Папка каталогов перевода:"},

           //----- extension bundles edit dialog -----

                // ----- Info ----
                {"IDS_EXTENSION_DETAILS","Подробности расширения"},
                {"IDS_DETAILS","Подробности"},
                {"IDS_RELEASE_DATE","Дата выпуска:"},

                // ----- Components ----
                {"IDS_COMPONENTS","Компоненты"},
                {"IDS_CUSTOM_DIALOG","Пользовательские диалоговые окна:"},
                {"IDS_MENU_LOCATION","Местоположение меню"},
                {"IDS_EXTENSION_COMMANDS","Команды расширений:"},

                // ----- dependencies ----
                {"IDS_PYTHON_REQUIRED","Требуется настройка Python:"},
                {"IDS_PYTHON_VERSION","Версия Python:"},
                {"IDS_R_REQUIRED","Требуется настройка R:"},
                {"IDS_R_PACKAGE_LB","Пакеты R:"},
                {"IDS_PYTHON_MODULES_LB","Модули Python:"},
                {"IDS_EXTENSION_BUNDLES_LB","Комплекты расширения:"},

            // ====================== //
            //  Error messages        //
            // ====================== //
                {"IDS_ERR_1","Одно или несколько расширений выбраны и для удаления, и для обновления."},
                {"IDS_ERR_2","Максимальная версия SPSS Statistics не может быть меньше минимальной версии SPSS Statistics."},
                {"IDS_FILE_EXIST_WARNING_MESSAGE", "Один или несколько файлов уже существуют. Хотите заменить эти файлы?"},

//-----Read me----//

                {"IDS_VIEW_README","Просмотреть Readme..."},

                //----- Term of use for developerWorks -----
                {"IDS_TERM_USE_TITLE", "Условия использования developerWorks"},

                //----- License -----
                {"IDS_LICENSE_TITLE", "Лицензия"},

                //----- Term of use introduction for developerWorks-----
                {"IDS_TERM_USE_INTRODUCTION", "Для этого комплекта расширения действуют следующие условия использования:"},

                //----- License introduction -----
                {"IDS_LICENSE_INTRODUCTION", "Лицензия на комплект расширения:"},

                //----- Term of use text for bundles installed from the Internet -----
                {" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "Следующие условия использования строго применяются к вашему использованию комплектов расширений, скачанных из сообщества SPSS на IBM developerWorks."},

                //----- Dialogs for reading purposes-----
                {"IDS_README_TITLE", "Подробности пакета расширений: ReadMe"},
                {"IDS_EXTENSION_README", "Информация ReadMe"},

            // ====================== //
            // View Extension Bundle  //
            // ====================== //
             // --- Detail tab page
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS", "Подробности"},

              //--- details for extension bundle
                {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY", "Краткое описание:"},
                {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION", "Описание:"},
                {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR", "Автор (ы):"},
                {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE", "Дата выпуска:"},
                {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION", "Версия:"},
                {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION", "Минимальная версия SPSS Statistics:"},
                {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION", "Минимальная версия SPSS Modeler:"},
                {"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX", "Максимальная версия SPSS Modeler:"},
                {"IDS_EXTENSION_CUSTOM_NODES", "Пользовательские узлы:"},
                {"IDS_EXTENSION_MODELER_PALETTE", "Палитра"},
                {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS", "Ссылки:"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME","Просмотреть Readme..."},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE","Чтобы просмотреть условия использования..."},

                // ---- Components ----
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS","Компоненты"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME","Имя"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC","Местоположение меню"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG","Настраиваемое диалоговое окно:"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS","Команды расширений:"},


                // ----- dependencies ----
                {"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES","Зависимости"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ","Требуется настройка Python:"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ","Требуется настройка R:"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS","Пакеты R:"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS","Модули Python:"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES","Да"},
                {"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO","Нет"},

                // ---------------------------------------------//
                //  Extension bundles Download-Install Processes//
                // ---------------------------------------------//
                {"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE", "Требования расширений"},
                  //---- Introduction to a requirement checking status
                {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO", "Ваша система не соответствует требованиям для запуска расширения {0}."},
                {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT", "Ваша система, возможно, не соответствует требованиям для запуска расширения {0}."},
                {"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES", "Ваша система соответствует требованиям для запуска расширения {0}."},

                  //--- Status of a requirement item table
                {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "Обязательные параметры"},
                {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "Установленные"},
                {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION", "Версия SPSS Statistics"},
                {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION", "Версия SPSS Modeler"},
                {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_PYTHON_PLUGIN_REQUIRED", "Integration Plug-in for Python"},
                {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED", "Надстройка интеграции R"},
                {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED", "XQuartz"},
                {"IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java"},
                  //--- Yes No symbols
                {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES", "Да"},
                {"IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO", "Нет"},
                  //--- messages for progress bar and text box updates
                {"IDS_EXTENSION_BUNDLES_DOWNLOADING", "Скачивается расширение {0}..."},
                {"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING", "Скачивание и установка расширения {0}..."},
                {"IDS_EXTENSION_BUNDLES_REMOVING", "Деинсталлируется расширение {0}..."},

                {"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE", "Установленные расширения{0}\nРасширение{1} обновлено и\nДобавочные (ы) расширения{2} с\nОшибки{3} ."},
                {"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", "Скачано {0} расширений и деинсталлировано {1} расширений с {2} неудачами."},
                {"IDS_EXTENSION_BUNDLE_REMOVE", "Деинсталлировано {0} расширений с {1} неудачами."},

                {"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE", "Ход выполнения"},
                {"IDS_NO_EXTENSION_MATCH", "Никакие расширения не соответствуют заданным критериям."},

                //----- license agreement
                {"IDS_LICENSE_AGREEMENT_TITLE", "лицензионное соглашение"},
                {"IDS_LICENSE_AGREEMENT_TOP_NOTE", "Перед скачиванием перечисленных ниже расширений надо просмотреть и принять следующее лицензионное соглашение :"},
                {"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL", "Расширения:"},
                {"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL", "Лицензионное соглашение:"},
                {"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE", "Показанная выше лицензия применяется исключительно к вашему использованию перечисленных выше расширений, которые скачаны из собрания IBM SPSS Predictive Analytics на GitHub."},
                {"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON", "Я принимаю положения лицензионного соглашения."},
                {"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON", "Я не принимаю положения лицензионного соглашения. Указанные выше расширения не будут скачаны."},
                {"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL", "{0} из {1} групп лицензий"},
                {"IDS_LICENSE_AGREEMENT_BACK_BUTTON", "<  Назад"},
                {"IDS_LICENSE_AGREEMENT_NEXT_BUTTON", "Далее  >"},
                {"IDS_LICENSE_AGREEMENT_FINISH_BUTTON", "Завершить работу"},
                {"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON", "Отмена"},
                {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE", ""},
                {"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG", "Вы действительно хотите отменить загрузку всех выбранных расширений?"},

                // Label for view license -----
                {"IDS_VIEW_LICENSE", "Просмотр лицензии ..."},

                // ----- No Extensions Installed -----
                {"IDS_NO_EXTENSION_INSTALLED", "Никакие расширения не установлены."},

                // ----- Show Private Extensions -----
                {"IDS_SHOW_PRIVATE_EXTENSIONS", "Показать частные расширения"},
                {"IDK_PRIVATE_EXTENSION_KEY",KeyEvent.getExtendedKeyCodeForChar((int)'Ф')},

                // ----- Private Extension Notice -----
                {"IDS_PRIVATE_NOTICE1", "Поиски и фильтры не"},
                {"IDS_PRIVATE_NOTICE2", "применяются к частным расширениям"},

                // ------ R Package Notice -----
                {"IDS_R_PACKAGE_NOTICE","Примечание: Пакеты R, которые требуются для выбранных расширений, будут загружены через Интернет, если это окажется возможным."},


                // Requirement tooltips
                {"IDS_MEET_TOOLTIP", "Ваша система соответствует требованиям для запуска этого расширения."},
                {"IDS_NOT_MEET_TOOLTIP", "Ваша система не соответствует требованиям для запуска этого расширения."},
                {"IDS_MAYNOT_MEET_TOOLTIP", "Ваша система, возможно, не соответствует требованиям для запуска этого расширения."},

                {"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD", "Не удалось скачать комплект расширения {0} с сайта SPSS Community. Повторите попытку позднее."},
                {"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO", "{0} комплектов успешно скачаны в:"},

                {"IDS_EXTENSION_DOWNLOADED_TO", "Файлы расширения скачаны в:\n"},
                {"IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG", "Не удалось установить комплект {0}. Невозможно выполнить установку в указанное место."},
                {"IDS_EXTENSION_INSTALLED_TO", "Файлы расширения установлены в:\n"},
    };

    /**
    * Gets the resource contents.
    *
    * @return the resource contents
    */
    @Override
    public Object[][] getContents() {
           // Returns the shared static array itself, not a copy. ListResourceBundle calls this
           // once, when the first lookup occurs, and copies the rows into its own map. Changes
           // made to sContents after that first lookup are not seen by this bundle instance. While
           // loading, a null key or value throws NullPointerException and a non-String key throws
           // ClassCastException. If a key is repeated, the later row replaces the earlier one.
           return sContents;
    }

    /**
     * Returns the name of the default resource bundle.
     * 
     * @return the name of the default resource bundle.
     */
    public static String getDefaultResourceBundleName() {
          // Gives the fully qualified base name without a locale suffix. When
          // ResourceBundle.getBundle gets this name with a Russian locale, it appends "_ru" and
          // loads this class. Keys not found here are then looked up in the base bundle, which
          // acts as the parent.
          return "com.qualara.shared.extensionmanager.res.EmResBundle"; //$NON-NLS-1$
    }

    /**
     * Gets the images folder.
     * 
     * @return The images folder
     */
    public static String getImageFolder(){
          // Returns the same constant whatever the locale, because the path is fixed in this
          // class. Callers append an image file name to it and resolve the result through a class
          // loader, which expects paths without a leading slash.
          return IMAGES_DIR;
    }

    /**
     * Checks whether the running JVM reports a Mac OS X system, by reading the os.name system
     * property.
     */
    static boolean isMacOS() {
        // When os.name is unset, the default "Windows" is used, so the result is false. The value
        // is lower-cased before the prefix test. For example, "Mac OS X" becomes "mac os x" and
        // gives true, while "Windows 10" becomes "windows 10" and gives false.
        return System.getProperty( "os.name", "Windows" ).toLowerCase().startsWith("mac os x");
    }

}
