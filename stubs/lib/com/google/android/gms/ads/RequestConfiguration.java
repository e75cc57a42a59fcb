// Stand-in for Google Mobile Ads' RequestConfiguration and its Builder (b = setTestDeviceIds, a = build).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, this stub keeps only test device ids and has no getters.
 */
public class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder b(List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration a() {
            return new RequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
