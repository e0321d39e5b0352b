/*
 * Picks the permissions to request for reading images at a given device SDK level.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest
import android.os.Build

internal object ImageReadPermissions : (Int) -> Array<String> {

    override operator fun invoke(
        currentSdkVersion: Int,
    ): Array<String> = when {
        // API 34 and up also asks for partial, user-selected media access.
        currentSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            arrayOf(
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        }

        // Only level 33 lands here, because higher levels were caught above.
        currentSdkVersion == Build.VERSION_CODES.TIRAMISU -> {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        }

        else -> {
            // Levels below 33, for example 32, fall back to the external storage read permission.
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
