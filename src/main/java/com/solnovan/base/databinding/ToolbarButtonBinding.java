/*
 * Binds a toolbar layout whose root is itself the Toolbar, plus a button-like text view and a
 * title text view. The rootView and toolbar fields both end up referring to the same Toolbar
 * object.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ToolbarButtonBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView title;

  private ToolbarButtonBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView resetButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.resetButton = resetButton;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-Toolbar root fails with a ClassCastException
      // even when both children exist.
      Toolbar toolbar = (Toolbar) rootView;

      // The field resetButton is bound to the ID toolbarBtn, and title to toolbarText.
      id = R.id.toolbarBtn;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same toolbar is passed twice, once as the root and once as the public field.
      return new ToolbarButtonBinding(toolbar, toolbar, resetButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
