/*
 * Shows a sharing screen whose buttons send a text or open store listings, and shows a banner ad
 * unless a saved premium flag is true. onCreate inflates the view binding and checks the cached
 * premium_status to decide whether to create an AdView and call showBannerad. It then wires each
 * button. showBannerad reads the cached is_enabled and banner id values from the lazily built
 * CacheManager and picks one of two ad libraries to fill the shareBanner container.
 */
package com.cyrifen.vpn.ui.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cyrifen.vpn.databinding.ShareBinding;
import com.cyrifen.vpn.helpers.Application;
import com.cyrifen.vpn.helpers.CacheManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class Share extends AppCompatActivity {

    /**
     * Holds a CacheManager that is built on the first getSession call rather than in the
     * constructor. The factory captures Share.this, and the same instance is reused for the rest
     * of the activity's life.
     */
    private final Lazy sessionLazy;
    private ShareBinding binding;
    private AdView adView;
    private com.facebook.ads.AdView adView_facebook;

    public Share() {
        final class SessionFactory extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final CacheManager invoke() {
                return new CacheManager(Share.this);
            }

            SessionFactory() {
                super(0);
            }
        }
        sessionLazy = LazyKt.lazy(new SessionFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        // An ad is shown when no premium_status entry exists, or when it exists and reads false;
        // only a saved true skips it. The AdView is created first because the admob branch of
        // showBannerad uses the adView field.
        if (!(getSession().isexist_savedCredentials("premium_status"))) {
            adView = new AdView(this);
            showBannerad();
        } else {
            if (!(getSession().getpremiumstatus("premium_status"))) {
                adView = new AdView(this);
                showBannerad();
            }
        }
        binding.shareBack.setOnClickListener(view -> onBackPressed());
        // Sends plain text to a single named package. Because setPackage narrows the target, a
        // missing app makes startActivity throw ActivityNotFoundException, and the store page for
        // that package is opened instead.
        binding.whatsapp.setOnClickListener(view -> {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Application of social rating share with your friend");
            try {
                startActivity(whatsappIntent);
            } catch (android.content.ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.whatsapp")));

            }

        });
        // Each remaining button opens a store listing. If no activity can show the link, the
        // exception is only printed and the tap has no visible effect.
        binding.telegram.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger&hl=en&gl=US")));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        binding.facebook.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana&hl=en&gl=US")));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        binding.slack.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Slack&hl=en&gl=US")));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        binding.insta.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android&hl=en&gl=US")));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        binding.twitter.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android&hl=en&gl=US")));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Requires adView to be assigned beforehand whenever the admob path can be taken. Nothing is
     * shown unless is_enabled is saved. Its value picks the library with a case-sensitive
     * substring test: "admob,fb" selects AdMob, while "Admob" or any other value falls through to
     * the other library.
     */
    public final void showBannerad() {
        if (getSession().isexist_savedCredentials("is_enabled")) {
            if (StringsKt.contains(getSession().getuser_vpndata("is_enabled"), "admob", false)) {
                // An empty AdMob banner id leaves the container untouched, with no fallback to the
                // other library.
                boolean hasBannerId = getSession().getuser_vpndata("admob_banner_id").length() > 0;
                if (hasBannerId) {
                    adView.setAdSize(AdSize.i);
                    binding.shareBanner.setVisibility(View.VISIBLE);
                    // Clearing the container first removes any earlier child, including this same
                    // AdView. Without that, addView would reject a view that still has a parent,
                    // and repeated calls would stack banners.
                    binding.shareBanner.removeAllViews();
                    binding.shareBanner.addView(adView);
                    adView.setAdUnitId( getSession().getuser_vpndata("admob_banner_id"));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                    adView.loadAd(adRequest);
                }

            } else {
                // The banner view is built from the application context held by Application;
                // checkNotNull throws if that context is null. The stored fbAd_banner_id is passed
                // as-is, even when empty.
                Context context = Application.Companion.getContext();
                Intrinsics.checkNotNull(context);

                adView_facebook = new com.facebook.ads.AdView(context, getSession().getuser_vpndata("fbAd_banner_id"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                binding.shareBanner.setVisibility(View.VISIBLE);
                binding.shareBanner.removeAllViews();
                binding.shareBanner.addView(adView_facebook);
                adView_facebook.loadAd();
            }
        }
    }

    private CacheManager getSession() {
        return (CacheManager) sessionLazy.getValue();
    }
}
