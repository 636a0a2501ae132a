/*
 * Binds an upload tile made of a FrameLayout and two ImageViews inside a ConstraintLayout root.
 * bind resolves the frame, then the image, then the icon, and builds the binding only after all
 * three are found. Otherwise it throws a NullPointerException naming the first ID that was not
 * found.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemClaimImageUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView icon;

  private ItemClaimImageUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull ImageView image, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimImageUploadBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the frame is present but the image is missing, the break leaves id at the
    // image's ID and the icon is never looked up.
    missingId: {
      id = -2096889835;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = -2096889830;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = -2096889828;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only after all three children
      // resolve.
      return new ItemClaimImageUploadBinding((ConstraintLayout) rootView, frame, image, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
