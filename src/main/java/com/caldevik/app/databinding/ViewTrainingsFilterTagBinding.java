/*
 * Binds a small layout rooted at a FrameLayout to its text view and image view. inflate builds the
 * layout and passes its root to bind, which checks both IDs and throws a NullPointerException
 * naming the first missing one. Unlike the panel bindings, the root is cast only when the binding
 * is built, after both lookups have succeeded.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ViewTrainingsFilterTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView tagRemove;

  @NonNull
  public final AppCompatTextView tagText;

  private ViewTrainingsFilterTagBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView tagRemove, @NonNull AppCompatTextView tagText) {
    this.rootView = rootView;
    this.tagRemove = tagRemove;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingsFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingsFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_trainings_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainingsFilterTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tag_remove is checked first, so if both children are missing the error names tag_remove.
      id = R.id.tag_remove;
      AppCompatImageView tagRemove = rootView.findViewById(id);
      if (tagRemove == null) {
        break missingId;
      }

      id = R.id.tag_text;
      AppCompatTextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The FrameLayout cast happens here, after both lookups, so a root of another type passes
      // the ID checks and then fails with ClassCastException.
      return new ViewTrainingsFilterTagBinding((FrameLayout) rootView, tagRemove, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
