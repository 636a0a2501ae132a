/*
 * Backs a RecyclerView with a nullable list of items, framed by at most one header row at adapter
 * position 0 and one footer row directly after the shown items. Every index crosses between list
 * and adapter through toDataPosition and toAdapterPosition, which shift by the header count.
 * getItemsCountInternal decides how many rows exist from the item limit, the empty state and the
 * header and footer switches. getItemViewType tags rows -1, -2 or a subclass type, and
 * onCreateViewHolder and onBindViewHolder dispatch on those tags. The edit helpers change the
 * backing list in place only when it is a MutableList, then report the change through notify
 * wrappers that fall back to a full refresh.
 */
package com.solnovan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.Log
import com.solnovan.util.MethodUtils

/**
 * T is the element type; both the backing list and its elements may be null, and subclasses supply
 * item layouts and holders through getItemLayoutRes and createViewHolder.
 */
@Suppress("RedundantVisibilityModifier", "UNUSED_VARIABLE", "UNCHECKED_CAST")
abstract class WeBaseRecyclerAdapter<T, VH : WeBaseViewHolder<T>> constructor(private var items: List<T?>?) : RecyclerView.Adapter<VH>(), WeHeadersAdapter{

    companion object {

        /**
         * The fully qualified class name, used as the log tag when an edit meets a list that is
         * not mutable.
         */
        private val tag: String = WeBaseRecyclerAdapter::class.java.name

    }

    // View type -2 is the footer, -1 is the header
    private fun getLayoutRes(viewType: Int): Int {
        val layoutRes = when (viewType) {
            -2 -> this.getFooterLayout()
            -1 -> this.getHeaderLayout()
            else -> this.getItemLayoutRes(viewType)
        }
        return layoutRes
    }

    open fun isFooterEnabled(): Boolean {
        return true
    }

    /**
     * When this returns true and the list is empty, getItemsCountInternal leaves the footer out of
     * the count.
     */
    open fun isFooterShownWhenEmpty(): Boolean {
        return false
    }

    /**
     * When this returns true and the list is empty, the header row is left out of getItemCount,
     * though getHeaderCount itself still reports it.
     */
    open fun isHeaderHiddenWhenEmpty(): Boolean {
        return false
    }

    override fun getHeaderCount(): Int {
        // At most one header row, because headerSpan is fixed at 1.
        return if (this.hasHeader()) this.headerSpan else 0
    }

    protected open fun getHeaderLayout(): Int {
        return -1
    }

    protected open fun getFooterLayout(): Int {
        return -1
    }

    open fun isHeaderEnabled(): Boolean {
        return true
    }

    private fun hasFooter(): Boolean {
        // Any negative layout id turns the footer off, while hasHeader treats only -1 as no
        // header.
        return isFooterEnabled() && this.getFooterLayout() > -1
    }

    private fun hasHeader(): Boolean {
        return isHeaderEnabled() && this.getHeaderLayout() != -1
    }

    protected open fun createHeaderViewHolder(itemView: View): VH? {
        return null
    }

    protected open fun createFooterViewHolder(itemView: View): VH? {
        return null
    }

    private val headerSpan: Int
        get() = 1

    /**
     * Either 0 or 1; getItemsCountInternal adds it unless the empty-state rule drops it.
     */
    private val footerVisibleCount: Int
        get() = if (this.hasFooter()) 1 else 0

    // The footer sits right after the header and the data items
    private val footerPosition: Int
        get() = this.getItemsCountInternal(false)

    private fun isFooterPosition(position: Int): Boolean {
        // Compares against the row count without the footer, so a header plus 3 items puts the
        // footer at 4.
        return position == this.footerPosition
    }

    private fun isHeaderPosition(position: Int): Boolean {
        // With headerSpan 1, only position 0 can be a header row.
        return position < this.getHeaderCount()
    }

    /**
     * Maps each matching data index to its adapter position and sends one change notice per match;
     * null elements never reach the predicate.
     */
    fun notifyChangedWhere(predicate: (T) -> Boolean) {

        this.data?.forEachIndexed { index, item ->
            if (item != null && predicate(item)) {
                this.notifyChangedSafely(toAdapterPosition(index))
            }
        }

    }

    infix fun notifyChangedSafely(position: Int) {
        // A negative position, or any exception from the targeted notice, falls back to
        // notifyDataSetChanged, so a -1 from a failed lookup still refreshes the list.
        if (position < 0) {
            this.notifyDataSetChanged()
        } else {
            try {
                this.notifyItemChanged(position)
            } catch (ignored: Exception) {
                this.notifyDataSetChanged()
            }
        }
    }

