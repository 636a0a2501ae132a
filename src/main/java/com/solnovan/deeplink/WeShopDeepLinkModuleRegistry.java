package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class WeShopDeepLinkModuleRegistry extends BaseRegistry {
  public WeShopDeepLinkModuleRegistry() {
    super(Utils.readMatchIndexFromStrings(new String[]{ matchIndex0() }), new String[]{  });
  }

  // Serialized match index; empty, so this module registers no deep links.
  private static String matchIndex0() {
    return "";
  }
}
