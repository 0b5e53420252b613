package com.qualara.uitools.developerworks.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Downloads files over HTTP(S).
 */
public class LotusConnectionConnector {

    /** Redirects followed before a download is given up. */
    private static final int MAX_REDIRECTS = 5;

    /**
     * Downloads the address into the file, through the proxy (null: direct), following
     * redirects, also from http to https and back.
     *
     * @return true when the file was written; false when the server answered with an error or
     *         could not be reached
     */
    public static boolean downloadFile(String url, String targetPath, Proxy proxy) {
        try {
            URL current = new URL(url);
            for (int i = 0; i <= MAX_REDIRECTS; i++) {
                HttpURLConnection conn = (HttpURLConnection) (proxy == null ? current.openConnection()
                        : current.openConnection(proxy));
                conn.setInstanceFollowRedirects(false);
                int code = conn.getResponseCode();
                if (code >= 300 && code < 400 && conn.getHeaderField("Location") != null) {
                    current = new URL(current, conn.getHeaderField("Location"));
                    conn.disconnect();
                    continue;
                }
                if (code != HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    return false;
                }
                try (InputStream in = conn.getInputStream()) {
                    Files.copy(in, Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
