/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding a title TextView and
 * a RecyclerView. bind looks up each child by id in a fixed order, then casts the root and stores
 * all three in final fields. getRoot hands back that root for the caller to attach or show.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class DialogRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView recycler;

  private DialogRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // The labeled block is left by break at the first failed lookup, so only that id reaches the
    // error and later views are not searched.
    missingId: {
      id = R.id.dialogTitle;
      // findChildViewById is generic, so this assignment casts the match to TextView; a view of
      // another type under this id throws ClassCastException instead of the missing-id error.
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new DialogRecyclerBinding((LinearLayout) rootView, dialogTitle, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
