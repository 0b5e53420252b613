/*
 * Supplies the Simplified Chinese labels, messages and keyboard mnemonics for the extension
 * manager's menus and dialogs as a ListResourceBundle. Java's ResourceBundle lookup chooses this
 * class when the base name returned by getDefaultResourceBundleName is requested with the zh_CN
 * locale. getContents hands over a single static key/value table, which the bundle indexes into a
 * map the first time a key is looked up. Two static helpers give the classpath folder for images
 * and report whether the JVM says it runs on Mac OS X.
 */
package com.qualara.shared.extensionmanager.res;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus the _zh_CN suffix, because ResourceBundle finds
 * locale variants by appending the locale to the base name. A key missing from this table is then
 * looked up in the parent bundles of the same base name, so an omitted entry falls back to less
 * specific text rather than failing at once.
 */
public class EmResBundle_zh_CN extends ListResourceBundle
{
	/**
	 * Slash-separated and without a leading slash, the form ClassLoader.getResource expects for a
	 * classpath path. The trailing slash lets a caller append a bare file name, so "x.png" becomes
	 * com/qualara/shared/extensionmanager/res/images/x.png.
	 */
	private static final String IMAGES_DIR="com/qualara/shared/extensionmanager/res/images/";
	
	/**
	 * A relative segment that also ends in a slash, so a file name can be appended to it directly.
	 */
	private static final String TOOLBARS_DIR="toolbars/";
	
