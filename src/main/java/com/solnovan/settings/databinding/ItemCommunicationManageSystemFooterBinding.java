/*
 * Binds a footer whose LinearLayout root holds one required TextView. bind returns the binding
 * when that view is found under the root and otherwise throws a NullPointerException naming its
 * resource.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunicationManageSystemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemCommunicationManageSystemFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationManageSystemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = -2096889804;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass of it; any other root type throws
      // ClassCastException here, after the text lookup has succeeded.
      return new ItemCommunicationManageSystemFooterBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
