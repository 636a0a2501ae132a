/*
 * Shows a full-screen notice built from DeprecationScreen, filled with the out-of-date deprecation
 * title, text and update-button strings. Tapping the button opens a store page through the
 * activity navigator. The activity keeps no state of its own beyond what BaseActivity provides.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import com.solnovan.R
import com.solnovan.navigation.getActivityNavigator
import com.solnovan.ui.theme.AppTheme

class DeprecationActivity : BaseActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent {
			AppTheme {
				Surface {
					Scaffold(
						modifier = Modifier.fillMaxWidth(),
						topBar = {},
					) {
						DeprecationScreen(
							logoRes = R.drawable.ic_logo,
							titleRes = R.string.launcher_out_of_date_deprecation_title,
							textRes = R.string.launcher_out_of_date_deprecation_text,
							buttonRes = R.string.update_dialog_button_update,
						) {
							openStore()
						}
					}
				}
			}
		}
	}

	private fun openStore() {
		// If getActivityNavigator returns null, the safe call skips the navigation and the tap
		// does nothing. The store page is chosen by the store_package_name string, not by this
		// app's own package id.
		getActivityNavigator(this)?.goToAppStorePage(this, getString(R.string.store_package_name))
	}
}
