/*
 * Binds a style item: one TextView in a FrameLayout root, exposed as styleNameText. bind either
 * returns the binding or throws naming name_text.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView styleNameText;

  private ItemStyleBinding(@NonNull FrameLayout rootView, @NonNull TextView styleNameText) {
    this.rootView = rootView;
    this.styleNameText = styleNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same id as in ItemFontBinding. The search covers only the given root's
      // descendants, so each binding finds the label in its own item.
      id = R.id.name_text;
      TextView styleNameText = ViewBindings.findChildViewById(rootView, id);
      if (styleNameText == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException at this cast.
      return new ItemStyleBinding((FrameLayout) rootView, styleNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
