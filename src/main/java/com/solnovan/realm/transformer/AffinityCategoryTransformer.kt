/*
 * Converts API affinity categories into Realm affinity category records, with transform choosing
 * the mapping by subtype. Both mappings copy id, name and image URL the same way. They differ only
 * in selection state: the Personalized form carries the server's selected flag, while the Dull
 * form always starts unselected.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.AffinityCategory
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmAffinityCategory

class AffinityCategoryTransformer : BaseTransformer<AffinityCategory, RealmAffinityCategory>() {

    private fun fromDull(from: AffinityCategory.Dull): RealmAffinityCategory {
        return RealmAffinityCategory().also {
            with(it) {
                id = from.id
                name = from.name
                iconUrl = from.imageUrl
                // The Dull mapping ignores any selection in its input, so a stored Dull category
                // is unselected until something else changes it.
                isSelected = false
            }
        }
    }

    private fun fromPersonalized(from: AffinityCategory.Personalized): RealmAffinityCategory {
        return RealmAffinityCategory().also {
            with(it) {
                id = from.id
                name = from.name
                iconUrl = from.imageUrl
                isSelected = from.selected
            }
        }
    }

    /**
     * Dull and Personalized are the only subtypes (AffinityCategory's constructor is private). A new
     * subtype needs its own branch.
     */
    override fun transform(apiObject: AffinityCategory, response: ApiResponse?): RealmAffinityCategory =
        when (apiObject) {
            is AffinityCategory.Dull -> fromDull(apiObject)
            else -> fromPersonalized(apiObject as AffinityCategory.Personalized)
        }

}
