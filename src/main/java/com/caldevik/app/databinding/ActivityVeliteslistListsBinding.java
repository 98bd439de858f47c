/*
 * Binds the activity_veliteslist_lists layout, whose root is a RelativeLayout holding a background
 * image, a ListView and the included header. The inflate methods create the tree and pass it to
 * bind. bind checks each id, binds the header through ViewHeaderBinding, and constructs the
 * binding. A missing view makes bind throw a NullPointerException naming that view's id.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ActivityVeliteslistListsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityVeliteslistListsBackground;

  @NonNull
  public final ListView activityVeliteslistListsListview;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  private ActivityVeliteslistListsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityVeliteslistListsBackground,
      @NonNull ListView activityVeliteslistListsListview, @NonNull RelativeLayout container,
      @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.activityVeliteslistListsBackground = activityVeliteslistListsBackground;
    this.activityVeliteslistListsListview = activityVeliteslistListsListview;
    this.container = container;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVeliteslistListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVeliteslistListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, parent must be non-null for the
    // addView call that follows.
    View root = inflater.inflate(R.layout.activity_veliteslist_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVeliteslistListsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_veliteslist_lists_background;
      ImageView activityVeliteslistListsBackground = (ImageView) rootView.findViewById(id);
      if (activityVeliteslistListsBackground == null) {
        break missingId;
      }

      id = R.id.activity_veliteslist_lists_listview;
      ListView activityVeliteslistListsListview = (ListView) rootView.findViewById(id);
      if (activityVeliteslistListsListview == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast only after the first two lookups. If the
      // background is missing, the missing-id exception comes first; if both views are present but
      // the root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // container and the root field are the same RelativeLayout, both taken from casting
      // rootView.
      return new ActivityVeliteslistListsBinding((RelativeLayout) rootView,
          activityVeliteslistListsBackground, activityVeliteslistListsListview, container,
          binding_viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // As in the other binding classes, failure is a NullPointerException whose message ends with
    // the resource name of the first missing view, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
