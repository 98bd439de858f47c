/*
 * Turns the fragment_profile_jump_rope_fire layout into an object whose final fields point at
 * sixteen views under a RelativeLayout root. The two inflate overloads inflate the layout and pass
 * its root to bind, which is also usable on its own with an already inflated tree. bind checks
 * each required id in turn and calls the private constructor only when all of them are found;
 * otherwise it throws with the name of the first missing id. No state is kept beyond the view
 * references, so callers work on the views through the public fields.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

/**
 * Binds the RelativeLayout root of fragment_profile_jump_rope_fire: the yes and no answers, the
 * preview, the accessories title and the six accessories, each an image with its label.
 */
public final class FragmentProfileJumpRopeFireBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set only in the constructor from a non-null lookup, so it can
   * be read at once without a null check.
   */
  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireAccessoriesTitle;

  /**
   * The six accessory slots are each an image field followed by a text field. bind requires both,
   * so removing either half of any pair from the layout breaks binding for the whole screen.
   */
  @NonNull
  public final AppCompatImageView editProfileJumpRopeFireAccessory1Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireAccessory1Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeFireAccessory2Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireAccessory2Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeFireAccessory3Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireAccessory3Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeFireAccessory4Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireAccessory4Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeFireAccessory5Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireAccessory5Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeFireAccessory6Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireAccessory6Text;

  /**
   * No is an AppCompatTextView, Preview an AppCompatImageView and Yes an AppCompatTextView. The
   * layout must use these classes or subclasses at those ids, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireNo;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeFirePreview;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeFireYes;

  /**
   * Private so that instances come only from bind after every null test has passed; the parameter
   * list follows the field order with the root first.
   */
  private FragmentProfileJumpRopeFireBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView editProfileJumpRopeFireAccessoriesTitle,
      @NonNull AppCompatImageView editProfileJumpRopeFireAccessory1Image,
      @NonNull AppCompatTextView editProfileJumpRopeFireAccessory1Text,
      @NonNull AppCompatImageView editProfileJumpRopeFireAccessory2Image,
      @NonNull AppCompatTextView editProfileJumpRopeFireAccessory2Text,
      @NonNull AppCompatImageView editProfileJumpRopeFireAccessory3Image,
      @NonNull AppCompatTextView editProfileJumpRopeFireAccessory3Text,
      @NonNull AppCompatImageView editProfileJumpRopeFireAccessory4Image,
      @NonNull AppCompatTextView editProfileJumpRopeFireAccessory4Text,
      @NonNull AppCompatImageView editProfileJumpRopeFireAccessory5Image,
      @NonNull AppCompatTextView editProfileJumpRopeFireAccessory5Text,
      @NonNull AppCompatImageView editProfileJumpRopeFireAccessory6Image,
      @NonNull AppCompatTextView editProfileJumpRopeFireAccessory6Text,
      @NonNull AppCompatTextView editProfileJumpRopeFireNo,
      @NonNull AppCompatImageView editProfileJumpRopeFirePreview,
      @NonNull AppCompatTextView editProfileJumpRopeFireYes) {
    // Stores references without checking them, relying on bind for non-null values; while the
    // binding is held, so is the tree under rootView.
    this.rootView = rootView;
    this.editProfileJumpRopeFireAccessoriesTitle = editProfileJumpRopeFireAccessoriesTitle;
    this.editProfileJumpRopeFireAccessory1Image = editProfileJumpRopeFireAccessory1Image;
    this.editProfileJumpRopeFireAccessory1Text = editProfileJumpRopeFireAccessory1Text;
    this.editProfileJumpRopeFireAccessory2Image = editProfileJumpRopeFireAccessory2Image;
    this.editProfileJumpRopeFireAccessory2Text = editProfileJumpRopeFireAccessory2Text;
    this.editProfileJumpRopeFireAccessory3Image = editProfileJumpRopeFireAccessory3Image;
    this.editProfileJumpRopeFireAccessory3Text = editProfileJumpRopeFireAccessory3Text;
    this.editProfileJumpRopeFireAccessory4Image = editProfileJumpRopeFireAccessory4Image;
    this.editProfileJumpRopeFireAccessory4Text = editProfileJumpRopeFireAccessory4Text;
    this.editProfileJumpRopeFireAccessory5Image = editProfileJumpRopeFireAccessory5Image;
    this.editProfileJumpRopeFireAccessory5Text = editProfileJumpRopeFireAccessory5Text;
    this.editProfileJumpRopeFireAccessory6Image = editProfileJumpRopeFireAccessory6Image;
    this.editProfileJumpRopeFireAccessory6Text = editProfileJumpRopeFireAccessory6Text;
    this.editProfileJumpRopeFireNo = editProfileJumpRopeFireNo;
    this.editProfileJumpRopeFirePreview = editProfileJumpRopeFirePreview;
    this.editProfileJumpRopeFireYes = editProfileJumpRopeFireYes;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns exactly the view bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. LayoutInflater then drops the layout_ attributes of the root
   * element, and the root has no LayoutParams until it is added to a container.
   */
  @NonNull
  public static FragmentProfileJumpRopeFireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and a false flag, LayoutInflater still derives LayoutParams for the
   * root from that parent; addView below keeps those params.
   */
  @NonNull
  public static FragmentProfileJumpRopeFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_profile_jump_rope_fire, parent, false);
    // When true, root is appended as the parent's last child before bind runs, so a failing bind
    // still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns a binding over the inflated root, never over parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the sixteen ids; a root that itself carries one of the
   * ids matches that id. With duplicate ids, the first view in a depth-first walk of child order
   * wins.
   */
  @NonNull
  public static FragmentProfileJumpRopeFireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the later String local share the name missingId, which Java allows because
    // labels have their own namespace. id is updated before every lookup so that a break leaves it
    // set to the failed id.
    missingId: {
      // Ids are tried alphabetically: accessories_title, the six accessory pairs, then no, preview
      // and yes. The first null ends the block, so only one missing id is ever reported.
      id = R.id.edit_profile_jump_rope_fire_accessories_title;
      // The generic findViewById result is cast on assignment, so a view of the wrong class at
      // this id throws ClassCastException before the null test.
      AppCompatTextView editProfileJumpRopeFireAccessoriesTitle = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessoriesTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_1_image;
      AppCompatImageView editProfileJumpRopeFireAccessory1Image = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory1Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_1_text;
      AppCompatTextView editProfileJumpRopeFireAccessory1Text = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory1Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_2_image;
      AppCompatImageView editProfileJumpRopeFireAccessory2Image = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory2Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_2_text;
      AppCompatTextView editProfileJumpRopeFireAccessory2Text = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory2Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_3_image;
      AppCompatImageView editProfileJumpRopeFireAccessory3Image = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory3Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_3_text;
      AppCompatTextView editProfileJumpRopeFireAccessory3Text = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory3Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_4_image;
      AppCompatImageView editProfileJumpRopeFireAccessory4Image = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory4Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_4_text;
      AppCompatTextView editProfileJumpRopeFireAccessory4Text = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory4Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_5_image;
      AppCompatImageView editProfileJumpRopeFireAccessory5Image = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory5Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_5_text;
      AppCompatTextView editProfileJumpRopeFireAccessory5Text = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory5Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_6_image;
      AppCompatImageView editProfileJumpRopeFireAccessory6Image = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory6Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_accessory_6_text;
      AppCompatTextView editProfileJumpRopeFireAccessory6Text = rootView.findViewById(id);
      if (editProfileJumpRopeFireAccessory6Text == null) {
        break missingId;
      }

      // No, preview and yes are the last three lookups, in that order, so any missing accessory is
      // reported before them.
      id = R.id.edit_profile_jump_rope_fire_no;
      AppCompatTextView editProfileJumpRopeFireNo = rootView.findViewById(id);
      if (editProfileJumpRopeFireNo == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_preview;
      AppCompatImageView editProfileJumpRopeFirePreview = rootView.findViewById(id);
      if (editProfileJumpRopeFirePreview == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_fire_yes;
      AppCompatTextView editProfileJumpRopeFireYes = rootView.findViewById(id);
      if (editProfileJumpRopeFireYes == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentProfileJumpRopeFireBinding((RelativeLayout) rootView,
          editProfileJumpRopeFireAccessoriesTitle, editProfileJumpRopeFireAccessory1Image,
          editProfileJumpRopeFireAccessory1Text, editProfileJumpRopeFireAccessory2Image,
          editProfileJumpRopeFireAccessory2Text, editProfileJumpRopeFireAccessory3Image,
          editProfileJumpRopeFireAccessory3Text, editProfileJumpRopeFireAccessory4Image,
          editProfileJumpRopeFireAccessory4Text, editProfileJumpRopeFireAccessory5Image,
          editProfileJumpRopeFireAccessory5Text, editProfileJumpRopeFireAccessory6Image,
          editProfileJumpRopeFireAccessory6Text, editProfileJumpRopeFireNo,
          editProfileJumpRopeFirePreview, editProfileJumpRopeFireYes);
    }
    // Only reached by a break. getResourceName yields package:type/entry, such as
    // com.caldevik.app:id/edit_profile_jump_rope_fire_no, and throws Resources.NotFoundException
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so no caller can hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
