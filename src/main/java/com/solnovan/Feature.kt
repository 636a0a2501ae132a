/*
 * Defines the switchable app features with per-build-type defaults and flags for restart, logout
 * and menu display. Reading or writing isEnabled picks the active build type through BuildTypes
 * and delegates to FeatureSwitchUtil. FeatureSwitchUtil stores overrides in shared preferences and
 * also writes them into these enum fields. Because entries are singletons with mutable properties,
 * a change made through isEnabled is seen by every later read in the process.
 */
package com.solnovan

/**
 * enabledForQA defaults to the enabledForRelease passed for the same entry, so an entry that omits
 * it behaves in QA as in release; featurePrefsKey is the base of every stored preference key for
 * the entry.
 */
enum class Feature(
    var featureName: String,
    var featurePrefsKey: String,
    var enabledForRelease: Boolean,
    internal var enabledForDebug: Boolean,
    internal var restartAppOnFeatureChanged: Boolean,
    internal var logoutOnFeatureChanged: Boolean,
    var enabledForQA: Boolean = enabledForRelease,
    var shouldBeDisplayedOnFeatureMenu: Boolean = true
) {
    SHOW_FETCHED_FIREBASE_VALUES(
        featureName = "Show values fetched from Firebase remote config (force reset the app after to check)",
        featurePrefsKey = "show_frc_values",
        enabledForRelease = false,
        enabledForDebug = false,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false,
        enabledForQA = false
    ),
    /**
     * Omits enabledForQA, so QA inherits true from release while debug starts false.
     */
    FORCE_GP_SERVICES(
        featureName = "Fail on unavailable GP services",
        featurePrefsKey = "fail_no_gp",
        enabledForRelease = true,
        enabledForDebug = false,
        restartAppOnFeatureChanged = true,
        logoutOnFeatureChanged = false
    ),
    /**
     * QA inherits true from release, and the entry is hidden from the feature menu.
     */
    VIDEO_UPLOAD(
        featureName = "Video upload",
        featurePrefsKey = "video_upload",
        enabledForRelease = true,
        enabledForDebug = true,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false,
        shouldBeDisplayedOnFeatureMenu = false

    ),
    DEBUG_EXTERNAL_LINKS(
        featureName = "Copy received links in clipboard",
        featurePrefsKey = "copy_links_in_clipboard",
        enabledForRelease = false,
        enabledForDebug = true,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false,
        enabledForQA = true
    ),
    FALLBACK_REFER_LINK(
        featureName = "Fallback referral link",
        featurePrefsKey = "fallback_referral_link",
        enabledForRelease = true,
        enabledForDebug = true,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false,
        shouldBeDisplayedOnFeatureMenu = false
    ),
    /**
     * Off in every build type, since QA inherits false from release.
     */
    FACEBOOK_IMPORT(
        featureName = "Use Facebook photo import",
        featurePrefsKey = "use_fb_photos",
        enabledForRelease = false,
        enabledForDebug = false,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false
    ),
    /**
     * On only in debug by default; QA inherits false from release.
     */
    INSTA_IMPORT(
        featureName = "Use Instagram photo import",
        featurePrefsKey = "use_insta_photos",
        enabledForRelease = false,
        enabledForDebug = true,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false
    ),
    /**
     * On in all build types, QA included by inheritance; it is flagged to restart the app on
     * change and is hidden from the menu.
     */
    HIDE_SOCIALFEED_TABS(
        featureName = "Hide trending section",
        featurePrefsKey = "hide_trending_section",
        enabledForRelease = true,
        enabledForDebug = true,
        restartAppOnFeatureChanged = true,
        logoutOnFeatureChanged = false,
        shouldBeDisplayedOnFeatureMenu = false
    ),
    SETTINGS_PUSH_SECTION(
        featureName = "Settings: push section",
        featurePrefsKey = "settings_push_section",
        enabledForRelease = false,
        enabledForDebug = false,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false,
        enabledForQA = false,
        shouldBeDisplayedOnFeatureMenu = false
    ),
    FACEBOOK_AUTH(
        featureName = "Facebook auth",
        featurePrefsKey = "facebook_auth",
        enabledForRelease = false,
        enabledForDebug = false,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false,
        enabledForQA = false
    ),
    GUEST_MODE(
        featureName = "Guest mode",
        featurePrefsKey = "guest_mode",
        enabledForRelease = false,
        enabledForDebug = false,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false,
        enabledForQA = false,
        shouldBeDisplayedOnFeatureMenu = false
    ),

    /**
     * Positional arguments follow constructor order: release false, debug false, restart on change
     * true, logout false, QA false, and hidden from the menu.
     */
    JISA(
        "Jisa enabled",
        "jisa_enabled",
        false,
        false,
        true,
        false, false, false
    ),
    /**
     * Named arguments make the swapped order of the logout and restart flags harmless.
     */
    LOG_NETWORK_INTO_REALM(
        featureName = "Log all network activity (may reduce performance and cause crashes)",
        featurePrefsKey = "log_network_activity",
        enabledForRelease = false,
        enabledForDebug = true,
        logoutOnFeatureChanged = false,
        restartAppOnFeatureChanged = false,
        enabledForQA = true
    ),
    LOG_FIREBASE_TOKEN_INFO(
        featureName = "Log firebase token issues",
        featurePrefsKey = "log_firebase_token_issues",
        enabledForRelease = false,
        enabledForDebug = true,
        restartAppOnFeatureChanged = false,
        logoutOnFeatureChanged = false,
        enabledForQA = false
    )

    /**
     * The semicolon ends the entry list so members can follow.
     */
    ;

    /**
     * Checks debug, then QA, then release, so the first matching build type wins; when none match,
     * reads give false and writes are dropped.
     */
    var isEnabled: Boolean
        get() = when {
            BuildTypes.isDebug() -> FeatureSwitchUtil.isDebugEnabled(this)
            BuildTypes.isQa() -> FeatureSwitchUtil.isQaEnabled(this)
            BuildTypes.isRelease() -> FeatureSwitchUtil.isReleaseEnabled(this)
            else -> false
        }
        set(value) = when {
            BuildTypes.isDebug() -> FeatureSwitchUtil.setDebugEnabled(value, this)
            BuildTypes.isQa() -> FeatureSwitchUtil.setQaEnabled(value, this)
            BuildTypes.isRelease() -> FeatureSwitchUtil.setReleaseEnabled(value, this)
            else -> Unit
        }

}
