/*
 * Settings screen with a header showing the user's avatar, name and nickname, above a list of
 * section entries. onViewCreated builds the list, wires header clicks and checks the cached user.
 * A user with any required field missing triggers a presenter refresh, and the result arrives
 * through onUserLoaded, which queries and binds the user again. onResume always refreshes as well,
 * so the header tracks profile changes made elsewhere. List clicks either navigate directly or are
 * passed to the settings listener.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.model.response.User
import com.solnovan.model.settings.enums.SettingsOthersItem
import com.solnovan.model.settings.enums.SettingsWeshopSectionItem
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.model.RealmUser
import com.solnovan.settings.databinding.FragmentSettingsListBinding
import com.solnovan.ui.adapter.SettingsWeshopSectionAdapter
import com.solnovan.ui.adapter.StaticEnumAdapter
import com.solnovan.ui.navigateFromFragment
import com.solnovan.util.DeviceUtil
import com.solnovan.util.SessionUtil
import com.solnovan.util.UserUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.setVerificationMark

class SettingsListFragment : BaseSettingsFragment<UIPresenter<*>>() {

    private val settingsTitleResId: Int = R.string.settings_label

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsListBinding

    private fun getWeshopSectionRecyclerListener() = object : StaticEnumAdapter.StaticAdapterListener {

        override fun onItemClick(position: Int) {
            // The click position indexes the enum entries directly, so the adapter must list items
            // in declaration order; a position out of range throws.
            val item = SettingsWeshopSectionItem.entries[position]
            // Four entries are handled here through the navigator; every other entry goes to the
            // listener.
            when (item) {
                SettingsWeshopSectionItem.SUPPORT -> {
                    // When no navigator is found, the click does nothing.
                    val navigator = this@SettingsListFragment.getFragmentNavigator()
                    navigator?.goToUrlSimple(context, getString(R.string.customer_support_link))
                }

                SettingsWeshopSectionItem.ABOUT -> {
                    val navigator = this@SettingsListFragment.getFragmentNavigator()
                    navigator?.goToAbout(context)
                }

                SettingsWeshopSectionItem.DEBUG -> {
                    val navigator = this@SettingsListFragment.getFragmentNavigator()
                    navigator?.goToDebug(context)
                }

                SettingsWeshopSectionItem.LOG_OUT -> {
                    val navigator = this@SettingsListFragment.getFragmentNavigator()
                    navigator?.goToLogout(context)
                }

                else -> listener?.onSettingsItemClicked(item)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getPresenter().refreshLoggedInUserData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view is set up before the header is populated.
        initViews()
        setupViews()
    }

    private fun setupViews() {
        ViewUtil.setOnClickListener(
            View.OnClickListener { onEditProfileClick(it) },
            binding.actionButton,
            binding.headerLayout
        )
        val user = userDataListener.queryUser()
        // Only a cached user with email, avatar, first name, username and last name all present is
        // bound now. For example, a user whose lastName is empty gets a refresh, and the header
        // stays unbound until onUserLoaded.
        when {
            user == null -> getPresenter().refreshLoggedInUserData()

            user.email.isNullOrEmpty()
                    || user.userAvatar == null -> getPresenter().refreshLoggedInUserData()

            user.firstName.isNullOrEmpty() -> getPresenter().refreshLoggedInUserData()

            user.username.isNullOrEmpty() -> getPresenter().refreshLoggedInUserData()

            user.lastName.isNullOrEmpty() -> getPresenter().refreshLoggedInUserData()

            else -> populateViewsInternal()
        }
        // The app version text is set whichever branch ran above.
        binding.titleText.text = DeviceUtil.buildAppVersionCharSequence()
    }

    private fun onEditProfileClick(view: View) {
        // Light-registered users are sent to navigation destination 6 rather than to profile
        // editing.
        if (SessionUtil.userIsOnlyLightRegistered()) {
            navigateFromFragment(6, null)
        } else {
            listener?.onSettingsItemClicked(SettingsOthersItem.EDIT_PROFILE)
        }
    }

    private fun populateViewsInternal() {
        // The callback may bind later, and the returned user is bound at once. Because
        // bindUserInfo overwrites the same fields, binding twice only repeats the work.
        val realmUser = userDataListener.queryUser { bindUserInfo(it) }
        realmUser?.apply {
            bindUserInfo(this)
        }
    }

    private fun initViews() = setupRecyclerView()

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = SettingsWeshopSectionAdapter(getWeshopSectionRecyclerListener())
    }

    private fun bindUserInfo(user: RealmUser?) {
        // A null user leaves any values already shown in place.
        user ?: return
        val avatarImageView = binding.avatarImage
        UserUtils.loadAvatar(user, avatarImageView)
        val fullName = user.fullName
        // The guest prompt needs both a blank name and light registration; a full account with a
        // blank name shows the formatted name.
        if (fullName.isNullOrBlank() && SessionUtil.userIsOnlyLightRegistered()) {
            binding.userFullNameTextView.text = getString(R.string.guest_complete_your_account)
        } else {
            // verified is nullable, so null counts as unverified; the mark is applied before the
            // text is set.
            if (user.verified == true) {
                binding.userFullNameTextView.setVerificationMark()
                binding.userFullNameTextView.text = UserUtils.formatUserFullName(user)
            } else {
                binding.userFullNameTextView.text = UserUtils.formatUserFullName(user)
            }
        }
        // emailText shows the formatted nickname, not the email.
        binding.emailText.text = UserUtils.formatUserNickName(user)
    }

    override fun onUserLoaded(user: User?) {
        // The passed user is ignored; the view re-queries through userDataListener.
        populateViewsInternal()
    }

    override fun getTitleResId(): Int? = settingsTitleResId

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> =
        UIPresenter(this, progressPolicy)

    companion object {
        fun newInstance() =
            SettingsListFragment()
    }
}
