// Stand-in for DeepLinkDispatch's base.Utils (the 6.x API the code uses is not served): joins the
// string chunks a registry keeps its match index in (see BaseRegistry for the format).
package com.airbnb.deeplinkdispatch.base;

import java.nio.charset.StandardCharsets;

public final class Utils {

    private Utils() {
    }

    public static byte[] readMatchIndexFromStrings(String[] strings) {
        StringBuilder index = new StringBuilder();
        for (String string : strings) {
            index.append(string);
        }
        return index.toString().getBytes(StandardCharsets.UTF_8);
    }
}
