// Stand-in for Play Billing's AcknowledgePurchaseParams (b = newBuilder; builder b = setPurchaseToken, a = build).
package f2;

public final class a_2 {
    private final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Accepts a missing token, whereas the library's build throws then.
         */
        public a_2 a() {
            return new a_2(purchaseToken);
        }
    }
}
