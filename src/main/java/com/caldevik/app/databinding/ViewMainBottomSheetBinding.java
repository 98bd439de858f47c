/*
 * Binds the six views of the main bottom sheet layout to typed fields, so callers can reach each
 * row without repeated lookups. Callers either inflate the layout, optionally adding it to a
 * parent, or pass an already inflated root to bind. Both paths end in bind, which finds each
 * required child by id and builds the binding only when all of them are present. The root
 * LinearLayout also serves as the bottomSheet field. A missing child makes bind throw a
 * NullPointerException naming that id, so a layout edit that drops or renames one of these views
 * fails at bind time.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ViewMainBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView bottomSheetDownload;

  @NonNull
  public final TextView bottomSheetFavorite;

  @NonNull
  public final TextView bottomSheetRateProgram;

  @NonNull
  public final TextView bottomSheetShare;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView bottomSheetViewLanding;

  private ViewMainBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView bottomSheetDownload,
      @NonNull TextView bottomSheetFavorite, @NonNull TextView bottomSheetRateProgram,
      @NonNull TextView bottomSheetShare, @NonNull TextView bottomSheetTitle,
      @NonNull TextView bottomSheetViewLanding) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetDownload = bottomSheetDownload;
    this.bottomSheetFavorite = bottomSheetFavorite;
    this.bottomSheetRateProgram = bottomSheetRateProgram;
    this.bottomSheetShare = bottomSheetShare;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomSheetViewLanding = bottomSheetViewLanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and gets no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so the inflater returns
    // the layout's own root rather than the parent. The parent still supplies layout params, and
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.view_main_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is cast rather than looked up, so bind needs the root view to be a
      // LinearLayout; any other type throws ClassCastException here.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.bottom_sheet_download;
      TextView bottomSheetDownload = rootView.findViewById(id);
      if (bottomSheetDownload == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_favorite;
      TextView bottomSheetFavorite = rootView.findViewById(id);
      if (bottomSheetFavorite == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_rate_program;
      TextView bottomSheetRateProgram = rootView.findViewById(id);
      if (bottomSheetRateProgram == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_share;
      TextView bottomSheetShare = rootView.findViewById(id);
      if (bottomSheetShare == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = rootView.findViewById(id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_view_landing;
      TextView bottomSheetViewLanding = rootView.findViewById(id);
      if (bottomSheetViewLanding == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and bottomSheet are the same object.
      return new ViewMainBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          bottomSheetDownload, bottomSheetFavorite, bottomSheetRateProgram, bottomSheetShare,
          bottomSheetTitle, bottomSheetViewLanding);
    }
    // id still holds the last value assigned before the break. For example, if download, favorite
    // and rate were found but share was not, it is R.id.bottom_sheet_share, and getResourceName
    // turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
