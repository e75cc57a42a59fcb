// Stand-in for Play Billing's QueryPurchasesParams (a = newBuilder; builder b = setProductType, a = build).
package f2;

public final class h_2 {
    private final String productType;

    private h_2(String productType) {
        this.productType = productType;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Accepts a missing product type, whereas the library's build throws then.
         */
        public h_2 a() {
            return new h_2(productType);
        }
    }
}
