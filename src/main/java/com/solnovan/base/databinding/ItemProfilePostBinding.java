/*
 * Gives typed access to a profile post card's description, product count, product image and
 * product price views. bind checks the four required children in the order they are declared. The
 * private constructor runs only once all four are found, so each public field is non-null for any
 * returned instance. Otherwise a NullPointerException names the first missing id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemProfilePostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView postProductCount;

  @NonNull
  public final AppCompatImageView postProductImage;

  @NonNull
  public final TextView postProductPrice;

  private ItemProfilePostBinding(@NonNull CardView rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView postProductCount,
      @NonNull AppCompatImageView postProductImage, @NonNull TextView postProductPrice) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.postProductCount = postProductCount;
    this.postProductImage = postProductImage;
    this.postProductPrice = postProductPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePostBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // The break skips the return, so control reaches the throw below only when a lookup failed and
    // id still holds that failing id.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.postProductCount;
      TextView postProductCount = ViewBindings.findChildViewById(rootView, id);
      if (postProductCount == null) {
        break missingId;
      }

      id = R.id.postProductImage;
      // The generic lookup result is cast to AppCompatImageView on assignment, so a view of
      // another type under this id fails with ClassCastException rather than the missing-view
      // error.
      AppCompatImageView postProductImage = ViewBindings.findChildViewById(rootView, id);
      if (postProductImage == null) {
        break missingId;
      }

      id = R.id.postProductPrice;
      TextView postProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (postProductPrice == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup. A root of another type passes
      // all four lookups and then fails with ClassCastException.
      return new ItemProfilePostBinding((CardView) rootView, descriptionTextView, postProductCount,
          postProductImage, postProductPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
