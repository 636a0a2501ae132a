/*
 * Binds a ConstraintLayout-rooted layout holding a swipe-refresh view, a no-content frame and its
 * text, a progress bar and two recycler views. bind checks each view by id in a fixed order and
 * throws a NullPointerException naming the first one absent. Otherwise it casts the root and
 * passes all six views to the private constructor. The stored references then stay fixed for the
 * life of the binding.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.StyleableSwipeRefreshLayout;

public final class FragmentRetailersListBinding implements ViewBinding {
  /**
   * Returned from getRoot as a ConstraintLayout. No public field exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StyleableSwipeRefreshLayout retailerSwipeRefresh;

  @NonNull
  public final FrameLayout retailersNoContent;

  @NonNull
  public final TextView retailersNoContentText;

  @NonNull
  public final ProgressBar retailersProgressPanel;

  @NonNull
  public final RecyclerView retailersRecycler;

  @NonNull
  public final RecyclerView sectionsRecycler;

  /**
   * Only stores references; every null check has already happened in bind.
   */
  private FragmentRetailersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyleableSwipeRefreshLayout retailerSwipeRefresh,
      @NonNull FrameLayout retailersNoContent, @NonNull TextView retailersNoContentText,
      @NonNull ProgressBar retailersProgressPanel, @NonNull RecyclerView retailersRecycler,
      @NonNull RecyclerView sectionsRecycler) {
    this.rootView = rootView;
    this.retailerSwipeRefresh = retailerSwipeRefresh;
    this.retailersNoContent = retailersNoContent;
    this.retailersNoContentText = retailersNoContentText;
    this.retailersProgressPanel = retailersProgressPanel;
    this.retailersRecycler = retailersRecycler;
    this.sectionsRecycler = sectionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailersListBinding bind(@NonNull View rootView) {
    // Keeps the most recent id after a break, so the message names the lookup that failed.
    int id;
    missingId: {
      // This field is retailerSwipeRefresh, singular, while the other fields start with retailers.
      // Each name matches its own id.
      id = R.id.retailerSwipeRefresh;
      StyleableSwipeRefreshLayout retailerSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (retailerSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.retailersNoContent;
      FrameLayout retailersNoContent = ViewBindings.findChildViewById(rootView, id);
      if (retailersNoContent == null) {
        break missingId;
      }

      id = R.id.retailersNoContentText;
      TextView retailersNoContentText = ViewBindings.findChildViewById(rootView, id);
      if (retailersNoContentText == null) {
        break missingId;
      }

      id = R.id.retailersProgressPanel;
      ProgressBar retailersProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (retailersProgressPanel == null) {
        break missingId;
      }

      // The two recyclers are separate views with different ids. If both are missing, only
      // retailersRecycler is reported, because it is checked first.
      id = R.id.retailersRecycler;
      RecyclerView retailersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (retailersRecycler == null) {
        break missingId;
      }

      id = R.id.sectionsRecycler;
      RecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      // The cast comes after every lookup. A root of another class throws a ClassCastException
      // instead of the missing-id error.
      return new FragmentRetailersListBinding((ConstraintLayout) rootView, retailerSwipeRefresh,
          retailersNoContent, retailersNoContentText, retailersProgressPanel, retailersRecycler,
          sectionsRecycler);
    }
    // getResourceName yields the package:type/entry name. For example, a missing progress bar
    // gives a name ending in id/retailersProgressPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
