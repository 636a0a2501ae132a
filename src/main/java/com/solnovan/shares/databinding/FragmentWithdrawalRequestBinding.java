/*
 * Binds a withdrawal request screen to a checkbox, a card, a title, a submit button, a pager and a
 * tab layout. bind finds each child by id in field order, then casts the root and passes all six
 * children to the private constructor, which only stores them. If any child is absent, a
 * NullPointerException names the first absent one in that order, and the root cast comes only
 * after every lookup succeeds.
 */
package com.solnovan.shares.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solnovan.ui.views.WeShopTabLayout;
import com.solnovan.ui.views.WeViewPager;

/**
 * The root is a ConstraintLayout. requestPager and tabLayout use the app's own view classes, so the
 * layout must declare exactly those types at these ids.
 */
public final class FragmentWithdrawalRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialCardView confirmationContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final WeViewPager requestPager;

  @NonNull
  public final WeShopTabLayout tabLayout;

  /**
   * The arguments are all of different types, so the compiler rejects an argument put in the wrong
   * place.
   */
  private FragmentWithdrawalRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull MaterialCardView confirmationContent,
      @NonNull TextView titleText, @NonNull Button submitButton, @NonNull WeViewPager requestPager,
      @NonNull WeShopTabLayout tabLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.confirmationContent = confirmationContent;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.requestPager = requestPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentWithdrawalRequestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was just tried,
    // skipping the return.
    missingId: {
      id = -2029846474;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = -2029846473;
      MaterialCardView confirmationContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmationContent == null) {
        break missingId;
      }

      id = -2029846472;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = -2029846396;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = -2029846380;
      // The generic result is cast to WeViewPager on assignment, so a view at this id that is not
      // a WeViewPager or a subclass throws ClassCastException instead of breaking out.
      WeViewPager requestPager = ViewBindings.findChildViewById(rootView, id);
      if (requestPager == null) {
        break missingId;
      }

      id = -2029846367;
      WeShopTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast runs after all six children are found; a root of another class fails here
      // with ClassCastException.
      return new FragmentWithdrawalRequestBinding((ConstraintLayout) rootView, checkBox,
          confirmationContent, titleText, submitButton, requestPager, tabLayout);
    }
    // Reached only through a break; the failed id is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }
}