    /**
     * The range variants follow the same fallback rule, applied when either the start or the count
     * is negative.
     */
    fun notifyRangeChangedSafely(positionStart: Int, itemCount: Int) {
        if (positionStart < 0 || itemCount < 0) {
            this.notifyDataSetChanged()
        } else {
            try {
                this.notifyItemRangeChanged(positionStart, itemCount)
            } catch (ignored: Exception) {
                this.notifyDataSetChanged()
            }
        }
    }

    fun notifyRangeInsertedSafely(positionStart: Int, itemCount: Int) {
        if (positionStart < 0 || itemCount < 0) {
            this.notifyDataSetChanged()
        } else {
            try {
                this.notifyItemRangeInserted(positionStart, itemCount)
            } catch (ignored: Exception) {
                this.notifyDataSetChanged()
            }
        }
    }

    fun notifyRangeRemovedSafely(positionStart: Int, itemCount: Int) {
        if (positionStart < 0 || itemCount < 0) {
            this.notifyDataSetChanged()
        } else {
            try {
                this.notifyItemRangeRemoved(positionStart, itemCount)
            } catch (ignored: Exception) {
                this.notifyDataSetChanged()
            }
        }
    }

    private fun notifyInsertedSafely(position: Int) {
        if (position < 0) {
            this.notifyDataSetChanged()
        } else {
            try {
                this.notifyItemInserted(position)
            } catch (ignored: Exception) {
                this.notifyDataSetChanged()
            }
        }
    }

    private fun notifyRemovedSafely(position: Int) {
        if (position < 0) {
            this.notifyDataSetChanged()
        } else {
            try {
                this.notifyItemRemoved(position)
            } catch (ignored: Exception) {
                this.notifyDataSetChanged()
            }
        }
    }

    private infix fun findPosition(item: T?): Int {
        // indexOf gives -1 for an absent item, which with a header becomes adapter position 0
        // rather than -1; with duplicates it finds the first equal element.
        val dataPos = this.data?.indexOf(item) ?: -1
        return toAdapterPosition(dataPos)
    }

    fun notifyHeadersChanged() {
        val headerCount = this.getHeaderCount()
        if (headerCount > 0) {
            // The start of -1 takes the negative branch, so any header change ends in
            // notifyDataSetChanged.
            notifyRangeChangedSafely(-1, headerCount)
        }
    }

    protected open fun toDataPosition(adapterPosition: Int): Int {
        // The header maps to -1 and rows past the list map beyond its indices; getItem relies on
        // getOrNull to turn both into null.
        return adapterPosition - this.getHeaderCount()
    }

    open fun toAdapterPosition(dataPosition: Int): Int {
        return dataPosition + this.getHeaderCount()
    }

    fun addItems(items: List<T>?) {
        // A null or empty list is replaced outright through replaceData; otherwise items are
        // appended in place, e.g. a header and 3 existing items plus 2 new ones notify insertion
        // of 2 rows at adapter position 4.
        if ((this.data?.size ?: 0) == 0) {
            this.replaceData(items)
        } else if (items != null && this.data is MutableList<*>) {
            val startSize = this.data?.size ?: 0
            (this.data as? MutableList<T?>)?.addAll(items)
            this.notifyRangeInsertedSafely(toAdapterPosition(startSize), items.size)
        } else {
            Log.e(tag, "Not mutable list in this adapter, can't execute this method")
        }

    }

    fun clearData() {

        // The size is taken before clearing so the removal notice covers every former row; the
        // clear itself runs inside MethodUtils.trySilent.
        val size = if (data is MutableList<*>) {
            val mutableList = data as? MutableList<T?>
            mutableList?.let { notNullData ->
                val itemCount = notNullData.size
                MethodUtils.trySilent {
                    notNullData.clear()
                }
                itemCount
            } ?: 0
        } else {
            if (data != null) {
                Log.e(tag, "Not mutable list in this adapter, can't execute this method")
            }
            0
        }
        if (size != 0) {
            // Removal starts at the adapter position of data index 0, just after the header.
            this.notifyRangeRemovedSafely(toAdapterPosition(0), size)
        }

    }

    /**
     * Receives the adapter position, not the data index, because getItemViewType passes it through
     * unchanged.
     */
    protected open fun getDataViewType(adapterPosition: Int): Int {
        return 0
    }

    open fun getDataCount(): Int {
        return this.data?.size ?: 0
    }

    /**
     * A non-null limit caps how many items count as rows; the rest stay in the list but are never
     * bound.
     */
    open fun getItemLimit(): Int? {
        return null
    }

