/*
 * Writes one field of an incoming model onto the stored object through its DynamicRealmObject
 * view. It returns UPDATED only when a value was actually written, and NOT_UPDATED otherwise. The
 * stored value is left alone when the incoming value is null or matches what RealmUtils reports as
 * already stored.
 */
package com.solnovan.realm.strategy

import com.solnovan.realm.FieldUpdateStatus
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.utils.RealmUtils
import com.solnovan.util.MethodUtils
import io.realm.DynamicRealmObject
import io.realm.RealmList
import java.lang.reflect.Field

class DefaultUpdateFieldStrategy<T: WeShopRealmModel>: BaseUpdateFieldStrategy<T>() {


    override fun updateField(newModel: WeShopRealmModel, oldModel: WeShopRealmModel,
                             oldDynModel: DynamicRealmObject, field: Field): FieldUpdateStatus {
        // Reads the incoming value by reflection; a null here means this strategy never clears a
        // stored value.
        val overriddenData = field.get(newModel)

        var updateStatus: FieldUpdateStatus = FieldUpdateStatus.NOT_UPDATED
        // Only override fields whose values have changed
        if (overriddenData != null &&
                !RealmUtils.isSameStoredValue(overriddenData, field.name, oldDynModel)) {
            MethodUtils.trySilent {
                if (RealmUtils.isAnyListField(oldDynModel, field)) { // if it is realm list
                    // The stored list is replaced as a whole with the incoming one, not merged
                    // element by element.
                    oldDynModel.setList(field.name, overriddenData as RealmList<*>)
                    updateStatus = FieldUpdateStatus.UPDATED
                } else if (RealmUtils.isLinkListField(oldDynModel, field)) { // only persist top level realmlists
                    // Do nothing
                } else {
                    // Plain values are written by field name, so the Kotlin field name must match
                    // the stored property name.
                    oldDynModel.set(field.name, overriddenData)
                    updateStatus = FieldUpdateStatus.UPDATED
                }
            }
        }
        return updateStatus
    }

}
