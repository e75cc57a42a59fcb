/*
 * Checks CacheManager's reads and writes against the Robolectric application context: the defaults
 * for keys never written, overwriting and removing plain values, and storing the best server as an
 * object that reads back by field.
 */
package com.cyrifen.vpn.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrifen.vpn.model.api_model_bestserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    /**
     * A new instance for each test; Robolectric gives each test a new application, so stored
     * values do not carry over between tests.
     */
    private final CacheManager session = new CacheManager(RuntimeEnvironment.getApplication());

    @Test
    public void missingKeysReadAsFalseAndEmpty() {
        assertFalse(session.getpremiumstatus("premium_status"));
        assertEquals("", session.getuser_vpndata("servers"));
        assertFalse(session.isexist_savedCredentials("servers"));
        assertNull(session.getBestServer_vray());
    }

    @Test
    public void storedValuesReadBackAndCanBeRemoved() {
        session.saveis_premium_subs("premium_status", true);
        // The second save replaces the first, so the key still exists but reads false.
        session.saveis_premium_subs("premium_status", false);
        assertTrue(session.isexist_savedCredentials("premium_status"));
        assertFalse(session.getpremiumstatus("premium_status"));

        session.saveuser_vpndata("is_enabled", "admob");
        assertEquals("admob", session.getuser_vpndata("is_enabled"));
        session.remove_data("is_enabled");
        assertEquals("", session.getuser_vpndata("is_enabled"));
    }

    @Test
    public void bestServerRoundTripsAsJsonAndNamelessServerReadsAsNull() {
        api_model_bestserver server = new api_model_bestserver();
        server.setOpenC_server_name("Optimal Server");
        server.setOpenC_country_name("Germany");
        server.setOpenC_ip("127.0.0.1");
        session.storeValueToPreference("best_server", server);
        assertEquals("Germany", session.getBestServer_vray().getOpenC_country_name());
        assertEquals("127.0.0.1", session.getBestServer_vray().getOpenC_ip());

        // A server without a name reads back as null from getBestServer_vray, even though it was
        // stored.
        server.setOpenC_server_name(null);
        session.storeValueToPreference("best_server", server);
        assertNull(session.getBestServer_vray());

        // Malformed text written under the same key makes getPreference return null rather than
        // throw.
        session.saveuser_vpndata("best_server", "{not json");
        assertNull(session.getPreference("best_server"));
    }
}
