// Stands in for the app's server-list API (GET .../app/public/index.php/api/server): an HTTP server on 127.0.0.1
// that answers every GET with the Base64 of a JSON document (servers and ad settings) as services/fetch_data expects.
package com.cyrifen.vpn.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

public final class ApiServer {
    /** The data files: servers.json (default), bad.json (not valid data), empty.json (no servers). */
    public static final Path DATA = Paths.get("stubs", "host", "data");
    // The served file is kept in a system property: the launcher starts the server outside Robolectric's class
    // loader, and the `serve` step runs inside it.
    static final String FILE = "cyrifen.host.api.file";

    private final HttpServer http;
    private final String url;

    private ApiServer(HttpServer http) {
        this.http = http;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort() + "/app/public/index.php/api/server";
    }

    /** Starts it on an ephemeral port serving servers.json and points cyrifen.api.url and cyrifen.api.backup.url at it. */
    public static ApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ApiServer::answer);
        http.start();
        ApiServer s = new ApiServer(http);
        serveFile(DATA.resolve("servers.json"));
        System.setProperty("cyrifen.api.url", s.url);
        System.setProperty("cyrifen.api.backup.url", s.url);
        return s;
    }

    /** Serves that file's text (whatever it holds) from now on. */
    public void serve(Path file) {
        serveFile(file);
    }

    static void serveFile(Path file) {
        if (!Files.isRegularFile(file)) throw new IllegalArgumentException("no file " + file);
        System.setProperty(FILE, file.toAbsolutePath().toString());
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    private static void answer(HttpExchange ex) throws IOException {
        try {
            byte[] body;
            int code = 200;
            try {
                body = Base64.getEncoder().encode(Files.readAllBytes(Paths.get(System.getProperty(FILE))));
            } catch (IOException | RuntimeException e) {
                code = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }
}
