/*
 * Reports the host operating system, its version and architecture, and a per-machine identifier,
 * all through static methods. getOSType classifies the "os.name" system property once and caches
 * the answer in a shared static field, and the version checks, isX64, getPlatformName and
 * getMachineId build on that cached value. Several checks start external commands (sw_vers,
 * cmd.exe ver, reg query, ioreg, cat), block while reading their output, and catch I/O failures by
 * returning false or an empty string. getMachineId dispatches to one private reader per supported
 * platform, and the MachineIdFormat argument decides whether the id carries labels.
 */
package com.qualara.shared.core_tools.system;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OSInfo {

    /**
     * Platforms getOSType can report; UNKNOWN stands for any os.name that none of the prefix tests
     * match.
     */
    public enum OSType {
        UNKNOWN,
        WIN,
        MAC,
        LINUX,
        AIX,
        HPUX,
        SOLARIS
    }
    
    /**
     * Chooses between labelled output and the bare value; the Linux reader ignores it and returns
     * the same string for both.
     */
    public enum MachineIdFormat {
        LICENSING_FORMAT, // Mac: SN:xxxx UUID:yyyy / Windows: GUID:zzzzz
        INSTRUMENTATION_FORMAT, // Mac: uuid / Windows: zzzzz
    }

    /**
     * Cached result of getOSType, null until the first call; it is not synchronized, but
     * concurrent first calls compute the same value.
     */
    private static OSType sOSType = null;

    /**
     * @return the OSType
     */
    public static OSType getOSType() {
        if (sOSType == null) {
            // A missing os.name defaults to Windows and so classifies as WIN; "win" is matched
            // anywhere in the lowercased name and is tested before every prefix check.
            String osNm = System.getProperty("os.name", "Windows").toLowerCase();
            if (osNm.indexOf("win") >= 0) {
                sOSType = OSType.WIN;
            } else if (osNm.startsWith("mac os x")) {
                sOSType = OSType.MAC;
            } else if (osNm.startsWith("linux")) {
                sOSType = OSType.LINUX;
            } else if (osNm.startsWith("aix")) {
                sOSType = OSType.AIX;
            } else if (osNm.startsWith("hp-ux")) {
                sOSType = OSType.HPUX;
            } else if (osNm.startsWith("sunos")) {
                sOSType = OSType.SOLARIS;
            } else {
                sOSType = OSType.UNKNOWN;
                // The assert only fires when the JVM runs with assertions enabled; otherwise
                // UNKNOWN is cached and returned like any other result.
                assert false; // Throw an exception if development scenario to detect non-supported SPSS OS
            }
        }
        return sOSType;
    }
    
    public static boolean isMacOSXLeopardOrLater() {
        // True on 10.5 and every later version, false on any non-Mac platform, as with the Lion
        // and Catalina checks below.
        final int kLeopardMajorVer = 10; //First version string component: 10
        final int kLeopardMinorVer = 5; //Second version sting component: 5        
        return isMacOSXVerionOrLater(kLeopardMajorVer, kLeopardMinorVer);
    }

    public static boolean isMacOSXLionOrLater() {
        final int kLionMajorVer = 10; // First version string component: 10
        final int kLionMinorVer = 7; // Second version sting component: 7
        return isMacOSXVerionOrLater(kLionMajorVer, kLionMinorVer);
    }

    public static boolean isMacOSXCatalinaOrLater() {
        final int kCatalinaMajorVer = 10; // First version string component: 10
        final int kCatalinaMinorVer = 15; // Second version sting component: 15
        return isMacOSXVerionOrLater(kCatalinaMajorVer, kCatalinaMinorVer);
    }

    public static boolean isMacOSWithFullScreenIssue() {
        boolean hasFullScreenIssue = false;
        // Tests os.name directly instead of going through getOSType, then asks sw_vers for the
        // product version, because this check compares decimals rather than the integer components
        // that isMacOSXVerionOrLater reads from os.version.
        if (System.getProperty("os.name", "Windows").toLowerCase().startsWith("mac os x")) {
            String osVersion = null;
            Path macProductVersionPath = Paths.get("/usr/bin/sw_vers");
            if (Files.isExecutable(macProductVersionPath)) {
                ProcessBuilder pb = new ProcessBuilder();
                pb.command(macProductVersionPath.toString(), "-productVersion");  
                try {
                    Process proc = pb.start();
                    // The single output line is read only after the process exits with status 0;
                    // any other status leaves osVersion null and the result false.
                    int ret = proc.waitFor();
                    if(0 == ret) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                        osVersion = br.readLine();
                    }
                } catch (IOException | InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            if (null != osVersion) {
                int lastDotIndex = osVersion.lastIndexOf(".");
                int firstDotIndex = osVersion.indexOf(".");
                // Keeps at most "major.minor": "11.2.3" has dots at 2 and 4, so it becomes "11.2";
                // "11.2" and "11" have equal first and last dot indexes and are kept unchanged.
                osVersion = ((lastDotIndex != firstDotIndex) ? osVersion.substring(0, lastDotIndex) : osVersion);
                // The range is exclusive at both ends, so "10.15" gives false, "11.2" gives true
                // and "11.3" gives false.
                hasFullScreenIssue = (Double.valueOf(osVersion) > 10.15 && Double.valueOf(osVersion) < 11.3);
            }
        }
        return hasFullScreenIssue;
    }

    /**
     * Parses os.version as major.minor[.patch]; with (10, 7), "10.15.7" yields major 10, minor 15,
     * so true, while "11.2" returns true from the major alone. A value without a dot, or one
     * starting with a dot, leaves the result false.
     */
    public static boolean isMacOSXVerionOrLater(final int majorVer, final int minorVer) {
        boolean isLater = false;
        if (getOSType() == OSType.MAC) {
            final String osVersion_key = "os.version";
            String osVersion = System.getProperty(osVersion_key, "");
            int firstDotIndex = osVersion.indexOf(".");
            if (firstDotIndex > 0) {
                String data = osVersion.substring(0, firstDotIndex);
                int majorVersion = Integer.valueOf(data);
                if (majorVersion > majorVer) {
                    isLater = true;
                } else if (majorVersion == majorVer) {
                    // if the major version requested is same examine the minor version we requested
                    int lastDotIndex = osVersion.lastIndexOf(".");

                    if (lastDotIndex > firstDotIndex) {
                        // With three components the minor is the text between the first and last
                        // dots, e.g. "15" from "10.15.7".
                        String minorVersionData = osVersion.substring(firstDotIndex + 1, lastDotIndex);
                        int minorVersion = Integer.valueOf(minorVersionData);
                        if (minorVersion >= minorVer) {
                            isLater = true;
                        }
                    } else {

                        // With two components the minor is everything after the dot; a trailing
                        // dot such as "10." counts as minor 0.
                        String minorVersionData = osVersion.substring(firstDotIndex + 1);
                        if (minorVersionData.length() == 0) {
                            minorVersionData = "0";
                        }
                        int minorVersion = Integer.valueOf(minorVersionData);
                        if (minorVersion >= minorVer) {
                            isLater = true;
                        }

                    }
                }
            }
        }
        return isLater;
    }

    public static boolean isWindowsVista() {
        String osNM = System.getProperty("os.name", "Windows").toLowerCase(); //should be "windows vista"
        // The index must be above 0 because "vista" follows "windows " in the name.
        return (osNM.indexOf("win") >= 0) && (osNM.indexOf("vista") > 0);
    }

    public static boolean isWindows10() {
        if (getOSType() != OSType.WIN) {
            return false;
        }
        
        boolean isWindows10 = false;
        try {
            Runtime rt = Runtime.getRuntime();
            // Scans each line of the "ver" output for its first digits-dot-digits run and stops
            // when that run is "10.0", e.g. from a line ending "[Version 10.0.19045.1234]"; lines
            // without such a run are skipped.
            Process proc = rt.exec("cmd.exe /c ver");
            try (BufferedReader stdInput = new BufferedReader(new InputStreamReader(proc.getInputStream()))) {
                String s = "";
                while ((s = stdInput.readLine()) != null) {
                    Pattern pattern = Pattern.compile("\\d*\\.\\d*");
                    Matcher matcher = pattern.matcher(s);
                    if (matcher.find()) {
                        String group = matcher.group(0);
                        if ("10.0".equals(group)) {
                            isWindows10 = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isWindows10;
    }
    
    public static boolean isWindows7() {
        final String osNM = System.getProperty("os.name", "Windows").toLowerCase();
        // Requires an exact name match, unlike the Vista and XP checks, which test for substrings.
        return osNM.equals("windows 7");
    }

    public static boolean isWindowsXP() {
        String osNM = System.getProperty("os.name", "Windows").toLowerCase(); // should be "windows xp"
        return (osNM.indexOf("win") >= 0) && (osNM.indexOf("xp") > 0);
    }

    public static boolean isX64() {
        String hardwareArchitecture = System.getProperty("os.arch", "x86").toLowerCase();
        // True only on Windows with any os.arch other than "x86", e.g. "amd64"; a missing os.arch
        // defaults to "x86" and yields false.
        return (getOSType() == OSType.WIN) && !(hardwareArchitecture.equals("x86"));
    }

    public static boolean is64Bit() {
        // Reads the JVM's data model rather than the OS's; when the property is absent it defaults
        // to "32" and the result is false.
        return System.getProperty("sun.arch.data.model", "32").equals("64");
    }

    public static String getMachineId(MachineIdFormat idFormat) {
        // AIX, HPUX, SOLARIS and UNKNOWN match no case and fall through to the empty string.
        switch (getOSType()) {
            case WIN:
                return getWinSerialNumbers(idFormat);
            case MAC:
                return getMacSerialNumbers(idFormat);
            case LINUX:
                return getLinuxSerialNumbers(idFormat);
        }
        return ""; // If we have unsupported OS
    }

    public static String getPlatformName() {
        // Returns the enum constant's name, e.g. "MAC" or "UNKNOWN".
        return OSInfo.getOSType().toString();
    }

    private static final int HKEY_LOCAL_MACHINE = 0x80000002;
    private static final int KEY_READ = 0x20019;
    private static final int KEY_WOW_KEY = 0x0100;
    private static final int NATIVE_HANDLE = 0;
    private static final int ERROR_CODE = 1;
    private static final int ERROR_SUCCESS = 0;
    private static final int ERROR_FILE_NOT_FOUND = 2;

    /**
     * After collapsing runs of spaces, any output line containing the value name is split and its
     * third field kept only if it is 36 characters long, e.g. "MachineGuid REG_SZ <36-char id>"; a
     * later matching line overwrites an earlier one. Returns "" when nothing matches and null when
     * the command cannot be run or read.
     */
    private final static String readFromRegistry(final String key, final String value) {
        String result = "";
        try {
            Process process = Runtime.getRuntime().exec("reg query \"" + key + "\" /v " + value);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim().replaceAll(" +", " ");
                if (line.contains(value)) {
                    String[] arr = line.split(" ");
                    if (arr != null && arr.length >= 3) {
                        String machineGuid = arr[2];
                        if (machineGuid.length() == 36) {
                            result = machineGuid;
                        }
                    }
                }
            }
            // Waiting only after stdout is drained means the child is never left blocked on a full
            // output pipe while this thread waits.
            process.waitFor();
            reader.close();
            process.destroy();
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * A null or wrong-length registry result is turned into an exception so that both failure
     * paths end in the same catch and return "".
     */
    private static String getWinSerialNumbers(MachineIdFormat idFormat) {
        final String prefix = (idFormat == MachineIdFormat.LICENSING_FORMAT) ? "GUID:" : "";
        String serial = "";
        try {
            final String machineGuid = readFromRegistry("HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Cryptography", "MachineGuid");
            if (machineGuid != null && machineGuid.length() == 36) {
                serial = prefix + machineGuid;
            } else {
                throw new BackingStoreException("Error opening key MachineGuid");
            }
        } catch (Exception ex) {
            serial = "";
        }
        return serial;
    }

    private static String getMacSerialNumbers(MachineIdFormat idFormat) {
        String serial;
        try {
            // Every byte of the ioreg output is kept except '|' and space, so a line such as |
            // "IOPlatformUUID" = "ABC" becomes "IOPlatformUUID"="ABC" for Properties to parse.
            Process proc = Runtime.getRuntime().exec("ioreg -l");
            InputStream streamInput = proc.getInputStream();

            StringBuilder macSerial = new StringBuilder();

            int b;
            while ((b = streamInput.read()) != -1) {
                if (((char) b != '|') && ((char) b != ' ')) {
                    macSerial.append(((char) b));
                }
            }
            streamInput.close();
            proc.destroy();
            
            ByteArrayInputStream bais = new ByteArrayInputStream(macSerial.toString().getBytes());
            Properties prop = new Properties();
            // Properties.load splits each line at '=', so the keys and values both keep their
            // double quotes, and a key that appears more than once keeps its last value.
            prop.load(bais);

            if (idFormat == MachineIdFormat.INSTRUMENTATION_FORMAT) {
                String uuid = prop.get("\"IOPlatformUUID\"").toString();
                if (null != uuid && uuid.length() > 1) {
                    // Strips the surrounding quotes, turning the stored value "ABC" with quotes
                    // into ABC.
                    uuid = uuid.substring(1, uuid.length() - 1);
                    serial = uuid;
                } else {
                    serial = "";
                }
            } else {
                // The licensing form is "SN:<serial> UUID:<uuid>"; when the serial is too short
                // the string begins directly with " UUID:".
                String serialNumber = prop.get("\"IOPlatformSerialNumber\"").toString();
                if (null != serialNumber && serialNumber.length() > 1) {
                    serialNumber = serialNumber.substring(1, serialNumber.length() - 1);
                    serial = "SN:" + serialNumber;
                } else {
                    serial = "";
                }

                String uuid = prop.get("\"IOPlatformUUID\"").toString();
                if (null != uuid && uuid.length() > 1) {
                    uuid = uuid.substring(1, uuid.length() - 1);
                    serial += " UUID:" + uuid;
                }
            }
        } catch (IOException ex) {
            serial = "";
        }
        return serial;
    }

    /**
     * Prefers /etc/machine-id and falls back to the dbus path, reads its first line through cat,
     * and hyphenates it; idFormat has no effect here.
     */
    private static String getLinuxSerialNumbers(MachineIdFormat idFormat) {
        String serial = "";
        File machineIdFile = new File("/etc/machine-id");
        if (!machineIdFile.exists()) {
            machineIdFile = new File("/var/lib/dbus/machine-id");
        }
        BufferedReader sr = null;
        try {
            //read the machine id with the command: cat <path to file>
            Process proc = Runtime.getRuntime().exec("cat " + machineIdFile.getAbsolutePath());
            InputStream streamInput = proc.getInputStream();
            sr = new BufferedReader(new InputStreamReader(streamInput));
            // readLine returns null on empty output, so this line throws NullPointerException,
            // which the catch turns into an empty id.
            StringBuilder sbLicServer = new StringBuilder(sr.readLine().trim());
            // Inserting from the highest offset down keeps lower offsets valid; 32 hex chars
            // become 8-4-4-4-12, e.g. positions 20,16,12,8 yield a 36-char GUID-style id. Input
            // shorter than 20 chars throws StringIndexOutOfBoundsException, which the catch turns
            // into an empty id.
            sbLicServer.insert(20, "-");
            sbLicServer.insert(16, "-");
            sbLicServer.insert(12, "-");
            sbLicServer.insert(8, "-");
            serial = sbLicServer.toString();
            // The process is waited on only after its single line has been read.
            proc.waitFor();
        } catch (IOException | InterruptedException | RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // Closing in finally releases the reader whether the read succeeded or threw.
            if (sr != null) {
                try {
                    sr.close();
                } catch (IOException ex) {
                    // nothing more to do
                }
            }
        }
        return serial;
    }

    /**
     * Each char is cut to its low 8 bits and a trailing 0 byte is appended, so "ab" becomes {97,
     * 98, 0}, one longer than the string.
     */
    private static byte[] stringToByteArray(String str) {
        byte[] byteArray = new byte[str.length() + 1];
        for (int i = 0; i < str.length(); i++) {
            byteArray[i] = (byte) str.charAt(i);
        }
        byteArray[str.length()] = 0;
        return byteArray;
    }

    private static String byteArrayToString(byte[] byteArray) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < byteArray.length - 1; i++) {
            builder.append((char) ((int) byteArray[i]));
        }
        return builder.toString();
    }
}
