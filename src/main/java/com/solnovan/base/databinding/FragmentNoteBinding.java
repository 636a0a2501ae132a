/*
 * Binds a layout whose LinearLayout root holds a single WeShopNote view, found by the id
 * we_shop_note. bind returns a binding only when that view exists; otherwise it throws a
 * NullPointerException naming the id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.we_shop_note.WeShopNote;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeShopNote weShopNote;

  private FragmentNoteBinding(@NonNull LinearLayout rootView, @NonNull WeShopNote weShopNote) {
    this.rootView = rootView;
    this.weShopNote = weShopNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.we_shop_note;
      WeShopNote weShopNote = ViewBindings.findChildViewById(rootView, id);
      if (weShopNote == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNoteBinding((LinearLayout) rootView, weShopNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
