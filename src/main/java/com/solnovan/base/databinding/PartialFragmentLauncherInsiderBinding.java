/*
 * Binds a launcher layout with two text views, two buttons, a logo, two guidelines and four
 * spacers, keeping the root as a plain View. bind looks up eleven children in a fixed order and
 * hands them all to the private constructor, so every public field of a built instance refers to a
 * view that was found. No cast is applied to the root, so bind accepts any root view type.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class PartialFragmentLauncherInsiderBinding implements ViewBinding {
  /**
   * Stored exactly as passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button createAccountButton;

  /**
   * endGuideline and startGuideline are found under the IDs glEnd and glStart, so search for those
   * IDs, not the field names, when editing the layout.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space insideSpace1;

  @NonNull
  public final Space insideSpace2;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView title;

  private PartialFragmentLauncherInsiderBinding(@NonNull View rootView, @NonNull TextView body,
      @NonNull Button createAccountButton, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull AppCompatImageView logo,
      @NonNull Button signInButton, @NonNull Space bottomSpace, @NonNull Space insideSpace1,
      @NonNull Space insideSpace2, @NonNull Space topSpace, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.createAccountButton = createAccountButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.logo = logo;
    this.signInButton = signInButton;
    this.bottomSpace = bottomSpace;
    this.insideSpace1 = insideSpace1;
    this.insideSpace2 = insideSpace2;
    this.topSpace = topSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFragmentLauncherInsiderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. Each failed lookup breaks out of the labeled block with this
    // value still set, so the message names the first missing child in lookup order. For example,
    // if body exists but createAnAccountBtn does not, the message reports createAnAccountBtn and
    // the remaining nine lookups never run.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The ID createAnAccountBtn maps to the field createAccountButton; launcherLogo and
      // signInBtn are likewise renamed to logo and signInButton.
      id = R.id.createAnAccountBtn;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.glEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.launcherLogo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The spacer IDs spaceBottom, spaceInside1, spaceInside2 and spaceTop map to fields with the
      // words swapped; for example, spaceBottom becomes bottomSpace.
      id = R.id.spaceBottom;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.spaceInside1;
      Space insideSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (insideSpace1 == null) {
        break missingId;
      }

      id = R.id.spaceInside2;
      Space insideSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (insideSpace2 == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PartialFragmentLauncherInsiderBinding(rootView, body, createAccountButton,
          endGuideline, startGuideline, logo, signInButton, bottomSpace, insideSpace1, insideSpace2,
          topSpace, title);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // name used in the layout instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
