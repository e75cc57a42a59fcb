// Stand-in for Facebook Audience Network's AdError (only a callback parameter type here).
package com.facebook.ads;

public class AdError {
    AdError() {
    }
}
