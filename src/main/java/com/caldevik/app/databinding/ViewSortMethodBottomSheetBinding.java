/*
 * Binds the sort-method bottom sheet layout to typed fields for its seven option TextViews.
 * inflate creates the hierarchy from the layout resource, adds it to a parent only when asked, and
 * passes the root to bind. bind requires a LinearLayout root, which becomes both getRoot()'s value
 * and bottomSheet, then finds each option by ID. The first option not found ends bind with a
 * NullPointerException naming that ID.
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

@SuppressWarnings("CheckResult")
public final class ViewSortMethodBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView sortmethodAz;

  @NonNull
  public final TextView sortmethodLonger;

  @NonNull
  public final TextView sortmethodOlder;

  @NonNull
  public final TextView sortmethodRecent;

  @NonNull
  public final TextView sortmethodShorter;

  @NonNull
  public final TextView sortmethodToprated;

  @NonNull
  public final TextView sortmethodZa;

  /**
   * Only bind calls this, after every option was found, so each field is non-null.
   */
  private ViewSortMethodBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView sortmethodAz,
      @NonNull TextView sortmethodLonger, @NonNull TextView sortmethodOlder,
      @NonNull TextView sortmethodRecent, @NonNull TextView sortmethodShorter,
      @NonNull TextView sortmethodToprated, @NonNull TextView sortmethodZa) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.sortmethodAz = sortmethodAz;
    this.sortmethodLonger = sortmethodLonger;
    this.sortmethodOlder = sortmethodOlder;
    this.sortmethodRecent = sortmethodRecent;
    this.sortmethodShorter = sortmethodShorter;
    this.sortmethodToprated = sortmethodToprated;
    this.sortmethodZa = sortmethodZa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSortMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sort_method_bottom_sheet, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSortMethodBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when all options exist.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the option just tried.
      id = R.id.sortmethod_az;
      // A view found under this ID that is not a TextView throws ClassCastException at this
      // assignment.
      TextView sortmethodAz = rootView.findViewById(id);
      if (sortmethodAz == null) {
        break missingId;
      }

      id = R.id.sortmethod_longer;
      TextView sortmethodLonger = rootView.findViewById(id);
      if (sortmethodLonger == null) {
        break missingId;
      }

      id = R.id.sortmethod_older;
      TextView sortmethodOlder = rootView.findViewById(id);
      if (sortmethodOlder == null) {
        break missingId;
      }

      id = R.id.sortmethod_recent;
      TextView sortmethodRecent = rootView.findViewById(id);
      if (sortmethodRecent == null) {
        break missingId;
      }

      id = R.id.sortmethod_shorter;
      TextView sortmethodShorter = rootView.findViewById(id);
      if (sortmethodShorter == null) {
        break missingId;
      }

      id = R.id.sortmethod_toprated;
      TextView sortmethodToprated = rootView.findViewById(id);
      if (sortmethodToprated == null) {
        break missingId;
      }

      id = R.id.sortmethod_za;
      TextView sortmethodZa = rootView.findViewById(id);
      if (sortmethodZa == null) {
        break missingId;
      }

      return new ViewSortMethodBottomSheetBinding((LinearLayout) rootView, bottomSheet,
          sortmethodAz, sortmethodLonger, sortmethodOlder, sortmethodRecent, sortmethodShorter,
          sortmethodToprated, sortmethodZa);
    }
    // Only the first missing ID, in lookup order, appears in the message, e.g.
    // "com.caldevik.app:id/sortmethod_az".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
