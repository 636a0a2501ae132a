/*
 * Binds the views of a product preview row whose root is the custom view WidgetProductPreview: an
 * arrow image, an inner ConstraintLayout, an image with a MaterialCardView container, and price
 * and title text. bind resolves the six children in order and stops at the first missing id with a
 * NullPointerException naming it. Otherwise it casts the root to WidgetProductPreview and builds
 * the binding. productPreviewImage is typed as Fresco's SimpleDraweeView rather than a plain
 * ImageView.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;
import com.solnovan.ui.views.WidgetProductPreview;

/** View binding for widget_product_preview */
public final class WidgetProductPreviewBinding implements ViewBinding {
  /**
   * getRoot returns this custom type, so callers reach WidgetProductPreview members without a
   * cast.
   */
  @NonNull private final WidgetProductPreview rootView;

  @NonNull public final ImageView arrowImage;

  /**
   * A ConstraintLayout found below the root by the id productItem, separate from the root itself.
   */
  @NonNull public final ConstraintLayout productItem;

  @NonNull public final SimpleDraweeView productPreviewImage;

  @NonNull public final MaterialCardView productPreviewImageContainer;

  @NonNull public final TextView productPreviewPrice;

  @NonNull public final AppCompatTextView productPreviewTitle;

  private WidgetProductPreviewBinding(
      @NonNull WidgetProductPreview rootView,
      @NonNull ImageView arrowImage,
      @NonNull ConstraintLayout productItem,
      @NonNull SimpleDraweeView productPreviewImage,
      @NonNull MaterialCardView productPreviewImageContainer,
      @NonNull TextView productPreviewPrice,
      @NonNull AppCompatTextView productPreviewTitle) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.productItem = productItem;
    this.productPreviewImage = productPreviewImage;
    this.productPreviewImageContainer = productPreviewImageContainer;
    this.productPreviewPrice = productPreviewPrice;
    this.productPreviewTitle = productPreviewTitle;
  }

  @Override
  @NonNull
  public WidgetProductPreview getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductPreviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup so that, on any break, it names the view that was not
    // found.
    missingId: {
      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.productItem;
      // findChildViewById only searches below the root, so productItem must be a descendant; a
      // root carrying this id would not match.
      ConstraintLayout productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }

      id = R.id.productPreviewImage;
      SimpleDraweeView productPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewImage == null) {
        break missingId;
      }

      id = R.id.productPreviewImageContainer;
      MaterialCardView productPreviewImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewImageContainer == null) {
        break missingId;
      }

      id = R.id.productPreviewPrice;
      TextView productPreviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewPrice == null) {
        break missingId;
      }

      id = R.id.productPreviewTitle;
      AppCompatTextView productPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewTitle == null) {
        break missingId;
      }

      // The cast to WidgetProductPreview happens last; if the root is some other view, this throws
      // ClassCastException after all six lookups have passed.
      return new WidgetProductPreviewBinding((WidgetProductPreview) rootView, arrowImage,
          productItem, productPreviewImage, productPreviewImageContainer, productPreviewPrice,
          productPreviewTitle);
    }
    // Example: a layout lacking productPreviewPrice leaves id at R.id.productPreviewPrice, so the
    // message ends with id/productPreviewPrice and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
