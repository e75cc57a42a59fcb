/*
 * Gives typed access to every id-bearing view of the R.layout.main_speed tree, whose root is a
 * RelativeLayout. Either inflate overload loads the layout and passes its root to bind. Bind
 * resolves each child id in a fixed sequence, stops at the first one it cannot find, and reports
 * that id's resource name in a NullPointerException. Only when every lookup succeeds does it call
 * the private constructor, which stores each view in a public final field that callers read
 * directly. The object holds no other state.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.jtv7.rippleswitchlib.RippleSwitch;
import com.cyrifen.vpn.R;

public final class MainSpeedBinding {
  /**
   * The view that was passed to bind; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final ImageView barImageView;

  @NonNull
  public final TextView datametartype;

  @NonNull
  public final ImageView dddd;

  /**
   * The three divider fields are typed as plain View, so their lookups accept a view of any class
   * carrying those ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final TextView heder;

  @NonNull
  public final TextView host;

  @NonNull
  public final ImageView icJitter;

  @NonNull
  public final ImageView icLoss;

  @NonNull
  public final ImageView icPing;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout ipLayout;

  @NonNull
  public final ImageView locDivider;

  @NonNull
  public final RelativeLayout locLayout;

  @NonNull
  public final RelativeLayout locMainLayout;

  @NonNull
  public final RelativeLayout pingLayout;

  @NonNull
  public final TextView pingTextView;

  @NonNull
  public final ImageView refershBtn;

  /**
   * Typed as the RippleSwitch class from the rippleswitchlib library, so the view under this id
   * must be that widget or a subclass of it.
   */
  @NonNull
  public final RippleSwitch rippleSwitch;

  @NonNull
  public final RelativeLayout speedBanner;

  @NonNull
  public final ImageView speedDivider;

  @NonNull
  public final RelativeLayout speedMainLayout;

  /**
   * Declared as AppCompatButton, so a plain Button under this id would fail the assignment in
   * bind.
   */
  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar, and the layout must use the matching
   * class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackButtonTerms;

  @NonNull
  public final TextView txtIp;

  @NonNull
  public final TextView txtJitter;

  @NonNull
  public final TextView txtLoc;

  @NonNull
  public final TextView txtLoss;

  @NonNull
  public final TextView txtPing;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView uploadImg;

  @NonNull
  public final RelativeLayout uploadLayout;

  @NonNull
  public final TextView uploadTextView;

  /**
   * Only bind calls this, after all 41 child lookups have succeeded, so none of the arguments is
   * null.
   */
  private MainSpeedBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bar,
      @NonNull ImageView barImageView, @NonNull TextView datametartype,
      @NonNull ImageView dddd, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ImageView downloadImg, @NonNull RelativeLayout downloadLayout,
      @NonNull TextView downloadTextView, @NonNull TextView heder, @NonNull TextView host,
      @NonNull ImageView icJitter, @NonNull ImageView icLoss, @NonNull ImageView icPing,
      @NonNull ImageView imageView, @NonNull RelativeLayout ipLayout, @NonNull ImageView locDivider,
      @NonNull RelativeLayout locLayout, @NonNull RelativeLayout locMainLayout,
      @NonNull RelativeLayout pingLayout, @NonNull TextView pingTextView,
      @NonNull ImageView refershBtn, @NonNull RippleSwitch rippleSwitch,
      @NonNull RelativeLayout speedBanner, @NonNull ImageView speedDivider,
      @NonNull RelativeLayout speedMainLayout, @NonNull AppCompatButton startButton,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBackButtonTerms, @NonNull TextView txtIp, @NonNull TextView txtJitter,
      @NonNull TextView txtLoc, @NonNull TextView txtLoss, @NonNull TextView txtPing,
      @NonNull TextView type, @NonNull ImageView uploadImg, @NonNull RelativeLayout uploadLayout,
      @NonNull TextView uploadTextView) {
    // The assignments follow the parameter order one to one. Many parameters share a type, so
    // swapping two arguments at the call in bind would still compile but would silently exchange
    // fields.
    this.rootView = rootView;
    this.bar = bar;
    this.barImageView = barImageView;
    this.datametartype = datametartype;
    this.dddd = dddd;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.downloadImg = downloadImg;
    this.downloadLayout = downloadLayout;
    this.downloadTextView = downloadTextView;
    this.heder = heder;
    this.host = host;
    this.icJitter = icJitter;
    this.icLoss = icLoss;
    this.icPing = icPing;
    this.imageView = imageView;
    this.ipLayout = ipLayout;
    this.locDivider = locDivider;
    this.locLayout = locLayout;
    this.locMainLayout = locMainLayout;
    this.pingLayout = pingLayout;
    this.pingTextView = pingTextView;
    this.refershBtn = refershBtn;
    this.rippleSwitch = rippleSwitch;
    this.speedBanner = speedBanner;
    this.speedDivider = speedDivider;
    this.speedMainLayout = speedMainLayout;
    this.startButton = startButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.toolbarBackButtonTerms = toolbarBackButtonTerms;
    this.txtIp = txtIp;
    this.txtJitter = txtJitter;
    this.txtLoc = txtLoc;
    this.txtLoss = txtLoss;
    this.txtPing = txtPing;
    this.type = type;
    this.uploadImg = uploadImg;
    this.uploadLayout = uploadLayout;
    this.uploadTextView = uploadTextView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it only uses parent to build layout params. When
    // attachToParent is true the root is added afterwards, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.main_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs even for an attached root, so a missing child throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static MainSpeedBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // The variable id always holds the last id tried, so after a break it names the missing view.
    // For example, if bar is found but barImageView is not, the break leaves id at
    // R.id.barImageView and the message names that entry.
    missingId: {
      // The lookups run in this fixed order. findChildViewById returns null when no view under the
      // root has the id, and that null ends the block at the first gap.
      id = R.id.bar;
      // findChildViewById is generic in its return type. A view that exists under this id but has
      // another class therefore throws ClassCastException at this assignment and never reaches the
      // missing-id message.
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barImageView;
      ImageView barImageView = ViewBindings.findChildViewById(rootView, id);
      if (barImageView == null) {
        break missingId;
      }

      id = R.id.datametartype;
      TextView datametartype = ViewBindings.findChildViewById(rootView, id);
      if (datametartype == null) {
        break missingId;
      }

      id = R.id.dddd;
      ImageView dddd = ViewBindings.findChildViewById(rootView, id);
      if (dddd == null) {
        break missingId;
      }

      // Layout ids with underscores appear here under camel-case field names; for example,
      // R.id.divider_1 fills divider1.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.download_img;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.download_layout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadTextView;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.heder;
      TextView heder = ViewBindings.findChildViewById(rootView, id);
      if (heder == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.ic_jitter;
      ImageView icJitter = ViewBindings.findChildViewById(rootView, id);
      if (icJitter == null) {
        break missingId;
      }

      id = R.id.ic_loss;
      ImageView icLoss = ViewBindings.findChildViewById(rootView, id);
      if (icLoss == null) {
        break missingId;
      }

      id = R.id.ic_ping;
      ImageView icPing = ViewBindings.findChildViewById(rootView, id);
      if (icPing == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ip_layout;
      RelativeLayout ipLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipLayout == null) {
        break missingId;
      }

      id = R.id.loc_divider;
      ImageView locDivider = ViewBindings.findChildViewById(rootView, id);
      if (locDivider == null) {
        break missingId;
      }

      id = R.id.loc_layout;
      RelativeLayout locLayout = ViewBindings.findChildViewById(rootView, id);
      if (locLayout == null) {
        break missingId;
      }

      id = R.id.loc_main_layout;
      RelativeLayout locMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (locMainLayout == null) {
        break missingId;
      }

      id = R.id.ping_layout;
      RelativeLayout pingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pingLayout == null) {
        break missingId;
      }

      id = R.id.pingTextView;
      TextView pingTextView = ViewBindings.findChildViewById(rootView, id);
      if (pingTextView == null) {
        break missingId;
      }

      id = R.id.refersh_btn;
      ImageView refershBtn = ViewBindings.findChildViewById(rootView, id);
      if (refershBtn == null) {
        break missingId;
      }

      id = R.id.rippleSwitch;
      RippleSwitch rippleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rippleSwitch == null) {
        break missingId;
      }

      id = R.id.speed_banner;
      RelativeLayout speedBanner = ViewBindings.findChildViewById(rootView, id);
      if (speedBanner == null) {
        break missingId;
      }

      id = R.id.speed_divider;
      ImageView speedDivider = ViewBindings.findChildViewById(rootView, id);
      if (speedDivider == null) {
        break missingId;
      }

      id = R.id.speed_main_layout;
      RelativeLayout speedMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedMainLayout == null) {
        break missingId;
      }

      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button_terms;
      ImageView toolbarBackButtonTerms = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButtonTerms == null) {
        break missingId;
      }

      id = R.id.txt_ip;
      TextView txtIp = ViewBindings.findChildViewById(rootView, id);
      if (txtIp == null) {
        break missingId;
      }

      id = R.id.txt_jitter;
      TextView txtJitter = ViewBindings.findChildViewById(rootView, id);
      if (txtJitter == null) {
        break missingId;
      }

      id = R.id.txt_loc;
      TextView txtLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txt_loss;
      TextView txtLoss = ViewBindings.findChildViewById(rootView, id);
      if (txtLoss == null) {
        break missingId;
      }

      id = R.id.txt_ping;
      TextView txtPing = ViewBindings.findChildViewById(rootView, id);
      if (txtPing == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      RelativeLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 41 ids were found.
      id = R.id.uploadTextView;
      TextView uploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadTextView == null) {
        break missingId;
      }

      // The root is cast without a type check, so a layout whose root is not a RelativeLayout
      // throws ClassCastException here, after every child lookup has passed.
      return new MainSpeedBinding((RelativeLayout) rootView, bar, barImageView, datametartype,
          dddd, divider1, divider2, divider3, downloadImg, downloadLayout,
          downloadTextView, heder, host, icJitter, icLoss, icPing, imageView, ipLayout, locDivider,
          locLayout, locMainLayout, pingLayout, pingTextView, refershBtn, rippleSwitch,
          speedBanner, speedDivider, speedMainLayout, startButton, textView2, textView3, toolbar,
          toolbarBackButtonTerms, txtIp, txtJitter, txtLoc, txtLoss, txtPing, type, uploadImg,
          uploadLayout, uploadTextView);
    }
    // getResourceName gives the package:type/entry form, so a missing bar is reported by a name
    // ending in id/bar rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
