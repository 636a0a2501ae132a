/*
 * Binds a list item layout that has a ConstraintLayout root and a single TextView for an emoji.
 * bind finds the text view by a literal resource ID and returns the binding; if it is absent, a
 * NullPointerException names the ID's resource.
 */
package com.solnovan.comments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmojiListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emojiText;

  private EmojiListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emojiText) {
    this.rootView = rootView;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // A literal int ID rather than an R reference; it is turned back into a name only on
      // failure, by getResourceName.
      id = -2063335393;
      TextView emojiText = ViewBindings.findChildViewById(rootView, id);
      if (emojiText == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException only when the text view exists.
      return new EmojiListItemBinding((ConstraintLayout) rootView, emojiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
