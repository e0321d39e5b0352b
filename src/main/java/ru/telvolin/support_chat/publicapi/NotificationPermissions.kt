/*
 * Gives the permissions to request for posting notifications at a given SDK level.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest
import android.os.Build

internal object NotificationPermissions : (Int) -> Array<String> {

    override operator fun invoke(
        currentSdkVersion: Int,
    ): Array<String> = when {
        currentSdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        }

        else -> {
            // Below level 33 nothing needs asking, so callers get an empty array.
            arrayOf()
        }
    }
}
