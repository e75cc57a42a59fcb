// Stand-in for Play Billing's BillingClient (c = newBuilder; builder b = enablePendingPurchases,
// c = setListener, a = build; f = startConnection, e = queryPurchasesAsync, d = queryProductDetailsAsync,
// b = launchBillingFlow, a = acknowledgePurchase). Answers come on the main looper. The user owns
// nothing and every purchase flow ends cancelled (code 1), unless a test sets paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import f2.h_2;

public final class a_2 {
    // Test-only switch: when true, the user owns a subscription and purchase flows succeed.
    // Main code never sets it.
    static boolean paid;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private a_2(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder c(Context context) {
        return new Builder();
    }

    public void f(f2.d_2 listener) {
        handler.post(() -> listener.onBillingSetupFinished(new d_2(0)));
    }

    public void e(h_2 params, PurchasesResponseListener listener) {
        List<Purchase> owned = paid
                ? Collections.singletonList(new Purchase(1, UUID.randomUUID().toString(), true))
                : Collections.emptyList();
        handler.post(() -> listener.onQueryPurchasesResponse(new d_2(0), owned));
    }

    public void d(f_2 params, ProductDetailsResponseListener listener) {
        List<e_2> details = new ArrayList<>();
        for (f_2.b_2 product : params.productList) {
            List<e_2.d_2> offers = "subs".equals(product.productType)
                    ? Collections.singletonList(new e_2.d_2(UUID.randomUUID().toString()))
                    : null;
            details.add(new e_2(product.productId, offers));
        }
        handler.post(() -> listener.onProductDetailsResponse(new d_2(0), details));
    }

    public void b(Activity activity, c_2 params) {
        if (paid) {
            List<Purchase> bought = Collections.singletonList(new Purchase(1, UUID.randomUUID().toString(), false));
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new d_2(0), bought));
        } else {
            handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new d_2(1), null));
        }
    }

    public void a(f2.a_2 params, f2.b_2 listener) {
        int code = paid ? 0 : 8;
        handler.post(() -> listener.onAcknowledgePurchaseResponse(new d_2(code)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder b() {
            return this;
        }

        public Builder c(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(listener);
        }
    }
}
