/*
 * Binds the fragment_training layout, which holds two list views, a pair of tab buttons with their
 * container, a count text view and a filter bar with search, filter and order controls. The
 * inflate methods build the tree from R.layout.fragment_training and pass the root to bind. bind
 * finds the fourteen required views in a fixed order, stops at the first missing one with an
 * exception that names it, and otherwise passes them with the root to the private constructor.
 * Every public field is therefore non-null and refers into the one tree that getRoot returns.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class FragmentTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by lists_listview, separately from trainingsListview, which has its own id.
   */
  @NonNull
  public final ListView listsListview;

  @NonNull
  public final AppCompatButton tabLists;

  @NonNull
  public final AppCompatButton tabTrainings;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final AppCompatTextView trainingsCountTextview;

  @NonNull
  public final LinearLayoutCompat trainingsFilterBar;

  @NonNull
  public final LinearLayoutCompat trainingsFilterBarButtonsContainer;

  @NonNull
  public final LinearLayoutCompat trainingsFilterBarSearchContainer;

  /**
   * The filter, order and search buttons are LinearLayoutCompat containers rather than Button
   * views, so click handling attaches to the container itself.
   */
  @NonNull
  public final LinearLayoutCompat trainingsFilterFilterButton;

  @NonNull
  public final LinearLayoutCompat trainingsFilterOrderButton;

  @NonNull
  public final LinearLayoutCompat trainingsFilterSearchButton;

  @NonNull
  public final AppCompatImageView trainingsFilterSearchClose;

  /**
   * The appcompat EditText inside the search area; the layout's view must be of this type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText trainingsFilterSearchEdittext;

  @NonNull
  public final ListView trainingsListview;

  /**
   * Private; only bind constructs an instance, and only after all fourteen lookups have returned
   * views.
   */
  private FragmentTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listsListview, @NonNull AppCompatButton tabLists,
      @NonNull AppCompatButton tabTrainings, @NonNull LinearLayout tabsContainer,
      @NonNull AppCompatTextView trainingsCountTextview,
      @NonNull LinearLayoutCompat trainingsFilterBar,
      @NonNull LinearLayoutCompat trainingsFilterBarButtonsContainer,
      @NonNull LinearLayoutCompat trainingsFilterBarSearchContainer,
      @NonNull LinearLayoutCompat trainingsFilterFilterButton,
      @NonNull LinearLayoutCompat trainingsFilterOrderButton,
      @NonNull LinearLayoutCompat trainingsFilterSearchButton,
      @NonNull AppCompatImageView trainingsFilterSearchClose,
      @NonNull AppCompatEditText trainingsFilterSearchEdittext,
      @NonNull ListView trainingsListview) {
    this.rootView = rootView;
    this.listsListview = listsListview;
    this.tabLists = tabLists;
    this.tabTrainings = tabTrainings;
    this.tabsContainer = tabsContainer;
    this.trainingsCountTextview = trainingsCountTextview;
    this.trainingsFilterBar = trainingsFilterBar;
    this.trainingsFilterBarButtonsContainer = trainingsFilterBarButtonsContainer;
    this.trainingsFilterBarSearchContainer = trainingsFilterBarSearchContainer;
    this.trainingsFilterFilterButton = trainingsFilterFilterButton;
    this.trainingsFilterOrderButton = trainingsFilterOrderButton;
    this.trainingsFilterSearchButton = trainingsFilterSearchButton;
    this.trainingsFilterSearchClose = trainingsFilterSearchClose;
    this.trainingsFilterSearchEdittext = trainingsFilterSearchEdittext;
    this.trainingsListview = trainingsListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_training, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: if both tab_trainings and
    // trainings_listview are absent, tab_trainings is checked first, so id holds
    // R.id.tab_trainings at the break and the message names it.
    missingId: {
      id = R.id.lists_listview;
      ListView listsListview = rootView.findViewById(id);
      if (listsListview == null) {
        break missingId;
      }

      id = R.id.tab_lists;
      AppCompatButton tabLists = rootView.findViewById(id);
      if (tabLists == null) {
        break missingId;
      }

      id = R.id.tab_trainings;
      AppCompatButton tabTrainings = rootView.findViewById(id);
      if (tabTrainings == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      LinearLayout tabsContainer = rootView.findViewById(id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.trainings_count_textview;
      AppCompatTextView trainingsCountTextview = rootView.findViewById(id);
      if (trainingsCountTextview == null) {
        break missingId;
      }

      // The filter bar and its two inner containers are looked up separately; findViewById
      // searches the whole subtree, so how deeply they are nested does not matter.
      id = R.id.trainings_filter_bar;
      LinearLayoutCompat trainingsFilterBar = rootView.findViewById(id);
      if (trainingsFilterBar == null) {
        break missingId;
      }

      id = R.id.trainings_filter_bar_buttons_container;
      LinearLayoutCompat trainingsFilterBarButtonsContainer = rootView.findViewById(id);
      if (trainingsFilterBarButtonsContainer == null) {
        break missingId;
      }

      id = R.id.trainings_filter_bar_search_container;
      LinearLayoutCompat trainingsFilterBarSearchContainer = rootView.findViewById(id);
      if (trainingsFilterBarSearchContainer == null) {
        break missingId;
      }

      id = R.id.trainings_filter_filter_button;
      LinearLayoutCompat trainingsFilterFilterButton = rootView.findViewById(id);
      if (trainingsFilterFilterButton == null) {
        break missingId;
      }

      id = R.id.trainings_filter_order_button;
      LinearLayoutCompat trainingsFilterOrderButton = rootView.findViewById(id);
      if (trainingsFilterOrderButton == null) {
        break missingId;
      }

      id = R.id.trainings_filter_search_button;
      LinearLayoutCompat trainingsFilterSearchButton = rootView.findViewById(id);
      if (trainingsFilterSearchButton == null) {
        break missingId;
      }

      id = R.id.trainings_filter_search_close;
      AppCompatImageView trainingsFilterSearchClose = rootView.findViewById(id);
      if (trainingsFilterSearchClose == null) {
        break missingId;
      }

      id = R.id.trainings_filter_search_edittext;
      AppCompatEditText trainingsFilterSearchEdittext = rootView.findViewById(id);
      if (trainingsFilterSearchEdittext == null) {
        break missingId;
      }

      id = R.id.trainings_listview;
      ListView trainingsListview = rootView.findViewById(id);
      if (trainingsListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though every
      // child lookup passed.
      return new FragmentTrainingBinding((RelativeLayout) rootView, listsListview, tabLists,
          tabTrainings, tabsContainer, trainingsCountTextview, trainingsFilterBar,
          trainingsFilterBarButtonsContainer, trainingsFilterBarSearchContainer,
          trainingsFilterFilterButton, trainingsFilterOrderButton, trainingsFilterSearchButton,
          trainingsFilterSearchClose, trainingsFilterSearchEdittext, trainingsListview);
    }
    // Only reached by a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failed id, for example one ending in
    // id/tab_trainings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
