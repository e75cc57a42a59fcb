// Stand-in for the OneSignal push SDK: initWithContext only keeps the application context (no push service here).
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static Context appContext;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }
}
