/*
 * Binds the testimonial layout to typed fields: a circular image, a name, five star images and a
 * text. inflate builds the hierarchy from the layout resource, adds it to a parent only when
 * asked, and passes the root to bind, which looks up the eight children by ID in that order. The
 * root is held only in rootView and is cast to LinearLayout at construction, after all lookups
 * pass. A missing child ends bind with a NullPointerException naming the first absent ID.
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

@SuppressWarnings("CheckResult")
public final class ViewTestimonialBinding implements ViewBinding {
  /**
   * Only reference to the root; there is no separate field for it, so getRoot() is the way to
   * reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView viewTestimonialImage;

  @NonNull
  public final AppCompatTextView viewTestimonialName;

  @NonNull
  public final AppCompatImageView viewTestimonialStars1;

  @NonNull
  public final AppCompatImageView viewTestimonialStars2;

  @NonNull
  public final AppCompatImageView viewTestimonialStars3;

  @NonNull
  public final AppCompatImageView viewTestimonialStars4;

  @NonNull
  public final AppCompatImageView viewTestimonialStars5;

  @NonNull
  public final AppCompatTextView viewTestimonialText;

  /**
   * Private; bind calls it only after all eight views are found.
   */
  private ViewTestimonialBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView viewTestimonialImage, @NonNull AppCompatTextView viewTestimonialName,
      @NonNull AppCompatImageView viewTestimonialStars1,
      @NonNull AppCompatImageView viewTestimonialStars2,
      @NonNull AppCompatImageView viewTestimonialStars3,
      @NonNull AppCompatImageView viewTestimonialStars4,
      @NonNull AppCompatImageView viewTestimonialStars5,
      @NonNull AppCompatTextView viewTestimonialText) {
    this.rootView = rootView;
    this.viewTestimonialImage = viewTestimonialImage;
    this.viewTestimonialName = viewTestimonialName;
    this.viewTestimonialStars1 = viewTestimonialStars1;
    this.viewTestimonialStars2 = viewTestimonialStars2;
    this.viewTestimonialStars3 = viewTestimonialStars3;
    this.viewTestimonialStars4 = viewTestimonialStars4;
    this.viewTestimonialStars5 = viewTestimonialStars5;
    this.viewTestimonialText = viewTestimonialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent gives the root no parent layout params, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_testimonial, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTestimonialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // No cast precedes the lookups here, so a root of another type is not rejected until the
      // constructor call below.
      id = R.id.view_testimonial_image;
      // A view with this ID that is not a CircleImageView throws ClassCastException at this
      // assignment.
      CircleImageView viewTestimonialImage = rootView.findViewById(id);
      if (viewTestimonialImage == null) {
        break missingId;
      }

      id = R.id.view_testimonial_name;
      AppCompatTextView viewTestimonialName = rootView.findViewById(id);
      if (viewTestimonialName == null) {
        break missingId;
      }

      // Star images are checked 1 to 5; e.g. with only stars_4 absent, stars 1 to 3 pass and the
      // message names view_testimonial_stars_4.
      id = R.id.view_testimonial_stars_1;
      AppCompatImageView viewTestimonialStars1 = rootView.findViewById(id);
      if (viewTestimonialStars1 == null) {
        break missingId;
      }

      id = R.id.view_testimonial_stars_2;
      AppCompatImageView viewTestimonialStars2 = rootView.findViewById(id);
      if (viewTestimonialStars2 == null) {
        break missingId;
      }

      id = R.id.view_testimonial_stars_3;
      AppCompatImageView viewTestimonialStars3 = rootView.findViewById(id);
      if (viewTestimonialStars3 == null) {
        break missingId;
      }

      id = R.id.view_testimonial_stars_4;
      AppCompatImageView viewTestimonialStars4 = rootView.findViewById(id);
      if (viewTestimonialStars4 == null) {
        break missingId;
      }

      id = R.id.view_testimonial_stars_5;
      AppCompatImageView viewTestimonialStars5 = rootView.findViewById(id);
      if (viewTestimonialStars5 == null) {
        break missingId;
      }

      id = R.id.view_testimonial_text;
      AppCompatTextView viewTestimonialText = rootView.findViewById(id);
      if (viewTestimonialText == null) {
        break missingId;
      }

      // The LinearLayout cast is done here, after all lookups; a root of another type throws
      // ClassCastException even when every child exists.
      return new ViewTestimonialBinding((LinearLayout) rootView, viewTestimonialImage,
          viewTestimonialName, viewTestimonialStars1, viewTestimonialStars2, viewTestimonialStars3,
          viewTestimonialStars4, viewTestimonialStars5, viewTestimonialText);
    }
    // id holds the ID that failed. getResourceName gives the full name for the message, e.g.
    // "com.caldevik.app:id/view_testimonial_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
