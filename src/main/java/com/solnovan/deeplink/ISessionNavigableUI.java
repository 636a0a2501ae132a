/*
 * Extends INavigableUI with three navigation methods that implementing UI classes must provide.
 */
package com.solnovan.deeplink;

public interface ISessionNavigableUI extends INavigableUI {
  public void goToInsiderLauncher(String insiderLink);

  public void goToLogin();

  public void goToUrlForceBrowser(String url);
}
