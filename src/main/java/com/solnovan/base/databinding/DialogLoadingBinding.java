/*
 * Binds a RelativeLayout root to a ProgressBar and a LinearLayout found by id. Bind throws a
 * NullPointerException naming whichever of the two is absent first.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressFrame;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress,
      @NonNull LinearLayout progressFrame) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressFrame = progressFrame;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // progress is checked before progressFrame, so when both are missing the message names
    // progress.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressFrame;
      LinearLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new DialogLoadingBinding((RelativeLayout) rootView, progress, progressFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