	/**
	 * Each row is a pair of a String key and its value. Keys starting with IDS_ hold display text,
	 * and most IDK_ keys hold int KeyEvent codes autoboxed to Integer. Those Integer entries must
	 * be read with getObject and cast, because getString on them throws ClassCastException. Some
	 * IDK_ keys, such as IDK_LAN_JAVA and IDK_LAN_R, hold Strings instead, so the prefix alone
	 * does not fix the type. The letter shown in parentheses in a label matches its paired key
	 * code: "扩展束(B)" goes with VK_B. Numbered placeholders like {0} through {3}, and embedded \n
	 * line breaks, must survive any edit to the text.
	 */
	static Object sContents[][] = 
	{
			// extension Menu
			{	"IDS_EXTENSION_MENU" ,			"扩展束(B)" },
			{	"IDK_EXTENSION_MENU_KEY" ,		KeyEvent.VK_B },
			{	"IDS_MANAGE_MENU" ,				"管理扩展(M)..." },
			{	"IDK_MANAGE_MENU_KEY" ,			KeyEvent.VK_M },
			{	"IDS_INSTALL_MENU" ,			"安装本地扩展束(I)..." },
			{	"IDK_INSTALL_MENU_KEY" , 		KeyEvent.VK_I },
			{	"IDS_CREATE_MENU" ,				"创建扩展束(C)..." },
			{	"IDK_CREATE_MENU_KEY" ,			KeyEvent.VK_C },
			{	"IDS_EDIT_MENU" ,				"编辑扩展束(E)..." },
			{	"IDK_EDIT_MENU_KEY" ,			KeyEvent.VK_E },
			
			// common
			{	"IDS_BTN_CANCEL",				"取消" },
			{	"IDS_BTN_OK",					"确定" },
			
			// Manage Extension Hub
			{	"IDS_PROGRESS_CONTENT",			"正在连接到 IBM SPSS Predictive Analytics collection on GitHub。"},
			{   "IDS_MANAGE_EXTENSION",			"扩展中心" },
			{	"IDS_NO_INTERNET",				"未检测到任何因特网连接。将仅显示不需要\n因特网连接的功能。" },
			
			{	"IDS_EXPLORE",					"探索" },
			{	"IDS_INSTALLED",				"已安装" },
			{	"IDS_SETTINGS",					"设置" },
			{	"IDS_SORT_BY",					"排序依据(O)：" },
			{	"IDK_SORT_BY_KEY",				KeyEvent.VK_O },
			{	"IDS_NAME",						"名称" },
			{	"IDS_MOST_RECENT",				"最新"},
			{	"IDS_SELECT_ALL",				"全选(E)" },
			{	"IDK_SELECT_ALL_KEY",			KeyEvent.VK_E },
			{	"IDS_REFINE_BY",				"优化依据" },
			{	"IDS_SEARCH",					"搜索(S)：" },
			{	"IDK_SEARCH_KEY",				KeyEvent.VK_S },
			{	"IDS_CATEGORY",					"类别" },
			{	"IDS_ANALYSIS",					"分析" },
			{	"IDS_DATA_MANIPULATION",		"数据操作" },
			{	"IDS_GEOSPATIAL",				"地理空间" },
			{	"IDS_PRESENTATION",				"演示" },
			{	"IDS_UTILITY",					"实用程序" },
			{	"IDS_VISUALIZATION",			"可视化" },
			{	"IDS_WATSON",					"Watson" },
			{	"IDS_LANGUAGE",					"语言" },
			{	"IDS_LAN_NATIVE",				"本机产品" },
			{	"IDS_STATS_SYNTAX",				"SPSS Statistics 语法"},
			{	"IDK_LAN_JAVA",					"Java" },
			{	"IDK_LAN_PY2",					"Python 2"},
			{	"IDK_LAN_PY3",					"Python 3"},
			{	"IDK_LAN_R",					"R" },
			{	"IDS_PROVIDER",					"开发者" },
			{	"IDS_BUSINESS_PARTNER",			"业务合作伙伴"},
			{	"IDS_COMMUNITY",				"社区"},
			{	"IDS_IBM",						"IBM"},
			{	"IDS_STATE",					"状态"},
			{	"IDS_NOT_INSTALLED",			"未安装"},
			{	"IDS_UPDATE_AVAILABLE",			"更新可用"},
			{	"IDS_APPLY",					"应用(A)"},
			{	"IDS_LATEST_VERSION",			"最新版本："},
			{	"IDS_DATE",						"日期："},
			{	"IDS_INSTALLED_VERSION",		"已安装版本："},
			{	"IDS_PREREQUISITES",			"先决条件："},
			{	"IDS_MORE_INFO",				"更多信息..." },
			{	"IDS_GET",						"获取扩展" },
			{	"IDS_GET_UPDATE",				"获取更新" },
			{	"IDS_EXTENSIONS_TO_GET",		"要获取的扩展：" },
			{	"IDS_UPDATES_TO_GET",			"要获取的更新：" },
			{	"IDS_EXTENSIONS_TO_REMOVE",	    "要卸载的扩展：" },
			{	"IDS_SELECT_ALL_UPDATES",		"选中所有更新" },
			{	"IDS_SELECT",					"选择" },
			{	"IDS_REMOVE",					"卸载扩展" },
			{	"IDS_SETTING_DOWNLOADS",		"下载设置" },            
			{	"IDS_DOWNLOAD_INSTALL",			"下载并安装所选扩展和更新" },
			{	"IDS_DOWNLOAD_NOT_INSTALL",		"下载但不安装所选扩展和更新" },
			{	"IDS_TARGET_FOLDER",			"目标文件夹：" },
			{	"IDS_BROWSE",					"浏览" },
			
			{	"IDS_PRIVATE_EXTENSION",		"专用扩展(P)"},
			{	"IDS_PRIVATE_ALERT",			"已选择除去一个或多个专用扩展。无法从 SPSS Predictive Analytics Community Web 站点复原专用扩展。\n\n要继续吗？"},
			{	"IDS_NOT_SHOW",					"不再显示此警报(D)"},
			{	"IDK_NOT_SHOW_KEY",				KeyEvent.VK_D },
			
			{	"IDS_YES",						"是(Y)" },
			{	"IDK_YES_KEY",					KeyEvent.VK_Y },
			{	"IDS_NO",						"否(N)" },
			{	"IDK_NO_KEY",					KeyEvent.VK_N },
			{	"IDS_REQUIRED",					"必需" },

			// get access to r plug in
			{	"IDS_GET_R",					"要获取 Integration Plug-in for R："},
			{	"IDS_CLOSE",					"关闭"},
			{	"IDS_HELP",						"帮助"},
			{	"IDS_GET_R_DETAIL1",			"安装 Essentials for R。Linux 用户应该阅读 Essentials for R"},
			{	"IDS_GET_R_DETAIL2",			"安装指示信息，以获取有关安装 R 的重要信息。"},
			{	"IDS_R_INSTALL",				"Essentials for R 安装指示信息"},
			{	"IDS_R_DOWNLOAD",				"安装 Plug-in for R"},
			{	"IDS_MODELER_R_INSTRUCTION",	"* 要运行此扩展，您必须连接到安装了 Plug-in for R 的服务器或者在本地计算机上安装 Plug-in for R。"},			
						
			// create extension Hub
			{	"IDS_CREATE_EXTENSION",			"创建扩展束"},
			{	"IDS_OPTIONAL",					"可选"},
			{	"IDS_CREATE_MESSAGE",			"扩展束使您能够轻松地向其他用户分发定制组件。通过此对话框，您可以指定扩展束\n的名称和内容。此选项卡上的各个值均为必填。"},
			{	"IDS_NAME_LABEL",				"名称(N)："},
			{	"IDK_NAME_LABEL_KEY",			KeyEvent.VK_N},
			{	"IDS_FILES",					"文件(F)："},
			{	"IDK_FILES_KEY",				KeyEvent.VK_F},
			{	"IDS_SUMMARY",					"摘要(S)："},
			{	"IDK_SUMMARY_KEY",				KeyEvent.VK_S},
			{	"IDS_DESCRIPTION",				"描述(D)："},
			{	"IDK_DESCRITPION_KEY",			KeyEvent.VK_D},
			{	"IDS_AUTHOR",					"作者(U)："},
			{	"IDK_AUTHOR_KEY",				KeyEvent.VK_U},
			{	"IDS_VERSION",					"版本(V)："},
			{	"IDK_VERSION_KEY",				KeyEvent.VK_V},			
			{	"IDS_MINI_VERSION",				"最低 SPSS Statistics 版本："},
			{	"IDK_MINI_VERSION_KEY",			KeyEvent.VK_P},						
			{	"IDS_TARGET_FILE",				"扩展束目标文件(T)"},
			{	"IDK_TARGET_FILE_KEY",			KeyEvent.VK_T},
			{	"IDK_APPLY_KEY",				KeyEvent.VK_A},
			{	"IDS_RESET",					"重置(R)"},
			{	"IDK_RESET_KEY",				KeyEvent.VK_R},	
			{   "IDS_MAX_VERSION",				"SPSS Statistics 最高版本："},
			{	"IDS_INFO_FIELDS",				"信息字段"},			
			{	"IDS_DATE_LB",					"日期(D)："},
			{	"IDK_DATE_LB_KEY",				KeyEvent.VK_D},
			{	"IDS_LINKS_LB",					"联接(L)："},
			{	"IDK_LINKS_LB_KEY",				KeyEvent.VK_L},
			{	"IDS_KEYWORDS_LB",				"关键字(K)："},
			{	"IDK_KEYWORDS_LB_KEY",			KeyEvent.VK_K},
			{	"IDS_PLATFORMS_LB",				"平台："},
			{	"IDS_DEPENDENCIES",				"依赖性"},
			{	"IDS_PLUG_IN_R",				"需要 Integration Plug-In for R"},
			{	"IDK_PLUG_IN_R_KEY",			KeyEvent.VK_U},
			{	"IDS_R_PACKAGES",				"所需的 R 程序包(Q)："},
			{	"IDK_R_PACKAGES_KEY",			KeyEvent.VK_Q},
			{	"IDS_PYTHON_MODULES",			"所需的 Python 模块(M)："},
			{	"IDK_PYTHON_MODULES_KEY",		KeyEvent.VK_M},
			{	"IDS_REQUIRED_BUNDLES",			"所需的扩展束："},
			{	"IDS_CATALOG_FOLDER",			"翻译目录文件夹："},
			
			{	"IDS_EXTENSION_DETAILS",		"扩展详细信息"},	
			{	"IDS_DETAILS",					"详细信息"},
			
			{	"IDS_RELEASE_DATE",				"发布日期："},
			{	"IDS_COMPONENTS",				"组件"},
			{	"IDS_CUSTOM_DIALOG",			"定制对话框："},
			{	"IDS_MENU_LOCATION",			"菜单位置"},
			{	"IDS_EXTENSION_COMMANDS",		"扩展命令："},
			{	"IDS_PYTHON_REQUIRED",		    "需要 Python 插件："},
			{	"IDS_PYTHON_VERSION",			"Python 版本："},
			{	"IDS_R_REQUIRED",				"需要的 R 插件："},
			{	"IDS_R_PACKAGE_LB",				"R 程序包："},
			{	"IDS_PYTHON_MODULES_LB",		"Python 模块："},
			{	"IDS_EXTENSION_BUNDLES_LB",		"扩展束："},
			
			
			{	"IDS_ERR_1",					"已选择同时更新和除去一个或多个扩展。"},
			{	"IDS_ERR_2",					"SPSS Statistics 最高版本不得低于 SPSS Statistics 最低版本。"},
			
			{	"IDS_FILE_EXIST_WARNING_MESSAGE",							"一个或多个文件已存在。是否要替换文件？"},
			
			
			// View Installed Extension Bundle dialog
			{   "IDS_VIEW_README",				"查看自述文件..." },		
			{	"IDS_TERM_USE_TITLE",			"developerWorks 使用条款"},
			{	"IDS_LICENSE_TITLE",			"许可证"},
			{   "IDS_TERM_USE_INTRODUCTION",	"下列使用条款对此扩展束有效："},
			{	"IDS_LICENSE_INTRODUCTION",		"此扩展束的许可证："},
			{	" IDS_INSTALL_EXTENSION_BUNDLE_FROM_INTERNET_DESCRIPTION", "上述使用条款严格应用于您从 IBM developerWorks 中的 SPSS Community 下载的扩展束的使用。"},
			{	"IDS_README_TITLE",				"扩展束详细信息：自述文件" },
			{	"IDS_EXTENSION_README",			"自述文件信息" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_DETAILS",			"详细信息" },
			{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_SUMMARY",		"摘要：" },
			{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_DESCRIPTION",    "描述：" },
			{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_AUTHOR",		    "作者：" },
			{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_RELEASE_DATE",	"发布日期：" },
			{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_VERSION",		"版本：" },
			{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_STATISTICS_VERSION",							"最低 SPSS Statistics 版本：" },
			{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION",								"最低 SPSS Modeler 版本：" },
			{	"IDS_EXTENSION_BUNDLE_REQUIRED_TAB_PASW_MODELER_VERSION_MAX",							"SPSS Modeler 最高版本：" },
			{	"IDS_EXTENSION_CUSTOM_NODES",														"定制节点：" },
			{	"IDS_EXTENSION_MODELER_PALETTE",														"选用板" },
			{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_LINKS",			"联接：" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_VIEWREADME",			"查看自述文件..." },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_VIEW_TERMS_OF_USE",			"查看使用条款..." },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_COMPONENTS",			"组件" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NAME",    			"名称" },			
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_MENU_LOC",			"菜单位置" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_CUSTDLG",				"定制对话框：" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_EXTCMDS",				"扩展命令：" },			
			{	"IDS_EXTENSION_BUNDLE_OPTIONAL_TAB_DEPENDENCIES",		"依赖性" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_REQ",    		"需要 Python 插件：" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_REQ",				"需要 R 插件：" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_R_PKGS",				"R 程序包：" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_PYTH_MODS",			"Python 模块：" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_YES",					"是" },
			{	"IDS_VIEW_INSTALLED_EXTENSION_BUNDLES_DIALOGS_NO",					"否" },
			
			{	"IDS_VIEW_REQUIRED_EXTENSION_BUNDLES",					"扩展束：" },
			{	"IDS_EXTENSION_BUNDLE_REQUIREMENT_DLG_TITLE",			"扩展要求"},
			{	"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO",	"您的系统未满足运行 {0} 扩展的要求。" },
			{	"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_PYTHON",	"您的系统未满足运行 {0} 扩展的需求。\nPython 扩展在 IBM SPSS Statistics Student Edition 版本中不受支持。" },
			{	"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_NO_R",	"您的系统未满足运行 {0} 扩展的需求。\nIBM SPSS Statistics Student Edition 版本不支持 R 扩展。" },
			{	"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_MIGHT",	"您的系统可能未满足运行 {0} 扩展的要求。" },	
			{	"IDS_EXTENSION_BUNDLE_REQUIREMENTS_INTRODUCTION_YES",	"您的系统满足运行 {0} 扩展的要求。" },				
		 	{   "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_REQUIRED", "必需" },
			{   "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_Installed", "已安装" },
			{   "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_STATS_VERSION",		"SPSS Statistics 版本" },
			{   "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_MODELER_VERSION",	   "SPSS Modeler 版本" },
			{   "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_R_PLUGIN_REQUIRED",	"Integration Plug-in for R" },
			{   "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_XQUARTZ_REQUIRED",	"XQuartz" },
			{   "IDS_EXTENSION_BUNDELS_REQUIREMENTS_TABLE_JAVA_PLUGIN_REQUIRED", "Integration Plug-in for Java" },
			
			{   "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_YES",				"是" },
			{   "IDS_EXTENSION_BUNDELS_DLG_TABLE_PREREQUISTIES_NO",					"否" },
			
			{	"IDS_EXTENSION_BUNDLES_DOWNLOADING",				"正在下载 {0} 扩展..." },
			{	"IDS_EXTENSION_BUNDLES_DOWNLOADING_INSTALLING",		"正在下载并安装 {0} 扩展..." },
			{	"IDS_EXTENSION_BUNDLES_REMOVING",					"正在卸载 {0} 扩展..." },
			{	"IDS_EXTENSION_BUNDLE_INSTALL_N_REMOVE",			"{0} 个扩展已安装，{1} 个扩展已更新，{2} 个扩展已卸载且出现 {3} 次失败。"},
			{	"IDS_EXTENSION_BUNDLE_DOWNLOAD_N_REMOVE", 			"{0} 个扩展已下载，{1} 个扩展已卸载，其中 {2} 个失败。"},
			{	"IDS_EXTENSION_BUNDLE_REMOVE",						"{0} 个扩展已卸载，其中 {1} 个失败。"},
			{	"IDS_EXTENSION_BUNDLES_PROGRESS_BAR_TITLE",			"进度" },
			
			{   "IDS_NO_EXTENSION_MATCH",                           "没有符合指定条件的扩展。" },
			{   "IDS_LICENSE_AGREEMENT_TITLE",						"许可协议" },
			{	"IDS_LICENSE_AGREEMENT_TOP_NOTE",					"下载下面列出的扩展之前，您必须查看并接受以下许可协议：" },
			{	"IDS_LICENSE_AGREEMENT_EXTENSION_LIST_LABEL",		"扩展：" },
			{	"IDS_LICENSE_AGREEMENT_LICENSE_AGREEMENT_LABEL",	"许可协议：" },
			{	"IDS_LICENSE_AGREEMENT_BOTTOM_NOTE",				"上述许可证严格适用于您使用上面列出的从 IBM SPSS Predictive Analytics collection on GitHub 下载的扩展。" },
			{	"IDS_LICENSE_AGREEMENT_ACCEPT_BUTTON",				"我接受此许可协议种的条款。" },
			{	"IDS_LICENSE_AGREEMENT_NOT_ACCEPT_BUTTON",			"我不接受此许可协议中的条款。将不会下载上述扩展。" },
			{	"IDS_LICENSE_AGREEMENT_STEP_COUNTER_LABEL",			"第 {0} 个许可证组，共 {1} 个" },
			{	"IDS_LICENSE_AGREEMENT_BACK_BUTTON",				"< 上一步" },
			{	"IDS_LICENSE_AGREEMENT_NEXT_BUTTON",				"下一步 >" },
			{	"IDS_LICENSE_AGREEMENT_FINISH_BUTTON",				"完成" },
			{	"IDS_LICENSE_AGREEMENT_CANCEL_BUTTON",				"取消" },
			{	"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_TITLE",		"" },
			{	"IDS_LICENSE_AGREEMENT_CONFIRM_CANCEL_MSG",			"是否确实要取消下载所有选定扩展 ?" },
			{	"IDS_VIEW_LICENSE",									"查看许可证 ..." },
			{   "IDS_NO_EXTENSION_INSTALLED",                     "未安装任何扩展。" },
			{   "IDS_SHOW_PRIVATE_EXTENSIONS",  			"显示专用扩展" },
			{   "IDK_PRIVATE_EXTENSION_KEY",					KeyEvent.VK_P},
			{   "IDS_PRIVATE_NOTICE1",		"搜索和过滤器不" },
			{   "IDS_PRIVATE_NOTICE2",		"适用于专用扩展" },
			
			{   "IDS_R_PACKAGE_NOTICE",		"注：可能时，将通过因特网下载所选扩展需要的 R 程序包。" },
			
			{	"IDS_MEET_TOOLTIP",		"您的系统满足运行扩展的需求" },
			{	"IDS_NOT_MEET_TOOLTIP",		"您的系统不满足运行扩展的需求" },
			{	"IDS_MAYNOT_MEET_TOOLTIP",	"您的系统可能不满足运行扩展的需求" },
			
			{	"IDS_EXTENSION_BUNDLE_FAIL_TO_DOWNLOAD",	"无法从 SPSS Community Web 站点下载扩展束 {0}。请稍后重试。" },
			{	"IDS_EXTENSION_BUNDLE_SUCCESSFULLY_DOWNLOADED_TO",	"将 {0} 扩展束下载到以下位置成功：" },
			{	"IDS_EXTENSION_DOWNLOADED_TO",															"扩展文件已下载到：\n" },
			{   "IDS_EXTENSION_BUNDLE_NO_PERMISSIONS_MSG",	"安装 {0} 扩展束失败。无法安装到指定位置。" },
			{   "IDS_EXTENSION_INSTALLED_TO",														"扩展文件已安装到：\n" },
			
		    {   "IDS_EXTENSION_DEPENDENCIES_QUERY",														   "要安装的一个或多个扩展需要以下扩展。 请注意，如果未安装其他扩展，那么从属扩展可能无法正常工作：\n\n{0}\n\n要安装吗？"},
		    {   "IDS_EXTENSION_DEPENDENCIES_DOWNLOAD_QUERY",												"要下载的一个或多个扩展需要以下扩展。 请注意，如果未安装其他扩展，那么从属扩展可能无法正常工作：\n\n{0}\n\n要下载吗？"},
		    { 	"IDS_EXTENSION_NAMES",																		"扩展"},

		    { 	"IDS_EXTENSION_SUCCESS_MSG1",                                                               "安装和卸载将在后台继续进行。\n完成时，您将收到通知。"},
		    { 	"IDS_EXTENSION_SUCCESS_MSG2",                                                               "安装将在后台继续进行。\n完成时，您将收到通知。"},
		    { 	"IDS_EXTENSION_SUCCESS_MSG3",                                                               "卸载将在后台继续进行。\n完成时，您将收到通知。"},
		    { 	"IDS_EXTENSION_FAILED_MSG",                                                                 "扩展程序安装失败： "},
		    { 	"IDS_EXTENSION_INSTALL_MSG",                                                                "正在安装"},
		    { 	"IDS_EXTENSION_UNINSTALL_MSG",                                                              "正在卸载"}
		    
	};

	/**
	 * ListResourceBundle calls this to build its lookup map. Every key must be a non-null String
	 * and every value non-null, or that loading fails.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy, so every instance of this
		// bundle reads the same rows.
		return sContents;
	}
	
	/**
	 * Returns the base name of the default resource bundle.
	 * 
	 * @return the base name of the bundle
	 * @see java.util.ResourceBundle
	 */
	public static String getDefaultResourceBundleName(){
	    // Gives the name without any locale suffix. A call such as ResourceBundle.getBundle(name,
	    // Locale.SIMPLIFIED_CHINESE) then resolves to this class, and other locales resolve to
	    // their own suffixed classes or to the base class. The name uses dots as a class name,
	    // unlike the slash form of the image folder.
	    return "com.qualara.shared.extensionmanager.res.EmResBundle"; //$NON-NLS-1$
	}
	
	/**
	 * Exposes the private image path so callers can build resource paths without repeating the
	 * package layout. The returned value already ends in a slash.
	 */
	public static String getImageFolder(){
	    return IMAGES_DIR;
	}
	
	/**
	 * Package-private, so only classes in this package can call it. It reads the os.name system
	 * property on every call instead of caching the result.
	 */
	static boolean isMacOS() {
		// When os.name is absent, the default "Windows" is used, which lowercases to "windows" and
		// yields false. The value is lowercased before the prefix test, so "Mac OS X" becomes "mac
		// os x" and yields true, while "Windows 10" or "Linux" yield false. Because this is a
		// prefix test, a name that does not start with "mac os x" yields false even if it contains
		// "mac".
		return System.getProperty("os.name", "Windows").toLowerCase().startsWith(
        "mac os x");
	}
}
