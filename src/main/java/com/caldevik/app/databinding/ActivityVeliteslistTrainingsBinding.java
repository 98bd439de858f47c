/*
 * Holds typed references to the views of a trainings-list layout whose root is a RelativeLayout,
 * including a nested header binding. Both inflate overloads inflate the layout and hand the root
 * to bind, which can also wrap a view inflated elsewhere. bind looks up each required child by
 * resource id and throws a NullPointerException naming the first id it cannot find. An instance
 * only stores these references and returns the root from getRoot.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ActivityVeliteslistTrainingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view: bind casts the root to RelativeLayout once and passes that value
   * for both this field and rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView trainingsCountTextview;

  @NonNull
  public final LinearLayoutCompat trainingsFilterBar;

  @NonNull
  public final LinearLayoutCompat trainingsFilterOrderButton;

  @NonNull
  public final ListView trainingsListview;

  /**
   * Built by ViewHeaderBinding.bind on the child with id view_header, so the header's own children
   * are reached through this object rather than through findViewById on this root.
   */
  @NonNull
  public final ViewHeaderBinding viewHeader;

  private ActivityVeliteslistTrainingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView trainingsCountTextview,
      @NonNull LinearLayoutCompat trainingsFilterBar,
      @NonNull LinearLayoutCompat trainingsFilterOrderButton, @NonNull ListView trainingsListview,
      @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.trainingsCountTextview = trainingsCountTextview;
    this.trainingsFilterBar = trainingsFilterBar;
    this.trainingsFilterOrderButton = trainingsFilterOrderButton;
    this.trainingsListview = trainingsListview;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeliteslistTrainingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeliteslistTrainingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout params. The view is attached separately below, and passing true with a null
    // parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_veliteslist_trainings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeliteslistTrainingsBinding bind(@NonNull View rootView) {
    // If the root is not a RelativeLayout, this cast throws ClassCastException before any child
    // lookup runs.
    RelativeLayout container = (RelativeLayout) rootView;

    // Holds the id of the lookup in progress. When a lookup fails, the labelled block is left via
    // break and this value names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.trainings_count_textview;
      AppCompatTextView trainingsCountTextview = rootView.findViewById(id);
      if (trainingsCountTextview == null) {
        break missingId;
      }

      id = R.id.trainings_filter_bar;
      LinearLayoutCompat trainingsFilterBar = rootView.findViewById(id);
      if (trainingsFilterBar == null) {
        break missingId;
      }

      id = R.id.trainings_filter_order_button;
      LinearLayoutCompat trainingsFilterOrderButton = rootView.findViewById(id);
      if (trainingsFilterOrderButton == null) {
        break missingId;
      }

      id = R.id.trainings_listview;
      ListView trainingsListview = rootView.findViewById(id);
      if (trainingsListview == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      return new ActivityVeliteslistTrainingsBinding((RelativeLayout) rootView, container,
          trainingsCountTextview, trainingsFilterBar, trainingsFilterOrderButton, trainingsListview,
          binding_viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
