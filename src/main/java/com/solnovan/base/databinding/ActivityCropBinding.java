/*
 * Holds typed references to the views of a crop layout: cancel and crop buttons, a CropImageView
 * from the canhub cropper library, two rotate icons and a progress panel, under a
 * CoordinatorLayout root. Only bind is offered, so the layout must be inflated elsewhere and its
 * root passed in. bind finds the six children by id in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShapeableImageView cancelButton;

  @NonNull
  public final ShapeableImageView cropButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ShapeableImageView rotateLeftIcon;

  @NonNull
  public final ShapeableImageView rotateRightIcon;

  @NonNull
  public final FrameLayout progressPanel;

  private ActivityCropBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeableImageView cancelButton, @NonNull ShapeableImageView cropButton,
      @NonNull CropImageView cropImageView, @NonNull ShapeableImageView rotateLeftIcon,
      @NonNull ShapeableImageView rotateRightIcon, @NonNull FrameLayout progressPanel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cropButton = cropButton;
    this.cropImageView = cropImageView;
    this.rotateLeftIcon = rotateLeftIcon;
    this.rotateRightIcon = rotateRightIcon;
    this.progressPanel = progressPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      // Field names differ from their ids here: cancelButton is found by cancel and cropButton by
      // crop.
      id = R.id.cancel;
      ShapeableImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.crop;
      ShapeableImageView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      // If the view with this id is of another class, the assignment throws ClassCastException,
      // because findChildViewById casts its result to the declared type.
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // rotateLeftIcon and rotateRightIcon come from the ids icRotateLeft and icRotateRight.
      id = R.id.icRotateLeft;
      ShapeableImageView rotateLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeftIcon == null) {
        break missingId;
      }

      id = R.id.icRotateRight;
      ShapeableImageView rotateRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateRightIcon == null) {
        break missingId;
      }

      id = R.id.progressPanel;
      FrameLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all six lookups succeed, so a missing
      // view is reported before a wrong root type.
      return new ActivityCropBinding((CoordinatorLayout) rootView, cancelButton, cropButton,
          cropImageView, rotateLeftIcon, rotateRightIcon, progressPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
