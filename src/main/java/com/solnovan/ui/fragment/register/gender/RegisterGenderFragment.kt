/*
 * Shows the four gender options as a selectable list and passes the user's choice to the hosting
 * activity, which holds the selected Gender. When the view is created, the list is built from
 * RegisterGenderAdapterItem with the activity's current gender pre-selected. Each tap goes through
 * onFieldChanged, which updates the adapter's selection, reports the mapped Gender or null, and
 * re-checks the submit button. The button stays disabled until the activity reports a non-null
 * selectedGender.
 */
package com.solnovan.ui.fragment.register.gender

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.model.response.Gender
import com.solnovan.R
import com.solnovan.native_auth.databinding.FragmentRegisterGenderBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.adapter.DefaultRegisterAdapterListener
import com.solnovan.ui.adapter.DefaultRegisterFieldAdapter
import com.solnovan.ui.adapter.DefaultRegisterFieldAdapter.RegisterField
import com.solnovan.ui.component.RegisterStepListener
import com.solnovan.ui.fragment.RecyclerViewFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class RegisterGenderFragment : RecyclerViewFragment<UIPresenter<RegisterGenderFragment>>(),
    DefaultRegisterAdapterListener {

    private val bindingDelegate = FragmentBinderViewBindingDelegate(
        FragmentRegisterGenderBinding::bind,
        this,
    )

    private val binding: FragmentRegisterGenderBinding by bindingDelegate

    /**
     * Set through setAdapter from the RecyclerViewFragment base; any adapter that is not a
     * DefaultRegisterFieldAdapter is stored as null, which turns later selection and data updates
     * into no-ops.
     */
    private var adapter: DefaultRegisterFieldAdapter? = null

    // The hosting activity, only while this fragment is attached
    private val listener: Listener?
        get() = takeIf(Fragment::isAdded)?.let { it.activity as? Listener }

    @LayoutRes
    override fun getLayoutResId() = R.layout.fragment_register_gender

    override fun getAdapter(): RecyclerView.Adapter<*>? = adapter

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter as? DefaultRegisterFieldAdapter
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<RegisterGenderFragment> =
        UIPresenter(this, progressPolicy)

    override fun createAdapter(): RecyclerView.Adapter<*> = DefaultRegisterFieldAdapter(this)

    override fun findRecyclerView(): RecyclerView = binding.genderRecycler

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        listener?.onRegisterComplete()
        // updateNextButton reads selectedGender from the listener, so a gender chosen on an
        // earlier visit enables submit right away.
        updateNextButton()
    }

    override fun onFieldChanged(
        field: RegisterField?,
        changed: Boolean,
    ) {
        adapter?.selectItem(field)

        // The reported gender is the matching item's Gender only while the field is selected; a
        // deselected field, or a textRes with no matching item, reports null and clears the
        // choice.
        listener?.onGenderSelected(
            RegisterGenderAdapterItem
                .findByTextRes(field?.textRes)
                ?.let { item ->
                    if (field?.isSelected == true) {
                        item.genderItem
                    } else {
                        null
                    }
                },
        )

        updateNextButton()
    }

    override fun isFacebookLoginEnabled(): Boolean = true

    private fun updateNextButton() {
        // The enabled state comes from the listener, not the adapter, so it is false whenever the
        // fragment is detached.
        binding.submitButton.isEnabled = (listener?.selectedGender != null)
    }

    private fun initViews() {
        binding.submitButton.setOnClickListener(::onNextClicked)
        populateFields()
    }

    private fun populateFields() {
        // Builds one RegisterField per enum entry in declaration order; with selectedGender
        // FEMALE, for example, only the second row starts selected.
        RegisterGenderAdapterItem.entries.map { field ->
            RegisterField(
                textRes = field.textRes,
                isSelected = (field.genderItem == listener?.selectedGender),
            )
        }.let {
            adapter?.replaceData(it)
        }
    }

    /**
     * Clicking submit returns through onStepBack; the choice has already been delivered through
     * onGenderSelected.
     */
    private fun onNextClicked(view: View) {
        listener?.onStepBack()
    }

    interface Listener : RegisterStepListener {
        val selectedGender: Gender?

        fun onGenderSelected(gender: Gender?)
    }

    companion object {
        fun newInstance() = RegisterGenderFragment()
    }
}
