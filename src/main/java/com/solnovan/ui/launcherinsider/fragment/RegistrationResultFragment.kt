/*
 * Shows the result of a registration: an image, a title and a body chosen by ContentType, with the
 * username formatted into the body, and a button that leads to sign-in. onCreate reads the
 * arguments into the @State fields, which the state library saves and restores. These values are
 * set before onViewCreated draws them through the binding. ContentType is Parcelable by its enum
 * name, so it can be stored in the argument Bundle and in saved state.
 */
package com.solnovan.ui.launcherinsider.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.FragmentLauncherInsiderRegistrationResultBinding
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class RegistrationResultFragment : BaseFragment() {

    /**
     * Used only from setupViews, which runs in onViewCreated after onCreateView has inflated the
     * layout this binding wraps.
     */
    private val binding by FragmentBinderViewBindingDelegate(FragmentLauncherInsiderRegistrationResultBinding::bind, this)

    @State
    var username: String = ""

    /**
     * Stays YOURE_IN when the arguments have no content type or hold a null one.
     */
    @State
    var contentType: ContentType = ContentType.YOURE_IN

    enum class ContentType(
        @DrawableRes
        val imageRes: Int,
        @StringRes
        val titleTextRes: Int,
        @StringRes
        val bodyTextRes: Int
    ) : Parcelable {

        YOURE_IN(
            R.drawable.image_launcher_insider_youre_in,
            R.string.launcher_insider_youre_in_title,
            R.string.launcher_insider_youre_in_body
        ),

        YOURE_LATE(
            R.drawable.image_launcher_insider_youre_late,
            R.string.launcher_insider_youre_late_title,
            R.string.launcher_insider_youre_late_body
        );

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant's name is written, and createFromParcel reads it back with valueOf.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<ContentType> {
            override fun createFromParcel(parcel: Parcel): ContentType {
                // A null name fails at the !!, and an unknown name makes valueOf throw, so
                // renaming a constant breaks parcels written under the old name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ContentType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because setupViews reads contentType and username.
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_launcher_insider_registration_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun readArguments() {
        // Without arguments, both fields keep their current values.
        val arguments = arguments ?: return

        readContentType(arguments)
        readUsername(arguments)
    }

    private fun readContentType(arguments: Bundle) {
        if (!arguments.containsKey(ARGUMENT_CONTENT_TYPE)) {
            return
        }

        // A null parcelable keeps the current content type instead of clearing it.
        contentType = arguments.getParcelable<ContentType>(ARGUMENT_CONTENT_TYPE) ?: contentType
    }

    private fun readUsername(arguments: Bundle) {
        if (!arguments.containsKey(ARGUMENT_USERNAME)) {
            return
        }

        // A key that is present but holds null gives an empty username.
        username = arguments.getString(ARGUMENT_USERNAME).orEmpty()
    }

    private fun setupViews() {
        showImage()
        showTitle()
        showBodyText()
        setupClickListeners()
    }

    private fun showImage() {
        binding.image.setImageResource(contentType.imageRes)
    }

    private fun showTitle() {
        binding.title.setText(contentType.titleTextRes)
    }

    private fun showBodyText() {
        // The username is passed as the format argument of the body string resource.
        binding.body.text = getString(contentType.bodyTextRes, username)
    }

    private fun setupClickListeners() {
        binding.signInButton.setOnClickListener { navigateBack() }
    }

    private fun navigateBack() {
        // Does nothing when no fragment navigator is available.
        getFragmentNavigator()?.goToSignIn(context)
    }

    companion object {
        private const val ARGUMENT_CONTENT_TYPE = "ARGUMENT_CONTENT_TYPE"
        private const val ARGUMENT_USERNAME = "ARGUMENT_USERNAME"
    }
}
