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

import e8.h_2;
import e8.i_2;

import p8.m_2;
import p8.n_2;

import w8.f_2;

/**
 * Share screen. A banner ad is shown only to users who are not stored as premium.
 */
public final class Share extends AppCompatActivity {

    private final h_2 sessionLazy;
    private ShareBinding binding;
    private AdView adView;
    private com.facebook.ads.AdView adView_facebook;

    public Share() {
        final class SessionFactory extends n_2 implements o8.a_2 {
            @Override
            public final CacheManager invoke() {
                return new CacheManager(Share.this);
            }

            SessionFactory() {
                super(0);
            }
        }
        sessionLazy = i_2.a(new SessionFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShareBinding.inflate(getLayoutInflater());
        m_2.e(binding, "inflate(layoutInflater)");
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        // A missing premium_status counts as not premium. adView must be created before
        // showBannerad, because the AdMob branch uses it without creating it.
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
        binding.whatsapp.setOnClickListener(view -> {
            // WhatsApp is targeted by package. If nothing handles the intent, its store page is
            // opened instead.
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
        binding.telegram.setOnClickListener(view -> {
            // The remaining buttons only open store pages. An ActivityNotFoundException is logged
            // and the tap does nothing.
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
     * Nothing is shown unless "is_enabled" is stored. An "admob" match selects AdMob. Any other
     * stored value selects the Facebook banner.
     */
    public final void showBannerad() {
        if (getSession().isexist_savedCredentials("is_enabled")) {
            if (f_2.q(getSession().getuser_vpndata("is_enabled"), "admob", false, 2, null)) {
                boolean hasBannerId = getSession().getuser_vpndata("admob_banner_id").length() > 0;
                // The AdMob banner also needs a non-empty admob_banner_id. Without it the
                // container is left as it was.
                if (hasBannerId) {
                    adView.setAdSize(AdSize.i);
                    binding.shareBanner.setVisibility(View.VISIBLE);
                    // Clearing the container first keeps a single banner in it when this method
                    // runs more than once.
                    binding.shareBanner.removeAllViews();
                    binding.shareBanner.addView(adView);
                    adView.setAdUnitId( getSession().getuser_vpndata("admob_banner_id"));
                    AdRequest adRequest = new AdRequest.Builder().c();
                    m_2.e(adRequest, "Builder().build()");
                    adView.b(adRequest);
                }

            } else {
                // The Facebook banner is built on the context from Application.Companion, not on
                // this activity.
                Context context = Application.Companion.getContext();
                m_2.c(context);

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
