package com.cyrifen.vpn.services.Speed;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Measures round-trip time to a host as the time a TCP connect takes, count times, half a second
 * apart. host is "name" or "name:port"; without a port 8080 is used, the speed-test host port that
 * Speed_Activity strips from the list's host entry. Times are in ms. An average of 0.0 means no probe
 * succeeded.
 */
public class PingTest extends Thread {
    private final String host;
    private final int count;
    private volatile double avgRtt = 0.0;
    private volatile double instantRtt = 0.0;
    private volatile boolean finished = false;

    public PingTest(String host, int count) {
        this.host = host;
        this.count = count;
    }

    public double getAvgRtt() {
        return avgRtt;
    }

    public double getInstantRtt() {
        return instantRtt;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        String name = host;
        int port = 8080;
        int colon = host.lastIndexOf(':');
        if (colon >= 0) {
            name = host.substring(0, colon);
            port = Integer.parseInt(host.substring(colon + 1));
        }
        double sum = 0.0;
        int replies = 0;
        for (int i = 0; i < count; i++) {
            try (Socket socket = new Socket()) {
                long start = System.nanoTime();
                socket.connect(new InetSocketAddress(name, port), 2000);
                instantRtt = (System.nanoTime() - start) / 1e6;
                sum += instantRtt;
                replies++;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (i < count - 1) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        }
        if (replies > 0) {
            avgRtt = sum / replies;
        }
        finished = true;
    }
}
