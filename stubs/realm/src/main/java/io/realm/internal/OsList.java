// Stand-in for Realm's io.realm.internal.OsList (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

public class OsList {
    public OsList(UncheckedRow row, long columnKey) {
        throw NoNativeCore.error();
    }

    public void addNull() { throw NoNativeCore.error(); }
    public void addLong(long value) { throw NoNativeCore.error(); }
    public void removeAll() { throw NoNativeCore.error(); }
    public long size() { throw NoNativeCore.error(); }
    public void addRow(long targetObjectKey) { throw NoNativeCore.error(); }
    public void setRow(long pos, long targetObjectKey) { throw NoNativeCore.error(); }
    public void addString(String value) { throw NoNativeCore.error(); }
}
