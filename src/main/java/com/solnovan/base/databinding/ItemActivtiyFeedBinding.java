/*
 * Binds an activity-feed list item rooted in a LinearLayoutCompat, with text views for the
 * description, elapsed time and group date, a ConstraintLayout content area and a Fresco
 * SimpleDraweeView for the avatar. bind looks up the five views in order and throws a
 * NullPointerException naming the first one absent. getRoot returns the same root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solnovan.R;

public final class ItemActivtiyFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView activityDescription;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ConstraintLayout feedContent;

  @NonNull
  public final TextView feedGroupDate;

  /**
   * Image view from the Fresco library, held by its concrete type so callers can use its
   * Fresco-specific methods directly.
   */
  @NonNull
  public final SimpleDraweeView userAvatar;

  private ItemActivtiyFeedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView activityDescription, @NonNull TextView elapsedTime,
      @NonNull ConstraintLayout feedContent, @NonNull TextView feedGroupDate,
      @NonNull SimpleDraweeView userAvatar) {
    this.rootView = rootView;
    this.activityDescription = activityDescription;
    this.elapsedTime = elapsedTime;
    this.feedContent = feedContent;
    this.feedGroupDate = feedGroupDate;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivtiyFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activityDescription;
      TextView activityDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityDescription == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.feedContent;
      ConstraintLayout feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feedGroupDate;
      TextView feedGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (feedGroupDate == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // All five arguments passed the null checks above, matching the @NonNull fields set by the
      // constructor.
      return new ItemActivtiyFeedBinding((LinearLayoutCompat) rootView, activityDescription,
          elapsedTime, feedContent, feedGroupDate, userAvatar);
    }
    // If feedGroupDate is the first missing view, id is R.id.feedGroupDate here and the exception
    // message ends with its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
