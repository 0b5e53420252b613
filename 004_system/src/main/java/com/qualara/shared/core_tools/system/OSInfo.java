package com.qualara.shared.core_tools.system;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class OSInfo - contains system methods to receive information about OS.
 */
public class OSInfo {
    /** OS Type */
    private static OSType sOSType = null;

    /**
     * Enum to determine operating system
     */
    public enum OSType {
        UNKNOWN, WIN, MAC, LINUX, AIX, HPUX, SOLARIS
    }

    // Registry access goes through the private native methods of the Windows Preferences implementation.

    /** Constants (Windows) */
    private static final int HKEY_LOCAL_MACHINE = 0x80000002;
    private static final int KEY_READ = 0x20019;
    private static final int KEY_WOW_KEY = 0x100;

    /** Native handle */
    private static final int NATIVE_HANDLE = 0;

    /** Error code */
    private static final int ERROR_CODE = 1;

    /** Versions of macOS */
    private static final int LEOPARD_MAJOR_VER = 10;
    private static final int LEOPARD_MINOR_VER = 5;

    private static final int LION_MAJOR_VER = 10;
    private static final int LION_MINOR_VER = 7;

    private static final int CATALINA_MAJOR_VER = 10;
    private static final int CATALINA_MINOR_VER = 15;

    /** Return codes */
    private static final int ERROR_SUCCESS = 0;
    private static final int ERROR_FILE_NOT_FOUND = 2;

    /**
     * Get TYPE of OS.
     *
     * @return OS TYPE
     */
    public static OSType getOSType() {

        // The OS type is computed once and cached. Concurrent first calls may each compute it, but
        // they store the same value.
        if (sOSType == null) {
            // determine operating system.
            String os = System.getProperty("os.name", "Windows").toLowerCase();
            // The tests run in order and the first match wins, so the "win" substring test takes
            // precedence over the prefix tests below.
            if (os.indexOf("win") >= 0) {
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
                // Unknown OS.
                sOSType = OSType.UNKNOWN;
                // An unrecognised OS name trips an assertion only when assertions are enabled.
                // Otherwise UNKNOWN is cached and returned.
                assert (false);
            }
        }

        return sOSType;
    }

    /**
     * Check if it's Mac OS X Leopard (10.5) or newest
     *
     * @return True - if it's Mac OS X Leopard or newest
     */
    public static boolean isMacOSXLeopardOrLater() {
        return isMacOSXVerionOrLater(LEOPARD_MAJOR_VER, LEOPARD_MINOR_VER);
    }

    /**
     * Check if it's Mac OS X Lion (10.7) or newest
     *
     * @return True - if it's Mac OS X Lion or newest
     */
    public static boolean isMacOSXLionOrLater() {
        return isMacOSXVerionOrLater(LION_MAJOR_VER, LION_MINOR_VER);
    }

    /**
     * Check if it's Mac OS X Catalina (10.15) or newest
     *
     * @return True - if it's Mac OS X Catalina or newest
     */
    public static boolean isMacOSXCatalinaOrLater() {
        return isMacOSXVerionOrLater(CATALINA_MAJOR_VER, CATALINA_MINOR_VER);
    }
    
    /**
     * Check if it's Mac OS X Big Sur (11) or newest
     *
     * @return True - if it's Mac OS X Big Sur or newest
     */
    public static boolean isMacOSBigSurOrLater() {
        boolean isBigSurOrLater = false;
        
        String os = System.getProperty("os.name", "Windows").toLowerCase();       
        if (os.startsWith("mac os x")) {
            // determine version of OS.
            String osVersion = System.getProperty("os.version", ""); //$NON-NLS-1$
            String major = osVersion;
            int ind = osVersion.lastIndexOf(".");
            int first = osVersion.indexOf(".");
            if(ind != first) { // more than one dot present in version
                major = osVersion.substring(0,ind);
            }
            
            // An "a.b.c" version is cut to "a.b" before parsing, so "10.15.7" gives 10.15 (false)
            // and "11.2.3" gives 11.2 (true). A version with at most one dot is parsed as is.
            Double m = Double.valueOf(major);
            if (m > 10.15) {
                isBigSurOrLater = true;
            }
        }   
            
        return isBigSurOrLater;
    }

