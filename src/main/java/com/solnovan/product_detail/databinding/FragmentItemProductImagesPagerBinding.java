package com.solnovan.product_detail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentItemProductImagesPagerBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView image;

  private FragmentItemProductImagesPagerBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  /**
   * The layout is a single SimpleDraweeView, so rootView is both the root and image. No ids
   * are looked up; a null root throws NullPointerException and any other view class throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentItemProductImagesPagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SimpleDraweeView image = (SimpleDraweeView) rootView;
    return new FragmentItemProductImagesPagerBinding((SimpleDraweeView) rootView, image);
  }
}
