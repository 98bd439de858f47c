/*
 * Gives typed access to the views of the activity_delete_account layout: a title, a message and a
 * button text view, plus a nested header binding, with the LinearLayout root also exposed as
 * container. The three text views share one type, so only the id each is looked up by ties it to
 * its role. Both inflate overloads end in bind, and a missing id ends in a NullPointerException
 * naming it.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView activityDeleteAccountButton;

  @NonNull
  public final AppCompatTextView activityDeleteAccountMessage;

  @NonNull
  public final AppCompatTextView activityDeleteAccountTitle;

  /**
   * The same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  /**
   * Private, so instances come only from bind. The three AppCompatTextView arguments are
   * positional, so reordering them compiles but swaps button, message and title.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView activityDeleteAccountButton,
      @NonNull AppCompatTextView activityDeleteAccountMessage,
      @NonNull AppCompatTextView activityDeleteAccountTitle, @NonNull LinearLayout container,
      @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.activityDeleteAccountButton = activityDeleteAccountButton;
    this.activityDeleteAccountMessage = activityDeleteAccountMessage;
    this.activityDeleteAccountTitle = activityDeleteAccountTitle;
    this.container = container;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because attaching is a manual addView
   * after inflating with attach set to false.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to its value; only a break reaches the throw
    // below.
    missingId: {
      id = R.id.activity_delete_account_button;
      AppCompatTextView activityDeleteAccountButton = rootView.findViewById(id);
      if (activityDeleteAccountButton == null) {
        break missingId;
      }

      id = R.id.activity_delete_account_message;
      AppCompatTextView activityDeleteAccountMessage = rootView.findViewById(id);
      if (activityDeleteAccountMessage == null) {
        break missingId;
      }

      id = R.id.activity_delete_account_title;
      AppCompatTextView activityDeleteAccountTitle = rootView.findViewById(id);
      if (activityDeleteAccountTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the header lookup
      // runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, activityDeleteAccountButton,
          activityDeleteAccountMessage, activityDeleteAccountTitle, container, binding_viewHeader);
    }
    // The message carries the full resource name of the first id, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
