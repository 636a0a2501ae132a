/*
 * Builds or wraps the wishlist dialog, whose root is a SwipeRefreshLayout holding close and create
 * buttons, a label, two guidelines, a progress bar, a RecyclerView and an edit text for a title.
 * Both inflate methods read the dialog_wishlist layout and hand the result to bind, so every path
 * goes through bind's checks. bind looks up eight children by id, reuses the root itself as
 * refreshLayout, and throws a NullPointerException naming the first id not found.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class DialogWishlistBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button closeDialogButton;

  @NonNull
  public final Button createNewWishlistButton;

  @NonNull
  public final TextView createNewWishlistLabel;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar progress;

  /**
   * Always the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView wishlistRecycler;

  @NonNull
  public final AppCompatEditText wishlistTitle;

  private DialogWishlistBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button closeDialogButton, @NonNull Button createNewWishlistButton,
      @NonNull TextView createNewWishlistLabel, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView wishlistRecycler,
      @NonNull AppCompatEditText wishlistTitle) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.createNewWishlistButton = createNewWishlistButton;
    this.createNewWishlistLabel = createNewWishlistLabel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.wishlistRecycler = wishlistRecycler;
    this.wishlistTitle = wishlistTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params and
    // attaching is done by addView below. A true attachToParent therefore requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWishlistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.closeDialogButton;
      Button closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      // The id name differs from the field name, and the error message reports the id's resource
      // name rather than the field name.
      id = R.id.create_new_wishlist_btn;
      Button createNewWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewWishlistButton == null) {
        break missingId;
      }

      id = R.id.createNewWishlistLabelTextView;
      TextView createNewWishlistLabel = ViewBindings.findChildViewById(rootView, id);
      if (createNewWishlistLabel == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child, so one removed from the layout fails bind
      // just as a missing button would.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException only
      // after the first six children are found and before the last two are searched.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.wishlistRecycler;
      RecyclerView wishlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wishlistRecycler == null) {
        break missingId;
      }

      id = R.id.wishlistTitleEditText;
      AppCompatEditText wishlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (wishlistTitle == null) {
        break missingId;
      }

      return new DialogWishlistBinding((SwipeRefreshLayout) rootView, closeDialogButton,
          createNewWishlistButton, createNewWishlistLabel, guidelineEnd, guidelineStart, progress,
          refreshLayout, wishlistRecycler, wishlistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
