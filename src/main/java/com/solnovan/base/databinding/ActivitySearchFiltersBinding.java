/*
 * Holds typed references to an apply button, a save button, a fragment container and a button
 * toolbar under a LinearLayoutCompat root. Only bind is offered. It finds the four children by id
 * in a fixed order, wraps the toolbar in a ToolbarButtonBinding, and throws a NullPointerException
 * naming the first missing id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ActivitySearchFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button saveFiltersBtn;

  @NonNull
  public final ToolbarButtonBinding toolbar;

  private ActivitySearchFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button applyFiltersButton, @NonNull FrameLayout fragmentContainer,
      @NonNull Button saveFiltersBtn, @NonNull ToolbarButtonBinding toolbar) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.fragmentContainer = fragmentContainer;
    this.saveFiltersBtn = saveFiltersBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      // applyFiltersButton spells out the Btn suffix of its id applyFiltersBtn; saveFiltersBtn
      // keeps the name of its id.
      id = R.id.applyFiltersBtn;
      Button applyFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      // fragment_container is checked between the two buttons, so if both it and saveFiltersBtn
      // are absent the error names fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.saveFiltersBtn;
      Button saveFiltersBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveFiltersBtn == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View. ToolbarButtonBinding.bind then binds its inner
      // views, and the result is stored in the toolbar field.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarButtonBinding binding_toolbar = ToolbarButtonBinding.bind(toolbar);

      // The LinearLayoutCompat cast happens after all four lookups, so a missing view is reported
      // before a wrong root type.
      return new ActivitySearchFiltersBinding((LinearLayoutCompat) rootView, applyFiltersButton,
          fragmentContainer, saveFiltersBtn, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
