/*
 * About screen. onCreate inflates the view binding and sets the toolbar as action bar, with its up
 * arrow sent to the back-press dispatcher. It fills the contact text views from a fixed string and
 * from Constant.Companion, and sets the version text. Click listeners send email through
 * Common.Companion.sendemail, open the app's store page in a browser-style view intent, and call
 * rateUs. rateUs builds a g_2 through the c_2 call chain, stores it in ratingDialog and shows it.
 */
package com.cyrifen.vpn.ui.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.databinding.ActivityAboutBinding;
import com.cyrifen.vpn.utils.Common;
import com.cyrifen.vpn.utils.Constant;

import i3.g_2;

public final class AboutActivity extends AppCompatActivity {
    /**
     * Holds the dialog built by the latest rateUs call; null until the first rate tap and replaced
     * on each later tap.
     */
    public g_2 ratingDialog;
    private ActivityAboutBinding binding;

    private final void rateUs() {
        // The callback given to C ignores its argument, so nothing is done with what the dialog
        // hands back.
        g_2 dialog = new g_2.c_2(this).D(R.color.colorPrimary).A(R.color.colorPrimary).F(4.0F).E(R.color.colorPrimary).C(feedback -> {
        }).z();
        this.setRatingDialog(dialog);
        this.getRatingDialog().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityAboutBinding.inflate(this.getLayoutInflater());

        // The findViewById lookups below work only after the binding root has been set as the
        // content view.
        this.setContentView(this.binding.getRoot());
        this.binding.setLifecycleOwner(this);
        this.setSupportActionBar(this.binding.toolbarAb);
        this.setTitle(this.getResources().getString(R.string.about));
        ActionBar actionBar = this.getSupportActionBar();
        // Not null here, because the toolbar was set as the support action bar just above.
        actionBar.setDisplayHomeAsUpEnabled(true);

        this.binding.toolbarAb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        TextView companyView = findViewById(R.id.company);
        TextView emailView = findViewById(R.id.email);
        TextView websiteView = findViewById(R.id.website);
        TextView contactView = findViewById(R.id.contact);
        // The company and email views both get the same fixed string.
        companyView.setText("contact@mail.example");
        emailView.setText("contact@mail.example");
        websiteView.setText(Constant.Companion.getWebsite());
        contactView.setText(Constant.Companion.getContact());

        this.binding.email.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Common.Companion.sendemail(AboutActivity.this);
            }
        });
        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String appPackageName = AboutActivity.this.getPackageName();
                // The URL is built from this app's package name; if no app handles it,
                // startActivity throws ActivityNotFoundException.
                AboutActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName))
                );
            }
        });
        findViewById(R.id.ll_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each tap builds and shows a new dialog rather than reusing the stored one.
                AboutActivity.this.rateUs();
            }
        });
        ((TextView)findViewById(R.id.version)).setText("1.2");
    }

    public final void setRatingDialog(g_2 ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    public final g_2 getRatingDialog() {
        return this.ratingDialog;
    }
}
