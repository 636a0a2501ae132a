// Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder (Realm's native core does not load on a desktop JVM).
// Only the members the generated proxies name, so that they compile; see NoNativeCore.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.NoNativeCore;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Date;
import java.util.Set;

public class OsObjectBuilder {
    /**
     * Unlike Realm's builder, which collects values and writes them into a native object, this
     * constructor throws, so no builder ever exists and none of the add or create methods below is
     * reached.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        throw NoNativeCore.error();
    }

    public void addString(long columnKey, String value) { throw NoNativeCore.error(); }
    public void addBoolean(long columnKey, Boolean value) { throw NoNativeCore.error(); }
    public void addInteger(long columnKey, Integer value) { throw NoNativeCore.error(); }
    public void addInteger(long columnKey, Long value) { throw NoNativeCore.error(); }
    public void addDouble(long columnKey, Double value) { throw NoNativeCore.error(); }
    public void addDate(long columnKey, Date value) { throw NoNativeCore.error(); }
    public void addFloat(long columnKey, Float value) { throw NoNativeCore.error(); }
    public void addNull(long columnKey) { throw NoNativeCore.error(); }
    public void addObject(long columnKey, RealmModel value) { throw NoNativeCore.error(); }
    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) { throw NoNativeCore.error(); }
    public void addStringList(long columnKey, RealmList<String> list) { throw NoNativeCore.error(); }
    public void addIntegerList(long columnKey, RealmList<Integer> list) { throw NoNativeCore.error(); }
    public UncheckedRow createNewObject() { throw NoNativeCore.error(); }
    public void updateExistingTopLevelObject() { throw NoNativeCore.error(); }
}
