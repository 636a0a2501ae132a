/*
 * Binds a layout whose root is itself a MaterialProgressBar, so no child lookup takes place. bind
 * casts the root and stores the same object as both rootView and progressBar.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class NavProgressBinding implements ViewBinding {
  @NonNull
  private final MaterialProgressBar rootView;

  @NonNull
  public final MaterialProgressBar progressBar;

  private NavProgressBinding(@NonNull MaterialProgressBar rootView,
      @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public MaterialProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavProgressBinding bind(@NonNull View rootView) {
    // Guards the null case explicitly, since the @NonNull annotation alone does not stop a null
    // argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialProgressBar progressBar = (MaterialProgressBar) rootView;

    return new NavProgressBinding((MaterialProgressBar) rootView, progressBar);
  }
}
