/*
 * Binds a layout rooted at the app's PostFrameLayout, holding two image views and a FrameLayout
 * that are found by id. bind looks up the two images, takes the root itself as the postFrame
 * field, then looks up the FrameLayout, throwing with the resource name of the first id not found.
 * getRoot and postFrame therefore return the same object.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.PostFrameLayout;

public final class PanelPostQuestionBinding implements ViewBinding {
  @NonNull
  private final PostFrameLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView captionImage;

  /**
   * Refers to the root view, not a child; bind sets it by casting rootView.
   */
  @NonNull
  public final PostFrameLayout postFrame;

  @NonNull
  public final FrameLayout mediaZoomableFrame;

  private PanelPostQuestionBinding(@NonNull PostFrameLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView captionImage,
      @NonNull PostFrameLayout postFrame, @NonNull FrameLayout mediaZoomableFrame) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.captionImage = captionImage;
    this.postFrame = postFrame;
    this.mediaZoomableFrame = mediaZoomableFrame;
  }

  @Override
  @NonNull
  public PostFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPostQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is assigned only for real lookups, so the error can name only one of the three child ids.
    missingId: {
      id = R.id.postAaqBackground;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.postAaqCaption;
      AppCompatImageView captionImage = ViewBindings.findChildViewById(rootView, id);
      if (captionImage == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, throwing ClassCastException if it is
      // not a PostFrameLayout.
      PostFrameLayout postFrame = (PostFrameLayout) rootView;

      id = R.id.postAaqMediaZoomableFrame;
      FrameLayout mediaZoomableFrame = ViewBindings.findChildViewById(rootView, id);
      if (mediaZoomableFrame == null) {
        break missingId;
      }

      return new PanelPostQuestionBinding((PostFrameLayout) rootView, backgroundImage, captionImage,
          postFrame, mediaZoomableFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
