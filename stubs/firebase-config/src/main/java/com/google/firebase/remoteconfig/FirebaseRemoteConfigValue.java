// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (firebase-config is not served):
// a value read as text and converted as Remote Config does; a static (unset) value reads as "",
// false, 0 or no bytes.
package com.google.firebase.remoteconfig;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * In Firebase this type is an interface that also declares getSource().
 */
public class FirebaseRemoteConfigValue {

    static final int VALUE_SOURCE_STATIC = 0;
    static final int VALUE_SOURCE_DEFAULT = 1;
    static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    /**
     * For a static value Firebase ignores the stored text and returns its string default; this
     * stub returns the stored text whatever the source.
     */
    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        if (source == VALUE_SOURCE_STATIC) return false;
        String text = value.trim();
        if (TRUE.matcher(text).matches()) return true;
        if (FALSE.matcher(text).matches()) return false;
        throw new IllegalArgumentException("[Value: " + text + "] cannot be interpreted as a boolean.");
    }

    public long asLong() {
        if (source == VALUE_SOURCE_STATIC) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    public double asDouble() {
        if (source == VALUE_SOURCE_STATIC) return 0.0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
        }
    }

    public byte[] asByteArray() {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
