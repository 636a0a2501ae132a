/*
 * Shows the details of one dashboard transaction in a translucent dialog, along with a list of
 * follow-up actions. The data arrives as a parcelable in the fragment arguments and is passed to
 * the view model when the dialog is created. After the view exists, two observers react: the
 * content observer fills the icon and text views, and the mode observer builds the action items
 * and attaches the adapter. Each action either navigates through the activity navigator or
 * notifies the parent fragment's Listener, then dismisses the dialog.
 */
package com.solnovan.ui.dialog.transaction.detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.DialogDashboardTransactionsDetailBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.PostType
import com.solnovan.navigation.AbstractBaseNavigator
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionDetailAdapter
import com.solnovan.ui.adapter.dashboard.transactions.DashboardTransactionDetailAdapterItem
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate
import java.util.ArrayList

class TransactionsDetailDialog : BaseDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.dialog_dashboard_transactions_detail

    @StyleRes
    override fun getTheme(): Int = R.style.Dialog_Translucent

    private val binding by FragmentBinderViewBindingDelegate(DialogDashboardTransactionsDetailBinding::bind, this)

    private val viewModel: TransactionsDetailViewModel by viewModels()

    /**
     * Resolved on first use; the cast throws if the host activity is not a BaseActivity. A null
     * navigator turns every navigation into a no-op, though dismiss still runs.
     */
    private val navigator: AbstractBaseNavigator? by lazy {
        (requireActivity() as BaseActivity).getActivityNavigator()
    }

    /**
     * Lazy, so the parent is checked only when the comment action is tapped. A parent that is not
     * a Listener then throws at that moment.
     */
    private val listener by lazy {
        parentFragment as? Listener ?: error("Calling fragment should implement Listener.")
    }

    /**
     * Filled by setupMode and handed to the adapter by setupRecyclerView, so setupMode must run
     * first on each mode emission.
     */
    private val items = ArrayList<DashboardTransactionDetailAdapterItem>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs before the dialog is built, so the view model already holds data when onViewCreated
        // starts observing. Missing arguments abort creation with an exception.
        loadDialogData()
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
    }

    private fun loadDialogData() {
        // The key must match the one written by newInstance.
        arguments?.getParcelable<TransactionsDetailDialogData>("DIALOG_DATA")?.let {
            viewModel.postData(it)
        } ?: error("You have to set data to args.")
    }

    private fun setupViewModel() {
        viewModel.content.observe(viewLifecycleOwner) {
            // A local drawable takes precedence; the remote icon loads only when localIcon is
            // null, and falls back to the error placeholder if loading fails.
            if (it.localIcon != null) {
                WeImageLoader.loadDrawable(ResourcesUtils.getDrawable(context, it.localIcon), binding.contentIcon)
            } else {
                WeImageLoader.loadModel(
                    it.icon,
                    binding.contentIcon,
                    null,
                    WeImageOption.errorPlaceholder(R.drawable.error_weshop_placeholder),
                    WeImageOption.centerCrop()
                )
            }
            binding.contentTitle.text = it.title
            binding.contentDescription.text = it.description
            binding.contentDate.text = it.date
            binding.contentPrice.text = it.price
            binding.contentStatus.text = it.status
            // A null isDenied counts as not denied. Denied transactions recolour price and status
            // but never fill the shares text.
            if (it.isDenied == true) {
                // The colour is applied only while the fragment still has a context.
                context?.getColor(R.color.status_denied_color)?.let { deniedColor ->
                    binding.contentPrice.setTextColor(deniedColor)
                    binding.contentStatus.setTextColor(deniedColor)
                }
            } else {
                binding.contentShares.text = it.weShares
            }
        }
        // Each emitted mode rebuilds the items and installs a fresh adapter.
        viewModel.mode.observe(viewLifecycleOwner) {
            setupMode(it)
            setupRecyclerView()
        }
    }

    /**
     * Example: a non-gift Purchase with productId "p1" yields BUY_IT_AGAIN, RECOMMEND_PRODUCT,
     * then CONTACT_SUPPORT. A Withdrawal yields READ_FAQ, then CONTACT_SUPPORT.
     */
    private fun setupMode(mode: TransactionsDetailDialogData.Mode) {
        when (mode) {
            is TransactionsDetailDialogData.Mode.Purchase -> {
                // Without a product id, or for a gift purchase, no options are offered at all
                if (mode.productId.isNullOrEmpty() || mode.isPurchaseGift) return
                items.add(
                    DashboardTransactionDetailAdapterItem.BUY_IT_AGAIN.apply {
                        // productId is read again inside the lambda at tap time, so it is
                        // null-checked there as well.
                        navigateAction = { mode.productId?.let { buyItAgain(it) } }
                    }
                )
                items.add(
                    DashboardTransactionDetailAdapterItem.RECOMMEND_PRODUCT.apply {
                        navigateAction = { mode.productId?.let { recommendProduct(it) } }
                    }
                )
            }
            is TransactionsDetailDialogData.Mode.Influence -> {
                if (!mode.productId.isNullOrEmpty()) {
                    items.add(
                        DashboardTransactionDetailAdapterItem.BUY_IT_AGAIN.apply {
                            navigateAction = { mode.productId?.let { buyItAgain(it) } }
                        }
                    )
                }
                // The two branches are exclusive. With both postId and commentId set, for example
                // "a" and "b", neither a comment nor a post action is added. With both empty or
                // null, neither is added either.
                if (mode.postId.isNullOrEmpty() && mode.commentId != null) {
                    items.add(
                        DashboardTransactionDetailAdapterItem.VIEW_COMMENT.apply {
                            // The comment is not opened here; the parent fragment receives its id
                            // through the Listener.
                            navigateAction = { notifyListenerAndDismiss(mode.commentId!!) }
                        }
                    )
                } else if (mode.commentId.isNullOrEmpty() && mode.postId != null) {
                    items.add(
                        DashboardTransactionDetailAdapterItem.VIEW_POST.apply {
                            navigateAction = { viewPost(mode.postId!!) }
                        }
                    )
                }
            }
            is TransactionsDetailDialogData.Mode.Referral -> {
                items.add(
                    DashboardTransactionDetailAdapterItem.VIEW_PROFILE.apply {
                        navigateAction = { viewProfile(mode.userId!!) }
                    }
                )
            }
            is TransactionsDetailDialogData.Mode.Withdrawal -> {
                items.add(
                    DashboardTransactionDetailAdapterItem.READ_FAQ.apply {
                        // Opens the balance support URL held in a string resource.
                        navigateAction = { navigator?.goToUrlSimple(context, getString(R.string.dashboard_overview_your_balance_support_url)) }
                    }
                )
            }
        }
        // Contact support always comes last in the list
        items.add(
            DashboardTransactionDetailAdapterItem.CONTACT_SUPPORT.apply {
                // Support is set apart by this colour override; the other items keep the adapter's
                // default colour.
                textColorRes = R.color.sunset_orange
                navigateAction = { openCustomerSupport() }
            }
        )
    }

    private fun setupRecyclerView() {
        // A default LinearLayoutManager lays the actions out as a vertical list.
        binding.buttonsRecycler.layoutManager = LinearLayoutManager(context)
        binding.buttonsRecycler.adapter = DashboardTransactionDetailAdapter(items)
    }

    private fun buyItAgain(productId: String) {
        navigator?.goToProductDetail(context, productId)
        dismiss()
    }

    private fun recommendProduct(productId: String) {
        // Opens post creation as a recommendation, with a list holding only this product.
        navigator?.goToCreateNewPost(
            context,
            arrayListOf(productId),
            2032,
            postType = PostType.RECOMMENDATION
        )
        dismiss()
    }

    private fun viewProfile(userId: String) {
        navigator?.goToProfile(context, userId)
        dismiss()
    }

    private fun viewPost(postId: String) {
        navigator?.goToPostDetail(context, postId)
        dismiss()
    }

    private fun notifyListenerAndDismiss(commentId: String) {
        listener.onCommentSelected(commentId)
        dismiss()
    }

    private fun openCustomerSupport() {
        navigator?.goToUrlSimple(context, getString(R.string.customer_support_link))
        dismiss()
    }

    /**
     * Must be implemented by the parent fragment; only the comment action calls it.
     */
    interface Listener {
        fun onCommentSelected(commentId: String)
    }

    companion object {

        /**
         * Use this to create the dialog, because it stores the data under the key that
         * loadDialogData requires.
         */
        fun newInstance(data: TransactionsDetailDialogData): TransactionsDetailDialog = TransactionsDetailDialog().apply {
            arguments = bundleOf("DIALOG_DATA" to data)
        }
    }
}
