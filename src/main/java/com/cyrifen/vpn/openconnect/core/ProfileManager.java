package com.cyrifen.vpn.openconnect.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The VPN profiles of this run, keyed by their UUID string. The dashboard empties the table and makes one profile
 * for the server it connects to; OpenVpnService finds it by the UUID passed in its start intent.
 */
public final class ProfileManager {
    public static Map<String, Profile> mProfiles;

    private ProfileManager() {
    }

    /**
     * Sets up an empty table. Profiles live only in memory for the life of the process, so the context is not
     * needed to read any stored ones.
     */
    public static void init(Context context) {
        mProfiles = new HashMap<>();
    }

    /** Makes and registers a profile for the server at the given address. */
    public static Profile create(String serverAddress) {
        Profile profile = new Profile(UUID.randomUUID(), serverAddress);
        mProfiles.put(profile.getUuid().toString(), profile);
        return profile;
    }

    public static final class Profile {
        private final UUID uuid;
        final String serverAddress;

        Profile(UUID uuid, String serverAddress) {
            this.uuid = uuid;
            this.serverAddress = serverAddress;
        }

        public UUID getUuid() {
            return uuid;
        }
    }
}
