/*
 * Boots the app through DeviceHost against an ApiServer started before each test and stopped after
 * it. Steps are driven by reading the printed screen text for view ids. One test follows the
 * normal start to Main and checks what was stored. The other serves bad data, retries while it
 * stays bad, then switches the served file so a retry succeeds.
 */
package com.cyrifen.vpn.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.host.ApiServer;
import com.cyrifen.vpn.host.DeviceHost;
import com.cyrifen.vpn.host.HostShadows;
import com.cyrifen.vpn.model.apimodel;
import com.cyrifen.vpn.ui.main.Main;
import com.cyrifen.vpn.utils.Constant;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start through the API stand-in, as the launcher plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp", shadows = {HostShadows.ContextShadow.class, HostShadows.ActivityShadow.class})
public class SplashTest {
    private ApiServer api;
    private DeviceHost host;

    @Before
    public void start() throws Exception {
        api = ApiServer.start();
        // Creating the host makes it the current one and resets the broadcast manager singleton,
        // so each test starts as a new process.
        host = new DeviceHost(System.out);
    }

    @After
    public void stop() {
        api.stop();
    }

    /** Lets app time pass until a view with that id is shown (the network answers in real time). */
    private void waitFor(String id) {
        // The "[id]" marker is appended only after a shown TextView with non-empty text. The poll
        // runs at most 150 rounds of 100 ms of looper time, each with real sleeps. It does not
        // fail on timeout; the next tap or assertion does.
        for (int i = 0; i < 150 && !host.screen().contains("[" + id + "]"); i++) {
            host.waitMs(100);
        }
    }

    private void skipAd() {
        waitFor("ad_skip_bt");
        host.tap("ad_skip_bt");
    }

    @Test
    public void startStoresTheServedListAndOpensMainWithTheOptimalServer() {
        host.boot();
        skipAd();

        Activity main = host.foreground();
        assertTrue(main instanceof Main);
        assertEquals("Optimal Server", ((TextView) main.findViewById(R.id.location_view)).getText().toString());
        CacheManager session = new CacheManager(RuntimeEnvironment.getApplication());
        // Premium is false, yet the key must have been written.
        assertFalse(session.getpremiumstatus("premium_status"));
        assertTrue(session.isexist_savedCredentials("premium_status"));
        ArrayList<apimodel> servers = Constant.Companion.fetchServers(session);
        // The served servers.json is expected to yield 7 entries.
        assertEquals(7, servers.size());
        String bestIp = session.getBestServer_vray().getOpenC_ip();
        String bestCountry = session.getBestServer_vray().getOpenC_country_name();
        // The stored best server must match one served entry by country and IP, and that entry's
        // type must not be "1".
        assertTrue(servers.stream().anyMatch(s -> s.getOpenC_country_name().equals(bestCountry)
                && s.getOpenC_ip().equals(bestIp) && !s.getOpenC_server_type().equals("1")));
        assertNotEquals("Japan", bestCountry);
    }

    @Test
    public void badDataShowsTheNoDataDialogAndRetryReachesMainOnceDataIsGood() {
        // No such path exists relative to the working directory, so the name is looked up in the
        // data folder.
        host.serve("bad.json");
        host.boot();
        waitFor("retry_btn");
        assertTrue(host.screen(), host.screen().contains("retry_btn"));
        assertTrue(host.foreground() instanceof Splash);

        host.tap("retry_btn");
        // waitFor would return at once while a retry_btn is still shown, so the retried request
        // gets 500 ms first.
        host.waitMs(500);
        waitFor("retry_btn");
        assertTrue(host.screen(), host.screen().contains("retry_btn"));

        // The good file is served before the tap, so this retry fetches valid data.
        host.serve("servers.json");
        host.tap("retry_btn");
        skipAd();
        assertTrue(host.foreground() instanceof Main);
    }
}
