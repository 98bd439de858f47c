/*
 * Binds the image and name views of the profile equipment layout to typed fields. inflate builds
 * the layout, adds it to the parent if asked, and then hands it to bind. bind looks up both
 * children by id and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class ViewProfileEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView profileEquipmentImage;

  @NonNull
  public final AppCompatTextView profileEquipmentName;

  private ViewProfileEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView profileEquipmentImage,
      @NonNull AppCompatTextView profileEquipmentName) {
    this.rootView = rootView;
    this.profileEquipmentImage = profileEquipmentImage;
    this.profileEquipmentName = profileEquipmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned and bound.
    // The parent still supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.view_profile_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileEquipmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both views are missing only
      // the image id is reported.
      id = R.id.profile_equipment_image;
      AppCompatImageView profileEquipmentImage = rootView.findViewById(id);
      if (profileEquipmentImage == null) {
        break missingId;
      }

      id = R.id.profile_equipment_name;
      AppCompatTextView profileEquipmentName = rootView.findViewById(id);
      if (profileEquipmentName == null) {
        break missingId;
      }

      // The cast means the root must be a LinearLayout, or a ClassCastException is thrown.
      return new ViewProfileEquipmentBinding((LinearLayout) rootView, profileEquipmentImage,
          profileEquipmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
