/*
 * Holds typed references to the views of the fragment_claim_second_step layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes it to bind. bind checks descendants in a
 * fixed order and wraps the included search layout in its own ItemClaimSearchViewBinding. On
 * success it returns a holder in which rootView and scrollView are the same object. If any
 * required view is absent, bind throws, naming that view's ID.
 */
package com.solnovan.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentClaimSecondStepBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The ProgressBar that bind finds under R.id.progressBar.
   */
  @NonNull
  public final ProgressBar claimProgressPanel;

  /**
   * The TextView that bind finds under R.id.status_text.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final WeShopClaimHeaderView header;

  /**
   * Exposed as the nested binding of the included layout, so its inner views are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final ItemClaimSearchViewBinding searchView;

  @NonNull
  public final LinearLayout itemClaimClearSearchContainer;

  @NonNull
  public final RecyclerView merchantsRecycler;

  /**
   * The same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentClaimSecondStepBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar claimProgressPanel, @NonNull TextView emptyText,
      @NonNull WeShopClaimHeaderView header, @NonNull ItemClaimSearchViewBinding searchView,
      @NonNull LinearLayout itemClaimClearSearchContainer, @NonNull RecyclerView merchantsRecycler,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.claimProgressPanel = claimProgressPanel;
    this.emptyText = emptyText;
    this.header = header;
    this.searchView = searchView;
    this.itemClaimClearSearchContainer = itemClaimClearSearchContainer;
    this.merchantsRecycler = merchantsRecycler;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply LayoutParams while still returning the layout
    // root for bind.
    View root = inflater.inflate(R.layout.fragment_claim_second_step, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimSecondStepBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the first
    // absent view in check order.
    missingId: {
      id = R.id.progressBar;
      ProgressBar claimProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (claimProgressPanel == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header_view;
      WeShopClaimHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Only the include's root is checked by ID here; its inner views are left to
      // ItemClaimSearchViewBinding.bind. That call runs before itemClaimClearSearchContainer and
      // merchantsRecycler are looked up.
      ItemClaimSearchViewBinding binding_searchView = ItemClaimSearchViewBinding.bind(searchView);

      id = R.id.list_container;
      LinearLayout itemClaimClearSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemClaimClearSearchContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView merchantsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (merchantsRecycler == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the scroll view. A root of any other type
      // throws ClassCastException here, before the constructor runs.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentClaimSecondStepBinding((NestedScrollView) rootView, claimProgressPanel,
          emptyText, header, binding_searchView, itemClaimClearSearchContainer, merchantsRecycler,
          scrollView);
    }
    // Only a missing view checked directly in this method reaches here; the nested bind call
    // handles the search layout's own children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
