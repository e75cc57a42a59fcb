/*
 * Checks that PrivacyPolicyActivity loads its policy page with JavaScript on, titles the toolbar
 * by load progress, and finishes from the back arrow.
 */
package com.cyrifen.vpn.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.cyrifen.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsPolicyWithJavaScriptAndBackArrowCloses() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.privacy_policy);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Robolectric's WebView records the last URL passed to loadUrl instead of fetching it.
        assertEquals("https://policy.example/2023/08/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());

        Toolbar toolbar = activity.findViewById(R.id.toolbarpolicy);
        // Progress is fed straight to the activity's WebChromeClient, so no page needs to load.
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // Below 100 the title reads "Loading..."; at 100 it switches to "Privacy Policy" and the
        // WebView is visible. Neither step finishes the activity.
        chrome.onProgressChanged(webView, 40);
        assertEquals("Loading...", toolbar.getTitle().toString());
        assertFalse(activity.isFinishing());
        chrome.onProgressChanged(webView, 100);
        assertEquals("Privacy Policy", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertFalse(activity.isFinishing());

        assertNotNull("back arrow", toolbar.getNavigationIcon());
        // The back arrow is the toolbar's ImageButton child, and clicking it must finish the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick(); // back arrow
        }
        assertTrue(activity.isFinishing());
    }
}
