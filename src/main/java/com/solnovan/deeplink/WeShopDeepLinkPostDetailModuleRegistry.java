/*
 * Registry that maps post detail URIs, with an id path placeholder, to PostDetailActivity under
 * both the weshop and weshopdebug schemes.
 */
package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class WeShopDeepLinkPostDetailModuleRegistry extends BaseRegistry {
    public WeShopDeepLinkPostDetailModuleRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
    }

    /**
     * One line per route: the URI template, a space, then the target class name.
     */
    private static String matchIndex0() {
        return ""
                + "weshop://display/post/by-post-id/{id} com.solnovan.ui.activity.PostDetailActivity\n"
                + "weshopdebug://display/post/by-post-id/{id} com.solnovan.ui.activity.PostDetailActivity\n";
    }
}
