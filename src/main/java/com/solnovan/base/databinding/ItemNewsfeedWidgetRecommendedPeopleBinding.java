/*
 * Wraps a card layout whose only required child is a RecyclerView, giving callers the card root
 * and the list as typed fields. The constructor is private, so bind is the only way to build one.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemNewsfeedWidgetRecommendedPeopleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  private ItemNewsfeedWidgetRecommendedPeopleBinding(@NonNull CardView rootView,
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
  public static ItemNewsfeedWidgetRecommendedPeopleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared throw below. Here
    // id holds R.id.recycler, so the message ends with that id's resource name in
    // package:id/recycler form.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView, even when the
      // recycler was found.
      return new ItemNewsfeedWidgetRecommendedPeopleBinding((CardView) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
