/*
 * Binds a FrameLayout-rooted layout holding a single ProgressBar. bind finds the bar by id, throws
 * a NullPointerException naming that id if it is absent, and otherwise pairs it with the root,
 * which getRoot returns.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class LazyLoadingProgressItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  private LazyLoadingProgressItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LazyLoadingProgressItemBinding bind(@NonNull View rootView) {
    int id = R.id.progress;
    // The local is named progressBar but is stored in the progress field.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    return new LazyLoadingProgressItemBinding((FrameLayout) rootView, progressBar);
  }
}
