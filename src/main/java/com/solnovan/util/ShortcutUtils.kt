/*
 * Replaces the app's dynamic launcher shortcuts to match login state. Logged-in users get two
 * shortcuts that open ShortcutRedirectActivity on top of the dashboard, with a post_type_flag
 * extra. Others get sign-in and waiting-list shortcuts. setDynamicShortcuts swaps out the whole
 * set, so each call removes the shortcuts of the other state. If getSystemService returns no
 * ShortcutManager, nothing changes.
 */
package com.solnovan.util

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import com.solnovan.R
import com.solnovan.navigation.WeShopIntentProvider
import com.solnovan.ui.activity.ShortcutRedirectActivity

object ShortcutUtils {

    /**
     * Each shortcut has its own id, so the launcher keeps them apart when the set is replaced.
     */
    private const val SHORTCUT_RECOMMEND_ID = "0"
    private const val SHORTCUT_QUESTION_ID = "1"
    private const val SHORTCUT_SIGN_IN_ID = "2"
    private const val SHORTCUT_REGISTER_ID = "3"

    fun updateAppShortcutsState(activity: Activity) {
        activity.getSystemService(ShortcutManager::class.java)?.setDynamicShortcuts(
            if (SessionUtil.userIsLoggedIn()) {
                // This intent comes first in the array, so per ShortcutInfo.setIntents it goes on
                // the back stack under the last intent, which is the one launched.
                val dashboardIntent = WeShopIntentProvider.dashboardIntent(activity)
                    .setAction(Intent.ACTION_MAIN)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val shortcutRedirectActivityIntent =
                    Intent(activity, ShortcutRedirectActivity::class.java)
                        .setAction(Intent.ACTION_MAIN)
                val shortcutRecommend = ShortcutInfo.Builder(activity, SHORTCUT_RECOMMEND_ID)
                    .setShortLabel(activity.getString(R.string.create_post_choose_type_recommend_a_product))
                    .setIcon(Icon.createWithResource(activity, R.drawable.ic_logo))
                    .setIntents(
                        arrayOf(
                            dashboardIntent,
                            shortcutRedirectActivityIntent.apply {
                                // Flag 0 goes with the recommend-a-product label and flag 1 with
                                // the ask-a-question label.
                                putExtra("post_type_flag", 0)
                            }
                        )
                    ).build()

                val shortcutQuestion = ShortcutInfo.Builder(activity, SHORTCUT_QUESTION_ID)
                    .setShortLabel(activity.getString(R.string.create_post_choose_type_ask_a_question))
                    .setIcon(Icon.createWithResource(activity, R.drawable.ic_logo))
                    .setIntents(
                        arrayOf(
                            dashboardIntent,
                            shortcutRedirectActivityIntent.apply {
                                putExtra("post_type_flag", 1)
                            }
                        )
                    ).build()

                listOf(shortcutRecommend, shortcutQuestion)
            } else {
                // Logged-out pair: each shortcut launches a single intent, so there is no back
                // stack.
                listOf(
                    ShortcutInfo.Builder(activity, SHORTCUT_SIGN_IN_ID)
                        .setShortLabel(activity.getString(R.string.generic_sign_in))
                        .setIcon(Icon.createWithResource(activity, R.drawable.ic_logo))
                        .setIntents(
                            arrayOf(
                                WeShopIntentProvider.signInIntent(activity)?.setAction(Intent.ACTION_MAIN)
                            )
                        ).build(),
                    ShortcutInfo.Builder(activity, SHORTCUT_REGISTER_ID)
                        .setShortLabel(activity.getString(R.string.launcher_insider_waiting_list_button_short))
                        .setIcon(Icon.createWithResource(activity, R.drawable.ic_logo))
                        .setIntents(
                            arrayOf(
                                WeShopIntentProvider.waitingListIntent(activity)
                            )
                        ).build()
                )
            }
        )
    }
}
