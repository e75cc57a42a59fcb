/*
 * Toolbar that shows its title in its own single-line, centred, white TextView in place of the
 * standard title. The TextView is built on first use by getCenteredTitleTextView and added as a
 * child view. The title getter, both title setters and setTitleTextColor all go through it, so the
 * title text lives only in that view.
 */
package com.cyrifen.vpn.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyrifen.vpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class Centertoolbar extends Toolbar {
    private TextView centeredTitleTextView;

    @Override
    public CharSequence getTitle() {
        // Reads only the centred view, returning its text as a String; an empty string comes back
        // before any title is set.
        return this.getCenteredTitleTextView().getText().toString();
    }

    @Override
    public final void setTitleTextColor(int color) {
        this.getCenteredTitleTextView().setTextColor(this.getResources().getColor(R.color.white));
    }

    private final TextView getCenteredTitleTextView() {
        // The view is created lazily and the field stays set afterwards, so it is added to the
        // toolbar only once.
        if (this.centeredTitleTextView == null) {
            this.centeredTitleTextView = new TextView(this.getContext());
            TextView titleView = this.centeredTitleTextView;
            Intrinsics.checkNotNull(titleView);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(20.0F);
            titleView.setTextColor(this.getResources().getColor(R.color.white));
            // The font is loaded with the context held by Application, which Application.onCreate
            // must already have set; checkNotNull throws if it is still null.
            Context appContext = Application.Companion.getContext();
            Intrinsics.checkNotNull(appContext);
            Typeface montfont = androidx.core.content.res.ResourcesCompat.getFont(appContext, R.font.montserrat);
            titleView.setTypeface(montfont);
            // Toolbar LayoutParams with centre gravity keep the wrapped text centred within the
            // toolbar.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            titleView.setLayoutParams(layoutParams);
            this.addView(titleView);
        }

        TextView titleView = this.centeredTitleTextView;
        Intrinsics.checkNotNull(titleView);
        return titleView;
    }

    @Override
    public void setTitle(int resId) {
        android.content.res.Resources resources = this.getResources();
        String string = resources.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(resId)");
        // Routes through the CharSequence overload so the resolved text ends up in the centred
        // view.
        this.setTitle(string);
    }

    @Override
    public final void setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.getCenteredTitleTextView().setText(title);
    }

    public Centertoolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    public Centertoolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);
    }

    public Centertoolbar(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
    }
}
