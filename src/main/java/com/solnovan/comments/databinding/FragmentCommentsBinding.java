/*
 * Binds the comments screen layout: a fragment host, a progress bar, the comment list, a
 * FrameLayout container, an overlay and an included empty-state block. bind finds the six children
 * by literal ID and binds the include through IncludeCommentsNoContentBinding.bind. The lookup
 * order differs from the field order, and the root is cast to ConstraintLayout only after every
 * lookup has succeeded.
 */
package com.solnovan.comments.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child FrameLayout found by ID, not the root, unlike the container fields in other bindings.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  /**
   * A nested binding for the included empty-state layout; its views are reached through this
   * object.
   */
  @NonNull
  public final IncludeCommentsNoContentBinding noContent;

  /**
   * Plain View, so any view class at its ID is accepted.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progress;

  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RecyclerView commentsRecyclerView,
          @NonNull IncludeCommentsNoContentBinding noContent, @NonNull View overlay,
          @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.commentsRecyclerView = commentsRecyclerView;
    this.noContent = noContent;
    this.overlay = overlay;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run fragmentContainer, progress, commentsRecyclerView, container, overlay,
      // noContent; if both progress and overlay are absent, the message names progress because it
      // is checked first.
      id = -2063335412;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = -2063335405;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = -2063335404;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = -2063335401;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = -2063335389;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = -2063335384;
      View noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }
      // IncludeCommentsNoContentBinding.bind casts this view to LinearLayoutCompat and does its
      // own lookups, so it can throw ClassCastException or name one of its own views; both
      // propagate past the labeled block.
      IncludeCommentsNoContentBinding bindingNoContent =
          IncludeCommentsNoContentBinding.bind(noContent);

      // The root cast happens here, so a wrong root type is noticed only after all children were
      // found.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, container, fragmentContainer,
          commentsRecyclerView, bindingNoContent, overlay, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
