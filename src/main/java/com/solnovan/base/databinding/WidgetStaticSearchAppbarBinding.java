/*
 * Holds typed references to every view of the static search app bar layout, each found once by
 * resource ID so callers can use them without repeated lookups. inflate inflates the layout into a
 * caller's parent and then binds against that parent, so the parent becomes the binding's root.
 * bind looks up the children in a fixed order and stops at the first absent one, naming it in a
 * NullPointerException. The nested search widget is bound through WidgetSearchBinding.bind, so its
 * own lookups run as part of this one. Every field is final and set only by the private
 * constructor, so a binding exists only after all eleven views were found.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;

public final class WidgetStaticSearchAppbarBinding implements ViewBinding {
  /**
   * Root handed to bind; for a binding made by inflate this is the caller's parent, not a view
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView postUserAvatar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final ImageView inboxImage;

  @NonNull
  public final MaterialCardView profileImage;

  @NonNull
  public final LinearLayout rightIconsContainer;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout searchBarContainer;

  /**
   * A nested binding rather than a view; the included view itself is reachable through its
   * getRoot.
   */
  @NonNull
  public final WidgetSearchBinding widgetSearch;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private WidgetStaticSearchAppbarBinding(@NonNull View rootView,
      @NonNull SimpleDraweeView postUserAvatar, @NonNull ImageView backButton,
      @NonNull TextView doneButton, @NonNull ImageView helpButton, @NonNull ImageView inboxImage,
      @NonNull MaterialCardView profileImage, @NonNull LinearLayout rightIconsContainer,
      @NonNull ImageView settingsButton, @NonNull TextView title,
      @NonNull FrameLayout searchBarContainer, @NonNull WidgetSearchBinding widgetSearch) {
    this.rootView = rootView;
    this.postUserAvatar = postUserAvatar;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.helpButton = helpButton;
    this.inboxImage = inboxImage;
    this.profileImage = profileImage;
    this.rightIconsContainer = rightIconsContainer;
    this.settingsButton = settingsButton;
    this.title = title;
    this.searchBarContainer = searchBarContainer;
    this.widgetSearch = widgetSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStaticSearchAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before the inflater is touched, so nothing is added to a
    // view tree on this path.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent, so the returned
    // view is not needed here.
    inflater.inflate(R.layout.widget_static_search_appbar, parent);
    // Lookups search everything below parent, so they can also reach views that parent held before
    // this call.
    return bind(parent);
  }

  @NonNull
  public static WidgetStaticSearchAppbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return; control reaches the throw
    // with id still holding the failing ID. For example, if the back button is absent, id is
    // static_search_tb_back_btn and the message names that resource.
    missingId: {
      id = R.id.postUserAvatar;
      // findChildViewById is generic, so a view of another class under this ID fails here with
      // ClassCastException rather than the missing-view message.
      SimpleDraweeView postUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (postUserAvatar == null) {
        break missingId;
      }

      id = R.id.static_search_tb_back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.static_search_tb_done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.static_search_tb_help_btn;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.static_search_tb_inbox_img;
      ImageView inboxImage = ViewBindings.findChildViewById(rootView, id);
      if (inboxImage == null) {
        break missingId;
      }

      id = R.id.static_search_tb_profile_image;
      MaterialCardView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.static_search_tb_right_icons_container;
      LinearLayout rightIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightIconsContainer == null) {
        break missingId;
      }

      id = R.id.static_search_tb_settings_btn;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.static_search_tb_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.static_searchbar_container;
      FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.widgetSearch;
      // Found as a plain View because it is passed on to the nested binding's bind instead of
      // being stored.
      View widgetSearch = ViewBindings.findChildViewById(rootView, id);
      if (widgetSearch == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged, because the labeled break
      // only handles null lookups.
      WidgetSearchBinding bindingWidgetSearch = WidgetSearchBinding.bind(widgetSearch);

      return new WidgetStaticSearchAppbarBinding(rootView, postUserAvatar, backButton, doneButton,
          helpButton, inboxImage, profileImage, rightIconsContainer, settingsButton, title,
          searchBarContainer, bindingWidgetSearch);
    }
    // getResourceName turns the int ID into a readable resource name; it throws
    // Resources.NotFoundException if the ID is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
