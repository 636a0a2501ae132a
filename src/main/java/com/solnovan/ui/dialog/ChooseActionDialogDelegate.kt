/*
 * Builds an action-picker dialog's content and the arguments it reads. getBundle packs a list of
 * Action items and an optional title into a Bundle, and init later reads them back from the
 * DialogFragment's arguments. It must run after the dialog's view exists, since it looks up its
 * views in dialog.view. init fills a RecyclerView through ChooseActionDialogAdapter, and each
 * tapped item goes to the constructor callback before the dialog closes. Each ActionStyle changes
 * how one item's button looks.
 */
package com.solnovan.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.image.util.ResourceUtils
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.util.displayOrGone
import java.io.Serializable

class ChooseActionDialogDelegate(private val callback: (Action) -> Unit) :
    IChooseActionDialog {

    override fun init(
        dialog: DialogFragment,
        actionCancelBtnResId: Int?,
        recyclerViewResId: Int,
        actionItemLayoutResId: Int,
        titleResId: Int?,
        addCancelOption: Boolean,
    ) {
        // The list is copied into a new ArrayList, so appending the cancel entry below leaves the
        // argument list unchanged and repeated init calls do not stack extra cancel entries.
        val actions = (dialog.arguments?.let {
            // The typed getSerializable overload only exists from API 33; older versions use the
            // untyped call plus a cast.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(
                    EXTRA_ACTIONS,
                    ArrayList::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(EXTRA_ACTIONS) as? ArrayList<*>
            }
        } as? ArrayList<Action>)?.let { ArrayList(it) }
        val title = dialog.arguments?.getString(EXTRA_TITLE)

        val rv = dialog.view?.findViewById<RecyclerView>(recyclerViewResId)
        val actionCancelBtn = dialog.view?.findViewById<View>(actionCancelBtnResId ?: 0)
        val titleView = titleResId?.let { dialog.view?.findViewById<TextView>(it) }

        titleView?.displayOrGone(title)

        // The cancel entry is appended last, so it shows below the caller's actions; if there is
        // no context its label is an empty string.
        if (addCancelOption && actions != null) {
            val cancelActionText =
                dialog.context?.getString(DefaultActions.CANCEL.resId).orEmpty()
            actions.add(Action(name = cancelActionText, isCancelAction = true))
        }

        if (actions != null) {
            val context = dialog.context
            if (context != null && rv != null) {
                rv.layoutManager = LinearLayoutManager(context)
                // A tap runs the callback first and then dismisses, for every item including the
                // appended cancel entry.
                rv.adapter =
                    ChooseActionDialogAdapter(actions, actionItemLayoutResId) { action ->
                        callback.invoke(action)
                        dialog.dismiss()
                    }
            }
        }

        actionCancelBtn?.setOnClickListener {
            dialog.dismiss()
        }
    }

    class ChooseActionDialogAdapter(
        list: MutableList<Action>,
        private val actionItemLayoutResId: Int,
        private val onClickAction: (Action) -> Unit,
    ) : WeBaseRecyclerAdapter<Action, ChooseActionDialogAdapter.ChoseActionDialogViewHolder>(
        list,
    ) {
        override fun createViewHolder(itemView: View, viewType: Int) = ChoseActionDialogViewHolder(itemView)

        override fun getItemLayoutRes(viewType: Int) = actionItemLayoutResId

        inner class ChoseActionDialogViewHolder(v: View) : WeBaseViewHolder<Action>(v) {
            /**
             * Set in bind so the single listener created in init always acts on the item currently
             * bound to this recycled holder.
             */
            private var action: Action? = null
            private val actionButton = v.findViewById<Button>(R.id.actionText)!!

            init {
                actionButton.setOnClickListener {
                    action?.let { action ->
                        onClickAction.invoke(action)
                    }
                }
            }

            override fun bind(action: Action?) {
                this.action = action

                // Cancel entries get the disabled text color unless a style below sets another
                // color.
                if (action?.isCancelAction == true) {
                    actionButton.setTextColor(
                        ResourceUtils.getColorResource(appContext, R.color.text_primary_disabled),
                    )
                }

                // The label comes from Action.toString, which returns the name.
                actionButton.displayOrGone(action?.toString())

                action?.style?.let { style ->
                    if (style.isBold) {
                        // The text appearance is applied before the style's color, because
                        // setTextAppearance can also set a text color and would otherwise override
                        // it.
                        actionButton.setTextAppearance(R.style.TextAppearance_WeShop_Subtitle1)
                    }
                    actionButton.setTextColor(
                        ResourceUtils.getColorResource(
                            appContext,
                            style.textColorRes,
                        ),
                    )
                    if (style.isBorder) {
                        // The border drawable is swapped in before tinting, so when both isBorder
                        // and backgroundRes are set the tint goes onto the border drawable.
                        actionButton.background =
                            ContextCompat.getDrawable(
                                appContext,
                                R.drawable.btn_primary_border,
                            )
                    }
                    style.backgroundRes?.let {
                        actionButton.background?.setTint(
                            ContextCompat.getColor(appContext, it),
                        )
                    }
                }
            }
        }
    }

    data class Action(
        val name: String,
        val isCancelAction: Boolean = false,
        val style: ActionStyle? = null,
    ) :
        Serializable {

        /**
         * Returns only the name, which the adapter uses as the button label.
         */
        override fun toString() = name
    }

    data class ActionStyle(
        val isBold: Boolean = false,
        val isBorder: Boolean = false,
        @ColorRes val backgroundRes: Int? = null,
        @ColorRes val textColorRes: Int,
    ) :
        Serializable

    /**
     * Produces the arguments that init expects, under the same keys from the companion object.
     */
    override fun getBundle(
        actions: ArrayList<Action>,
        title: String?,
    ): Bundle {
        val bundle = Bundle()
        bundle.putSerializable(
            EXTRA_ACTIONS,
            actions,
        )
        bundle.putString(
            EXTRA_TITLE,
            title,
        )
        return bundle
    }

    enum class DefaultActions(@StringRes val resId: Int) {
        /**
         * Supplies the label for the cancel entry that init adds when addCancelOption is set.
         */
        CANCEL(R.string.generic_close),
    }

    companion object {
        private const val EXTRA_ACTIONS = "extra_actions"
        private const val EXTRA_TITLE = "extra_title"
    }
}
