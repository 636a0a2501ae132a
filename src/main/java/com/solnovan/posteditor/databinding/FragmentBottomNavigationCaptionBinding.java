package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;
import com.solnovan.ui.views.WeTokenAutoCompleteTextView;

/**
 * View binding over fragment_bottom_navigation_caption: the caption step: the caption field and
 * its character count. Every public field is found in bind and is non-null once construction
 * succeeds.
 */
public final class FragmentBottomNavigationCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeTokenAutoCompleteTextView captionTextInputEditText;

  @NonNull
  public final TextView caption;

  private FragmentBottomNavigationCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeTokenAutoCompleteTextView captionTextInputEditText, @NonNull TextView caption) {
    this.rootView = rootView;
    this.captionTextInputEditText = captionTextInputEditText;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavigationCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationCaptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.captionTextInputEditText;
      WeTokenAutoCompleteTextView captionTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (captionTextInputEditText == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new FragmentBottomNavigationCaptionBinding((ConstraintLayout) rootView,
          captionTextInputEditText, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
