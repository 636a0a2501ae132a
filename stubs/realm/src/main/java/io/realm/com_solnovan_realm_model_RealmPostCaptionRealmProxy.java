// Stand-in for the proxy of RealmPostCaption that Realm's annotation processor generates (it was never in the
// repository). Only the members the other generated proxies name, so that they compile: each needs
// Realm's native core, which the stand-in lacks (see NoNativeCore), as it keeps objects without proxies.
package io.realm;

import android.util.JsonReader;

import com.solnovan.realm.model.RealmPostCaption;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NoNativeCore;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class com_solnovan_realm_model_RealmPostCaptionRealmProxy {

    private com_solnovan_realm_model_RealmPostCaptionRealmProxy() {
    }

    static final class RealmPostCaptionColumnInfo extends ColumnInfo {
        RealmPostCaptionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new RealmPostCaptionColumnInfo(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        }
    }

    public static RealmPostCaption createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw NoNativeCore.error(); }
    public static RealmPostCaption createUsingJsonStream(Realm realm, JsonReader reader) { throw NoNativeCore.error(); }
    public static RealmPostCaption copyOrUpdate(Realm realm, RealmPostCaptionColumnInfo columnInfo, RealmPostCaption object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { throw NoNativeCore.error(); }
    public static long insert(Realm realm, RealmPostCaption object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static long insertOrUpdate(Realm realm, RealmPostCaption object, Map<RealmModel, Long> cache) { throw NoNativeCore.error(); }
    public static RealmPostCaption createDetachedCopy(RealmPostCaption realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) { throw NoNativeCore.error(); }
}
