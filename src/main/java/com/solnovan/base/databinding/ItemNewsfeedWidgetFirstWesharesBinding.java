/*
 * Binds a CardView item to a caption text and two ShapeableImageViews, a merchant logo and a
 * larger shaped image. bind looks up caption, merchantLogo and the shaped image in that order, and
 * returns a binding only when all three exist. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class ItemNewsfeedWidgetFirstWesharesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ShapeableImageView merchantLogo;

  /**
   * Found under the id shapeableImageView, not shapeableImage, so that longer name is the one
   * shown if this view is missing.
   */
  @NonNull
  public final ShapeableImageView shapeableImage;

  private ItemNewsfeedWidgetFirstWesharesBinding(@NonNull CardView rootView,
      @NonNull TextView caption, @NonNull ShapeableImageView merchantLogo,
      @NonNull ShapeableImageView shapeableImage) {
    this.rootView = rootView;
    this.caption = caption;
    this.merchantLogo = merchantLogo;
    this.shapeableImage = shapeableImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetFirstWesharesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Given a layout with caption and merchantLogo but no shapeableImageView, the third lookup
    // returns null, id holds the shapeableImageView constant, and the break leads to the
    // exception.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.merchantLogo;
      ShapeableImageView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      // This is the only id here whose name differs from its field. Keep both names in mind when
      // matching the view to the layout.
      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups succeed.
      return new ItemNewsfeedWidgetFirstWesharesBinding((CardView) rootView, caption, merchantLogo,
          shapeableImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
