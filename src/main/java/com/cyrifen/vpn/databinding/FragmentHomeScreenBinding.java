/*
 * Gives typed access to ten identified views of the home screen layout. The static inflate and
 * bind methods hand R.layout.fragment_home__screen to the data binding runtime, which builds a
 * FragmentHomeScreenBindingImpl. That subclass maps the view tree into an eleven-slot array, with
 * slot 0 as the root LinearLayout, and passes slots 1 to 10 to the protected constructor in
 * parameter order, not slot order.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrifen.vpn.R;

/**
 * Base type for R.layout.fragment_home__screen. The ten view fields are supplied by the subclass
 * from its mapped bindings array.
 */
public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
  /**
   * Comes from slot 4 (id animationView), while subscriptionLl comes from slot 1. Field order and
   * slot order differ, so the subclass casts have to be edited whenever this constructor's
   * parameters change.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Comes from slot 10 (id bannerad), the last id in the subclass map.
   */
  @NonNull
  public final RelativeLayout bannerad;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final ImageView imgFlg;

  @NonNull
  public final ImageView imgStts;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView play;

  @NonNull
  public final LinearLayout subscriptionLl;

  @NonNull
  public final TextView timeInfoTv;

  @NonNull
  public final TextView uploadScreen;

  protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, RelativeLayout bannerad, TextView downloadSpeed,
      ImageView imgFlg, ImageView imgStts, TextView locationView, TextView play,
      LinearLayout subscriptionLl, TextView timeInfoTv, TextView uploadScreen) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.bannerad = bannerad;
    this.downloadSpeed = downloadSpeed;
    this.imgFlg = imgFlg;
    this.imgStts = imgStts;
    this.locationView = locationView;
    this.play = play;
    this.subscriptionLl = subscriptionLl;
    this.timeInfoTv = timeInfoTv;
    this.uploadScreen = uploadScreen;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; each non-deprecated factory supplies it and defers to a
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home__screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home__screen, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_home__screen, and the result is cast to this
    // type.
    return (FragmentHomeScreenBinding)bind(component, view, R.layout.fragment_home__screen);
  }
}
