/*
 * Wraps any FeedProductModel, delegating the product interface to the wrapped instance, and adds
 * per-media tag state. That state is a pair of absolute coordinates, a pair of relative
 * coordinates and a selection flag, each kept in a map keyed by the media item's inferUniqueId.
 * fromFeedProductModel builds instances and converts a RealmProduct to an API product first.
 * Setters write only for taggable media, while getters accept any media, including null. Equality
 * and hash use productId alone, so two wrappers of the same product with different tag state
 * compare equal.
 */
package com.solnovan.model

import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.realm.model.RealmProduct
import com.solnovan.realm.transformer.ProductTransformer
import java.io.Serializable

/**
 * Holds information for product mentions in [MediaModel] items.
 */
data class TaggableProductModel  constructor(val taggedProduct: FeedProductModel): Serializable, FeedProductModel by taggedProduct {

    /**
     * Typed as HashMap but holding a LinkedHashMap, so keys keep insertion order. A stored value
     * may be null, and isTaggedInMedia treats a null value as untagged.
     */
    var absoluteCoordinatesMap: HashMap<String, Pair<Float, Float>?> = LinkedHashMap()
    var relativePositionsInContainerMap: HashMap<String, Pair<Float, Float>?> = LinkedHashMap()
    var selectionMap: HashMap<String, Boolean> = LinkedHashMap()

    companion object {

        /**
         * Wraps another representation of product, usually non-tagged one, into a taggable product model.
         * Returns the given instance as is if it is already taggable.
         */
        fun fromFeedProductModel(feedProduct: FeedProductModel): TaggableProductModel {
            if (feedProduct is TaggableProductModel) {
                return feedProduct
            }

            return if (feedProduct is RealmProduct) {
                // A RealmProduct is converted to an API product before wrapping, so the wrapper
                // delegates to the converted object rather than the persisted one.
                TaggableProductModel(ProductTransformer().toApiProduct(feedProduct))
            } else {
                TaggableProductModel(feedProduct)
            }
        }
    }

    /**
     * For a null model the lookup key is null, so the result is null unless a null key was stored.
     */
    fun getAbsoluteCoordinatesForMedia(model: MediaModel?): Pair<Float, Float>? = absoluteCoordinatesMap[model?.inferUniqueId()]
    /**
     * Relative coordinates = mentionCoordinates / containerSize
     */
    fun getRelativeCoordinatesForMedia(model: MediaModel?): Pair<Float, Float>? = relativePositionsInContainerMap[model?.inferUniqueId()]
    fun isTaggedInMedia(model: MediaModel?): Boolean = getRelativeCoordinatesForMedia(model) != null || getAbsoluteCoordinatesForMedia(model) != null
    fun isSelectedInMedia(model: MediaModel?): Boolean = selectionMap[model?.inferUniqueId()] ?: false

    fun setAbsoluteCoordinatesForMedia(mediaModel: MediaModel, pair: Pair<Float, Float>?) {
        if (mediaModel.isTaggable()) {
            absoluteCoordinatesMap[mediaModel.inferUniqueId()] = pair
        }
    }

    /**
     * Relative coordinates = mentionCoordinates / containerSize
     */
    fun setRelativeCoordinatesForMedia(mediaModel: MediaModel, pair: Pair<Float, Float>?) {
        if (mediaModel.isTaggable()) {
            relativePositionsInContainerMap[mediaModel.inferUniqueId()] = pair
        }
    }

    fun setSelectedInMedia(mediaModel: MediaModel, selected: Boolean) {
        if (mediaModel.isTaggable()) {
            selectionMap[mediaModel.inferUniqueId()] = selected
        }
    }

    /**
     * Clears all three entries for the media; a null model leaves the maps unchanged.
     */
    fun removeMediaInfo(model: MediaModel?) {
        model?.let {
            relativePositionsInContainerMap.remove(model.inferUniqueId())
            absoluteCoordinatesMap.remove(model.inferUniqueId())
            selectionMap.remove(model.inferUniqueId())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return productId == (other as TaggableProductModel).productId
    }

    override fun hashCode(): Int {
        return productId?.hashCode() ?: 0
    }

    fun createCopy(): TaggableProductModel {
        // After this line the copy is given the same three map instances, not duplicates, so tag
        // changes made through either object appear in both.
        val productModelCopy: TaggableProductModel = copy(taggedProduct = taggedProduct)
        productModelCopy.relativePositionsInContainerMap = relativePositionsInContainerMap
        productModelCopy.absoluteCoordinatesMap = absoluteCoordinatesMap
        productModelCopy.selectionMap = selectionMap
        return productModelCopy
    }
}
