/*
 * Shows TaggableProductModel rows that report to a CheckableProductsListener, on a lazy-loading
 * base adapter that holds the data list. All data rows have view type 0 and get their layout from
 * getItemLayoutRes and a CheckableProductViewHolder, while other view types go to the base class.
 * When ebay is true, the eBay layout overrides the display mode and the row count is capped at
 * ten. removeProduct swaps in a shortened list and then refreshes through
 * notifyProductItemChangedById.
 */
package com.solnovan.ui.adapter.products.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.model.TaggableProductModel
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.adapter.LazyLoadingRecyclerAdapter
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.products.holder.CheckableProductViewHolder
import com.solnovan.ui.adapter.products.listener.CheckableProductsListener

@Suppress("LeakingThis")
@SuppressLint("NotifyDataSetChanged")
open class CheckableProductsAdapter(
    products: List<TaggableProductModel>,
    private val listener: CheckableProductsListener,
    private val ebay: Boolean? = false
): LazyLoadingRecyclerAdapter<TaggableProductModel, LazyLoadingViewHolder<TaggableProductModel>>(products)
{


    companion object
    {
    }

    override fun createProgressViewHolder(rowView: View) = PostEditorProductSearchProgressViewHolder(rowView)

    override fun newViewHolder(itemView: View, i: Int) = CheckableProductViewHolder(itemView, listener)


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LazyLoadingViewHolder<TaggableProductModel>
    {
        val layout = when(viewType)
        {

            0 -> getItemLayoutRes(viewType)

            else -> getHeaderLayout()

        }

        val root = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false);

        return when(viewType)
        {

            0 -> CheckableProductViewHolder(root, listener)

            else -> super.onCreateViewHolder(viewGroup, viewType)

        }
    }


    override fun getDataViewType(position: Int) = 0

    override fun getItemLayoutRes(viewType: Int): Int
    {
        if(ebay == true)
            return R.layout.item_product_ebay

        return when(listener.productsDisplayMode)
        {

            ProductsDisplayMode.LIST -> R.layout.item_product_list
            ProductsDisplayMode.GRID -> R.layout.item_product_grid

        }
    }


    // Refreshes the row of the given product, or runs the callback when it is not in the list
    @SuppressLint("NotifyDataSetChanged")
    fun notifyProductItemChangedById(productId: String?, callback: (() -> Unit)? = ({ notifyDataSetChanged() }))
    {
        // A null id does nothing, not even the callback.
        productId?.let()
        {

            val targetProduct = data?.find()
            {

                it?.productId == productId

            }

            // indexOf gives -1 on a miss, and takeIf turns that into null so the callback branch
            // runs.
            val index = data?.indexOf(targetProduct)?.takeIf { it >= 0 }
            if (index != null)
            {

                notifyChangedSafely(toAdapterPosition(index))

            } else
            {

                // The default callback redraws the whole list; passing a null callback makes a
                // miss do nothing.
                callback?.invoke()

            }
        }
    }

    override fun getItemCount(): Int
    {
        if(ebay == true)
            // For example, 25 from the base class gives 10, while 4 stays 4.
            return minOf(super.getItemCount(), 10)
        return super.getItemCount()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeProduct(product: TaggableProductModel)
    {
        replaceData(data?.minus(product))
        // The removed product usually no longer matches, so this falls to the default full
        // refresh; only a remaining item with the same id gets a single-row update.
        notifyProductItemChangedById(product.productId)
    }


}
