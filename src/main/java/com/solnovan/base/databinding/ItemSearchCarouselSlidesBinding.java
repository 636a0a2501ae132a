/*
 * Binds a carousel-slides item: a LinearLayoutCompat root containing one RecyclerView. bind finds
 * carouselRecyclerview beneath the root and returns the binding. If that view is absent, it throws
 * a NullPointerException naming the id.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemSearchCarouselSlidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Exposed as the base RecyclerView type; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView carouselRecyclerview;

  private ItemSearchCarouselSlidesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView carouselRecyclerview) {
    this.rootView = rootView;
    this.carouselRecyclerview = carouselRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCarouselSlidesBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.carouselRecyclerview;
      RecyclerView carouselRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after the RecyclerView was found, so a wrong
      // root type gives ClassCastException.
      return new ItemSearchCarouselSlidesBinding((LinearLayoutCompat) rootView,
          carouselRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
