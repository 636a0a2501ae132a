/*
 * Initializes the Lokalise SDK with a token and project id read from string resources. It then
 * sets the pre-release flag from the build type and requests updated translations, with init
 * called before the other two.
 */
package com.solnovan.util

import android.content.Context

import com.lokalise.sdk.Lokalise
import com.solnovan.BuildTypes
import com.solnovan.R

class LokaliseInitializer : LeafInitializer {

    override fun create(context: Context) {
        val token = context.getString(R.string.lokalise_token)
        val projectId = context.getString(R.string.lokalise_project_id)

        Lokalise.init(context, token, projectId)
        Lokalise.setPreRelease(BuildTypes.isPreRelease())
        Lokalise.updateTranslations()
    }
}
