// Stands in for the phone's service manager and task manager where Robolectric only records: with these shadows
// (add them to a test's @Config(shadows = ...)) a running DeviceHost starts, stops and binds the app's services in
// call order, and finishAffinity/finishAndRemoveTask end the whole task. Without a DeviceHost they change nothing.
package com.cyrifen.vpn.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Each method looks up DeviceHost.active() at every call rather than once, so the same shadows
 * fall back to Robolectric's own behaviour in any test that sets up no host.
 */
public final class HostShadows {
    private HostShadows() {}

    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ContextShadow extends ShadowContextImpl {
        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            DeviceHost h = DeviceHost.active();
            return h == null ? super.startService(service) : h.requestStart(service);
        }

        @Implementation
        @Override
        protected ComponentName startForegroundService(Intent service) {
            DeviceHost h = DeviceHost.active();
            return h == null ? super.startForegroundService(service) : h.requestStart(service);
        }

        @Implementation
        @Override
        protected boolean stopService(Intent service) {
            DeviceHost h = DeviceHost.active();
            return h == null ? super.stopService(service) : h.requestStop(service);
        }

        @Implementation
        @Override
        protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
            DeviceHost h = DeviceHost.active();
            return h == null ? super.bindService(service, conn, flags) : h.requestBind(service, conn, flags);
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection conn) {
            DeviceHost h = DeviceHost.active();
            if (h == null) super.unbindService(conn); else h.requestUnbind(conn);
        }
    }

    @Implements(Activity.class)
    public static class ActivityShadow extends ShadowActivity {
        @Implementation
        @Override
        protected void finishAffinity() {
            // Robolectric's recording of the finish runs first in both cases; only after that is
            // an active host told, so it sees this activity already marked finished.
            super.finishAffinity();
            DeviceHost h = DeviceHost.active();
            if (h != null) h.taskFinishedBy(this);
        }

        @Implementation
        @Override
        protected void finishAndRemoveTask() {
            super.finishAndRemoveTask();
            DeviceHost h = DeviceHost.active();
            if (h != null) h.taskFinishedBy(this);
        }
    }
}
