/*
 * Binds a color item: a ShapeableImageView inside a FrameLayout root. bind needs only color_image,
 * because colorFrame is the root itself. Only one lookup can fail, so the exception can only name
 * color_image.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.posteditor.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, exposed publicly while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final FrameLayout colorFrame;

  @NonNull
  public final ShapeableImageView colorImage;

  private ItemColorBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView colorImage,
      @NonNull FrameLayout colorFrame) {
    this.rootView = rootView;
    this.colorFrame = colorFrame;
    this.colorImage = colorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_image;
      ShapeableImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      // Both casts of the root yield one reference. A root that is not a FrameLayout throws
      // ClassCastException here, before the constructor runs.
      FrameLayout colorFrame = (FrameLayout) rootView;

      return new ItemColorBinding((FrameLayout) rootView, colorImage, colorFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
