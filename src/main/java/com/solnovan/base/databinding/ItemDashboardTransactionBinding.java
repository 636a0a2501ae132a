/*
 * Binds one dashboard transaction row under a LinearLayoutCompat root. The row holds a content
 * ConstraintLayout with date, description, price, shares, status and title texts; a
 * SimpleDraweeView icon inside a MaterialCardView wrapper; a group-date header layout with a title
 * and info text; and a plain divider view. bind resolves all thirteen children in a fixed order.
 * It returns the binding only when every one exists, and otherwise throws NullPointerException
 * with the resource name of the first missing id. Group header, content and divider are all
 * exposed, so callers can show or hide them independently.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;

public final class ItemDashboardTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The container for the row's main content, separate from the group-date header and divider,
   * which are also children of the root.
   */
  @NonNull
  public final ConstraintLayout dashboardTransactionContent;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  /**
   * A SimpleDraweeView from the Fresco library, so the image is loaded through that library's API
   * rather than through a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView icon;

  /**
   * The card the icon sits in. It is kept as a separate field so callers can style or hide it
   * apart from the icon.
   */
  @NonNull
  public final MaterialCardView imageWrapper;

  @NonNull
  public final TextView price;

  /**
   * Named after its full id rather than a short form like the other text fields. Callers must use
   * this exact name.
   */
  @NonNull
  public final TextView dashboardTransactionShares;

  @NonNull
  public final TextView dashboardTransactionStatus;

  @NonNull
  public final TextView title;

  /**
   * The header layout for a date group. Its title and info texts are exposed as separate fields.
   */
  @NonNull
  public final LinearLayoutCompat dashboardTransactionsGroupDateLayout;

  @NonNull
  public final TextView groupDateTitle;

  @NonNull
  public final TextView groupInfo;

  /**
   * Typed as plain View, so only View members are available on it.
   */
  @NonNull
  public final View divider;

  private ItemDashboardTransactionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout dashboardTransactionContent, @NonNull TextView date, @NonNull TextView description,
      @NonNull SimpleDraweeView icon, @NonNull MaterialCardView imageWrapper,
      @NonNull TextView price, @NonNull TextView dashboardTransactionShares, @NonNull TextView dashboardTransactionStatus,
      @NonNull TextView title, @NonNull LinearLayoutCompat dashboardTransactionsGroupDateLayout,
      @NonNull TextView groupDateTitle, @NonNull TextView groupInfo, @NonNull View divider) {
    this.rootView = rootView;
    this.dashboardTransactionContent = dashboardTransactionContent;
    this.date = date;
    this.description = description;
    this.icon = icon;
    this.imageWrapper = imageWrapper;
    this.price = price;
    this.dashboardTransactionShares = dashboardTransactionShares;
    this.dashboardTransactionStatus = dashboardTransactionStatus;
    this.title = title;
    this.dashboardTransactionsGroupDateLayout = dashboardTransactionsGroupDateLayout;
    this.groupDateTitle = groupDateTitle;
    this.groupInfo = groupInfo;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTransactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The content container is checked first. If the root holds none of the expected children,
      // the error names R.id.dashboardTransactionContent.
      id = R.id.dashboardTransactionContent;
      ConstraintLayout dashboardTransactionContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTransactionContent == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionIcon;
      // If the view with this id is not a SimpleDraweeView, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionImageWrapper;
      MaterialCardView imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionShares;
      TextView dashboardTransactionShares = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTransactionShares == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionStatus;
      TextView dashboardTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTransactionStatus == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The group-date views come after all content views in the lookup order. A row missing only
      // its header therefore fails at this point.
      id = R.id.dashboardTransactionsGroupDateLayout;
      LinearLayoutCompat dashboardTransactionsGroupDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTransactionsGroupDateLayout == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionsGroupDateTitle;
      TextView groupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupDateTitle == null) {
        break missingId;
      }

      id = R.id.dashboardTransactionsGroupInfo;
      TextView groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      // The divider is the last required child. A layout that drops it fails every bind with this
      // id in the message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The constructor's argument order matches the lookups. Several arguments share the TextView
      // type, so a misordered call would still compile.
      return new ItemDashboardTransactionBinding((LinearLayoutCompat) rootView, dashboardTransactionContent, date,
          description, icon, imageWrapper, price, dashboardTransactionShares, dashboardTransactionStatus, title, dashboardTransactionsGroupDateLayout,
          groupDateTitle, groupInfo, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
