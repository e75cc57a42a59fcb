/*
 * Repeatedly POSTs a fixed 153600-byte payload over HTTPS to one URL, for about eight seconds from
 * the start of run. Each pass opens a new connection and restricts hostname checks to the host
 * parsed from the URL. It writes the payload, waits for the response code and then adds the
 * upload's size in kilobytes to the static counter HttpUploadTest.uploadedKByte. Any exception
 * ends the loop, and uploads already counted stay in the total.
 */
package com.cyrifen.vpn.services.Speed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.StringReader;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

class HttpUploadSpeedThread extends Thread {
    URL url;

    public HttpUploadSpeedThread(URL url) {
        this.url = url;
    }

    @Override
    public void run() {
        // This payload is sent in every request.
        final byte[] buffer = new byte[153600];
        // Taken once before the loop, so the eight-second limit covers all requests together, not
        // each one.
        final long start = System.currentTimeMillis();
        try {
            while (true) {
                StringReader inputReader = new StringReader(url.toString());
                BufferedReader myReader = new BufferedReader(inputReader);
                // Host part of the URL, between the scheme and the port
                String urlHost = myReader.readLine().split("://")[1].split(":")[0];

                // The cast needs an https URL; a plain http URL throws ClassCastException, which
                // the catch below turns into the end of the thread.
                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                SSLSocketFactory sslSocketFactory;
                sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
                conn.setSSLSocketFactory(sslSocketFactory);
                // Accept the peer when its name is the host taken from the URL and its certificate matches that name
                final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                conn.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession session) {
                        if (s.equals(urlHost)) {
                            return defaultVerifier.verify(s, session);
                        } else {
                            return false;
                        }
                    }
                });

                conn.connect();
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                dos.write(buffer, 0, buffer.length);
                dos.flush();
                // Blocks until the server answers, so a request is counted only after the whole
                // payload has been accepted.
                conn.getResponseCode();
                HttpUploadTest.uploadedKByte += buffer.length / 1024.0;
                dos.close();
                conn.disconnect();
                long now = System.currentTimeMillis();
                // Checked only after a request finishes, so at least one upload is made and the
                // last one can run past eight seconds.
                if ((now - start) / 1000.0 >= 8)
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
