/*
 * Runtime-retained annotation that, through DeepLinkDispatch's DeepLinkSpec, puts each path in
 * value behind six web prefixes: http and https on three hosts.
 */
package com.solnovan.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@DeepLinkSpec(prefix = {
        "http://linkhost.example/", "https://linkhost.example/",
        "http://int.linkhost.example/", "https://int.linkhost.example/",
        "http://uat.linkhost.example/", "https://uat.linkhost.example/"
})
public @interface WeShopWebLink {
    String[] value();
}
