/*
 * Wraps a layout whose root is a ZoomableLayout and exposes two AppCompatImageView children,
 * fullscreenImage and overlayImage. bind looks them up by id in that order and throws a
 * NullPointerException naming the first one missing. Otherwise it casts the root and builds the
 * binding.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ablanco.zoomy.ZoomableLayout;
import com.solnovan.R;

public final class FragmentFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ZoomableLayout rootView;

  @NonNull
  public final AppCompatImageView fullscreenImage;

  @NonNull
  public final AppCompatImageView overlayImage;

  private FragmentFullscreenImageBinding(@NonNull ZoomableLayout rootView,
      @NonNull AppCompatImageView fullscreenImage, @NonNull AppCompatImageView overlayImage) {
    this.rootView = rootView;
    this.fullscreenImage = fullscreenImage;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public ZoomableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenImageBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      id = R.id.fullscreen_image;
      AppCompatImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      // This id is overlayImage while the first one is fullscreen_image, so the two ids follow
      // different naming styles and each must match the layout exactly.
      id = R.id.overlayImage;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      return new FragmentFullscreenImageBinding((ZoomableLayout) rootView, fullscreenImage,
          overlayImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
