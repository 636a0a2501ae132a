/*
 * Gives typed access to the views of a layout whose root must be a CoordinatorLayout, and can be
 * built only through bind. bind looks up four children by ID in a fixed order, casts the root, and
 * then looks up the toolbar. It stops at the first absent view and throws with that ID's resource
 * name. Otherwise it passes every reference to the private constructor, which stores them in final
 * fields.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.retailer_detail.R;
import com.solnovan.ui.custom.RetailerNoteView;
import com.solnovan.ui.toolbar.RetailerSearchToolbar;

public final class ActivityRetailerDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RetailerNoteView retailerNoteContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RetailerSearchToolbar toolbarMain;

  private ActivityRetailerDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar progress,
      @NonNull RetailerNoteView retailerNoteContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RetailerSearchToolbar toolbarMain) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.retailerNoteContainer = retailerNoteContainer;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each check sets id before its lookup, so at any break id names the view just found absent.
    // For example, with frameLayout present and progressBar absent, the message names progressBar
    // and the later views are never searched.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The field retailerNoteContainer takes the view with ID noteView, and fragmentContainer
      // takes the one with ID frameLayout; the names do not match the IDs.
      id = R.id.noteView;
      RetailerNoteView retailerNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (retailerNoteContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a CoordinatorLayout
      // throws ClassCastException here instead of the missing-view error, after contentLayout was
      // found and before searchToolbar is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.searchToolbar;
      RetailerSearchToolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      return new ActivityRetailerDetailBinding((CoordinatorLayout) rootView, fragmentContainer,
          progress, retailerNoteContainer, contentLayout, coordinatorLayout, toolbarMain);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/name
    // string, so the message ends with, e.g., id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
