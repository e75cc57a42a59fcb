/*
 * Checks the share screen's buttons under Robolectric. Fake apps are registered in the shadow
 * package manager, each button is clicked, and the next started intent is inspected. WhatsApp is
 * clicked twice, once before and once after a handler for its send intent is installed, so the
 * same button is seen taking both paths.
 */
package com.cyrifen.vpn.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;


import com.cyrifen.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShareTest {

    /** Lets an app answer intents of this action (and scheme, if given); others are refused. */
    private static void install(String pkg, String action, String scheme, String type) throws Exception {
        // Registers a component named pkg + ".Main" and adds the filter to it, so a second call
        // for the same package adds another filter to the same activity.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // A non-null scheme or type makes the filter match only intents with that data scheme or
        // MIME type.
        if (scheme != null) filter.addDataScheme(scheme);
        if (type != null) filter.addDataType(type);
        pm.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void buttonsStartTheirIntentsAndBackCloses() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // With activity checking on, a startActivity whose intent no registered filter resolves
        // throws, so every click below needs an installed handler.
        app.checkActivities(true);
        // The browser gets an http filter and an https filter, so both forms of store link
        // resolve.
        install("com.android.browser", Intent.ACTION_VIEW, "http", null);
        install("com.android.browser", Intent.ACTION_VIEW, "https", null);
        Share activity = Robolectric.buildActivity(Share.class).setup().get();

        // no WhatsApp installed: its store page instead
        activity.findViewById(R.id.whatsapp).performClick();
        Intent next = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.whatsapp", next.getDataString());

        // Once a send handler for text/plain exists under that package, the click is expected to
        // send the text straight to it instead of opening the store.
        install("com.whatsapp", Intent.ACTION_SEND, null, "text/plain");
        activity.findViewById(R.id.whatsapp).performClick();
        next = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, next.getAction());
        assertEquals("com.whatsapp", next.getPackage());
        assertEquals("Application of social rating share with your friend", next.getStringExtra(Intent.EXTRA_TEXT));

        // The arrays are paired by index, and none of these packages is installed. Each click
        // therefore expects its store link, e.g. i = 0 gives
        // ...id=org.telegram.messenger&hl=en&gl=US.
        int[] buttons = {R.id.telegram, R.id.facebook, R.id.slack, R.id.insta, R.id.twitter};
        String[] apps = {"org.telegram.messenger", "com.facebook.katana", "com.Slack", "com.instagram.android", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=" + apps[i] + "&hl=en&gl=US",
                    app.getNextStartedActivity().getDataString());
        }

        activity.findViewById(R.id.share_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
