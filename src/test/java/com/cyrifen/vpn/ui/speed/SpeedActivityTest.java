/*
 * Drives Speed_Activity under Robolectric. One test runs a full test against a local SpeedTestHost
 * and reads the result dialog; others check the unit switch, the gauge-angle bands and an empty
 * host list served by a local HttpServer. The full run happens on background threads, so the tests
 * alternate idling the main looper with real sleeps until the UI shows an outcome. The empty-list
 * test overrides a JVM-wide system property and restores it afterwards.
 */
package com.cyrifen.vpn.ui.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.host.SpeedTestHost;
import com.cyrifen.vpn.services.Speed.HttpUploadTest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SpeedActivityTest {
    private static String text(Speed_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Requires the text to end in a space plus the unit, then parses what precedes it. For "12.5
     * Mbps" with unit "Mbps", 9 - 4 - 1 = 4 characters remain, giving 12.5.
     */
    private static double figure(String shown, String unit) {
        assertTrue(shown, shown.endsWith(" " + unit));
        return Double.parseDouble(shown.substring(0, shown.length() - unit.length() - 1));
    }

    @Test
    public void startTestsNearestHostAndShowsResultDialog() throws Exception {
        // Try-with-resources closes the host even when an assertion fails.
        try (SpeedTestHost host = SpeedTestHost.start()) {
            Speed_Activity activity = Robolectric.buildActivity(Speed_Activity.class).setup().get();
            activity.findViewById(R.id.startButton).performClick();
            // The label changes as soon as the click is handled, before any measurement finishes.
            assertEquals("Running", text(activity, R.id.startButton));

            // ping (3 probes), download (2 files) and upload (about 8 s) run on the activity's threads
            HttpUploadTest upload = null;
            // The wait is bounded at 60 s of real time. The loop ends as soon as any dialog is the
            // latest shown, so a timeout shows up as the null check below.
            long deadline = System.currentTimeMillis() + 60_000;
            while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
                // Idling runs the tasks the worker threads posted, which is how their results
                // reach the views.
                shadowOf(Looper.getMainLooper()).idle();
                // Live threads are scanned every round so the upload thread is caught while it
                // exists. The last one seen is kept for the exact rate check.
                for (Thread t : Thread.getAllStackTraces().keySet()) {
                    if (t instanceof HttpUploadTest) upload = (HttpUploadTest) t;
                }
                Thread.sleep(50);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull("result dialog", dialog);
            assertTrue(dialog.isShowing());
            assertEquals("SERVER : Near Host", text(dialog, R.id.thostingname));
            assertTrue(figure(text(dialog, R.id.rping), "ms") > 0);
            assertTrue(figure(text(dialog, R.id.rdownload), "Mbps") > 0);
            assertTrue(figure(text(dialog, R.id.rupload), "Mbps") > 0);
            assertNotNull("upload test", upload);
            // The shown text must equal the thread's final rate formatted with "#.##", e.g.
            // 3.14159 becomes "3.14 Mbps" and 5.0 becomes "5 Mbps".
            assertEquals(new DecimalFormat("#.##").format(upload.getFinalUploadRate()) + " Mbps", text(dialog, R.id.rupload));
            assertEquals("Test Again", text(activity, R.id.startButton));
            assertTrue(activity.findViewById(R.id.startButton).isEnabled());
        }
    }

    @Test
    public void rippleSwitchChangesUnit() throws Exception {
        // the screen fetches the host list on start: keep that on 127.0.0.1
        try (SpeedTestHost host = SpeedTestHost.start()) {
            Speed_Activity activity = Robolectric.buildActivity(Speed_Activity.class).setup().get();
            ImageView face = activity.findViewById(R.id.imageView);

            // The first click switches to megabytes and the second back to megabits. The
            // drawable's source resource id tells which face image was set.
            activity.findViewById(R.id.rippleSwitch).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("MEGABYTE PER SECOND", text(activity, R.id.datametartype));
            assertEquals("0 MB/s", text(activity, R.id.downloadTextView));
            assertEquals("0 MB/s", text(activity, R.id.uploadTextView));
            assertEquals(R.drawable.megabyteps, shadowOf(face.getDrawable()).getCreatedFromResId());

            activity.findViewById(R.id.rippleSwitch).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("MEGABIT PER SECOND", text(activity, R.id.datametartype));
            assertEquals("0 Mbps", text(activity, R.id.downloadTextView));
            assertEquals("0 Mbps", text(activity, R.id.uploadTextView));
            assertEquals(R.drawable.megabitps, shadowOf(face.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void gaugeAngleFollowsRateBands() {
        // The activity is only built, without setup, so no lifecycle runs and no host is needed.
        Speed_Activity activity = Robolectric.buildActivity(Speed_Activity.class).get();
        // 0.5 gives 15, 1 gives 30, 10 gives 90, 30 gives 150 and 50 gives 180; both 100 and 150
        // give 240.
        assertEquals(15, activity.getPositionByRate(0.5));
        assertEquals(30, activity.getPositionByRate(1.0));
        assertEquals(90, activity.getPositionByRate(10.0));
        assertEquals(150, activity.getPositionByRate(30.0));
        assertEquals(180, activity.getPositionByRate(50.0));
        assertEquals(240, activity.getPositionByRate(100.0));
        assertEquals(240, activity.getPositionByRate(150.0));
    }

    @Test
    public void hostListWithoutServersLetsTheTestStartAgain() throws Exception {
        byte[] list = "<settings><servers></servers></settings>".getBytes(StandardCharsets.UTF_8);
        // Port 0 binds an ephemeral loopback port, read back below to build the URL.
        HttpServer hosts = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hosts.createContext("/hosts.xml", exchange -> {
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        hosts.start();
        // The clone is restored in finally, so the override cannot leak into later tests in the
        // same JVM.
        Properties saved = (Properties) System.getProperties().clone();
        System.setProperty("cyrifen.speedtest.hosts", "http://127.0.0.1:" + hosts.getAddress().getPort() + "/hosts.xml");
        try {
            Speed_Activity activity = Robolectric.buildActivity(Speed_Activity.class).setup().get();
            activity.findViewById(R.id.startButton).performClick();
            // This polls at most 200 rounds of 50 ms, about 10 s, until the button is enabled
            // again.
            for (int i = 0; i < 200 && !activity.findViewById(R.id.startButton).isEnabled(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertTrue(activity.findViewById(R.id.startButton).isEnabled());
            // After an empty host list the label differs from the "Test Again" of a completed run.
            assertEquals("Restart Test", text(activity, R.id.startButton));
        } finally {
            System.setProperties(saved);
            hosts.stop(0);
        }
    }
}
