// Stand-in for com.blongho.country_data.World (country flags); no registry serves it.
package com.blongho.country_data;

import android.content.Context;

import com.cyrifen.vpn.R;

/**
 * Gives a flag drawable for a country name. The stand-in has no country flag images, so every
 * country gets the same placeholder flag.
 */
public class World {
    /** There is no country data to load; kept because the app calls it at start. */
    public static void init(Context context) {
    }

    public static int getFlagOf(String country) {
        return R.drawable.flag;
    }
}
