// Stand-in for Play Billing's BillingFlowParams (a = newBuilder; builder b = setProductDetailsParamsList, a = build)
// and ProductDetailsParams (c_2.b_2: a = newBuilder; builder c_2.b_2.a_2 c = setProductDetails, b = setOfferToken, a = build).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private final List<b_2> productDetailsParamsList;

    private c_2(List<b_2> productDetailsParamsList) {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private final List<b_2> productDetailsParamsList = new ArrayList<>();

        private Builder() {
        }

        public Builder b(List<b_2> params) {
            productDetailsParamsList.clear();
            productDetailsParamsList.addAll(params);
            return this;
        }

        /**
         * Builds even with an empty list, whereas Play Billing's build throws when no product
         * details were given.
         */
        public c_2 a() {
            return new c_2(new ArrayList<>(productDetailsParamsList));
        }
    }

    public static final class b_2 {
        private final e_2 productDetails;
        private final String offerToken;

        private b_2(e_2 productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static a_2 a() {
            return new a_2();
        }

        public static final class a_2 {
            private e_2 productDetails;
            private String offerToken;

            private a_2() {
            }

            public a_2 c(e_2 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public a_2 b(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            /**
             * Builds with null product details, whereas Play Billing's build throws when they are
             * missing.
             */
            public b_2 a() {
                return new b_2(productDetails, offerToken);
            }
        }
    }
}
