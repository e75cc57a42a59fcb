/*
 * Feeds a ViewPager. Page i takes entry i of the three parallel resource arrays, but getCount()
 * reads only IMAGES, so the three arrays must keep the same length or instantiateItem() runs past
 * the end of a shorter one.
 */
package com.cyrifen.vpn.ui.premium;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrifen.vpn.R;
import com.cyrifen.vpn.databinding.PremiumViewpagerBinding;

/** The slides of the Premium dialog: one page of premium_viewpager (image, title, text) each. */
public final class viewpager extends PagerAdapter {
    private static final int[] IMAGES = {R.drawable.iap_ic_worldwide, R.drawable.iap_ic_no_ads};
    private static final int[] TITLES = {R.string.access_all_server_worldwide, R.string.no_ads};
    private static final int[] TEXTS = {R.string.access_all_servers_worldwide_fast_and_powerful,
            R.string.enjoy_surfing_without_annoying_ads};
    private final Activity activity;

    public viewpager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object instantiateItem() returns is the page's own root view, so identity is the
        // right match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated without attaching, because attaching would make inflate return the
        // container instead of the page. It is added by hand, and its root is returned as the key.
        PremiumViewpagerBinding page = PremiumViewpagerBinding.inflate(LayoutInflater.from(activity), container, false);
        page.pagerImage.setImageResource(IMAGES[position]);
        page.pagerTitleTxt.setText(TITLES[position]);
        page.pagerDescTxt.setText(TEXTS[position]);
        container.addView(page.getRoot());
        return page.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This removes the same root view that instantiateItem() added and returned for this
        // position.
        container.removeView((View) object);
    }
}
