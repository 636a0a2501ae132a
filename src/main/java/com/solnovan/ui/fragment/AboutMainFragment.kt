/*
 * Shows an About screen inside a fragment. The XML layout is inflated, and its compose view is
 * then filled with a logo and a column of text lines. The lines come from getDebugInfoLines, which
 * always gives the app version and, in debug builds, adds the package, API configuration, stored
 * FCM token and an optional domain header. Tapping the text column runs copyDebugInfoToClipboard,
 * which rebuilds the same lines, joins them with newlines, copies them and shows a toast.
 */
package com.solnovan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solnovan.BuildTypes
import com.solnovan.R
import com.solnovan.base.databinding.FragmentAboutBinding
import com.solnovan.ui.showToastForFragment
import com.solnovan.ui.theme.WeshopTheme
import com.solnovan.ui.theme.backgroundColor
import com.solnovan.ui.theme.surfaceColor
import com.solnovan.util.ClipboardUtils
import com.solnovan.util.DeviceUtil
import com.solnovan.util.WeShopEnvironmentConfigUtils
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class AboutMainFragment : BaseFragment() {

    /**
     * The binding reads the fragment's view, so it is valid only after onCreateView has returned
     * the inflated layout. onViewCreated is its first use.
     */
    private val binding: FragmentAboutBinding by FragmentBinderViewBindingDelegate(FragmentAboutBinding::bind, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The whole visible screen comes from this composition; the XML layout only hosts
        // composeView.
        binding.composeView.setContent {
            WeshopTheme {
                Surface {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_logo),
                            contentDescription = stringResource(id = R.string.app_name),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(id = R.dimen.about_logo_height))
                                .background(MaterialTheme.colors.background)
                                .padding(dimensionResource(id = R.dimen.offset_50)),
                        )
                        // The list is built while composing, and the copy handler builds it again
                        // when tapped. So the copied text holds the values current at the moment
                        // of the tap.
                        showAboutContents(
                            contentData = getDebugInfoLines(),
                            onCopyClick = ::copyDebugInfoToClipboard
                        )
                    }
                }
            }
        }
    }

    private fun getDebugInfoLines(): MutableList<String> {
        return mutableListOf<String>().apply {
            add(getAppVersionText())
            // Extra diagnostics are only listed in debug builds
            if (BuildTypes.isDebugBuild()) {
                add(getPackageText())
                add(getEmptyText())
                add(getApiConfigText())
                add(getFirebaseTokenText())
                // The safe call with == true skips the line both when the header value is null and
                // when it is empty, because null?.isNotEmpty() yields null, which is not true.
                if (WeShopEnvironmentConfigUtils.getDomainHeaderValue()?.isNotEmpty() == true) {
                    add(getDomainHeaderText())
                }
            }
        }
    }

    /**
     * Runs as the column's click handler, so the toast appears on every tap, even if nothing
     * changed since the last copy.
     */
    private fun copyDebugInfoToClipboard() {
        val debugInfo = getDebugInfoText()
        ClipboardUtils.copyText(context, debugInfo)
        showToastForFragment(R.string.debug_versions_data_has_been_copied)
    }

    /**
     * Every line, including the last, is followed by "\n". For example, the lines a, b and c
     * become "a\nb\nc\n".
     */
    private fun getDebugInfoText(): String {
        val stringBuilder = StringBuilder()
        for (line in getDebugInfoLines()) {
            stringBuilder.append(line)
            stringBuilder.append("\n")
        }
        return stringBuilder.toString()
    }

    private fun getAppVersionText() = DeviceUtil.buildAppVersionCharSequence().toString()
    private fun getEmptyText() = getString(R.string.empty)
    /**
     * The package name is a fixed literal passed to the format string, not read from the context.
     */
    private fun getPackageText() = getString(R.string.debug_package, "com.solnovan")
    private fun getApiConfigText() = getString(R.string.debug_api_configuration, WeShopEnvironmentConfigUtils.getApiConfig().configurationName)
    private fun getFirebaseTokenText() = getString(R.string.debug_firebase_token, WeShopSharedPrefsManager.lastSentFCMToken)
    private fun getDomainHeaderText() = getString(R.string.debug_domain_header, WeShopEnvironmentConfigUtils.getDomainHeaderValue())

    companion object {
        // Returns a new fragment on each call, with no arguments bundle.
        fun getInstance() = AboutMainFragment()
    }
}

/**
 * The click modifier covers the whole full-height column, so a tap anywhere on it copies all
 * lines. Its background switches on the theme's isLight flag.
 */
@Composable
private fun showAboutContents(contentData: MutableList<String>, onCopyClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(if (MaterialTheme.colors.isLight) backgroundColor else surfaceColor)
            .clickable(onClick = onCopyClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (item in contentData) {
            renderAboutText(item)
        }
    }
}

@Composable
fun renderAboutText(text: String) {
    // The text colour is the reverse of the column background. In a light theme the text is
    // surfaceColor on backgroundColor, and in a dark theme the two swap, so the text keeps
    // contrast.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.offset_12),
                vertical = dimensionResource(id = R.dimen.offset_8)),
        color = if (MaterialTheme.colors.isLight) surfaceColor else backgroundColor,
        style = MaterialTheme.typography.body1,
        textAlign = TextAlign.Center
    )
}
