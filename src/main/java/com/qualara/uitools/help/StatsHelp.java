package com.qualara.uitools.help;

/**
 * Shows topics of the product help. The help is served from the address in the system property
 * "uitools.help.url" (a topic opens as &lt;url&gt;/&lt;book&gt;/&lt;topic&gt;.htm in the
 * browser); without it no help is installed and nothing is shown.
 */
public class StatsHelp {

    /** The help books. */
    public enum Book {
        BASE, TUTORIAL
    }

    private static final StatsHelp sInstance = new StatsHelp();

    public static StatsHelp getStatsHelp() {
        return sInstance;
    }

    public void showHelp(Book book, String topicId) {
        String base = System.getProperty("uitools.help.url");
        if (base != null && topicId != null) {
            BrowserLaunch.getBrowserLaunch().openURL(base + "/" + book.name().toLowerCase(java.util.Locale.ROOT) + "/" + topicId + ".htm");
        }
    }
}
