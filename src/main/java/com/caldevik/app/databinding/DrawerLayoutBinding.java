/*
 * Binds a navigation drawer layout rooted at a LinearLayout, exposing its menu entry containers
 * and the user header views. Both inflate overloads inflate the layout detached and delegate to
 * bind, which can also be used directly on a view inflated elsewhere. bind checks ten child ids in
 * a fixed order and throws a NullPointerException naming the first missing one. A constructed
 * instance therefore has every field non-null, and the class keeps no state beyond these
 * references.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuAcademyContainer;

  @NonNull
  public final LinearLayout menuLogoutContainer;

  @NonNull
  public final LinearLayout menuProgramsContainer;

  @NonNull
  public final LinearLayout menuTiendaContainer;

  @NonNull
  public final LinearLayout menuTrainingContainer;

  @NonNull
  public final LinearLayout menuUserContainer;

  /**
   * A CircleImageView from the de.hdodenhof circleimageview library. The view with this id must be
   * of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView menuUserImage;

  @NonNull
  public final AppCompatTextView menuUserInfo;

  @NonNull
  public final AppCompatTextView menuUserName;

  @NonNull
  public final AppCompatImageView menuUserSettingsIcon;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private DrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuAcademyContainer, @NonNull LinearLayout menuLogoutContainer,
      @NonNull LinearLayout menuProgramsContainer, @NonNull LinearLayout menuTiendaContainer,
      @NonNull LinearLayout menuTrainingContainer, @NonNull LinearLayout menuUserContainer,
      @NonNull CircleImageView menuUserImage, @NonNull AppCompatTextView menuUserInfo,
      @NonNull AppCompatTextView menuUserName, @NonNull AppCompatImageView menuUserSettingsIcon) {
    this.rootView = rootView;
    this.menuAcademyContainer = menuAcademyContainer;
    this.menuLogoutContainer = menuLogoutContainer;
    this.menuProgramsContainer = menuProgramsContainer;
    this.menuTiendaContainer = menuTiendaContainer;
    this.menuTrainingContainer = menuTrainingContainer;
    this.menuUserContainer = menuUserContainer;
    this.menuUserImage = menuUserImage;
    this.menuUserInfo = menuUserInfo;
    this.menuUserName = menuUserName;
    this.menuUserSettingsIcon = menuUserSettingsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so parent only supplies layout params. Attaching
    // is done below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Holds the last assigned id when the labelled block is left by break. For example, if the
    // first five containers are found but menu_user_container is not, the message names
    // menu_user_container and no later lookup runs.
    int id;
    missingId: {
      id = R.id.menu_academy_container;
      LinearLayout menuAcademyContainer = rootView.findViewById(id);
      if (menuAcademyContainer == null) {
        break missingId;
      }

      id = R.id.menu_logout_container;
      LinearLayout menuLogoutContainer = rootView.findViewById(id);
      if (menuLogoutContainer == null) {
        break missingId;
      }

      id = R.id.menu_programs_container;
      LinearLayout menuProgramsContainer = rootView.findViewById(id);
      if (menuProgramsContainer == null) {
        break missingId;
      }

      id = R.id.menu_tienda_container;
      LinearLayout menuTiendaContainer = rootView.findViewById(id);
      if (menuTiendaContainer == null) {
        break missingId;
      }

      id = R.id.menu_training_container;
      LinearLayout menuTrainingContainer = rootView.findViewById(id);
      if (menuTrainingContainer == null) {
        break missingId;
      }

      id = R.id.menu_user_container;
      LinearLayout menuUserContainer = rootView.findViewById(id);
      if (menuUserContainer == null) {
        break missingId;
      }

      id = R.id.menu_user_image;
      CircleImageView menuUserImage = rootView.findViewById(id);
      if (menuUserImage == null) {
        break missingId;
      }

      id = R.id.menu_user_info;
      AppCompatTextView menuUserInfo = rootView.findViewById(id);
      if (menuUserInfo == null) {
        break missingId;
      }

      id = R.id.menu_user_name;
      AppCompatTextView menuUserName = rootView.findViewById(id);
      if (menuUserName == null) {
        break missingId;
      }

      id = R.id.menu_user_settings_icon;
      AppCompatImageView menuUserSettingsIcon = rootView.findViewById(id);
      if (menuUserSettingsIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed.
      return new DrawerLayoutBinding((LinearLayout) rootView, menuAcademyContainer,
          menuLogoutContainer, menuProgramsContainer, menuTiendaContainer, menuTrainingContainer,
          menuUserContainer, menuUserImage, menuUserInfo, menuUserName, menuUserSettingsIcon);
    }
    // Converts the numeric id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