    open val data: List<T?>?
        get() {
            return this.items
        }

    fun replaceData(items: List<T?>?) {
        this.setItems(items)
        this.notifyDataSetChanged()
    }

    fun getItem(adapterPosition: Int): T? {
        val dataPosition = toDataPosition(adapterPosition)
        // getOrNull returns null for header, footer and out-of-range positions.
        return this.data?.getOrNull(dataPosition)
    }

    protected open fun onBindItemViewHolder(item: T, holder: VH) {
        holder.bind(item)
    }

    override fun getItemViewType(adapterPosition: Int): Int {
        // The header is checked before the footer, so a position matching both is typed -1.
        return if (this.isHeaderPosition(adapterPosition)) -1 else if (this.isFooterPosition(adapterPosition)) -2 else this.getDataViewType(adapterPosition)
    }

    override fun onBindViewHolder(holder: VH, adapterPosition: Int) {
        val dataPosition = toDataPosition(adapterPosition)
        // The footer check matters with an item limit: 10 items, limit 3 and a header put the
        // footer at adapter position 4, whose data index 3 is still a valid list index and would
        // otherwise bind item 3 into the footer holder. Null elements bind nothing.
        if (dataPosition in data.orEmpty().indices && !this.isFooterPosition(adapterPosition)) {
            data?.getOrNull(dataPosition)?.let { item ->
                this.onBindItemViewHolder(item, holder)
            }
        } else if (this.isHeaderPosition(adapterPosition)) {
            this.onBindHeaderViewHolder(holder)
        } else if (this.isFooterPosition(adapterPosition)) {
            this.onBindFooterViewHolder(holder)
        }

    }

    protected open fun onBindHeaderViewHolder(holder: VH) {}

    protected open fun onBindFooterViewHolder(holder: VH) {}

    open fun isEmpty(): Boolean {
        return this.getDataCount() <= 0
    }

    open fun hasItems(): Boolean {
        return this.getDataCount() > 0
    }

    /**
     * Example: 5 items, limit 3, a header and a footer give 3 + 1 + 1 = 5 rows; with
     * calculateFooter false the result is 4, which is where footerPosition puts the footer.
     */
    private fun getItemsCountInternal(calculateFooter: Boolean = true): Int {
        val limit = this.getItemLimit()
        val dataCount = this.getDataCount()
        val totalcount = if (limit != null) minOf(dataCount, limit) else dataCount
        return totalcount.plus(if (isHeaderHiddenWhenEmpty() && isEmpty()) 0 else this.getHeaderCount())
            .plus(if (calculateFooter && !(isFooterShownWhenEmpty() && isEmpty())) footerVisibleCount else 0)
    }

    override fun getItemCount(): Int {
        return this.getItemsCountInternal()
    }

