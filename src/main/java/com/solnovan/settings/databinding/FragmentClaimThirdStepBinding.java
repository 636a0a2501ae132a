/*
 * Holds typed references to the views of the fragment_claim_third_step layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes it to bind. bind finds four descendants by
 * ID and reuses the root itself as scrollView, then returns the holder. If a view is absent, bind
 * throws an exception naming the first missing one.
 */
package com.solnovan.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.settings.R;
import com.solnovan.ui.custom.WeShopClaimHeaderView;

public final class FragmentClaimThirdStepBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar claimProgressPanel;

  /**
   * The RecyclerView that bind finds under R.id.third_step_recycler_view.
   */
  @NonNull
  public final RecyclerView clicksRecycler;

  /**
   * The TextView that bind finds under R.id.status_text.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final WeShopClaimHeaderView headerView;

  /**
   * The same object as rootView; both fields are filled from the root passed to bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentClaimThirdStepBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar claimProgressPanel, @NonNull RecyclerView clicksRecycler,
      @NonNull TextView emptyText, @NonNull WeShopClaimHeaderView headerView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.claimProgressPanel = claimProgressPanel;
    this.clicksRecycler = clicksRecycler;
    this.emptyText = emptyText;
    this.headerView = headerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper LayoutParams, and inflate still
    // returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_claim_third_step, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimThirdStepBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // Lookups run in the order progressBar, third_step_recycler_view, status_text, header_view.
    // Whichever fails first is the one reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar claimProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (claimProgressPanel == null) {
        break missingId;
      }

      id = R.id.third_step_recycler_view;
      RecyclerView clicksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (clicksRecycler == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header_view;
      WeShopClaimHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentClaimThirdStepBinding((NestedScrollView) rootView, claimProgressPanel,
          clicksRecycler, emptyText, headerView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
