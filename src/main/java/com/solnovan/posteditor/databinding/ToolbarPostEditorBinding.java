/*
 * Binds the post editor toolbar layout, whose root is itself a Toolbar, to typed fields. inflate
 * creates the layout from R.layout.toolbar_post_editor and then calls bind. bind looks up five
 * children by id and takes the toolbar from the root itself, throwing with the resource name of
 * the first missing child. The toolbar field and getRoot refer to the same object.
 */
package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solnovan.posteditor.R;

public final class ToolbarPostEditorBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.Toolbar rootView;

  @NonNull
  public final MaterialButton addMoreMediaIcon;

  @NonNull
  public final FrameLayout addMoreMediaLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button doneButton;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleText;

  private ToolbarPostEditorBinding(@NonNull androidx.appcompat.widget.Toolbar rootView,
      @NonNull MaterialButton addMoreMediaIcon, @NonNull FrameLayout addMoreMediaLayout,
      @NonNull Button backButton, @NonNull Button doneButton,
      @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.addMoreMediaIcon = addMoreMediaIcon;
    this.addMoreMediaLayout = addMoreMediaLayout;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.toolbar = toolbar;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPostEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view it was looking for, and
    // the throw after the block reports that id.
    missingId: {
      id = R.id.addMoreMediaIcon;
      MaterialButton addMoreMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (addMoreMediaIcon == null) {
        break missingId;
      }

      id = R.id.addMoreMediaLayout;
      FrameLayout addMoreMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMoreMediaLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The toolbar gets no id lookup, because findChildViewById searches only below the root, so
      // the root is taken by cast. A root that is not a Toolbar throws ClassCastException here,
      // but only after the four earlier lookups have succeeded.
      androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) rootView;

      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and toolbar end up
      // identical.
      return new ToolbarPostEditorBinding((androidx.appcompat.widget.Toolbar) rootView,
          addMoreMediaIcon, addMoreMediaLayout, backButton, doneButton, toolbar, toolbarTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarPostEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false means attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.toolbar_post_editor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the view has already been added
    // to parent.
    return bind(root);
  }
}
