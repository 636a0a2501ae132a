/*
 * This is the confirmation step. Ticking the checkbox, or tapping its text, enables the next
 * button. The button sends the phone, reference, email and start date held on the hosting
 * IJISAActivity to JISAPresenter.submitJisa. When the presenter reports success through the
 * Observer callback onJisaSubmitted, the parent IJISAFragment's submitJisa is called to move the
 * flow on.
 */
package com.solnovan.ui.fragment.jisa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.FragmentJisaDeclarationBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.jisa.JISAPresenter
import com.solnovan.ui.activity.jisa.IJISAActivity
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.util.DateUtils
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class JISADeclarationFragment : BaseContentFragment<JISAPresenter>(), JISAPresenter.Observer {

    private val binding : FragmentJisaDeclarationBinding by FragmentBinderViewBindingDelegate(FragmentJisaDeclarationBinding::bind,this)

    companion object {
        fun newInstance() = JISADeclarationFragment()
    }

    private fun getJisaActivity() : IJISAActivity? {
        return if(activity is IJISAActivity) {
            activity as IJISAActivity
        } else {
            null
        }
    }

    private fun getJisaFragment() : IJISAFragment? {
        return if(parentFragment is IJISAFragment) {
            parentFragment as IJISAFragment
        } else {
            null
        }
    }

    private fun setupListeners() {

        binding.text.setOnClickListener {
            // Toggling always changes the state, so the checked-change listener below fires and
            // updates the button as well.
            binding.checkBox.setChecked(!binding.checkBox.isChecked())
        }

        binding.nextButton.setOnClickListener {
            // All four values are read from the activity at tap time. With no IJISAActivity host,
            // each argument is built from null, including the startDate passed to
            // fromDateToServerString.
            getPresenter().submitJisa(getJisaActivity()?.phone,getJisaActivity()?.reference, getJisaActivity()?.email, DateUtils.fromDateToServerString(getJisaActivity()?.startDate,true))
        }
        // The button's enabled state follows only the checkbox. Until the box is first changed,
        // the button keeps its state from the layout.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.nextButton.isEnabled = isChecked
        }

    }

    override fun onJisaSubmitted() {
      // The parent advances only after the presenter confirms the submission, not when the button
      // is tapped.
      getJisaFragment()?.submitJisa()
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_jisa_declaration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): JISAPresenter {
        // This fragment implements JISAPresenter.Observer and is passed to the presenter, so the
        // presenter can call onJisaSubmitted on it.
        return JISAPresenter(this,progressPolicy)
    }


}
