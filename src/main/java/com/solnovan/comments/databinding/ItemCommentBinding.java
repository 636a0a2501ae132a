/*
 * Binds a comment row whose ConstraintLayout root holds one included container view. bind finds
 * that view by a literal ID, hands it to ItemCommentContainerBinding.bind, and keeps the returned
 * binding as container. An absent container view raises a NullPointerException naming its ID.
 */
package com.solnovan.comments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the included view is reached through its getRoot.
   */
  @NonNull
  public final ItemCommentContainerBinding container;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCommentContainerBinding container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The only lookup, so any missing-view message from this method names this ID.
      id = -2063335387;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate unchanged; the labeled break handles only a null
      // lookup here.
      ItemCommentContainerBinding bindingContainer = ItemCommentContainerBinding.bind(container);

      // The root is cast after the nested bind, so a wrong root type fails only once the container
      // was bound.
      return new ItemCommentBinding((ConstraintLayout) rootView, bindingContainer);
    }
    // Reached only when the container lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
