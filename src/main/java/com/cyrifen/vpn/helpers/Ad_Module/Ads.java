package com.cyrifen.vpn.helpers.Ad_Module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyrifen.vpn.R;
import com.cyrifen.vpn.databinding.AdLayoutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Full-screen activity that shows the native ad held in Nativeads, and closes itself when there is
 * nothing to show or the user skips.
 */
public final class Ads extends AppCompatActivity {
    private AdLayoutBinding binding;

    public static final Companion Companion = new Companion(null);
    /**
     * Shared across instances. When set, the next onResume closes the activity and clears the flag
     * again.
     */
    private static boolean isAlreadyClicked;

    /**
     * Fills the ad view's asset slots from the ad currently held in Nativeads. The caller must
     * first check that an ad is present.
     */
    private final void populateAdView(NativeAdView nativeadview) {
        Intrinsics.checkNotNull(nativeadview);
        nativeadview.setMediaView((MediaView) nativeadview.findViewById(R.id.ad_media));
        nativeadview.setHeadlineView(nativeadview.findViewById(R.id.ad_headline));
        nativeadview.setBodyView(nativeadview.findViewById(R.id.ad_body));
        nativeadview.setCallToActionView(nativeadview.findViewById(R.id.ad_call_to_action));
        nativeadview.setIconView(nativeadview.findViewById(R.id.ad_app_icon));
        TextView textView = (TextView) nativeadview.getHeadlineView();
        Intrinsics.checkNotNull(textView);
        Nativeads.Companion companion = Nativeads.Companion_2;
        NativeAd nnativeAd_ = companion.getNnativeAd_();
        Intrinsics.checkNotNull(nnativeAd_);
        textView.setText(nnativeAd_.e());
        NativeAd nnativeAd_2 = companion.getNnativeAd_();
        Intrinsics.checkNotNull(nnativeAd_2);
        // A missing body keeps its space (INVISIBLE) so the layout does not shift. A missing icon
        // below collapses (GONE) instead.
        if (nnativeAd_2.c() == null) {
            View bodyView = nativeadview.getBodyView();
            Intrinsics.checkNotNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            View bodyView2 = nativeadview.getBodyView();
            Intrinsics.checkNotNull(bodyView2);
            bodyView2.setVisibility(View.VISIBLE);
            TextView textView3 = (TextView) nativeadview.getBodyView();
            Intrinsics.checkNotNull(textView3);
            NativeAd nnativeAd_3 = companion.getNnativeAd_();
            Intrinsics.checkNotNull(nnativeAd_3);
            textView3.setText(nnativeAd_3.c());
        }
        NativeAd nnativeAd_4 = companion.getNnativeAd_();
        Intrinsics.checkNotNull(nnativeAd_4);
        if (nnativeAd_4.d() == null) {
            View actionView = nativeadview.getCallToActionView();
            Intrinsics.checkNotNull(actionView);
            actionView.setVisibility(View.INVISIBLE);
        } else {
            View actionView2 = nativeadview.getCallToActionView();
            Intrinsics.checkNotNull(actionView2);
            actionView2.setVisibility(View.VISIBLE);
            Button button = (Button) nativeadview.getCallToActionView();
            Intrinsics.checkNotNull(button);
            NativeAd nnativeAd_5 = companion.getNnativeAd_();
            Intrinsics.checkNotNull(nnativeAd_5);
            button.setText(nnativeAd_5.d());
        }
        NativeAd nnativeAd_6 = companion.getNnativeAd_();
        Intrinsics.checkNotNull(nnativeAd_6);
        if (nnativeAd_6.f() == null) {
            View iconView = nativeadview.getIconView();
            Intrinsics.checkNotNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            ImageView imageView = (ImageView) nativeadview.getIconView();
            Intrinsics.checkNotNull(imageView);
            NativeAd nnativeAd_7 = companion.getNnativeAd_();
            Intrinsics.checkNotNull(nnativeAd_7);
            NativeAd.Image image = nnativeAd_7.f();
            Intrinsics.checkNotNull(image);
            imageView.setImageDrawable(image.a());
            View iconView2 = nativeadview.getIconView();
            Intrinsics.checkNotNull(iconView2);
            iconView2.setVisibility(View.VISIBLE);
        }
        // The ad is registered last, after every asset view has been attached and filled.
        NativeAd nnativeAd_8 = companion.getNnativeAd_();
        Intrinsics.checkNotNull(nnativeAd_8);
        nativeadview.setNativeAd(nnativeAd_8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLayoutBinding inflate = AdLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        AdLayoutBinding adLayoutBinding = this.binding;
        if (adLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adLayoutBinding = null;
        }
        adLayoutBinding.setLifecycleOwner(this);
        AdLayoutBinding adLayoutBinding2 = this.binding;
        if (adLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adLayoutBinding2 = null;
        }
        // Skip closes the screen, calls a() on the shown ad, then requests a fresh ad so the next
        // visit has one. The request uses the application context because this activity is
        // finishing.
        adLayoutBinding2.adSkipBt.setOnClickListener(view -> {
                goNext();
            Nativeads.Companion companion = Nativeads.Companion_2;
            if (companion.getNnativeAd_() != null) {
                NativeAd nnativeAd_ = companion.getNnativeAd_();
                Intrinsics.checkNotNull(nnativeAd_);
                nnativeAd_.a();
            }

            com.cyrifen.vpn.helpers.Application.Companion companion2 = com.cyrifen.vpn.helpers.Application.Companion;
            Context context = companion2.getContext();
            Intrinsics.checkNotNull(context);
            companion.loadAd(context);
        });
        // With no ad loaded, the activity finishes at once without showing anything.
        if(Nativeads.Companion_2.getNnativeAd_() != null){
            AdLayoutBinding adLayoutBinding3 = this.binding;
            if (adLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                adLayoutBinding3 = null;
            }
            NativeAdView nativeadview = adLayoutBinding3.parentAdView;
            populateAdView(nativeadview);
        }else{
            goNext();
        }
    }



    public final void goNext() {
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Turns off the transition animation on every resume.
        overridePendingTransition(0, 0);
        // The flag is cleared after use, so each time it is set it closes the activity on only one
        // resume.
        if (isAlreadyClicked) {
            overridePendingTransition(0, 0);
            goNext();
            isAlreadyClicked = false;
        }
        super.onResume();
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isAlreadyClicked() {
            return Ads.isAlreadyClicked;
        }

        public final void setAlreadyClicked(boolean z) {
            Ads.isAlreadyClicked = z;
        }

        public Companion(DefaultConstructorMarker g_2Var) {
            this();
        }
    }
}
