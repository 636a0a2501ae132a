/*
 * Binds the about screen, a NestedScrollView whose only bound child is a ComposeView found under
 * the aboutComposeView id. bind looks up that child and throws a NullPointerException naming the
 * id when it is absent. Otherwise it casts the root and builds the binding, and getRoot returns
 * the scroll view.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      // The field is called composeView but the layout id is aboutComposeView, and the error names
      // the latter.
      id = R.id.aboutComposeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentAboutBinding((NestedScrollView) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
