/*
 * Gives typed access to the eight child views of a post editor cell layout. bind searches under a
 * root view for each required id in a fixed order, stops at the first view it cannot find and
 * throws, and otherwise hands every view to the private constructor, which stores them in public
 * final fields. getRoot returns the same root that was passed to bind, so callers can attach the
 * root while reaching its children through the fields.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.solnovan.posteditor.R;

public final class PostEditorCellElemsBinding implements ViewBinding {
  /**
   * Not one of the looked-up children; it is kept only so getRoot can return it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppCompatImageView contentAddMediaIcon;

  @NonNull
  public final AppCompatImageView contentDragIcon;

  @NonNull
  public final AppCompatImageView contentEditIcon;

  @NonNull
  public final SimpleDraweeView contentImage;

  @NonNull
  public final CircularProgressBar contentProgressBar;

  /**
   * Found by its own id, like contentProgressBar, so bind requires both views to exist under the
   * root but does not check that one contains the other.
   */
  @NonNull
  public final RelativeLayout contentProgressLayout;

  @NonNull
  public final AppCompatTextView contentTagCountText;

  private PostEditorCellElemsBinding(@NonNull View rootView, @NonNull TextView contentText,
      @NonNull AppCompatImageView contentAddMediaIcon, @NonNull AppCompatImageView contentDragIcon,
      @NonNull AppCompatImageView contentEditIcon, @NonNull SimpleDraweeView contentImage,
      @NonNull CircularProgressBar contentProgressBar,
      @NonNull RelativeLayout contentProgressLayout,
      @NonNull AppCompatTextView contentTagCountText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.contentAddMediaIcon = contentAddMediaIcon;
    this.contentDragIcon = contentDragIcon;
    this.contentEditIcon = contentEditIcon;
    this.contentImage = contentImage;
    this.contentProgressBar = contentProgressBar;
    this.contentProgressLayout = contentProgressLayout;
    this.contentTagCountText = contentTagCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostEditorCellElemsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id it just tried, so
    // the code after the block can name that view. Only a run in which all eight lookups succeed
    // reaches the return inside.
    missingId: {
      // Setting id before each lookup is what lets the error message name the missing view; a
      // lookup added without this step would report the previous id instead.
      id = -2113601505;
      // findChildViewById returns null when no view below the root has the id. The result is cast
      // to the declared type, so a view of another class throws ClassCastException here rather
      // than taking the null branch.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.contentAddMediaIcon;
      AppCompatImageView contentAddMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentAddMediaIcon == null) {
        break missingId;
      }

      id = R.id.contentDragIcon;
      AppCompatImageView contentDragIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentDragIcon == null) {
        break missingId;
      }

      id = R.id.contentEditIcon;
      AppCompatImageView contentEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentEditIcon == null) {
        break missingId;
      }

      id = R.id.contentImage;
      SimpleDraweeView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.contentProgressBar;
      CircularProgressBar contentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressBar == null) {
        break missingId;
      }

      id = R.id.contentProgressLayout;
      RelativeLayout contentProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentProgressLayout == null) {
        break missingId;
      }

      id = R.id.contentTagCountText;
      AppCompatTextView contentTagCountText = ViewBindings.findChildViewById(rootView, id);
      if (contentTagCountText == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no field of the binding is null.
      return new PostEditorCellElemsBinding(rootView, contentText, contentAddMediaIcon,
          contentDragIcon, contentEditIcon, contentImage, contentProgressBar,
          contentProgressLayout, contentTagCountText);
    }
    // getResourceName turns the int id into its full resource name; for example, if only
    // contentDragIcon is absent, the message ends with id/contentDragIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
