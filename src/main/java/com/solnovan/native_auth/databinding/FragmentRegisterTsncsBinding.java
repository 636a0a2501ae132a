/*
 * Gives typed access to the views of the fragment_register_tsncs layout: a container, two
 * checkboxes, a continue button and title and body text under a NestedScrollView root. inflate
 * creates the layout and delegates to bind. bind finds each child by id and throws naming the
 * first missing one, so both entry points yield either a complete binding or an exception.
 */
package com.solnovan.native_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.native_auth.R;

public final class FragmentRegisterTsncsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from R.id.marketing_checkbox, so the field and id names differ.
   */
  @NonNull
  public final CheckBox opsCheckBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bodyView;

  private FragmentRegisterTsncsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CheckBox acceptCheckBox,
      @NonNull Button continueButton, @NonNull NestedScrollView scrollView,
      @NonNull CheckBox opsCheckBox, @NonNull TextView titleView,
      @NonNull TextView bodyView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.acceptCheckBox = acceptCheckBox;
    this.continueButton = continueButton;
    this.scrollView = scrollView;
    this.opsCheckBox = opsCheckBox;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false, so parent only supplies layout parameters at that
   * step. When asked, it then adds the root to parent itself, so the view is attached before bind
   * runs, and the returned binding wraps that same root.
   */
  @NonNull
  public static FragmentRegisterTsncsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_tsncs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterTsncsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break skips the return and lands on the throw, with id still set to the lookup that
    // returned null.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.accept_checkbox;
      CheckBox acceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast sits between the continue button and checkbox lookups, so a root of the wrong
      // type raises ClassCastException before the three later ids are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.marketing_checkbox;
      CheckBox opsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (opsCheckBox == null) {
        break missingId;
      }

      id = R.id.tsncs_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.body_view;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      return new FragmentRegisterTsncsBinding((NestedScrollView) rootView, containerLayout,
          acceptCheckBox, continueButton, scrollView, opsCheckBox, titleView, bodyView);
    }
    // Example: if only body_view is missing, every earlier lookup succeeds, id ends as
    // R.id.body_view, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
