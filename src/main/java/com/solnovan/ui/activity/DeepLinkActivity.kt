/*
 * Works without a layout: onCreate starts an asynchronous Firebase dynamic link lookup, dispatches
 * the launching intent through the deep link registries, passes any clip data to the share helper
 * and finishes at once. A dynamic link that arrives later is not dispatched here;
 * handleDynamicLink starts a fresh instance of this activity with the link as its data, so the
 * link goes through the same registry dispatch.
 */
package com.solnovan.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import com.airbnb.deeplinkdispatch.BaseRegistry
import com.airbnb.deeplinkdispatch.DeepLinkHandler
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.solnovan.CommonsApplication
import com.solnovan.deeplink.WeShopDeepLinkLauncherModule
import com.solnovan.deeplink.WeShopDeepLinkLauncherModuleRegistry
import com.solnovan.deeplink.WeShopDeepLinkModule
import com.solnovan.deeplink.WeShopDeepLinkModuleRegistry
import com.solnovan.deeplink.WeShopWebLinkModule
import com.solnovan.deeplink.WeShopWebLinkModuleRegistry
import com.solnovan.share.WeShopShareHelper
import com.solnovan.ui.startActivityWithTransitions
import com.solnovan.util.Log

/**
 * Receives deep links, web links and Firebase dynamic links and dispatches them
 * to the registered deep link modules, then handles shared clip data.
 */
@DeepLinkHandler(WeShopDeepLinkModule::class, WeShopWebLinkModule::class, WeShopDeepLinkLauncherModule::class)
class DeepLinkActivity : Activity() {

	/**
	 * Reads a pending Firebase dynamic link and relaunches this activity with it.
	 */
	private fun checkFirebaseDynamicLink() {
			// The success and failure listeners are bound to this activity, so the Tasks API
			// removes them when the activity stops.
			Firebase.dynamicLinks
				.getDynamicLink(intent)
				.addOnSuccessListener(this) { pendingDynamicLinkData ->
					val listener : (PendingDynamicLinkData?) -> Unit = this::handleDynamicLink
					listener.invoke(pendingDynamicLinkData)
				}
				.addOnFailureListener(this) {
					// Handle failure
				}
	}

	private fun handleDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData?) {

		// Get deep link from result (may be null if no link is found)
		var deepLink: Uri? = null
		// With no pending data, deepLink stays null and nothing is launched.
		if (pendingDynamicLinkData != null) {
			deepLink = pendingDynamicLinkData.link
		}
		Log.w("${CommonsApplication.getTag()}: dynamicLink :$deepLink")

		deepLink?.let {
			// Targets this same class so the link reaches the registry dispatch in the new
			// instance's onCreate.
			val intent = Intent(CommonsApplication.context, DeepLinkActivity::class.java)
			intent.flags = ActivityConstants.newTaskFlags
			intent.data = deepLink
			startActivityWithTransitions(intent, CommonsApplication.context)
		}
	}

	@Suppress("TooGenericExceptionCaught")
	private fun instantiateRegistry(className: String): BaseRegistry? {
		var registry: BaseRegistry? = null
		try {
			val cls = Class.forName(className)
			val constructor = cls.getDeclaredConstructor()
			registry = constructor.newInstance() as BaseRegistry
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return registry
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		//Dynamic deeplinks firebase
			checkFirebaseDynamicLink()

		// Null results from instantiateRegistry are dropped, so a registry class that cannot be
		// built just leaves the list shorter.
		val registries = listOfNotNull(
			WeShopDeepLinkModuleRegistry(),
			WeShopWebLinkModuleRegistry(),
			WeShopDeepLinkLauncherModuleRegistry(),

			// Settings
			instantiateRegistry("com.solnovan.deeplink.WeShopDeepLinkSettingsModuleRegistry"),

			// PostDetails
			instantiateRegistry("com.solnovan.deeplink.WeShopDeepLinkPostDetailModuleRegistry"),

			// PostEditor
			instantiateRegistry("com.solnovan.deeplink.WeShopDeepLinkPostEditorModuleRegistry")
		)

		BaseDeepLinkDelegate(registries).dispatchFrom(this)

		// Shared content arrives as clip data on the same intent and is handled after the link
		// dispatch.
		if(intent.clipData != null){

			intent.clipData?.let {
				WeShopShareHelper.handleShare(it, this)
			}

			intent.clipData = null //Process once
		}

		// The activity finishes whether or not any registry matched the intent.
		finish()
	}
	companion object
}
