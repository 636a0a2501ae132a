/*
 * Binds a ConstraintLayout image item to its main image and to a placeholder made of an image, a
 * text and a ConstraintLayout Group. bind finds the four children in a fixed order and returns a
 * binding only when all of them exist. Otherwise it throws a NullPointerException with the
 * resource name of the first absent id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemNewsfeedWidgetImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. It is itself a
   * View, so it is found by id like any other child.
   */
  @NonNull
  public final Group imagePlaceholderGroup;

  @NonNull
  public final TextView imagePlaceholderText;

  @NonNull
  public final ImageView newsfeedImage;

  private ItemNewsfeedWidgetImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePlaceholder, @NonNull Group imagePlaceholderGroup,
      @NonNull TextView imagePlaceholderText, @NonNull ImageView newsfeedImage) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.imagePlaceholderGroup = imagePlaceholderGroup;
    this.imagePlaceholderText = imagePlaceholderText;
    this.newsfeedImage = newsfeedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If only newsfeedImage is absent, the three placeholder lookups succeed, id ends on the
    // newsfeedImage constant, and the break skips construction.
    missingId: {
      id = R.id.imagePlaceholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.imagePlaceholderGroup;
      Group imagePlaceholderGroup = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholderGroup == null) {
        break missingId;
      }

      id = R.id.imagePlaceholderText;
      TextView imagePlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholderText == null) {
        break missingId;
      }

      id = R.id.newsfeedImage;
      ImageView newsfeedImage = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all four lookups, so a wrong root type is reported
      // only once every child is found.
      return new ItemNewsfeedWidgetImageBinding((ConstraintLayout) rootView, imagePlaceholder,
          imagePlaceholderGroup, imagePlaceholderText, newsfeedImage);
    }
    // The message carries the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
