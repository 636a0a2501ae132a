// Stand-in for the proxy of RealmYouTube that Realm's annotation processor generates (it was never in the
// repository). Only the members the other generated proxies name, so that they compile: each needs
// Realm's native core, which the stand-in lacks (see NoNativeCore), as it keeps objects without proxies.
package io.realm;

import android.util.JsonReader;

import com.solnovan.realm.model.RealmYouTube;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NoNativeCore;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class com_solnovan_realm_model_RealmYouTubeRealmProxy {

    private com_solnovan_realm_model_RealmYouTubeRealmProxy() {
    }

    static final class RealmYouTubeColumnInfo extends ColumnInfo {
        RealmYouTubeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new RealmYouTubeColumnInfo(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        }
    }

    public static RealmYouTube createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw NoNativeCore.error(); }
    public static RealmYouTube createUsingJsonStream(Realm realm, JsonReader reader) { throw NoNativeCore.error(); }
    public static RealmYouTube copyOrUpdate(Realm realm, RealmYouTubeColumnInfo columnInfo, RealmYouTube object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { throw NoNativeCore.error(); }
    public static long insert(Realm realm, RealmYouTube object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static long insertOrUpdate(Realm realm, RealmYouTube object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static RealmYouTube createDetachedCopy(RealmYouTube realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) { throw NoNativeCore.error(); }
}
