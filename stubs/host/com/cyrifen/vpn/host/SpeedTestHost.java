// Stands in for the public speed-test hosts: their host list (served over HTTP) and one host's HTTPS
// download and upload files, all on 127.0.0.1.
package com.cyrifen.vpn.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * start() makes a self-signed certificate for 127.0.0.1 with the JDK's keytool, makes this JVM trust it
 * (default SSLContext and HttpsURLConnection socket factory; close() puts the previous ones back) and
 * serves, on ephemeral ports:
 * <ul>
 * <li>HTTP {@code /hosts.xml}: the host list in the format GetSpeedTestHostsHandler reads, with the client
 * at {@link #CLIENT_LAT}/{@link #CLIENT_LON} and the hosts of {@link #HOSTS}, each one pointing at this
 * HTTPS server. The setting {@code cyrifen.speedtest.hosts} is set to its URL.</li>
 * <li>HTTPS {@code /speedtest/random4000x4000.jpg} and {@code random3000x3000.jpg}: {@link #FILE_BYTES}
 * bytes each; {@code /speedtest/upload.php}: reads and discards the request body.</li>
 * </ul>
 * It may start before Robolectric (the launcher) or inside a test: its TLS provider is the one first in place
 * at start (the JDK's, or Conscrypt, which Robolectric installs first for each test).
 */
public class SpeedTestHost implements AutoCloseable {
    public static final double CLIENT_LAT = 48.14;
    public static final double CLIENT_LON = 11.58;
    /** name, lat, lon, sponsor (the name Speed_Activity shows); the nearest to the client is the second. */
    public static final String[][] HOSTS = {
            {"Lisbon", "38.72", "-9.14", "Far Host"},
            {"Vienna", "48.21", "16.37", "Near Host"},
            {"Oslo", "59.91", "10.75", "Middle Host"},
    };
    public static final int FILE_BYTES = 2 * 1024 * 1024;

    private final HttpServer list;
    private final HttpsServer files;
    private final ExecutorService executor;
    private final SSLContext previousContext;
    private final SSLSocketFactory previousFactory;
    private final File keyStore;

    private SpeedTestHost() throws Exception {
        keyStore = File.createTempFile("speedtest-host", ".p12");
        keyStore.delete();
        char[] password = "changeit".toCharArray();
        Process keytool = new ProcessBuilder(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                "-genkeypair", "-alias", "host", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-keystore", keyStore.getPath(), "-storetype", "PKCS12",
                "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        byte[] keytoolOutput = keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool: " + new String(keytoolOutput, StandardCharsets.UTF_8));
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Sets up the JDK's TLS classes now: done first while Robolectric's Conscrypt is installed, their
        // set-up fails for good (Conscrypt's EC parameters lack the binary curves the JDK lists).
        context.createSSLEngine();

        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "speedtest-host");
            t.setDaemon(true);
            return t;
        });
        InetAddress loopback = InetAddress.getByName("127.0.0.1");

        files = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        files.setHttpsConfigurator(new HttpsConfigurator(context));
        files.setExecutor(executor);
        files.createContext("/speedtest/", this::serveFile);
        files.start();
        String hostPort = "127.0.0.1:" + files.getAddress().getPort();

        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n");
        xml.append("<client lat=\"").append(CLIENT_LAT).append("\" lon=\"").append(CLIENT_LON).append("\"/>\n");
        xml.append("<servers>\n");
        for (int i = 0; i < HOSTS.length; i++) {
            xml.append("<server url=\"http://").append(hostPort).append("/speedtest/upload.php\"")
                    .append(" lat=\"").append(HOSTS[i][1]).append("\" lon=\"").append(HOSTS[i][2]).append('"')
                    .append(" name=\"").append(HOSTS[i][0]).append("\" country=\"Test\"")
                    .append(" sponsor=\"").append(HOSTS[i][3]).append("\" id=\"").append(i + 1).append('"')
                    .append(" host=\"").append(hostPort).append("\"/>\n");
        }
        xml.append("</servers>\n</settings>\n");
        byte[] listBody = xml.toString().getBytes(StandardCharsets.UTF_8);

        list = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        list.setExecutor(executor);
        list.createContext("/hosts.xml", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, listBody.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(listBody);
            }
        });
        list.start();

        previousContext = SSLContext.getDefault();
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        System.setProperty("cyrifen.speedtest.hosts",
                "http://127.0.0.1:" + list.getAddress().getPort() + "/hosts.xml");
    }

    public static SpeedTestHost start() throws Exception {
        return new SpeedTestHost();
    }

    private void serveFile(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[16384];
            if (path.equals("/speedtest/upload.php")) {
                long size = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    size += n;
                }
                byte[] body = ("size=" + size).getBytes(StandardCharsets.US_ASCII);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else if (path.equals("/speedtest/random4000x4000.jpg") || path.equals("/speedtest/random3000x3000.jpg")) {
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, FILE_BYTES);
                OutputStream out = exchange.getResponseBody();
                for (int left = FILE_BYTES; left > 0; left -= buffer.length) {
                    out.write(buffer, 0, Math.min(left, buffer.length));
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } finally {
            exchange.close();
        }
    }

    @Override
    public void close() throws Exception {
        // cyrifen.speedtest.hosts stays on this (now closed) 127.0.0.1 address, so a host-list fetch
        // that starts late still never goes to the public default.
        SSLContext.setDefault(previousContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        list.stop(0);
        files.stop(0);
        executor.shutdownNow();
        Files.deleteIfExists(keyStore.toPath());
    }
}
