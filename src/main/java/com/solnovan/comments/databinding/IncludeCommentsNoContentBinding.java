/*
 * Binds the empty-state layout whose root is a LinearLayoutCompat holding an icon and a message.
 * The root is stored as both rootView and container. FragmentCommentsBinding.bind calls this to
 * bind its noContent include, so a failure here surfaces through that call.
 */
package com.solnovan.comments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeCommentsNoContentBinding implements ViewBinding {
  /**
   * The same object as container.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView message;

  private IncludeCommentsNoContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull ShapeableImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The root is cast before any lookup, so a root of the wrong type throws ClassCastException
   * before icon or message is searched; the lookups then run icon, then message.
   */
  @NonNull
  public static IncludeCommentsNoContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      // Literal ID; if absent, the break leaves this value in id for the error message.
      id = -2063335383;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = -2063335382;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same object, so rootView and container are
      // identical.
      return new IncludeCommentsNoContentBinding((LinearLayoutCompat) rootView, container, icon,
          message);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
