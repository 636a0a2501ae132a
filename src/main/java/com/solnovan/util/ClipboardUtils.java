/*
 * Copies text to the system clipboard as plain text under a fixed label. If the context is null,
 * or the clipboard service is not a ClipboardManager, the call does nothing.
 */
package com.solnovan.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ClipboardUtils {

    public static final int $stable = 0;

    public static final ClipboardUtils INSTANCE = new ClipboardUtils();

    private ClipboardUtils() {
    }

    private static final String PLAIN_TEXT_LABEL = "weshop";

    public static void copyText(Context context, String text) {
        Object systemService = context != null ? context.getSystemService("clipboard") : null;
        ClipboardManager cm = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
        // Null text becomes an empty string, so a null argument still replaces the current clip
        // with empty text.
        ClipData clipData = ClipData.newPlainText(PLAIN_TEXT_LABEL, text != null ? text : "");
        if (cm != null) {
            cm.setPrimaryClip(clipData);
        }
    }
}
