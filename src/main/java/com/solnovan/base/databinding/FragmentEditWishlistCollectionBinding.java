/*
 * Wraps an inflated layout whose root is a RelativeLayout and exposes seven views from inside it
 * as typed fields. The static bind method is the only way to get an instance. It looks up each
 * child by resource id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Otherwise it passes all the found views to the private
 * constructor. The fields are final and set once, so a binding always holds a full set of non-null
 * views from a single lookup pass.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solnovan.R;

public final class FragmentEditWishlistCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView collectionChangeHintTv;

  @NonNull
  public final SwitchMaterial collectionPublicCheckBox;

  @NonNull
  public final TextView collectionPublicTitleTv;

  @NonNull
  public final AppCompatEditText collectionTitleEt;

  @NonNull
  public final TextView collectionTitleTv;

  @NonNull
  public final Button createNewWishlistBtn;

  @NonNull
  public final View divider;

  private FragmentEditWishlistCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collectionChangeHintTv, @NonNull SwitchMaterial collectionPublicCheckBox,
      @NonNull TextView collectionPublicTitleTv, @NonNull AppCompatEditText collectionTitleEt,
      @NonNull TextView collectionTitleTv, @NonNull Button createNewWishlistBtn,
      @NonNull View divider) {
    this.rootView = rootView;
    this.collectionChangeHintTv = collectionChangeHintTv;
    this.collectionPublicCheckBox = collectionPublicCheckBox;
    this.collectionPublicTitleTv = collectionPublicTitleTv;
    this.collectionTitleEt = collectionTitleEt;
    this.collectionTitleTv = collectionTitleTv;
    this.createNewWishlistBtn = createNewWishlistBtn;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout that holds every listed id. The order of the checks fixes
   * which id gets reported: if both create_new_wishlist_btn and divider are absent, the message
   * names create_new_wishlist_btn, because that check runs first and the break skips the rest.
   */
  @NonNull
  public static FragmentEditWishlistCollectionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      id = R.id.collection_change_hint_tv;
      TextView collectionChangeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionChangeHintTv == null) {
        break missingId;
      }

      id = R.id.collection_public_check_box;
      SwitchMaterial collectionPublicCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (collectionPublicCheckBox == null) {
        break missingId;
      }

      id = R.id.collection_public_title_tv;
      TextView collectionPublicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionPublicTitleTv == null) {
        break missingId;
      }

      id = R.id.collection_title_et;
      AppCompatEditText collectionTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleEt == null) {
        break missingId;
      }

      id = R.id.collection_title_tv;
      TextView collectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleTv == null) {
        break missingId;
      }

      id = R.id.create_new_wishlist_btn;
      Button createNewWishlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewWishlistBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a root of another type fails
      // here with a ClassCastException rather than with the missing-view message.
      return new FragmentEditWishlistCollectionBinding((RelativeLayout) rootView,
          collectionChangeHintTv, collectionPublicCheckBox, collectionPublicTitleTv,
          collectionTitleEt, collectionTitleTv, createNewWishlistBtn, divider);
    }
    // getResourceName turns the int id into its full name, of the form package:type/entry, so the
    // message shows readable text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
