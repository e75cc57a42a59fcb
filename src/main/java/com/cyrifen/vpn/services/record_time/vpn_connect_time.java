/*
 * Measures how long the service has existed and formats it as elapsed hours, minutes and seconds.
 * onCreate stores the start time in a static field. Companion.getTimer_value then stamps end_time
 * with the current time, takes the difference and stores the formatted text in the static
 * timer_value, which it returns. All state lives in static fields shared by every caller.
 */
package com.cyrifen.vpn.services.record_time;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class vpn_connect_time extends Service {

    /**
     * Single instance, created in the static block below, so callers reach getTimer_value without
     * a service instance.
     */
    public static final Companion Companion;

    public static Date start_time;
    public static Date end_time;
    public static String timer_value;

    @Override
    public void onCreate() {
        super.onCreate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Overwritten on every service creation, so the count restarts each time the service is
        // created again.
        start_time = Calendar.getInstance().getTime();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static {
        Companion = new Companion();
    }

    public static final class Companion {
        public final String getTimer_value() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            vpn_connect_time.end_time = Calendar.getInstance().getTime();

            // end_time was just set, so only start_time can be null here; in that case the
            // previous timer_value, or null if none was ever built, is returned.
            if (vpn_connect_time.start_time != null && vpn_connect_time.end_time != null) {
                long diffMilliSeconds = vpn_connect_time.end_time.getTime() - vpn_connect_time.start_time.getTime();
                long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diffMilliSeconds);
                long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMilliSeconds);
                long diffHours = TimeUnit.MILLISECONDS.toHours(diffMilliSeconds);
                // For 3725000 ms: 3725 s, 62 min and 1 h, which give seconds 5 and minutes 2 and
                // the text "01h:02m:05s". Hours are not wrapped.
                long seconds = diffSeconds >= 60 ? diffSeconds % 60 : diffSeconds;
                long minutes = diffMinutes >= 60 ? diffMinutes % 60 : diffMinutes;
                vpn_connect_time.timer_value = this.formatTime(diffHours) + "h:" + this.formatTime(minutes) + "m:" + this.formatTime(seconds) + "s";
            }

            return vpn_connect_time.timer_value;
        }

        private Companion() {
        }

        /**
         * Pads to two characters: 5 gives "05" and 42 stays "42". A value of three or more digits,
         * such as 100, falls through and returns "00".
         */
        public final String formatTime(long seconds) {
            String secondsString = "00";

            if (String.valueOf(seconds).length() == 0) {
                secondsString = "00";
            } else if (String.valueOf(seconds).length() == 1) {
                secondsString = "0" + seconds;
            } else if (String.valueOf(seconds).length() == 2) {
                secondsString = String.valueOf(seconds);
            }

            return secondsString;
        }
    }
}
