/*
 * Renders the guest home screen: an account prompt chosen by session type, above a list of guest
 * items. onViewCreated lays out the views and, for a user who is not a guest, asks a silent
 * presenter to refresh the logged-in user's data. When onUserLoaded then sees that the stored user
 * is not light-registered, it clears the light-registration flag and asks MainActivity to switch
 * session. The list adapter lives in a field that only setAdapter writes and getAdapter reads.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.base.databinding.FragmentGuestHomeBinding
import com.solnovan.model.response.User
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.activity.MainActivity
import com.solnovan.ui.activity.UserDataListener
import com.solnovan.ui.adapter.GuestHomeAdapter
import com.solnovan.ui.adapter.GuestHomeItem
import com.solnovan.ui.adapter.listener.GuestHomeListener
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.GuestUtils
import com.solnovan.util.SessionUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class GuestHomeFragment : LocalMediaListFragment<UIPresenter<*>>(), GuestHomeListener {

    private val bindingDelegate =
        FragmentBinderViewBindingDelegate(FragmentGuestHomeBinding::bind, this)
    private val binding by bindingDelegate

    private var guestHomeAdapter: GuestHomeAdapter? = null

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_guest_home
    }

    override fun onUserLoaded(user: User?) {
        super.onUserLoaded(user)
        if (!GuestUtils.userIsGuest()) {
            // Queries the stored user through UserDataListener instead of using the loaded
            // parameter.
            val user = UserDataListener().queryUser()
            // Only an explicit false passes this check; a null user skips it. The activity step is
            // skipped when the host is not a MainActivity.
            if(user != null && user.isLightRegistered() == false){
                CommonsSharedPrefsManager.isLightRegistered = false
                (activity as? MainActivity)?.handleSessionSwitch()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        if (!GuestUtils.userIsGuest()) {
            // Each call builds a fresh presenter with SILENT_COMPLETELY.
            buildPresenter(ProgressPolicy.SILENT_COMPLETELY).refreshLoggedInUserData()
        }
    }


    private fun setupViews() {
        createAdapter()
        // The light-registered check runs before the guest check. When neither holds, the prompt
        // keeps its layout text and sign-in visibility.
        binding.progressBar.visibility = View.VISIBLE

        // Update Create Account Prompt
        if (SessionUtil.userIsOnlyLightRegistered()) {
            // For light-registered users -> show profile completion prompt
            binding.createAccountTextView.text =
                context?.getString(R.string.guest_alert_create_light_account_title)
            binding.alreadyMemberTextView.text =
                context?.getString(R.string.guest_we_need_a_few_more_details_to_get_going)
            binding.signInTextView.visibility = View.GONE
        } else if (GuestUtils.userIsGuest()) {
            // For guest users -> show sign up/sign in prompt
            binding.createAccountTextView.text = context?.getString(R.string.guest_create_a_weshop_account)
            binding.alreadyMemberTextView.text = context?.getString(R.string.guest_already_a_member)
            binding.signInTextView.visibility = View.VISIBLE
        }

        binding.guestHomeRecycler.layoutManager = LinearLayoutManager(context)
        // Binds the adapter last stored by setAdapter, which is null if none has been stored.
        binding.guestHomeRecycler.adapter = getAdapter()

        bindClickListeners()

        onSetupFinished()
    }

    private fun onSetupFinished() {

    }

    private fun bindClickListeners() {
        // Both click handlers go through companion helpers that do nothing when
        // getFragmentNavigator returns null.
        binding.createWeShopAccountLayout.setOnClickListener { openSignUp(this, it) }
        binding.signInTextView.setOnClickListener { openSignIn(this, it) }
    }

    override fun onGuestHomeItemClicked(guestHomeItem: GuestHomeItem) {
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // Starts with an empty item list.
        return GuestHomeAdapter(emptyList(), this, this)
    }

    override fun findRecyclerView(): RecyclerView {
        return binding.guestHomeRecycler
    }

    override fun getAdapter(): GuestHomeAdapter? {
        return guestHomeAdapter
    }

    /**
     * The guest home shows a fixed list, so there is no further page.
     */
    override fun fetchNextPage() {
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // An adapter of any other type is stored as null.
        guestHomeAdapter = adapter as? GuestHomeAdapter
    }

    companion object {
        private fun openSignUp(fragment: GuestHomeFragment, view: View) {
            fragment.getFragmentNavigator()?.run {
                goToRegister(fragment.context)
            }
        }

        private fun openSignIn(fragment: GuestHomeFragment, view: View) {
            fragment.getFragmentNavigator()?.run {
                goToSignIn(fragment.context)
            }
        }
    }
}
