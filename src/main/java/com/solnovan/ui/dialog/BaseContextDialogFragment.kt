/*
 * Alert dialog that shows a vertical list from a subclass-supplied StaticEnumAdapter under an
 * optional title. Tapping an item reports its position as the which argument to every listener
 * from getListeners, then closes the dialog; touching outside cancels it.
 */
package com.solnovan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.DialogRecyclerBinding
import com.solnovan.ui.adapter.StaticEnumAdapter
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

abstract class BaseContextDialogFragment : WeShopAlertDialogFragment(), StaticEnumAdapter.StaticAdapterListener {

    override fun getLayoutResId(): Int = R.layout.dialog_recycler

    override val listenerKey: String
        get() = ""

    private val binding by FragmentBinderViewBindingDelegate(DialogRecyclerBinding::bind, this)

    private var adapter: StaticEnumAdapter? = null

    abstract fun getMessage(): String?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun populateViews() {
        // A fresh adapter is created on each populateViews call.
        adapter = createAdapter()
        val layoutManager = LinearLayoutManager(activity)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        binding.recycler.isNestedScrollingEnabled = false

        getMessage().let {
            // A null or empty message hides the title row entirely instead of leaving a blank gap;
            // otherwise it shows the text.
            binding.dialogTitle.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.dialogTitle.text = it
        }
    }

    protected abstract fun createAdapter(): StaticEnumAdapter

    override fun onItemClick(position: Int) {
        getListeners().forEach { listener -> listener?.onDialogButtonClicked(this@BaseContextDialogFragment, position) }
        // Dismissal follows notification, so a listener cannot keep the dialog from closing.
        dismiss()
    }

    override fun handleBackPressed() {
        if (isCancelable) {
            dismiss()
        }
    }
}
