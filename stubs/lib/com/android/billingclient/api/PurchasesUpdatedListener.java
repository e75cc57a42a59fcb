// Stand-in for Play Billing's PurchasesUpdatedListener (reached only through lambdas).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(d_2 billingResult, List<Purchase> purchases);
}
