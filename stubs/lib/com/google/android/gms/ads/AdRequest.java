// Stand-in for Google Mobile Ads' AdRequest and its Builder (c() is the obfuscated build()).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest c() {
            return build();
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
