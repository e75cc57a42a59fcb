/*
 * Checks at launch whether the user has an active subscription, stores the result as
 * premium_status, and then moves on to Main. onCreate calls isUserHasSubscription, whose billing
 * callbacks store the flag and call do_next. do_next either opens Main after 3 seconds when a VPN
 * connection is reported, or starts the fetch_data service. The data_fetch receiver, registered
 * with the local broadcast manager under the "receiver" action, waits for that service's result:
 * success opens Main after 2 seconds, and failure shows a retry dialog that restarts the service.
 */
package com.cyrifen.vpn.ui.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.databinding.ActivitySplashBinding;
import com.cyrifen.vpn.databinding.NoDataFetchBinding;
import com.cyrifen.vpn.helpers.CacheManager;
import com.cyrifen.vpn.services.fetch_data;
import com.cyrifen.vpn.ui.main.Main;
import com.cyrifen.vpn.utils.Common;
import com.cyrifen.vpn.utils.Constant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Splash extends AppCompatActivity {

    private final Lazy sessionLazy;
    private ActivitySplashBinding binding;

    /**
     * Registered in start_service and unregistered by itself on success or retry. setData_fetch
     * changes which receiver the next start_service call registers.
     */
    private BroadcastReceiver data_fetch;
    private Dialog dialog_not_fetch;
    private com.android.billingclient.api.a_2 mBillingClient;


    public Splash() {
        final class SessionFactory extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final CacheManager invoke() {
                return new CacheManager(Splash.this);
            }

            SessionFactory() {
                super(0);
            }
        }
        sessionLazy = LazyKt.lazy(new SessionFactory());
        data_fetch = new BroadcastReceiver() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without this extra reads as false, so it is handled as a failed
                // fetch.
                boolean data_fetched = intent.getBooleanExtra("data_fetched",false);
                // A broadcast is acted on only while RUN is true. RUN is cleared after every
                // broadcast, so a later broadcast is handled only if RUN has been set true again
                // elsewhere.
                if (Constant.Companion.getRUN()) {
                    if (data_fetched) {
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Splash.this).unregisterReceiver(this);
                        move_to_next();
                    } else {
                        // Each failed broadcast creates a new Dialog and stores it in the field,
                        // replacing the reference to any earlier one.
                        NoDataFetchBinding noDataFetchBinding = DataBindingUtil.inflate(LayoutInflater.from(Splash.this), R.layout.no_data_fetch, null, false);
                        setDialog_not_fetch(new Dialog(Splash.this));
                        getDialog_not_fetch().requestWindowFeature(Window.FEATURE_NO_TITLE);
                        getDialog_not_fetch().setContentView(noDataFetchBinding.getRoot());
                        Button retry = getDialog_not_fetch().findViewById(R.id.retry_btn);
                        getDialog_not_fetch().setCancelable(false);
                        // The dialog is shown only while the activity is not finishing, since
                        // showing a dialog for a finishing activity's window fails. The retry
                        // listener is attached either way.
                        if (!(Splash.this.isFinishing())) {
                            getDialog_not_fetch().show();
                        }
                        // Retry unregisters this receiver and stops the service before
                        // start_service registers it again and starts a fresh service. This order
                        // keeps the receiver from being registered twice.
                        retry.setOnClickListener(view -> {
                            getDialog_not_fetch().dismiss();
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Splash.this).unregisterReceiver(this);
                            stopService(new Intent(Splash.this, fetch_data.class));
                            start_service();

                        });


                    }
                }
                Constant.Companion.setRUN(false);

            }
        };
    }

    /**
     * Chooses the path after the subscription check. The connected path opens Main after a fixed
     * delay without fetching data; otherwise the screen waits on the fetch service's broadcast.
     */
    final void do_next() {
        if (Constant.Companion.vpn_connection()) {
            move_if_vpnconnect();
        } else {
            start_service();
        }

    }

    /**
     * Builds a client whose purchase listener ignores updates. Every branch of
     * onBillingSetupFinished stores premium_status and then calls do_next. The flag is true only
     * when setup succeeded, the query succeeded and the list is non-empty.
     * onBillingServiceDisconnected is empty, so it neither stores a flag nor calls do_next.
     */
    private final Unit isUserHasSubscription() {
        final com.android.billingclient.api.a_2 billingClient = com.android.billingclient.api.a_2.c(this)
                .b()
                .c((billingResult, list) -> {
                }).a();
        mBillingClient = billingClient;

        mBillingClient.f(new f2.d_2() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.d_2 billingResult) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // response code 0 means OK
                if (billingResult.b() == 0) {
                    f2.h_2 params =
                            f2.h_2.a()
                                    .b("subs")
                                    .a();
                    // The list answers the "subs" query. Any element, whatever its contents,
                    // counts as premium.
                    billingClient.e(params, (billingResult1, list) -> {
                        Intrinsics.checkNotNullParameter(billingResult1, "billingResult1");
                        Intrinsics.checkNotNullParameter(list, "list");
                        if (billingResult1.b() == 0) {
                            if (!list.isEmpty()) {
                                getSession().saveis_premium_subs("premium_status", true);
                                do_next();
                            } else {
                                getSession().saveis_premium_subs("premium_status", false);
                                do_next();
                            }
                        } else {
                            getSession().saveis_premium_subs("premium_status", false);
                            do_next();
                        }
                    });
                } else {
                    getSession().saveis_premium_subs("premium_status", false);
                    do_next();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
        // The same Unit.INSTANCE value is always returned, whatever the billing outcome.
        return Unit.INSTANCE;
    }

    private void start_service() {
        // The receiver is registered before the service starts, so a result the service broadcasts
        // straight away is not missed. A service that cannot start counts as a failed fetch.
        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(data_fetch, new IntentFilter("receiver"));
            startService(new Intent(this, fetch_data.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Constant.Companion.fail_event(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        Common.Companion.disableBackButton(binding.getRoot());

        isUserHasSubscription();

    }

    final CacheManager getSession() {
        return (CacheManager) sessionLazy.getValue();
    }

    public final BroadcastReceiver getData_fetch() {
        return data_fetch;
    }

    public final Dialog getDialog_not_fetch() {
        return dialog_not_fetch;
    }

    /**
     * Posts to the main looper, so the start runs on the UI thread after 3000 ms whatever thread
     * calls this method. Splash is not finished here, so it stays on the back stack.
     */
    public final void move_if_vpnconnect() {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(Splash.this, Main.class));
        }, 3000);
    }

    /**
     * Works like move_if_vpnconnect but with a 2000 ms delay. Nothing cancels the posted start if
     * the activity closes in the meantime.
     */
    public final void move_to_next() {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(Splash.this, Main.class));
        }, 2000);
    }

    public final void setData_fetch(BroadcastReceiver broadcastReceiver) {
        data_fetch = broadcastReceiver;
    }

    public final void setDialog_not_fetch(Dialog dialog) {
        dialog_not_fetch = dialog;
    }
}
