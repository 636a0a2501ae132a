/*
 * Registry built from the single match index string returned by matchIndex0, which
 * DeepLinkDispatch's Utils parses at construction.
 */
package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.base.Utils;

public final class WeShopDeepLinkPostEditorModuleRegistry extends BaseRegistry {
    public WeShopDeepLinkPostEditorModuleRegistry() {
        super(Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
    }

    private static String matchIndex0() {
        return "";
    }
}
