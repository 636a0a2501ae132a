/*
 * Binds one entry of a terms list: a LinearLayoutCompat root holding a single TextView under the
 * id term. bind returns the binding or throws if that child is missing.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemProductInfoPagerTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView term;

  private ItemProductInfoPagerTermsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView term) {
    this.rootView = rootView;
    this.term = term;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoPagerTermsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // With a single lookup, any failure names the term id, in package:id/term form.
    missingId: {
      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when the
      // term view was found.
      return new ItemProductInfoPagerTermsBinding((LinearLayoutCompat) rootView, term);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
