/*
 * Binds the fragment_profile_weight layout to typed fields. The inflate methods build the tree and
 * pass its root to bind, which finds eight required views, among them a NumberPicker and a nested
 * RelativeLayout, and gives them to the private constructor. A missing id stops bind with an
 * exception naming that id, so no instance exists with a null field. The root is cast to
 * RelativeLayout and returned unchanged by getRoot.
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

public final class FragmentProfileWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView profileWeightArrowDown;

  @NonNull
  public final AppCompatImageView profileWeightArrowUp;

  @NonNull
  public final AppCompatTextView profileWeightChange;

  @NonNull
  public final AppCompatTextView profileWeightLbOrKg;

  /**
   * A RelativeLayout found by id inside the root; it is a separate view from rootView unless the
   * root itself carries that id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final RelativeLayout profileWeightMainLayout;

  /**
   * The framework NumberPicker, not an appcompat class; the layout's view must be of this type, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NumberPicker profileWeightNumberPicker;

  @NonNull
  public final AppCompatTextView profileWeightValue;

  /**
   * Private; bind calls it only after every lookup succeeded.
   */
  private FragmentProfileWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView profileWeightArrowDown,
      @NonNull AppCompatImageView profileWeightArrowUp,
      @NonNull AppCompatTextView profileWeightChange,
      @NonNull AppCompatTextView profileWeightLbOrKg,
      @NonNull RelativeLayout profileWeightMainLayout,
      @NonNull NumberPicker profileWeightNumberPicker,
      @NonNull AppCompatTextView profileWeightValue) {
    this.rootView = rootView;
    this.background = background;
    this.profileWeightArrowDown = profileWeightArrowDown;
    this.profileWeightArrowUp = profileWeightArrowUp;
    this.profileWeightChange = profileWeightChange;
    this.profileWeightLbOrKg = profileWeightLbOrKg;
    this.profileWeightMainLayout = profileWeightMainLayout;
    this.profileWeightNumberPicker = profileWeightNumberPicker;
    this.profileWeightValue = profileWeightValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the parent, if any, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_profile_weight, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and the first null breaks out with id still set to that lookup's
    // id; for example, with both arrows present but profile_weight_change absent, id ends as
    // R.id.profile_weight_change.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.profile_weight_arrow_down;
      AppCompatImageView profileWeightArrowDown = rootView.findViewById(id);
      if (profileWeightArrowDown == null) {
        break missingId;
      }

      id = R.id.profile_weight_arrow_up;
      AppCompatImageView profileWeightArrowUp = rootView.findViewById(id);
      if (profileWeightArrowUp == null) {
        break missingId;
      }

      id = R.id.profile_weight_change;
      AppCompatTextView profileWeightChange = rootView.findViewById(id);
      if (profileWeightChange == null) {
        break missingId;
      }

      id = R.id.profile_weight_lb_or_kg;
      AppCompatTextView profileWeightLbOrKg = rootView.findViewById(id);
      if (profileWeightLbOrKg == null) {
        break missingId;
      }

      id = R.id.profile_weight_main_layout;
      RelativeLayout profileWeightMainLayout = rootView.findViewById(id);
      if (profileWeightMainLayout == null) {
        break missingId;
      }

      id = R.id.profile_weight_number_picker;
      NumberPicker profileWeightNumberPicker = rootView.findViewById(id);
      if (profileWeightNumberPicker == null) {
        break missingId;
      }

      id = R.id.profile_weight_value;
      AppCompatTextView profileWeightValue = rootView.findViewById(id);
      if (profileWeightValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new FragmentProfileWeightBinding((RelativeLayout) rootView, background,
          profileWeightArrowDown, profileWeightArrowUp, profileWeightChange, profileWeightLbOrKg,
          profileWeightMainLayout, profileWeightNumberPicker, profileWeightValue);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
