/*
 * Binds a carousel item that pairs a text view with a RecyclerView inside a LinearLayoutCompat
 * root. bind looks up browseMoreEbayProducts first and carouselRecyclerview second. It returns the
 * binding only when both exist, and otherwise throws with the first missing id's name.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemSearchEbayCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView browseMoreEbayProducts;

  @NonNull
  public final RecyclerView carouselRecyclerview;

  private ItemSearchEbayCarouselBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView browseMoreEbayProducts, @NonNull RecyclerView carouselRecyclerview) {
    this.rootView = rootView;
    this.browseMoreEbayProducts = browseMoreEbayProducts;
    this.carouselRecyclerview = carouselRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEbayCarouselBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // If the text view is missing, the RecyclerView is never looked up and the error names only
    // the text view's id.
    missingId: {
      id = R.id.browseMoreEbayProducts;
      TextView browseMoreEbayProducts = ViewBindings.findChildViewById(rootView, id);
      if (browseMoreEbayProducts == null) {
        break missingId;
      }

      id = R.id.carouselRecyclerview;
      RecyclerView carouselRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerview == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat passes both lookups and then fails this cast with
      // ClassCastException.
      return new ItemSearchEbayCarouselBinding((LinearLayoutCompat) rootView,
          browseMoreEbayProducts, carouselRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
