/*
 * Binds a transactions list section: a nested binding for an empty-state block, plus info text, a
 * RecyclerView list, a load-more text and a title under a ConstraintLayout root. bind first finds
 * the empty-state child as a plain View and hands it to
 * PartialDashboardTransactionsEmptyBinding.bind. It then resolves the remaining four children in
 * order. Any child missing at this level ends in a NullPointerException naming its id.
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

public final class ItemDashboardListTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included empty-state block rather than a single view. Its own children are
   * reached through its fields.
   */
  @NonNull
  public final PartialDashboardTransactionsEmptyBinding emptyState;

  @NonNull
  public final TextView info;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final TextView title;

  private ItemDashboardListTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PartialDashboardTransactionsEmptyBinding emptyState, @NonNull TextView info,
      @NonNull RecyclerView list, @NonNull TextView loadMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.info = info;
    this.list = list;
    this.loadMore = loadMore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardListTransactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.transactions_empty;
      // Looked up as a plain View, because only its presence matters here. Its inner views are
      // resolved by the nested bind call below.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested binding is built before the other children are checked. Whatever that call does
      // with the view happens even if a later lookup here then fails.
      PartialDashboardTransactionsEmptyBinding binding_emptyState = PartialDashboardTransactionsEmptyBinding.bind(emptyState);

      id = R.id.transactions_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.transactions_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.transactions_load_more;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.transactions_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // binding_emptyState, not the raw emptyState view, is what the field keeps.
      return new ItemDashboardListTransactionBinding((ConstraintLayout) rootView, binding_emptyState,
          info, list, loadMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
