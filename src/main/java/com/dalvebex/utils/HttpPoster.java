/*
 * Sends a byte array as an HTTP POST with 10-second connect and read timeouts and returns the
 * decompressed response body as a string, or an empty string for any status other than 200.
 */
package com.dalvebex.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP POST 请求
 *
 */
public final class HttpPoster {
    public static String postRequest(String urlStr, byte[] postData)
            throws IOException {
        String responseTxt = "";
        URL url = new URL(urlStr);
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        urlConn.setRequestMethod("POST");
        urlConn.setConnectTimeout(10 * 1000);
        urlConn.setReadTimeout(10 * 1000);
        urlConn.setDoInput(true);
        urlConn.setDoOutput(true);
        urlConn.setRequestProperty("Accept-Encoding", "gzip");
        urlConn.getOutputStream().write(postData);
        urlConn.getOutputStream().flush();
        urlConn.getOutputStream().close();

        if (HttpURLConnection.HTTP_OK == urlConn.getResponseCode()) {
            // The body is always passed through GzipUtil.gzipDecompress, whatever Content-Encoding
            // the server sent, and its IOException is rethrown after printing. The result is
            // decoded with the platform default charset.
            byte[] resBytes = readAllBytes(urlConn.getInputStream());
            byte[] unzipBytes = null;
            try {
                unzipBytes = GzipUtil.gzipDecompress(resBytes);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
            responseTxt = new String(unzipBytes);
        } else {
            responseTxt = "";
        }
        return responseTxt;
    }

    private static byte[] readAllBytes(InputStream input)
            throws IOException {
        // Reads to end of stream and closes input in the finally block even when a read fails.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[1024];
            int len;
            while ((len = input.read(buf)) != -1) {
                output.write(buf, 0, len);
            }
        } finally {
            input.close();
        }
        output.close();
        return output.toByteArray();
    }
}
