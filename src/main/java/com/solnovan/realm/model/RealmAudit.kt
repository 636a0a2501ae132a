/*
 * Realm-persisted audit record that ties an item id to the time it was stored and a schema number,
 * with its own id as the primary key.
 */
package com.solnovan.realm.model

import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class RealmAudit : RealmDomainModel {

    @PrimaryKey
    private var id: String? = null
    private var itemId: String? = null
    private var modifiedAt: Date? = null
    private var schema: Int? = null

    constructor() : super() {
        // The no-argument constructor leaves id and itemId non-null, while modifiedAt and schema
        // stay null until set.
        this.id = ""
        this.itemId = ""
    }

    constructor(
        id: String,
        itemId: String,
        storedAt: Date,
        schema: Int
    ) : this() {
        this.id = id
        this.itemId = itemId
        this.modifiedAt = storedAt
        this.schema = schema
    }

    fun getId(): String? = id

    fun getItemId(): String? = itemId

    fun getModifiedAt(): Date? = modifiedAt

    fun getSchema(): Int? = schema

    /**
     * The property reference keeps the key name in step with the id field if that field is
     * renamed.
     */
    override fun getPrimaryKeyName(): String = RealmAudit::id.name

    override fun getPrimaryKeyValue(): String? = id

    fun setId(id: String) {
        this.id = id
    }

    fun setItemId(itemId: String) {
        this.itemId = itemId
    }

    fun setModifiedAt(modifiedAt: Date?) {
        this.modifiedAt = modifiedAt
    }

    fun setSchema(schema: Int?) {
        this.schema = schema
    }

}
