/*
 * Binds a screen made of a close-message button, an icon, three text views and an included toolbar
 * layout, all under a ConstraintLayout root. bind looks each one up by id. For the toolbar, it
 * wraps the found view in its own ToolbarDefaultBinding, so callers reach the toolbar's children
 * through that nested binding. The first id that finds no view ends the lookup with a
 * NullPointerException naming it.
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

import com.solnovan.R;

public final class FragmentJisaSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeMessageButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Typed as a nested binding rather than a View. It is built in bind from the view found under
   * the id toolbar.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentJisaSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeMessageButton, @NonNull AppCompatImageView icon,
      @NonNull TextView subTitle, @NonNull TextView text, @NonNull TextView title,
      @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.closeMessageButton = closeMessageButton;
    this.icon = icon;
    this.subTitle = subTitle;
    this.text = text;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJisaSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_message_button;
      Button closeMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeMessageButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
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

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here. The null check runs
      // before the nested bind, so an absent toolbar is reported under the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the constructor, so any exception from the toolbar's own bind propagates out
      // of this method and no FragmentJisaSentBinding is built.
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      return new FragmentJisaSentBinding((ConstraintLayout) rootView, closeMessageButton, icon,
          subTitle, text, title, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
