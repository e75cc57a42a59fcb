/*
 * Holds the main screen's drawer, frame, navigation view, text view and toolbar, and offers static
 * ways to create it. inflate runs R.layout.activity_main through ViewDataBinding.inflateInternal,
 * and bind wraps an existing tree. Both reach DataBinderMapperImpl, which builds an
 * ActivityMainBindingImpl. The overloads without a component supply DataBindingUtil's default one.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyrifen.vpn.helpers.Centertoolbar;
import com.google.android.material.navigation.NavigationView;
import com.cyrifen.vpn.R;

/**
 * Base type for R.layout.activity_main. The five view fields are supplied by the subclass from its
 * mapped bindings array. drawer is the root (slot 0), not an id lookup.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView rateUsTv;

  /**
   * Typed as the app's Centertoolbar, so the view with id toolbar in the layout must be that
   * class, or the subclass's cast fails when the binding is built.
   */
  @NonNull
  public final Centertoolbar toolbar;

  /**
   * Views arrive in alphabetical order of name. The subclass takes drawer from slot 0 and toolbar
   * from slot 1 and reorders them to fit this order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, FrameLayout frame, NavigationView navView, TextView rateUsTv,
      Centertoolbar toolbar) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.frame = frame;
    this.navView = navView;
    this.rateUsTv = rateUsTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere until the caller places
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns an ActivityMainBindingImpl for this layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
