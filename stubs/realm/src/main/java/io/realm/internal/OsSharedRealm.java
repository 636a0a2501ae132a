// Stand-in for Realm's io.realm.internal.OsSharedRealm (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

public final class OsSharedRealm {
    public Object getVersionID() {
        throw NoNativeCore.error();
    }
}
