package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

/**
 * View binding over view_tag_remove_panel: the drop targets that remove a tag marker or a tagged
 * product. Every public field is found in bind and is non-null once construction succeeds.
 */
public final class ViewTagRemovePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView removeMarker;

  @NonNull
  public final TextView removeProduct;

  /**
   * The same object as the root view.
   */
  @NonNull
  public final LinearLayout removePanel;

  private ViewTagRemovePanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull TextView removeMarker,
      @NonNull TextView removeProduct, @NonNull LinearLayout removePanel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.removeMarker = removeMarker;
    this.removeProduct = removeProduct;
    this.removePanel = removePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagRemovePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagRemovePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tag_remove_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagRemovePanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.removeMarker;
      TextView removeMarker = ViewBindings.findChildViewById(rootView, id);
      if (removeMarker == null) {
        break missingId;
      }

      id = R.id.removeProduct;
      TextView removeProduct = ViewBindings.findChildViewById(rootView, id);
      if (removeProduct == null) {
        break missingId;
      }

      // The root itself serves as removePanel; a root of another class fails this cast.
      LinearLayout removePanel = (LinearLayout) rootView;

      return new ViewTagRemovePanelBinding((LinearLayout) rootView, actionBar, removeMarker,
          removeProduct, removePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
