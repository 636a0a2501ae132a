/*
 * Empty holder class carrying DeepLinkDispatch's @DeepLinkModule, plus Compose's $stable field.
 */
package com.solnovan.deeplink;

import androidx.compose.runtime.internal.StabilityInferred;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

@StabilityInferred(parameters = 1)
@DeepLinkModule
public final class WeShopWebLinkModule {
    public static final int $stable = 0;
}
