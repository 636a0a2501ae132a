/*
 * Shows one product's image, name and price inside a LinearLayout, and keeps that product across
 * view state save and restore through a serializable SavedState. Each assignment to product calls
 * init, which binds to the children already inside this layout, loads the main feed image with
 * fit-centre and an error placeholder, and sets the title and price text. On restore, a SavedState
 * holding a non-null product is assigned back through the setter, which rebinds the views. Any
 * other state type goes straight to the superclass.
 */
package com.solnovan.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solnovan.R
import com.solnovan.base.databinding.WidgetProductPreviewBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.util.AnimationUtil
import com.solnovan.util.PostUtil
import com.solnovan.util.PriceUtils

/**
 * Widget to preview the products in other layouts
 */
class WidgetProductPreview : LinearLayout {

    /**
     * This is assigned again on every init call, that is, on each product assignment.
     */
    private lateinit var binding: WidgetProductPreviewBinding
    var product: TaggableProductModel? = null
        set(value) {
            // Every assignment reruns init, including null, which sets the title text to null.
            field = value
            init()
        }

    /**
     * constructors
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    )


    /**
     * init views
     */
    private fun init() {
        // bind looks up the child views already attached to this layout, so product must not be
        // set before those children exist.
        binding = WidgetProductPreviewBinding.bind(this)
        WeImageLoader.loadModel(PostUtil.getMainFeedImage(product), binding.productPreviewImage, null,
            WeImageOption.errorPlaceholder(R.drawable.error_placeholder),
            WeImageOption.fitCenter()
        )
        binding.productPreviewTitle.text = product?.name
        binding.productPreviewPrice.text = PriceUtils.makePriceString(product)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            val savedProduct = state.savedProduct
            if (savedProduct != null) {
                // Assigning through the setter rebinds the views with the restored product. A null
                // saved product leaves the current product in place.
                product = savedProduct
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // The product is written out as a Serializable only when the state is written to a Parcel.
        savedState.savedProduct = product
        return savedState
    }

    class SavedState : BaseSavedState {

        var savedProduct: TaggableProductModel? = null

        constructor(source: Parcel) : super(source) {
            // A product is always written, possibly null, so anything that is not a
            // TaggableProductModel leaves savedProduct null.
            val restored = source.readSerializable()
            if (restored is TaggableProductModel) {
                savedProduct = restored
            }
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            val savedProduct = this.savedProduct
            out.writeSerializable(savedProduct)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                // The framework uses this to rebuild the state, which runs the Parcel constructor
                // above.
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    /**
     * Listener to listen the clicks on views
     */
    interface WidgetProductPreviewListener {
        /**
         * Listener to listen the product clicks
         *
         * @param model selected FeedProductModel
         */
        fun onProductItemClick(model: FeedProductModel)
    }

    /**
     * widget can be enabled / disabled with fade animations
     *
     * @param visible visible/invisible
     */
    fun setAnimVisibility(visible : Boolean) {
        // Visibility is changed only through AnimationUtil's fade helpers, not by setting it
        // directly here.
        if(visible) {
            AnimationUtil.fadeInView(this)
        } else {
            AnimationUtil.fadeOutView(this)
        }
    }
}
