/*
 * Converts a product tag on a post into a RealmProductTag. It copies the product id and stores the
 * tag's position values both as a list and folded into the tag's id.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.PostTag
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmProductTag
import io.realm.RealmList

class ProductTagTransformer : BaseTransformer<PostTag, RealmProductTag>() {

    override fun transform(apiObject: PostTag, response: ApiResponse): RealmProductTag {
        val out = RealmProductTag()
        out.productId = apiObject.productId
        apiObject.position?.let {
            out.positions = RealmList()
            out.positions?.addAll(it)
            // The id is built by applying += with each position to the id's initial value, in list
            // order. With no positions, the id stays at that initial value.
            it.forEach { value -> out.id += value }
        }
        return out
    }
}
