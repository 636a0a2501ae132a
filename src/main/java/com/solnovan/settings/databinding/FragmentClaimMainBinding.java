/*
 * Holds typed references to the views of the fragment_claim_main layout. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up six descendants by ID and then
 * either returns a holder with all of them or throws, naming the first one it could not find. Code
 * that already has the inflated view calls bind directly, and getRoot hands back the top-level
 * ConstraintLayout it was given.
 */
package com.solnovan.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.settings.R;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentClaimMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayout that bind finds under R.id.content_layout.
   */
  @NonNull
  public final LinearLayout claimTip;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final WeViewPager claimViewPager;

  @NonNull
  public final CheckBox confirmation;

  /**
   * The TextView that bind finds under R.id.title_text.
   */
  @NonNull
  public final TextView footerMessage;

  private FragmentClaimMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout claimTip, @NonNull Button submitButton,
      @NonNull LinearLayout footerLayout, @NonNull WeViewPager claimViewPager,
      @NonNull CheckBox confirmation, @NonNull TextView footerMessage) {
    this.rootView = rootView;
    this.claimTip = claimTip;
    this.submitButton = submitButton;
    this.footerLayout = footerLayout;
    this.claimViewPager = claimViewPager;
    this.confirmation = confirmation;
    this.footerMessage = footerMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClaimMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies LayoutParams and
    // inflate returns the layout's own root. Attaching it by hand below means bind always receives
    // that root and never the parent.
    View root = inflater.inflate(R.layout.fragment_claim_main, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClaimMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // Each failed lookup leaves the labeled block with id still set to the ID being checked, and
    // the code after the block reports it. For example, if both submit_button and view_pager are
    // absent, check order means submit_button is named.
    missingId: {
      id = R.id.content_layout;
      LinearLayout claimTip = ViewBindings.findChildViewById(rootView, id);
      if (claimTip == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WeViewPager claimViewPager = ViewBindings.findChildViewById(rootView, id);
      if (claimViewPager == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox confirmation = ViewBindings.findChildViewById(rootView, id);
      if (confirmation == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView footerMessage = ViewBindings.findChildViewById(rootView, id);
      if (footerMessage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException, even after all six lookups succeed.
      return new FragmentClaimMainBinding((ConstraintLayout) rootView, claimTip, submitButton,
          footerLayout, claimViewPager, confirmation, footerMessage);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
