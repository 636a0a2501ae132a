// Stand-in for Realm's io.realm.internal.OsObject (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

public class OsObject {
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        throw NoNativeCore.error();
    }
}
