// Stand-in for Play Billing's Purchase (b = getPurchaseState, c = getPurchaseToken, e = isAcknowledged).
package com.android.billingclient.api;

public final class Purchase {
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean acknowledged;

    /**
     * Takes the values directly, whereas Play Billing's Purchase parses them from the purchase
     * JSON.
     */
    Purchase(int purchaseState, String purchaseToken, boolean acknowledged) {
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public int b() {
        return purchaseState;
    }

    public String c() {
        return purchaseToken;
    }

    public boolean e() {
        return acknowledged;
    }
}
