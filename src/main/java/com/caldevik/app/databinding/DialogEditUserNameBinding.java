/*
 * Holds typed references to the accept, cancel and name-entry views of a user-name dialog layout
 * whose root is a LinearLayout. Either inflate overload inflates the layout and hands the root to
 * bind, and bind can also wrap a view inflated elsewhere. bind checks the three children in a
 * fixed order and throws a NullPointerException naming the first missing id. A constructed
 * instance therefore has every field non-null.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class DialogEditUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dialogEditUserNameAccept;

  @NonNull
  public final AppCompatTextView dialogEditUserNameCancel;

  @NonNull
  public final AppCompatEditText dialogEditUserNameName;

  private DialogEditUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogEditUserNameAccept,
      @NonNull AppCompatTextView dialogEditUserNameCancel,
      @NonNull AppCompatEditText dialogEditUserNameName) {
    this.rootView = rootView;
    this.dialogEditUserNameAccept = dialogEditUserNameAccept;
    this.dialogEditUserNameCancel = dialogEditUserNameCancel;
    this.dialogEditUserNameName = dialogEditUserNameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added to it below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_edit_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditUserNameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break out of the labelled block reports exactly that
    // view. For example, if accept is found but cancel is not, the message names
    // dialog_edit_user_name_cancel.
    int id;
    missingId: {
      id = R.id.dialog_edit_user_name_accept;
      AppCompatTextView dialogEditUserNameAccept = rootView.findViewById(id);
      if (dialogEditUserNameAccept == null) {
        break missingId;
      }

      id = R.id.dialog_edit_user_name_cancel;
      AppCompatTextView dialogEditUserNameCancel = rootView.findViewById(id);
      if (dialogEditUserNameCancel == null) {
        break missingId;
      }

      id = R.id.dialog_edit_user_name_name;
      AppCompatEditText dialogEditUserNameName = rootView.findViewById(id);
      if (dialogEditUserNameName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type surfaces as a
      // ClassCastException rather than as a missing-view error.
      return new DialogEditUserNameBinding((LinearLayout) rootView, dialogEditUserNameAccept,
          dialogEditUserNameCancel, dialogEditUserNameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
