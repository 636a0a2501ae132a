/*
 * Wraps a layout that is a single FrameLayout, exposed both by getRoot and as progressPanel. Both
 * inflate overloads inflate the layout and pass the result to bind, which needs no child lookups.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnovan.R;

/** View binding for widget_progress_panel */
public final class WidgetProgressPanelBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout progressPanel;

  private WidgetProgressPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressPanel) {
    this.rootView = rootView;
    this.progressPanel = progressPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while leaving the
    // attach to the next step; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_progress_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgressPanelBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and be stored, breaking the
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout progressPanel = (FrameLayout) rootView;
    return new WidgetProgressPanelBinding((FrameLayout) rootView, progressPanel);
  }
}
