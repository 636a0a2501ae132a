/*
 * Binds a read-only media post page whose root is a PostFrameLayout, holding an image view, a
 * preview image, a BaseMediaWidget and a nested binding for an included video player. inflate
 * creates the layout from item_read_only_media_post_page and hands the result to bind. bind looks
 * up each required child in order and either builds the binding or throws, naming the first
 * missing id. The root is stored twice, as rootView and postLayout.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solnovan.R;
import com.solnovan.ui.views.BaseMediaWidget;
import com.solnovan.ui.views.PostFrameLayout;

public final class ItemReadOnlyMediaPostPageBinding implements ViewBinding {
  @NonNull
  private final PostFrameLayout rootView;

  @NonNull
  public final ImageView postMediaImageView;

  @NonNull
  public final SimpleDraweeView postMediaPreview;

  @NonNull
  public final BaseMediaWidget postProductsMediaLayout;

  @NonNull
  public final PostFrameLayout postLayout;

  /**
   * Holds the included player's own binding rather than its root view, so callers reach the
   * player's inner views through it.
   */
  @NonNull
  public final WidgetVideoPlayerBinding videoPlayer;

  private ItemReadOnlyMediaPostPageBinding(@NonNull PostFrameLayout rootView,
      @NonNull ImageView postMediaImageView, @NonNull SimpleDraweeView postMediaPreview,
      @NonNull BaseMediaWidget postProductsMediaLayout, @NonNull PostFrameLayout postLayout,
      @NonNull WidgetVideoPlayerBinding videoPlayer) {
    this.rootView = rootView;
    this.postMediaImageView = postMediaImageView;
    this.postMediaPreview = postMediaPreview;
    this.postProductsMediaLayout = postProductsMediaLayout;
    this.postLayout = postLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public PostFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadOnlyMediaPostPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets parent supply layout parameters,
    // while the add itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_read_only_media_post_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root may already be
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemReadOnlyMediaPostPageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.postMediaImageView;
      ImageView postMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (postMediaImageView == null) {
        break missingId;
      }

      id = R.id.postMediaPreview;
      SimpleDraweeView postMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (postMediaPreview == null) {
        break missingId;
      }

      id = R.id.postProductsMediaLayout;
      BaseMediaWidget postProductsMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (postProductsMediaLayout == null) {
        break missingId;
      }

      // postLayout needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the root is not a PostFrameLayout, after the first three lookups
      // have succeeded.
      PostFrameLayout postLayout = (PostFrameLayout) rootView;

      // The include is found by R.id.video_player, whose name differs from the field videoPlayer.
      id = R.id.video_player;
      View videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      // Binding of the include's inner views is handed to WidgetVideoPlayerBinding.bind, which
      // runs only after the include itself was found.
      WidgetVideoPlayerBinding binding_videoPlayer = WidgetVideoPlayerBinding.bind(videoPlayer);

      return new ItemReadOnlyMediaPostPageBinding((PostFrameLayout) rootView, postMediaImageView,
          postMediaPreview, postProductsMediaLayout, postLayout, binding_videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
