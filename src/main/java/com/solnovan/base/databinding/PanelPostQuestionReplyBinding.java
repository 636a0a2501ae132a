/*
 * Binds a layout with no named children, so the binding holds only its FrameLayout root. bind
 * rejects a null view with a NullPointerException and otherwise casts it; getRoot returns that
 * root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PanelPostQuestionReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PanelPostQuestionReplyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPostQuestionReplyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type makes the cast throw ClassCastException.
    return new PanelPostQuestionReplyBinding((FrameLayout) rootView);
  }
}
