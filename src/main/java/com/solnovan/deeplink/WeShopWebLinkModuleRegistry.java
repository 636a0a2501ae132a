package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class WeShopWebLinkModuleRegistry extends BaseRegistry {

    public WeShopWebLinkModuleRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[] {
                matchIndexData()
        }), new String[]{
        });
    }

    private static String matchIndexData() {
        // Empty match index: this registry holds no deep link entries.
        return ""
        ;
    }
}
