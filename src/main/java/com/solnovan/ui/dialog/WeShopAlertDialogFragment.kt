/*
 * Shows a confirmation dialog whose message, optional title, optional theme and button set are
 * written into the arguments bundle, read back in onCreate, and put into the layout by
 * populateViews once the view exists. Each DialogMode picks the two button labels and whether the
 * logo shows. Button clicks, back presses, cancel and dismiss are passed on to one host listener
 * plus any listeners added by callers. The host listener is looked up in onCreateView, and both
 * kinds of listener are dropped in onDestroyView.
 */
package com.solnovan.ui.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.DialogConfirmActionBinding
import com.solnovan.util.ViewUtil
import com.solnovan.util.displayOrGone
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

@Suppress("MagicNumber", "StringLiteralDuplication")
open class WeShopAlertDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Builds the fragment from a fresh Bundle, so a null title or style adds no key and
         * onCreate keeps its defaults.
         */
        fun newInstance(
            message: String,
            mode: DialogMode,
            title: String?,
            @StyleRes style: Int?,
        ): WeShopAlertDialogFragment {
            return WeShopAlertDialogFragment().apply {
                arguments = putArguments(
                    bundle = Bundle(),
                    message = message,
                    mode = mode,
                    title = title,
                    style = style,
                )
            }
        }

        /**
         * The keys written here must match the ones onCreate reads. A null title or style is
         * skipped rather than stored, so containsKey stays false for it.
         */
        fun putArguments(
            bundle: Bundle,
            message: String,
            mode: DialogMode,
            title: String? = null,
            @StyleRes style: Int? = null,
        ): Bundle {
            return bundle.apply {
                putString(
                    "args_message",
                    message,
                )
                // Enum values are Serializable, which lets the mode go into the bundle as-is and
                // come back through getSerializable in onCreate.
                putSerializable(
                    "args_mode",
                    mode,
                )
                title?.let { putString("args_title", it) }
                style?.let { putInt("args_style", it) }
            }
        }
    }

    /**
     * A label resource of -1 means the mode has no such button. The text getters turn that into an
     * empty label.
     */
    enum class DialogMode(
        @param:StringRes val positiveButtonStringRes: Int,
        @param:StringRes val negativeButtonStringRes: Int,
        val showLogo: Boolean = false,
    ) {
        CONTINUE_WITHOUT_PRODUCT(
            positiveButtonStringRes = R.string.continue_without_product_ok,
            negativeButtonStringRes = R.string.continue_without_product_cancel,
        ),
        GO_BACK_CANCEL(
            positiveButtonStringRes = R.string.generic_go_back,
            negativeButtonStringRes = R.string.generic_cancel,
        ),
        CONFIRM_GO_BACK(
            positiveButtonStringRes = R.string.generic_confirm_only,
            negativeButtonStringRes = R.string.generic_go_back,
        ),
        /**
         * CONTACT_SUPPORT and OK set no negative label, so they offer only the positive button.
         */
        CONTACT_SUPPORT(
            positiveButtonStringRes = R.string.generic_contact_support,
            negativeButtonStringRes = -1,
        ),
        OK(
            positiveButtonStringRes = R.string.generic_ok,
            negativeButtonStringRes = -1,
        ),
        OK_CANCEL(
            positiveButtonStringRes = R.string.generic_ok,
            negativeButtonStringRes = R.string.generic_cancel,
        ),
        OK_RETRY(
            positiveButtonStringRes = R.string.generic_ok,
            negativeButtonStringRes = R.string.generic_retry,
        ),
        OK_NOT_NOW(
            positiveButtonStringRes = R.string.generic_ok,
            negativeButtonStringRes = R.string.generic_not_now,
        ),
        REGISTER_NOT_NOW(
            positiveButtonStringRes = R.string.register,
            negativeButtonStringRes = R.string.generic_not_now,
        ),
        DELETE_ACCOUNT(
            positiveButtonStringRes = R.string.settings_delete_my_account,
            negativeButtonStringRes = R.string.generic_go_back,
        ),
        UPDATE_DO_NOT_SHOW_AGAIN(
            positiveButtonStringRes = R.string.update_dialog_button_update,
            negativeButtonStringRes = R.string.update_dialog_button_do_not_show_again,
            showLogo = true,
        ),
        UPDATE_NOT_NOW(
            positiveButtonStringRes = R.string.update_dialog_button_update,
            negativeButtonStringRes = R.string.update_dialog_button_not_now,
            showLogo = true,
        ),
        YES_NO(
            positiveButtonStringRes = R.string.generic_yes,
            negativeButtonStringRes = R.string.generic_no,
        ),
        SKIP_FOR_NOW_RETRY(
            positiveButtonStringRes = R.string.generic_retry,
            negativeButtonStringRes = R.string.registration_error_invalid_referral_dialog_go_next,
        ),
        SKIP_FOR_NOW_ADD_YOUR_OWN(
            positiveButtonStringRes = R.string.product_image_confirmation_dialog,
            negativeButtonStringRes = R.string.registration_error_invalid_referral_dialog_go_next,
        ),
        BACK_CANCEL_REQUEST(
            positiveButtonStringRes = R.string.generic_back_to_safety,
            negativeButtonStringRes = R.string.generic_cancel_request,
        ),
        DEBUG_PRD_WARNING(
            positiveButtonStringRes = R.string.debug_warning_message_positive_button,
            negativeButtonStringRes = R.string.debug_warning_message_negative_button,
        )
    }

    private var mode: DialogMode? = null

    @State
    var message: CharSequence? = null

    @State
    var style: Int? = null

    @State
    var topTitle: CharSequence? = null

    /**
     * Callers add listeners here, and they are notified in the order added, after the host
     * listener.
     */
    private val listeners: ArrayList<AlertDialogListener?> = arrayListOf()

    /**
     * The parent fragment or activity, when it implements AlertDialogListener; set by
     * resolveListener.
     */
    private var listener: AlertDialogListener? = null

    /**
     * The button getters below read through this binding on each access, so they can only be used
     * after the view has been bound.
     */
    private val binding: DialogConfirmActionBinding by FragmentBinderViewBindingDelegate(DialogConfirmActionBinding::bind, this)

    private val positiveButton: TextView
        get() = binding.positiveButton

    private val negativeButton: TextView
        get() = binding.negativeButton

    override fun getLayoutResId(): Int {
        return R.layout.dialog_confirm_action
    }

    // Button results passed to listeners: 1 = positive, 0 = negative.
    @CallSuper
    override fun handleBackPressed() {
        // A back press reports the negative result to every listener before the base class handles
        // it.
        getListeners().forEach {
            it?.onDialogButtonClicked(this, 0)
        }
        super.handleBackPressed()
    }

    fun addListener(listener: AlertDialogListener) {
        listeners.add(listener)
    }

    /**
     * Runs the lambda only on a positive click. Back presses, negative clicks, cancel and dismiss
     * all leave it untouched.
     */
    fun addConfirmListener(onConfirmed: () -> Unit) {
        addListener(object : AlertDialogListener {
            override fun onDialogCanceled(dialogFragment: WeShopAlertDialogFragment) = Unit

            override fun onDialogButtonClicked(
                dialogFragment: BaseDialogFragment,
                result: Int,
            ) {
                if (result == 1) {
                    onConfirmed()
                }
            }

            override fun onDialogDismissed(dialogFragment: WeShopAlertDialogFragment) = Unit
        })
    }

    /**
     * Subclasses can override these; in populateViews a non-null default replaces the value from
     * the arguments.
     */
    open fun getDefaultMessage(): CharSequence? = null

    open fun getDefaultTitle(): CharSequence? = null

    /**
     * Returns an empty label when no mode is set or the resource is -1. For example,
     * CONTACT_SUPPORT's negative side gives "".
     */
    protected open fun getPositiveButtonText(): CharSequence {
        val stringRes = mode?.positiveButtonStringRes

        return if (stringRes == null || stringRes <= -1) {
            ""
        } else {
            getString(mode?.positiveButtonStringRes ?: R.string.generic_ok)
        }
    }

    protected open fun getNegativeButtonText(): CharSequence {
        val stringRes = mode?.negativeButtonStringRes

        return if (stringRes == null || stringRes <= -1) {
            ""
        } else {
            getString(mode?.negativeButtonStringRes ?: R.string.generic_cancel)
        }
    }

    @CallSuper
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Listeners hear of the cancel only after the base class has handled it.
        getListeners().forEach { it?.onDialogCanceled(this) }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title and style are overwritten only when their keys exist, so a value already held
        // stays when the key is absent.
        arguments?.let { bundle ->
            message = bundle.getString("args_message")
            if (bundle.containsKey("args_title")) {
                topTitle = bundle.getString("args_title")
            }
            if (bundle.containsKey("args_style")) {
                style = bundle.getInt("args_style")
            }
            // From API 33 the typed getSerializable is used; older versions cast the result. A
            // missing or unreadable mode falls back to OK_CANCEL.
            mode = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(
                        "args_mode",
                        DialogMode::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("args_mode") as? DialogMode
                } ?: DialogMode.OK_CANCEL
            )
        }
        // Must run in onCreate, before the dialog is built, so the theme applies; R.style.Dialog
        // is used when no style was passed.
        setStyle(STYLE_NO_TITLE, style ?: R.style.Dialog)
    }

    @Suppress("RedundantOverride")
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The host is looked up again each time the view is created, because onDestroyView clears
        // it.
        resolveListener()
        return view
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners added through addListener are dropped here as well, so callers must add them
        // again if the view is recreated; only the host listener is looked up again.
        listener = null
        listeners.clear()
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A button click calls onDialogButtonClicked first, then dismiss(), which leads here, so
        // listeners see the click before onDialogDismissed.
        getListeners().forEach { it?.onDialogDismissed(this) }
    }

    @CallSuper
    @Suppress("UseCheckOrError")
    open fun populateViews() {
        // The logo shows only for modes with showLogo, currently the two UPDATE modes.
        ViewUtil.setVisible(
            binding.logoImageView,
            mode?.showLogo == true,
        )

        topTitle = getDefaultTitle() ?: topTitle
        message = getDefaultMessage() ?: message

        positiveButton.displayOrGone(getPositiveButtonText())
        negativeButton.displayOrGone(getNegativeButtonText())
        // An empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            binding.messageText.text = message
        }
        binding.titleTopText.displayOrGone(topTitle)

        // Sends result 1 to all listeners, then closes the dialog.
        positiveButton.setOnClickListener { view ->
            getListeners().forEach { listener ->
                listener?.onDialogButtonClicked(this, 1)
            }
            dismiss()
        }

        negativeButton.setOnClickListener { view ->
            getListeners().forEach { listener ->
                listener?.onDialogButtonClicked(this, 0)
            }
            dismiss()
        }

        // Closing here sends no button result; listeners get only onDialogDismissed, through
        // onDismiss.
        binding.closeButton.setOnClickListener { view ->
            dismiss()
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled only once the view exists, since populateViews reads the binding.
        populateViews()
    }

    /**
     * Takes effect at the next populateViews. onCreate replaces it with the mode from the
     * arguments when there are any, so call it after onCreate.
     */
    protected fun setMode(mode: DialogMode?) {
        this.mode = mode
    }

    protected open fun resolveListener() {
        when {
            // The parent fragment wins when both hosts implement the listener. If neither does,
            // the field keeps its current value.
            parentFragment is AlertDialogListener -> listener = parentFragment as AlertDialogListener
            activity is AlertDialogListener -> listener = activity as AlertDialogListener
        }
    }

    // The host listener, if any, comes first, followed by the added listeners.
    protected fun getListeners(): ArrayList<AlertDialogListener?> {
        // With host H and added listeners A and B this returns a new list [H, A, B]. Without a
        // host it returns the internal list itself.
        listener?.let {
            return arrayListOf<AlertDialogListener?>(it).apply { addAll(listeners) }
        }

        return listeners
    }
}
