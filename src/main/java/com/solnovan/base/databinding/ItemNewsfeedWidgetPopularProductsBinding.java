/*
 * Binds a CardView item whose only bound child is a RecyclerView named recycler. bind looks it up
 * and either returns a binding of the card and the list or throws a NullPointerException naming
 * that id.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemNewsfeedWidgetPopularProductsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  private ItemNewsfeedWidgetPopularProductsBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetPopularProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // With a single lookup, the error path can only see the recycler constant in id.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast to CardView follows the lookup, so a missing list is reported before any wrong
      // root type.
      return new ItemNewsfeedWidgetPopularProductsBinding((CardView) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
