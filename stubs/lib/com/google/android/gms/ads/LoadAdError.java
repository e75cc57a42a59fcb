// Stand-in for Google Mobile Ads' LoadAdError (c() gives the error text).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    LoadAdError(String message) {
        super(message);
    }

    public String c() {
        return getMessage();
    }
}
