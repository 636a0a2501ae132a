/*
 * Extends ISessionNavigableUI with eleven more navigation methods, so a concrete implementer must
 * also provide the three it inherits.
 */
package com.solnovan.deeplink;

public interface ISettingsNavigableUI extends ISessionNavigableUI {
  public void goToClaims();

  public void goToCustomerSupportSettings();

  public void goToDeactivateSettings();

  public void goToLegalsSettings();

  public void goToLoginSettings();

  public void goToMainSettingsList();

  public void goToNotificationSettings();

  public void goToNotificationsEmail();

  public void goToNotificationsPush();

  public void goToProfileSettings();

  public void goToSocialMediaSettings();
}
