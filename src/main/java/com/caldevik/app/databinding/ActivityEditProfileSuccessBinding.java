/*
 * Binds the views of the activity_edit_profile_success layout: a bottom button, a congratulations
 * title, a user image, a container and a nested header binding. inflate builds the tree and passes
 * its root to bind. bind finds each view by id in a fixed order and constructs the binding only if
 * all five are present. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;

public final class ActivityEditProfileSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreenBottomButton editProfileSuccessBottomButton;

  @NonNull
  public final AppCompatTextView editProfileSuccessCongratulationsTitle;

  @NonNull
  public final AppCompatImageView editProfileSuccessUser;

  /**
   * Typed as LinearLayout here, while the same R.id.fragments_container is a FrameLayout in the
   * edit profile binding; each binding casts to the class used in its own layout.
   */
  @NonNull
  public final LinearLayout fragmentsContainer;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  /**
   * Private; instances come only from bind, once all views are found.
   */
  private ActivityEditProfileSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull GreenBottomButton editProfileSuccessBottomButton,
      @NonNull AppCompatTextView editProfileSuccessCongratulationsTitle,
      @NonNull AppCompatImageView editProfileSuccessUser,
      @NonNull LinearLayout fragmentsContainer, @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.editProfileSuccessBottomButton = editProfileSuccessBottomButton;
    this.editProfileSuccessCongratulationsTitle = editProfileSuccessCongratulationsTitle;
    this.editProfileSuccessUser = editProfileSuccessUser;
    this.fragmentsContainer = fragmentsContainer;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets parent supply layout params without attaching. If
   * attachToParent is true, the root is then added to parent, which must not be null.
   */
  @NonNull
  public static ActivityEditProfileSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // First of five lookups. If several views are missing, the one earliest in this order is
      // reported; for example, edit_profile_success_bottom_button is named before
      // fragments_container.
      id = R.id.edit_profile_success_bottom_button;
      GreenBottomButton editProfileSuccessBottomButton = rootView.findViewById(id);
      if (editProfileSuccessBottomButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_success_congratulations_title;
      AppCompatTextView editProfileSuccessCongratulationsTitle = rootView.findViewById(id);
      if (editProfileSuccessCongratulationsTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_success_user;
      AppCompatImageView editProfileSuccessUser = rootView.findViewById(id);
      if (editProfileSuccessUser == null) {
        break missingId;
      }

      id = R.id.fragments_container;
      // Same resource id as in the edit profile layout, but the result is cast to LinearLayout, so
      // in this layout the view must be a LinearLayout or the assignment throws
      // ClassCastException.
      LinearLayout fragmentsContainer = rootView.findViewById(id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // Reached only after the null check, so ViewHeaderBinding.bind is never given null.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // The cast of the root to LinearLayout comes last, after every lookup has succeeded.
      return new ActivityEditProfileSuccessBinding((LinearLayout) rootView,
          editProfileSuccessBottomButton, editProfileSuccessCongratulationsTitle,
          editProfileSuccessUser, fragmentsContainer, binding_viewHeader);
    }
    // Only reached by a break above. The message carries the full resource name, such as
    // com.caldevik.app:id/fragments_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
