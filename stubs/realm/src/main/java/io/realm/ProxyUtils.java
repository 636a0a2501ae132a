// Stand-in for Realm's io.realm.ProxyUtils (Realm's native core does not load on a desktop JVM):
// only the members the generated proxies name, so that they compile.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.NoNativeCore;

import org.json.JSONObject;

class ProxyUtils {
    static <E> void setRealmListWithJsonObject(Realm realm, RealmList<E> realmList, JSONObject json, String fieldName, boolean update) {
        throw NoNativeCore.error();
    }

    static <E> RealmList<E> createRealmListWithJsonStream(Class<E> elementClass, JsonReader jsonReader) {
        throw NoNativeCore.error();
    }
}
