// Stand-in for Realm's io.realm.internal.Table (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal;

import java.util.Date;

public class Table {
    public static final long NO_MATCH = -1;

    private Table() {
    }

    public long getNativePtr() { throw NoNativeCore.error(); }
    public String getName() { throw NoNativeCore.error(); }
    public long findFirstNull(long columnKey) { throw NoNativeCore.error(); }
    public long findFirstString(long columnKey, String value) { throw NoNativeCore.error(); }
    public UncheckedRow getUncheckedRow(long objectKey) { throw NoNativeCore.error(); }
    public void setNull(long columnKey, long objectKey, boolean isDefault) { throw NoNativeCore.error(); }
    public void setString(long columnKey, long objectKey, String value, boolean isDefault) { throw NoNativeCore.error(); }
    public void setBoolean(long columnKey, long objectKey, boolean value, boolean isDefault) { throw NoNativeCore.error(); }
    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) { throw NoNativeCore.error(); }
    public void setDouble(long columnKey, long objectKey, double value, boolean isDefault) { throw NoNativeCore.error(); }
    public void setDate(long columnKey, long objectKey, Date date, boolean isDefault) { throw NoNativeCore.error(); }
    public void setFloat(long columnKey, long objectKey, float value, boolean isDefault) { throw NoNativeCore.error(); }
    public void setLink(long columnKey, long objectKey, long value, boolean isDefault) { throw NoNativeCore.error(); }

    /**
     * In Realm these static native* methods are JNI calls into the core that change a row
     * directly; here they throw as well.
     */
    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) { throw NoNativeCore.error(); }
    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) { throw NoNativeCore.error(); }
    public static void nativeSetNull(long nativeTablePtr, long columnKey, long objectKey, boolean isDefault) { throw NoNativeCore.error(); }
    public static void nativeSetString(long nativeTablePtr, long columnKey, long objectKey, String value, boolean isDefault) { throw NoNativeCore.error(); }
    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long objectKey, boolean value, boolean isDefault) { throw NoNativeCore.error(); }
    public static void nativeSetLong(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) { throw NoNativeCore.error(); }
    public static void nativeSetDouble(long nativeTablePtr, long columnKey, long objectKey, double value, boolean isDefault) { throw NoNativeCore.error(); }
    public static void nativeSetFloat(long nativeTablePtr, long columnKey, long objectKey, float value, boolean isDefault) { throw NoNativeCore.error(); }
    public static void nativeSetLink(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) { throw NoNativeCore.error(); }
    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long objectKey) { throw NoNativeCore.error(); }
    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) { throw NoNativeCore.error(); }
    public static void throwDuplicatePrimaryKeyException(Object value) { throw NoNativeCore.error(); }
}
