/*
 * Shows the stored outage record: an animation, title, message, up to two link buttons and a
 * warning modal. refreshOutage draws from RealmOutageHelper on view creation, on each resume and
 * when the presenter calls onOutageReceived after the getOutageInfo request made in onViewCreated.
 * The activity finishes with RESULT_OK either when the record says the outage is inactive or when
 * the user touches the animation. modalDismissed keeps the modal hidden across refreshes once the
 * user closes it.
 */
package com.solnovan.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.base.databinding.FragmentOutageBinding
import com.solnovan.model.response.OutageResponse
import com.solnovan.navigation.fragmentNavigator
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.realm.RealmOutageHelper
import com.solnovan.ui.views.TouchListener
import com.solnovan.ui.views.TouchUtil
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class OutageFragment : BaseContentFragment<UIPresenter<*>>(), TouchListener {
    private var modalTitle: String? = null
    private var modalMessage: String? = null
    /**
     * Set only by the dismiss button; it lives in a plain field and is not written to
     * savedInstanceState, so a recreated fragment shows the modal again.
     */
    private var modalDismissed = false

    private val bindingDelegate =
            FragmentBinderViewBindingDelegate(FragmentOutageBinding::bind, this)
    private val binding: FragmentOutageBinding by bindingDelegate

    private fun setupViews() {
        binding.outageImage.setAnimation(R.raw.lottie_outage_animation)
        // Touches on the animation are routed to onTouch.
        TouchUtil.applyTouchDetectorToViews(10, this, binding.outageImage)
        binding.outage.dismissButton.setOnClickListener {
            modalDismissed = true
            ViewUtil.setVisible(binding.outage.modalLayout, false)
        }
        refreshOutage()
    }

    private fun refreshOutage() {
        // Without a stored record nothing is changed, so the views keep their layout defaults.
        val outage = RealmOutageHelper.getOutage() ?: return
        // Only an explicit false ends the screen; a null outageActive is treated as still active,
        // and the modal flag is reset before the activity finishes.
        if (outage.outageActive == false) {
            RealmOutageHelper.setModalShown(false)
            setResult(Activity.RESULT_OK)
            finishActivity()
        }
        modalTitle = outage.outageModalTitle
        modalMessage = outage.outageModalMessage
        binding.updatedAt.text = outage.outageScreenLastUpdatedAt
        // A null title or message is shown as empty text rather than left stale.
        binding.title.setText(outage.outageScreenTitle ?: "")
        binding.message.setText(outage.outageScreenMessage ?: "")
        val button1Dest = outage.outageScreenButton1Destination
        val button1Text = outage.outageScreenButton1Text
        // The button appears only when destination and text are both non-empty; a destination with
        // null text hides it. The click reads the destination from the record captured at this
        // refresh.
        if (!button1Dest.isNullOrEmpty() && !button1Text.isNullOrEmpty()) {
            ViewUtil.setVisible(binding.button1, true)
            binding.button1.text = outage.outageScreenButton1Text
            binding.button1.setOnClickListener { view: View? ->
                val nav = fragmentNavigator
                nav?.goToUrlSimple(
                        context,
                        outage.outageScreenButton1Destination,
                        requestCode = 14002)
            }
        } else {
            ViewUtil.setVisible(binding.button1, false)
        }
        val button2Dest = outage.outageScreenButton2Destination
        val button2Text = outage.outageScreenButton2Text
        // Same rule as the first button: both values must be non-empty for it to show.
        if (!button2Dest.isNullOrEmpty() && !button2Text.isNullOrEmpty()) {
            ViewUtil.setVisible(binding.button2, true)
            binding.button2.text = outage.outageScreenButton2Text
            binding.button2.setOnClickListener { view: View? ->
                val nav = fragmentNavigator
                nav?.goToUrlSimple(
                        context,
                        outage.outageScreenButton2Destination,
                        requestCode = 14002)
            }
        } else {
            ViewUtil.setVisible(binding.button2, false)
        }
        val modalWarningMessage = outage.outageWarningMessage
        // A null or empty warning hides the modal; any other text shows it.
        if (modalWarningMessage?.isNotEmpty() == true) {
            ViewUtil.setVisible(binding.outage.modalLayout, true)
            binding.outage.warningMessage.text = outage.outageWarningMessage
        } else {
            ViewUtil.setVisible(binding.outage.modalLayout, false)
        }
        // A user dismissal overrides the previous step even while a warning is present.
        if (modalDismissed) {
            ViewUtil.setVisible(binding.outage.modalLayout, false)
        }
    }

    /**
     * The response argument is ignored; the screen is redrawn from the stored record.
     */
    override fun onOutageReceived(response: OutageResponse?) {
        refreshOutage()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_outage, container, false)
    }

    override fun onResume() {
        super.onResume()
        refreshOutage()
    }

    /**
     * Any touch action counts: the screen is marked as shown and the activity closes with the same
     * RESULT_OK as an inactive outage.
     */
    override fun onTouch(touchAction: Int) {
        RealmOutageHelper.setScreenShown(true)
        setResult(Activity.RESULT_OK)
        finishActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // A presenter with SILENT_COMPLETELY progress is built for this one request, and its
        // result comes back through onOutageReceived.
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY).getOutageInfo()
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment OutageFragment.
         */
        fun newInstance(): OutageFragment {
            return OutageFragment()
        }
    }
}
