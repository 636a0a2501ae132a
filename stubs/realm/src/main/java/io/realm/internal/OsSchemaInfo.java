// Stand-in for Realm's io.realm.internal.OsSchemaInfo (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

public class OsSchemaInfo {
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        throw NoNativeCore.error();
    }
}
