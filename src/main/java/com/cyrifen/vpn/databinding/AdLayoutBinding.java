/*
 * Holds the views of a native ad layout and offers static ways to create it. inflate runs
 * R.layout.ad_layout through ViewDataBinding.inflateInternal, and bind wraps an existing tree.
 * Both reach DataBinderMapperImpl, which builds an AdLayoutBindingImpl. The overloads without a
 * component pass DataBindingUtil's default one to the deprecated forms that take it explicitly.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.cyrifen.vpn.R;

/**
 * Base type for R.layout.ad_layout. The seven view fields are supplied by the subclass from its
 * mapped bindings array.
 */
public abstract class AdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * Typed as the ads library's MediaView, so the view with id ad_media must be that class, or the
   * subclass's cast fails when the binding is built.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adSkipBt;

  /**
   * The NativeAdView is not the layout root. The root is a LinearLayout at slot 0, and this view
   * sits at slot 2, after adSkipBt at slot 1.
   */
  @NonNull
  public final NativeAdView parentAdView;

  /**
   * Parameters run in alphabetical order of name, and the subclass maps slots 7, 5, 6, 4, 3, 1, 2
   * onto them in that order.
   */
  protected AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline,
      MediaView adMedia, TextView adSkipBt, NativeAdView parentAdView) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adSkipBt = adSkipBt;
    this.parentAdView = parentAdView;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is handed to the binding unchanged.
    return ViewDataBinding.<AdLayoutBinding>inflateInternal(inflater, R.layout.ad_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdLayoutBinding>inflateInternal(inflater, R.layout.ad_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns an AdLayoutBindingImpl for this layout id.
    return (AdLayoutBinding)bind(component, view, R.layout.ad_layout);
  }
}
