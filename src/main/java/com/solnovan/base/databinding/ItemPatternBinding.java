/*
 * Binds a pattern tile: a CardView root with a check-mark image and a pattern image, both
 * AppCompatImageView. bind finds the check mark first, then the pattern image, and throws on the
 * first one missing.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemPatternBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView checkMark;

  /**
   * This field is filled from the layout id patterImage, spelled as written, not from an id named
   * patternImage.
   */
  @NonNull
  public final AppCompatImageView patternImage;

  private ItemPatternBinding(@NonNull CardView rootView, @NonNull AppCompatImageView checkMark,
      @NonNull AppCompatImageView patternImage) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.patternImage = patternImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatternBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // With both children absent, the message names checkMark, since patterImage is searched only
    // after checkMark is found.
    missingId: {
      id = R.id.checkMark;
      AppCompatImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.patterImage;
      AppCompatImageView patternImage = ViewBindings.findChildViewById(rootView, id);
      if (patternImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a CardView.
      return new ItemPatternBinding((CardView) rootView, checkMark, patternImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
