/*
 * Keeps one process-wide native ad and its ad unit id in static fields, which Ads reads through
 * Companion. loadAd reads the id from a lazily built CacheManager under the key "admob_native_id",
 * or uses a fixed fallback id when that key is absent. It then builds an AdLoader whose callback
 * calls a() on any previous ad and stores the new one. The cache is created on first use from the
 * application context, so that context must be set before the first loadAd.
 */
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

public final class Nativeads {
    private static String admob_nativeid;
    private static NativeAd nativeAd;
    public static final Companion Companion = new Companion(null);
    // Lazily created cache backed by the application context
    private static final Lazy sessionDelegate = LazyKt.lazy(new Function0<CacheManager>() {
        @Override
        public final CacheManager invoke() {
            // checkNotNull throws if the application context is still unset on first access; Lazy
            // keeps the CacheManager it returns, so later calls reuse the same instance.
            Context context = com.cyrifen.vpn.helpers.Application.Companion.getContext();
            Intrinsics.checkNotNull(context);
            return new CacheManager(context);
        }
    });

    public static final class Companion {
        private Companion() {
        }

        private final CacheManager getSession() {
            return (CacheManager) Nativeads.sessionDelegate.getValue();
        }

        public final String getAdmob_nativeid() {
            return Nativeads.admob_nativeid;
        }

        /**
         * Returns null until a load callback has stored an ad.
         */
        public final NativeAd getNativeAd() {
            return Nativeads.nativeAd;
        }

        public final void setAdmob_nativeid(String str) {
            Nativeads.admob_nativeid = str;
        }

        public final void setNativeAd(NativeAd ad) {
            Nativeads.nativeAd = ad;
        }

        /**
         * The id is read again from the cache on each call, so a stored value saved after an
         * earlier load applies to the next one. Any Context is accepted despite the parameter
         * name; Ads passes the application context.
         */
        public final void loadAd(Context activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            setAdmob_nativeid(getSession().isexist_savedCredentials("admob_native_id") ?
                    getSession().getuser_vpndata("admob_native_id") : "ca-app-pub-3940256099942544/2247696110");
            String nativeId = getAdmob_nativeid();
            Intrinsics.checkNotNull(nativeId);
            // The fallback id is non-empty, so only an empty string stored under the key skips
            // loading. If the cache returns null for a key it reports as present, the checkNotNull
            // above throws instead.
            if (nativeId.length() > 0) {
                String adUnitId = getAdmob_nativeid();
                Intrinsics.checkNotNull(adUnitId);
                AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
                // The new ad replaces the stored one every time, so when two loads overlap,
                // whichever callback runs last wins; the ad being replaced has a() called on it
                // first.
                builder.c((nativeAd) -> {
                    Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                    Companion companion = Nativeads.Companion;
                    if (companion.getNativeAd() != null) {
                        NativeAd oldAd = companion.getNativeAd();
                        Intrinsics.checkNotNull(oldAd);
                        oldAd.a();
                    }
                    companion.setNativeAd(nativeAd);
                });
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .b(true)
                        .a();
                Intrinsics.checkNotNullExpressionValue(videoOptions, "Builder().setStartMuted(true).build()");
                NativeAdOptions adOptions =new NativeAdOptions.Builder()
                        .h(videoOptions)
                        .a();
                Intrinsics.checkNotNullExpressionValue(adOptions, "Builder().setVideoOptions(videoOptions).build()");
                builder.f(adOptions);
                // The listener overrides nothing, and only the callback above changes the stored
                // ad, so a load that does not deliver an ad leaves the previous ad, or null, in
                // place.
                AdLoader adLoader = builder.e(new AdListener() {}).a();
                Intrinsics.checkNotNullExpressionValue(adLoader, "builder.withAdListener(o…               }).build()");
                // The request uses the builder's defaults, with no keywords or extras added.
                adLoader.a(new AdRequest.Builder().build());
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
