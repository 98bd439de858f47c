/*
 * Binds the ten views of the activity_login layout under a RelativeLayout root: a PlayerView
 * background, username and password fields with header texts, text and image controls, and a
 * bottom button. inflate turns the layout into views and hands the root to bind. bind resolves
 * each id in turn and constructs the binding only if none is missing. The first absent id ends the
 * lookups and is reported in a NullPointerException. There is no nested binding here; every field
 * is a plain view.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the PlayerView; this class sets up no player and no media for it.
   */
  @NonNull
  public final PlayerView loginBackground;

  @NonNull
  public final GreenBottomButton loginBottomButton;

  @NonNull
  public final AppCompatTextView loginCreateAccountButton;

  @NonNull
  public final AppCompatImageView loginFb;

  @NonNull
  public final AppCompatTextView loginForgotPasswordButton;

  @NonNull
  public final AppCompatImageView loginGo;

  /**
   * The password and username fields are stored only as view references; the binding never copies
   * their text.
   */
  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final AppCompatTextView loginPasswordHeader;

  @NonNull
  public final AppCompatEditText loginUsername;

  @NonNull
  public final AppCompatTextView loginUsernameHeader;

  /**
   * Constructor parameters follow field declaration order. Several share a class (four
   * AppCompatTextView, two AppCompatEditText, two AppCompatImageView), so two swapped arguments of
   * the same class would still compile.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView loginBackground, @NonNull GreenBottomButton loginBottomButton,
      @NonNull AppCompatTextView loginCreateAccountButton, @NonNull AppCompatImageView loginFb,
      @NonNull AppCompatTextView loginForgotPasswordButton, @NonNull AppCompatImageView loginGo,
      @NonNull AppCompatEditText loginPassword, @NonNull AppCompatTextView loginPasswordHeader,
      @NonNull AppCompatEditText loginUsername, @NonNull AppCompatTextView loginUsernameHeader) {
    this.rootView = rootView;
    this.loginBackground = loginBackground;
    this.loginBottomButton = loginBottomButton;
    this.loginCreateAccountButton = loginCreateAccountButton;
    this.loginFb = loginFb;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginGo = loginGo;
    this.loginPassword = loginPassword;
    this.loginPasswordHeader = loginPasswordHeader;
    this.loginUsername = loginUsername;
    this.loginUsernameHeader = loginUsernameHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the root is added after inflation and before
   * bind.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order. A layout missing both login_go and login_password reports
      // login_go, which is checked sixth, while login_password is checked seventh.
      id = R.id.login_background;
      PlayerView loginBackground = rootView.findViewById(id);
      if (loginBackground == null) {
        break missingId;
      }

      id = R.id.login_bottom_button;
      GreenBottomButton loginBottomButton = rootView.findViewById(id);
      if (loginBottomButton == null) {
        break missingId;
      }

      id = R.id.login_create_account_button;
      AppCompatTextView loginCreateAccountButton = rootView.findViewById(id);
      if (loginCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.login_fb;
      AppCompatImageView loginFb = rootView.findViewById(id);
      if (loginFb == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_button;
      AppCompatTextView loginForgotPasswordButton = rootView.findViewById(id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_go;
      AppCompatImageView loginGo = rootView.findViewById(id);
      if (loginGo == null) {
        break missingId;
      }

      id = R.id.login_password;
      // The generic findViewById result is cast to AppCompatEditText on assignment, so a view with
      // this id but of another class throws ClassCastException instead of breaking out.
      AppCompatEditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_header;
      AppCompatTextView loginPasswordHeader = rootView.findViewById(id);
      if (loginPasswordHeader == null) {
        break missingId;
      }

      id = R.id.login_username;
      AppCompatEditText loginUsername = rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.login_username_header;
      AppCompatTextView loginUsernameHeader = rootView.findViewById(id);
      if (loginUsernameHeader == null) {
        break missingId;
      }

      // Views are passed in constructor order; neighbours of the same class, such as loginPassword
      // and loginUsername, would compile if swapped, so this order has to be kept by hand.
      return new ActivityLoginBinding((RelativeLayout) rootView, loginBackground, loginBottomButton,
          loginCreateAccountButton, loginFb, loginForgotPasswordButton, loginGo, loginPassword,
          loginPasswordHeader, loginUsername, loginUsernameHeader);
    }
    // Reached only by a break above. The name looks like com.caldevik.app:id/login_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
