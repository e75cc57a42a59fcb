/*
 * Binds the server_city layout, whose RelativeLayout root holds city and country text, a country
 * image, a ping text, two image views and a radio button. Every inflate path goes through bind.
 * bind looks up eight children by id in a fixed order and throws on the first one that is absent;
 * only then does the private constructor store them. The root itself is exposed twice, through
 * getRoot and as serverItem.
 */
package com.cyrifen.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrifen.vpn.R;

public final class ServerCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final AppCompatImageView countryImage;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView dash;

  @NonNull
  public final ImageView dotValuePremium;

  @NonNull
  public final ImageView frontServer;

  @NonNull
  public final TextView pingVal;

  @NonNull
  public final RadioButton radioBtnPremium;

  /**
   * Same object as rootView; bind takes it from the passed root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout serverItem;

  /**
   * Private, and reached only from bind once all lookups have succeeded.
   */
  private ServerCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull AppCompatImageView countryImage, @NonNull TextView countryName,
      @NonNull TextView dash, @NonNull ImageView dotValuePremium, @NonNull ImageView frontServer,
      @NonNull TextView pingVal, @NonNull RadioButton radioBtnPremium,
      @NonNull RelativeLayout serverItem) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.countryImage = countryImage;
    this.countryName = countryName;
    this.dash = dash;
    this.dotValuePremium = dotValuePremium;
    this.frontServer = frontServer;
    this.pingVal = pingVal;
    this.radioBtnPremium = radioBtnPremium;
    this.serverItem = serverItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException;
   * otherwise parent may be null.
   */
  @NonNull
  public static ServerCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns this layout's root, the view bind expects,
    // instead of the parent.
    View root = inflater.inflate(R.layout.server_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerCityBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception below, so a partly filled binding
    // is never returned; id keeps the last id tried.
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.countryImage;
      AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.dot_value_premium;
      ImageView dotValuePremium = ViewBindings.findChildViewById(rootView, id);
      if (dotValuePremium == null) {
        break missingId;
      }

      id = R.id.front_server;
      ImageView frontServer = ViewBindings.findChildViewById(rootView, id);
      if (frontServer == null) {
        break missingId;
      }

      id = R.id.ping_val;
      TextView pingVal = ViewBindings.findChildViewById(rootView, id);
      if (pingVal == null) {
        break missingId;
      }

      id = R.id.radio_btn_premium;
      RadioButton radioBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPremium == null) {
        break missingId;
      }

      // No lookup is needed because serverItem is the root view itself; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout serverItem = (RelativeLayout) rootView;

      return new ServerCityBinding((RelativeLayout) rootView, cityName, countryImage, countryName,
          dash, dotValuePremium, frontServer, pingVal, radioBtnPremium, serverItem);
    }
    // Yields a name such as "com.cyrifen.vpn:id/dash" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
