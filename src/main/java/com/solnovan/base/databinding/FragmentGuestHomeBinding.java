/*
 * Wraps a layout rooted at a ScrollView and exposes seven views from inside it as typed, final
 * fields. bind searches for each view by resource id in field order and aborts at the first absent
 * one with a NullPointerException that carries the id's resource name. Once all seven are found,
 * it casts the root to ScrollView and hands everything to the private constructor. Callers never
 * hold a partly filled binding: bind either returns one with every field set or throws.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class FragmentGuestHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView addUserImage;

  @NonNull
  public final AppCompatTextView alreadyMemberTextView;

  @NonNull
  public final TextView createAccountTextView;

  @NonNull
  public final ConstraintLayout createWeShopAccountLayout;

  @NonNull
  public final RecyclerView guestHomeRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView signInTextView;

  private FragmentGuestHomeBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView addUserImage, @NonNull AppCompatTextView alreadyMemberTextView,
      @NonNull TextView createAccountTextView,
      @NonNull ConstraintLayout createWeShopAccountLayout,
      @NonNull RecyclerView guestHomeRecycler, @NonNull ProgressBar progressBar,
      @NonNull TextView signInTextView) {
    this.rootView = rootView;
    this.addUserImage = addUserImage;
    this.alreadyMemberTextView = alreadyMemberTextView;
    this.createAccountTextView = createAccountTextView;
    this.createWeShopAccountLayout = createWeShopAccountLayout;
    this.guestHomeRecycler = guestHomeRecycler;
    this.progressBar = progressBar;
    this.signInTextView = signInTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With seven checks, the reported id depends on their order. If progressBar and signInTextView
   * are both missing, the message names progressBar, because its check comes first and the break
   * skips the rest.
   */
  @NonNull
  public static FragmentGuestHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      id = R.id.addUserImage;
      AppCompatImageView addUserImage = ViewBindings.findChildViewById(rootView, id);
      if (addUserImage == null) {
        break missingId;
      }

      id = R.id.alreadyMemberTextView;
      AppCompatTextView alreadyMemberTextView = ViewBindings.findChildViewById(rootView, id);
      if (alreadyMemberTextView == null) {
        break missingId;
      }

      id = R.id.createAccountTextView;
      TextView createAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTextView == null) {
        break missingId;
      }

      id = R.id.createWeShopAccountLayout;
      ConstraintLayout createWeShopAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (createWeShopAccountLayout == null) {
        break missingId;
      }

      id = R.id.guestHomeRecycler;
      RecyclerView guestHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (guestHomeRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      TextView signInTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new FragmentGuestHomeBinding((ScrollView) rootView, addUserImage, alreadyMemberTextView,
          createAccountTextView, createWeShopAccountLayout, guestHomeRecycler, progressBar,
          signInTextView);
    }
    // id still holds the value assigned just before the failed lookup, since each step sets id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
