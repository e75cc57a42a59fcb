/*
 * Declares the binding for the premium_viewpager layout: three public view fields filled by a
 * subclass constructor, and static factories that all route into the data binding library. The
 * non-deprecated overloads add DataBindingUtil's default component and forward to the deprecated
 * ones. Those pass R.layout.premium_viewpager to inflateInternal or to ViewDataBinding.bind, and
 * the library creates the binding object for that layout id.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrifen.vpn.R;

public abstract class PremiumViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView pagerDescTxt;

  @NonNull
  public final ImageView pagerImage;

  @NonNull
  public final TextView pagerTitleTxt;

  /**
   * Views arrive already found; _localFieldCount goes straight to ViewDataBinding, and the
   * subclass passes 0.
   */
  protected PremiumViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pagerDescTxt, ImageView pagerImage, TextView pagerTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerDescTxt = pagerDescTxt;
    this.pagerImage = pagerImage;
    this.pagerTitleTxt = pagerTitleTxt;
  }

  @NonNull
  public static PremiumViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot is forwarded unchanged rather than handled here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PremiumViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PremiumViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PremiumViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing this class adds; inflation, attaching and component use
    // happen inside the library.
    return ViewDataBinding.<PremiumViewpagerBinding>inflateInternal(inflater, R.layout.premium_viewpager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PremiumViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PremiumViewpagerBinding>inflateInternal(inflater, R.layout.premium_viewpager, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PremiumViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed selects this binding type.
    return (PremiumViewpagerBinding)bind(component, view, R.layout.premium_viewpager);
  }
}
