/*
 * Throwable carrying an int reason code, set at construction and read back through getReason.
 */
package com.solnovan.util;

public final class FetchFontException extends Throwable {

    private final int reason;

    public FetchFontException(int reason) {
        this.reason = reason;
    }

    public final int getReason() {
        return reason;
    }
}
