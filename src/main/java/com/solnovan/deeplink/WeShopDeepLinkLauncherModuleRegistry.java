/*
 * Registers the app's deep link patterns with the deep link dispatch library, and all of them open
 * LauncherActivity. The constructor parses the match index text into the base registry and passes
 * an empty second array.
 */
package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class WeShopDeepLinkLauncherModuleRegistry extends BaseRegistry {
  public WeShopDeepLinkLauncherModuleRegistry() {
    // The index is read from an array of string chunks; here a single chunk holds every entry.
    super(Utils.readMatchIndexFromStrings(new String[]{ matchIndex0() }), new String[]{  });
  }

  // Match index: one deep link a line, the URI template and the activity it opens.
  private static String matchIndex0() {
    // Each line gives a URI template and its target class, separated by a space. The login,
    // register and join paths under the custom and debug schemes, plus the join path on the web
    // hosts of each environment over both http and https, all lead to the launcher.
    return ""
        + "weshop://display/login com.solnovan.ui.activity.LauncherActivity\n"
        + "weshopdebug://display/login com.solnovan.ui.activity.LauncherActivity\n"
        + "weshop://display/register com.solnovan.ui.activity.LauncherActivity\n"
        + "weshopdebug://display/register com.solnovan.ui.activity.LauncherActivity\n"
        + "weshop://display/join com.solnovan.ui.activity.LauncherActivity\n"
        + "weshopdebug://display/join com.solnovan.ui.activity.LauncherActivity\n"
        + "http://linkhost.example/s/join com.solnovan.ui.activity.LauncherActivity\n"
        + "https://linkhost.example/s/join com.solnovan.ui.activity.LauncherActivity\n"
        + "http://int.linkhost.example/s/join com.solnovan.ui.activity.LauncherActivity\n"
        + "https://int.linkhost.example/s/join com.solnovan.ui.activity.LauncherActivity\n"
        + "http://uat.linkhost.example/s/join com.solnovan.ui.activity.LauncherActivity\n"
        + "https://uat.linkhost.example/s/join com.solnovan.ui.activity.LauncherActivity\n";
  }
}
