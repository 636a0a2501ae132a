/*
 * Shows a single WeShopNoteData in the note view of fragment_note. newInstance stores the data as
 * a Serializable in the fragment arguments. onCreate reads it back into weShopNoteData, and
 * onViewCreated passes it to binding.weShopNote.setupView along with the parent fragment as the
 * callback target. Because the arguments are read in onCreate, the data is already loaded when the
 * view is bound.
 */
package com.solnovan.ui.fragment.note

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.FragmentNoteBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.custom.we_shop_note.IWeShopNote
import com.solnovan.ui.custom.we_shop_note.data.WeShopNoteData
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class NoteFragment : BaseContentFragment<UIPresenter<*>>() {

    private val binding by FragmentBinderViewBindingDelegate(FragmentNoteBinding::bind, this)

    private var weShopNoteData: WeShopNoteData? = null
    /**
     * Recomputed on each access. It is null when there is no parent fragment or the parent does
     * not implement IWeShopNote, and null is then passed to setupView.
     */
    private val weShopNote
        get() = parentFragment as? IWeShopNote

    private fun readArguments() = arguments?.let { readWeShopNoteData(it) }

    private fun readWeShopNoteData(arguments: Bundle) {
        // API 33 and later use the typed getSerializable overload. Older releases use the
        // deprecated untyped call with a safe cast, so a stored value of another type gives null.
        weShopNoteData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(EXTRA_WE_SHOP_NOTE_DATA, WeShopNoteData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable(EXTRA_WE_SHOP_NOTE_DATA) as? WeShopNoteData
        }
    }

    private fun bindData() {
        // When the arguments held no data, setupView is never called and the view stays as
        // inflated.
        weShopNoteData?.let { binding.weShopNote.setupView(it, weShopNote) }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy) = UIPresenter(this, progressPolicy)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_note, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
    }

    companion object {
        /**
         * Bundle key written by newInstance and read by readWeShopNoteData; both must use this
         * same key.
         */
        private const val EXTRA_WE_SHOP_NOTE_DATA = "extra_we_shop_note_data"

        fun newInstance(weShopNoteData: WeShopNoteData): NoteFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_WE_SHOP_NOTE_DATA, weShopNoteData)
            val fragment = NoteFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
