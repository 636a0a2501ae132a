/*
 * Wraps a layout that is only a divider view with no child ids, so bind only rejects a null root
 * and stores it unchanged for getRoot.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerDefaultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerDefaultBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerDefaultBinding(rootView);
  }
}
