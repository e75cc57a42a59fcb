/*
 * Shows the native ad held in Nativeads's static state inside this activity's NativeAdView, or
 * closes at once when no ad is stored. onCreate inflates the binding and fills the ad view through
 * populateAdView. It wires the skip button, which finishes the activity, calls a() on the ad it
 * was showing and asks Nativeads.loadAd for the next ad. A static isAlreadyClicked flag, set and
 * read through Companion, is shared by every instance: the next onResume that sees it set closes
 * that activity and clears it.
 */
package com.cyrifen.vpn.helpers.Ad_Module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyrifen.vpn.R;
import com.cyrifen.vpn.databinding.AdLayoutBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Ads extends AppCompatActivity {
    private AdLayoutBinding binding;

    public static final Companion Companion = new Companion(null);
    private static boolean isAlreadyClicked;

    /**
     * Registers each child view by id in its slot on the ad view, then fills those slots from the
     * ad stored in Nativeads. It needs that ad to be non-null, because checkNotNull throws
     * otherwise; onCreate only calls it after checking. The views must have the types the casts
     * expect: TextView for the headline and body, Button for the call to action, ImageView for the
     * icon.
     */
    private final void populateAdView(NativeAdView nativeadview) {
        Intrinsics.checkNotNull(nativeadview);
        nativeadview.setMediaView(nativeadview.findViewById(R.id.ad_media));
        nativeadview.setHeadlineView(nativeadview.findViewById(R.id.ad_headline));
        nativeadview.setBodyView(nativeadview.findViewById(R.id.ad_body));
        nativeadview.setCallToActionView(nativeadview.findViewById(R.id.ad_call_to_action));
        nativeadview.setIconView(nativeadview.findViewById(R.id.ad_app_icon));
        TextView textView = (TextView) nativeadview.getHeadlineView();
        Intrinsics.checkNotNull(textView);
        Nativeads.Companion companion = Nativeads.Companion;
        NativeAd nativeAd = companion.getNativeAd();
        Intrinsics.checkNotNull(nativeAd);
        textView.setText(nativeAd.e());
        // Empty body and call-to-action fields are hidden with INVISIBLE, which keeps their layout
        // space, while a missing icon uses GONE, which removes it from the layout.
        if (nativeAd.c() == null) {
            View bodyView = nativeadview.getBodyView();
            Intrinsics.checkNotNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            View bodyView = nativeadview.getBodyView();
            Intrinsics.checkNotNull(bodyView);
            bodyView.setVisibility(View.VISIBLE);
            TextView bodyTextView = (TextView) nativeadview.getBodyView();
            Intrinsics.checkNotNull(bodyTextView);
            bodyTextView.setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            View actionView = nativeadview.getCallToActionView();
            Intrinsics.checkNotNull(actionView);
            actionView.setVisibility(View.INVISIBLE);
        } else {
            View actionView = nativeadview.getCallToActionView();
            Intrinsics.checkNotNull(actionView);
            actionView.setVisibility(View.VISIBLE);
            Button button = (Button) nativeadview.getCallToActionView();
            Intrinsics.checkNotNull(button);
            button.setText(nativeAd.d());
        }
        if (nativeAd.f() == null) {
            View iconView = nativeadview.getIconView();
            Intrinsics.checkNotNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            // The image from f() is also checked for null after the branch test, so a value that
            // becomes null between the two reads throws here instead of reaching setImageDrawable.
            ImageView imageView = (ImageView) nativeadview.getIconView();
            Intrinsics.checkNotNull(imageView);
            NativeAd.Image image = nativeAd.f();
            Intrinsics.checkNotNull(image);
            imageView.setImageDrawable(image.a());
            View iconView = nativeadview.getIconView();
            Intrinsics.checkNotNull(iconView);
            iconView.setVisibility(View.VISIBLE);
        }
        // The ad is attached last, once every slot view has been registered and filled.
        nativeadview.setNativeAd(nativeAd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored in a field because the skip listener and the populate step below
        // read it again after setContentView.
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
        // Registering this activity as lifecycle owner lets data-bound expressions in the layout
        // follow the activity's lifecycle.
        adLayoutBinding.setLifecycleOwner(this);
        AdLayoutBinding adLayoutBinding2 = this.binding;
        if (adLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adLayoutBinding2 = null;
        }
        // The order is finish, then a() on the shown ad, then a new load, so the next time this
        // screen opens it can show a fresh ad instead of the one just skipped.
        adLayoutBinding2.adSkipBt.setOnClickListener(view -> {
                goNext();
            Nativeads.Companion companion = Nativeads.Companion;
            if (companion.getNativeAd() != null) {
                NativeAd shownAd = companion.getNativeAd();
                Intrinsics.checkNotNull(shownAd);
                shownAd.a();
            }

            // The application context is used for the reload because this activity is already
            // finishing.
            Context context = com.cyrifen.vpn.helpers.Application.Companion.getContext();
            Intrinsics.checkNotNull(context);
            companion.loadAd(context);
        });
        // With no stored ad, the activity finishes inside onCreate, so an empty ad screen is never
        // left on display.
        if(Nativeads.Companion.getNativeAd() != null){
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



    /**
     * This is the only exit path used here; the skip button, the no-ad case and onResume all call
     * it.
     */
    public final void goNext() {
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Passing 0 and 0 turns off the transition animation each time the activity resumes.
        overridePendingTransition(0, 0);
        // Since the flag is static, a value set while another Ads instance was on screen also
        // closes this one, and it is cleared to false only after goNext.
        if (isAlreadyClicked) {
            overridePendingTransition(0, 0);
            goNext();
            isAlreadyClicked = false;
        }
        super.onResume();
    }

    /**
     * Gives outside code static access to the shared isAlreadyClicked flag without an Ads
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public final boolean isAlreadyClicked() {
            return Ads.isAlreadyClicked;
        }

        public final void setAlreadyClicked(boolean alreadyClicked) {
            Ads.isAlreadyClicked = alreadyClicked;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
