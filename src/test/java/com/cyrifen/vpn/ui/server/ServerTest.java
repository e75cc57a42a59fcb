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
import com.cyrifen.vpn.model.api_model_bestserver;
import com.cyrifen.vpn.openconnect.core.OpenVpnService;
import com.cyrifen.vpn.openconnect.core.ProfileManager;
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

/** J4: the server list opened from the dashboard, and what picking a server does there. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServerTest {
    private static final String SERVERS = "["
            + "{\"openC_server_name\":\"fr1\",\"openC_country_name\":\"France\",\"openC_city\":\"Paris\","
            + "\"openC_ip\":\"127.0.0.2\",\"openC_username\":\"u\",\"openC_password\":\"p\",\"openC_server_type\":\"0\"},"
            + "{\"openC_server_name\":\"us1\",\"openC_country_name\":\"United States\",\"openC_city\":\"Dallas\","
            + "\"openC_ip\":\"127.0.0.3\",\"openC_username\":\"u\",\"openC_password\":\"p\",\"openC_server_type\":\"1\"}]";

    private CacheManager cache;
    private final ArrayList<Boolean> premiumOrNot = new ArrayList<>();
    private Main main;

    @Before
    public void seedCache() {
        cache = new CacheManager(RuntimeEnvironment.getApplication());
        api_model_bestserver optimal = new api_model_bestserver();
        optimal.setOpenC_server_name("Optimal Server");
        optimal.setOpenC_country_name("Germany");
        optimal.setOpenC_ip("127.0.0.1");
        cache.storeValueToPreference("best_server", optimal);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                premiumOrNot.add(intent.getBooleanExtra("premium_ornot", false));
            }
        }, new IntentFilter("receiver_connection"));
        // the host's part: the dashboard's VPNConnector binds OpenVpnService
        OpenVpnService service = Robolectric.buildService(OpenVpnService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVpnService.class),
                service.onBind(new Intent(RuntimeEnvironment.getApplication(), OpenVpnService.class)));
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
        Server server = Robolectric.buildActivity(Server.class, open).setup().get();
        idle();
        RecyclerView list = server.findViewById(R.id.recycler_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return server;
    }

    /** The dashboard's start of OpenVpnService with a profile (the connector's bind is recorded there too). */
    private Intent connectStart() {
        for (Intent started : shadowOf(main).getAllStartedServices()) {
            if (started.hasExtra("com.cyrifen.vpn.openconnect.UUID")) return started;
        }
        return null;
    }

    private static View row(Server server, int n) {
        return ((RecyclerView) server.findViewById(R.id.recycler_list)).getChildAt(n);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingFreeServerMakesItBestAndDashboardConnects() {
        cache.saveuser_vpndata("servers", SERVERS);
        Server server = openList();
        assertEquals(2, ((RecyclerView) server.findViewById(R.id.recycler_list)).getChildCount());
        assertEquals("France", text(row(server, 0), R.id.countryName));
        assertEquals("Paris", text(row(server, 0), R.id.city_name));
        assertEquals(View.GONE, row(server, 0).findViewById(R.id.dot_value_premium).getVisibility());
        assertEquals("Dallas", text(row(server, 1), R.id.city_name));
        assertEquals(View.VISIBLE, row(server, 1).findViewById(R.id.dot_value_premium).getVisibility());

        row(server, 0).performClick();
        assertEquals("fr1", cache.getBestServer_vray().getOpenC_server_name());
        assertTrue(Constant.Companion.getRUN());
        assertTrue(server.isFinishing());
        idle();
        assertEquals("[true]", premiumOrNot.toString());
        assertFalse(Constant.Companion.getRUN());
        assertEquals("France", ((TextView) main.findViewById(R.id.location_view)).getText().toString());
        assertEquals(World.getFlagOf("France"),
                shadowOf(((ImageView) main.findViewById(R.id.img_flg)).getDrawable()).getCreatedFromResId());
        // the host's part: the VPN consent screen answers OK
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null);
        Intent connect = connectStart();
        assertEquals(OpenVpnService.class.getName(), connect.getComponent().getClassName());
        assertNotNull(ProfileManager.mProfiles.get(connect.getStringExtra("com.cyrifen.vpn.openconnect.UUID")));
    }

    @Test
    public void pickingPremiumServerWhileUnpaidOpensPremium() {
        cache.saveuser_vpndata("servers", SERVERS);
        Server server = openList();
        row(server, 1).performClick();
        idle();
        assertEquals("[false]", premiumOrNot.toString());
        assertEquals("Optimal Server", cache.getBestServer_vray().getOpenC_server_name());
        assertTrue(server.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof Premium);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(connectStart());
    }

    @Test
    public void noServersShowsNoDataFoundAndBackCloses() {
        Server server = openList();
        assertEquals(View.VISIBLE, server.findViewById(R.id.no_data_found).getVisibility());
        assertNull(((RecyclerView) server.findViewById(R.id.recycler_list)).getAdapter());
        server.findViewById(R.id.back_btn).performClick();
        assertTrue(server.isFinishing());
    }
}
