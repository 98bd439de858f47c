/*
 * Gives typed access to the views of the activity_connect_social_networks layout: a bottom button,
 * three login containers with their text views, the root exposed again as container, and a nested
 * header binding. Both inflate overloads funnel into bind. bind checks eight ids in a fixed order
 * and builds the instance only if all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;

public final class ActivityConnectSocialNetworksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's GreenBottomButton, so the layout must declare that class, or a subclass,
   * for this id; any other element makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GreenBottomButton connectSocialnetworksBottomButton;

  @NonNull
  public final RelativeLayout connectSocialnetworksLoginAppleContainer;

  @NonNull
  public final RelativeLayout connectSocialnetworksLoginFbContainer;

  @NonNull
  public final RelativeLayout connectSocialnetworksLoginGoContainer;

  /**
   * The same object as rootView, not a separate lookup, so container and getRoot always return one
   * view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView loginAppleText;

  @NonNull
  public final AppCompatTextView loginFbText;

  @NonNull
  public final AppCompatTextView loginGoText;

  /**
   * A nested binding wrapped around the view with id view_header, not a view itself.
   */
  @NonNull
  public final ViewHeaderBinding viewHeader;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as container. The
   * three login containers share a type, as do the three text views, so swapping positional
   * arguments compiles but misassigns them.
   */
  private ActivityConnectSocialNetworksBinding(@NonNull LinearLayout rootView,
      @NonNull GreenBottomButton connectSocialnetworksBottomButton,
      @NonNull RelativeLayout connectSocialnetworksLoginAppleContainer,
      @NonNull RelativeLayout connectSocialnetworksLoginFbContainer,
      @NonNull RelativeLayout connectSocialnetworksLoginGoContainer,
      @NonNull LinearLayout container, @NonNull AppCompatTextView loginAppleText,
      @NonNull AppCompatTextView loginFbText, @NonNull AppCompatTextView loginGoText,
      @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.connectSocialnetworksBottomButton = connectSocialnetworksBottomButton;
    this.connectSocialnetworksLoginAppleContainer = connectSocialnetworksLoginAppleContainer;
    this.connectSocialnetworksLoginFbContainer = connectSocialnetworksLoginFbContainer;
    this.connectSocialnetworksLoginGoContainer = connectSocialnetworksLoginGoContainer;
    this.container = container;
    this.loginAppleText = loginAppleText;
    this.loginFbText = loginFbText;
    this.loginGoText = loginGoText;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityConnectSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the attach is a manual addView after
   * inflating with attach set to false.
   */
  @NonNull
  public static ActivityConnectSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root and its descendants, taking the first view whose id matches.
   */
  @NonNull
  public static ActivityConnectSocialNetworksBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the failed lookup.
    int id;
    // A break from this block skips the return and falls through to the throw.
    missingId: {
      id = R.id.connect_socialnetworks_bottom_button;
      GreenBottomButton connectSocialnetworksBottomButton = rootView.findViewById(id);
      if (connectSocialnetworksBottomButton == null) {
        break missingId;
      }

      id = R.id.connect_socialnetworks_login_apple_container;
      RelativeLayout connectSocialnetworksLoginAppleContainer = rootView.findViewById(id);
      if (connectSocialnetworksLoginAppleContainer == null) {
        break missingId;
      }

      id = R.id.connect_socialnetworks_login_fb_container;
      RelativeLayout connectSocialnetworksLoginFbContainer = rootView.findViewById(id);
      if (connectSocialnetworksLoginFbContainer == null) {
        break missingId;
      }

      id = R.id.connect_socialnetworks_login_go_container;
      RelativeLayout connectSocialnetworksLoginGoContainer = rootView.findViewById(id);
      if (connectSocialnetworksLoginGoContainer == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root that is not a LinearLayout
      // throws ClassCastException here, before the text views are looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.login_apple_text;
      AppCompatTextView loginAppleText = rootView.findViewById(id);
      if (loginAppleText == null) {
        break missingId;
      }

      id = R.id.login_fb_text;
      AppCompatTextView loginFbText = rootView.findViewById(id);
      if (loginFbText == null) {
        break missingId;
      }

      id = R.id.login_go_text;
      AppCompatTextView loginGoText = rootView.findViewById(id);
      if (loginGoText == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped by ViewHeaderBinding.bind; exceptions from that
      // call pass straight up.
      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityConnectSocialNetworksBinding((LinearLayout) rootView,
          connectSocialnetworksBottomButton, connectSocialnetworksLoginAppleContainer,
          connectSocialnetworksLoginFbContainer, connectSocialnetworksLoginGoContainer, container,
          loginAppleText, loginFbText, loginGoText, binding_viewHeader);
    }
    // Builds the message from the resource name, for example the entry view_header when the header
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
