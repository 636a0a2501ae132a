// Part of the Realm stand-in (Realm's native core does not load on a desktop JVM). The classes of
// io.realm.internal carry the members the generated proxies name so that those compile; the
// stand-in keeps objects without them, and a member that would need the native core throws this.
package io.realm.internal;

public final class NoNativeCore {
    private NoNativeCore() {
    }

    public static UnsupportedOperationException error() {
        return new UnsupportedOperationException("Realm's native core is not part of the in-memory Realm stand-in.");
    }
}
