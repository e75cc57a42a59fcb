// Stand-in for Play Billing's BillingResult (b = getResponseCode: 0 OK, 1 USER_CANCELED, 8 ITEM_NOT_OWNED).
package com.android.billingclient.api;

public final class d_2 {
    private final int responseCode;

    d_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
