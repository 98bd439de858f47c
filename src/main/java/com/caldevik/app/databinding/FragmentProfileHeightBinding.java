/*
 * Binds the fragment_profile_height layout to eight typed views: three images, three text views,
 * an inner RelativeLayout and a NumberPicker. Both inflate methods end in bind. bind finds each
 * view by id, stops at the first one it cannot find, and throws an exception that names it. The
 * binding holds final references into the one tree that getRoot returns.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null.
 */
public final class FragmentProfileHeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is found through the id "background". findViewById returns the first matching view
   * in the tree, so the layout needs this id on the intended AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView profileHeightArrowDown;

  @NonNull
  public final AppCompatImageView profileHeightArrowUp;

  @NonNull
  public final AppCompatTextView profileHeightChange;

  @NonNull
  public final AppCompatTextView profileHeightInOrCm;

  /**
   * A RelativeLayout that is looked up separately from rootView. findViewById also checks the
   * root's own id, so if the root carried this id, this field and getRoot would return the same
   * view.
   */
  @NonNull
  public final RelativeLayout profileHeightMainLayout;

  /**
   * This is the platform NumberPicker, not an AppCompat widget, so the view in the layout must be
   * of that class.
   */
  @NonNull
  public final NumberPicker profileHeightNumberPicker;

  @NonNull
  public final AppCompatTextView profileHeightValue;

  /**
   * The constructor takes views of several types. Its argument order must match the call in bind,
   * because the three text parameters share a type and a swap would not fail to compile.
   */
  private FragmentProfileHeightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView profileHeightArrowDown,
      @NonNull AppCompatImageView profileHeightArrowUp,
      @NonNull AppCompatTextView profileHeightChange,
      @NonNull AppCompatTextView profileHeightInOrCm,
      @NonNull RelativeLayout profileHeightMainLayout,
      @NonNull NumberPicker profileHeightNumberPicker,
      @NonNull AppCompatTextView profileHeightValue) {
    this.rootView = rootView;
    this.background = background;
    this.profileHeightArrowDown = profileHeightArrowDown;
    this.profileHeightArrowUp = profileHeightArrowUp;
    this.profileHeightChange = profileHeightChange;
    this.profileHeightInOrCm = profileHeightInOrCm;
    this.profileHeightMainLayout = profileHeightMainLayout;
    this.profileHeightNumberPicker = profileHeightNumberPicker;
    this.profileHeightValue = profileHeightValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Because attachToRoot is false,
    // inflate returns the root, not the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_profile_height, parent, false);
    // This call requires a non-null parent, because addView is called on it whenever the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Lookups follow field order. If both arrows are missing, for example, id holds
    // R.id.profile_height_arrow_down at the break, so only that view is named.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.profile_height_arrow_down;
      AppCompatImageView profileHeightArrowDown = rootView.findViewById(id);
      if (profileHeightArrowDown == null) {
        break missingId;
      }

      id = R.id.profile_height_arrow_up;
      AppCompatImageView profileHeightArrowUp = rootView.findViewById(id);
      if (profileHeightArrowUp == null) {
        break missingId;
      }

      id = R.id.profile_height_change;
      AppCompatTextView profileHeightChange = rootView.findViewById(id);
      if (profileHeightChange == null) {
        break missingId;
      }

      id = R.id.profile_height_in_or_cm;
      AppCompatTextView profileHeightInOrCm = rootView.findViewById(id);
      if (profileHeightInOrCm == null) {
        break missingId;
      }

      id = R.id.profile_height_main_layout;
      RelativeLayout profileHeightMainLayout = rootView.findViewById(id);
      if (profileHeightMainLayout == null) {
        break missingId;
      }

      id = R.id.profile_height_number_picker;
      NumberPicker profileHeightNumberPicker = rootView.findViewById(id);
      if (profileHeightNumberPicker == null) {
        break missingId;
      }

      id = R.id.profile_height_value;
      AppCompatTextView profileHeightValue = rootView.findViewById(id);
      if (profileHeightValue == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast requires the layout's top element to
      // be a RelativeLayout.
      return new FragmentProfileHeightBinding((RelativeLayout) rootView, background,
          profileHeightArrowDown, profileHeightArrowUp, profileHeightChange, profileHeightInOrCm,
          profileHeightMainLayout, profileHeightNumberPicker, profileHeightValue);
    }
    // The numeric id is turned into its resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
