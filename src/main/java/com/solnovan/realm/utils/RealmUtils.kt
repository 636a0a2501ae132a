/*
 * Routes Realm models to one of two Realm files and holds helpers for comparing incoming values
 * with stored rows. Classes extending RealmUserModel go to the current user's configuration and
 * all others go to the domain configuration. initRealm also makes the domain configuration the
 * default, and it has to run before anything here opens a Realm. Audit rows decide whether a
 * cached model has expired. The field helpers inspect DynamicRealmObject fields by name, and each
 * of them turns any exception into false.
 */
package com.solnovan.realm.utils

import android.content.Context
import android.util.Log
import com.solnovan.realm.RealmConfigurationProvider
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.model.RealmAudit
import com.solnovan.realm.model.RealmUserModel
import com.solnovan.realm.model.WeShopRealmModel
import com.solnovan.util.TimeUtils
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmFieldType
import java.lang.reflect.Field
import java.util.Date

object RealmUtils {
    private val TAG: String = RealmUtils::class.java.name

    /**
     * Opens one instance of each realm and closes it right away. Any exception is dropped without
     * logging, so a failure on the user realm leaves no trace after the default one is closed.
     */
    fun closeRealms() {
        try {
            Log.d(TAG, "Realm debug: Closing realm")
            val defaultRealm = Realm.getDefaultInstance()
            defaultRealm.close()
            val userRealm = RealmConfigurationProvider.currentUserConfiguration
                .let { Realm.getInstance(it) }
            userRealm.close()
        } catch (x: Exception) {
        }
    }

    /**
     * Queries the model's own class by its primary key name and value and returns the first stored
     * row. A null realm gives null.
     */
    fun findExistingElement(realm: Realm?, elem: WeShopRealmModel): WeShopRealmModel? {
        return realm?.where(elem.javaClass)
            ?.equalTo(elem.getPrimaryKeyName(), elem.getPrimaryKeyValue())
            ?.findFirst()
    }

    fun getRealmForModel(element: WeShopRealmModel, activeRealm: Realm? = null): Realm {
        return getRealmForClass(element.javaClass, activeRealm)
    }

    /**
     * Classes extending the RealmUserModel class are stored in the user realm file.
     * The other classes are stored in the domain (default) realm file.
     */
    fun getRealmForClass(c: Class<*>?, activeRealm: Realm? = null): Realm {
        // A supplied realm is returned as is, with no check that it is the file the class belongs
        // to.
        if (activeRealm !== null) {
            return activeRealm
        }

        val type = configurationTypeOf(c)
        return openRealm(type)
    }

    /**
     * Each call opens a new instance through Realm.getInstance, which the caller has to close.
     */
    fun openRealm(type: RealmConfigurationType): Realm {
        return when (type) {
            RealmConfigurationType.DOMAIN -> {
                val domain = RealmConfigurationProvider.domainConfiguration
                Realm.getInstance(domain)
            }
            RealmConfigurationType.USER -> {
                val user = RealmConfigurationProvider.currentUserConfiguration
                Realm.getInstance(user)
            }
        }
    }

    enum class RealmConfigurationType {
        DOMAIN,
        USER
    }

    /**
     * A null class falls to DOMAIN, and a subclass of RealmUserModel at any depth maps to USER.
     */
    fun configurationTypeOf(c: Class<*>?): RealmConfigurationType {
        return if (c != null && RealmUserModel::class.java.isAssignableFrom(c)) {
            RealmConfigurationType.USER
        } else {
            RealmConfigurationType.DOMAIN
        }
    }

    fun initRealm(applicationContext: Context) {
        // Realm.init must precede any Realm.getInstance call, so this belongs at application
        // start.
        Realm.init(applicationContext)
        // sets the default realm for the application to the domain realm.
        Realm.setDefaultConfiguration(RealmConfigurationProvider.domainConfiguration)
    }

    /**
     * Returns true only when an audit row for this item and audit index exists and its modifiedAt
     * is older than the model's expiry window. A null model, a null or empty key, a null index or
     * a missing row all count as not expired.
     */
    fun isAuditExpired(model: WeShopRealmModel?): Boolean {
        if (model === null) {
            return false
        }

        val itemId = model.getPrimaryKeyValue()
        val index = model.getAuditIndex()
        if (itemId != null && !itemId.isEmpty() && index != null) {
            val dao = RealmQueryDAO.instance
            // Loads the audits for this item id, then narrows that result to the row whose schema
            // equals the model's audit index.
            val stored = dao.findByField(RealmAudit::class.java, "itemId", itemId)

            val stillValid = stored
                ?.where()?.equalTo("schema", index)
                ?.findFirst()

            if (stillValid !== null && stillValid.getModifiedAt() !== null) {
                // The expiry window comes from the model's expiresIn, not the audit row's.
                return TimeUtils.timeIsOlderThan(stillValid.getModifiedAt()?.time, RealmExpireUtil.expiresInMillis(model))
            }
        }

        return false
    }

