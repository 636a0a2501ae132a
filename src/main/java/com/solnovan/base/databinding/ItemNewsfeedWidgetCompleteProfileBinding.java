/*
 * Binds a CardView item holding a text view named progress and a GradientProgressBar. bind finds
 * progress and then progressBar, and wraps both together with the card root. The first absent id
 * is reported by resource name in a NullPointerException.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.GradientProgressBar;

public final class ItemNewsfeedWidgetCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a TextView, not a progress widget; the bar is the separate progressBar field.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final GradientProgressBar progressBar;

  private ItemNewsfeedWidgetCompleteProfileBinding(@NonNull CardView rootView,
      @NonNull TextView progress, @NonNull GradientProgressBar progressBar) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetCompleteProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If progress is absent, the break runs with id still holding its constant, so progressBar is
    // never looked up.
    missingId: {
      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GradientProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The CardView cast follows both lookups, so a wrong root type surfaces as a
      // ClassCastException only after both children are found.
      return new ItemNewsfeedWidgetCompleteProfileBinding((CardView) rootView, progress,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
