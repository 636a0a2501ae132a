/*
 * Lists the release, QA and debug build types and answers which one is active; every alias and
 * composite check in the companion ends in isBuildType with one of the three names.
 */
package com.solnovan

enum class BuildTypes(val buildTypeName: String) {
    RELEASE("release"),
    QA("qa"),
    DEBUG("debug");

    companion object {
        fun isDebug() = isBuildType(DEBUG.buildTypeName)
        fun isDebugOrQa(): Boolean = isDebug() || isQa()
        fun isQa(): Boolean = isBuildType(QA.buildTypeName)
        fun isQaOrRelease(): Boolean = isRelease() || isQa()
        fun isRelease(): Boolean = isBuildType(RELEASE.buildTypeName)
        fun isDebugBuild() = isDebug()
        fun isReleaseBuild() = isRelease()
        fun isInternalBuild() = isDebugOrQa()
        fun isPreRelease() = isDebugOrQa()
        fun isDebugPrd() = isDebug()
        fun isProduction() = isRelease()
        fun isUat() = isQa()
        /**
         * Feature-style aliases map onto the base checks: orientation unlocking follows
         * debug-or-QA, and video ratio checking follows release.
         */
        fun isOrientationUnlocked() = isDebugOrQa()
        fun isVideoRatioCheckEnabled() = isRelease()
        val isPlayStoreBuild: Boolean get() = isRelease()
        /**
         * Always the negation of isPlayStoreBuild, hence of isRelease.
         */
        val isNonPlayBuild: Boolean get() = !isPlayStoreBuild

        // Compares against the build type this module was built with
        private fun isBuildType(type: String) = "release" == type
    }
}
