/*
 * Binds a small ConstraintLayout-rooted placeholder holding an image, a message text and a button,
 * with the root exposed both through getRoot and as contentLayout. bind casts the root first, then
 * resolves the three children in order and throws a NullPointerException naming the first missing
 * id. Only when all three exist is the immutable binding built.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

/** View binding for widget_no_content_post_profile_not_finished */
public final class WidgetNoContentPostProfileNotFinishedBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final AppCompatImageView image;

  @NonNull public final Button noContentProfileNotFinishedButton;

  @NonNull public final TextView noContentProfileNotFinishedTxt;

  private WidgetNoContentPostProfileNotFinishedBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView image,
      @NonNull Button noContentProfileNotFinishedButton,
      @NonNull TextView noContentProfileNotFinishedTxt) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.noContentProfileNotFinishedButton = noContentProfileNotFinishedButton;
    this.noContentProfileNotFinishedTxt = noContentProfileNotFinishedTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNoContentPostProfileNotFinishedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException ahead of any
      // missing-id check.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      // The image field comes from the id noContentImage, the same id the grey no-content binding
      // reads, so each of those layouts must define it.
      id = R.id.noContentImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.no_content_profile_not_finished_button;
      Button noContentProfileNotFinishedButton = ViewBindings.findChildViewById(rootView, id);
      if (noContentProfileNotFinishedButton == null) {
        break missingId;
      }

      id = R.id.no_content_profile_not_finished_txt;
      TextView noContentProfileNotFinishedTxt = ViewBindings.findChildViewById(rootView, id);
      if (noContentProfileNotFinishedTxt == null) {
        break missingId;
      }

      // Reached only with all three children non-null, which keeps the @NonNull fields true.
      return new WidgetNoContentPostProfileNotFinishedBinding((ConstraintLayout) rootView,
          contentLayout, image, noContentProfileNotFinishedButton, noContentProfileNotFinishedTxt);
    }
    // Example: if the button id is missing, id holds R.id.no_content_profile_not_finished_button
    // and the text lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
