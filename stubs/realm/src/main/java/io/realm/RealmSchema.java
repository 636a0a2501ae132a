// Stand-in for Realm's io.realm.RealmSchema (Realm's native core does not load on a desktop JVM):
// only the member the generated proxies name. The stand-in has no native column layout.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NoNativeCore;

public class RealmSchema {
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw NoNativeCore.error();
    }
}
