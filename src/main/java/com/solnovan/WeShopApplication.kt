/*
 * Sets up the application process and holds process-wide state. onCreate marks the app as created,
 * stores the instance for static access, initializes optional SDKs, split installs, device names
 * and AppsFlyer, then registers with the process lifecycle. onTerminate runs every
 * OnTerminateAppAction. The companion exposes the creation flag, a foreground check read from the
 * process lifecycle, and three interactors built lazily on first request.
 */
package com.solnovan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.splitcompat.SplitCompat
import com.jaredrummler.android.device.DeviceName
import com.solnovan.count.interactors.CommentInteractor
import com.solnovan.count.interactors.UserBlockInteractor
import com.solnovan.count.interactors.UserFollowInteractor
import com.solnovan.count.repositories.RealmCommentRepository
import com.solnovan.count.repositories.RealmUserBlockRepository
import com.solnovan.count.repositories.RealmUserFollowRepository
import com.solnovan.navigation.AbstractBaseNavigator
import com.solnovan.navigation.NavigationApplication
import com.solnovan.navigation.WeShopNavigator

open class WeShopApplication : CommonsApplication(), NavigationApplication, LifecycleObserver {
    override fun getNavigator(): AbstractBaseNavigator {
        return WeShopNavigator()
    }

    override fun onCreate() {
        super.onCreate()

        // This is set before the SDK initializers run, so isAppCreated reports true from here on
        // unless setAppCreated changes it.
        appCreated = true
        instance2 = this

        /**
         * Optional SDK component initializer.
         */
        OptionalSDK.initialize(this)

        // SplitCompat
        SplitCompat.install(this)

        DeviceName.init(this)

        // AppsFlyer init
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onTerminate() {
        super.onTerminate()

        OnTerminateAppAction.runAll(this)
    }

    companion object {
        /**
         * This is assigned in onCreate; because it is lateinit, reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance2: WeShopApplication

        private var appCreated = false
        var isAppVisible = false

        fun setAppCreated(appCreated: Boolean) {
            Companion.appCreated = appCreated
        }

        fun isAppCreated(): Boolean {
            return appCreated
        }

        fun isInForeground(): Boolean {
            // This is true in the STARTED and RESUMED states, so the process counts as foreground
            // while any activity is visible, even if that activity is paused.
            return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to the getter still
         * build a single interactor for the process; the same holds for the two below.
         */
        private val userBlockInteractor =
            lazy { UserBlockInteractor(RealmUserBlockRepository()) }

        fun getUserBlockInteractor(): UserBlockInteractor {
            return userBlockInteractor.value
        }

        private val userFollowInteractor =
            lazy { UserFollowInteractor(RealmUserFollowRepository()) }

        fun getUserFollowInteractor(): UserFollowInteractor {
            return userFollowInteractor.value
        }

        private val commentInteractor =
            lazy { CommentInteractor(RealmCommentRepository()) }

        fun getCommentInteractor(): CommentInteractor {
            return commentInteractor.value
        }
    }
}
