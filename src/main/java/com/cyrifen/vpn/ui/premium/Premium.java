/*
 * Shows a dialog that offers three paid tiers, loads their product details through the billing
 * client and starts a purchase when the user taps a tier. onCreate binds the views, builds the
 * billing client with a purchase listener, connects it, then sets up the pager. When setup reports
 * code 0, showProducts fills productDetailsList after a 2000 ms delay and then chains into
 * showInAppProducts, which fills productInAppDetailsList the same way. Tier clicks pass entry 0, 1
 * or 2 of productDetailsList to launchPurchaseFlow. Purchase updates reach handlePurchase, which
 * on result code 0 sets payment_bool and stores it through the lazily built CacheManager.
 */
package com.cyrifen.vpn.ui.premium;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.cyrifen.vpn.R;
import com.cyrifen.vpn.helpers.CacheManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import f2.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.common.collect.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the hosting Activity for the dialog's whole lifetime. Billing setup, launching a purchase
 * and building the lazy session all read it and assert that it is non-null first.
 */
public final class Premium extends Dialog {
    public ImageView premium_Back;
    public LinearLayout premium_high;
    public LinearLayout premium_low;
    public LinearLayout premium_mid;
    private SharedPreferences premium_preference;
    private Activity contexts;
    /**
     * Stays false until the billing call made in handlePurchase reports result code 0. At that
     * point it becomes true and is saved under "premium_status". setPayment_bool changes only the
     * field and saves nothing.
     */
    private boolean payment_bool;
    private ViewPager viewpager;
    private SpringDotsIndicator spring_dots_indicator;
    /**
     * Empty until about 2000 ms after a successful connection. The tier click handlers read only
     * this list, by index 0, 1 and 2.
     */
    private ArrayList<e_2> productDetailsList = new ArrayList<>();
    /**
     * Filled by showInAppProducts from the "inapp" query. Nothing in this class reads it except
     * its getter.
     */
    private ArrayList<e_2> productInAppDetailsList = new ArrayList<>();
    /**
     * Null until init_google_inapp runs in onCreate. Each method that uses it asserts non-null, so
     * calling establishConnection, the show methods or launchPurchaseFlow before onCreate throws.
     */
    private a_2 billingClient;
    /**
     * Builds the CacheManager on the first getSession call, not at construction. contexts must
     * still be non-null at that moment, or checkNotNull throws.
     */
    private final Lazy session = LazyKt.lazy(() -> {
        Activity activity = getContexts();
        Intrinsics.checkNotNull(activity);
        return new CacheManager(activity);
    });

    /**
     * A null activity is rejected here, so contexts starts out non-null. The theme goes straight
     * to Dialog.
     */
    public Premium(Activity contexts, int theme) {
        super(contexts, theme);
        Intrinsics.checkNotNull(contexts);
        this.contexts = contexts;
    }

