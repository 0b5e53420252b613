package com.qualara.shared.export;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.DefaultFontMapper;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.stream.Stream;

/**
 * Class <code>ITextPdfFontMapper</code> works as a table of conversions from a
 * <code>java.awt.Font</code> to iText font resources
 * <code>com.lowagie.text.pdf.BaseFont</code>. This class inherits from
 * com.lowagie.text.pdf.DefaultFontMapper, the reason of inheriting from this
 * class instead of implementing <code>com.lowagie.text.pdf.FontMapper</code> is
 * that this way this class inherits some handy methods for the conversion from
 * java.awt.Font to com.lowagie.text.pdf.BaseFont and it also inherits some
 * utility classes like <code>DefaultFontMapper.BaseFontParameters</code> that
 * are very handy for handling font name and style informations.
 *
 */
public class ITextPdfFontMapper extends DefaultFontMapper {

    /**
     * java.util.Properties read from the JRE font configuration file.
     */
    private static Properties sFontConfigProps = null;

    /**
     * Decide whether fonts will be embedded or not.
     */
    private boolean embedFont;

    /**
     * Fixed at construction. It selects the CJK fallback fonts and the charset suffix of
     * fontconfig keys.
     */
    private Locale locale;

    public enum OSType {
        UNKNOWN, WIN, MAC, LINUX, AIX, HPUX, SOLARIS
    };

    /**
     * Inner, non-static class, so new OSInfo() needs an enclosing mapper instance.
     */
    public class OSInfo {
        public OSInfo() {
        }

        public OSType getOSType() {
            // A missing os.name defaults to "Windows", so it maps to WIN.
            String osName = System.getProperty("os.name", "Windows");
            osName = osName.toLowerCase();
            OSType os_type = OSType.UNKNOWN;
            if (osName.startsWith("win")) {
                os_type = OSType.WIN;
            } else if (osName.startsWith("mac os x")) {
                os_type = OSType.MAC;
            } else if (osName.startsWith("linux")) {
                os_type = OSType.LINUX;
            } else if (osName.startsWith("aix")) {
                os_type = OSType.AIX;
            } else if (osName.startsWith("hp-ux")) {
                os_type = OSType.HPUX;
            } else if (osName.startsWith("sunos")) {
                os_type = OSType.SOLARIS;
            } else {
                // With assertions off, an unrecognised name falls through to UNKNOWN. With -ea it
                // throws AssertionError.
                assert (false); // unknown osName
            }
            return os_type;
        }
    };

    /**
     * Constructs a class with only the parameter <code>embedded</code> defining
     * whether the fonts will be embedded or not. It uses the
     * <code>Locale.getDefault()</code> for obtaining the local configuration.
     *
     * @param embedded boolean that decides whether the fonts will be embedded or
     * not when writing in the output.
     * @see #ITextPdfFontMapper(boolean,Locale locale)
     */
    public ITextPdfFontMapper(boolean embedded) {
        // The default locale is read once; later changes to Locale.getDefault() do not affect this
        // mapper.
        this(embedded, Locale.getDefault());
    }

    /**
     * Constructs a class with with the parameters <code>embedded</code> defining
     * whether the fonts will be embedded or not and the <code>locale</code> to
     * read the font configuration. It inserts the appropriate font directories
     * and the appropriate font names and aliases.
     *
     * @param embedded boolean that decides whether the fonts will be embedded or
     * not when writing in the output.
     * @param locale the java.util.Locale that defines where most of the settings
     * are located.
     */
    public ITextPdfFontMapper(boolean embedded, Locale locale) {
        super();
        // Must be set before insertFontDirectories: insertDirectory calls back into insertNames,
        // which copies embedFont into every registered font.
        this.embedFont = embedded;
        this.locale = locale;
        // Load font path and generate font alias tables
        insertFontDirectories();
    }

    /**
     * Method overrided from
     * <code>com.lowagie.text.pdf.DefaultFontMapper</code>. Inserts the font
     * names of <code>fi</code> into the table of fonts, so later the conversion
     * can be used.
     *
     * @param fi <code>Object[]</code> returned by
     * <code>BaseFont.getAllFontNames</code> containing all fontName information.
     * @param path String defining the real path to the font file.
     */
    @Override
    public void insertNames(Object[] fi, String path) {
        // Each row is used as language id at index 2 and name at index 3.
        String[][] fontNames = (String[][]) fi[2];
        String mainName = null;

        // prefer the name in language id 1033 (US English)
        for (String[] fn : fontNames) {
            // Language ids are compared as strings, so only the exact text "1033" matches.
            if (fn[2].equals("1033")) {
                mainName = fn[3];
                break;
            }
        }

        if (mainName == null) {
            // With no 1033 row, the first row's name is used; an empty name table throws
            // ArrayIndexOutOfBoundsException here.
            mainName = fontNames[0][3];
        }

        // for each font in the table of fontNames put the alias
        if (getMapper().get(mainName) == null) {
            // The first font file registered under a main name wins; later files with the same
            // name only add aliases.
            DefaultFontMapper.BaseFontParameters p = new DefaultFontMapper.BaseFontParameters(
                    path);
            p.embedded = embedFont;
            this.putName(mainName, p);
        }
        // Every name variant, plus fi[0], becomes an alias of mainName so lookups by any of them
        // reach the same file.
        for (String[] fn : fontNames) {
            putAlias(fn[3], mainName);
        }
        putAlias(fi[0].toString(), mainName);
    }

