/*
 * Declares the binding for the server_country layout, exposing a flag image, a name text, a
 * premiumshow image and the root LinearLayout parentItems. The default-component inflate and bind
 * methods forward to deprecated overloads that take an explicit component. Those overloads pass
 * R.layout.server_country to the data binding library, which creates and fills the binding.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrifen.vpn.R;

public abstract class ServerCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  /**
   * The layout's root view; the subclass fills it from slot 0 of its mapped views.
   */
  @NonNull
  public final LinearLayout parentItems;

  @NonNull
  public final ImageView premiumshow;

  /**
   * Views arrive already found, in the order flag, name, parent, premiumshow.
   */
  protected ServerCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView countryFlag, TextView countryName, LinearLayout parentItems,
      ImageView premiumshow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.parentItems = parentItems;
    this.premiumshow = premiumshow;
  }

  @NonNull
  public static ServerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing this class adds; attaching and component use happen inside
    // the library.
    return ViewDataBinding.<ServerCountryBinding>inflateInternal(inflater, R.layout.server_country, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServerCountryBinding>inflateInternal(inflater, R.layout.server_country, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ServerCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed selects this binding type.
    return (ServerCountryBinding)bind(component, view, R.layout.server_country);
  }
}
