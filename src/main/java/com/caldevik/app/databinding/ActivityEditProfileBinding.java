/*
 * Holds typed references to the views of the activity_edit_profile layout: a fragment container, a
 * bottom button, ten dot images inside their own container, and a nested header binding. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * each view by id under that root and calls the private constructor only when every lookup
 * succeeds. When a view is missing, bind stops at the first absent id and throws a
 * NullPointerException naming it, so a caller gets either a complete binding or an exception.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts it to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentsContainer;

  @NonNull
  public final GreenBottomButton profileBottomButton;

  /**
   * The ten dots are separate fields with their own ids, from profile_dot_1 to profile_dot_10; the
   * binding offers no indexed access to them.
   */
  @NonNull
  public final AppCompatImageView profileDot1;

  @NonNull
  public final AppCompatImageView profileDot10;

  @NonNull
  public final AppCompatImageView profileDot2;

  @NonNull
  public final AppCompatImageView profileDot3;

  @NonNull
  public final AppCompatImageView profileDot4;

  @NonNull
  public final AppCompatImageView profileDot5;

  @NonNull
  public final AppCompatImageView profileDot6;

  @NonNull
  public final AppCompatImageView profileDot7;

  @NonNull
  public final AppCompatImageView profileDot8;

  @NonNull
  public final AppCompatImageView profileDot9;

  @NonNull
  public final LinearLayout profileDotsContainer;

  /**
   * Not a view but a child binding, built by ViewHeaderBinding.bind from the view whose id is
   * view_header.
   */
  @NonNull
  public final ViewHeaderBinding viewHeader;

  /**
   * Private, so an instance can only come from bind after every lookup has passed; the constructor
   * just stores its arguments.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentsContainer, @NonNull GreenBottomButton profileBottomButton,
      @NonNull AppCompatImageView profileDot1, @NonNull AppCompatImageView profileDot10,
      @NonNull AppCompatImageView profileDot2, @NonNull AppCompatImageView profileDot3,
      @NonNull AppCompatImageView profileDot4, @NonNull AppCompatImageView profileDot5,
      @NonNull AppCompatImageView profileDot6, @NonNull AppCompatImageView profileDot7,
      @NonNull AppCompatImageView profileDot8, @NonNull AppCompatImageView profileDot9,
      @NonNull LinearLayout profileDotsContainer, @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.fragmentsContainer = fragmentsContainer;
    this.profileBottomButton = profileBottomButton;
    this.profileDot1 = profileDot1;
    this.profileDot10 = profileDot10;
    this.profileDot2 = profileDot2;
    this.profileDot3 = profileDot3;
    this.profileDot4 = profileDot4;
    this.profileDot5 = profileDot5;
    this.profileDot6 = profileDot6;
    this.profileDot7 = profileDot7;
    this.profileDot8 = profileDot8;
    this.profileDot9 = profileDot9;
    this.profileDotsContainer = profileDotsContainer;
    this.viewHeader = viewHeader;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout and returns the same object that
   * was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no layout params come from a parent and nothing is attached.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's own
   * root rather than the parent; a given parent still supplies layout params. If attachToParent is
   * true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, not layout order, and stop at the first null. For example, if
   * profile_dot_10 and profile_dot_2 are both absent, the error names profile_dot_10, because it
   * is checked fourth and profile_dot_2 fifth.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A labeled block: each break missingId jumps to the error code below it, and success returns
    // from inside the block, so control never falls out of it normally.
    missingId: {
      id = R.id.fragments_container;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // FrameLayout on assignment, so a view with this id but of another class throws
      // ClassCastException instead of breaking out.
      FrameLayout fragmentsContainer = rootView.findViewById(id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.profile_bottom_button;
      GreenBottomButton profileBottomButton = rootView.findViewById(id);
      if (profileBottomButton == null) {
        break missingId;
      }

      id = R.id.profile_dot_1;
      AppCompatImageView profileDot1 = rootView.findViewById(id);
      if (profileDot1 == null) {
        break missingId;
      }

      // Checked right after profile_dot_1 and before profile_dot_2, which decides which id is
      // reported when several dots are missing.
      id = R.id.profile_dot_10;
      AppCompatImageView profileDot10 = rootView.findViewById(id);
      if (profileDot10 == null) {
        break missingId;
      }

      id = R.id.profile_dot_2;
      AppCompatImageView profileDot2 = rootView.findViewById(id);
      if (profileDot2 == null) {
        break missingId;
      }

      id = R.id.profile_dot_3;
      AppCompatImageView profileDot3 = rootView.findViewById(id);
      if (profileDot3 == null) {
        break missingId;
      }

      id = R.id.profile_dot_4;
      AppCompatImageView profileDot4 = rootView.findViewById(id);
      if (profileDot4 == null) {
        break missingId;
      }

      id = R.id.profile_dot_5;
      AppCompatImageView profileDot5 = rootView.findViewById(id);
      if (profileDot5 == null) {
        break missingId;
      }

      id = R.id.profile_dot_6;
      AppCompatImageView profileDot6 = rootView.findViewById(id);
      if (profileDot6 == null) {
        break missingId;
      }

      id = R.id.profile_dot_7;
      AppCompatImageView profileDot7 = rootView.findViewById(id);
      if (profileDot7 == null) {
        break missingId;
      }

      id = R.id.profile_dot_8;
      AppCompatImageView profileDot8 = rootView.findViewById(id);
      if (profileDot8 == null) {
        break missingId;
      }

      id = R.id.profile_dot_9;
      AppCompatImageView profileDot9 = rootView.findViewById(id);
      if (profileDot9 == null) {
        break missingId;
      }

      id = R.id.profile_dots_container;
      LinearLayout profileDotsContainer = rootView.findViewById(id);
      if (profileDotsContainer == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewHeaderBinding.bind never receives null; it gets the
      // found header view, not rootView.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only when every view was found.
      return new ActivityEditProfileBinding((LinearLayout) rootView, fragmentsContainer,
          profileBottomButton, profileDot1, profileDot10, profileDot2, profileDot3, profileDot4,
          profileDot5, profileDot6, profileDot7, profileDot8, profileDot9, profileDotsContainer,
          binding_viewHeader);
    }
    // Reached only through a break above. The name has the form package:type/entry, for example
    // com.caldevik.app:id/profile_dot_7.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException that carries this text; no field of the binding is ever
    // left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
