package ru.telvolin.support_chat.publicapi

import android.content.Context
import android.os.Build

/**
 * Groups of runtime permissions the chat asks for; each gives the permissions that apply on the
 * running SDK level.
 */
enum class PermissionSet(private val permissionsFor: (Int) -> Array<String>) {
    NOTIFICATIONS(NotificationPermissions),
    CAMERA(CameraPermissions),
    STORAGE_READ_IMAGES(ImageReadPermissions),
    STORAGE_WRITE(StorageWritePermissions);

    fun getPermissions(context: Context): Array<String> = permissionsFor(Build.VERSION.SDK_INT)
}
