/*
 * Routes content shared into the app to a screen, keeping a stack of share steps and a list of
 * copied media URIs as process-wide state. handleShare pushes LOGOUT for a logged-out user, or
 * START_FLOW when the top step is not a flow. It then picks the activity from the resulting top
 * step and saves each shared item through MediaUtil. The saved URIs are exposed through
 * getPendingUris.
 */
package com.solnovan.share

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import com.solnovan.model.MediaType
import com.solnovan.model.MimeType
import com.solnovan.ui.activity.MainActivity
import com.solnovan.ui.launcherinsider.LauncherInsiderActivity
import com.solnovan.ui.startActivityWithTransitions
import com.solnovan.util.MediaUtil
import com.solnovan.util.SessionUtil

object WeShopShareHelper {

    /**
     * Acts as a stack: the last pushed step is the current one, and START_FLOW is reported when
     * the stack is empty.
     */
    private val steps = arrayListOf<ShareStep>()

    fun getCurrentStep(): ShareStep {
        return steps.lastOrNull() ?: ShareStep.START_FLOW
    }

    private val pendingUris = ArrayList<Uri>()


    fun getPendingUris() = pendingUris

    fun pushStep(step: ShareStep) {
        steps.add(step)
    }

    fun handleShare(cipData: ClipData, context: Context) {
        if (!SessionUtil.userIsLoggedIn()) {
            pushStep(ShareStep.LOGOUT)
        } else if(!getCurrentStep().isFlow()) {
            pushStep(ShareStep.START_FLOW)
        }

        // Cleared on every share so URIs from an earlier share are not mixed in.
        pendingUris.clear()

        val intent = when (getCurrentStep()) {
            ShareStep.START_FLOW -> Intent(context, MainActivity::class.java)
            ShareStep.LOGOUT -> Intent(context, LauncherInsiderActivity::class.java)
            ShareStep.WRONG_TAB_FLOW,
            ShareStep.CORRECT_TAB_FLOW -> Intent(
                context,
                // the editor activity is resolved by name at runtime
                Class.forName("com.solnovan.ui.activity.PostEditorActivity")
            )
            else -> null
        }

        for (i in 0 until cipData.itemCount) {
            val uri = cipData.getItemAt(i)?.uri
            if (uri != null) {
                val mimeType = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: ""
                // Content type is mapped to an extension and then to a MimeType; an unknown or
                // missing type is treated as an image.
                val type = MimeType.byExtension(mimeType)?.discreteType ?: MediaType.IMAGE
                val pendingUri =
                    MediaUtil.saveShareMediaFile(context, uri, type).uri
                pendingUris.add(pendingUri)
            }
        }

        intent?.data = Uri.parse("https://linkhost.example/s/create-post")
        intent?.putExtra("is_deep_link_flag", true)


        startActivityWithTransitions(intent, context)
    }
}
