/*
 * Wraps a list of term strings in a RealmTerms. Its id is the merchant id given at construction.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmTerms
import io.realm.RealmList

class TermsTransformer(private val merchantId: String? = null): BaseTransformer<List<String>, RealmTerms>() {

    override fun transform(apiObject: List<String>, response: ApiResponse): RealmTerms {
        val out = RealmTerms()
        // Without a merchant id, the id falls back to "0", so all merchant-less terms share that
        // id.
        out.id = merchantId ?: "0"
        out.terms = RealmList(*apiObject.toTypedArray())
        return out
    }
}
