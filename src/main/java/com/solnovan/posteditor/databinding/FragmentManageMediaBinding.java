/*
 * Finds and holds typed references to the views of an inflated fragment_manage_media tree, so
 * callers reach them through fields instead of repeated findViewById calls. Both inflate overloads
 * end in bind, which looks up each id in a fixed order, builds the nested
 * ViewTagRemovePanelBinding from the included tag panel view, casts the root to CoordinatorLayout
 * and hands everything to the private constructor. All fields are final and set once, so a binding
 * does not change after bind returns. The first id that bind fails to find stops the lookups and
 * raises a NullPointerException naming that id.
 */
package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;
import com.solnovan.ui.drag.WeShopDragRecyclerView;
import com.solnovan.ui.views.DragAndDropMediaWidget;
import com.solnovan.ui.views.TaggablePinLayout;

/**
 * View binding over fragment_manage_media: tagging products on one image: the media widget, its
 * pin layer, the product list and the remove panel. Every public field is found in bind and is
 * non-null once construction succeeds.
 */
public final class FragmentManageMediaBinding implements ViewBinding {
  /**
   * Kept for getRoot; it holds the same reference as coordinator, since bind passes the one
   * rootView, cast to CoordinatorLayout, to both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout toolbarFragment;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final DragAndDropMediaWidget postProductsMediaLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TaggablePinLayout pinLayout;

  @NonNull
  public final TextView checkedText;

  @NonNull
  public final WeShopDragRecyclerView mediaList;

  @NonNull
  public final FrameLayout tagFromRecyclerFrame;

  @NonNull
  public final ImageButton cropPhoto;

  @NonNull
  public final ImageButton deleteMedia;

  /**
   * Nested binding of an included layout; its own views are checked by its bind.
   */
  @NonNull
  public final ViewTagRemovePanelBinding tagPanel;

  /**
   * The same object as the root view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Private, so bind is the only way in; it stores its arguments without checks and relies on bind
   * having rejected nulls.
   */
  private FragmentManageMediaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout toolbarFragment, @NonNull LinearLayout header,
      @NonNull FrameLayout overlay, @NonNull DragAndDropMediaWidget postProductsMediaLayout,
      @NonNull ImageView image, @NonNull ImageView preview, @NonNull TaggablePinLayout pinLayout,
      @NonNull TextView checkedText, @NonNull WeShopDragRecyclerView mediaList,
      @NonNull FrameLayout tagFromRecyclerFrame, @NonNull ImageButton cropPhoto,
      @NonNull ImageButton deleteMedia, @NonNull ViewTagRemovePanelBinding tagPanel,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.toolbarFragment = toolbarFragment;
    this.header = header;
    this.overlay = overlay;
    this.postProductsMediaLayout = postProductsMediaLayout;
    this.image = image;
    this.preview = preview;
    this.pinLayout = pinLayout;
    this.checkedText = checkedText;
    this.mediaList = mediaList;
    this.tagFromRecyclerFrame = tagFromRecyclerFrame;
    this.cropPhoto = cropPhoto;
    this.deleteMedia = deleteMedia;
    this.tagPanel = tagPanel;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_media, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // any lookup runs.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentManageMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    // Lookups run in field order and stop at the first failure: if both header and overlay were
    // missing, the message would name header only.
    missingId: {
      id = R.id.toolbarFragment;
      // The view type is inferred from the assignment, so a view of another class under this id
      // fails here with ClassCastException rather than reaching the null check.
      FrameLayout toolbarFragment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragment == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.postProductsMediaLayout;
      DragAndDropMediaWidget postProductsMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (postProductsMediaLayout == null) {
        break missingId;
      }

      // R.id.image is also looked up by FragmentCustomizePostContentBinding; ids are shared across
      // layouts, and each bind searches only under its own root.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      TaggablePinLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.checkedText;
      TextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      id = R.id.mediaList;
      WeShopDragRecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.tagFromRecyclerFrame;
      FrameLayout tagFromRecyclerFrame = ViewBindings.findChildViewById(rootView, id);
      if (tagFromRecyclerFrame == null) {
        break missingId;
      }

      id = R.id.cropPhoto;
      ImageButton cropPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cropPhoto == null) {
        break missingId;
      }

      id = R.id.deleteMedia;
      ImageButton deleteMedia = ViewBindings.findChildViewById(rootView, id);
      if (deleteMedia == null) {
        break missingId;
      }

      id = R.id.tagPanel;
      // Taken as a plain View because only the nested binding needs its type; its children are
      // resolved in the next step.
      View tagPanel = ViewBindings.findChildViewById(rootView, id);
      if (tagPanel == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged and skips this method's missingId
      // message.
      ViewTagRemovePanelBinding binding_tagPanel = ViewTagRemovePanelBinding.bind(tagPanel);

      // The root itself serves as coordinator; a root of another class fails this cast.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // The root cast runs only after every lookup succeeds, so a root of the wrong class surfaces
      // as ClassCastException only when all ids were found.
      return new FragmentManageMediaBinding((CoordinatorLayout) rootView, toolbarFragment, header,
          overlay, postProductsMediaLayout, image, preview, pinLayout, checkedText, mediaList,
          tagFromRecyclerFrame, cropPhoto, deleteMedia, binding_tagPanel, coordinator);
    }
    // getResourceName turns the raw int into a readable package:id/name string, for example ending
    // in id/deleteMedia when deleteMedia is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with a null field, which keeps the @NonNull
    // promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
