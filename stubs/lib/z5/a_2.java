// Stand-in for UMP's ConsentDebugSettings and Builder (a_2.a_3: c = setDebugGeography,
// a = addTestDeviceHashedId, b = build).
package z5;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The nested builder collects a debug geography and hashed test-device IDs; b() hands the settings
 * a copy of the list.
 */
public final class a_2 {
    private final int debugGeography;
    private final List<String> testDeviceHashedIds;

    private a_2(int debugGeography, List<String> testDeviceHashedIds) {
        this.debugGeography = debugGeography;
        this.testDeviceHashedIds = testDeviceHashedIds;
    }

    public static final class a_3 {
        private int debugGeography;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public a_3(Context context) {
        }

        public a_3 c(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public a_3 a(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public a_2 b() {
            return new a_2(debugGeography, new ArrayList<>(testDeviceHashedIds));
        }
    }
}
