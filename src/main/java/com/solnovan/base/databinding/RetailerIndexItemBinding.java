/*
 * Binds a layout made of a single TextView, so the root and the exposed text field are the same
 * object.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RetailerIndexItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private RetailerIndexItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailerIndexItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView even when a caller
    // ignores the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here; a root that is not a TextView fails with a
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new RetailerIndexItemBinding((TextView) rootView, text);
  }
}
