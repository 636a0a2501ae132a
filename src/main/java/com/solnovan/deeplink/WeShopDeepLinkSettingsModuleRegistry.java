package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class WeShopDeepLinkSettingsModuleRegistry extends BaseRegistry {
  public WeShopDeepLinkSettingsModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(matchIndex0()), new String[0]);
  }

  private static String[] matchIndex0() {
    return new String[] {
      "",

    };
  }
}
