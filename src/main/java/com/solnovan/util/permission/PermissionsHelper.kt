/*
 * Checks, requests and describes Android runtime permissions. Single permissions are tested
 * through ContextCompat and the activity's rationale flag. A PermissionFunctionality supplies the
 * manifest permission strings that areAllGranted and requestPermissions work on, and only those
 * not yet granted are requested. buildPermissionMessage maps permission strings to readable names
 * through RuntimePermission and fills a format string with them.
 */
package com.solnovan.util.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solnovan.R
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.StringUtils
import com.solnovan.util.StringUtils.fromStringListToString

object PermissionsHelper {

    fun filterDenied(
        activity: Activity,
        vararg permissions: String
    ): List<String> = permissions.filter { isDenied(activity, it) }

    /**
     * A permission counts as permanently denied when it is not granted and the system reports no
     * rationale to show.
     */
    fun filterPermanentlyDenied(
        activity: Activity,
        vararg permissions: String
    ): List<String> = permissions.filter { isPermanentlyDenied(activity, it) }

    /**
     * True when no permission fails the check, so an empty list gives true.
     */
    private fun allGranted(
        activity: Activity,
        vararg permissions: String
    ): Boolean = permissions.filter { !isGranted(activity, it) }.isEmpty()

    /**
     * A null activity or functionality gives false instead of throwing.
     */
    fun areAllGranted(
        activity: Activity?,
        functionality: PermissionFunctionality?
    ): Boolean = if (functionality == null || activity == null) {
        false
    } else {
        allGranted(activity, *functionality.manifestPermissions())
    }

    fun shouldShowRationale(
        activity: Activity,
        permission: String
    ) = isDenied(activity, permission) && activity.shouldShowRequestPermissionRationale(permission)

    /**
     * A null activity reads as not granted, so isDenied returns true for it.
     */
    private fun isGranted(
        activity: Activity?,
        permission: String
    ): Boolean {
        if (activity == null) return false
        return ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isDenied(
        activity: Activity?,
        permission: String
    ) = !isGranted(activity, permission)

    private fun isPermanentlyDenied(
        activity: Activity,
        permission: String
    ) = isDenied(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission)

    /**
     * A null functionality yields an empty array, so nothing is found denied.
     */
    private fun getManifestPermissions(
        functionality: PermissionFunctionality?
    ) = (functionality?.manifestPermissions() ?: arrayOf())

    private fun getDeniedPermissions(
        activity: Activity?,
        functionality: PermissionFunctionality?
    ): Array<String> = getManifestPermissions(functionality)
        .filter { isDenied(activity, it) }
        .toTypedArray()

    fun requestPermissions(
        activity: Activity?,
        functionality: PermissionFunctionality,
        requestCode: Int
    ) {
        if (activity == null) {
            return
        }
        // Only missing permissions are requested; with none missing, no system request is made.
        val denied = getDeniedPermissions(activity, functionality)

        if (denied.isEmpty()) {
            return
        }

        ActivityCompat.requestPermissions(
            activity,
            denied,
            requestCode
        )
    }

    fun requestPermissions(
        fragment: Fragment?,
        functionality: PermissionFunctionality,
        requestCode: Int
    ) {
        if (fragment == null) {
            return
        }
        // fragment.activity may be null, and then every permission of the functionality counts as
        // denied and is requested.
        val denied = getDeniedPermissions(fragment.activity, functionality)
        fragment.requestPermissions(denied, requestCode)
    }

    /**
     * Walks RuntimePermission in declaration order and keeps the readable name of each entry whose
     * manifest string is in the input. Unmatched strings drop out, each entry appears at most
     * once, and the result order does not depend on input order.
     */
    private fun toReadableNames(context: Context, manifestStrings: ArrayList<String>?): List<String> {
        val result = ArrayList<String>()
        if (!manifestStrings.isNullOrEmpty()) {
            for (permission in RuntimePermission.values()) {
                if (StringUtils.stringArrayContainsIgnoreCase(
                        manifestStrings,
                        permission.manifestString
                    )
                ) {
                    result.add(context.getString(permission.readableStringRes))
                }
            }
        }

        return result
    }

    /**
     * Fills the do-not-ask-again format string with three arguments: the named permissions, a
     * singular or plural title, and a pronoun. When no permission maps to a readable name, the
     * resource defaults stay.
     */
    fun buildPermissionMessage(
        permissions: ArrayList<String>?,
        totalDeniedPermissions: ArrayList<String>?,
        context: Context,
    ): String {
        var resDoNotAsk = ResourcesUtils.getString(context, R.string.permission_do_not_ask_again_request)
        var resSome = ResourcesUtils.getString(context, R.string.generic_some)
        var resPermissionsTitle = ResourcesUtils.getString(context, R.string.permission_multiple)
        var resTheyStartsWith = ResourcesUtils.getString(context, R.string.generic_them)

        val permissionsString = toReadableNames(context, permissions)
        val totalDenied = toReadableNames(context, totalDeniedPermissions)
        // Both lists follow enum order, so this compares the sets of known permissions whatever
        // the input order.
        val isEqual = permissionsString == totalDenied
        val quote = context.getString(R.string.generic_quote_format)

        if (permissionsString.isNotEmpty()) {
            // Example: both lists map to the same single name N, so the first argument becomes N
            // in the quote format, with the single title and the it pronoun.
            if (isEqual && permissionsString.size == 1) {
                resSome = String.format(quote, totalDenied[0])
                resPermissionsTitle = context.getString(R.string.permission_single)
                resTheyStartsWith = context.getString(R.string.generic_it)
            } else {
                // With several names or differing lists, the denied names are joined by
                // fromStringListToString, and an empty string is used when it returns null.
                resSome =
                    (totalDenied.fromStringListToString(null, context.getString(R.string.generic_some), true)
                        ?: "")
                if (isEqual) {
                    resTheyStartsWith = context.getString(R.string.generic_them)
                } else {
                    resTheyStartsWith =
                        (totalDenied.fromStringListToString(null, context.getString(R.string.generic_some), true)
                            ?: "")
                }
            }
        }

        val question = String.format(resDoNotAsk, resSome, resPermissionsTitle, resTheyStartsWith)

        return question
    }
}
