package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cyrifen.vpn.R;

/**
 * Wraps a LinearLayout-rooted view tree holding a ListView and a TextView. Inflate loads
 * R.layout.logwindow and hands the root to bind. Bind looks up both children by id and either
 * returns the binding or throws, naming the first id it could not find.
 */
public final class LogwindowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView speed;

  private LogwindowBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull TextView speed) {
    this.rootView = rootView;
    this.list = list;
    this.speed = speed;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent can still supply layout params, and
    // attaching is done by hand below. If parent is null and attachToParent is true, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.logwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogwindowBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The list is looked up by the platform id android.R.id.list, not by an app id.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new LogwindowBinding((LinearLayout) rootView, list, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
