/*
 * Gives typed access to eight views of the share layout. The static inflate and bind methods hand
 * R.layout.share to the data binding runtime, which builds a ShareBindingImpl. That subclass maps
 * the tree into a nine-slot array, with slot 0 as the root LinearLayout, and passes slots 1 to 8
 * to the protected constructor in its parameter order.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrifen.vpn.R;

/**
 * Base type for R.layout.share. The eight view fields are supplied by the subclass from its mapped
 * bindings array.
 */
public abstract class ShareBinding extends ViewDataBinding {
  /**
   * Comes from slot 4 (id facebook). Parameters are alphabetical while slots follow the subclass
   * id map; for example, whatsapp is last here but is slot 2.
   */
  @NonNull
  public final Button facebook;

  @NonNull
  public final Button insta;

  /**
   * Comes from slot 1 (id share_back), the only ImageView of the eight.
   */
  @NonNull
  public final ImageView shareBack;

  @NonNull
  public final RelativeLayout shareBanner;

  @NonNull
  public final Button slack;

  @NonNull
  public final Button telegram;

  @NonNull
  public final Button twitter;

  @NonNull
  public final Button whatsapp;

  protected ShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button facebook, Button insta, ImageView shareBack, RelativeLayout shareBanner,
      Button slack, Button telegram, Button twitter, Button whatsapp) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.facebook = facebook;
    this.insta = insta;
    this.shareBack = shareBack;
    this.shareBanner = shareBanner;
    this.slack = slack;
    this.telegram = telegram;
    this.twitter = twitter;
    this.whatsapp = whatsapp;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate forms look up the default component, which may be null, and pass
    // it on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareBinding>inflateInternal(inflater, R.layout.share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view comes back detached.
    return ViewDataBinding.<ShareBinding>inflateInternal(inflater, R.layout.share, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.share and casts the result.
    return (ShareBinding)bind(component, view, R.layout.share);
  }
}
