/*
 * Gives typed access to the five identified views of the disconnect window. The static inflate and
 * bind methods hand R.layout.disconnect_window_layout to the data binding runtime, which builds a
 * DisconnectWindowLayoutBindingImpl. That subclass maps the view tree into a six-slot array, with
 * slot 0 as the root LinearLayout, and passes the entries to the protected constructor, which
 * stores them in final fields.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.cyrifen.vpn.R;

/**
 * Base type for R.layout.disconnect_window_layout. The five view fields are supplied by the
 * subclass from its mapped bindings array.
 */
public abstract class DisconnectWindowLayoutBinding extends ViewDataBinding {
  /**
   * Comes from slot 4 of the mapped array (id btn_cncl). The subclass casts entries in this
   * constructor's parameter order, so that order and its cast list must change together.
   */
  @NonNull
  public final Button btnCncl;

  @NonNull
  public final Button btnDscnt;

  @NonNull
  public final FrameLayout disconnectNativeAd;

  @NonNull
  public final NativeAdLayout nativeAdRefresh;

  @NonNull
  public final TextView textVal;

  protected DisconnectWindowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCncl, Button btnDscnt, FrameLayout disconnectNativeAd,
      NativeAdLayout nativeAdRefresh, TextView textVal) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCncl = btnCncl;
    this.btnDscnt = btnDscnt;
    this.disconnectNativeAd = disconnectNativeAd;
    this.nativeAdRefresh = nativeAdRefresh;
    this.textVal = textVal;
  }

  @NonNull
  public static DisconnectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; each non-deprecated factory fills it in and defers to a
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DisconnectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DisconnectWindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisconnectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Under LayoutInflater rules, a non-null root with attachToRoot false only lends its layout
    // params and does not receive the view.
    return ViewDataBinding.<DisconnectWindowLayoutBinding>inflateInternal(inflater, R.layout.disconnect_window_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DisconnectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DisconnectWindowLayoutBinding>inflateInternal(inflater, R.layout.disconnect_window_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DisconnectWindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (DisconnectWindowLayoutBinding)bind(component, view, R.layout.disconnect_window_layout);
  }
}
