/*
 * Binds a collapsing app bar with a greeting, avatar, help icon, white logo, a MotionLayout, a
 * SearchToolbar, two more text views and an included search widget. bind resolves thirteen
 * children in a fixed order and wraps the last one in a nested WidgetSearchBinding. Only then does
 * it call the private constructor, so no public field is null. inflate attaches the layout to a
 * given parent and binds that parent, which makes the parent the root.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;
import com.solnovan.ui.toolbar.SearchToolbar;

public final class ViewCollapsingSearchAppbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView avatarContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final LinearLayout helpImageContainer;

  @NonNull
  public final ImageView logoWhite;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final SimpleDraweeView postUserAvatar;

  @NonNull
  public final LinearLayout profileImage;

  @NonNull
  public final SearchToolbar searchToolbar;

  @NonNull
  public final TextView weSharesEarnText;

  @NonNull
  public final TextView weSharesMargin;

  /**
   * A nested binding for the included search widget; its inner views are reached through this
   * field rather than as direct fields of this class.
   */
  @NonNull
  public final WidgetSearchBinding searchBinding;

  private ViewCollapsingSearchAppbarBinding(@NonNull View rootView,
      @NonNull MaterialCardView avatarContainer, @NonNull Guideline guideline,
      @NonNull TextView greeting, @NonNull ImageView helpImage,
      @NonNull LinearLayout helpImageContainer, @NonNull ImageView logoWhite,
      @NonNull MotionLayout motionLayout, @NonNull SimpleDraweeView postUserAvatar,
      @NonNull LinearLayout profileImage, @NonNull SearchToolbar searchToolbar,
      @NonNull TextView weSharesEarnText, @NonNull TextView weSharesMargin,
      @NonNull WidgetSearchBinding searchBinding) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.guideline = guideline;
    this.greeting = greeting;
    this.helpImage = helpImage;
    this.helpImageContainer = helpImageContainer;
    this.logoWhite = logoWhite;
    this.motionLayout = motionLayout;
    this.postUserAvatar = postUserAvatar;
    this.profileImage = profileImage;
    this.searchToolbar = searchToolbar;
    this.weSharesEarnText = weSharesEarnText;
    this.weSharesMargin = weSharesMargin;
    this.searchBinding = searchBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollapsingSearchAppbarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. The first failed lookup breaks out with this value
    // set, so if greeting is missing it is the one reported, even when later views such as
    // logo_white are missing too.
    int id;
    missingId: {
      // Several field names differ from their IDs: collapse_bar_avatar_container becomes
      // avatarContainer, gl becomes guideline, profile_image becomes profileImage and widgetSearch
      // becomes searchBinding.
      id = R.id.collapse_bar_avatar_container;
      // findChildViewById is generic and casts its result to the declared variable type. A view
      // with the right ID but the wrong class therefore fails with a ClassCastException at the
      // assignment, not with the missing-ID error.
      MaterialCardView avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.help_image;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.help_image_container;
      LinearLayout helpImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpImageContainer == null) {
        break missingId;
      }

      id = R.id.logo_white;
      ImageView logoWhite = ViewBindings.findChildViewById(rootView, id);
      if (logoWhite == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.postUserAvatar;
      SimpleDraweeView postUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (postUserAvatar == null) {
        break missingId;
      }

      id = R.id.profile_image;
      LinearLayout profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      SearchToolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.weSharesEarnText;
      TextView weSharesEarnText = ViewBindings.findChildViewById(rootView, id);
      if (weSharesEarnText == null) {
        break missingId;
      }

      id = R.id.weSharesMargin;
      TextView weSharesMargin = ViewBindings.findChildViewById(rootView, id);
      if (weSharesMargin == null) {
        break missingId;
      }

      id = R.id.widgetSearch;
      // Looked up as a plain View because it is handed to WidgetSearchBinding.bind, which runs
      // only after the other twelve lookups have succeeded.
      View widgetSearch = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearch == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly rather than through the
      // missing-ID message below.
      WidgetSearchBinding searchBinding = WidgetSearchBinding.bind(widgetSearch);

      return new ViewCollapsingSearchAppbarBinding(rootView, avatarContainer, guideline, greeting,
          helpImage, helpImageContainer, logoWhite, motionLayout, postUserAvatar, profileImage,
          searchToolbar, weSharesEarnText, weSharesMargin, searchBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCollapsingSearchAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent and binds parent, so getRoot returns parent and the lookups
    // cover every child of parent, including views it already held. The view returned by inflate
    // is not used.
    inflater.inflate(R.layout.view_collapsing_search_appbar, parent);
    return bind(parent);
  }
}
