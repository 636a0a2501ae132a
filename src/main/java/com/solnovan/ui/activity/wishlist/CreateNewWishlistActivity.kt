/*
 * Lets the user name a new wishlist and pick its visibility, then creates it through the presenter
 * and hands it back to the caller. On a fresh start CreateNewWishlistFragment is added, and title
 * and visibility arrive through setWishListName and setVisibility. Both are held in fields until
 * the toolbar Create action reads them in submitNewWishlist. Success returns the created wishlist
 * as an activity result and closes the screen. Failure either expires the session or shows a
 * snackbar.
 */
package com.solnovan.ui.activity.wishlist

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.exception.ClientError
import com.solnovan.model.ErrorResponse
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListVisibility
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.rest.enums.WeShopHttpError
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.activity.BaseContentActivity
import com.solnovan.ui.dialog.WishListAddProductDialog
import com.solnovan.ui.fragment.wishlist.CreateNewWishlistFragment
import com.solnovan.ui.hideKeyboardInActivity
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.showOnActivity
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.ErrorUtils
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class CreateNewWishlistActivity: BaseContentActivity<UIPresenter<*>>(), IWishlistConfigurations, WishListAddProductDialog.Listener, WeShopUICallback
{   private val binding by ActivityBinderViewBindingDelegate(ActivityBaseBinding::bind, this)
    // Null until setWishListName supplies a value; submitNewWishlist does nothing while it is null
    // or blank.
    private var title: String? = null
    // Starts as PUBLIC and keeps its last value whenever setVisibility receives null.
    private var visibility: WishListVisibility = WishListVisibility.PUBLIC

    override fun onCreate(savedInstanceState: Bundle?)
    {   super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if(savedInstanceState == null)
        {   switchFragmentInActivity(CreateNewWishlistFragment.newInstance())
        }

        setupToolbar()
    }

    private fun setupToolbar(): MaterialToolbar = binding.toolbar.toolbar.apply {

        setupActivityToolbar(useBack = true, this)

        isClickable = false
        isTitleCentered = false

        navigationIcon = ContextCompat.getDrawable(this@CreateNewWishlistActivity, R.drawable.ic_close_white)

        title = getString(R.string.new_wishlist_title)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {   menuInflater.inflate(R.menu.create_new_wishlist_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {   val handled: Boolean
        if(item.itemId == R.id.menuActionCreate)
        {   submitNewWishlist()
            handled = true
        } else
        {   handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    // Runs each time the menu is prepared and disables the first item of the inflated menu;
    // setSubmitEnabled is the only method here that turns it back on.
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean = true.apply {

        menu?.getItem(0)?.isEnabled = false
    }

    // A title of "   " passes isNullOrEmpty but fails isNullOrBlank, so nothing is sent; past this
    // check title is non-null, and the wishlist is created with no user id and the visibility's
    // server string.
    fun submitNewWishlist()
    {   if(title.isNullOrEmpty() || title.isNullOrBlank())
        {   return
        }

        hideKeyboardInActivity()

        createWishlist(null, title!!, visibility.serverString)
    }

    // getItem(0) needs the toolbar menu to be inflated and to hold at least one item.
    fun setSubmitEnabled(enabled: Boolean)
    {   binding.toolbar.toolbar.menu.getItem(0).setEnabled(enabled)
    }

    // The loading dialog goes up before the request and is dismissed by onWishlistLoaded or
    // onDataLoadError; the presenter takes the title before the user id, unlike this method's
    // parameter order.
    override fun createWishlist(userId: String?, wishlistTitle: String, wishlistVisibility: String)
    {   showLoadingDialogOnUiThread()

        buildPresenterInstance(ProgressPolicy.SILENT_PROGRESS_NOTIFY_ERROR_AND_END)
            .createWishlist(wishlistTitle, userId, wishlistVisibility)
    }

    override fun setWishListName(title: String?)
    {   this.title = title
    }

    override fun setVisibility(visibility: WishListVisibility?)
    {   visibility?.apply {
            this@CreateNewWishlistActivity.visibility = this
        }
    }

    // The title and visibility parameters are not read; the caller gets result code 1003 with the
    // created wishlist and two flags marking it as modified and newly created.
    override fun onWishlistLoaded(title: String?, newlyCreatedWishlist: WishList?, visibility: String?)
    {   dismissLoadingDialog()

        setResult(1003, Intent().apply {
            putExtra("wishlist_modified", true)
            putExtra("wishlist", newlyCreatedWishlist)
            putExtra("newly_created_wishlist", true)
        })
        finish()
    }

    // Product operations from the implemented interfaces do nothing on this screen.
    override fun addProductToWishlist(productCode: String?, wishlistId: String)
    {   /* NO-OP */
    }

    override fun removeProductFromWishlist(productCode: String?, wishlistId: String, wishlistItemId: String?)
    {   /* NO-OP */
    }

    override fun loadProducts(userId: String, query: String)
    {   /* NO-OP */
    }

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> = UIPresenter(this, progressPolicy)

    // LOGGED_OUT expires the session instead of showing a message; any other error becomes a
    // snackbar whose text carries a debug prefix when hasCache is true. The loading dialog is
    // dismissed in both branches.
    override fun onDataLoadError(error: ErrorResponse?, httpCode: Int, clientError: ClientError?, hasCache: Boolean)
    {   ErrorUtils.inferError(error, httpCode, clientError).apply {
            if(this == WeShopHttpError.LOGGED_OUT)
            {   onSessionExpired(SessionExpireCause.LOGGED_OUT_FROM_API)
            } else
            {   val message: String? = ErrorUtils.getDisplayMessageFromError(weShopBaseError = this, context = this@CreateNewWishlistActivity, includeDebugPrefix = hasCache)
                WeShopSnackBar(message = message).showOnActivity(this@CreateNewWishlistActivity)
            }
        }

        dismissLoadingDialog()
    }
}
