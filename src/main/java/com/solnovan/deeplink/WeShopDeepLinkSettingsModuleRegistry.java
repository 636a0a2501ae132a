/*
 * Maps deep link URIs to SettingsActivity through DeepLinkDispatch's BaseRegistry. The constructor
 * hands the text from matchIndex0 to Utils.readMatchIndexFromStrings, and the parsed index is
 * passed to the BaseRegistry superclass. Each line of that text pairs a URI template with the
 * class name of the activity that opens it. The template texts match path constants in
 * WeShopDeepLinks and WeShopWebLinks. Custom-scheme entries appear under both weshop and
 * weshopdebug. Web entries appear for http and https on a base host and on its int and uat
 * subdomains.
 */
package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

/**
 * Matching logic is inherited from BaseRegistry; this subclass only supplies the entries to match
 * against.
 */
public final class WeShopDeepLinkSettingsModuleRegistry extends BaseRegistry {
  public WeShopDeepLinkSettingsModuleRegistry() {
    // The index is read once, in the constructor, and the result goes to the superclass. The
    // second argument is an empty String array, so nothing besides the index is supplied here.
    super(Utils.readMatchIndexFromStrings(matchIndex0()), new String[0]);
  }

  /**
   * Returns one array element: all entries joined into a single string, with each entry ending in
   * a newline. Each entry has the form "uri fully.qualified.ActivityName". A new entry keeps that
   * space-separated form and its trailing newline, or it runs into the next entry. There are 22
   * custom-scheme lines (11 paths times two schemes) and 30 web lines (5 paths times http/https
   * times three hosts).
   */
  private static String[] matchIndex0() {
    // The leading empty string lets every entry sit on its own concatenated line, and Java allows
    // the trailing comma after the last element. Both create/claim entries, custom scheme and web,
    // also open SettingsActivity, the same as the display/settings paths.
    return new String[] {
      ""
          + "weshop://display/settings com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/customer-support com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/customer-support com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/deactivate com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/deactivate com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/legal com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/legal com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/login com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/login com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/notification com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/notification com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/profile com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/profile com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/social com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/social com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/notifications/push com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/notifications/push com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://display/settings/notifications/email com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://display/settings/notifications/email com.solnovan.ui.activity.SettingsActivity\n"
          + "weshop://create/claim com.solnovan.ui.activity.SettingsActivity\n"
          + "weshopdebug://create/claim com.solnovan.ui.activity.SettingsActivity\n"
          + "http://linkhost.example/s/settings com.solnovan.ui.activity.SettingsActivity\n"
          + "https://linkhost.example/s/settings com.solnovan.ui.activity.SettingsActivity\n"
          + "http://int.linkhost.example/s/settings com.solnovan.ui.activity.SettingsActivity\n"
          + "https://int.linkhost.example/s/settings com.solnovan.ui.activity.SettingsActivity\n"
          + "http://uat.linkhost.example/s/settings com.solnovan.ui.activity.SettingsActivity\n"
          + "https://uat.linkhost.example/s/settings com.solnovan.ui.activity.SettingsActivity\n"
          + "http://linkhost.example/s/settings/social-media com.solnovan.ui.activity.SettingsActivity\n"
          + "https://linkhost.example/s/settings/social-media com.solnovan.ui.activity.SettingsActivity\n"
          + "http://int.linkhost.example/s/settings/social-media com.solnovan.ui.activity.SettingsActivity\n"
          + "https://int.linkhost.example/s/settings/social-media com.solnovan.ui.activity.SettingsActivity\n"
          + "http://uat.linkhost.example/s/settings/social-media com.solnovan.ui.activity.SettingsActivity\n"
          + "https://uat.linkhost.example/s/settings/social-media com.solnovan.ui.activity.SettingsActivity\n"
          + "http://linkhost.example/s/settings/edit-profile com.solnovan.ui.activity.SettingsActivity\n"
          + "https://linkhost.example/s/settings/edit-profile com.solnovan.ui.activity.SettingsActivity\n"
          + "http://int.linkhost.example/s/settings/edit-profile com.solnovan.ui.activity.SettingsActivity\n"
          + "https://int.linkhost.example/s/settings/edit-profile com.solnovan.ui.activity.SettingsActivity\n"
          + "http://uat.linkhost.example/s/settings/edit-profile com.solnovan.ui.activity.SettingsActivity\n"
          + "https://uat.linkhost.example/s/settings/edit-profile com.solnovan.ui.activity.SettingsActivity\n"
          + "http://linkhost.example/s/settings/notifications com.solnovan.ui.activity.SettingsActivity\n"
          + "https://linkhost.example/s/settings/notifications com.solnovan.ui.activity.SettingsActivity\n"
          + "http://int.linkhost.example/s/settings/notifications com.solnovan.ui.activity.SettingsActivity\n"
          + "https://int.linkhost.example/s/settings/notifications com.solnovan.ui.activity.SettingsActivity\n"
          + "http://uat.linkhost.example/s/settings/notifications com.solnovan.ui.activity.SettingsActivity\n"
          + "https://uat.linkhost.example/s/settings/notifications com.solnovan.ui.activity.SettingsActivity\n"
          + "http://linkhost.example/create/claim com.solnovan.ui.activity.SettingsActivity\n"
          + "https://linkhost.example/create/claim com.solnovan.ui.activity.SettingsActivity\n"
          + "http://int.linkhost.example/create/claim com.solnovan.ui.activity.SettingsActivity\n"
          + "https://int.linkhost.example/create/claim com.solnovan.ui.activity.SettingsActivity\n"
          + "http://uat.linkhost.example/create/claim com.solnovan.ui.activity.SettingsActivity\n"
          + "https://uat.linkhost.example/create/claim com.solnovan.ui.activity.SettingsActivity\n",

    };
  }
}
