/*
 * Picks the update strategy for a model field. Every call returns a new
 * DefaultUpdateFieldStrategy, whatever element and field are passed in.
 */
package com.solnovan.realm

import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.strategy.BaseUpdateFieldStrategy
import com.solnovan.realm.strategy.DefaultUpdateFieldStrategy
import java.lang.reflect.Field

object UpdateFieldStrategyProvider {
    fun createStrategy(newDynamicElem : WeShopRealmModel, field : Field) : BaseUpdateFieldStrategy<WeShopRealmModel> {
        return DefaultUpdateFieldStrategy()
    }
}
