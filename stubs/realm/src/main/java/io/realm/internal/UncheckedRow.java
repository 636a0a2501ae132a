// Stand-in for Realm's io.realm.internal.UncheckedRow (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public class UncheckedRow implements Row {
    private UncheckedRow() {
    }

    /**
     * Realm's UncheckedRow reads or writes one field of a native row in each of these methods;
     * here every one throws, and the private constructor means no row can be made outside this
     * class.
     */
    @Override public long getObjectKey() { throw NoNativeCore.error(); }
    @Override public Table getTable() { throw NoNativeCore.error(); }
    @Override public boolean isNull(long columnKey) { throw NoNativeCore.error(); }
    @Override public void setNull(long columnKey) { throw NoNativeCore.error(); }
    @Override public String getString(long columnKey) { throw NoNativeCore.error(); }
    @Override public void setString(long columnKey, String value) { throw NoNativeCore.error(); }
    @Override public boolean getBoolean(long columnKey) { throw NoNativeCore.error(); }
    @Override public void setBoolean(long columnKey, boolean value) { throw NoNativeCore.error(); }
    @Override public long getLong(long columnKey) { throw NoNativeCore.error(); }
    @Override public void setLong(long columnKey, long value) { throw NoNativeCore.error(); }
    @Override public double getDouble(long columnKey) { throw NoNativeCore.error(); }
    @Override public void setDouble(long columnKey, double value) { throw NoNativeCore.error(); }
    @Override public Date getDate(long columnKey) { throw NoNativeCore.error(); }
    @Override public void setDate(long columnKey, Date date) { throw NoNativeCore.error(); }
    @Override public OsList getValueList(long columnKey, RealmFieldType fieldType) { throw NoNativeCore.error(); }
    @Override public float getFloat(long columnKey) { throw NoNativeCore.error(); }
    @Override public void setFloat(long columnKey, float value) { throw NoNativeCore.error(); }
    @Override public boolean isNullLink(long columnKey) { throw NoNativeCore.error(); }
    @Override public long getLink(long columnKey) { throw NoNativeCore.error(); }
    @Override public void setLink(long columnKey, long value) { throw NoNativeCore.error(); }
    @Override public void nullifyLink(long columnKey) { throw NoNativeCore.error(); }
    @Override public OsList getModelList(long columnKey) { throw NoNativeCore.error(); }
}
