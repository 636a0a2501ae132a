/*
 * Wraps a NestedScrollView root with typed references to its container, title, option
 * RecyclerView, description and submit button. bind finds each child by id in order and throws
 * naming the first one missing, so a returned instance never holds a null field.
 */
package com.solnovan.native_auth.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.native_auth.R;

public final class FragmentRegisterGenderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Filled from R.id.options_list rather than an id matching the field name, so a layout must use
   * that id for this list.
   */
  @NonNull
  public final RecyclerView genderRecycler;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button submitButton;

  /**
   * The root itself, cast in bind, and therefore identical to rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentRegisterGenderBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView titleView,
      @NonNull RecyclerView genderRecycler, @NonNull TextView descriptionView,
      @NonNull Button submitButton, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.genderRecycler = genderRecycler;
    this.descriptionView = descriptionView;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root must be a NestedScrollView containing all five ids. The lookup order (container,
   * title, list, description, submit) decides which id the error names when several are missing.
   */
  @NonNull
  public static FragmentRegisterGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return, so the throw is reached only with id set to the failed
    // lookup.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.gender_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.options_list;
      RecyclerView genderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (genderRecycler == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.gender_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentRegisterGenderBinding((NestedScrollView) rootView, containerLayout,
          titleView, genderRecycler, descriptionView, submitButton, scrollView);
    }
    // Example: if gender_title_view is absent, the container lookup succeeds, the title lookup
    // breaks, and the message names gender_title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
