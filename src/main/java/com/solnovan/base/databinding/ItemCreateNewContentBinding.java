/*
 * Wraps the views of a "create new content" item: a ConstraintLayout root holding a CardView, an
 * image, a note text and a title text. bind looks up the four children in a fixed order and
 * returns a binding only when every one exists. The first missing id becomes a
 * NullPointerException message, so a layout edit that drops or renames a child fails at bind time
 * and not later at first use.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemCreateNewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView title;

  private ItemCreateNewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView image, @NonNull TextView note,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.note = note;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateNewContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order (card, image, note, title) decides which id is reported when several
      // children are missing: only the earliest is named.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_create_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_create_note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.item_create_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCreateNewContentBinding((ConstraintLayout) rootView, cardView, image, note,
          title);
    }
    // getResourceName turns the int id held at the moment of the break into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
