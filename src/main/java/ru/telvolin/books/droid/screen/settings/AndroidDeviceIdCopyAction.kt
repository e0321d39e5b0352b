/*
 * Copies the device id to the clipboard as plain text and confirms it with a short toast, or shows
 * a failure toast when no clipboard manager was given.
 */
package ru.telvolin.books.droid.screen.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

private class AndroidDeviceIdCopyAction(
    private val clipboard: ClipboardManager?,
    private val context: Context,
    private val deviceId: String,
) : () -> Unit {
    override fun invoke() {
        // The let block ends in show(), which returns Unit, so the run branch fires only when
        // clipboard is null.
        clipboard?.let {
            val clip: ClipData = ClipData.newPlainText("Device Id", deviceId)
            it.setPrimaryClip(clip)
            Toast.makeText(context, "Copied: $deviceId", Toast.LENGTH_SHORT).show()
        } ?: run {
            Toast.makeText(context, "Can't copy device id", Toast.LENGTH_SHORT).show()
        }
    }
}
