// Stand-in for the proxy of RealmOffer that Realm's annotation processor generates (it was never in the
// repository). Only the members the other generated proxies name, so that they compile: each needs
// Realm's native core, which the stand-in lacks (see NoNativeCore), as it keeps objects without proxies.
package io.realm;

import android.util.JsonReader;

import com.solnovan.realm.model.RealmOffer;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NoNativeCore;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class com_solnovan_realm_model_RealmOfferRealmProxy {

    private com_solnovan_realm_model_RealmOfferRealmProxy() {
    }

    static final class RealmOfferColumnInfo extends ColumnInfo {
        RealmOfferColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new RealmOfferColumnInfo(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        }
    }

    public static RealmOffer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw NoNativeCore.error(); }
    public static RealmOffer createUsingJsonStream(Realm realm, JsonReader reader) { throw NoNativeCore.error(); }
    public static RealmOffer copyOrUpdate(Realm realm, RealmOfferColumnInfo columnInfo, RealmOffer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { throw NoNativeCore.error(); }
    public static long insert(Realm realm, RealmOffer object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static long insertOrUpdate(Realm realm, RealmOffer object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static RealmOffer createDetachedCopy(RealmOffer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) { throw NoNativeCore.error(); }
}
