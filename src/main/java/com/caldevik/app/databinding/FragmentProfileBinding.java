/*
 * Holds typed references to the views of the profile screen layout, whose root is a ScrollView.
 * Callers either call inflate, which builds the view tree from R.layout.fragment_profile and
 * passes its root to bind, or call bind directly on a tree they inflated themselves. bind looks up
 * each required view by id in a fixed order. Only once every lookup succeeds does it pass them all
 * to the private constructor, so an instance never has a null field. If an id is missing, it stops
 * at the first gap and throws a NullPointerException naming that id instead of returning a partial
 * object.
 */
package com.caldevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.caldevik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Instances come only from bind, since the constructor is private.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object
   * bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields are final and set once in the constructor, so each points at the same view
   * for the life of the binding, though the view's own content can still change. They are sorted
   * alphabetically by name, and bind looks them up in that same order.
   */
  @NonNull
  public final TextView fragmentProfileChangePassword;

  @NonNull
  public final AppCompatTextView fragmentProfileCompletedCourses;

  @NonNull
  public final LinearLayout fragmentProfileCompletedCoursesContainer;

  @NonNull
  public final RelativeLayout fragmentProfileConnectwithContainer;

  @NonNull
  public final TextView fragmentProfileConnectwithHeader;

  @NonNull
  public final TextView fragmentProfileDeleteAccount;

  @NonNull
  public final LinearLayout fragmentProfileMymaterialContainer;

  @NonNull
  public final TextView fragmentProfileMymaterialHeader;

  @NonNull
  public final LinearLayout fragmentProfileMymaterialScrollContainer;

  /**
   * Several value views come with a LinearLayout partner whose name adds Container; the two are
   * separate lookups, so a layout must carry both ids for bind to succeed.
   */
  @NonNull
  public final LinearLayout fragmentProfileMyselfContainer;

  @NonNull
  public final AppCompatTextView fragmentProfileMyselfDateofbirth;

  @NonNull
  public final LinearLayout fragmentProfileMyselfDateofbirthContainer;

  @NonNull
  public final AppCompatTextView fragmentProfileMyselfGender;

  @NonNull
  public final LinearLayout fragmentProfileMyselfGenderContainer;

  @NonNull
  public final TextView fragmentProfileMyselfHeader;

  @NonNull
  public final AppCompatTextView fragmentProfileMyselfHeight;

  @NonNull
  public final LinearLayout fragmentProfileMyselfHeightContainer;

  @NonNull
  public final AppCompatTextView fragmentProfileMyselfMaingoal;

  @NonNull
  public final LinearLayout fragmentProfileMyselfMaingoalContainer;

  @NonNull
  public final AppCompatTextView fragmentProfileMyselfSecondgoal;

  @NonNull
  public final LinearLayout fragmentProfileMyselfSecondgoalContainer;

  @NonNull
  public final AppCompatTextView fragmentProfileMyselfWeight;

  @NonNull
  public final LinearLayout fragmentProfileMyselfWeightContainer;

  @NonNull
  public final AppCompatTextView fragmentProfileMyselfWorkoutplace;

  @NonNull
  public final LinearLayout fragmentProfileMyselfWorkoutplaceContainer;

  @NonNull
  public final TextView fragmentProfilePrivacyPolicy;

  @NonNull
  public final TextView fragmentProfileStatisticsHeader;

  @NonNull
  public final TextView fragmentProfileTermsOfUse;

  @NonNull
  public final AppCompatTextView fragmentProfileTime;

  @NonNull
  public final AppCompatTextView fragmentProfileTimeAverage;

  @NonNull
  public final LinearLayout fragmentProfileTimeAverageContainer;

  @NonNull
  public final LinearLayout fragmentProfileTimeContainer;

  /**
   * Declared with the CircleImageView class from the hdodenhof library, so the view under this id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView fragmentProfileUserImage;

  @NonNull
  public final ImageView fragmentProfileUserImageCircle;

  @NonNull
  public final TextView fragmentProfileUserName;

  @NonNull
  public final AppCompatTextView fragmentProfileWorkouts;

  @NonNull
  public final LinearLayout fragmentProfileWorkoutsContainer;

  /**
   * Private so that bind is the only way in; it stores the arguments without checking them and
   * relies on bind having rejected every null first. The parameter order must match the argument
   * list in bind exactly, because many neighbours share a type and a swap would still compile.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentProfileChangePassword,
      @NonNull AppCompatTextView fragmentProfileCompletedCourses,
      @NonNull LinearLayout fragmentProfileCompletedCoursesContainer,
      @NonNull RelativeLayout fragmentProfileConnectwithContainer,
      @NonNull TextView fragmentProfileConnectwithHeader,
      @NonNull TextView fragmentProfileDeleteAccount,
      @NonNull LinearLayout fragmentProfileMymaterialContainer,
      @NonNull TextView fragmentProfileMymaterialHeader,
      @NonNull LinearLayout fragmentProfileMymaterialScrollContainer,
      @NonNull LinearLayout fragmentProfileMyselfContainer,
      @NonNull AppCompatTextView fragmentProfileMyselfDateofbirth,
      @NonNull LinearLayout fragmentProfileMyselfDateofbirthContainer,
      @NonNull AppCompatTextView fragmentProfileMyselfGender,
      @NonNull LinearLayout fragmentProfileMyselfGenderContainer,
      @NonNull TextView fragmentProfileMyselfHeader,
      @NonNull AppCompatTextView fragmentProfileMyselfHeight,
      @NonNull LinearLayout fragmentProfileMyselfHeightContainer,
      @NonNull AppCompatTextView fragmentProfileMyselfMaingoal,
      @NonNull LinearLayout fragmentProfileMyselfMaingoalContainer,
      @NonNull AppCompatTextView fragmentProfileMyselfSecondgoal,
      @NonNull LinearLayout fragmentProfileMyselfSecondgoalContainer,
      @NonNull AppCompatTextView fragmentProfileMyselfWeight,
      @NonNull LinearLayout fragmentProfileMyselfWeightContainer,
      @NonNull AppCompatTextView fragmentProfileMyselfWorkoutplace,
      @NonNull LinearLayout fragmentProfileMyselfWorkoutplaceContainer,
      @NonNull TextView fragmentProfilePrivacyPolicy,
      @NonNull TextView fragmentProfileStatisticsHeader,
      @NonNull TextView fragmentProfileTermsOfUse, @NonNull AppCompatTextView fragmentProfileTime,
      @NonNull AppCompatTextView fragmentProfileTimeAverage,
      @NonNull LinearLayout fragmentProfileTimeAverageContainer,
      @NonNull LinearLayout fragmentProfileTimeContainer,
      @NonNull CircleImageView fragmentProfileUserImage,
      @NonNull ImageView fragmentProfileUserImageCircle,
      @NonNull TextView fragmentProfileUserName,
      @NonNull AppCompatTextView fragmentProfileWorkouts,
      @NonNull LinearLayout fragmentProfileWorkoutsContainer) {
    // Every argument is stored as given; the lookup cost is paid once in bind, and afterwards each
    // view is a plain field read.
    this.rootView = rootView;
    this.fragmentProfileChangePassword = fragmentProfileChangePassword;
    this.fragmentProfileCompletedCourses = fragmentProfileCompletedCourses;
    this.fragmentProfileCompletedCoursesContainer = fragmentProfileCompletedCoursesContainer;
    this.fragmentProfileConnectwithContainer = fragmentProfileConnectwithContainer;
    this.fragmentProfileConnectwithHeader = fragmentProfileConnectwithHeader;
    this.fragmentProfileDeleteAccount = fragmentProfileDeleteAccount;
    this.fragmentProfileMymaterialContainer = fragmentProfileMymaterialContainer;
    this.fragmentProfileMymaterialHeader = fragmentProfileMymaterialHeader;
    this.fragmentProfileMymaterialScrollContainer = fragmentProfileMymaterialScrollContainer;
    this.fragmentProfileMyselfContainer = fragmentProfileMyselfContainer;
    this.fragmentProfileMyselfDateofbirth = fragmentProfileMyselfDateofbirth;
    this.fragmentProfileMyselfDateofbirthContainer = fragmentProfileMyselfDateofbirthContainer;
    this.fragmentProfileMyselfGender = fragmentProfileMyselfGender;
    this.fragmentProfileMyselfGenderContainer = fragmentProfileMyselfGenderContainer;
    this.fragmentProfileMyselfHeader = fragmentProfileMyselfHeader;
    this.fragmentProfileMyselfHeight = fragmentProfileMyselfHeight;
    this.fragmentProfileMyselfHeightContainer = fragmentProfileMyselfHeightContainer;
    this.fragmentProfileMyselfMaingoal = fragmentProfileMyselfMaingoal;
    this.fragmentProfileMyselfMaingoalContainer = fragmentProfileMyselfMaingoalContainer;
    this.fragmentProfileMyselfSecondgoal = fragmentProfileMyselfSecondgoal;
    this.fragmentProfileMyselfSecondgoalContainer = fragmentProfileMyselfSecondgoalContainer;
    this.fragmentProfileMyselfWeight = fragmentProfileMyselfWeight;
    this.fragmentProfileMyselfWeightContainer = fragmentProfileMyselfWeightContainer;
    this.fragmentProfileMyselfWorkoutplace = fragmentProfileMyselfWorkoutplace;
    this.fragmentProfileMyselfWorkoutplaceContainer = fragmentProfileMyselfWorkoutplaceContainer;
    this.fragmentProfilePrivacyPolicy = fragmentProfilePrivacyPolicy;
    this.fragmentProfileStatisticsHeader = fragmentProfileStatisticsHeader;
    this.fragmentProfileTermsOfUse = fragmentProfileTermsOfUse;
    this.fragmentProfileTime = fragmentProfileTime;
    this.fragmentProfileTimeAverage = fragmentProfileTimeAverage;
    this.fragmentProfileTimeAverageContainer = fragmentProfileTimeAverageContainer;
    this.fragmentProfileTimeContainer = fragmentProfileTimeContainer;
    this.fragmentProfileUserImage = fragmentProfileUserImage;
    this.fragmentProfileUserImageCircle = fragmentProfileUserImageCircle;
    this.fragmentProfileUserName = fragmentProfileUserName;
    this.fragmentProfileWorkouts = fragmentProfileWorkouts;
    this.fragmentProfileWorkoutsContainer = fragmentProfileWorkoutsContainer;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, letting callers use ScrollView
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent: it passes null and false, so the root gets no layout
   * params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. When
    // LayoutInflater.inflate attaches, it returns the parent rather than the new view, and bind
    // needs the new root. Passing the parent still lets the inflater build the root's layout
    // params from it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching is done by hand after inflation, so the new root is added as the parent's last
    // child and the same root object then goes on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a full binding or throws. A missing id therefore surfaces here after the
    // view may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not just one made by inflate, as long as rootView itself is a
   * ScrollView and contains every id checked below; findViewById also matches the root itself and
   * returns the first match it finds.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error code
    // after the block, without nested ifs or a flag. Leaving the block early is only possible
    // through a break.
    missingId: {
      // id is set before every lookup so that, whichever break fires, it still holds the id that
      // failed; moving an assignment after its findViewById would report the wrong name.
      id = R.id.fragment_profile_change_password;
      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view with this id but of another class throws ClassCastException here rather than being
      // treated as missing.
      TextView fragmentProfileChangePassword = rootView.findViewById(id);
      if (fragmentProfileChangePassword == null) {
        break missingId;
      }

      // Because lookups follow the alphabetical field order, when several ids are absent the
      // exception names the one whose field sorts first. For example, with both
      // fragment_profile_time and fragment_profile_user_name missing, only fragment_profile_time
      // is reported.
      id = R.id.fragment_profile_completed_courses;
      // Declared as AppCompatTextView rather than TextView, so a plain TextView under this id
      // fails the cast even though it would suit a TextView field.
      AppCompatTextView fragmentProfileCompletedCourses = rootView.findViewById(id);
      if (fragmentProfileCompletedCourses == null) {
        break missingId;
      }

      id = R.id.fragment_profile_completed_courses_container;
      LinearLayout fragmentProfileCompletedCoursesContainer = rootView.findViewById(id);
      if (fragmentProfileCompletedCoursesContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_connectwith_container;
      // Unlike its neighbouring containers, this one must be a RelativeLayout; a LinearLayout
      // under this id fails the cast here.
      RelativeLayout fragmentProfileConnectwithContainer = rootView.findViewById(id);
      if (fragmentProfileConnectwithContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_connectwith_header;
      TextView fragmentProfileConnectwithHeader = rootView.findViewById(id);
      if (fragmentProfileConnectwithHeader == null) {
        break missingId;
      }

      id = R.id.fragment_profile_delete_account;
      TextView fragmentProfileDeleteAccount = rootView.findViewById(id);
      if (fragmentProfileDeleteAccount == null) {
        break missingId;
      }

      id = R.id.fragment_profile_mymaterial_container;
      LinearLayout fragmentProfileMymaterialContainer = rootView.findViewById(id);
      if (fragmentProfileMymaterialContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_mymaterial_header;
      TextView fragmentProfileMymaterialHeader = rootView.findViewById(id);
      if (fragmentProfileMymaterialHeader == null) {
        break missingId;
      }

      id = R.id.fragment_profile_mymaterial_scroll_container;
      LinearLayout fragmentProfileMymaterialScrollContainer = rootView.findViewById(id);
      if (fragmentProfileMymaterialScrollContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_container;
      LinearLayout fragmentProfileMyselfContainer = rootView.findViewById(id);
      if (fragmentProfileMyselfContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_dateofbirth;
      AppCompatTextView fragmentProfileMyselfDateofbirth = rootView.findViewById(id);
      if (fragmentProfileMyselfDateofbirth == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_dateofbirth_container;
      LinearLayout fragmentProfileMyselfDateofbirthContainer = rootView.findViewById(id);
      if (fragmentProfileMyselfDateofbirthContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_gender;
      AppCompatTextView fragmentProfileMyselfGender = rootView.findViewById(id);
      if (fragmentProfileMyselfGender == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_gender_container;
      LinearLayout fragmentProfileMyselfGenderContainer = rootView.findViewById(id);
      if (fragmentProfileMyselfGenderContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_header;
      TextView fragmentProfileMyselfHeader = rootView.findViewById(id);
      if (fragmentProfileMyselfHeader == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_height;
      AppCompatTextView fragmentProfileMyselfHeight = rootView.findViewById(id);
      if (fragmentProfileMyselfHeight == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_height_container;
      LinearLayout fragmentProfileMyselfHeightContainer = rootView.findViewById(id);
      if (fragmentProfileMyselfHeightContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_maingoal;
      AppCompatTextView fragmentProfileMyselfMaingoal = rootView.findViewById(id);
      if (fragmentProfileMyselfMaingoal == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_maingoal_container;
      LinearLayout fragmentProfileMyselfMaingoalContainer = rootView.findViewById(id);
      if (fragmentProfileMyselfMaingoalContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_secondgoal;
      AppCompatTextView fragmentProfileMyselfSecondgoal = rootView.findViewById(id);
      if (fragmentProfileMyselfSecondgoal == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_secondgoal_container;
      LinearLayout fragmentProfileMyselfSecondgoalContainer = rootView.findViewById(id);
      if (fragmentProfileMyselfSecondgoalContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_weight;
      AppCompatTextView fragmentProfileMyselfWeight = rootView.findViewById(id);
      if (fragmentProfileMyselfWeight == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_weight_container;
      LinearLayout fragmentProfileMyselfWeightContainer = rootView.findViewById(id);
      if (fragmentProfileMyselfWeightContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_workoutplace;
      AppCompatTextView fragmentProfileMyselfWorkoutplace = rootView.findViewById(id);
      if (fragmentProfileMyselfWorkoutplace == null) {
        break missingId;
      }

      id = R.id.fragment_profile_myself_workoutplace_container;
      LinearLayout fragmentProfileMyselfWorkoutplaceContainer = rootView.findViewById(id);
      if (fragmentProfileMyselfWorkoutplaceContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_privacy_policy;
      TextView fragmentProfilePrivacyPolicy = rootView.findViewById(id);
      if (fragmentProfilePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.fragment_profile_statistics_header;
      TextView fragmentProfileStatisticsHeader = rootView.findViewById(id);
      if (fragmentProfileStatisticsHeader == null) {
        break missingId;
      }

      id = R.id.fragment_profile_terms_of_use;
      TextView fragmentProfileTermsOfUse = rootView.findViewById(id);
      if (fragmentProfileTermsOfUse == null) {
        break missingId;
      }

      id = R.id.fragment_profile_time;
      AppCompatTextView fragmentProfileTime = rootView.findViewById(id);
      if (fragmentProfileTime == null) {
        break missingId;
      }

      id = R.id.fragment_profile_time_average;
      AppCompatTextView fragmentProfileTimeAverage = rootView.findViewById(id);
      if (fragmentProfileTimeAverage == null) {
        break missingId;
      }

      id = R.id.fragment_profile_time_average_container;
      LinearLayout fragmentProfileTimeAverageContainer = rootView.findViewById(id);
      if (fragmentProfileTimeAverageContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_time_container;
      LinearLayout fragmentProfileTimeContainer = rootView.findViewById(id);
      if (fragmentProfileTimeContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_user_image;
      CircleImageView fragmentProfileUserImage = rootView.findViewById(id);
      if (fragmentProfileUserImage == null) {
        break missingId;
      }

      id = R.id.fragment_profile_user_image_circle;
      ImageView fragmentProfileUserImageCircle = rootView.findViewById(id);
      if (fragmentProfileUserImageCircle == null) {
        break missingId;
      }

      // A TextView is enough here; an AppCompatTextView under this id also passes, since it
      // extends TextView.
      id = R.id.fragment_profile_user_name;
      TextView fragmentProfileUserName = rootView.findViewById(id);
      if (fragmentProfileUserName == null) {
        break missingId;
      }

      id = R.id.fragment_profile_workouts;
      AppCompatTextView fragmentProfileWorkouts = rootView.findViewById(id);
      if (fragmentProfileWorkouts == null) {
        break missingId;
      }

      // Last check; reaching the return below means all thirty-seven lookups returned non-null.
      id = R.id.fragment_profile_workouts_container;
      LinearLayout fragmentProfileWorkoutsContainer = rootView.findViewById(id);
      if (fragmentProfileWorkoutsContainer == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A tree whose root is not a
      // ScrollView but holds all the ids therefore fails here with ClassCastException rather than
      // with the missing-view message.
      return new FragmentProfileBinding((ScrollView) rootView, fragmentProfileChangePassword,
          fragmentProfileCompletedCourses, fragmentProfileCompletedCoursesContainer,
          fragmentProfileConnectwithContainer, fragmentProfileConnectwithHeader,
          fragmentProfileDeleteAccount, fragmentProfileMymaterialContainer,
          fragmentProfileMymaterialHeader, fragmentProfileMymaterialScrollContainer,
          fragmentProfileMyselfContainer, fragmentProfileMyselfDateofbirth,
          fragmentProfileMyselfDateofbirthContainer, fragmentProfileMyselfGender,
          fragmentProfileMyselfGenderContainer, fragmentProfileMyselfHeader,
          fragmentProfileMyselfHeight, fragmentProfileMyselfHeightContainer,
          fragmentProfileMyselfMaingoal, fragmentProfileMyselfMaingoalContainer,
          fragmentProfileMyselfSecondgoal, fragmentProfileMyselfSecondgoalContainer,
          fragmentProfileMyselfWeight, fragmentProfileMyselfWeightContainer,
          fragmentProfileMyselfWorkoutplace, fragmentProfileMyselfWorkoutplaceContainer,
          fragmentProfilePrivacyPolicy, fragmentProfileStatisticsHeader, fragmentProfileTermsOfUse,
          fragmentProfileTime, fragmentProfileTimeAverage, fragmentProfileTimeAverageContainer,
          fragmentProfileTimeContainer, fragmentProfileUserImage, fragmentProfileUserImageCircle,
          fragmentProfileUserName, fragmentProfileWorkouts, fragmentProfileWorkoutsContainer);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // com.caldevik.app:id/fragment_profile_time when that view is absent. This local can share
    // the block label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always one of the values assigned above, and the
    // message names exactly one view: the first missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
