/*
 * Adapter for a selectable list of registration categories, built on BaseRadioGroupAdapter with no
 * initial data. Each row is a RegisterCategoriesViewHolder that binds the category layout and
 * sends check changes to the shared listener.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.native_auth.databinding.ItemRegisterCategoryBinding

class RegisterCategoriesAdapter(
    private val listener: DefaultRegisterAdapterListener
) : BaseRadioGroupAdapter<DefaultRegisterFieldAdapter.RegisterField, RegisterCategoriesViewHolder>(null) {

    override fun getItemLayoutRes(position: Int): Int {
        return R.layout.item_register_category
    }

    override fun createViewHolder(itemView: View, viewType: Int): RegisterCategoriesViewHolder {
        return RegisterCategoriesViewHolder(ItemRegisterCategoryBinding.bind(itemView), listener)
    }
}
