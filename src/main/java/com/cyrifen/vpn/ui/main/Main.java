/*
 * Hosts the app's main screen. onCreate inflates the data-bound layout, wires the navigation
 * drawer and its toggle, adds the Dashboard fragment on a fresh start, prepares the shared text
 * dialog and then starts the consent chain. Drawer taps either hand off to Common helpers or a
 * share intent, or fill the shared title-and-text dialog, and every tap then runs
 * loadHomeFragment, which closes the drawer. Consent runs as a chain of callbacks: consentManager
 * stores the info object, initializeConsentSettings requests an update,
 * handleConsentFormAvailability decides whether to load a form, and showConsentForm loads it and
 * repeats. The fragment tag and item index are static and reached through the Companion.
 */
package com.cyrifen.vpn.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.databinding.ActivityMainBinding;
import com.cyrifen.vpn.databinding.DisconnectWindowLayoutBinding;
import com.cyrifen.vpn.databinding.LayoutTermsconditionBinding;
import com.cyrifen.vpn.helpers.Centertoolbar;
import com.cyrifen.vpn.ui.fragment.Dashboard;
import com.cyrifen.vpn.utils.Common;

import i3.g_2;

import kotlin.jvm.internal.Intrinsics;

import z5.a_2;
import z5.c_2;
import z5.d_2;
import z5.f_2;

public final class Main extends AppCompatActivity {
    /**
     * Single holder through which the static tag and index are read and written; the null argument
     * selects the constructor that only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static and shared by all instances; onCreate resets it to 0 on a fresh start, and it is read
     * only through the Companion getter.
     */
    private static int navigationItemIndex;
    private static final String TAG_HOME = "Zebra VPN";
    /**
     * Tag under which loadHomeFragment adds and finds the Dashboard; being static it outlives a
     * recreated activity in the same process, and onCreate resets it to TAG_HOME on a fresh start.
     */
    private static String CURRENT_TAG = TAG_HOME;
    /**
     * Reused by exit_dialog across calls and created there only while null.
     */
    private Dialog dialog_connect_Activity;
    private ActivityMainBinding binding;
    private g_2 ratingDialog;
    private DisconnectWindowLayoutBinding dialogBinding;
    private androidx.appcompat.app.ActionBarDrawerToggle DrawerToggle;
    /**
     * One dialog shared by the terms, privacy and about items; its content view comes from
     * terms_conditions.
     */
    private Dialog dialog_terms_conditions;
    private LayoutTermsconditionBinding terms_conditions;
    /**
     * Set in consentManager before any consent callback reads it; each read throws if it is still
     * null.
     */
    private c_2 consentInformation;

    private final void consentManager() {
        // Fetched and stored in the field first, because every later consent step reads the field
        // rather than taking the object as an argument.
        c_2 consentInformation = f_2.a(Main.this);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(this@Main)");
        this.consentInformation = consentInformation;

        // Check and initialize consent settings
        initializeConsentSettings(Main.this);

    }

