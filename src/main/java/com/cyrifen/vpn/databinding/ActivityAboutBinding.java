/*
 * Holds the about screen's views as public fields and offers static ways to create it. Each
 * inflate overload runs R.layout.activity_about through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. Both paths reach the app's DataBinderMapperImpl, which
 * returns an ActivityAboutBindingImpl. The short forms only fill in DataBindingUtil's default
 * component and delegate to the deprecated forms that take it explicitly.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrifen.vpn.R;

/**
 * Base type for R.layout.activity_about. The eight view fields are supplied by the subclass from
 * its mapped bindings array.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView company;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final Toolbar toolbarAb;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView website;

  /**
   * Parameters run in alphabetical order of field name, not layout order, and the subclass
   * reorders its slots to match. Adding a view therefore means changing both signatures together.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView company, TextView contact, TextView email, LinearLayout llRate, LinearLayout llShare,
      Toolbar toolbarAb, TextView version, TextView website) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.company = company;
    this.contact = contact;
    this.email = email;
    this.llRate = llRate;
    this.llShare = llShare;
    this.toolbarAb = toolbarAb;
    this.version = version;
    this.website = website;
  }

  /**
   * As with LayoutInflater, root lends its layout params to the new tree even when attachToRoot is
   * false.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_about tree, since the Impl reads its eight
   * views from that tree.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * The cast holds because the mapper returns an ActivityAboutBindingImpl for this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
