/*
 * Returns the camera permission at every SDK level, so the argument is ignored.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest

internal object CameraPermissions : (Int) -> Array<String> {

    override operator fun invoke(
        currentSdkVersion: Int,
    ): Array<String> = arrayOf(Manifest.permission.CAMERA)
}
