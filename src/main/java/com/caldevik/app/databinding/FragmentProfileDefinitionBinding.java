/*
 * Turns the fragment_profile_definition layout into an object with typed fields. inflate builds
 * the view tree and passes its top view to bind. bind finds one title text view and eleven option
 * text views by id, then passes them and the root to the private constructor. If any view is
 * missing, bind throws instead of returning. A binding therefore never holds null fields, and
 * every field points into the one tree that getRoot returns.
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

/**
 * Holds the root and twelve text views. The constructor is private, so bind is the only way to
 * create an instance, and bind checks each view before it calls the constructor.
 */
public final class FragmentProfileDefinitionBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts whatever view it receives to RelativeLayout, so a
   * layout whose top element is another class fails in bind with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The option fields run 1, 10, 11, 2 through 9. The constructor parameters and the lookups in
   * bind use the same order, so a new view must go in at the matching place in all three.
   */
  @NonNull
  public final AppCompatTextView editProfileDefinitionOption1;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption10;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption11;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption2;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption3;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption4;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption5;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption6;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption7;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption8;

  @NonNull
  public final AppCompatTextView editProfileDefinitionOption9;

  @NonNull
  public final AppCompatTextView editProfileDefinitionTitle;

  /**
   * Stores each reference as given. All eleven option parameters share one type, so if two
   * arguments in bind were swapped, the code would still compile but each field would hold the
   * wrong view.
   */
  private FragmentProfileDefinitionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView editProfileDefinitionOption1,
      @NonNull AppCompatTextView editProfileDefinitionOption10,
      @NonNull AppCompatTextView editProfileDefinitionOption11,
      @NonNull AppCompatTextView editProfileDefinitionOption2,
      @NonNull AppCompatTextView editProfileDefinitionOption3,
      @NonNull AppCompatTextView editProfileDefinitionOption4,
      @NonNull AppCompatTextView editProfileDefinitionOption5,
      @NonNull AppCompatTextView editProfileDefinitionOption6,
      @NonNull AppCompatTextView editProfileDefinitionOption7,
      @NonNull AppCompatTextView editProfileDefinitionOption8,
      @NonNull AppCompatTextView editProfileDefinitionOption9,
      @NonNull AppCompatTextView editProfileDefinitionTitle) {
    this.rootView = rootView;
    this.editProfileDefinitionOption1 = editProfileDefinitionOption1;
    this.editProfileDefinitionOption10 = editProfileDefinitionOption10;
    this.editProfileDefinitionOption11 = editProfileDefinitionOption11;
    this.editProfileDefinitionOption2 = editProfileDefinitionOption2;
    this.editProfileDefinitionOption3 = editProfileDefinitionOption3;
    this.editProfileDefinitionOption4 = editProfileDefinitionOption4;
    this.editProfileDefinitionOption5 = editProfileDefinitionOption5;
    this.editProfileDefinitionOption6 = editProfileDefinitionOption6;
    this.editProfileDefinitionOption7 = editProfileDefinitionOption7;
    this.editProfileDefinitionOption8 = editProfileDefinitionOption8;
    this.editProfileDefinitionOption9 = editProfileDefinitionOption9;
    this.editProfileDefinitionTitle = editProfileDefinitionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that bind received, for callers that need the whole tree rather than
    // one field.
    return rootView;
  }

  @NonNull
  public static FragmentProfileDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from that parent without adding it. With true, inflate would return the parent, and bind
    // would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_definition, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDefinitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return, and id still holds
    // the id that failed. Lookups run in field order, so only the first missing view is reported.
    // For example, if option 10 is absent, id equals R.id.edit_profile_definition_option_10 at the
    // break, and options 11 onward are never searched.
    missingId: {
      id = R.id.edit_profile_definition_option_1;
      // findViewById checks rootView and its descendants. Its generic result is cast to
      // AppCompatTextView when assigned, so a view with this id but another class throws
      // ClassCastException instead of breaking to the message below.
      AppCompatTextView editProfileDefinitionOption1 = rootView.findViewById(id);
      if (editProfileDefinitionOption1 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_10;
      AppCompatTextView editProfileDefinitionOption10 = rootView.findViewById(id);
      if (editProfileDefinitionOption10 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_11;
      AppCompatTextView editProfileDefinitionOption11 = rootView.findViewById(id);
      if (editProfileDefinitionOption11 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_2;
      AppCompatTextView editProfileDefinitionOption2 = rootView.findViewById(id);
      if (editProfileDefinitionOption2 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_3;
      AppCompatTextView editProfileDefinitionOption3 = rootView.findViewById(id);
      if (editProfileDefinitionOption3 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_4;
      AppCompatTextView editProfileDefinitionOption4 = rootView.findViewById(id);
      if (editProfileDefinitionOption4 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_5;
      AppCompatTextView editProfileDefinitionOption5 = rootView.findViewById(id);
      if (editProfileDefinitionOption5 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_6;
      AppCompatTextView editProfileDefinitionOption6 = rootView.findViewById(id);
      if (editProfileDefinitionOption6 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_7;
      AppCompatTextView editProfileDefinitionOption7 = rootView.findViewById(id);
      if (editProfileDefinitionOption7 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_8;
      AppCompatTextView editProfileDefinitionOption8 = rootView.findViewById(id);
      if (editProfileDefinitionOption8 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_option_9;
      AppCompatTextView editProfileDefinitionOption9 = rootView.findViewById(id);
      if (editProfileDefinitionOption9 == null) {
        break missingId;
      }

      id = R.id.edit_profile_definition_title;
      AppCompatTextView editProfileDefinitionTitle = rootView.findViewById(id);
      if (editProfileDefinitionTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentProfileDefinitionBinding((RelativeLayout) rootView,
          editProfileDefinitionOption1, editProfileDefinitionOption10,
          editProfileDefinitionOption11, editProfileDefinitionOption2,
          editProfileDefinitionOption3, editProfileDefinitionOption4,
          editProfileDefinitionOption5, editProfileDefinitionOption6,
          editProfileDefinitionOption7, editProfileDefinitionOption8,
          editProfileDefinitionOption9, editProfileDefinitionTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind, and both inflate methods pass it on, so a layout that lacks a
    // required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
