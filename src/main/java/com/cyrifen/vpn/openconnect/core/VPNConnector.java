package com.cyrifen.vpn.openconnect.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binds OpenVpnService and calls onUpdate on the main thread once bound, on each state change and after each
 * keep-alive while connected. getDeltaStats() is the traffic since the previous update.
 */
public abstract class VPNConnector {
    public static final class Stats {
        public long rxBytes;
        public long txBytes;
    }

    private OpenVpnService service;
    private Stats deltaStats = new Stats();
    private long[] lastTraffic = {0, 0};

    /**
     * @param isActivity whether the binding belongs to the activity given as context; when false it is made through
     *                   the application context, so it outlives the screen that made it.
     */
    public VPNConnector(Context context, boolean isActivity) {
        Context bindContext = isActivity ? context : context.getApplicationContext();
        bindContext.bindService(new Intent(bindContext, OpenVpnService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ((OpenVpnService.LocalBinder) binder).getService();
                Runnable update = VPNConnector.this::update;
                service.addListener(update);
                update.run();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    private void update() {
        long[] traffic = service.getTraffic();
        Stats delta = new Stats();
        // a new tunnel starts counting from zero again
        delta.rxBytes = Math.max(0, traffic[0] - lastTraffic[0]);
        delta.txBytes = Math.max(0, traffic[1] - lastTraffic[1]);
        deltaStats = delta;
        lastTraffic = traffic;
        onUpdate(service);
    }

    public abstract void onUpdate(OpenVpnService service);

    public OpenVpnService getService() {
        return service;
    }

    public Stats getDeltaStats() {
        return deltaStats;
    }
}
