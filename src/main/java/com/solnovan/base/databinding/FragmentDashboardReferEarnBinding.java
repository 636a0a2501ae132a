/*
 * Binds the refer-and-earn screen, whose root is a ScrollView, to typed fields for its controls
 * and texts. bind looks each child up by id in a fixed order and wraps the included multi-app
 * share layout through ShareReferralLinkMultipleAppsLayoutBinding.bind. It stops with a
 * NullPointerException naming the first id it cannot find. The root fills two fields, rootView and
 * scrollView, so getRoot() and scrollView return the same object.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class FragmentDashboardReferEarnBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView qrCodeNotesRecyclerView;

  /**
   * bind casts each lookup to the declared field type, so the view under each id must be of that
   * class or a subclass. Here that means a Button, while the neighbouring share controls must be
   * LinearLayouts.
   */
  @NonNull
  public final Button copyButton;

  @NonNull
  public final LinearLayout createQrCodeButton;

  @NonNull
  public final LinearLayout shareLinkButton;

  @NonNull
  public final LinearLayout shareLinkContainer;

  /**
   * A nested binding built from the child under R.id.refer_earn_multi_apps_container; its views
   * are reached through that binding's fields.
   */
  @NonNull
  public final ShareReferralLinkMultipleAppsLayoutBinding multiAppsContainer;

  @NonNull
  public final TextView referralLinkText;

  /**
   * The same instance as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView earnTerms;

  @NonNull
  public final TextView earnText;

  @NonNull
  public final TextView earnTitle;

  /**
   * Private; bind is the only caller and has already null-checked every looked-up argument.
   */
  private FragmentDashboardReferEarnBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView qrCodeNotesRecyclerView, @NonNull Button copyButton,
      @NonNull LinearLayout createQrCodeButton, @NonNull LinearLayout shareLinkButton,
      @NonNull LinearLayout shareLinkContainer,
      @NonNull ShareReferralLinkMultipleAppsLayoutBinding multiAppsContainer,
      @NonNull TextView referralLinkText, @NonNull ScrollView scrollView,
      @NonNull TextView earnTerms, @NonNull TextView earnText, @NonNull TextView earnTitle) {
    this.rootView = rootView;
    this.qrCodeNotesRecyclerView = qrCodeNotesRecyclerView;
    this.copyButton = copyButton;
    this.createQrCodeButton = createQrCodeButton;
    this.shareLinkButton = shareLinkButton;
    this.shareLinkContainer = shareLinkContainer;
    this.multiAppsContainer = multiAppsContainer;
    this.referralLinkText = referralLinkText;
    this.scrollView = scrollView;
    this.earnTerms = earnTerms;
    this.earnText = earnText;
    this.earnTitle = earnTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * For example, if referral_link_text is absent, the first six lookups, including the nested
   * bind, have already run. The message then names referral_link_text, and the three text ids
   * after it are not checked.
   */
  @NonNull
  public static FragmentDashboardReferEarnBinding bind(@NonNull View rootView) {
    // id holds the last id looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.qr_code_notes_recycler_view;
      RecyclerView qrCodeNotesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeNotesRecyclerView == null) {
        break missingId;
      }

      id = R.id.refer_and_earn_copy_btn;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.refer_and_earn_create_qr_code_btn;
      LinearLayout createQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (createQrCodeButton == null) {
        break missingId;
      }

      id = R.id.refer_and_earn_share_link_btn;
      LinearLayout shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      id = R.id.refer_and_earn_share_link_container;
      LinearLayout shareLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkContainer == null) {
        break missingId;
      }

      id = R.id.refer_earn_multi_apps_container;
      View multiAppsContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiAppsContainer == null) {
        break missingId;
      }
      // The nested bind runs outside this method's null checks, so an exception it throws
      // propagates as is rather than being turned into the missing-view message.
      ShareReferralLinkMultipleAppsLayoutBinding binding_multiAppsContainer = ShareReferralLinkMultipleAppsLayoutBinding.bind(multiAppsContainer);

      id = R.id.referral_link_text;
      TextView referralLinkText = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkText == null) {
        break missingId;
      }

      // id is not reassigned here because no lookup happens. If the root is not a ScrollView, the
      // cast throws ClassCastException before the remaining texts are searched.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.weReferEarnTerms;
      TextView earnTerms = ViewBindings.findChildViewById(rootView, id);
      if (earnTerms == null) {
        break missingId;
      }

      id = R.id.weReferEarnText;
      TextView earnText = ViewBindings.findChildViewById(rootView, id);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.weReferEarnTitle;
      TextView earnTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnTitle == null) {
        break missingId;
      }

      // (ScrollView) rootView repeats the cast already made for scrollView, so both constructor
      // arguments are the same instance.
      return new FragmentDashboardReferEarnBinding((ScrollView) rootView, qrCodeNotesRecyclerView,
          copyButton, createQrCodeButton, shareLinkButton, shareLinkContainer,
          binding_multiAppsContainer, referralLinkText, scrollView, earnTerms, earnText, earnTitle);
    }
    // Converts the id left by the failing step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
