/*
 * Each condition decides from the build type, or from the header's own value, whether a header is
 * added; ApiRequestHeader.shouldBeAdded requires all of a header's conditions to agree.
 */
package com.solnovan.rest.enums

import android.text.TextUtils
import com.solnovan.BuildTypes

enum class BaseHeaderAddCondition {
    ALWAYS {
        override fun shouldAdd(header: BaseHeader): Boolean {
            return true
        }
    },
    DEBUG_OR_QA {
        override fun shouldAdd(header: BaseHeader): Boolean {
            return BuildTypes.isDebugOrQa()
        }
    },
    RELEASE_ONLY {
        override fun shouldAdd(header: BaseHeader): Boolean {
            return BuildTypes.isRelease()
        }
    },
    IF_NOT_EMPTY {
        override fun shouldAdd(header: BaseHeader): Boolean {
            // Null and zero-length values fail, while a value made of spaces passes.
            return !TextUtils.isEmpty(header.getValue())
        }
    };

    abstract fun shouldAdd(header: BaseHeader): Boolean
}
