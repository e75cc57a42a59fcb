/*
 * Gives typed access to three views of layout_termscondition. The static inflate and bind methods
 * pass R.layout.layout_termscondition to the data binding runtime, which returns a concrete
 * subclass whose constructor fills the three final fields.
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

/**
 * Base type for R.layout.layout_termscondition. The three view fields are supplied by the subclass
 * from its mapped bindings array.
 */
public abstract class LayoutTermsconditionBinding extends ViewDataBinding {
  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView ivCloseSub;

  @NonNull
  public final TextView titleTv;

  protected LayoutTermsconditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desTv, ImageView ivCloseSub, TextView titleTv) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.desTv = desTv;
    this.ivCloseSub = ivCloseSub;
    this.titleTv = titleTv;
  }

  @NonNull
  public static LayoutTermsconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, may be null, and is handed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTermsconditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTermsconditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTermsconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout params and the tree
    // stays unattached.
    return ViewDataBinding.<LayoutTermsconditionBinding>inflateInternal(inflater, R.layout.layout_termscondition, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTermsconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTermsconditionBinding>inflateInternal(inflater, R.layout.layout_termscondition, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTermsconditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout, and the result is cast to this type.
    return (LayoutTermsconditionBinding)bind(component, view, R.layout.layout_termscondition);
  }
}
