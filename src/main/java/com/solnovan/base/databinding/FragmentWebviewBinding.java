/*
 * Binds a FrameLayout-rooted layout made of an included progress panel and a
 * StyleableSwipeRefreshLayout. bind finds the included panel's root view and wraps it in its own
 * WidgetProgressPanelBinding, then finds the swipe container. It throws a NullPointerException
 * naming whichever id it cannot locate.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.StyleableSwipeRefreshLayout;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a nested binding rather than a View, so the panel's own children are reached through
   * this object.
   */
  @NonNull
  public final WidgetProgressPanelBinding progressPanel;

  @NonNull
  public final StyleableSwipeRefreshLayout swipeRefresh;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetProgressPanelBinding progressPanel,
      @NonNull StyleableSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressPanel = progressPanel;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressPanel;
      View progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }
      // This nested bind runs before swipeRefresh is searched, so anything it throws surfaces
      // ahead of a missing swipeRefresh.
      WidgetProgressPanelBinding binding_progressPanel = WidgetProgressPanelBinding.bind(progressPanel);

      id = R.id.swipeRefresh;
      StyleableSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((FrameLayout) rootView, binding_progressPanel, swipeRefresh
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
