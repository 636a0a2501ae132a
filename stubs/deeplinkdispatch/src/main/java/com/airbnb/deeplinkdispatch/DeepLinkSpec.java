// Stand-in for DeepLinkDispatch's DeepLinkSpec annotation (the 6.x API the code uses is not served):
// marks an annotation whose values are deep-link templates completed by each prefix.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DeepLinkSpec {
    String[] prefix();
}
