// Stand-in for Realm's io.realm.internal.Row (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Row {
    long getObjectKey();

    Table getTable();

    boolean isNull(long columnKey);

    void setNull(long columnKey);

    String getString(long columnKey);

    void setString(long columnKey, String value);

    boolean getBoolean(long columnKey);

    void setBoolean(long columnKey, boolean value);

    long getLong(long columnKey);

    void setLong(long columnKey, long value);

    double getDouble(long columnKey);

    void setDouble(long columnKey, double value);

    java.util.Date getDate(long columnKey);

    void setDate(long columnKey, java.util.Date date);

    OsList getValueList(long columnKey, RealmFieldType fieldType);

    float getFloat(long columnKey);

    void setFloat(long columnKey, float value);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);

    OsList getModelList(long columnKey);
}
