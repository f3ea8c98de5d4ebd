/*
 * Fetches a URL with a blocking GET, the default method of HttpURLConnection, and turns every
 * outcome into a string or null.
 */
package com.elrevik.diypi.plugin.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
    /**
     * The body of a 200 answer as UTF-8, else null (other codes and failures alike).
     */
    public static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Five seconds to connect and five for each read, so a silent server fails with an
            // IOException instead of hanging.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies 8 KB blocks until read returns -1 at the end of the stream.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    return new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            } finally {
                // Runs on every return, including the non-200 one.
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
