/*
 * Loads affinity categories from one of two endpoints and hands them to the Observer as
 * presentation models. Both fetch methods map each entry through
 * AffinityCategoryPresentation.from, drop entries that map to null, and report failure when the
 * list cannot be reached in the response or before the request runs. The dull fetch is sent with
 * isAuthenticatedRequest = false. The personalized fetch uses the default for that flag and reads
 * the first user's categories.
 */
package com.solnovan.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.AffinityCategoryPresentation

@StabilityInferred(parameters = 1)
class AffinityCategoriesPresenter(
    observer:  Observer,
    progressPolicy: ProgressPolicy,
) : UIPresenter<AffinityCategoriesPresenter.Observer>(
    observer, progressPolicy
) {

    interface Observer : WeShopUICallback {
        fun onCategoriesFailed()
        fun onCategoriesLoaded(categories: List<AffinityCategoryPresentation>)
    }

    /** Fetches the dull affinity categories. */
    fun fetchDullCategories() {
        executeAndSubscribeUI(
            WeShopBasePresenter.getCommonV3Api().getAffinityCategories(),
            actionOnSuccess = { response ->
                val categories = response?.entities?.affinityCategories
                    ?.mapNotNull { AffinityCategoryPresentation.from(it) }
                when {
                    // An empty list still counts as loaded. Only a null anywhere along the
                    // response, entities and list chain reports failure.
                    categories != null -> callback?.onCategoriesLoaded(categories)
                    else               -> callback?.onCategoriesFailed()
                }
            },
            actionOnPreError = { _ -> callback?.onCategoriesFailed() },
            isAuthenticatedRequest = false
        )
    }

    /** Fetches the personalized affinity categories from the current user's profile. */
    fun fetchPersonalizedCategories() {
        // Only the first user in the response is read, so an empty users list also ends in
        // onCategoriesFailed.
        executeAndSubscribeUI(
            WeShopBasePresenter.getCommonV3Api().getUsersMe(),
            actionOnSuccess = { response ->
                val categories = response?.entities?.users?.firstOrNull()?.affinityCategories
                    ?.mapNotNull { AffinityCategoryPresentation.from(it) }
                when {
                    categories != null -> callback?.onCategoriesLoaded(categories)
                    else               -> callback?.onCategoriesFailed()
                }
            },
            actionOnPreError = { _ -> callback?.onCategoriesFailed() }
        )
    }
}