    /**
     * Acts only when purchase.b() returns 1 and purchase.e() returns false; every other purchase
     * is ignored. The listener is created first, so the result of the billing call decides whether
     * premium status is stored.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.b() == 1) {
            b_2 listener = billingResult -> {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.b() == 0/*ok*/) {
                    payment_bool = true;
                    getSession().saveis_premium_subs("premium_status", payment_bool);
                }
            };
            if (!purchase.e()) {
                // The request carries purchase.c() as its only value. It is sent through
                // billingClient.a together with the listener above.
                f2.a_2 params = f2.a_2.b().b(purchase.c()).a();
                Intrinsics.checkNotNullExpressionValue(params, "newBuilder()\n           \u2026                 .build()");
                a_2 billingClient = this.billingClient;
                Intrinsics.checkNotNull(billingClient);
                billingClient.a(params, listener);
            }
        }
    }

    private void init_google_inapp() {
        Activity contexts = this.contexts;
        Intrinsics.checkNotNull(contexts);
        // The lambda receives purchase updates. Each purchase in a non-null list goes to
        // handlePurchase when the result code is 0. A null list or any other code is dropped
        // silently.
        billingClient = a_2.c(contexts).b().c((billingResult, list) -> {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            if (billingResult.b() == 0/*ok*/ && list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    Intrinsics.checkNotNull(purchase);
                    handlePurchase(purchase);
                }
            }
        }).a();
        // Has to run after the assignment above, because establishConnection asserts that
        // billingClient is non-null.
        establishConnection();
    }

    private void setadapter() {
        Activity contexts = this.contexts;
        Intrinsics.checkNotNull(contexts);
        // The adapter gets the Activity, not the dialog's own context.
        viewpager viewpagerAdapter = new viewpager(contexts);
        ViewPager pager = viewpager;
        Intrinsics.checkNotNull(pager);
        pager.setAdapter(viewpagerAdapter);
        BaseDotsIndicator spring_dots_indicator = this.spring_dots_indicator;
        Intrinsics.checkNotNull(spring_dots_indicator);
        ViewPager pagerForDots = viewpager;
        Intrinsics.checkNotNull(pagerForDots);
        // The indicator is bound only after the pager has its adapter, so it works from the pages
        // just set.
        spring_dots_indicator.setViewPager(pagerForDots);
        ViewPager pagerForListener = viewpager;
        Intrinsics.checkNotNull(pagerForListener);
        // All three callbacks are empty, so page changes trigger nothing here.
        pagerForListener.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * Starts a purchase for one product, using the first entry of productDetails.d() for the value
     * passed to builder.b. The outcome does not come back as a return value: it arrives through
     * the listener set up in init_google_inapp.
     */
    public final void launchPurchaseFlow(e_2 productDetails) {
        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
        productDetails.d();
        c_2.b_2[] productParams = new c_2.b_2[1];
        c_2.b_2.a_2 builder = c_2.b_2.a().c(productDetails);
        List subscriptionOfferDetails = productDetails.d();
        Intrinsics.checkNotNull(subscriptionOfferDetails);
        // Throws if d() is null or an empty list. Products without entries there cannot be bought
        // through this method.
        productParams[0] = builder.b(((e_2.d_2) subscriptionOfferDetails.get(0)).a()).a();
        ImmutableList productList = ImmutableList.copyOf(productParams);
        Intrinsics.checkNotNullExpressionValue(productList, "from(\n            Billin\u2026       .build()\n        )");
        // The flow parameters hold exactly one product, wrapped in an immutable list.
        c_2 flowParams = c_2.a().b(productList).a();
        Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder()\n           \u2026ist)\n            .build()");
        a_2 billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        Activity contexts = this.contexts;
        Intrinsics.checkNotNull(contexts);
        billingClient.b(contexts, flowParams);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium);
        Context contexts = this.contexts;
        Intrinsics.checkNotNull(contexts);
        // Mode 0 is Context.MODE_PRIVATE. The preferences are stored here and exposed only through
        // the getter and setter.
        premium_preference = contexts.getSharedPreferences("DATA", 0);
        View backView = findViewById(R.id.premium_Back);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.premium_Back)");
        setPremium_Back((ImageView) backView);
        View lowView = findViewById(R.id.premium_low);
        Intrinsics.checkNotNullExpressionValue(lowView, "findViewById(R.id.premium_low)");
        setPremium_low((LinearLayout) lowView);
        View midView = findViewById(R.id.premium_mid);
        Intrinsics.checkNotNullExpressionValue(midView, "findViewById(R.id.premium_mid)");
        setPremium_mid((LinearLayout) midView);
        View highView = findViewById(R.id.premium_high);
        Intrinsics.checkNotNullExpressionValue(highView, "findViewById(R.id.premium_high)");
        setPremium_high((LinearLayout) highView);
        viewpager = (ViewPager) findViewById(R.id.viewPager);
        spring_dots_indicator = (SpringDotsIndicator) findViewById(R.id.spring_dots_indicator);
        getPremium_Back().setOnClickListener(clickedView -> dismiss());
        // Fresh empty lists are set before billing starts. A tap that comes before the delayed
        // fill therefore reaches the Toast branch and does not read stale entries.
        productDetailsList = new ArrayList<>();
        productInAppDetailsList = new ArrayList<>();

        // Views and lists must be ready before this call, and the tier listeners are attached only
        // after billing and the pager are set up.
        init_google_inapp();
        setadapter();


        getPremium_low().setOnClickListener(clickedView -> {
            // All three tier backgrounds are cleared first, so only the tapped tier keeps the
            // highlight drawable.
            getPremium_mid().setBackground(null);
            getPremium_low().setBackground(null);
            getPremium_high().setBackground(null);
            getPremium_low().setBackgroundResource(R.drawable.shape_premium_right);

            // For example, a tap one second after connecting finds the list still empty, because
            // the fill is delayed 2000 ms, and shows "Error".
            if (!productDetailsList.isEmpty()) {
                e_2 productDetails = productDetailsList.get(0);
                Intrinsics.checkNotNullExpressionValue(productDetails, "productDetailsList[0]");
                launchPurchaseFlow(productDetails);
            } else {
                Toast.makeText(this.contexts, "Error", Toast.LENGTH_SHORT).show();
            }
        });


        getPremium_high().setOnClickListener(clickedView -> {
            getPremium_mid().setBackground(null);
            getPremium_low().setBackground(null);
            getPremium_high().setBackground(null);

            getPremium_high().setBackgroundResource(R.drawable.shape_premium_right);
            if (!productDetailsList.isEmpty()) {
                // Reads the third entry, so it relies on the list holding at least three products.
                // The empty check alone does not cover that.
                e_2 productDetails = productDetailsList.get(2);
                Intrinsics.checkNotNullExpressionValue(productDetails, "productDetailsList[2]");
                launchPurchaseFlow(productDetails);
            } else {
                Toast.makeText(this.contexts, "Error", Toast.LENGTH_SHORT).show();
            }
        });

        getPremium_mid().setOnClickListener(clickedView -> {
            getPremium_mid().setBackground(null);
            getPremium_low().setBackground(null);
            getPremium_high().setBackground(null);
            getPremium_mid().setBackgroundResource(R.drawable.shape_premium_right);
            if (!productDetailsList.isEmpty()) {
                // Reads the second entry, so it needs at least two products in the list.
                e_2 productDetails = productDetailsList.get(1);
                Intrinsics.checkNotNullExpressionValue(productDetails, "productDetailsList[1]");
                launchPurchaseFlow(productDetails);
            } else {
                Toast.makeText(this.contexts, "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This setter and the three LinearLayout setters below throw on null. That keeps the matching
     * getters from hitting their uninitialized-property throw after onCreate.
     */
    public final void setPremium_Back(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        premium_Back = imageView;
    }

    public final void setPremium_high(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        premium_high = linearLayout;
    }

    public final void setPremium_low(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        premium_low = linearLayout;
    }

    public final void setPremium_mid(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        premium_mid = linearLayout;
    }

    /**
     * The delayed addAll in showProducts reads the field when it runs, so a pending fill goes into
     * whatever list was assigned here last.
     */
    public final void setProductDetailsList(ArrayList<e_2> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        productDetailsList = arrayList;
    }

    public final void setProductInAppDetailsList(ArrayList<e_2> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        productInAppDetailsList = arrayList;
    }

    /**
     * Queries the same three product ids as showProducts, but with type "inapp". It is reached
     * only through the chain at the end of showProducts.
     */
    public final void showInAppProducts() {
        ImmutableList productList = ImmutableList.copyOf(new f_2.b_2[]{//Product 1
                f_2.b_2.a().b("one_week_subscription").c("inapp").a(), //Product 2
                f_2.b_2.a().b("one_month_subscription").c("inapp").a(), //Product 3
                f_2.b_2.a().b("yearly_month_subscription").c("inapp").a()});
        Intrinsics.checkNotNullExpressionValue(productList, "from( //Product 1\n      \u2026   .build()\n            )");
        f_2 queryParams = f_2.a().b(productList).a();
        Intrinsics.checkNotNullExpressionValue(queryParams, "newBuilder().setProductL\u2026productListInApp).build()");

        a_2 billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        // billingResult is never checked. Whatever non-null list the callback receives is copied
        // in, and an empty one leaves the list empty.
        billingClient.d(queryParams, (billingResult, prodDetailsList) -> {
            Intrinsics.checkNotNullParameter(prodDetailsList, "prodDetailsList");
            final Collection collection = (Collection) prodDetailsList;
            productInAppDetailsList.clear();
            // Adding waits 2000 ms on the main looper. Reads on the UI thread before then see the
            // list already cleared.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intrinsics.checkNotNullParameter(collection, "$c_one");
                productInAppDetailsList.addAll(collection);
            }, 2000);
        });

    }

    /**
     * Runs after each successful billing setup. It queries three product ids with type "subs", and
     * the click handlers then index the result.
     */
    public final void showProducts() {
        ImmutableList productList = ImmutableList.copyOf(new f_2.b_2[]{//Product 1
                f_2.b_2.a().b("one_week_subscription").c("subs").a(), //Product 2
                f_2.b_2.a().b("one_month_subscription").c("subs").a(), //Product 3
                f_2.b_2.a().b("yearly_month_subscription").c("subs").a()});
        Intrinsics.checkNotNullExpressionValue(productList, "from( //Product 1\n      \u2026   .build()\n            )");
        f_2 queryParams = f_2.a().b(productList).a();
        Intrinsics.checkNotNullExpressionValue(queryParams, "newBuilder()\n           \u2026ist)\n            .build()");

        a_2 billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        billingClient.d(queryParams, (billingResult, prodDetailsList) -> {
            Intrinsics.checkNotNullParameter(prodDetailsList, "prodDetailsList");
            final Collection collection = (Collection) prodDetailsList;
            // Clearing happens at once while the refill is delayed, so for about 2000 ms the list
            // is empty and taps show the "Error" Toast.
            productDetailsList.clear();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intrinsics.checkNotNullParameter(collection, "$c_one");
                productDetailsList.addAll(collection);
                // Called only after productDetailsList has been filled, so the two queries run one
                // after the other and never overlap.
                showInAppProducts();
            }, 2000);
        });
    }

    /**
     * The first call here triggers the lazy construction of the CacheManager.
     */
    private CacheManager getSession() {
        return (CacheManager) session.getValue();
    }

    /**
     * Starts a connection with a listener that loads products on success. Non-zero setup codes do
     * nothing, so both lists stay empty and every tap shows "Error".
     */
    public final void establishConnection() {
        a_2 billingClient = this.billingClient;
        Intrinsics.checkNotNull(billingClient);
        billingClient.f(new f2.d_2() {
            public void onBillingSetupFinished(d_2 billingResult) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.b() == 0/*ok*/) {
                    showProducts();
                }
            }

            public void onBillingServiceDisconnected() {
                // Reconnects at once with no delay or limit. Each later success runs showProducts
                // again, which clears and then refills the lists.
                establishConnection();
            }
        });
    }

    public final Activity getContexts() {
        return contexts;
    }

    public final boolean getPayment_bool() {
        return payment_bool;
    }

    /**
     * This getter and the three LinearLayout getters below throw Kotlin's uninitialized-property
     * exception until onCreate has assigned the views. The return null after that call is never
     * reached.
     */
    public final ImageView getPremium_Back() {
        ImageView imageView = this.premium_Back;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("premium_Back");
        return null;
    }

    public final LinearLayout getPremium_high() {
        LinearLayout linearLayout = this.premium_high;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("premium_high");
        return null;
    }

    public final LinearLayout getPremium_low() {
        LinearLayout linearLayout = this.premium_low;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("premium_low");
        return null;
    }

    public final LinearLayout getPremium_mid() {
        LinearLayout linearLayout = this.premium_mid;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("premium_mid");
        return null;
    }

    /**
     * Null until onCreate runs.
     */
    public final SharedPreferences getPremium_preference() {
        return premium_preference;
    }

    public final ArrayList<e_2> getProductDetailsList() {
        return productDetailsList;
    }

    public final ArrayList<e_2> getProductInAppDetailsList() {
        return productInAppDetailsList;
    }

    /**
     * Null before onCreate, or if the layout has no view with that id.
     */
    public final SpringDotsIndicator getSpring_dots_indicator() {
        return spring_dots_indicator;
    }

    public final ViewPager getViewpager() {
        return viewpager;
    }

    /**
     * Accepts null. Later calls that assert contexts, such as launchPurchaseFlow or the first
     * getSession, would then throw.
     */
    public final void setContexts(Activity activity) {
        contexts = activity;
    }

    public final void setPayment_bool(boolean paymentBool) {
        payment_bool = paymentBool;
    }

    public final void setPremium_preference(SharedPreferences sharedPreferences) {
        premium_preference = sharedPreferences;
    }

    public final void setSpring_dots_indicator(SpringDotsIndicator springDotsIndicator) {
        spring_dots_indicator = springDotsIndicator;
    }

    public final void setViewpager(ViewPager viewPager) {
        viewpager = viewPager;
    }
}
