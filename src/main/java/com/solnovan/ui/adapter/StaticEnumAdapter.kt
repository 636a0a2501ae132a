/*
 * Renders a fixed list of StaticItem rows, each with a title, an optional subtitle and an optional
 * image, and reports clicks by the item's ordinal. The list is built only once, in the
 * constructor, from getItems. Headers are always kept, passed through prepareItem. Other items are
 * dropped when the listener's shouldHideItem says so. Subclasses change the layout, the views and
 * the texts through open hooks, which populateViewHolderWithItem calls on each bind. The view
 * holder maps its adapter position back to the item and passes its ordinal to onItemClick.
 */
package com.solnovan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.util.ResourcesUtils
import java.io.Serializable

abstract class StaticEnumAdapter(private val listener: StaticAdapterListener?) :
    RecyclerView.Adapter<StaticEnumAdapter.StaticEnumViewHolder>() {
    /**
     * Listener key provided by the listener, if there is one
     */
    private val listenerKey: String?

    private var items: List<StaticItem?>? = null

    /**
     * Returns array of static items that this adapter will show
     *
     * @return array of static items
     */
    abstract fun getItems(): Array<out StaticItem>

    /**
     * This runs before any subclass constructor or property initializer, so getItems and
     * shouldHideItem are called on a subclass that is not fully built.
     */
    init {
        this.listenerKey = if (listener != null) listener.listenerKey else null

        refreshItems()
        notifyDataSetChanged()
    }

    /**
     * Keeps the order of getItems, and headers are never offered to the listener. Example:
     * [Header, A, B] with a listener that hides B gives [prepareItem(Header), A].
     */
    private fun buildItems(): List<StaticItem?> {
        val result: MutableList<StaticItem?> = ArrayList<StaticItem?>()
        for (item in this.getItems()) {
            if (item.isHeader) {
                result.add(prepareItem(item))
            } else if (!isItemHidden(item)) {
                result.add(item)
            }
        }
        return result
    }

    /**
     * Asks the listener whether the item should be hidden from the user
     *
     * @param item
     * @return true if the item must not be shown
     */
    private fun isItemHidden(item: StaticItem): Boolean {
        // With no listener, no item is hidden.
        if (listener == null) return false
        return listener.shouldHideItem(item)
    }

    private fun refreshItems() {
        items = buildItems()
    }

    override fun getItemCount(): Int {
        return if (this.items == null) 0 else this.items!!.size
    }

    @LayoutRes
    open fun getLayoutRes(): Int = R.layout.item_text_image

    open fun getTitleView(itemView: View): TextView? {
        return itemView.findViewById<TextView?>(R.id.default_static_item_title_tv)
    }

    open fun getSubtitleView(itemView: View): TextView? {
        return itemView.findViewById<TextView?>(R.id.default_static_item_subtitle_tv)
    }

    open fun getTitleText(item: StaticItem, context: Context): CharSequence? {
        return ResourcesUtils.getString(context, item.textTitleRes)
    }

    open fun getSubtitleText(item: StaticItem, context: Context): CharSequence? {
        return ResourcesUtils.getString(context, item.textSubTitleRes)
    }

    open fun getImageView(itemView: View): ImageView? {
        return itemView.findViewById<ImageView?>(R.id.default_static_item_image)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaticEnumViewHolder {
        val itemView = LayoutInflater.from(parent.getContext())
            .inflate(this.getLayoutRes(), parent, false)
        return StaticEnumViewHolder(itemView)
    }

    open fun populateViewHolderWithItem(item: StaticItem?, itemView: View) {
        if (item == null) {
            return
        } else {
            // Headers are made non-clickable, so touches on them do not trigger the holder's
            // onClick.
            itemView.setClickable(!item.isHeader)

            getTitleView(itemView)?.text = getTitleText(item, itemView.getContext())

            // The subtitle view is only made visible and filled when the item has a subtitle
            // resource; otherwise it is cleared and hidden.
            if (item.textSubTitleRes != null) {
                getSubtitleView(itemView)?.visibility = View.VISIBLE
                getSubtitleView(itemView)?.text = getSubtitleText(item, itemView.getContext())
            } else {
                // The text is cleared as well as hidden, so a recycled row keeps no old subtitle.
                getSubtitleView(itemView)?.text = null
                getSubtitleView(itemView)?.visibility = View.GONE
            }

            // Copied into a local so the nullable property can be smart-cast to Int.
            val imageRes = item.imageRes
            if (imageRes != null) {
                getImageView(itemView)?.setImageResource(imageRes)
            } else {
                // Clears an image left over from the item a recycled row showed before.
                getImageView(itemView)?.setImageDrawable(null)
            }
        }
    }

    final override fun onBindViewHolder(holder: StaticEnumViewHolder, position: Int) {
        // A position outside the list binds null, which populateViewHolderWithItem ignores.
        val item = items?.getOrNull(position)
        populateViewHolderWithItem(item, holder.itemView)
    }

    /**
     * Called only for headers in buildItems; returns the header unchanged unless a subclass
     * overrides it.
     */
    protected open fun prepareItem(item: StaticItem): StaticItem {
        return item
    }

    /**
     * Gives subclasses and the view holder read access to the built list.
     */
    protected val itemList: List<StaticItem?>?
        get() = items

    fun getListener(): StaticAdapterListener? {
        return listener
    }

    interface StaticItem : Serializable {
        /**
         * Enum implementations meet this with their own enum ordinal, which is the value passed to
         * onItemClick.
         */
        val ordinal: Int

        val isHeader: Boolean

        @get:StringRes
        val textTitleRes: Int

        @get:StringRes
        val textSubTitleRes: Int?

        @get:DrawableRes
        val imageRes: Int?
    }

    interface StaticAdapterListener {
        /**
         * Does nothing by default, so a listener only has to override the callbacks it needs.
         */
        fun onItemClick(ordinal: Int) {}

        /**
         * Checks if item should be hidden from user
         *
         * @param genericItem
         * @return true if the item must not be shown
         */
        fun shouldHideItem(genericItem: StaticItem): Boolean {
            return false
        }

        /**
         * Key identifying this listener; empty by default
         *
         * @return listener key
         */
        val listenerKey: String?
            get() = ""
    }

    /**
     * An inner class, so onClick can read the itemList and listener of its own adapter.
     */
    inner class StaticEnumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // getAdapterPosition is -1 when the holder has no current position, as after removal.
            // The upper bound check keeps get from going out of range.
            if (getAdapterPosition() > -1 && itemList != null && (getAdapterPosition() < (itemList?.size ?: 0))) {
                val listener = getListener()

                if (listener != null) {
                    // A null item at this position reports ordinal -1.
                    val ordinal = itemList?.get(getAdapterPosition())?.ordinal ?: -1

                    listener.onItemClick(ordinal)
                }
            }
        }
    }
}
