/*
 * Binds the add-password screen layout to typed fields: inflate builds the view tree from the
 * layout resource and bind looks up each required child by ID, wrapping the included header in its
 * own ViewHeaderBinding. The resulting object keeps the root LinearLayout plus one final reference
 * per view, so callers read views directly instead of calling findViewById. If any required ID is
 * absent from the tree, bind throws with that ID's resource name.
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
 * A view binding for views included in the {@code R.layout.activity_add_password} layout file.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityAddPasswordBinding implements ViewBinding {
  /**
   * Also exposed through the public container field, which bind fills from the same root view.
   */
  private final LinearLayout rootView;

  public final GreenBottomButton addPasswordBottomButton;

  public final AppCompatEditText addPasswordEmail;

  public final AppCompatTextView addPasswordEmailHeader;

  public final AppCompatEditText addPasswordPassword;

  public final AppCompatTextView addPasswordPasswordHeader;

  public final AppCompatEditText addPasswordRepeatPassword;

  public final AppCompatTextView addPasswordRepeatPasswordHeader;

  public final LinearLayout container;

  /**
   * A nested binding over the included header view rather than a raw View.
   */
  public final ViewHeaderBinding viewHeader;

  private ActivityAddPasswordBinding(LinearLayout rootView,
      GreenBottomButton addPasswordBottomButton, AppCompatEditText addPasswordEmail,
      AppCompatTextView addPasswordEmailHeader, AppCompatEditText addPasswordPassword,
      AppCompatTextView addPasswordPasswordHeader, AppCompatEditText addPasswordRepeatPassword,
      AppCompatTextView addPasswordRepeatPasswordHeader, LinearLayout container,
      ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.addPasswordBottomButton = addPasswordBottomButton;
    this.addPasswordEmail = addPasswordEmail;
    this.addPasswordEmailHeader = addPasswordEmailHeader;
    this.addPasswordPassword = addPasswordPassword;
    this.addPasswordPasswordHeader = addPasswordPasswordHeader;
    this.addPasswordRepeatPassword = addPasswordRepeatPassword;
    this.addPasswordRepeatPasswordHeader = addPasswordRepeatPasswordHeader;
    this.container = container;
    this.viewHeader = viewHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; passing false means the null parent is never dereferenced.
   */
  public static ActivityAddPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached, then added by hand only if requested, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddPasswordBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so a break out of this block leaves id naming the
    // first view that was missing.
    missingId: {
      id = R.id.add_password_bottom_button;
      GreenBottomButton addPasswordBottomButton = rootView.findViewById(id);
      if (addPasswordBottomButton == null) {
        break missingId;
      }

      id = R.id.add_password_email;
      AppCompatEditText addPasswordEmail = rootView.findViewById(id);
      if (addPasswordEmail == null) {
        break missingId;
      }

      id = R.id.add_password_email_header;
      AppCompatTextView addPasswordEmailHeader = rootView.findViewById(id);
      if (addPasswordEmailHeader == null) {
        break missingId;
      }

      id = R.id.add_password_password;
      AppCompatEditText addPasswordPassword = rootView.findViewById(id);
      if (addPasswordPassword == null) {
        break missingId;
      }

      id = R.id.add_password_password_header;
      AppCompatTextView addPasswordPasswordHeader = rootView.findViewById(id);
      if (addPasswordPasswordHeader == null) {
        break missingId;
      }

      id = R.id.add_password_repeat_password;
      AppCompatEditText addPasswordRepeatPassword = rootView.findViewById(id);
      if (addPasswordRepeatPassword == null) {
        break missingId;
      }

      id = R.id.add_password_repeat_password_header;
      AppCompatTextView addPasswordRepeatPasswordHeader = rootView.findViewById(id);
      if (addPasswordRepeatPasswordHeader == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container, and the cast fails if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Found as a plain View and then passed to ViewHeaderBinding.bind to reach its children.
      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityAddPasswordBinding((LinearLayout) rootView, addPasswordBottomButton,
          addPasswordEmail, addPasswordEmailHeader, addPasswordPassword,
          addPasswordPasswordHeader, addPasswordRepeatPassword,
          addPasswordRepeatPasswordHeader, container, binding_viewHeader);
    }
    // Only reached through a break; the message names the resource, for example a name ending in
    // id/add_password_email if that field was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
