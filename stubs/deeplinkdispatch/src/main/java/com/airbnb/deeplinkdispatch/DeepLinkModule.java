// Stand-in for DeepLinkDispatch's DeepLinkModule annotation (the 6.x API the code uses is not
// served): marks a module whose deep links are held by the registry named <Module>Registry.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DeepLinkModule {
}