    protected open fun inflateItemView(parent: ViewGroup, viewType: Int): View {
        val layoutId = this.getLayoutRes(viewType)
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VH {
        val view = this.inflateItemView(viewGroup, viewType)
        // Header and footer creators that return null fall back to createViewHolder, which
        // then receives viewType -1 or -2.
        val viewHolder: VH? = when (viewType) {
            -2 -> this.createFooterViewHolder(view)
            -1 -> this.createHeaderViewHolder(view)
            else -> null
        }
        return viewHolder ?: this.createViewHolder(view, viewType)
    }

    protected abstract fun createViewHolder(itemView: View, viewType: Int): VH

    protected abstract fun getItemLayoutRes(viewType: Int): Int

    open fun setItems(items: List<T?>?) {
        // Stores the given reference without copying it, so the edit helpers later change that
        // same list in place.
        this.items = items
    }

    fun filterItems(predicate: (T?) -> Boolean): List<T?> {
        // Returns a fresh read-only list, so later changes to the adapter do not show in it.
        return mutableListOf<T?>().apply {
            addAll(this@WeBaseRecyclerAdapter.data?.filter(predicate).orEmpty())
        }.toList()
    }

    /**
     * Returns a data index, not an adapter position, skips null elements and gives null when
     * nothing matches.
     */
    fun indexOfFirst(predicate: (T) -> Boolean): Int? {
        this.data?.forEachIndexed { index, item ->
            if (item != null && predicate(item)) {
                return index
            }
        }
        return null
    }

    /**
     * Unlike indexOfFirst, the predicate also sees null elements, and it runs over the whole list
     * before the first match is taken.
     */
    fun findFirst(predicate: (T?) -> Boolean): T? {
        return this.filterItems(predicate).firstOrNull()
    }

    /**
     * index is a data index; nothing happens when it is null, out of range, or the list is not
     * mutable, and the result then stays null.
     */
    fun removeItem(index: Int?): T? {
        var removedItem: T? = null
        (this.data as? MutableList<T?>)?.let { mutableItems ->
            index?.also {
                if (it in mutableItems.indices) {
                    val previousSize = mutableItems.size
                    removedItem = mutableItems.removeAt(it)

                    // No removal notice goes out unless the list actually shrank.
                    if (previousSize != mutableItems.size) {
                        this.notifyRemovedSafely(toAdapterPosition(it))
                    }
                }
            }
        }
        return removedItem
    }

    /**
     * fromIndex must hold a non-null element, otherwise nothing moves and false is returned.
     */
    fun moveItemToPosition(fromIndex: Int, toIndex: Int, notify: Boolean = true): Boolean {
        var moved = false
        (this.data as? MutableList<T?>)?.let { mutableItems ->
            mutableItems.getOrNull(fromIndex)?.also { item ->
                val safeTo = toIndex.coerceIn(0, mutableItems.lastIndex)
                // safeTo is clamped against the size before removal, so an oversized target
                // becomes the old last index, which after removal equals the new size and appends:
                // with 5 items, a move from 1 to 10 ends at index 4.
                mutableItems.removeAt(fromIndex)
                mutableItems.add(index = safeTo, element = item)
                moved = true
                if (notify) {
                    // The move is reported as a full refresh rather than as an item move.
                    notifyDataSetChanged()
                }
            }
        }

        return moved
    }

    open infix fun removeObject(item: T?): Boolean {
        // Returns true only when an equal element was found and removed; a null item or a
        // non-mutable list returns false with no notice, and a mutable list without the item gets
        // a full refresh.
        var removed = false
        if (item != null && this.data is MutableList<*>) {
            if (this.data?.contains(item) == true) {
                val itemPosition = this.findPosition(item)
                if (itemPosition > -1) {
                    // findPosition followed by toDataPosition yields the index of the first equal
                    // element; the bounds check guards the removal.
                    val dataPos = toDataPosition(itemPosition)
                    val removedItem: T? = if (dataPos > -1 && dataPos < (this.data?.size ?: 0)) {
                        (this.data as MutableList<T?>).removeAt(dataPos)
                    } else {
                        null
                    }
                    this.notifyRemovedSafely(itemPosition)
                    removed = removedItem != null
                } else {
                    this.notifyDataSetChanged()
                }
                return removed
            }
            this.notifyDataSetChanged()
        }
        return false
    }

    /**
     * Add item if not present or replace existing one
     * return index if is updated
     */
    open fun updateItem(item: T?, notify: Boolean = true): Int {
        // The returned index is a data index, not an adapter position, and stays -1 for a null
        // item or a non-mutable list.
        var updatedIndex = -1
        if (item != null && this.data is MutableList<*>) {
            if (this.data?.contains(item) == true) {
                val adapterPosition = this.findPosition(item)
                val dataPosition = toDataPosition(adapterPosition)
                // The stored element is replaced only when notify is true, while the change notice
                // at adapterPosition below is sent either way.
                if (notify && dataPosition != -1 && dataPosition < (this.data?.size ?: 0)) {
                    (this.data as MutableList<T?>)[dataPosition] = item
                }
                if (adapterPosition != -1) {
                    this.notifyChangedSafely(adapterPosition)
                    updatedIndex = dataPosition
                } else {
                    this.notifyDataSetChanged()
                }
                return updatedIndex
            }
            // A missing item is appended only when notify is true; with notify false the list is
            // unchanged, but the last existing index is still returned.
            if (notify && this.data != null) {
                (this.data as? MutableList<T?>)?.add(item)
            }
            this.data?.also { notNullData ->
                updatedIndex = notNullData.lastIndex
            }
            if (notify) {
                // Example: with a header and 3 items, appending one gives data index 3 and an
                // insertion notice at adapter position 4.
                this.notifyInsertedSafely(toAdapterPosition(updatedIndex))
            }
        }
        return updatedIndex
    }

    /**
     * pos is a data index with no header shift; a null pos appends.
     */
    open fun insertAndNotify(pos: Int? = null, item: T?) {
        if (item != null && this.data is MutableList<*>) {
            if (pos == null) {
                (this.data as? MutableList<T?>)?.add(item)
            } else {
                (this.data as? MutableList<T?>)?.add(pos, item)
            }

            // The notice goes to the first element equal to item, which is an earlier position
            // when an equal element was already in the list.
            this.notifyInsertedSafely(this.findPosition(item))
        }

    }
}
