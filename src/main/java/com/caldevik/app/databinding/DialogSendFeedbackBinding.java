/*
 * Gives typed access to a feedback dialog layout rooted at a LinearLayout: a GreenBottomButton, a
 * text entry field, and message and title text views. Either inflate overload inflates the layout
 * and passes the root to bind, which is also the entry point for a view inflated elsewhere. bind
 * looks up the four children by id in a fixed order. At the first null it leaves the labelled
 * block and throws a NullPointerException with that id's resource name; otherwise it stores all
 * four views along with the root.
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
import com.caldevik.app.ui.GreenBottomButton;

public final class DialogSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's GreenBottomButton, so the view with this id must be that class or a
   * subclass. Otherwise the assignment from findViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final GreenBottomButton dialogSendfeedbackButton;

  @NonNull
  public final AppCompatEditText dialogSendfeedbackEdittext;

  @NonNull
  public final AppCompatTextView dialogSendfeedbackMessage;

  @NonNull
  public final AppCompatTextView dialogSendfeedbackTitle;

  private DialogSendFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull GreenBottomButton dialogSendfeedbackButton,
      @NonNull AppCompatEditText dialogSendfeedbackEdittext,
      @NonNull AppCompatTextView dialogSendfeedbackMessage,
      @NonNull AppCompatTextView dialogSendfeedbackTitle) {
    this.rootView = rootView;
    this.dialogSendfeedbackButton = dialogSendfeedbackButton;
    this.dialogSendfeedbackEdittext = dialogSendfeedbackEdittext;
    this.dialogSendfeedbackMessage = dialogSendfeedbackMessage;
    this.dialogSendfeedbackTitle = dialogSendfeedbackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendFeedbackBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup. If the first three children are found and the title is
    // missing, the exception names dialog_sendfeedback_title.
    int id;
    missingId: {
      id = R.id.dialog_sendfeedback_button;
      GreenBottomButton dialogSendfeedbackButton = rootView.findViewById(id);
      if (dialogSendfeedbackButton == null) {
        break missingId;
      }

      id = R.id.dialog_sendfeedback_edittext;
      AppCompatEditText dialogSendfeedbackEdittext = rootView.findViewById(id);
      if (dialogSendfeedbackEdittext == null) {
        break missingId;
      }

      id = R.id.dialog_sendfeedback_message;
      AppCompatTextView dialogSendfeedbackMessage = rootView.findViewById(id);
      if (dialogSendfeedbackMessage == null) {
        break missingId;
      }

      id = R.id.dialog_sendfeedback_title;
      AppCompatTextView dialogSendfeedbackTitle = rootView.findViewById(id);
      if (dialogSendfeedbackTitle == null) {
        break missingId;
      }

      return new DialogSendFeedbackBinding((LinearLayout) rootView, dialogSendfeedbackButton,
          dialogSendfeedbackEdittext, dialogSendfeedbackMessage, dialogSendfeedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
