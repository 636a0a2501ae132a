/*
 * Binds the views of a personal details form with three name entries (first, middle and last),
 * plus a next button and three text views. Each name entry is made of a container, a
 * TextInputLayout, its edit text and a tick image. bind looks up all sixteen views by id under the
 * root in a fixed order: first name, last name, middle name, then the remaining views. It hands
 * them to the private constructor. The first lookup that finds nothing stops the process and
 * throws a NullPointerException naming that id, so a partly bound object is never returned.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.R;

public final class FragmentJisaPersonalDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first, middle and last name groups each have the same four fields (content container, edit
   * text, tick image and TextInputLayout), told apart only by their prefix.
   */
  @NonNull
  public final ConstraintLayout firstNameContent;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final AppCompatImageView firstNameTick;

  @NonNull
  public final TextInputLayout firstNameTil;

  @NonNull
  public final ConstraintLayout lastNameContent;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final AppCompatImageView lastNameTick;

  @NonNull
  public final TextInputLayout lastNameTil;

  @NonNull
  public final ConstraintLayout middleNameContent;

  @NonNull
  public final TextInputEditText middleNameEt;

  @NonNull
  public final AppCompatImageView middleNameTick;

  @NonNull
  public final TextInputLayout middleNameTil;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind after all sixteen lookups have returned non-null
   * views.
   */
  private FragmentJisaPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstNameContent, @NonNull TextInputEditText firstNameEt,
      @NonNull AppCompatImageView firstNameTick, @NonNull TextInputLayout firstNameTil,
      @NonNull ConstraintLayout lastNameContent, @NonNull TextInputEditText lastNameEt,
      @NonNull AppCompatImageView lastNameTick, @NonNull TextInputLayout lastNameTil,
      @NonNull ConstraintLayout middleNameContent, @NonNull TextInputEditText middleNameEt,
      @NonNull AppCompatImageView middleNameTick, @NonNull TextInputLayout middleNameTil,
      @NonNull Button nextButton, @NonNull TextView note, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstNameContent = firstNameContent;
    this.firstNameEt = firstNameEt;
    this.firstNameTick = firstNameTick;
    this.firstNameTil = firstNameTil;
    this.lastNameContent = lastNameContent;
    this.lastNameEt = lastNameEt;
    this.lastNameTick = lastNameTick;
    this.lastNameTil = lastNameTil;
    this.middleNameContent = middleNameContent;
    this.middleNameEt = middleNameEt;
    this.middleNameTick = middleNameTick;
    this.middleNameTil = middleNameTil;
    this.nextButton = nextButton;
    this.note = note;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJisaPersonalDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Lookups are sorted by id name, which puts last_name before middle_name. This order decides
      // which id is reported when more than one view is absent.
      id = R.id.first_name_content;
      ConstraintLayout firstNameContent = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContent == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      // The expected type comes from the variable being assigned, since findChildViewById returns
      // a generic type. A view of a different class under this id fails with ClassCastException at
      // this assignment rather than being reported as absent.
      TextInputEditText firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.first_name_tick;
      AppCompatImageView firstNameTick = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTick == null) {
        break missingId;
      }

      id = R.id.first_name_til;
      TextInputLayout firstNameTil = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTil == null) {
        break missingId;
      }

      id = R.id.last_name_content;
      ConstraintLayout lastNameContent = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContent == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      TextInputEditText lastNameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEt == null) {
        break missingId;
      }

      id = R.id.last_name_tick;
      AppCompatImageView lastNameTick = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTick == null) {
        break missingId;
      }

      id = R.id.last_name_til;
      TextInputLayout lastNameTil = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTil == null) {
        break missingId;
      }

      id = R.id.middle_name_content;
      ConstraintLayout middleNameContent = ViewBindings.findChildViewById(rootView, id);
      if (middleNameContent == null) {
        break missingId;
      }

      id = R.id.middle_name_et;
      TextInputEditText middleNameEt = ViewBindings.findChildViewById(rootView, id);
      if (middleNameEt == null) {
        break missingId;
      }

      id = R.id.middle_name_tick;
      AppCompatImageView middleNameTick = ViewBindings.findChildViewById(rootView, id);
      if (middleNameTick == null) {
        break missingId;
      }

      id = R.id.middle_name_til;
      TextInputLayout middleNameTil = ViewBindings.findChildViewById(rootView, id);
      if (middleNameTil == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after every lookup has already succeeded.
      return new FragmentJisaPersonalDetailsBinding((ConstraintLayout) rootView, firstNameContent,
          firstNameEt, firstNameTick, firstNameTil, lastNameContent, lastNameEt, lastNameTick,
          lastNameTil, middleNameContent, middleNameEt, middleNameTick, middleNameTil, nextButton,
          note, subTitle, title);
    }
    // Reached only through a break. If middle_name_tick is absent, every first and last name view
    // has already been found, yet the message names only middle_name_tick, in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
