/*
 * Drives Main's navigation drawer, rating dialog and exit dialog under Robolectric. startMain
 * leaves a best server in the cache and binds OpenVpnService before Main is built, so the
 * dashboard finds what it needs at start; the Ads screen the dashboard starts is then cleared.
 * pick() sends a drawer item and returns the one activity it started, if any. terms() checks the
 * shared text dialog for the items that start no activity.
 */
package com.cyrifen.vpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.model.api_model_bestserver;
import com.cyrifen.vpn.openconnect.core.OpenVpnService;
import com.cyrifen.vpn.ui.fragment.Dashboard;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import i3.g_2;

/** The main screen's drawer, its dialogs and intents, the rating dialog and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.cyrifen.vpn";

    /**
     * Rebuilt before each test by startMain.
     */
    private Main main;

    @Before
    public void startMain() {
        com.cyrifen.vpn.host.DeviceHost.freshProcess();
        // what the start's fetch leaves behind: the optimal server
        api_model_bestserver optimal = new api_model_bestserver();
        optimal.setOpenC_server_name("Optimal Server");
        optimal.setOpenC_country_name("Germany");
        optimal.setOpenC_ip("127.0.0.1");
        new CacheManager(RuntimeEnvironment.getApplication()).storeValueToPreference("best_server", optimal);
        // the host's part: the dashboard's VPNConnector binds OpenVpnService
        OpenVpnService service = Robolectric.buildService(OpenVpnService.class).create().get();
        // A bindService call on that component is answered with this instance's binder, so the
        // dashboard's connector binds to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVpnService.class),
                service.onBind(new Intent(RuntimeEnvironment.getApplication(), OpenVpnService.class)));
        main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        shadowOf(main).clearNextStartedActivities(); // the dashboard's Ads screen
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so posted UI work is done before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent pick(int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The item must be handled, and any started activity is read only after the looper idles.
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private String terms(int item) {
        // These items start no activity; instead they fill one dialog, whose text is compared as
        // plain text after HTML parsing.
        assertNull(pick(item));
        Dialog dialog = main.getDialog_terms_conditions();
        assertTrue(dialog.isShowing());
        // Only nav_terms expects the terms string; every other item, About Us included, expects
        // the privacy string.
        assertEquals(Html.fromHtml(main.getString(item == R.id.nav_terms ? R.string.termscondition : R.string.privacy)).toString(),
                ((TextView) dialog.findViewById(R.id.des_tv)).getText().toString());
        String title = ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString();
        // The close icon must dismiss the dialog before the next item is picked.
        dialog.findViewById(R.id.iv_close_sub).performClick();
        assertFalse(dialog.isShowing());
        return title;
    }

    @Test
    public void drawerItemsOpenTheirDialogsAndIntents() {
        assertNull("consent stand-in shows no form", ShadowDialog.getLatestDialog());
        assertEquals("Terms & Conditions", terms(R.id.nav_terms));
        assertEquals("Privacy Policy", terms(R.id.nav_privacy));
        assertEquals("About Us", terms(R.id.nav_about));

        Intent chooser = pick(R.id.nav_contact_us);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        Intent rate = pick(R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the market-scheme page, not the web store link that STORE holds.
        assertEquals("market://details?id=com.cyrifen.vpn", rate.getDataString());

        Intent share = pick(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the fixed prefix followed by STORE.
        assertEquals("Download CyriFen VPN : " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        // the dashboard stays in the frame, one copy only
        ViewGroup frame = main.findViewById(R.id.frame);
        // After all the picks, the frame holds one child and the fragment manager holds one
        // Dashboard, so no item added another copy.
        assertEquals(1, frame.getChildCount());
        ArrayList<Object> dashboards = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        dashboards.removeIf(f -> !(f instanceof Dashboard));
        assertEquals(1, dashboards.size());
    }

    @Test
    public void rateUsHighRatingOpensStorePage() {
        main.findViewById(R.id.rate_us_tv).performClick();
        g_2 dialog = main.getRatingDialog();
        assertTrue(dialog.isShowing());
        // A rating of 5 must dismiss the dialog and open the store page once the looper idles.
        findRatingBar(dialog).setRating(5f);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.cyrifen.vpn", shadowOf(main).getNextStartedActivity().getDataString());
    }

    private static RatingBar findRatingBar(Dialog dialog) {
        // The bar is searched for only among the direct children of the dialog content's first
        // view; a bar nested deeper fails with "no RatingBar".
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof RatingBar) return (RatingBar) root.getChildAt(i);
        }
        throw new AssertionError("no RatingBar");
    }

    @Test
    public void backOpensExitDialogCancelStaysYesLeaves() {
        // Back does not finish at once; it shows the exit dialog, which getDialog_connect_Activity
        // returns.
        main.onBackPressed();
        Dialog dialog = main.getDialog_connect_Activity();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to Exit?", ((TextView) dialog.findViewById(R.id.text_val)).getText().toString());
        dialog.findViewById(R.id.btn_cncl).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back shows the dialog again, and this time it is confirmed with its Yes button.
        main.onBackPressed();
        dialog = main.getDialog_connect_Activity();
        assertEquals("Yes?", ((TextView) dialog.findViewById(R.id.btn_dscnt)).getText().toString());
        dialog.findViewById(R.id.btn_dscnt).performClick();
        assertTrue(main.isFinishing());
    }
}
