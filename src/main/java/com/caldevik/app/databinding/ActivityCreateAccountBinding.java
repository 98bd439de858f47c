/*
 * Gives typed access to the views of the activity_create_account layout under a RelativeLayout
 * root. These are four text inputs for name, email, password and confirm password, each with a
 * header text view, plus a login text view, a circular picture, a terms checkbox and a
 * GreenBottomButton. Unlike the other bindings in this package it holds no nested header binding.
 * Both inflate overloads end in bind. bind checks twelve ids in order and builds the instance only
 * when all are present, so no field of a returned instance is null.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a GreenBottomButton, or a subclass, in the layout; bind casts the lookup result to
   * this type.
   */
  @NonNull
  public final GreenBottomButton createAccountBottomButton;

  /**
   * An input view distinct from createAccountPassword; the two are told apart only by the ids bind
   * looks up for them.
   */
  @NonNull
  public final AppCompatEditText createAccountConfirmPassword;

  @NonNull
  public final AppCompatTextView createAccountConfirmPasswordHeader;

  @NonNull
  public final AppCompatEditText createAccountEmail;

  @NonNull
  public final AppCompatTextView createAccountEmailHeader;

  @NonNull
  public final AppCompatTextView createAccountLogin;

  @NonNull
  public final AppCompatEditText createAccountName;

  @NonNull
  public final AppCompatTextView createAccountNameHeader;

  @NonNull
  public final AppCompatEditText createAccountPassword;

  @NonNull
  public final AppCompatTextView createAccountPasswordHeader;

  /**
   * Typed as CircleImageView from the circleimageview library, so the layout element with this id
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView createAccountPicture;

  /**
   * An AppCompatCheckBox; as with every field here, its type must match the layout element's
   * class.
   */
  @NonNull
  public final AppCompatCheckBox createAccountTermsAndConditionsCheckbox;

  /**
   * Private so that only bind builds instances, after every view has been found. The parameters
   * include four AppCompatEditText and five AppCompatTextView values in positional order.
   * Swapping, for example, createAccountPassword and createAccountConfirmPassword here or in bind
   * compiles but reads each input from the wrong view.
   */
  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull GreenBottomButton createAccountBottomButton,
      @NonNull AppCompatEditText createAccountConfirmPassword,
      @NonNull AppCompatTextView createAccountConfirmPasswordHeader,
      @NonNull AppCompatEditText createAccountEmail,
      @NonNull AppCompatTextView createAccountEmailHeader,
      @NonNull AppCompatTextView createAccountLogin, @NonNull AppCompatEditText createAccountName,
      @NonNull AppCompatTextView createAccountNameHeader,
      @NonNull AppCompatEditText createAccountPassword,
      @NonNull AppCompatTextView createAccountPasswordHeader,
      @NonNull CircleImageView createAccountPicture,
      @NonNull AppCompatCheckBox createAccountTermsAndConditionsCheckbox) {
    this.rootView = rootView;
    this.createAccountBottomButton = createAccountBottomButton;
    this.createAccountConfirmPassword = createAccountConfirmPassword;
    this.createAccountConfirmPasswordHeader = createAccountConfirmPasswordHeader;
    this.createAccountEmail = createAccountEmail;
    this.createAccountEmailHeader = createAccountEmailHeader;
    this.createAccountLogin = createAccountLogin;
    this.createAccountName = createAccountName;
    this.createAccountNameHeader = createAccountNameHeader;
    this.createAccountPassword = createAccountPassword;
    this.createAccountPasswordHeader = createAccountPasswordHeader;
    this.createAccountPicture = createAccountPicture;
    this.createAccountTermsAndConditionsCheckbox = createAccountTermsAndConditionsCheckbox;
  }

  /**
   * Returns the root passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is detached and gets no container layout params.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, since attach is fixed to false; with
   * attachToParent true it must be non-null, or the manual addView throws NullPointerException.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants and returns the first match for each id.
   */
  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so that after a break it holds the id that was not found.
    int id;
    // The twelve lookups run in the listed order, so if both create_account_email and
    // create_account_picture are absent, the exception names create_account_email, the earlier
    // check.
    missingId: {
      id = R.id.create_account_bottom_button;
      GreenBottomButton createAccountBottomButton = rootView.findViewById(id);
      if (createAccountBottomButton == null) {
        break missingId;
      }

      id = R.id.create_account_confirm_password;
      AppCompatEditText createAccountConfirmPassword = rootView.findViewById(id);
      if (createAccountConfirmPassword == null) {
        break missingId;
      }

      id = R.id.create_account_confirm_password_header;
      AppCompatTextView createAccountConfirmPasswordHeader = rootView.findViewById(id);
      if (createAccountConfirmPasswordHeader == null) {
        break missingId;
      }

      id = R.id.create_account_email;
      AppCompatEditText createAccountEmail = rootView.findViewById(id);
      if (createAccountEmail == null) {
        break missingId;
      }

      id = R.id.create_account_email_header;
      AppCompatTextView createAccountEmailHeader = rootView.findViewById(id);
      if (createAccountEmailHeader == null) {
        break missingId;
      }

      id = R.id.create_account_login;
      AppCompatTextView createAccountLogin = rootView.findViewById(id);
      if (createAccountLogin == null) {
        break missingId;
      }

      id = R.id.create_account_name;
      AppCompatEditText createAccountName = rootView.findViewById(id);
      if (createAccountName == null) {
        break missingId;
      }

      id = R.id.create_account_name_header;
      AppCompatTextView createAccountNameHeader = rootView.findViewById(id);
      if (createAccountNameHeader == null) {
        break missingId;
      }

      id = R.id.create_account_password;
      AppCompatEditText createAccountPassword = rootView.findViewById(id);
      if (createAccountPassword == null) {
        break missingId;
      }

      id = R.id.create_account_password_header;
      AppCompatTextView createAccountPasswordHeader = rootView.findViewById(id);
      if (createAccountPasswordHeader == null) {
        break missingId;
      }

      id = R.id.create_account_picture;
      CircleImageView createAccountPicture = rootView.findViewById(id);
      if (createAccountPicture == null) {
        break missingId;
      }

      id = R.id.create_account_terms_and_conditions_checkbox;
      AppCompatCheckBox createAccountTermsAndConditionsCheckbox = rootView.findViewById(id);
      if (createAccountTermsAndConditionsCheckbox == null) {
        break missingId;
      }

      // With no container field, the root is cast only here, after all twelve lookups; a root that
      // is not a RelativeLayout throws ClassCastException at this point.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView,
          createAccountBottomButton, createAccountConfirmPassword, createAccountConfirmPasswordHeader,
          createAccountEmail, createAccountEmailHeader, createAccountLogin, createAccountName,
          createAccountNameHeader, createAccountPassword, createAccountPasswordHeader,
          createAccountPicture, createAccountTermsAndConditionsCheckbox);
    }
    // Resolves the int id to its resource name for the message, for example the entry
    // create_account_terms_and_conditions_checkbox when the checkbox id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
