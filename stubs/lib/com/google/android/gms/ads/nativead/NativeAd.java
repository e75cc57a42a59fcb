// Stand-in for Google Mobile Ads' NativeAd: a placeholder ad with headline, body and call to action only.
// a = destroy, b = advertiser, c = body, d = callToAction, e = headline, f = icon, g = price, i = starRating, j = store.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    protected NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public void a() {
    }

    public String b() {
        return null;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    public Image f() {
        return null;
    }

    public String g() {
        return null;
    }

    public Double i() {
        return null;
    }

    public String j() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
