package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

/**
 * Holds the RelativeLayout root of fragment_profile_sex and its two sex images, which the step
 * switches between their on and off drawables.
 */
public final class FragmentProfileSexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView profileSexFemale;

  @NonNull
  public final AppCompatImageView profileSexMale;

  private FragmentProfileSexBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView profileSexFemale, @NonNull AppCompatImageView profileSexMale) {
    this.rootView = rootView;
    this.profileSexFemale = profileSexFemale;
    this.profileSexMale = profileSexMale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_profile_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profile_sex_female;
      AppCompatImageView profileSexFemale = rootView.findViewById(id);
      if (profileSexFemale == null) {
        break missingId;
      }

      id = R.id.profile_sex_male;
      AppCompatImageView profileSexMale = rootView.findViewById(id);
      if (profileSexMale == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentProfileSexBinding((RelativeLayout) rootView, profileSexFemale,
          profileSexMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
