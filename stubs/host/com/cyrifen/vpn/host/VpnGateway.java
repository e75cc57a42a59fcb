// Stands in for the VPN gateway the app's servers run: listens on 127.0.0.1, takes a username and password line,
// answers ACCEPT (both non-empty) or REFUSE, then echoes the tunnel's keep-alive lines until the client goes away.
// start() points the setting cyrifen.vpn.port at it.
package com.cyrifen.vpn.host;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VpnGateway implements Closeable {
    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    private VpnGateway(ServerSocket server) {
        this.server = server;
    }

    public static VpnGateway start() throws IOException {
        VpnGateway gateway = new VpnGateway(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
        System.setProperty("cyrifen.vpn.port", String.valueOf(gateway.server.getLocalPort()));
        Thread accept = new Thread(gateway::acceptLoop, "vpn-gateway");
        accept.setDaemon(true);
        accept.start();
        return gateway;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                Thread t = new Thread(() -> serve(client), "vpn-gateway-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            s.setSoTimeout(30000);
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            String username = in.readLine();
            String password = in.readLine();
            boolean accept = username != null && !username.isEmpty() && password != null && !password.isEmpty();
            out.write(accept ? "ACCEPT\n" : "REFUSE\n");
            out.flush();
            String line;
            while (accept && (line = in.readLine()) != null) {
                out.write(line + "\n");
                out.flush();
            }
        } catch (IOException ignored) {
            // client gone or gateway closed
        } finally {
            clients.remove(client);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket client : clients) {
            client.close();
        }
    }
}
