package com.cyrifen.vpn.services.Speed;

import java.net.URL;

/**
 * Upload speed test: four HttpUploadSpeedThread workers POST to fileURL (HTTPS in Speed_Activity) for
 * about eight seconds, each adding what it sent to uploadedKByte (KiB). Rates are in Mbps
 * (10^6 bits per second); the final rate is 0.0 when nothing was uploaded.
 */
public class HttpUploadTest extends Thread {
    private static final int THREADS = 4;

    static volatile double uploadedKByte = 0;

    private final String fileURL;
    private volatile double instantUploadRate = 0.0;
    private volatile double finalUploadRate = 0.0;
    private volatile boolean finished = false;

    public HttpUploadTest(String fileURL) {
        this.fileURL = fileURL;
    }

    public double getInstantUploadRate() {
        return instantUploadRate;
    }

    public double getFinalUploadRate() {
        return finalUploadRate;
    }

    public boolean isFinished() {
        return finished;
    }

    private static double rate(long start) {
        double elapsed = Math.max(System.currentTimeMillis() - start, 1) / 1000.0;
        return uploadedKByte * 1024 * 8 / 1e6 / elapsed;
    }

    @Override
    public void run() {
        uploadedKByte = 0;
        long start = System.currentTimeMillis();
        try {
            URL url = new URL(fileURL);
            HttpUploadSpeedThread[] workers = new HttpUploadSpeedThread[THREADS];
            for (int i = 0; i < THREADS; i++) {
                workers[i] = new HttpUploadSpeedThread(url);
                workers[i].start();
            }
            for (HttpUploadSpeedThread worker : workers) {
                while (worker.isAlive()) {
                    instantUploadRate = rate(start);
                    worker.join(100);
                }
            }
            finalUploadRate = rate(start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finished = true;
    }
}
