/*
 * Confirmation dialog whose default title and message come from the minimum-one-product alert
 * strings; newInstance takes no arguments, leaving remaining behaviour to ConfirmActionDialog.
 */
package com.solnovan.ui.dialog

import com.solnovan.R

class AddMinimumProductsDialogFragment : ConfirmActionDialog() {

    companion object {
        fun newInstance() = AddMinimumProductsDialogFragment()
    }

    override fun getDefaultMessage(): CharSequence = getString(R.string.post_editor_tag_products_minimum_one_product_description_alert)

    override fun getDefaultTitle(): CharSequence = getString(R.string.post_editor_tag_products_minimum_one_product_title_alert)
}
