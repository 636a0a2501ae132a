/*
 * Binds a ConstraintLayout section holding a title, a see-more text, a RecyclerView and an
 * included empty-state layout. bind finds each child by id in order. It passes the included
 * layout's view to WidgetEmptyFavoriteRetailersBinding.bind, so the section exposes a nested
 * binding rather than a plain View. The first absent id stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.TextViewWithImages;

public final class ItemDiscoverRetailersSectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a view. Reach the included root through its getRoot method and its
   * children through its own fields.
   */
  @NonNull
  public final WidgetEmptyFavoriteRetailersBinding emptyFavorites;

  @NonNull
  public final RecyclerView retailerSectionRecyclerview;

  @NonNull
  public final TextViewWithImages retailersCategoryTitle;

  @NonNull
  public final TextView seeMore;

  private ItemDiscoverRetailersSectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetEmptyFavoriteRetailersBinding emptyFavorites,
      @NonNull RecyclerView retailerSectionRecyclerview,
      @NonNull TextViewWithImages retailersCategoryTitle, @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.emptyFavorites = emptyFavorites;
    this.retailerSectionRecyclerview = retailerSectionRecyclerview;
    this.retailersCategoryTitle = retailersCategoryTitle;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverRetailersSectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.emptyFavorites;
      View emptyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavorites == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the three later lookups.
      // Anything it throws propagates out of this method before those ids are checked.
      WidgetEmptyFavoriteRetailersBinding binding_emptyFavorites = WidgetEmptyFavoriteRetailersBinding.bind(emptyFavorites);

      id = R.id.retailerSectionRecyclerview;
      RecyclerView retailerSectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (retailerSectionRecyclerview == null) {
        break missingId;
      }

      id = R.id.retailersCategoryTitle;
      TextViewWithImages retailersCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailersCategoryTitle == null) {
        break missingId;
      }

      id = R.id.seeMore;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all four children are resolved. A root of another
      // type fails here with a ClassCastException.
      return new ItemDiscoverRetailersSectionsBinding((ConstraintLayout) rootView,
          binding_emptyFavorites, retailerSectionRecyclerview, retailersCategoryTitle, seeMore);
    }
    // The id still holds the constant of the lookup that broke out, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
