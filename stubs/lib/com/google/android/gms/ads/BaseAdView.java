// Stand-in for Google Mobile Ads' BaseAdView: a load posts a placeholder "Ad" banner and onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores the request and unit id, shows a text placeholder and never reports failure, whereas
     * the library fetches a real banner and can fail.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            if (adSize != null) {
                placeholder.setMinHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
            }
            removeAllViews();
            addView(placeholder);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
