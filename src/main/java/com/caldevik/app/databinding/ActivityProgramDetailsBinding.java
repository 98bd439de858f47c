/*
 * Holds direct references to the views of the activity_program_details layout so callers avoid
 * repeated lookups. inflate builds the view tree detached, optionally adds it to a parent, then
 * hands it to bind. bind finds each required child by id in a fixed order and either returns a
 * binding or throws naming the first id not found. The root is stored both as rootView and as the
 * public container field, and the header view gets its own nested ViewHeaderBinding.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind or inflate.
 */
public final class ActivityProgramDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout programDetailsDaysContainer;

  @NonNull
  public final LinearLayout programDetailsDescriptionWebviewContainer;

  @NonNull
  public final AppCompatImageView programDetailsThreeDots;

  @NonNull
  public final TextView programDetailsTitle;

  @NonNull
  public final LinearLayout programDetailsWeekIconsContainer;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  private ActivityProgramDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout programDetailsDaysContainer,
      @NonNull LinearLayout programDetailsDescriptionWebviewContainer,
      @NonNull AppCompatImageView programDetailsThreeDots, @NonNull TextView programDetailsTitle,
      @NonNull LinearLayout programDetailsWeekIconsContainer,
      @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.programDetailsDaysContainer = programDetailsDaysContainer;
    this.programDetailsDescriptionWebviewContainer = programDetailsDescriptionWebviewContainer;
    this.programDetailsThreeDots = programDetailsThreeDots;
    this.programDetailsTitle = programDetailsTitle;
    this.programDetailsWeekIconsContainer = programDetailsWeekIconsContainer;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // left to addView below so bind always gets the layout's own root. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_program_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramDetailsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if every child exists.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // and skips the later lookups. If program_details_title is missing, the three earlier lookups
    // succeed and the message names that id.
    missingId: {
      id = R.id.program_details_days_container;
      LinearLayout programDetailsDaysContainer = rootView.findViewById(id);
      if (programDetailsDaysContainer == null) {
        break missingId;
      }

      id = R.id.program_details_description_webview_container;
      LinearLayout programDetailsDescriptionWebviewContainer = rootView.findViewById(id);
      if (programDetailsDescriptionWebviewContainer == null) {
        break missingId;
      }

      id = R.id.program_details_three_dots;
      AppCompatImageView programDetailsThreeDots = rootView.findViewById(id);
      if (programDetailsThreeDots == null) {
        break missingId;
      }

      id = R.id.program_details_title;
      TextView programDetailsTitle = rootView.findViewById(id);
      if (programDetailsTitle == null) {
        break missingId;
      }

      id = R.id.program_details_week_icons_container;
      LinearLayout programDetailsWeekIconsContainer = rootView.findViewById(id);
      if (programDetailsWeekIconsContainer == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityProgramDetailsBinding((LinearLayout) rootView, container,
          programDetailsDaysContainer, programDetailsDescriptionWebviewContainer,
          programDetailsThreeDots, programDetailsTitle, programDetailsWeekIconsContainer,
          binding_viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
