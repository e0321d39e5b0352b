/*
 * Adapts the platform multi-permission request to a PermissionSet. Permissions come from the set,
 * and raw grant maps become a PermissionResult through the helper. createIntent notes the request
 * in the helper's store, getSynchronousResult answers without UI when the platform can, and
 * parseResult handles the dialog's outcome.
 */
package ru.telvolin.support_chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import ru.telvolin.support_chat.helpers.PermissionHelper
import ru.telvolin.support_chat.publicapi.PermissionSet

internal class MultiplePermissionsContract(
    private val permissionHelper: PermissionHelper,
    val set: PermissionSet,
) : ActivityResultContract<Unit, PermissionResult>(), MultiplePermissionsContractHolder {
    /**
     * Does the real intent building and parsing; this class only adapts the input and the output.
     */
    private val requestContract = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Unit): Intent {
        val permissions = set.getPermissions(context)
        // The store is touched only when the helper reports that the permissions should be
        // requested; the intent is built either way.
        if (permissionHelper.shouldRequest(permissions)) {
            permissionHelper.store.markRequested(set.name, false)
        }
        return requestContract.createIntent(context, permissions)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Unit,
    ): SynchronousResult<PermissionResult>? {
        val permissions = set.getPermissions(context)
        // A null from the delegate, meaning the dialog must be shown, is passed through as null.
        return requestContract.getSynchronousResult(context, permissions)?.let { result ->
            SynchronousResult(
                permissionHelper.createResult(
                    permissionSet = set,
                    permissions = result.value,
                ),
            )
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult {
        val result = requestContract.parseResult(resultCode, intent)
        return permissionHelper.createResult(
            permissionSet = set,
            // With partial media access only the user-selected permission is reported
            permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                result[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
            ) {
                // For example, a map of image, video and user-selected entries, with user-selected
                // true, is cut down to that single entry.
                result.filter {
                    it.key == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                }
            } else {
                result
            },
        )
    }

    override fun getDao(): MultiplePermissionsContract = this
}
