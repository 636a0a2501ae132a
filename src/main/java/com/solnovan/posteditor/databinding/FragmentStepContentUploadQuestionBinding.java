/*
 * Binds the upload-question step layout, a ConstraintLayout holding an icon, a nested
 * ConstraintLayout container, a question label, a Group, four row sections, three guidelines and a
 * submit button. bind tries the twelve ids in a fixed order that matches the constructor's
 * parameter order. It stops at the first missing one and throws with its resource name, so only a
 * full set reaches the private constructor. Callers then use the public final fields, which never
 * change after construction.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

public final class FragmentStepContentUploadQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final LinearLayoutCompat fourthRow;

  @NonNull
  public final ConstraintLayout aaqImageContainer;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayoutCompat fromInstagram;

  @NonNull
  public final Guideline thirdGuideline;

  private FragmentStepContentUploadQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout aaqImageContainer,
      @NonNull TextView questionText, @NonNull Group group,
      @NonNull LinearLayoutCompat firstRow, @NonNull LinearLayoutCompat secondRow,
      @NonNull LinearLayoutCompat fromInstagram, @NonNull LinearLayoutCompat fourthRow,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.group = group;
    this.iconImage = iconImage;
    this.firstGuideline = firstGuideline;
    this.firstRow = firstRow;
    this.fourthRow = fourthRow;
    this.aaqImageContainer = aaqImageContainer;
    this.questionText = questionText;
    this.secondRow = secondRow;
    this.secondGuideline = secondGuideline;
    this.submitButton = submitButton;
    this.fromInstagram = fromInstagram;
    this.thirdGuideline = thirdGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepContentUploadQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so the assignment to ImageView is an unchecked cast, and a
      // view of another type under this id throws ClassCastException. The search ends at the first
      // null, so if both icon_image and submit_button are missing, only icon_image is reported.
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.question_layout;
      // aaqImageContainer is a ConstraintLayout separate from the root. Both have the same type, so
      // mixing them up would compile.
      ConstraintLayout aaqImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (aaqImageContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // firstRow, secondRow and fromInstagram are looked up by first_section, second_section and
      // third_section, but fourthRow uses fourth_row. Renaming an id in the layout means changing
      // the matching line here.
      id = R.id.first_section;
      LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_section;
      LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_section;
      LinearLayoutCompat fromInstagram = ViewBindings.findChildViewById(rootView, id);
      if (fromInstagram == null) {
        break missingId;
      }

      // Because fourth_row breaks the section naming, a missing fourth row produces an error
      // naming fourth_row, not fourth_section.
      id = R.id.fourth_row;
      LinearLayoutCompat fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      // The three guidelines come from first_guideline, second_guideline and third_guideline. The
      // first two ids are also read by the products and upload-post bindings.
      id = R.id.first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.third_guideline;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      // submit_button is looked up last, so it is reported missing only when every earlier view
      // was found.
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root, cast to ConstraintLayout, is passed first. The rest follow the lookup order,
      // with aaqImageContainer right after iconImage.
      return new FragmentStepContentUploadQuestionBinding((ConstraintLayout) rootView, iconImage,
          aaqImageContainer, questionText, group, firstRow, secondRow, fromInstagram, fourthRow,
          firstGuideline, secondGuideline, thirdGuideline, submitButton);
    }
    // id still holds the failed lookup because each assignment comes before its null check.
    // getResourceName then expands it, for example to package:id/question_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
