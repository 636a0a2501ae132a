/*
 * Decides per element whether to insert it, update the stored copy, or skip it. persistModel looks
 * up an existing stored element through RealmUtils. If one is found, updateFields walks the new
 * model's persistable fields, and a strategy from UpdateFieldStrategyProvider writes each changed
 * value into the stored object through a DynamicRealmObject. The combined status then chooses
 * among saving the modified stored object, doing nothing, or inserting the new element. Any
 * exception while comparing turns into an insert of the new element.
 */
package com.solnovan.realm.strategy

import android.util.Log
import com.solnovan.realm.FieldUpdateStatus
import com.solnovan.realm.UpdateFieldStrategyProvider
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.realm.utils.RealmUtils
import com.solnovan.util.ReflectionUtils
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field

/**
 * Performs comprehensive comparison to determine that the object being persisted can be saved as
 * it is or it should be discarded or it can be updated
 */
class FieldByFieldPersistObjectStrategy<T: WeShopRealmModel>:
        BasePersistObjectStrategy<T>() {

    private val className = FieldByFieldPersistObjectStrategy::class.java.name

    private fun saveModel(realm: Realm, newElem: WeShopRealmModel) {
        copyModelToRealm(realm, newElem)
    }

    /**
     * Realm does not allow a managed object's primary key to change, and transient or
     * Ignore-annotated fields are not stored properties. serialVersionUID and Companion are static
     * fields rather than model data, so all of these are skipped.
     */
    private fun isPersistableField(field: Field): Boolean {
        return !ReflectionUtils.isTransientField(field) &&
                !ReflectionUtils.hasAnnotation(field, PrimaryKey::class.java) &&
                !ReflectionUtils.hasAnnotation(field, Ignore::class.java) &&
                field.name != "serialVersionUID" &&
                field.name != "Companion"
    }

    private fun updateFields(newModel: WeShopRealmModel, oldModel: WeShopRealmModel,
                             oldDynModel: DynamicRealmObject): FieldUpdateStatus {

        var updateStatus: FieldUpdateStatus = FieldUpdateStatus.NOT_UPDATED

        ReflectionUtils.getElemFields(newModel)?.forEach { field ->
            if (!isPersistableField(field)) {
                return@forEach
            }
            // Model fields may be private; without this, reading them by reflection would throw.
            field.isAccessible = true

            val fieldUpdateStatus = UpdateFieldStrategyProvider
                    .createStrategy(newModel, field).updateField(newModel, oldModel, oldDynModel, field)
            // UPDATED is sticky: fields reporting NOT_UPDATED, UPDATED, NOT_UPDATED in turn give
            // UPDATED overall.
            if (fieldUpdateStatus == FieldUpdateStatus.UPDATED) {
                updateStatus = FieldUpdateStatus.UPDATED
            } else if (fieldUpdateStatus == FieldUpdateStatus.FORCE_INSERT_NEW_ITEM) {
                updateStatus = FieldUpdateStatus.FORCE_INSERT_NEW_ITEM
                // Returns at once and skips the remaining fields, but earlier fields may already
                // have been written into the stored object.
                return updateStatus // Do not overwrite
            } // else do not overwrite
        }
        return updateStatus
    }

    /**
     * Outcomes: no stored match inserts newElem; a match with UPDATED saves the modified stored
     * object; a match with NOT_UPDATED writes nothing; a match with FORCE_INSERT_NEW_ITEM saves
     * newElem. The index argument is not used.
     */
    override fun persistModel(realm: Realm, newElem: WeShopRealmModel, index: Int) {

        val existingElement = RealmUtils.findExistingElement(realm, newElem)
        var objectPersistingStatus = FieldUpdateStatus.NOT_UPDATED

        if (existingElement != null) {
            val dynamicExistingElement = DynamicRealmObject(existingElement as RealmModel)

            try {
                objectPersistingStatus = updateFields(newElem, existingElement, dynamicExistingElement)
            } catch (ex: Exception) {
                // Any failure while comparing fields sends the element down the insert path, so it
                // is stored as received instead of being dropped.
                objectPersistingStatus = FieldUpdateStatus.FORCE_INSERT_NEW_ITEM
            }
        }
        if (existingElement != null && objectPersistingStatus == FieldUpdateStatus.UPDATED) {
            saveModel(realm, existingElement)
            Log.d(className, "Updating previous object")
        } else if (existingElement != null &&
                objectPersistingStatus != FieldUpdateStatus.FORCE_INSERT_NEW_ITEM) {
            Log.d(className, "Not inserting. Already there with same data")
        } else {
            saveModel(realm, newElem)
            Log.d(className, "Inserting new object")
        }
    }

    companion object
}
