// Stand-in for the map SDK's HTTP helper: a GET or POST over HttpURLConnection that reads the
// whole answer.
package com.didi.hawaii.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtil {

    public static class NetResponse {
        public byte[] bytResponse;
    }

    public static NetResponse doGet(String url) throws IOException {
        return send((HttpURLConnection) new URL(url).openConnection(), null);
    }

    public static NetResponse doPost(String url, byte[] content) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        return send(connection, content);
    }

    private static NetResponse send(HttpURLConnection connection, byte[] content) throws IOException {
        try {
            if (content != null) {
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(content);
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            NetResponse response = new NetResponse();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                response.bytResponse = bytes.toByteArray();
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
