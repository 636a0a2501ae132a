/*
 * Shows a user's wishlists or one wishlist's products, choosing the first screen from intent
 * extras. onCreate reads the extras into fields, and on a fresh start showInitialFragment decides
 * which fragments to add. Opening a wishlist from the list later pushes its products fragment. The
 * userId from the intent is also exposed as wishlistOwnerId.
 */
package com.solnovan.ui.activity.wishlist

import android.os.Build
import android.os.Bundle
import com.solnovan.R
import com.solnovan.model.response.WishList
import com.solnovan.presenter.ProductPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.activity.BaseContentActivity
import com.solnovan.ui.fragment.wishlist.WishlistFragment
import com.solnovan.ui.fragment.wishlist.WishlistProductsFragment
import com.solnovan.ui.switchFragmentInActivity

class WishlistsActivity: BaseContentActivity<UIPresenter<*>>(), WishlistFragment.WishlistsListener, WishlistProductsFragment.WishlistProductsListener, ProductPresenter.Observer {

    private var wishlist : WishList? = null
    private var wishlistId : String? = null
    private var userId : String? = null
    private var addToBackStack: Boolean = true
    private var focusedCommentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {   super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_wishlist)

        // Must come before showInitialFragment, which decides everything from these fields.
        readIntentExtras()

        if(savedInstanceState == null) {
            showInitialFragment()
        }
    }

    /**
     * Without a wishlist object or id, only the wishlist list for userId is shown.
     */
    private fun showInitialFragment()
    {   if(wishlist == null && wishlistId == null)
        {   switchFragmentInActivity(WishlistFragment.newInstance(userId))
        } else
        {   // Optionally put the list of all wishlists below the requested one
            // The list is added only when userId is known, so the products fragment added next
            // sits above it.
            if(intent.getBooleanExtra("EXTRA_SHOW_ALL_WISHLISTS_BEFORE_CERTAIN", false) && userId != null)
            {   switchFragmentInActivity(WishlistFragment.newInstance(userId))
            }

            // A passed wishlist object wins over an id; the add_to_back_stack extra applies only
            // on the id path.
            if(wishlist != null)
            {   switchFragmentInActivity(WishlistProductsFragment.newInstanceForWishlist(wishlist!!))
            } else if(wishlistId != null)
            {   switchFragmentInActivity(WishlistProductsFragment.newInstanceForUser(wishlistId!!, userId, focusedCommentId), addToBackStack = addToBackStack)
            }
        }
    }

    private fun readIntentExtras() = intent.run {

        wishlist = when
        {   Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra("wishlist", WishList::class.java)
            else -> getSerializableExtra("wishlist") as? WishList
        }

        wishlistId = getStringExtra("wishlist-id")
        userId = getStringExtra("user_id")
        focusedCommentId = getStringExtra("focused_comment_id")

        addToBackStack = getBooleanExtra("add_to_back_stack", true)
    }

    /**
     * Null selections are ignored; the products fragment goes on the back stack so that back
     * returns to the list.
     */
    override fun onWishlistOpened(wishlist: WishList?)
    {   wishlist ?: return
        switchFragmentInActivity(WishlistProductsFragment.newInstanceForWishlist(wishlist), addToBackStack = true)
    }

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> = UIPresenter(this, progressPolicy)

    override val wishlistOwnerId: String? get() = userId
}
