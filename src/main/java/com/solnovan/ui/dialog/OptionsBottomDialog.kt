/*
 * A bottom sheet shows a checkable list of options and hands that list back to a callback when
 * confirmed. The dialog and its private adapter share the same OptionItem objects. A row click
 * flips isChecked on an item in place and then calls back into the dialog to refresh the
 * select-all and confirm labels. Typing in the search field swaps the adapter's data for a
 * filtered subset of the original options, so select-all only affects matching rows, while
 * onConfirm always receives the full list.
 */
package com.solnovan.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.DialogOptionsBinding
import com.solnovan.base.databinding.ItemOptionsDialogBinding
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

/**
 * The constructor has defaults for every parameter, so the fragment can also be created without
 * arguments; in that case it shows no options.
 */
class OptionsBottomDialog<O>(
    private val callback: Callback<O> = object : Callback<O> { override fun onConfirm(options: List<OptionItem<O>>) = Unit },
    private val options: List<OptionItem<O>> = emptyList(),
    private val dialogParams: DialogParams = DialogParams.Searchable(noContentText = ""),
) : BaseBottomSheetDialogFragment<DialogOptionsBinding>() {

    companion object {
        private const val GONE_VISIBILITY = View.GONE

        fun <O> create(
            callback: Callback<O>,
            options: List<OptionItem<O>>,
            dialogParams: DialogParams
        ) =
            OptionsBottomDialog(callback, options, dialogParams)
    }

    // The adapter is built when the fragment is constructed, from the same list the dialog keeps.
    // Its lambda runs after every row click so the header and button labels follow the new check
    // states.
    private val adapter =
        OptionsAdapter(
            callback,
            options,
            dialogParams.isSingleChoice
        ) { updateSelectAllButton(); updateConfirmButton() }

    override fun createBinding() = DialogOptionsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dialogParams is DialogParams.Searchable) {
            // setStyle has to run in onCreate, before the dialog window is created, or the
            // Searchable style would not apply.
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_Searchable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.optionsRecycler.adapter = adapter
        binding.optionsRecycler.layoutManager = LinearLayoutManager(context)

        binding.optionsNoContent.text = dialogParams.noContentText

        binding.selectLayout.setOnClickListener { onSelectAllClick(it) }

        setupConfirmButton()
        setupSearchInput()

        updateSelectAllButton()

        // This runs last, so it overrides the visibility that setupSearchInput set. With no
        // options, the search field, list, confirm button and select-all row are all hidden
        // together.
        setContentVisible(options.isNotEmpty())
    }

    private fun onSelectAllClick(view: View) {
        toggleAllSelection()
    }

    private fun onConfirmClick(view: View) {
        // Sends the complete original list, including items hidden by the current filter, with the
        // isChecked flags that row clicks changed in place.
        callback.onConfirm(options)
        dismiss()
    }

    private fun updateSelectAllButton() {
        if (areAllChecked()) {
            binding.selectText.text = getString(R.string.search_filter_unselect_all)
            binding.selectIcon.setImageResource(R.drawable.ic_unselect_all)
        } else {
            binding.selectText.text = getString(R.string.search_filter_select_all)
            binding.selectIcon.setImageResource(R.drawable.ic_select_all)
        }
    }

    private fun updateConfirmButton() {
        if (dialogParams is DialogParams.Searchable) {
            // Counts checked items across all options, not just the ones visible under the current
            // filter. For example, 3 checked out of 5 gives a count of 3.
            val chosenOptionsSize = options.filter { it.isChecked }.size

            // A fixed confirmBtnText wins. Without one, a count above zero uses the
            // count-and-postfix string, and zero uses the postfix-only string.
            val confirmButtonText = dialogParams.confirmBtnText
                ?: if (chosenOptionsSize > 0)
                    getString(R.string.search_filter_by_count_and_postfix, chosenOptionsSize.toString(), dialogParams.confirmBtnTextPostfix.orEmpty())
                else
                    getString(R.string.search_filter_by_postfix, dialogParams.confirmBtnTextPostfix.orEmpty())

            binding.optionsConfirmBtn.text = confirmButtonText
        }
    }

    private fun updateSearchState(searchString: String) {
        if (searchString.isNotEmpty()) {
            // A non-empty query expands the sheet so there is room for results; clearing the query
            // collapses it again.
            expand()
        } else {
            collapse()
        }
    }

    private fun toggleAllSelection() {
        // If every visible row is checked, all of them are unchecked; otherwise all of them are
        // checked. Rows hidden by the filter keep their state.
        val state = !areAllChecked()

        adapter.getOptionItems().forEach { option -> option?.isChecked = state }

        // A full refresh is used because any number of rows may have changed.
        adapter.notifyDataSetChanged()

        updateSelectAllButton()
        updateConfirmButton()
    }

    // all() is true for an empty list, so a filter that matches nothing makes the header show the
    // unselect-all label.
    private fun areAllChecked() = adapter.getOptionItems().all { it?.isChecked == true }

    private fun filterByText(text: String): List<OptionItem<O>> {

        return options.filter {
            // An empty query keeps every option. An item with null displayedText never matches a
            // non-empty query.
            val optionHaveText = it.displayedText?.contains(text, ignoreCase = true) ?: false
            text.isEmpty() || optionHaveText
        }
    }

    private fun setupConfirmButton() {
        if (dialogParams is DialogParams.Searchable) {
            updateConfirmButton()
        }

        binding.optionsConfirmBtn.setOnClickListener { onConfirmClick(it) }
    }

    private fun setupSearchInput() {
        if (dialogParams !is DialogParams.Searchable) {
            binding.searchInputLayout.visibility = GONE_VISIBILITY
        } else {
            binding.searchInputLayout.visibility = View.VISIBLE
            binding.searchInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSearchState(s.toString())
                    // The filtered list holds the same OptionItem instances as options, so checks
                    // made while filtered stay in the full list.
                    adapter.replaceData(filterByText(s.toString()))

                    // Only the select-all label is refreshed, because filtering changes which rows
                    // are visible but not which are checked.
                    updateSelectAllButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    private fun setContentVisible(state: Boolean) {
        binding.optionsRecycler.visibility = if (state) View.VISIBLE else GONE_VISIBILITY
        binding.optionsConfirmBtn.visibility = if (state) View.VISIBLE else GONE_VISIBILITY
        // The select-all row needs both existing options and hideSelectAll to be false.
        binding.selectLayout.visibility = if (state && !dialogParams.hideSelectAll)
            View.VISIBLE
        else
            GONE_VISIBILITY
        binding.searchInputLayout.visibility = if (state) View.VISIBLE else GONE_VISIBILITY
        binding.optionsNoContent.visibility = if (state) GONE_VISIBILITY else View.VISIBLE
    }

    private class OptionsViewHolder<O>(itemView: View) : WeBaseViewHolder<OptionItem<O>>(itemView) {

        /**
         * The view binding is created once per holder and reused on every later bind.
         */
        val binding by lazy(LazyThreadSafetyMode.NONE) { ItemOptionsDialogBinding.bind(itemView) }

        override fun bind(data: OptionItem<O>?) {
            if (data == null) return
            binding.optionText.text = data.displayedText
            binding.optionCheckBox.isChecked = data.isChecked
        }
    }

    private class OptionsAdapter<O>(
        val callback: Callback<O>,
        val options: List<OptionItem<O>>,
        val singleChoice: Boolean,
        private val actionOnItemClick: () -> Unit
    ) : WeBaseRecyclerAdapter<OptionItem<O>, OptionsViewHolder<O>>(options) {

        override fun getItemLayoutRes(viewType: Int) = R.layout.item_options_dialog

        override fun createViewHolder(view: View, viewType: Int) = OptionsViewHolder<O>(view)

        override fun onBindViewHolder(holder: OptionsViewHolder<O>, position: Int) {
            super.onBindViewHolder(holder, position)

            val item = data?.getOrNull(position) ?: return

            holder.itemView.apply {
                // Sets the checkbox again after the base bind so a recycled row never shows the
                // previous item's state.
                holder.binding.optionCheckBox.isChecked = item.isChecked
                // The listener captures the position at bind time. That is an index into the
                // current, possibly filtered, data.
                setOnClickListener { onItemClick(holder, item, this@OptionsAdapter, position, it) }
            }
        }

        private fun onItemClick(
            holder: OptionsViewHolder<O>,
            item: OptionItem<O>,
            adapter: OptionsAdapter<O>,
            position: Int,
            view: View
        ) {
            // The checkbox is toggled first and the item copies its new state, so the view and the
            // data agree.
            holder.binding.optionCheckBox.isChecked = !holder.binding.optionCheckBox.isChecked
            item.isChecked = holder.binding.optionCheckBox.isChecked

            // In single choice mode, uncheck the previously checked option
            if (adapter.singleChoice) {
                if (holder.binding.optionCheckBox.isChecked) {
                    // Finds another checked row in the visible data, unchecks it and redraws only
                    // that row.
                    val index = adapter.data?.indexOfFirst { comparedItem -> comparedItem != item && comparedItem?.isChecked == true }

                    if (index != null && index != -1) {
                        adapter.data?.getOrNull(index)?.isChecked = false
                        adapter.notifyChangedSafely(index)
                    }
                    // Also clears every other item in the full list, including items hidden by the
                    // filter that the search above cannot see.
                    adapter.options.forEach { if (it !== item) it.isChecked = false }
                }
            }

            adapter.callback.onOptionChecked(holder.binding.optionCheckBox.isChecked, item, position)

            adapter.actionOnItemClick()
        }

        /**
         * Fails fast instead of letting the select-all logic run on missing data.
         */
        fun getOptionItems() = data ?: throw IllegalStateException("Adapter's data shouldn't be null.")
    }

    // isChecked is mutable and changed in place. Because this is a data class, it takes part in
    // equals and hashCode.
    data class OptionItem<O>(val data: O, val displayedText: String?, var isChecked: Boolean)

    interface Callback<O> {
        fun onConfirm(options: List<OptionItem<O>>)
        /**
         * Has an empty default, so implementers only need to provide onConfirm.
         */
        fun onOptionChecked(checked: Boolean, optionItem: OptionItem<O>, position: Int) = Unit
    }

    sealed class DialogParams {
        abstract val isSingleChoice: Boolean
        abstract val noContentText: String
        abstract val hideSelectAll: Boolean

        /**
         * confirmBtnTextPostfix is used only when confirmBtnText is null.
         */
        data class Searchable(
            val confirmBtnTextPostfix: String? = null,
            val confirmBtnText: String? = null,
            override val noContentText: String,
            override val isSingleChoice: Boolean = false,
            override val hideSelectAll: Boolean = false
        ): DialogParams()
    }
}
