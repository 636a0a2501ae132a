/*
 * Wraps a layout whose root view is itself the WeShopWebView, so bind needs no child lookups. It
 * checks the argument for null, casts it, and stores the same object as both root and webView.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solnovan.ui.views.WeShopWebView;

public final class WidgetWebviewBinding implements ViewBinding {
  @NonNull
  private final WeShopWebView rootView;

  @NonNull
  public final WeShopWebView webView;

  private WidgetWebviewBinding(@NonNull WeShopWebView rootView, @NonNull WeShopWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WeShopWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWebviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WeShopWebView webView = (WeShopWebView) rootView;

    return new WidgetWebviewBinding((WeShopWebView) rootView, webView);
  }
}
