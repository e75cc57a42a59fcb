/*
 * Checks how fetch_data turns the API's server list and ad settings into cached values, and how it
 * reports each outcome. Every result is a local broadcast on "receiver", and its data_fetched
 * extra tells whether the fetch succeeded, so the tests count and read those intents. parse()
 * feeds a document straight to getPreStaticData and skips the network. The last test drives the
 * network path itself, first against an address with nothing behind it and then with no active
 * network.
 */
package com.cyrifen.vpn.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.utils.Constant;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FetchDataTest {
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("receiver"));
    }

    private fetch_data parse(String json) {
        // The server array and the "DATA" preferences are set before getPreStaticData, which is
        // called directly instead of through onStartCommand.
        fetch_data service = Robolectric.buildService(fetch_data.class).create().get();
        service.setOvpn_array(new ArrayList<>());
        service.setHome_Activity_SP(service.getSharedPreferences("DATA", Context.MODE_PRIVATE));
        // The document is passed as UTF-8 bytes, Base64-encoded without line breaks.
        service.getPreStaticData(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        // Idling the main looper delivers the local broadcast before the caller reads results.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * Builds one server object; type "1" marks the servers the first test treats as premium, and
     * "0" marks the free one.
     */
    private static String server(String country, String type) {
        return "{\"openC_server_name\":\"" + country + " 1\",\"openC_flag_name\":\"x\",\"openC_country_name\":\"" + country
                + "\",\"openC_city\":\"C\",\"openC_ip\":\"127.0.0.1\",\"openC_username\":\"u\",\"openC_password\":\"p\","
                + "\"openC_server_type\":\"" + type + "\"}";
    }

    /**
     * Builds a full document with the given servers; admobNative fills admob_native_id, and the
     * interstitial id is always the text "null".
     */
    private static String data(String servers, String admobNative) {
        return "{\"Servers\":[" + servers + "],\"Settings\":{\"admob_settings\":{\"admob_native_id\":\"" + admobNative
                + "\",\"admob_banner_id\":\"banner\",\"admob_interstital_id\":\"null\"},"
                + "\"fbAd_settings\":{\"fbAd_native_id\":\"fn\",\"fbAd_banner_id\":\"fb\",\"fbAd_interstital_id\":\"fi\"}}}";
    }

    @Test
    public void premiumServersNeverBecomeTheOptimalOneAndNullAdIdsAreStoredEmpty() {
        fetch_data service = parse(data(server("Japan", "1") + "," + server("Canada", "0") + "," + server("Brazil", "1"), "null"));
        CacheManager session = new CacheManager(service);

        // Of the three servers, only Canada is type "0", so it becomes the best server, stored
        // under the name "Optimal Server" rather than its own.
        assertEquals("Optimal Server", session.getBestServer_vray().getOpenC_server_name());
        assertEquals("Canada", session.getBestServer_vray().getOpenC_country_name());
        assertEquals(3, Constant.Companion.fetchServers(session).size());
        // The literal text "null" in an ad id is stored as an empty string.
        assertEquals("", session.getuser_vpndata("admob_native_id"));
        assertEquals("", session.getuser_vpndata("admob_interstital_id"));
        assertEquals("banner", session.getuser_vpndata("admob_banner_id"));
        assertEquals("admob", session.getuser_vpndata("is_enabled"));
        assertEquals("fb", session.getuser_vpndata("fbAd_banner_id"));
        assertEquals(1, results.size());
        assertTrue(results.get(0).getBooleanExtra("data_fetched", false));
    }

    @Test
    public void dataWithoutSettingsIsAFailedFetch() {
        parse("{\"Servers\":[]}");
        assertEquals(1, results.size());
        assertFalse(results.get(0).getBooleanExtra("data_fetched", true));
        // The service is only built, not created, to reach its preferences; no server list was
        // saved.
        assertFalse(new CacheManager(Robolectric.buildService(fetch_data.class).get()).isexist_savedCredentials("servers"));

        results.clear();
        // Settings present with an empty server list also counts as a failed fetch.
        parse(data("", "null"));
        assertEquals(1, results.size());
        assertFalse(results.get(0).getBooleanExtra("data_fetched", true));
    }

    @Test
    public void unreachableApiOrNoNetworkIsAFailedFetch() throws Exception {
        // The system properties are cloned and restored in finally, so the redirected API
        // addresses do not reach later tests.
        Properties saved = (Properties) System.getProperties().clone();
        System.setProperty("cyrifen.api.url", "http://127.0.0.1:9/api");
        System.setProperty("cyrifen.api.backup.url", "http://127.0.0.1:9/api");
        try {
            Robolectric.buildService(fetch_data.class).create().startCommand(0, 1);
            // Up to 200 rounds of idling plus 50 ms, about 10 seconds, for the failed request to
            // report.
            for (int i = 0; i < 200 && results.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(1, results.size());
            assertFalse(results.get(0).getBooleanExtra("data_fetched", true));
        } finally {
            System.setProperties(saved);
        }

        results.clear();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the failure is reported after a single idle.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildService(fetch_data.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertFalse(results.get(0).getBooleanExtra("data_fetched", true));
    }
}
