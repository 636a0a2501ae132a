/*
 * Binds a recent-searches section rooted in a LinearLayoutCompat, exposed both by getRoot and as
 * contentLayout, with a TextView and a RecyclerView found by id. bind checks the TextView, casts
 * the root, then checks the RecyclerView, and throws a NullPointerException naming the first
 * missing id.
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

/** View binding for widget_recent_searches */
public final class WidgetRecentSearchesBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  /**
   * Filled from the id recentSearchesClear.
   */
  @NonNull public final TextView container;

  @NonNull public final LinearLayoutCompat contentLayout;

  @NonNull public final RecyclerView recyclerView;

  private WidgetRecentSearchesBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull TextView container,
      @NonNull LinearLayoutCompat contentLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecentSearchesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recentSearchesClear;
      TextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast between the two lookups: if the TextView is missing the named error wins, otherwise a
      // wrong root type throws ClassCastException before the RecyclerView is checked.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;
      id = R.id.recentSearchesRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new WidgetRecentSearchesBinding((LinearLayoutCompat) rootView, container,
          contentLayout, recyclerView);
    }
    // Example: without recentSearchesRecycler, id holds that id and the message ends in
    // id/recentSearchesRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
