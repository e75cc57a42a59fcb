/*
 * Checks vpn_connect_time's timer, which counts from the service's creation, and its two-digit
 * formatter.
 */
package com.cyrifen.vpn.services.record_time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VpnConnectTimeTest {

    @Test
    public void timerGivesTimeSinceServiceCreated() throws Exception {
        Robolectric.buildService(vpn_connect_time.class).create();
        // After 1.1 s the value must read between 1 and 9 seconds, which allows for a slow run.
        Thread.sleep(1100);
        String value = vpn_connect_time.Companion.getTimer_value();
        assertTrue(value, value.matches("00h:00m:0[1-9]s"));
    }

    @Test
    public void formatTimePadsToTwoDigits() {
        assertEquals("07", vpn_connect_time.Companion.formatTime(7));
        assertEquals("42", vpn_connect_time.Companion.formatTime(42));
        // A three-digit value does not widen the field; 100 is pinned to "00".
        assertEquals("00", vpn_connect_time.Companion.formatTime(100));
    }
}
