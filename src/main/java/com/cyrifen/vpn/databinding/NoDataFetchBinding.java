/*
 * Base data binding for R.layout.no_data_fetch. It exposes three child views as public final
 * fields, which are set once through the protected constructor. The static inflate overloads
 * create a new view tree, and the bind overloads wrap an existing one. Each falls back to
 * DataBindingUtil's default component when none is passed, and all reach ViewDataBinding's
 * inflateInternal or bind with the same layout id.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrifen.vpn.R;

public abstract class NoDataFetchBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView offlineAnim;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final TextView textDialog;

  /**
   * The parameter order is animation view, button, then text view, and NoDataFetchBindingImpl
   * passes its slots 1, 3, 2 to fit it.
   */
  protected NoDataFetchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView offlineAnim, Button retryBtn, TextView textDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineAnim = offlineAnim;
    this.retryBtn = retryBtn;
    this.textDialog = textDialog;
  }

  @NonNull
  public static NoDataFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoDataFetchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoDataFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate. With attachToRoot false the tree is
    // returned detached but can still take layout params from root.
    return ViewDataBinding.<NoDataFetchBinding>inflateInternal(inflater, R.layout.no_data_fetch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoDataFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoDataFetchBinding>inflateInternal(inflater, R.layout.no_data_fetch, null, false, component);
  }

  public static NoDataFetchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataFetchBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoDataFetchBinding)bind(component, view, R.layout.no_data_fetch);
  }
}
