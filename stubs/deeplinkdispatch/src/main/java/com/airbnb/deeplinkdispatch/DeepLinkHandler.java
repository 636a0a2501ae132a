// Stand-in for DeepLinkDispatch's DeepLinkHandler annotation (the 6.x API the code uses is not
// served): names the modules whose registries the annotated activity dispatches to.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DeepLinkHandler {
    Class<?>[] value();
}
