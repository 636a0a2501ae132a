package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.posteditor.R;

/**
 * View binding over fragment_customize_post_content: the customise-question step: the preview
 * image and text, the tabs and the styling panel. Every public field is found in bind and is non-
 * null once construction succeeds.
 */
public final class FragmentCustomizePostContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TabLayout tabs;

  /**
   * Nested binding of an included layout; its own views are checked by its bind.
   */
  @NonNull
  public final PanelCustomizePostQuestionBinding questionPanel;

  private FragmentCustomizePostContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TabLayout tabs,
      @NonNull PanelCustomizePostQuestionBinding questionPanel) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.tabs = tabs;
    this.questionPanel = questionPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizePostContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizePostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_customize_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizePostContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.questionPanel;
      View questionPanel = ViewBindings.findChildViewById(rootView, id);
      if (questionPanel == null) {
        break missingId;
      }
      PanelCustomizePostQuestionBinding binding_questionPanel = PanelCustomizePostQuestionBinding.bind(questionPanel);

      return new FragmentCustomizePostContentBinding((ConstraintLayout) rootView, image, title,
          tabs, binding_questionPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
