/*
 * Wraps the fragment_programs layout, whose root is itself the only bound view. bind casts the
 * root to ListView and stores it twice, so getRoot and programsListview return the same object. No
 * child lookup happens, so no missing-id exception can occur.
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

public final class FragmentProgramsBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView programsListview;

  private FragmentProgramsBinding(@NonNull ListView rootView,
      @NonNull ListView programsListview) {
    this.rootView = rootView;
    this.programsListview = programsListview;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit check gives a clear
    // failure for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ListView programsListview = (ListView) rootView;

    return new FragmentProgramsBinding((ListView) rootView, programsListview);
  }
}