    private Locale getFontLocale() {
        return this.locale;
    }

    /**
     * Only en, fr, de, it and es count as western; every other language goes through the CJK path
     * in awtToPdf.
     */
    private boolean isNonWesternLocale() {
        String lang = getFontLocale().getLanguage();
        if (lang.equalsIgnoreCase("en") || lang.equalsIgnoreCase("fr")
                || lang.equalsIgnoreCase("de") || lang.equalsIgnoreCase("it")
                || lang.equalsIgnoreCase("es")) {
            return false;
        }
        return true;
    }

    /**
     * Method overrided from
     * <code>com.lowagie.text.pdf.DefaultFontMapper</code>. Converts the
     * java.awt.Font <code>font</code> into a com.lowagie.text.pdf.BaseFont
     * using the font resources inside PDF files managed by this class.
     *
     * @param font java.awt.Font given to be mapped.
     */
    @Override
    public BaseFont awtToPdf(Font font) {
        try {
            Locale locale = this.getFontLocale();
            String language = locale.getLanguage();
            BaseFont f = null;
            // if the locale is non-western and we have a mapping of the wished font
            // then use that mapping.
            if (this.isNonWesternLocale()) {
                OSType ostype = new OSInfo().getOSType();
                // Returns null when the physical name was never registered by insertNames or as an
                // alias.
                DefaultFontMapper.BaseFontParameters p = this
                        .getBaseFontParameters(logicalToPhysicalFontFamily(
                                        font.getFamily(), font.getStyle(),
                                        locale));
                if (p != null) {
                    // Identity-H addresses glyphs directly, which keeps CJK text from a registered
                    // font file usable.
                    f = BaseFont.createFont(p.fontName, BaseFont.IDENTITY_H,
                            p.embedded, p.cached, p.ttfAfm, p.pfb);
                } else {
                    // Built-in CJK fonts are tried only off Windows. zh with a country other than
                    // CN or TW, such as zh_HK, leaves f null and falls to the default mapping.
                    if (ostype != OSType.WIN) {
                        if (language.equalsIgnoreCase("zh")) {
                            // Chinese language
                            if (locale.toString().equalsIgnoreCase("zh_CN")) {
                                // Simplified Chinese used in Mainland China
                                f = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", this.embedFont);
                            } else if (locale.toString().equalsIgnoreCase("zh_TW")) {
                                // traditional chinese used in Taiwan/Hong
                                // Kong/Macau
                                f = BaseFont.createFont("MHei-Medium", "UniCNS-UCS2-H", this.embedFont);
                            }
                        } else if (language.equalsIgnoreCase("ja")) {
                            // Japanese
                            f = BaseFont.createFont("KozMinPro-Regular", "UniJIS-UCS2-H",
                                    this.embedFont);
                        } else if (language.equalsIgnoreCase("ko")) {
                            // Korean
                            f = BaseFont.createFont("HYGoThic-Medium", "UniKS-UCS2-H",
                                    this.embedFont);
                        }
                    }

                }
            }

            // otherwise fall back to the default mapping.
            if (f == null) {
                // Reached for western locales and for any non-western case that found no font.
                f = super.awtToPdf(font);
            }
            return f;
        } catch (Exception e) {
            // Any failure, including font creation, is logged and retried with the default
            // mapping. An exception thrown there propagates.
            e.printStackTrace();
            return super.awtToPdf(font);
        }
    }

    /**
     * Converts a Java logical font family to the physical font as defined in
     * the properties file <code>fontconfig.properties.src</code>.
     *
     * @param lfName String that contains the name of the logical font to be
     * converted. It should be one of the names contained in the array {"Dialog",
     * "DialogInput", "Serif", "SansSerif", "MonoSpaced"}, but if it does not
     * have any of these the property will not override it.
     * @param style the style <code>Font.STYLE_BOLD, Font.STYLE_ITALIC</code> of
     * the font to be delivered.
     * @param locale the Locale to match the properties defined in the java
     * <code>fontconfig.properties.src</code> file to the correct
     * <code>Locale</code>
     * @return the String defining the correct font in the property
     * <code>fontconfig.properties.src</code>
     */
    public static String logicalToPhysicalFontFamily(final String lfName,
            int style, Locale locale) {
        // Names other than the five logical families are returned unchanged.
        String pName = lfName; /* No override unless we found one */
        // Case-sensitive: only these exact spellings, such as "Monospaced", are looked up.
        if (lfName.equals("Serif") || lfName.equals("SansSerif")
                || lfName.equals("Monospaced") || lfName.equals("Dialog")
                || lfName.equals("DialogInput")) {
            Properties props = getFontConfigProperties();
            if (props != null) {
                // Example: "SansSerif", Font.BOLD, Hebrew locale gives key
                // "sansserif.bold.hebrew".
                String key = buildPropKey(lfName, style, locale);
                String val = props.getProperty(key);
                if (val != null) {
                    pName = val;
                }
            }
        }
        return pName;
    }