    /**
     * Check if Mac OS X version is the given one or later
     *
     * @param major
     * @param minor
     * @return True - Mac OS X is MAJOR.MINOR version or MAJOR.(more then MINOR)
     */
    public static boolean isMacOSXVerionOrLater(int major, int minor) {
        boolean ret = false;

        if (getOSType() == OSType.MAC) {
            // determine version of OS.
            String osVersion = System.getProperty("os.version", "");

            // detect 10.x part
            int ind = osVersion.indexOf(".");
            if (ind > 0) {
                String _major = osVersion.substring(0, ind);
                if (Integer.valueOf(_major) > major) {
                    ret = true;
                } else if (Integer.valueOf(_major) == major) {
                    // detect .4 part
                    int ind2 = osVersion.lastIndexOf(".");
                    String _minor = ""; //$NON-NLS-1$
                    if(ind2 > (ind)) {
                        _minor = osVersion.substring(ind + 1, ind2);
                    }
                    else {
                        _minor = osVersion.substring(ind + 1);
                        if (_minor.length() == 0) {
                            _minor = "0";
                        }
                    }


                    if (Integer.valueOf(_minor) >= minor) {
                        ret = true;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Check if it's Windows Vista
     *
     * @return True - if it's Windows Vista
     */
    public static boolean isWindowsVista() {
        boolean ret = false;

        // determine operating system.
        String os = System.getProperty("os.name", "Windows").toLowerCase();
        // The "vista" test uses > 0, so it must appear after the first character of the name.
        if (os.indexOf("win") >= 0 && os.indexOf("vista") > 0) {
            ret = true;
        }

        return ret;
    }

    /**
     * Check if it's Windows 10
     *
     * @return True - if it's Windows 10
     */
    public static boolean isWindows10() {
        if (getOSType() == OSType.WIN) {
            try {
                String ver = "";

                Process process = Runtime.getRuntime().exec("cmd.exe /c ver");
                try (BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    // Every line of the ver output is scanned. The first digits-dot-digits run on
                    // each line is compared with "10.0".
                    while ((line = br.readLine()) != null) {
                        ver = line;
                        Pattern pattern = Pattern.compile("\\d*\\.\\d*");
                        Matcher matcher = pattern.matcher(ver);
                        if (matcher.find() && "10.0".equals(matcher.group(0))) {
                            return true;
                        }
                    }
                }

            } catch (Exception ex) {
                // Any failure to run or read the command is printed, and the method reports false.
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Check if it's Windows 7
     *
     * @return True - if it's Windows 7
     */
    public static boolean isWindows7() {
        // determine operating system.
        return System.getProperty("os.name", "Windows").toLowerCase().equals("windows 7");
    }

    /**
     * Check if it's Windows XP
     *
     * @return True - if it's Windows XP
     */
    public static boolean isWindowsXP() {
        String os = System.getProperty("os.name", "Windows").toLowerCase();
        return (os.indexOf("win") >= 0 && os.indexOf("xp") > 0);
    }

    /**
     * Check if it is Windows x64
     *
     * @return TRUE - if it's x64 Windows
     */
    public static boolean isX64() {
        // determine architecture.
        String arch = System.getProperty("os.arch", "x86").toLowerCase();
        // Only Windows is considered, and any architecture name other than "x86" counts as 64-bit.
        return (getOSType() == OSType.WIN && !arch.equals("x86"));
    }

    // determine JVM architecture, is it 64 bit Java or 32
    public static boolean is64Bit() {
        // The property defaults to "32", so a JVM without it is treated as 32-bit.
        String prp = System.getProperty("sun.arch.data.model", "32");
        return prp.equals("64");
    }

    /**
     * Get Machine identifier (Win,OS-X,Linux)
     *
     * @return and id of current machine
     */
    public static String getMachineId() {
        switch (getOSType()) {
        case WIN:
            return getWinSerialNumbers();
        case MAC:
            return getMacSerialNumbers();
        case LINUX:
            return getLinuxSerialNumbers();
        }
        // Platforms other than Windows, macOS and Linux have no machine id and get "".
        return "";

    }

    /**
     * Get Platform Name
     *
     * @return platform name (Win,OS-X,Linux)
     */
    public static String getPlatformName() {
        // The name is the enum constant's name, such as WIN or MAC.
        return getOSType().toString();
    }

    // get id of Win machine
    private static String getWinSerialNumbers() {
        String ret = "";
        try {
            // The registry methods are private members of the Preferences implementation class, so
            // they are looked up by name and made accessible. Any reflection failure falls through
            // to the catch and yields "".
            Class<?> j = Preferences.userRoot().getClass();
            Method openKey = j.getDeclaredMethod("WindowsRegOpenKey", int.class,
                    byte[].class, int.class);
            openKey.setAccessible(true);

            Method closeKey = j.getDeclaredMethod("WindowsRegCloseKey",
                    int.class);
            closeKey.setAccessible(true);

            Method queryVal = j.getDeclaredMethod("WindowsRegQueryValueEx",
                    int.class, byte[].class);
            queryVal.setAccessible(true);

            // The native open call returns an int pair: the key handle at NATIVE_HANDLE and the
            // status at ERROR_CODE. The handle is only valid when the status is ERROR_SUCCESS.
            int[] result = (int[]) openKey.invoke(null,
                    HKEY_LOCAL_MACHINE,
                    stringToByteArray("SOFTWARE\\Microsoft\\Cryptography"),
                    KEY_READ | KEY_WOW_KEY);

            if (result[ERROR_CODE] != ERROR_SUCCESS) {
                if (result[ERROR_CODE] == ERROR_FILE_NOT_FOUND) {
                    throw new BackingStoreException(
                            "Not Found error opening key " + "SOFTWARE\\Microsoft\\Cryptography");
                }
                throw new BackingStoreException("Error "
                        + result[ERROR_CODE] + " opening key "
                        + "SOFTWARE\\Microsoft\\Cryptography");
            }

            int hKey = result[NATIVE_HANDLE];

            // read UUID
            byte[] uuid = (byte[]) queryVal.invoke(null, hKey, stringToByteArray("MachineGuid"));
            // The key is closed right after the single query. If the query throws, the catch below
            // returns "" and the close call is not reached.
            closeKey.invoke(null, hKey);
            if (uuid != null) {
                // The registry value comes back as a byte array ending in a terminating byte,
                // which byteArrayToString drops.
                ret = byteArrayToString(uuid);
            }
        } catch (Exception e) {
            ret = "";
        }

        return ret;
    }

    // get id of OSX machine
    private static String getMacSerialNumbers() {

        String ret = "";
        try {
            Process process = Runtime.getRuntime().exec("ioreg -l");
            InputStream iStream = process.getInputStream();

            StringBuilder sb = new StringBuilder();
            int data;
            try {
                while ((data = iStream.read()) != -1) {
                    // Dropping '|' and space turns ioreg's tree lines into plain key=value lines that
                    // Properties can parse. For example, the line |  "IOPlatformUUID" = "X" loads as
                    // key "IOPlatformUUID" with the quotes kept.
                    if ((char) data != '|' && (char) data != ' ') {
                        sb.append((char) data);
                    }
                }
            } finally {
                iStream.close();
                process.destroy();
            }
            ByteArrayInputStream bstrm = new ByteArrayInputStream(sb.toString().getBytes());

            Properties props = new Properties();
            props.load(bstrm);
            // The key must include its quotes, because ioreg prints them and they survive the
            // stripping above.
            String id = props.get("\"IOPlatformUUID\"").toString();
            // cut down out quotes
            id = id.substring(1, id.length() - 1);
            // The value still carries its surrounding quotes, and the line above removes one
            // character from each end.
            ret = id;
        } catch (IOException e) {
            // id stays empty
        }
        return ret;
    }

    private static String getLinuxSerialNumbers() {
        String uuidStr = "";
        BufferedReader reader = null;

        //try to open machine-id from newer version of systemd primarily
        //if it fails, try to use older version of dbus
        File machineIdFile = new File("/etc/machine-id");
        // /etc/machine-id is preferred, and the dbus path is used only when that file does not
        // exist.
        if (!machineIdFile.exists())
            machineIdFile = new File("/var/lib/dbus/machine-id");

        try {
            Process p = Runtime.getRuntime().exec("cat " + machineIdFile.getAbsolutePath());
            InputStream is = p.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is));

            //putting hyphens into UUID format
            String line = reader.readLine();
            if (line == null) {
                return uuidStr;
            }
            StringBuilder uuid = new StringBuilder(line.trim());
            // Hyphens are inserted from the highest offset down, so each insert leaves the earlier
            // offsets unshifted. A 32-character id becomes groups of 8-4-4-4-12 characters.
            uuid.insert(20, '-');
            uuid.insert(16, '-');
            uuid.insert(12, '-');
            uuid.insert(8, '-');

            uuidStr = uuid.toString();
            p.waitFor();
            reader.close();

        } catch (IOException | InterruptedException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing more to do
                }
            }
        }

        return uuidStr;
    }

    private static byte[] stringToByteArray(String s) {
        // The result has one extra trailing zero byte, so it is a null-terminated string for the
        // native registry calls. Each char is cut to its low byte.
        byte[] ret = new byte[s.length() + 1];
        int i = 0;
        for (; i < s.length(); i++) {
            ret[i] = (byte) s.charAt(i);
        }
        ret[i] = 0;
        return ret;
    }

    private static String byteArrayToString(byte[] b) {
        StringBuilder ret = new StringBuilder();
        // The last byte is skipped as the terminator, so an array of length n yields n-1
        // characters.
        for (int i = 0; i < b.length - 1; i++) {
            ret.append((char) b[i]);
        }
        return ret.toString();
    }
}
