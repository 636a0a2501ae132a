/*
 * Holds direct references to the four child views of a ConstraintLayout-rooted layout, resolved
 * once by bind so callers can read fields instead of repeating lookups. bind looks each id up
 * under the given root in a fixed order. Only when all four are found does it cast the root and
 * build the immutable holder. The first missing id ends the lookup and is reported by resource
 * name in a NullPointerException.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

/** View binding for widget_jisa_get_started */
public final class WidgetJisaGetStartedBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and set from the same argument bind searched.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button getStartedButton;

  @NonNull public final Guideline endGuideline;

  @NonNull public final ImageView image;

  @NonNull public final TextView title;

  private WidgetJisaGetStartedBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button getStartedButton,
      @NonNull Guideline endGuideline,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.endGuideline = endGuideline;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetJisaGetStartedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block knows exactly which view was absent.
    missingId: {
      id = R.id.get_started_button;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new WidgetJisaGetStartedBinding((ConstraintLayout) rootView, getStartedButton, endGuideline,
          image, title);
    }
    // Example: if get_started_button exists but gl_end does not, id still equals R.id.gl_end and
    // the message ends in its resource name, id/gl_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
