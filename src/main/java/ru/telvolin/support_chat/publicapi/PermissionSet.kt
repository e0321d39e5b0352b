package ru.telvolin.support_chat.publicapi

import android.content.Context
import android.os.Build

/**
 * Groups of runtime permissions the chat asks for; each gives the permissions that apply on the
 * running SDK level.
 */
enum class PermissionSet(private val permissionsFor: (Int) -> Array<String>) {
    NOTIFICATIONS(PermissionSet1),
    CAMERA(PermissionSet2),
    STORAGE_READ_IMAGES(PermissionSet3),
    STORAGE_WRITE(PermissionSet4);

    fun getPermissions(context: Context): Array<String> = permissionsFor(Build.VERSION.SDK_INT)
}
