// Stands in for libopenconnect's JNI layer (org.infradead.libopenconnect) and the tun device it drives: instead of a
// TLS/DTLS tunnel into a tun interface, it opens a plain TCP connection to the gateway, logs in with a username and
// password, then exchanges keep-alive lines whose byte counts are the tunnel's rx/tx figures.
// The gateway port is the setting cyrifen.vpn.port (default 443).
package org.infradead.libopenconnect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class TunnelEngine {
    private static final int TIMEOUT_MS = 10000;
    private static final int KEEPALIVE_MS = 1000;

    private final String host;
    private final Socket socket = new Socket();
    private volatile boolean cancelled;
    private volatile long rxBytes;
    private volatile long txBytes;
    private InputStream in;
    private OutputStream out;

    public TunnelEngine(String host) {
        this.host = host;
    }

    /** Opens the TCP connection to the gateway. */
    public void connect() throws IOException {
        socket.connect(new InetSocketAddress(host, Integer.getInteger("cyrifen.vpn.port", 443)), TIMEOUT_MS);
        socket.setSoTimeout(TIMEOUT_MS);
        in = socket.getInputStream();
        out = socket.getOutputStream();
    }

    /** Sends the credentials (a missing one as empty); true when the gateway accepts them. */
    public boolean login(String username, String password) throws IOException {
        send((username == null ? "" : username) + "\n" + (password == null ? "" : password) + "\n");
        return "ACCEPT".equals(readLine());
    }

    /**
     * Exchanges a keep-alive with the gateway each second and runs onTraffic after each, until cancel() or until the
     * gateway goes away (then it throws).
     */
    public void mainloop(Runnable onTraffic) throws IOException {
        while (!cancelled) {
            send("KEEPALIVE\n");
            if (readLine() == null) {
                throw new IOException("gateway closed the tunnel");
            }
            onTraffic.run();
            try {
                Thread.sleep(KEEPALIVE_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxBytes() {
        return txBytes;
    }

    /** Closes the tunnel; a blocked connect/read/mainloop then ends. */
    public void cancel() {
        cancelled = true;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void send(String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b);
        out.flush();
        txBytes += b.length;
    }

    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            rxBytes++;
            if (c == '\n') {
                return line.toString("UTF-8");
            }
            line.write(c);
        }
        return null;
    }
}
