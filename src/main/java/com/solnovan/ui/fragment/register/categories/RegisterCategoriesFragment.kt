/*
 * Shows affinity categories as a selectable two-column grid during registration and passes the
 * chosen ids to the host activity. The presenter delivers categories through the Observer
 * callbacks, and each one becomes a RegisterField row built from its name and icon. The adapter
 * reports taps through onFieldChanged, which turns each row's text back into a category id stored
 * in selectedIds. selectedIds is the fragment's working copy, while the activity's
 * getSelectedCategories list is the shared one. onResume copies the shared list in when it has
 * entries, and the continue button copies selectedIds back out before calling onStepBack.
 */
package com.solnovan.ui.fragment.register.categories

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.AffinityCategoryPresentation
import com.solnovan.native_auth.databinding.FragmentRegisterCategoriesBinding
import com.solnovan.presenter.AffinityCategoriesPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.adapter.DefaultRegisterAdapterListener
import com.solnovan.ui.adapter.DefaultRegisterFieldAdapter.RegisterField
import com.solnovan.ui.adapter.RegisterCategoriesAdapter
import com.solnovan.ui.component.RegisterStepListener
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.util.addIfNotExist
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class RegisterCategoriesFragment :
    RecyclerViewFragment<AffinityCategoriesPresenter>(),
    DefaultRegisterAdapterListener,
    AffinityCategoriesPresenter.Observer {

    /**
     * The host activity must implement this; getSelectedCategories returns the mutable list that
     * this fragment clears and refills, so the activity keeps the selection between visits.
     */
    interface Listener : RegisterStepListener {
        fun getSelectedCategories(): ArrayList<String>
    }

    companion object {
        fun newInstance() = RegisterCategoriesFragment()
    }

    private val bindingDelegate = FragmentBinderViewBindingDelegate(FragmentRegisterCategoriesBinding::bind, this)
    private val binding by bindingDelegate
    private var selectable: Boolean = true

    override var isErrorShowing: Boolean
        get() = selectable
        set(value) {selectable = value}

    override fun isFacebookLoginEnabled(): Boolean = true

    override fun getLayoutResId(): Int = com.solnovan.native_auth.R.layout.fragment_register_categories

    override fun getNoContentTextRes(): Int? = R.string.error_generic_error

    override fun getRecyclerMode(): RecyclerViewFragment.RecyclerMode = RecyclerViewFragment.RecyclerMode.GRID

    override fun findRecyclerView(): RecyclerView = binding.interestsRecycler

    /**
     * Resolved again on every access and null when the fragment is detached or the activity does
     * not implement Listener, so each call site uses safe calls.
     */
    private val listener: Listener?
        get() = (activity as? Listener)?.takeIf { isAdded }

    private var adapter: RegisterCategoriesAdapter? = null

    /**
     * Holds category ids, not names, in the order they were selected; the continue button is
     * enabled only while this list is non-empty.
     */
    private val selectedIds: ArrayList<String> = ArrayList()

    /**
     * Last list from the presenter, kept so that findCategoryId can turn a row's text back into an
     * id.
     */
    private var categories: List<AffinityCategoryPresentation> = emptyList()

    override fun onCategoriesLoaded(categories: List<AffinityCategoryPresentation>) {
        this.categories = categories
        // An empty result only hides progress and leaves the adapter's current rows as they are.
        if (categories.isEmpty()) {
            hideProgress()
        } else {
            // Rows carry no id, so each row's selected state is rebuilt by checking its category's
            // id against selectedIds.
            adapter?.replaceData(categories.map { category ->
                RegisterField(
                    text = category.name,
                    isSelected = this@RegisterCategoriesFragment.selectedIds.contains(category.id),
                    iconUrl = category.iconUrl
                )
            })
        }

    }

    override fun onCategoriesFailed() {
        hideProgress()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy) = AffinityCategoriesPresenter(this, progressPolicy)

    /**
     * Matches by display name and takes the first hit, so two categories with the same name both
     * resolve to the first one's id.
     */
    private fun findCategoryId(name: String?) : String{
        return categories.find { it.name == name }?.id.orEmpty()
    }

    override fun createAdapter() = RegisterCategoriesAdapter(this)

    /**
     * A safe cast, so an adapter of any other type leaves the field null and later adapter calls
     * are skipped.
     */
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter as? RegisterCategoriesAdapter
    }

    override fun getAdapter() = adapter

    private fun setupNextButton() {
        val button = binding.continueButton
        button.isEnabled = true
        button.setOnClickListener {
            // The shared list is emptied first so deselected ids do not remain, then refilled from
            // selectedIds before the step is left.
            listener
                ?.let { listener -> listener.getSelectedCategories().clear() }
            selectedIds.forEach { id -> listener?.let { listener -> listener.getSelectedCategories().addIfNotExist(id) } }

            listener?.onStepBack()
        }
    }

    private fun setupViews() {
        setupNextButton()
    }

    private fun updateNextButtonState() {
        val button = binding.continueButton
        // Posted to the button's queue, so the change applies after the current event;
        // setupNextButton enables the button until this has run.
        button.post { button.isEnabled = !selectedIds.isEmpty() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        getPresenter().fetchDullCategories()

        listener?.onRegisterComplete()
    }

    /**
     * The row is updated in place before the id lookup, so the adapter's data already shows the
     * new state when the button is refreshed.
     */
    override fun onFieldChanged(field: RegisterField?, selected: Boolean) {
        field?.isSelected = selected
        if (field?.isSelected == true) {
            selectedIds.addIfNotExist(findCategoryId(field.text))
        } else {
            selectedIds.remove(findCategoryId(field?.text))
        }
        updateNextButtonState()
    }

    // Two-column grid spacing: the first and last rows get the larger outer offset
    override fun createItemDecoration() = object : RecyclerView.ItemDecoration() {
        val smallOffset = resources.getDimensionPixelSize(R.dimen.offset_4)
        val largeOffset = resources.getDimensionPixelSize(R.dimen.offset_16)
        // Example with 5 items: positions 0 and 1 get a top of largeOffset / 2 and the rest get
        // smallOffset; since 5 is odd, only position 4 gets a bottom of largeOffset, while with 4
        // items positions 2 and 3 both do. Even positions take smallOffset on the right and odd
        // ones on the left, which forms the gap between the columns.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildLayoutPosition(view)
            if (itemPosition % 2 == 0) {
                outRect.right = smallOffset
            } else {
                outRect.left = smallOffset
            }
            if (itemPosition == 0 || itemPosition == 1) {
                outRect.top = largeOffset / 2
            } else {
                outRect.top = smallOffset
            }
            if (state.itemCount % 2 == 0) {
                if (itemPosition == state.itemCount - 1 || itemPosition == state.itemCount - 2) {
                    outRect.bottom = largeOffset
                } else {
                    outRect.bottom = smallOffset
                }
            } else {
                if (itemPosition == state.itemCount - 1) {
                    outRect.bottom = largeOffset
                } else {
                    outRect.bottom = smallOffset
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a non-empty shared list replaces the local selection, so an empty one leaves
        // selectedIds untouched; the button state is refreshed in both cases.
        if (listener?.getSelectedCategories()?.isNotEmpty() == true) {
            selectedIds.clear()
            listener?.let { listener -> listener.getSelectedCategories().forEach { id -> selectedIds.addIfNotExist(id) } }
            adapter?.notifyDataSetChanged()
        }
        updateNextButtonState()
    }

}
