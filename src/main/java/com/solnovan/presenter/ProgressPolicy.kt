/*
 * Lists the combinations of whether errors, progress start and progress end are shown; progress
 * end copies progress start unless a third value is given.
 */
package com.solnovan.presenter

enum class ProgressPolicy(
    val displayError: Boolean,
    val displayProgressStart: Boolean,
    val displayProgressEnd : Boolean = displayProgressStart
) {
    NOTIFY_PROGRESS(true, true),
    NOTIFY_PROGRESS_START_ONLY(true, true, false),
    NOTIFY_PROGRESS_START_ONLY_SILENT_ERROR(false, true, false),
    SILENT_PROGRESS_NOTIFY_ERROR(true, false),
    SILENT_PROGRESS_NOTIFY_ERROR_AND_END(true, false, true),
    NOTIFY_PROGRESS_SILENT_ERROR(false, true),
    SILENT_COMPLETELY(false, false),
}
