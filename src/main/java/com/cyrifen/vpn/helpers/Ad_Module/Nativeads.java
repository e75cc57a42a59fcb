package com.cyrifen.vpn.helpers.Ad_Module;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.cyrifen.vpn.helpers.CacheManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static holder for the single native ad that Ads shows. loadAd replaces it when a new ad arrives.
 */
public final class Nativeads {
    private static String admob_nativeid;
    private static NativeAd nnativeAd_;
    public static final Companion Companion_2 = new Companion(null);
    // Lazily created cache backed by the application context
    private static final Lazy session$delegate = LazyKt.lazy(new Function0<CacheManager>() {
        @Override
        public final CacheManager invoke() {
            // The application context must already be set when the cache is first used, which
            // happens on the first loadAd call.
            com.cyrifen.vpn.helpers.Application.Companion companion = com.cyrifen.vpn.helpers.Application.Companion;
            Context context = companion.getContext();
            Intrinsics.checkNotNull(context);
            return new CacheManager(context);
        }
    });

    public static final class Companion {
        private Companion() {
        }

        private final CacheManager getSession() {
            return (CacheManager) Nativeads.session$delegate.getValue();
        }

        public final String getAdmob_nativeid() {
            return Nativeads.admob_nativeid;
        }

        public final NativeAd getNnativeAd_() {
            return Nativeads.nnativeAd_;
        }

        public final void setAdmob_nativeid(String str) {
            Nativeads.admob_nativeid = str;
        }

        public final void setNnativeAd_(NativeAd ad) {
            Nativeads.nnativeAd_ = ad;
        }

        public final void loadAd(Context activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // A saved "admob_native_id" overrides the built-in fallback unit id.
            setAdmob_nativeid(getSession().isexist_savedCredentials("admob_native_id") ?
                    getSession().getuser_vpndata("admob_native_id") : "ca-app-pub-3940256099942544/2247696110");
            String admob_nativeid2 = getAdmob_nativeid();
            Intrinsics.checkNotNull(admob_nativeid2);
            // An empty id sends no request and leaves the held ad unchanged.
            if (admob_nativeid2.length() > 0) {
                String admob_nativeid3 = getAdmob_nativeid();
                Intrinsics.checkNotNull(admob_nativeid3);
                AdLoader.Builder builder = new AdLoader.Builder(activity, admob_nativeid3);
                builder.c((com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) (nativeAd) -> {
                    Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                    Companion companion = Nativeads.Companion_2;
                    // The old ad gets a() before it is replaced, so only the newest ad is held.
                    // Ads reads this field each time it renders.
                    if (companion.getNnativeAd_() != null) {
                        NativeAd nnativeAd_ = companion.getNnativeAd_();
                        Intrinsics.checkNotNull(nnativeAd_);
                        nnativeAd_.a();
                    }
                    companion.setNnativeAd_(nativeAd);
                });
                VideoOptions build = new VideoOptions.Builder()
                        .b(true)
                        .a();
                Intrinsics.checkNotNullExpressionValue(build, "Builder().setStartMuted(true).build()");
                NativeAdOptions build2 =new NativeAdOptions.Builder()
                        .h(build)
                        .a();
                Intrinsics.checkNotNullExpressionValue(build2, "Builder().setVideoOptions(videoOptions).build()");
                builder.f(build2);
                AdLoader build3 = builder.e(new AdListener() {}).a();
                Intrinsics.checkNotNullExpressionValue(build3, "builder.withAdListener(o…               }).build()");
                // Nothing waits on the result. The listener passed above overrides nothing, so a
                // failed load leaves the held ad as it was.
                build3.a(new AdRequest.Builder().build());
            }
        }

        public Companion(DefaultConstructorMarker g_2Var) {
            this();
        }
    }
}
