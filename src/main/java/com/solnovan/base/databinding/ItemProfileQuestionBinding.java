/*
 * Binds a profile question card, exposing its caption image and background image as typed fields
 * alongside the CardView root. bind looks up captionImage first and questionBackgroundImage
 * second. It returns a binding only if both exist, and otherwise throws with the name of the first
 * one missing.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemProfileQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView captionImage;

  @NonNull
  public final AppCompatImageView questionBackgroundImage;

  private ItemProfileQuestionBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView captionImage,
      @NonNull AppCompatImageView questionBackgroundImage) {
    this.rootView = rootView;
    this.captionImage = captionImage;
    this.questionBackgroundImage = questionBackgroundImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, cast to its concrete type.
    return rootView;
  }

  @NonNull
  public static ItemProfileQuestionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // If both images are absent, only captionImage is reported, because the first null ends the
    // search.
    missingId: {
      id = R.id.captionImage;
      AppCompatImageView captionImage = ViewBindings.findChildViewById(rootView, id);
      if (captionImage == null) {
        break missingId;
      }

      id = R.id.questionBackgroundImage;
      AppCompatImageView questionBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (questionBackgroundImage == null) {
        break missingId;
      }

      // The cast to CardView happens after both lookups, so a wrong root type shows up as
      // ClassCastException.
      return new ItemProfileQuestionBinding((CardView) rootView, captionImage,
          questionBackgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
