package com.qualara.shared.custom_gui.ui_builder.app;

/**
 * Enumeration of the Statistics license options, each with its integer value
 * and a short form.
 *
 */
public enum LicenseOption {
	/**
	 * INVALID is the fallback that getOption returns for any unknown flag; its -1 value is never
	 * matched by the search.
	 */
	INVALID(-1, ""),
	BASE(0,"Bas"),
	TABLES(1,"Tab"),
	PRO_STATS(2,"Pro"),
	ADVANCED_STATS(3,"Adv"),
	/**
	 * OLD_TRENDS has an empty short form, the same as INVALID, so a short form alone does not
	 * identify an option.
	 */
	OLD_TRENDS(4,""),
	CYTEL(5,"Cyt"),
	MARKET_RESEARCH(6,"Cat"),
	MISSING_VALUES(7,"Mva"),
	CONJOINT(8,"Con"),
	MAPX(9,"Map"),
	CUSTOM_TABLES(10,"Msa"),
	COMPLEX_SAMPLE(11,"Csp"),
	TREEVIEW(12,"Tre"),
	VALIDATEDATA(13,"Vld"),
	PROGRAMMABILITY(14,"Prg"),
	ADVANCED_VISUALIZATION(15,"Viz"),
	TRENDS(16,"Trd"),
	PES(17,"Pes"),
	NEURAL_NETWORK(18,"Neu"),
	RFM(19,"Rfm"),
	BOOTSTRAPPING(20, "Btr"),
	EXTENDED_BASE(21, "Exb");	 
	

	/**
	 * The integer flag, as read from a license file; each constant has its own value, so getOption
	 * finds at most one match.
	 */
	private final int value;
	private final String shortForm;

    /** Private constructor, use the enumeration constants, or the {@link LicenseOption#getOption(int)}
     * @param theIntValue
     * @param theShortName - the short form of the license option
     */
    private LicenseOption(int theIntValue, String theShortName) {
        value = theIntValue;
        shortForm = theShortName;
    }

    public int getValue() {
        return value;
    }

    /**
     * Same value as getValue.
     */
    public int getIntValue() {
        return value;
    }

    public String getShortForm() {
    	return shortForm;
    }

    /**
     *
     * @param theFlag is an integer option, as typically read from a license file
     * @return the license option associated with the specified option flag, or INVALID if the value was -1
     * or <i>not</i> one of the values in the above table.
     */
    public static LicenseOption getOption(int theFlag) {
        // Starts as INVALID so a flag with no match falls through to it.
        LicenseOption aOption = INVALID;

        final LicenseOption[] aOptions = values();
        // -1 returns at once without searching; for example getOption(3) yields ADVANCED_STATS and
        // getOption(99) yields INVALID.
        if (theFlag != INVALID.getValue()) {
            for(LicenseOption theLicOption : aOptions) {
                if (theLicOption.getValue() == theFlag) {
                	aOption = theLicOption;
                	break;
                }
            }
        }

        return aOption;
    }
}
