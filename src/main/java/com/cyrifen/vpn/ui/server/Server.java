/*
 * Lists VPN servers read from the local cache and shows a banner ad unless the user is marked
 * premium. onCreate inflates the binding, gets the server list from
 * Constant.Companion.fetchServers using the lazily created CacheManager, launches the Ads
 * activity, and either shows the no-data view or passes the list to populateData, which attaches a
 * Server_Adapter to a vertical RecyclerView. showBannerad reads the cached is_enabled value to
 * choose between an AdMob banner and a com.facebook.ads banner, and both end up inside the
 * serverBanner container. The back button goes through the back-press dispatcher.
 */
package com.cyrifen.vpn.ui.server;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.cyrifen.vpn.Adapter.Server_Adapter;
import com.cyrifen.vpn.databinding.ServerConnectBinding;
import com.cyrifen.vpn.helpers.Ad_Module.Ads;
import com.cyrifen.vpn.helpers.Application;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.model.apimodel;
import com.cyrifen.vpn.utils.Constant;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Server extends AppCompatActivity {
    /**
     * Created only on the non-AdMob path of showBannerad; stays null otherwise.
     */
    private com.facebook.ads.AdView adView_facebook;
    /**
     * Created in onCreate just before showBannerad for non-premium users and left null for premium
     * ones; the AdMob onAdLoaded callback reads it back through getAdView.
     */
    private AdView adView;
    private ServerConnectBinding binding;
    private Server_Adapter serveradapter;
    /**
     * Replaced in onCreate by whatever fetchServers returns, which the emptiness check in onCreate
     * also treats as possibly null.
     */
    private  ArrayList<apimodel> apimodels = new  ArrayList<>();
    /**
     * The CacheManager is built on the first getSession call, once the activity exists as a
     * Context, and the same instance is reused afterwards; Kotlin's default lazy initialises under
     * a lock.
     */
    private final Lazy sessionDelegate = LazyKt.lazy(new Function0<CacheManager>() {
       @Override
        public final CacheManager invoke() {
            return new CacheManager(Server.this);

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServerConnectBinding inflate = ServerConnectBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;

        ServerConnectBinding activityServerConnectBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ServerConnectBinding activityServerConnectBinding2 = this.binding;
        if (activityServerConnectBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityServerConnectBinding2 = null;
        }
        activityServerConnectBinding2.setLifecycleOwner(this);
        this.apimodels = new  ArrayList<>();
        this.apimodels = Constant.Companion.fetchServers(getSession());
        // The Ads activity is started on every creation of this screen; startActivity returns at
        // once, so the rest of onCreate still fills the list underneath it.
        startActivity(new Intent(this, Ads.class));
        // A null or empty list shows the no-data view and sets no adapter, so the RecyclerView
        // stays empty.
        if (this.apimodels == null || this.apimodels.isEmpty()) {
            ServerConnectBinding activityServerConnectBinding4 = this.binding;
            if (activityServerConnectBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityServerConnectBinding4 = null;
            }
            activityServerConnectBinding4.noDataFound.setVisibility(View.VISIBLE);
        }
        else {
            ServerConnectBinding activityServerConnectBinding5 = this.binding;
            if (activityServerConnectBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityServerConnectBinding5 = null;
            }
            activityServerConnectBinding5.noDataFound.setVisibility(View.GONE);
            populateData(this.apimodels);
        }
        ServerConnectBinding activityServerConnectBinding6 = this.binding;
        if (activityServerConnectBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else {
            activityServerConnectBinding = activityServerConnectBinding6;
        }
        activityServerConnectBinding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Server.onBackClick(Server.this);

            }
        });
        // Premium check: a stored premium_status of true returns before any ad view exists,
        // leaving adView null; a stored false, or no stored value at all, both create an AdView
        // and call showBannerad, so only an explicit true hides ads.
        if (getSession().isexist_savedCredentials("premium_status")) {
            if (getSession().getpremiumstatus("premium_status")) {
                return;
            }
            this.adView = new AdView(this);
            showBannerad();
            return;
        }
        this.adView = new AdView(this);
        showBannerad();
    }

    private final void populateData( ArrayList<apimodel> data) {
        // Throws NullPointerException on null data; onCreate only calls this with a non-empty
        // list.
        Intrinsics.checkNotNull(data);
        this.serveradapter = new Server_Adapter(this, data, getSession());
        ServerConnectBinding activityServerConnectBinding = this.binding;
        if (activityServerConnectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityServerConnectBinding = null;
        }
        // Vertical and not reversed, so the first server in the list sits at the top.
        activityServerConnectBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ServerConnectBinding activityServerConnectBinding2 = this.binding;
        if (activityServerConnectBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityServerConnectBinding2 = null;
        }
        // Stops the list from passing nested scroll events to a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(activityServerConnectBinding2.recyclerList, false);
        ServerConnectBinding activityServerConnectBinding3 = this.binding;
        if (activityServerConnectBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityServerConnectBinding3 = null;
        }
        activityServerConnectBinding3.recyclerList.setAdapter(this.serveradapter);
    }

    private static final void onBackClick(Server server) {
        server.getOnBackPressedDispatcher().onBackPressed();
    }


    /**
     * Does nothing unless is_enabled is cached. The AdMob path needs adView to be non-null, which
     * onCreate ensures before calling this, and it also needs a non-empty admob_banner_id,
     * otherwise it returns without showing anything. Every other is_enabled value falls through to
     * the com.facebook.ads banner built from fbAd_banner_id.
     */
    public final void showBannerad() {
        if (getSession().isexist_savedCredentials("is_enabled")) {
            // The contains test is case-sensitive because ignoreCase is false: a value such as
            // facebook,admob takes the AdMob path, while AdMob in capitals falls through to the
            // Facebook banner.
            if (StringsKt.contains(getSession().getuser_vpndata("is_enabled"), "admob", false)) {
                if (getSession().getuser_vpndata("admob_banner_id").length() > 0) {
                    this.adView.setAdSize(AdSize.i);
                    this.adView.setAdUnitId(getSession().getuser_vpndata("admob_banner_id"));
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
                    this.adView.loadAd(adRequest);
                    this.adView.setAdListener(new AdListener() {
                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Intrinsics.checkNotNullParameter(adError, "adError");
                            String message = adError.getMessage();
                            new StringBuilder().append(message);
                        }

                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdLoaded() {
                            // Only now is the container made visible and cleared before the AdView
                            // is added, so a loaded ad replaces any earlier child and a failed
                            // load never shows an empty slot.
                            ServerConnectBinding activityServerConnectBinding = Server.this.binding;
                            ServerConnectBinding activityServerConnectBinding2 = null;
                            if (activityServerConnectBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                activityServerConnectBinding = null;
                            }
                            activityServerConnectBinding.serverBanner.setVisibility(View.VISIBLE);
                            ServerConnectBinding activityServerConnectBinding3 = Server.this.binding;
                            if (activityServerConnectBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                activityServerConnectBinding3 = null;
                            }
                            activityServerConnectBinding3.serverBanner.removeAllViews();
                            ServerConnectBinding activityServerConnectBinding4 = Server.this.binding;
                            if (activityServerConnectBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                activityServerConnectBinding2 = activityServerConnectBinding4;
                            }
                            activityServerConnectBinding2.serverBanner.addView(Server.this.getAdView());
                        }

                        @Override // com.google.android.gms.ads.AdListener
                        public void onAdImpression() {
                        }
                    });
                    return;
                }
                return;
            }
            // Uses the application-wide context rather than this activity; checkNotNull throws if
            // it has not been set.
            Context context = Application.Companion.getContext();
            Intrinsics.checkNotNull(context);
            this.adView_facebook = new com.facebook.ads.AdView(context, getSession().getuser_vpndata("fbAd_banner_id"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            ServerConnectBinding activityServerConnectBinding = this.binding;
            ServerConnectBinding activityServerConnectBinding2 = null;
            if (activityServerConnectBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityServerConnectBinding = null;
            }
            // Unlike the AdMob path, the container is shown and filled before the ad loads.
            activityServerConnectBinding.serverBanner.setVisibility(View.VISIBLE);
            ServerConnectBinding activityServerConnectBinding3 = this.binding;
            if (activityServerConnectBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityServerConnectBinding3 = null;
            }
            activityServerConnectBinding3.serverBanner.removeAllViews();
            ServerConnectBinding activityServerConnectBinding4 = this.binding;
            if (activityServerConnectBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityServerConnectBinding2 = activityServerConnectBinding4;
            }
            activityServerConnectBinding2.serverBanner.addView(this.adView_facebook);
            // The view is already in the hierarchy when loadAd is called, so the ad can render in
            // place as soon as it arrives.
            this.adView_facebook.loadAd();
        }
    }




    /**
     * Every cache read in this class goes through here and shares the single lazily created
     * CacheManager.
     */
    private final CacheManager getSession() {
        return (CacheManager) this.sessionDelegate.getValue();


    }


    /**
     * Returns null for premium users, because onCreate never creates the AdView for them.
     */
    public final AdView getAdView() {
        return this.adView;
    }

    /**
     * Returns the field itself, not a copy, so it can be null when fetchServers returned null.
     */
    public final  ArrayList<apimodel> getApimodels() {
        return this.apimodels;
    }

    public final Server_Adapter getServeradapter() {
        return this.serveradapter;
    }

    public final void setAdView(AdView adView) {
        this.adView = adView;
    }

    public final void setApimodels( ArrayList<apimodel> arrayList) {
        this.apimodels = arrayList;
    }

    public final void setServeradapter(Server_Adapter server_Adapter) {
        this.serveradapter = server_Adapter;
    }
}
