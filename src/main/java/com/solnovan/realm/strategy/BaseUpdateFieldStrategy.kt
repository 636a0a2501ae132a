/*
 * Defines the contract for per-field update strategies: given the incoming model, the stored
 * model, a dynamic view of it and one reflected field, apply any change and report a
 * FieldUpdateStatus.
 */
package com.solnovan.realm.strategy

import com.solnovan.realm.FieldUpdateStatus
import com.solnovan.realm.model.WeShopRealmModel
import io.realm.DynamicRealmObject
import java.lang.reflect.Field

abstract class BaseUpdateFieldStrategy<T: WeShopRealmModel> {

    private var className: String

    constructor() {
        // Uses the runtime class, so each subclass instance records its own concrete class name.
        className = this::class.java.name
    }

    abstract fun updateField(newModel: WeShopRealmModel, oldModel: WeShopRealmModel,
                             oldDynModel: DynamicRealmObject, field: Field): FieldUpdateStatus
}
