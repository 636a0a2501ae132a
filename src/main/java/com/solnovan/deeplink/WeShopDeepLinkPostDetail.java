package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@DeepLinkSpec(
        prefix = {"weshop://", "weshopdebug://"}
)
public @interface WeShopDeepLinkPostDetail {
    String[] value();
}
