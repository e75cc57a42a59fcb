// Stand-in for com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator (the dots indicator library).
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;

/** The dots indicator the premium layout declares; the dots are drawn by BaseDotsIndicator. */
public class SpringDotsIndicator extends BaseDotsIndicator {
    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
