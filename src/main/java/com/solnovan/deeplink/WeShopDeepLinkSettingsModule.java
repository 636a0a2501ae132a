/*
 * Empty class whose @DeepLinkModule annotation marks it as a DeepLinkDispatch module.
 */
package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

@DeepLinkModule
public final class WeShopDeepLinkSettingsModule {
}
