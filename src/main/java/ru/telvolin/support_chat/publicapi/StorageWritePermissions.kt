/*
 * Gives the permissions needed to write shared storage at a given SDK level.
 */
package ru.telvolin.support_chat.publicapi

import android.Manifest
import android.os.Build

internal object StorageWritePermissions : (Int) -> Array<String> {

    override operator fun invoke(
        currentSdkVersion: Int,
    ): Array<String> = when {
        currentSdkVersion >= Build.VERSION_CODES.Q -> {
            // From API 29 (Q) on, nothing is requested, so the array is empty.
            arrayOf()
        }

        else -> {
            // At level 28 and below, both read and write external storage are asked for.
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
    }
}
