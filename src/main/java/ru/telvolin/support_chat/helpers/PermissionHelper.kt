package ru.telvolin.support_chat.helpers

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.Channel
import ru.telvolin.support_chat.PermissionResult
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler

/**
 * The chat's runtime permissions: asked through the host's [permissionHandler] when it takes the
 * request, otherwise with the system dialog. Grants the host reports arrive in [channels], one per
 * permission set's name.
 */
class PermissionHelper(
    val context: Context,
    val permissionHandler: PermissionHandler?,
) {
    val store = PermissionStore(context)

    val channels: Map<String, Channel<Any>> = PermissionSet.entries.associate { it.name to Channel(Channel.CONFLATED) }

    /** True while any of [permissions] is not granted. */
    fun shouldRequest(permissions: Array<String>): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }

    /**
     * GRANTED when every answered permission is granted; an empty answer (a set with nothing to ask,
     * or a cancelled dialog) is GRANTED only if the set needs no more grants.
     */
    fun createResult(permissionSet: PermissionSet, permissions: Map<String, Boolean>): PermissionResult {
        val granted = if (permissions.isEmpty()) {
            !shouldRequest(permissionSet.getPermissions(context))
        } else {
            permissions.values.all { it }
        }
        return if (granted) PermissionResult.GRANTED else PermissionResult.DENIED
    }
}

/** Remembers per permission set whether the next request would be the first one. */
class PermissionStore(context: Context) {
    private val preferences = context.getSharedPreferences("chat_sdk_permissions", Context.MODE_PRIVATE)

    fun markRequested(name: String, firstRequest: Boolean) {
        preferences.edit().putBoolean(name, firstRequest).apply()
    }
}
