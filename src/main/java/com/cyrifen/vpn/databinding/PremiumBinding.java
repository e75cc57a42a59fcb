/*
 * Inflates the premium layout, or wraps a view that is already inflated, and looks up seventeen
 * child views by id. It keeps them in final fields next to the ScrollView root. Both inflate
 * overloads end in bind, which is the only place an instance is built; the private constructor
 * just stores what bind found. Lookups run in a fixed order and stop at the first absent id, so a
 * successful call always yields a binding with every field non-null. Callers then read the public
 * fields or getRoot to wire up behaviour.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.cyrifen.vpn.R;

/**
 * Holds view references and no other state, so one instance stays tied to the view tree it was
 * bound to.
 */
public final class PremiumBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the passed view to ScrollView, so the
   * layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fourth;

  @NonNull
  public final TextView fourthmonth;

  @NonNull
  public final Button freetrial;

  @NonNull
  public final TextView noCommit;

  @NonNull
  public final ImageView premiumBack;

  @NonNull
  public final LinearLayout premiumHigh;

  @NonNull
  public final LinearLayout premiumLow;

  @NonNull
  public final LinearLayout premiumMid;

  @NonNull
  public final TextView restore;

  /**
   * Typed from the viewpagerdotsindicator library; a view of another type under
   * spring_dots_indicator fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final TextView termsPage;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView thirdmonth;

  @NonNull
  public final TextView twelveeemonth;

  @NonNull
  public final TextView twelveemonth;

  @NonNull
  public final LinearLayout verticallayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; arguments are
   * stored as given.
   */
  private PremiumBinding(@NonNull ScrollView rootView, @NonNull TextView fourth,
      @NonNull TextView fourthmonth, @NonNull Button freetrial, @NonNull TextView noCommit,
      @NonNull ImageView premiumBack, @NonNull LinearLayout premiumHigh,
      @NonNull LinearLayout premiumLow, @NonNull LinearLayout premiumMid,
      @NonNull TextView restore, @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull TextView termsPage, @NonNull TextView third, @NonNull TextView thirdmonth,
      @NonNull TextView twelveeemonth, @NonNull TextView twelveemonth,
      @NonNull LinearLayout verticallayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fourth = fourth;
    this.fourthmonth = fourthmonth;
    this.freetrial = freetrial;
    this.noCommit = noCommit;
    this.premiumBack = premiumBack;
    this.premiumHigh = premiumHigh;
    this.premiumLow = premiumLow;
    this.premiumMid = premiumMid;
    this.restore = restore;
    this.springDotsIndicator = springDotsIndicator;
    this.termsPage = termsPage;
    this.third = third;
    this.thirdmonth = thirdmonth;
    this.twelveeemonth = twelveeemonth;
    this.twelveemonth = twelveemonth;
    this.verticallayout = verticallayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns the layout's own root rather than the parent,
    // which is the view bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.premium, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as attaching during inflation, while
      // root keeps pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, so it can also bind a view inflated
   * elsewhere; id holds the last id tried so the error path can name it.
   */
  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null from ViewBindings.findChildViewById for any id leaves the block and goes straight
      // to the exception. A partial binding is never returned.
      id = R.id.fourth;
      TextView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourthmonth;
      TextView fourthmonth = ViewBindings.findChildViewById(rootView, id);
      if (fourthmonth == null) {
        break missingId;
      }

      id = R.id.freetrial;
      Button freetrial = ViewBindings.findChildViewById(rootView, id);
      if (freetrial == null) {
        break missingId;
      }

      id = R.id.no_commit;
      TextView noCommit = ViewBindings.findChildViewById(rootView, id);
      if (noCommit == null) {
        break missingId;
      }

      id = R.id.premium_Back;
      ImageView premiumBack = ViewBindings.findChildViewById(rootView, id);
      if (premiumBack == null) {
        break missingId;
      }

      id = R.id.premium_high;
      LinearLayout premiumHigh = ViewBindings.findChildViewById(rootView, id);
      if (premiumHigh == null) {
        break missingId;
      }

      id = R.id.premium_low;
      LinearLayout premiumLow = ViewBindings.findChildViewById(rootView, id);
      if (premiumLow == null) {
        break missingId;
      }

      id = R.id.premium_mid;
      LinearLayout premiumMid = ViewBindings.findChildViewById(rootView, id);
      if (premiumMid == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.terms_page;
      TextView termsPage = ViewBindings.findChildViewById(rootView, id);
      if (termsPage == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.thirdmonth;
      TextView thirdmonth = ViewBindings.findChildViewById(rootView, id);
      if (thirdmonth == null) {
        break missingId;
      }

      id = R.id.twelveeemonth;
      TextView twelveeemonth = ViewBindings.findChildViewById(rootView, id);
      if (twelveeemonth == null) {
        break missingId;
      }

      id = R.id.twelveemonth;
      TextView twelveemonth = ViewBindings.findChildViewById(rootView, id);
      if (twelveemonth == null) {
        break missingId;
      }

      id = R.id.verticallayout;
      LinearLayout verticallayout = ViewBindings.findChildViewById(rootView, id);
      if (verticallayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the given root is not a ScrollView.
      return new PremiumBinding((ScrollView) rootView, fourth, fourthmonth, freetrial, noCommit,
          premiumBack, premiumHigh, premiumLow, premiumMid, restore, springDotsIndicator,
          termsPage, third, thirdmonth, twelveeemonth, twelveemonth, verticallayout, viewPager);
    }
    // Turns the numeric id into its full resource name, such as "com.cyrifen.vpn:id/restore", so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as NullPointerException: for example, if the restore lookup fails,
    // id is R.id.restore and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