    // Handle consent form availability
    private final void handleConsentFormAvailability(Activity activity) {
        // throwUninitializedPropertyAccessException raises an exception when the field is null, so
        // the check below never runs on a null value.
        c_2 consentInfo = consentInformation;
        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            consentInfo = null;
        }
        // A form is loaded only when b() returns true; otherwise the chain stops here.
        if (consentInfo.b()) {
            showConsentForm(activity);
        }
    }

    // Initialize consent settings
    private final void initializeConsentSettings(Activity activity) {
        // Debug settings built from the activity with c(1) and a fixed string; they are attached
        // to the request parameters below together with c(false).
        a_2 debugSettings = new a_2.a_3(activity)
                .c(1)
                .a("7D4189C95680C91815F7CF69CB8A59D4")
                .b();

        d_2.a_2 paramsBuilder = new d_2.a_2()
                .c(false);

        paramsBuilder.b(debugSettings);

        d_2 params = paramsBuilder.a();
        c_2 consentInfo = consentInformation;
        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            consentInfo = null;
        }
        // Asynchronous request: on success the availability check runs with the same activity, and
        // on failure only the error code and message are read.
        consentInfo.c(activity, params, () -> handleConsentFormAvailability(activity), formError -> {
            Intrinsics.checkNotNullParameter(formError, "formError");
            int errorCode = formError.a();
            String message = formError.b();
            new StringBuilder().append("Consent updated failed: ").append(errorCode).append(" ").append(message);
        });
    }

    private final void loadHomeFragment() {
        // A fragment already under CURRENT_TAG means the Dashboard is in place, for example
        // restored after recreation or added at startup, so only the drawer closes and no second
        // copy is added; every drawer tap after startup takes this path.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CURRENT_TAG);
        // Stays null only when the field is null, and that case throws before closeDrawers is
        // reached.
        ActivityMainBinding binding = null;
        if (fragment != null) {
            ActivityMainBinding activityMainBinding = this.binding;
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = activityMainBinding;
            }
            binding.drawer.closeDrawers();
            return;
        }

        // replace clears whatever sits in the frame container and tags the new Dashboard with
        // CURRENT_TAG, so the lookup above finds it on later calls.
        Dashboard homeFragment = new Dashboard();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
        fragmentTransaction.replace(R.id.frame, homeFragment, CURRENT_TAG).commit();

        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = activityMainBinding;
        }
        binding.drawer.closeDrawers();
    }

    @SuppressLint("NonConstantResourceId")
    private final void setUpNavView() {
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The listener reads terms_conditions and dialog_terms_conditions, which
        // InitiatePrivacyTermsCondition sets later in onCreate; taps can only arrive after
        // onCreate, so both are set by then.
        binding.navView.setNavigationItemSelectedListener(menuItem -> {
            Intrinsics.checkNotNullParameter(menuItem, "menuItem");

            Spanned updateString;

            int itemId = menuItem.getItemId();
            if (itemId == R.id.nav_contact_us) {
                Common.Companion.contactUs(Main.this);
            } else if (itemId == R.id.nav_terms) {

                // The string resource is parsed as HTML so its markup shows as styled text in
                // desTv.
                updateString = Html.fromHtml(getString(R.string.termscondition));

                terms_conditions.titleTv.setText(getString(R.string.terms_amp_conditions));

                terms_conditions.desTv.setText(updateString);
                dialog_terms_conditions.show();

            } else if (itemId == R.id.nav_privacy) {

                updateString = Html.fromHtml(getString(R.string.privacy));

                terms_conditions.titleTv.setText(getString(R.string.privacy_policy));

                terms_conditions.desTv.setText(updateString);
                dialog_terms_conditions.show();

            } else if (itemId == R.id.nav_rate) {
                Common.Companion.rateUs(Main.this);
            } else if (itemId == R.id.nav_about) {

                updateString = Html.fromHtml(getString(R.string.privacy));

                terms_conditions.titleTv.setText(getString(R.string.about_us));

                terms_conditions.desTv.setText(updateString);
                dialog_terms_conditions.show();

            } else if (itemId == R.id.nav_share) {
                // Plain-text share intent whose message is the app name followed by the store URL
                // ending in the value of getPackageName().
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);

                i.putExtra(Intent.EXTRA_TEXT, "Download " + getResources().getString(R.string.app_name) + " : https://play.google.com/store/apps/details?id=" + getPackageName());
                i.setType("text/plain");
                startActivity(i);
            }

            // Runs after every item, including those that only open the dialog, so the drawer
            // always closes; returning true lets the view show the item as selected.
            loadHomeFragment();
            return true;
        });

        ActivityMainBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        DrawerLayout drawer = binding2.drawer;

        ActivityMainBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        Centertoolbar toolbar = binding3.toolbar;

        // The toggle ties the drawer to the toolbar's navigation button; the empty anonymous
        // subclass adds no behaviour.
        this.DrawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(Main.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
        };

        ActivityMainBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding4;
        }
        DrawerLayout drawer2 = binding.drawer;
        // As drawer listener the toggle follows the drawer's slides, and syncState sets its icon
        // to match the current open or closed state.
        drawer2.setDrawerListener(this.DrawerToggle);
        this.DrawerToggle.syncState();
    }

    /**
     * Loads a form whose loaded callback shows it only while a() returns 2; once the form closes,
     * the method calls itself, so loading and checking repeat until a() returns another value. A
     * load failure only reads the error code and message.
     */
    private final void showConsentForm(Activity activity) {
        f_2.b(activity, consentForm -> {
            Intrinsics.checkNotNullParameter(consentForm, "consentForm");
            c_2 consentInfo = consentInformation;
            if (consentInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                consentInfo = null;
            }
            if (consentInfo.a() == 2) {
                consentForm.a(activity, formError -> {
                    // Only a non-null error is read; either way the chain goes on below and loads
                    // again.
                    if (formError != null) {
                        int errorCode = formError.a();
                        String message = formError.b();
                        new StringBuilder().append("Consent form error: ").append(errorCode).append(" ").append(message);

                    }
                    c_2 currentConsentInfo = consentInformation;
                    if (currentConsentInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                        currentConsentInfo = null;
                    }
                    currentConsentInfo.a();

                    showConsentForm(activity);
                });
            }
        }, formError -> {
            Intrinsics.checkNotNullParameter(formError, "formError");
            int errorCode = formError.a();
            String message = formError.b();
            new StringBuilder().append("Consent form loading failed: ").append(errorCode).append(" ").append(message);

        });
    }

    public final void InitiatePrivacyTermsCondition() {

        // Each call inflates a fresh binding but keeps an existing Dialog, swapping its content
        // view to the new layout.
        terms_conditions = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_termscondition, null, false);

        if (dialog_terms_conditions == null)
            dialog_terms_conditions = new Dialog(Main.this);
        dialog_terms_conditions.setContentView(terms_conditions.getRoot());

        // The close icon only dismisses, so the same dialog can be shown again from the drawer.
        terms_conditions.ivCloseSub.setOnClickListener(view -> {
            dialog_terms_conditions.dismiss();
        });
    }

    @SuppressLint("SetTextI18n")
    public final void exit_dialog() {

        // Same pattern as the terms dialog: a new binding on each call, an existing Dialog reused.
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.disconnect_window_layout, null, false);

        if (dialog_connect_Activity == null)
            dialog_connect_Activity = new Dialog(Main.this);
        dialog_connect_Activity.setContentView(dialogBinding.getRoot());

        dialogBinding.textVal.setText("Do you want to Exit?");

        dialogBinding.btnDscnt.setText("Yes?");
        // Yes dismisses first, sets the canceled result, and finishAffinity then finishes this
        // activity together with any below it in the same task.
        dialogBinding.btnDscnt.setOnClickListener(view -> {
            dialog_connect_Activity.dismiss();
            Main.this.setResult(RESULT_CANCELED);
            finishAffinity();
        });

        dialogBinding.btnCncl.setOnClickListener(view -> {
            dialog_connect_Activity.dismiss();
        });

        // getWindow is checked non-null so the transparent background can be set, leaving the
        // layout's own shape visible; setCancelable(false) keeps the two buttons as the only way
        // to close it.
        Window window = dialog_connect_Activity.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_connect_Activity.setCancelable(false);
        dialog_connect_Activity.show();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        ActivityMainBinding binding = this.binding;
        ActivityMainBinding activityMainBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // An open drawer takes priority, and Back then only closes it.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            ActivityMainBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                activityMainBinding = binding2;
            }
            activityMainBinding.drawer.closeDrawer(GravityCompat.START);
            return;
        }
        // With the drawer closed the exit dialog opens, and super.onBackPressed is never called.
        // Back therefore never finishes the activity by itself, and leaving happens only through
        // the dialog's Yes button.
        exit_dialog();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The binding goes into the field before anything else, because setUpNavView,
        // loadHomeFragment and the listeners read the field rather than this local.
        ActivityMainBinding inflated = ActivityMainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        binding = inflated;
        ActivityMainBinding binding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());

        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityMainBinding = null;
        }
        // With this activity as lifecycle owner, LiveData bound in the layout updates with the
        // activity's lifecycle.
        activityMainBinding.setLifecycleOwner(this);

        ActivityMainBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Posted to the toolbar's queue, so it runs after onCreate returns and after syncState in
        // setUpNavView has set the toggle's icon, replacing it with img_menu.
        binding2.toolbar.post(() -> {

            ActivityMainBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            binding3.toolbar.setNavigationIcon(R.drawable.img_menu);
        });
        setUpNavView();
        // A null bundle means a fresh start; on recreation the fragment manager restores the
        // Dashboard, so the tag and index are not reset and no fragment is added.
        if (bundle == null) {
            Companion.setNavigationItemIndex(0);
            Companion.setCURRENT_TAG(TAG_HOME);
            loadHomeFragment();
        }

        ActivityMainBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding3;
        }
        binding.rateUsTv.setOnClickListener(view -> {
            // A new rating dialog is built on every tap and kept in ratingDialog; its C callback
            // hands off to Common's rateUs.
            this.ratingDialog = new g_2.c_2(this).D(R.color.black).A(R.color.colorPrimary).F(4.0f).E(R.color.white).C((rate) -> {
                Common.Companion.rateUs(Main.this);
            }).z();
            this.ratingDialog.show();
        });
        // Runs after setUpNavView, whose listener needs these fields only once a tap arrives, and
        // before the consent chain starts.
        InitiatePrivacyTermsCondition();

        // Started last, so the consent callbacks run with the layout, drawer and dialogs already
        // in place.
        consentManager();
    }

    /**
     * Accessors for the dialogs and bindings; because both dialog builders create a Dialog only
     * while the field is null, a dialog set from outside is reused instead of a new one.
     */
    public final DisconnectWindowLayoutBinding getDialogBinding() {
        return this.dialogBinding;
    }

    public final Dialog getDialog_connect_Activity() {
        return this.dialog_connect_Activity;
    }

    public final Dialog getDialog_terms_conditions() {
        return this.dialog_terms_conditions;
    }

    public final androidx.appcompat.app.ActionBarDrawerToggle getDrawerToggle() {
        return this.DrawerToggle;
    }

    public final g_2 getRatingDialog() {
        return this.ratingDialog;
    }

    public final LayoutTermsconditionBinding getTerms_conditions() {
        return this.terms_conditions;
    }

    public final void setDialogBinding(DisconnectWindowLayoutBinding disconnectWindowLayoutBinding) {
        this.dialogBinding = disconnectWindowLayoutBinding;
    }

    public final void setDialog_connect_Activity(Dialog dialog) {
        this.dialog_connect_Activity = dialog;
    }

    public final void setDialog_terms_conditions(Dialog dialog) {
        this.dialog_terms_conditions = dialog;
    }

    public final void setDrawerToggle(androidx.appcompat.app.ActionBarDrawerToggle drawerToggle) {
        this.DrawerToggle = drawerToggle;
    }

    public final void setRatingDialog(g_2 ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    public final void setTerms_conditions(LayoutTermsconditionBinding layoutTermsconditionBinding) {
        this.terms_conditions = layoutTermsconditionBinding;
    }

    /**
     * Static accessors for CURRENT_TAG and navigationItemIndex, shared by every Main instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getCURRENT_TAG() {
            return Main.CURRENT_TAG;
        }

        public final int getNavigationItemIndex() {
            return Main.navigationItemIndex;
        }

        public final void setCURRENT_TAG(String currentTag) {
            // A null tag throws here, so loadHomeFragment never looks up or adds a fragment under
            // a null tag.
            Intrinsics.checkNotNullParameter(currentTag, "<set-?>");
            Main.CURRENT_TAG = currentTag;
        }

        public final void setNavigationItemIndex(int navigationItemIndex) {
            Main.navigationItemIndex = navigationItemIndex;
        }
    }
}
