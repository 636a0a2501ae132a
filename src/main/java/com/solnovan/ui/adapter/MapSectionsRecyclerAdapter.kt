/*
 * Flattens an ordered map of section keys to item lists into one list of typed rows, and
 * RecyclerView positions index that list directly. The rows are an optional main header, then for
 * each section an optional separator, the section row and its items, then an optional footer.
 * Subclasses supply layouts and holders for each row type. This base class inflates a view by the
 * type's ordinal and dispatches binding by the row's type. The row list is rebuilt from the map in
 * setSections and on every notification seen by its own observer, so callers must change the map
 * before they notify.
 */
package com.solnovan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.util.ViewUtil

@StabilityInferred(parameters = 0)
abstract class MapSectionsRecyclerAdapter<VH : RecyclerView.ViewHolder, S, E>(private var sections: LinkedHashMap<E, out List<S>>?) :
    RecyclerView.Adapter<VH>(), WeHeadersAdapter {

    /**
     * Always true, so section rows are always wrapped by ViewUtil.makeFullSpan.
     */
    private fun isFullSpanEnabled(): Boolean = true

    /**
     * Ordinals serve as RecyclerView view type ids, so reordering the entries changes those ids.
     */
    enum class ItemType {
        MAIN_HEADER_TYPE, MAIN_FOOTER_TYPE, SECTION_TYPE, SECTION_SEPARATOR_TYPE, ITEM_TYPE;

        companion object {
            /**
             * Maps a view type back to its entry. An out-of-range value gives null, such as the -1
             * that getItemViewType returns when elements is null.
             */
            fun fromOrdinal(int: Int): ItemType? {
                return entries.firstOrNull { it.ordinal == int }
            }
        }
    }

    companion object

    /**
     * Flat row list behind every position. buildElements never returns null, so this is non-null
     * from init onward.
     */
    private var elements: List<MapSectionsAdapterElement>? = null

    /**
     * Builds the rows before registering the observer, so itemCount is correct at once. The
     * observer then keeps the rows in step with every later notify call.
     */
    init {
        refreshElements()
        registerAdapterDataObserver(createDataObserver())
    }

    private fun createSeparatorElement(sectionKey: E?) =
        MapSectionsAdapterElement(ItemType.SECTION_SEPARATOR_TYPE, null, sectionKey)

    private fun createItemElement(item: S?, sectionKey: E?) =
        MapSectionsAdapterElement(ItemType.ITEM_TYPE, item, sectionKey)

    private fun createMainFooterElement() =
        MapSectionsAdapterElement(ItemType.MAIN_FOOTER_TYPE, null, null)

    private fun createMainHeaderElement() =
        MapSectionsAdapterElement(ItemType.MAIN_HEADER_TYPE, null, null)

    private fun createSectionElement(sectionKey: E?) =
        MapSectionsAdapterElement(ItemType.SECTION_TYPE, null, sectionKey)

    /**
     * Example: with a main header layout, a separator layout and sections {A:[a1,a2], B:[]}, the
     * rows are header, A, a1, a2, B-separator, B. A gets no separator because it is the first key.
     * An empty list still gets its section row.
     */
    private fun buildElements(sections: Map<E, List<S>>?): List<MapSectionsAdapterElement> {
        // Iterate the hashmap and populate the arraylist
        val elements = mutableListOf<MapSectionsAdapterElement>()

        if (hasMainHeader()) {
            elements.add(createMainHeaderElement())
        }

        sections?.forEach { (key, list) ->
            if (hasSectionSeparator(key)) {
                // Add separator before section if we're not on the first one
                val firstKey = sections.keys.firstOrNull()
                // The separator is left out only when this key equals a non-null first key of the
                // map.
                if (firstKey == null || firstKey != key) {
                    elements.add(createSeparatorElement(key))
                }
            }

            // Add the section
            elements.add(createSectionElement(key))

            // Add all items within this section
            list.forEach { item ->
                elements.add(createItemElement(item, key))
            }
        }

        if (hasMainFooter()) {
            elements.add(createMainFooterElement())
        }
        return elements
    }

    /**
     * Every callback ignores the positions it receives and rebuilds the whole list from the map,
     * which costs time linear in the total row count.
     */
    private fun createDataObserver(): RecyclerView.AdapterDataObserver {
        return object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                refreshElements()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                refreshElements()
            }

            override fun onChanged() {
                super.onChanged()
                refreshElements()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                refreshElements()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                refreshElements()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                refreshElements()
            }
        }
    }

    /**
     * Declared final, so the registration made from init cannot reach a subclass override.
     */
    final override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
    }

    /**
     * Matches item rows by equals(), so an item held in several sections yields several positions.
     */
    private fun getItemPositions(item: S): List<Int> {
        val positions = mutableListOf<Int>()
        elements?.forEachIndexed { index, weAdapterElement ->
            if (weAdapterElement.type == ItemType.ITEM_TYPE && weAdapterElement.value == item) {
                positions.add(index)
            }
        }
        return positions
    }

    /**
     * Notifies every row holding item, across all sections. Each notifyItemChanged also rebuilds
     * elements through the observer.
     */
    fun notifyItemsChangedForSection(item: S) {
        getItemPositions(item).forEach { position ->
            notifyItemChanged(position)
        }
    }

    fun notifySectionChanged(key: E) {
        val sectionPosition = indexOfSection(key)
        // indexOfSection returns -1 when no section row has this key, so nothing is notified in
        // that case.
        if (sectionPosition > -1 && sectionPosition < itemCount) {
            notifyItemChanged(sectionPosition)
        }
    }

    /**
     * Default: a footer exists only when a footer layout is given.
     */
    open fun hasMainFooter(): Boolean = getMainFooterLayoutRes() > -1

    protected open fun getMainFooterLayoutRes(): Int = -1

    /**
     * Nothing is bound while elements is null. A position past the end throws from the list
     * lookup.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        elements?.let { mapSectionsAdapterElements ->
            mapSectionsAdapterElements[position].let { weAdapterElement ->
                when (weAdapterElement.type) {
                    ItemType.ITEM_TYPE -> onBindItemViewHolder(holder, weAdapterElement.key, weAdapterElement.value)
                    ItemType.SECTION_TYPE -> onBindSectionViewHolder(holder, weAdapterElement.key)
                    ItemType.SECTION_SEPARATOR_TYPE -> onBindSectionSeparatorViewHolder(
                        holder, weAdapterElement.key
                    )

                    ItemType.MAIN_HEADER_TYPE -> onBindMainHeaderViewHolder(holder)
                    ItemType.MAIN_FOOTER_TYPE -> onBindMainFooterViewHolder(holder)
                }
            }
        }
    }

    /**
     * Default: once a separator layout is set, every section except the first gets a separator. An
     * override that returns true must still leave getSectionSeparatorLayoutRes returning a layout,
     * because onCreateViewHolder needs it.
     */
    open fun hasSectionSeparator(key: E?): Boolean = getSectionSeparatorLayoutRes() > -1

    protected open fun onBindSectionSeparatorViewHolder(holder: VH, key: E?) {
        // Implement if need to do anything to your mapSectionsAdapterElements holder view
        // This is usually done for headers
    }

    open fun hasMainHeader(): Boolean = getMainHeaderLayoutRes() > -1

    protected open fun onBindMainHeaderViewHolder(holder: VH) {

    }


    protected open fun onBindMainFooterViewHolder(holder: VH) {

    }

    protected open fun getMainHeaderLayoutRes(): Int = -1

    /**
     * A null type, or a header, footer or separator type whose layout getter returns -1, falls
     * through to the final throw. A layout whose holder factory returns null throws its own
     * message instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VH {
        // Inflate view and return Item view holder
        val type = ItemType.fromOrdinal(i)
        val inflater = LayoutInflater.from(parent.context)
        when (type) {
            ItemType.ITEM_TYPE -> {
                val view = inflater.inflate(getItemLayoutRes(), parent, false)
                return createItemViewHolder(view)
            }

            ItemType.SECTION_TYPE -> {
                val view = inflater.inflate(getSectionLayoutRes(), parent, false)
                return createSectionViewHolder(
                    if (isFullSpanEnabled()) {
                        ViewUtil.makeFullSpan(view)
                    } else {
                        view
                    }
                )
            }

            ItemType.MAIN_FOOTER_TYPE -> {
                val layoutRes = getMainFooterLayoutRes()
                if (layoutRes != -1) {
                    val view = inflater.inflate(layoutRes, parent, false)
                    return createMainFooterViewHolder(ViewUtil.makeFullSpan(view))
                        ?: throw IllegalStateException("You need to override both getMainFooterLayoutRes and getMainFooterViewHolderInstance to define a footer")
                }
            }

            ItemType.MAIN_HEADER_TYPE -> {
                val layoutRes = getMainHeaderLayoutRes()
                if (layoutRes > -1) {
                    val view = inflater.inflate(layoutRes, parent, false)
                    return createMainHeaderViewHolder(ViewUtil.makeFullSpan(view))
                        ?: throw IllegalStateException("You need to override both getMainHeaderLayoutRes and getMainHeaderViewHolderInstance to define a header")
                }
            }
            // The section separator is made to take up the whole row.
            ItemType.SECTION_SEPARATOR_TYPE -> {
                val layoutRes = getSectionSeparatorLayoutRes()
                if (layoutRes > -1) {
                    val view = inflater.inflate(layoutRes, parent, false)
                    return createSectionSeparatorViewHolder(ViewUtil.makeFullSpan(view))
                        ?: throw IllegalStateException("You need to override both getSectionSeparatorLayoutRes and getSectionSeparatorViewHolderInstance to define a section separator")
                }
            }

            else -> {
                // UNDEFINED TYPE
            }
        }
        throw IllegalStateException("Undefined ViewType")
    }

    protected open fun createSectionSeparatorViewHolder(sectionHolderView: View): VH? = null

    protected open fun getSectionSeparatorLayoutRes() = -1

    /**
     * Returns -1 when elements is null, which fromOrdinal turns into null.
     */
    override fun getItemViewType(position: Int): Int = elements?.get(position)?.type?.ordinal ?: -1

    override fun getItemCount() = elements?.size ?: 0

    /**
     * Example: a main header layout with {A:[], B:[b1], C:[c1]} gives 1 + A + B = 3, stopping at B
     * as the first non-empty section. If every section is empty, all keys are counted.
     */
    override fun getHeaderCount(): Int {
        var headerCount = if (getMainHeaderLayoutRes() == -1) {
            0
        } else {
            1
        }

        // Counts the section keys up to and including the first non-empty section
        getSectionKeys()?.forEach { s ->
            headerCount++
            if (getSectionItemCount(s) > 0) {
                return headerCount
            }
        }
        return headerCount
    }

    /**
     * Only getHeaderCount reads these two; buildElements uses the stored map directly.
     */
    open fun getSectionKeys(): Set<E>? = sections?.keys
    open fun getSectionItemCount(key: E?): Int = sections?.get(key)?.size ?: 0

    protected open fun createMainHeaderViewHolder(sectionHolderView: View): VH? = null
    protected open fun createMainFooterViewHolder(sectionHolderView: View): VH? = null
    protected abstract fun onBindSectionViewHolder(holder: VH, key: E?)

    /**
     * Binds the section item region for any required clicks or presentation
     */
    protected abstract fun onBindItemViewHolder(holder: VH, key: E?, item: S?)

    /**
     * Creates the view holder for a section item.
     */
    protected abstract fun createItemViewHolder(view: View): VH

    protected abstract fun createSectionViewHolder(view: View): VH

    protected abstract fun getItemLayoutRes(): Int

    protected abstract fun getSectionLayoutRes(): Int

    /**
     * Rebuilds rows from the current map without telling RecyclerView, so a caller must still
     * notify if positions changed.
     */
    fun refreshElements() {
        elements = buildElements(sections)
    }

    /**
     * Linear scan that returns the first section row with an equal key, or -1. Item and separator
     * rows with the same key are skipped.
     */
    fun indexOfSection(key: E?): Int {
        elements?.forEachIndexed { index, mapSectionsAdapterElement ->
            if (mapSectionsAdapterElement.type == ItemType.SECTION_TYPE) {
                if (mapSectionsAdapterElement.key == key) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Replaces the map and rebuilds the rows. notifyDataSetChanged then fires the observer, which
     * rebuilds them once more.
     */
    open fun setSections(sections: LinkedHashMap<E, out List<S>>?) {
        this.sections = sections
        refreshElements()
        notifyDataSetChanged()
    }

    /**
     * One flat row. value is set only for item rows, and key is null for the main header and
     * footer.
     */
    inner class MapSectionsAdapterElement(
        val type: ItemType, val value: S?, val key: E?
    )
}
