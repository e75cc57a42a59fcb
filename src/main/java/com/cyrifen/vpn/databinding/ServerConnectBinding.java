/*
 * Declares the binding for the server_connect layout: a toolbar, a back button image, a
 * RelativeLayout banner, a progress bar, the noDataFound LinearLayout and a RecyclerView. These
 * are held in public final fields that the subclass constructor sets. The three short inflate and
 * bind methods add DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass R.layout.server_connect to inflateInternal or to ViewDataBinding.bind, and the
 * library builds the binding object.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrifen.vpn.R;

public abstract class ServerConnectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout serverBanner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fields are assigned once here and never change; _localFieldCount comes from the subclass,
   * which passes 0.
   */
  protected ServerConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backBtn, LinearLayout noDataFound, ProgressBar progressCircular,
      RecyclerView recyclerList, RelativeLayout serverBanner, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.noDataFound = noDataFound;
    this.progressCircular = progressCircular;
    this.recyclerList = recyclerList;
    this.serverBanner = serverBanner;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot is forwarded rather than handled here, unlike the ViewBinding
    // classes that add the view themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServerConnectBinding>inflateInternal(inflater, R.layout.server_connect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view comes back unattached and without parent-derived layout
    // params.
    return ViewDataBinding.<ServerConnectBinding>inflateInternal(inflater, R.layout.server_connect, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ServerConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed selects this binding type.
    return (ServerConnectBinding)bind(component, view, R.layout.server_connect);
  }
}
