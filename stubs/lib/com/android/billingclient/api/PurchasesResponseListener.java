// Stand-in for Play Billing's PurchasesResponseListener (reached only through lambdas).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(d_2 billingResult, List<Purchase> purchases);
}
