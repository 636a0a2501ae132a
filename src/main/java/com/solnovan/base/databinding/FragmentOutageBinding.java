/*
 * Binds an outage screen under a RelativeLayout root. It holds two buttons and their container,
 * message, title and updatedAt text views, a Lottie animation view, and an included layout bound
 * as WidgetOutageModalBinding. bind looks up each id in sequence and binds the included layout as
 * soon as it is found. It builds the binding only after all eight lookups succeed, and the first
 * absent id stops the method with a NullPointerException naming it.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnovan.R;

public final class FragmentOutageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final TextView message;

  /**
   * A nested binding for the included layout with id outage. Its bind is called before
   * outageImage, title and updatedAt are checked, so its own lookups run even when a later view
   * turns out to be absent.
   */
  @NonNull
  public final WidgetOutageModalBinding outage;

  @NonNull
  public final LottieAnimationView outageImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatedAt;

  private FragmentOutageBinding(@NonNull RelativeLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull LinearLayoutCompat buttonsContainer,
      @NonNull TextView message, @NonNull WidgetOutageModalBinding outage,
      @NonNull LottieAnimationView outageImage, @NonNull TextView title,
      @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonsContainer = buttonsContainer;
    this.message = message;
    this.outage = outage;
    this.outageImage = outageImage;
    this.title = title;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutageBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's id, which the code after the block
    // turns into the error message.
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.outage;
      View outage = ViewBindings.findChildViewById(rootView, id);
      if (outage == null) {
        break missingId;
      }
      // Exceptions from WidgetOutageModalBinding.bind are not caught here, so they pass straight
      // out of this method instead of becoming the missing-view message below.
      WidgetOutageModalBinding binding_outage = WidgetOutageModalBinding.bind(outage);

      id = R.id.outageImage;
      LottieAnimationView outageImage = ViewBindings.findChildViewById(rootView, id);
      if (outageImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatedAt;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all lookups and the nested bind have already run.
      return new FragmentOutageBinding((RelativeLayout) rootView, button1, button2,
          buttonsContainer, message, binding_outage, outageImage, title, updatedAt);
    }
    // Reached only through a break. For example, an absent updatedAt yields a message ending in
    // id/updatedAt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
