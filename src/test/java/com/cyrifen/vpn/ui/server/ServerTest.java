/*
 * Runs the path from the dashboard's location view to the Server list and back under Robolectric.
 * seedCache binds OpenVpnService and listens for the "receiver_connection" broadcast, whose
 * premium_ornot extra tells whether a picked server was allowed. fetchServers fills the cache
 * through fetch_data from a local ApiServer. openList then starts Main, opens the Server screen
 * with the intent the dashboard asked for, and lays out its list. The tests check a free pick, a
 * premium pick by an unpaid user, and an empty list.
 */
package com.cyrifen.vpn.ui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blongho.country_data.World;
import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.host.ApiServer;
import com.cyrifen.vpn.model.api_model_bestserver;
import com.cyrifen.vpn.openconnect.core.OpenVpnService;
import com.cyrifen.vpn.openconnect.core.ProfileManager;
import com.cyrifen.vpn.services.fetch_data;
import com.cyrifen.vpn.ui.main.Main;
import com.cyrifen.vpn.ui.premium.Premium;
import com.cyrifen.vpn.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The server list opened from the dashboard, and what picking a server does there. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServerTest {
    private CacheManager cache;
    /**
     * One entry for each "receiver_connection" broadcast, in the order they arrive.
     */
    private final ArrayList<Boolean> premiumOrNot = new ArrayList<>();
    private Main main;

    @Before
    public void seedCache() {
        com.cyrifen.vpn.host.DeviceHost.freshProcess();
        cache = new CacheManager(RuntimeEnvironment.getApplication());
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                premiumOrNot.add(intent.getBooleanExtra("premium_ornot", false));
            }
        }, new IntentFilter("receiver_connection"));
        // the host's part: the dashboard's VPNConnector binds OpenVpnService
        OpenVpnService service = Robolectric.buildService(OpenVpnService.class).create().get();
        // A bindService call on that component gets this instance's binder, so the dashboard's
        // connector binds to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVpnService.class),
                service.onBind(new Intent(RuntimeEnvironment.getApplication(), OpenVpnService.class)));
    }

    /** The start's fetch against the API stand-in (servers.json: six free servers, then Tokyo of type "1"). */
    private void fetchServers() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            // onStartCommand is called directly, and its result arrives asynchronously, so the
            // loop below keeps idling the looper until best_server is cached.
            Robolectric.buildService(fetch_data.class).create().get()
                    .onStartCommand(new Intent(RuntimeEnvironment.getApplication(), fetch_data.class), 0, 1);
            // Waits at most 20 seconds, idling every 20 ms, and stops the API server in finally
            // even if the wait fails.
            for (long end = System.currentTimeMillis() + 20_000;
                 !cache.isexist_savedCredentials("best_server") && System.currentTimeMillis() < end; Thread.sleep(20)) {
                idle();
            }
        } finally {
            api.stop();
        }
        // The chosen best server is stored under the name "Optimal Server", as in fetch_data's own
        // test.
        assertEquals("Optimal Server", cache.getBestServer_vray().getOpenC_server_name());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts Main, taps the dashboard's location view and starts the Server screen it asks for. */
    private Server openList() {
        main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        shadowOf(main).clearNextStartedActivities(); // the dashboard's Ads screen
        main.findViewById(R.id.location_view).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Server.class.getName(), open.getComponent().getClassName());
        // The Server activity is built from the intent Main started, so any extras the dashboard
        // put in it reach the list.
        Server server = Robolectric.buildActivity(Server.class, open).setup().get();
        idle();
        RecyclerView list = server.findViewById(R.id.recycler_list);
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at a fixed 1080 × 1920 before any rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return server;
    }

    /** The dashboard's start of OpenVpnService with a profile (the connector's bind is recorded there too). */
    private Intent connectStart() {
        for (Intent started : shadowOf(main).getAllStartedServices()) {
            // Returns null when no started service carries the UUID extra, and the premium test
            // relies on that.
            if (started.hasExtra("com.cyrifen.vpn.openconnect.UUID")) return started;
        }
        return null;
    }

    private static View row(Server server, int n) {
        // getChildAt counts laid-out rows only, so n must be among the rows that fit the
        // 1920-pixel height.
        return ((RecyclerView) server.findViewById(R.id.recycler_list)).getChildAt(n);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingFreeServerMakesItBestAndDashboardConnects() throws Exception {
        fetchServers();
        Server server = openList();
        // All seven servers, Tokyo included, fit on screen and appear as rows.
        assertEquals(7, ((RecyclerView) server.findViewById(R.id.recycler_list)).getChildCount());
        assertEquals("France", text(row(server, 2), R.id.countryName));
        assertEquals("Paris", text(row(server, 2), R.id.city_name));
        // Free rows hide the premium dot, while the type "1" Tokyo row shows it.
        assertEquals(View.GONE, row(server, 2).findViewById(R.id.dot_value_premium).getVisibility());
        assertEquals("Tokyo", text(row(server, 6), R.id.city_name));
        assertEquals(View.VISIBLE, row(server, 6).findViewById(R.id.dot_value_premium).getVisibility());

        row(server, 2).performClick();
        // The tap stores the picked server as best at once, under its own name, and RUN stays true
        // until the looper idles.
        assertEquals("Paris 03", cache.getBestServer_vray().getOpenC_server_name());
        assertTrue(Constant.Companion.getRUN());
        assertTrue(server.isFinishing());
        idle();
        // After idling, one broadcast with premium_ornot true has arrived and RUN is false again.
        assertEquals("[true]", premiumOrNot.toString());
        assertFalse(Constant.Companion.getRUN());
        assertEquals("France", ((TextView) main.findViewById(R.id.location_view)).getText().toString());
        // The flag is checked by the resource id its drawable was created from.
        assertEquals(World.getFlagOf("France"),
                shadowOf(((ImageView) main.findViewById(R.id.img_flg)).getDrawable()).getCreatedFromResId());
        // the host's part: the VPN consent screen answers OK
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        // Answering the dashboard's request with RESULT_OK lets it start OpenVpnService with a
        // profile, which is registered in ProfileManager under the UUID extra.
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
        Intent connect = connectStart();
        assertEquals(OpenVpnService.class.getName(), connect.getComponent().getClassName());
        assertNotNull(ProfileManager.mProfiles.get(connect.getStringExtra("com.cyrifen.vpn.openconnect.UUID")));
    }

    @Test
    public void pickingPremiumServerWhileUnpaidOpensPremium() throws Exception {
        fetchServers();
        Server server = openList();
        row(server, 6).performClick();
        idle();
        // An unpaid premium pick broadcasts false, leaves the best server unchanged and shows the
        // Premium dialog, and no profile start follows.
        assertEquals("[false]", premiumOrNot.toString());
        assertEquals("Optimal Server", cache.getBestServer_vray().getOpenC_server_name());
        assertTrue(server.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof Premium);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(connectStart());
    }

    @Test
    public void noServersShowsNoDataFoundAndBackCloses() {
        // an API list with no servers stores none (fetch_data's ping_ovpn skips an empty list); the dashboard keeps
        // the optimal server of an earlier fetch
        api_model_bestserver optimal = new api_model_bestserver();
        optimal.setOpenC_server_name("Optimal Server");
        cache.storeValueToPreference("best_server", optimal);
        Server server = openList();
        assertEquals(View.VISIBLE, server.findViewById(R.id.no_data_found).getVisibility());
        // With no server list, the list gets no adapter and the empty view is shown.
        assertNull(((RecyclerView) server.findViewById(R.id.recycler_list)).getAdapter());
        // The back button finishes the Server screen.
        server.findViewById(R.id.back_btn).performClick();
        assertTrue(server.isFinishing());
    }
}
