/*
 * Gives typed access to a price card: four TextViews for the last update, margin, previous close
 * and price, under a CardView root. bind fills all four or throws. Nothing here sets text, so
 * callers write values into the public fields.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemNewsfeedWidgetWesharesPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView previousClose;

  @NonNull
  public final TextView price;

  private ItemNewsfeedWidgetWesharesPriceBinding(@NonNull CardView rootView,
      @NonNull TextView lastUpdated, @NonNull TextView margin, @NonNull TextView previousClose,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.lastUpdated = lastUpdated;
    this.margin = margin;
    this.previousClose = previousClose;
    this.price = price;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetWesharesPriceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookup order is lastUpdated, margin, previousClose, price. The throw reports whichever of
    // these comes first among the missing ones; for example, with margin and price both absent, it
    // names margin.
    missingId: {
      id = R.id.lastUpdated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.margin;
      TextView margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.previousClose;
      TextView previousClose = ViewBindings.findChildViewById(rootView, id);
      if (previousClose == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // All four lookups are typed TextView, so a non-TextView under any id fails with
      // ClassCastException at its assignment. The root must be a CardView for this cast.
      return new ItemNewsfeedWidgetWesharesPriceBinding((CardView) rootView, lastUpdated, margin,
          previousClose, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
