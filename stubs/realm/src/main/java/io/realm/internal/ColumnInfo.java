// Stand-in for Realm's io.realm.internal.ColumnInfo (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

public abstract class ColumnInfo {

    protected ColumnInfo(int mapSize) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    protected final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        throw NoNativeCore.error();
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
