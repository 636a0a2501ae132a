/*
 * Binds a CardView item to a MaterialButton named startPostBtn and a text view named term. bind
 * looks up the button first and then the text, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException with the resource name of the first absent id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solnovan.R;

public final class ItemNewsfeedWidgetCreateQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton startPostBtn;

  @NonNull
  public final TextView term;

  private ItemNewsfeedWidgetCreateQuestionBinding(@NonNull CardView rootView,
      @NonNull MaterialButton startPostBtn, @NonNull TextView term) {
    this.rootView = rootView;
    this.startPostBtn = startPostBtn;
    this.term = term;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetCreateQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A missing startPostBtn breaks out at once with id holding its constant, and term is never
    // searched for.
    missingId: {
      id = R.id.startPostBtn;
      MaterialButton startPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPostBtn == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // The root is cast to CardView only after both children are found.
      return new ItemNewsfeedWidgetCreateQuestionBinding((CardView) rootView, startPostBtn, term);
    }
    // The message names the failing id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
