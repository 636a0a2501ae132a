// Stand-in for the Lokalise Android SDK's LokaliseContextWrapper (not served): the translations
// are the app's own string resources, so the wrapper serves the wrapped context's resources.
package com.lokalise.sdk;

import android.content.Context;
import android.content.ContextWrapper;

public class LokaliseContextWrapper extends ContextWrapper {

    private LokaliseContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context newBase) {
        return new LokaliseContextWrapper(newBase);
    }
}
