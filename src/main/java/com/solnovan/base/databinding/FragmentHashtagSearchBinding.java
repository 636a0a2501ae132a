/*
 * Wraps a layout rooted at a ConstraintLayout that holds an empty-result image, title and text, a
 * RecyclerView, and an included toolbar. bind looks up each view by id in order and throws a
 * NullPointerException naming the first id it cannot find. For the toolbar, it passes the found
 * view on to ToolbarMainBinding.bind, so this binding holds a nested binding rather than the raw
 * view.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class FragmentHashtagSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyResultImage;

  @NonNull
  public final TextView emptyResultTitle;

  @NonNull
  public final AppCompatTextView emptyViewText;

  @NonNull
  public final RecyclerView hashtagSearchRecyclerView;

  @NonNull
  public final ToolbarMainBinding mainToolbar;

  private FragmentHashtagSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyResultImage, @NonNull TextView emptyResultTitle,
      @NonNull AppCompatTextView emptyViewText,
      @NonNull RecyclerView hashtagSearchRecyclerView, @NonNull ToolbarMainBinding mainToolbar) {
    this.rootView = rootView;
    this.emptyResultImage = emptyResultImage;
    this.emptyResultTitle = emptyResultTitle;
    this.emptyViewText = emptyViewText;
    this.hashtagSearchRecyclerView = hashtagSearchRecyclerView;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHashtagSearchBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      // The ids here mix snake_case, such as empty_result_image, with camelCase, such as
      // emptyViewText, and each must match the layout exactly.
      id = R.id.empty_result_image;
      ImageView emptyResultImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultImage == null) {
        break missingId;
      }

      id = R.id.empty_result_title;
      TextView emptyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTitle == null) {
        break missingId;
      }

      id = R.id.emptyViewText;
      AppCompatTextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      id = R.id.hashtagSearchRecyclerView;
      RecyclerView hashtagSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hashtagSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Looked up as a plain View because it is used only as the input to ToolbarMainBinding.bind
      // below.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarMainBinding.bind never receives null from here.
      // Any exception it throws propagates out of this bind unchanged.
      ToolbarMainBinding binding_mainToolbar = ToolbarMainBinding.bind(mainToolbar);

      return new FragmentHashtagSearchBinding((ConstraintLayout) rootView, emptyResultImage,
          emptyResultTitle, emptyViewText, hashtagSearchRecyclerView, binding_mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
