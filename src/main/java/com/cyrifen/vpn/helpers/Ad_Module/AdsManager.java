/*
 * Starts the Mobile Ads SDK and keeps one process-wide AdsManager. Companion.init makes the
 * instance, hands the application and a completion listener to MobileAds.a, and then stores the
 * instance. The listener builds a request configuration from TEST_DEVICES, applies it through
 * MobileAds.b and registers the same list with AdSettings. getInstance throws until init has run.
 */
package com.cyrifen.vpn.helpers.Ad_Module;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdsManager implements DefaultLifecycleObserver {
    /**
     * volatile makes an instance stored by init on one thread visible to getInstance on any other.
     */
    public static volatile AdsManager instance;
    public static final Companion Companion = new Companion(null);
    public static final String TEST_DEVICE_ID_0 = "7D6001AE6E005ABECE44B66A5452938A";
    /**
     * A list with the single constant ID, shared by the Google and Facebook setup steps.
     */
    private static final List<String> TEST_DEVICES = CollectionsKt.listOf(TEST_DEVICE_ID_0);


    public AdsManager(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private AdsManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Before init, this throws UninitializedPropertyAccessException instead of returning null;
         * the return after it is never reached.
         */
        public final AdsManager getInstance() {
            AdsManager adsManager = AdsManager.instance;
            if (adsManager != null) {
                return adsManager;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        public final void init(Application application) {
            Intrinsics.checkNotNullParameter(application, "appContext");
            // A new instance is made on every call, so calling init twice replaces the stored
            // singleton.
            AdsManager adsManager = new AdsManager(null);
            MobileAds.a(application, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Intrinsics.checkNotNullParameter(initializationStatus, "it");
                    RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().b(AdsManager.TEST_DEVICES).a();
                    Intrinsics.checkNotNullExpressionValue(requestConfiguration, "Builder().setTestDeviceIds(TEST_DEVICES).build()");
                    MobileAds.b(requestConfiguration);

                    AdSettings.addTestDevices(AdsManager.TEST_DEVICES);
                }
            });
            // The instance is stored as soon as MobileAds.a returns, not inside the listener, so
            // getInstance can succeed before the test-device setup has run.
            AdsManager.Companion.setInstance(adsManager);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects null, so once init has run the singleton never goes back to the uninitialised
         * state.
         */
        public final void setInstance(AdsManager adsManager) {
            Intrinsics.checkNotNullParameter(adsManager, "<set-?>");
            AdsManager.instance = adsManager;
        }
    }

}
