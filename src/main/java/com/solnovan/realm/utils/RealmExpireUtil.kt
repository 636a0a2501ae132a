/*
 * Returns the model's expiresIn value, which isAuditExpired uses as its window.
 */
package com.solnovan.realm.utils

import com.solnovan.realm.model.WeShopRealmModel

object RealmExpireUtil {
    fun expiresInMillis(element: WeShopRealmModel): Long {
        return element.expiresIn()
    }
}
