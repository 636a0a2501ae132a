/*
 * Binds the upload-post step layout: four LinearLayoutCompat sections and two guidelines under a
 * FrameLayout root. bind finds the sections in id order from first_section to fourth_section, then
 * the guidelines. It builds the binding only after all six are present. The first absent view ends
 * the search and triggers an exception carrying that view's resource name.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

public final class FragmentStepContentUploadPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat firstSection;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final LinearLayoutCompat fourthSection;

  @NonNull
  public final LinearLayoutCompat secondSection;

  @NonNull
  public final LinearLayoutCompat fromInstagram;

  @NonNull
  public final Guideline topGuideline;

  private FragmentStepContentUploadPostBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat firstSection, @NonNull LinearLayoutCompat secondSection,
      @NonNull LinearLayoutCompat fromInstagram, @NonNull LinearLayoutCompat fourthSection,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.fromInstagram = fromInstagram;
    this.fourthSection = fourthSection;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepContentUploadPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All four sections share one type, as do the two guidelines, so the id-to-field pairing in
      // these lookups is the only thing that keeps each field on the right view.
      id = R.id.first_section;
      LinearLayoutCompat firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.second_section;
      LinearLayoutCompat secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      // The third section is stored as fromInstagram, while the other sections keep ordinal names.
      id = R.id.third_section;
      LinearLayoutCompat fromInstagram = ViewBindings.findChildViewById(rootView, id);
      if (fromInstagram == null) {
        break missingId;
      }

      id = R.id.fourth_section;
      LinearLayoutCompat fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      // topGuideline maps to first_guideline and bottomGuideline to second_guideline. For example,
      // if only second_guideline is absent, the four sections and topGuideline are found and the
      // error names second_guideline.
      id = R.id.first_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new FragmentStepContentUploadPostBinding((FrameLayout) rootView, firstSection,
          secondSection, fromInstagram, fourthSection, topGuideline, bottomGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
