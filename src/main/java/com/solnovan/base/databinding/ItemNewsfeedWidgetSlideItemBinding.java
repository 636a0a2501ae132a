/*
 * Binds a slide card: a CardView root with seven required children, namely a background
 * ConstraintLayout, a play button, a headline and a superscript TextView, a slide image, and two
 * frame layouts. bind resolves all seven before building the binding, and the private constructor
 * only stores what bind found.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class ItemNewsfeedWidgetSlideItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout homeSlideBackground;

  @NonNull
  public final ShapeableImageView playButton;

  @NonNull
  public final TextView slideHeadline;

  @NonNull
  public final ShapeableImageView slideImage;

  @NonNull
  public final RelativeLayout slideImagesFrame;

  @NonNull
  public final TextView slideSuperscript;

  @NonNull
  public final LinearLayoutCompat slideTextFrame;

  private ItemNewsfeedWidgetSlideItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout homeSlideBackground, @NonNull ShapeableImageView playButton,
      @NonNull TextView slideHeadline, @NonNull ShapeableImageView slideImage,
      @NonNull RelativeLayout slideImagesFrame, @NonNull TextView slideSuperscript,
      @NonNull LinearLayoutCompat slideTextFrame) {
    this.rootView = rootView;
    this.homeSlideBackground = homeSlideBackground;
    this.playButton = playButton;
    this.slideHeadline = slideHeadline;
    this.slideImage = slideImage;
    this.slideImagesFrame = slideImagesFrame;
    this.slideSuperscript = slideSuperscript;
    this.slideTextFrame = slideTextFrame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetSlideItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // There are seven lookups in field order. For example, if slideImagesFrame is missing, the
    // first four views were found and the throw names slideImagesFrame; slideSuperscript and
    // slideTextFrame are never searched.
    missingId: {
      id = R.id.homeSlideBackground;
      ConstraintLayout homeSlideBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeSlideBackground == null) {
        break missingId;
      }

      id = R.id.playButton;
      ShapeableImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.slideHeadline;
      TextView slideHeadline = ViewBindings.findChildViewById(rootView, id);
      if (slideHeadline == null) {
        break missingId;
      }

      id = R.id.slideImage;
      ShapeableImageView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      // slideImagesFrame must be a RelativeLayout and slideTextFrame a LinearLayoutCompat. A
      // different view class under either id throws ClassCastException at the assignment rather
      // than the missing-view NullPointerException.
      id = R.id.slideImagesFrame;
      RelativeLayout slideImagesFrame = ViewBindings.findChildViewById(rootView, id);
      if (slideImagesFrame == null) {
        break missingId;
      }

      id = R.id.slideSuperscript;
      TextView slideSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (slideSuperscript == null) {
        break missingId;
      }

      id = R.id.slideTextFrame;
      LinearLayoutCompat slideTextFrame = ViewBindings.findChildViewById(rootView, id);
      if (slideTextFrame == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a CardView.
      return new ItemNewsfeedWidgetSlideItemBinding((CardView) rootView, homeSlideBackground,
          playButton, slideHeadline, slideImage, slideImagesFrame, slideSuperscript,
          slideTextFrame);
    }
    // This is reached only through a break, so id holds the lookup that returned null;
    // getResourceName turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
