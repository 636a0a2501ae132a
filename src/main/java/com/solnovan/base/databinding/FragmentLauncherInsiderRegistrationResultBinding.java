/*
 * Binds a result screen of a body text, an image, a sign-in button and a title under a
 * ConstraintLayout root. bind finds the four views by id in turn. It stops at the first absent one
 * with a NullPointerException that names its id; otherwise it builds the binding through the
 * private constructor.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class FragmentLauncherInsiderRegistrationResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ShapeableImageView image;

  /**
   * Found under the id signInBtn, so a search of the layout for the field's own name will not find
   * it.
   */
  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView title;

  private FragmentLauncherInsiderRegistrationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull ShapeableImageView image, @NonNull Button signInButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.image = image;
    this.signInButton = signInButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherInsiderRegistrationResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new FragmentLauncherInsiderRegistrationResultBinding((ConstraintLayout) rootView, body,
          image, signInButton, title);
    }
    // Reached only through a break. The stored int id is turned back into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
