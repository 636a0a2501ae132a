/*
 * Binds a ConstraintLayout-rooted layout containing a recycler, a swipe-refresh view and two
 * included sub-layouts. bind uses the root as container and looks up the recycler and the swipe
 * view. It then finds the view for each sub-layout and wraps it with that sub-layout's own bind,
 * so those two fields hold bindings rather than views. Any missing id throws with its resource
 * name.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.StyleableSwipeRefreshLayout;

public final class FragmentSearchAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StyleableSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WidgetNoContentGreyBinding widgetNoContent;

  @NonNull
  public final WidgetRecentSearchesBinding widgetRecentSearches;

  private FragmentSearchAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull StyleableSwipeRefreshLayout swipeRefresh,
      @NonNull WidgetNoContentGreyBinding widgetNoContent,
      @NonNull WidgetRecentSearchesBinding widgetRecentSearches) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.widgetNoContent = widgetNoContent;
    this.widgetRecentSearches = widgetRecentSearches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root class fails first with a
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      StyleableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The id is widgetNocontent while the field is widgetNoContent. Searches for the resource
      // must use the id's own spelling.
      id = R.id.widgetNocontent;
      // Looked up as a plain View, because it is only handed to the nested bind below.
      View widgetNoContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetNoContent == null) {
        break missingId;
      }
      // Runs before the recent-searches lookup, so anything this nested bind throws comes before
      // that view is checked.
      WidgetNoContentGreyBinding binding_widgetNoContent = WidgetNoContentGreyBinding.bind(widgetNoContent);

      id = R.id.widgetRecentSearches;
      View widgetRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecentSearches == null) {
        break missingId;
      }
      WidgetRecentSearchesBinding binding_widgetRecentSearches = WidgetRecentSearchesBinding.bind(widgetRecentSearches);

      // Receives the two nested bindings, not the raw views found above.
      return new FragmentSearchAutoCompleteBinding((ConstraintLayout) rootView, container,
          recyclerView, swipeRefresh, binding_widgetNoContent, binding_widgetRecentSearches);
    }
    // id still holds the last lookup attempted. For example, a missing recent-searches view gives
    // a name ending in id/widgetRecentSearches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
