/*
 * Thin wrapper that opens one HttpURLConnection per request. get builds the connection, moved to
 * the shared endpoint when one is set, with fixed timeouts and redirects off. header adds request
 * properties. The first call to code, ok, message, stream or body sends the request and reads the
 * reply.
 */
package com.dalsanex.hcnxbase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET request over HttpURLConnection. Headers are set before the first read (ok, code, stream,
 * body), which sends it. Redirects are not followed.
 */
public class HNHttpRequest {
    /**
     * Static, so it applies to every request created after setEndpoint, from any caller, until it
     * is reset to null.
     */
    private static String endpoint;
    private final HttpURLConnection connection;

    private HNHttpRequest(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Sends every request to this scheme://host[:port] instead of the one in its URL (a test or
     * staging server); null restores the URLs' own hosts.
     */
    public static void setEndpoint(String schemeHostPort) {
        endpoint = schemeHostPort;
    }

    public static HNHttpRequest get(String url) throws IOException {
        URL target = new URL(url);
        if (endpoint != null) {
            // Only the URL's file part, its path and query, is kept; scheme, host and port come
            // from the endpoint, and any fragment is dropped.
            target = new URL(new URL(endpoint), target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setInstanceFollowRedirects(false);
        // Fifteen seconds to connect and fifteen seconds to wait for data.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        return new HNHttpRequest(connection);
    }

    /**
     * Call this before any reading method, because HttpURLConnection refuses new request
     * properties once it has connected.
     */
    public HNHttpRequest header(String name, String value) {
        connection.setRequestProperty(name, value);
        return this;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    public int code() throws IOException {
        return connection.getResponseCode();
    }

    /**
     * Only exactly 200 counts, so a 201 or 204 answer reads as not ok.
     */
    public boolean ok() throws IOException {
        return code() == HttpURLConnection.HTTP_OK;
    }

    public String message() throws IOException {
        return connection.getResponseMessage();
    }

    public InputStream stream() throws IOException {
        // Codes of 400 and above read the error stream, which is null when the server sent no
        // body. 3xx replies come back as they are, because redirects are off.
        return code() < 400 ? connection.getInputStream() : connection.getErrorStream();
    }

    public String body() throws IOException {
        InputStream in = stream();
        // A missing error stream yields an empty body instead of a NullPointerException.
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The bytes are always decoded as UTF-8, whatever charset the response declares.
        return out.toString("UTF-8");
    }
}
