/*
 * Holds one catalog entry for an extension: repository name, type, provider, language and category
 * tags, promotion text, links and the last push time. The full constructor parses comma-separated
 * option strings into enum sets and a UTC timestamp into a calendar. The three enums carry display
 * tags from localized resources; they are global state shared by all entries, and every full
 * construction calls refreshTags to reload them for the current language. Loading the LANGUAGE
 * enum asks ExtensionManageUtil for the app type, so its application info must be set before that
 * enum is first used.
 */
package com.qualara.shared.extensionmanager.utilities;

import com.qualara.shared.extensionmanager.res.EmResUtil;
import com.qualara.uitools.ui_builder.definition.AppType;

import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public class GitHubInfo {

	/**
	 * Repository name on GitHub, with spaces replaced by _
	 */
	private String mRepositoryName = ""; //$NON-NLS-1$
	private String mExtensionType = ""; //$NON-NLS-1$
	/**
	 * Null when no timestamp was given or the no-argument constructor was used.
	 */
	private GregorianCalendar mPushedDate = null;
	private Set<PROVIDER> mProvider = new HashSet<PROVIDER>();
	private Set<LANGUAGE> mLanguage = new HashSet<LANGUAGE>();
	private Set<CATEGORY> mCategory = new HashSet<CATEGORY>();
	private String mPromotion = ""; //$NON-NLS-1$
	private String mDownloadLink = ""; //$NON-NLS-1$
	private String mImageLink = ""; //$NON-NLS-1$

	/**
	 * Keys matched against the comma-separated option values with equals, so matching is
	 * case-sensitive and exact.
	 */
	private final static String CAT_KEY_ANALYSIS = "Analysis";
	private final static String CAT_KEY_DATA_MANIPULATION = "Data manipulation";
	private final static String CAT_KEY_UTILITY = "Utility";
	private final static String CAT_KEY_GEOSPATIAL = "Geospatial";
	private final static String CAT_KEY_PRESENTATION = "Presentation";
	private final static String CAT_KEY_WATSON = "Watson";
	private final static String CAT_KEY_VISUALIZATION = "Visualization";
	private final static String CAT_KEY_DEVELOPMENT = "Development";

	private final static String PROVIDER_KEY_IBM = "IBM";
	private final static String PROVIDER_KEY_COMMUNITY = "Community";
	private final static String PROVIDER_KEY_BUSINESS_PARTNER = "Business Partner";
	private final static String LAN_KEY_JAVA = "Java";
	private final static String LAN_KEY_PYTHON2 = "Python 2";
	private final static String LAN_KEY_PYTHON3 = "Python 3";
	private final static String LAN_KEY_R = "R";
	private final static String LAN_KEY_NATIVE = "Native product";

	public GitHubInfo(String repositoryName, String pushedDateTimeStamp, String extensionType, String providerOption,
			String languageOption, String categoryOption, String promotion, String downloadLink, String imageLink) {
		// Only spaces are replaced, e.g. My Tool becomes My_Tool; a null name throws
		// NullPointerException, as do null option strings below.
		this.mRepositoryName = repositoryName.replace(" ", "_"); //$NON-NLS-1$ //$NON-NLS-2$
		this.mExtensionType = extensionType;
		this.mPromotion = promotion;
		this.mDownloadLink = downloadLink;
		this.mImageLink = imageLink;
		// the tags for each category need to be refreshed
		refreshTags();
		// Splitting does not trim, so in every option string an element with a leading space, as
		// in Analysis, Utility, matches no key and is skipped, like any unknown element; repeated
		// elements collapse in the set.
		for (String element : providerOption.split(",")) {
			if (element.equals(PROVIDER_KEY_IBM)) {
				this.mProvider.add(PROVIDER.IBM);
			} else if (element.equals(PROVIDER_KEY_BUSINESS_PARTNER)) {
				this.mProvider.add(PROVIDER.BUSINESS_PARTNER);
			} else if (element.equals(PROVIDER_KEY_COMMUNITY)) {
				this.mProvider.add(PROVIDER.COMMUNITY);
			}
		}
		for (String element : categoryOption.split(",")) {
			if (element.equals(CAT_KEY_ANALYSIS)) {
				this.mCategory.add(CATEGORY.ANALYSIS);
			} else if (element.equals(CAT_KEY_DATA_MANIPULATION)) {
				this.mCategory.add(CATEGORY.DATA_MANIPULATION);
			} else if (element.equals(CAT_KEY_UTILITY)) {
				this.mCategory.add(CATEGORY.UTILITY);
			} else if (element.equals(CAT_KEY_VISUALIZATION)) {
				this.mCategory.add(CATEGORY.VISUALIZATION);
			} else if (element.equals(CAT_KEY_WATSON)) {
				this.mCategory.add(CATEGORY.WATSON);
			} else if (element.equals(CAT_KEY_GEOSPATIAL)) {
				this.mCategory.add(CATEGORY.GEOSPATIAL);
			} else if (element.equals(CAT_KEY_PRESENTATION)) {
				this.mCategory.add(CATEGORY.PRESENTATION);
			} else if (element.equals(CAT_KEY_DEVELOPMENT)) {
				this.mCategory.add(CATEGORY.DEVELOPMENT);
			}
		}
		// Python versions stay distinct: Python 2 and Python 3 map to different constants.
		for (String element : languageOption.split(",")) {
			if (element.equals(LAN_KEY_JAVA)) {
				this.mLanguage.add(LANGUAGE.JAVA);
			} else if (element.equals(LAN_KEY_NATIVE)) {
				this.mLanguage.add(LANGUAGE.NATIVE_PRODUCT);
			} else if (element.equals(LAN_KEY_PYTHON2)) {
				this.mLanguage.add(LANGUAGE.PYTHON2);
			} else if (element.equals(LAN_KEY_PYTHON3)) {
				this.mLanguage.add(LANGUAGE.PYTHON3);
			} else if (element.equals(LAN_KEY_R)) {
				this.mLanguage.add(LANGUAGE.R);
			}
		}
		// The timestamp needs a T between date and time; a string without T throws
		// ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
		if (pushedDateTimeStamp != null) {
			mPushedDate = new GregorianCalendar(TimeZone.getTimeZone("UTC")); //$NON-NLS-1$
			// e.g. pushedDate = 2016-05-24T15:32:18Z
			String[] pushedDateElement = pushedDateTimeStamp.split("T"); //$NON-NLS-1$
			String[] timeElement = pushedDateElement[1].split("Z"); //$NON-NLS-1$
			String date = pushedDateElement[0];
			String time = timeElement[0];

			String[] dateValues = date.split("-"); //$NON-NLS-1$
			String[] timeValues = time.split(":"); //$NON-NLS-1$

			// Calendar months are zero-based, so "05" becomes 4 (May). The time is set in the
			// UTC time zone, as the trailing Z indicates.
			mPushedDate.set(Integer.parseInt(dateValues[0]), Integer.parseInt(dateValues[1])-1,Integer.parseInt(dateValues[2]),Integer.parseInt(timeValues[0]),Integer.parseInt(timeValues[1]),Integer.parseInt(timeValues[2]));
		}

	}
	
	/**
	 * Leaves fields at their defaults, which are empty strings, empty sets and a null push date,
	 * and does not refresh the tags.
	 */
	public GitHubInfo() {}

	public String getRepositoryName() {
		return mRepositoryName;
	}

	/**
	 * Returns the stored calendar itself, so changes made by a caller alter this entry.
	 */
	public GregorianCalendar getPushedDate() {
		return mPushedDate;
	}

	/**
	 * Returns a copy, so callers cannot change this entry's providers; the language and category
	 * getters copy the same way.
	 */
	public Set<PROVIDER> getProvider() {
		return new HashSet<PROVIDER>(mProvider);
	}

	public Set<LANGUAGE> getLanguage() {
		return new HashSet<LANGUAGE>(mLanguage);
	}

	public Set<CATEGORY> getCategory() {
		return new HashSet<CATEGORY>(mCategory);
	}

	public String getPromotion() {
		return mPromotion;
	}

	public String getDownloadLink() {
		return mDownloadLink;
	}

	public String getImageLink() {
		return mImageLink;
	}

	public String getExtensionType() {
		return mExtensionType;
	}

	/**
	 * Tags are set from resources when the enum loads and may be replaced through setTag, which
	 * changes them for every user of the constant.
	 */
	public enum PROVIDER {
		IBM(EmResUtil.getString("IDS_IBM")), COMMUNITY(EmResUtil.getString("IDS_COMMUNITY")), BUSINESS_PARTNER(
				EmResUtil.getString("IDS_BUSINESS_PARTNER")), PRIVATE(EmResUtil.getString("IDS_PRIVATE_EXTENSION")); 

		private String tag = ""; //$NON-NLS-1$

		PROVIDER(String tag) {
			this.tag = tag;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
	}

	/**
	 * The first tag of NATIVE_PRODUCT depends on the app type when the enum loads; refreshTags
	 * later replaces it with the resource text for that type.
	 */
	public enum LANGUAGE {
		R(EmResUtil.getString("IDK_LAN_R")), PYTHON2(EmResUtil.getString("IDK_LAN_PY2")), PYTHON3(
				EmResUtil.getString("IDK_LAN_PY3")), JAVA(EmResUtil.getString("IDK_LAN_JAVA")), NATIVE_PRODUCT(
						ExtensionManageUtil.getInstance().getAppType() == AppType.STATS
								? "IDS_STATS_SYNTAX" : "IDS_LAN_NATIVE"); 
		private String tag = ""; //$NON-NLS-1$

		LANGUAGE(String tag) {
			this.tag = tag;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
	}

	/**
	 * DEVELOPMENT takes literal text rather than a resource lookup, both here and in refreshTags.
	 */
	public enum CATEGORY {
		ANALYSIS(EmResUtil.getString("IDS_ANALYSIS")), DATA_MANIPULATION(
				EmResUtil.getString("IDS_DATA_MANIPULATION")), UTILITY(EmResUtil.getString("IDS_UTILITY")), GEOSPATIAL(
						EmResUtil.getString("IDS_GEOSPATIAL")), PRESENTATION(
								EmResUtil.getString("IDS_PRESENTATION")), WATSON(EmResUtil.getString("IDS_WATSON")), VISUALIZATION(EmResUtil.getString("IDS_VISUALIZATION")), DEVELOPMENT("Development"); 

		private String tag = ""; //$NON-NLS-1$

		CATEGORY(String tag) {
			this.tag = tag;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
	}

	/**
	 * Reloads every tag from resources so labels follow the current language; because it runs in
	 * each full constructor, it rewrites state that all entries share.
	 */
	private void refreshTags() {
		// the category tag depends on the user's language settings
		PROVIDER.IBM.setTag(EmResUtil.getString("IDS_IBM"));
		PROVIDER.COMMUNITY.setTag(EmResUtil.getString("IDS_COMMUNITY"));
		PROVIDER.BUSINESS_PARTNER.setTag(EmResUtil.getString("IDS_BUSINESS_PARTNER"));
		PROVIDER.PRIVATE.setTag(EmResUtil.getString("IDS_PRIVATE_EXTENSION"));
		LANGUAGE.R.setTag(EmResUtil.getString("IDK_LAN_R"));
		LANGUAGE.PYTHON2.setTag(EmResUtil.getString("IDK_LAN_PY2"));
		LANGUAGE.PYTHON3.setTag(EmResUtil.getString("IDK_LAN_PY3"));
		LANGUAGE.JAVA.setTag(EmResUtil.getString("IDK_LAN_JAVA"));
		LANGUAGE.NATIVE_PRODUCT.setTag(ExtensionManageUtil.getInstance().getAppType() == AppType.STATS
				? EmResUtil.getString("IDS_STATS_SYNTAX") : EmResUtil.getString("IDS_LAN_NATIVE"));
		CATEGORY.ANALYSIS.setTag(EmResUtil.getString("IDS_ANALYSIS"));
		CATEGORY.DATA_MANIPULATION.setTag(EmResUtil.getString("IDS_DATA_MANIPULATION"));
		CATEGORY.GEOSPATIAL.setTag(EmResUtil.getString("IDS_GEOSPATIAL"));
		CATEGORY.PRESENTATION.setTag(EmResUtil.getString("IDS_PRESENTATION"));
		CATEGORY.WATSON.setTag(EmResUtil.getString("IDS_WATSON"));
		CATEGORY.VISUALIZATION.setTag(EmResUtil.getString("IDS_VISUALIZATION"));
		CATEGORY.UTILITY.setTag(EmResUtil.getString("IDS_UTILITY"));
		CATEGORY.DEVELOPMENT.setTag("Development");

	}
}
