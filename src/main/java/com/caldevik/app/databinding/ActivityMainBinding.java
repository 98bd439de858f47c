/*
 * Binds the activity_main layout, whose root is a DrawerLayout. The root holds a LinearLayout
 * container, a FrameLayout for fragments and two nested bindings, one for the drawer content and
 * one for the header. bind looks up each id in order and builds each nested binding as soon as its
 * view is found. It throws a NullPointerException that names the first absent id.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by id,
   * so this field and getRoot return one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerLayoutBinding drawerLayoutContent;

  @NonNull
  public final FrameLayout fragmentsContainer;

  @NonNull
  public final ViewHeaderBinding viewHeader;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull DrawerLayoutBinding drawerLayoutContent,
      @NonNull FrameLayout fragmentsContainer, @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.drawerLayoutContent = drawerLayoutContent;
    this.fragmentsContainer = fragmentsContainer;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout here, after the container lookup and before the others,
      // so a root of another class throws ClassCastException at this point even if later views are
      // missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_layout_content;
      View drawerLayoutContent = rootView.findViewById(id);
      if (drawerLayoutContent == null) {
        break missingId;
      }
      // Built right after the drawer content is found and before fragments_container is checked;
      // if a later lookup fails, this child binding is dropped along with the exception.
      DrawerLayoutBinding binding_drawerLayoutContent = DrawerLayoutBinding.bind(drawerLayoutContent);

      id = R.id.fragments_container;
      FrameLayout fragmentsContainer = rootView.findViewById(id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // rootView is cast again for the constructor; both casts yield the same object that
      // drawerLayout already holds.
      return new ActivityMainBinding((DrawerLayout) rootView, container, drawerLayout,
          binding_drawerLayoutContent, fragmentsContainer, binding_viewHeader);
    }
    // Only reached by a break, when id holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
