/*
 * Binds a LinearLayout-rooted loading layout holding one ShimmerFrameLayout from the Shimmer
 * library. bind looks the shimmer view up by id and throws with its resource name if it is absent;
 * otherwise the root and the shimmer view are stored, and getRoot returns the root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solnovan.R;

public final class LoadingShimmerMainFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private LoadingShimmerMainFeedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingShimmerMainFeedLayoutBinding bind(@NonNull View rootView) {
    // The field is named shimmerLayout while its id is shimmer_layout_container; the lookup goes
    // by the id.
    int id = R.id.shimmer_layout_container;
    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
    if (shimmerLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LoadingShimmerMainFeedLayoutBinding((LinearLayout) rootView, shimmerLayout);
  }
}
