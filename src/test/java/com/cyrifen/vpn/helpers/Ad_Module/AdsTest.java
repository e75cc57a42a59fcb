/*
 * Checks ad display under Robolectric on the main looper. The first three tests get the Dashboard
 * fragment from dashboard() with a chosen premium flag and ad network. They then inspect its
 * banner container, the native ad inside its connect dialog, its interstitial, and whether the Ads
 * activity was started. The last two tests build the Ads activity directly and depend on the
 * native ad held in the Nativeads companion.
 */
package com.cyrifen.vpn.helpers.Ad_Module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.model.api_model_bestserver;
import com.cyrifen.vpn.openconnect.core.OpenVpnService;
import com.cyrifen.vpn.ui.fragment.Dashboard;
import com.cyrifen.vpn.ui.main.Main;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Ads for non-premium users over the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdsTest {

    /**
     * Runs every task already due on the main looper without moving the clock, so delayed work
     * stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores what Splash and fetch_data store, plays the OS's bind of OpenVpnService, opens Main. */
    private static Dashboard dashboard(boolean premium, String isEnabled) {
        com.cyrifen.vpn.host.DeviceHost.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        CacheManager session = new CacheManager(app);
        api_model_bestserver best = new api_model_bestserver();
        best.setOpenC_server_name("Optimal Server");
        session.storeValueToPreference("best_server", best);
        session.saveis_premium_subs("premium_status", premium);
        session.saveuser_vpndata("is_enabled", isEnabled);
        // Every ad unit id for both networks gets a value such as admob_banner_id-1, so whichever
        // network is_enabled selects finds its ids set.
        for (String key : new String[]{"admob_banner_id", "admob_interstital_id", "admob_native_id",
                "fbAd_banner_id", "fbAd_interstital_id", "fbAd_native_id"}) {
            session.saveuser_vpndata(key, key + "-1");
        }
        OpenVpnService service = Robolectric.buildService(OpenVpnService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVpnService.class),
                service.onBind(new Intent(app, OpenVpnService.class)));
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Runs what Main and its fragment posted during setup before the fragment is looked up.
        idle();
        return (Dashboard) main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Drains Robolectric's queue of started activities until it meets one for Ads. Each call
     * consumes the intents it reads, so a later call will not find the same start again.
     */
    private static Intent startedAds() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (Ads.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void admobBannerInterstitialAndNativeForNonPremiumUser() {
        Dashboard dashboard = dashboard(false, "admob");
        ViewGroup banner = dashboard.requireView().findViewById(R.id.bannerad);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The banner's first child is itself a ViewGroup whose first child shows the text Ad.
        assertEquals("Ad", ((TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText().toString());
        // A non-premium start launches the Ads activity, while the premium test expects no such
        // launch.
        assertNotNull(startedAds());

        NativeAdView nativeView = (NativeAdView) ((ViewGroup) dashboard.getDialog_connect_Activity()
                .findViewById(R.id.disconnect_native_ad)).getChildAt(0);
        assertEquals("Ad", ((TextView) nativeView.getHeadlineView()).getText().toString());

        Object first = dashboard.getConnect_interstitial();
        assertNotNull(first);
        dashboard.show_intersetial_ads();
        idle(); // showed, dismissed, the next one loaded
        // After the interstitial is shown, the dashboard must hold a new interstitial object, not
        // reuse the one just shown.
        assertNotNull(dashboard.getConnect_interstitial());
        assertNotSame(first, dashboard.getConnect_interstitial());
    }

    @Test
    public void premiumUserSeesNoAds() {
        Dashboard dashboard = dashboard(true, "admob");
        ViewGroup banner = dashboard.requireView().findViewById(R.id.bannerad);
        // For a premium user the banner container is hidden and left empty, and neither an
        // interstitial nor a connect dialog is created.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
        assertNull(startedAds());
        assertNull(dashboard.getConnect_interstitial());
        assertNull(dashboard.getDialog_connect_Activity());
    }

    @Test
    public void facebookBannerNativeAndInterstitialForOtherIsEnabled() throws Exception {
        // This test uses facebook as the is_enabled value, and the checks below expect the
        // com.facebook.ads classes instead of the AdMob ones.
        Dashboard dashboard = dashboard(false, "facebook");
        ViewGroup banner = dashboard.requireView().findViewById(R.id.bannerad);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);

        View nativeLayout = dashboard.getDialog_connect_Activity().findViewById(R.id.native_ad_refresh);
        assertEquals(View.VISIBLE, nativeLayout.getVisibility());
        assertEquals("Ad", text(nativeLayout, R.id.native_ad_title));
        assertEquals("Placeholder ad", text(nativeLayout, R.id.native_ad_body));

        // fbinterstitialAd has no getter, so it is read by reflection. Reading the field again
        // after idle picks up the replacement object.
        Field field = Dashboard.class.getDeclaredField("fbinterstitialAd");
        field.setAccessible(true);
        com.facebook.ads.InterstitialAd first = (com.facebook.ads.InterstitialAd) field.get(dashboard);
        assertTrue(first.isAdLoaded());
        dashboard.show_intersetial_ads();
        // Showing consumes the loaded ad, so it reports not loaded even before the looper runs.
        assertFalse(first.isAdLoaded());
        idle(); // displayed, dismissed, the next one loaded
        com.facebook.ads.InterstitialAd next = (com.facebook.ads.InterstitialAd) field.get(dashboard);
        assertNotSame(first, next);
        assertTrue(next.isAdLoaded());
    }

    @Test
    public void adsShowsHeldNativeAdAndSkipClosesAndRequestsNext() {
        idle(); // the ad Application.onCreate asked for
        // The native ad is kept statically in the Nativeads companion, so the Ads activity and
        // this test see the same object.
        NativeAd held = Nativeads.Companion.getNativeAd();
        assertNotNull(held);
        Ads ads = Robolectric.buildActivity(Ads.class).setup().get();
        assertFalse(ads.isFinishing());
        assertEquals("Ad", text(ads.getWindow().getDecorView(), R.id.ad_headline));

        ads.findViewById(R.id.ad_skip_bt).performClick();
        // Skip finishes the activity. After idle a different native ad is held, which shows a new
        // one was requested on close.
        assertTrue(ads.isFinishing());
        idle();
        assertNotNull(Nativeads.Companion.getNativeAd());
        assertNotSame(held, Nativeads.Companion.getNativeAd());
    }

    @Test
    public void adsWithoutHeldAdClosesAtOnce() {
        idle();
        // With no held ad, the Ads activity finishes during its own setup.
        Nativeads.Companion.setNativeAd(null);
        Ads ads = Robolectric.buildActivity(Ads.class).setup().get();
        assertTrue(ads.isFinishing());
    }
}
