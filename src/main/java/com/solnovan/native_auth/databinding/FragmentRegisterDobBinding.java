/*
 * Binds a NestedScrollView-rooted view tree with a title, a subtitle, a container, a layout and
 * edit-text pair for each of day, month and year, and a submit button. bind finds each child by id
 * in a fixed order and passes them to the private constructor. It throws on the first missing id,
 * so every field of a returned instance is non-null.
 */
package com.solnovan.native_auth.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.native_auth.R;

public final class FragmentRegisterDobBinding implements ViewBinding {
  /**
   * Same object as scrollView; both come from casting the view given to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextInputLayout dayLayout;

  @NonNull
  public final TextInputEditText dayInput;

  @NonNull
  public final TextInputLayout monthLayout;

  @NonNull
  public final TextInputEditText monthInput;

  @NonNull
  public final TextInputLayout yearLayout;

  @NonNull
  public final TextInputEditText yearInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Receives only views that bind has already found, so it stores them without checking.
   */
  private FragmentRegisterDobBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ConstraintLayout containerLayout,
      @NonNull TextInputLayout dayLayout, @NonNull TextInputEditText dayInput,
      @NonNull TextInputLayout monthLayout, @NonNull TextInputEditText monthInput,
      @NonNull TextInputLayout yearLayout, @NonNull TextInputEditText yearInput,
      @NonNull Button submitButton, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.containerLayout = containerLayout;
    this.dayLayout = dayLayout;
    this.dayInput = dayInput;
    this.monthLayout = monthLayout;
    this.monthInput = monthInput;
    this.yearLayout = yearLayout;
    this.yearInput = yearInput;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookup order is title, subtitle, container, then day, month and year, with each layout before
   * its input, then the submit button. When several ids are missing, the error names the earliest
   * in this order, so reordering the steps changes the reported id.
   */
  @NonNull
  public static FragmentRegisterDobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break from this labeled block skips the return and falls through to the throw, with id
    // holding the failed lookup's resource id.
    missingId: {
      id = R.id.dob_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.dob_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The same container_layout id is used by other bind methods in this document, but each call
      // searches only below its own root view.
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.day_layout;
      TextInputLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.day_input;
      TextInputEditText dayInput = ViewBindings.findChildViewById(rootView, id);
      if (dayInput == null) {
        break missingId;
      }

      id = R.id.month_layout;
      TextInputLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.month_input;
      TextInputEditText monthInput = ViewBindings.findChildViewById(rootView, id);
      if (monthInput == null) {
        break missingId;
      }

      id = R.id.year_layout;
      TextInputLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.year_input;
      TextInputEditText yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      id = R.id.dob_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a NestedScrollView, even though all the ids
      // above were found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentRegisterDobBinding((NestedScrollView) rootView, titleView, subtitleView,
          containerLayout, dayLayout, dayInput, monthLayout, monthInput, yearLayout, yearInput,
          submitButton, scrollView);
    }
    // Example: a tree lacking only month_input passes the first six lookups, breaks with id set to
    // R.id.month_input, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
