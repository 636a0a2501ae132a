/*
 * Binds a search bar layout with a ConstraintLayout root, exposed both by getRoot and as
 * widgetSearch, plus a FrameLayout, a Material TextInputLayout, a ProgressBar and two
 * AppCompatImageButtons for clear and search. bind resolves the five children in order and only
 * then casts the root. The first missing id ends the lookup with a NullPointerException naming it.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.R;

/** View binding for widget_search */
public final class WidgetSearchBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Filled from the id frameLayout, not a frame id.
   */
  @NonNull public final FrameLayout frame;

  @NonNull public final AppCompatImageButton searchClear;

  @NonNull public final TextInputLayout searchInput;

  @NonNull public final ProgressBar searchProgress;

  @NonNull public final AppCompatImageButton searchSearch;

  /**
   * Same instance as rootView, set from the one bind argument.
   */
  @NonNull public final ConstraintLayout widgetSearch;

  private WidgetSearchBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame,
      @NonNull AppCompatImageButton searchClear,
      @NonNull TextInputLayout searchInput,
      @NonNull ProgressBar searchProgress,
      @NonNull AppCompatImageButton searchSearch,
      @NonNull ConstraintLayout widgetSearch) {
    this.rootView = rootView;
    this.frame = frame;
    this.searchClear = searchClear;
    this.searchInput = searchInput;
    this.searchProgress = searchProgress;
    this.searchSearch = searchSearch;
    this.widgetSearch = widgetSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break reports the view that failed.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.searchClear;
      AppCompatImageButton searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchSearch;
      AppCompatImageButton searchSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchSearch == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so the named missing-view error takes
      // precedence over a wrong root type.
      ConstraintLayout widgetSearch = (ConstraintLayout) rootView;
      return new WidgetSearchBinding((ConstraintLayout) rootView, frame, searchClear, searchInput,
          searchProgress, searchSearch, widgetSearch);
    }
    // Example: if searchProgress is absent but the three earlier views exist, id equals
    // R.id.searchProgress and searchSearch is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
