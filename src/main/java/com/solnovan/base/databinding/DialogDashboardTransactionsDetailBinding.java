/*
 * Binds the transaction-detail dialog layout to typed fields. A caller-inflated root is passed to
 * bind, which finds nine required children by id and wraps them together with the root. There is
 * no inflate method here, so inflation and any parent attachment happen before bind is called. A
 * lookup failure throws a NullPointerException naming the first absent id, so a returned holder
 * never carries a null field.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class DialogDashboardTransactionsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buttonsRecycler;

  /**
   * Bind does not require the content-prefixed views to sit inside this card; each is searched for
   * separately from the root.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final TextView contentDate;

  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final ShapeableImageView contentIcon;

  @NonNull
  public final TextView contentPrice;

  @NonNull
  public final TextView contentShares;

  @NonNull
  public final TextView contentStatus;

  @NonNull
  public final TextView contentTitle;

  /**
   * Private, so bind is the sole way to build an instance and its checks cannot be skipped.
   */
  private DialogDashboardTransactionsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView buttonsRecycler, @NonNull CardView content,
      @NonNull TextView contentDate, @NonNull TextView contentDescription,
      @NonNull ShapeableImageView contentIcon, @NonNull TextView contentPrice,
      @NonNull TextView contentShares, @NonNull TextView contentStatus,
      @NonNull TextView contentTitle) {
    this.rootView = rootView;
    this.buttonsRecycler = buttonsRecycler;
    this.content = content;
    this.contentDate = contentDate;
    this.contentDescription = contentDescription;
    this.contentIcon = contentIcon;
    this.contentPrice = contentPrice;
    this.contentShares = contentShares;
    this.contentStatus = contentStatus;
    this.contentTitle = contentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDashboardTransactionsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow field order: if contentIcon is absent, the four views before it have been
    // found and id is left at R.id.contentIcon when the block exits.
    missingId: {
      id = R.id.buttons_recycler;
      RecyclerView buttonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRecycler == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentDate;
      TextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.contentDescription;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      ShapeableImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentPrice;
      TextView contentPrice = ViewBindings.findChildViewById(rootView, id);
      if (contentPrice == null) {
        break missingId;
      }

      id = R.id.contentShares;
      TextView contentShares = ViewBindings.findChildViewById(rootView, id);
      if (contentShares == null) {
        break missingId;
      }

      id = R.id.contentStatus;
      TextView contentStatus = ViewBindings.findChildViewById(rootView, id);
      if (contentStatus == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new DialogDashboardTransactionsDetailBinding((ConstraintLayout) rootView,
          buttonsRecycler, content, contentDate, contentDescription, contentIcon, contentPrice,
          contentShares, contentStatus, contentTitle);
    }
    // getResourceName turns the id into package:type/entry form, so the message identifies the
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
