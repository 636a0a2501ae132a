/*
 * Binds the video player layout, whose root is a RelativeLayout, to typed fields for the mute
 * checkbox, the ExoPlayer PlayerView and a preview image. bind takes the root of an already
 * inflated layout, looks up the three children in order, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solnovan.R;

/**
 * Here rootView and mediaPlayerContainer are the same RelativeLayout instance.
 */
public final class WidgetVideoPlayerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mediaPlayerContainer;

  /**
   * A CheckBox, so the mute state is read and set through its checked state.
   */
  @NonNull
  public final CheckBox muteControl;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView previewImage;

  private WidgetVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mediaPlayerContainer, @NonNull CheckBox muteControl,
      @NonNull PlayerView playerView, @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.mediaPlayerContainer = mediaPlayerContainer;
    this.muteControl = muteControl;
    this.playerView = playerView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout.
    return rootView;
  }

  /**
   * The root is cast to RelativeLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than the missing-view message. The lookups then run in the order
   * muteControl, playerView, previewImage, and only the first absent one is reported.
   */
  @NonNull
  public static WidgetVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    RelativeLayout mediaPlayerContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.muteControl;
      CheckBox muteControl = ViewBindings.findChildViewById(rootView, id);
      if (muteControl == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through the earlier cast, as mediaPlayerContainer, so both
      // refer to one object.
      return new WidgetVideoPlayerBinding((RelativeLayout) rootView, mediaPlayerContainer, muteControl,
          playerView, previewImage);
    }
    // Reached only through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
