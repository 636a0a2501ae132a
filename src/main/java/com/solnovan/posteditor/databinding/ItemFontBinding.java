/*
 * Binds a font item: one TextView, found by name_text, under a FrameLayout root. bind returns the
 * binding or throws naming that id.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fontNameText;

  private ItemFontBinding(@NonNull FrameLayout rootView, @NonNull TextView fontNameText) {
    this.rootView = rootView;
    this.fontNameText = fontNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ItemStyleBinding uses the same name_text id. Both item layouts share one label id, while
      // each binding gives the view its own field name.
      id = R.id.name_text;
      TextView fontNameText = ViewBindings.findChildViewById(rootView, id);
      if (fontNameText == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException at this cast.
      return new ItemFontBinding((FrameLayout) rootView, fontNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