    /**
     * Returns the <code>fontconfig.properties.src</code> containing the
     * properties for the font configuration. Once loaded, the same
     * <code>Properties</code> object is returned on every call.
     *
     * @return a <code>java.util.Properties</code> containing the whole set of
     * properties read from the <code>fontconfig.properties.src</code>
     */
    private static Properties getFontConfigProperties() {
        // The result is cached; after a failure it is an empty Properties, so the file is not
        // retried (Java 17 on Linux has no such file).
        if (sFontConfigProps != null) {
            return sFontConfigProps;
        }

        FileInputStream inStream = null;
        Properties props = null;
        try {
            String jHome = System.getProperty("java.home");
            String pName;
            // java.home may or may not end with a separator; both branches give
            // .../lib/fontconfig.properties.src.
            if (!jHome.endsWith(File.separator)) {
                pName = jHome + File.separator + "lib" + File.separator + "fontconfig.properties.src";
            } else {
                pName = jHome + "lib" + File.separator + "fontconfig.properties.src";
            }
            File propFile = new File(pName);
            inStream = new FileInputStream(propFile);
            props = new Properties();
            props.load(inStream);
            sFontConfigProps = props;
        } catch (IOException e) {
            // A missing or unreadable file, FileNotFoundException included, yields no properties,
            // and callers keep the logical name.
            sFontConfigProps = props = new Properties();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return props;
    }

    /**
     * Loads all the directories containing fonts in the current system. It
     * inserts them to initiate the Font Aliases table, depending on the
     * current OS.
     */
    private void insertFontDirectories() {
        List<String> alDirs = new ArrayList<String>();
        OSType os_type = new OSInfo().getOSType();
        String home = System.getProperty("user.home");
        // The platform's system and per-user font folders. AIX, HP-UX, Solaris and UNKNOWN add no
        // directories and rely on the default mapping.
        if (os_type == OSType.WIN) {
            alDirs.add(System.getenv("WINDIR") + "\\Fonts");
            alDirs.add(System.getenv("LOCALAPPDATA") + "\\Microsoft\\Windows\\Fonts");
        } else if (os_type == OSType.LINUX) {
            alDirs.add("/usr/share/fonts");
            alDirs.add("/usr/local/share/fonts");
            alDirs.add(home + "/.local/share/fonts");
            alDirs.add(home + "/.fonts");
        } else if (os_type == OSType.MAC) {
            alDirs.add("/System/Library/Fonts");
            alDirs.add("/Library/Fonts");
            alDirs.add(home + "/Library/Fonts");
        }
        // Each folder is scanned with its subfolders, since insertDirectory reads one folder only;
        // folders that do not exist or cannot be read are skipped.
        for (String s : alDirs) {
            try (Stream<Path> dirs = Files.walk(Paths.get(s))) {
                dirs.filter(Files::isDirectory).forEach(d -> insertDirectory(d.toString()));
            } catch (IOException | UncheckedIOException e) {
                // skipped
            }
        }
    }

    /**
     * Builds the key for the <code>fontconfig.properties.src</code> based in the
     * display style ("plain", "bold", "italic", "bolditalic"), and the charset
     * that can be determined by the Locale of the program. The original format
     * of the call to this property is such as:
     *
     * Font e.g.: SansSerif.bold.hebrew.
     *
     * @param lfName String defining the name of the logical font in Java
     * environment.
     * @param style the display style of the font
     * ("plain","bold","italic","bolditalic").
     * @param locale the Locale to obtain the alphabet from.
     * @return String containing the name of the mapping of the font file
     */
    private static String buildPropKey(String lfName, int style, Locale locale) {
        lfName = lfName.toLowerCase(Locale.US);
        String key;
        // Both bits are tested first so bold italic is not caught by the bold-only branch.
        if ((style & (Font.BOLD | Font.ITALIC)) == (Font.BOLD | Font.ITALIC)) {
            key = lfName + ".bolditalic";
        } else if ((style & Font.BOLD) == Font.BOLD) {
            key = lfName + ".bold";
        } else if ((style & Font.ITALIC) == Font.ITALIC) {
            key = lfName + ".italic";
        } else {
            key = lfName + ".plain";
        }
        // append the charset suffix for the locale's language
        if (locale.getLanguage().equals("zh") && locale.getCountry().equals("CN")) {
            key += ".chinese-ms936";
        } else if (locale.getLanguage().equals("zh")) {
            key += ".chinese-ms950";
        } else if (locale.getLanguage().equals("ja")) {
            key += ".japanese";
        } else if (locale.getLanguage().equals("ko")) {
            key += ".korean";
        } else if (locale.getLanguage().equals(new Locale("he", "", "").getLanguage())) {
            key += ".hebrew";
        } else {
            key += ".alphabetic";
        }
        // Example: "Serif", Font.BOLD | Font.ITALIC, Locale.JAPAN gives
        // "serif.bolditalic.japanese".
        return key;
    }
}
