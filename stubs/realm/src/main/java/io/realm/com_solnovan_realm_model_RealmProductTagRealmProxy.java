// Stand-in for the proxy of RealmProductTag that Realm's annotation processor generates (it was never in the
// repository). Only the members the other generated proxies name, so that they compile: each needs
// Realm's native core, which the stand-in lacks (see NoNativeCore), as it keeps objects without proxies.
package io.realm;

import android.util.JsonReader;

import com.solnovan.realm.model.RealmProductTag;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NoNativeCore;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class com_solnovan_realm_model_RealmProductTagRealmProxy {

    private com_solnovan_realm_model_RealmProductTagRealmProxy() {
    }

    static final class RealmProductTagColumnInfo extends ColumnInfo {
        RealmProductTagColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new RealmProductTagColumnInfo(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        }
    }

    public static RealmProductTag createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw NoNativeCore.error(); }
    public static RealmProductTag createUsingJsonStream(Realm realm, JsonReader reader) { throw NoNativeCore.error(); }
    public static RealmProductTag copyOrUpdate(Realm realm, RealmProductTagColumnInfo columnInfo, RealmProductTag object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { throw NoNativeCore.error(); }
    public static long insert(Realm realm, RealmProductTag object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static long insertOrUpdate(Realm realm, RealmProductTag object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static RealmProductTag createDetachedCopy(RealmProductTag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) { throw NoNativeCore.error(); }
}
