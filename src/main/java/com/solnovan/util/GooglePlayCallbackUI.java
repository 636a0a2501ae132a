/*
 * Lets an implementer supply the Activity that callbacks should run against.
 */
package com.solnovan.util;

import android.app.Activity;

public interface GooglePlayCallbackUI {
    Activity getCallbackActivity();
}
