/*
 * Holds direct references to the views of the choose-action bottom dialog layout, so callers reach
 * each child without their own id lookups. The inflate overloads turn that layout into a view tree
 * and pass its root to bind. Bind resolves fifteen required children by id in a fixed order. It
 * either builds the holder or throws, naming the first id it could not find. Only bind calls the
 * private constructor, so every public field of an instance refers to a view that was found, and
 * the root must be a ConstraintLayout because bind casts it.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the other fields are
 * public and final, fixed once bind succeeds.
 */
public final class DialogChooseActionBottomBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept private and exposed only through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionDialogBlockEditButton;

  @NonNull
  public final ImageView actionDialogBlockEditImage;

  @NonNull
  public final TextView actionDialogBlockEditTxt;

  @NonNull
  public final LinearLayout actionDialogBottomButtonsContainer;

  @NonNull
  public final LinearLayout actionDialogCommentsBtn;

  @NonNull
  public final ImageView actionDialogDragHandle;

  @NonNull
  public final LinearLayout actionDialogFlagPostBtn;

  @NonNull
  public final TextView actionDialogHeader;

  @NonNull
  public final LinearLayout actionDialogProfileBtn;

  @NonNull
  public final RecyclerView actionDialogRecyclerView;

  @NonNull
  public final ConstraintLayout actionDialogReportDeleteButton;

  @NonNull
  public final ImageView actionDialogReportDeleteImg;

  @NonNull
  public final TextView actionDialogReportDeleteTxt;

  @NonNull
  public final LinearLayout actionDialogShareBtn;

  @NonNull
  public final LinearLayout actionDialogTopButtonsContainer;

  /**
   * Private so that instances come only from bind, which by then has a non-null view for every
   * parameter; it only stores references.
   */
  private DialogChooseActionBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionDialogBlockEditButton,
      @NonNull ImageView actionDialogBlockEditImage, @NonNull TextView actionDialogBlockEditTxt,
      @NonNull LinearLayout actionDialogBottomButtonsContainer,
      @NonNull LinearLayout actionDialogCommentsBtn, @NonNull ImageView actionDialogDragHandle,
      @NonNull LinearLayout actionDialogFlagPostBtn, @NonNull TextView actionDialogHeader,
      @NonNull LinearLayout actionDialogProfileBtn, @NonNull RecyclerView actionDialogRecyclerView,
      @NonNull ConstraintLayout actionDialogReportDeleteButton,
      @NonNull ImageView actionDialogReportDeleteImg, @NonNull TextView actionDialogReportDeleteTxt,
      @NonNull LinearLayout actionDialogShareBtn,
      @NonNull LinearLayout actionDialogTopButtonsContainer) {
    this.rootView = rootView;
    this.actionDialogBlockEditButton = actionDialogBlockEditButton;
    this.actionDialogBlockEditImage = actionDialogBlockEditImage;
    this.actionDialogBlockEditTxt = actionDialogBlockEditTxt;
    this.actionDialogBottomButtonsContainer = actionDialogBottomButtonsContainer;
    this.actionDialogCommentsBtn = actionDialogCommentsBtn;
    this.actionDialogDragHandle = actionDialogDragHandle;
    this.actionDialogFlagPostBtn = actionDialogFlagPostBtn;
    this.actionDialogHeader = actionDialogHeader;
    this.actionDialogProfileBtn = actionDialogProfileBtn;
    this.actionDialogRecyclerView = actionDialogRecyclerView;
    this.actionDialogReportDeleteButton = actionDialogReportDeleteButton;
    this.actionDialogReportDeleteImg = actionDialogReportDeleteImg;
    this.actionDialogReportDeleteTxt = actionDialogReportDeleteTxt;
    this.actionDialogShareBtn = actionDialogShareBtn;
    this.actionDialogTopButtonsContainer = actionDialogTopButtonsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without one to derive its layout params from, so layout
   * attributes on the root element take effect only once the caller adds it somewhere.
   */
  @NonNull
  public static DialogChooseActionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static DialogChooseActionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.dialog_choose_action_bottom, parent, false);
    // The root is added before bind runs, so if bind throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child. For example, if the header is absent while the seven views
   * checked before it are present, id ends at R.id.action_dialog_header and the exception names
   * that resource.
   */
  @NonNull
  public static DialogChooseActionBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_dialog_block_edit_button;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself; with duplicate ids the first match in child order wins.
      ConstraintLayout actionDialogBlockEditButton = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogBlockEditButton == null) {
        break missingId;
      }

      id = R.id.action_dialog_block_edit_image;
      ImageView actionDialogBlockEditImage = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogBlockEditImage == null) {
        break missingId;
      }

      id = R.id.action_dialog_block_edit_txt;
      TextView actionDialogBlockEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogBlockEditTxt == null) {
        break missingId;
      }

      id = R.id.action_dialog_bottom_buttons_container;
      LinearLayout actionDialogBottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogBottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.action_dialog_comments_btn;
      LinearLayout actionDialogCommentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogCommentsBtn == null) {
        break missingId;
      }

      id = R.id.action_dialog_drag_handle;
      ImageView actionDialogDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogDragHandle == null) {
        break missingId;
      }

      id = R.id.action_dialog_flag_post_btn;
      LinearLayout actionDialogFlagPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogFlagPostBtn == null) {
        break missingId;
      }

      id = R.id.action_dialog_header;
      TextView actionDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogHeader == null) {
        break missingId;
      }

      id = R.id.action_dialog_profile_btn;
      LinearLayout actionDialogProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogProfileBtn == null) {
        break missingId;
      }

      id = R.id.action_dialog_recycler_view;
      // The assignment casts to the declared type, so a view with this id but of another class
      // fails with ClassCastException here instead of being reported as missing.
      RecyclerView actionDialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.action_dialog_report_delete_button;
      ConstraintLayout actionDialogReportDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogReportDeleteButton == null) {
        break missingId;
      }

      id = R.id.action_dialog_report_delete_img;
      ImageView actionDialogReportDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogReportDeleteImg == null) {
        break missingId;
      }

      id = R.id.action_dialog_report_delete_txt;
      TextView actionDialogReportDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogReportDeleteTxt == null) {
        break missingId;
      }

      id = R.id.action_dialog_share_btn;
      LinearLayout actionDialogShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogShareBtn == null) {
        break missingId;
      }

      id = R.id.action_dialog_top_buttons_container;
      LinearLayout actionDialogTopButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogTopButtonsContainer == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new DialogChooseActionBottomBinding((ConstraintLayout) rootView,
          actionDialogBlockEditButton, actionDialogBlockEditImage, actionDialogBlockEditTxt,
          actionDialogBottomButtonsContainer, actionDialogCommentsBtn, actionDialogDragHandle,
          actionDialogFlagPostBtn, actionDialogHeader, actionDialogProfileBtn,
          actionDialogRecyclerView, actionDialogReportDeleteButton, actionDialogReportDeleteImg,
          actionDialogReportDeleteTxt, actionDialogShareBtn, actionDialogTopButtonsContainer);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise on the result, since the only
    // return builds a full holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
