/*
 * Binds an item whose whole layout is a single Button. The root is also exposed as the button
 * field. bind casts the given view directly without any child lookup.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDashboardTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final Button button;

  private ItemDashboardTransactionDetailBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTransactionDetailBinding bind(@NonNull View rootView) {
    // An explicit runtime check, since the @NonNull annotation alone does not stop a null
    // argument. A null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails here with ClassCastException. No id is looked up, so there
    // is no missing-id error path in this binding.
    Button button = (Button) rootView;

    return new ItemDashboardTransactionDetailBinding((Button) rootView, button);
  }
}
