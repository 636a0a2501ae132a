/*
 * Binds a share layout whose root is a LinearLayout holding four LinearLayout containers, one each
 * for Instagram, QR code, link sharing and WhatsApp. bind resolves the containers in that order
 * and aborts with a NullPointerException naming the first missing ID. On success it casts the root
 * and passes all four containers to the private constructor. The containers are exposed as the
 * layouts themselves rather than as their inner views.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ShareReferralLinkMultipleAppsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout instagramContainer;

  @NonNull
  public final LinearLayout qrCodeContainer;

  @NonNull
  public final LinearLayout shareLinkContainer;

  @NonNull
  public final LinearLayout whatsappContainer;

  private ShareReferralLinkMultipleAppsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout instagramContainer, @NonNull LinearLayout qrCodeContainer,
      @NonNull LinearLayout shareLinkContainer, @NonNull LinearLayout whatsappContainer) {
    this.rootView = rootView;
    this.instagramContainer = instagramContainer;
    this.qrCodeContainer = qrCodeContainer;
    this.shareLinkContainer = shareLinkContainer;
    this.whatsappContainer = whatsappContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareReferralLinkMultipleAppsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs carry a ref_earn_ prefix that the field names drop; for example,
      // ref_earn_instagram_container becomes instagramContainer.
      id = R.id.ref_earn_instagram_container;
      LinearLayout instagramContainer = ViewBindings.findChildViewById(rootView, id);
      if (instagramContainer == null) {
        break missingId;
      }

      id = R.id.ref_earn_qr_code_container;
      LinearLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.ref_earn_share_link_container;
      LinearLayout shareLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkContainer == null) {
        break missingId;
      }

      id = R.id.ref_earn_whatsapp_container;
      LinearLayout whatsappContainer = ViewBindings.findChildViewById(rootView, id);
      if (whatsappContainer == null) {
        break missingId;
      }

      // Because the root is cast here, a root of another type fails only after all four containers
      // have been found.
      return new ShareReferralLinkMultipleAppsLayoutBinding((LinearLayout) rootView,
          instagramContainer, qrCodeContainer, shareLinkContainer, whatsappContainer);
    }
    // For example, if only the QR code container is absent, the Instagram lookup succeeds and id
    // is left at ref_earn_qr_code_container. The message names that ID, and the last two lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
