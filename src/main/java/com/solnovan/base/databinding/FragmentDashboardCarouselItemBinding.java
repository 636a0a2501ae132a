/*
 * Gives callers typed access to the child views of an inflated dashboard carousel card, so they do
 * not have to look each view up themselves. Instances come only from the static bind method. It
 * searches the given root for each required id in a fixed order and casts each result to its field
 * type. It also wraps the setup child through ItemDashboardJisaSetupBinding.bind, then passes
 * everything to the private constructor. If any lookup returns null, bind stops at once and throws
 * a NullPointerException naming that id, so a returned binding has every field set. The root must
 * be a MaterialCardView; getRoot and the root field both return it.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solnovan.R;

public final class FragmentDashboardCarouselItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView capitalization;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView holdings;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final MaterialTextView margin;

  @NonNull
  public final MaterialTextView marginLong;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a view, built by ItemDashboardJisaSetupBinding.bind on the child
   * found under R.id.setup_layout; reach its views through that binding's own fields.
   */
  @NonNull
  public final ItemDashboardJisaSetupBinding setupLayout;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView shareCountOverline;

  @NonNull
  public final TextView sharePrice;

  @NonNull
  public final TextView sharePriceOverline;

  @NonNull
  public final LinearLayoutCompat sharesInfo;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null before calling it.
   */
  private FragmentDashboardCarouselItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Button actionButton, @NonNull TextView capitalization,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull TextView holdings, @NonNull AppCompatImageView infoButton,
      @NonNull MaterialTextView margin, @NonNull MaterialTextView marginLong,
      @NonNull MaterialCardView root, @NonNull ProgressBar progressBar,
      @NonNull ItemDashboardJisaSetupBinding setupLayout, @NonNull TextView shareCount,
      @NonNull TextView shareCountOverline, @NonNull TextView sharePrice,
      @NonNull TextView sharePriceOverline, @NonNull LinearLayoutCompat sharesInfo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.capitalization = capitalization;
    this.container = container;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.holdings = holdings;
    this.infoButton = infoButton;
    this.margin = margin;
    this.marginLong = marginLong;
    this.root = root;
    this.progressBar = progressBar;
    this.setupLayout = setupLayout;
    this.shareCount = shareCount;
    this.shareCountOverline = shareCountOverline;
    this.sharePrice = sharePrice;
    this.sharePriceOverline = sharePriceOverline;
    this.sharesInfo = sharesInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so a break leaves id at the first id not found. For
   * example, if action_button and capitalization are found but container is not, the block exits
   * with id equal to R.id.container. The message then names container, even if later views are
   * also absent and were never checked.
   */
  @NonNull
  public static FragmentDashboardCarouselItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      // findChildViewById is generic and the assignment supplies the cast. A view under this id
      // with an unrelated class throws ClassCastException here instead of producing the
      // missing-view message.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.capitalization;
      TextView capitalization = ViewBindings.findChildViewById(rootView, id);
      if (capitalization == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.holdings;
      TextView holdings = ViewBindings.findChildViewById(rootView, id);
      if (holdings == null) {
        break missingId;
      }

      id = R.id.info_button;
      AppCompatImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.margin;
      MaterialTextView margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.margin_long;
      MaterialTextView marginLong = ViewBindings.findChildViewById(rootView, id);
      if (marginLong == null) {
        break missingId;
      }

      // This step does no lookup: the root itself fills the root field. The cast throws
      // ClassCastException if bind was given something other than a MaterialCardView, and it only
      // runs after the nine earlier lookups succeed.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setup_layout;
      View setupLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupLayout == null) {
        break missingId;
      }
      // The nested bind is called outside this method's null checks, so any exception it throws
      // propagates unchanged rather than going through the missing-id message below.
      ItemDashboardJisaSetupBinding binding_setupLayout = ItemDashboardJisaSetupBinding.bind(setupLayout);

      id = R.id.shareCount;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.shareCountOverline;
      TextView shareCountOverline = ViewBindings.findChildViewById(rootView, id);
      if (shareCountOverline == null) {
        break missingId;
      }

      id = R.id.sharePrice;
      TextView sharePrice = ViewBindings.findChildViewById(rootView, id);
      if (sharePrice == null) {
        break missingId;
      }

      id = R.id.sharePriceOverline;
      TextView sharePriceOverline = ViewBindings.findChildViewById(rootView, id);
      if (sharePriceOverline == null) {
        break missingId;
      }

      id = R.id.shares_info;
      LinearLayoutCompat sharesInfo = ViewBindings.findChildViewById(rootView, id);
      if (sharesInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing root, but both refer to the same object, so
      // rootView and root in the new binding are identical.
      return new FragmentDashboardCarouselItemBinding((MaterialCardView) rootView, actionButton,
          capitalization, container, contentLayout, divider, holdings, infoButton, margin,
          marginLong, root, progressBar, binding_setupLayout, shareCount, shareCountOverline,
          sharePrice, sharePriceOverline, sharesInfo, title);
    }
    // This point is reached only through a break. getResourceName turns the recorded numeric id
    // into its full resource name (package:type/entry), which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