    /**
     * True only for lists of primitives. A list of linked objects (LIST) is reported by
     * isLinkListField instead, and any exception from the type lookup reads as false.
     */
    fun isAnyListField(oldDynamicElem: DynamicRealmObject, field: Field): Boolean {
        try {
            val type = oldDynamicElem.getFieldType(field.name)
            if (type !== null && (
                        type == RealmFieldType.BOOLEAN_LIST
                                || type == RealmFieldType.BINARY_LIST
                                || type == RealmFieldType.DATE_LIST
                                || type == RealmFieldType.DOUBLE_LIST
                                || type == RealmFieldType.FLOAT_LIST
                                || type == RealmFieldType.INTEGER_LIST
                                || type == RealmFieldType.STRING_LIST
                        )
            ) {
                return true
            }
        } catch (x: Exception) {
        }
        return false
    }

    /**
     * True only for a list of linked objects; any exception from the type lookup reads as false.
     */
    fun isLinkListField(oldDynamicElem: DynamicRealmObject, field: Field): Boolean {
        try {
            val type = oldDynamicElem.getFieldType(field.name)
            if (type !== null && type == RealmFieldType.LIST) {
                return true
            }
        } catch (x: Exception) {
        }
        return false
    }

    /**
     * Compares a new value with the stored one according to the stored field's type. A null stored
     * value, a type that does not match, or any exception gives false.
     */
    fun isSameStoredValue(
        newFieldElemContent: Any,
        fieldName: String,
        alreadyStoredElem: DynamicRealmObject
    ): Boolean {
        try {
            if (alreadyStoredElem.isNull(fieldName)) {
                return false;
            }

            val fieldType = alreadyStoredElem.getFieldType(fieldName)
            if (fieldType !== null) {
                return when (fieldType) {
                    // Each branch uses equals on boxed values, so the types must match exactly: a
                    // stored INTEGER 5 read by getInt equals an Int 5 but not a Long 5L.
                    RealmFieldType.INTEGER -> {
                        alreadyStoredElem.getInt(fieldName) == newFieldElemContent
                    }
                    RealmFieldType.BOOLEAN -> {
                        alreadyStoredElem.getBoolean(fieldName) == newFieldElemContent
                    }
                    RealmFieldType.STRING -> {
                        alreadyStoredElem.getString(fieldName) == newFieldElemContent
                    }
                    RealmFieldType.BINARY -> {
                        // ByteArray == compares references, hence contentEquals; a new value that
                        // is not a ByteArray never matches.
                        newFieldElemContent is ByteArray &&
                                alreadyStoredElem.getBlob(fieldName)?.contentEquals(newFieldElemContent) == true
                    }
                    RealmFieldType.DATE -> {
                        alreadyStoredElem.getDate(fieldName) == newFieldElemContent
                    }
                    RealmFieldType.FLOAT -> {
                        alreadyStoredElem.getFloat(fieldName) == newFieldElemContent
                    }
                    RealmFieldType.DOUBLE -> {
                        alreadyStoredElem.getDouble(fieldName) == newFieldElemContent
                    }
                    RealmFieldType.LIST -> {
                        alreadyStoredElem.getList(fieldName) == newFieldElemContent
                    }
                    RealmFieldType.INTEGER_LIST -> {
                        // The stored list is read as Int, Short, Long and Byte in turn, and a
                        // match with any of these counts as the same value.
                        alreadyStoredElem.getList(fieldName, Int::class.javaObjectType) == newFieldElemContent ||
                                alreadyStoredElem.getList(fieldName, Short::class.javaObjectType) == newFieldElemContent ||
                                alreadyStoredElem.getList(fieldName, Long::class.javaObjectType) == newFieldElemContent ||
                                alreadyStoredElem.getList(fieldName, Byte::class.javaObjectType) == newFieldElemContent
                    }
                    RealmFieldType.BOOLEAN_LIST -> {
                        alreadyStoredElem.getList(fieldName, Boolean::class.javaObjectType) == newFieldElemContent
                    }
                    RealmFieldType.STRING_LIST -> {
                        alreadyStoredElem.getList(fieldName, String::class.java) == newFieldElemContent
                    }
                    RealmFieldType.DATE_LIST -> {
                        alreadyStoredElem.getList(fieldName, Date::class.java) == newFieldElemContent
                    }
                    RealmFieldType.FLOAT_LIST -> {
                        alreadyStoredElem.getList(fieldName, Float::class.javaObjectType) == newFieldElemContent
                    }
                    RealmFieldType.DOUBLE_LIST -> {
                        alreadyStoredElem.getList(fieldName, Double::class.javaObjectType) == newFieldElemContent
                    }
                    else -> {
                        // Any other type is compared as a linked object with equals; a null link
                        // gives false, and a type getObject cannot read throws and ends in false.
                        val subObject = alreadyStoredElem.getObject(fieldName)
                        subObject !== null && subObject == newFieldElemContent
                    }
                }
            }
        } catch (x: Exception) {
        }

        return false
    }
}
