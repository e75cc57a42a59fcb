package com.cyrifen.vpn.openconnect.core;

/**
 * The VPN core's cache of screen fragments. Nothing in this app puts anything into it or reads from it, so starting
 * it up has nothing to prepare; Application.onCreate calls init() as part of starting the VPN core.
 */
public final class FragCache {
    private FragCache() {
    }

    public static void init() {
    }
}
