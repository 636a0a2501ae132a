/*
 * Null-tolerant list helpers: one copies a RealmList into a new ArrayList, and the other caps an
 * ArrayList at a given size.
 */
package com.solnovan.util;

import io.realm.RealmList;

import java.util.ArrayList;

public final class ListUtils {

    public static final ListUtils INSTANCE = new ListUtils();

    private ListUtils() {}

    public final <T> ArrayList<T> realmListToArrayList(RealmList<T> listToTransform) {
        // Stays null when the input is null, so callers get null rather than an empty list.
        ArrayList<T> resultList = null;

        if(listToTransform != null) {
            resultList = new ArrayList<>();

            for (T el : listToTransform) {
                resultList.add(el);
            }
        }
        return resultList;
    }

    public final <T> ArrayList<T> limitArrayListSafely(ArrayList<T> listToLimit, int limitTo) {
        ArrayList<T> resultList = null;

        // A null list or a limit of zero or less gives null. A list already within the limit comes
        // back as the same object. Otherwise the first limitTo items are copied, so 5 items with a
        // limit of 3 gives a new list of 3.
        if(listToLimit != null && limitTo > 0) {
            if(listToLimit.size() <= limitTo) {
                resultList = listToLimit;
            } else {
                resultList = new ArrayList<>(listToLimit.subList(0, limitTo));
            }
        }
        return resultList;
    }
}
