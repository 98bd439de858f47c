/*
 * Holds typed references to the two text views of the birth date layout, whose root is a
 * RelativeLayout. inflate builds the tree from R.layout.fragment_profile_birth_date and hands its
 * root to bind, which returns a binding only when both ids are found and otherwise throws naming
 * the missing one.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class FragmentProfileBirthDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView editProfileBirthDateHeader;

  @NonNull
  public final AppCompatTextView editProfileBirthDateTextview;

  private FragmentProfileBirthDateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView editProfileBirthDateHeader,
      @NonNull AppCompatTextView editProfileBirthDateTextview) {
    this.rootView = rootView;
    this.editProfileBirthDateHeader = editProfileBirthDateHeader;
    this.editProfileBirthDateTextview = editProfileBirthDateTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root instead of the parent; attaching, if
    // requested, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.fragment_profile_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBirthDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With the header present but the text view absent, the first check passes, id becomes
    // R.id.edit_profile_birth_date_textview, the second break fires, and the message names that
    // id.
    missingId: {
      id = R.id.edit_profile_birth_date_header;
      AppCompatTextView editProfileBirthDateHeader = rootView.findViewById(id);
      if (editProfileBirthDateHeader == null) {
        break missingId;
      }

      id = R.id.edit_profile_birth_date_textview;
      AppCompatTextView editProfileBirthDateTextview = rootView.findViewById(id);
      if (editProfileBirthDateTextview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a wrong root type shows
      // up as ClassCastException, not as a missing view.
      return new FragmentProfileBirthDateBinding((RelativeLayout) rootView,
          editProfileBirthDateHeader, editProfileBirthDateTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
