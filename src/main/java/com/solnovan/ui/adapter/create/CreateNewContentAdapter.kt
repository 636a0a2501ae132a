/*
 * Offers a fixed list of "create new" options (recommendation, question, wishlist) through the
 * shared static-enum adapter, each with an icon, a title string and a subtitle string. The base
 * adapter asks this class for the items, the row layout and the image, title and subtitle views.
 * populateViewHolderWithItem binds the row view and stores that binding in a field before handing
 * off to the base class. The three view getters ignore their itemView argument and read that
 * field, so they return views from the row most recently populated.
 */
package com.solnovan.ui.adapter.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.solnovan.R
import com.solnovan.base.databinding.ItemCreateNewContentBinding
import com.solnovan.ui.adapter.StaticEnumAdapter

class CreateNewContentAdapter(
    listener: StaticEnumAdapter.StaticAdapterListener?
) : StaticEnumAdapter(listener) {

    /**
     * Holds the binding of the last row passed to populateViewHolderWithItem; reading it before
     * the first populate call throws, because it is lateinit.
     */
    private lateinit var binding: ItemCreateNewContentBinding

    @LayoutRes
    override fun getLayoutRes(): Int {
        return R.layout.item_create_new_content
    }

    enum class CreateNewContentItem(
        @DrawableRes override val imageRes: Int,
        override var textSubTitleRes: Int?,
        @StringRes override var textTitleRes: Int,
        override val isHeader: Boolean = false,
    ) : StaticItem {
        CREATE_NEW_RECOMMENDATION(R.drawable.ic_menu_recommend_product, R.string.create_new_recommendation_subtitle, R.string.create_new_recommendation_title),
        CREATE_NEW_QUESTION(R.drawable.ic_help, R.string.create_new_question_subtitle, R.string.create_new_question_title),
        CREATE_NEW_WISHLIST(R.drawable.ic_star, R.string.create_new_wishlist_subtitle, R.string.create_new_wishlist_title)
    }

    override fun getImageView(itemView: View): ImageView {
        return binding.image
    }

    override fun getSubtitleView(itemView: View): TextView {
        return binding.note
    }

    override fun getTitleView(itemView: View): TextView {
        return binding.title
    }

    /**
     * Returns every entry in declaration order: recommendation, question, then wishlist.
     */
    override fun getItems(): Array<out StaticItem> = CreateNewContentItem.entries.toTypedArray()

    override fun populateViewHolderWithItem(item: StaticItem?, itemView: View) {
        // The lazy delegate is read on the next line, so the row is bound right here rather than
        // deferred.
        val viewBinding by lazy(LazyThreadSafetyMode.NONE) { ItemCreateNewContentBinding.bind(itemView) }
        this.binding = viewBinding
        // The binding is stored before calling super, so any getter the base class calls while
        // populating reads this row's views.
        super.populateViewHolderWithItem(item, itemView)
    }
}
