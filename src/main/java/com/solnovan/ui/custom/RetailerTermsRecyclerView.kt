/*
 * Lists a retailer's terms by turning positive and negative strings into typed RetailerTermItem
 * entries and handing them to a RetailerTermsAdapter with a vertical LinearLayoutManager.
 */
package com.solnovan.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.common.RetailerTermItem
import com.solnovan.common.RetailerTermItemType
import com.solnovan.ui.adapter.RetailerTermsAdapter

class RetailerTermsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // layout resource id
        View.inflate(context, -2046558199, this)
    }

    /**
     * Positives come first, then negatives, each in their given order; a null list adds nothing,
     * so two nulls give an empty adapter.
     */
    fun setTerms(positives: List<String>?, negatives: List<String>?) {
        val elements = arrayListOf<RetailerTermItem>()

        positives?.forEach {
            RetailerTermItem(
                value = it,
                type = RetailerTermItemType.POSITIVE
            ).let(elements::add)
        }

        negatives?.forEach {
            RetailerTermItem(
                value = it,
                type = RetailerTermItemType.NEGATIVE
            ).let(elements::add)
        }

        // Each call installs a new layout manager and adapter, so the previous list is replaced
        // rather than appended to.
        layoutManager = LinearLayoutManager(context)
        adapter = RetailerTermsAdapter(elements)
    }
}
