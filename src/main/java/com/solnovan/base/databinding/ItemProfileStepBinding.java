/*
 * Binds a profile step card whose root is a MaterialCardView, giving typed references to its
 * action button, check mark, completed layer, description, image, image container and title. bind
 * probes seven ids in declared order and builds the binding only after all seven are found. The
 * first absent id stops the search and is reported by name in a NullPointerException. No field
 * aliases the root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class ItemProfileStepBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView checkMark;

  /**
   * completedLayer is typed as a plain View, so only View methods are available on it without a
   * further cast.
   */
  @NonNull
  public final View completedLayer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView image;

  /**
   * A second MaterialCardView found by its own id beneath the root, so it is a different object
   * from rootView even though both share a type.
   */
  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final TextView title;

  private ItemProfileStepBinding(@NonNull MaterialCardView rootView,
      @NonNull Button actionButton, @NonNull ImageView checkMark, @NonNull View completedLayer,
      @NonNull TextView description, @NonNull ShapeableImageView image,
      @NonNull MaterialCardView imageContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkMark = checkMark;
    this.completedLayer = completedLayer;
    this.description = description;
    this.image = image;
    this.imageContainer = imageContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileStepBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // Worked example: with every view present except title, six lookups succeed, id is left at
    // R.id.title, and the exception message ends with title's resource name.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.completedLayer;
      View completedLayer = ViewBindings.findChildViewById(rootView, id);
      if (completedLayer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root to MaterialCardView happens only after all seven lookups. A wrong
      // root type therefore surfaces as ClassCastException, never as the missing-view error.
      return new ItemProfileStepBinding((MaterialCardView) rootView, actionButton, checkMark,
          completedLayer, description, image, imageContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
