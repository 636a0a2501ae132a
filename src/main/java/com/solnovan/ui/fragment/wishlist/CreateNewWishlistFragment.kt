/*
 * Collects the name and visibility for a new wishlist and passes each change to the hosting
 * activity as the user makes it. After the view is created, bindViews wires the create button, the
 * title field and the visibility checkbox. Each title edit enables or disables submission and sets
 * the name, or sets null when the name is blank. Checkbox clicks set the visibility, and the
 * button asks the activity to submit. The host is always reached by casting activity, so
 * configuration calls are skipped when it does not implement IWishlistConfigurations.
 */
package com.solnovan.ui.fragment.wishlist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.FragmentEditWishlistCollectionBinding
import com.solnovan.model.response.WishListVisibility
import com.solnovan.ui.activity.wishlist.CreateNewWishlistActivity
import com.solnovan.ui.activity.wishlist.IWishlistConfigurations
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class CreateNewWishlistFragment : BaseFragment() {

    private val binding by FragmentBinderViewBindingDelegate(FragmentEditWishlistCollectionBinding::bind, this)

    /**
     * Recomputed on every read, so it is null while detached or when the host lacks the interface;
     * safe-call users then do nothing.
     */
    private val wishlistConfigurations: IWishlistConfigurations?
        get() = activity as? IWishlistConfigurations

    companion object {
        fun newInstance(): CreateNewWishlistFragment {
            return CreateNewWishlistFragment()
        }
    }

    /**
     * Runs from onViewCreated, once the layout inflated in onCreateView exists for the binding to
     * read.
     */
    private fun bindViews() = binding.apply {
        createNewWishlistBtn.visibility = View.VISIBLE
        createNewWishlistBtn.setOnClickListener(::onCreateButtonClick)
        collectionTitleEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only this callback forwards, once per edit, so the button state and stored name
            // follow every keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateTitleState(s, start, before, count)
            }
        })
        collectionPublicCheckBox.setOnClickListener(::onVisibilityClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_wishlist_collection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * Blank means empty or whitespace only: "  " disables submission and sends null, while " a" is
     * valid and is sent as typed, spaces included.
     */
    private fun updateTitleState(text: CharSequence?, start: Int, before: Int, count: Int) {
        val title = text?.toString() ?: ""
        val isValidTitle = title.isNotBlank()
        binding.createNewWishlistBtn.isEnabled = isValidTitle
        (activity as CreateNewWishlistActivity).setSubmitEnabled(isValidTitle)
        val configurations = wishlistConfigurations
        configurations?.setWishListName(if (isValidTitle) text?.toString() else null)
    }

    /**
     * A checked box maps to PRIVATE and an unchecked one to PUBLIC; the result is sent on every
     * click, even if it matches an earlier choice.
     */
    private fun onVisibilityClick(view: View) {
        val visibility =
            if (binding.collectionPublicCheckBox.isChecked) WishListVisibility.PRIVATE else WishListVisibility.PUBLIC
        wishlistConfigurations?.setVisibility(visibility)
    }

    private fun onCreateButtonClick(view: View) {
        (activity as? CreateNewWishlistActivity)?.submitNewWishlist()
    }
}
