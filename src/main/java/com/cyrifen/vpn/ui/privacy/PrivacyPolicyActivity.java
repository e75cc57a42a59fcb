/*
 * Shows a privacy policy web page inside a screen with a toolbar. onCreate inflates the view
 * binding and makes it the content view, wires the toolbar's navigation button to onBackClick,
 * installs a WebChromeClient that reports load progress in the toolbar title, then enables
 * JavaScript and starts loading a fixed page. The binding field is written once at the start of
 * onCreate and read by every later step and by the progress callback, so it must be assigned
 * before any of them runs.
 */
package com.cyrifen.vpn.ui.privacy;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.databinding.ActivityPrivacyPolicyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before any listener exists; each read checks it for null and throws
     * UninitializedPropertyAccessException rather than continue with no views.
     */
    private ActivityPrivacyPolicyBinding binding;
    @SuppressLint({ "SetJavaScriptEnabled" })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacyPolicyBinding inflate = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment under it
        // is never reached and setContentView only ever receives the inflated binding.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding2 = this.binding;
        if (activityPrivacyPolicyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPrivacyPolicyBinding2 = null;
        }
        // Lets data-bound values in the layout follow this activity's lifecycle.
        activityPrivacyPolicyBinding2.setLifecycleOwner(this);
        setTitle(getResources().getString(R.string.privacy_policy));

        ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding3 = this.binding;
        if (activityPrivacyPolicyBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPrivacyPolicyBinding3 = null;
        }
        // The toolbar's navigation icon acts as the back button, through the same dispatcher path
        // as a system back press.
        activityPrivacyPolicyBinding3.toolbarpolicy.setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PrivacyPolicyActivity.onBackClick(PrivacyPolicyActivity.this);
            }
        });
        ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding4 = this.binding;
        if (activityPrivacyPolicyBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPrivacyPolicyBinding4 = null;
        }
        activityPrivacyPolicyBinding4.privacyPolicy.setWebChromeClient(new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public void onProgressChanged(WebView view, int newProgress) {
                Intrinsics.checkNotNullParameter(view, "view");
                ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding5 = PrivacyPolicyActivity.this.binding;
                ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding6 = null;
                if (activityPrivacyPolicyBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    activityPrivacyPolicyBinding5 = null;
                }
                activityPrivacyPolicyBinding5.toolbarpolicy.setTitle("Loading...");
                // The window progress scale runs to 10000, so 42 percent becomes 4200 and 100
                // becomes 10000.
                PrivacyPolicyActivity.this.setProgress(newProgress * 100);
                if (newProgress == 100) {
                    ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding7 = PrivacyPolicyActivity.this.binding;
                    if (activityPrivacyPolicyBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        activityPrivacyPolicyBinding7 = null;
                    }
                    activityPrivacyPolicyBinding7.toolbarpolicy.setTitle(R.string.privacy_policy);
                    ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding8 = PrivacyPolicyActivity.this.binding;
                    if (activityPrivacyPolicyBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        activityPrivacyPolicyBinding6 = activityPrivacyPolicyBinding8;
                    }
                    // The loaded page stays on screen for the user to read.
                    activityPrivacyPolicyBinding6.privacyPolicy.setVisibility(View.VISIBLE);
                }
            }
        });
        ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding5 = this.binding;
        if (activityPrivacyPolicyBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityPrivacyPolicyBinding5 = null;
        }
        // Enabled before loadUrl so scripts on the page run from the first load; the annotation on
        // onCreate silences the lint warning for this call.
        activityPrivacyPolicyBinding5.privacyPolicy.getSettings().setJavaScriptEnabled(true);
        ActivityPrivacyPolicyBinding activityPrivacyPolicyBinding6 = this.binding;
        if (activityPrivacyPolicyBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityPrivacyPolicyBinding = activityPrivacyPolicyBinding6;
        }
        // The load runs asynchronously and its progress reaches the WebChromeClient set above,
        // which is why that client is installed first.
        activityPrivacyPolicyBinding.privacyPolicy.loadUrl("https://policy.example/2023/08/privacy-policy.html");
    }

    /**
     * Going through the OnBackPressedDispatcher lets any registered back callbacks run before the
     * default action finishes the activity.
     */
    private static final void onBackClick(PrivacyPolicyActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
