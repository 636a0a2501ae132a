/*
 * Edits the title and visibility of an existing wishlist passed in the intent and saves them
 * through the presenter. onCreate reads the wishlist before adding EditWishlistCollectionFragment
 * and building the toolbar, whose title comes from it. Edits arrive through setWishListName and
 * setVisibility and stay null until set. The Save action fills whichever value is still null from
 * the current wishlist, sends an EditWishlistRequest, and on completion returns result 10234 and
 * finishes.
 */
package com.solnovan.ui.activity.wishlist

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.exception.ClientError
import com.solnovan.model.ErrorResponse
import com.solnovan.model.request.EditWishlistRequest
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListVisibility
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.rest.enums.WeShopHttpError
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.activity.BaseContentActivity
import com.solnovan.ui.fragment.wishlist.EditWishlistCollectionFragment
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.showOnActivity
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.ErrorUtils
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class EditWishlistCollectionActivity: BaseContentActivity<UIPresenter<*>>(), IEditWishlistCollection
{   private val binding by ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)
    // Stays null when the extra is missing or not a WishList, and saveWishlist then sends nothing.
    private var wishlist: WishList? = null
    // title and visibility stay null until changed, and saveWishlist reads null as unchanged.
    private var title: String? = null
    private var visibility: WishListVisibility? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {   super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // Must run before setupToolbar, which reads wishlist for the toolbar title.
        readWishlistFromIntent()

        if(savedInstanceState == null)
        {   switchFragmentInActivity(EditWishlistCollectionFragment.newInstance())
        }

        setupToolbar()
    }

    private fun readWishlistFromIntent()
    {   intent?.extras?.apply {
            extractWishlist(this)
        }
    }

    private fun extractWishlist(bundle: Bundle)
    {   if(bundle.containsKey("wishlist").not())
        {   return
        }

        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // call with a safe cast, so a value of another type yields null.
        val wishlist = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {   bundle.getSerializable("wishlist", WishList::class.java)
        } else
        {   bundle.getSerializable("wishlist") as? WishList
        }

        // A null result returns without touching the current wishlist.
        setWishlist(wishlist ?: return)
    }

    // Sends nothing without a wishlist id or when neither value was edited.
    private fun saveWishlist()
    {   val id: String = wishlist?.id ?: return
        if(visibility == null && title == null)
        {   return
        }

        // Fill the piece the user didn't change from the current wishlist
        if(title == null)
        {   title = getWishList()?.title
        } else if(visibility == null)
        {   visibility = WishListVisibility.getByServerString(getWishList()?.visibility)
        }

        // Example: only a new visibility was set, so the null title was filled with the current
        // title and both go into the request; when both were edited, neither is filled.
        val request = EditWishlistRequest(title, visibility?.serverString)

        // On success the callback sets result 10234 and finishes; on failure onDataLoadError
        // dismisses the loading dialog.
        showLoadingDialogOnUiThread()
        getPresenter().editCollection(id, request) {
            setResult(10234)
            finish()
        }
    }

    override fun getWishList(): WishList? = wishlist

    override fun setWishListName(title: String?)
    {   this.title = title
    }

    override fun setVisibility(visibility: WishListVisibility?)
    {   this.visibility = visibility
    }

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> = UIPresenter(this, progressPolicy)

    private fun setupToolbar(): MaterialToolbar = binding.toolbar.toolbar.apply {

        setupActivityToolbar(useBack = true, this)

        isClickable = false

        navigationIcon = ContextCompat.getDrawable(this@EditWishlistCollectionActivity, R.drawable.ic_arrow_back)

        // Falls back to an empty title when no wishlist was read from the intent.
        title = wishlist?.title ?: ""
        isTitleCentered = false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {   menuInflater.inflate(R.menu.edit_wishlist_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {   val handled: Boolean
        if(item.itemId == R.id.menuActionSave)
        {   saveWishlist()
            handled = true
        } else
        {   handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    // extractWishlist stores through this setter; the wishlist set here supplies the id and the
    // fallback values that saveWishlist uses.
    fun setWishlist(wishlist: WishList?)
    {   this.wishlist = wishlist
    }

    // Same handling as the create screen: LOGGED_OUT expires the session, other errors show a
    // snackbar, and the loading dialog is dismissed either way.
    override fun onDataLoadError(error: ErrorResponse?, httpCode: Int, clientError: ClientError?, hasCache: Boolean)
    {   ErrorUtils.inferError(error, httpCode, clientError).apply {
            if(this == WeShopHttpError.LOGGED_OUT)
            {   onSessionExpired(SessionExpireCause.LOGGED_OUT_FROM_API)
            } else
            {   val message: String? = ErrorUtils.getDisplayMessageFromError(weShopBaseError = this, context = this@EditWishlistCollectionActivity, includeDebugPrefix = hasCache)
                WeShopSnackBar(message = message).showOnActivity(this@EditWishlistCollectionActivity)
            }
        }

        dismissLoadingDialog()
    }
}
