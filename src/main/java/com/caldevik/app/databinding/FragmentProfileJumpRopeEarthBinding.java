/*
 * Turns the fragment_profile_jump_rope_earth layout into an object whose final fields point at
 * sixteen views inside one RelativeLayout tree. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so an instance exists only after every lookup has
 * succeeded. bind resolves the ids one at a time against the given root. It either returns a
 * complete binding or throws, naming the first id it could not find. The object holds nothing
 * besides these references, so callers read and change the views directly through the public
 * fields.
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
 * Binds the RelativeLayout root of fragment_profile_jump_rope_earth: the yes and no answers, the
 * preview, the accessories title and the six accessories, each an image with its label.
 */
public final class FragmentProfileJumpRopeEarthBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view bind received, known to be a
   * RelativeLayout once the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup in bind. It is therefore
   * never null and refers to a view inside rootView's tree, or to rootView itself when the ids
   * match.
   */
  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthAccessoriesTitle;

  /**
   * Accessories come in image and text pairs numbered 1 to 6. Each half of a pair has its own id,
   * so a missing label fails bind even when its image is present.
   */
  @NonNull
  public final AppCompatImageView editProfileJumpRopeEarthAccessory1Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthAccessory1Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeEarthAccessory2Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthAccessory2Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeEarthAccessory3Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthAccessory3Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeEarthAccessory4Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthAccessory4Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeEarthAccessory5Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthAccessory5Text;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeEarthAccessory6Image;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthAccessory6Text;

  /**
   * The field type fixes what bind accepts at each id: No and Yes must be AppCompatTextView or a
   * subclass, and Preview an AppCompatImageView, or the lookup throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthNo;

  @NonNull
  public final AppCompatImageView editProfileJumpRopeEarthPreview;

  @NonNull
  public final AppCompatTextView editProfileJumpRopeEarthYes;

  /**
   * Private so that bind is its only caller, which is what keeps the NonNull promise on every
   * argument; arguments arrive in the alphabetical id order that bind uses.
   */
  private FragmentProfileJumpRopeEarthBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView editProfileJumpRopeEarthAccessoriesTitle,
      @NonNull AppCompatImageView editProfileJumpRopeEarthAccessory1Image,
      @NonNull AppCompatTextView editProfileJumpRopeEarthAccessory1Text,
      @NonNull AppCompatImageView editProfileJumpRopeEarthAccessory2Image,
      @NonNull AppCompatTextView editProfileJumpRopeEarthAccessory2Text,
      @NonNull AppCompatImageView editProfileJumpRopeEarthAccessory3Image,
      @NonNull AppCompatTextView editProfileJumpRopeEarthAccessory3Text,
      @NonNull AppCompatImageView editProfileJumpRopeEarthAccessory4Image,
      @NonNull AppCompatTextView editProfileJumpRopeEarthAccessory4Text,
      @NonNull AppCompatImageView editProfileJumpRopeEarthAccessory5Image,
      @NonNull AppCompatTextView editProfileJumpRopeEarthAccessory5Text,
      @NonNull AppCompatImageView editProfileJumpRopeEarthAccessory6Image,
      @NonNull AppCompatTextView editProfileJumpRopeEarthAccessory6Text,
      @NonNull AppCompatTextView editProfileJumpRopeEarthNo,
      @NonNull AppCompatImageView editProfileJumpRopeEarthPreview,
      @NonNull AppCompatTextView editProfileJumpRopeEarthYes) {
    // Plain assignments with no checks, because bind has already tested each value for null;
    // holding these references keeps the whole view tree reachable for as long as the binding is.
    this.rootView = rootView;
    this.editProfileJumpRopeEarthAccessoriesTitle = editProfileJumpRopeEarthAccessoriesTitle;
    this.editProfileJumpRopeEarthAccessory1Image = editProfileJumpRopeEarthAccessory1Image;
    this.editProfileJumpRopeEarthAccessory1Text = editProfileJumpRopeEarthAccessory1Text;
    this.editProfileJumpRopeEarthAccessory2Image = editProfileJumpRopeEarthAccessory2Image;
    this.editProfileJumpRopeEarthAccessory2Text = editProfileJumpRopeEarthAccessory2Text;
    this.editProfileJumpRopeEarthAccessory3Image = editProfileJumpRopeEarthAccessory3Image;
    this.editProfileJumpRopeEarthAccessory3Text = editProfileJumpRopeEarthAccessory3Text;
    this.editProfileJumpRopeEarthAccessory4Image = editProfileJumpRopeEarthAccessory4Image;
    this.editProfileJumpRopeEarthAccessory4Text = editProfileJumpRopeEarthAccessory4Text;
    this.editProfileJumpRopeEarthAccessory5Image = editProfileJumpRopeEarthAccessory5Image;
    this.editProfileJumpRopeEarthAccessory5Text = editProfileJumpRopeEarthAccessory5Text;
    this.editProfileJumpRopeEarthAccessory6Image = editProfileJumpRopeEarthAccessory6Image;
    this.editProfileJumpRopeEarthAccessory6Text = editProfileJumpRopeEarthAccessory6Text;
    this.editProfileJumpRopeEarthNo = editProfileJumpRopeEarthNo;
    this.editProfileJumpRopeEarthPreview = editProfileJumpRopeEarthPreview;
    this.editProfileJumpRopeEarthYes = editProfileJumpRopeEarthYes;
  }

  /**
   * Implements ViewBinding with the narrower RelativeLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate with a null parent and false. With no parent, LayoutInflater ignores
   * the layout_ attributes on the layout's root element, so the returned root has no LayoutParams
   * until something adds it to a container.
   */
  @NonNull
  public static FragmentProfileJumpRopeEarthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false is still used by LayoutInflater to build
   * LayoutParams for the root from the parent's type, and addView below reuses those params.
   */
  @NonNull
  public static FragmentProfileJumpRopeEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's own root; a true flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_profile_jump_rope_earth, parent, false);
    // When true, root becomes the parent's last child before any lookup runs, so if bind then
    // throws, parent already holds the inflated tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root, not parent, whichever way the flag was set.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, not only one made by inflate. For an id
   * that appears twice, findViewById returns the first match in a depth-first walk in child order.
   */
  @NonNull
  public static FragmentProfileJumpRopeEarthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels in a separate namespace. Each step sets id before its lookup, so
    // after a break id still holds the one that failed.
    missingId: {
      // Lookups run in alphabetical id order and stop at the first null. If both accessory_3_text
      // and yes are absent, the exception names accessory_3_text and yes is never tried.
      id = R.id.edit_profile_jump_rope_earth_accessories_title;
      // findViewById is generic, so this assignment casts its result. A view of an unrelated class
      // at this id throws ClassCastException here instead of reaching the null check.
      AppCompatTextView editProfileJumpRopeEarthAccessoriesTitle = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessoriesTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_1_image;
      AppCompatImageView editProfileJumpRopeEarthAccessory1Image = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory1Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_1_text;
      AppCompatTextView editProfileJumpRopeEarthAccessory1Text = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory1Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_2_image;
      AppCompatImageView editProfileJumpRopeEarthAccessory2Image = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory2Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_2_text;
      AppCompatTextView editProfileJumpRopeEarthAccessory2Text = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory2Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_3_image;
      AppCompatImageView editProfileJumpRopeEarthAccessory3Image = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory3Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_3_text;
      AppCompatTextView editProfileJumpRopeEarthAccessory3Text = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory3Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_4_image;
      AppCompatImageView editProfileJumpRopeEarthAccessory4Image = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory4Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_4_text;
      AppCompatTextView editProfileJumpRopeEarthAccessory4Text = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory4Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_5_image;
      AppCompatImageView editProfileJumpRopeEarthAccessory5Image = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory5Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_5_text;
      AppCompatTextView editProfileJumpRopeEarthAccessory5Text = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory5Text == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_6_image;
      AppCompatImageView editProfileJumpRopeEarthAccessory6Image = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory6Image == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_accessory_6_text;
      AppCompatTextView editProfileJumpRopeEarthAccessory6Text = rootView.findViewById(id);
      if (editProfileJumpRopeEarthAccessory6Text == null) {
        break missingId;
      }

      // No is looked up before preview and yes, so it is the one reported when all three are
      // missing.
      id = R.id.edit_profile_jump_rope_earth_no;
      AppCompatTextView editProfileJumpRopeEarthNo = rootView.findViewById(id);
      if (editProfileJumpRopeEarthNo == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_preview;
      AppCompatImageView editProfileJumpRopeEarthPreview = rootView.findViewById(id);
      if (editProfileJumpRopeEarthPreview == null) {
        break missingId;
      }

      id = R.id.edit_profile_jump_rope_earth_yes;
      AppCompatTextView editProfileJumpRopeEarthYes = rootView.findViewById(id);
      if (editProfileJumpRopeEarthYes == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentProfileJumpRopeEarthBinding((RelativeLayout) rootView,
          editProfileJumpRopeEarthAccessoriesTitle, editProfileJumpRopeEarthAccessory1Image,
          editProfileJumpRopeEarthAccessory1Text, editProfileJumpRopeEarthAccessory2Image,
          editProfileJumpRopeEarthAccessory2Text, editProfileJumpRopeEarthAccessory3Image,
          editProfileJumpRopeEarthAccessory3Text, editProfileJumpRopeEarthAccessory4Image,
          editProfileJumpRopeEarthAccessory4Text, editProfileJumpRopeEarthAccessory5Image,
          editProfileJumpRopeEarthAccessory5Text, editProfileJumpRopeEarthAccessory6Image,
          editProfileJumpRopeEarthAccessory6Text, editProfileJumpRopeEarthNo,
          editProfileJumpRopeEarthPreview, editProfileJumpRopeEarthYes);
    }
    // Reached only through a break. getResourceName turns the int into package:type/entry form,
    // for example com.caldevik.app:id/edit_profile_jump_rope_earth_yes, and throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object; the
    // message carries the resource name so the absent view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
