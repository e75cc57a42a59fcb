package com.cyrifen.vpn.openconnect.core;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.model.api_model_bestserver;

import org.infradead.libopenconnect.TunnelEngine;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs one tunnel at a time on a worker thread: started with the extra "com.cyrifen.vpn.openconnect.UUID" naming a
 * ProfileManager profile, it connects to that profile's server with the cached best server's username and password.
 * States: 1 connecting, 4 authenticating, 5 connected, 6 disconnected. The state changes on the main thread, and each
 * change, and each keep-alive while connected, is passed to the bound VPNConnectors there.
 */
public class OpenVpnService extends VpnService {
    private static final String EXTRA_UUID = "com.cyrifen.vpn.openconnect.UUID";

    private static final int STATE_CONNECTING = 1;
    private static final int STATE_AUTHENTICATING = 4;
    private static final int STATE_CONNECTED = 5;
    private static final int STATE_DISCONNECTED = 6;

    private static OpenVpnService sInstance;

    /** When the tunnel came up; the dashboard resets it when it handles the connect. */
    public Date startTime;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private final IBinder binder = new LocalBinder();
    private int mConnectionState = STATE_DISCONNECTED;
    private TunnelEngine mEngine;

    public final class LocalBinder extends Binder {
        public OpenVpnService getService() {
            return OpenVpnService.this;
        }
    }

    /** Whether the tunnel of this process is up (Constant.vpn_connection() asks this). */
    public static boolean isConnected() {
        OpenVpnService service = sInstance;
        return service != null && service.mConnectionState == STATE_CONNECTED;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with VpnService.SERVICE_INTERFACE; VPNConnector binds with an explicit intent.
        return SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ProfileManager.Profile profile = ProfileManager.mProfiles.get(intent.getStringExtra(EXTRA_UUID));
        // A new start replaces any tunnel already running.
        stopVPN();
        if (profile != null) {
            api_model_bestserver server = new CacheManager(this).getBestServer_vray();
            TunnelEngine engine = new TunnelEngine(profile.serverAddress);
            mEngine = engine;
            mConnectionState = STATE_CONNECTING;
            notifyListeners();
            new Thread(() -> runTunnel(engine, server.getOpenC_username(), server.getOpenC_password()), "vpn-tunnel").start();
        }
        return START_NOT_STICKY;
    }

    private void runTunnel(TunnelEngine engine, String username, String password) {
        try {
            engine.connect();
            setState(engine, STATE_AUTHENTICATING);
            if (engine.login(username, password)) {
                setState(engine, STATE_CONNECTED);
                engine.mainloop(() -> mainHandler.post(() -> {
                    if (mEngine == engine) {
                        notifyListeners();
                    }
                }));
            }
        } catch (Exception e) {
            // unreachable gateway or dropped connection; a refused login also ends here, in finally
        } finally {
            engine.cancel();
            setState(engine, STATE_DISCONNECTED);
        }
    }

    /** Applies a state reached by the worker of engine, unless that tunnel has been replaced or stopped meanwhile. */
    private void setState(TunnelEngine engine, int state) {
        mainHandler.post(() -> {
            if (mEngine != engine) {
                return;
            }
            if (state == STATE_CONNECTED) {
                startTime = new Date();
            }
            if (state == STATE_DISCONNECTED) {
                mEngine = null;
            }
            mConnectionState = state;
            notifyListeners();
        });
    }

    private void notifyListeners() {
        for (Runnable listener : listeners) {
            mainHandler.post(listener);
        }
    }

    void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /** Totals since the tunnel came up: {rx, tx}. */
    long[] getTraffic() {
        TunnelEngine engine = mEngine;
        return engine == null ? new long[] {0, 0} : new long[] {engine.getRxBytes(), engine.getTxBytes()};
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    /**
     * Shows on the activity whatever the connection is waiting on the user for. The login takes the cached server's
     * credentials and asks nothing, so there is never anything pending to show.
     */
    public void startActiveDialog(Activity activity) {
    }

    /** Closes the tunnel (if any) and reports disconnected. */
    public void stopVPN() {
        TunnelEngine engine = mEngine;
        mEngine = null;
        if (engine != null) {
            engine.cancel();
            mConnectionState = STATE_DISCONNECTED;
            notifyListeners();
        }
    }

    @Override
    public void onDestroy() {
        stopVPN();
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    /** A byte count for display: SI units (1000, kB, MB...) when si, else binary units (1024, KiB, MiB...). */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        double value = bytes;
        int exp = 0;
        while (value >= unit && exp < 6) {
            value /= unit;
            exp++;
        }
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.getDefault(), "%.1f %sB", value, prefix);
    }

    /** The time since startTimeMillis (a wall-clock time, as Date.getTime()) as HH:MM:SS. */
    public static String formatElapsedTime(long startTimeMillis) {
        long seconds = Math.max(0, (System.currentTimeMillis() - startTimeMillis) / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
