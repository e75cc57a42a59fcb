/*
 * Runs Main end to end inside DeviceHost against a local VpnGateway and checks the tunnel that the
 * dashboard's connect button brings up. It checks OpenVpnService's connection state, the label on
 * the play view, the elapsed time and the byte counters. It also checks the disconnect dialog and
 * a connect to a port with nothing listening. connect() seeds the cache before Main starts, so the
 * dashboard finds a premium user and a best server, and waitForState then polls the bound service.
 * The two formatting helpers are checked as plain functions.
 */
package com.cyrifen.vpn.openconnect.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.host.DeviceHost;
import com.cyrifen.vpn.host.HostShadows;
import com.cyrifen.vpn.host.VpnGateway;
import com.cyrifen.vpn.model.api_model_bestserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {HostShadows.ContextShadow.class, HostShadows.ActivityShadow.class})
public class VpnTunnelTest {
    // Host output is discarded, because nullOutputStream swallows everything written to it.
    private final DeviceHost host = new DeviceHost(new PrintStream(OutputStream.nullOutputStream()));
    // Every text the play label takes, in order, collected by the watcher that connect() adds.
    private final List<String> statusTexts = new ArrayList<>();
    private VpnGateway gateway;

    @After
    public void tearDown() throws Exception {
        // the tunnel state is process-wide (OpenVpnService.isConnected), so leave none up
        if (service() != null) {
            service().stopVPN();
        }
        if (gateway != null) {
            gateway.close();
        }
    }

    /** Main with the dashboard, for a premium user (no ads) whose best server is at 127.0.0.1; taps connect. */
    private void connect() {
        CacheManager cache = new CacheManager(RuntimeEnvironment.getApplication());
        // Written before host.start, so the values are present when Main comes up.
        cache.saveis_premium_subs("premium_status", true);
        api_model_bestserver best = new api_model_bestserver();
        best.setOpenC_server_name("Optimal Server");
        best.setOpenC_country_name("Germany");
        best.setOpenC_ip("127.0.0.1");
        best.setOpenC_username("user");
        best.setOpenC_password("secret");
        cache.storeValueToPreference("best_server", best);
        host.start("Main");
        ((TextView) host.foreground().findViewById(R.id.play)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                statusTexts.add(s.toString());
            }
        });
        host.tap("img_stts");
    }

    private OpenVpnService service() {
        return host.service(OpenVpnService.class);
    }

    private void waitForState(int state) {
        // Polls up to 200 times at 50 ms, about 10 seconds, then asserts, so a state that is never
        // reached fails with the last state seen.
        for (int i = 0; i < 200 && service().getConnectionState() != state; i++) {
            host.waitMs(50);
        }
        assertEquals(state, service().getConnectionState());
    }

    private String text(int id) {
        return ((TextView) host.foreground().findViewById(id)).getText().toString();
    }

    @Test
    public void connectsToGatewayAndShowsConnected() throws Exception {
        gateway = VpnGateway.start();
        connect();
        // State 5 is the one this test pairs with isConnected() returning true and a "Connected"
        // label.
        waitForState(5);
        assertEquals("Connecting…", statusTexts.get(0));
        assertTrue(OpenVpnService.isConnected());
        assertEquals("Connected", text(R.id.play));
        assertEquals("00:00:00", text(R.id.time_info_tv));
        // each second one keep-alive line ("KEEPALIVE\n") goes each way
        for (int i = 0; i < 60 && !text(R.id.uploadScreen).equals("10 B"); i++) {
            host.waitMs(50);
        }
        assertEquals("10 B", text(R.id.uploadScreen));
        assertEquals("10 B", text(R.id.downloadSpeed));
    }

    @Test
    public void serverWithNothingListeningEndsDisconnected() throws Exception {
        // Port 0 asks the system for a free port, and closing the socket before connecting leaves
        // nothing listening there.
        try (ServerSocket unused = new ServerSocket(0)) {
            System.setProperty("cyrifen.vpn.port", String.valueOf(unused.getLocalPort()));
        }
        connect();
        waitForState(6);
        // A failed connect shows exactly two labels: the connecting text, then "Connect" again.
        assertEquals(List.of("Connecting…", "Connect"), statusTexts);
    }

    @Test
    public void disconnectDialogCancelKeepsTunnelAndYesStopsIt() throws Exception {
        gateway = VpnGateway.start();
        connect();
        waitForState(5);

        host.tap("img_stts");
        host.tap("btn_cncl");
        assertEquals(5, service().getConnectionState());
        // Cancel dismisses the dialog, so its disconnect button is no longer on screen.
        assertFalse(host.screen().contains("[btn_dscnt]"));

        host.tap("img_stts");
        host.tap("btn_dscnt");
        assertEquals(6, service().getConnectionState());
        assertFalse(OpenVpnService.isConnected());
        assertEquals("Connect", text(R.id.play));
        assertEquals("00:00:00", text(R.id.time_info_tv));
    }

    @Test
    public void byteCountAndElapsedTimeRules() {
        assertEquals("999 B", OpenVpnService.humanReadableByteCount(999, true));
        assertEquals("1.0 kB", OpenVpnService.humanReadableByteCount(1000, true));
        // With si true the unit is 1000, so 1,500,000 / 1000² = 1.5 shows as "1.5 MB". With si
        // false the unit is 1024, so 1023 stays in bytes and 1024 shows as "1.0 KiB".
        assertEquals("1.5 MB", OpenVpnService.humanReadableByteCount(1_500_000, true));
        assertEquals("1023 B", OpenVpnService.humanReadableByteCount(1023, false));
        assertEquals("1.0 KiB", OpenVpnService.humanReadableByteCount(1024, false));
        // 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5 s, so the result is "01:02:05".
        assertEquals("01:02:05", OpenVpnService.formatElapsedTime(System.currentTimeMillis() - 3_725_000));
    }
}
