/*
 * Binds the program results bottom sheet layout to typed view fields. inflate builds the hierarchy
 * from the layout resource, adds it to a parent only when asked, and hands the root to bind. bind
 * casts the root to LinearLayout and finds each required child by ID, in the same order as the
 * fields. The root is kept twice, as rootView and as bottomSheet, and getRoot() returns it. If any
 * child is not found, bind throws a NullPointerException naming the first absent ID, so every
 * field of a returned binding is set.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;
import com.caldevik.app.ui.GreenBottomButton;
import com.caldevik.app.ui.WebviewAutoFit;

@SuppressWarnings("CheckResult")
public final class ViewProgramResultsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores this same object in bottomSheet too, so both fields
   * always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root view itself, so this field and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final GreenBottomButton programLandingButton;

  @NonNull
  public final AppCompatImageView programResultsClose;

  @NonNull
  public final AppCompatTextView programResultsCongratulationsTitle;

  @NonNull
  public final AppCompatTextView programResultsCongratulationsUserName;

  @NonNull
  public final EditText programResultsFeedbackEdittext;

  @NonNull
  public final WebviewAutoFit programResultsMessageWebview;

  /**
   * The five star images are separate fields, each looked up by its own ID; nothing here groups or
   * counts them.
   */
  @NonNull
  public final AppCompatImageView programResultsStars1;

  @NonNull
  public final AppCompatImageView programResultsStars2;

  @NonNull
  public final AppCompatImageView programResultsStars3;

  @NonNull
  public final AppCompatImageView programResultsStars4;

  @NonNull
  public final AppCompatImageView programResultsStars5;

  @NonNull
  public final AppCompatTextView programResultsTextHeader;

  @NonNull
  public final TextView programResultsTitle;

  @NonNull
  public final AppCompatTextView programResultsTrainingName;

  @NonNull
  public final AppCompatImageView programResultsUserImage;

  /**
   * Private, so instances come only from bind, which passes non-null views after every lookup has
   * succeeded.
   */
  private ViewProgramResultsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull GreenBottomButton programLandingButton,
      @NonNull AppCompatImageView programResultsClose,
      @NonNull AppCompatTextView programResultsCongratulationsTitle,
      @NonNull AppCompatTextView programResultsCongratulationsUserName,
      @NonNull EditText programResultsFeedbackEdittext,
      @NonNull WebviewAutoFit programResultsMessageWebview,
      @NonNull AppCompatImageView programResultsStars1,
      @NonNull AppCompatImageView programResultsStars2,
      @NonNull AppCompatImageView programResultsStars3,
      @NonNull AppCompatImageView programResultsStars4,
      @NonNull AppCompatImageView programResultsStars5,
      @NonNull AppCompatTextView programResultsTextHeader, @NonNull TextView programResultsTitle,
      @NonNull AppCompatTextView programResultsTrainingName,
      @NonNull AppCompatImageView programResultsUserImage) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.programLandingButton = programLandingButton;
    this.programResultsClose = programResultsClose;
    this.programResultsCongratulationsTitle = programResultsCongratulationsTitle;
    this.programResultsCongratulationsUserName = programResultsCongratulationsUserName;
    this.programResultsFeedbackEdittext = programResultsFeedbackEdittext;
    this.programResultsMessageWebview = programResultsMessageWebview;
    this.programResultsStars1 = programResultsStars1;
    this.programResultsStars2 = programResultsStars2;
    this.programResultsStars3 = programResultsStars3;
    this.programResultsStars4 = programResultsStars4;
    this.programResultsStars5 = programResultsStars5;
    this.programResultsTextHeader = programResultsTextHeader;
    this.programResultsTitle = programResultsTitle;
    this.programResultsTrainingName = programResultsTrainingName;
    this.programResultsUserImage = programResultsUserImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgramResultsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgramResultsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater only uses parent to build layout params;
    // attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.view_program_results_bottom_sheet, parent, false);
    // With attachToParent true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgramResultsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root is not a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // id is set before each lookup, so when a break happens it holds exactly the ID that was not
      // found.
      id = R.id.program_landing_button;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view of another class under this ID throws ClassCastException here.
      GreenBottomButton programLandingButton = rootView.findViewById(id);
      if (programLandingButton == null) {
        break missingId;
      }

      id = R.id.program_results_close;
      AppCompatImageView programResultsClose = rootView.findViewById(id);
      if (programResultsClose == null) {
        break missingId;
      }

      id = R.id.program_results_congratulations_title;
      AppCompatTextView programResultsCongratulationsTitle = rootView.findViewById(id);
      if (programResultsCongratulationsTitle == null) {
        break missingId;
      }

      id = R.id.program_results_congratulations_user_name;
      AppCompatTextView programResultsCongratulationsUserName = rootView.findViewById(id);
      if (programResultsCongratulationsUserName == null) {
        break missingId;
      }

      id = R.id.program_results_feedback_edittext;
      EditText programResultsFeedbackEdittext = rootView.findViewById(id);
      if (programResultsFeedbackEdittext == null) {
        break missingId;
      }

      id = R.id.program_results_message_webview;
      WebviewAutoFit programResultsMessageWebview = rootView.findViewById(id);
      if (programResultsMessageWebview == null) {
        break missingId;
      }

      // Stars are checked 1 to 5 in order; e.g. with stars_2 and stars_4 both absent, the message
      // names program_results_stars_2, because the check stops at the first.
      id = R.id.program_results_stars_1;
      AppCompatImageView programResultsStars1 = rootView.findViewById(id);
      if (programResultsStars1 == null) {
        break missingId;
      }

      id = R.id.program_results_stars_2;
      AppCompatImageView programResultsStars2 = rootView.findViewById(id);
      if (programResultsStars2 == null) {
        break missingId;
      }

      id = R.id.program_results_stars_3;
      AppCompatImageView programResultsStars3 = rootView.findViewById(id);
      if (programResultsStars3 == null) {
        break missingId;
      }

      id = R.id.program_results_stars_4;
      AppCompatImageView programResultsStars4 = rootView.findViewById(id);
      if (programResultsStars4 == null) {
        break missingId;
      }

      id = R.id.program_results_stars_5;
      AppCompatImageView programResultsStars5 = rootView.findViewById(id);
      if (programResultsStars5 == null) {
        break missingId;
      }

      id = R.id.program_results_text_header;
      AppCompatTextView programResultsTextHeader = rootView.findViewById(id);
      if (programResultsTextHeader == null) {
        break missingId;
      }

      id = R.id.program_results_title;
      TextView programResultsTitle = rootView.findViewById(id);
      if (programResultsTitle == null) {
        break missingId;
      }

      id = R.id.program_results_training_name;
      AppCompatTextView programResultsTrainingName = rootView.findViewById(id);
      if (programResultsTrainingName == null) {
        break missingId;
      }

      id = R.id.program_results_user_image;
      AppCompatImageView programResultsUserImage = rootView.findViewById(id);
      if (programResultsUserImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the same root is passed twice, as
      // rootView and as bottomSheet.
      return new ViewProgramResultsBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          programLandingButton, programResultsClose, programResultsCongratulationsTitle,
          programResultsCongratulationsUserName, programResultsFeedbackEdittext,
          programResultsMessageWebview, programResultsStars1, programResultsStars2,
          programResultsStars3, programResultsStars4, programResultsStars5, programResultsTextHeader,
          programResultsTitle, programResultsTrainingName, programResultsUserImage);
    }
    // id still holds the ID that failed. getResourceName gives the full name, e.g.
    // "com.caldevik.app:id/program_landing_button".
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the full resource name into the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
