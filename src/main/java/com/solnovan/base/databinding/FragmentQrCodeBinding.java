/*
 * Binds a ConstraintLayout-rooted layout containing two image views. bind finds both by id and
 * throws, naming the first missing one, if either is absent. Otherwise it uses the root as both
 * rootView and container.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the cast root in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView qrLogo;

  /**
   * The parameter order differs from the field order: the root comes first and is passed again
   * last as container.
   */
  private FragmentQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrImage, @NonNull ImageView qrLogo, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.qrImage = qrImage;
    this.qrLogo = qrLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.qr_logo;
      ImageView qrLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrLogo == null) {
        break missingId;
      }

      // The container needs no lookup. A root that is not a ConstraintLayout throws a
      // ClassCastException here, after both images have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new FragmentQrCodeBinding(container, qrImage, qrLogo, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
