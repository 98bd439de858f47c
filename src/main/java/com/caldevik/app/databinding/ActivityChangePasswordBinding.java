/*
 * Gives typed access to the change-password layout, which holds old, new and repeat password
 * inputs with their headers, a forgot-password text view, a bottom button and an included header.
 * inflate creates the tree from the layout resource and hands it to bind; bind resolves each child
 * by ID in a fixed order and builds the binding in one constructor call. The object holds only
 * final references, so it is built once per inflated tree and never rebinds. A missing required
 * view stops bind with a NullPointerException naming that view's ID.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;

/**
 * A view binding for views included in the {@code R.layout.activity_change_password} layout file.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The top-level LinearLayout returned by getRoot and also assigned to container.
   */
  private final LinearLayout rootView;

  public final GreenBottomButton changePasswordBottomButton;

  public final AppCompatTextView changePasswordForgotPasswordButton;

  public final AppCompatEditText changePasswordNewPassword;

  public final AppCompatTextView changePasswordNewPasswordHeader;

  public final AppCompatEditText changePasswordOldPassword;

  public final AppCompatTextView changePasswordOldPasswordHeader;

  public final AppCompatEditText changePasswordRepeatPassword;

  public final AppCompatTextView changePasswordRepeatPasswordHeader;

  public final LinearLayout container;

  public final ViewHeaderBinding viewHeader;

  /**
   * Private so instances come only from bind, which has checked every looked-up view argument for
   * null.
   */
  private ActivityChangePasswordBinding(LinearLayout rootView,
      GreenBottomButton changePasswordBottomButton,
      AppCompatTextView changePasswordForgotPasswordButton,
      AppCompatEditText changePasswordNewPassword, AppCompatTextView changePasswordNewPasswordHeader,
      AppCompatEditText changePasswordOldPassword, AppCompatTextView changePasswordOldPasswordHeader,
      AppCompatEditText changePasswordRepeatPassword,
      AppCompatTextView changePasswordRepeatPasswordHeader, LinearLayout container,
      ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.changePasswordBottomButton = changePasswordBottomButton;
    this.changePasswordForgotPasswordButton = changePasswordForgotPasswordButton;
    this.changePasswordNewPassword = changePasswordNewPassword;
    this.changePasswordNewPasswordHeader = changePasswordNewPasswordHeader;
    this.changePasswordOldPassword = changePasswordOldPassword;
    this.changePasswordOldPasswordHeader = changePasswordOldPasswordHeader;
    this.changePasswordRepeatPassword = changePasswordRepeatPassword;
    this.changePasswordRepeatPasswordHeader = changePasswordRepeatPasswordHeader;
    this.container = container;
    this.viewHeader = viewHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params, while
    // the explicit addView below controls attachment.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument inflate never reaches this line with true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangePasswordBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any failed lookup breaks out with id still set to the ID searched last, which
    // the code after the block reports.
    missingId: {
      id = R.id.change_password_bottom_button;
      GreenBottomButton changePasswordBottomButton = rootView.findViewById(id);
      if (changePasswordBottomButton == null) {
        break missingId;
      }

      // Lookups follow a fixed order, so when several views are missing only the first in this
      // order is reported.
      id = R.id.change_password_forgot_password_button;
      AppCompatTextView changePasswordForgotPasswordButton = rootView.findViewById(id);
      if (changePasswordForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.change_password_new_password;
      AppCompatEditText changePasswordNewPassword = rootView.findViewById(id);
      if (changePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.change_password_new_password_header;
      AppCompatTextView changePasswordNewPasswordHeader = rootView.findViewById(id);
      if (changePasswordNewPasswordHeader == null) {
        break missingId;
      }

      id = R.id.change_password_old_password;
      AppCompatEditText changePasswordOldPassword = rootView.findViewById(id);
      if (changePasswordOldPassword == null) {
        break missingId;
      }

      id = R.id.change_password_old_password_header;
      AppCompatTextView changePasswordOldPasswordHeader = rootView.findViewById(id);
      if (changePasswordOldPasswordHeader == null) {
        break missingId;
      }

      id = R.id.change_password_repeat_password;
      AppCompatEditText changePasswordRepeatPassword = rootView.findViewById(id);
      if (changePasswordRepeatPassword == null) {
        break missingId;
      }

      id = R.id.change_password_repeat_password_header;
      AppCompatTextView changePasswordRepeatPasswordHeader = rootView.findViewById(id);
      if (changePasswordRepeatPasswordHeader == null) {
        break missingId;
      }

      // The root is reused as container without a search; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header's children are resolved by its own binding, giving callers nested typed access.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityChangePasswordBinding((LinearLayout) rootView, changePasswordBottomButton,
          changePasswordForgotPasswordButton, changePasswordNewPassword,
          changePasswordNewPasswordHeader, changePasswordOldPassword,
          changePasswordOldPasswordHeader, changePasswordRepeatPassword,
          changePasswordRepeatPasswordHeader, container, binding_viewHeader);
    }
    // Runs only after a break, turning the numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
