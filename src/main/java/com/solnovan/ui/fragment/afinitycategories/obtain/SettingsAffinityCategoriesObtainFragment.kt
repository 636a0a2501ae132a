/*
 * Settings variant of the category picker: each presenter built by the base fragment is
 * immediately asked to fetch the personalized categories.
 */
package com.solnovan.ui.fragment.afinitycategories.obtain

import com.solnovan.presenter.AffinityCategoriesPresenter

class SettingsAffinityCategoriesObtainFragment : AffinityCategoriesObtainFragment() {

    override fun attachPresenter(presenter: AffinityCategoriesPresenter) {
        presenter.fetchPersonalizedCategories()
    }

    companion object {
        fun newInstance(): SettingsAffinityCategoriesObtainFragment =
                SettingsAffinityCategoriesObtainFragment()
    }
}
