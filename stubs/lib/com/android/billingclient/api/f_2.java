// Stand-in for Play Billing's QueryProductDetailsParams (a = newBuilder; builder b = setProductList, a = build)
// and Product (f_2.b_2: a = newBuilder; builder b = setProductId, c = setProductType, a = build).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    final List<b_2> productList;

    private f_2(List<b_2> productList) {
        this.productList = productList;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private final List<b_2> productList = new ArrayList<>();

        private Builder() {
        }

        public Builder b(List<b_2> products) {
            productList.clear();
            productList.addAll(products);
            return this;
        }

        public f_2 a() {
            return new f_2(new ArrayList<>(productList));
        }
    }

    public static final class b_2 {
        final String productId;
        final String productType;

        private b_2(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            private Builder() {
            }

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Builds with a null id or type, whereas Play Billing's build throws when either is
             * missing.
             */
            public b_2 a() {
                return new b_2(productId, productType);
            }
        }
    }
}
