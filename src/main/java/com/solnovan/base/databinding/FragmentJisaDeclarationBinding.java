/*
 * Holds typed references to the twelve child views of a declaration screen whose root is a
 * ConstraintLayout, so fragment code can reach them without repeated lookups. The static bind
 * method is the only way to build an instance. It finds each view by id under the given root, in
 * the same order the fields are listed, and passes them all to the private constructor. If any
 * lookup returns null, nothing is built and a NullPointerException naming the first absent id is
 * thrown instead.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class FragmentJisaDeclarationBinding implements ViewBinding {
  /**
   * The view handed to bind, kept so that getRoot can return it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView note;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentJisaDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout checkboxLayout, @NonNull Button nextButton, @NonNull TextView note,
      @NonNull NestedScrollView scrollView, @NonNull TextView subTitle,
      @NonNull TextView termsText, @NonNull TextView termsTitle, @NonNull TextView text,
      @NonNull TextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkBox = checkBox;
    this.checkboxLayout = checkboxLayout;
    this.nextButton = nextButton;
    this.note = note;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.termsText = termsText;
    this.termsTitle = termsTitle;
    this.text = text;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJisaDeclarationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labeled block is left with
    // this still set, which is how the code after the block knows which view was absent.
    int id;
    missingId: {
      // Lookups run in a fixed order, sorted by id name, and stop at the first absence. If both
      // bottom_line and top_line were absent, only bottom_line would be reported.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      ConstraintLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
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

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of any other type throws
      // ClassCastException here, even though every child was found.
      return new FragmentJisaDeclarationBinding((ConstraintLayout) rootView, bottomLine, checkBox,
          checkboxLayout, nextButton, note, scrollView, subTitle, termsText, termsTitle, text,
          title, topLine);
    }
    // Reached only through a break. getResourceName turns the int id into its full package:id/name
    // form, so an absent note gives the message Missing required view with ID: followed by a name
    // ending in id/note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
