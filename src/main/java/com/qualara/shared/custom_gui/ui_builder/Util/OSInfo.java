package com.qualara.shared.custom_gui.ui_builder.Util;

/**
 * This class provides information about the operating system.
 */
public class OSInfo {
    public enum OSType {
        UNKNOWN,
        WIN,
        MAC,
        LINUX,
        AIX,
        HPUX,
        SOLARIS
    };
    /**
     * Cached on the first call and never recomputed. Concurrent first calls may each compute it,
     * but they get the same result.
     */
    private static OSType sOSType = null;

    //--------------------------------------------------------------------------
	// Retrieves the OS type.
	public static OSType getOSType()
	{
		if (sOSType == null) {
            // A missing os.name defaults to "Windows", so the type falls back to WIN rather than
            // UNKNOWN.
            String os = System.getProperty("os.name", "Windows").toLowerCase();

            if (os.startsWith("win")) {
                sOSType = OSType.WIN;
            }
            else if (os.startsWith("mac os x")) {
                sOSType = OSType.MAC;
            }
            else if (os.startsWith("linux")) {
                sOSType = OSType.LINUX;
            }
            else if (os.startsWith("aix")) {
                sOSType = OSType.AIX;
            }
            else if (os.startsWith("hp-ux")) {
                sOSType = OSType.HPUX;
            }
            else if (os.startsWith("sunos")) {
                sOSType = OSType.SOLARIS;
            }
            else {
                sOSType = OSType.UNKNOWN;
                // Trips only when assertions are enabled. Otherwise UNKNOWN is returned.
                assert(false);
            }
        }

		return sOSType;
	}

    //-------------------------------------------------------------------------
    // Indicates whether it's Mac OS X 10.5 or later.
    public static boolean isMacOSXLeopardOrLater()
    {
        boolean result = false;

        if (getOSType() == OSType.MAC) {
            String version = System.getProperty("os.version", "");
            int lastDot = version.lastIndexOf(".");

            // When there is exactly one dot, or none, the first and last dot match and nothing is
            // cut.
            if (lastDot != version.indexOf(".")  ) {
				// 2 or more dots, Truncate off additional dots (ex. 10.6.1)
				// double only has one
				version = version.substring(0,lastDot);
			}
            // A version that is not numeric, or is empty, makes parseInt throw
            // NumberFormatException.
            if (isVersionAtLeast(version, 10, 5)) {
                result = true;
            }
        }
        return result;
    }

    //-------------------------------------------------------------------------
    // Indicates whether it's Mac OS X 10.7 or later.
    public static boolean isMacOSXLionOrLater()
    {
        boolean result = false;

        if (getOSType() == OSType.MAC) {
            String version = System.getProperty("os.version", "");
            int lastDot = version.lastIndexOf(".");

            if (lastDot != version.indexOf(".")  ) {
				// 2 or more dots, Truncate off additional dots (ex. 10.8.1)
				// double only has one
				version = version.substring(0,lastDot);
			}
            if (isVersionAtLeast(version, 10, 7)) {
                result = true;
            }
        }
        return result;
    }

    //-------------------------------------------------------------------------
    // Compares a "major.minor" version numerically, so that 10.10 counts as later than 10.7.
    private static boolean isVersionAtLeast(String version, int major, int minor)
    {
        // For example, "10.10" gives major 10 and minor 10, which is at least 10.7. "11" gives
        // minor 0.
        String[] parts = version.trim().split("\\.");
        int versionMajor = Integer.parseInt(parts[0]);
        int versionMinor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        return versionMajor > major || (versionMajor == major && versionMinor >= minor);
    }

    //-------------------------------------------------------------------------
    // Indicates whether it's Windows Vista.
    public static boolean isWindowsVista()
    {
        String os = System.getProperty("os.name", "Windows").toLowerCase();
        // The index must be positive, so "vista" has to appear after the start of the name.
        return (os.startsWith("win") && os.indexOf("vista") > 0);
    }

    //-------------------------------------------------------------------------
    // Indicates whether it's Windows7
    public static boolean isWindows7()
    {
        String os = System.getProperty("os.name", "Windows").toLowerCase();
        return (os.equals("windows 7"));
    }

    //-------------------------------------------------------------------------
    // Indicates whether it's Windows XP.
    public static boolean isWindowsXP()
    {
        String os = System.getProperty("os.name", "Windows").toLowerCase();
        return (os.startsWith("win") && os.indexOf("xp") > 0);
    }

    /**
     * Indicates whether the machine is Windows with a non-x86 architecture.
     */
    public static boolean isX64()
    {
        String arch = System.getProperty("os.arch", "x86").toLowerCase();
        // Any Windows architecture other than exactly "x86" counts, including "amd64" and
        // "aarch64".
        return (getOSType() == OSType.WIN && !arch.equals("x86"));
    }

    //-------------------------------------------------------------------------
    // Indicates whether the machine architecture is 64 bits.
    public static boolean is64Bit () 
  	{
        // This property is not defined on every JVM. Where it is missing, the result is false.
        String sdp = System.getProperty("sun.arch.data.model", "32");
  	    return (sdp.equals("64"));
    }
}
