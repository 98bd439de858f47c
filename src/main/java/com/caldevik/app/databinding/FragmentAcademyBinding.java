/*
 * Wraps an academy fragment layout whose root is itself a ListView and exposes that list as
 * academyListview. Inflation delegates to bind, which performs no id lookups and only casts the
 * root.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

public final class FragmentAcademyBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ListView academyListview;

  private FragmentAcademyBinding(@NonNull ListView rootView, @NonNull ListView academyListview) {
    this.rootView = rootView;
    this.academyListview = academyListview;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_academy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademyBinding bind(@NonNull View rootView) {
    // No child is looked up here. The only failure modes are a null root, reported here, and a
    // root that is not a ListView, which throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView academyListview = (ListView) rootView;

    return new FragmentAcademyBinding((ListView) rootView, academyListview);
  }
}
