/*
 * Drives the Premium purchase dialog under Robolectric on the main looper. Each test shows the
 * dialog, advances simulated time so the product lists can arrive, clicks a plan, and checks both
 * the dialog's state and the premium_status flag that CacheManager stores. Setting a_2.paid to
 * true is what turns the last test's purchase into a stored premium status. unpaid() puts it back
 * after every test so the static value cannot reach the next one.
 */
package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.model.api_model_bestserver;
import com.cyrifen.vpn.openconnect.core.OpenVpnService;
import com.cyrifen.vpn.ui.main.Main;
import com.cyrifen.vpn.ui.premium.Premium;
import com.cyrifen.vpn.ui.splash.Splash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Premium dialog over the billing stand-in; in this package so a test may set a_2.paid. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PremiumTest {

    @org.junit.Before
    public void newProcess() {
        com.cyrifen.vpn.host.DeviceHost.freshProcess();
    }

    @After
    public void unpaid() {
        a_2.paid = false;
    }

    /**
     * Moves the main looper's clock forward by ms and runs everything due by then, so delayed
     * posts in the dialog fire without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Premium openedPlans(Activity activity) {
        Premium premium = new Premium(activity, R.style.Theme_CyriFen);
        premium.show();
        idle(4500); // setup, the subscription list after 2 s, the in-app list after 2 s more
        return premium;
    }

    private static boolean premiumStatus(Activity activity) {
        return new CacheManager(activity).getpremiumstatus("premium_status");
    }

    @Test
    public void dashboardPlanLaunchesUnpaidFlowAndPremiumStaysFalse() {
        Application app = RuntimeEnvironment.getApplication();
        CacheManager session = new CacheManager(app);
        api_model_bestserver best = new api_model_bestserver();
        best.setOpenC_server_name("Optimal Server");
        session.storeValueToPreference("best_server", best);
        session.saveis_premium_subs("premium_status", false);
        // the OS's part: the dashboard's VPNConnector binds OpenVpnService
        OpenVpnService service = Robolectric.buildService(OpenVpnService.class).create().get();
        // Robolectric makes no real binding, so the binder from onBind is registered for
        // OpenVpnService's component and handed to whatever binds it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVpnService.class),
                service.onBind(new Intent(app, OpenVpnService.class)));
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        main.findViewById(R.id.subscription_ll).performClick();
        Premium premium = (Premium) ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing());
        ViewPager pager = premium.findViewById(R.id.viewPager);
        // Expects two slides and one indicator dot per slide.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, premium.getSpring_dots_indicator().getChildCount());
        idle(4500);
        // Expects three products in all once both lists have arrived.
        assertEquals(3, premium.getProductDetailsList().size());

        premium.findViewById(R.id.premium_mid).performClick();
        idle(100);
        // The chosen plan is shown by its background: premium_mid gets shape_premium_right, and an
        // unchosen plan such as premium_low has none.
        assertEquals(R.drawable.shape_premium_right,
                shadowOf(premium.findViewById(R.id.premium_mid).getBackground()).getCreatedFromResId());
        assertNull(premium.findViewById(R.id.premium_low).getBackground());
        assertNull("the flow was launched, no Error toast", ShadowToast.getLatestToast());
        // Launching the flow alone must not store premium. Only a paid result does, as the last
        // test checks.
        assertFalse(premiumStatus(main));

        premium.findViewById(R.id.premium_Back).performClick();
        assertFalse(premium.isShowing());
    }

    @Test
    public void planBeforeProductsArriveGivesErrorToast() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Premium premium = new Premium(activity, R.style.Theme_CyriFen);
        premium.show();
        idle(500);
        premium.findViewById(R.id.premium_high).performClick();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertFalse(premiumStatus(activity));
    }

    @Test
    public void paidSwitchMakesSplashCheckAndPurchaseStoreTrue() {
        // This is set before Splash is built, so Splash's startup check already sees the paid
        // state and stores premium true.
        a_2.paid = true;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(100);
        assertTrue(premiumStatus(splash));

        // The status is cleared again, so the true that follows can only come from the purchase
        // itself.
        new CacheManager(splash).saveis_premium_subs("premium_status", false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Premium premium = openedPlans(activity);
        premium.findViewById(R.id.premium_low).performClick();
        idle(100); // flow answers paid, the purchase is acknowledged
        assertTrue(premium.getPayment_bool());
        assertTrue(premiumStatus(activity));
    }
}
