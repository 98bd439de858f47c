/*
 * Gives typed access to the views of the activity_choose_subscription layout, plus a nested
 * ViewHeaderBinding for the header subtree. Callers either inflate the layout through one of the
 * two inflate overloads or hand an existing view tree to bind, and both paths end in bind. bind
 * looks up the sixteen required ids one at a time and builds an instance only when every lookup
 * succeeds, so a returned instance never holds a null field. The first id that cannot be found
 * stops the lookups and surfaces as a NullPointerException naming that id. Instances share no
 * state and every field is final, set once in the private constructor.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot
 * without knowing this layout's fields.
 */
public final class ActivityChooseSubscriptionBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, because bind casts the given root to that type; a
   * layout whose outermost element is anything else passes all sixteen lookups and then fails with
   * a ClassCastException at the constructor call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.choose_subscription_button_anual, so the id in the layout must be spelled
   * exactly that way or bind throws with that name.
   */
  @NonNull
  public final AppCompatButton chooseSubscriptionButtonAnual;

  @NonNull
  public final AppCompatTextView chooseSubscriptionButtonConditions;

  @NonNull
  public final AppCompatTextView chooseSubscriptionButtonPrivacy;

  @NonNull
  public final AppCompatTextView chooseSubscriptionButtonRestorePurchases;

  @NonNull
  public final AppCompatButton chooseSubscriptionCodeButton;

  /**
   * The only editable view this binding exposes; the layout element must be an AppCompatEditText
   * or a subclass, because findViewById's result is cast to the declared type when assigned in
   * bind.
   */
  @NonNull
  public final AppCompatEditText chooseSubscriptionCodeEdittext;

  @NonNull
  public final AppCompatTextView chooseSubscriptionCodeTitle;

  @NonNull
  public final AppCompatTextView chooseSubscriptionCodeVerifiedName;

  @NonNull
  public final AppCompatTextView chooseSubscriptionHeader2;

  @NonNull
  public final AppCompatTextView chooseSubscriptionMonthly;

  @NonNull
  public final AppCompatTextView chooseSubscriptionMonthlyAmount;

  /**
   * Declared as LinearLayoutCompat while freeTrialPeriodContainer is a plain LinearLayout; each
   * must match its layout element's class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat chooseSubscriptionMonthlyContainer;

  @NonNull
  public final ScrollView chooseSubscriptionScrollview;

  @NonNull
  public final LinearLayout freeTrialPeriodContainer;

  @NonNull
  public final AppCompatTextView freeTrialPeriodTextview;

  /**
   * Holds a nested binding rather than a view; bind finds the view with id view_header and wraps
   * it, so the header's children are reached through this object.
   */
  @NonNull
  public final ViewHeaderBinding viewHeader;

  /**
   * Private so that instances come only from bind, which checks every argument first. Arguments
   * are positional and nine of them share the AppCompatTextView type, so swapping two here or in
   * bind still compiles but wires the wrong views.
   */
  private ActivityChooseSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton chooseSubscriptionButtonAnual,
      @NonNull AppCompatTextView chooseSubscriptionButtonConditions,
      @NonNull AppCompatTextView chooseSubscriptionButtonPrivacy,
      @NonNull AppCompatTextView chooseSubscriptionButtonRestorePurchases,
      @NonNull AppCompatButton chooseSubscriptionCodeButton,
      @NonNull AppCompatEditText chooseSubscriptionCodeEdittext,
      @NonNull AppCompatTextView chooseSubscriptionCodeTitle,
      @NonNull AppCompatTextView chooseSubscriptionCodeVerifiedName,
      @NonNull AppCompatTextView chooseSubscriptionHeader2,
      @NonNull AppCompatTextView chooseSubscriptionMonthly,
      @NonNull AppCompatTextView chooseSubscriptionMonthlyAmount,
      @NonNull LinearLayoutCompat chooseSubscriptionMonthlyContainer,
      @NonNull ScrollView chooseSubscriptionScrollview,
      @NonNull LinearLayout freeTrialPeriodContainer,
      @NonNull AppCompatTextView freeTrialPeriodTextview, @NonNull ViewHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.chooseSubscriptionButtonAnual = chooseSubscriptionButtonAnual;
    this.chooseSubscriptionButtonConditions = chooseSubscriptionButtonConditions;
    this.chooseSubscriptionButtonPrivacy = chooseSubscriptionButtonPrivacy;
    this.chooseSubscriptionButtonRestorePurchases = chooseSubscriptionButtonRestorePurchases;
    this.chooseSubscriptionCodeButton = chooseSubscriptionCodeButton;
    this.chooseSubscriptionCodeEdittext = chooseSubscriptionCodeEdittext;
    this.chooseSubscriptionCodeTitle = chooseSubscriptionCodeTitle;
    this.chooseSubscriptionCodeVerifiedName = chooseSubscriptionCodeVerifiedName;
    this.chooseSubscriptionHeader2 = chooseSubscriptionHeader2;
    this.chooseSubscriptionMonthly = chooseSubscriptionMonthly;
    this.chooseSubscriptionMonthlyAmount = chooseSubscriptionMonthlyAmount;
    this.chooseSubscriptionMonthlyContainer = chooseSubscriptionMonthlyContainer;
    this.chooseSubscriptionScrollview = chooseSubscriptionScrollview;
    this.freeTrialPeriodContainer = freeTrialPeriodContainer;
    this.freeTrialPeriodTextview = freeTrialPeriodTextview;
    this.viewHeader = viewHeader;
  }

  /**
   * Returns the very view passed to bind, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and the returned root stays
   * detached.
   */
  @NonNull
  public static ActivityChooseSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so it can build matching layout params, with attach
   * fixed to false; attaching is then done by hand with addView. attachToParent true therefore
   * needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityChooseSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks the given view and its descendants and returns the first match, so this
   * works on any tree that holds these ids under a LinearLayout root, and a duplicated id binds
   * whichever match comes first.
   */
  @NonNull
  public static ActivityChooseSubscriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Each failed lookup breaks out of this block. The block ends in a return, so control reaches
    // the throw below only through a break. Checks run in the listed order, so if both
    // choose_subscription_button_anual and view_header are absent, the exception names
    // choose_subscription_button_anual.
    missingId: {
      id = R.id.choose_subscription_button_anual;
      // findViewById is generic, so its result is cast to the declared type on assignment; an
      // element of another type under this id throws ClassCastException here rather than taking
      // the missingId path.
      AppCompatButton chooseSubscriptionButtonAnual = rootView.findViewById(id);
      if (chooseSubscriptionButtonAnual == null) {
        break missingId;
      }

      id = R.id.choose_subscription_button_conditions;
      AppCompatTextView chooseSubscriptionButtonConditions = rootView.findViewById(id);
      if (chooseSubscriptionButtonConditions == null) {
        break missingId;
      }

      id = R.id.choose_subscription_button_privacy;
      AppCompatTextView chooseSubscriptionButtonPrivacy = rootView.findViewById(id);
      if (chooseSubscriptionButtonPrivacy == null) {
        break missingId;
      }

      id = R.id.choose_subscription_button_restore_purchases;
      AppCompatTextView chooseSubscriptionButtonRestorePurchases = rootView.findViewById(id);
      if (chooseSubscriptionButtonRestorePurchases == null) {
        break missingId;
      }

      id = R.id.choose_subscription_code_button;
      AppCompatButton chooseSubscriptionCodeButton = rootView.findViewById(id);
      if (chooseSubscriptionCodeButton == null) {
        break missingId;
      }

      id = R.id.choose_subscription_code_edittext;
      AppCompatEditText chooseSubscriptionCodeEdittext = rootView.findViewById(id);
      if (chooseSubscriptionCodeEdittext == null) {
        break missingId;
      }

      id = R.id.choose_subscription_code_title;
      AppCompatTextView chooseSubscriptionCodeTitle = rootView.findViewById(id);
      if (chooseSubscriptionCodeTitle == null) {
        break missingId;
      }

      id = R.id.choose_subscription_code_verified_name;
      AppCompatTextView chooseSubscriptionCodeVerifiedName = rootView.findViewById(id);
      if (chooseSubscriptionCodeVerifiedName == null) {
        break missingId;
      }

      id = R.id.choose_subscription_header_2;
      AppCompatTextView chooseSubscriptionHeader2 = rootView.findViewById(id);
      if (chooseSubscriptionHeader2 == null) {
        break missingId;
      }

      id = R.id.choose_subscription_monthly;
      AppCompatTextView chooseSubscriptionMonthly = rootView.findViewById(id);
      if (chooseSubscriptionMonthly == null) {
        break missingId;
      }

      id = R.id.choose_subscription_monthly_amount;
      AppCompatTextView chooseSubscriptionMonthlyAmount = rootView.findViewById(id);
      if (chooseSubscriptionMonthlyAmount == null) {
        break missingId;
      }

      id = R.id.choose_subscription_monthly_container;
      LinearLayoutCompat chooseSubscriptionMonthlyContainer = rootView.findViewById(id);
      if (chooseSubscriptionMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.choose_subscription_scrollview;
      ScrollView chooseSubscriptionScrollview = rootView.findViewById(id);
      if (chooseSubscriptionScrollview == null) {
        break missingId;
      }

      id = R.id.free_trial_period_container;
      LinearLayout freeTrialPeriodContainer = rootView.findViewById(id);
      if (freeTrialPeriodContainer == null) {
        break missingId;
      }

      id = R.id.free_trial_period_textview;
      AppCompatTextView freeTrialPeriodTextview = rootView.findViewById(id);
      if (freeTrialPeriodTextview == null) {
        break missingId;
      }

      // Looked up as a plain View because only the header's own binding needs its concrete type.
      id = R.id.view_header;
      View viewHeader = rootView.findViewById(id);
      if (viewHeader == null) {
        break missingId;
      }
      // Any exception from ViewHeaderBinding.bind propagates directly, not through the missingId
      // message below.
      ViewHeaderBinding binding_viewHeader = ViewHeaderBinding.bind(viewHeader);

      // The root is cast only here, after all sixteen lookups have passed.
      return new ActivityChooseSubscriptionBinding((LinearLayout) rootView,
          chooseSubscriptionButtonAnual, chooseSubscriptionButtonConditions,
          chooseSubscriptionButtonPrivacy, chooseSubscriptionButtonRestorePurchases,
          chooseSubscriptionCodeButton, chooseSubscriptionCodeEdittext, chooseSubscriptionCodeTitle,
          chooseSubscriptionCodeVerifiedName, chooseSubscriptionHeader2, chooseSubscriptionMonthly,
          chooseSubscriptionMonthlyAmount, chooseSubscriptionMonthlyContainer,
          chooseSubscriptionScrollview, freeTrialPeriodContainer, freeTrialPeriodTextview,
          binding_viewHeader);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
