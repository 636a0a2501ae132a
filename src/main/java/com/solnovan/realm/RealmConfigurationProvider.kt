package com.solnovan.realm

import android.content.Context
import com.solnovan.CommonsApplication
import com.solnovan.data.R
import com.solnovan.enums.EnvironmentConfig
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.Log
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.TenancyUtils
import io.realm.RealmConfiguration

/**
 * Provides the realm configurations.
 *
 *  - currentUserConfiguration is a realm file for the tenant, environment and logged-in user ID.
 *  - domainConfiguration is the public realm file for the tenant and environment.
 *
 * The file names come from format string resources.
 */
object RealmConfigurationProvider {

    private val TAG = RealmConfigurationProvider::class.java.name

    private val contextLazy = lazy { CommonsApplication.context }
    /**
     * Built once per process, so later tenant or environment changes are not reflected in
     * domainConfiguration.
     */
    private val domainConfigurationLazy = lazy { buildPublicConfiguration() }

    /**
     * These flags log each path only once per process, although the user configuration is rebuilt
     * on every access.
     */
    private var publicConfigLogged: Boolean = false
    private var currentUserConfigLogged: Boolean = false

    private fun createRealmConfiguration(realmName: String?): RealmConfiguration {
        with(RealmConfiguration.Builder()) {
            // Realm otherwise throws for writes and queries made on the main thread.
            allowWritesOnUiThread(true)
            allowQueriesOnUiThread(true)

            schemaVersion(1L)

            // A schema change without a migration deletes the file and all its data on open
            // instead of throwing, so raising schemaVersion discards stored data.
            deleteRealmIfMigrationNeeded()

            // With a null name the builder keeps its default file name.
            realmName?.let { name(it) }

            return build()
        }
    }

    /**
     * The format takes the tenant and the environment's readable name, falling back to the default
     * environment when none is saved.
     */
    private fun buildPublicRealmName(): String =
            String.format(ResourcesUtils.getString(getContext(), R.string.realm_public_name_format),
                    TenancyUtils.getTenant(),
                    (CommonsSharedPrefsManager.apiConfig ?: EnvironmentConfig.defaultConfig()).readableName
            )

    /**
     * The logged-in user ID is a third format argument, so each user gets a separate file.
     */
    private fun buildUserRealmName(): String =
            String.format(ResourcesUtils.getString(getContext(), R.string.realm_user_name_format),
                    TenancyUtils.getTenant(),
                    (CommonsSharedPrefsManager.apiConfig ?: EnvironmentConfig.defaultConfig()).readableName,
                    CommonsSharedPrefsManager.loggedInUserId
            )

    /**
     * Builds but doesn't store a realm configuration for environment and tenant, but not user.
     */
    private fun buildPublicConfiguration(): RealmConfiguration {
        val configuration = createRealmConfiguration(buildPublicRealmName())

        if (!publicConfigLogged) {
            Log.d(TAG, "Realm file path being used for public configuration: " + configuration.path)
            publicConfigLogged = true
        }

        return configuration
    }

    private fun buildCurrentUserConfiguration(): RealmConfiguration {
        val configuration = createRealmConfiguration(buildUserRealmName())

        if (!currentUserConfigLogged) {
            Log.d(TAG, "Realm file path being used for current user configuration: " + configuration.path)
            currentUserConfigLogged = true
        }

        return configuration
    }

    /**
     * The public configuration, built once on first use.
     */
    val domainConfiguration: RealmConfiguration
        get() = domainConfigurationLazy.value

    /**
     * Builds a configuration for the current user.
     */
    val currentUserConfiguration: RealmConfiguration
        get() = buildCurrentUserConfiguration()

    private fun getContext(): Context = contextLazy.value
}
