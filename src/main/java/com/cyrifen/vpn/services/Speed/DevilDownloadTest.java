/*
 * Runs as its own thread, streaming the two files one after the other into a single byte counter
 * and publishing a running rate after each read. A caller polls getInstantDownloadRate() while it
 * runs and reads getFinalDownloadRate() once isFinished() turns true.
 */
package com.cyrifen.vpn.services.Speed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download speed test: fetches random4000x4000.jpg and then random3000x3000.jpg from fileURL (a folder
 * URL ending in "/", HTTPS in Speed_Activity) for at most eight seconds in all. Rates are in Mbps
 * (10^6 bits per second); the final rate is 0.0 when nothing was downloaded.
 */
public class DevilDownloadTest extends Thread {
    private static final String[] FILES = {"random4000x4000.jpg", "random3000x3000.jpg"};
    private static final double TIMEOUT_SECONDS = 8;

    private final String fileURL;
    private volatile double instantDownloadRate = 0.0;
    private volatile double finalDownloadRate = 0.0;
    private volatile boolean finished = false;

    public DevilDownloadTest(String fileURL) {
        this.fileURL = fileURL;
    }

    public double getInstantDownloadRate() {
        return instantDownloadRate;
    }

    public double getFinalDownloadRate() {
        return finalDownloadRate;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        // One counter and one start time serve both files, so every rate covers the whole run,
        // connection setup included.
        long downloadedByte = 0;
        long start = System.currentTimeMillis();
        byte[] buffer = new byte[16384];
        // The label lets the time limit end both loops at once, while a failing file is only
        // logged and the next one is tried.
        outer:
        for (String file : FILES) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(fileURL + file).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        downloadedByte += n;
                        double elapsed = (System.currentTimeMillis() - start) / 1000.0;
                        // A read in the same millisecond as start would otherwise divide by zero.
                        if (elapsed > 0) {
                            // For example, 5,000,000 bytes after 2.0 s gives 5e6 × 8 / 1e6 / 2 =
                            // 20 Mbps.
                            instantDownloadRate = downloadedByte * 8 / 1e6 / elapsed;
                        }
                        // This is checked only after a read returns, so a stalled read can overrun
                        // the limit by up to the 10 s read timeout.
                        if (elapsed >= TIMEOUT_SECONDS) {
                            break outer;
                        }
                    }
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clamping to at least 1 ms keeps the division defined even when both files fail at once.
        double elapsed = Math.max(System.currentTimeMillis() - start, 1) / 1000.0;
        finalDownloadRate = downloadedByte * 8 / 1e6 / elapsed;
        // It is set last, so a caller that sees finished as true also sees the final rate, since
        // both fields are volatile.
        finished = true;
    }
}
