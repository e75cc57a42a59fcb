// Stand-in for Facebook Audience Network's AdView: loadAd() posts a placeholder "Ad" banner.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /**
     * Shows a local placeholder text instead of requesting an ad for placementId, as Audience
     * Network does.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setMinHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
            removeAllViews();
            addView(placeholder);
        });
    }
}
