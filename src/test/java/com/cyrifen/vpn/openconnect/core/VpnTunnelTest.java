package com.cyrifen.vpn.openconnect.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.host.VpnGateway;
import com.cyrifen.vpn.model.api_model_bestserver;
import com.cyrifen.vpn.ui.main.Main;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VpnTunnelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private VpnGateway gateway;
    private OpenVpnService service;
    private Main main;

    @After
    public void tearDown() throws Exception {
        // the tunnel state is process-wide (OpenVpnService.isConnected), so leave none up
        if (service != null) {
            service.stopVPN();
        }
        if (gateway != null) {
            gateway.close();
        }
    }

    /** Main with the dashboard, for a premium user (no ads) whose best server is at 127.0.0.1. */
    private void openDashboard() {
        CacheManager cache = new CacheManager(app);
        cache.saveis_premium_subs("premium_status", true);
        api_model_bestserver best = new api_model_bestserver();
        best.setOpenC_server_name("Optimal Server");
        best.setOpenC_country_name("Germany");
        best.setOpenC_ip("127.0.0.1");
        best.setOpenC_username("user");
        best.setOpenC_password("secret");
        cache.storeValueToPreference("best_server", best);
        // the OS's part: one service instance, bound by the dashboard's connector
        service = Robolectric.setupService(OpenVpnService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVpnService.class), service.onBind(new Intent(app, OpenVpnService.class)));
        main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        shadowOf(app).clearStartedServices(); // Robolectric lists the connector's bind as a start too
    }

    private void tapStatus() {
        main.findViewById(R.id.img_stts).performClick();
        idle();
    }

    /**
     * Taps connect, grants the VPN consent asked for, delivers the service start the dashboard then asks for and
     * runs the first update.
     */
    private void connect() {
        tapStatus();
        Intent consent = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(OpenVpnService.class.getName(), start.getComponent().getClassName());
        service.onStartCommand(start, 0, 1);
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private void waitForState(int state) throws InterruptedException {
        for (int i = 0; i < 400 && service.getConnectionState() != state; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(state, service.getConnectionState());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void connectsToGatewayAndShowsConnected() throws Exception {
        gateway = VpnGateway.start();
        openDashboard();
        connect();
        assertEquals("Connecting…", text(R.id.play));
        waitForState(5);
        assertTrue(OpenVpnService.isConnected());
        assertEquals("Connected", text(R.id.play));
        assertEquals("00:00:00", text(R.id.time_info_tv));
        // each second one keep-alive line ("KEEPALIVE\n") goes each way
        for (int i = 0; i < 120 && !text(R.id.uploadScreen).equals("10 B"); i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals("10 B", text(R.id.uploadScreen));
        assertEquals("10 B", text(R.id.downloadSpeed));
    }

    @Test
    public void serverWithNothingListeningEndsDisconnected() throws Exception {
        try (ServerSocket unused = new ServerSocket(0)) {
            System.setProperty("cyrifen.vpn.port", String.valueOf(unused.getLocalPort()));
        }
        openDashboard();
        connect();
        waitForState(6);
        assertEquals("Connect", text(R.id.play));
    }

    @Test
    public void disconnectDialogCancelKeepsTunnelAndYesStopsIt() throws Exception {
        gateway = VpnGateway.start();
        openDashboard();
        connect();
        waitForState(5);

        tapStatus();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cncl).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(5, service.getConnectionState());

        tapStatus();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dscnt).performClick();
        idle();
        assertEquals(6, service.getConnectionState());
        assertFalse(OpenVpnService.isConnected());
        assertEquals("Connect", text(R.id.play));
        assertEquals("00:00:00", text(R.id.time_info_tv));
    }

    @Test
    public void byteCountAndElapsedTimeRules() {
        assertEquals("999 B", OpenVpnService.humanReadableByteCount(999, true));
        assertEquals("1.0 kB", OpenVpnService.humanReadableByteCount(1000, true));
        assertEquals("1.5 MB", OpenVpnService.humanReadableByteCount(1_500_000, true));
        assertEquals("1023 B", OpenVpnService.humanReadableByteCount(1023, false));
        assertEquals("1.0 KiB", OpenVpnService.humanReadableByteCount(1024, false));
        assertEquals("01:02:05", OpenVpnService.formatElapsedTime(System.currentTimeMillis() - 3_725_000));
    }
}
