/*
 * Gives typed access to the eight required children of the options dialog layout. The inflate
 * overloads inflate that layout and pass its root to bind. Bind looks up each child by id in field
 * order and returns a holder only when every one is found; otherwise it throws a
 * NullPointerException that names the first missing id. The holder only stores references and sets
 * no listeners, adapters or text.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.R;

public final class DialogOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button optionsConfirmBtn;

  @NonNull
  public final TextView optionsNoContent;

  @NonNull
  public final RecyclerView optionsRecycler;

  /**
   * Declared as AppCompatEditText, so a view of an unrelated class with this id fails the cast in
   * bind.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * searchInput and searchInputLayout are separate lookups from the root, so bind does not check
   * that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView selectText;

  /**
   * Private so that only bind, after all eight checks, creates instances.
   */
  private DialogOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button optionsConfirmBtn, @NonNull TextView optionsNoContent,
      @NonNull RecyclerView optionsRecycler, @NonNull AppCompatEditText searchInput,
      @NonNull TextInputLayout searchInputLayout, @NonNull ImageView selectIcon,
      @NonNull LinearLayout selectLayout, @NonNull TextView selectText) {
    this.rootView = rootView;
    this.optionsConfirmBtn = optionsConfirmBtn;
    this.optionsNoContent = optionsNoContent;
    this.optionsRecycler = optionsRecycler;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.selectIcon = selectIcon;
    this.selectLayout = selectLayout;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: with searchInput missing, optionsConfirmBtn, optionsNoContent and optionsRecycler
    // are found first, id is left at R.id.searchInput, and the four later lookups never run.
    missingId: {
      id = R.id.optionsConfirmBtn;
      Button optionsConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionsConfirmBtn == null) {
        break missingId;
      }

      id = R.id.optionsNoContent;
      TextView optionsNoContent = ViewBindings.findChildViewById(rootView, id);
      if (optionsNoContent == null) {
        break missingId;
      }

      id = R.id.optionsRecycler;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      return new DialogOptionsBinding((ConstraintLayout) rootView, optionsConfirmBtn,
          optionsNoContent, optionsRecycler, searchInput, searchInputLayout, selectIcon,
          selectLayout, selectText);
    }
    // The message carries the resource name of that id, so the failure points at the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
