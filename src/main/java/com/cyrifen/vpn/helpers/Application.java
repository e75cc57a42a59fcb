/*
 * Sets up process-wide state when the app starts. It installs multidex and publishes the
 * application context in a static field. It records the device's first supported ABI, then starts
 * push, ads and country data. Next it loads the native VPN libraries that match the device,
 * preloads a native ad, and initialises profiles and the fragment cache. Other classes read the
 * shared context through Companion, so they rely on onCreate having run first.
 */
package com.cyrifen.vpn.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import com.blongho.country_data.World;
import com.cyrifen.vpn.helpers.Ad_Module.AdsManager;
import com.cyrifen.vpn.helpers.Ad_Module.Nativeads;
import com.cyrifen.vpn.openconnect.core.FragCache;
import com.cyrifen.vpn.openconnect.core.ProfileManager;
import com.cyrifen.vpn.utils.Constant;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.multidex.MultiDex;

public final class Application extends MultiDexApplication {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /**
     * Holds the first entry of Build.SUPPORTED_ABIS, which is the device's most preferred ABI; it
     * is set in onCreate.
     */
    private String cpuABI;
    public static final Companion Companion = new Companion(null);

    public final String getCpuABI() {
        return cpuABI;
    }

    public final void setCpuABI(String str) {
        cpuABI = str;
    }

    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so the push setup below and the Nativeads call further
        // down can read it.
        context =getApplicationContext();
        Constant.Companion.InitOneSignal(context);
        String[] arch = Build.SUPPORTED_ABIS;
         cpuABI = arch[0];


        AdsManager.Companion.init(this);




        World.init(getApplicationContext());



        int sdkInt = Build.VERSION.SDK_INT;
        String nativeArch = arch[0];
        Intrinsics.checkNotNullExpressionValue(nativeArch, "{\n            Build.SUPPORTED_ABIS[0]\n        }");

        try {
            // Android 10+ on arm64 uses a separate build of the library
            if ((sdkInt >= Build.VERSION_CODES.Q) && Intrinsics.areEqual(nativeArch, "arm64-v8a")) {

                // Only Android 10 or later combined with arm64-v8a takes this branch; any other
                // pair, such as arm64-v8a on Android 9, loads the plain library.
                System.loadLibrary("openconnect_10");


            } else {
                System.loadLibrary("openconnect");


            }
            // Loaded after whichever library was chosen above; an Exception from any of these
            // loads is printed and startup continues.
            System.loadLibrary("stoken");


        } catch (Exception e) {
            e.printStackTrace();
        }

        // A native ad is requested only when none is already held.
        if(Nativeads.Companion.getNativeAd() == null) {

            Context context = Application.context;
            Intrinsics.checkNotNull(context);
            Nativeads.Companion.loadAd(context);
        }
        ProfileManager.init(getApplicationContext());
        FragCache.init();

    }










    public static final class Companion {

        public final Context getContext() {
            return Application.context;
        }

        public final void setContext(Context context) {
            Application.context = context;

        }

        private Companion() {
        }

        /**
         * This is the constructor reachable from outside; its marker argument is ignored and only
         * sets it apart from the private one.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


    }
}
