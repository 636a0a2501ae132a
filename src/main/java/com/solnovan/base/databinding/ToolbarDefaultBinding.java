/*
 * Binds a toolbar layout whose root is the Toolbar and which holds one text view under the ID
 * toolbarText. bind casts the root first, then looks up the text view and throws a
 * NullPointerException naming toolbarText if it is absent.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ToolbarDefaultBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView text;

  private ToolbarDefaultBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.text = text;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbarText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // toolbar is passed as both the root and the field, so getRoot and the toolbar field return
      // the same object.
      return new ToolbarDefaultBinding(toolbar, toolbar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
