// Stand-in for Play Billing's ProductDetails (d = getSubscriptionOfferDetails, null for "inapp")
// and SubscriptionOfferDetails (e_2.d_2, a = getOfferToken).
package com.android.billingclient.api;

import java.util.List;

public final class e_2 {
    private final String productId;
    private final List<d_2> subscriptionOfferDetails;

    e_2(String productId, List<d_2> subscriptionOfferDetails) {
        this.productId = productId;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public List<d_2> d() {
        return subscriptionOfferDetails;
    }

    public static final class d_2 {
        private final String offerToken;

        d_2(String offerToken) {
            this.offerToken = offerToken;
        }

        public String a() {
            return offerToken;
        }
    }
}
