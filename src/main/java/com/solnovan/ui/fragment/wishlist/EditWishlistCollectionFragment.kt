/*
 * Shows the wishlist held by the host activity for editing and reports only the values the user
 * actually changes. On view creation it reads the wishlist from the activity, fills the title
 * field and the checkbox, and then attaches listeners. Title edits and checkbox clicks send a
 * value through IWishlistConfigurations, or null when the value is empty or equals the stored one.
 * A field whose stored value is missing gets neither initial content nor a listener.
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
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListVisibility
import com.solnovan.ui.activity.wishlist.IEditWishlistCollection
import com.solnovan.ui.activity.wishlist.IWishlistConfigurations
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class EditWishlistCollectionFragment : BaseFragment() {

    private val binding by FragmentBinderViewBindingDelegate(FragmentEditWishlistCollectionBinding::bind, this)
    /**
     * Snapshot taken from the activity in fetchWishList; it is the baseline that edits are
     * compared against.
     */
    private var wishList: WishList? = null

    private val editCollection: IEditWishlistCollection?
        get() = activity as? IEditWishlistCollection

    companion object {
        fun newInstance(): EditWishlistCollectionFragment {
            return EditWishlistCollectionFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_edit_wishlist_collection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindDetails, because both binding steps read wishList; with the order
        // reversed, both fields would stay empty and unwired.
        fetchWishList()
        binding.bindDetails()
    }

    private fun fetchWishList() {
        wishList = editCollection?.wishList
    }

    private fun FragmentEditWishlistCollectionBinding.bindDetails() {
        bindTitle()
        bindVisibility()
    }

    private fun FragmentEditWishlistCollectionBinding.bindTitle() {
        // setText runs before the watcher is attached, so filling in the stored title does not
        // itself report a change.
        wishList?.title?.let { title ->
            collectionTitleEt.setText(title)
            collectionTitleEt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateTitleState(s, start, before, count)
                }

            })
        }
    }

    /**
     * With the stored title "Trips", typing "Trips2" sends "Trips2", deleting back to "Trips"
     * sends null, and clearing the field also sends null.
     */
    private fun updateTitleState(text: CharSequence?, start: Int, before: Int, count: Int) {
        val title = text?.toString()
        // Empty text is reported as null, so clearing the field keeps the stored name.
        (editCollection as? IWishlistConfigurations)?.setWishListName(
            if (title.isNullOrEmpty()) null else title.filterChangedTitle()
        )
    }

    // Null when the title equals the wishlist's current title.
    private fun String.filterChangedTitle(): String? {
        return if (this == wishList?.title) null else this
    }

    private fun FragmentEditWishlistCollectionBinding.bindVisibility() {
        // Returns early when there is no visibility, leaving the checkbox in its layout state with
        // no click listener.
        val currentVisibility = wishList?.visibility ?: return
        val visibility = WishListVisibility.getByServerString(currentVisibility)
        var newVisibility: WishListVisibility? = null
        // The box is checked for every value other than PUBLIC.
        collectionPublicCheckBox.isChecked = visibility != WishListVisibility.PUBLIC
        // With PUBLIC stored, checking the box sends PRIVATE, and unchecking it again produces
        // PUBLIC, which equals the stored value, so null is sent.
        collectionPublicCheckBox.setOnClickListener {
            newVisibility =
                if (collectionPublicCheckBox.isChecked) WishListVisibility.PRIVATE else WishListVisibility.PUBLIC
            // Null when the choice matches the wishlist's current visibility.
            (editCollection as? IWishlistConfigurations)?.setVisibility(if (newVisibility != visibility) newVisibility else null)
        }
    }
}
