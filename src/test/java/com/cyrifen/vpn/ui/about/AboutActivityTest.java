/*
 * Opens AboutActivity and checks its toolbar, the contact and version texts, and what each tap
 * starts: a mail chooser, the store page, the rating dialog, and finishing through the up arrow.
 */
package com.cyrifen.vpn.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrifen.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AboutActivityTest {

    private static String text(AboutActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDetailsAndStartsMailStoreAndRating() {
        // setup() drives the activity through create, start and resume, so its views and listeners
        // are in place.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_ab);
        assertEquals(activity.getString(R.string.about), toolbar.getTitle().toString());
        assertNotNull("up arrow", toolbar.getNavigationIcon());
        // The company, email and contact views all show the same mail address.
        assertEquals("contact@mail.example", text(activity, R.id.company));
        assertEquals("contact@mail.example", text(activity, R.id.email));
        assertEquals("https://policy.example", text(activity, R.id.website));
        assertEquals("contact@mail.example", text(activity, R.id.contact));
        assertEquals("1.2", text(activity, R.id.version));

        activity.findViewById(R.id.email).performClick();
        // getNextStartedActivity consumes each intent it returns, so each later call sees only the
        // intent from the next tap.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped inside the chooser and read with the typed getParcelableExtra
        // that the configured SDK 35 provides.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.findViewById(R.id.ll_share).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.cyrifen.vpn",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.ll_rate).performClick();
        // The dialog the activity keeps must be the one Robolectric saw shown last.
        assertSame(activity.getRatingDialog(), ShadowDialog.getLatestDialog());
        assertTrue(activity.getRatingDialog().isShowing());
        activity.getRatingDialog().dismiss();

        // The navigation button is found as the toolbar's ImageButton child, and clicking it must
        // finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // up arrow
        }
        assertTrue(activity.isFinishing());
    }
}
