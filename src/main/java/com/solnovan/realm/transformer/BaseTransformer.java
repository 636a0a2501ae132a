/*
 * Converts API objects into Realm models, discarding any result whose primary key value is null or
 * empty, and builds de-duplicated RealmLists from input lists.
 */
package com.solnovan.realm.transformer;

import com.solnovan.model.response.ApiResponse;
import com.solnovan.realm.model.WeShopRealmModel;

import io.realm.RealmList;

import java.util.List;

public abstract class BaseTransformer<T, V extends WeShopRealmModel> {

    public abstract V transform(T obj, ApiResponse apiResponse);

    /**
     * Returns null both for null input and for a transformed model lacking a primary key value, so
     * callers get either a keyed model or null.
     */
    public final V transformIfValid(T obj, ApiResponse apiResponse) {
        if (obj == null) {
            return null;
        }

        V newModel = transform(obj, apiResponse);
        if (hasPrimaryKeyValue(newModel)) {
            return newModel;
        }
        return null;
    }

    public final RealmList<V> transformList(List<? extends T> list, ApiResponse apiResponse) {
        RealmList<V> validList = new RealmList<>();

        if (list != null) {
            for (T obj : list) {
                V newModel = transformIfValid(obj, apiResponse);
                if (hasPrimaryKeyValue(newModel)) {
                    // contains uses equals, so a model equal to one already added is kept once;
                    // the same model appearing twice with a null between them yields a one-entry
                    // list.
                    if(!validList.contains(newModel)){
                        validList.add(newModel);
                    }
                }
            }
        }
        return validList;

    }

    protected boolean hasPrimaryKeyValue(WeShopRealmModel weShopRealmModel) {
        CharSequence primaryKeyValue = weShopRealmModel != null ? weShopRealmModel.getPrimaryKeyValue() : null;
        return !(primaryKeyValue == null || primaryKeyValue.length() == 0);
    }
}
