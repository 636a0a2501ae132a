// Stand-in for the proxy of RealmPriceRange that Realm's annotation processor generates (it was never in the
// repository). Only the members the other generated proxies name, so that they compile: each needs
// Realm's native core, which the stand-in lacks (see NoNativeCore), as it keeps objects without proxies.
package io.realm;

import android.util.JsonReader;

import com.solnovan.realm.model.RealmPriceRange;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NoNativeCore;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class com_solnovan_realm_model_RealmPriceRangeRealmProxy {

    private com_solnovan_realm_model_RealmPriceRangeRealmProxy() {
    }

    static final class RealmPriceRangeColumnInfo extends ColumnInfo {
        RealmPriceRangeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new RealmPriceRangeColumnInfo(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        }
    }

    public static RealmPriceRange createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw NoNativeCore.error(); }
    public static RealmPriceRange createUsingJsonStream(Realm realm, JsonReader reader) { throw NoNativeCore.error(); }
    public static RealmPriceRange copyOrUpdate(Realm realm, RealmPriceRangeColumnInfo columnInfo, RealmPriceRange object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { throw NoNativeCore.error(); }
    public static long insert(Realm realm, RealmPriceRange object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static long insertOrUpdate(Realm realm, RealmPriceRange object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static RealmPriceRange createDetachedCopy(RealmPriceRange realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) { throw NoNativeCore.error(); }
}
